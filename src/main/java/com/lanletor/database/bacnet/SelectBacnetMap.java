/*
 * Reads the single BACnetMap row for an ApiIdentifier and turns it into a BacnetMappingRecord
 * through BacnetMappingBuilder, or returns null when no row matches. The column order in the
 * SELECT fixes the indexes read afterwards, so the two must change together.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.table.BacnetMappingBuilder;

public final class SelectBacnetMap extends SQLiteJob<BacnetMappingRecord> {

    private final String apiIdentifier;

    public SelectBacnetMap(String apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    @Override
    protected final BacnetMappingRecord job(SQLiteConnection sqLiteConnection) throws Throwable {
        return select(sqLiteConnection);
    }

    private BacnetMappingRecord select(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        String sqlStmt =
                "SELECT ApiIdentifier, ObjectId, LowLimit, HighLimit, Enabled, ChangeOfValue, Name " +
                        "FROM BACnetMap WHERE ApiIdentifier=?";
        try {
            // false asks sqlite4java not to cache the prepared statement. No SQLiteException is
            // caught here, so query errors propagate to whoever runs the job.
            stat = conn.prepare(sqlStmt, false);
            stat.bind(1, apiIdentifier);
            boolean result = stat.step();
            // ApiIdentifier is UNIQUE, so one step is enough. Enabled and ChangeOfValue become
            // true only for the stored value 1, so a stored 2 reads as false. A NULL limit reads
            // as 0.0.
            return result ?
                    BacnetMappingBuilder.create()
                            .setApiIdentifier(stat.columnString(0))
                            .setObjectId(stat.columnInt(1))
                            .setLowLimit(stat.columnDouble(2))
                            .setHighLimit(stat.columnDouble(3))
                            .setEnabled(stat.columnInt(4) == 1)
                            .setChangeOfValue(stat.columnInt(5) == 1)
                            .setName(stat.columnString(6))
                            .build()
                    :
                    null;
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
    }
}
