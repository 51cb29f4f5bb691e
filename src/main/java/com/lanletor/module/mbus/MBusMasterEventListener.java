/*
 * Callbacks for a found slave and its frame, received data for a numbered request, and a failed
 * request with address and port.
 */
package com.lanletor.module.mbus;

public interface MBusMasterEventListener {

  boolean foundMBusSlave(int id, String manufacturer, int version, int devType, MBusFrame fm);

  boolean receivedReqUd2Data(int retryCount, String statusStr, int requestId, int status, MBusFrame fm);

  void errorRequest(int retryCount, int requestId, String address, int port, int status, String errorStr);
}
