/*
 * Exposes the LogDatabase table to scripts under "database.log.". TableFunction handles dispatch,
 * and its shared applyFilter and applyOpen helpers handle filter and open. getValue pairs each log
 * column with a format column read from the same record and hands both to the formatter. count and
 * setsort are accepted but only return 0.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.database.LogDatabase;
import com.lanletor.database.ColumnNotFoundException;
import com.lanletor.database.record.LogRecord;
import com.lanletor.module.fscript.FSException;

import java.util.Vector;

public final class LogFunction extends TableFunction {
    private LogDatabase database = null;

    public LogFunction() {
        prefix = "database.log.";
    }

    @Override
    final int addFilter(Vector v) {
        applyFilter(database, v);
        return 0;
    }

    @Override
    final int reset() {
        // Closes the database but keeps the instance, so later calls reuse it through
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
            database = new LogDatabase();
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
    final Object getValue(Vector v) throws FSException {
        LogRecord r = database.getCurrentRecord();
        Object o = null;
        // Stays null for columns not ending in ".log" and when there is no current record.
        String format = null;

        String column = v.elementAt(0).toString();

        try {
            if (r != null) {
                o = r.getValue(column);
                // A "<name>.log" column is formatted with its matching "<name>.format" column
                if (column.endsWith(".log")) {
                    // Example: column "energy.log" also reads "energy.format". The cut is at the
                    // first ".log", so "a.login.log" looks up "a.format". A format value that is
                    // not a String throws ClassCastException, which callFunction wraps.
                    format = (String)r.getValue(column.substring(0, column.indexOf(".log")) + ".format");
                }
            }
        } catch (ColumnNotFoundException e) {
            throw new FSException("Column not found=" + v.elementAt(0).toString());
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
