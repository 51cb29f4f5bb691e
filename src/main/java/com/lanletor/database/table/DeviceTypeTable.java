/*
 * Reads and writes rows of the DeviceType table, each static method wrapping one SQL statement in
 * an SQLiteJob that is queued on SqliteConnector.getQueue() and then waited on with Future.get, so
 * every call blocks until its job has run. Inside a job, SQLite errors are reported through
 * Event.EXCEPTION and the job returns whatever it had built so far. Failures of the queued call
 * are reported outside the job and replaced by a fallback such as an empty list, null, 0 or -1.
 * The list and map readers skip negative ids, and some pass each stored value through
 * DatabaseTranslationTable.getValue for a locale. Instances hold paging, sorting and search
 * strings set by chained setters and copied into a DatatableQuery by toFilter.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.filter.DatatableQuery;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Future;

public class DeviceTypeTable {
    
    /**
     * Query settings kept as raw strings; any left unset stays null and reaches the DatatableQuery
     * as null.
     */
    private String valueFilter;
    private String limit;
    private String offset;
    private String sortingColumn;
    private String sortingOrder;
    private String searchCriteria;
    
    /**
     * Returns every device type with an id of 0 or more, untranslated, in the order SQLite yields
     * the rows; on failure the caller gets Collections.emptyList, which is immutable.
     */
    public static List<DeviceTypeRecord> getAll() {
        try {
            final class DeviceTypeListJob extends SQLiteJob<List<DeviceTypeRecord>> {
                
                /**
                 * Steps until step returns false; on an SQLiteException the rows read before the
                 * failure are still returned.
                 */
                private static List<DeviceTypeRecord> loadDeviceTypes(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<DeviceTypeRecord> deviceTypes = new ArrayList<>();
                    try {
                        // SQLite matches column names regardless of case, so devicetypeId here and
                        // deviceTypeId elsewhere name the same column; false asks sqlite4java not
                        // to cache the prepared statement.
                        statement = connection.prepare("SELECT devicetypeId, value FROM DeviceType WHERE DeviceType.devicetypeId > -1", false);
                        
                        while (statement.step()) {
                            // Column 0 is the id and column 1 the value, as selected; each row
                            // goes through the MdmTagTable.create() chain, which yields the
                            // DeviceTypeRecord.
                            deviceTypes.add(MdmTagTable.create()
                                    .setDeviceTypeId(statement.columnInt(0))
                                    .setValue(statement.columnString(1))
                                    .toDeviceTypeRecord());
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        // Runs on success and failure alike; statement is still null here if
                        // prepare threw.
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return deviceTypes;
                }
                
                @Override
                protected final List<DeviceTypeRecord> job(SQLiteConnection connection) throws Throwable {
                    return loadDeviceTypes(connection);
                }
                
            }
            
            // get blocks until the job has finished; a job failure arrives as an
            // ExecutionException and an interrupted wait as an InterruptedException, both caught
            // below.
            final Future<List<DeviceTypeRecord>> queue = SqliteConnector.getQueue().execute(new DeviceTypeListJob());
            return queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return Collections.emptyList();
    }
    
    
    /**
     * Maps each non-negative id to its value translated for locale; returns null, not an empty
     * map, when the queued call fails.
     */
    public static Map<Integer, String> getTranslatedIdMap(String locale) {
        Map<Integer, String> result = null;
        try {
            
            final Future<Map<Integer, String>> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Map<Integer, String>>() {
                
                private Map<Integer, String> query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    // A TreeMap orders entries by id, so for rows (3, 'Switch') and (1, 'Router')
                    // the map iterates 1 then 3, whatever order the ORDER BY delivers.
                    final Map<Integer, String> deviceTypes = new TreeMap<>();
                    try {
                        statement = connection.prepare("SELECT deviceTypeId, value FROM DeviceType WHERE deviceTypeId > -1 ORDER BY value ASC", false);
                        while (statement.step()) {
                            deviceTypes.put(statement.columnInt(0), DatabaseTranslationTable.getValue(statement.columnString(1), locale));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return deviceTypes;
                }
                
                @Override
                protected final Map<Integer, String> job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return result;
    }
    
    /**
     * Returns device types with ids of 0 or more, each carrying its translated value, sorted by
     * that text ignoring case; on failure an empty mutable list is returned.
     */
    public static List<DeviceTypeRecord> getAllSortedByValue(String locale) {
        List<DeviceTypeRecord> list = new ArrayList<>();
        try {
            
            final Future<List<DeviceTypeRecord>> queue = SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceTypeRecord>>() {
                
                private List<DeviceTypeRecord> query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<DeviceTypeRecord> deviceTypes = new ArrayList<>();
                    try {
                        // No ORDER BY here: the order wanted is that of the translated text, which
                        // only exists after getValue runs, so sorting follows the job.
                        statement = connection.prepare("SELECT devicetypeId, DeviceType.value" +
                                                       " FROM DeviceType WHERE DeviceType.devicetypeId > -1;", false);
                        
                        while (statement.step()) {
                            
                            deviceTypes.add(new DeviceTypeRecord(statement.columnInt(0), DatabaseTranslationTable.getValue(statement.columnString(1), locale)));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return deviceTypes;
                }
                
                @Override
                protected final List<DeviceTypeRecord> job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
            });
            list = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        // Sorting runs on the caller's thread after get returns; compareToIgnoreCase puts 'router'
        // before 'Switch', where plain compareTo would put the capital S first. Collections.sort
        // is stable, so values equal apart from case keep the query's row order.
        Collections.sort(list,
        new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                final DeviceTypeRecord first = (DeviceTypeRecord)o;
                final DeviceTypeRecord second = (DeviceTypeRecord)o1;
                return first.getValue().compareToIgnoreCase(second.getValue());
            }
        });
        return list;
    }
    
    /**
     * Loads one device type with its icon and updated stamp, or null if no row has that id or the
     * call fails; negative ids are not filtered and the value is not translated.
     */
    public static DeviceTypeRecord getById(int id) {
        DeviceTypeRecord result = null;
        try {
            final Future<DeviceTypeRecord> queue = SqliteConnector.getQueue().execute(new SQLiteJob<DeviceTypeRecord>() {
                
                @Override
                protected final DeviceTypeRecord job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private DeviceTypeRecord query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    DeviceTypeRecord deviceTypeRecord = null;
                    try {
                        statement = connection.prepare("SELECT value, deviceIcon, updated FROM DeviceType WHERE deviceTypeId = ?", false);
                        statement.bind(1, id);
                        if (statement.step()) {
                            deviceTypeRecord = new DeviceTypeRecord();
                            // The id is not selected, so the record takes it from the argument the
                            // row matched.
                            deviceTypeRecord.setDevicetypeId(id);
                            deviceTypeRecord.setValue(statement.columnString(0));
                            deviceTypeRecord.setDeviceIcon(statement.columnString(1));
                            deviceTypeRecord.setUpdated(statement.columnLong(2));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return deviceTypeRecord;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return result;
    }
    
    /**
     * Returns the updated stamp that updateIcon and updateValue write as
     * System.currentTimeMillis(); a missing row or failed call gives 0.
     */
    public static long getUpdated(int id) {
        long result = 0;
        try {
            final Future<Long> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Long>() {
                
                @Override
                protected final Long job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private Long query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    long updated = 0;
                    try {
                        statement = connection.prepare("SELECT updated FROM DeviceType WHERE deviceTypeId = ?", false);
                        statement.bind(1, id);
                        if (statement.step()) {
                            updated = statement.columnLong(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return updated;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return result;
    }
    
    /**
     * Matches the stored value exactly, not its translation, and returns a record with the found
     * id and the given value, or null; if several rows share the value only the first stepped is
     * used.
     */
    public static DeviceTypeRecord getByValue(String value) {
        DeviceTypeRecord result = null;
        try {
            final Future<DeviceTypeRecord> queue = SqliteConnector.getQueue().execute(new SQLiteJob<DeviceTypeRecord>() {
                
                @Override
                protected final DeviceTypeRecord job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private DeviceTypeRecord query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    DeviceTypeRecord deviceType = null;
                    try {
                        statement = connection.prepare("SELECT deviceTypeId FROM DeviceType WHERE value = ?", false);
                        statement.bind(1, value);
                        if (statement.step()) {
                            deviceType = new DeviceTypeRecord();
                            deviceType.setDevicetypeId(statement.columnInt(0));
                            deviceType.setValue(value);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return deviceType;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return result;
    }
    
    /**
     * Returns the new row id, 0 without touching the database when value has a non-ASCII character
     * or when the queued call fails, and -1 when the insert fails; a null value makes matches
     * throw NullPointerException outside the try, so it reaches the caller.
     */
    public static int insert(final String value) {
        int result = 0;
        // only plain ASCII values are inserted
        if (value.matches("^\\p{ASCII}*$")) {
            // Every character must be in the range 0 to 127: 'Router 2' passes, 'Drucker ü' does
            // not, and the empty string passes because * allows zero characters.
            try {
                final Future<Integer> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                    
                    @Override
                    protected final Integer job(SQLiteConnection connection) throws Throwable {
                        return query(connection);
                    }
                    
                    private Integer query(SQLiteConnection connection) {
                        int result = -1;
                        SQLiteStatement statement = null;
                        try {
                            statement = connection.prepare("INSERT INTO DeviceType (value) VALUES (?);", false);
                            statement.bind(1, value);
                            statement.stepThrough();
                            // getLastInsertId gives the rowid of this connection's latest insert
                            // as a long; the cast keeps its low 32 bits, equal to the id while ids
                            // fit in an int.
                            result = (int)connection.getLastInsertId();
                        } catch (SQLiteException e) {
                            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                        } finally {
                            ApplicationHelpers.closeStatement(statement);
                        }
                        return result;
                    }
                });
                result = queue.get();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
            }
            // Stores value as its own 'en' translation; this runs whenever the value is ASCII,
            // including when the insert returned -1.
            DatabaseTranslationTable.addTranslation(value, value, "en");
        }
        return result;
    }
    
    /**
     * Sets one device type's icon and stamps updated with the current time in milliseconds; an id
     * with no row changes nothing and reports no error.
     */
    public static void updateIcon(final String deviceIcon, final int id) {
        try {
            final Future<?> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                
                @Override
                protected final Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("UPDATE DeviceType SET deviceIcon = ?, updated = ? WHERE devicetypeId = ?;", false);
                        statement.bind(1, deviceIcon);
                        statement.bind(2, System.currentTimeMillis());
                        statement.bind(3, id);
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            });
            // Waiting makes the update complete before this method returns; the job's result is
            // always null.
            queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
    }
    
    /**
     * Sets the value (name) of a device type and stamps updated, as updateIcon does.
     */
    public static void updateValue(final String value, final int id) {
        try {
            // This job declares SQLiteException instead of catching it, so a failing prepare or
            // step ends the future exceptionally and is reported once by the outer catch; prepare
            // sits outside the try, so when it throws there is no statement to close.
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                @Override
                protected final Object job(SQLiteConnection connection) throws SQLiteException {
                    SQLiteStatement statement = connection.prepare("UPDATE DeviceType SET value = ?, updated = ? WHERE devicetypeId = ?;", false);
                    try {
                        // bind returns the statement, so the three binds and stepThrough chain in
                        // parameter order.
                        statement.bind(1, value).bind(2, System.currentTimeMillis()).bind(3, id).stepThrough();
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
    }
    
    /**
     * Returns 0 when the statement ran, even if no row had that id, and -1 when it failed inside
     * the job or the queued call failed.
     */
    public static int delete(int deviceTypeId) {
        int result = -1;
        try {
            final Future queue = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                
                @Override
                protected final Integer job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private Integer query(SQLiteConnection connection) {
                    int status = 0;
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("DELETE FROM DeviceType WHERE devicetypeId = ?;", false);
                        statement.bind(1, deviceTypeId);
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        status = -1;
                        Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return status;
                }
            });
            result = (Integer)queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(DeviceTypeTable.class.getSimpleName(), e);
        }
        return result;
    }
    
    /**
     * Builds a new DatatableQuery on each call: valueFilter becomes the query's device id and the
     * other fields go to setters of the same name, so later setter calls leave earlier queries
     * unchanged.
     */
    public DatatableQuery toFilter() {
        final DatatableQuery filter = new DatatableQuery();
        filter.setDeviceId(this.valueFilter);
        filter.setLimit(this.limit);
        filter.setOffset(this.offset);
        filter.setSortingColumn(this.sortingColumn);
        filter.setSortingOrder(this.sortingOrder);
        filter.setSearchCriteria(this.searchCriteria);
        return filter;
    }
    
    /**
     * Setters store the string unchecked and return this, so calls chain, e.g. new
     * DeviceTypeTable().setLimit('10').setOffset('20').toFilter().
     */
    public DeviceTypeTable setLimit(final String limit) {
        this.limit = limit;
        return this;
    }
    
    public DeviceTypeTable setOffset(final String offset) {
        this.offset = offset;
        return this;
    }
    
    public DeviceTypeTable setSortingColumn(final String sortingColumn) {
        this.sortingColumn = sortingColumn;
        return this;
    }
    
    public DeviceTypeTable setSortingOrder(final String sortingOrder) {
        this.sortingOrder = sortingOrder;
        return this;
    }
    
    public DeviceTypeTable setValueFilter(final String valueFilter) {
        this.valueFilter = valueFilter;
        return this;
    }
    
    public DeviceTypeTable setSearchCriteria(final String searchCriteria) {
        this.searchCriteria = searchCriteria;
        return this;
    }
}
