/*
 * Serializable bean of measurement series template settings: cron intervals, device type, expiry,
 * error value options, flags for enabling, updating existing series and creating tags, plus
 * matching fields such as manufacturer, source and version. Jackson 1.x @JsonProperty on the
 * getters gives most properties short JSON names such as holderid, desc, update and creategroup,
 * while the three error value properties keep their bean names.
 */
package com.lanletor.database.record.mdm;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MdmMeasurementSerieTemplateHolderRecord implements Serializable {

  /**
   * -1 until set; deviceTypeId and version also start at -1.
   */
  private int measurementSerieTemplateHolderId = -1;
  /**
   * A new template starts enabled, with updateExistingSerie and autoCreateTag false.
   */
  private boolean enabled = true;
  private boolean updateExistingSerie = false;
  private String name;
  private String description;
  /**
   * In five-field cron syntax 0 * * * * fires at minute 0 of every hour, so both intervals default
   * to hourly.
   */
  private String updateIntervalCron = "0 * * * *";
  private String storageIntervalCron = "0 * * * *";
  /**
   * manufacturer defaults to the wildcard * and source to mbus.
   */
  private String manufacturer = "*";
  private String source = "mbus";
  private int deviceTypeId = -1;
  private int version = -1;
  private boolean displayErrorValue = false;
  /**
   * Defaults to 999, unlike the 99 default in MdmMeasurementSerieRecord.
   */
  private int errorValue = 999;
  private boolean errorValueOverwrite = false;
  private boolean autoCreateTag = false;
  private long expireTimeout = 0L;

  /**
   * JSON key holderid rather than the bean name; changing any annotation value changes the JSON
   * field names.
   */
  @JsonProperty("holderid")
  public int getMeasurementSerieTemplateHolderId() {
    return measurementSerieTemplateHolderId;
  }

  public void setMeasurementSerieTemplateHolderId(int measurementSerieTemplateHolderId) {
    this.measurementSerieTemplateHolderId = measurementSerieTemplateHolderId;
  }

  @JsonProperty("enabled")
  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * updateExistingSerie is serialized under the key update.
   */
  @JsonProperty("update")
  public boolean isUpdateExistingSerie() {
    return updateExistingSerie;
  }

  public void setUpdateExistingSerie(boolean updateExistingSerie) {
    this.updateExistingSerie = updateExistingSerie;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("desc")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("updateinterval")
  public String getUpdateIntervalCron() {
    return updateIntervalCron;
  }

  public void setUpdateIntervalCron(String updateIntervalCron) {
    this.updateIntervalCron = updateIntervalCron;
  }

  @JsonProperty("storageinterval")
  public String getStorageIntervalCron() {
    return storageIntervalCron;
  }

  public void setStorageIntervalCron(String storageIntervalCron) {
    this.storageIntervalCron = storageIntervalCron;
  }

  @JsonProperty("manufacturer")
  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  @JsonProperty("devicetype")
  public int getDeviceTypeId() {
    return deviceTypeId;
  }

  public void setDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
  }

  @JsonProperty("version")
  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  @JsonProperty("source")
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * autoCreateTag appears under creategroup, not under a name derived from the field.
   */
  @JsonProperty("creategroup")
  public boolean isAutoCreateTag() {
    return autoCreateTag;
  }

  public void setAutoCreateTag(boolean autoCreateTag) {
    this.autoCreateTag = autoCreateTag;
  }

  /**
   * expireTimeout appears as expired in JSON.
   */
  @JsonProperty("expired")
  public long getExpireTimeout() {
    return expireTimeout;
  }

  public void setExpireTimeout(long expireTimeout) {
    this.expireTimeout = expireTimeout;
  }

  public boolean isDisplayErrorValue() {
    return displayErrorValue;
  }

  public void setDisplayErrorValue(boolean displayErrorValue) {
    this.displayErrorValue = displayErrorValue;
  }

  public int getErrorValue() {
    return errorValue;
  }

  public void setErrorValue(int errorValue) {
    this.errorValue = errorValue;
  }

  public boolean isErrorValueOverwrite() {
    return errorValueOverwrite;
  }

  public void setErrorValueOverwrite(boolean errorValueOverwrite) {
    this.errorValueOverwrite = errorValueOverwrite;
  }

  /**
   * Prints all 16 fields, quoting the strings.
   */
  @Override public String toString() {
    return "MdmMeasurementSerieTemplateHolderRecord{" +
        "measurementSerieTemplateHolderId=" + measurementSerieTemplateHolderId +
        ", enabled=" + enabled +
        ", updateExistingSerie=" + updateExistingSerie +
        ", name='" + name + '\'' +
        ", description='" + description + '\'' +
        ", updateIntervalCron='" + updateIntervalCron + '\'' +
        ", storageIntervalCron='" + storageIntervalCron + '\'' +
        ", manufacturer='" + manufacturer + '\'' +
        ", deviceTypeId=" + deviceTypeId +
        ", version=" + version +
        ", source='" + source + '\'' +
        ", autoCreateTag=" + autoCreateTag +
        ", expireTimeout=" + expireTimeout +
        ", displayErrorValue=" + displayErrorValue +
        ", errorValue=" + errorValue +
        ", errorValueOverwrite=" + errorValueOverwrite +
        '}';
  }
}
