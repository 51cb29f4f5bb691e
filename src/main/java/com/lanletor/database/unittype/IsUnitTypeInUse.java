/*
 * Reports whether any measurement serie references the given unit type id.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class IsUnitTypeInUse extends SQLiteJob<Boolean>
{
    private final int unitTypeId;

    public IsUnitTypeInUse(final int unitTypeId)
    {
        this.unitTypeId = unitTypeId;
    }

    private Boolean isInUse(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            st = aDb.prepare(
                    "SELECT unitTypeId FROM MdmMeasurementSerie WHERE unitTypeId = ?", false);
            st.bind(1, this.unitTypeId);
            // One step is enough: it is true as soon as a matching MdmMeasurementSerie row exists,
            // and false when the query yields none.
            return st.step();
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected final Boolean job(final SQLiteConnection aDb) throws Throwable
    {
        return isInUse(aDb);
    }

}
