/*
 * Reads measurement-serie readings and their source settings from the SQLite store and shapes them
 * into JSON arrays or MdmApiData lists for REST responses. Most query methods build an anonymous
 * SQLiteJob, hand it to the shared queue from SqliteConnector and block on the returned Future.
 * Inside the job a prepared statement is bound, stepped row by row and mapped by
 * statementToJsonSummary, statementToJson or readApiData, each of which reads columns by position.
 * The count methods and the ranged getSerieDataApi overload instead queue separately defined jobs,
 * and the source-listing methods fetch each serie's data through MdmCore. Numeric rows are scaled
 * by the source's constant and rendered with its formatString, failures are reported through
 * Event.EXCEPTION and end as empty or partial results or 0, and instances only carry a
 * last-touched timestamp for expiry checks.
 */
package com.lanletor.plugin.rest.datatables;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.query.CountDataBetweenJob;
import com.lanletor.database.query.CountMeasurementSerieJob;
import com.lanletor.database.query.CountSerieDataBetweenJob;
import com.lanletor.database.query.CountSerieDataSinceJob;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.StatusBuilder;
import com.lanletor.module.mbus.value.Unit;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.rest.measurements.query.MeasurementDataQuery;
import com.lanletor.plugin.rest.model.mdm.MdmApiData;
import com.lanletor.util.StringFormatter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Future;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * All query, count and JSON helpers are static and share no state; only the expiry timestamp near
 * the end of the class belongs to an instance.
 */
public class MdmDataQuery {

