/*
 * Keeps one Dashboard row per user: insertOrUpdateDashboard writes a user's dashboard data and
 * selectDashboardByUserId reads it back. Each runs as a job on the shared SqliteConnector queue
 * whose result the caller waits for with get(). readRecord maps the three selected columns, in
 * order, to a DashboardRecord.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DashboardRecord;
import com.lanletor.logging.Event;

import java.io.Serializable;

public final class DashboardTable implements Serializable {

    private static final long serialVersionUID = -1424980676347947744L;

    /**
     * Reads by position (dashboardId, userId, dashboardData), matching the SELECT in
     * selectDashboardByUserId; a read error is logged and yields null.
     */
    private static DashboardRecord readRecord(SQLiteStatement sql) {
        DashboardRecord record = null;
        try {
            record = new DashboardRecord();
            record.setDashboardId(sql.columnInt(0));
            record.setUserId(sql.columnInt(1));
            record.setDashboardData(sql.columnString(2));

        } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("DashboardTable", ex);
            return null;
        }
        return record;
    }

    /**
     * Returns 200 when the write succeeded and 400 when the SQL or the queue call failed, in the
     * style of HTTP status codes.
     */
    public static int insertOrUpdateDashboard(final DashboardRecord dashboardRecord) {
        int retVal = 400;

        try {
            retVal = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected final Integer job(SQLiteConnection con) throws Throwable {
                    int retVal = 400;
                    SQLiteStatement sql = null;

                    try {

                        // The subquery finds the user's existing dashboardId, so INSERT OR REPLACE
                        // overwrites that row rather than adding another; for a user with no row
                        // it yields NULL.
                        sql = con.prepare(
                                "INSERT OR REPLACE INTO Dashboard (dashboardId, userId, dashboardData) "+
                                        " VALUES ( (SELECT dashboardId from Dashboard where userId = ?), ?, ?) ", false);
                        // getUserId() returns a wrapper, so a null id throws inside the job; get()
                        // then fails, the outer catch logs it and the result stays 400.
                        sql.bind(1, dashboardRecord.getUserId().intValue());
                        sql.bind(2, dashboardRecord.getUserId().intValue());
                        sql.bind(3, dashboardRecord.getDashboardData());
                        sql.stepThrough();
                        retVal = 200;
                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("DashboardTable", ex);
                        retVal = 400;
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return retVal;
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("DashboardTable", ex);
        }

        return retVal;
    }

    /**
     * Returns the user's dashboard, or null when none exists or the read fails; LIMIT 1 lets the
     * loop run at most once.
     */
    public static DashboardRecord selectDashboardByUserId(final int userIdintVal) {

        DashboardRecord rrecord = null;
        try {
            rrecord = SqliteConnector.getQueue().execute(new SQLiteJob<DashboardRecord>() {
                @Override
                protected final DashboardRecord job(SQLiteConnection con) throws Throwable {
                    DashboardRecord rrecord = null;
                    SQLiteStatement sql = null;
                    try {
                        sql = con.prepare("SELECT dashboardId, userId, dashboardData FROM Dashboard "
                                + "WHERE  userId = ? LIMIT 1", false);
                        sql.bind(1, userIdintVal);

                        while (sql.step()) {
                            rrecord = readRecord(sql);
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("DashboardTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return rrecord;
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("DashboardTable", ex);

        }

        return rrecord;
    }

}
