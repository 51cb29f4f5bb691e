/*
 * Describes report templates by reading the .cfg files in the report template directory and
 * exposing each file's id, name, version and delivery type. getTemplates scans the directory,
 * builds one template per file, filters them by type and sorts them by id.
 */
package com.lanletor.web.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.ResourceConfig;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReportTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Any is the default for a template with no enabled channel and, as a filter, matches every
	 * template.
	 */
	public enum ReportType {

		Any,
		Email,
		Ftp,
		Http,
		Mqtt
	}

	private int id;
	private String name;
	private String version;
	private ReportType type;

	public ReportTemplate() {
		type = ReportType.Any;
	}

	public static List<ReportTemplate> getTemplates(ReportType reportType) throws IOException {
		File[] configurations = getReportTemplateConfigurationFiles();
		// listFiles returns null when the directory is missing or cannot be read, which yields an
		// empty list.
		if (configurations == null) {
			return Collections.emptyList();
		}

		List<ReportTemplate> templates = new ArrayList<>();
		for (File configuration : configurations) {
			ReportTemplate template = getReportTemplateFromFileName(configuration.getAbsolutePath());
			// A template of type Any is returned only when Any is requested.
			if (template.type.equals(reportType) || reportType.equals(ReportType.Any)) {
				templates.add(template);
			}
		}

		templates.sort(Comparator.comparing(ReportTemplate::getId));

		return templates;
	}

	private static File[] getReportTemplateConfigurationFiles() throws IOException {
		final String reportDirectory = PathManager.getPaths().getReportTemplateDir();
		// Accepts names ending in .cfg and skips hidden files.
		return new File(reportDirectory).listFiles(
				(dir, name) -> name.endsWith(".cfg") && !new File(dir, name).isHidden()
		);
	}

	private static ReportTemplate getReportTemplateFromFileName(String fileName) throws IOException {
		ReportTemplate t = new ReportTemplate();
		try (final ResourceConfig rc = new ResourceConfig()) {
			rc.load(fileName);
			t.name = rc.getStringOrDefault("report.name", "");
			t.version = rc.getStringOrDefault("report.version", "");
			// A missing or non-numeric report.id makes parseInt throw NumberFormatException, which
			// is unchecked and propagates out of getTemplates.
			t.id = Integer.parseInt(rc.getStringOrDefault("report.id", ""));
			// When several channels are enabled the first match wins, in the order email, http,
			// ftp, mqtt; if none is enabled the type stays Any.
			if (rc.getStringOrDefault("email.enabled", "").equals("true")) {
				t.type = ReportType.Email;
			} else if (rc.getStringOrDefault("http.enabled", "").equals("true")) {
				t.type = ReportType.Http;
			} else if (rc.getStringOrDefault("ftp.enabled", "").equals("true")) {
				t.type = ReportType.Ftp;
			} else if (rc.getStringOrDefault("mqtt.enabled", "").equals("true")) {
				t.type = ReportType.Mqtt;
			}
			return t;
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public ReportType getType() {
		return type;
	}

	@Override
	public String toString() {
		return "ReportTemplate{" +
				"id=" + id +
				", name='" + name + '\'' +
				", version='" + version + '\'' +
				", type=" + type +
				'}';
	}
}
