/*
 * Builds a detail list with one entry per measurement series that has a source and a unit. Each
 * entry merges the series name and API identifier, its source, its unit value, the device position
 * and any ModbusMap settings. The job entry point delegates to a static query that fills and
 * returns the list.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.database.table.ModbusMapRecordBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ListModbusMapDetails extends SQLiteJob<List<ModbusMapRecord>> {

    private static List<ModbusMapRecord> listDetails(SQLiteConnection connection) throws Throwable {
        List<ModbusMapRecord> detailsList = new ArrayList<>();
        SQLiteStatement st = null;
        // Both INNER JOINs drop any series without a matching MdmSource or Unit row. A series with
        // several sources, or a source identifier matching several devices, appears once per
        // combination. The LEFT OUTER JOINs keep series that have no map or no device. isEnabled
        // is 1 when the joined modbusMapId is non-zero and 0 when it is NULL, for example an
        // unmapped series gives 0.
        String select =
                "SELECT ModbusMap.modbusMapId, MdmMeasurementSerie.name, ModbusMap.dataType, " +
                        "ModbusMap.holdingRegister, MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.apiIdentifier, "
                        +
                        "CASE WHEN ModbusMap.modbusMapId THEN 1 ELSE 0 END AS isEnabled," +
                        " MdmSource.sourceType, MdmSource.sourceIdentifier, ModbusMap.constant, MdmSource.formatString, Device.position, Unit.value " +
                        "FROM MdmMeasurementSerie " +
                        "INNER JOIN MdmSource " +
                        " ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " +
                        "INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId " +
                        "LEFT OUTER JOIN ModbusMap " +
                        "ON ModbusMap.measurementSerieId = MdmMeasurementSerie.measurementSerieId " +
                        "LEFT OUTER JOIN Device " +
                        "ON Device.identification = MdmSource.sourceIdentifier ";

        try {
            st = connection.prepare(select, false);

            while (st.step()) {
                // Columns are read by their position in the SELECT list above, not by table order,
                // so adding or reordering selected columns means updating these indices. For an
                // unmapped series the ModbusMap columns are NULL and are read as 0 values here.
                detailsList.add(ModbusMapRecordBuilder.newBuilder()
                        .withModbusMapId(st.columnInt(0))
                        .withMeasurementSerieName(st.columnString(1))
                        .withDataType(st.columnInt(2))
                        .withHoldingRegister(st.columnInt(3))
                        .withMeasurementSerieId(st.columnInt(4))
                        .withApiIdentifier(st.columnString(5))
                        .withModbusMapped(st.columnInt(6) == 1)
                        .withSourceType(st.columnString(7))
                        .withSourceIdentifier(st.columnInt(8))
                        .withConstant(st.columnDouble(9))
                        .withFormatString(st.columnString(10))
                        .withDevicePosition(st.columnString(11))
                        .withUnitValue(st.columnString(12))
                        .build());
            }
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        // When nothing matches, an empty list is returned rather than null.
        return detailsList;
    }

    @Override
    protected List<ModbusMapRecord> job(SQLiteConnection sqLiteConnection) throws Throwable {
        return listDetails(sqLiteConnection);
    }
}
