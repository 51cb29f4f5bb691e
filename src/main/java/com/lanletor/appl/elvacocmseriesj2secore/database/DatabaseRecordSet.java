/*
 * Steps through value records loaded by a ValueRecordSetManager, keeping those that pass the cron,
 * record type, status and value data count filters set through addFilteredColumn. An integer
 * filter at -1 is off. Each record handed out carries the current lookup record filter.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.appl.elvacocmseriesj2secore.recordset.ValueRecordSetManager;
import com.lanletor.database.record.ValueRecord;

public final class DatabaseRecordSet extends TableDatabase<ValueRecord> {
   /**
    * -1 means no filter; addFilteredColumn also falls back to -1 when the value isn't an integer,
    * e.g. "abc".
    */
   private int valueDataCountFilter = -1;
   private int recordTypeFilter = -1;
   private int statusFilter = -1;
   private String lookupRecordFilter;

   public DatabaseRecordSet() {
      super(new ValueRecordSetManager());
   }

   @Override
   public void addFilteredColumn(String columnname, Object value, boolean inverseFilterValue) {
      // The every-minute pattern "* * * * *" would accept any time, so it clears the pattern
      // instead; a null value leaves the current pattern as it is.
      if ("createdcron".equals(columnname)) {
         if (value != null) {
            if (value.toString().trim().equals("* * * * *")) {
               this.setPattern(null);
            } else {
               this.setPattern(value.toString());
            }
         }
      } else if ("valuedatacount".equals(columnname)) {
         try {
            valueDataCountFilter = Integer.parseInt(value.toString());
         } catch (NumberFormatException nfe) {
            valueDataCountFilter = -1;
         }
      } else if ("recordtype".equals(columnname)) {
         try {
            recordTypeFilter = Integer.parseInt(value.toString());
         } catch (NumberFormatException nfe) {
            recordTypeFilter = -1;
         }
      } else if ("status".equals(columnname)) {
         try {
            statusFilter = Integer.parseInt(value.toString());
         } catch (NumberFormatException nfe) {
            statusFilter = -1;
         }
      } else if ("lookuprecord".equals(columnname)) {
         // The text "null" leaves an earlier lookup filter in place rather than clearing it.
         if (!"null".equals(value.toString())) {
            lookupRecordFilter = value.toString();
         }
      }
   }

   public ValueRecord getCurrentValueRecord() {
      ValueRecord ret = super.getCurrentRecord();
      if (ret != null) {
         ret.setFilterLookupRecord(lookupRecordFilter);
      }
      return ret;
   }

   @Override
   public RecordSetUtil.RecordSetType getRecordSetType() {
      return RecordSetUtil.RecordSetType.VALUE;
   }

   /**
    * Checks run in order: the pattern must be due at the creation time, then record type, status
    * and value data count must match; any filter still at -1 is skipped.
    */
   @Override
   boolean matches(ValueRecord vr) {
      if (vr == null) {
         return false;
      }
      if (getPattern() != null && !getPattern().isDue(vr.getCreated())) {
         return false;
      }
      if (recordTypeFilter != -1 && vr.getRecordType() != recordTypeFilter) {
         return false;
      }
      if (statusFilter != -1 && vr.getStatus() != statusFilter) {
         return false;
      }
      return valueDataCountFilter == -1 || vr.getValueDataCount() == valueDataCountFilter;
   }

   @Override
   public ValueRecord getCurrentRecord() {
      return getCurrentValueRecord();
   }
}
