/*
 * Describes the JSON-RPC web application to the plugin host. The constructor passes the plugin
 * name, license key and config file name to AbstractPlugin, and the getters report the plugin's
 * type, servlet filters, precompiled JSP pages and display labels. initPluginResources creates and
 * starts a LanletorJSONRPCService, and getService returns the inherited service field.
 */
package com.lanletor.plugin.jsonrpc;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;

import java.util.Map;

public class LanletorJSONRPC extends AbstractPlugin {
	
	/**
	 * Returned by toString, so the plugin prints as this fixed name rather than as PLUGIN_NAME.
	 */
	private static final String CLASS_NAME = "LanletorJSONRPC";
	
	/**
	 * Plugin name for this plugin.
	 */
	public static final String PLUGIN_NAME = "Lanletor-JSON-RPC";
	/**
	 * Key for checking for license for this plugin
	 */
	private static final String LICENSE_KEY = "plugin.jsonrpc";
	
	/**
	 * Registers the plugin name, the license key and the configuration file.
	 */
	public LanletorJSONRPC() {
		// The license key here is the one haveLicense checks, and jsonrpc.cfg is the file
		// LanletorJSONRPCService reads from the current plugin config directory.
		super(PLUGIN_NAME, LICENSE_KEY, "jsonrpc.cfg");
	}
	
	/**
	 * Static, so callers can check the license without an instance of the plugin.
	 */
	public static boolean haveLicense() {
		return LicenseChecker.hasLicense(LICENSE_KEY);
	}
	
	@Override
	public PluginBase.PluginType getType() {
		return PluginBase.PluginType.WAR;
	}

	@Override
	public synchronized void initPluginResources() {
		// Each call builds a new service, whose constructor reads jsonrpc.cfg at once or falls
		// back to an empty Config; synchronized keeps two calls from overlapping.
		startService(new LanletorJSONRPCService());	
	}

	/**
	 * Filters of the JSON-RPC web application
	 */
	@Override
	public Map<String, String> getFilters() {
		return Map.of("JSONCORSResponseFilter",
                "com.lanletor.web.filter.JSONCORSResponseFilter",
				"JSONAuthFilter",
                "com.lanletor.web.filter.JSONAuthFilter");
	}
	
	/**
	 * URL mappings of the JSON-RPC web application filters
	 */
	@Override
	public Map<String, String> getFilterUrlMappings() {
		// Both filters map to the same pattern, so every request under /Lanletor-JSON-RPC/ passes
		// both; the keys must match the filter names in getFilters.
		return Map.of("JSONAuthFilter",
                "/Lanletor-JSON-RPC/*",
                "JSONCORSResponseFilter",
                "/Lanletor-JSON-RPC/*");
	}

	/**
	 * Lists all pre-deployed jsp pages for the application.
	 */
	@Override
	public Map<String, String> getPrecompiledJspPages() {
		// Keys are generated servlet class names in which _002d encodes each hyphen of the path,
		// following Jasper's naming; values are the JSP paths they serve.
		return Map.of("org.apache.jsp.Lanletor_002dJSON_002dRPC.eula_jsp",
                "/Lanletor-JSON-RPC/eula.jsp",
                "org.apache.jsp.Lanletor_002dJSON_002dRPC.help_jsp",
                "/Lanletor-JSON-RPC/help.jsp",
                "org.apache.jsp.Lanletor_002dJSON_002dRPC.settings_jsp",
                "/Lanletor-JSON-RPC/settings.jsp");
	}
	
	@Override
	public PluginService getService() {
		return service;
	}

	@Override
	public String getServiceName() {
		return "JSON-RPC";
	}

	@Override
	public String getURL() {
		// Unlike the filter mappings, this path has no leading slash.
		return "Lanletor-JSON-RPC/settings.jsp";
	}

	@Override
	public String getSheetNameForReport() {
		return "Lanletor RPC";
	}

	@Override
	public String toString() {
		return CLASS_NAME;
	}
}
