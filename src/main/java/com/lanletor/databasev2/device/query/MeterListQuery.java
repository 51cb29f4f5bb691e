/*
 * Builds the meter list: one row per device, joined to its device type and to its newest value
 * row, with device type names translated into the language given at construction. Each row is
 * passed column by column to MBusDataRecordBuilder, and the built objects are collected. It runs
 * as a sqlite4java SQLiteJob and closes its statement in a finally block.
 */
package com.lanletor.databasev2.device.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.databasev2.device.record.MeterRecord;
import com.lanletor.module.mbus.MBusDataRecordBuilder;

import java.util.ArrayList;
import java.util.List;

public final class MeterListQuery extends SQLiteJob<List<MeterRecord>> {

  /**
   * When false, the query appends a filter that keeps only devices whose status is exactly
   * 'active'.
   */
  private final boolean includeInactive;
  /**
   * Passed to DatabaseTranslationTable.getValue for the device type column of every row.
   */
  private final String languageCode;

  public MeterListQuery(String languageCode, boolean includeInactive) {
    this.languageCode = languageCode;
    this.includeInactive = includeInactive;
  }

  private List<MeterRecord> loadDeviceTable(SQLiteConnection connection) throws Throwable {
    List<MeterRecord> meterRecordList = new ArrayList<>();
    SQLiteStatement sqLiteStatement = null;

    try {
      // The INNER JOIN drops devices with no matching DeviceType row. The LEFT JOIN keeps devices
      // without a usable value. The subquery picks the device's newest Value.created, and the row
      // must also have valueDataCount = 0. If the newest value has a count of 2, nothing matches,
      // and the CASE expressions return -1 for created and status instead of NULL. The suffix
      // begins with WHERE, so it must stay after the whole join.
      sqLiteStatement = connection.prepare(
          "SELECT "
              + "Device.recordId, "
              + "Device.identification, "
              + "Device.position, "
              + "Device.deviceType, "
              + "Device.manufacturer, "
              + "CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created, "
              + "CASE WHEN Value.status  IS NULL THEN -1 ELSE Value.status  END AS status, "
              + "Value.decryptionStatus, "
              + "Device.deviceTypeId, "
              + "Device.status, "
              + "DeviceType.updated, "
              + "Device.version "

              + "FROM Device "
              + "INNER JOIN DeviceType "
              + "ON Device.deviceTypeId = DeviceType.deviceTypeId "

              + "LEFT OUTER JOIN Value "
              + "ON Device.identification = "
              + "Value.deviceId "
              + "AND Value.valueDataCount = 0 "
              + "AND Value.created IN "
              + "(SELECT created FROM Value "
              + "WHERE Device.identification = Value.deviceId "
              + "ORDER BY created DESC LIMIT 1) "
              + (includeInactive ? "" : "WHERE Device.status='active'"),
          false
      );
      while (sqLiteStatement.step()) {
        // Indexes follow the SELECT list: 0 recordId, 3 deviceType, 5 created or -1, 6 value
        // status or -1, 9 Device.status, 10 DeviceType.updated, 11 version.
        meterRecordList.add(
            MBusDataRecordBuilder.create()
                .setTariff(sqLiteStatement.columnInt(0))
                .setRecordType(sqLiteStatement.columnInt(1))
                .setDescriptionText(sqLiteStatement.columnString(2))
                .setDevice(
                    DatabaseTranslationTable.getValue(sqLiteStatement.columnString(3), languageCode)
                )
                .setUnitName(sqLiteStatement.columnString(4))
                .setCounter(sqLiteStatement.columnLong(5))
                .setBitLength(sqLiteStatement.columnInt(6))
                .setBitOffset(sqLiteStatement.columnInt(7))
                .setFunction(sqLiteStatement.columnInt(8))
                .setLabel(sqLiteStatement.columnString(9))
                .setValue(sqLiteStatement.columnLong(10))
                .setStorageNumber(sqLiteStatement.columnInt(11))
                .build()
        );
      }
    } finally {
      ApplicationHelpers.closeStatement(sqLiteStatement);
    }

    return meterRecordList;
  }

  @Override
  protected List<MeterRecord> job(SQLiteConnection connection) throws Throwable {
    return loadDeviceTable(connection);
  }
}
