/*
 * Looks up the high and low limits stored in BACnetMap for one BACnet object id and returns them
 * as a pair.
 */
package com.lanletor.database.bacnet;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public final class SelectBacnetLimits extends SQLiteJob<Pair<Double, Double>> {
    private final int objectId;

    public SelectBacnetLimits(int objectId) {
        this.objectId = objectId;
    }

    @Override
    protected final Pair<Double, Double> job(SQLiteConnection sqLiteConnection) throws Throwable {
        return selectLimits(sqLiteConnection);
    }

    /**
     * Returns (HighLimit, LowLimit) for the object, or null if there is no row or the query fails.
     */
    private Pair<Double, Double> selectLimits(SQLiteConnection conn) throws Throwable {
        SQLiteStatement stat = null;
        String sqlStmt = "SELECT HighLimit, LowLimit FROM BACnetMap WHERE ObjectId = ?;";
        try {
            stat = conn.prepare(sqlStmt);
            stat.bind(1, objectId);
            // ObjectId is not UNIQUE in the table definition, so when several rows share it, only
            // the first row that step produces is read.
            boolean result = stat.step();
            if (result)
                return new ImmutablePair<>(stat.columnDouble(0), stat.columnDouble(1));
        } catch (SQLiteException ignore) {
        } finally {
            ApplicationHelpers.closeStatement(stat);
        }
        return null;
    }
}
