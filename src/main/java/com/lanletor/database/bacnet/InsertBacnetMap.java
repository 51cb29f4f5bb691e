package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;

/**
 * Inserts one BACnetMap row from a record. A row whose ApiIdentifier is already stored is skipped
 * without error, because of INSERT OR IGNORE and the UNIQUE column.
 */
public final class InsertBacnetMap extends SQLiteJob<Boolean> {

    private final BacnetMappingRecord record;

    public InsertBacnetMap(BacnetMappingRecord map) {
        this.record = map;
    }

    @Override
    protected final Boolean job(SQLiteConnection sqLiteConnection) throws Throwable {
        return insert(sqLiteConnection);
    }

    private Boolean insert(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        String sqlStmt = "INSERT OR IGNORE INTO BACnetMap " +
                "(ApiIdentifier, ObjectId, LowLimit, HighLimit, Enabled, ChangeOfValue, Name) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?)";
        try {
            stat = conn.prepare(sqlStmt);
            stat.bind(1, record.getApiIdentifier());
            stat.bind(2, record.getObjectId());
            stat.bind(3, record.getLowLimit());
            stat.bind(4, record.getHighLimit());
            // Flags are stored as 0/1; the select jobs treat only 1 as true.
            stat.bind(5, record.isEnabled() ? 1 : 0);
            stat.bind(6, record.isChangeOfValue() ? 1 : 0);
            // Name is NOT NULL in the table, so a null name is stored as "".
            stat.bind(7, record.getName() != null ? record.getName() : "");
            return stat.step();
        } catch (SQLiteException ex) {
            return Boolean.FALSE;
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
    }
}
