/*
 * Deletes the BACnetMap row whose ApiIdentifier matches the one given at construction.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class RemoveMeasurementSerieCommand extends SQLiteJob<Boolean> {

    private final String apiIdentifier;

    public RemoveMeasurementSerieCommand(String apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return delete(sqLiteConnection);
    }

    private Boolean delete(SQLiteConnection conn) throws Throwable {
        String sqlStmt = "DELETE FROM BACnetMap WHERE ApiIdentifier = ?";
        SQLiteStatement stat = null;
        try {
            stat = conn.prepare(sqlStmt);
            stat.bind(1, apiIdentifier);
            stat.step();
            // TRUE only means the DELETE ran; an ApiIdentifier with no row also gives TRUE,
            // because the change count is not checked.
            return Boolean.TRUE;
        } catch (SQLiteException ex) {
            // The finally block still closes the statement before FALSE is returned.
            return Boolean.FALSE;
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
    }
}
