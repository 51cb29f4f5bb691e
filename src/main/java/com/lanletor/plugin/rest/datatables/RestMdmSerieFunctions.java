/*
 * Reads measurement series and tags from SQLite tables and turns the rows into JSON arrays or
 * MdmMeasurementSerieRecord objects for REST handlers. Each static lookup wraps its SQL in an
 * SQLiteJob, hands it to the queue from SqliteConnector and blocks on get() for the result, so the
 * SQL runs on the queue's connection rather than on the calling thread. Rows are mapped by column
 * position through three private helpers, which ties them to the column order of the tables read
 * with SELECT *. Failures are reported through Event.EXCEPTION and never rethrown, so callers get
 * an empty, partial or null result instead. Separately, instances act as a tokenizer over a
 * pre-split string, with a cursor that moves forward on each nextToken call.
 */
package com.lanletor.plugin.rest.datatables;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.query.SelectMeasurementSeriesCommand;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecordJsonDecorator;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Utility class for interacting with Measurement Series records via REST API
 */
public class RestMdmSerieFunctions {

    /**
     * Index of the next token nextToken returns; it only increases, and it equals
     * resultStrArr.length once every token has been handed out.
     */
    private int           currPos = 0;
    /**
     * Tokens produced by a constructor; if StringUtil.split returned null, nextToken throws and
     * countTokens reports 0.
     */
    private String[]      resultStrArr = null;

