/*
 * Read-only access to a stream record's device id, device type, manufacturer and C and CI fields.
 */
package com.lanletor.plugin.stream.record;

public interface StreamRecord {

  String getDeviceId();

  String getDeviceType();

  String getManufacturer();

  String getCField();

  String getCIField();
}
