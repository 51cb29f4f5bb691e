/*
 * Reads the stored value of a unit type by id and returns it as passed through
 * DatabaseTranslationTable.getValue together with the constructor's second argument.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.table.DatabaseTranslationTable;

public final class GetUnitTypeName extends SQLiteJob<String>
{
    private final int unitTypeId;
    private final String value;

    public GetUnitTypeName(final int unitTypeId, final String value)
    {
        this.unitTypeId = unitTypeId;
        this.value = value;
    }

    private String getName(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            st = aDb.prepare("SELECT value FROM UnitType WHERE unitTypeId = ?", false);
            st.bind(1, this.unitTypeId);
            if (st.step())
            {
                // The stored value is passed first and this.value second. An unknown id returns
                // null without calling the table.
                return DatabaseTranslationTable.getValue(st.columnString(0), this.value);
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
    protected final String job(final SQLiteConnection aDb) throws Throwable
    {
        return getName(aDb);
    }

}
