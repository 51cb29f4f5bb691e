/*
 * Supports the Stream plugin's settings and analyzer pages. GET answers an AJAX request with JSON
 * lists of clickable filter values taken from the running service's analyzer. POST chooses by
 * jsp_page_name to save general settings, save analyzer options, export analyzer statistics as
 * CSV, or reset the service, and then redirects back to the page. Each settings write reopens
 * stream.cfg through getPluginConfiguration and saves it with a ConfigBuilder.
 */
package com.lanletor.web.servlet.stream;

import com.lanletor.csv.CsvWriter;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.config.ConfigBuilder;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.stream.MediumNames;
import com.lanletor.plugin.stream.record.data.StreamAnalyzer;
import com.lanletor.plugin.stream.service.StreamService;
import com.lanletor.util.StringUtil;
import com.lanletor.web.bean.AnalyzerBean;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * StreamServlet helps Stream plugin's UI communicate with other Lanletor items at the back end.
 */
public class StreamServlet extends LanletorServlet {

    private static final String CLASS_NAME = StreamServlet.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String ajaxGet = req.getParameter("ajax_get");
        // A missing or empty ajax_get is only logged, and the response stays empty.
        if (StringUtil.isEmpty(ajaxGet)) {
            Event.DEBUG.fireEvent(CLASS_NAME, "Empty AJAX call received.");
            return;
        }

        if (ajaxGet.equals("stream_filter")) {
            // stream_filter is the only supported call. The writer is closed after the JSON is
            // printed.
            resp.getWriter().print(getStreamFilters());
            resp.getWriter().close();
        } else {
            Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unsupported AJAX call '%s' received.", ajaxGet));
        }
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Headers are set before dispatching. A jsp_page_name matching neither value, compared
        // ignoring case, writes nothing.
        setContentTypeAndEncoding(req, resp);
        setCacheControlNoStore(resp);

        if ("stream-settings".equalsIgnoreCase(req.getParameter("jsp_page_name"))) {
            handleGeneralStreamSettings(req, resp);
        } else if ("analyzer-settings".equalsIgnoreCase(req.getParameter("jsp_page_name"))) {
            // The first non-empty parameter among onlyFiltered, export_csv and reset decides the
            // action. If none is given, the analyzer_enabled checkbox is saved.
            if (!StringUtil.isEmpty(req.getParameter("onlyFiltered"))) {
                new ConfigBuilder()
                        .setConfig(getPluginConfiguration())
                        .putValue("show.only.filtered", req.getParameter("onlyFiltered"))
                        .save();
            } else if (!StringUtil.isEmpty(req.getParameter("export_csv"))) {
                // Returning here skips the redirect, because the CSV body has already been written
                // to the response.
                exportAnalyzerStatistics(resp);
                return;
            } else if (!StringUtil.isEmpty(req.getParameter("reset"))) {
                restartService();
            } else {
                handleAnalyzerSettings(req);
            }
            resp.sendRedirect(req.getContextPath() + "/Lanletor-Stream/analyzer.jsp");
        }
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    private void handleGeneralStreamSettings(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String pushRetries = req.getParameter("stream_push_retries");
        String pushRetryDelay = req.getParameter("stream_push_retry_delay");
        String rebootAfterFailedHours = req.getParameter("reboot_after_failed");
        String rebootInterval = req.getParameter("reboot_interval");
        // A checkbox counts as true when its parameter is present, whatever its value.
        boolean rebootOnReportFailure = req.getParameter("reboot_on_report_failures") != null;
        // Only the URL and filter fields pass through sanitizeHTML. Retry, reboot and cron values
        // are stored as sent.
        String pushUrl = sanitizeHTML(req.getParameter("stream_receiving_server_url"));
        String pushCronString = req.getParameter("stream_push_cron");
        String manFilter = sanitizeHTML(req.getParameter("stream_manufacturer_filter"));
        String cFilter = sanitizeHTML(req.getParameter("stream_c_field_filter"));
        String ciFilter = sanitizeHTML(req.getParameter("stream_ci_field_filter"));
        String deviceTypeFilter = sanitizeHTML(req.getParameter("stream_device_type_filter"));
        String deviceIdFilter = sanitizeHTML(req.getParameter("stream_whitelist_filter"));

        ConfigBuilder configBuilder = new ConfigBuilder()
                .setConfig(getPluginConfiguration())
                .putValue("push.report.retries", pushRetries)
                .putValue("push.report.retry.delay", pushRetryDelay)
                .putValue("reboot.on.report.failures", rebootOnReportFailure)
                .putValue("receiving.server.url", pushUrl)
                .putValue("debug.log.enabled", "true".equalsIgnoreCase(req.getParameter("save_debug_log")))
                .putValue("filter.c.fields", StringUtil.removeDuplicates(cFilter))
                .putValue("filter.ci.fields", StringUtil.removeDuplicates(ciFilter))
                .putValue("filter.device.type", StringUtil.removeDuplicates(deviceTypeFilter))
                .putValue("filter.manufacturer", StringUtil.removeDuplicates(manFilter))
                .putValue("filter.whitelist", StringUtil.removeDuplicates(deviceIdFilter));

        // An invalid cron pattern is not put into the builder, so the value already in stream.cfg
        // is kept when saving.
        if (ApplicationHelpers.isValidCronPattern(pushCronString)) {
            configBuilder.putValue("receiving.server.push.cron", pushCronString);
        } else {
            Event.DEBUG.fireEvent(CLASS_NAME, String.format("Malformed push report pattern '%s' supplied. Keeping previous setting.", pushCronString));
        }

        // Reboot hours and interval are written only while reboot-on-failure is on. When it is
        // off, the earlier values stay in the file.
        if (rebootOnReportFailure) {
            configBuilder.putValue("reboot.after.failed", rebootAfterFailedHours);
            configBuilder.putValue("reboot.interval", rebootInterval);
        }
        configBuilder.save();

        resp.sendRedirect(req.getContextPath() + "/Lanletor-Stream/streamsettings.jsp");
    }

