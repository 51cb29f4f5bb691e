/*
 * Reads measurement series from SQLite, each joined with its device type, unit, unit type, source
 * rows and, where one matches, a device position, and turns each result row into a JSON object
 * that also carries the series' current value and effective date. Every loader wraps its query in
 * a SQLiteJob, hands it to the queue from SqliteConnector and waits on get() for the result, so
 * the SQL runs inside job() on the connection the queue supplies. All queries share one select
 * list, and toJson reads it by column position, so the column order in every SQL string and in
 * toJson must stay in step. Failures are reported through Event.EXCEPTION and never thrown, so
 * callers get an empty or partial array from loadAll and null or a partial object from the single
 * loaders. Instances only hold a list of stream records and an error count, both fixed in the
 * constructor.
 */
package com.lanletor.plugin.rest.device;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.record.data.StreamDataRecord;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Holds a list of stream records with an error count, and also serves the static loaders that turn
 * stored measurement series into JSON, one object per joined series/source row.
 */
public class ParseResult {

    /**
     * Holds the caller's list reference, so getStreamRecords returns that same list and changes
     * made through either side are visible to the other.
     */
    private final List<StreamDataRecord> streamRecords;
    /**
     * Set once at construction; nothing in this class counts or changes it.
     */
    private final int errorCount;

