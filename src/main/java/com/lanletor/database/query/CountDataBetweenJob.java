/*
 * Counts the rows of MdmMeasurementSerieData whose effectiveDate lies in a closed range, as an
 * sqlite4java job whose job method passes the supplied connection to countRows.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class CountDataBetweenJob extends SQLiteJob<Integer> {
    private final long fromDate, toDate;

    public CountDataBetweenJob(long fromDate, long toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    private Integer countRows(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;

        try {
            // Both bounds are inclusive: with fromDate 100 and toDate 200, rows dated exactly 100
            // or 200 are counted, and a fromDate above toDate matches nothing.
            statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData WHERE effectiveDate >= ? AND effectiveDate <= ?", false);
            statement.bind(1, fromDate);
            statement.bind(2, toDate);

            if (statement.step()) {
                return statement.columnInt(0);
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }

        return 0;
    }


    @Override
    protected final Integer job(SQLiteConnection connection) throws Throwable {
        return countRows(connection);
    }
}
