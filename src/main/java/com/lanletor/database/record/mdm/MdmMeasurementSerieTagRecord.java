/*
 * Read-only pair of tag id and measurement series id, both -1, with no setters in this class.
 */
package com.lanletor.database.record.mdm;

public class MdmMeasurementSerieTagRecord {

  private int tagId = -1;
  private int measurementSerieId = -1;

  public int getTagId() {
    return tagId;
  }

  public int getMeasurementSerieId() {
    return measurementSerieId;
  }

}
