package com.lanletor.database.record.dlms;

/**
 * Holds the identifying values of one DLMS device. There is no -1 marker here: every int starts at
 * 0, so an unset field reads the same as a real zero.
 */
public final class DeviceRecord2 {

  private int dlmsAddress;
  private int identification;
  private int deviceTypeId;
  private int recordId;
  private int version;
  private String moid;
  private String manufacturer;

  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public int getIdentification() {
    return identification;
  }

  public void setMoid(String moid) {
    this.moid = moid;
  }

  public void setIdentification(int identification) {
    this.identification = identification;
  }

  public int getDlmsAddress() {
    return dlmsAddress;
  }

  public void setDlmsAddress(int dlmsAddress) {
    this.dlmsAddress = dlmsAddress;
  }

  public String getMoid() {
    return moid;
  }

  public void setDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
  }

  public int getRecordId() {
    return recordId;
  }

  public void setRecordId(int recordId) {
    this.recordId = recordId;
  }

  public int getDeviceTypeId() {
    return deviceTypeId;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getVersion() {
    return version;
  }

  public int getId() {
    return recordId;
  }

  public int getAddress() {
    return dlmsAddress;
  }

  public int getChannel() {
    return dlmsAddress;
  }

  public String getPosition() {
    return moid;
  }

  public int getDeviceId() {
    return identification;
  }

  public int getMedium() {
    return deviceTypeId;
  }

  @Override public String toString() {
    return "DeviceRecord2{" +
        "identification=" + identification +
        ", dlmsAddress=" + dlmsAddress +
        ", recordId=" + recordId +
        ", moid='" + moid + '\'' +
        ", manufacturer='" + manufacturer + '\'' +
        ", deviceTypeId=" + deviceTypeId +
        ", version=" + version +
        '}';
  }

}
