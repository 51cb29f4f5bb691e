package com.lanletor.plugin.jsonrpc;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;

public class LanletorJSONRPCService implements PluginService {
	
	private static final String CLASS_NAME = "JSONRPCService";
	
	private Config config = null;
	
	/**
	 * Constructor
	 */
	public LanletorJSONRPCService() {
		loadConfig();
	}
	
	@Override
	public void quitAndWait() {
	}

	@Override
	public void start() {
	}

	@Override
	public boolean isRunning() {
		return true;
	}

	/**
	 * Get the properties for the plugin.
	 */
	@Override
	public Config getConfig() {
		return config;
	}
	
	/**
	 * Check if this plugin is enabled.
	 */
	@Override
	public boolean isEnabled() {
		return config.getBoolean("service.enabled");
	}
	
	/**
	 * Enables or disables this plugin.
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		config.setProperty("service.enabled", Boolean.toString(enabled));
	}
	

	/**
	 * Load the configuration file jsonrpc.cfg from the plugin folder
	 */
	private void loadConfig() {
		try {
            config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("jsonrpc.cfg"));
		}
		catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME, e);
			config = new Config();
		}
	}
}
