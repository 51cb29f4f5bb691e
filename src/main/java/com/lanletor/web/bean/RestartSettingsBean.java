/*
 * Loads reboot.cfg from the command directory once, in the constructor. It exposes the file's cron
 * expression and enabled flag, plus the cron schedule choices in the bean's language.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.record.CronRecord;
import com.lanletor.database.table.CronTable;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class RestartSettingsBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private final static String CLASS_NAME = "RestartSettingsBean";

  private final Config restartConfig = new Config();
  private String language = "en";

  public RestartSettingsBean() {
    try {
      restartConfig.load(PathManager.getInstance().getCommandDir() + "reboot.cfg");
    } catch (IOException ex) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
    }
  }

  public List<CronRecord> getCronRecordSchedules() {
    // Queried on every call with the current language, so setLanguage must run first for any
    // language other than "en" to apply.
    return CronTable.selectRecords("Schedule", language);
  }

  public String getLanguage() {
    return language;
  }

  public String getRestartCronSchedule() {
    return restartConfig.getString("cron");
  }

  public boolean isRestartEnabled() {
    return restartConfig.getBoolean("enabled");
  }

  public void setLanguage(final String language) {
    this.language = language;
  }
}
