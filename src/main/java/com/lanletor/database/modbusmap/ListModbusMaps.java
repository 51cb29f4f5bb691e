/*
 * Returns every ModbusMap row as a record in a list. It reuses the shared row mapper from the
 * by-id lookup, and the list is empty when the table has no rows.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;

import java.util.ArrayList;
import java.util.List;

public final class ListModbusMaps extends SQLiteJob<List<ModbusMapRecord>> {

    private static List<ModbusMapRecord> listAll(SQLiteConnection connection) throws Throwable {
        List<ModbusMapRecord> mapList = new ArrayList<>();
        SQLiteStatement st = null;

        try {
            // SELECT * keeps the table's column order, which is exactly what the shared mapper
            // expects.
            st = connection.prepare("SELECT * FROM ModbusMap", false);

            while (st.step()) {
                mapList.add(FindModbusMapById.toRecord(st));
            }
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return mapList;
    }

    @Override
    protected List<ModbusMapRecord> job(SQLiteConnection sqLiteConnection) throws Throwable {
        return listAll(sqLiteConnection);
    }
}