    /**
     * Get all Measurement Series
     * @return Json array
     */
    public static JSONArray getAllSeriesJson() {

        // Stays empty when queuing, running or decoding the command fails, since the catch below
        // keeps this initial value.
        JSONArray result = new JSONArray();

        try {
            // execute returns the submitted command, and get() on it waits for the query to finish
            // and yields its rows for the decorator.
            SelectMeasurementSeriesCommand cmd = SqliteConnector.getQueue().execute( new SelectMeasurementSeriesCommand() );
            result = MdmMeasurementSerieRecordJsonDecorator.toJsonArray( cmd.get());
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return result;
    }

    /**
     * Get series belonging to given unit type
     * @return array of JSON objects
     */
    public static JSONArray getSeriesByUnitTypeId(final int unitTypeId) {

        // Unlike getAllTags, this starts as null, so a failure while queuing or waiting for the
        // job makes the method return null rather than an empty array.
        JSONArray ret = null;

        try {
            // The anonymous job runs on the queue's connection; get() blocks the caller until
            // job() has returned or thrown.
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    JSONArray jArray = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        // The false argument asks sqlite4java for an uncached prepared statement.
                        statement = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE unitTypeId = ?", false);
                        statement.bind(1, unitTypeId);

                        // Each step() moves to the next matching row; an SQLiteException mid-loop
                        // leaves jArray holding the rows read so far, and that partial array is
                        // still returned.
                        while (statement.step()) {
                            jArray.add(toSeriesDetailJson(statement));
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } finally {
                        // Runs on success and on failure alike, so the statement is closed before
                        // the job ends, whatever happened inside the loop.
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return jArray;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }
    
    
    /**
     * Get series belonging to given device type and unit type
     * @return array of JSON objects
     */
    public static JSONArray getSeriesByDeviceAndUnitType(final int deviceTypeId, final int unitTypeId) {

        // Null is returned on a queue or wait failure, as in getSeriesByUnitTypeId.
        JSONArray ret = null;

        try {
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    JSONArray jArray = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        // Both filters must match; parameters are bound by 1-based index in the
                        // order of the placeholders.
                        statement = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE deviceTypeId = ? AND unitTypeId = ?", false);
                        statement.bind(1, deviceTypeId);
                        statement.bind(2, unitTypeId);

                        while (statement.step()) {
                            jArray.add(toSeriesDetailJson(statement));
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return jArray;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }

    
    /**
     * Get serie that matches the given API identifier
     * @return the matching record, or null if none was found
     */
    public static MdmMeasurementSerieRecord getSeriesByApiIdentifier(final String apiIdentifier) {

        MdmMeasurementSerieRecord ret = null;

        try {
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieRecord>() {
                @Override
                protected MdmMeasurementSerieRecord job(SQLiteConnection connection) throws Throwable {
                    MdmMeasurementSerieRecord entry = null;

                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE apiIdentifier = ?", false);
                        statement.bind(1, apiIdentifier);
                        // Only the first matching row is mapped; further rows with the same
                        // apiIdentifier are ignored, and no match leaves entry null.
                        if (statement.step()) {
                            entry = RestMdmSerieFunctions.toSerieRecord(statement);
                        }

                    } 
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } 
                    finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    
                    // Null here means either that no row matched or that preparing or stepping
                    // failed; the caller cannot tell these apart.
                    return entry;
                }
            }).get();
        } 
        catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }
    
    
    /**
     * Get all defined tags 
     * @return array of JSON objects
     */
    public static JSONArray getAllTags() {
        // Replaced by the job's result on success; it stays empty only if queuing or waiting
        // fails.
        JSONArray ret = new JSONArray();
        
        try {
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    JSONArray jArray = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT * FROM MdmTag", false);
                        while (statement.step()) {
                            JSONObject obj = new JSONObject();
                            // The per-row try keeps one bad column read from ending the loop: the
                            // object is still added, holding whichever keys were set before the
                            // failure.
                            try {
                                // Columns are read by position, so this relies on MdmTag's columns
                                // being ordered tagId, name, description, parentId, tagTypeId; a
                                // NULL parentId comes out as 0 under SQLite's integer conversion.
                                obj.put("tagId",          statement.columnInt(0));
                                obj.put("name",           statement.columnString(1));
                                obj.put("description",    statement.columnString(2));
                                obj.put("parentId",       statement.columnInt(3));
                                obj.put("tagTypeId",      statement.columnInt(4));
                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                            }
                            jArray.add(obj);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return jArray;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }
    
    /**
     * Get all series within a tag
     * @return array of JSON objects
     */
    public static JSONArray getSeriesByTagName(final String tagName) {
        JSONArray ret = new JSONArray();
        
        try {
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    JSONArray jArray = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        // The subquery collects the ids of series linked to a tag with this name;
                        // using IN rather than a join returns each series once, even when it is
                        // linked several times or several tags share the name.
                        statement = connection.prepare( "SELECT * FROM MdmMeasurementSerie WHERE MdmMeasurementSerie.measurementSerieId IN (" +
                                                        "SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie INNER JOIN MdmTag ON MdmTag.tagId = MdmTagMeasurementSerie.tagId WHERE MdmTag.name = ?)", false);
                        statement.bind(1, tagName);
                        
                        while (statement.step()) {
                            // Uses the ten-column short form, so these objects lack the fields
                            // that toSeriesDetailJson adds.
                            jArray.add(toSeriesJson(statement));
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return jArray;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }
    
    /**
     * Get serie that matches the given name
     * @return the matching record, or null if none was found
     */
    public static MdmMeasurementSerieRecord getSeriesByName(final String name) {

        MdmMeasurementSerieRecord ret = null;

        try {
            ret = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieRecord>() {
                @Override
                protected MdmMeasurementSerieRecord job(SQLiteConnection connection) throws Throwable {
                    MdmMeasurementSerieRecord entry = null;

                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT * FROM MdmMeasurementSerie WHERE name = ?", false);
                        statement.bind(1, name);

                        // As with the API identifier lookup, only the first row with this name is
                        // used.
                        if (statement.step()) {
                            entry = RestMdmSerieFunctions.toSerieRecord(statement);
                        }

                    } 
                    catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
                    } 
                    finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    
                    return entry;
                }
            }).get();
        }
        catch (Exception e) {
            Event.EXCEPTION.fireEvent( RestMdmSerieFunctions.class.getSimpleName(), e);
        }
        return ret;
    }

    /**
     * Maps the current row's first ten columns by position, so the statement must already be
     * positioned on a row by step(). If a read throws, the returned object holds only the keys set
     * before it.
     */
    private static JSONObject toSeriesJson(SQLiteStatement stmt) {
        JSONObject retval = new JSONObject();
        try {
            retval.put("measurementSerieId",    stmt.columnInt(0));
            retval.put("name",                  stmt.columnString(1));
            retval.put("description",           stmt.columnString(2));
            retval.put("unitTypeId",            stmt.columnInt(3));
            retval.put("unitId",                stmt.columnInt(4));
            retval.put("updateIntervalCron",    stmt.columnString(5));
            retval.put("storageIntervalCron",   stmt.columnString(6));
            // A stored 1 becomes true; 0, NULL or any other number becomes false.
            retval.put("updateOnNewData",       stmt.columnInt(7) == 1);
            retval.put("expireTimeout",         stmt.columnLong(8));
            retval.put("apiIdentifier",         stmt.columnString(9));
        } 
        catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
        }

        return retval;
    }
 
    /**
     * Same mapping as toSeriesJson plus columns 10 to 13; used by the unit-type and device-type
     * lookups, which return the full row.
     */
    private static JSONObject toSeriesDetailJson(SQLiteStatement stmt) {
        JSONObject retval = new JSONObject();
        try {
            retval.put("measurementSerieId",    stmt.columnInt(0));
            retval.put("name",                  stmt.columnString(1));
            retval.put("description",           stmt.columnString(2));
            retval.put("unitTypeId",            stmt.columnInt(3));
            retval.put("unitId",                stmt.columnInt(4));
            retval.put("updateIntervalCron",    stmt.columnString(5));
            retval.put("storageIntervalCron",   stmt.columnString(6));
            retval.put("updateOnNewData",       stmt.columnInt(7) == 1);
            retval.put("expireTimeout",         stmt.columnLong(8));
            retval.put("apiIdentifier",         stmt.columnString(9));
            retval.put("calculationOrder",      stmt.columnString(10));
            retval.put("priority",              stmt.columnString(11));
            retval.put("createdFromTemplateId", stmt.columnString(12));
            retval.put("deviceTypeId",          stmt.columnString(13));
        } 
        catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
        }

        return retval;
    }

    /**
     * Fills a record from the first ten columns in the same order as toSeriesJson. On a read error
     * the record is still returned, with only the setters called so far applied, so it is never
     * null.
     */
    private static MdmMeasurementSerieRecord toSerieRecord(SQLiteStatement stmt) {
        MdmMeasurementSerieRecord rec = new MdmMeasurementSerieRecord();
        try {
            rec.setMeasurementSerieId(   stmt.columnInt(0) );
            rec.setName(                 stmt.columnString(1) );
            rec.setDescription(          stmt.columnString(2) );
            rec.setUnitTypeId(           stmt.columnInt(3) );
            rec.setUnitId(               stmt.columnInt(4) );
            rec.setUpdateIntervalCron(   stmt.columnString(5) );
            rec.setStorageIntervalCron(  stmt.columnString(6) );
            rec.setUpdateOnNewData(      stmt.columnInt(7) == 1 );
            rec.setExpireTimeout(        stmt.columnLong(8) );
            rec.setApiIdentifier(        stmt.columnString(9) );
        }
        catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent(RestMdmSerieFunctions.class.getSimpleName(), e);
        }

        return rec;
    }
    
