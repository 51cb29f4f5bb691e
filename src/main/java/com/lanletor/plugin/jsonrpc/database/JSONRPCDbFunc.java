/*
 * Serves two JSON-RPC reads from the measurement database. getValueByApiId turns the params into
 * API identifiers through getApiKeys, looks up each one's data record in MdmCore and gathers the
 * accepted values under one timestamp in a JSONRPCResultRecord. pdbBrowse builds FilterParameters
 * and runs one paged query on the shared SQLite queue, listing id, description, unit and type of
 * each series behind an active device. BrowseResponse and Point are the beans Jackson writes for
 * the browse result.
 */
package com.lanletor.plugin.jsonrpc.database;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.logging.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

public class JSONRPCDbFunc {

    private static final String CLASS_NAME = "JSONRPCDbFunc";

    private JSONRPCDbFunc() {
    }

    public static JSONRPCResultRecord getValueByApiId(Object params) {
        List apiIds = getApiKeys(params);
        JSONRPCResultRecord out = new JSONRPCResultRecord();
        MdmMeasurementSerieDataRecord data;

        boolean first = true;
        for (int i = 0; i < apiIds.size(); i++) {
            //Look up the value for this API id
            data = MdmCore.findDataByApiIdentifier(apiIds.get(i).toString().trim());

            // Only status 0 or more, or exactly -3, is reported; any other status silently drops
            // that id from the points.
            if (data.getStatus() >= 0 || data.getStatus() == -3) {
                //The data is ok	
                if (first) {
                    // Both timestamps come from the first accepted record only; if none is
                    // accepted they stay 0.
                    out.setTimet(data.getCreated());
                    out.setTimes(data.getCreated());
                    first = false;
                }

                JSONRPCResultRecord.Point point = new JSONRPCResultRecord.Point();
                if (data.isNumeric()) {
                    // Numeric values are scaled by the source's constant, e.g. 1234 with a
                    // constant of 0.01 is reported as 12.34.
                    MdmSourceRecord mdmSourceRecord = MdmSourceTable.findByMeasurementSerieId(data.getMeasurementSerieId());
                    point.setValue(data.getValue() * mdmSourceRecord.getConstant());
                } else {
                    point.setValue(data.getValue());
                }

                // The pid echoes the id untrimmed, while the lookup above used the trimmed form.
                point.setPid(apiIds.get(i).toString());
                out.getPoints().add(point);
            }
        }

        return out;
    }

    public static BrowseResponse pdbBrowse(Object params) {

        // Parsed outside the try, so an unsupported filter throws IllegalArgumentException to the
        // caller instead of being logged.
        final FilterParameters parms = FilterParameters.getParameters(params);
        BrowseResponse browseResponse = new BrowseResponse();
        try {
            // get() blocks until the queued job finishes; if the job or the wait throws, the
            // exception is logged and the empty response made above, with null devid and points,
            // is returned.
            browseResponse = SqliteConnector.getQueue().execute(new SQLiteJob<BrowseResponse>() {
                @Override
                protected final BrowseResponse job(SQLiteConnection connection) throws Throwable {
                    return runQuery(connection);
                }

                private BrowseResponse runQuery(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    BrowseResponse browseResponse = new BrowseResponse();
                    try {
                        // attr is the unit translated into the requested language when
                        // DatabaseTranslation has a row for it, else the raw unit value; the
                        // filter SQL, empty or a WHERE clause ending in a space, sits between the
                        // joins and LIMIT.
                        String sql = "SELECT MdmMeasurementSerie.apiIdentifier AS pid, "
                                + "MdmMeasurementSerie.description AS desc, "
                                + "CASE WHEN DatabaseTranslation.value IS NULL THEN Unit.value ELSE "
                                + "DatabaseTranslation.value END AS attr " + "From MdmMeasurementSerie "
                                + "INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId "
                                + "INNER JOIN MdmSource ON "
                                + "MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId "
                                + "INNER JOIN Device ON Device.identification = MdmSource.sourceIdentifier "
                                + "AND Device.status = 'active' "
                                + "LEFT OUTER JOIN DatabaseTranslation "
                                + "ON Unit.value = DatabaseTranslation.key "
                                + "AND DatabaseTranslation.language = ? " + parms.getFilter()
                                + "LIMIT ? OFFSET ?";
                        statement = connection.prepare(sql, false);
                        // Parameters are numbered in text order: language, one per filter value,
                        // then limit and offset; with two filter values, limit binds to 4 and
                        // offset to 5.
                        statement.bind(1, parms.getLanguage());
                        List<String> filterValues = parms.getFilterValues();
                        for (int i = 0; i < filterValues.size(); i++)
                            statement.bind(2 + i, filterValues.get(i));
                        statement.bind(2 + filterValues.size(), parms.getLimit());
                        statement.bind(3 + filterValues.size(), parms.getOffset());
                        // Set before stepping, so after a SQLiteException the rows read so far are
                        // still returned.
                        browseResponse.points = new ArrayList<>();
                        browseResponse.devid = PathManager.getHostname();
                        Point point;
                        while (statement.step()) {
                            point = new Point();
                            point.pid = statement.columnString(0);
                            point.desc = statement.columnString(1);
                            // type comes from a separate MdmCore lookup per row: number when the
                            // record is numeric, else string.
                            MdmMeasurementSerieDataRecord rec = MdmCore.findDataByApiIdentifier(point.pid);
                            point.attr = statement.columnString(2);
                            point.type = rec.isNumeric() ? "number" : "string";
                            browseResponse.points.add(point);
                        }
                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
                    } finally {
                        // closeStatement is called on every path out of the try.
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return browseResponse;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }

        return browseResponse;
    }

    /**
     * null gives an empty list and a single non-list value a one-item list; a list whose first
     * item is a list yields that inner list, so [["a","b"]] and ["a","b"] give the same ids.
     */
    static List<Object> getApiKeys(Object params) {
        if (params == null)
            return Collections.emptyList();

        if (!(params instanceof List))
            return Arrays.asList(params);

        List pl = (List) params;
        if (!pl.isEmpty() && pl.get(0) instanceof List) {
            return (List) pl.get(0);
        }

        return pl;
    }


    @JsonPropertyOrder({"devid", "points"})
    public static class BrowseResponse implements Serializable {
        private static final long serialVersionUID = 1L;

        @SuppressWarnings("all")
        protected String devid;

        @SuppressWarnings("all")
        protected List<Point> points;

        public String getDevid() {
            return devid;
        }

        public void setDevid(String devid) {
            this.devid = devid;
        }

        public List<Point> getPoints() {
            return points;
        }

        public void setPoints(List<Point> points) {
            this.points = points;
        }
    }

    /**
     * acc is RO for every browsed point unless setAcc changes it.
     */
    @JsonPropertyOrder({"pid", "desc", "acc", "type", "attr"})
    public static class Point implements Serializable {
        private static final long serialVersionUID = 1L;

        @SuppressWarnings("all")
        protected String pid;
        @SuppressWarnings("all")
        protected String desc;
        @SuppressWarnings("all")
        protected String acc = "RO";
        @SuppressWarnings("all")
        protected String type;
        @SuppressWarnings("all")
        protected String attr;
        @SuppressWarnings("all")
        protected int unitId;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAcc() {
            return acc;
        }

        public void setAcc(String acc) {
            this.acc = acc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }
    }
}
