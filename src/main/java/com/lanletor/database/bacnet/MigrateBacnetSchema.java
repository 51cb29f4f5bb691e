/*
 * Brings older databases up to date by adding BACnetName and enabled to BACnetMapping and Name to
 * BACnetMap. A column that already exists, or a table that is missing, makes its ALTER fail. That
 * step is then rolled back and the next one still runs, so the job can be repeated.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class MigrateBacnetSchema extends SQLiteJob<Boolean> {
    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return migrate(sqLiteConnection);
    }

    // Each column is added in its own transaction; a failing ALTER (e.g. column already present) is rolled back
    private Boolean migrate(SQLiteConnection connection) throws Throwable {
        try {
            connection.exec("BEGIN");
            connection.exec(String.format(
                    "ALTER TABLE BACnetMapping ADD COLUMN %s TEXT NOT NULL DEFAULT ''",
                    "BACnetName"
            ));
            connection.exec("COMMIT");

        } catch (SQLiteException ignore) {
            connection.exec("ROLLBACK");
        }

        // After DropBacnetTables has removed BACnetMapping, this step and the one before it both
        // fail and are skipped.
        try {
            connection.exec("BEGIN");
            connection.exec(String.format(
                    "ALTER TABLE BACnetMapping ADD COLUMN %s INTEGER NOT NULL DEFAULT 0",
                    "enabled"
            ));
            connection.exec("COMMIT");
        } catch (SQLiteException ignore) {
            connection.exec("ROLLBACK");
        }

        // This adds Name to BACnetMap tables that were created without it.
        try {
            connection.exec("BEGIN");
            connection.exec(String.format(
                    "ALTER TABLE BACnetMap ADD COLUMN %s TEXT NOT NULL DEFAULT ''",
                    "Name")
            );
            connection.exec("COMMIT");
        } catch (SQLiteException ignore) {
            connection.exec("ROLLBACK");
        }

        // TRUE is returned whether or not any column was added; only an exception thrown by
        // ROLLBACK ends the job early.
        return Boolean.TRUE;
    }
}
