/*
 * Loads momreport.cfg from the command directory into the config inherited from
 * ReportSettingsBean, whose getters then serve this report; the only addition here is the enabled
 * flag.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.io.IOException;

public class MomentaryReportSettingsBean extends ReportSettingsBean {

  private static final long serialVersionUID = 1L;

  private final static String CLASS_NAME = "MomReportSettingsBean";

  public MomentaryReportSettingsBean() {
    try {
      loadConfig(PathManager.getInstance().getCommandDir() + "momreport.cfg");
    } catch (IOException ex) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
    }
  }

  public boolean isReportEnabled() {
    return config.getBoolean("enabled");
  }
}
