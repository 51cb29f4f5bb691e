/*
 * Holds two groups of code: static methods that read and write the Format table, whose rows pair
 * an id and a name with a format string, and a builder that collects filter strings for a
 * LogFilter. Each static method wraps one SQL statement in an SQLiteJob, queues it on
 * SqliteConnector.getQueue() and blocks on Future.get. SQLite errors are reported through
 * Event.EXCEPTION under the label FormatTable and turned into a fallback value. The setters and
 * the aliases after them only fill fields; nothing is built until toFilter or build copies those
 * fields into a new LogFilter.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.filter.LogFilter;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.FormatStringRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class LogFilterBuilder {
    
    /**
     * Raw filter strings, null until set; toFilter copies them into LogFilter fields whose names
     * mostly differ from these, so the mapping there decides where each value ends up.
     */
    private String valueFilter;
    private String labelFilter;
    private String limit;
    private String offset;
    private String sourceFilter;
    private String sortingColumn;
    private String sortingOrder;
    private String categoryFilter;
    private String searchCriteria;
    
    /**
     * Inserts name and format string, leaving the id to the database; returns 0 when the insert
     * ran, -1 when it failed inside the job, and 0 as well when the queued call failed, so the new
     * id is not returned.
     */
    public static int insert(final FormatStringRecord formatRecord) {
        int result = 0;
        
        try {
            final Future<Integer> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                
                @Override
                protected final Integer job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private Integer query(SQLiteConnection connection) {
                    int result = 0;
                    SQLiteStatement statement = null;
                    
                    try {
                        statement = connection.prepare("INSERT INTO Format (name, formatString) VALUES(?, ?);", false);
                        statement.bind(1, formatRecord.getName());
                        statement.bind(2, formatRecord.getFormatString());
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        result = -1;
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return result;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        return result;
    }
    
    /**
     * An SQLite error inside the job is only reported and still yields 0, as does a missing id; -1
     * comes back only when waiting on the queued call throws.
     */
    public static int delete(final int id) {
        int result = 0;
        
        try {
            final Future<?> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                
                @Override
                protected final Object job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private Integer query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    
                    try {
                        statement = connection.prepare("DELETE FROM Format WHERE formatId = ?", false);
                        statement.bind(1, id);
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            
            });
            // The job always returns null; get only waits for it and surfaces queue failures.
            queue.get();
        } catch (Exception e) {
            result = -1;
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        return result;
    }
    
    /**
     * Returns the first row whose format string equals the argument exactly, with its name
     * untranslated, or null when none matches or the call fails.
     */
    public static FormatStringRecord getByFormatString(final String formatString) {
        FormatStringRecord result = null;
        
        try {
            final Future<FormatStringRecord> queue = SqliteConnector.getQueue().execute(new SQLiteJob<FormatStringRecord>() {
                
                @Override
                protected final FormatStringRecord job(SQLiteConnection connection) {
                    return query(connection);
                }
                
                private FormatStringRecord query(SQLiteConnection connection) {
                    FormatStringRecord formatRecord = null;
                    SQLiteStatement statement = null;
                    
                    try {
                        // SELECT * ties the result to the table's column order; mapRecord reads
                        // columns 0, 1 and 2 as id, name and format string.
                        statement = connection.prepare("SELECT * FROM Format WHERE formatString = ?", false);
                        statement.bind(1, formatString);
                        if (statement.step()) {
                            formatRecord = mapRecord(statement);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return formatRecord;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        return result;
    }
    
    /**
     * Copies columns 0 to 2 of the current row into a new record, so it must be called only after
     * step returned true; on an SQLiteException the record comes back holding just the fields set
     * before the failure.
     */
    private static FormatStringRecord mapRecord(SQLiteStatement statement) {
        final FormatStringRecord record = new FormatStringRecord();
        
        try {
            record.setFormatId(statement.columnInt(0));
            record.setName(statement.columnString(1));
            record.setFormatString(statement.columnString(2));
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        return record;
    }
    
    /**
     * Overwrites name and format string of the row matching the record's formatId; a missing id
     * changes nothing, and SQLite errors are only reported, the method returning nothing either
     * way.
     */
    public static void update(final FormatStringRecord formatRecord) {
        try {
            final Future<?> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                
                @Override
                protected final Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    
                    try {
                        statement = connection.prepare("UPDATE Format SET name = ?, formatString = ? WHERE formatId = ?", false);
                        statement.bind(1, formatRecord.getName());
                        statement.bind(2, formatRecord.getFormatString());
                        statement.bind(3, formatRecord.getFormatId());
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            });
            queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
    }
    
    /**
     * Returns every Format row with its name translated for locale and its format string as
     * stored; an SQLite error mid-read keeps the rows read so far, and a failed queued call gives
     * an immutable empty list.
     */
    public static List<FormatStringRecord> getAll(final String locale) {
        try {
            final Future<List<FormatStringRecord>> queue = SqliteConnector.getQueue().execute(new SQLiteJob<List<FormatStringRecord>>() {
                
                @Override
                protected final List<FormatStringRecord> job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private List<FormatStringRecord> query(SQLiteConnection connection) {
                    final List<FormatStringRecord> result = new ArrayList<>();
                    SQLiteStatement statement = null;
                    
                    try {
                        statement = connection.prepare("SELECT * FROM Format", false);
                        while (statement.step()) {
                            result.add(FormatStringRecordBuilder.newBuilder()
                                    .withFormatId(statement.columnInt(0))
                                    .withName(DatabaseTranslationTable.getValue(statement.columnString(1), locale))
                                    .withFormatString(statement.columnString(2))
                                    .build());
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return result;
                }
            });
            return queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        return Collections.emptyList();
    }
    
    /**
     * Maps each format string to its translated name; with a HashMap the order is unspecified and
     * a format string stored twice keeps the name of the row read last. Returns null, not an empty
     * map, when the queued call fails.
     */
    public static Map<String, String> getFormatMap(String locale) {
        Map<String, String> result = null;
        try {
            final Future<Map<String, String>> queue = SqliteConnector.getQueue().execute(new SQLiteJob<Map<String, String>>() {
                
                @Override
                protected final Map<String, String> job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }
                
                private Map<String, String> query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    final Map<String, String> formatMap = new HashMap<>();
                    
                    try {
                        statement = connection.prepare("SELECT formatString, name FROM Format", false);
                        while (statement.step()) {
                            formatMap.put(statement.columnString(0), DatabaseTranslationTable.getValue(statement.columnString(1), locale));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("FormatTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return formatMap;
                }
            });
            result = queue.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("FormatTable", e);
        }
        
        return result;
    }
    
    public LogFilter toFilter() {
        
        final LogFilter filter;
        (filter = new LogFilter()).setDeviceId(this.valueFilter);
        filter.setEndDate(this.labelFilter);
        filter.setLimit(this.limit);
        filter.setOffset(this.offset);
        filter.setSeverity(this.sourceFilter);
        filter.setSortingColumn(this.sortingColumn);
        filter.setSortingOrder(this.sortingOrder);
        filter.setStartDate(this.categoryFilter);
        filter.setSearchCriteria(this.searchCriteria);
        return filter;
    }
    
    /**
     * Each setter stores the string as given and returns this so calls chain; calling it again
     * replaces the earlier value.
     */
    public LogFilterBuilder setValueFilter(final String valueFilter) {
        this.valueFilter = valueFilter;
        return this;
    }
    
    public LogFilterBuilder setLabelFilter(final String labelFilter) {
        this.labelFilter = labelFilter;
        return this;
    }
    
    public LogFilterBuilder setLimit(final String limit) {
        this.limit = limit;
        return this;
    }
    
    public LogFilterBuilder setOffset(final String offset) {
        this.offset = offset;
        return this;
    }
    
    public LogFilterBuilder setSourceFilter(final String sourceFilter) {
        this.sourceFilter = sourceFilter;
        return this;
    }
    
    public LogFilterBuilder setSortingColumn(final String sortingColumn) {
        this.sortingColumn = sortingColumn;
        return this;
    }
    
    public LogFilterBuilder setSortingOrder(final String sortingOrder) {
        this.sortingOrder = sortingOrder;
        return this;
    }
    
    public LogFilterBuilder setCategoryFilter(final String categoryFilter) {
        this.categoryFilter = categoryFilter;
        return this;
    }
    
    public LogFilterBuilder setSearchCriteria(final String searchCriteria) {
        this.searchCriteria = searchCriteria;
        return this;
    }
    
    /**
     * The members below carry the names of LogTable.selectRecords' parameters and store the values
     * its caller LogRecordSetManager passes there: the created window, the record set key (-2 for
     * the log, every severity from -2 up), the count and the page of rows.
     */
    public LogFilterBuilder startCreated(final String startCreated) {
        // Goes through categoryFilter, so startCreated('1000').build() yields a filter whose start
        // date is '1000'.
        return setCategoryFilter(startCreated);
    }
    
    public LogFilterBuilder endCreated(final String endCreated) {
        // Stored as labelFilter, which toFilter sends to the end date.
        return setLabelFilter(endCreated);
    }
    
    public LogFilterBuilder startDeviceId(final String startDeviceId) {
        // Stored as sourceFilter, which toFilter sends to setSeverity, not to the device id.
        return setSourceFilter(startDeviceId);
    }
    
    public LogFilterBuilder startSeverity(final String startSeverity) {
        // Stored as limit, so the severity string becomes the LogFilter's limit.
        return setLimit(startSeverity);
    }
    
    public LogFilterBuilder numberToSelectSize(final String numberToSelectSize) {
        // Stored as offset, which toFilter passes to setOffset.
        return setOffset(numberToSelectSize);
    }
    
    public LogFilter build() {
        // Same as toFilter; each call builds a new LogFilter from the current fields, so the
        // builder can be changed and built again.
        return toFilter();
    }
}
