/*
 * Streams a commissioning report to a servlet response as a ZIP archive holding one
 * semicolon-separated CSV file per sheet. Callers chain aReport(), withLanguage(),
 * toOutputStream(), write() and andCloseWhenDone(). write must follow toOutputStream, because it
 * wraps whichever stream is set at that moment. The sheets are a device overview, the M-Bus device
 * list and the measurement series from MdmCore, then one sheet per licensed plugin, each with its
 * header row first.
 */
package com.lanletor.web.report;

import com.lanletor.csv.CsvWriter;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;

public class CommissioningReport {
	private final List<String> overviewHeader;
	private final List<String> mbusDevicesHeader;
	private final List<String> measurementSeriesHeader;
	/**
	 * Set to en by withLanguage when given an empty value; stays null if withLanguage is never
	 * called.
	 */
	private String language;
	private ServletOutputStream outputStream;
	private ZipOutputStream zipOut;

	/**
	 * Header rows are fixed in English; the language is only passed to the data sources.
	 */
	private CommissioningReport() {
		overviewHeader = List.of("Installation report for CMe3100");
		mbusDevicesHeader = List.of("Measure Object ID", "Secondary address", "Primary address",
				"Last readout", "Status", "Manufacturer", "Meter type", "Version", "Value", "Unit");
		measurementSeriesHeader = List.of("Name", "Description", "Last update", "Information", "Unit",
				"Source(Position)", "API identification");
	}

	public static CommissioningReport aReport() {
		return new CommissioningReport();
	}

	public CommissioningReport withLanguage(String language) {
		if (StringUtil.isEmpty(language))
			this.language = "en";
		else
			this.language = language;
		return this;
	}

	public CommissioningReport toOutputStream(ServletOutputStream outputStream) {
		this.outputStream = outputStream;
		return this;
	}

	public CommissioningReport write() throws IOException {
		// Each putNextEntry closes the previous entry, so the sheets follow one another in this
		// order.
		zipOut = new ZipOutputStream(outputStream);
		addZipEntry("Overview", overviewHeader, getOverviewData());
		addZipEntry("M-Bus devices", mbusDevicesHeader, MdmCore.listDevices(language));
		addZipEntry("MeasurementSeries", measurementSeriesHeader, MdmCore.listSerieSourceDetails(language));

		for (PluginBase plugBase : PluginRegistry.getPlugins()) {
			// Null registry slots and unlicensed plugins produce no sheet.
			if (plugBase != null && plugBase.isLicensed()) {
				addZipEntry(plugBase.getSheetNameForReport(),
						plugBase.generateReportHeaders(PluginBase.ReportType.COMMISSION_REPORT, language),
						plugBase.generateReport(PluginBase.ReportType.COMMISSION_REPORT, language));
			}
		}
		return this;
	}

	/**
	 * Closing the ZIP writes its central directory and also closes the servlet stream beneath it;
	 * without this call the archive is incomplete.
	 */
	public void andCloseWhenDone() throws IOException {
		if (zipOut != null)
			zipOut.close();
	}

	private List<List<String>> getOverviewData() {
		// Report time and System time come from two separate Date instances, so they can differ
		// slightly.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return List.of(List.of("Report time", sdf.format(new Date())),
				List.of("Serial number", PathManager.getConfigString("product.snr", "0016000000")),
				List.of("Product type", PathManager.getConfigString("product.pnr", "CMe3100")),
				List.of("Hardware version", PathManager.getConfigString("product.hw", "")),
				List.of("Software version", Objects.requireNonNullElse(PathManager.getManifestValue("MIDlet-Version"), "")),
				List.of("MAC", PathManager.getMacAddress()), List.of("IP-address", PathManager.getIpAddress()),
				List.of("Hostname", PathManager.getHostname()),
				List.of("System time", sdf.format(new Date())));
	}

	private void addZipEntry(String name, List<String> header, List<List<String>> data) throws IOException {
		// A null sheet name, header or data list drops that sheet silently.
		if (name == null || header == null || data == null)
			return;
		final ZipEntry entry = new ZipEntry(name.concat(".csv"));
		zipOut.putNextEntry(entry);
		List<List<String>> dataToSave = new ArrayList<>();
		dataToSave.add(header);
		dataToSave.addAll(data);
		// Rows use ';' as the delimiter and the charset from product.culture.charset, default
		// CP1252, upper-cased.
		new CsvWriter(zipOut).write(dataToSave, ';', PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase());
	}
}
