/*
 * Mutable mapping of one BACnet object, identified by objectId, to an API identifier and name,
 * with an enabled flag, a change-of-value flag and a high and low limit.
 */
package com.lanletor.database.record.bacnet;

public final class BacnetMappingRecord {

  /**
   * Starts at -1 until setObjectId is called; every other field starts at false, 0.0 or null.
   */
  private int objectId = -1;

  private boolean changeOfValue;
  private boolean enabled;

  private double highLimit;
  private double lowLimit;

  private String apiIdentifier;
  private String name;

  public boolean isChangeOfValue() {
    return changeOfValue;
  }

  public void setChangeOfValue(boolean changeOfValue) {
    this.changeOfValue = changeOfValue;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Flips enabled in place, so calling it twice restores the original value.
   */
  public void toggleEnabled() {
    this.enabled = !this.enabled;
  }

  public double getHighLimit() {
    return highLimit;
  }

  public void setHighLimit(double highLimit) {
    this.highLimit = highLimit;
  }

  public double getLowLimit() {
    return lowLimit;
  }

  public void setLowLimit(double lowLimit) {
    this.lowLimit = lowLimit;
  }

  public int getObjectId() {
    return objectId;
  }

  public void setObjectId(int objectId) {
    this.objectId = objectId;
  }

  public String getApiIdentifier() {
    return apiIdentifier;
  }

  public void setApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Prints every field, the limits as doubles such as 0.0, and quotes only the two strings.
   */
  @Override public String toString() {
    return "BACnetMappingRecord{" +
        "changeOfValue=" + changeOfValue +
        ", enabled=" + enabled +
        ", highLimit=" + highLimit +
        ", lowLimit=" + lowLimit +
        ", objetId=" + objectId +
        ", apiIdentifier='" + apiIdentifier + '\'' +
        ", name='" + name + '\'' +
        '}';
  }
}