    /**
     * Produces one JSON object per joined row, not per series: a series with two MdmSource rows
     * appears twice, and a series with no source row is dropped by the inner join.
     */
    public static JSONArray loadAll() {

        // Starts as an empty array so the caller still gets a non-null result if queuing or
        // waiting fails before the assignment below.
        JSONArray jsonArray = new JSONArray();

        try {
            // A local job class, so the query runs in job() with the connection the queue passes
            // in rather than on a connection of the caller's.
            final class MeasurementSerieListJob extends SQLiteJob<JSONArray> {

                private JSONArray queryAll(SQLiteConnection database) {

                    // Separate from the outer array; rows added before a failure are kept and
                    // returned.
                    JSONArray jsonArray = new JSONArray();
                    SQLiteStatement statement = null;

                    try {

                        // Seventeen columns whose positions toJson depends on; sourceData and
                        // sourceIdentifier are each selected twice, and the left join on
                        // Device.secondaryAddress yields a NULL sourcePosition for a source with
                        // no matching device. The false argument prepares the statement without
                        // the connection's statement cache.
                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress", false);

                        // step() returns false once no rows remain, so a query with no matches
                        // gives an empty array.
                        while (statement.step()) {

                            JSONObject jsonObject = toJson(statement);
                            jsonArray.add(jsonObject);
                        }
                    }
                    catch (SQLiteException ex) {

                        // A failed prepare or step ends the loop early, and whatever rows were
                        // added before it are still returned.
                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        // Runs on success and failure alike; statement is still null here if
                        // prepare threw.
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonArray;
                }

                @Override
                protected final JSONArray job(SQLiteConnection database) throws Throwable {

                    return queryAll(database);
                }
            }

            final MeasurementSerieListJob job = new MeasurementSerieListJob();
            // execute queues the job and get() waits for its result, so loadAll blocks the caller
            // until the query finishes; any failure while queuing, running or waiting goes to the
            // catch below and leaves the empty array.
            jsonArray = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonArray;
    }

    /**
     * Returns only the object for the last row the query yields, because each step overwrites the
     * result; for a series with several sources, which source's fields appear depends on row
     * order, which the SQL leaves open with no ORDER BY. Null when no series with that id has a
     * source row, or on failure.
     */
    public static JSONObject loadById(final int measurementSerieId) {

        JSONObject jsonObject = null;

        try {

            final SQLiteJob<JSONObject> job = new SQLiteJob<JSONObject>() {

                private JSONObject query(SQLiteConnection database) {

                    JSONObject jsonObject = null;
                    SQLiteStatement statement = null;

                    try {

                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress WHERE MdmMeasurementSerie.measurementSerieId = ?", false);

                        // Parameter indexes start at 1 in SQLite, and binding keeps the id out of
                        // the SQL text.
                        statement.bind(1, measurementSerieId);

                        // Each step replaces jsonObject, e.g. rows for sources A then B leave only
                        // B's object.
                        while (statement.step()) {

                            jsonObject = toJson(statement);
                        }
                    }
                    catch (SQLiteException ex) {

                        // If this happens after some rows were read, the last object built so far
                        // is still returned.
                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonObject;
                }

                @Override
                protected final JSONObject job(SQLiteConnection database) throws Throwable {

                    return query(database);
                }
            };

            // Blocks until the queued job finishes; on failure jsonObject stays null.
            jsonObject = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Same pattern as loadById but matched on the apiIdentifier text; if several series share the
     * identifier, only the object from the last row is returned.
     */
    public static JSONObject loadByApiIdentifier(final String apiIdentifier) {

        JSONObject jsonObject = null;

        try {

            final SQLiteJob<JSONObject> job = new SQLiteJob<JSONObject>() {

                private JSONObject query(SQLiteConnection database) {

                    JSONObject jsonObject = null;
                    SQLiteStatement statement = null;

                    try {

                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress WHERE MdmMeasurementSerie.apiIdentifier = ?", false);

                        // The identifier is bound as a parameter rather than spliced into the SQL
                        // string.
                        statement.bind(1, apiIdentifier);

                        while (statement.step()) {

                            jsonObject = toJson(statement);
                        }
                    }
                    catch (SQLiteException ex) {

                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonObject;
                }

                @Override
                protected final JSONObject job(SQLiteConnection database) throws Throwable {

                    return query(database);
                }
            };

            jsonObject = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Returns a single object even when the tag covers many series: the IN subquery gathers the id
     * of every series linked to a tag with that name, and the loop keeps only the last row. Null
     * when no linked series has a source row.
     */
    public static JSONObject loadByTagName(final String tagName) {

        JSONObject jsonObject = null;

        try {
            final SQLiteJob<JSONObject> job = new SQLiteJob<JSONObject>() {

                private JSONObject query(SQLiteConnection database) {

                    JSONObject jsonObject = null;
                    SQLiteStatement statement = null;

                    try {

                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress WHERE MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie INNER JOIN MdmTag ON MdmTag.tagId = MdmTagMeasurementSerie.tagId WHERE MdmTag.name = ?) ", false);

                        // Binds the one placeholder, which sits inside the subquery's WHERE on
                        // MdmTag.name.
                        statement.bind(1, tagName);

                        while (statement.step()) {

                            jsonObject = toJson(statement);
                        }
                    }
                    catch (SQLiteException ex) {

                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonObject;
                }

                @Override
                protected final JSONObject job(SQLiteConnection database) throws Throwable {

                    return query(database);
                }
            };

            jsonObject = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Many series can share a unit type, yet only the object from the last matching row comes
     * back, or null if none match.
     */
    public static JSONObject loadByUnitType(final int unitTypeId) {

        JSONObject jsonObject = null;

        try {
            final SQLiteJob<JSONObject> job = new SQLiteJob<JSONObject>() {

                private JSONObject query(SQLiteConnection database) {

                    JSONObject jsonObject = null;
                    SQLiteStatement statement = null;

                    try {

                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress WHERE MdmMeasurementSerie.unitTypeId = ?", false);

                        statement.bind(1, unitTypeId);

                        while (statement.step()) {

                            jsonObject = toJson(statement);
                        }
                    }
                    catch (SQLiteException ex) {

                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonObject;
                }

                @Override
                protected final JSONObject job(SQLiteConnection database) throws Throwable {

                    return query(database);
                }
            };

            jsonObject = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Both filters must hold; as with the other single loaders, only the last matching row's
     * object is returned.
     */
    public static JSONObject loadByDeviceAndUnitType(final int deviceTypeId, final int unitTypeId) {

        JSONObject jsonObject = null;

        try {
            final SQLiteJob<JSONObject> job = new SQLiteJob<JSONObject>() {

                private JSONObject query(SQLiteConnection database) {

                    JSONObject jsonObject = null;
                    SQLiteStatement statement = null;

                    try {

                        statement = database.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, DeviceType.value AS deviceTypeString, MdmMeasurementSerie.unitId, Unit.value AS unitString, MdmMeasurementSerie.unitTypeId, UnitType.value AS unitTypeString, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmSource.sourceData, MdmSource.sourceData, MdmSource.sourceIdentifier, Device.position AS sourcePosition, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.secondaryAddress WHERE MdmMeasurementSerie.deviceTypeId = ? AND MdmMeasurementSerie.unitTypeId = ?", false);

                        // Index 1 is the deviceTypeId placeholder and 2 the unitTypeId one;
                        // swapping them would silently filter on the wrong columns.
                        statement.bind(1, deviceTypeId);
                        statement.bind(2, unitTypeId);

                        while (statement.step()) {

                            jsonObject = toJson(statement);
                        }
                    }
                    catch (SQLiteException ex) {

                        Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
                    }
                    finally {

                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jsonObject;
                }

                @Override
                protected final JSONObject job(SQLiteConnection database) throws Throwable {

                    return query(database);
                }
            };

            jsonObject = SqliteConnector.getQueue().execute(job).get();
        }
        catch (Exception ex) {

            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Builds one object from the statement's current row, so it must only be called after step()
     * has returned true. Row columns are read by position in the shared select list, while the
     * value and created keys come from the record MdmCore returns for the series id.
     */
    private static JSONObject toJson(SQLiteStatement statement) {

        JSONObject jsonObject = new JSONObject();

        try {

            // Read once and used both as a key and for the data lookup below.
            final int id = statement.columnInt(0);

            jsonObject.put("measurementSerieId", id);
            jsonObject.put("name", statement.columnString(1));
            jsonObject.put("description", statement.columnString(2));
            jsonObject.put("apiIdentifier", statement.columnString(3));
            jsonObject.put("deviceTypeId", statement.columnInt(4));
            jsonObject.put("deviceTypeString", statement.columnString(5));
            jsonObject.put("unitId", statement.columnInt(6));
            jsonObject.put("unitString", statement.columnString(7));
            jsonObject.put("unitTypeId", statement.columnInt(8));
            jsonObject.put("unitTypeString", statement.columnString(9));
            jsonObject.put("sourceType", statement.columnString(10));
            // Position 11 is the sourceIdentifier column, read here as an integer, while
            // sourceIdentifier at 14 reads the same column as text; sourceString at 12 and
            // sourceData at 13 both read the sourceData column.
            jsonObject.put("sourceId", statement.columnInt(11));
            jsonObject.put("sourceString", statement.columnString(12));
            jsonObject.put("sourceData", statement.columnString(13));
            jsonObject.put("sourceIdentifier", statement.columnString(14));
            // Comes from the left-joined Device table, so a source with no matching device gives a
            // SQL NULL in this column.
            jsonObject.put("sourcePosition", statement.columnString(15));

            // Looked up by series id alone, so every row of a series with several sources starts
            // from the same stored value before the per-source constant is applied.
            final MdmMeasurementSerieDataRecord mdmMeasurementSerieDataRecord = MdmCore.findDataByMeasurementSerieId(Integer.valueOf(id));

            // The value key holds a number for numeric records and text otherwise, so its JSON
            // type differs from series to series.
            if (mdmMeasurementSerieDataRecord.isNumeric()) {

                // Numeric values are scaled by the source's constant
                final double value = mdmMeasurementSerieDataRecord.getValue() * statement.columnDouble(16);
                // For example, a stored value of 250.0 with a constant of 0.01 gives 2.5; since
                // the constant belongs to the MdmSource row, two sources of one series can show
                // different values, and a NULL constant reads as 0.0 in SQLite, giving 0.
                jsonObject.put("value", value);
            }
            else {

                jsonObject.put("value", mdmMeasurementSerieDataRecord.getValueAsString());
            }

            // Taken from the data record, not from the row, so it is the same for every source row
            // of a series.
            jsonObject.put("created", mdmMeasurementSerieDataRecord.getEffectiveDate());
        }
        catch (SQLiteException ex) {

            // Keys put before a failing column read stay in the object, so a caller can receive a
            // partial object without any error.
            Event.EXCEPTION.fireEvent("ViewMdmSerieDAO", ex);
        }

        return jsonObject;
    }

    /**
     * Stores both values as given; a null list is kept as null.
     */
    public ParseResult(List<StreamDataRecord> streamRecords, int errorCount) {
        this.streamRecords = streamRecords;
        this.errorCount = errorCount;
    }

    public List<StreamDataRecord> getStreamRecords() {
        return this.streamRecords;
    }

    public int getErrorCount() {
        return this.errorCount;
    }
}
