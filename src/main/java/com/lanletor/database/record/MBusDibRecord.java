/*
 * Holds one M-Bus data record from a telegram, filled by create from an MBusData value map and
 * serializable with a fixed serialVersionUID. create reads keys of the form
 * mbus.dib.<index>.<field>, stores unit, function, tariff and storage number, formats the raw
 * value through StringFormatter and joins the rest into description. getFunction returns text from
 * DiskCleanup.describeFunctionField, while toString prints the stored int.
 */
package com.lanletor.database.record;

import com.lanletor.appl.elvacocmseriesj2secore.common.DiskCleanup;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.util.StringFormatter;

import java.io.Serializable;

public final class MBusDibRecord implements Serializable {

  private static final long serialVersionUID = 8975673473682793885L;
  private int telegramCount;

  private int index;
  private long storageNumber;
  private long tariff;
  private long subUnit;
  private int function;
  private String value;
  private String unit;
  private String description;

  public int getTelegramCount() {
    return telegramCount;
  }

  public void setTelegramCount(int telegramCount) {
    this.telegramCount = telegramCount;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * Converts the stored int on every call; the raw number is reachable only through toString.
   */
  public String getFunction() {
    return DiskCleanup.describeFunctionField(this.function);
  }

  public void setFunction(int function) {
    this.function = function;
  }

  public long getStorageNumber() {
    return storageNumber;
  }

  public void setStorageNumber(long storageNumber) {
    this.storageNumber = storageNumber;
  }

  public long getTariff() {
    return tariff;
  }

  public void setTariff(long tariff) {
    this.tariff = tariff;
  }

  public long getSubUnit() {
    return subUnit;
  }

  public void setSubUnit(long subUnit) {
    this.subUnit = subUnit;
  }

  /**
   * For index 3 the lookups use keys such as mbus.dib.3.value; a missing or mistyped entry throws
   * partway through, leaving earlier fields already set.
   */
  public void create(int telegramCount, int index, MBusData data) {
    this.setTelegramCount(telegramCount);
    this.setIndex(index);

    Object valueObj = data.getValue("mbus.dib." + index + ".value");
    // A non-String unit entry throws ClassCastException; a missing one stores null.
    this.setUnit((String) data.getValue("mbus.dib." + index + ".unit"));

    Object functionFieldObj = data.getValue("mbus.dib." + index + ".function");

    // Parsing via toString accepts a number or numeric text; a null entry throws
    // NullPointerException and non-numeric text NumberFormatException.
    this.setFunction(Integer.parseInt(functionFieldObj.toString()));

    // The subunit object only goes into the description below; create does not set the subUnit
    // field.
    Object subUnitObj = data.getValue("mbus.dib." + index + ".subunit");
    Object tariffObj = data.getValue("mbus.dib." + index + ".tariff");
    // The cast needs a Long: an Integer throws ClassCastException, and null unboxes into
    // setTariff(long) and throws NullPointerException.
    this.setTariff((Long) tariffObj);

    Object storageNumberObj = data.getValue("mbus.dib." + index + ".storagenumber");
    this.setStorageNumber((Long) storageNumberObj);

    Object formatObj = data.getValue("mbus.dib." + index + ".format");

    // A missing format entry is passed on as null rather than as the text null.
    this.setValue(StringFormatter.format(formatObj == null ? null : formatObj.toString(), valueObj));

    // Description, function, subunit, tariff, storage number and telegram count are joined, e.g.
    // Energy, 4, 0, 0, 1 and 2 give Energy 4,0,0,1,2.
    String description = data.getValue("mbus.dib." + index + ".description").toString();
    StringBuilder sb = new StringBuilder(20);
    sb.append(description);
    sb.append(" ");
    sb.append(functionFieldObj);
    sb.append(",");
    sb.append(subUnitObj);
    sb.append(",");
    sb.append(tariffObj);
    sb.append(",");
    sb.append(storageNumberObj);
    sb.append(",");
    sb.append(telegramCount);
    this.setDescription(sb.toString());
  }

  @Override public String toString() {
    return "DeviceReadOutRecord{" +
        "telegramCount=" + telegramCount +
        ", index=" + index +
        ", description='" + description + '\'' +
        ", value='" + value + '\'' +
        ", unit='" + unit + '\'' +
        ", function=" + function +
        ", storageNumber=" + storageNumber +
        ", tariff=" + tariff +
        ", subUnit=" + subUnit +
        '}';
  }

}
