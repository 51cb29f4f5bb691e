/*
 * Base for plug-ins that are described by a name, a license key and a config file name. isLicensed
 * asks LicenseChecker on every call and treats a LicenseException as unlicensed. init runs the
 * subclass's initPluginResources only for a licensed plug-in. The config is loaded on demand from
 * the current plugin config directory: isStarted, getVersion and getDate load it when it is absent
 * or empty, while getConfig reloads it on every call. startService lets a subclass register one
 * service and restart it.
 */
package com.lanletor.appl.elvacocmseriesj2secore.plugin;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.config.Config;
import com.lanletor.database.record.MenuItemRecord;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AbstractPlugin implements PluginBase {

	private static final String CLASS_NAME = "AbstractPlugin";
	protected String name;
	protected String licenseKey;
	protected String configFilename;
	/**
	 * loadConfig replaces this with a new instance each time; it stays null until the first load.
	 */
	protected Config config;
	/**
	 * Only the first startService call sets this; later arguments are ignored.
	 */
	protected PluginService service = null;
	protected boolean delete = false;

	public AbstractPlugin(String name, String key, String configFilename) {
		this.name = name;
		licenseKey = key;
		this.configFilename = configFilename;
	}

	/**
	 * An enabled service is stopped and waited for if it is running, then started, so calling this
	 * again restarts it. A disabled service is left untouched. Start errors become CRITICAL
	 * events.
	 */
	protected final void startService(final PluginService service) {

		if (this.service == null) {
			this.service = service;
		}

		if (this.service.isEnabled() && this.service.isRunning()) {
			this.service.quitAndWait();
		}

		if (this.service.isEnabled() && !this.service.isRunning()) {
			try {
				this.service.start();
			} catch (Exception e) {
				Event.CRITICAL.fireEvent(CLASS_NAME, e);
			}
		}
	}

	/**
	 * Loads the config if needed, but the result depends only on the license check, not on any
	 * service state.
	 */
	@Override
	public boolean isStarted() {

		if (config == null || config.isEmpty()) {
			loadConfig();
		}

		return isLicensed();
	}

	@Override
	public String getName() {
		return name;
	}

	protected String getLicenseKey() {
		return licenseKey;
	}

	protected String getPluginConfigFilename() {
		return configFilename;
	}

	@Override
	public boolean canBeInstalled() {
		return true;
	}

	/**
	 * Synchronized, so concurrent calls on one plug-in run initPluginResources one at a time.
	 */
	@Override
	public synchronized void init() {
		if (!isLicensed()) {
			return;
		}

		initPluginResources();
	}

	public abstract void initPluginResources();

	/**
	 * Closes any previous Config, then loads a new one from the directory joined to the filename
	 * by plain concatenation, so the directory string needs its own trailing separator. On an
	 * IOException the error is reported under the plug-in name and the new Config stays in place.
	 */
	@Override
	public void loadConfig() {
		if (null != config) {
			config.close();
			config = null;
		}

		config = new Config();
		try {
			config.load(
					PathManager.getInstance().getCurrentPluginConfigDir().concat(getPluginConfigFilename()),
					true, null
			);
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(getName(), e);
		}
	}

	@Override
	public boolean isLicensed() {
		try {
			return LicenseChecker.isModuleLicensed(getLicenseKey());
		} catch (LicenseException e) {
			return false;
		}
	}

	@Override
	public String getVersion() {
		if (config == null || config.isEmpty()) {
			loadConfig();
		}
		return config.getString("version", "1.0");
	}

	@Override
	public String getDate() {
		if (config == null || config.isEmpty()) {
			loadConfig();
		}
		// Keeps only the part before 'T', so a value shaped like YYYY-MM-DDThh:mm becomes
		// YYYY-MM-DD.
		String date = config.getString("date", "2020-01-01");
		if (date.indexOf('T') >= 0) {
			date = date.substring(0, date.indexOf('T'));
		}
		return date;
	}

	@Override
	public Map<String, String> getFilters() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getFilterUrlMappings() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getPrecompiledJspPages() {
		return Collections.emptyMap();
	}

	@Override
	public String getPath() {
		return getName() + "/index.jsp"; // Page to view the default plug-in
	}

	/**
	 * Because this reloads on every call, each result is a new instance and any Config returned
	 * earlier has been closed.
	 */
	@Override
	public Config getConfig() {
		loadConfig();
		return config;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public PluginService getService() {
		return null;
	}

	@Override
	public String getServicePageUrl() {
		return null;
	}

	/**
	 * Calls getService(), which subclasses override to supply the service whose state is reported.
	 */
	@Override
	public String getServiceInfoMsg() {
		if (getService().isRunning()) {
			return "Service is running";
		} else {
			return "Service is NOT running";
		}
	}

	@Override
	public String getServiceName() {
		return null;
	}

	@Override
	public List<List<String>> generateReport(ReportType reportType, String id) {
		return null;
	}

	@Override
	public List<String> generateReportHeaders(ReportType reportType, String id) {
		return null;
	}

	@Override
	public void alterMenuItems(List<MenuItemRecord> menuItems) {
	}
}
