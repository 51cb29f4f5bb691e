/*
 * Removes five BACnet tables in one transaction, so either all the drops take effect or none do.
 * BACnetMap, the table most other jobs here use, is not among them.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class DropBacnetTables extends SQLiteJob<Boolean> {
    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return dropTables(sqLiteConnection);
    }

    private static Boolean dropTables(SQLiteConnection conn) throws Throwable {
        try {
            conn.exec("BEGIN");
            // IF EXISTS turns each drop into a no-op for a table already gone, so running the job
            // twice still returns TRUE.
            conn.exec("DROP TABLE IF EXISTS BacnetMeasurementObjectPropertiesTable");
            conn.exec("DROP TABLE IF EXISTS BacnetMeasurementObjectTable");
            conn.exec("DROP TABLE IF EXISTS BACnetMeterIDs");
            conn.exec("DROP TABLE IF EXISTS BACnetObjectIDs");
            conn.exec("DROP TABLE IF EXISTS BACnetMapping");
            conn.exec("COMMIT");
        } catch (SQLiteException ex) {
            // Undoes any drops that ran before the failing one.
            conn.exec("ROLLBACK");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
