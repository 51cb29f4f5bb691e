/*
 * Overwrites every stored field of the BACnetMap row that matches a BacnetMappingRecord's
 * ApiIdentifier with that record's values.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;

public final class UpdateBacnetMap extends SQLiteJob<Boolean> {

    private final BacnetMappingRecord map;

    public UpdateBacnetMap(BacnetMappingRecord map) {
        this.map = map;
    }

    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return update(sqLiteConnection);
    }

    private Boolean update(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        // ApiIdentifier is set to the same value the WHERE clause matches on, so this job never
        // changes a row's identifier; Id is left alone.
        String sqlStmt =
                "UPDATE BACnetMap SET " +
                "ApiIdentifier = ?,  " +
                "ObjectId = ?,  " +
                "LowLimit = ?,  " +
                "HighLimit = ?,  " +
                "Enabled = ?,  " +
                "ChangeOfValue = ?,  " +
                "Name = ? " +
                "WHERE ApiIdentifier = ?";

        try {
            stat = conn.prepare(sqlStmt);
            stat.bind(1, map.getApiIdentifier());
            stat.bind(2, map.getObjectId());
            stat.bind(3, map.getLowLimit());
            stat.bind(4, map.getHighLimit());
            // Flags are stored as 1 or 0, which are the values the select jobs read back as true
            // or false.
            stat.bind(5, map.isEnabled() ? 1 : 0);
            stat.bind(6, map.isChangeOfValue() ? 1 : 0);
            // Name is NOT NULL in the table, so a null name is written as an empty string.
            stat.bind(7, map.getName() != null ? map.getName() : "");
            stat.bind(8, map.getApiIdentifier());
            stat.step();
            // TRUE is returned even when no row has this ApiIdentifier, and the job does not
            // insert a missing row.
            return Boolean.TRUE;
        } catch (SQLiteException ex) {
            return Boolean.FALSE;
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
    }
}
