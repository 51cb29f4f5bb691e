/*
 * Exposes DatabaseRecordSet value records to scripts under "database.value.". TableFunction
 * handles dispatch, and its shared helpers handle filter and open. getValue reads a column from
 * the current value record and, for value columns, also its matching format column. count and
 * setsort only return 0.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.database.DatabaseRecordSet;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.module.fscript.FSException;

import java.util.Vector;

public final class ValueFunction extends TableFunction {
    private DatabaseRecordSet database = null;

    public ValueFunction() {
        prefix = "database.value.";
    }

    @Override
    final int addFilter(Vector v) {
        applyFilter(database, v);
        return 0;
    }

    @Override
    final int reset() {
        // Closes the record set but keeps the instance, so later calls reuse it through
        // ensureDatabase.
        database.close();
        return 0;
    }

    @Override
    final int count(Vector v) {
        return 0;
    }

    @Override
    final void ensureDatabase() {
        if (database == null) {
            database = new DatabaseRecordSet();
        }
    }

    @Override
    public final void destroy() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    final int first() {
        return database.first();
    }

    @Override
    final Object getValue(Vector v) {
        // With no current record, both the value and the format stay null when handed to the
        // formatter.
        ValueRecord r = database.getCurrentValueRecord();
        Object o = null;
        String format = null;

        String column = v.elementAt(0).toString();
        if (r != null) {
            o = r.getValue(column);
            // A "<name>.value" column is formatted with its matching "<name>.format" column
            if (column.endsWith(".value")) {
                // Example: column "meter.value" also reads "meter.format", cut at the first
                // ".value". A format that is not a String throws ClassCastException, which
                // callFunction wraps.
                format = (String)r.getValue(column.substring(0, column.indexOf(".value")) + ".format");
            }
        }
        return ApplicationHelpers.formatScriptString(o, v, format);
    }

    @Override
    final int next() {
        return database.next();
    }

    @Override
    final int open(Vector v) throws FSException {
        applyOpen(database, v);
        return 0;
    }

    @Override
    final int setSort(Vector v) {
        return 0;
    }
}
