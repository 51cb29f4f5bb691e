/*
 * Sets the Name column of the BACnetMap row whose ApiIdentifier matches, run as an SQLite job.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class BACnetNameUpdate extends SQLiteJob<Boolean> {
    private final String apiIdentifier;
    private final String name;

    public BACnetNameUpdate(String apiIdentifier, String name) {
        this.apiIdentifier = apiIdentifier;
        this.name = name;
    }

    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return updateName(sqLiteConnection);
    }

    private Boolean updateName(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        String stmt = "UPDATE BACnetMap SET Name = ? WHERE ApiIdentifier = ?";
        try {
            stat = conn.prepare(stmt);
            stat.bind(1, name);
            stat.bind(2, apiIdentifier);
            stat.step();
            // TRUE means the UPDATE executed, not that a row matched, so an unknown ApiIdentifier
            // still returns TRUE; the limit update, by contrast, checks the change count.
            return Boolean.TRUE;
        } catch (SQLiteException ignore) {
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
        // Only an SQLiteException leads here; any other Throwable propagates out of job.
        return Boolean.FALSE;
    }
}
