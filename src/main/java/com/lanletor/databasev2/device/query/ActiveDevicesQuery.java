/*
 * Loads every Device row whose status is 'active' into DeviceRecord objects through
 * DeviceRecordBuilder. It runs as a sqlite4java SQLiteJob, so the work happens in job(connection)
 * on the connection the job is given. The statement is closed in a finally block whether reading
 * succeeds or fails.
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

public final class ActiveDevicesQuery extends SQLiteJob<List<DeviceRecord>> {

  private static List<DeviceRecord> loadActiveDevices(SQLiteConnection connection) throws Throwable {
    List<DeviceRecord> deviceRecordList = new ArrayList<>();
    SQLiteStatement sqLiteStatement = null;

    try {
      // SELECT * is read by position, so columns 0 to 19 must keep the Device table's column
      // order; adding or reordering a column shifts every later setter onto the wrong value. The
      // status match is exact, so 'Active' rows are not returned, although DeviceRecord.isActive
      // ignores case. The false argument is sqlite4java's cached flag.
      sqLiteStatement = connection.prepare("SELECT * FROM Device WHERE status = 'active'", false);
      while (sqLiteStatement.step()) {
        // Each stepped row builds one DeviceRecord in table order; with no active rows the loop
        // never runs and an empty list is returned.
        deviceRecordList.add(
            DeviceRecordBuilder.create()
                .setRecordId(sqLiteStatement.columnInt(0))
                .setRecordType(sqLiteStatement.columnInt(1))
                .setRecordVersion(sqLiteStatement.columnInt(2))
                .setCreated(sqLiteStatement.columnLong(3))
                .setUpdated(sqLiteStatement.columnLong(4))
                .setManufacturer(sqLiteStatement.columnString(5))
                .setDeviceType(sqLiteStatement.columnString(6))
                .setVersion(sqLiteStatement.columnInt(7))
                .setStatus(sqLiteStatement.columnString(8))
                .setIdentification(sqLiteStatement.columnInt(9))
                .setAddressingMode(sqLiteStatement.columnString(10))
                .setBaudrate(sqLiteStatement.columnInt(11))
                .setPrimaryAddress(sqLiteStatement.columnInt(12))
                .setSecondaryAddress(sqLiteStatement.columnInt(13))
                .setFcbMode(sqLiteStatement.columnString(14))
                .setTelegramCount(sqLiteStatement.columnInt(15))
                .setCommunicationChannel(sqLiteStatement.columnString(16))
                .setPosition(sqLiteStatement.columnString(17))
                .setDeviceTypeId(sqLiteStatement.columnInt(18))
                .setFabricationNumber(sqLiteStatement.columnInt(19))
                .toDeviceRecord()
        );
      }
    } finally {
      // This runs even when prepare threw, so the helper can receive null. Exceptions are not
      // caught here and reach the job's caller, as in UserListJob.
      ApplicationHelpers.closeStatement(sqLiteStatement);
    }

    return deviceRecordList;
  }

  @Override
  protected List<DeviceRecord> job(SQLiteConnection connection) throws Throwable {
    // The job result is the list itself, so callers waiting on the job receive the same list.
    return loadActiveDevices(connection);
  }
}
