/*
 * Takes a snapshot of the wireless synchronise command settings from elvacowirelesssync.cfg, plus
 * whether any wireless receivers exist in the device database. All values are final and fixed at
 * construction. Unlike the other beans, a failed open propagates as an IOException, so no bean is
 * created.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;

import java.io.IOException;
import java.io.Serializable;

public class LanletorWirelessSynchronizeBean implements Serializable {

	private final boolean commandEnabled;
	private final boolean includeKeys;
	private final int runForDays;
	private final boolean wirelessReceiversDefined;

	public LanletorWirelessSynchronizeBean() throws IOException {

		final Config config = Config.open(PathManager.getInstance().getCommandDir() + "elvacowirelesssync.cfg");
		// The enabled and include.keys flags are read with getFlag, which takes no explicit
		// default.
		commandEnabled = config.getFlag("enabled");
		includeKeys = config.getFlag("include.keys");
		// Defaults to 1 day when run.for.days is absent.
		runForDays = config.getInt("run.for.days", 1);
		// Loads every wireless receiver once, only to test whether the list is empty. The result
		// is not refreshed afterwards.
		wirelessReceiversDefined = !new SqliteDeviceTable().getAllWirelessReceivers().isEmpty();
	}

	public int getRunForDays() {
		return runForDays;
	}

	public boolean isCommandEnabled() {
		return commandEnabled;
	}

	public boolean isIncludeKeys() {
		return includeKeys;
	}

	public boolean isWirelessReceiversDefined() {
		return wirelessReceiversDefined;
	}
}
