/*
 * Mutable definition of a measurement series: name and description, unit and device type ids, cron
 * strings for updating and storing, flags for reacting to new data, an expiry timeout, an API
 * identifier, calculation order, priority, source template id and error value settings. create()
 * and the constructor give the field defaults below, whereas
 * MdmMeasurementSerieRecordBuilder.build overwrites every field with the builder's own values.
 * MdmMeasurementSerieRecordJsonDecorator reads this type to emit JSON.
 */
package com.lanletor.database.record.mdm;

public class MdmMeasurementSerieRecord {

  /**
   * Ids start at -1 until assigned, unlike records from the builder, whose build writes 0 for any
   * id it was not given.
   */
  private int measurementSerieId = -1;
  /**
   * String fields start as empty strings, not null, so a record from create() can be concatenated
   * or compared without null checks until a setter stores null.
   */
  private String name = "";
  private String description = "";
  private int unitTypeId = -1;
  private int unitId = -1;
  private int deviceTypeId = -1;
  private String updateIntervalCron = "";
  private String storageIntervalCron = "";
  private boolean updateOnNewData = false;
  private boolean storeOnNewData = false;
  /**
   * expireTimeout and calculationOrder start at 0; their setters accept any value, negatives
   * included.
   */
  private long expireTimeout = 0;
  private String apiIdentifier = "";
  private int calculationOrder = 0;
  /**
   * priority starts at 1 and errorValue at 99, the only positive numeric defaults in this record.
   */
  private int priority = 1;
  private int createdFromTemplateId = -1;
  private boolean displayErrorValue = false;
  private int errorValue = 99;

  /**
   * Equivalent to the constructor; returns a fresh record carrying all the defaults above.
   */
  public static MdmMeasurementSerieRecord create() {
    return new MdmMeasurementSerieRecord();
  }

  public int getMeasurementSerieId() {
    return measurementSerieId;
  }

  public void setMeasurementSerieId(int measurementSerieId) {
    this.measurementSerieId = measurementSerieId;
  }

  public int getCalculationOrder() {
    return calculationOrder;
  }

  public void setCalculationOrder(int calculationOrder) {
    this.calculationOrder = calculationOrder;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getUnitTypeId() {
    return unitTypeId;
  }

  public void setUnitTypeId(int unitTypeId) {
    this.unitTypeId = unitTypeId;
  }

  public int getUnitId() {
    return unitId;
  }

  public void setUnitId(int unitId) {
    this.unitId = unitId;
  }

  public int getDeviceTypeId() {
    return deviceTypeId;
  }

  public void setDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
  }

  public String getUpdateIntervalCron() {
    return updateIntervalCron;
  }

  /**
   * The cron strings are stored as given; nothing here parses or checks them.
   */
  public void setUpdateIntervalCron(String updateIntervalCron) {
    this.updateIntervalCron = updateIntervalCron;
  }

  public String getStorageIntervalCron() {
    return storageIntervalCron;
  }

  public void setStorageIntervalCron(String storageIntervalCron) {
    this.storageIntervalCron = storageIntervalCron;
  }

  public boolean isUpdateOnNewData() {
    return updateOnNewData;
  }

  public void setUpdateOnNewData(boolean updateOnNewData) {
    this.updateOnNewData = updateOnNewData;
  }

  public boolean isStoreOnNewData() {
    return storeOnNewData;
  }

  public void setStoreOnNewData(boolean storeOnNewData) {
    this.storeOnNewData = storeOnNewData;
  }

  public long getExpireTimeout() {
    return expireTimeout;
  }

  public void setExpireTimeout(long expireTimeout) {
    this.expireTimeout = expireTimeout;
  }

  public String getApiIdentifier() {
    return apiIdentifier;
  }

  public void setApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getCreatedFromTemplateId() {
    return createdFromTemplateId;
  }

  public void setCreatedFromTemplateId(int createdFromTemplateId) {
    this.createdFromTemplateId = createdFromTemplateId;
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

  /**
   * Prints all 17 fields in declaration order, quoting the strings.
   */
  @Override public String toString() {
    return "MdmMeasurementSerieRecord{" +
        "measurementSerieId=" + measurementSerieId +
        ", name='" + name + '\'' +
        ", description='" + description + '\'' +
        ", unitTypeId=" + unitTypeId +
        ", unitId=" + unitId +
        ", deviceTypeId=" + deviceTypeId +
        ", updateIntervalCron='" + updateIntervalCron + '\'' +
        ", storageIntervalCron='" + storageIntervalCron + '\'' +
        ", updateOnNewData=" + updateOnNewData +
        ", storeOnNewData=" + storeOnNewData +
        ", expireTimeout=" + expireTimeout +
        ", apiIdentifier='" + apiIdentifier + '\'' +
        ", calculationOrder=" + calculationOrder +
        ", priority=" + priority +
        ", createdFromTemplateId=" + createdFromTemplateId +
        ", displayErrorValue=" + displayErrorValue +
        ", errorValue=" + errorValue +
        '}';
  }
}
