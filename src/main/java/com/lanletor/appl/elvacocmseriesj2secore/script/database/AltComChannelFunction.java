/*
 * Exposes the AltComChannelDatabase table to scripts under the "database.altcomchannel." prefix,
 * with TableFunction doing the dispatch. It lazily creates one database instance, delegates
 * filter, open, first and next to it through the shared helpers, and reads columns from its
 * current record. count and setsort do nothing and return 0.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.database.AltComChannelDatabase;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.module.fscript.FSException;

import java.util.Vector;

public final class AltComChannelFunction extends TableFunction {
    private AltComChannelDatabase database = null;

    public AltComChannelFunction() {
        prefix = "database.altcomchannel.";
    }

    @Override
    final int addFilter(Vector v) {
        applyFilter(database, v);
        return 0;
    }

    @Override
    final int reset() {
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
            database = new AltComChannelDatabase();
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
        // With no current record, no column is read and null goes to the formatter. The column
        // name still comes from the first parameter, so an empty vector throws, and callFunction
        // wraps that as FSException.
        AltComChannelRecord r = (AltComChannelRecord) database.getCurrentRecord();
        Object o = null;
        String column = v.elementAt(0).toString();

        if (r != null) {
            o = r.getValue(column);
        }

        return ApplicationHelpers.formatScriptString(o, v, null);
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
