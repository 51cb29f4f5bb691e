/*
 * Mutable holder for one stored data point of a measurement series: series id, source id, source
 * and effective timestamps, creation time, a numeric value with an optional text form and a
 * status. The setters for created and effectiveDate truncate their input, while the -1 field
 * defaults stay untouched until those setters run.
 */
package com.lanletor.database.record.mdm;

public class MdmMeasurementSerieDataRecord {

  private int measurementSerieDataId = -1;
  private int measurementSerieId = -1;
  private long sourceDate = -1;
  private int sourceId = -1;
  private long created = -1;
  private long effectiveDate = -1;
  /**
   * numeric starts true and valueAsString null, so a new record reads as the number 0.0 until
   * changed.
   */
  private double value = 0;
  private String valueAsString = null;
  private boolean numeric = true;
  private int status = 0; //0 = default

  public int getMeasurementSerieDataId() {
    return measurementSerieDataId;
  }

  public void setMeasurementSerieDataId(int measurementSerieDataId) {
    this.measurementSerieDataId = measurementSerieDataId;
  }

  public int getMeasurementSerieId() {
    return measurementSerieId;
  }

  public void setMeasurementSerieId(int measurementSerieId) {
    this.measurementSerieId = measurementSerieId;
  }

  public long getSourceDate() {
    return sourceDate;
  }

  public void setSourceDate(long sourceDate) {
    this.sourceDate = sourceDate;
  }

  public int getSourceId() {
    return sourceId;
  }

  public void setSourceId(int sourceId) {
    this.sourceId = sourceId;
  }

  public long getCreated() {
    return created;
  }

  /**
   * Integer division truncates, e.g. 1234567 becomes 1234000; negative input rounds toward zero,
   * so -1500 becomes -1000.
   */
  public void setCreated(long created) {
    //strip away milliseconds
    this.created = created / 1000 * 1000;
  }

  public long getEffectiveDate() {
    return effectiveDate;
  }

  /**
   * Truncates to whole minutes, e.g. 125000 becomes 120000 and 59999 becomes 0.
   */
  public void setEffectiveDate(long effectiveDate) {
    //strip away seconds and milliseconds
    this.effectiveDate = effectiveDate / 60000 * 60000;
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
  }

  public String getValueAsString() {
    return valueAsString;
  }

  public void setValueAsString(String valueAsString) {
    this.valueAsString = valueAsString;
  }

  public boolean isNumeric() {
    return numeric;
  }

  public void setNumeric(boolean numeric) {
    this.numeric = numeric;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * Prints created and effectiveDate as the truncated numbers, not the values passed to the
   * setters.
   */
  @Override public String toString() {
    return "MdmMeasurementSerieDataRecord{" +
        "measurementSerieDataId=" + measurementSerieDataId +
        ", measurementSerieId=" + measurementSerieId +
        ", sourceDate=" + sourceDate +
        ", sourceId=" + sourceId +
        ", created=" + created +
        ", effectiveDate=" + effectiveDate +
        ", value=" + value +
        ", valueAsString='" + valueAsString + '\'' +
        ", numeric=" + numeric +
        ", status=" + status +
        '}';
  }

}
