/*
 * Deletes the unit type row with the given id as an sqlite4java job.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class DeleteUnitType extends SQLiteJob<Integer>
{
    private final int unitTypeId;

    public DeleteUnitType(final int aUnitTypeId)
    {
        this.unitTypeId = aUnitTypeId;
    }

    private Integer delete(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            final String sql = "DELETE FROM UnitType WHERE unitTypeId = ?;";
            // Prepared uncached, and closeStatement runs in finally, so it is reached even when
            // stepThrough throws.
            st = aDb.prepare(sql, false);
            st.bind(1, this.unitTypeId);

            st.stepThrough();
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }

        // Always 0, whether or not any row matched the id.
        return 0;
    }

    @Override
    protected final Integer job(final SQLiteConnection aDb) throws Throwable
    {
        return delete(aDb);
    }
}
