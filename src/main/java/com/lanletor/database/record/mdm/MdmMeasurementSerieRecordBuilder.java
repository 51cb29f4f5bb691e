/*
 * Fluent builder for MdmMeasurementSerieRecord: each with method stores one value on the builder
 * and returns the same builder, and build copies all 17 stored values into a new record through
 * its setters. Fields never set through a with method keep Java defaults of 0, false or null, and
 * build still writes them, so they replace the record's own defaults such as -1 ids, priority 1,
 * errorValue 99 and empty strings.
 */
package com.lanletor.database.record.mdm;

public final class MdmMeasurementSerieRecordBuilder {

  /**
   * All fields start at Java defaults: the ints and the long at 0, the booleans false, the strings
   * null.
   */
  private int measurementSerieId;
  private int unitTypeId;
  private int unitId;
  private int deviceTypeId;
  private int calculationOrder;
  private int priority;
  private int createdFromTemplateId;
  private int errorValue;
  private long expireTimeout;
  private boolean updateOnNewData;
  private boolean storeOnNewData;
  private boolean displayErrorValue;
  private String name;
  private String description;
  private String updateIntervalCron;
  private String storageIntervalCron;
  private String apiIdentifier;

  /**
   * Private, so instances come only from builder().
   */
  private MdmMeasurementSerieRecordBuilder() {
  }

  public static MdmMeasurementSerieRecordBuilder builder() {
    return new MdmMeasurementSerieRecordBuilder();
  }

  /**
   * Calling the same with method twice keeps the last value; call order does not matter because
   * build reads every field only at the end.
   */
  public MdmMeasurementSerieRecordBuilder withMeasurementSerieId(int measurementSerieId) {
    this.measurementSerieId = measurementSerieId;
    return this;
  }

  /**
   * Null is stored as given and later passed to setName by build.
   */
  public MdmMeasurementSerieRecordBuilder withName(String name) {
    this.name = name;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withDescription(String description) {
    this.description = description;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withUnitTypeId(int unitTypeId) {
    this.unitTypeId = unitTypeId;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withUnitId(int unitId) {
    this.unitId = unitId;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withUpdateIntervalCron(String updateIntervalCron) {
    this.updateIntervalCron = updateIntervalCron;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withStorageIntervalCron(String storageIntervalCron) {
    this.storageIntervalCron = storageIntervalCron;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withUpdateOnNewData(boolean updateOnNewData) {
    this.updateOnNewData = updateOnNewData;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withStoreOnNewData(boolean storeOnNewData) {
    this.storeOnNewData = storeOnNewData;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withExpireTimeout(long expireTimeout) {
    this.expireTimeout = expireTimeout;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withCalculationOrder(int calculationOrder) {
    this.calculationOrder = calculationOrder;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withCreatedFromTemplateId(int createdFromTemplateId) {
    this.createdFromTemplateId = createdFromTemplateId;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withDisplayErrorValue(boolean displayErrorValue) {
    this.displayErrorValue = displayErrorValue;
    return this;
  }

  public MdmMeasurementSerieRecordBuilder withErrorValue(int errorValue) {
    this.errorValue = errorValue;
    return this;
  }

  /**
   * Each call creates a new record, so one builder can produce several; later with calls affect
   * only records built after them, since every copied value is a primitive or an immutable String.
   */
  public MdmMeasurementSerieRecord build() {
    MdmMeasurementSerieRecord mdmMeasurementSerieRecord = new MdmMeasurementSerieRecord();
    // Example: builder().withName("x").build() yields measurementSerieId 0, priority 0, errorValue
    // 0 and description null, not -1, 1, 99 and an empty string.
    mdmMeasurementSerieRecord.setMeasurementSerieId(measurementSerieId);
    mdmMeasurementSerieRecord.setName(name);
    mdmMeasurementSerieRecord.setDescription(description);
    mdmMeasurementSerieRecord.setUnitTypeId(unitTypeId);
    mdmMeasurementSerieRecord.setUnitId(unitId);
    mdmMeasurementSerieRecord.setDeviceTypeId(deviceTypeId);
    mdmMeasurementSerieRecord.setUpdateIntervalCron(updateIntervalCron);
    mdmMeasurementSerieRecord.setStorageIntervalCron(storageIntervalCron);
    mdmMeasurementSerieRecord.setUpdateOnNewData(updateOnNewData);
    mdmMeasurementSerieRecord.setStoreOnNewData(storeOnNewData);
    mdmMeasurementSerieRecord.setExpireTimeout(expireTimeout);
    mdmMeasurementSerieRecord.setApiIdentifier(apiIdentifier);
    mdmMeasurementSerieRecord.setCalculationOrder(calculationOrder);
    mdmMeasurementSerieRecord.setPriority(priority);
    mdmMeasurementSerieRecord.setCreatedFromTemplateId(createdFromTemplateId);
    mdmMeasurementSerieRecord.setDisplayErrorValue(displayErrorValue);
    mdmMeasurementSerieRecord.setErrorValue(errorValue);
    return mdmMeasurementSerieRecord;
  }

}
