/*
 * Exposes the DeviceDatabase table to scripts under "database.device.", with TableFunction
 * handling dispatch. Unlike the other tables, it accepts several comma-separated column=value
 * filters at once, counts matches, sorts by a column, and reloads rather than opening with
 * parameters. reset drops the instance, so the next call creates a fresh DeviceDatabase through
 * ensureDatabase.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.database.DeviceDatabase;
import com.lanletor.database.ColumnNotFoundException;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.module.fscript.FSException;
import com.lanletor.util.StringUtil;

import java.util.Vector;

public final class DeviceFunction extends TableFunction {
    private DeviceDatabase database = null;

    public DeviceFunction() {
        prefix = "database.device.";
    }

    @Override
    final int addFilter(Vector v) {
        if (v.size() > 0) {
            boolean negated = false;

            if (v.size() >= 2) {
                // Only the exact string "true" in the second parameter sets the flag.
                negated = v.elementAt(1).toString().equals("true");
            }

            // Several comma-separated "column=value" filters are always applied with the flag set
            String[] tokens = StringUtil.split(v.elementAt(0).toString(), ",");
            // Example: "type=heat,status=1" gives two tokens, so both filters are added with
            // inverse true even when the second parameter is absent. A single "type=heat" uses the
            // second parameter alone.
            boolean inverse = (tokens.length > 1) || negated;

            for (String s : tokens) {
                String[] keyValue = StringUtil.split(s, "=");

                // Tokens without '=' are skipped.
                if (keyValue.length > 1) {
                    database.addFilteredColumn(keyValue[0], keyValue[1], inverse);
                }
            }
        }

        return 0;
    }

    @Override
    final int reset() {
        database.close();
        // Nulling the field makes ensureDatabase build a new DeviceDatabase on the next script
        // call.
        database = null;
        return 0;
    }

    @Override
    final int count(Vector v) {
        if (v.size() > 0) {
            boolean negated = false;

            if (v.size() >= 2) {
                negated = v.elementAt(1).toString().equals("true");
            }

            // Parsing matches addFilter, but here the flag comes only from the second parameter,
            // whatever the number of tokens. The filters are added to the database before
            // countMatches reads the count.
            String[] tokens = StringUtil.split(v.elementAt(0).toString(), ",");

            for (String s : tokens) {
                String[] keyValue = StringUtil.split(s, "=");

                if (keyValue.length > 1) {
                    database.addFilteredColumn(keyValue[0], keyValue[1], negated);
                }
            }
        }
        return database.countMatches();
    }

    @Override
    final void ensureDatabase() {
        if (database == null) {
            database = new DeviceDatabase();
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
        DeviceRecord r = database.getCurrentDeviceRecord();
        Object o = null;

        try {
            if (r != null) {
                o = r.getValue(v.elementAt(0).toString());
            }
        } catch (ColumnNotFoundException e) {
            // A missing column becomes an FSException naming that column; callFunction rewraps it,
            // keeping the message.
            throw new FSException("Column not found=" + v.elementAt(0).toString());
        }
        return ApplicationHelpers.formatScriptString(o, v, null);
    }

    @Override
    final int next() {
        return database.next();
    }

    @Override
    final int open(Vector v) {
        // The parameters are ignored; open only reloads the database.
        database.reload();
        return 0;
    }

    @Override
    final int setSort(Vector v) {
        // Adds the first parameter as an order-by column. An empty parameter list throws, and
        // callFunction turns that into FSException.
        database.addOrderBy(v.elementAt(0).toString());
        return 0;
    }
}
