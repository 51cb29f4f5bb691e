package com.lanletor.appl.elvacocmseriesj2secore.interfaces;

import com.lanletor.config.Config;
import com.lanletor.database.record.MenuItemRecord;

import java.util.List;
import java.util.Map;

public interface PluginBase 
{
	// Plugin types plugins can be implemented into. Used for implementation
	// of different interface methods depending on the plugin type.
	public enum PluginType {
		WAR, SERVICE
	};
	
	// Different report types to be used in reporting. Used by multiple
	// interface methods.
	public enum ReportType {
		COMMISSION_REPORT, EDE_FILE
	};

	
	/*
 	 * Relatively common methods.
 	 */
	
	// Get the title/name of the plugin
	public String getName();
	
	// Get the title/type of the plugin
	public PluginType getType();
	
	// Get the version number of the plugin, highly encouraged to be in 
	// X.Y.Z format
	public String getVersion();
	
	// Get the release date that will be shown on web GUI
	public String getDate();
	
	// Returns the configuration data for the plugin
	public Config getConfig();
	
	// Return the mapping of filter base name -> filter class
	public Map<String, String> getFilters();

	// Return the mapping of filter url -> filter base name
	public Map<String, String> getFilterUrlMappings();

	// Return the mapping of precompiled JSP class name -> page url
	public Map<String, String> getPrecompiledJspPages();
	
	// Get the URL where plugin can be access
	public String getURL();
	
	// Get the filesystem path where plugin is located
	public String getPath();
	
	// Base PluginService
	public PluginService getService();
	
	
	// init() allows for reloading of the plugin or reinitialization on 
	// request
	public void init();

	// Check whether or not the plugin can be installed or not.
	public boolean canBeInstalled();
	
	// Should return true if the plugin is running, returns false
	// otherwise
	public boolean isStarted();
	
	
	
	/*
	 * Less common methods. These methods should only be implemented when
	 * it is necessary to use these methods.
	 */
	
	// Load/reload plugin configuration or data at certain points of 
	// interest
	public void loadConfig();

	// Returns the page URL which plugin uses. Implement as stub if not
	// used for the plugin.
	public String getServicePageUrl();

	// Should return information of the plugin that will not be shown 
	// on GUI anywhere in server.
	public String getServiceInfoMsg();
	
	// Returns the service name. Implement as stub if plugin has no
	// service.
	public String getServiceName();
	
	// Checks whether this plugin works in this server. If use is non-valid,
	// return false. Implement as stub (return true) if your plugin does not
	// have license checks.
	public boolean isLicensed();

	// Get the name of the sheet used in reporting if plugin supports
	// reporting. Implement as stub if not used.
	public String getSheetNameForReport();

	
	/*
	 * Seldom used methods. Implement stubs for these if you SURE that
	 * certain interface methods are not being used when plugin is 
	 * running.
	 */
	
	// Generates headers for a report only depending on the report type.
	// Implement as stub if not needed.
	public List<String> generateReportHeaders(ReportType type, String lang);

	// Populates report with data
	// Implement as stub if not needed.
	public List<List<String>> generateReport(ReportType type, String lang);

	// Update menu items with the plugin's menu items
	// Implement as stub if not needed.
	public void alterMenuItems(List<MenuItemRecord> menuList);
}
