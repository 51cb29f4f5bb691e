/*
 * Reads the Modbus service settings from modbus.cfg in the current plugin config directory once,
 * in the constructor. The values go into fields that setters can later change. Version, date,
 * description and the enabled state are passed to the PluginBase2 parent through its setters. Each
 * key has its own fallback literal; if reading fails, the remaining fields keep their declared
 * initial values.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginBase2;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;

public class ModbusBean extends PluginBase2 {

  private static final long serialVersionUID = 1L;
  /**
   * Declared as -1, but the config is read with a fallback of 502, so this stays -1 only when
   * reading fails or the file sets -1; maxSockets follows the same pattern with a fallback of 2.
   */
  private int port = -1;
  private int maxSockets = -1;
  /**
   * The initial false differs from the config fallback true: a failed load leaves it false, while
   * a file without the key gives true.
   */
  private boolean modbusResponseOnInvalidAddress = false;
  private double defaultConstant = 100d;
  private int defaultDataType = 2;
  private int slaveId = 1;

  public ModbusBean() {
    try {
      final Config config = Config.fromFile(PathManager.getInstance().getCurrentPluginConfigDir().concat("modbus.cfg"));
      setVersion(config.getString("version", "1.0"));
      setCreated(config.getString("date", "2014-06-23"));
      setDescription(config.getString("description", "Modbus api")); 
      port = config.getInt("service.local.port", 502);
      maxSockets = config.getInt("service.max.sockets", 2);
      setEnabled(config.getBoolean("service.enabled"));
      modbusResponseOnInvalidAddress = config.getBoolean("service.responseoninvalidaddress", true);
      defaultDataType = config.getInt("service.default.data.type", 2);
      // The constant is read as text and parsed here, so the fallback "100.0" yields 100.0.
      defaultConstant = Double.parseDouble(config.getString("service.default.constant", "100.0"));
      slaveId = config.getInt("service.slave.id", 1);
    }
    catch (IOException ex) {
      // Assignments after the failing call are skipped, and those fields keep their declared
      // values.
      Event.EXCEPTION.fireEvent("ModbusBean", ex);
    }
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public int getMaxSockets() {
    return maxSockets;
  }

  public void setMaxSockets(int maxSockets) {
    this.maxSockets = maxSockets;
  }

  public int getSlaveId() {
    return slaveId;
  }

  public void setSlaveId(int slaveId) {
    this.slaveId = slaveId;
  }

  public boolean isModbusResponseOnInvalidAddress() {
    return modbusResponseOnInvalidAddress;
  }

  public void setModbusResponseOnInvalidAddress(boolean modbusResponseOnInvalidAddress) {
    this.modbusResponseOnInvalidAddress = modbusResponseOnInvalidAddress;
  }

  public double getDefaultConstant() {
    return defaultConstant;
  }

  public void setDefaultConstant(double defaultConstant) {
    this.defaultConstant = defaultConstant;
  }

  public int getDefaultDataType() {
    return defaultDataType;
  }

  public void setDefaultDataType(int defaultDataType) {
    this.defaultDataType = defaultDataType;
  }
}
