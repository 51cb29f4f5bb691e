/*
 * Provides the shared script entry point for table-backed extensions. Each subclass sets prefix
 * and implements cursor-style operations on its own database. callFunction checks the namespace,
 * lazily creates the database through ensureDatabase, then maps the name after the prefix to one
 * operation. applyFilter and applyOpen parse the common parameter shapes for subclasses backed by
 * a TableDatabase.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.database.TableDatabase;
import com.lanletor.module.fscript.FSException;
import com.lanletor.module.fscript.DefaultFSExtension;
import com.lanletor.util.StringUtil;

import java.util.Vector;

public abstract class TableFunction extends DefaultFSExtension {
    /**
     * The namespace prefix, including its trailing dot, set in each subclass constructor. It must
     * be set before callFunction, which strips exactly its length from the function name.
     */
    String prefix;

    abstract int addFilter(Vector v);

    abstract int reset();

    abstract int count(Vector v);

    abstract void ensureDatabase();

    abstract int first();

    abstract Object getValue(Vector v) throws FSException;

    abstract int next();

    abstract int open(Vector v) throws FSException;

    abstract int setSort(Vector v);

    @Override
    public Object callFunction(String function, Vector v) throws FSException {
        Object o;

        ApplicationHelpers.checkNamespace(prefix, function);
        try {
            // Runs on every call, so the database exists before any operation, including close.
            ensureDatabase();

            // The operation is the name after the prefix; "database.log.first" gives "first".
            switch (function.substring(prefix.length())) {
                case "open":
                    o = open(v);
                    break;
                case "first":
                    o = first();
                    break;
                case "next":
                    o = next();
                    break;
                // Both names run the same subclass reset.
                case "reset":
                case "close":
                    o = reset();
                    break;
                case "count":
                    o = count(v);
                    break;
                case "setsort":
                    o = setSort(v);
                    break;
                case "addfilter":
                    o = addFilter(v);
                    break;
                case "getvalue":
                    o = getValue(v);
                    break;
                default:
                    throw new FSException("Function not found: " + function);
            }
        } catch (Exception e) {
            throw new FSException(e.getMessage());
        }

        return o;
    }

    static void applyFilter(TableDatabase database, Vector v) {
        if (v.size() > 0) {
            boolean negated = false;

            if (v.size() >= 2) {
                negated = v.elementAt(1).toString().equals("true");
            }

            // The first parameter is a single "column=value" pair; for example, ("status=1",
            // "true") adds column status with value 1, negated. Only the first two tokens are
            // used, and input without '=' adds nothing.
            String[] tokens = StringUtil.split(v.elementAt(0).toString(), "=");

            if (tokens.length > 1) {
                database.addFilteredColumn(tokens[0], tokens[1], negated);
            }
        }
    }

    static void applyOpen(TableDatabase database, Vector v) throws FSException {
        // Three parameters go to open as strings. Two parameters go to openFrom with the second
        // parsed as a long, and a non-numeric value there throws NumberFormatException.
        switch(v.size()) {
            case 3:
                database.open(v.elementAt(0).toString(), v.elementAt(1).toString(), v.elementAt(2).toString());
                break;
            case 2:
                database.openFrom(v.elementAt(0).toString(), Long.parseLong(v.elementAt(1).toString()));
                break;
            default:
                throw new FSException("Function open requires 2 or 3 parameters. Got " + v.size() + ".");
        }
    }
}
