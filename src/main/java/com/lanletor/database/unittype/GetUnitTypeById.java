/*
 * Loads one unit type by id as a record with its value and display flag, or returns null when no
 * row has that id.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.UnitTypeRecord;

public final class GetUnitTypeById extends SQLiteJob<UnitTypeRecord>
{
    private final int unitTypeId;

    public GetUnitTypeById(final int unitTypeId)
    {
        this.unitTypeId = unitTypeId;
    }

    private UnitTypeRecord getById(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            st = aDb.prepare("SELECT value, display FROM UnitType WHERE unitTypeId = ?", false);
            st.bind(1, this.unitTypeId);
            // Only the first row is read. The display column counts as true only when it is
            // exactly 1, so 0 or any other number gives false.
            if (st.step())
            {
                return new UnitTypeRecord(this.unitTypeId, st.columnString(0),
                        st.columnInt(1) == 1);
            }
            else
            {
                return null;
            }
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected final UnitTypeRecord job(final SQLiteConnection aDb) throws Throwable
    {
        return getById(aDb);
    }

}
