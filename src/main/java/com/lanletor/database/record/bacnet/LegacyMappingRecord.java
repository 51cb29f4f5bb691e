/*
 * Mutable holder of an older BACnet mapping layout that ties an object id to an M-Bus id,
 * secondary address, location and sensor, along with high and low limits and a name.
 */
package com.lanletor.database.record.bacnet;

public final class LegacyMappingRecord {

  private double highLimit;
  private double lowLimit;

  /**
   * Starts at -1 until set; the other numbers start at 0 and the strings at null.
   */
  private int bacnetObjectId = -1;
  private int secondaryAddress;

  private String location;
  private String mbusId;
  private String sensor;
  private String name;

  public double getHighLimit() {
    return highLimit;
  }

  public void setHighLimit(double highLimit) {
    this.highLimit = highLimit;
  }

  /**
   * location, mbusId and secondaryAddress have setters but no getters here, so toString is the
   * only shown reader of them.
   */
  public void setLocation(String location) {
    this.location = location;
  }

  public double getLowLimit() {
    return lowLimit;
  }

  public void setLowLimit(double lowLimit) {
    this.lowLimit = lowLimit;
  }

  public void setMbusId(String mbusId) {
    this.mbusId = mbusId;
  }

  public int getBacnetObjectId() {
    return bacnetObjectId;
  }

  public void setBacnetObjectId(int bacnetObjectId) {
    this.bacnetObjectId = bacnetObjectId;
  }

  public void setSecondaryAddress(int secondaryAddress) {
    this.secondaryAddress = secondaryAddress;
  }

  public String getSensor() {
    return sensor;
  }

  public void setSensor(String sensor) {
    this.sensor = sensor;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Labels the output OldBACnetMappingRecord.
   */
  @Override public String toString() {
    return "OldBACnetMappingRecord{" +
        "highLimit=" + highLimit +
        ", location='" + location + '\'' +
        ", lowLimit=" + lowLimit +
        ", mbusId='" + mbusId + '\'' +
        ", bacnetObjectId=" + bacnetObjectId +
        ", secondaryAddress=" + secondaryAddress +
        ", sensor='" + sensor + '\'' +
        ", name='" + name + '\'' +
        '}';
  }

}
