/*
 * Lists each distinct device type among active devices as a DeviceRecord that carries only
 * deviceType, manufacturer and version. It runs as a sqlite4java SQLiteJob and closes its
 * statement in a finally block.
 */
package com.lanletor.databasev2.device.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.device.builder.DeviceRecordBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DeviceTypeQuery extends SQLiteJob<List<DeviceRecord>> {

  private static List<DeviceRecord> loadDeviceTypes(SQLiteConnection connection) throws Throwable {
    List<DeviceRecord> deviceRecordList = new ArrayList<>();
    SQLiteStatement sqLiteStatement = null;

    try {
      // DISTINCT applies to the three columns together: two active devices sharing type,
      // manufacturer and version give one row, while a version difference gives two. The != test
      // also drops rows whose manufacturer is NULL, because comparing NULL yields no match in SQL.
      sqLiteStatement = connection.prepare(
          "SELECT DISTINCT deviceType, manufacturer, version "
              + "FROM Device "
              + "WHERE status = 'active' "
              + "AND manufacturer != 'unknown'",
          false
      );
      while (sqLiteStatement.step()) {
        // Column indexes follow this SELECT's order, not the Device table's, so they differ from
        // ActiveDevicesQuery.
        deviceRecordList.add(DeviceRecordBuilder.create()
            .setDeviceType(sqLiteStatement.columnString(0))
            .setManufacturer(sqLiteStatement.columnString(1))
            .setVersion(sqLiteStatement.columnInt(2))
            .toDeviceRecord()
        );
      }
    } finally {
      ApplicationHelpers.closeStatement(sqLiteStatement);
    }

    return deviceRecordList;
  }

  @Override
  protected List<DeviceRecord> job(SQLiteConnection connection) throws Throwable {
    return loadDeviceTypes(connection);
  }
}
