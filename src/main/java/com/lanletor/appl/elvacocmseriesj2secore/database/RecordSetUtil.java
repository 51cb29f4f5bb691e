/*
 * Turns a range type and its argument into a start and end time in milliseconds, plus a table key
 * and address, for the record set managers to query with. configure fills these on each open, and
 * TableDatabase.openFrom sets key and address directly. A type not handled below leaves the
 * earlier start, end and key in place.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.database.table.ValueTable;
import com.lanletor.database.table.log.LogTable;

import java.util.Calendar;
import java.util.TimeZone;

public class RecordSetUtil {


   private long startTime = 0;
   private long endTime = Long.MAX_VALUE;

   /**
    * -1 by default; configure sets -2 for log record sets, and the table type replaces it with the
    * number given.
    */
   private long tableKey = -1;
   private String address = null;

   public void configure(String address, String type, String from, RecordSetType rst) {
      if (RecordSetType.LOG.equals(rst)) {
         tableKey = -2;
      }
      if ("minute".equals(type)) {
         endTime = startTime = System.currentTimeMillis();
         // Rounds now down to the minute, then steps back from minutes: with from "5" and now at
         // 10:03:40, start becomes 09:58:00 and end stays at now.
         startTime = (startTime / 60000L) * 60000L;
         startTime -= Long.parseLong(from) * 60L * 1000L;

      } else if ("hour".equals(type)) {
         endTime = startTime = System.currentTimeMillis();
         startTime = (startTime / 3600000L) * 3600000L;
         startTime -= Long.parseLong(from) * 60L * 60L * 1000L;

      } else if ("day".equals(type)) {

         endTime = startTime = System.currentTimeMillis();
         // Rounding on whole epoch days gives today's midnight in UTC.
         startTime = (startTime / 86400000L) * 86400000L;
         startTime -= Long.parseLong(from) * 24L * 60L * 60L * 1000L;

      } else if ("month".equals(type)) {

         endTime = startTime = System.currentTimeMillis();
         startTime = (startTime / 86400000L) * 86400000L;
         // A month is taken as 31 days back from today's UTC midnight.
         startTime -= Long.parseLong(from) * 31L * 24L * 60L * 60L * 1000L;

      } else if ("interval".equals(type)) {

         String[] times = from.split(",");
         startTime = parseTimestamp(times[0]);
         endTime = parseTimestamp(times[1]);
         // An end given as a date only (8 digits) is moved one day on, so that whole day is
         // included.
         if (times[1].length() == 8) {
            endTime += 86400000L;
         }

      } else if ("table".equals(type)) {
         startTime = 0;
         endTime = Long.MAX_VALUE;
         tableKey = Long.parseLong(from);
      } else if ("auto".equals(type)) {
         startTime = parseTimestamp(from);
         endTime = System.currentTimeMillis();

      } else if ("value".equals(type)) {
         // Start is read from the log or value table using from (and the address for values);
         // other record set types keep the previous start.
         if (RecordSetType.LOG.equals(rst)) {
            startTime = LogTable.selectCreated(Integer.parseInt(from));
         } else if (RecordSetType.VALUE.equals(rst)) {
            startTime = ValueTable.getLatestDataCreatedBySecondaryAddress(Integer.parseInt(address), Integer.parseInt(from));
         }

         endTime = System.currentTimeMillis();

      }

      this.address = address;
   }

   public long getStartTime() {
      return startTime;
   }


   public long getEndTime() {
      return endTime;
   }


   public long getTableKey() {
      return tableKey;
   }


   public void setTableKey(long tableKey) {
      this.tableKey = tableKey;
   }

   public String getAddress() {
      return address;
   }

   public void setAddress(String address) {
      this.address = address;
   }


   /**
    * Reads yyyyMMdd or yyyyMMddHHmm as UTC with seconds zeroed; anything else gives 0, which
    * leaves TableDatabase without a usable start for cron stepping.
    */
   private static long parseTimestamp(String timestamp) {
      if (!isValidTimestamp(timestamp)) {
         return 0;
      }
      Calendar cal = Calendar.getInstance();
      cal.setTimeZone(TimeZone.getTimeZone("UTC"));
      cal.set(Calendar.YEAR, Integer.parseInt(timestamp.substring(0, 4)));
      cal.set(Calendar.MONTH, Integer.parseInt(timestamp.substring(4, 6)) - 1);
      cal.set(Calendar.DATE, Integer.parseInt(timestamp.substring(6, 8)));
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);

      if (timestamp.length() == 12) {
         cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timestamp.substring(8, 10)));
         cal.set(Calendar.MINUTE, Integer.parseInt(timestamp.substring(10, 12)));
      }
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);

      return cal.getTime().getTime();
   }


   private static boolean isValidTimestamp(String str) {
      return (null != str) &&
              (str.length() == 8 || str.length() == 12) &&
              str.matches("\\d+");
   }


   public enum RecordSetType {
      LOG,
      VALUE,
      DEVICE

   }
}
