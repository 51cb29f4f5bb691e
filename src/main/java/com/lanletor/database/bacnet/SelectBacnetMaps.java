/*
 * Reads all BACnetMap rows into BacnetMappingRecord objects, using the same column mapping that
 * SelectBacnetMap uses for one row. Unlike that single-row lookup, it turns an SQLite failure into
 * an empty list instead of throwing.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.table.BacnetMappingBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectBacnetMaps extends SQLiteJob<List<BacnetMappingRecord>> {
    @Override
    protected final List<BacnetMappingRecord> job(SQLiteConnection sqLiteConnection)
            throws Throwable {
        return selectAll(sqLiteConnection);
    }

    private static List<BacnetMappingRecord> selectAll(SQLiteConnection conn) throws Throwable {
        List<BacnetMappingRecord> mappings = new ArrayList<>();
        SQLiteStatement stat = null;
        String sqlStmt =
                "SELECT ApiIdentifier, ObjectId, LowLimit, HighLimit, Enabled, ChangeOfValue, Name " +
                        "FROM BACnetMap ";
        try {
            stat = conn.prepare(sqlStmt, false);
            // With no ORDER BY, rows come back in whatever order SQLite scans them. The flags
            // become true only for a stored value of 1.
            while (stat.step()) {
                mappings.add(
                        BacnetMappingBuilder.create()
                                .setApiIdentifier(stat.columnString(0))
                                .setObjectId(stat.columnInt(1))
                                .setLowLimit(stat.columnDouble(2))
                                .setHighLimit(stat.columnDouble(3))
                                .setEnabled(stat.columnInt(4) == 1)
                                .setChangeOfValue(stat.columnInt(5) == 1)
                                .setName(stat.columnString(6))
                                .build()
                );
            }
        } catch (SQLiteException ex) {
            // Rows collected before the failure are dropped and the returned list is immutable,
            // whereas a successful run returns a mutable ArrayList. Because an empty table and a
            // failed query both yield an empty list, callers cannot tell them apart.
            return Collections.emptyList();
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
        return mappings;
    }
}
