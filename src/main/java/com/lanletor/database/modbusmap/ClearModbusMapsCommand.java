/*
 * Deletes every ModbusMap row and returns 0. Under AUTOINCREMENT, later inserts still do not reuse
 * the old ids.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;

public final class ClearModbusMapsCommand extends SQLiteJob<Integer> {
    @Override
    protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
        sqLiteConnection.exec("DELETE FROM ModbusMap");
        return 0;
    }
}
