/*
 * Deletes the rows tied to a list of measurement series ids from MdmTagMeasurementSerie,
 * MdmMeasurementSerie and MdmSource within one transaction. deleteAll opens the transaction and
 * calls deleteFromTable once per table; each call builds an IN list with one placeholder per id
 * and binds the ids in list order. Any SQLiteException rolls all three deletes back and yields -1,
 * otherwise the result is 0.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

import java.util.List;
import java.util.stream.Collectors;

public final class DeleteMeasurementSeriesByIds extends SQLiteJob<Integer> {
    private final List<Integer> measurementSerieIds;

    public DeleteMeasurementSeriesByIds(List<Integer> measurementSerieIds) {
        this.measurementSerieIds = measurementSerieIds;
    }

    private Integer deleteAll(SQLiteConnection connection) throws Throwable {
        int returnCode = 0;

        try {
            connection.exec("BEGIN");

            deleteFromTable("MdmTagMeasurementSerie", connection);
            deleteFromTable("MdmMeasurementSerie", connection);
            deleteFromTable("MdmSource", connection);

            connection.exec("COMMIT");
        } catch (SQLiteException e) {
            returnCode = -1;
            connection.exec("ROLLBACK");
        }

        return returnCode;
    }

    private void deleteFromTable(String table, SQLiteConnection connection) throws SQLiteException {
        SQLiteStatement statement = null;

        try {
            // Create something like: DELETE FROM table WHERE measurementSerieId IN (?, ?, ?)
            statement = connection.prepare(
                String.format(
                    "DELETE FROM %s WHERE measurementserieId IN (%s)",
                    table,
                    measurementSerieIds.stream().map(integer -> "?").collect(Collectors.joining(", "))
                ), false);

            // Placeholders are 1-based, so the ids [4, 9] bind 4 to parameter 1 and 9 to parameter
            // 2, matching the "?, ?" joined above.
            for (int i = 0; i < measurementSerieIds.size(); i++) {
                statement.bind(i + 1, measurementSerieIds.get(i));
            }

            // stepThrough runs the DELETE to completion, since it produces no rows to read.
            statement.stepThrough();
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }
    }

    @Override
    protected final Integer job(SQLiteConnection connection) throws Throwable {
        return deleteAll(connection);
    }
}
