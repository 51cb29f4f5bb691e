/*
 * Plain mutable holder pairing a numeric format id with a name and a format string; formatId
 * starts at -1 until set, and both strings stay null until set.
 */
package com.lanletor.database.record;

public final class FormatStringRecord {

  private int formatId = -1;
  private String name;
  private String formatString;

  public int getFormatId() {
    return formatId;
  }

  public void setFormatId(int formatId) {
    this.formatId = formatId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFormatString() {
    return formatString;
  }

  public void setFormatString(String formatString) {
    this.formatString = formatString;
  }

  /**
   * Labels the output FormatRecord and quotes both strings, so an unset one prints as 'null'.
   */
  @Override public String toString() {
    return "FormatRecord{" +
        "formatId=" + formatId +
        ", name='" + name + '\'' +
        ", formatString='" + formatString + '\'' +
        '}';
  }

}
