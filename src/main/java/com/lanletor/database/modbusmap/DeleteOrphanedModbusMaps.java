/*
 * Removes ModbusMap rows whose measurement series id no longer appears in MdmMeasurementSerie.
 * This keeps maps from pointing at deleted series, and the job returns 0.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;

public final class DeleteOrphanedModbusMaps extends SQLiteJob<Integer> {
    @Override
    protected Integer job(SQLiteConnection sqLiteConnection) throws Throwable {
        sqLiteConnection.exec("DELETE FROM ModbusMap WHERE measurementSerieId NOT IN (SELECT " +
                "measurementSerieId from MdmMeasurementSerie)");
        return 0;
    }
}
