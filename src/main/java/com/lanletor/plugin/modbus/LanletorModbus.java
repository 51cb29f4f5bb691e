/*
 * Registers the Modbus plugin with the host application and produces its commission-report sheet.
 * On initialization it adds two menu entries and creates the ModbusMap table. It then creates a
 * ModbusTcpListenerService once and starts it when modbus.cfg enables it and it is not already
 * running. The report joins each stored Modbus map record with the current measurement data for
 * its series, giving one row per map under the headers from generateReportHeaders.
 */
package com.lanletor.plugin.modbus;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.modbusmap.CreateModbusMapTable;
import com.lanletor.database.modbusmap.ListModbusMapDetails;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MenuItemBuilder;
import com.lanletor.database.table.MenuRegistry;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LanletorModbus extends AbstractPlugin {
	public static final String PLUGIN_NAME = "Lanletor-Modbus";
	public LanletorModbus() {
		// The second argument is the same key that haveLicense passes to LicenseChecker.
		super(PLUGIN_NAME, "plugin.modbus", "modbus.cfg");
	}
	
	public static boolean haveLicense() {
        return LicenseChecker.hasLicense("plugin.modbus");
    }
	
	
	@Override
	public PluginType getType() {
		return PluginType.SERVICE;
	}

	@Override
	public Map<String, String> getPrecompiledJspPages() {
		// Map.of throws on duplicate keys or null values, so each class name listed here must
		// appear only once.
		return Map.of(
				"org.apache.jsp.Lanletor_002dModbus.modbusmapping_jsp", "/Lanletor-Modbus/modbusmapping.jsp",
				"org.apache.jsp.Lanletor_002dModbus.modbussettings_jsp", "/Lanletor-Modbus/modbussettings.jsp",
				"org.apache.jsp.Lanletor_002dModbus.measurementseriesmodbus_jsp", "/Lanletor-Modbus/measurementseriesmodbus.jsp",
				"org.apache.jsp.Lanletor_002dModbus.modbuseula_jsp", "/Lanletor-Modbus/modbuseula.jsp"
		);
	}
	
	@Override
	public PluginService getService() {
		return service;
	}

	@Override
	public synchronized void initPluginResources() {
		// This entry appears on the measurementseriesedit page, and its JSON maps the page element
		// measurement_serie_id to the URL parameter measurementSerieId.
		MenuRegistry.save(new MenuItemBuilder()
				.withPageId("modbus").withPageName("Modbus")
				.withPageTarget("measurementseriesedit")
				.withPageUrl("/Lanletor-Modbus/modbusMapTable?")
				.withUrlParamsJSON("[{\"elementID\":\"measurement_serie_id\", \"urlName\":\"measurementSerieId\"}]")
				.build());
		// This entry has no parameter mapping ("none"); its URL already carries page=mapping and
		// ends with '&'.
		MenuRegistry.save(new MenuItemBuilder()
				.withPageId("modbusmap").withPageName("Modbus Map")
				.withPageTarget("measurementseries")
				.withPageUrl("/Lanletor-Modbus/modbusMapTable?page=mapping&")
				.withUrlParamsJSON("none")
				.build());

		// The series' Modbus tab and the map page read and save ModbusMap also while the service is off.
		try {
			// A failure is only logged, so menu registration and service startup still go ahead.
			SqliteConnector.getQueue().execute(new CreateModbusMapTable());
		}
		catch (Exception e) {
			Event.EXCEPTION.fireEvent("ModbusMapTable", e);
		}

		// The method is synchronized, so concurrent or repeated init calls keep one service
		// instead of each creating its own.
		if(service == null) {
			service = new ModbusTcpListenerService();
		}
		// isEnabled rereads modbus.cfg, and the isRunning check keeps a repeated init from
		// restarting a listener that is already up.
		if (service.isEnabled() && !service.isRunning()) {
			service.start();
		}
	}

	@Override
	public String getServicePageUrl() {
		return "/Lanletor-Modbus/modbusMapTable?";
	}

	@Override
	public String getServiceInfoMsg() {
		if (getService().isRunning()) {
			// getConfig reloads the file, so the port shown is the configured one, defaulting to
			// "502", which can differ from the port bound at the last start.
			return String.format("Service is running on port %s", service.getConfig().getString("service.local.port", "502"));
		} else {
			return "Service is NOT running";	
		}
	}
	@Override
	public String getServiceName() {
		return "Modbus";
	}
	
	@Override
	public String getURL() {
	    return "Lanletor-Modbus/modbussettings.jsp";
	}

	@Override
	public List<String> generateReportHeaders(ReportType reportType, String language) {
		// There are eleven headers, in the same order as the cells built for each row in
		// getModbusMappingsForReport.
		return List.of("Name","Source","Measure Object ID","Holding register","Enabled","Data type","M-Bus value","Constant","Modbus value","Unit","Address");
	}

	@Override
	public List<List<String>> generateReport(ReportType reportType, String language) {
		// Only the commission report has rows, and a null language falls back to "en"; any other
		// report type gets an empty list.
		if(reportType.equals(ReportType.COMMISSION_REPORT)) {
			return getModbusMappingsForReport(Objects.requireNonNullElse(language, "en"));
		}
		return Collections.emptyList();

	}

	@Override
	public String getSheetNameForReport() {
		return "Modbus map";
	}

	@Override
	public String toString() {
		return "LanletorModbus";
	}


	/**
	 * @return one row of report cells per Modbus map record
	 */
	public static List<List<String>> getModbusMappingsForReport(String language) {
		// Rows are collected into this list; a map whose row cannot be built is left out and the
		// remaining maps still follow.
		List<List<String>> reportRows = new ArrayList<>(); 
		try {
			// get() waits for the queued query; if the query fails, the outer catch logs it and an
			// empty list is returned.
			List<ModbusMapRecord> modbusMaps = SqliteConnector.getQueue().execute(new ListModbusMapDetails()).get();

			modbusMaps.forEach(msiMap -> {
				// A null record makes the calls below throw; that map is logged and skipped, and
				// later maps are still reported.
				try {
				MdmMeasurementSerieDataRecord mdmRecord = MdmCore.findDataByApiIdentifier(msiMap.getApiIdentifier());
				// A holding register of 0 shows as an empty cell. The Modbus value is the measured
				// value times the constant, for example 12.5 × 10 = 125, formatted with the map's
				// format string. A non-numeric series shows its value string in both value
				// columns. The unit is translated only when status is at least 0; otherwise "No
				// unit" is shown.
				reportRows.add(List.of(msiMap.getMeasurementSerieName(),
						String.format("%s: %s", msiMap.getSourceType(), msiMap.getSourceIdentifier()),
						Objects.requireNonNullElse(msiMap.getDevicePosition(),""),
						msiMap.getHoldingRegister()== 0? "": String.valueOf(msiMap.getHoldingRegister()),
						msiMap.isModbusMapped()?"yes":"no",
						Objects.requireNonNullElse(ModbusDataTypesMap.getModbusMapDataTypeStringFromKey(msiMap.getDataType()),""),
						mdmRecord.isNumeric()? StringFormatter.format(msiMap.getFormatString(), mdmRecord.getValue()):mdmRecord.getValueAsString(),
						StringFormatter.format(msiMap.getFormatString(), msiMap.getConstant()),
						mdmRecord.isNumeric()? StringFormatter.format(msiMap.getFormatString(), mdmRecord.getValue()*msiMap.getConstant()):mdmRecord.getValueAsString(),
						mdmRecord.getStatus()>= 0 ? DatabaseTranslationTable.getValue(msiMap.getUnitValue(), language) : "No unit",
						msiMap.getModbusAddress()+""
						));
				}
				catch (Exception e) {
					Event.EXCEPTION.fireEvent("LanletorModbus", e);
				}
			});
		}
		catch (Exception e) {
			// Reached when the map list cannot be read; rows already added are still returned.
			Event.EXCEPTION.fireEvent("LanletorModbus", e);
		}

		return reportRows;
	}
}
