/*
 * Supplies key bytes by access number or by address details, and provides and receives compact
 * frame definition strings.
 */
package com.lanletor.module.mbus;

public interface MBusDataProvider {
  byte[] getKey(int accessNumber);

  byte[] getKey(String address, byte ciField, byte accessCount, int identification);

  String getCompactFrameDefinition(String meterId, int fieldCount);

  void newCompactFrameDefinitions(String[] recordStrings);
}
