/*
 * Record set over active device rows. reload runs the current SQL query through SqliteDeviceTable
 * and keeps the whole result in memory, and next walks it with a position cursor, skipping rows
 * the RecordFilter rejects. Adding a filter or an ordering only flags a reload, which the next
 * call to first, next, countMatches or getCurrentDeviceRecord carries out. close restores the
 * default query, dropping any ordering.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSet;
import com.lanletor.database.RecordFilter;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;

import java.util.List;

public final class DeviceDatabase implements RecordSet<DeviceRecord> {


   private List<DeviceRecord> records;
   private int position = -1;
   private boolean needsReload = true;
   private RecordFilter filter;
   private String query = "SELECT * FROM Device WHERE status = 'active'";

   public void reload() {
      position = -1;
      records = SqliteDeviceTable.selectRecords(query);
   }

   @Override
   public void open(String filePrefix, String dbType, String addressFormat) {
      reload();
   }

   @Override
   public void close() {
      query = "SELECT * FROM Device WHERE status = 'active'";
      if (records != null) {
         records.clear();
      }
      records = null;
      position = -1;
   }

   @Override
   public boolean isOpen() {
      // Open only while the loaded list has rows, so an open that finds no active devices reads as
      // closed.
      return !(records == null || records.isEmpty());
   }

   @Override
   public int first() {
      needsReload = true;
      reloadIfNeeded();
      position = -1;
      return next();
   }

   @Override
   public RecordSetUtil.RecordSetType getRecordSetType() {
      return RecordSetUtil.RecordSetType.DEVICE;
   }

   @Override
   public int next() {
      reloadIfNeeded();
      while (position < records.size()) {
         position++;
         if (position >= records.size()) {
            break;
         }
         if (matchesFilter(getCurrentDeviceRecord())) {
            return records.get(position).getRecordId();
         }
      }
      // Parks the cursor past the end so getCurrentDeviceRecord gives null and later next calls
      // return -1 without scanning.
      position = Integer.MAX_VALUE;
      return -1;
   }

   public void addOrderBy(String columnName) {
      // An existing ORDER BY ends in " ASC;", so the semicolon is cut and the column appended:
      // ORDER BY "name" ASC; plus "id" gives ORDER BY "name" ASC, "id" ASC;.
      if (query.endsWith(" ASC;")) {
         query = query.substring(0, query.length() - 1) + ", " + quoteIdentifier(columnName) + " ASC;";
      } else {
         query += " ORDER BY " + quoteIdentifier(columnName) + " ASC;";
      }
      needsReload = true;
   }

   /**
    * Wraps the name in double quotes and doubles any inner quote, so a"b becomes "a""b".
    */
   private static String quoteIdentifier(String identifier) {
      return "\"" + String.valueOf(identifier).replace("\"", "\"\"") + "\"";
   }

   public int countMatches() {
      reloadIfNeeded();
      int reply = 0;
      for (int i = 0; i < records.size(); i++) {
         if (matchesFilter(records.get(i))) {
            reply++;
         }
      }
      return reply;
   }

   public DeviceRecord getCurrentDeviceRecord() {
      reloadIfNeeded();
      return (position >= 0 && position < records.size()) ? records.get(position) : null;
   }

   private boolean matchesFilter(DeviceRecord record) {
      if (filter == null) {
         return true;
      } else if (filter.matches(record)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void addFilteredColumn(String columnName, Object filterValue, boolean inverseFilterValue) {
      if (filter == null) {
         filter = new RecordFilter();
      }
      filter.addCondition(columnName, filterValue, inverseFilterValue);
      // Filtering happens in memory, yet the flag also makes the next access reload the rows and
      // rewind the cursor to -1.
      needsReload = true;
   }

   private void reloadIfNeeded() {
      if (!needsReload) {
         return;
      }
      reload();
      needsReload = false;
   }

   @Override
   public DeviceRecord getCurrentRecord() {
      return getCurrentDeviceRecord();
   }
}
