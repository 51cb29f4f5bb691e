/*
 * Reads and writes the Device table of the local SQLite database, joining DeviceType, Value,
 * EncryptionKey and AltComChannel where a query needs them. Most methods wrap their SQL in an
 * SQLiteJob, hand it to the queue from SqliteConnector.getQueue() and block on get(), so the
 * statements run on the queue's connection while the caller waits. Failures are reported through
 * Event.EXCEPTION and replaced by a fallback result: null, an empty collection, zero, false or -1,
 * depending on the method. Rows read with SELECT * are mapped by column position in
 * readDeviceRecord. Multi-statement writes run between BEGIN and COMMIT and roll back on error,
 * and successful writes fire meter events and, for several of them, DatabaseRecords listener
 * notifications.
 */
package com.lanletor.databasev2.device.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.databasev2.device.query.ActiveDevicesQuery;
import com.lanletor.databasev2.device.query.MeterListQuery;
import com.lanletor.databasev2.device.query.WirelessReceiversQuery;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.record.MeterRecord;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;

/**
 * This class is in charge of processing information related to the
 * meter table found on the local sqlite database.
 */
public final class SqliteDeviceTable implements DeviceTable, Serializable {
    private static final long serialVersionUID = -8359223727114000010L;

    public static final int RECORDTYPE_MBUS = 0;

    /**
     * Accepts one identifier of letters, digits and underscores, optionally qualified by one table
     * name, such as created or Device.position. Anything with a space, quote, comma, bracket or a
     * second dot fails the match in orderByClause. The matched text is spliced into ORDER BY text
     * instead of being bound as a parameter, so this pattern is the only check on it.
     */
    private static final Pattern ORDER_BY_COLUMN = Pattern.compile("[A-Za-z0-9_]+(?:\\.[A-Za-z0-9_]+)?");

    /**
     * Runs a MeterListQuery on the queue and returns the list it collected, passing the search
     * text and the active flag through unchanged. Any failure is reported and answered with
     * Collections.emptyList(), which is immutable, so callers must not add to the result.
     */
    public final List<MeterRecord> getMeterList(String searchString, boolean areActive) {
        try {
            return ((MeterListQuery) SqliteConnector.getQueue().execute(new MeterListQuery(searchString, areActive))).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
            return Collections.emptyList();
        }
    }

    /**
     * Same shape as getMeterList, but with a WirelessReceiversQuery. On any failure the immutable
     * empty list comes back, which callers cannot tell apart from a database that has no
     * receivers.
     */
    public final List<Integer> getAllWirelessReceivers() {
        try {
            return ((WirelessReceiversQuery) SqliteConnector.getQueue().execute(new WirelessReceiversQuery())).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
            return Collections.emptyList();
        }
    }

    /**
     * Builds one page of the device grid as a JSON array of row arrays. limit and offset pick the
     * page, search narrows it by substring, readAll includes passive devices, and language picks
     * the translation of the device type. The sort column is checked before the job is queued, and
     * an invalid column throws inside the try, so the method reports it and returns null instead
     * of a page.
     */
    public static JSONArray selectJsonTableData(
        int limit,
        int offset,
        String orderByColumn,
        String sortOrder,
        String language,
        String search,
        boolean readAll
    ) {
        // Stays null when the sort column is rejected or the job cannot run. An SQL error inside
        // the job still returns an array, holding whatever rows were read before the error.
        JSONArray list = null;

        try {
            // For column " Device.created " and order "desc" this gives "Device.created DESC". Any
            // other order value, null included, gives ASC, so "descending" also sorts ascending.
            final String orderby = orderByClause(orderByColumn, sortOrder);
            list = (JSONArray) SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                // Chooses one of four SQL texts from whether search is empty and whether readAll
                // is set, binds the parameters for that text, then turns each result row into a
                // JSON row in a fixed layout.
                private JSONArray queryJsonTableRows(SQLiteConnection connection) {
                    JSONArray array = new JSONArray();

                    SQLiteStatement statement = null;

                    try {
                        // search must not be null, since isEmpty() is called on it here. An empty
                        // string skips all LIKE filtering and uses the two-parameter statements.
                        if (search.isEmpty()) {
                            if (readAll) {
                                // The subquery finds the newest created time among the device's
                                // Value rows. The join keeps a Value row only when it has that
                                // time and valueDataCount 0. A device with no Value rows, or whose
                                // newest row has another count, gets NULLs, and the CASE
                                // expressions turn created and status into -1.
                                statement = connection.prepare("SELECT Device.recordId, Device.identification, Device.position," +
                                    " Device.deviceType, Device.manufacturer," +
                                    " CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created, CASE WHEN Value.status IS NULL " +
                                    "THEN -1 ELSE Value.status END AS status, Value.decryptionStatus, Device.deviceTypeId, Device.status, DeviceType.updated " +
                                    "FROM Device " +
                                    "INNER JOIN DeviceType ON Device.deviceTypeId = DeviceType.deviceTypeId " +
                                    "LEFT OUTER JOIN Value ON Device.identification = Value.deviceId AND Value.valueDataCount = 0 AND Value.created " +
                                    "IN (SELECT created FROM Value WHERE Device.identification = Value.deviceId ORDER BY created DESC LIMIT 1) " +
                                    "ORDER BY " + orderby + " LIMIT ? OFFSET ?", false);
                            } else {
                                // Identical to the readAll text except for the
                                // Device.status='active' filter, so passive devices are left out
                                // of the page.
                                statement = connection.prepare("SELECT Device.recordId, Device.identification, Device.position," +
                                    " Device.deviceType, Device.manufacturer," +
                                    " CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created, CASE WHEN Value.status IS NULL " +
                                    "THEN -1 ELSE Value.status END AS status, Value.decryptionStatus, Device.deviceTypeId, Device.status, DeviceType.updated " +
                                    "FROM Device " +
                                    "INNER JOIN DeviceType ON Device.deviceTypeId = DeviceType.deviceTypeId " +
                                    "LEFT OUTER JOIN Value ON Device.identification = Value.deviceId AND Value.valueDataCount = 0 AND Value.created " +
                                    "IN (SELECT created FROM Value WHERE Device.identification = Value.deviceId ORDER BY created DESC LIMIT 1) " +
                                    "WHERE Device.status='active' ORDER BY " + orderby + " LIMIT ? OFFSET ?", false);
                            }
                            // With no LIKE patterns in the SQL, LIMIT and OFFSET are parameters 1
                            // and 2. For example, limit 25 and offset 50 return the 51st to the
                            // 75th row of the sorted result.
                            statement.bind(1, limit);
                            statement.bind(2, offset);
                        } else {
                            if (readAll) {
                                // Each pattern wraps the search text as '%' || ? || '%', so any
                                // field containing it as a substring matches. Searching "12"
                                // matches identification 401234 and a position such as "Floor 12".
                                // The fifth pattern repeats deviceType. GROUP BY
                                // Device.identification folds the join result to one row per
                                // identification.
                                statement = connection.prepare("SELECT Device.recordId, Device.identification, Device.position," +
                                    " Device.deviceType, Device.manufacturer," +
                                    " CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created, CASE WHEN Value.status IS NULL " +
                                    "THEN -1 ELSE Value.status END AS status, Value.decryptionStatus, Device.deviceTypeId, Device.status, DeviceType.updated " +
                                    "FROM Device " +
                                    "INNER JOIN DeviceType ON Device.deviceTypeId = DeviceType.deviceTypeId " +
                                    "LEFT OUTER JOIN Value ON  Device.identification = Value.deviceId AND Value.valueDataCount = 0 AND Value.created " +
                                    "IN (SELECT created FROM Value WHERE Device.identification = Value.deviceId ORDER BY created DESC LIMIT 1) " +
                                    "WHERE Device.identification LIKE '%' || ? || '%' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' " +
                                    "OR Device.manufacturer LIKE '%' || ? || '%' " +
                                    "OR Device.position LIKE '%' || ? || '%' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' " +
                                    "GROUP BY Device.identification ORDER BY " + orderby + " LIMIT ? OFFSET ?", false);
                            } else {
                                // In SQL, AND binds tighter than OR, so this WHERE reads as a list
                                // of OR-ed branches, each ending in its own Device.status='active'
                                // test. The first branch puts the status test before the
                                // identification match, and the others put it after their LIKE
                                // pattern.
                                statement = connection.prepare("SELECT Device.recordId, Device.identification, Device.position, Device.deviceType, Device.manufacturer," +
                                    " CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created, CASE WHEN Value.status IS NULL " +
                                    "THEN -1 ELSE Value.status END AS status, Value.decryptionStatus, Device.deviceTypeId, Device.status, DeviceType.updated " +
                                    "FROM Device " +
                                    "INNER JOIN DeviceType ON Device.deviceTypeId = DeviceType.deviceTypeId " +
                                    "LEFT OUTER JOIN Value ON Device.identification = Value.deviceId AND Value.valueDataCount = 0 AND Value.created " +
                                    "IN (SELECT created FROM Value WHERE Device.identification = Value.deviceId ORDER BY created DESC LIMIT 1) " +
                                    "WHERE Device.status='active' " +
                                    "AND Device.identification LIKE '%' || ? || '%' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' AND Device.status='active' " +
                                    "OR Device.manufacturer LIKE '%' || ? || '%' AND Device.status='active' " +
                                    "OR Device.position LIKE '%' || ? || '%' AND Device.status='active' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' AND Device.status='active' " +
                                    "GROUP BY Device.identification ORDER BY " + orderby + " LIMIT ? OFFSET ?", false);
                            }

                            // the search text fills each of the five LIKE patterns
                            for (int i = 1; i <= 5; i++) {
                                statement.bind(i, search);
                            }
                            // LIMIT and OFFSET come after the five LIKE parameters in the SQL
                            // text, so they take positions 6 and 7 here, not 1 and 2 as in the
                            // unfiltered statements.
                            statement.bind(6, limit);
                            statement.bind(7, offset);
                        }

                        // Column positions follow the SELECT list: 0 recordId, 1 identification, 2
                        // position, 3 deviceType, 4 manufacturer, 5 created or -1, 6 Value status
                        // or -1, 7 decryptionStatus, 8 Device.deviceTypeId, 9 Device.status, 10
                        // DeviceType.updated.
                        while (statement.step()) {
                            int recordId = statement.columnInt(0);
                            int secondaryAddr = statement.columnInt(1);
                            long created = statement.columnLong(5);
                            int status = statement.columnInt(6);
                            // decryptionStatus has no CASE default, so a device without a matching
                            // Value row reads here as 0, which is how columnInt reports NULL.
                            int decryptionStatus = statement.columnInt(7);
                            // Column 9 in this SELECT is Device.status, so this string holds the
                            // device's status text. Device.deviceTypeId sits in column 8 and is
                            // read as an int when the row is built.
                            String deviceTypeId = statement.columnString(9);
                            long updated = statement.columnLong(10);
                            // Row layout: 0 recordId, 1 deviceTypeId, 2 identification, 3
                            // position, 4 translated device type, 5 manufacturer, 6 value status,
                            // 7 formatted created time. Positions 8 to 14 repeat raw values for
                            // the client: recordId, created millis, status, identification,
                            // decryption status, device status text and DeviceType.updated.
                            JSONArray row = new JSONArray();
                            // add required data.
                            row.add(recordId);
                            row.add(statement.columnInt(8));
                            row.add(secondaryAddr);
                            row.add(statement.columnString(2));
                            String devTypeValue = statement.columnString(3);
                            // The raw deviceType text is used as the lookup key in
                            // DatabaseTranslationTable for the requested language, and the grid
                            // shows only the translated result.
                            String devTypeTrans = DatabaseTranslationTable.getValue(devTypeValue, language);
                            row.add(devTypeTrans);
                            row.add(statement.columnString(4));

                            row.add(status);

                            // -1 is the CASE default for a device with no matching Value row and
                            // becomes "N/A". Any other value is treated as epoch milliseconds and
                            // formatted in the JVM's default time zone; under UTC, 0 would print
                            // as 1970-01-01 00:00:00.
                            if (created != -1) {
                                Format df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                row.add(df.format(new Date(created)));
                            } else {
                                row.add("N/A");
                            }

                            // The raw created value here stays numeric, -1 included, while
                            // position 7 holds its display text.
                            row.add(recordId);
                            row.add(created);
                            row.add(status);
                            row.add(secondaryAddr);
                            row.add(decryptionStatus);
                            row.add(deviceTypeId);
                            row.add(updated);
                            array.add(row);
                        }
                    } catch (SQLiteException e) {
                        // The error is reported and the rows read so far are still returned, so a
                        // failing query yields a short or empty page instead of null.
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        // The statement is handed to ApplicationHelpers.closeStatement on every
                        // path, and it is still null when prepare itself failed.
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return array;
                }

                @Override
                protected final JSONArray job(SQLiteConnection connection) {
                    return queryJsonTableRows(connection);
                }
            }).get();
        } catch (Exception e) {
            // Catches the IllegalArgumentException from orderByClause as well as any failure while
            // queuing or waiting for the job.
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return list;
    }

