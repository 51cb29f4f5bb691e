/*
 * Reads the JSON-RPC plugin's metadata and HTTP authentication mode from jsonrpc.cfg in the
 * current plugin config directory. Loading failures are reported as events, so the bean is always
 * constructed.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginBase2;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;

public class JsonRpcBean extends PluginBase2 {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Initialised to "basic" here as well as in the lookup, so the mode stays "basic" when
	 * jsonrpc.cfg cannot be opened.
	 */
	private String authMode = "basic";
	

	public JsonRpcBean () {

		Config config;
		try {
			config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("jsonrpc.cfg"));
			setCreated(config.getString("date", "2014-11-19"));
			setVersion(config.getString("version", "1.0"));
			setDescription(config.getString("description", "JSON RPC Api"));
			// getText reads the value that selects the authentication mode. The setter below
			// changes only this field, not the file.
			this.authMode = config.getText("service.http.authmode", "basic");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent("JsonRpcBean", e);
		}
	}

	public String getAuthMode () {
		return authMode;
	}

	public void setAuthMode (String authMode) {
		this.authMode = authMode;
	}

}
