/*
 * Deletes every row of BACnetMap but keeps the table, and returns FALSE instead of throwing when
 * SQLite reports an error.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class ClearBacnetMap extends SQLiteJob<Boolean> {
    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return clear(sqLiteConnection);
    }

    private static Boolean clear(SQLiteConnection conn) throws Throwable {
        String stmt = "DELETE FROM BACnetMap";
        try {
            // exec runs the DELETE directly with no statement object, so there is nothing to
            // close.
            conn.exec(stmt);
            return Boolean.TRUE;
        } catch (SQLiteException e) {
            return Boolean.FALSE;
        }
    }
}
