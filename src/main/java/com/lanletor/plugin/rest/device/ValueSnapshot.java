package com.lanletor.plugin.rest.device;

import com.lanletor.database.record.ValueRecord;
import com.lanletor.util.StringUtil;

import java.io.Serializable;

public final class ValueSnapshot implements Serializable {

  private static final long serialVersionUID = -3496505172501263249L;

  private long created = 0L;
  private String data;
  private int deviceIdentification = 0;
  private int telegram = 0;

  public ValueSnapshot(ValueRecord value) {
    this.created = value.getCreated();
    this.data = StringUtil.toHex(value.getData());
    this.deviceIdentification = value.getDeviceIdentification();
    this.telegram = value.getValueDataCount();
  }

  public long getCreated() {
    return created;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public int getDeviceIdentification() {
    return deviceIdentification;
  }

  public void setDeviceIdentification(int deviceIdentification) {
    this.deviceIdentification = deviceIdentification;
  }

  public int getTelegram() {
    return telegram;
  }

  public void setTelegram(int telegram) {
    this.telegram = telegram;
  }
}