    /**
     * Constructs a tokenizer by splitting the given string on the
     * given delimiters.
     *
     * @param      str         a string to be parsed.
     * @param      delim       the delimiters.
     */
    public RestMdmSerieFunctions(String str, String delim) 
    {
        // currPos starts at 0, so the first nextToken call returns the first element of this
        // array.
        resultStrArr = StringUtil.split(str, delim );
    }
    
    /**
     * Constructs a tokenizer by splitting the given string on the
     * given delimiters, using fixed split options.
     *
     * @param      str         a string to be parsed.
     * @param      delim       the delimiters.
     * @param      stripEscapeSeq not used.
     */
    public RestMdmSerieFunctions(String str, String delim, boolean stripEscapeSeq ) 
    {
        // The three boolean flags are fixed here for every instance built this way.
        resultStrArr = StringUtil.split( str, delim, true, false, false );
    }

    /**
     * Returns the next token from this tokenizer.
     * @return     the next token, or null when all tokens have been returned.
     * @exception  NullPointerException if no token array was created
     */
    public String nextToken() {
        if (resultStrArr == null) throw new NullPointerException("Token string is null");
        // Example: with 3 tokens, currPos goes 0, 1, 2 across the first three calls, then reaches
        // 3, and every later call returns null without moving.
        if(currPos == resultStrArr.length) return null;
        // Post-increment returns the token at the current index and then advances the cursor.
        return resultStrArr[currPos++];
    }

    /**
     * Returns the total number of tokens. The current position is not
     * taken into account.
     *
     * @return  the number of tokens, or 0 if no token array was created.
     */
    public int countTokens() {
        if(resultStrArr == null) return 0;
        // Reports the full length whatever currPos is; the tokens still left would be length minus
        // currPos.
        return resultStrArr.length;
    }
    
    
            
}
