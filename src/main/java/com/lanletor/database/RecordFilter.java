package com.lanletor.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.databasev2.device.record.DeviceRecord;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Conditions are keyed "index,OR|AND,column", index being the count at insertion, so the same
 * column added twice keeps both conditions.
 */
public final class RecordFilter {

    /*
     * Conditions container.
     */
    private Hashtable conditions = new Hashtable();

    /**
     * Returns true if the specified DeviceRecord
     * object passes the conditions.
     *
     * @param record DeviceRecord
     * @return Returns true if the passed parameters map
     */
    public final boolean matches(DeviceRecord record) {
        if (record == null) {
            return false;
        }
        boolean hasConditions = false;
        boolean hasOR = false;
        boolean validAND = true;
        boolean validOR = false;
        // Hashtable keys come in no set order; the result does not depend on the order of
        // evaluation.
        for (Enumeration e = conditions.keys(); e.hasMoreElements();) {
            String condition = (String) e.nextElement();
            String[] split = condition.split(",");
            // No valid condition
            if (split.length < 3) {
                continue;
            }
            // A column the record lacks is skipped and does not affect the result. All AND
            // conditions must hold, and if any OR condition exists, at least one OR condition must
            // hold too.
            try {
                if (split[1].equals("OR")) {
                    hasOR = true;
                    validOR |= ApplicationHelpers.compareValues(record.getValue(split[2]), conditions.get(condition)) == 0;
                } else if (split[1].equals("AND")) {
                    validAND &= (ApplicationHelpers.compareValues(record.getValue(split[2]), conditions.get(condition)) == 0);
                } else {
                    validAND &= ApplicationHelpers.compareValues(record.getValue(split[2]), conditions.get(condition)) == 0;
                }
            } catch (ColumnNotFoundException cnfe) {
            }
        }
        // With no conditions at all, every non-null record matches.
        if (hasOR) {
            if (validOR && validAND) {
                hasConditions = true;
            }
        } else {
            hasConditions = validAND;
        }
        return hasConditions;
    }

    /**
     * Adds a condition.
     *
     * @param key Column name.
     * @param value Value to compare.
     * @param or Or statement in between if true.
     * Adds an AND statement between two conditions.
     */
    public final void addCondition(String key, Object value, boolean or) {
        if (or) {
            conditions.put(conditions.size() + "," + "OR" + "," + key, value);
        } else {
            conditions.put(conditions.size() + "," + "AND" + "," + key, value);
        }
    }
}
