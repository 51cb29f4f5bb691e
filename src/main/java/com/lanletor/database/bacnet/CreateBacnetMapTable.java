/*
 * Creates the BACnetMap table inside a transaction when it does not already exist, and reports
 * success as a Boolean.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class CreateBacnetMapTable extends SQLiteJob<Boolean> {
    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection)
            throws Throwable {
        return createTable(sqLiteConnection);
    }

    private static Boolean createTable(SQLiteConnection conn) throws Throwable {
        // IF NOT EXISTS leaves an existing table as it is, so a BACnetMap table lacking a column
        // gains it only through MigrateBacnetSchema, which adds Name.
        String sqlStmt =
                "CREATE TABLE IF NOT EXISTS 'BACnetMap' (" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE," +
                "ApiIdentifier TEXT NOT NULL UNIQUE," +
                "ObjectId INTEGER NOT NULL," +
                "LowLimit REAL," +
                "HighLimit REAL," +
                "Enabled INTEGER NOT NULL DEFAULT 0," +
                "ChangeOfValue INTEGER NOT NULL DEFAULT 0," +
                "Name TEXT NOT NULL DEFAULT ''" +
                ");";
        try {
            conn.exec("BEGIN");
            conn.exec(sqlStmt);
            conn.exec("COMMIT");
        } catch (SQLiteException ex) {
            // A failing ROLLBACK, for example when BEGIN itself failed and no transaction is open,
            // is swallowed so that FALSE still comes back.
            try { conn.exec("ROLLBACK"); } catch (Exception ignore) {}
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
