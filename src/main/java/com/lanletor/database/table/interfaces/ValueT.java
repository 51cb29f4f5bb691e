/*
 * Contract for reading value records: the last successful ones for a device record, or the single
 * latest by identification and tag.
 */
package com.lanletor.database.table.interfaces;

import com.lanletor.database.record.ValueRecord;

import java.util.List;

public interface ValueT {

  List<ValueRecord> getLastSuccessfulValueRecordsA(int deviceRecordId);

  ValueRecord getLatestValueRecordA(int identification, int dataRecordTag);
}
