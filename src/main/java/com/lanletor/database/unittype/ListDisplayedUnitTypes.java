/*
 * Lists the unit types whose display flag is 1. Each value is passed through
 * DatabaseTranslationTable.getValue with the constructor's argument, and the list is sorted by the
 * resulting text, ignoring case.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.table.DatabaseTranslationTable;

import java.util.ArrayList;
import java.util.List;

public final class ListDisplayedUnitTypes extends SQLiteJob<List<UnitTypeRecord>>
{
    private final String value;

    public ListDisplayedUnitTypes(final String value)
    {
        this.value = value;
    }

    private List<UnitTypeRecord> loadDisplayed(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        final List<UnitTypeRecord> records = new ArrayList<>();

        try
        {
            st = aDb.prepare("SELECT unitTypeId, value FROM UnitType WHERE display = 1;", false);
            while (st.step())
            {
                // This record takes only the id and the translated value; the display column is
                // filtered in SQL, not read.
                records.add(new UnitTypeRecord(st.columnInt(0),
                        DatabaseTranslationTable.getValue(st.columnString(1), this.value)));
            }
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }

        // Sorts in Java after the statement is closed, on the translated strings rather than the
        // stored ones, so "b" comes before "C". No matching rows give an empty list.
        records.sort(
                (first, second) -> first.getValue().compareToIgnoreCase(second.getValue()));
        return records;
    }

    @Override
    protected final List<UnitTypeRecord> job(final SQLiteConnection aDb) throws Throwable
    {
        return loadDisplayed(aDb);
    }

}
