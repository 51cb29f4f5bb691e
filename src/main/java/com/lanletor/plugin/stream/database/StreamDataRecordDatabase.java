/*
 * Contract for a store of data records keyed by device, which callers can drain with getAndReset
 * and hand back with setAndRefill.
 */
package com.lanletor.plugin.stream.database;

import com.lanletor.plugin.stream.record.data.StreamDataRecord;

import java.util.Map;

public interface StreamDataRecordDatabase {
  int size();

  Map<String, StreamDataRecord> getAndReset();

  void setAndRefill(Map<String, StreamDataRecord> records);

  void store(StreamDataRecord streamRecord);
}
