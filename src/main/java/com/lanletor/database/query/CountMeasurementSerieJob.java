/*
 * Counts the MdmMeasurementSerieData rows that belong to one measurement series id, as an
 * sqlite4java job whose job method just delegates to countRows.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class CountMeasurementSerieJob extends SQLiteJob<Integer> {
    private final int measurementSerieId;

    public CountMeasurementSerieJob(int measurementSerieId) {
        this.measurementSerieId = measurementSerieId;
    }

    private Integer countRows(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;

        try {
            statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData WHERE measurementSerieId = ?", false);
            statement.bind(1, measurementSerieId);

            // COUNT(*) yields one row even when nothing matches, so the count is read as an int
            // from column 0, and an id with no rows gives 0.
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
