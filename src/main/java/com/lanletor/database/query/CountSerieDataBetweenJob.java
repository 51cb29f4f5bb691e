/*
 * Counts one measurement series' MdmMeasurementSerieData rows whose effectiveDate falls in an
 * inclusive range, combining the series filter and the date range filter in one query that the job
 * method runs.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class CountSerieDataBetweenJob extends SQLiteJob<Integer> {
    private final int measurementSerieId;
    private final long fromDate, toDate;

    public CountSerieDataBetweenJob(int measurementSerieId, long fromDate, long toDate) {
        this.measurementSerieId = measurementSerieId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    private Integer countRows(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;

        try {
            statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData WHERE measurementSerieId = ? AND effectiveDate >= ? AND effectiveDate <= ?", false);
            // Parameter order follows the placeholders: 1 is the series id, and 2 and 3 are the
            // lower and upper effectiveDate bounds, so 5, 100, 200 counts only series 5 rows dated
            // 100 through 200.
            statement.bind(1, measurementSerieId);
            statement.bind(2, fromDate);
            statement.bind(3, toDate);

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
