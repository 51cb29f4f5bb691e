/*
 * Reads measurement-series definitions, their tag links and their stored data points from SQLite,
 * and shapes them into records, JSON for tables, drop-downs and charts, or string rows for export.
 * Every public method wraps its SQL in a SQLiteJob, hands it to the shared queue from
 * SqliteConnector and blocks on get(), so the statement runs on the queue's connection while the
 * caller waits. Errors inside a job and errors from the queue are both reported through
 * Event.EXCEPTION, and the method then returns whatever default or partial result it holds.
 * recordFromStatement turns a full MdmMeasurementSerie row into a record for the queries that
 * select every column. orderByClause builds the sort text for the tag tables, and bucketIndex
 * places data points on the report grid. The two report builders and the report count are
 * synchronized on the class, so only one of them runs at a time.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.query.SelectMeasurementSeriesCommand;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecordBuilder;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Holds only static query helpers and the nested ReportPoint holder. No instance state is kept
 * between calls; the maps and arrays used by the report methods are created for each call and
 * filled by that call's job.
 */
public class MdmMeasurementSerieTable {
    /**
     * Maps the current row by column position 0 to 15, so the statement's first sixteen columns
     * must follow the MdmMeasurementSerie column layout. Queries that join MdmSource or
     * MdmTagMeasurementSerie with SELECT * still fit, because SQLite lists the columns of the
     * first table in the FROM clause first.
     */
    private static MdmMeasurementSerieRecord recordFromStatement(SQLiteStatement stmt) {
        try {
            // Two flags are derived here rather than stored. updateOnNewData is true when column 7
            // holds 1 or when the update cron text in column 5 is empty. storeOnNewData is true
            // only when the storage cron in column 6 is empty. Example: update cron "" and column
            // 7 = 0 gives updateOnNewData true. Update cron "0 * * * *" and column 7 = 0 gives
            // false.
            final MdmMeasurementSerieRecordBuilder b = MdmMeasurementSerieRecordBuilder.builder()
                    .withMeasurementSerieId(stmt.columnInt(0))
                    .withName(stmt.columnString(1))
                    .withDescription(stmt.columnString(2))
                    .withUnitTypeId(stmt.columnInt(3))
                    .withUnitId(stmt.columnInt(4))
                    .withUpdateIntervalCron(stmt.columnString(5))
                    .withUpdateOnNewData(stmt.columnInt(7) == 1 || stmt.columnString(5).isEmpty())
                    .withStorageIntervalCron(stmt.columnString(6))
                    .withStoreOnNewData(stmt.columnString(6).isEmpty())
                    .withExpireTimeout(stmt.columnLong(8))
                    .withApiIdentifier(stmt.columnString(9))
                    .withCalculationOrder(stmt.columnInt(10))
                    .withPriority(stmt.columnInt(11))
                    .withCreatedFromTemplateId(stmt.columnInt(12))
                    .withDeviceTypeId(stmt.columnInt(13))
                    .withErrorValue(stmt.columnInt(14))
                    .withDisplayErrorValue(stmt.columnInt(15) == 1);
            // The builder is only built once every column has been read, so a failed read never
            // produces a half-filled record.
            return b.build();
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
        }
        // Reached only after a SQLiteException. The caller gets the record that
        // MdmMeasurementSerieRecord.create() returns instead of null, so list-building callers
        // keep one entry per row even when a row could not be read.
        return MdmMeasurementSerieRecord.create();
    }

