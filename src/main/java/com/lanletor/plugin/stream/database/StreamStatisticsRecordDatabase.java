/*
 * Contract for a store of per-device statistics that can be queried by id, updated in place,
 * listed and cleared.
 */
package com.lanletor.plugin.stream.database;

import com.lanletor.plugin.stream.record.statistics.StreamStatisticsRecord;

import java.util.Collection;

public interface StreamStatisticsRecordDatabase {
  void clear();

  int size();

  boolean contains(String deviceId);

  void incrementTelegramCounter(String deviceId);

  void setRssi(String deviceId, String rssi);

  void store(StreamStatisticsRecord record);

  Collection<StreamStatisticsRecord> values();
}
