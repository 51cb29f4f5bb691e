/*
 * Steps through log records from a LogRecordSetManager, keeping those whose creation time fits the
 * cron pattern and whose severity, device id and message match any filters set through
 * addFilteredColumn.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.appl.elvacocmseriesj2secore.recordset.LogRecordSetManager;
import com.lanletor.database.record.LogRecord;

public final class LogDatabase extends TableDatabase<LogRecord> {
   private String messageFilter = null;
   /**
    * -3 means no severity filter and is the fallback when parsing fails; the device filter uses -1
    * the same way.
    */
   private int severityFilter = -3;
   private int deviceFilter = -1;

   public LogDatabase() {
      super(new LogRecordSetManager());
   }

   @Override
   boolean matches(LogRecord lr) {
      if (lr != null && (getPattern() == null || getPattern().isDue(lr.getCreated()))) {
         if (severityFilter == -3 || lr.getSeverity() == severityFilter) {
            if (deviceFilter == -1 || lr.getDeviceId() == deviceFilter) {
               // The message must equal the filter text exactly; there is no partial match.
               if (messageFilter == null || lr.getMessage().equals(messageFilter)) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   @Override
   public void addFilteredColumn(String columnname, Object value, boolean inverseFilterValue) {
      if ("createdcron".equals(columnname)) {
         if (value != null) {
            // The every-minute pattern matches all times, so it removes the pattern.
            if (value.toString().trim().equals("* * * * *")) {
               setPattern(null);
            } else {
               setPattern(value.toString());
            }
         }
      } else if ("severity".equals(columnname)) {
         try {
            severityFilter = Integer.parseInt(value.toString());
         } catch (NumberFormatException nfe) {
            severityFilter = -3;
         }
      } else if ("deviceidentifaction".equals(columnname)) {
         try {
            deviceFilter = Integer.parseInt(value.toString());
         } catch (NumberFormatException nfe) {
            deviceFilter = -1;
         }
      } else if ("message".equals(columnname)) {
         try {
            messageFilter = value.toString();
         } catch (NumberFormatException nfe) {
            messageFilter = null;
         }
      }
   }

   @Override
   public RecordSetUtil.RecordSetType getRecordSetType() {
      return RecordSetUtil.RecordSetType.LOG;
   }
}
