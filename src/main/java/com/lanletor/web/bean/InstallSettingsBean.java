/*
 * Loads install.cfg from the command directory and exposes its time sync setting. If loading
 * fails, an exception event is fired and the bean is still created.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.io.IOException;

public class InstallSettingsBean extends ReportSettingsBean {

	private static final long serialVersionUID = 1L;

	private static final String CLASS_NAME = "InstallSettingsBean";

	public InstallSettingsBean () {
		super();
		try {
			// Uses the inherited loadConfig, which fills the inherited config field that
			// isTimesyncEnabled reads.
			loadConfig(PathManager.getInstance().getCommandDir() + "install.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME, e);
		}
	}

	public boolean isTimesyncEnabled () {
		// Time sync counts as enabled unless the config explicitly disables it.
		return this.config.getBoolean("timesync.enabled", true);
	}

}
