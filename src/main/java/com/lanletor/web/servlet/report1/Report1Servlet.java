/*
 * Serves the admin report pages. GET answers ajax lookups (templates per delivery type, registered
 * report engines, links for active meters) or forwards to an allowed JSP, filling a settings bean
 * first for the report settings page. POST either rebuilds one numbered report configuration from
 * form fields (schedule, filter, delivery type, meter list, override cleanup), saves it, and can
 * then stream a test report as a zip or run the report command, or it stores connectivity timeouts
 * and per-engine connection settings. The static apply helpers each change the same Config that
 * getReportConfig loaded. reportConfigPath keeps report ids inside the command directory.
 */
package com.lanletor.web.servlet.report1;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportStreamer;
import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.database.record.CronRecord;
import com.lanletor.database.table.CronTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.ValueReportSettingsBean;
import com.lanletor.web.report.ReportTemplate;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.servlet.mqtt.MQTTSettingsServlet;
import com.lanletor.web.servlet.report.EmailSettingsServlet;
import com.lanletor.web.servlet.report.FtpSettingsServlet;
import com.lanletor.web.servlet.report.HttpSettingsServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * All fields are static constants, so one instance can serve concurrent requests; each request
 * builds and releases its own Config objects.
 */
public class Report1Servlet extends LanletorServlet {

    private static final long serialVersionUID = -3559077839109399750L;
    /**
     * String forms of booleans, because every value written through Config.set here is a string.
     */
    private static final String FALSE = "false";
    private static final String TRUE = "true";
    /**
     * Source tag for every exception event fired here, and the value returned by toString.
     */
    private static final String CLASS_NAME = "Report1Servlet";

    /**
     * Mutates the given records in place and returns the same list. A record whose cron pattern is
     * invalid keeps its previous comparable value and only fires an exception event, so one bad
     * pattern does not stop the remaining records.
     */
    public static List<CronRecord> setComparableValueInList(List<CronRecord> cronRecords, String confFilePrefix) {
        for (CronRecord cronRecord: cronRecords) {
            try {
                // The comparable value becomes the delay until the record's next cron run, as
                // computed by nextRunDelay.
                cronRecord.setComparableValue(ApplicationHelpers.nextRunDelay(cronRecord.getCronTab()));
            }
            catch (InvalidPatternException invalidPatternException) {
                Event.EXCEPTION.fireEvent(CLASS_NAME, invalidPatternException);
            }
        }
        
        return cronRecords;
    }

