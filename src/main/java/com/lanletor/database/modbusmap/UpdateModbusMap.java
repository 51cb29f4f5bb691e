/*
 * Overwrites every column of one ModbusMap row, chosen by its id, with the values of the given
 * record. The job returns 0 and closes the statement afterwards.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;

public final class UpdateModbusMap extends SQLiteJob<Integer> {

    private final ModbusMapRecord modbusMapRecord;

    public UpdateModbusMap(ModbusMapRecord modbusMapRecord) {
        this.modbusMapRecord = modbusMapRecord;
    }

    private Integer update(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            st = connection.prepare("UPDATE ModbusMap SET constant = ?, measurementserieId = ?, "
                    + "modbusAddress = ?, dataType = ?, holdingRegister = ? WHERE modbusMapId = ?;", false);
            st.bind(1, modbusMapRecord.getConstant());
            st.bind(2, modbusMapRecord.getMeasurementSerieId());
            st.bind(3, modbusMapRecord.getModbusAddress());
            st.bind(4, modbusMapRecord.getDataType());
            st.bind(5, modbusMapRecord.getHoldingRegister());
            st.bind(6, modbusMapRecord.getModbusMapId());
            // An id with no row changes nothing and still returns 0. Moving a map onto a series or
            // register that another row already uses breaks a UNIQUE constraint, and that
            // exception propagates.
            st.stepThrough();
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return 0;
    }

    @Override
    protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
        return update(sqLiteConnection);
    }
}
