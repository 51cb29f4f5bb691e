/*
 * Deletes the ModbusMap row with the given id through a bound statement and closes the statement
 * afterwards.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class DeleteModbusMapById extends SQLiteJob<Integer> {

    private final int modbusMapId;

    public DeleteModbusMapById(int modbusMapId) {
        this.modbusMapId = modbusMapId;
    }

    private Integer deleteById(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            st = connection.prepare("DELETE FROM ModbusMap WHERE modbusMapId = ?", false);
            st.bind(1, modbusMapId);
            // An id with no matching row deletes nothing and still returns 0. SQLite errors are
            // not caught, so they propagate to the caller.
            st.stepThrough();
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return 0;
    }

    @Override
    protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
        return deleteById(sqLiteConnection);
    }
}
