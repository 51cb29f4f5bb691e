/*
 * Writes one record into DlmsDeviceMap as a job run on an SQLite queue connection, inserting a new
 * row or replacing the row that clashes on a key. The job result is 0 on success, or the SQLite
 * error code when the write fails; that error is also logged.
 */
package com.lanletor.plugin.dlms.devicemap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.logging.Event;

final class DeviceMapUpsertJob extends SQLiteJob<Integer> {
    private DeviceRecord2 record;

    DeviceMapUpsertJob(DeviceRecord2 record) {
        this.record = record;
    }

    private Integer upsert(final SQLiteConnection db) {
        SQLiteStatement st = null;
        int returnVal = 0;

        try {
            // The seven placeholders are positional, so the bind order below must match the
            // table's column order, which is the same order fromStatement in the repository reads
            // back.
            st = db.prepare("INSERT OR REPLACE INTO DlmsDeviceMap " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?);", false);
            st.bind(1, record.getDlmsAddress());
            st.bind(2, record.getMoid());
            st.bind(3, record.getIdentification());
            st.bind(4, record.getRecordId());
            st.bind(5, record.getManufacturer());
            st.bind(6, record.getDeviceTypeId());
            st.bind(7, record.getVersion());
            st.stepThrough();
        } catch (SQLiteException e) {
            returnVal = e.getErrorCode();
            Event.EXCEPTION.fireEvent("DlmsMapTable", e);
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return returnVal;
    }


    @Override
    protected final Integer job(final SQLiteConnection db) throws Throwable {
        return upsert(db);
    }
}
