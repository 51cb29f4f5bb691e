/*
 * Exposes MQTT report settings read from two Config sources held by the parent: a per-report file
 * and the plugin's default mqtt.cfg. The constructor loads only the defaults. Until loadConfig(id)
 * runs with an id above zero, each getX returns the same value as its getDefaultX. After a
 * positive id is loaded, each getX reads the same key from the report file instead, and the code
 * does not fall back to the default file key by key.
 */
package com.lanletor.web.bean;

import com.lanletor.logging.Event;

import java.io.IOException;

public class MQTTReportSettingsBean extends PluginReportSettingsBean {

  private final static String CLASS_NAME = "MQTTReportSettingsBean";

  public MQTTReportSettingsBean() {
    try {
      // Loading the defaults here lets every getter answer before any report id is loaded; if
      // loading fails, the event is fired and the default Config stays as the parent created it.
      loadDefaultConfig();
    } catch (IOException ex) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
    }
  }

  @Override
  String getPluginConfigFilename() {
    // The parent appends this name to the current plugin config directory when it loads the
    // defaults.
    return "mqtt.cfg";
  }

  public String getDefaultBrokerUrl() {
    return pluginDefaultReportConfig.getString("report.mqtt.broker.address");
  }

  public int getDefaultPort() {
    // The second argument is used when the key has no value; getPort passes the same literal for
    // the report file.
    return pluginDefaultReportConfig.getInt("report.mqtt.broker.port", 8883);
  }

  public String getDefaultTopic() {
    return pluginDefaultReportConfig.getString("report.mqtt.topic");
  }

  public String getDefaultClient() {
    return pluginDefaultReportConfig.getString("report.mqtt.client");
  }

  public boolean isDefaultCleanSession() {
    return pluginDefaultReportConfig.getBoolean("report.mqtt.clean.session", true);
  }

  public int getDefaultQos() {
    return pluginDefaultReportConfig.getInt("report.mqtt.qos", 1);
  }

  public String getDefaultUsername() {
    return pluginDefaultReportConfig.getString("report.mqtt.username");
  }

  public String getDefaultPassword() {
    return pluginDefaultReportConfig.getString("report.mqtt.password");
  }

  public String getDefaultJks() {
    return pluginDefaultReportConfig.getString("report.mqtt.jks.file");
  }

  public String getDefaultJksPassword() {
    return pluginDefaultReportConfig.getString("report.mqtt.jks.password");
  }

  public String getBrokerUrl() {
    // reportConfigId stays 0 until loadConfig runs, so zero or negative ids fall through to the
    // default file. For example, loadConfig(4) makes this read report4.cfg, while a new bean reads
    // mqtt.cfg.
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.broker.address");
    }
    return getDefaultBrokerUrl();
  }

  public int getPort() {
    if(reportConfigId > 0) {
      return reportConfig.getInt("report.mqtt.broker.port", 8883);
    }
    return getDefaultPort();
  }

  public int getTimeout() {
    // There is no per-report variant: this is read only from the defaults file, so loading a
    // report id does not change it.
    return pluginDefaultReportConfig.getInt("report.mqtt.timeout", 30);
  }

  public String getTopic() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.topic");
    }
    return getDefaultTopic();
  }

  public String getClient() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.client");
    }
    return getDefaultClient();
  }

  public boolean isCleanSession() {
    if(reportConfigId > 0) {
      return reportConfig.getBoolean("report.mqtt.clean.session", true);
    }
    return isDefaultCleanSession();
  }

  public int getQos() {
    if(reportConfigId > 0) {
      return reportConfig.getInt("report.mqtt.qos", 1);
    }
    return getDefaultQos();
  }

  public boolean isOverride() {
    // Unlike the other per-report getters, this has no id check and reads reportConfig even when
    // no report file has been loaded.
    return reportConfig.getBoolean("mqtt.override");
  }

  public String getUsername() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.username");
    }
    return getDefaultUsername();
  }

  public String getPassword() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.password");
    }
    return getDefaultPassword();
  }

  public String getJks() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.jks.file");
    }
    return getDefaultJks();
  }

  public String getJksPassword() {
    if(reportConfigId > 0) {
      return reportConfig.getString("report.mqtt.jks.password");
    }
    return getDefaultJksPassword();
  }
}
