/*
 * Test fixtures that seed and clear meter data in the device and value tables. addTestMeter builds
 * one device with identification and secondary address Integer.MAX_VALUE and passes it to
 * addMeterRecord. That method stores the device if absent, writes value records only when none
 * exist yet, and feeds the first one to GatewayStatus. removeTestMeter clears identifications
 * MAX_VALUE down to MAX_VALUE - 4, and readMeter adds one record under MAX_VALUE - 3.
 */
package com.lanletor.testing;

import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

public class MeterTestFixtures {

  /**
   * Writes 24 as numRecords, which yields 25 value records spaced 300000 ms apart, all using the
   * non-german telegram.
   */
  public static void addTestMeter() {
	  DeviceRecord germanDeviceRecord = new DeviceRecord();
	  germanDeviceRecord.setPosition("position value");
	  germanDeviceRecord.setSecondaryAddress(Integer.MAX_VALUE);
	  germanDeviceRecord.setManufacturer("DME");
	  germanDeviceRecord.setIdentification(Integer.MAX_VALUE);
	  germanDeviceRecord.setDeviceType("water");
	  germanDeviceRecord.setDeviceTypeId(7);
	  germanDeviceRecord.setVersion(112);
	  addMeterRecord(germanDeviceRecord, 24, 300000, false);
  }
  
  
  /**
   * Chooses one of two fixed hex telegrams, the second when germanDevice is true, and converts it
   * to bytes; the record always gets status 0.
   */
  private static ValueRecord createValueRecord(long created, int recordSeqNumber, int indentification, boolean germanDevice) {
      String msg = "08007261945547242325070A0000000C7861945547077A25B3D502000000000C13465908008C1013000000000B3B000000025A110102FD703F380B262525020AA6186701046D32100621";
      if (germanDevice) {
  		  msg = "082c721234006896151f1b030000000c78052700670275000001fd711b0dfd3b2f2e449615123400681f1b7a84002025d1fdb928ebdce51d9552f06ea6c578cca872e47f37d03d1a56a006048f2c33ec0f";
  	  }

      byte[] rawData = DatatypeConverter.parseHexBinary(msg);

      ValueRecord record = new ValueRecord();
      record.setDeviceIdentification(indentification);
      record.setValueDataCount(recordSeqNumber);
      record.setData(rawData);
      record.setCreated(created);
      record.setStatus(0);

      return record;
  }

  
  public static void addMeterRecord(DeviceRecord deviceRecord, int numRecords, int intervalMillis, boolean germanDevice) {
      // The device is looked up by identification, while existing values are checked by secondary
      // address below, so a caller must set both consistently; an existing device is left as is.
      DeviceRecord device = SqliteDeviceTable.getDeviceByIdentificationDeprecated(deviceRecord.getIdentification());

      if (device == null) {
          SqliteDeviceTable.addRecord(deviceRecord);
      }

      int minNumber = 0;
      ValueRecord latest = 
    		  ValueTable.getLatestValueRecord(deviceRecord.getSecondaryAddress(), minNumber); 

            // only generate records if none exist yet.
        if (latest == null) {
            List<ValueRecord> valueRecordList = new ArrayList<>();
            // The bound is inclusive, so numRecords + 1 records are made; a negative numRecords
            // makes none.
            for (long i = 0; i <= numRecords; i++) {
            		// With interval 300000: i=0 gives base + 37000, i=1 gives base + 300000, i=2
            		// gives base + 600000 + 37000.
            		long timestamp = 946684800000L + (i * (long) intervalMillis);
			            if (i % 2 == 0) {
			            //offset every other timestamp by 37 seconds.
			            	timestamp += 37000L;
			            }
			            // Every record carries sequence number minNumber, which stays 0.
			            ValueRecord valueRecord = MeterTestFixtures.createValueRecord(timestamp, 
			            		minNumber, deviceRecord.getIdentification(), germanDevice);
			            valueRecordList.add(valueRecord);
            }

            // Guards the empty case from a negative numRecords, where get(0) would throw.
            if (valueRecordList.size() > 0) {
                ValueTable.addRecords(valueRecordList);
                // Update status from first value record only
                GatewayStatus.getInstance().updateFromValueRecord(valueRecordList.get(0));
            }
        }
  }

  /**
   * Value rows are deleted for each identification even when no device row is found.
   */
  public static void removeTestMeter() {    
    DeviceRecord meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE);
    if (meter != null) {
      SqliteDeviceTable.deleteRecordByIdentification(Integer.MAX_VALUE);
    }
    ValueTable.delete(Integer.MAX_VALUE);
    meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE - 1); 
    // Meter 1
    if (meter != null) {
      SqliteDeviceTable.deleteRecordByIdentification(Integer.MAX_VALUE - 1);
    }
    ValueTable.delete(Integer.MAX_VALUE - 1);
    meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE - 2); 
    // meter 2
    if (meter != null) {
      SqliteDeviceTable.deleteRecordByIdentification(Integer.MAX_VALUE - 2);
    }
    ValueTable.delete(Integer.MAX_VALUE - 2);
    meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE - 3);
    // meter 3
    if (meter != null) {
      SqliteDeviceTable.deleteRecordByIdentification(Integer.MAX_VALUE - 3);
    }
    ValueTable.delete(Integer.MAX_VALUE - 3);
    meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE - 4);
    // meter 4
    if (meter != null) {
      SqliteDeviceTable.deleteRecordByIdentification(Integer.MAX_VALUE - 4);
    }
    ValueTable.delete(Integer.MAX_VALUE - 4);
  }

  public static void readMeter(int number, long time) {

    // Uses the identification that removeTestMeter clears as MAX_VALUE - 3.
    ValueRecord record = MeterTestFixtures.createValueRecord(946684800000L, 0, Integer.MAX_VALUE - 3, false);
    // Marks the record with status -1 and decryption status -4 before it is stored and passed to
    // GatewayStatus; the number and time arguments do not affect it.
    record.setStatus(-1);

    record.setDecryptionStatus(-4);
    
    ValueTable.addRecord(record);
    GatewayStatus.getInstance().updateFromValueRecord(record);
  }
}