    private void exportAnalyzerStatistics(HttpServletResponse resp) throws IOException {
        Date date = new Date();
        // The name is the serial number, "-stream-analyzer-", a timestamp in the form
        // year_month_day_hour_minute_second, and ".csv". The same Date is passed to the
        // statistics, so the name and the content share one moment.
        String fileName = PathManager.getSerialNumber()
                + "-stream-analyzer-"
                + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date)
                + ".csv";

        resp.setHeader("content-type", "application/text/csv; charset=Unicode");
        resp.setHeader("content-disposition", "attachment;filename=\"" + fileName + "\"");

        // The encoding comes from product.culture.charset in the common config, upper-cased, and
        // defaults to CP1252.
        new CsvWriter(resp.getOutputStream())
                .writeRows(new AnalyzerBean().getStatisticsAsRowsAndColumns(date), ',',
                        PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase());
    }

    private void handleAnalyzerSettings(HttpServletRequest req) throws IOException {
        // Presence of the analyzer_enabled checkbox saves true, and its absence saves false.
        new ConfigBuilder().setConfig(getPluginConfiguration())
                .putValue("analyzer.enabled", req.getParameter("analyzer_enabled") != null)
                .save();
    }

    private void restartService() {
        Config config = getPluginConfiguration();
        // The enabled flag from stream.cfg decides whether the service ends up running after the
        // reset.
        boolean pluginActiveState = config != null && config.getBoolean("service.enabled");

        PluginService streamService = PluginRegistry.getService("Stream");
        // If no service is registered under "Stream", a new unregistered StreamService is created,
        // and start or quit acts on that instance.
        if (streamService == null) {
            streamService = new StreamService();
            Event.DEBUG.fireEvent(CLASS_NAME, "New StreamService instance created.");
        }

        // When enabled and running, the whole plugin is restarted through the registry. When
        // enabled but stopped, it is started. When disabled, the service is stopped and the call
        // waits.
        if (pluginActiveState) {
            if (streamService.isRunning()) {
                Event.DEBUG.fireEvent(CLASS_NAME, "StreamService restart issued to reset analyzer.");
                PluginRegistry.restartPlugin("Lanletor-Stream");
            } else {
                Event.DEBUG.fireEvent(CLASS_NAME, "StreamService start issued to reset analyzer.");
                streamService.start();
            }
        } else {
            Event.DEBUG.fireEvent(CLASS_NAME, "StreamService disabled. Shutting down.");
            streamService.quitAndWait();
        }
    }

    /**
     * Opens stream.cfg from the current plugin config directory on every call. An IOException is
     * logged and rethrown unchecked, so callers never get a null config from here.
     */
    private Config getPluginConfiguration() {
        Config config = null;
        try {
            config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("stream.cfg"));
        } catch (IOException e) {
            Event.DEBUG.fireEvent(CLASS_NAME, "Unable to open Stream plugin configuration.");
            throw new UncheckedIOException(e);
        }

        return config;
    }

    /**
     * Creates an onclick string which inserts the value into the filter field represented by the
     * given htmlId when clicked. It's additionally wrapped in '{', '}' brackets.
     */
    private String createOnclickString(String htmlId, String value, String label) {
        // For example, htmlId "f", value "7" and label "7" give <a
        // onclick="insertAtCursorPositionAndDelimiter('f', '7',',');">{7}</a>.
        return String.format("<a onclick=\"insertAtCursorPositionAndDelimiter('%s', '%s',',');\">{%s}</a>", htmlId, value, label);
    }

    private String getStreamFilters() {
        StreamService streamService = (StreamService) PluginRegistry.getService("Stream");
        // Without a registered service or a live analyzer, the reply is an empty JSON object.
        if (streamService == null) {
            return "{}";
        }

        StreamAnalyzer streamAnalyzer = streamService.getAnalyzer();
        if (streamAnalyzer == null) {
            return "{}";
        }

        // Each of the five keys maps to one string of anchors joined with no separator. Device
        // types show MediumNames.describeMedium as the label but insert the raw value into the
        // field.
        return new DlmsCodec()
                .put("availableCFields", (Object) streamAnalyzer.getCFieldValues()
                        .stream()
                        .map(s -> createOnclickString("stream_c_field_filter", s, s))
                        .collect(Collectors.joining()))
                .put("availableCIFields", (Object) streamAnalyzer.getCiFieldValues()
                        .stream()
                        .map(s -> createOnclickString("stream_ci_field_filter", s, s))
                        .collect(Collectors.joining()))
                .put("availableDeviceTypes", (Object) streamAnalyzer.getDeviceTypes()
                        .stream()
                        .map(s -> createOnclickString("stream_device_type_filter", s, MediumNames.describeMedium(s)))
                        .collect(Collectors.joining()))
                .put("availableManufacturers", (Object) streamAnalyzer.getManufacturers()
                        .stream()
                        .map(s -> createOnclickString("stream_manufacturer_filter", s, s))
                        .collect(Collectors.joining()))
                .put("availableWhitelistedDevices", (Object) streamAnalyzer.getDeviceIds()
                        .stream()
                        .map(s -> createOnclickString("stream_whitelist_filter", s, s))
                        .collect(Collectors.joining()))
                .getJson()
                .toJSONString();
    }
}
