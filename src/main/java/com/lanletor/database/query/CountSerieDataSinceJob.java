/*
 * Counts one measurement series' MdmMeasurementSerieData rows whose created timestamp is at or
 * after a given value, run through the job method of an sqlite4java job.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class CountSerieDataSinceJob extends SQLiteJob<Integer> {
    private final int measurementSerieId;
    private final long createdSince;

    public CountSerieDataSinceJob(int measurementSerieId, long createdSince) {
        this.measurementSerieId = measurementSerieId;
        this.createdSince = createdSince;
    }

    private Integer countRows(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;

        try {
            // This filters on created, not effectiveDate, and the bound is inclusive: a
            // createdSince of 500 counts a row created at 500 but not one created at 499.
            statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData WHERE measurementSerieId = ? AND created >= ?", false);
            statement.bind(1, measurementSerieId);
            statement.bind(2, createdSince);

            if (statement.step()) {
                return statement.columnInt(0);
            }
        } finally {
            // closeStatement is reached on every exit path, even when prepare threw and statement
            // is still null.
            ApplicationHelpers.closeStatement(statement);
        }

        return 0;
    }

    @Override
    protected final Integer job(SQLiteConnection connection) throws Throwable {
        return countRows(connection);
    }
}
