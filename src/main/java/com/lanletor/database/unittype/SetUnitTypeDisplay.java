/*
 * Sets or clears the display flag of one unit type by id.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class SetUnitTypeDisplay extends SQLiteJob<Integer>
{
    private final int unitTypeId;
    private final boolean display;

    public SetUnitTypeDisplay(final int unitTypeId, final boolean display)
    {
        this.unitTypeId = unitTypeId;
        this.display = display;
    }

    private Integer setDisplay(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            final String sql = "UPDATE UnitType SET display = ? WHERE unitTypeId = ?;";
            st = aDb.prepare(sql, false);
            // Stored as 1 or 0, matching the readers here, which treat only 1 as displayed.
            st.bind(1, this.display ? 1 : 0);
            st.bind(2, this.unitTypeId);
            st.stepThrough();
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }

        // Returns null rather than a count; an id with no row updates nothing and raises no error.
        return null;
    }

    @Override
    protected final Integer job(final SQLiteConnection aDb) throws Throwable
    {
        return setDisplay(aDb);
    }
}
