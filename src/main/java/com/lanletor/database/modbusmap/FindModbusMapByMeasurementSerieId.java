/*
 * Finds the ModbusMap row for one measurement series and converts it with the shared row mapper,
 * returning null when the series has no map.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;

public final class FindModbusMapByMeasurementSerieId extends SQLiteJob<ModbusMapRecord> {

    private double measurementSerieId;

    public FindModbusMapByMeasurementSerieId(double measurementSerieId) {
        this.measurementSerieId = measurementSerieId;
    }

    private ModbusMapRecord findByMeasurementSerieId(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            st = connection.prepare("SELECT * FROM ModbusMap WHERE measurementserieId = ?", false);
            // The id is held and bound as a double, so SQLite compares it numerically against the
            // integer column.
            st.bind(1, measurementSerieId);

            if (st.step()) {
                // The UNIQUE constraint on measurementserieId allows at most one row, so reading
                // only the first row loses nothing.
                return FindModbusMapById.toRecord(st);
            }
            return null;
        } finally {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected ModbusMapRecord job(SQLiteConnection connection) throws Throwable {
        return findByMeasurementSerieId(connection);
    }
}
