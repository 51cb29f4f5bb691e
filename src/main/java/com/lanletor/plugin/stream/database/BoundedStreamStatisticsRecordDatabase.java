/*
 * Holds per-device statistics records in a concurrent map sorted by device id, bounded by
 * capacity. When an insert exceeds the limit, the record with the smallest last-updated time is
 * evicted. Counter and RSSI updates change a stored record in place. values returns the map's live
 * view rather than a copy.
 */
package com.lanletor.plugin.stream.database;

import com.lanletor.plugin.stream.record.statistics.StreamStatisticsRecord;

import java.util.Collection;
import java.util.concurrent.ConcurrentSkipListMap;

public final class BoundedStreamStatisticsRecordDatabase implements StreamStatisticsRecordDatabase {

  private int capacity;
  private final ConcurrentSkipListMap<String, StreamStatisticsRecord> records;

  public BoundedStreamStatisticsRecordDatabase(final int capacity) {
    this.capacity = capacity;
    this.records = new ConcurrentSkipListMap<>();
  }

  public final void clear() {
    records.clear();
  }

  public final boolean contains(String deviceID) {
    return records.containsKey(deviceID);
  }

  /**
   * get returns null for an unknown id, so this throws NullPointerException unless the caller
   * checked contains first; the same holds for setRssi.
   */
  public final void incrementTelegramCounter(String deviceID) {
    records.get(deviceID).increment();
  }

  public final void setRssi(String deviceID, String rssi) {
    records.get(deviceID).setData(rssi);
  }

  public final void store(StreamStatisticsRecord record) {
    if (record != null) {
      records.put(record.getDeviceId(), record);

      // Remove oldest if size exceeds capacity
      if (size() > capacity) {
        // The scan for the smallest last-updated value covers every record, including the one just
        // stored, which is removed if it is the oldest. With capacity 1, A(t=7) then B(t=4) leaves
        // only A.
        StreamStatisticsRecord oldest = records.firstEntry().getValue();

        for (StreamStatisticsRecord streamRecord : records.values()) {
          if (streamRecord.getLastUpdated() < oldest.getLastUpdated()) {
            oldest = streamRecord;
          }
        }

        records.remove(oldest.getDeviceId());
      }

    } else {
      throw new IllegalArgumentException("Cannot store null records in database.");
    }
  }

  public final Collection<StreamStatisticsRecord> values() {
    return records.values();
  }

  public final int size() {
    return records.size();
  }
}
