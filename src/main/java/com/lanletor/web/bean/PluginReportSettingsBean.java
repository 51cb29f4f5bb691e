/*
 * Base for plugin report settings. It holds two Config objects: a per-report one loaded from
 * report<id>.cfg in the command directory, and a plugin-defaults one whose file name each subclass
 * supplies.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;

import java.io.IOException;

public abstract class PluginReportSettingsBean {

  final Config reportConfig = new Config();
  final Config pluginDefaultReportConfig = new Config();
  /**
   * Stays 0 until loadConfig sets it; the subclass getters treat 0 or below as no report loaded.
   */
  int reportConfigId;

  abstract String getPluginConfigFilename();

  public void loadConfig(final int reportConfigId) throws IOException {
    setReportConfigId(reportConfigId);
    reportConfig.load(PathManager.getInstance().getCommandDir().concat("report")
        .concat(String.valueOf(this.reportConfigId)).concat(".cfg"));
    loadDefaultConfig();
  }

  void loadDefaultConfig() throws IOException {
    pluginDefaultReportConfig.load(PathManager.getInstance().getCurrentPluginConfigDir()
        .concat(getPluginConfigFilename()));
  }

  private void setReportConfigId(final int reportConfigId) {
    this.reportConfigId = reportConfigId;
  }
}
