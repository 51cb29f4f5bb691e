/*
 * Empties the MdmTagMeasurementSerie, MdmSource and MdmMeasurementSerie tables inside one
 * transaction, returning 0 on success and -1 when SQLite reported an error.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class DeleteAllMeasurementSeries extends SQLiteJob<Integer> {
    private static Integer deleteAll(SQLiteConnection connection) throws Throwable {
        int returnCode = 0;

        try {
            connection.exec("BEGIN");

            connection.exec("DELETE FROM MdmTagMeasurementSerie");
            connection.exec("DELETE FROM MdmSource");
            connection.exec("DELETE FROM MdmMeasurementSerie");

            connection.exec("COMMIT");
        } catch (SQLiteException e) {
            // On an SQLiteException all three deletes are rolled back together, so the tables keep
            // their contents and the caller sees -1.
            returnCode = -1;
            connection.exec("ROLLBACK");
        }

        return returnCode;
    }

    @Override
    protected final Integer job(SQLiteConnection connection) throws Throwable {
        return deleteAll(connection);
    }
}
