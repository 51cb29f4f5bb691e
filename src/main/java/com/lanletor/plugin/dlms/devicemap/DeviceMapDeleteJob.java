/*
 * Deletes the DlmsDeviceMap row at one record's DLMS address, as a job run on an SQLite queue
 * connection. SQL errors are logged, not thrown, so the job always completes with null.
 */
package com.lanletor.plugin.dlms.devicemap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.logging.Event;

final class DeviceMapDeleteJob extends SQLiteJob<Object> {
    private DeviceRecord2 record;

    DeviceMapDeleteJob(DeviceRecord2 record) {
        this.record = record;
    }

    @Override
    protected final Object job(final SQLiteConnection db) {
        SQLiteStatement st = null;

        try {
            st = db.prepare("DELETE FROM DlmsDeviceMap WHERE dlmsAddress = ?", false);
            st.bind(1, this.record.getDlmsAddress());
            st.stepThrough();
        } catch (SQLiteException e) {
            // Because the exception is absorbed here, a caller waiting on this job cannot tell a
            // failed delete from a successful one.
            Event.EXCEPTION.fireEvent("DlmsMapTable", e);
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return null;
    }
}