	/**
	 * ajax_action is checked before forward_to_page, so a request carrying both is answered as
	 * ajax. If neither parameter matches, nothing is written to the response.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse rp) throws ServletException, IOException {
        setContentTypeAndEncoding(req, rp);
        JSONObject jsonObject;
        String action;
        String page;

        // The answer is one object keyed email, ftp, http and mqtt, each holding an array of
        // {templateId, templateName}.
        if ("get_report_templates".equals(req.getParameter("ajax_action"))) {
            jsonObject = new JSONObject();
            jsonObject.put("email", getReportTemplates(ReportTemplate.ReportType.Email));
            jsonObject.put("ftp", getReportTemplates(ReportTemplate.ReportType.Ftp));
            jsonObject.put("http", getReportTemplates(ReportTemplate.ReportType.Http));
            jsonObject.put("mqtt", getReportTemplates(ReportTemplate.ReportType.Mqtt));
            rp.setContentType("application/json; charset=UTF-8");
            rp.getWriter().print(jsonObject.toJSONString());
            rp.getWriter().close();
        } else if ("get_report_engines".equals(req.getParameter("ajax_action"))) {
        	// The whole engine collection is serialized by Jackson rather than built field by
        	// field.
        	Collection<ReportEngine> reportEngines = ReportEngineRegistry.getInstance().getEngines();
  
        	ObjectMapper objectMapper = new ObjectMapper(); 
        	
        	SerializationConfig serializationConfig = objectMapper.getSerializationConfig();
        	// The serialization config is immutable, so the copy returned by without must be set
        	// back on the mapper. Disabling FAIL_ON_EMPTY_BEANS makes an object with no visible
        	// properties serialize as {} instead of throwing.
        	serializationConfig = serializationConfig.without(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS);
        	objectMapper.setSerializationConfig(serializationConfig);
        	
            rp.setContentType("application/json; charset=UTF-8");
            rp.getWriter().print(objectMapper.writeValueAsString(reportEngines));
        } else if ("get_active_meters".equals(req.getParameter("ajax_action"))) {
        	jsonObject = new JSONObject();
        	// Only active devices are listed, and in identification order, which is the order the
        	// links appear in.
        	List<DeviceRecord> devices = SqliteDeviceTable.selectRecords("SELECT * FROM device WHERE status = 'active' ORDER BY identification");
        	// The devices value is a single concatenated HTML string of anchors, not an array. An
        	// empty device list gives an empty string.
        	jsonObject.put("devices", devices.stream()
    				.map(d -> createOnclickString("command_report_meter_allowlist", d.getIdentification(), d.getIdentification()))
    				.collect(Collectors.joining()));
        	rp.setContentType("application/json; charset=UTF-8");
        	rp.getWriter().print(jsonObject);
        	rp.getWriter().close();

        } else if ((page = req.getParameter("forward_to_page")) != null) {
            // A page that fails the forward check gets a 404 before any session or database work.
            if (!isAllowedForwardTarget(page)) {
                rp.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            // Only the report settings page gets a prepared bean; other allowed pages are
            // forwarded unchanged.
            if (page.equals("/secured/admin/reportsettings.jsp")) {
                ValueReportSettingsBean bean = new ValueReportSettingsBean();
                Config cfg = new Config();
                // The session's language attribute is the config type used to select both filter
                // and schedule cron records.
                String configType = (String) req.getSession().getAttribute("language");
                List<CronRecord> filterRecords = CronTable.selectRecords("Filter", configType);
                bean.setCronRecordFilters(filterRecords);
                List<CronRecord> scheduledRecords = CronTable.selectRecords("Schedule", configType);
                scheduledRecords = setComparableValueInList(scheduledRecords, "report" + req.getParameter("config"));
                // Puts the store-value cron and its next-run delay on the bean, next to the
                // schedule delays computed just above.
                setStoreValueCronValues(bean);
                bean.setCronRecordSchedules(scheduledRecords);
                String rc;
                // config is optional; without it the page renders with cron lists but no report
                // config and no reportId attribute.
                if ((rc = req.getParameter("config")) != null) {
                    try {
                        // An id that would resolve outside the command directory throws
                        // IOException here. It is caught below, so the page still renders, just
                        // without this report's settings.
                        action = reportConfigPath(rc);
                        cfg.load(action);
                        bean.setReportConfig(cfg);
                        bean.setReportPageId(Integer.parseInt(rc));
                        req.setAttribute("reportId", rc);
                    } catch (IOException ex) {
                        Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
                    }
                }
                req
                        .setAttribute("reportSettingsBean", bean);

            }
            req.getRequestDispatcher((String) page).forward(req, rp);
        }
    }
    
    /**
     * Produces one JSON object per template, in the collection's iteration order. An empty
     * collection yields an empty array.
     */
    private JSONArray getReportTemplates(ReportTemplate.ReportType type) throws IOException {
    	JSONArray reportTemplates = new JSONArray();
    	Collection<ReportTemplate> templates = ReportTemplate.getTemplates(type);
    	
    	for (ReportTemplate item : templates) {
            JSONObject template = new JSONObject();
            template.put("templateId", item.getId());
            template.put("templateName", item.getName());
            reportTemplates.add(template);
    	}
    	
    	return reportTemplates;
    }
    
    private String createOnclickString(String columnName, int identification, int meterNumber) {
		// %08d zero-pads each number to eight digits. For example, identification 1234 inserts
		// '00001234' into the named field on click and shows the label {00001234}.
		return String.format("<a onclick=\"insertAtCursorPositionAndDelimiter('%s', '%08d',',');\">{%08d}</a>",
				columnName, identification, meterNumber);
	}
    