    /**
     * Runs the given SQL text unchanged and maps each row with readDeviceRecord. The query must
     * therefore return Device columns at the positions that method reads, as SELECT * FROM Device
     * does. Returns null when the job cannot run, and the rows read so far when an SQL error
     * occurs inside it.
     */
    public static List<DeviceRecord> selectRecords(final String query) {
        List<DeviceRecord> records = null;
        try {
            records = (List<DeviceRecord>) SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceRecord>>() {
                @Override
                protected final List<DeviceRecord> job(SQLiteConnection connection) {
                    return queryRecordsBySql(connection);
                }

                private List<DeviceRecord> queryRecordsBySql(SQLiteConnection connection) {
                    List<DeviceRecord> recs = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        statement = connection.prepare(query, false);

                        while (statement.step()) {
                            // readDeviceRecord returns null when a column read fails, and that
                            // null is added to the list as it is.
                            DeviceRecord rec = readDeviceRecord(statement);
                            recs.add(rec);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recs;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return records;
    }

    /**
     * Lists devices whose baudrate and communicationChannel both equal the arguments, active or
     * passive alike. Returns null when the job cannot run and an empty list when nothing matches.
     */
    public static List<DeviceRecord> selectRecords(final int baudrate, final String channel) {
        List<DeviceRecord> records = null;
        try {
            records = (List<DeviceRecord>) SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceRecord>>() {
                @Override
                protected final List<DeviceRecord> job(SQLiteConnection connection) {
                    return queryRecordsByBaudrate(connection);
                }

                private List<DeviceRecord> queryRecordsByBaudrate(SQLiteConnection connection) {
                    List<DeviceRecord> recs = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        // SQLite compares table names without regard to case, so device here names
                        // the same table as Device elsewhere.
                        statement = connection.prepare("SELECT * FROM device WHERE baudrate = ? AND communicationChannel = ?", false);
                        statement.bind(1, baudrate);
                        statement.bind(2, channel);

                        while (statement.step()) {
                            DeviceRecord rec = readDeviceRecord(statement);
                            recs.add(rec);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recs;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return records;
    }

    /**
     * Returns active devices, limited to the given identifications when the array has entries and
     * unrestricted when it is null or empty. Rows come back ordered by communicationChannel and
     * then by identification. Identifications that match no active row are left out without any
     * error.
     */
    public static List<DeviceRecord> selectActiveDeviceRecords(final int[] identifications) {
        List<DeviceRecord> records = null;
        try {
            records = (List<DeviceRecord>) SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceRecord>>() {
                @Override
                protected final List<DeviceRecord> job(SQLiteConnection connection) {
                    return queryActiveDevicesByIdentifications(connection);
                }

                private List<DeviceRecord> queryActiveDevicesByIdentifications(SQLiteConnection connection) {
                    List<DeviceRecord> recs = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        if (identifications != null && identifications.length != 0) {
                            // The loop below binds positions 1 to identifications.length, so the
                            // IN list must hold one placeholder per element. For {5, 7}, position
                            // 1 gets 5 and position 2 gets 7.
                            statement = connection.prepare("SELECT * FROM Device WHERE status = 'active' " +
                                "AND identification IN (" + DatabaseRecords.buildPlaceholders(identifications.length) + ") ORDER BY communicationChannel, identification;", false);
                            for (int i = 0; i < identifications.length; i++) {
                                statement.bind(i + 1, identifications[i]);
                            }
                        } else {
                            // A null or empty array selects every active device instead of none.
                            statement = connection.prepare("SELECT * FROM Device WHERE status = 'active' ORDER BY communicationChannel, identification;", false);
                        }

                        while (statement.step()) {
                            DeviceRecord rec = readDeviceRecord(statement);
                            recs.add(rec);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recs;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return records;
    }

    /**
     * Lists devices of either status whose deviceType equals type. Returns null when the job
     * cannot run and an empty list when no row matches.
     */
    public static List<DeviceRecord> selectRecordsByType(final String type) {
        List<DeviceRecord> records = null;
        try {
            records = (List<DeviceRecord>) SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceRecord>>() {
                @Override
                protected final List<DeviceRecord> job(SQLiteConnection connection) {
                    return queryRecordsByType(connection);
                }

                private List<DeviceRecord> queryRecordsByType(SQLiteConnection connection) {
                    List<DeviceRecord> recs = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        statement = connection.prepare("SELECT * FROM Device WHERE deviceType = ?", false);
                        statement.bind(1, type);

                        while (statement.step()) {
                            DeviceRecord rec = readDeviceRecord(statement);
                            recs.add(rec);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recs;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return records;
    }

    /**
     * Counts every Device row, passive ones included. A failure also returns 0, which looks the
     * same as an empty table.
     */
    public static int selectCountRecords() {
        int count = 0;
        try {
            count = SqliteConnector.getQueue().execute(new CountDevicesJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return count;
    }

    /**
     * The column name is appended into the SQL text, so it must name a Device column;
     * identification is bound. Returns the first matching row's value as text. null means there
     * was no row, the value was NULL, the SQL failed, or the job could not run.
     */
    public static String getColumnValue(final int identification, final String columnName) {
        String value = null;
        try {
            value = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
                @Override
                protected final String job(SQLiteConnection connection) {
                    return queryColumnValue(connection);
                }

                private String queryColumnValue(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    StringBuilder query = new StringBuilder(60);
                    query.append("SELECT ");
                    query.append(columnName);
                    query.append(" FROM Device WHERE identification = ?");
                    String columnValue = null;
                    try {
                        statement = connection.prepare(query.toString(), false);
                        statement.bind(1, identification);
                        // Clearing the builder after prepare has no effect on the statement, which
                        // already holds its own copy of the SQL text.
                        query.setLength(0);
                        if (statement.step()) {
                            columnValue = statement.columnString(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return columnValue;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return value;
    }

    /**
     * Runs an ActiveDevicesQuery and returns its list. On failure it returns the immutable empty
     * list, so callers must not modify the result.
     */
    public final List<DeviceRecord> getActiveDevices() {
        try {
            return ((ActiveDevicesQuery) SqliteConnector.getQueue().execute(new ActiveDevicesQuery())).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
            return Collections.emptyList();
        }
    }

    /**
     * Returns null when the job cannot run or the SELECT fails, and a zero-length array when there
     * is no active device. Callers must therefore handle both cases.
     */
    public static int[] getAllActiveDeviceIdentifications() {
        int[] identifications = null;
        try {
            identifications = (int[]) SqliteConnector.getQueue().execute(new ActiveIdentificationsJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return identifications;
    }

    /**
     * Maps identification to trimmed position, either for every device or only for those with no
     * position. The result is copied into a TreeMap, so iteration ascends by identification. If
     * the job fails, the initial empty HashMap is copied and an empty map is returned.
     */
    public static Map<Integer, String> getAllDeviceIdentificationsAndNames(final boolean onlyMissingPosition) {
        Map<Integer, String> identificationsAndNames = new HashMap<>();
        try {
            identificationsAndNames = (Map<Integer, String>) SqliteConnector.getQueue().execute(new SQLiteJob<Map<Integer, String>>() {
                @Override
                protected final Map<Integer, String> job(SQLiteConnection connection) {
                    return queryIdentificationsAndNames(connection);
                }

                private Map<Integer, String> queryIdentificationsAndNames(SQLiteConnection connection) {
                    Map<Integer, String> data = new HashMap<>();
                    SQLiteStatement statement = null;

                    try {
                        if (onlyMissingPosition) {
                            // The SQL filter matches only NULL or exactly ''. A position of "   "
                            // is left out here, yet the full listing would report it as "" after
                            // trimming.
                            statement = connection.prepare("SELECT identification, position FROM Device WHERE position IS NULL OR position = '';", false);
                        } else {
                            statement = connection.prepare("SELECT identification, position FROM Device;", false);
                        }

                        while (statement.step()) {
                            String position = statement.columnString(1);
                            // A NULL position becomes "" and any other value is trimmed. If two
                            // rows share an identification, the later row overwrites the earlier
                            // entry.
                            data.put(statement.columnInt(0), position == null ? "" : position.trim());
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        // The copy makes the returned map sorted by identification, whichever map the job
        // produced.
        return new TreeMap<>(identificationsAndNames);
    }

    /**
     * Builds a table for export: a header row of translated labels, then one six-field string row
     * per device, passive devices included. Each row holds the translated DeviceType.value, the
     * identification passed through StringUtil.padLeft with width 8 and fill '0', position,
     * manufacturer, the latest value status and the formatted created time.
     */
    public static List<List<String>> selectRecordsForExport(final String languageCode) {
        List<List<String>> list = new ArrayList<>();
        try {
            list = (List<List<String>>) SqliteConnector.getQueue().execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected final List<List<String>> job(SQLiteConnection connection) {
                    return queryRecordsForExport(connection);
                }

                private List<List<String>> queryRecordsForExport(SQLiteConnection connection) {
                    List<List<String>> records = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        // No WHERE clause, so every device is exported. The device type comes from
                        // DeviceType.value through the join, not from Device.deviceType as in the
                        // grid query.
                        statement =
                            connection.prepare("SELECT Device.recordId, Device.identification, Device.position," +
                                " DeviceType.value, Device.manufacturer," +
                                " CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created," +
                                " CASE WHEN Value.status IS NULL THEN -1 ELSE Value.status END AS status, Value.decryptionStatus, DeviceType.deviceIcon " +
                                "FROM Device " +
                                "INNER JOIN DeviceType ON DeviceType.deviceTypeId = Device.deviceTypeId " +
                                "LEFT OUTER JOIN Value ON  Device.identification = Value.deviceId AND Value.valueDataCount = 0 AND Value.created " +
                                "IN (SELECT created FROM Value WHERE Device.identification = Value.deviceId " +
                                "ORDER BY created DESC LIMIT 1)", false);

                        // The header is added only after prepare succeeds. A result that holds
                        // only the header therefore means no devices, while an empty result means
                        // the SQL failed or the job never ran.
                        List<String> headers = new ArrayList<>();
                        headers.add(DatabaseTranslationTable.getValue("DeviceType", languageCode));
                        headers.add(DatabaseTranslationTable.getValue("Identification", languageCode));
                        // The third label is looked up under the key MOID and sits over the
                        // position column in each data row.
                        headers.add(DatabaseTranslationTable.getValue("MOID", languageCode));
                        headers.add(DatabaseTranslationTable.getValue("Manufacturer", languageCode));
                        headers.add(DatabaseTranslationTable.getValue("Status", languageCode));
                        headers.add(DatabaseTranslationTable.getValue("Created", languageCode));
                        records.add(headers);

                        while (statement.step()) {
                            List<String> record = new ArrayList<>();
                            String deviceType = statement.columnString(3);
                            String deviceTypeTrans = DatabaseTranslationTable.getValue(deviceType, languageCode);
                            record.add(deviceTypeTrans);
                            // The identification is turned to text and passed through
                            // StringUtil.padLeft with width 8 and fill '0', as the link list and
                            // device export do.
                            record.add(StringUtil.padLeft(String.valueOf(statement.columnInt(1)), 8, '0'));
                            record.add(statement.columnString(2));
                            record.add(statement.columnString(4));
                            // Written as a decimal string, so a device without a matching Value
                            // row exports "-1".
                            int status = statement.columnInt(6);
                            record.add(String.valueOf(status));

                            long created = statement.columnLong(5);

                            // The same -1 sentinel as in the grid query: "N/A" for no reading,
                            // otherwise epoch milliseconds formatted in the JVM default time zone.
                            if (created != -1) {
                                Format df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                record.add(df.format(new Date(created)));
                            } else {
                                record.add("N/A");
                            }

                            records.add(record);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return list;
    }

    /**
     * Selects a list of all active devices read status and encryption key status
     *
     * @return [[status, decryptionStatus, identification],[status, decryptionStatus, identification],...]
     */
    @Deprecated
    public static List<List<Integer>> selectDevicesForStatusAndEncryptionKey() {
        // On failure the initial empty list is returned. The job gives -1 as status and 0 as
        // decryption status to active devices that have no Value row.
        List<List<Integer>> list = new ArrayList<>();
        try {
            list = (List<List<Integer>>) SqliteConnector.getQueue().execute(new StatusKeysJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return list;
    }

    /**
     * MdmMeasurementSerieDataTable is used as a carrier here. ReadStatusJob puts the latest value
     * status, or -2 when there is none, into priority and the device identification into sequence.
     * The initial empty list is returned when the job fails.
     */
    public final List<MdmMeasurementSerieDataTable> selectDevicesReadStatus() {
        List<MdmMeasurementSerieDataTable> list = new ArrayList<>();
        try {
            list = (List<MdmMeasurementSerieDataTable>) SqliteConnector.getQueue().execute(new ReadStatusJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return list;
    }

    /**
     * Builds JSON rows with each device's link settings, which are its addresses, baud rate,
     * channel and key, with the channel split into TCP/IP host and port when it has socket form.
     * The sort column is checked first, and an invalid one makes the method return null.
     */
    public static JSONArray selectDeviceLinkList(String orderByColumn, String sortOrder) {
        JSONArray array = null;

        try {
            final String orderby = orderByClause(orderByColumn, sortOrder);
            array = (JSONArray) SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                private JSONArray queryDeviceLinkRows(SQLiteConnection connection) {
                    JSONArray list = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        // The LEFT JOIN keeps devices without a key, giving a NULL key that
                        // becomes "". A device whose secondaryAddress matches several
                        // EncryptionKey rows appears once per key.
                        statement = connection.prepare("SELECT Device.position, Device.secondaryAddress, Device.baudrate," +
                            " Device.addressingMode, Device.primaryAddress, Device.fabricationNumber, Device.communicationChannel, EncryptionKey.key FROM Device" +
                            " LEFT JOIN EncryptionKey ON EncryptionKey.address = Device.secondaryAddress" +
                            " ORDER BY " + orderby, false);

                        String tcpIpRegex = "socket://((?:\\d{1,3}\\.){3}\\d{1,3}|[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)*):(\\d+)";
                        Pattern tcpIpPattern = Pattern.compile(tcpIpRegex);

                        while (statement.step()) {
                            String tcpIpAddress = "";
                            String tcpIpPort = "";
                            String commChannel = statement.columnString(6);
                            // matches() needs the whole channel text to fit the pattern. A channel
                            // in any other form, such as a serial port name, leaves host and port
                            // as empty strings.
                            Matcher tcpIpMatcher = tcpIpPattern.matcher(commChannel);
                            if (tcpIpMatcher.matches()) {
                                tcpIpAddress = tcpIpMatcher.group(1);
                                tcpIpPort = tcpIpMatcher.group(2);
                            }

                            // Row layout: 0 the marker "no_change", 1 position, 2 padded
                            // secondaryAddress, 3 baudrate, 4 addressingMode, 5 primaryAddress, 6
                            // padded fabricationNumber, 7 key or "", 8 TCP/IP host, 9 TCP/IP port,
                            // 10 raw secondaryAddress as an int.
                            JSONArray row = new JSONArray();
                            // add required data.
                            row.add("no_change");
                            row.add(statement.columnString(0));
                            row.add(StringUtil.padLeft(String.valueOf(statement.columnInt(1)), 8, '0'));
                            row.add(statement.columnInt(2));
                            row.add(statement.columnString(3));
                            row.add(statement.columnInt(4));
                            row.add(StringUtil.padLeft(String.valueOf(statement.columnInt(5)), 8, '0'));
                            String key = Objects.requireNonNullElse(statement.columnString(7), "");
                            row.add(key);
                            row.add(tcpIpAddress);
                            row.add(tcpIpPort);
                            // The unpadded secondaryAddress is repeated at the end so the row also
                            // carries the number itself, not only its padded text form.
                            row.add(statement.columnInt(1));
                            list.add(row);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return list;
                }

                @Override
                protected final JSONArray job(SQLiteConnection connection) {
                    return queryDeviceLinkRows(connection);
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return array;
    }

    /**
     * Returns a header row and one row of nine strings per device, ordered by ascending
     * secondaryAddress. Passive devices are included only when showPassive is set. Keys come from
     * the EncryptionKey join, and TCP/IP host and port are split from the channel as in
     * selectDeviceLinkList.
     */
    public static List<List<String>> exportDeviceList(final boolean showPassive) {
        List<List<String>> list = new ArrayList<>();

        try {
            list = (List<List<String>>) SqliteConnector.getQueue().execute(new SQLiteJob<List<List<String>>>() {
                private List<List<String>> queryExportDeviceRows(SQLiteConnection connection) {
                    List<List<String>> out = new ArrayList<>();

                    SQLiteStatement statement = null;

                    try {
                        // The text is substituted at %s, directly before ORDER BY. An empty string
                        // leaves the query unfiltered, so passive devices are exported as well.
                        String deviceFilterExp = showPassive ? "" : "WHERE Device.status = 'active'";
                        statement = connection.prepare(
                            String.format(
                                "SELECT Device.position, Device.secondaryAddress, Device.baudrate," +
                                    " Device.addressingMode, Device.primaryAddress, Device.fabricationNumber, Device.communicationChannel, EncryptionKey.key FROM Device" +
                                    " LEFT JOIN EncryptionKey ON EncryptionKey.address = Device.secondaryAddress %sORDER BY Device.secondaryAddress ASC",
                                deviceFilterExp), false);

                        // The nine header names line up one to one with the nine values added per
                        // row below. The header labels are fixed English text, unlike the
                        // translated headers of selectRecordsForExport.
                        List<String> h = new ArrayList<>();
                        h.add("Position");
                        h.add("SecondaryAddress");
                        h.add("BaudRate");
                        h.add("AddressingMode");
                        h.add("PrimaryAddress");
                        h.add("EnhancedAddress");
                        h.add("Key");
                        h.add("TCP/IP Address");
                        h.add("TCP/IP Port");
                        out.add(h);

                        String tcpIpRegex = "socket://((?:\\d{1,3}\\.){3}\\d{1,3}|[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)*):(\\d+)";
                        Pattern tcpIpPattern = Pattern.compile(tcpIpRegex);

                        while (statement.step()) {
                            String tcpIpAddress = "";
                            String tcpIpPort = "";
                            String commChannel = statement.columnString(6);
                            Matcher tcpIpMatcher = tcpIpPattern.matcher(commChannel);
                            if (tcpIpMatcher.matches()) {
                                tcpIpAddress = tcpIpMatcher.group(1);
                                tcpIpPort = tcpIpMatcher.group(2);
                            }

                            List<String> result = new ArrayList<>();
                            result.add(statement.columnString(0));
                            result.add(StringUtil.padLeft(String.valueOf(statement.columnInt(1)), 8, '0'));
                            // baudrate, addressingMode and primaryAddress are read as text, so a
                            // number stored in the column comes out as its decimal string.
                            result.add(statement.columnString(2));
                            result.add(statement.columnString(3));
                            result.add(statement.columnString(4));
                            result.add(StringUtil.padLeft(String.valueOf(statement.columnInt(5)), 8, '0'));
                            result.add(Objects.requireNonNullElse(statement.columnString(7), ""));
                            result.add(tcpIpAddress);
                            result.add(tcpIpPort);
                            out.add(result);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return out;
                }

                @Override
                protected final List<List<String>> job(SQLiteConnection connection) {
                    return queryExportDeviceRows(connection);
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return list;
    }

    /**
     * Trims the column, checks it against ORDER_BY_COLUMN and adds the direction. Examples:
     * ("position", null) gives "position ASC", ("Device.created", " DESC ") gives "Device.created
     * DESC", and ("created; x", "asc") throws IllegalArgumentException.
     */
    private static String orderByClause(String column, String sortOrder) {
        if (column == null || !ORDER_BY_COLUMN.matcher(column.trim()).matches()) {
            throw new IllegalArgumentException("Invalid sort column: " + column);
        }
        String direction = sortOrder != null && "desc".equalsIgnoreCase(sortOrder.trim()) ? "DESC" : "ASC";
        return column.trim() + " " + direction;
    }

    /**
     * A false auto-commit flag means a BEGIN is still open on this connection. The check keeps
     * ROLLBACK from being issued when the failure came before BEGIN or after COMMIT. An error from
     * the rollback itself is only reported.
     */
    private static void rollbackIfOpen(SQLiteConnection connection) {
        try {
            if (!connection.getAutoCommit()) {
                connection.exec("ROLLBACK");
            }
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
    }

    /**
     * Maps one row by position, in the column order of SELECT * FROM Device: recordId at 0 through
     * fabricationNumber at 19. Adding or moving a Device column would shift these positions.
     * Returns null when any column read throws.
     */
    private static DeviceRecord readDeviceRecord(SQLiteStatement statement) {
        // set values in record,
        DeviceRecord rec = new DeviceRecord();
        try {
            rec.setRecordId(statement.columnInt(0));
            rec.setRecordType(statement.columnInt(1));
            rec.setCreated(statement.columnLong(3));
            rec.setUpdated(statement.columnLong(4));
            rec.setManufacturer(statement.columnString(5));
            rec.setDeviceType(statement.columnString(6));
            rec.setVersion(statement.columnInt(7));
            rec.setStatus(statement.columnString(8));
            rec.setIdentification(statement.columnInt(9));
            rec.setAddressingMode(statement.columnString(10));
            rec.setBaudrate(statement.columnInt(11));
            rec.setPrimaryAddress(statement.columnInt(12));
            rec.setSecondaryAddress(statement.columnInt(13));
            rec.setFcbMode(statement.columnString(14));
            rec.setTelegramCount(statement.columnInt(15));
            rec.setCommunicationChannel(statement.columnString(16));
            rec.setPosition(statement.columnString(17));
            rec.setDeviceTypeId(statement.columnInt(18));
            rec.setFabricationNumber(statement.columnInt(19));
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
            return null;
        }
        return rec;
    }

    /**
     * @param recordId - Devices Record id.
     * @return record related to Device recordId or null if not found.
     */
    @Deprecated
    public static DeviceRecord getDeviceRecordByIdDeprecated(int recordId) {
        // The class holds no instance fields, so a new instance behaves exactly like any other.
        return new SqliteDeviceTable().getDeviceRecordById(recordId);
    }

    /**
     * Returns the first row whose recordId matches, or null when none matches, the SQL fails or
     * the job cannot run.
     */
    @Override
    public final DeviceRecord getDeviceRecordById(final int recordId) {
        DeviceRecord device = null;
        try {
            device = (DeviceRecord) SqliteConnector.getQueue().execute(new SQLiteJob<DeviceRecord>() {
                @Override
                protected final DeviceRecord job(SQLiteConnection connection) {
                    return queryDeviceById(connection);
                }

                private DeviceRecord queryDeviceById(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    DeviceRecord rec = null;
                    try {
                        statement = connection.prepare("SELECT * FROM Device WHERE recordId = ?", false);
                        statement.bind(1, recordId);

                        if (statement.step()) {
                            rec = readDeviceRecord(statement);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return rec;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return device;
    }

    /**
     * @param identification - Devices secondary address.
     * @return record related to Device identification or null if not found.
     */
    @Deprecated
    public static DeviceRecord getDeviceByIdentificationDeprecated(int identification) {
        return new SqliteDeviceTable().getDeviceByIdentification(identification);
    }

    /**
     * The loop reads every matching row, so when several devices share an identification the last
     * row returned wins. null means no match or a failure.
     */
    @Override
    public final DeviceRecord getDeviceByIdentification(final int identification) {
        DeviceRecord device = null;
        try {
            device = (DeviceRecord) SqliteConnector.getQueue().execute(new SQLiteJob<DeviceRecord>() {
                @Override
                protected final DeviceRecord job(SQLiteConnection connection) {
                    return queryDeviceByIdentification(connection);
                }

                private DeviceRecord queryDeviceByIdentification(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    DeviceRecord rec = null;
                    try {
                        statement = connection.prepare("SELECT * FROM Device WHERE identification = ?", false);
                        statement.bind(1, identification);

                        while (statement.step()) {
                            rec = readDeviceRecord(statement);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return rec;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return device;
    }

    /**
     * Manufacturer and deviceType match without regard to ASCII case through COLLATE NOCASE, so
     * "abc" finds "ABC". version must match exactly. Returns null when the job cannot run.
     */
    @Override
    public final List<DeviceRecord> getDevicesByManufacturerDeviceTypeAndVersion(
        final String manufacturer,
        final String deviceType,
        final int version
    ) {
        List<DeviceRecord> devices = null;
        try {
            devices = (List<DeviceRecord>) SqliteConnector.getQueue().execute(new SQLiteJob<List<DeviceRecord>>() {
                @Override
                protected final List<DeviceRecord> job(SQLiteConnection connection) {
                    return queryDevicesByManufacturerType(connection);
                }

                private List<DeviceRecord> queryDevicesByManufacturerType(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<DeviceRecord> recs = new ArrayList<>();

                    try {
                        statement = connection.prepare("SELECT * FROM Device WHERE manufacturer = ? COLLATE NOCASE " +
                            "and deviceType = ? COLLATE NOCASE and version = ?", false);
                        statement.bind(1, manufacturer);
                        statement.bind(2, deviceType);
                        statement.bind(3, version);

                        while (statement.step()) {
                            DeviceRecord rec = readDeviceRecord(statement);
                            recs.add(rec);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recs;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return devices;
    }

    /**
     * In one transaction, sets the old device to passive and, when ksamName is null or empty,
     * copies its position to the new device. ksamName only decides whether that copy happens. The
     * job returns null, so the caller gets no status; failures are only reported.
     */
    public static void replaceDevice(final int replaceDeviceId, final int newDeviceId, final String ksamName) {
        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                @Override
                protected final Object job(SQLiteConnection connection) throws SQLiteException {
                    SQLiteStatement statement = null;

                    try {
                        // BEGIN makes the status change and the position copy commit together or
                        // be rolled back together.
                        connection.exec("BEGIN");
                        statement = connection.prepare("UPDATE Device SET status = 'passive' WHERE identification = ?;", false);
                        statement.bind(1, replaceDeviceId);
                        statement.stepThrough();

                        if (ksamName == null || ksamName.isEmpty()) {
                            // The first statement is disposed before the variable is reused,
                            // because the finally block only closes the statement that the
                            // variable holds at the end.
                            statement.dispose();
                            // The scalar subquery reads the old device's position. If no row has
                            // replaceDeviceId, the subquery yields NULL and the new device's
                            // position is set to NULL.
                            statement = connection.prepare("UPDATE Device SET position = (SELECT position " +
                                "FROM Device WHERE identification = ?) " +
                                "WHERE identification = ?;", false);
                            statement.bind(1, replaceDeviceId);
                            statement.bind(2, newDeviceId);
                            statement.stepThrough();
                        }
                        connection.exec("COMMIT");
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                        // The ROLLBACK here runs without the auto-commit check that rollbackIfOpen
                        // makes.
                        connection.exec("ROLLBACK");
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
    }

    /**
     * Returns the deviceType text of the first row matching identification, or null when there is
     * none or the query fails.
     */
    public static String getDeviceType(final int identification) {
        String deviceType = null;
        try {
            deviceType = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
                @Override
                protected final String job(SQLiteConnection connection) {
                    return queryDeviceType(connection);
                }

                /**
                 * @return device type, or null if the device is not found
                 */
                private String queryDeviceType(SQLiteConnection connection) {
                    SQLiteStatement statement = null;

                    try {
                        statement = connection.prepare("SELECT deviceType FROM Device WHERE identification = ?", false);
                        statement.bind(1, identification);

                        if (statement.step()) {
                            return statement.columnString(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return deviceType;
    }

    /**
     * The create action goes to listeners before the insert. If any listener throws, the record is
     * inserted as passive, so setStatus must stay ahead of the insert job that binds getStatus.
     * Returns the insert job's result, which is 0 or a SQLite error code, or -1 when the job
     * cannot run; the added event fires only when it is 0.
     */
    public static int addRecord(DeviceRecord DeviceRecord) {
        try {
            // Listeners receive the record itself and can inspect or change it before the insert
            // job binds its fields.
            DatabaseAction action = new DatabaseAction("create", DeviceRecord, "DeviceTable");
            DatabaseRecords.notifyListeners(action);
        } catch (Exception ex) {
            DeviceRecord.setStatus("passive");
        }

        int returnCode = 0;
        try {
            // The same timestamp becomes both created and updated of the new row.
            final long time = System.currentTimeMillis();

            returnCode = SqliteConnector.getQueue().execute(new InsertDeviceRecordJob(time, DeviceRecord)).get();
        } catch (Exception e) {
            // -1 marks a failure to queue or wait for the job. SQLite error codes are positive, so
            // this value cannot be confused with one.
            returnCode = -1;
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        if (returnCode == 0) {
            // add meter added event.
            Event.METER_ADDED.fireEventPredefinedText("DeviceTable", DeviceRecord.getSecondaryAddress());
        }
        return returnCode;
    }

    /**
     * Deletes either the passive devices or every device, together with their AltComChannel rows,
     * in one transaction. Returns 0 on success and -1 on failure. On success an event fires, and a
     * full delete also notifies listeners, while a passive-only delete does not.
     */
    public static int deleteAll(final boolean removeOnlyPassive) {
        int returnCode;
        try {
            returnCode = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return deleteAllDevices(connection);
                }

                private Integer deleteAllDevices(SQLiteConnection connection) {
                    int returnCode1 = 0;
                    try {
                        connection.exec("BEGIN");
                        if (removeOnlyPassive) {
                            // delete alternative communication channels for only passive meters
                            String sql = "DELETE FROM AltComChannel WHERE secondaryAddress IN (SELECT secondaryAddress FROM Device WHERE status = 'passive');";
                            // The AltComChannel delete must come first, because its subquery finds
                            // passive devices in Device; after the Device delete it would match
                            // nothing.
                            connection.exec(sql);
                            // delete passive meters
                            sql = "DELETE FROM Device WHERE status = 'passive'";
                            connection.exec(sql);
                        } else {
                            // delete all meters
                            connection.exec("DELETE FROM Device");
                            // delete all alternative communication channels
                            connection.exec("DELETE FROM AltComChannel");
                        }
                        connection.exec("COMMIT");
                    } catch (SQLiteException e) {
                        returnCode1 = -1;
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                        // Undoes whichever deletes ran before the error, so a failure leaves both
                        // tables as they were.
                        rollbackIfOpen(connection);
                    }
                    return returnCode1;
                }

            }).get();
        } catch (Exception e) {
            returnCode = -1;
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        if (returnCode == 0) {
            if (removeOnlyPassive) {
                // add event.
                Event.METERS_REMOVED_ALL_PASSIVE.fireEventPredefinedText("DeviceTable");
            } else {
                // add event.
                Event.METERS_REMOVED_ALL.fireEventPredefinedText("DeviceTable");

                // Listeners receive an empty DeviceRecord with the action "delete-all", and the
                // class name as source, not "DeviceTable".
                DeviceRecord dr = new DeviceRecord();
                DatabaseAction action = new DatabaseAction("delete-all", dr, dr.getClass().getName());
                DatabaseRecords.notifyListeners(action);
            }
        }

        return returnCode;
    }

    /**
     * Finds the device's secondaryAddress by recordId, then deletes its AltComChannel rows and the
     * Device row in one transaction. The job reports a "status" entry and, when found, a
     * "secondaryAddress" entry. On status 0, METER_REMOVED fires and listeners get a "delete"
     * action that carries that address.
     */
    public static int deleteRecordById(final int recordId) {
        Map<String, Integer> info = new HashMap<>();

        int returnCode;
        try {
            info = (Map<String, Integer>) SqliteConnector.getQueue().execute(
                    new SQLiteJob<Map<String, Integer>>() {
                        // Starts at -1 and is set only when the lookup finds the record. The value
                        // returned to the caller goes through the map instead.
                        private int secondaryAddressFound = -1;

                        @Override
                        protected final Map<String, Integer> job(SQLiteConnection connection) {
                            return deleteDeviceRecordById(connection);
                        }

                        private Map<String, Integer> deleteDeviceRecordById(SQLiteConnection connection) {
                            SQLiteStatement statement = null;
                            Map<String, Integer> info1 = new HashMap<>();
                            // status 0 unless the deletion fails.
                            info1.put("status", 0);

                            try {
                                connection.exec("BEGIN");
                                statement = connection.prepare("SELECT secondaryAddress FROM Device WHERE recordId = ?;", false);
                                statement.bind(1, recordId);

                                // The secondaryAddress is read before any delete, because both
                                // deletes below need it and the Device row is removed second.
                                if (statement.step()) {
                                    // get address.
                                    secondaryAddressFound = statement.columnInt(0);
                                    info1.put("secondaryAddress", secondaryAddressFound);

                                    // Channel rows go first, keyed by the address just read, and
                                    // then the Device row by recordId; both stay inside the open
                                    // transaction.
                                    statement.dispose();
                                    statement = connection.prepare("DELETE FROM AltComChannel WHERE AltComChannel.secondaryAddress = ?;", false);
                                    statement.bind(1, secondaryAddressFound);
                                    statement.stepThrough();

                                    statement.dispose();
                                    statement = connection.prepare("DELETE FROM Device WHERE recordId = ?;", false);
                                    statement.bind(1, recordId);
                                    statement.stepThrough();

                                    connection.exec("COMMIT");
                                } else {
                                    // An unknown recordId rolls back the empty transaction and
                                    // reports -1, so no event or listener call follows.
                                    connection.exec("ROLLBACK");
                                    // set return code -1 if rollback.
                                    info1.put("status", -1);
                                }
                            } catch (SQLiteException e) {
                                info1.put("status", -1);
                                Event.EXCEPTION.fireEvent("DeviceTable", e);
                                rollbackIfOpen(connection);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }
                            return info1;
                        }

                    }).get();
            // Reached only after the job ran; every path through the job puts a "status" entry, so
            // this unboxing has a value.
            returnCode = info.get("status");
        } catch (Exception e) {
            returnCode = -1;
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        if (returnCode == 0) {
            // add meter removed event.
            Event.METER_REMOVED.fireEventPredefinedText("DeviceTable", info.get("secondaryAddress"));

            // Listeners receive a record that carries only the secondaryAddress read inside the
            // job.
            DeviceRecord dr = new DeviceRecord();
            dr.setSecondaryAddress(info.get("secondaryAddress"));
            DatabaseAction action = new DatabaseAction("delete", dr, dr.getClass().getName());
            DatabaseRecords.notifyListeners(action);
        }

        return returnCode;
    }

    /**
     * Deletes AltComChannel rows whose secondaryAddress equals identification, then Device rows
     * with that identification, in one transaction. Returns 0 even when no row matched, and the
     * removal event and listener notification fire in that case as well.
     */
    public static int deleteRecordByIdentification(final int identification) {
        int returnCode;
        try {
            returnCode = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return deleteDeviceByIdentification(connection);
                }

                private Integer deleteDeviceByIdentification(SQLiteConnection connection) {
                    SQLiteStatement statement = null;

                    try {
                        connection.exec("BEGIN");

                        // The identification is used as the secondaryAddress key of AltComChannel,
                        // so this only removes the device's channels when the two values are
                        // equal.
                        statement = connection.prepare("DELETE FROM AltComChannel WHERE AltComChannel.secondaryAddress = ?;", false);
                        statement.bind(1, identification);
                        statement.stepThrough();

                        statement.dispose();
                        statement = connection.prepare("DELETE FROM Device WHERE identification = ?;", false);
                        statement.bind(1, identification);
                        statement.stepThrough();

                        connection.exec("COMMIT");
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                        rollbackIfOpen(connection);
                        // The finally block still closes the statement after this return.
                        return -1;
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return 0;
                }

            }).get();
        } catch (Exception e) {
            returnCode = -1;
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        if (returnCode == 0) {
            // add meter removed event.
            Event.METER_REMOVED.fireEventPredefinedText("DeviceTable", identification);

            DeviceRecord dr = new DeviceRecord();
            dr.setSecondaryAddress(identification);
            DatabaseAction action = new DatabaseAction("delete", dr, dr.getClass().getName());
            DatabaseRecords.notifyListeners(action);
        }

        return returnCode;
    }

    /**
     * Listeners see the update action first. If one throws, the record is written as passive, so
     * setStatus must stay ahead of the job. The row is chosen by getRecordId; updated is always
     * set to the current time, while created is kept from the record. Returns 0, the SQLite
     * error code, or -1 when the job cannot run, and the updated event fires only on 0. A
     * recordId that matches no row still returns 0.
     */
    public static int updateRecord(DeviceRecord DeviceRecord) {
        int returnCode = 0;
        try {
            DatabaseAction action = new DatabaseAction("update", DeviceRecord, "DeviceTable");
            DatabaseRecords.notifyListeners(action);
        } catch (Exception ex) {
            DeviceRecord.setStatus("passive");
        }

        try {
            returnCode = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return updateDeviceRecord(connection);
                }

                private Integer updateDeviceRecord(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    int returnCode1 = 0;

                    try {
                        // Twenty parameters: 1 to 19 follow the SET list in order, and 20 is the
                        // recordId in the WHERE clause. Adding a column means renumbering every
                        // bind after it.
                        statement = connection.prepare("UPDATE Device SET " +
                            "recordType = ?, recordVersion = ?, created = ?, updated = ?, manufacturer = ?, deviceType = ?, " +
                            "version = ?, status = ?, identification = ?, addressingMode = ?, baudrate = ?, primaryAddress = ?, " +
                            "secondaryAddress = ?, fcbMode = ?, telegramCount = ? , communicationChannel = ?, position = ?, deviceTypeId = ?, " +
                            "fabricationNumber = ? " +
                            "WHERE recordId = ?;", false);
                        statement.bind(1, DeviceRecord.getRecordType());
                        statement.bind(2, DeviceRecord.getRecordVersion());
                        statement.bind(3, DeviceRecord.getCreated());
                        // updated is taken at the moment the job runs on the queue, not when
                        // updateRecord was called.
                        statement.bind(4, System.currentTimeMillis());
                        statement.bind(5, DeviceRecord.getManufacturer());
                        statement.bind(6, DeviceRecord.getDeviceType());
                        statement.bind(7, DeviceRecord.getVersion());
                        statement.bind(8, DeviceRecord.getStatus());
                        statement.bind(9, DeviceRecord.getIdentification());
                        statement.bind(10, DeviceRecord.getAddressingMode());
                        statement.bind(11, DeviceRecord.getBaudrate());
                        statement.bind(12, DeviceRecord.getPrimaryAddress());
                        statement.bind(13, DeviceRecord.getSecondaryAddress());
                        statement.bind(14, DeviceRecord.getFcbMode());
                        statement.bind(15, DeviceRecord.getTelegramCount());
                        statement.bind(16, DeviceRecord.getCommunicationChannel());
                        statement.bind(17, DeviceRecord.getPosition());
                        statement.bind(18, DeviceRecord.getDeviceTypeId());
                        statement.bind(19, DeviceRecord.getFabricationNumber());
                        statement.bind(20, DeviceRecord.getRecordId());
                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                        // getBaseErrorCode drops the extended part of the code, so, for example,
                        // every constraint failure returns 19.
                        returnCode1 = e.getBaseErrorCode();
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return returnCode1;
                }
            }).get();
        } catch (Exception e) {
            returnCode = -1;
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        if (returnCode == 0) {
            // add meter updated event.
            Event.METER_UPDATED.fireEventPredefinedText("DeviceTable", DeviceRecord.getIdentification());
        }

        return returnCode;
    }

    /**
     * Counts devices of either status at the given primary address. A byte is signed, so (byte)
     * 250 is bound as -6 and matches no row that stores 250. Returns 0 on failure.
     */
    public static int getDeviceCountWithPrimaryAddress(final byte primaryAddress) {
        int count = 0;
        try {
            count = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return countByPrimaryAddress(connection);
                }

                private Integer countByPrimaryAddress(SQLiteConnection connection) {
                    int count1 = 0;
                    SQLiteStatement statement = null;

                    try {
                        statement = connection.prepare("SELECT COUNT(*) FROM Device where primaryAddress = ?", false);
                        statement.bind(1, primaryAddress);

                        if (statement.step()) {
                            count1 = statement.columnInt(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return count1;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return count;
    }

    /**
     * Counts the devices a search would cover, for paging the grid. The counting queries test four
     * fields, while the grid query repeats deviceType as a fifth pattern and groups by
     * identification. The active variant wraps the ORs in parentheses. Returns 0 on failure.
     */
    public static int selectMaxCount(final String search, final boolean readAll) {
        int count = 0;
        try {
            count = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

                private Integer countMatchingDevices(SQLiteConnection connection) {
                    int count1 = 0;
                    SQLiteStatement statement = null;

                    try {
                        // As in selectJsonTableData, search must not be null, and an empty string
                        // means no text filter.
                        if (search.isEmpty()) {
                            if (readAll) {
                                statement = connection.prepare("SELECT COUNT(*) FROM Device", false);
                            } else {
                                statement = connection.prepare("SELECT COUNT(*) FROM Device WHERE Device.status = 'active'", false);
                            }
                        } else {
                            if (readAll) {
                                statement = connection.prepare("SELECT COUNT(*) FROM Device " +
                                    "WHERE Device.identification LIKE '%' || ? || '%' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' " +
                                    "OR Device.manufacturer LIKE '%' || ? || '%' " +
                                    "OR Device.position LIKE '%' || ? || '%'", false);
                            } else {
                                statement = connection.prepare("SELECT COUNT(*) FROM Device WHERE " +
                                    "Device.status = 'active' AND (" +
                                    "Device.identification LIKE '%' || ? || '%' " +
                                    "OR Device.deviceType LIKE '%' || ? || '%' " +
                                    "OR Device.manufacturer LIKE '%' || ? || '%' " +
                                    "OR Device.position LIKE '%' || ? || '%')", false);
                            }
                            // the search text fills each of the four LIKE patterns
                            for (int i = 1; i <= 4; i++) {
                                // The four placeholders come first and nothing else is bound, so
                                // positions 1 to 4 all receive the same text.
                                statement.bind(i, search);
                            }
                        }
                        // COUNT(*) yields exactly one row, so the loop runs once and stores that
                        // count.
                        while (statement.step()) {
                            count1 = statement.columnInt(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return count1;
                }

                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return countMatchingDevices(connection);
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return count;
    }

    /**
     * Groups devices with the given status by manufacturer into a map from manufacturer to count.
     * A NULL manufacturer becomes a null key in the HashMap. Returns an empty map when the job
     * fails.
     */
    @Override
    public final Map<String, Integer> selectStatusCountByManufacturer(final String status) {
        Map<String, Integer> statusCountByManufacturer = new HashMap<>();
        try {
            statusCountByManufacturer = (Map<String, Integer>) SqliteConnector.getQueue().execute(new SQLiteJob<Map<String, Integer>>() {
                @Override
                protected final Map<String, Integer> job(SQLiteConnection connection) {
                    return countStatusByManufacturer(connection);
                }

                private Map<String, Integer> countStatusByManufacturer(SQLiteConnection connection) {
                    Map<String, Integer> statusCount = new HashMap<>();
                    SQLiteStatement statement = null;

                    try {
                        // The status is bound, so any status text works; there is no check that it
                        // is 'active' or 'passive'.
                        statement = connection.prepare("SELECT manufacturer, COUNT(*) FROM Device where status = ? GROUP BY manufacturer", false);
                        statement.bind(1, status);

                        while (statement.step()) {
                            statusCount.put(statement.columnString(0), statement.columnInt(1));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return statusCount;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return statusCountByManufacturer;
    }

    /**
     * Active devices only. 0 is returned both for none and for a failure.
     */
    public static int selectActiveCount() {
        int count = 0;

        try {
            count = SqliteConnector.getQueue().execute(new ActiveCountJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        return count;
    }

    /**
     * Passive devices only. As with the active count, a failure and an empty result both return 0.
     */
    public static int selectPassiveCount() {
        int count = 0;
        try {
            count = SqliteConnector.getQueue().execute(new PassiveCountJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return count;
    }

    /**
     * True when at least one active device uses the given baudrate. Any failure leaves the count
     * at 0 and returns false.
     */
    public static boolean isInstallationSuccess(final int baudrate) {
        int flag = 0;
        try {
            flag = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection connection) {
                    return countInstalledByBaudrate(connection);
                }

                private Integer countInstalledByBaudrate(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    int installedCount = 0;

                    try {
                        statement = connection.prepare("SELECT COUNT(*) FROM Device where status = 'active' AND baudrate = ?", false);
                        statement.bind(1, baudrate);

                        while (statement.step()) {
                            installedCount = statement.columnInt(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return installedCount;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }

        // flag holds a count, so any positive number counts as success.
        return flag > 0;
    }

    /**
     * Returns the position of one device with that identification; LIMIT 1 stops after one row if
     * several match. null means no row, a NULL position or a failure.
     */
    public static String selectPosition(final int identification) {
        String position = null;
        try {
            position = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
                @Override
                protected final String job(SQLiteConnection connection) {
                    return queryPositionByIdentification(connection);
                }

                private String queryPositionByIdentification(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    String positionValue = null;

                    try {
                        statement = connection.prepare("SELECT position FROM Device WHERE identification = ? LIMIT 1", false);
                        statement.bind(1, identification);

                        if (statement.step()) {
                            positionValue = statement.columnString(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("DeviceTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return positionValue;
                }

            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DeviceTable", e);
        }
        return position;
    }

    /**
     * Holds no state, so a new instance per call only carries the count query to the queue.
     */
    private static final class ActiveCountJob extends SQLiteJob<Integer> {
        @Override
        protected final Integer job(SQLiteConnection connection) {
            return queryActiveCount(connection);
        }

        /**
         * COUNT(*) always yields one row. The count stays 0 if prepare or step throws.
         */
        private static Integer queryActiveCount(SQLiteConnection connection) {
            int count = 0;
            SQLiteStatement statement = null;

            try {
                statement = connection.prepare("SELECT COUNT(*) FROM Device where status = 'active'", false);
                while (statement.step()) {
                    count = statement.columnInt(0);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return count;
        }
    }

    /**
     * Same shape as ActiveCountJob, for status 'passive'.
     */
    private static final class PassiveCountJob extends SQLiteJob<Integer> {
        @Override
        protected final Integer job(SQLiteConnection connection) {
            return queryPassiveCount(connection);
        }

        private static Integer queryPassiveCount(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            int passives = 0;
            try {
                statement = connection.prepare("SELECT COUNT(*) FROM Device where status = 'passive'", false);
                while (statement.step()) {
                    passives = statement.columnInt(0);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return passives;
        }
    }

    /**
     * Carries the record and the timestamp into the queue thread; both are fixed at construction
     * and read only when the job runs.
     */
    private static final class InsertDeviceRecordJob extends SQLiteJob<Integer> {
        private final DeviceRecord DeviceRecord;
        private final long time;

        InsertDeviceRecordJob(final long time, final DeviceRecord DeviceRecord) {
            this.time = time;
            this.DeviceRecord = DeviceRecord;
        }

        @Override
        protected final Integer job(SQLiteConnection connection) {
            return insertDeviceRecord(connection);
        }

        private Integer insertDeviceRecord(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            int errorCode = 0;

            try {
                // recordId is not in the column list, so the new row's recordId comes from the
                // table definition. The 19 placeholders follow the column list in order, as the
                // binds below do.
                statement = connection.prepare("INSERT INTO Device " +
                    "(recordType, recordVersion, created, updated, manufacturer, deviceType, version, status, identification, addressingMode, baudrate, primaryAddress, secondaryAddress, fcbMode, telegramCount, communicationChannel, position, deviceTypeId, fabricationNumber)" +
                    " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
                statement.bind(1, DeviceRecord.getRecordType());
                statement.bind(2, DeviceRecord.getRecordVersion());
                // created and updated both take the time captured in addRecord, so a new row
                // starts with the two equal.
                statement.bind(3, time);
                statement.bind(4, time);
                statement.bind(5, DeviceRecord.getManufacturer());
                statement.bind(6, DeviceRecord.getDeviceType());
                statement.bind(7, DeviceRecord.getVersion());
                statement.bind(8, DeviceRecord.getStatus());
                statement.bind(9, DeviceRecord.getIdentification());
                statement.bind(10, DeviceRecord.getAddressingMode());
                statement.bind(11, DeviceRecord.getBaudrate());
                statement.bind(12, DeviceRecord.getPrimaryAddress());
                statement.bind(13, DeviceRecord.getSecondaryAddress());
                statement.bind(14, DeviceRecord.getFcbMode());
                statement.bind(15, DeviceRecord.getTelegramCount());
                statement.bind(16, DeviceRecord.getCommunicationChannel());
                statement.bind(17, DeviceRecord.getPosition());
                statement.bind(18, DeviceRecord.getDeviceTypeId());
                statement.bind(19, DeviceRecord.getFabricationNumber());
                statement.stepThrough();
            } catch (SQLiteException e) {
                // getErrorCode gives the extended code, which the unique-constraint check needs.
                // 2067 is 8 * 256 + 19, and masking to the low byte leaves the base code 19 that
                // is returned below.
                int sqLiteErrorCode = e.getErrorCode();

                // SQLITE_CONSTRAINT_UNIQUE
                if (sqLiteErrorCode == 2067) {
                    Event.EXCEPTION.fireEvent("DeviceTable",
                            "Meter could not be added, a meter with the same address already exists (" + DeviceRecord.getSecondaryAddress() + ")");
                } else {
                    Event.EXCEPTION.fireEvent("DeviceTable", e);
                }

                // Every SQLite failure, the unique-constraint case included, returns its nonzero
                // base error code (19 for a constraint). A result of 0 means the insert stepped through.
                errorCode = e.getBaseErrorCode();
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return errorCode;
        }
    }

    /**
     * Holds no state; it counts every Device row for selectCountRecords, and the count stays 0 if
     * the SQL fails.
     */
    private static final class CountDevicesJob extends SQLiteJob<Integer> {
        @Override
        protected final Integer job(SQLiteConnection connection) {
            return queryCount(connection);
        }

        private static Integer queryCount(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            int cnt = 0;
            try {
                statement = connection.prepare("SELECT COUNT(*) FROM Device", false);

                while (statement.step()) {
                    cnt = statement.columnInt(0);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return cnt;
        }
    }

    /**
     * Produces the identifications of active devices for getAllActiveDeviceIdentifications. It
     * returns null on an SQL error and a zero-length array when there are no active devices.
     */
    private static final class ActiveIdentificationsJob extends SQLiteJob<int[]> {
        @Override
        protected final int[] job(SQLiteConnection connection) {
            return queryActiveIdentifications(connection);
        }

        private static int[] queryActiveIdentifications(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            int[] ret = null;

            try {
                statement = connection.prepare("SELECT identification FROM Device WHERE status = 'active';", false);

                List<Integer> data = new ArrayList<>();
                while (statement.step()) {
                    data.add(statement.columnInt(0));
                }
                // The Integer list is copied into a primitive array only after every row has been
                // read, so a failure during stepping leaves the result null.
                ret = new int[data.size()];
                for (int i = 0; i < ret.length; i++) {
                    ret[i] = data.get(i);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return ret;
        }
    }

    /**
     * For each active device, reads the status and decryption status of its newest Value row,
     * along with its identification. Unlike the grid query it does not require valueDataCount 0,
     * so any newest row counts.
     */
    private static final class StatusKeysJob extends SQLiteJob<List<List<Integer>>> {
        @Override
        protected final List<List<Integer>> job(SQLiteConnection connection) {
            return queryStatusAndKeys(connection);
        }

        private static List<List<Integer>> queryStatusAndKeys(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            List<List<Integer>> result = new ArrayList<>();
            try {
                // A device with no Value rows gets status -1 and decryption status 0 from the CASE
                // defaults.
                statement = connection.prepare("SELECT" +
                    "  CASE WHEN Value.status IS NULL THEN -1 " +
                    "ELSE  Value.status " +
                    "END AS status, " +
                    "CASE WHEN Value.decryptionStatus IS NULL THEN 0 " +
                    "ELSE Value.decryptionStatus " +
                    "END AS decryptionStatus, " +
                    "Device.identification as secondary " +
                    "FROM Device " +
                    "LEFT OUTER JOIN Value ON Device.identification = " +
                    "Value.deviceId AND Value.created IN " +
                    "(SELECT created FROM Value WHERE Device.identification = Value.deviceId " +
                    "ORDER BY created DESC LIMIT 1) WHERE Device.status = 'active'", false);

                // Each inner list is [status, decryptionStatus, identification], in the order of
                // the SELECT list.
                while (statement.step()) {
                    List<Integer> objArray = new ArrayList<>();
                    objArray.add(statement.columnInt(0));
                    objArray.add(statement.columnInt(1));
                    objArray.add(statement.columnInt(2));

                    result.add(objArray);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return result;
        }
    }

    /**
     * Like StatusKeysJob, but fills MdmMeasurementSerieDataTable objects and uses -2 and -4 as the
     * defaults for a device with no Value rows.
     */
    private static final class ReadStatusJob extends SQLiteJob<List<MdmMeasurementSerieDataTable>> {

        @Override
        protected final List<MdmMeasurementSerieDataTable> job(SQLiteConnection connection) {
            return queryReadStatus(connection);
        }

        private static List<MdmMeasurementSerieDataTable> queryReadStatus(SQLiteConnection connection) {
            SQLiteStatement statement = null;
            List<MdmMeasurementSerieDataTable> result = new ArrayList<>();
            try {
                // -2 and -4 are the defaults when there is no Value row, different from the -1 and
                // 0 that StatusKeysJob uses.
                statement = connection.prepare("SELECT" +
                    " CASE WHEN Value.status IS NULL THEN -2 " +
                    "ELSE  Value.status " +
                    "END AS status, " +
                    "CASE WHEN Value.decryptionStatus IS NULL THEN -4 " +
                    "ELSE Value.decryptionStatus " +
                    "END AS decryptionStatus, " +
                    "Device.identification as secondary " +
                    "FROM Device " +
                    "LEFT OUTER JOIN Value ON Device.identification = " +
                    "Value.deviceId AND Value.created IN " +
                    "(SELECT created FROM Value WHERE Device.identification = Value.deviceId " +
                    "ORDER BY created DESC LIMIT 1) WHERE Device.status = 'active'", false);

                while (statement.step()) {
                    MdmMeasurementSerieDataTable record = new MdmMeasurementSerieDataTable();
                    // priority receives the value status and sequence the identification. Callers
                    // must read these two fields with that meaning, not by their names.
                    record.setPriority(statement.columnInt(0));
                    statement.columnInt(1);
                    record.setSequence(statement.columnInt(2));

                    result.add(record);
                }
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("DeviceTable", e);
            } finally {
                ApplicationHelpers.closeStatement(statement);
            }
            return result;
        }
    }
}
