/*
 * Writes one limit value of a BACnetMap row, found by its ApiIdentifier, as a job run on an SQLite
 * connection. The limit type string picks the column, and the result tells whether any row
 * changed.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class BACnetLimitUpdate extends SQLiteJob<Boolean> {
    private final String apiIdentifier;
    private final String limitType;
    private final Float value;

    public BACnetLimitUpdate(String apiIdentifier, String limitType, Float value) {
        this.apiIdentifier = apiIdentifier;
        this.limitType = limitType;
        this.value = value;
    }

    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return updateLimit(sqLiteConnection);
    }

    private Boolean updateLimit(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        // Only one of two fixed column names is ever put into the statement
        String columnName = limitType.contains("high") ? "Highlimit" : "LowLimit";
        String stmt = "UPDATE BACnetMap SET " + columnName + " = ? WHERE ApiIdentifier = ?";
        try {
            stat = conn.prepare(stmt);
            stat.bind(1, value.floatValue());
            stat.bind(2, apiIdentifier);
            stat.step();
            // getChanges counts the rows this UPDATE touched, so an ApiIdentifier with no row
            // yields FALSE.
            return conn.getChanges() > 0;
        } catch (SQLiteException ignore) {
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
        // Reached only after an SQLiteException; the finally block has already closed the
        // statement.
        return Boolean.FALSE;
    }
}
