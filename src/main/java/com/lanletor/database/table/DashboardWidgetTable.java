/*
 * Reads widget definitions from the DashboardWidget table, either one by widgetId or all of one
 * category. Each query runs as a job on the shared SqliteConnector queue, and the caller waits for
 * it with get(). Both queries select the same four columns in the order readRecord expects.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DashboardWidgetRecord;
import com.lanletor.logging.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DashboardWidgetTable implements Serializable {

    private static final long serialVersionUID = -1424980676347947744L;

    /**
     * Columns by position: widgetId, categoryId, data, name. A read error is logged and yields
     * null.
     */
    private static DashboardWidgetRecord readRecord(SQLiteStatement sql) {
        DashboardWidgetRecord record = null;
        try {
            record = new DashboardWidgetRecord();
            record.setWidgetId(sql.columnInt(0));
            record.setCategoryId(sql.columnInt(1));
            record.setData(sql.columnString(2));
            record.setName(sql.columnString(3));

        } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("DashboardWidgetTable", ex);
            return null;
        }
        return record;
    }

    /**
     * Returns the widget with this id, or null when none matches or the query fails. There is no
     * LIMIT, so if several rows matched, the last one read would be kept.
     */
    public static DashboardWidgetRecord selectDashboardByWidgetId(final int widgetIdintVal) {

        DashboardWidgetRecord rrecord = null;
        try {
            rrecord = SqliteConnector.getQueue().execute(new SQLiteJob<DashboardWidgetRecord>() {
                @Override
                protected final DashboardWidgetRecord job(SQLiteConnection con) throws Throwable {
                    DashboardWidgetRecord rrecord = null;
                    SQLiteStatement sql = null;
                    try {
                        sql = con.prepare("SELECT widgetId, categoryId, data, name FROM DashboardWidget WHERE  widgetId = ? ",
                                false);
                        sql.bind(1, widgetIdintVal);

                        while (sql.step()) {
                            rrecord = readRecord(sql);
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("DashboardWidgetTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return rrecord;
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("DashboardWidgetTable", ex);

        }

        return rrecord;
    }

    /**
     * Returns the widgets of one category in the order the database yields them. If the queue call
     * fails, the caller gets the initial empty list; an SQL error inside the job returns the rows
     * read so far.
     */
    public static List<DashboardWidgetRecord> selectDashboardsByCategoryId(final int categoryId) {

        List<DashboardWidgetRecord> rList = new ArrayList<>();
        try {
            rList = SqliteConnector.getQueue().execute(new SQLiteJob<List<DashboardWidgetRecord>>() {
                private List<DashboardWidgetRecord> query(SQLiteConnection con) {
                    SQLiteStatement sql = null;
                    List<DashboardWidgetRecord> records = new ArrayList<>();
                    try {
                        sql = con.prepare("SELECT widgetId, categoryId, data, name FROM DashboardWidget "
                                + "WHERE categoryId = ? ", false);
                        sql.bind(1, categoryId);

                        while (sql.step()) {
                            // readRecord returns null on a read error, so such a row is added to
                            // the list as null.
                            records.add(readRecord(sql));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("DashboardWidgetTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return records;
                }

                @Override
                protected final List<DashboardWidgetRecord> job(SQLiteConnection con) throws Throwable {
                    return query(con);
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("DashboardWidgetTable", ex);
        }

        return rList;
    }



}
