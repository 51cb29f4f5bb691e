/*
 * A single-method callback that receives an integer id and a ValueRecord.
 */
package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.database.record.ValueRecord;

public interface DeviceValueUpdatedListener {

    public void valueUpdated(int id, ValueRecord record);
}