    /**
     * Queues CountMeasurementSerieJob and waits for it; the Future's Object result is unboxed to
     * int, so a failed job, a null result or an interrupted wait is logged and comes back as 0,
     * which a caller cannot tell apart from a serie with no rows.
     */
    public static int countSerieData(int measurementSerieId) {
        try {
            Future res = SqliteConnector.getQueue().execute(new CountMeasurementSerieJob(measurementSerieId));
            return (int)res.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return 0;
    }

    /**
     * Returns one page of summary objects for a single serie, each joined to its MdmSource row;
     * the inner join leaves out data rows whose serie has no MdmSource row. There is no ORDER BY,
     * so SQLite chooses the row order, and successive pages line up only as long as that order
     * stays the same between calls.
     */
    public static JSONArray getSerieDataPage(int measurementSerieId, int limit, int offset) {

        // Starts empty and is replaced only when the Future completes, so a failed or interrupted
        // wait returns this empty array to the caller.
        JSONArray data = new JSONArray();

        try {
            // The job runs on the queue's own connection; res.get() below blocks the calling
            // thread until the job has finished.
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    // Rows already added stay in this array when an SQLiteException is caught
                    // below, so an error in the middle of stepping yields a partial page rather
                    // than an empty one.
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, MdmMeasurementSerieData.status, MdmMeasurementSerieData.numeric, "
                                + "MdmSource.formatString, MdmMeasurementSerieData.value, MdmSource.constant, "
                                + "MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.effectiveDate "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "LIMIT ? OFFSET ?";

                        // Prepared without caching, so each call compiles the SQL again; the
                        // finally block passes the statement to ApplicationHelpers.closeStatement
                        // on success and on error alike, even while it is still null because
                        // prepare failed.
                        statement = sqlc.prepare(sql, false);
                        // Binds follow the placeholders left to right: serie id, then LIMIT, then
                        // OFFSET. With limit 20 and offset 40 the query yields rows 41 to 60;
                        // SQLite treats a negative LIMIT as no limit.
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);
                        while (statement.step()) {
                            // statementToJsonSummary reads columns by index, so the SELECT list
                            // must keep this order: serie id, status, numeric, formatString,
                            // value, constant, valueAsString, effectiveDate.
                            data.add(statementToJsonSummary(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            // Unchecked cast from the raw Future; an ExecutionException from the job lands in the
            // catch below and leaves data as the empty array.
            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Same filter and paging as getSerieDataPage, but returns the full twelve-column record per
     * row through statementToJson, again without an ORDER BY.
     */
    public static JSONArray getSerieDataRecords(int measurementSerieId, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        // statementToJson reads by position: data id, serie id, sourceDate,
                        // sourceId, created, effectiveDate, value, valueAsString, numeric, status,
                        // formatString, constant; inserting or moving a column shifts every later
                        // index.
                        String sql = "SELECT MdmMeasurementSerieData.measurementSerieDataId, "
                                + "MdmMeasurementSerieData.measurementSerieId, MdmMeasurementSerieData.sourceDate, "
                                + "MdmMeasurementSerieData.sourceId, MdmMeasurementSerieData.created, "
                                + "MdmMeasurementSerieData.effectiveDate, "
                                + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                                + "MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, "
                                + "MdmSource.formatString, MdmSource.constant "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource ON "
                                + "MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);
                        while (statement.step()) {
                            data.add(statementToJson(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            // On any failure of the queued job or the wait, data keeps its initial empty array.
            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Same columns and summary mapping as getSerieDataPage, but sorted by effectiveDate
     * descending, so limit 1 with offset 0 returns the row with the largest effectiveDate and
     * offset 1 the one before it; rows with equal effectiveDate have no defined order among
     * themselves.
     */
    public static JSONArray getLatestSerieData(int measurementSerieId, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, MdmMeasurementSerieData.status, MdmMeasurementSerieData.numeric, "
                                + "MdmSource.formatString, MdmMeasurementSerieData.value, MdmSource.constant, "
                                + "MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.effectiveDate "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "ORDER BY MdmMeasurementSerieData.effectiveDate DESC "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);
                        while (statement.step()) {
                            // Mapped with the eight-column summary layout, so this SELECT must
                            // keep the same column order as getSerieDataPage.
                            data.add(statementToJsonSummary(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            // A failed job or interrupted wait leaves the empty array created above.
            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }
    /**
     * Get measurement serie data for the API.
     * Rows are returned newest first, starting at the given offset.
     */
    /**
     * Reads one row of the API data query (the columns 0 to 15 of getSerieDataApi's SELECT).
     */
    public static MdmApiData readApiData(SQLiteStatement statement) throws SQLiteException {
        MdmApiData mdmApiData = new MdmApiData();
        // Column 0 is MdmMeasurementSerie.apiIdentifier in the getSerieDataApi query.
        mdmApiData.setApiIdentification(statement.columnString(0));
        mdmApiData.setCreated(statement.columnLong(1));
        mdmApiData.setEffectiveDate(statement.columnLong(2));
        mdmApiData.setMeasurementSerieDataId(statement.columnInt(3));
        mdmApiData.setMeasurementSerieId(statement.columnInt(4));
        // Column 5 holds the serie's deviceTypeId, which is turned into a medium name rather than
        // stored as a number.
        mdmApiData.setMeterType(ApplicationHelpers.getMeterMediumName(statement.columnInt(5)));
        mdmApiData.setName(statement.columnString(6));
        // The numeric flag is an integer column; only exactly 1 counts as numeric, so 0, NULL
        // (read as 0) and any other value choose the non-numeric branch below.
        mdmApiData.setNumeric(statement.columnInt(7)==1);
        mdmApiData.setSourceDate(statement.columnLong(8));
        // Must run after setSourceDate, because the ISO text is derived from the getter's value
        // rather than read from a column.
        mdmApiData.setSourceDate_ISO(ApplicationHelpers.formatIsoTimestamp(mdmApiData.getSourceDate()));
        // Uses the default zone's standard offset at the sourceDate instant, which leaves out
        // daylight saving: for a JVM zone of Europe/Stockholm a summer reading is labelled +01:00,
        // not +02:00, and a zero offset is written as Z.
        mdmApiData.setTimezone(TimeZone.getDefault().toZoneId().
                getRules().getStandardOffset(Instant.ofEpochMilli(mdmApiData.getSourceDate())).getId());
        mdmApiData.setSourceId(statement.columnInt(9));
        mdmApiData.setStatus(statement.columnInt(10));
        // Column 11 is the serie's unitId, converted to its text form by Unit.asString.
        mdmApiData.setUnit(Unit.asString(statement.columnInt(11)));
        // Numeric rows store the raw reading in column 12 and the multiplier in column 15, so a
        // stored 1234.0 with constant 0.001 becomes 1.234, and that scaled figure is what
        // formatString (column 14) renders. When the left join finds no MdmSource row, SQLite
        // reads the NULL constant as 0.0 and the product is 0.0.
        if(mdmApiData.isNumeric()) {
            double value = statement.columnDouble(12) * statement.columnDouble(15);
            mdmApiData.setValue(value);
            mdmApiData.setValueAsString(StringFormatter.format(statement.columnString(14), value));
        } else {
            mdmApiData.setValue(statement.columnDouble(12));
            mdmApiData.setValueAsString(StringFormatter.format(statement.columnString(14), statement.columnString(13)));
        }
        return mdmApiData;
    }

    /**
     * Returns typed MdmApiData rows for one serie, newest effectiveDate first and paged by limit
     * and offset; each row is built by readApiData.
     */
    public static List<MdmApiData> getSerieDataApi(int measurementSerieId, int limit, int offset) {
        List<MdmApiData> dataList = new ArrayList<>();
        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmApiData>>(){
                @Override
                protected final List<MdmApiData> job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private List<MdmApiData> runQuery(SQLiteConnection sqlc) {

                    List<MdmApiData> dataList = new ArrayList<>();
                    SQLiteStatement statement = null;
                    try {
                        // Column order here must match the indexes 0 to 15 used in readApiData.
                        // The WHERE clause tests a column of the left-joined data table, so series
                        // without data rows are filtered out and only rows with data come back,
                        // while a missing MdmSource row leaves formatString and constant NULL.
                        String sql = "SELECT MdmMeasurementSerie.apiIdentifier, "
                                + "MdmMeasurementSerieData.created, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.measurementSerieDataId, "
                                + "MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.deviceTypeId, "
                                + "MdmMeasurementSerie.name, MdmMeasurementSerieData.numeric, "
                                + "MdmMeasurementSerieData.sourceDate, MdmMeasurementSerieData.sourceId, "
                                + "MdmMeasurementSerieData.status, MdmMeasurementSerie.unitId, "
                                + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                                + "MdmSource.formatString, MdmSource.constant "
                                + "FROM MdmMeasurementSerie "
                                + "LEFT JOIN MdmMeasurementSerieData "
                                + "   ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId "
                                + "LEFT JOIN MdmSource "
                                + "   ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "ORDER BY MdmMeasurementSerieData.effectiveDate DESC "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);
                        while (statement.step()) {
                            // readApiData may throw SQLiteException, which ends stepping and keeps
                            // the rows already read.
                            dataList.add(readApiData(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return dataList;
                }
            });

            // Unchecked cast of the job result; on failure dataList stays the empty list created
            // above.
            dataList = (List<MdmApiData>)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return dataList;
    }

    /**
     * Full twelve-column records for one serie, newest effectiveDate first, so offset 0 always
     * starts from the latest stored row; mapping goes through statementToJson.
     */
    public static JSONArray getSerieDataRecordsByEffectiveDate(int measurementSerieId, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmMeasurementSerieData.measurementSerieDataId, "
                                + "MdmMeasurementSerieData.measurementSerieId, MdmMeasurementSerieData.sourceDate, "
                                + "MdmMeasurementSerieData.sourceId, MdmMeasurementSerieData.created, "
                                + "MdmMeasurementSerieData.effectiveDate, "
                                + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                                + "MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, "
                                + "MdmSource.formatString, MdmSource.constant "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "ORDER BY MdmMeasurementSerieData.effectiveDate DESC "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);
                        while (statement.step()) {
                            // Uses the same positional layout as getSerieDataRecords, so both
                            // SELECT lists have to change together.
                            data.add(statementToJson(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Lists one summary object per matching source: sources whose serie has the given unitTypeId
     * and whose deactivated column equals -1. Each source's data row is fetched separately through
     * MdmCore rather than joined in this SQL.
     */
    public static JSONArray getSourcesByUnitType(int unitType) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        // Only serie id, constant and formatString are read here; the values come
                        // from the record that serieDataToJson looks up.
                        String sql = "SELECT MdmSource.measurementSerieId, MdmSource.constant, MdmSource.formatString "
                                + "FROM MdmSource "
                                + "INNER JOIN MdmMeasurementSerie "
                                + "ON MdmSource.measurementSerieId = MdmMeasurementSerie.measurementSerieId "
                                + "WHERE MdmMeasurementSerie.unitTypeId = ? "
                                + "AND MdmSource.deactivated = -1";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, unitType);
                        while (statement.step()) {
                            // The MdmCore lookup runs inside this job while the statement is still
                            // open on the queue thread; the helper returns an array, hence addAll,
                            // and one array is appended per source row.
                            data.addAll(serieDataToJson(statement.columnInt(0), statement.columnDouble(1), statement.columnString(2)));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Runs the same SQL as getSourcesByUnitType and differs only in mapping each source through
     * serieDataToJsonFull, which adds record id, sourceDate, sourceId, created and numeric to each
     * object.
     */
    public static JSONArray getActiveSourcesByUnitType(int unitType) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, MdmSource.constant, MdmSource.formatString "
                                + "FROM MdmSource "
                                + "INNER JOIN MdmMeasurementSerie "
                                + "ON MdmSource.measurementSerieId = MdmMeasurementSerie.measurementSerieId "
                                + "WHERE MdmMeasurementSerie.unitTypeId = ? "
                                + "AND MdmSource.deactivated = -1";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, unitType);
                        while (statement.step()) {
                            // One lookup through MdmCore per source row, so the cost of the call
                            // grows with the number of matching sources.
                            data.addAll(serieDataToJsonFull(statement.columnInt(0), statement.columnDouble(1), statement.columnString(2)));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Like getSourcesByUnitType but filtered on both deviceTypeId and unitTypeId, with the short
     * summary per source.
     */
    public static JSONArray getSourcesByDeviceAndUnit(int deviceType, int unitType) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        // SQLite matches table and column names without regard to case, so the
                        // differently capitalised spellings of MdmMeasurementSerie and
                        // deviceTypeId name the same table and column.
                        String sql = "SELECT MdmSource.measurementSerieId, constant, formatString "
                                + "FROM MdmSource "
                                + "INNER JOIN MdmMEasurementSerie "
                                + "ON MdmMEasurementSerie.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerie.deviceTYpeId = ? "
                                + "AND MdmMeasurementSerie.unitTypeId = ? "
                                + "AND deactivated = -1";

                        statement = sqlc.prepare(sql, false);
                        // Bind order follows the WHERE clause: device type first, unit type
                        // second.
                        statement.bind(1, deviceType);
                        statement.bind(2, unitType);
                        while (statement.step()) {
                            data.addAll(serieDataToJson(statement.columnInt(0), statement.columnDouble(1), statement.columnString(2)));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Same SQL and binds as getSourcesByDeviceAndUnit; the only difference is the full record
     * shape from serieDataToJsonFull.
     */
    public static JSONArray getSourceDevicesByUnit(int deviceType, int unitType) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, constant, formatString "
                                + "FROM MdmSource "
                                + "INNER JOIN MdmMEasurementSerie "
                                + "ON MdmMEasurementSerie.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerie.deviceTYpeId = ? "
                                + "AND MdmMeasurementSerie.unitTypeId = ? "
                                + "AND deactivated = -1";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, deviceType);
                        statement.bind(2, unitType);
                        while (statement.step()) {
                            // The full helper adds the data row's id, sourceDate, sourceId,
                            // created and numeric flag to the fields the short helper writes.
                            data.addAll(serieDataToJsonFull(statement.columnInt(0), statement.columnDouble(1), statement.columnString(2)));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Summary rows of every serie whose effectiveDate falls in the window; both ends are
     * inclusive, so from 1000 to 2000 includes rows stamped exactly 1000 and 2000. There is no
     * ORDER BY, so rows from different series may arrive interleaved in any order.
     */
    public static JSONArray getSerieDataByPeriod(long effectiveFrom, long effectiveTo, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, MdmMeasurementSerieData.status, MdmMeasurementSerieData.numeric, "
                                + "MdmSource.formatString, MdmMeasurementSerieData.value, MdmSource.constant, "
                                + "MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.effectiveDate "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.effectiveDate >= ? "
                                + "AND MdmMeasurementSerieData.effectiveDate <= ? "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        // Four placeholders: window start, window end, LIMIT, OFFSET; the bounds
                        // are bound as long values.
                        statement.bind(1, effectiveFrom);
                        statement.bind(2, effectiveTo);
                        statement.bind(3, limit);
                        statement.bind(4, offset);
                        while (statement.step()) {
                            data.add(statementToJsonSummary(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Despite returning JSON, this is the period query with full twelve-column records through
     * statementToJson, covering every serie in the inclusive effectiveDate window.
     */
    public static JSONArray getSerieDataApiByPeriod(long effectiveFrom, long effectiveTo, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmMeasurementSerieData.measurementSerieDataId, "
                                + "MdmMeasurementSerieData.measurementSerieId, MdmMeasurementSerieData.sourceDate, "
                                + "MdmMeasurementSerieData.sourceId, MdmMeasurementSerieData.created, "
                                + "MdmMeasurementSerieData.effectiveDate, "
                                + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                                + "MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, "
                                + "MdmSource.formatString, MdmSource.constant "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.effectiveDate >= ? "
                                + "AND MdmMeasurementSerieData.effectiveDate <= ? "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, effectiveFrom);
                        statement.bind(2, effectiveTo);
                        statement.bind(3, limit);
                        statement.bind(4, offset);
                        while (statement.step()) {
                            // Mapped with the statementToJson layout, so this SELECT list must
                            // keep the shared twelve-column order.
                            data.add(statementToJson(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Full records of one serie with effectiveDate at or after the given value; the parameter
     * named created is compared against effectiveDate, not the created column. No ORDER BY is
     * applied.
     */
    public static JSONArray getSerieDataSince(int measurementSerieId, long created, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmMeasurementSerieData.measurementSerieDataId, "
                                + "MdmMeasurementSerieData.measurementSerieId, MdmMeasurementSerieData.sourceDate, "
                                + "MdmMeasurementSerieData.sourceId, MdmMeasurementSerieData.created, "
                                + "MdmMeasurementSerieData.effectiveDate, "
                                + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                                + "MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, "
                                + "MdmSource.formatString, MdmSource.constant "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource "
                                + "ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "AND MdmMeasurementSerieData.effectiveDate >= ? "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        // Placeholder 2 is the lower effectiveDate bound, inclusive.
                        statement.bind(2, created);
                        statement.bind(3, limit);
                        statement.bind(4, offset);
                        while (statement.step()) {
                            data.add(statementToJson(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Counts through CountSerieDataSinceJob and returns 0 on any failure, so a zero total can also
     * mean an error that was logged.
     */
    public static int countSerieDataSince(int measurementSerieId, long created) {
        try {
            Future res = SqliteConnector.getQueue().execute(new CountSerieDataSinceJob(measurementSerieId, created));
            return (int)res.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return 0;
    }

    /**
     * Overload of the period query restricted to one serie: five placeholders in the order serie
     * id, start, end, LIMIT, OFFSET, with both window ends inclusive and summary rows returned.
     */
    public static JSONArray getSerieDataByPeriod(int measurementSerieId, long effectiveFrom, long effectiveTo, int limit, int offset) {

        JSONArray data = new JSONArray();

        try {
            Future res = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>(){
                @Override
                protected final JSONArray job(SQLiteConnection sqlc) throws Throwable {
                    return runQuery(sqlc);
                }
                private JSONArray runQuery(SQLiteConnection sqlc) {

                    SQLiteStatement statement = null;
                    JSONArray data = new JSONArray();
                    try {
                        String sql = "SELECT MdmSource.measurementSerieId, MdmMeasurementSerieData.status, MdmMeasurementSerieData.numeric, "
                                + "MdmSource.formatString, MdmMeasurementSerieData.value, MdmSource.constant, "
                                + "MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.effectiveDate "
                                + "FROM MdmMeasurementSerieData "
                                + "INNER JOIN MdmSource ON MdmMeasurementSerieData.measurementSerieId = MdmSource.measurementSerieId "
                                + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                                + "AND MdmMeasurementSerieData.effectiveDate >= ? AND MdmMeasurementSerieData.effectiveDate <= ? "
                                + "LIMIT ? OFFSET ?";

                        statement = sqlc.prepare(sql, false);
                        statement.bind(1, measurementSerieId);
                        statement.bind(2, effectiveFrom);
                        statement.bind(3, effectiveTo);
                        statement.bind(4, limit);
                        statement.bind(5, offset);
                        while (statement.step()) {
                            // Uses the eight-column summary layout, matching getSerieDataPage.
                            data.add(statementToJsonSummary(statement));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return data;
                }
            });

            data = (JSONArray)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return data;
    }

    /**
     * Delegates the ranged API query to MeasurementDataQuery on the same queue; any failure yields
     * a fresh empty list instead of an exception.
     */
    public static List<MdmApiData> getSerieDataApi(int measurementSerieId, long effectiveFrom, long effectiveTo, int limit, int offset) {

        try {
            Future res = SqliteConnector.getQueue().execute(new MeasurementDataQuery(measurementSerieId, effectiveFrom, effectiveTo, limit, offset));
            // Unchecked cast; a job returning something other than a list fails here with
            // ClassCastException, which the catch logs before the empty list is returned.
            return (List<MdmApiData>)res.get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return new ArrayList<>();
    }

    /**
     * Counts one serie's rows in the effectiveDate window via CountSerieDataBetweenJob; failures
     * are logged and give 0.
     */
    public static int countSerieDataBetween(int measurementSerieId, long effectiveFrom, long effectiveTo) {
        try {
            Future res = SqliteConnector.getQueue().execute(new CountSerieDataBetweenJob(measurementSerieId, effectiveFrom, effectiveTo));
            return (int)res.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return 0;
    }


    /**
     * Counts rows of all series in the window via CountDataBetweenJob; like the other counts, any
     * failure becomes 0.
     */
    public static int countDataBetween(long effectiveFrom, long effectiveTo) {
        try {
            Future res = SqliteConnector.getQueue().execute(new CountDataBetweenJob(effectiveFrom, effectiveTo));
            return (int)res.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return 0;
    }
    /**
     * Simple API measurement data to json
     * @param forceStringValue when true, the ISO formatted source date is added as "source_ISO"
     */
    public static JSONArray toJsonArray(List<MdmApiData> data, boolean forceStringValue) {

        // An empty input list gives an empty array; output order follows the list order, so
        // newest-first input stays newest first.
        JSONArray jsonMeasurementSerieDataList = new JSONArray();
        for(MdmApiData mdmData : data ) {
            // Only the fields put below are written; apiIdentification, name, meterType, unit and
            // timezone set by readApiData do not appear in this JSON.
            JSONObject jsonMeasurementData = new JSONObject();
            jsonMeasurementData.put("created", mdmData.getCreated());
            jsonMeasurementData.put("effectiveDate", mdmData.getEffectiveDate());
            jsonMeasurementData.put("measurementSerieDataId", mdmData.getMeasurementSerieDataId());
            jsonMeasurementData.put("measurementSerieId", mdmData.getMeasurementSerieId());
            jsonMeasurementData.put("numeric", mdmData.isNumeric());
            jsonMeasurementData.put("sourceDate", mdmData.getSourceDate());
            jsonMeasurementData.put("sourceId", mdmData.getSourceId());
            jsonMeasurementData.put("status", mdmData.getStatus());
            // value is already scaled by the source constant for numeric rows, because readApiData
            // applied the multiplier.
            jsonMeasurementData.put("value", mdmData.getValue());
            jsonMeasurementData.put("valueAsString", mdmData.getValueAsString());
            if(forceStringValue) jsonMeasurementData.put("source_ISO", mdmData.getSourceDate_ISO());
            jsonMeasurementSerieDataList.add(jsonMeasurementData);
        }
        return jsonMeasurementSerieDataList;
    }

    private static JSONObject statementToJson(SQLiteStatement statement) {
        JSONObject json = new JSONObject();
        try {
            // Read first because it decides whether value is scaled; only exactly 1 counts as
            // numeric.
            boolean numeric = statement.columnInt(8)==1;
            json.put("measurementSerieDataId", statement.columnInt(0));
            json.put("measurementSerieId", statement.columnInt(1));
            json.put("sourceDate", statement.columnLong(2));
            json.put("sourceId", statement.columnInt(3));
            json.put("created", statement.columnLong(4));
            json.put("effectiveDate", statement.columnLong(5));
            // For numeric rows the stored value is multiplied by the constant, so 250.0 with
            // constant 0.01 becomes 2.5, and both value and valueAsString carry the scaled figure.
            if(numeric) {
                double value = statement.columnDouble(6) * statement.columnDouble(11);
                json.put("value", value);
                json.put("valueAsString", StringFormatter.format(statement.columnString(10), value));
            } else {
                json.put("value", statement.columnDouble(6));
                json.put("valueAsString", StringFormatter.format(statement.columnString(10), statement.columnString(7)));
            }
            json.put("numeric", numeric);
            json.put("status", statement.columnInt(9));
        } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return json;
    }

    /**
     * Reads the eight-column summary layout by position and writes serie id, status, value,
     * valueAsString and effectiveDate.
     */
    private static JSONObject statementToJsonSummary(SQLiteStatement statement) {
        JSONObject json = new JSONObject();
        try {
            json.put("measurementSerieId", statement.columnInt(0));
            json.put("status", statement.columnInt(1));
            // Column 2 is the numeric flag; for numeric rows value is column 4 times column 5,
            // e.g. 80.0 times 0.5 gives 40.0, and the product is computed twice so text and number
            // agree.
            if(statement.columnInt(2)==1) {
                json.put("valueAsString", StringFormatter.format(statement.columnString(3), 
                        statement.columnDouble(4) * statement.columnDouble(5)));
                json.put("value", statement.columnDouble(4) * statement.columnDouble(5));
            } else {
                json.put("valueAsString", StringFormatter.format(statement.columnString(3), statement.columnString(6)));
                json.put("value", statement.columnDouble(4));
            }
            json.put("effectiveDate", statement.columnLong(7));
        } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("RestMdmDataFunctions", ex);
        }
        return json;
    }

    /**
     * Builds the short per-source summary from the record MdmCore finds for the serie, applying
     * the constant only when the record is numeric; the single object is wrapped as one
     * StatusBuilder entry and its entries array is returned for callers to append.
     */
    private static JSONArray serieDataToJson(int measurementSerieId, double constant, String format) {
        // This lookup happens outside the caller's prepared statement, once per source row, using
        // MdmCore rather than the SQL the caller is stepping.
        MdmMeasurementSerieDataRecord record = MdmCore.findDataByMeasurementSerieId(measurementSerieId);
        return new StatusBuilder().addEntry(
                new DlmsCodec().put("measurementSerieId", measurementSerieId)
                        .put("status", record.getStatus())
                        .put("effectiveDate", record.getEffectiveDate())
                        .put("value", record.isNumeric() ? record.getValue() * constant : record.getValue())
                        .put("valueAsString", record.isNumeric() ? StringFormatter.format(format, record.getValue() * constant) : 
                                StringFormatter.format(format, record.getValueAsString()))
                        .getJson())
                .getEntries();
    }

    /**
     * Same lookup and scaling as serieDataToJson, but the object also carries the data row's id,
     * sourceDate, sourceId, created and numeric flag, matching the key names statementToJson
     * writes.
     */
    private static JSONArray serieDataToJsonFull(int measurementSerieId, double constant, String format) {
        // One MdmCore lookup per call, so the cost grows with the number of sources the caller
        // iterates.
        MdmMeasurementSerieDataRecord record = MdmCore.findDataByMeasurementSerieId(measurementSerieId);
        return new StatusBuilder().addEntry(
                new DlmsCodec().put("measurementSerieDataId", record.getMeasurementSerieDataId())
                        .put("measurementSerieId", measurementSerieId)
                        .put("sourceDate", record.getSourceDate())
                        .put("sourceId", record.getSourceId())
                        .put("created", record.getCreated())
                        .put("effectiveDate", record.getEffectiveDate())
                        .put("value", record.isNumeric() ? record.getValue() * constant : record.getValue())
                        .put("valueAsString", record.isNumeric() ? StringFormatter.format(format, record.getValue() * constant) : 
                                StringFormatter.format(format, record.getValueAsString()))
                        .put("numeric", record.isNumeric())
                        .put("status", record.getStatus())
                        .getJson())
                .getEntries();
    }


    /**
     * Expirable class
     */
    private long lastUpdateMillis;

    /**
     * Stamps the creation time so a new instance starts unexpired.
     */
    public MdmDataQuery() { 
        touch();
    }

    /**
     * Resets the expiry clock to now; call it whenever the instance is used to keep it from
     * expiring.
     */
    public void touch() {
        lastUpdateMillis = System.currentTimeMillis();
    }

    /**
     * Expired only when strictly more than the given time has passed: touched at 10000 with 5000
     * allowed, it is still live at 15000 and expired from 15001. The wall clock is used, so if the
     * clock moves backwards the difference goes negative and the instance counts as fresh.
     */
    public boolean isExpired(int expiresAfterMillis) {
        if((System.currentTimeMillis() - lastUpdateMillis) > expiresAfterMillis) return true;
        return false;
    }

}//EOM
