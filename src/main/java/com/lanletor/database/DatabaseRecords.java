package com.lanletor.database;

import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for query placeholders, column value resolution,
 * database action listeners and the cache of value records.
 */
public final class DatabaseRecords {

    // Database action listeners
    private static final List<DatabaseActionListener> listeners = new ArrayList<DatabaseActionListener>();


    // Static list of all caches, which collects every
    // set of ValueRecords fetched from the database.
    private static final Map<Integer, CacheEntry> entries = Collections.synchronizedMap(
            new HashMap<Integer, CacheEntry>());

    /**
     * Builds placeholders string in the format of: "?,?,?"
     * @param placeHolders Number of placeholders.
     * @return String string used for queries
     */
    public static synchronized String buildPlaceholders(int placeHolders) {
        // Gives n marks joined by commas, e.g. 3 gives "?,?,?"; zero or a negative count gives an
        // empty string.
        StringBuilder builder = new StringBuilder();
        for (int counter = 0; counter < placeHolders; ++counter) {
            builder.append("?");
            if (counter + 1 < placeHolders) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Collects the value for the column. Columns prefixed with "db.device."
     * are looked up in the device table; other "db." columns give null.
     * @param valueRecord the value record object to search
     * @param columnName the column name
     * @param forceString Flag to force type String
     * @return Object the value for the column
     * @throws ColumnNotFoundException if the column does not exist
     * @throws MissingValueException if the value is missing in the database
     */
    public static Object resolveValue(ValueRecord valueRecord, String columnName, boolean forceString)
    throws ColumnNotFoundException, MissingValueException {
        // Only names starting with "db." are database references; any other name is read from the
        // value record itself.
        if (columnName.startsWith("db.")) {
            if (columnName.startsWith("db.device.")) {
                // Drops the 10-character "db.device." prefix. The first dot part names the device
                // column, an optional second part is a list index: "db.device.moid.1" reads column
                // "moid" and keeps its second comma-separated item.
                String[] split = columnName.substring(10).split("\\.");
                String value = SqliteDeviceTable.getColumnValue(valueRecord.getDeviceIdentification(), split[0]);
                if (value != null && !value.isEmpty()) { // expand, if MOID is a list
                    if (split.length > 1) {
                        try {
                            // A non-numeric or out-of-range index gives an empty string instead of
                            // an exception.
                            value = value.split(",")[Integer.parseInt(split[1])].trim();
                        } catch (Exception e) {
                            value = "";
                            Event.DEBUG.fireEvent("CommonDatabase", "No such moid index.", e);
                        }
                    }
                } else {
                    // Checked before any index is applied, so a null or empty column always
                    // throws, even with an index given.
                    throw new MissingValueException("Missing value for column: "
                            + columnName
                            + " for device: "
                            + valueRecord.getDeviceIdentification());
                }
                return value;
            }
        } else {
            return valueRecord.getValue(columnName);
        }
        // Reached only for "db." names without the "db.device." prefix.
        return null;
    }


    public static void addListener(DatabaseActionListener dbAL) {
        synchronized (listeners) {
            listeners.add(dbAL);
        }
    }


    /**
     * Registers the license checker, which follows the device table's changes.
     */
    public static void setLicense(DatabaseActionListener licenseChecker) {
        addListener(licenseChecker);
    }


    public static void removeListener(DatabaseActionListener dbAL) {
        synchronized (listeners) {
            listeners.remove(dbAL);
        }
    }


    public static void notifyListeners(DatabaseAction action) {
        synchronized (listeners) {
            // Callbacks run while the listener lock is held. A null entry is skipped. A listener
            // that adds or removes listeners from inside its callback makes the for-each loop
            // throw ConcurrentModificationException.
            for (DatabaseActionListener databaseActionListener : listeners) {
                DatabaseActionListener databaseActionListener1 = databaseActionListener;
                if (databaseActionListener1 != null) {
                    databaseActionListener1.handleDatabaseAction(action);
                }
            }
        }
    }

    /**
     * Adds the record to the cache of the specified id
     * and marks that cache as not needing refresh.
     * @param id id of cached entry
     * @param record value record to cache
     */
    public static void cacheRecord(int id, ValueRecord record) {
        // First use of an id creates an empty entry. Records are keyed by value data count, so a
        // record with the same count replaces the earlier one.
        synchronized (entries) {
            if (entries.get(id) == null) {
                CacheEntry entry = new CacheEntry();
                entry.setRecords(new HashMap<Integer, ValueRecord>());
                entries.put(id, entry);
            }

            // Caching any single record marks the whole entry as fresh.
            entries.get(id).setNeedsRefresh(false);
            entries.get(id).getRecords().put(record.getValueDataCount(), record);
        }
    }

    /**
     * Checks if the specified id needs refresh.
     * @param id ID of the entity to check
     * @return boolean true is refresh is needed
     */
    public static boolean needsRefresh(int id) {
        final CacheEntry entry = entries.get(id);
        if (entry == null) {
            // An id that was never cached always counts as needing refresh.
            return true;
        }
        return entry.isNeedsRefresh();
    }

    /**
     * Invalidates (forces cache refresh on next query) the cache of the specified id.
     * @param id ID of the entity to invalidate
     */
    public static void invalidate(int id) {
        final CacheEntry entry = entries.get(id);
        if (entry == null) {
            // Unknown ids are ignored; needsRefresh already reports true for them.
            return;
        }
        entry.setNeedsRefresh(true);
    }

    /**
     * Returns the cached records for the id, loading the last
     * successful value records from the database if none are cached.
     * @param id ID of the entity
     * @return List List of ValueRecords for the id
     */
    public static List<ValueRecord> getCachedRecords(int id) {
        CacheEntry entry = entries.get(id);
        // A fresh entry has no record map, which forces the database load below.
        if (entry == null) {
            entry = new CacheEntry();
        }
        Map<Integer, ValueRecord> records = entry.getRecords();
        // Loads from the table only when no record map exists yet; a set needsRefresh flag does
        // not cause a reload here.
        if (records == null) {
            records = new HashMap<Integer, ValueRecord>();
            List<ValueRecord> cachedRecords;
            cachedRecords = ValueTable.getLastSuccessfulValueRecords(id);
            for (ValueRecord record : cachedRecords) {
                records.put(record.getValueDataCount(), record);
            }
            entry.setRecords(records);
            entries.put(id, entry);
        }
        // Returns a copy, so callers may change the list without touching the cache; order follows
        // the hash map, not count order.
        return new ArrayList<ValueRecord>(entries.get(id).getRecords().values());
    }

    /**
     * Returns the record with value data count 0 of the first cache entry.
     * @return ValueRecord First ValueRecord
     */
    public static ValueRecord firstCachedRecord() {
        // Which entry comes first depends on hash map iteration, not on insertion order. Returns
        // null when that entry has no record with count 0.
        final Collection<CacheEntry> entries = DatabaseRecords.entries.values();
        if (entries.isEmpty()) {
            return null;
        }

        Iterator<CacheEntry> iterator = entries.iterator();
        CacheEntry entry = iterator.next();

        return entry.getRecords().get(0);
    }

    /**
     * CacheEntry class holds needsRefresh information
     * and the cached ValueRecords.
     */
    static final class CacheEntry {

        /**
         * New entries count as stale until a record is cached into them.
         */
        private boolean needsRefresh = true;

        /**
         * Null means not loaded yet; getCachedRecords depends on that to decide when to query.
         */
        private Map<Integer, ValueRecord> records;

        private CacheEntry() {
        }

        /**
         * @return the needsRefresh
         */
        public final boolean isNeedsRefresh() {
            return needsRefresh;
        }

        /**
         * @param needsRefresh the needsRefresh to set
         */
        public final void setNeedsRefresh(boolean needsRefresh) {
            this.needsRefresh = needsRefresh;
        }

        /**
         * @return the cached records
         */
        public final Map<Integer, ValueRecord> getRecords() {
            return records;
        }

        /**
         * @param records the records to set
         */
        public final void setRecords(Map<Integer, ValueRecord> records) {
            this.records = records;
        }
    }



}
