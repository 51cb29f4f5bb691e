/*
 * Mutable holder for one meter list entry: the device's identity, type, position, version and
 * active or passive state, plus the time, status and decryption status of its last read value.
 * Every field has a plain getter and setter, and nothing is checked or derived, so a record holds
 * exactly what was last set.
 */
package com.lanletor.databasev2.device.record;

/**
 * Unlike DeviceRecord, this class is not Serializable and declares no field defaults.
 */
public final class MeterRecord {

  /**
   * Holds a status string as given; no check limits it to 'active' or 'passive', and it stays null
   * until set.
   */
  private String deviceActiveOrPassive;
  private int deviceIdentification;
  private String deviceManufacturer;
  private String devicePosition;
  /**
   * Numeric fields start at 0 rather than the -1 used by DeviceRecord, so an unset id cannot be
   * told apart from a real id of 0.
   */
  private int deviceRecordId;
  private String deviceType;
  private int deviceTypeId;
  /**
   * A long like valueLastReadTime; the setters accept any value, including negatives.
   */
  private long deviceTypeUpdated;
  private int deviceVersion;
  private int valueDecryptionStatus;
  /**
   * No range is enforced here; when MeterListQuery finds no matching value row it reports -1 for
   * the read time and read status.
   */
  private int valueLastReadStatus;
  private long valueLastReadTime;

  public MeterRecord() {
  }

  public String getDeviceActiveOrPassive() {
    return deviceActiveOrPassive;
  }

  public void setDeviceActiveOrPassive(String deviceActiveOrPassive) {
    this.deviceActiveOrPassive = deviceActiveOrPassive;
  }

  public int getDeviceIdentification() {
    return deviceIdentification;
  }

  public void setDeviceIdentification(int deviceIdentification) {
    this.deviceIdentification = deviceIdentification;
  }

  public String getDeviceManufacturer() {
    return deviceManufacturer;
  }

  public void setDeviceManufacturer(String deviceManufacturer) {
    this.deviceManufacturer = deviceManufacturer;
  }

  public String getDevicePosition() {
    return devicePosition;
  }

  public void setDevicePosition(String devicePosition) {
    this.devicePosition = devicePosition;
  }

  public int getDeviceRecordId() {
    return deviceRecordId;
  }

  public void setDeviceRecordId(int deviceRecordId) {
    this.deviceRecordId = deviceRecordId;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public int getDeviceTypeId() {
    return deviceTypeId;
  }

  public void setDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
  }

  public long getDeviceTypeUpdated() {
    return deviceTypeUpdated;
  }

  public void setDeviceTypeUpdated(long deviceTypeUpdated) {
    this.deviceTypeUpdated = deviceTypeUpdated;
  }

  public int getDeviceVersion() {
    return deviceVersion;
  }

  public void setDeviceVersion(int deviceVersion) {
    this.deviceVersion = deviceVersion;
  }

  public int getValueDecryptionStatus() {
    return valueDecryptionStatus;
  }

  public void setValueDecryptionStatus(int valueDecryptionStatus) {
    this.valueDecryptionStatus = valueDecryptionStatus;
  }

  public int getValueLastReadStatus() {
    return valueLastReadStatus;
  }

  public void setValueLastReadStatus(int valueLastReadStatus) {
    this.valueLastReadStatus = valueLastReadStatus;
  }

  public long getValueLastReadTime() {
    return valueLastReadTime;
  }

  public void setValueLastReadTime(long valueLastReadTime) {
    this.valueLastReadTime = valueLastReadTime;
  }

  @Override
  public String toString() {
    return "MeterListItem{"
        + "deviceActiveOrPassive='" + deviceActiveOrPassive + '\''
        + ", deviceIdentification=" + deviceIdentification
        + ", deviceManufacturer='" + deviceManufacturer + '\''
        + ", devicePosition='" + devicePosition + '\''
        + ", deviceRecordId=" + deviceRecordId
        + ", deviceType='" + deviceType + '\''
        + ", deviceTypeId=" + deviceTypeId
        + ", deviceTypeUpdated=" + deviceTypeUpdated
        + ", valueDecryptionStatus=" + valueDecryptionStatus
        + ", valueLastReadStatus=" + valueLastReadStatus
        + ", valueLastReadTime=" + valueLastReadTime
        + '}';
  }
}
