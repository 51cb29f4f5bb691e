/*
 * Plugin entry point that registers the DLMS feature with the host application. When resources are
 * initialised, it saves a settings menu entry pointing at the push settings page and then starts a
 * DlmsService. The remaining overrides give the host fixed values: the plugin type, a map from
 * precompiled JSP class names to page paths, page URLs, display names and a status line. The
 * status line reads the inherited service field that getService returns.
 */
package com.lanletor.plugin.dlms.plugin;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;
import com.lanletor.database.table.MenuItemBuilder;
import com.lanletor.database.table.MenuRegistry;
import com.lanletor.plugin.dlms.service.DlmsService;

import java.util.Map;

public final class LanletorDlmsPlugin extends AbstractPlugin {
	
	public LanletorDlmsPlugin() {
		// The second argument is the same identifier that haveLicense checks; the third names the
		// config file.
		super("Lanletor-DLMS", "plugin.dlms", "dlms.cfg");
	}
	
	public static boolean haveLicense() {
		return LicenseChecker.hasLicense("plugin.dlms");
	}
	
	@Override
	public final PluginBase.PluginType getType() {
		return PluginBase.PluginType.SERVICE;
	}
	
	@Override
	public final synchronized void initPluginResources() {
		MenuRegistry.save(
			new MenuItemBuilder().withPageId("dlmssettings")
				.withPageName("DLMS settings")
				.withPageTarget("pushreport")
				.withPageUrl("/Lanletor-DLMS/dlmspushsettings.jsp")
				.withUrlParamsJSON("none")
				.build()
		);
		startService(new DlmsService());
	}
	
	@Override
	public final Map<String, String> getPrecompiledJspPages() {
		// Keys follow Jasper's generated class naming, where '-' in a path appears as _002d.
		// Map.of builds an immutable map and throws on duplicate keys. These ten pairs are the
		// most that Map.of accepts, so adding another page needs Map.ofEntries.
		return Map.of("org.apache.jsp.Lanletor_002dDLMS.fragments.dlmsreporttemplate_jsp",
			"/Lanletor-DLMS/fragments/dlmsreporttemplate.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.help_jsp",
			"/Lanletor-DLMS/help.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.fragments.dlmstimeoutsettings_jsp",
			"/Lanletor-DLMS/fragments/dlmstimeoutsettings.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.fragments.dlmsreportsettings_jsp",
			"/Lanletor-DLMS/fragments/dlmsreportsettings.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlmseula_jsp",
			"/Lanletor-DLMS/dlmseula.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlms_002dobis_002dmeter_002dmapping_jsp",
			"/Lanletor-DLMS/dlms-obis-meter-mapping.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlms_002dchannel_002dmappings_jsp",
			"/Lanletor-DLMS/dlms-channel-mappings.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlmspushsettings_jsp",
			"/Lanletor-DLMS/dlmspushsettings.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlmspushreporttable_jsp",
			"/Lanletor-DLMS/dlmspushreporttable.jsp",
			"org.apache.jsp.Lanletor_002dDLMS.dlmssettings_jsp",
			"/Lanletor-DLMS/dlmssettings.jsp"
		);
	}
	
	@Override
	public final PluginService getService() {
		return service;
	}
	
	@Override
	public final String getServicePageUrl() {
		return "/Lanletor-DLMS/dlms?";
	}
	
	@Override
	public final String getServiceName() {
		return "DLMS";
	}
	
	@Override
	public final String getURL() {
		return "Lanletor-DLMS/dlmssettings.jsp";
	}
	
	@Override
	public final String getServiceInfoMsg() {
		// The port shown comes from the service's own config under service.port, with 4059 when
		// that key is unset.
		return getService().isRunning() ?
			String.format("Service is running on port %s",
				service.getConfig().getInt("service.port", 4059)) : "Service is NOT running";
	}
	
	@Override
	public final String getSheetNameForReport() {
		// Null: this plugin supplies no sheet name for reports.
		return null;
	}
	
	@Override
	public final String toString() {
		return "LanletorDlms";
	}
	
}
