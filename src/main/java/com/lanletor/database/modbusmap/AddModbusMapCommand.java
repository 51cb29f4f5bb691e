/*
 * Inserts one ModbusMap row built from the given record, as a database job. The job entry point
 * delegates to a private insert that binds the record's fields and closes the statement
 * afterwards.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;

public final class AddModbusMapCommand extends SQLiteJob<Integer> {

    private final ModbusMapRecord modbusMapRecord;

    public AddModbusMapCommand(ModbusMapRecord modbusMapRecord) {
        this.modbusMapRecord = modbusMapRecord;
    }

    private Integer insert(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            // modbusMapId is left out so the table's AUTOINCREMENT assigns it. The table's UNIQUE
            // constraints on measurementserieId and holdingRegister make a duplicate series or
            // register fail here. Because nothing is caught, that exception reaches the caller.
            st = connection.prepare("INSERT INTO ModbusMap (constant, measurementserieId, modbusAddress, dataType, holdingRegister) VALUES(?, ?, ?, ?, ?);",
                    false);
            st.bind(1, modbusMapRecord.getConstant());
            st.bind(2, modbusMapRecord.getMeasurementSerieId());
            st.bind(3, modbusMapRecord.getModbusAddress());
            st.bind(4, modbusMapRecord.getDataType());
            st.bind(5, modbusMapRecord.getHoldingRegister());
            st.stepThrough();
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        // The result is always 0 rather than the new row id, so a caller that needs the id must
        // query it separately.
        return 0;
    }

    @Override
    protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
        return insert(sqLiteConnection);
    }
}
