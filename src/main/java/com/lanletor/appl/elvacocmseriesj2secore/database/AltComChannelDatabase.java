/*
 * TableDatabase that accepts every loaded record and ignores filter columns, so it steps through
 * whatever its AltComChannelRecordSetManager returns for the configured range.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.appl.elvacocmseriesj2secore.recordset.AltComChannelRecordSetManager;

public final class AltComChannelDatabase extends TableDatabase<Object> {

    public AltComChannelDatabase() {
        super(new AltComChannelRecordSetManager());
    }

    @Override
    boolean matches(Object record) {
        return true;
    }

    @Override
    public void addFilteredColumn(String columnname, Object value, boolean inverseFilterValue) {

    }

    @Override
    public RecordSetUtil.RecordSetType getRecordSetType() {
        return null;
    }
}
