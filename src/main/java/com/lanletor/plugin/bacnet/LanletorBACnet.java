/*
 * Connects the BACnet feature to the host plugin framework. It supplies its name, license key,
 * config file, precompiled settings and mapping pages, and the service to start.
 * initPluginResources() saves the "BACnet map" menu entry first and then starts a BACnetService.
 * The report methods look that service up in PluginRegistry under "BACnet" and turn its mappings
 * or live objects into rows, so they depend on the service having been started.
 */
package com.lanletor.plugin.bacnet;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.database.table.MenuItemBuilder;
import com.lanletor.database.table.MenuRegistry;
import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LanletorBACnet extends AbstractPlugin {
	public static final String PLUGIN_NAME = "Lanletor-BACnet";
	private static final String SERVICE_NAME = "BACnet";
	private static final String JSP_MAP_PAGE = "/" + PLUGIN_NAME + "/bacnet-mappings.jsp";
	private static final String JSP_CFG_PAGE = "/" + PLUGIN_NAME + "/bacnet-settings.jsp";
	private static final String LICENSE_KEY = "plugin.bacnet";
	private static final String CLASS_NAME = "LanletorBACnet";

	public LanletorBACnet() {
		super(PLUGIN_NAME, LICENSE_KEY, "bacnet.cfg");
	}

	@Override
	public Map<String, String> getPrecompiledJspPages() {
		return Map.of(
				"org.apache.jsp.Lanletor_002dBacnet.bacnet_002dmappings_jsp", JSP_MAP_PAGE,
				"org.apache.jsp.Lanletor_002dBacnet.bacnet_002dsettings_jsp", JSP_CFG_PAGE
		);
	}

	@Override
	public PluginService getService() {
		return service;
	}

	@Override
	public String getServiceInfoMsg() {
		// The port shown is read from config "service.port", defaulting to 47808, not from the
		// running socket.
		if(getService().isRunning()) {
			return String.format("Service is running on port %s", service.getConfig().getInt("service.port", 47808));
		}
		return "Service is NOT running";
	}

	@Override
	public String getServiceName() {
		return SERVICE_NAME;
	}

	@Override
	public List<String> generateReportHeaders(final ReportType type, final String abbrev) {
		// The same eight headers are returned for every report type; they match the column order
		// of the commission report rows.
		return List.of("Name", "API Identification", "Enabled", "BACnet object id", "BACnet object name", "BACnet unit", "Low limit", "High limit");
	}

	@Override
	public List<List<String>> generateReport(final ReportType type, final String abbrev) {
		if (type.equals(ReportType.COMMISSION_REPORT)) {
			return getBACnetMappingsForReport();
		} else if (type.equals(ReportType.EDE_FILE)) {
			return getBACnetMappingsForEDEFile();
		}
		return Collections.emptyList();
	}

	@Override
	public String getSheetNameForReport() {
		return "BACnet mappings";
	}

	@Override
	public PluginType getType() {
		return PluginType.SERVICE;
	}

	@Override
	public String getURL() {
		return PLUGIN_NAME + "/bacnet-settings.jsp";
	}

	public static boolean haveLicense() {
		return LicenseChecker.hasLicense(LICENSE_KEY);
	}

	@Override
	public void initPluginResources() {
		addMeasurementSeriesMenuItem();
		startService(new BACnetService());
	}

	@Override
	public String toString() {
		return CLASS_NAME;
	}

	/**
	 * Each mapping is a string of "@@"-separated fields and must have at least twelve parts, or
	 * indexing m[11] throws. Fields are picked in header order: 0 name, 11 API id, 2 enabled, 6
	 * object id, 7 object name, 8 unit, 9 low limit, 10 high limit.
	 */
	private static List<List<String>> getBACnetMappingsForReport() {
		BACnetService service = (BACnetService) PluginRegistry.getService(SERVICE_NAME);
		return service.getBACnetMappings().stream()
				.map(m -> m.split("@@"))
				.map(m -> List.of(m[0], m[11], m[2], m[6], m[7], m[8], m[9], m[10]))
				.collect(Collectors.toList());
	}

	private static List<List<String>> getBACnetMappingsForEDEFile() {
		// The device id in every row falls back to "0" when "instance.number" has never been set.
		String deviceId = PluginRegistry.getService(SERVICE_NAME).getConfig().getString("instance.number", "0");
		BACnetService service = (BACnetService) PluginRegistry.getService(SERVICE_NAME);
		// Builds seventeen columns per object in instance order. The object name fills the first
		// and third columns, object type and units are written as numeric codes, and missing
		// properties or unused columns stay empty strings.
		return service.getBACNetObjectsOrderedByInstanceId().stream()
				.map(m -> List.of(
					m.getObjectName(),
					deviceId,
					m.getObjectName(),
					m.get(PropertyIdentifier.objectType) instanceof ObjectType ? ((ObjectType) m.get(PropertyIdentifier.objectType)).intValue()+"" : "",
					m.getInstanceId()+"",
					m.get(PropertyIdentifier.description) != null ? m.get(PropertyIdentifier.description).toString() : "",
					"",
					"",
					"",
					"",
					"",
					m.get(PropertyIdentifier.highLimit) != null ? m.get(PropertyIdentifier.highLimit).toString() : "",
					m.get(PropertyIdentifier.lowLimit) != null ? m.get(PropertyIdentifier.lowLimit).toString() : "",
					"",
					m.get(PropertyIdentifier.units) != null ? ((EngineeringUnits) m.get(PropertyIdentifier.units)).intValue()+"" : "",
					"",
					""
				))
				.collect(Collectors.toList());
	}

	private void addMeasurementSeriesMenuItem() {
		MenuRegistry.save(
			new MenuItemBuilder()
				.withPageId("bacnetmap")
				.withPageName("BACnet map")
				.withPageTarget("measurementseries")
				.withPageUrl(JSP_MAP_PAGE)
				.withUrlParamsJSON("none")
				.build()
		);
	}
}
