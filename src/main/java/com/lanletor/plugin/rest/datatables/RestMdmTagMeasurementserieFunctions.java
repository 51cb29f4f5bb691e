/*
 * Builds a JSON array listing each tag that has at least one linked measurement series, together
 * with the ids of those series. The query runs as an SQLiteJob on the SqliteConnector queue while
 * the caller blocks on get(), and toTagWithSeriesJson converts each result row into one object.
 */
package com.lanletor.plugin.rest.datatables;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.logging.Event;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Utility class for interacting with Measurement Series records related to Tag records via REST API
 */
public class RestMdmTagMeasurementserieFunctions {

    /**
     * Get all Measurement Series tagged 
     * @return Json array
     */
	public static JSONArray getTagsWithMeasurementSeries() {

        // Left empty if the wait is interrupted or the job fails.
        JSONArray result = new JSONArray();

        try {
            SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection connection) throws Throwable {
                    JSONArray jArray = new JSONArray();

                    SQLiteStatement statement = null;
                    try {
                        // INNER JOIN drops tags with no series, and GROUP BY tagId folds each
                        // tag's links into one comma-separated string in column 3.
                        statement = connection.prepare("SELECT MdmTag.tagId, MdmTag.name, MdmTag.description, GROUP_CONCAT(MdmTagMeasurementSerie.measurementSerieId) FROM MdmTag INNER JOIN MdmTagMeasurementSerie ON MdmTag.tagId = MdmTagMeasurementSerie.tagId GROUP BY MdmTag.tagId", false);

                        while (statement.step()) {
                            jArray.add(toTagWithSeriesJson(statement));
                        }

                    } catch (SQLiteException e) {
                        // Rows gathered before the failure are kept and returned.
                        Event.EXCEPTION.fireEvent(RestMdmTagMeasurementserieFunctions.class.getSimpleName(), e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return jArray;
                }
            };

            // get() blocks until the job finishes; an exception thrown from job() surfaces here as
            // ExecutionException.
            result = SqliteConnector.getQueue().execute(job).get();

        } catch (InterruptedException e) {
            Event.EXCEPTION.fireEvent(RestMdmTagMeasurementserieFunctions.class.getSimpleName(), e);
        } catch (ExecutionException e) {
            Event.EXCEPTION.fireEvent(RestMdmTagMeasurementserieFunctions.class.getSimpleName(), e);
        }
        return result;
    }

	private static JSONObject toTagWithSeriesJson(SQLiteStatement stmt) {
        JSONObject     retval = new JSONObject();
        JSONArray      ids    = new JSONArray();
        try {
            retval.put("tagId",          stmt.columnInt(0));
            retval.put("name",           stmt.columnString(1));
            retval.put("description",    stmt.columnString(2));
            // Example: "3,7" becomes the strings "3" and "7", so the ids reach the JSON as
            // strings, not numbers.
            String[] mesIDs = stmt.columnString(3).split(",");
            ids.addAll(Arrays.asList( mesIDs ));
            retval.put("measurementserieIds", ids);
        } 
        catch (SQLiteException e) {
            // On a read error the object keeps only the keys set before it, and
            // measurementserieIds may be absent.
            Event.EXCEPTION.fireEvent(RestMdmTagMeasurementserieFunctions.class.getSimpleName(), e);
        }

        return retval;
    }
}
