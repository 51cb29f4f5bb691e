/*
 * Mutable bean describing one API-exposed value: its identifier, name, description, position,
 * source type, unit and current value as text, plus the integer identification, measurement series
 * id and status. Every string starts null and every int at 0, and the setters store their
 * arguments without checks.
 */
package com.lanletor.database.record.mdm;

public class ApiIdentification {

  private String apiIdentifier;
  private String description;
  private String name;
  private String position;
  private String sourceType;
  private String unit;
  private String value;
  /**
   * These three ints default to 0, not -1 as the id fields of the other records in this package
   * do.
   */
  private int identification;
  private int measurementSerieId;
  private int status;

  public String getApiIdentifier() {
    return apiIdentifier;
  }

  public void setApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getIdentification() {
    return identification;
  }

  public void setIdentification(int identification) {
    this.identification = identification;
  }

  public int getMeasurementSerieId() {
    return measurementSerieId;
  }

  public void setMeasurementSerieId(int measurementSerieId) {
    this.measurementSerieId = measurementSerieId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public String getSourceType() {
    return sourceType;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * The value is kept as text, so a caller needing a number converts it itself.
   */
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Quotes every field, ints included, so status 3 prints as status='3' and a null string as
   * 'null'.
   */
  @Override public String toString() {
    return "ApiIdentification{" +
        "apiIdentifier='" + apiIdentifier + '\'' +
        ", description='" + description + '\'' +
        ", identification='" + identification + '\'' +
        ", measurementSerieId='" + measurementSerieId + '\'' +
        ", name='" + name + '\'' +
        ", position='" + position + '\'' +
        ", sourceType='" + sourceType + '\'' +
        ", status='" + status + '\'' +
        ", unit='" + unit + '\'' +
        ", value='" + value + '\'' +
        '}';
  }

}
