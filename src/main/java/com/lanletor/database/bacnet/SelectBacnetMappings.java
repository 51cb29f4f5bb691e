/*
 * Reads every row of the BACnetMapping table into a list of LegacyMappingRecord, built with
 * MeasurementSerieTemplateTable's builder. It uses only BACnetMapping, the table that
 * DropBacnetTables removes and that MigrateBacnetSchema extends with BACnetName.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.bacnet.LegacyMappingRecord;
import com.lanletor.database.table.MeasurementSerieTemplateTable;

import java.util.ArrayList;
import java.util.List;

public final class SelectBacnetMappings extends SQLiteJob<List<LegacyMappingRecord>> {

    @Override
    protected final List<LegacyMappingRecord> job(SQLiteConnection sqLiteConnection)
            throws Throwable {

        return selectMappings(sqLiteConnection);
    }

    private static List<LegacyMappingRecord> selectMappings(SQLiteConnection conn)
            throws Throwable {
        SQLiteStatement stat = null;
        // An empty table leaves this list empty rather than null.
        List<LegacyMappingRecord> mappings = new ArrayList<>();
        String stmt =
                "SELECT Sensor, MBusID, BACnetObjectID, LowLimit, HighLimit, SecondaryAddress, Location, BACnetName " +
                "FROM BACnetMapping ";
        // No SQLiteException is caught, so a missing BACnetMapping table or BACnetName column
        // makes the job throw; the finally block still closes the statement.
        try {
            stat = conn.prepare(stmt, false);
            // Each step moves to the next row until step returns false. The column indexes follow
            // the SELECT order, so Sensor is 0 and BACnetName is 7.
            while (stat.step()) {
                mappings.add(
                        MeasurementSerieTemplateTable.create()
                                .setSensor(stat.columnString(0))
                                .setMbusId(stat.columnString(1))
                                .setBacnetObjectId(stat.columnInt(2))
                                .setLowLimit(stat.columnDouble(3))
                                .setHighLimit(stat.columnDouble(4))
                                .setSecondaryAddress(stat.columnInt(5))
                                .setLocation(stat.columnString(6))
                                .setName(stat.columnString(7))
                                .build()
                );
            }
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
        return mappings;
    }
}