    /**
     * cronTab stays null and delay stays -1 when the store-value job is disabled or when anything
     * fails, such as a missing file. If it is enabled but the pattern is invalid, the cron string
     * is kept and the delay stays -1, because cronTab is assigned before nextRunDelay throws.
     */
    private void setStoreValueCronValues(ValueReportSettingsBean bean) {
        boolean storeValueCronEnabled = false;
        String cronTab = null;
        long delay = -1;

        Config cfg = new Config();
        try {
            cfg.load(PathManager.getInstance().getCommandDir() + "storevalue.cfg");
            storeValueCronEnabled = cfg.getBoolean("enabled");
            if (storeValueCronEnabled) {
                cronTab = cfg.getString("cron");
                delay = ApplicationHelpers.nextRunDelay(cronTab);
            }
        } catch (Exception exc) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, exc);
        }
        bean.setStoreValueCron(cronTab);
        bean.setStoreValueComparableCronValue(delay);
    }

	/**
	 * report_page_id selects the report save path; otherwise jsp_page_name "connectivitysettings"
	 * selects the connectivity path. A post matching neither writes nothing.
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse rp) throws ServletException, IOException {
        setContentTypeAndEncoding(req, rp);
        String command;
        Config cfg;

        try {
            if ((command = req.getParameter("report_page_id")) != null) {
                // If the id is rejected or the file cannot load, the outer catch returns 500. cfg
                // is never assigned in that case, so there is nothing to release.
                cfg = getReportConfig(command);
                try {
                // Schedule and filter keys are written before the delivery type is examined, so
                // they change the in-memory config even if the type later proves unsupported; that
                // config is then released unsaved.
                applySchedule(req, cfg, command);
                applyFilterValue(req, cfg, command);
                applyFilterMode(req, cfg, command);
                // A missing type becomes an empty string, which reaches the default branch and
                // throws. Lowercasing lets "Email" match "email".
                String reportType = Objects.requireNonNullElse(req.getParameter("command_report_type"), "").toLowerCase();
				
                cfg.set("enabled", reportType.equals("disabled") ? FALSE : TRUE);
                // Every delivery flag is reset first, so only the chosen type's helper turns one
                // back on. For example, switching a report from ftp to http leaves ftp.enabled
                // false.
                cfg.set("email.enabled", FALSE);
                cfg.set("ftp.enabled", FALSE);
                cfg.set("http.enabled", FALSE);
                cfg.set("mqtt.enabled", FALSE);
                cfg.set("plugin.enabled", FALSE);
                switch (reportType) {
                    case "email":
                        applyEmailSettings(req, cfg, command);
                        break;
                    case "ftp":
                        applyFtpSettings(req, cfg, command);
                        break;
                    case "http":
                        applyHttpSettings(req, cfg, command);
                        break;
                    case "mqtt":
                        applyMqttSettings(req, cfg, command);
                        break;
                    case "dlms":
                    	applyDlmsSettings(req, cfg, command);
                    	break;
                    case "disabled":
                        break;
                    default:
                        // Thrown before cfg.save, so an unsupported type writes nothing to disk;
                        // the catch below answers 500.
                        throw new IOException("Unsupported reportType: " + reportType);
                }
                
                // Any value counts as checked. When the box is absent the key is removed rather
                // than set to false.
                boolean localReport = req.getParameter("command_report_local") != null;
                if (localReport) {
                    cfg.set("report.local", TRUE);
                } else {
                    cfg.remove("report.local");
                }

                boolean reportOnDisk = req.getParameter("command_report_on_disk") != null;
                if (reportOnDisk) {
                    cfg.set("http.report.generateondisk", TRUE);
                } else {
                    cfg.remove("http.report.generateondisk");
                }

                // Check settings-override
                applyFilterIncludeList(req, cfg);

                // The override default is true when the key is absent. These checks run for all
                // four types, not just the chosen one, using whatever override value the config
                // already holds. The destination keys are dropped only where override is false.
                if (!cfg.getBoolean("email.override", true)) {
                    cfg.remove("email.to");
                    cfg.remove("email.cc");
                    cfg.remove("email.bcc");
                }
                if (!cfg.getBoolean("ftp.override", true)) {
                    cfg.remove("ftp.server");
                    cfg.remove("ftp.port");
                    cfg.remove("ftp.user");
                    cfg.remove("ftp.password");
                    cfg.remove("ftp.remotedir");
                    cfg.remove("ftp.ssl");
                    cfg.remove("ftp.ssl.explicit");
                    cfg.remove("ftp.sftp.up");
                    cfg.remove("ftp.sftp.k");
                    cfg.remove("ftp.sftp.key");
                }
                if (!cfg.getBoolean("http.override", true)) {
                    cfg.remove("http.url");
                    cfg.remove("http.user");
                    cfg.remove("http.authmode");
                    cfg.remove("http.password");
                }
                if (!cfg.getBoolean("mqtt.override", true)) {
                    cfg.remove("report.mqtt.broker.address");
                    cfg.remove("report.mqtt.broker.port");
                    cfg.remove("report.mqtt.clean.session");
                    cfg.remove("report.mqtt.client");
                    cfg.remove("report.mqtt.qos");
                    cfg.remove("report.mqtt.topic");
                    cfg.remove("report.mqtt.username");
                    cfg.remove("report.mqtt.password");
                }

                    // The config is saved before the test branch, so a test run or command uses
                    // the settings just submitted.
                    cfg.save();

                    ConfigFileWriter cfw = ConfigFileWriter.getInstance();
                    // The file passed to the writer is the config's base name plus .cfg in the
                    // command directory.
                    cfw.write(PathManager.getInstance().getCommandDir().concat(cfg.getBaseName()).concat(".cfg"));
                    if (req.getParameter("test_report") != null) {
                        // Only the exact string "true" selects a download; any other value runs
                        // the report command instead.
                        boolean download = "true".equals(req.getParameter("download_report"));

                        if (download) {
                            // These stream keys are set after the save and are never saved, so
                            // they affect this request only. For type ftp they give stream.mode
                            // "ftp.mode", stream.template from ftp.template or "", and stream.type
                            // "ftp".
                            cfg.set("stream.mode", reportType.toLowerCase() + ".mode");
                            cfg.set("stream.enabled", TRUE);
                            cfg.set("stream.template", cfg.getString(reportType.toLowerCase() + ".template", ""));
                            cfg.set("stream.type", reportType.toLowerCase());
                            // The download name is hostname, "_report-", the template (or
                            // "webdownload" as its default), "-", and the current local time
                            // formatted yyyy-MM-dd_HH:mm:ss; ".zip" is appended in the header.
                            String filename = PathManager.getHostname()
                                    + "_"
                                    + "report-"
                                    + cfg.getString("stream.template", "webdownload")
                                    + "-"
                                    + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss")
                                    .format(new Date());
                            // Headers are set before the output stream is taken, because they
                            // cannot change once the body starts.
                            rp.setHeader("content-disposition", "attachment; filename=\"" + filename + ".zip" + "\"");
                            rp.setContentType("application/zip");
                            ReportStreamer rs = new ReportStreamer();
                            // The report is written straight into the response. The early return
                            // skips the redirect, and the finally block still releases cfg.
                            rs.dispatch(cfg, 666, rp.getOutputStream());
                            return;
                        } else {
                            CommandRunner runner = new CommandRunner("web", 3);
                            // Ids 1 to 5 run the matching report command. Any other id runs
                            // nothing but still redirects.
                            switch (command) {
                                case "1":
                                    runner.executeWithArgs("report1", null, "web", "web");
                                    break;
                                case "2":
                                    runner.executeWithArgs("report2", null, "web", "web");
                                    break;
                                case "3":
                                    runner.executeWithArgs("report3", null, "web", "web");
                                    break;
                                case "4":
                                    runner.executeWithArgs("report4", null, "web", "web");
                                    break;
                                case "5":
                                    runner.executeWithArgs("report5", null, "web", "web");
                                    break;
                            }
                        }
                    }
                } catch (IOException ex) {
                    Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
                    if (!rp.isCommitted()) {
                        rp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    }
                    return;
                } finally {
                    // Runs on every exit from the inner try, including the download return and the
                    // error return.
                    cfg.release();
                }
                rp.sendRedirect(req.getContextPath() + "/secured/admin/pushreport.jsp");
            } else if ("connectivitysettings".equals(req.getParameter("jsp_page_name"))) {
                // Checkbox presence becomes the string "true" or "false".
                boolean retriesEnabled = req.getParameter("common_common_schedule_adaptive_retries_enabled") != null;
                PathManager.getCommonConfig().set("schedule.adaptive.retries.enabled",
                        String.valueOf(retriesEnabled));

                String emailTimeout = req.getParameter("common_common_email_timeout");
                // Each timeout is stored only when the validator accepts it; a rejected value
                // leaves the old setting without any error.
                if (LanletorValidator.validate("common_common_email_timeout", emailTimeout)) {
                    PathManager.getCommonConfig().set("email.timeout", emailTimeout);
                }
                String ftpTimeout = req.getParameter("common_common_ftp_timeout");
                if (LanletorValidator.validate("common_common_ftp_timeout", ftpTimeout)) {
                    PathManager.getCommonConfig().set("ftp.timeout", ftpTimeout);
                }
                String httpTimeout = req.getParameter("common_common_http_timeout");
                if (LanletorValidator.validate("common_common_http_timeout", httpTimeout)) {
                    PathManager.getCommonConfig().set("http.timeout", httpTimeout);
                }

                Collection<ReportEngine> reportEngines = ReportEngineRegistry.getInstance().getEngines();
                for (ReportEngine reportEngine : reportEngines) {
                    // Engines with no connectivity fragment have no fields on this page, so their
                    // config is left alone.
                    if (reportEngine.getReportConnectivitySettingsFragment() == null) {
                        continue;
                    }
                    // Each engine's file is its lower-cased name plus .cfg in the current plugin
                    // config directory.
                    File reportConfigFile = new File(PathManager.getInstance().getCurrentPluginConfigDir().concat(
                            reportEngine.getName().toLowerCase()).concat(".cfg"));
                    if (reportConfigFile.exists()) {
                        cfg = new Config();
                        cfg.load(reportConfigFile.getAbsolutePath());

                        Map<String, String> engineRequestParameterMap = reportEngine
                                .getRequestParameterMap(ReportEngine.SettingsPage.CONNECTION);
                        // The map goes from request parameter name to config key. A missing
                        // parameter is stored as "false", which matches how an unchecked checkbox
                        // is handled.
                        for (String parameter : engineRequestParameterMap.keySet()) {
                            String value = req.getParameter(parameter);
                            if (value == null) {
                                value = FALSE;
                            }
                            cfg.set(engineRequestParameterMap.get(parameter), value);
                        }

                        cfg.save();
                        cfg.release();
                    } else {
                        // A missing file is only logged; the remaining engines are still processed
                        // and the common config is still saved.
                        Event.EXCEPTION.fireEvent(CLASS_NAME,
                                "Missing config file for: " + reportEngine.getName());
                    }
                }

                // The common config is saved once, after the engine loop, so the retries flag and
                // timeouts are persisted together.
                PathManager.getCommonConfig().save();
                rp.sendRedirect(req.getContextPath() + "/secured/admin/connectivitysettings.jsp");
            }
        } catch (ReportException ex) {
            // The exception message is exposed to the error handling as the downloadError request
            // attribute, alongside the 500.
            req.setAttribute("downloadError", ex.getMessage());
            if (!rp.isCommitted()) {
                rp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
            if (!rp.isCommitted()) {
                rp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    private static void applyFilterIncludeList(HttpServletRequest req, Config cfg) {
        // The checkbox is inverted: when present, the report uses no meter list and all meter keys
        // are removed. When absent, meter.override is set and the submitted list is stored.
        final boolean activeMetersOverride = req.getParameter("command_active_meters_override") != null;
        if (!activeMetersOverride) {
            cfg.set("meter.override", TRUE);
            String rawIncludeList = req.getParameter("command_report_meter_allowlist");
            String validatedIncludeList = 
                    String.join(",", Arrays.asList(rawIncludeList.split(",")).stream().distinct().collect(Collectors.toList()));
            if ("".equals(validatedIncludeList)) {
                cfg.remove("report.devices");
                cfg.remove("filter.device.includelist");
            } else {
                cfg.set("report.devices", validatedIncludeList);
                cfg.set("filter.device.includelist", validatedIncludeList);
            }
        } else {
        	cfg.remove("meter.override");
            cfg.remove("report.devices");
            cfg.remove("filter.device.includelist");
        }
    }

    /**
     * The validation key carries the report id, for example "command_report2_mqtt_template" for
     * report 2. A rejected template keeps the previously stored one.
     */
    private void applyMqttSettings(HttpServletRequest req, Config cfg, String command) {
        cfg.set("mqtt.enabled", TRUE);
        final String mqttTemplate = req.getParameter("command_report_mqtt_template");
        if (LanletorValidator.validate("command_report" + command + "_mqtt_template", mqttTemplate)) {
            cfg.set("mqtt.template", mqttTemplate);
        }
        // Override is true when the checkbox is absent. Only then are the broker settings copied
        // from the request into this config.
        final boolean mqttOverride = req.getParameter("command_report_mqtt_override") == null;
        cfg.set("mqtt.override", Boolean.toString(mqttOverride));
        if (mqttOverride) {
            MQTTSettingsServlet.updateReportSettings(req, cfg);
        }
    }

    /**
     * Template and recipient are written as given. The engine-specific keys come from the dlms
     * engine's PUSH parameter map, not from fixed names.
     */
    private void applyDlmsSettings(HttpServletRequest req, Config cfg, String command) {
    	cfg.set("plugin.enabled", TRUE);
    	cfg.set("plugin.template", req.getParameter("command_report_plugin_template"));
    	cfg.set("plugin.reportengine", "dlms");
    	cfg.set("plugin.to", req.getParameter("command_report_plugin_to"));
    	
    	boolean dlmsOverride = req.getParameter("command_report_dlms_override") == null;
    	Map<String, String> engineRequestParameterMap = ReportEngineRegistry.getInstance().getEngine("dlms").getRequestParameterMap(ReportEngine.SettingsPage.PUSH);
    	boolean removeNullParams = TRUE.equals(req.getParameter("remove_null_values"));
    	for (String parameter : engineRequestParameterMap.keySet()) {
            String value = req.getParameter(parameter);
            // With override on, a missing parameter is stored as "false" unless remove_null_values
            // is "true", in which case its key is removed. With override off, every mapped key is
            // removed.
            if (dlmsOverride && (!removeNullParams || value != null)) {
                cfg.set(engineRequestParameterMap.get(parameter), value == null ? FALSE : value);
            } else {
            	cfg.remove(engineRequestParameterMap.get(parameter));
            }
        }
    }

    /**
     * This mirrors the mqtt helper; the settings prefix includes the report id, for example
     * "command_report3_http_" for report 3.
     */
    private static void applyHttpSettings(HttpServletRequest req, Config cfg, String command) throws IOException {

        // Report type (HTTP)
        cfg.set("http.enabled", TRUE);
        String httpTemplate = req.getParameter("command_report_http_template");
        if (LanletorValidator.validate("command_report" + command + "_http_template", httpTemplate)) {
            cfg.set("http.template", httpTemplate);
        }
        boolean httpOverride = req.getParameter("command_report_http_override") == null;
        cfg.set("http.override", Boolean.toString(httpOverride));
        if (httpOverride) {
            HttpSettingsServlet.updateSettings(req, cfg, "command_report" + command + "_http_", command);
        }
    }

    /**
     * Same pattern as the http helper, with an ftp-specific validation key and settings prefix.
     */
    private static void applyFtpSettings(HttpServletRequest req, Config cfg, String command) throws IOException {
        // Report type (FTP)
        cfg.set("ftp.enabled", TRUE);
        String ftpTemplate = req.getParameter("command_report_ftp_template");
        if (LanletorValidator.validate("command_report" + command + "_ftp_template", ftpTemplate)) {
            cfg.set("ftp.template", ftpTemplate);
        }
        boolean ftpOverride = req.getParameter("command_report_ftp_override") == null;
        cfg.set("ftp.override", Boolean.toString(ftpOverride));
        if (ftpOverride) {
            FtpSettingsServlet.updateSettings(req, cfg, "command_report" + command + "_ftp_", command);
        }
    }

    /**
     * Same pattern as the http helper, using EmailSettingsServlet for the addresses when override
     * is on.
     */
    private static void applyEmailSettings(HttpServletRequest req, Config cfg, String command) {

        // Report type (EMAIL)
        cfg.set("email.enabled", TRUE);
        String emailTemplate = req.getParameter("command_report_email_template");
        if (LanletorValidator.validate("command_report" + command + "_email_template", emailTemplate)) {
            cfg.set("email.template", emailTemplate);
        }
        boolean emailOverride = req.getParameter("command_report_email_override") == null;
        cfg.set("email.override", Boolean.toString(emailOverride));
        if (emailOverride) {
            EmailSettingsServlet.updateSettings(req, cfg, "command_report" + command + "_email_", command);
        }
    }

    /**
     * filter.mode is stored before the mode is examined, so it always reflects the submitted mode.
     */
    private static void applyFilterMode(HttpServletRequest req, Config cfg, String command) {
        String filterMode = req.getParameter("command_report_filter_mode");
        cfg.set("filter.mode", filterMode);

        if (filterMode.equals("interval")) {
            String startTime = req.getParameter("command_report_filter_param_startdate");
            String stopTime = req.getParameter("command_report_filter_param_enddate");
            StringBuilder param = new StringBuilder(17);
            // Dashes are stripped from both dates and the results are joined with a comma. The
            // pair is stored only if it validates as a whole.
            param.append(startTime.replaceAll("-", "")).append(",").append(stopTime.replaceAll("-", ""));
            if (LanletorValidator.validate("command_report" + command + "_filter_param", param.toString())) {
                cfg.set("filter.param", param.toString());
            }
            param.setLength(0);
        } else if (!(filterMode.equals("auto"))) {
            String filterParam = req.getParameter("command_report_filter_param");
            if (LanletorValidator.validate("command_report" + command + "_filter_param", filterParam)) {
                cfg.set("filter.param", filterParam);
            }
        }
    }

    private static void applyFilterValue(HttpServletRequest req, Config cfg, String command) {
        String filterValue = req.getParameter("command_report_filter_value");
        // The "custom" match ignores case. A rejected custom cron keeps the previous filter.value.
        if (filterValue.equalsIgnoreCase("custom")) {
            String filterCron = req.getParameter("custom_cron_filter");
            if (LanletorValidator.validate("command_report" + command + "_filter_value", filterCron)) {
                cfg.set("filter.value", filterCron);
            }
        } else {
            cfg.set("filter.value", filterValue);
        }
    }

    private static void applySchedule(HttpServletRequest req, Config cfg, String command) {
        String scheduledCron = req.getParameter("command_report_cron");
        // Custom schedules run on their own cron. Preset values are stored as given but are not
        // schedulable; instead they fire on the storevalue_completed event. This comparison is
        // case-sensitive, unlike the filter's.
        if (scheduledCron.equals("custom")) {
            scheduledCron = req.getParameter("custom_cron_schedule");
            if (LanletorValidator.validate("command_report" + command + "_cron", scheduledCron)) {
                cfg.set("cron", scheduledCron);
            }
            cfg.set("schedulable", TRUE);
            cfg.set("event", "none");
            cfg.set("customcron", TRUE);
        } else {
            cfg.set("cron", scheduledCron);
            cfg.set("schedulable", FALSE);
            cfg.set("event", "storevalue_completed");
            cfg.set("customcron", FALSE);
        }
        // This flag overrides both cases, so even a preset cron becomes schedulable and stops
        // waiting for the event.
        boolean storeValueCustomCron = req.getParameter("storevalue_custom_cron") != null;
        if (storeValueCustomCron) {
            cfg.set("event", "none");
            cfg.set("schedulable", TRUE);
        }
    }


    /**
     * Returns a loaded Config that the caller must release.
     */
    private static Config getReportConfig(String command) throws IOException {
        Config cfg = new Config();
        cfg.load(reportConfigPath(command));
        return cfg;
    }

    /**
     * Both paths are made canonical, and the target's parent must be exactly the command
     * directory. For example, id "3" gives report3.cfg and is accepted, while "3/../../etc"
     * resolves above the command directory and is rejected.
     */
    private static String reportConfigPath(String reportId) throws IOException {
        String commandDir = PathManager.getInstance().getCommandDir();
        String path = commandDir.concat("report").concat(reportId).concat(".cfg");
        File baseDir = new File(commandDir).getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (!baseDir.equals(target.getParentFile())) {
            throw new IOException("Invalid report id: " + reportId);
        }
        return path;
    }

    @Override
    public String toString() {
        // Returns the same tag used on exception events.
        return CLASS_NAME;
    }
}
