/*
 * Keeps at most capacity data records, one per device id, in a map sorted by device id. When a
 * store pushes the size past the limit, the record with the smallest created time is evicted.
 * getAndReset hands the whole map to the caller and starts an empty one. setAndRefill takes a map
 * back and re-stores the records gathered since the reset, so they go through the same eviction.
 */
package com.lanletor.plugin.stream.database;

import com.lanletor.plugin.stream.record.data.StreamDataRecord;

import java.util.Map;
import java.util.TreeMap;

public final class BoundedStreamDataRecordDatabase implements StreamDataRecordDatabase {

  private int capacity;
  private TreeMap<String, StreamDataRecord> records;

  public BoundedStreamDataRecordDatabase(final int capacity) {
    this.capacity = capacity;
    this.records = new TreeMap<>();
  }

  public final int size() {
    return records.size();
  }

  public final Map<String, StreamDataRecord> getAndReset() {
    TreeMap<String, StreamDataRecord> temp = records;
    records = new TreeMap<>();
    return temp;
  }

  public final void setAndRefill(Map<String, StreamDataRecord> map) {
    // A map that is not a TreeMap is ignored, and the current records stay in place.
    if (map instanceof TreeMap) {
      TreeMap<String, StreamDataRecord> tempRecords = records;
      records = (TreeMap<String, StreamDataRecord>)map;

      // Each re-stored record replaces any entry for the same device in the given map and is
      // checked against capacity on its own.
      for (StreamDataRecord record : tempRecords.values()) {
        store(record);
      }
    }
  }

  public final void store(StreamDataRecord record) {
    if (record != null) {
      records.put(record.getDeviceId(), record);

      // Remove oldest if size exceeds capacity
      if (size() > capacity) {
        // A linear scan from the first entry finds the oldest; on ties the entry earlier in key
        // order stays the candidate. The record just stored can itself be evicted. With capacity
        // 2, A(t=5) and B(t=3), storing C(t=9) gives size 3, so B goes.
        StreamDataRecord oldest = records.firstEntry().getValue();
        for (StreamDataRecord streamRecord : records.values()) {
          if (streamRecord.getCreatedTime() < oldest.getCreatedTime()) {
            oldest = streamRecord;
          }
        }
        records.remove(oldest.getDeviceId());
      }

    }
    else throw new IllegalArgumentException("Cannot be null records in database.");
  }

}
