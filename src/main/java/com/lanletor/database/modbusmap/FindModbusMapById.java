/*
 * Loads one ModbusMap row by its id and converts it into a record. It also provides the shared
 * row-to-record conversion that the other ModbusMap queries in this package reuse.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.database.table.ModbusMapRecordBuilder;

public final class FindModbusMapById extends SQLiteJob<ModbusMapRecord> {

    private final int modbusMapId;

    public FindModbusMapById(int modbusMapId) {
        this.modbusMapId = modbusMapId;
    }

    /**
     * The statement must already be positioned on a row. Columns are read in the table's creation
     * order: id, series, address, data type, holding register, constant. The nullable dataType
     * comes back as an int, and constant, declared INTEGER, is read as a double. Every record
     * built here is marked as mapped because it comes from an existing ModbusMap row.
     */
    static ModbusMapRecord toRecord(SQLiteStatement st) throws SQLiteException {
        return ModbusMapRecordBuilder.newBuilder()
                .withModbusMapId(st.columnInt(0))
                .withMeasurementSerieId(st.columnInt(1))
                .withModbusAddress(st.columnInt(2))
                .withDataType(st.columnInt(3))
                .withHoldingRegister(st.columnInt(4))
                .withConstant(st.columnDouble(5))
                .markModbusMapped()
                .build();
    }

    private ModbusMapRecord findById(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            st = connection.prepare("SELECT * FROM ModbusMap WHERE modbusMapId = ?", false);
            st.bind(1, modbusMapId);

            if (st.step()) {
                return toRecord(st);
            }
            // No row with this id yields null. The finally block still closes the statement on
            // this path.
            return null;
        } finally {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected ModbusMapRecord job(SQLiteConnection connection) throws Throwable {
        return findById(connection);
    }

}