    /**
     * Delegates to the prebuilt SelectMeasurementSeriesCommand, asking for rows sorted by
     * calculationOrder ascending. Callers that evaluate series in sequence can rely on that order.
     */
    public static List<MdmMeasurementSerieRecord> selectRecordsAll() {
        try {
            // get() blocks the calling thread until the queue has run the command, and it rethrows
            // the command's failure. That failure, like an interruption, lands in the catch below.
            return SqliteConnector.getQueue().execute(new SelectMeasurementSeriesCommand("calculationOrder ASC")).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Collections.emptyList() is immutable, so a caller that adds to the result after a
        // failure gets an UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * Produces one JSON object per pair of series and source. The inner join with MdmSource drops
     * series that have no source, and a series with several sources appears once per source. The
     * left join to Device matches on secondaryAddress, so a source with no matching device still
     * appears, with a null position.
     */
    public static JSONArray selectMeasurementSeriesDropDown() {
        // Stays null only when the queue call itself fails. A SQL error inside the job still
        // returns the list built up to that point.
        JSONArray result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private JSONArray query(SQLiteConnection connection) {
                    SQLiteStatement stmt = null;
                    JSONArray list = new JSONArray();
                    try {
                        // Rows are ordered by series id, so all entries for one series sit next to
                        // each other in the array.
                        stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, Device.position, MdmSource.sourceIdentifier, MdmSource.sourceType FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON Device.secondaryAddress = MdmSource.sourceIdentifier ORDER BY MdmMeasurementSerie.measurementSerieId ASC", false);
                        while (stmt.step()) {
                            JSONObject obj = new JSONObject();

                            // The JSON keys below are what the consumer reads. The id key is
                            // spelled "measurementSeriesId" while the others use the
                            // "measurementSerie" prefix, so renaming any of them breaks the
                            // reader.
                            obj.put("measurementSeriesId", stmt.columnInt(0));
                            obj.put("measurementSerieName", stmt.columnString(1));
                            obj.put("measurementSerieDescription", stmt.columnString(2));
                            // Device.position comes from the left join, so it is null for sources
                            // that no device matched.
                            obj.put("measurementSeriePosition", stmt.columnString(3));
                            obj.put("measurementSerieSourceIdentifier", stmt.columnInt(4));
                            obj.put("measurementSerieSourceType", stmt.columnString(5));
                            list.add(obj);
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        // The statement is closed in finally, whether the loop finished or the
                        // prepare or a step failed.
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return list;
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Null means the queue call failed. An empty array means the query ran but found no series
        // with a source.
        return result;
    }

    /**
     * Builds a display label of the form "name, position-or-identification, unit" for one series,
     * in the requested language. Parts that are empty are left out together with their separator.
     * The result is null when the series does not exist, or when its unitId has no row in the Unit
     * table, because that join is an inner join.
     */
    public static String selectNameWithUnitForMeasurementSerieById(final int measurementSerieId, final String language) {
        String result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
                @Override
                protected String job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private String query(SQLiteConnection connection) {
                    // This local result shadows the outer one. The job returns it, and the outer
                    // method stores the job's value.
                    String result = null;
                    SQLiteStatement stmt = null;
                    try {
                        // The CASE falls back to Device.identification only when position is the
                        // empty string. When no device matches the source, both columns are NULL:
                        // the comparison yields NULL, so the ELSE branch returns the NULL
                        // position, and the check below then skips that part. Unlike the drop-down
                        // query, Device is matched here on identification.
                        stmt = connection.prepare("SELECT MdmMeasurementSerie.name, CASE WHEN Device.position ='' THEN Device.identification ELSE Device.position END AS posIdent, Unit.value FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmSource.measurementSerieId = MdmMeasurementSerie.measurementSerieId LEFT OUTER JOIN Device ON Device.identification = MdmSource.sourceIdentifier INNER JOIN UNIT ON MdmMeasurementSerie.unitId = Unit.unitId WHERE MdmMeasurementSerie.measurementSerieId = ?", false);
                        // Only the series id is bound, and it goes into the single placeholder.
                        stmt.bind(1, measurementSerieId);
                        // Only the first row is used, because of the break below. If a series has
                        // several sources, the row SQLite returns first decides the position part.
                        while (stmt.step()) {
                            StringBuilder sb = new StringBuilder(40);
                            sb.append(stmt.columnString(0));
                            String str = stmt.columnString(1);
                            // Example: name "Heat", position "" and identification "12345678" give
                            // posIdent "12345678". The builder then holds "Heat, 12345678".
                            if (str != null && !str.isEmpty()) {
                                sb.append(", ");
                                sb.append(str);
                            }
                            // The stored unit value is passed through DatabaseTranslationTable for
                            // the given language. An empty translation drops the unit part, so
                            // "Heat, 12345678" stays as it is instead of gaining a trailing ", ".
                            String unit = DatabaseTranslationTable.getValue(stmt.columnString(2), language);
                            if (!unit.isEmpty()) {
                                sb.append(", ");
                                sb.append(unit);
                            }
                            result = sb.toString();
                            sb.setLength(0);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Null covers three cases: the series is not found, the query fails, or the queue call
        // fails.
        return result;
    }

    /**
     * Gets the number of entries in MdmMeasurementSerieData table which measurement serie id's are in MdmMeasurementSerie.
     * @param measurementSerieIds The measurement serie id's in a list since it shall be used in a IN clause.
     * @return Count of rows in MdmMeasurementSerieData table which measurement serie id's are in MdmMeasurementSerie,
     *         divided by the number of measurement series.
     */
    public synchronized static int selectCountForMeasurementSeriesReportBySelectedMeasurementSeries(
            final List<Integer> measurementSerieIds, final long fromDate, final long toDate, final long interval, final List<Integer> hours, final List<Integer> minutes) {
        // Total number of data rows across all the selected series. It is divided by the number of
        // series when the method returns.
        int fullCount = 0;
        try {
            fullCount = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private Integer query(SQLiteConnection connection) {
                    SQLiteStatement stmt = null;
                    int result = 0;
                    try {
                        // An interval of -1 selects raw mode: only the id list and the date range
                        // filter the rows, and the hours and minutes lists are ignored.
                        if (interval == -1) {
                            // The IN list is built with one placeholder per id, so the parameters
                            // are numbered ids first (1 to n), then fromDate (n+1), then toDate
                            // (n+2). The BETWEEN range includes both ends.
                            stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ?", false);
                            for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                stmt.bind(i + 1, measurementSerieIds.get(i));
                            }
                            stmt.bind(measurementSerieIds.size() + 1, fromDate);
                            stmt.bind(measurementSerieIds.size() + 2, toDate);
                        } else {
                            // With an interval, rows are also filtered by their minute column. The
                            // hour filter is added only when the hours list is non-empty, so an
                            // empty hours list means every hour.
                            if(hours.isEmpty()) {
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ")", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    // The minute values continue the numbering after the two
                                    // dates. Example: 2 ids and 4 minutes use indexes 1–2 for the
                                    // ids, 3–4 for the dates and 5–8 for the minutes.
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                            } else{
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ") AND MdmMeasurementSerieData.hour IN (" + DatabaseRecords.buildPlaceholders(hours.size()) + ")", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                                for (int i = 0; i < hours.size(); i++) {
                                    // Hours come after the minutes. With 2 ids, 4 minutes and 3
                                    // hours, the hour parameters are 9, 10 and 11.
                                    stmt.bind(measurementSerieIds.size() + minutes.size() + 3 + i, hours.get(i));
                                }
                            }
                        }
                        // COUNT(*) returns a single row, so the loop reads it once and stops.
                        while (stmt.step()) {
                            result = stmt.columnInt(0);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Gives the average number of rows per series, using integer division. Example: 301 rows
        // over 2 series gives 150. The id list must hold at least one entry. If the queue call
        // fails, fullCount stays 0 and the result is 0.
        return fullCount / measurementSerieIds.size();
    }

    /**
     * Returns the full record for one id, or null when no row has that id or the query fails. The
     * chart builder also calls this, after its own job has finished, to name series that have no
     * data points.
     */
    public static MdmMeasurementSerieRecord selectMdmMeasurementSerieByMeasurementSerieId(final int measurementSerieId) {
        MdmMeasurementSerieRecord result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieRecord>() {
                @Override
                protected MdmMeasurementSerieRecord job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private MdmMeasurementSerieRecord query(SQLiteConnection connection) {
                    SQLiteStatement stmt = null;
                    MdmMeasurementSerieRecord result = null;
                    try {
                        stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE measurementSerieId = ?", false);
                        stmt.bind(1, measurementSerieId);
                        // measurementSerieId is expected to be unique, so the loop stops after the
                        // first row.
                        while (stmt.step()) {
                            result = recordFromStatement(stmt);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Looks a series up by its external apiIdentifier. If several rows share the identifier, only
     * the first row SQLite returns is used. isAPIIdentifierExisting is the check that keeps
     * identifiers from repeating.
     */
    public static MdmMeasurementSerieRecord selectMdmMeasurementSerieByApiIdentifier(final String apiIdentifier) {
        MdmMeasurementSerieRecord result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieRecord>() {
                @Override
                protected MdmMeasurementSerieRecord job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private MdmMeasurementSerieRecord query(SQLiteConnection connection) {
                    MdmMeasurementSerieRecord result = null;
                    SQLiteStatement stmt = null;
                    try {
                        stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE apiIdentifier = ?", false);
                        stmt.bind(1, apiIdentifier);
                        while (stmt.step()) {
                            result = recordFromStatement(stmt);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * A sourceIdentifier of -1 acts as a wildcard: only the source type filters. The list holds
     * one record per matching MdmSource row, so a series with two matching sources appears twice.
     */
    public static List<MdmMeasurementSerieRecord> selectMdmMeasurementSeriesBySourceTypeAndSourceIdentifier(final String sourceType, final int sourceIdentifier) {
        // Null only when the queue call fails. An inner SQL error returns the records read so far.
        List<MdmMeasurementSerieRecord> result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmMeasurementSerieRecord>>() {
                @Override
                protected List<MdmMeasurementSerieRecord> job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private List<MdmMeasurementSerieRecord> query(SQLiteConnection connection) {

                    SQLiteStatement stmt = null;
                    List<MdmMeasurementSerieRecord> result = new ArrayList<>();
                    try {
                        if (sourceIdentifier != -1) {
                            // recordFromStatement reads the first sixteen columns. These belong to
                            // MdmMeasurementSerie because it is the first table in the join, so
                            // the MdmSource columns that follow are ignored.
                            stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId=MdmSource.measurementSerieId WHERE MdmSource.sourceType = ? AND MdmSource.sourceIdentifier = ?", false);
                            stmt.bind(1, sourceType);
                            stmt.bind(2, sourceIdentifier);
                        } else {
                            stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId=MdmSource.measurementSerieId WHERE MdmSource.sourceType = ?", false);
                            stmt.bind(1, sourceType);
                        }
                        while (stmt.step()) {
                            result.add(recordFromStatement(stmt));
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Returns series ids instead of records. The extra inner join to Device, matched on
     * identification, drops sources that have no matching device. When isExpectedDelivery is true,
     * only series whose device status is "passive" are kept. -1 as sourceIdentifier again means
     * any identifier.
     */
    public static List<Integer> selectMdmMeasurementSerieIDsBySourceTypeAndSourceIdentifier(final String sourceType, final int sourceIdentifier, final boolean isExpectedDelivery) {
        List<Integer> result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<Integer>>() {
                @Override
                protected List<Integer> job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    List<Integer> result = new ArrayList<>();
                    try {
                        // The SQL text is built as a string so the status condition can be
                        // appended. Only fixed text is appended, and every caller-supplied value
                        // goes through a bound parameter.
                        String sql = "";
                        if (sourceIdentifier != -1) {
                            sql = "SELECT MdmMeasurementSerie.measurementSerieId FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId=MdmSource.measurementSerieId INNER JOIN Device ON Device.identification=MdmSource.sourceIdentifier WHERE MdmSource.sourceType = ? AND MdmSource.sourceIdentifier = ?";
                            if (isExpectedDelivery) {
                                // SQLite first treats a double-quoted token as a column name.
                                // Because of that, "passive" acts as a string literal here only
                                // while no column of that name exists in the joined tables.
                                sql +=  " AND Device.status=\"passive\"";
                            }
                            stmt = connection.prepare(sql, false);
                            stmt.bind(1, sourceType);
                            stmt.bind(2, sourceIdentifier);
                        } else {
                            sql = "SELECT MdmMeasurementSerie.measurementSerieId FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId=MdmSource.measurementSerieId INNER JOIN Device ON Device.identification=MdmSource.sourceIdentifier WHERE MdmSource.sourceType = ?";
                            if(isExpectedDelivery){
                                sql += " AND Device.status=\"passive\"";
                            }
                            stmt = connection.prepare(sql, false);
                            stmt.bind(1, sourceType);
                        }
                        while (stmt.step()) {
                            result.add(stmt.columnInt(0));
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Counts rows for the series table. When searchName is empty, a sourceIdentifier other than -1
     * takes precedence, then selectAllMeasurementSeries, then the tag filter. When searchName is
     * set, it matches the series name, and also the source identifier unless a specific
     * sourceIdentifier is given. searchName must not be null.
     */
    public static int selectMeasurementSeriesRecordCount(final String searchName, final int tagId, final int sourceIdentifier, final boolean selectAllMeasurementSeries) {
        int result = 0;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    int result = 0;
                    try {
                        if (searchName.isEmpty()) {
                            if (sourceIdentifier != -1) {
                                // Here the source filter sits in the join condition. For an inner
                                // join this has the same effect as a WHERE clause, and it counts
                                // one row per matching source.
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId AND MdmSource.sourceIdentifier = ?", false);
                                stmt.bind(1, sourceIdentifier);
                            } else if (selectAllMeasurementSeries) {
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie", false);
                            } else {
                                // A tagId of -1 counts series that are linked to no tag at all.
                                // Any other value counts the series linked to that tag.
                                if (tagId == -1) {
                                    stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie WHERE MdmMeasurementSerie.measurementSerieId NOT IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie)", false);
                                } else {
                                    stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie WHERE MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.tagId = ?)", false);
                                    stmt.bind(1, tagId);
                                }
                            }
                        } else{
                            if (sourceIdentifier != -1) {
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId AND MdmSource.sourceIdentifier = ? WHERE name LIKE ?", false);
                                stmt.bind(1, sourceIdentifier);
                                // The search text is wrapped in % on both sides, so it matches
                                // anywhere in the name. Example: "pump" becomes "%pump%". SQLite's
                                // default LIKE ignores case for ASCII letters, and any % or _
                                // typed by the user acts as a wildcard.
                                stmt.bind(2, "%" + searchName + "%");
                            } else {
                                // Because of the join with MdmSource, a series counts once per
                                // source row that matches either condition.
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId WHERE MdmMeasurementSerie.name LIKE ? " +
                                                "OR MdmSource.sourceIdentifier LIKE ?", false);
                                stmt.bind(1, "%" + searchName + "%");
                                stmt.bind(2, "%" + searchName + "%");
                            }
                        }
                        while (stmt.step()) {
                            result = stmt.columnInt(0);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Zero covers both "no rows" and a failure of the query or the queue.
        return result;
    }

    /**
     * Returns one page of non-template tags for the tag table of one series, each with a member
     * flag. tableDisplayOpt "member" keeps tags linked to the series, "non_member" keeps the
     * others, and any other value lists all tags with the flag computed per row. The filters here
     * match selectMeasurementSeriesTagRecordCount, so the count and the pages agree for the same
     * arguments.
     */
    public static JSONArray selectMeasurementSeriesTagRecordsAsJson(final int limit, final int offset, final String tableSortColumn, final String tableSortOrder, final String searchName, final String tableDisplayOpt, final int measurementSerieId) {
        JSONArray result = null;
        // The ORDER BY text is computed before the job is queued. It is joined into the SQL string
        // instead of bound, so it goes through the character check in orderByClause first.
        final String orderBy = orderByClause(tableSortColumn, tableSortOrder);
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    return query(connection);
                }

                private JSONArray query(SQLiteConnection connection) {
                    SQLiteStatement stmt = null;
                    JSONArray result = new JSONArray();
                    try {
                        if(searchName.isEmpty()) {
                            if(tableDisplayOpt.equals("member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 1 AS member FROM MdmTag WHERE MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0 ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, limit);
                                stmt.bind(3, offset);
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 0 AS member FROM MdmTag WHERE MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0 ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, limit);
                                stmt.bind(3, offset);
                            }else{
                                // The subquery returns the series id when a link exists and NULL
                                // when it does not. "IS ?" with the same id bound again therefore
                                // yields 1 for linked tags and 0 otherwise. IS is used so that a
                                // NULL result compares as false instead of as NULL.
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, CASE WHEN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ? AND MdmTagMeasurementSerie.tagId = MdmTag.tagId) IS ? THEN 1 ELSE 0 END as member FROM MdmTag WHERE MdmTag.template = 0 ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, measurementSerieId);
                                stmt.bind(3, limit);
                                stmt.bind(4, offset);
                            }
                        }else{
                            if(tableDisplayOpt.equals("member")){
                                // AND binds tighter than OR, so each OR branch repeats the
                                // template and membership conditions. Without that repetition, a
                                // tag matching on description would slip past the template or
                                // membership filter. The id is bound twice, once per branch.
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 1 AS member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ? ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                                stmt.bind(5, limit);
                                stmt.bind(6, offset);
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 0 AS member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ? ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                                stmt.bind(5, limit);
                                stmt.bind(6, offset);
                            }else{
                                // Same precedence reason as above: the template condition is
                                // repeated in both OR branches, and only the CASE needs the series
                                // id.
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, CASE WHEN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ? AND MdmTagMeasurementSerie.tagId = MdmTag.tagId) IS ? THEN 1 ELSE 0 END as member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.description LIKE ? ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, measurementSerieId);
                                stmt.bind(3, "%" + searchName + "%");
                                stmt.bind(4, "%" + searchName + "%");
                                stmt.bind(5, limit);
                                stmt.bind(6, offset);
                            }
                        }
                        // Each row becomes a seven-element array in this order: tagId, name,
                        // description, member flag, the requested series id, tagId again and name
                        // again. The UI reads these by position, so reordering them breaks it.
                        while (stmt.step()) {
                            JSONArray tempArray = new JSONArray();
                            tempArray.add(stmt.columnInt(0));
                            tempArray.add(stmt.columnString(1));
                            tempArray.add(stmt.columnString(2));
                            tempArray.add(stmt.columnInt(3));
                            tempArray.add(measurementSerieId);
                            tempArray.add(stmt.columnInt(0));
                            tempArray.add(stmt.columnString(1));
                            result.add(tempArray);
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Null only when the queue call fails. A SQL error inside the job returns the rows read so
        // far.
        return result;
    }

    /**
     * Builds the chart series for a report. An interval of -1 selects raw mode: each series gets
     * the points exactly as stored. Any other interval selects grid mode: the range is cut into
     * tickCount slots of interval milliseconds, and each slot keeps at most one point per series.
     * The job fills either the grid or the per-series lists, and the code after get() turns them
     * into one JSON object per series with name, marker, optional chart type, y-axis and data
     * pairs.
     */
    public synchronized static JSONArray selectMeasurementSeriesReportChartAsJson(final List<Integer> measurementSerieIds, final long fromDate, final long toDate, final long interval, final long tickCount, final boolean determineChartType, final List<Integer> hours, final List<Integer> minutes)
    {
        JSONArray result = new JSONArray();
        // Grid mode uses this to find a series' column in the grid. Raw mode uses the lists in the
        // next map instead. The job fills both maps on the queue thread, and the caller reads them
        // only after get() has returned.
        final HashMap<Integer, Integer> measurementSerieIdHashIndex = new HashMap<>();
        final Map<Integer, List<ReportPoint>> measurementSerieIdHashPoint = new HashMap<>();
        try {
            ReportPoint[][] datapoints = SqliteConnector.getQueue().execute(new SQLiteJob<ReportPoint[][]>() {
                @Override
                protected ReportPoint[][] job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private ReportPoint[][] query(SQLiteConnection connection) {
                    // The grid has tickCount rows and one column per series, and every cell starts
                    // as null. In raw mode it stays empty and is returned only to satisfy the
                    // job's type.
                    ReportPoint[][] result = new ReportPoint[(int) tickCount][measurementSerieIds.size()];
                    SQLiteStatement stmt = null;
                    if (interval == -1) {
                        for (int i = 0; i < measurementSerieIds.size(); i++) {
                            measurementSerieIdHashPoint.put(measurementSerieIds.get(i), new ArrayList<>());
                        }
                    } else {
                        for (int i = 0; i < measurementSerieIds.size(); i++) {
                            measurementSerieIdHashIndex.put(measurementSerieIds.get(i), i);
                        }
                    }

                    try {
                        if (interval == -1) {
                            // Only numeric rows are fetched, ordered by effectiveDate ascending.
                            // The LIMIT applies to all series together, not to each one.
                            stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value,MdmMeasurementSerieData.status, MdmMeasurementSerie.name, MdmMeasurementSerie.unitId, MdmSource.constant, MdmSource.sourceIdentifier FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.numeric = 1 ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ?", false);
                            for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                stmt.bind(i + 1, measurementSerieIds.get(i));
                            }
                            stmt.bind(measurementSerieIds.size() + 1, fromDate);
                            stmt.bind(measurementSerieIds.size() + 2, toDate);
                            // The row limit is tickCount times the number of series. Example: 100
                            // ticks and 3 series allow 300 rows, and a series with more rows in
                            // the range takes a larger share of them.
                            stmt.bind(measurementSerieIds.size() + 3, tickCount * measurementSerieIds.size());
                        } else {
                            if(hours.isEmpty()) {
                                stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value,MdmMeasurementSerieData.status, MdmMeasurementSerie.name, MdmMeasurementSerie.unitId, MdmSource.constant, MdmSource.sourceIdentifier FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ") AND MdmMeasurementSerieData.numeric = 1 ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ?", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                                // The LIMIT parameter follows the minutes. With 2 ids and 4
                                // minutes it is parameter 9.
                                stmt.bind(measurementSerieIds.size() + minutes.size() + 3, tickCount * measurementSerieIds.size());
                            } else{
                                stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value,MdmMeasurementSerieData.status, MdmMeasurementSerie.name, MdmMeasurementSerie.unitId, MdmSource.constant, MdmSource.sourceIdentifier FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ") AND MdmMeasurementSerieData.hour IN (" + DatabaseRecords.buildPlaceholders(hours.size()) + ") AND MdmMeasurementSerieData.numeric = 1 ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ?", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                                for (int i = 0; i < hours.size(); i++) {
                                    stmt.bind(measurementSerieIds.size() + minutes.size() + 3 + i, hours.get(i));
                                }
                                // With hours as well, LIMIT follows them. Example: 2 ids, 4
                                // minutes and 3 hours put it at parameter 12.
                                stmt.bind(measurementSerieIds.size() + hours.size() + minutes.size() + 3, tickCount * measurementSerieIds.size());
                            }
                        }
                        if (interval == -1) {
                            while (stmt.step()) {
                                ReportPoint p = new ReportPoint();
                                p.measurementSerieId = stmt.columnInt(0);
                                p.timestamp = stmt.columnLong(1);
                                p.status = stmt.columnInt(3);
                                // A negative status marks an error reading. Its value becomes
                                // null, so the chart leaves a gap there instead of plotting a
                                // number.
                                if(p.status < 0){
                                    p.value = null;
                                }else{
                                    // The stored value is multiplied by the source's constant.
                                    // Example: raw 1500 with constant 0.001 plots as 1.5.
                                    p.value = stmt.columnDouble(2) * stmt.columnDouble(6);
                                }
                                // The label combines the series name with the source identifier,
                                // for example "Heat (12345678)".
                                p.name = stmt.columnString(4) + " (" + stmt.columnString(7) + ")";
                                p.unitId = stmt.columnInt(5);
                                // The SQL only returns ids from the requested list, and each of
                                // those was given a list above, so this lookup finds a list.
                                measurementSerieIdHashPoint.get(p.measurementSerieId).add(p);
                            }
                        } else {
                            while (stmt.step()) {
                                ReportPoint p = new ReportPoint();
                                p.measurementSerieId = stmt.columnInt(0);
                                p.timestamp = stmt.columnLong(1);
                                p.status = stmt.columnInt(3);
                                if(p.status < 0){
                                    p.value = null;
                                }else{
                                    p.value = stmt.columnDouble(2) * stmt.columnDouble(6);
                                }
                                p.name = stmt.columnString(4) + " (" + stmt.columnString(7) + ")";
                                p.unitId = stmt.columnInt(5);
                                // effectiveDate is at or after fromDate because of BETWEEN, so the
                                // bucket index is never negative, and only the upper bound is
                                // checked. Rows are read in ascending time, so a later point in
                                // the same slot replaces an earlier one.
                                int rowIndex = bucketIndex(fromDate, interval, p);
                                if (rowIndex < tickCount) {
                                    result[rowIndex][measurementSerieIdHashIndex.get(p.measurementSerieId)] = p;
                                }
                            }
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
            // Cleared as soon as any real value is written. In grid mode it only triggers a debug
            // message; in raw mode it makes the method return null.
            boolean noData = true;
            // One marker object, with markers disabled, is shared by every series object.
            JSONObject markerSettings = new JSONObject();
            markerSettings.put("enabled", false);
            // Holds the distinct unit ids in the order they are first seen. A series' y-axis
            // number is the position of its unit in this list, and the list grows to at most five
            // units.
            List<Integer> usedUnitIds = new ArrayList<>();
            if (interval != -1) {
                JSONArray dataSeries = new JSONArray();
                List<JSONObject> series = new ArrayList<>(measurementSerieIds.size());
                for (int i = 0; i < measurementSerieIds.size(); i++) {
                    JSONArray tempRowJsonArray = new JSONArray();
                    JSONObject seriesJson = new JSONObject();
                    // Tick times restart from fromDate for each series. They fill in the x-value
                    // of empty slots so every series covers the same time axis.
                    long checkTime = fromDate;
                    // When the first slot of a series is empty, the first non-empty slot supplies
                    // the name, chart type and y-axis.
                    if (datapoints[0][i] == null) {
                        for (int j = 1; j < tickCount; j++) {
                            if(datapoints[j][i] != null){
                                seriesJson.put("name", datapoints[j][i].name);
                                if(determineChartType){
                                    seriesJson.put("type", datapoints[j][i].getChartType());
                                }
                                int scale = usedUnitIds.indexOf(datapoints[j][i].unitId);
                                // Example: series with units 3, 7 and 3 get yAxis 0, 1 and 0. A
                                // sixth distinct unit is not added, so that series gets no yAxis
                                // key.
                                if (scale == -1 && usedUnitIds.size() < 5) {
                                    usedUnitIds.add(datapoints[j][i].unitId);
                                    scale = usedUnitIds.indexOf(datapoints[j][i].unitId);
                                }
                                if (scale != -1) {
                                    seriesJson.put("yAxis", scale);
                                }
                                break;
                            }
                        }
                    } else {
                        seriesJson.put("name", datapoints[0][i].name);
                        if(determineChartType){
                            seriesJson.put("type", datapoints[0][i].getChartType());
                        }
                        int scale = usedUnitIds.indexOf(datapoints[0][i].unitId);
                        if (scale == -1 && usedUnitIds.size() < 5) {
                            usedUnitIds.add(datapoints[0][i].unitId);
                            scale = usedUnitIds.indexOf(datapoints[0][i].unitId);
                        }
                        if (scale != -1) {
                            seriesJson.put("yAxis", scale);
                        }
                    }
                    // An empty object means no slot held a point, so the name is fetched from the
                    // series record. That call goes through the queue again, and it runs here,
                    // after this method's job has finished.
                    if(seriesJson.isEmpty()){
                        seriesJson.put("name", MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(measurementSerieIds.get(i)).getName());
                    }
                    seriesJson.put("marker", markerSettings);
                    // Emits one [time, value] pair per slot until the next tick time passes
                    // toDate. Example: fromDate 0, interval 3600000, toDate 7200000 and tickCount
                    // 10 give pairs at 0, 3600000 and 7200000, and then the loop stops.
                    for (int j = 0; j < tickCount; j++) {
                        JSONArray tempJsonArray = new JSONArray();
                        if (datapoints[j][i] == null) {
                            // An empty slot plots at its tick time with a null value, so the chart
                            // shows a gap there.
                            tempJsonArray.add(checkTime);
                            tempJsonArray.add(null);
                            tempRowJsonArray.add(tempJsonArray);
                        } else {
                            // A filled slot uses the point's own timestamp, not the tick time, so
                            // x-values can lie slightly off the tick grid.
                            tempJsonArray.add(datapoints[j][i].timestamp);
                            tempJsonArray.add(datapoints[j][i].value);
                            tempRowJsonArray.add(tempJsonArray);
                            noData = false;
                        }
                        checkTime += interval;
                        if (checkTime > toDate) {
                            break;
                        }
                    }
                    seriesJson.put("data", tempRowJsonArray);
                    series.add(seriesJson);
                }
                // If any series ended up without a name, the whole collection is dropped and an
                // empty array is returned instead.
                for (int i = 0; i < series.size(); i++) {
                    if(series.get(i).get("name") == null){
                        dataSeries = new JSONArray();
                        break;
                    }
                    dataSeries.add(series.get(i));
                }
                result = dataSeries;
            } else {
                List<JSONObject> series = new ArrayList<>(measurementSerieIds.size());
                for (int i = 0; i < measurementSerieIds.size(); i++) {
                    JSONArray tempRowJsonArray = new JSONArray();
                    JSONObject seriesJson = new JSONObject();
                    // A series with no points in range gets an object with only its name, taken
                    // from its record. It has no data, marker or y-axis keys.
                    if(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).isEmpty()){
                        seriesJson.put("name", MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(measurementSerieIds.get(i)).getName());
                        series.add(seriesJson);
                    }else{
                        // The name, chart type and y-axis come from the series' first point. The
                        // y-axis follows the same first-five-units rule as in grid mode.
                        seriesJson.put("name", measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(0).name);
                        seriesJson.put("marker", markerSettings);
                        if(determineChartType){
                            seriesJson.put("type", measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(0).getChartType());
                        }
                        int scale = usedUnitIds.indexOf(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(0).unitId);
                        if (scale == -1 && usedUnitIds.size() < 5) {
                            usedUnitIds.add(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(0).unitId);
                            scale = usedUnitIds.indexOf(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(0).unitId);
                        }
                        if (scale != -1) {
                            seriesJson.put("yAxis", scale);
                        }
                        for(int j = 0; j < measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).size() ; j++){
                            JSONArray tempJsonArray = new JSONArray();
                            if(j == 0){
                                // When the first point lies after fromDate, a [fromDate, null]
                                // pair is placed in front of it, so the chart's x-axis still
                                // starts at the report start.
                                if(fromDate < measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(j).timestamp){
                                    tempJsonArray.add(fromDate);
                                    tempJsonArray.add(null);
                                    tempRowJsonArray.add(tempJsonArray);
                                    tempJsonArray = new JSONArray();
                                }
                            }
                            tempJsonArray.add(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(j).timestamp);
                            tempJsonArray.add(measurementSerieIdHashPoint.get(measurementSerieIds.get(i)).get(j).value);
                            noData = false;
                            tempRowJsonArray.add(tempJsonArray);
                        }
                        seriesJson.put("data", tempRowJsonArray);
                        series.add(seriesJson);
                    }
                }
                for (int i = 0; i < series.size(); i++) {
                    result.add(series.get(i));
                }
            }
            // Grid mode keeps its null-filled series and only logs. Raw mode with no points at all
            // returns null, so callers must handle a null result.
            if(noData && interval != -1){
                Event.DEBUG.fireEvent("MdmMeasurementSerieTable", "no data, change tickinterval");
            }else if(noData && interval == -1){
                Event.DEBUG.fireEvent("MdmMeasurementSerieTable", "no data");
                result = null;
            }
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Builds the rows of the report table. Each row is a date string followed by one formatted
     * cell per series, and csvExport chooses plain text instead of red HTML markup for missing or
     * failed values. Grid mode (interval other than -1) fills one row per tick, as the chart does.
     * Raw mode makes one row per distinct timestamp and is paged with currentPageIndex.
     */
    public  synchronized static JSONArray selectMeasurementSeriesReportAsJson(final List<Integer> measurementSerieIds, final long fromDate, final long toDate, final long interval, final long tickCount, final int currentPageIndex, final List<Integer> hours, final List<Integer> minutes, final boolean csvExport) {
        JSONArray result = new JSONArray();
        final HashMap<Integer, Integer> measurementSerieIdHashIndex = new HashMap<>();
        // In raw mode, each series maps timestamps to points in a TreeMap. A later row with the
        // same timestamp replaces the earlier point.
        final Map<Integer, Map<Long, ReportPoint>> measurementSerieIdHashPoint = new HashMap<>();
        // Distinct timestamps in the order the query returns them, which is ascending by
        // effectiveDate. Raw-mode rows follow this list.
        final List<Long> dataTimestamps = new ArrayList<>();
        try {
            ReportPoint[][] datapoints = SqliteConnector.getQueue().execute(new SQLiteJob<ReportPoint[][]>() {
                @Override
                protected ReportPoint[][] job(SQLiteConnection sqLiteConnection) throws Throwable {
                    return query(sqLiteConnection);
                }

                private ReportPoint[][] query(SQLiteConnection connection) {
                    ReportPoint[][] result = new ReportPoint[(int) tickCount][measurementSerieIds.size()];
                    SQLiteStatement stmt = null;
                    if (interval == -1) {
                        for (int i = 0; i < measurementSerieIds.size(); i++) {
                            measurementSerieIdHashPoint.put(measurementSerieIds.get(i), new TreeMap<Long, ReportPoint>());
                        }
                    } else {
                        for (int i = 0; i < measurementSerieIds.size(); i++) {
                            measurementSerieIdHashIndex.put(measurementSerieIds.get(i), i);
                        }
                    }
                    try {
                        if (interval == -1) {
                            // This query also returns non-numeric rows, because the table shows
                            // text values. Only raw mode uses OFFSET.
                            stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, MdmSource.constant, MdmSource.formatString FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ? OFFSET ?", false);
                            for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                stmt.bind(i + 1, measurementSerieIds.get(i));
                            }
                            stmt.bind(measurementSerieIds.size() + 1, fromDate);
                            stmt.bind(measurementSerieIds.size() + 2, toDate);
                            stmt.bind(measurementSerieIds.size() + 3, tickCount * measurementSerieIds.size());
                            // The page offset is currentPageIndex times the number of series.
                            // Example: 3 series, tickCount 50 and page 2 give LIMIT 150 and OFFSET
                            // 6.
                            stmt.bind(measurementSerieIds.size() + 4, currentPageIndex * measurementSerieIds.size());
                        } else {
                            if(hours.isEmpty()) {
                                // The grid queries have no OFFSET, so currentPageIndex has no
                                // effect when an interval is set.
                                stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, MdmSource.constant, MdmSource.formatString FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ") ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ?", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + minutes.size() + 3, tickCount * measurementSerieIds.size());
                            } else {
                                stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, MdmMeasurementSerieData.numeric, MdmMeasurementSerieData.status, MdmSource.constant, MdmSource.formatString FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN MdmMeasurementSerieData ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ") AND MdmMeasurementSerieData.effectiveDate BETWEEN ? AND ? AND MdmMeasurementSerieData.minute IN (" + DatabaseRecords.buildPlaceholders(minutes.size()) + ") AND MdmMeasurementSerieData.hour IN (" + DatabaseRecords.buildPlaceholders(hours.size()) + ") ORDER BY MdmMeasurementSerieData.effectiveDate ASC LIMIT ?", false);
                                for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                                    stmt.bind(i + 1, measurementSerieIds.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + 1, fromDate);
                                stmt.bind(measurementSerieIds.size() + 2, toDate);
                                for(int i = 0 ; i < minutes.size() ; i++){
                                    stmt.bind(measurementSerieIds.size() + 3 + i, minutes.get(i));
                                }
                                for (int i = 0; i < hours.size(); i++) {
                                    stmt.bind(measurementSerieIds.size() + minutes.size() + 3 + i, hours.get(i));
                                }
                                stmt.bind(measurementSerieIds.size() + hours.size() + minutes.size() + 3, tickCount * measurementSerieIds.size());
                            }
                        }
                        if (interval == -1) {
                            while (stmt.step()) {
                                ReportPoint p = new ReportPoint();
                                p.measurementSerieId = stmt.columnInt(0);
                                p.timestamp = stmt.columnLong(1);
                                p.numeric = stmt.columnInt(4) == 1;
                                p.status = stmt.columnInt(5);
                                // For an error status, the cell shows the stored text value, or
                                // "N/A" when that text is empty. It is wrapped in a red span
                                // unless the output is for CSV.
                                if(p.status < 0){
                                    String statusString = stmt.columnString(3).isEmpty() ? "N/A" : stmt.columnString(3);
                                    if(csvExport){
                                        p.formattedValue = statusString;
                                    }else{
                                        p.formattedValue = "<span style='color:red'>" + statusString + "</span>";
                                    }
                                }else if(p.numeric) {
                                    // Numeric values are scaled by the source constant and
                                    // formatted with the source's formatString through
                                    // StringFormatter.
                                    p.formattedValue = StringFormatter.format(stmt.columnString(7), stmt.columnDouble(2) * stmt.columnDouble(6));
                                } else {
                                    // Non-numeric values are shown as their stored text, without
                                    // scaling.
                                    p.formattedValue = stmt.columnString(3);
                                }
                                measurementSerieIdHashPoint.get(p.measurementSerieId).put(p.timestamp, p);
                                // indexOf scans the list from the start, so collecting timestamps
                                // takes time proportional to the row count times the number of
                                // distinct timestamps.
                                if(dataTimestamps.indexOf(p.timestamp) == -1){
                                    dataTimestamps.add(p.timestamp);
                                }
                            }
                        } else {
                            while (stmt.step()) {
                                ReportPoint p = new ReportPoint();
                                p.measurementSerieId = stmt.columnInt(0);
                                p.timestamp = stmt.columnLong(1);
                                p.numeric = stmt.columnInt(4) == 1;
                                p.status = stmt.columnInt(5);
                                if(p.status < 0){
                                    String statusString = stmt.columnString(3).isEmpty() ? "N/A" : stmt.columnString(3);
                                    if(csvExport){
                                        p.formattedValue = statusString;
                                    }else{
                                        p.formattedValue = "<span style='color:red'>" + statusString + "</span>";
                                    }
                                } else if(p.numeric) {
                                    p.formattedValue = StringFormatter.format(stmt.columnString(7), stmt.columnDouble(2) * stmt.columnDouble(6));
                                } else {
                                    p.formattedValue = stmt.columnString(3);
                                }
                                // Slot placement is the same as in the chart method: a later point
                                // in the same slot replaces an earlier one, and slots at or beyond
                                // tickCount are dropped.
                                int rowIndex = bucketIndex(fromDate, interval, p);
                                if (rowIndex < tickCount) {
                                    result[rowIndex][measurementSerieIdHashIndex.get(p.measurementSerieId)] = p;
                                }
                            }
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
            long checkTime;
            checkTime = fromDate;
            if (interval != -1) {
                // Walks the ticks in order and stops once the next tick time passes toDate, so
                // rows beyond the range are not produced.
                for (int i = 0; i < tickCount; i++) {
                    JSONArray tempTableRowJsonArray = new JSONArray();
                    for (int j = 0; j < measurementSerieIds.size(); j++) {
                        // Column 0 decides the row's date text. When series 0 has no point in this
                        // slot, a placeholder point at the tick time is written into the grid, so
                        // the other series can compare their timestamps with it.
                        if (datapoints[i][j] == null) {
                            if(j == 0){
                                if(interval == -1){
                                    boolean nullRow = true;
                                    for(int k = 0 ; k < measurementSerieIds.size() ; k++){
                                        if(datapoints[i][k] != null){
                                            nullRow = false;
                                            break;
                                        }
                                    }
                                    if(nullRow){
                                        break;
                                    }
                                }
                                datapoints[i][0] = new ReportPoint();
                                datapoints[i][0].timestamp = checkTime;
                                // Dates are formatted as "yyyy-MM-dd HH:mm:ss" in the JVM's
                                // default time zone. A new formatter is created for each cell
                                // because SimpleDateFormat is not thread-safe.
                                tempTableRowJsonArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(checkTime)));
                            }
                            if (csvExport){
                                tempTableRowJsonArray.add("N/A");
                            }else{
                                tempTableRowJsonArray.add("<span style='color:red'>N/A</span>");
                            }
                        } else {
                            // For series 0, the date text comes from its own point and is followed
                            // by its value.
                            if(j == 0){
                                tempTableRowJsonArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(datapoints[i][0].timestamp)));
                                tempTableRowJsonArray.add(datapoints[i][0].formattedValue);
                            }else{
                                // Another series' value is shown only when its point has exactly
                                // the same timestamp as column 0's point, or as the placeholder
                                // tick time. Example: series 0 at 10:00:00 and series 1 at
                                // 10:05:00 in the same slot leave series 1 as N/A.
                                if(datapoints[i][j].timestamp == datapoints[i][0].timestamp){
                                    tempTableRowJsonArray.add(datapoints[i][j].formattedValue);
                                }else{
                                    if (csvExport){
                                        tempTableRowJsonArray.add("N/A");
                                    }else{
                                        tempTableRowJsonArray.add("<span style='color:red'>N/A</span>");
                                    }
                                }
                            }
                        }
                    }
                    if(interval != -1){
                        checkTime += interval;
                    }
                    // A row with no cells is not added.
                    if(!tempTableRowJsonArray.isEmpty()){
                        result.add(tempTableRowJsonArray);
                    }
                    if(checkTime > toDate || interval == -1 && checkTime > System.currentTimeMillis()){
                        break;
                    }
                }
            } else {
                // Raw mode makes one row per distinct timestamp. Each cell is a direct map lookup
                // for that timestamp, and a series without a point at that instant shows N/A.
                for (int i = 0; i < dataTimestamps.size() ; i++) {
                    JSONArray tempTableRowJsonArray = new JSONArray();
                    for (int j = 0; j < measurementSerieIds.size(); j++) {
                        if(measurementSerieIdHashPoint.get(measurementSerieIds.get(j)).get(dataTimestamps.get(i)) == null){
                            if(j == 0){
                                // Finds a series that does have a point at this timestamp. Because
                                // every timestamp in the list came from some point, one is found
                                // whenever the maps are filled.
                                boolean timestampNotFound = true;
                                for(int k = 0 ; k < measurementSerieIds.size() ; k++){
                                    if(measurementSerieIdHashPoint.get(measurementSerieIds.get(k)).get(dataTimestamps.get(i)) != null){
                                        checkTime = measurementSerieIdHashPoint.get(measurementSerieIds.get(k)).get(dataTimestamps.get(i)).timestamp;
                                        ReportPoint p = new ReportPoint();
                                        p.timestamp = checkTime;
                                        // A placeholder point is stored in series 0's map at this
                                        // timestamp. The lookup for the other columns below reads
                                        // series 0's point to get the timestamp, and without the
                                        // placeholder that lookup would fail.
                                        measurementSerieIdHashPoint.get(measurementSerieIds.get(0)).put(p.timestamp, p);
                                        timestampNotFound = false;
                                        break;
                                    }
                                }
                                // If no series had the timestamp, the row is left empty and is
                                // skipped below.
                                if(timestampNotFound){
                                    break;
                                }
                                tempTableRowJsonArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(checkTime)));
                            }
                            if (csvExport){
                                tempTableRowJsonArray.add("N/A");
                            }else{
                                tempTableRowJsonArray.add("<span style='color:red'>N/A</span>");
                            }
                        }else{
                            if(j == 0){
                                tempTableRowJsonArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(measurementSerieIdHashPoint.get(measurementSerieIds.get(0)).get(dataTimestamps.get(i)).timestamp)));
                                tempTableRowJsonArray.add(measurementSerieIdHashPoint.get(measurementSerieIds.get(0)).get(dataTimestamps.get(i)).formattedValue);
                            }else{
                                // The key is series 0's timestamp for this row, which equals the
                                // row's timestamp, so only exact-time matches fill a cell.
                                if(measurementSerieIdHashPoint.get(measurementSerieIds.get(j)).get(measurementSerieIdHashPoint.get(measurementSerieIds.get(0)).get(dataTimestamps.get(i)).timestamp) != null){
                                    tempTableRowJsonArray.add(measurementSerieIdHashPoint.get(measurementSerieIds.get(j)).get(dataTimestamps.get(i)).formattedValue);
                                }else{
                                    if (csvExport){
                                        tempTableRowJsonArray.add("N/A");
                                    }else{
                                        tempTableRowJsonArray.add("<span style='color:red'>N/A</span>");
                                    }
                                }
                            }
                        }
                    }
                    if(!tempTableRowJsonArray.isEmpty()){
                        result.add(tempTableRowJsonArray);
                    }
                }
            }
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // The array stays empty when the queue call fails or when an exception occurs while the
        // rows are built.
        return result;
    }

    /**
     * Turns a requested sort column and direction into ORDER BY text. A column made of anything
     * other than letters, digits, underscores and dots is replaced with "MdmTag.tagId", and the
     * direction is DESC only for "desc" in any letter case. Example: ("MdmTag.name", " desc ")
     * gives "MdmTag.name DESC", while ("tag name", "up") gives "MdmTag.tagId ASC".
     */
    private static String orderByClause(String column, String order) {
        String col = column == null ? "" : column.trim();
        if (!col.matches("[A-Za-z0-9_.]+")) {
            col = "MdmTag.tagId";
        }
        String dir = order != null && "DESC".equalsIgnoreCase(order.trim()) ? "DESC" : "ASC";
        return col + " " + dir;
    }

    // Offset from fromDate in intervals, rounded half away from zero to a bucket index.
    private static int bucketIndex(long fromDate, long interval, ReportPoint point) {
        // Example with fromDate 1000 and interval 600: timestamp 2500 gives 2.5 and slot 3,
        // timestamp 1200 gives 0.33 and slot 0, and timestamp 700 gives -0.5 and slot -1. interval
        // must be positive; the report methods only call this when it is not -1.
        double bucketExact = ((double)(point.getTimestamp() - fromDate) / interval);
        double preTruncationResult = bucketExact;
        double truncationResult = bucketExact;
        // Rounding is done on the absolute value, and the sign is put back afterwards. The int
        // cast truncates toward zero, so rounding negative values directly would push them the
        // wrong way.
        if (truncationResult < 0) {
            preTruncationResult = preTruncationResult * -1;
        }
        int index = (int) preTruncationResult;
        // The fractional part decides the rounding: below 0.5 keeps the truncated index, and 0.5
        // or more moves one slot further from zero.
        double decimalPart = preTruncationResult - index;
        if (decimalPart < 0.5) {
            if (truncationResult < 0) {
                index = -index;
            }
        } else {
            if (truncationResult < 0) {
                index = -(index + 1);
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * A mutable holder for one data row in the report methods. The enclosing class sets its
     * private fields directly. The chart reads value, name and unitId, and the table reads
     * formattedValue and timestamp. The private constructor limits creation to this class.
     */
    final static class ReportPoint {
        private long timestamp;
        private int measurementSerieId;
        private String name;
        private int status;
        private String formattedValue;
        /**
         * A Double rather than a double, so error readings can be stored as null and appear as
         * gaps in the chart.
         */
        private Double value;
        private int unitId;
        private boolean numeric;

        private ReportPoint() {}

        public final long getTimestamp() {
            return timestamp;
        }
        /**
         * Looks the unit id up in chartTypes. Ids at or beyond the end of the table fall back to
         * "column".
         */
        public final String getChartType() {
            String chartType = "column";
            if(this.unitId < chartTypes.length){
                chartType = chartTypes[this.unitId];
            }
            return chartType;
        }

        /**
         * Indexed directly by unitId, so an entry's position must stay aligned with the unit id it
         * describes.
         */
        private static String[] chartTypes = {"column", "column", "spline", "column", "column", "column", "column", "column", "spline", "column", "column", "column", "column", "spline", "spline", "spline", "column", "column", "spline", "spline", "spline", "spline", "column", "column", "spline", "column", "spline", "column", "spline", "spline", "column", "column", "spline", "spline", "column", "column", "column", "column", "column", "column", "column", "column", "column", "column", "column", "spline", "spline", "spline", "spline", "spline", "spline", "spline", "spline", "spline", "spline", "column", "column", "column", "spline", "column", "spline", "spline", "column"};
    }

    /**
     * Counts the tags that selectMeasurementSeriesTagRecordsAsJson would list for the same series,
     * search text and display option, without paging. The display option that lists all tags needs
     * no series id, so in that case the count is the same for every series.
     */
    public static int selectMeasurementSeriesTagRecordCount(final int measurementSerieId, final String searchName, final String tableDisplayOpt) {
        int result = 0;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    int result = 0;
                    try {
                        if (searchName.isEmpty()) {
                            if(tableDisplayOpt.equals("member")){
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0", false);
                                stmt.bind(1, measurementSerieId);
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0", false);
                                stmt.bind(1, measurementSerieId);
                            }else{
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.template = 0", false);
                            }
                        } else {
                            if(tableDisplayOpt.equals("member")){
                                // The OR branches repeat the template and membership conditions
                                // for the same precedence reason as the listing query. Keeping the
                                // two queries identical keeps page counts right.
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ?", false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                            }else{
                                stmt = connection.prepare("SELECT COUNT(*) FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.description LIKE ?", false);
                                stmt.bind(1, "%" + searchName + "%");
                                stmt.bind(2, "%" + searchName + "%");
                            }
                        }
                        while (stmt.step()) {
                            result = stmt.columnInt(0);
                            break;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Zero covers both "no matching tags" and a failed query.
        return result;
    }

    /**
     * Returns the same tags as the JSON listing, but every row and no paging, as string rows for
     * export. The first row is a fixed header, the tag id is turned into text, and the member flag
     * becomes "yes" or "no".
     */
    public static List<List<String>> selectMeasurementSeriesTagRecordsForExport(final String tableSortColumn, final String tableSortOrder, final String searchName, final String tableDisplayOpt, final int measurementSerieId) {
        // Starts as an empty list, which is returned as it is if the queue call fails.
        List result = new ArrayList();
        final String orderBy = orderByClause(tableSortColumn, tableSortOrder);
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection connection) throws Throwable {
                    List<List<String>> result = new ArrayList<>();
                    SQLiteStatement stmt = null;
                    try {
                        if(searchName.isEmpty()) {
                            if(tableDisplayOpt.equals("member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 1 AS member FROM MdmTag WHERE MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0 ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 0 AS member FROM MdmTag WHERE MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.template = 0 ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                            }else{
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, CASE WHEN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ? AND MdmTagMeasurementSerie.tagId = MdmTag.tagId) IS ? THEN 1 ELSE 0 END as member FROM MdmTag WHERE MdmTag.template = 0 ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, measurementSerieId);
                            }
                        }else{
                            if(tableDisplayOpt.equals("member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 1 AS member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ? ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                            }else if(tableDisplayOpt.equals("non_member")){
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, 0 AS member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.tagId NOT IN (SELECT MdmTagMeasurementSerie.tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ?) AND MdmTag.description LIKE ? ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, "%" + searchName + "%");
                                stmt.bind(3, measurementSerieId);
                                stmt.bind(4, "%" + searchName + "%");
                            }else{
                                stmt = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, CASE WHEN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.measurementSerieId = ? AND MdmTagMeasurementSerie.tagId = MdmTag.tagId) IS ? THEN 1 ELSE 0 END as member FROM MdmTag WHERE MdmTag.template = 0 AND MdmTag.name LIKE ? OR MdmTag.template = 0 AND MdmTag.description LIKE ? ORDER BY " + orderBy, false);
                                stmt.bind(1, measurementSerieId);
                                stmt.bind(2, measurementSerieId);
                                stmt.bind(3, "%" + searchName + "%");
                                stmt.bind(4, "%" + searchName + "%");
                            }
                        }
                        // The header is added only after the statement has been prepared. A
                        // prepare failure therefore returns an empty list, while a failure during
                        // the steps returns the header and the rows read so far.
                        List<String> headerRow = new ArrayList<>();
                        headerRow.add("measurementSerieTagId");
                        headerRow.add("name");
                        headerRow.add("description");
                        headerRow.add("member");
                        result.add(headerRow);
                        while (stmt.step()) {
                            List<String> row = new ArrayList<>();
                            row.add(String.valueOf(stmt.columnInt(0)));
                            row.add(stmt.columnString(1));
                            row.add(stmt.columnString(2));
                            // Any non-zero flag is shown as "yes".
                            row.add(stmt.columnInt(3) == 0? "no" : "yes");
                            result.add(row);
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Returns the series linked to any of the given tags. The join yields one row per link, so a
     * series carrying two of the listed tags appears twice. Its first sixteen columns come from
     * MdmMeasurementSerie, which is what recordFromStatement reads.
     */
    public static List<MdmMeasurementSerieRecord> selectMeasurementSeriesByTags(final List<Long> tagList) {
        List<MdmMeasurementSerieRecord> result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmMeasurementSerieRecord>>() {
                @Override
                protected List<MdmMeasurementSerieRecord> job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    List<MdmMeasurementSerieRecord> result = new ArrayList<>();
                    try {
                        stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie INNER JOIN MdmTagMeasurementSerie ON MdmTagMeasurementSerie.measurementSerieId = MdmMeasurementSerie.measurementSerieId WHERE MdmTagMeasurementSerie.tagId IN (" + DatabaseRecords.buildPlaceholders(tagList.size()) + ")", false);
                        for(int i = 0 ; i < tagList.size() ; i++){
                            // The ids are Long values bound in list order to the placeholders
                            // built for the IN list.
                            stmt.bind(i + 1, tagList.get(i));
                        }
                        while (stmt.step()) {
                            result.add(recordFromStatement(stmt));
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Returns records for the given ids. Ids with no row are skipped, and there is no ORDER BY, so
     * the result order is whatever SQLite returns, not the order of the input list.
     */
    public static List<MdmMeasurementSerieRecord> selectMeasurementSeriesByIds(final List<Long> measurementSerieIds) {
        List<MdmMeasurementSerieRecord> result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmMeasurementSerieRecord>>() {
                @Override
                protected List<MdmMeasurementSerieRecord> job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    List<MdmMeasurementSerieRecord> result = new ArrayList<>();
                    try {
                        stmt = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.size()) + ")", false);
                        for(int i = 0 ; i < measurementSerieIds.size() ; i++){
                            stmt.bind(i + 1, measurementSerieIds.get(i));
                        }
                        while (stmt.step()) {
                            result.add(recordFromStatement(stmt));
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        return result;
    }

    /**
     * Returns true when a series other than the given one already uses apiIdentifier. Passing the
     * edited series' own id lets it keep its current identifier, and a new series can pass an id
     * that matches no row.
     */
    public static boolean isAPIIdentifierExisting(final String apiIdentifier, final int measurementSerieId) {
        boolean isExisting = false;
        try {
            isExisting = SqliteConnector.getQueue().execute(new SQLiteJob<Boolean>() {
                @Override
                protected Boolean job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    boolean result = false;
                    try {
                        stmt = connection.prepare("SELECT 1 FROM MdmMeasurementSerie WHERE apiIdentifier = ? AND measurementSerieId != ?;", false);
                        stmt.bind(1, apiIdentifier);
                        stmt.bind(2, measurementSerieId);
                        // Any returned row means the identifier is taken. The loop reads every
                        // row, but one is enough to set the flag.
                        while (stmt.step()) {
                            result = true;
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // A failed query also yields false, the same as "not taken".
        return isExisting;
    }

    /**
     * Returns the ids of series whose source has this identifier, whatever the source type. Each
     * matching source row adds one entry, so an id can appear more than once.
     */
    public static List<Integer> selectMeasurementSerieIDsBySourceIdentifier(final int sourceIdentifier) {
        List<Integer> result = null;
        try {
            result = SqliteConnector.getQueue().execute(new SQLiteJob<List<Integer>>() {
                @Override
                protected List<Integer> job(SQLiteConnection connection) throws Throwable {
                    SQLiteStatement stmt = null;
                    List<Integer> result = new ArrayList<>();
                    try {
                        stmt = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId AND MdmSource.sourceIdentifier = ?", false);
                        stmt.bind(1, sourceIdentifier);
                        while (stmt.step()) {
                            result.add(stmt.columnInt(0));
                        }
                    }
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", e);
                    }
                    finally {
                        ApplicationHelpers.closeStatement(stmt);
                    }
                    return result;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTable", ex);
        }
        // Null only when the queue call fails. An inner SQL error returns the ids collected so
        // far.
        return result;
    }
}
