/*
 * Creates the ModbusMap table if it does not exist, inside its own transaction. It reports true on
 * commit and false when SQLite raises an error.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class CreateModbusMapTable extends SQLiteJob<Boolean> {

    private static Boolean createTable(SQLiteConnection connection) throws Throwable {
        try {
            connection.exec("BEGIN");
            // UNIQUE on measurementserieId and holdingRegister allows at most one map per series
            // and per register. IF NOT EXISTS makes repeat calls succeed without touching an
            // existing table.
            connection.exec("CREATE TABLE IF NOT EXISTS 'ModbusMap' (modbusMapId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, measurementserieId INTEGER NOT NULL UNIQUE, modbusAddress INTEGER, dataType INTEGER DEFAULT (null), holdingRegister INTEGER NOT NULL UNIQUE, constant INTEGER);");
            connection.exec("COMMIT");
            return Boolean.TRUE;
        } catch (SQLiteException sqLiteException) {
            // The rollback runs only for SQLiteException. Any other throwable leaves the
            // transaction open.
            connection.exec("ROLLBACK");
            return Boolean.FALSE;
        }
    }

    @Override
    protected Boolean job(SQLiteConnection connection) throws Throwable {
        return createTable(connection);
    }
}
