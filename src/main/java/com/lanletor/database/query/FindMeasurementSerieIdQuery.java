/*
 * Looks up the id of the measurement series that has the given name and a source with the given
 * source type and source identifier, returning -1 when nothing matches.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class FindMeasurementSerieIdQuery extends SQLiteJob<Integer> {
    private final String sourceType, sourceIdentifier, name;

    public FindMeasurementSerieIdQuery(String sourceType, String sourceIdentifier, String name) {
        this.sourceType = sourceType;
        this.sourceIdentifier = sourceIdentifier;
        this.name = name;
    }

    private Integer findId(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;

        try {
            // The filters sit in the inner join condition, which has the same effect as a WHERE
            // clause. With no ORDER BY, when several series match, the id returned is from
            // whichever row SQLite produces first.
            statement = connection.prepare(
                    "SELECT MdmMeasurementSerie.measurementSerieId " +
                    "FROM MdmMeasurementSerie " +
                    "INNER JOIN MdmSource ON " +
                        "MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " +
                        "AND sourceType = ? " +
                        "AND sourceIdentifier = ? " +
                        "AND name = ?"
                , false);

            statement.bind(1, sourceType);
            statement.bind(2, sourceIdentifier);
            statement.bind(3, name);

            if (statement.step()) {
                return statement.columnInt(0);
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }

        // A result of -1 means no row was produced.
        return -1;
    }

    @Override
    protected final Integer job(SQLiteConnection connection) throws Throwable {
        return findId(connection);
    }
}
