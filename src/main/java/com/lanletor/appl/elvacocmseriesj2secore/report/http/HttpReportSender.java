/*
 * Delivers a generated report to an HTTP endpoint, picking one of two paths by the
 * http.report.generateondisk flag. The streaming path runs a header script and the template's main
 * script through one ScriptRunner and streams the main output to the URL. It does this once, or
 * once per selected device, depending on the template's http.mode. The disk path has
 * ConfigurationStorage build a zip, sends each zip entry as its own non-chunked request with
 * headers from the header script and http.header, then deletes the zip. Both paths fire success or
 * failure events and turn errors into a ReportException.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.http;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ConfigurationStorage;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.me.net.http.HttpClient;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.ArrayUtils;

import com.lanletor.appl.cron.ApplicationHelpers;

/**
 * Sends reports using chunked or non-chunked streams.
 */
public final class HttpReportSender extends AbstractReportSender {

    @Override
    public void send(final Config config, final OutputStream out) throws ReportException {
        // True routes to the zip-on-disk path; false or absent streams straight from the script
        // runner.
        if (config.getBoolean("http.report.generateondisk")) {
            sendOnDisk(config);
        } else {
            sendStream(config);
        }
    }

    /**
     * The first script error or send failure ends the whole send, so in per-device mode the
     * devices after it get no report.
     */
    private void sendStream(final Config config) throws ReportException {
        ByteArrayOutputStream outHeader = null;
        final List<String> header = new ArrayList<>(10);
        final String[] sHeaderTemplate = config.getStringArray("http.header");
        String sReportMode;
        final String sCulture = config.getStringOrDefault("product.culture", "en");
        String url = config.getStringOrEmpty("http.url");
        // A configured timeout travels in the URL itself: with http.timeout 30 the configured URL
        // gets ";timeout=30" appended, while the default -1 leaves it unchanged.
        final int timeout = config.getInt("http.timeout", -1);
        if (timeout != -1) {
            url += ";timeout=" + timeout;
        }
        final boolean isServerTimeout = config.getBoolean("http.response.timeout.enabled");
        // Chunked transfer defaults to on, and the chunk length defaults to 0 when
        // http.chunked.transfer.length is not set.
        final boolean chunkedTransfer = config.getBoolean("http.chunked.transfer.enabled", true);
        final int chunkedSize = config.getInt("http.chunked.transfer.length", 0);
        final String sName = config.getStringOrDefault("http.template", "unknown");
        // The main script, header script and template config paths all derive from the template
        // name and culture, which default to "unknown" and "en".
        final String mainReportScript = fileFor(sName, sCulture);
        final String sHeaderScript = headerFor(sName, sCulture);
        final String sConfigFile = configFileFor(sName, sCulture);
        sReportMode = "single";
        ScriptRunner runner;

        Event.DEBUG.fireEvent(getClass().getSimpleName(),
                "Sending HTTP report " + sName + " to " + url);

        runner = new ScriptRunner();
        // Header and main scripts both run in this one runner, whose configuration gets the report
        // config as parent; the per-device values written further down are set on that parent.
        runner.getConfigFunctions().config.setParent(config);

        // Declared outside the try so the failure handler can pass them to createZipReport; they
        // stay null in single mode or when the failure comes first.
        int[] deviceFilterList = null;
        int[] configFilterList = null;
        try {
            final Config conf = new Config();
            try {
                // A missing or unreadable template config leaves the mode at single, and the
                // Config is closed either way.
                conf.loadDefault(sConfigFile);
                sReportMode = conf.getStringOrDefault("http.mode", "single");
            } catch (final IOException e) {
                // sReportMode has already been set to "single". Do nothing...
            }
            finally {
                conf.close();
            }
            final HttpClient httpClient;
            // Basic auth is used only when http.authmode is exactly "basic"; user and password
            // then default to empty strings.
            if (config.getString("http.authmode", "none").equals("basic")) {
                httpClient = new HttpClient((String) PathManager.getSystemInfo("user-agent"),
                        config.getString("http.user", ""), config.getString("http.password", ""),
                        timeout, isServerTimeout);
            } else {
                httpClient = new HttpClient((String) PathManager.getSystemInfo("user-agent"),
                        timeout, isServerTimeout);
            }

            if (sReportMode.equals("single")) {
                // generate the header and read into string array
                outHeader = new ByteArrayOutputStream();
                // The header script is executed to completion into memory before anything is sent,
                // because its lines are needed as request headers.
                runner.runToStream(sHeaderScript, outHeader);
                runner.execute();
                if (runner.getErrorCode() < 0) {
                    throw new Exception(runner.getErrorMessage());
                }
                // Script output is split on CRLF into header lines, and the fixed http.header
                // entries are appended after them.
                Collections.addAll(header, StringUtil.split(outHeader.toString(), "\r\n"));
                Collections.addAll(header, sHeaderTemplate);

                // generate the report
                runner.runToBuffer(mainReportScript);
                // The main script is started rather than executed, and the client is handed the
                // runner's buffer; the error code is checked only after finish.
                runner.start();
                httpClient.sendStream(url, runner.getBuffer(), header, chunkedTransfer,
                        chunkedSize);
                runner.finish();
                if (runner.getErrorCode() < 0) {
                    throw new Exception(runner.getErrorMessage());
                }
            } else if (sReportMode.equals("perdevice")) {
                // Candidate devices come from the active device table and the optional include
                // list from filter.device.includelist.
                configFilterList = config.getIntArray("filter.device.includelist");
                deviceFilterList = SqliteDeviceTable.getAllActiveDeviceIdentifications();

                // generate the report for each device
                for (int i = 0; i < deviceFilterList.length; i++) {
                    // With active devices 3, 5 and 7 and an include list of 5, only device 5 gets
                    // a report; an empty include list sends one report per active device.
                    if (configFilterList.length == 0
                            || ArrayUtils.contains(configFilterList, deviceFilterList[i])) {
                        // if specified, only process devices in configFilterList
                        // remove all strings from header
                        header.clear();
                        // update configuration with device identification
                        config.setValue("filter.device",
                                (Object) ("identification=" + deviceFilterList[i]));
                        // Together with filter.device set to "identification=<id>", this tells the
                        // scripts which device is current; the values are not reset, so the config
                        // keeps the last device's after the loop.
                        config.setValue("filter.currentdevice", (Object) (String
                                .valueOf((deviceFilterList[i]))));

                        // generate the header
                        outHeader = new ByteArrayOutputStream();
                        // The header list was cleared above, so each device's request carries only
                        // its own header script lines plus http.header.
                        runner.runToStream(sHeaderScript, outHeader);
                        runner.execute();
                        if (runner.getErrorCode() < 0) {
                            throw new Exception(runner.getErrorMessage());
                        }
                        Collections.addAll(header,
                                StringUtil.split(outHeader.toString(), "\r\n"));
                        Collections.addAll(header, sHeaderTemplate);

                        // generate the report
                        runner.runToBuffer(mainReportScript);
                        runner.start();
                        httpClient.sendStream(url, runner.getBuffer(), header, chunkedTransfer,
                                chunkedSize);
                        runner.finish();
                        if (runner.getErrorCode() < 0) {
                            throw new Exception(runner.getErrorMessage());
                        }
                    }
                }
            }
            // log success
            Event.REPORT_SEND_HTTP.fireEventPredefinedText(getClass().getSimpleName(), sName, url);

        } catch (final Exception e) {
            // log failure
            Event.REPORT_SEND_HTTP_FAIL.fireEventPredefinedText(getClass()
                    .getSimpleName(), sName, url);
            Event.DEBUG.fireEvent(getClass().getSimpleName(), e);
            // With report.local set, a failed send still writes the report to disk as a zip built
            // from the same scripts and device lists.
            if (config.getBoolean("report.local")) {
                ConfigurationStorage.createZipReport(config, mainReportScript, sHeaderScript, sName, deviceFilterList, configFilterList);
            }
            // Only the message is carried on; the exception itself was logged through the debug
            // event above.
            throw new ReportException(e.getMessage());
        }
        finally {
            ApplicationHelpers.closeQuietly((Closeable) outHeader);
            // The runner is destroyed on every exit, including script errors and send failures.
            runner.destroy();
        }
    }

    /**
     * Builds the full report as one zip before any network use, so a failed send can keep the file
     * when report.local is set.
     */
    private void sendOnDisk(final Config config) throws ReportException {

        String sZipReport = "";
        String sReportMode;
        String url = config.getStringOrEmpty("http.url");
        final int timeout = config.getInt("http.timeout", -1);
        if (timeout != -1) {
            url += ";timeout=" + timeout;
        }
        final String sName = config.getStringOrDefault("http.template", "unknown");
        Event.DEBUG.fireEvent(getClass().getSimpleName(),
                String.format("Initiating HTTP report %s to %s", sName, url));

        try {
            final String sCulture = config.getStringOrDefault("product.culture", "en");
            final String mainReportScript = fileFor(sName, sCulture);
            final String sHeaderScript = headerFor(sName, sCulture);
            sReportMode = getReportMode(sName, sCulture);

            int[] deviceFilterList = null;
            int[] configFilterList = null;
            // Single mode passes null device lists to createZipReport; other modes pass all active
            // devices and the include list.
            if (!sReportMode.equals("single")) {
                deviceFilterList = SqliteDeviceTable.getAllActiveDeviceIdentifications();
            }

            if (!sReportMode.equals("single")) {
                configFilterList = config.getIntArray("filter.device.includelist");
            }

            // An empty path from createZipReport means nothing was produced, and it is reported as
            // a failure.
            if ((sZipReport = ConfigurationStorage
                    .createZipReport(config, mainReportScript, sHeaderScript, sName, deviceFilterList, configFilterList)).isEmpty()) {
                throw new ReportException("No report file(s) available for sending");
            }

            Event.DEBUG.fireEvent(getClass().getSimpleName(), "Report file created on disk");
            sendZipFile(config, url, sZipReport);

            // The zip is deleted only after every entry has been sent; a failure inside
            // sendZipFile skips this and goes to the catch.
            deleteReportFile(sZipReport);
            // log success
            Event.REPORT_SEND_HTTP.fireEventPredefinedText(getClass().getSimpleName(), sName, url);
        } catch (final Exception e) {
            Event.REPORT_SEND_HTTP_FAIL.fireEventPredefinedText(getClass()
                    .getSimpleName(), sName, url);
            Event.DEBUG.fireEvent(getClass().getSimpleName(), e);
            // With report.local true the zip is kept; otherwise the created file is removed.
            if (!config.getBoolean("report.local")) {
                deleteReportFile(sZipReport);
            }
            // ReportExceptions, such as the empty-zip case, keep their own message; any other
            // exception is wrapped with its message.
            if (e instanceof ReportException) {
                throw (ReportException) e;
            } else {
                throw new ReportException(e.getMessage());
            }
        }
    }

    /**
     * Deletion failures are swallowed, so cleanup never replaces the exception or success that led
     * here.
     */
    private static void deleteReportFile(final String sReportFile) {
        try {
            FileUtil.deleteFile(sReportFile);
        } catch (final Exception ex) {
            // Silently fail.
        }
    }

    /**
     * Header script lines come first, then http.header, each split at its first "=" with both
     * sides trimmed. "Content-Type = text/csv" gives key Content-Type and value text/csv; "a=b=c"
     * gives key a and value b=c. A line without "=" is dropped, and a later duplicate key replaces
     * the earlier one, so http.header entries win over script lines.
     */
    private static Map<String, String> loadHeaderMap(final Config config)
            throws Exception {
        final List<String> header = new ArrayList<>();
        // A fresh runner is used for the header only and destroyed in the finally below.
        final ScriptRunner runner = new ScriptRunner();
        runner.getConfigFunctions().config.setParent(config);

        final String sName = config.getStringOrDefault("http.template", "unknown");
        final String sCulture = config.getStringOrDefault("product.culture", "en");
        final String headerFile = headerFor(sName, sCulture);

        try (final ByteArrayOutputStream outHeader = new ByteArrayOutputStream()) {
            runner.runToStream(headerFile, outHeader);
            runner.execute();
            // A negative error code from the header script aborts the send before any zip entry
            // goes out.
            if (runner.getErrorCode() < 0) {
                throw new Exception(runner.getErrorMessage());
            }
            Collections.addAll(header, StringUtil.split(outHeader.toString(), "\r\n"));
        } finally {
            runner.destroy();
        }
        Collections.addAll(header, config.getStringArray("http.header"));
        final Map<String, String> headerMap = new HashMap<>();
        header.stream().map(line -> line.split("=", 2))
                .filter(headerPart -> headerPart.length == 2)
                .forEach(headerPart -> headerMap.put(headerPart[0].trim(), headerPart[1].trim()));
        return headerMap;
    }

    /**
     * Uses the same auth and timeout rules as the streaming path; missing user or password become
     * empty strings. The ";timeout=" URL suffix is added separately by sendOnDisk.
     */
    private static HttpClient createClient(final Config config) {
        final HttpClient httpClient;
        final int timeout = config.getInt("http.timeout", -1);
        final boolean isServerTimeout = config.getBoolean("http.response.timeout.enabled");
        if (config.getString("http.authmode", "none").equals("basic")) {
            httpClient = new HttpClient((String) PathManager.getSystemInfo("user-agent"),
                    config.getStringOrEmpty("http.user"), config.getStringOrEmpty("http.password"),
                    timeout, isServerTimeout);
        } else {
            httpClient = new HttpClient((String) PathManager.getSystemInfo("user-agent"),
                    timeout, isServerTimeout);
        }
        return httpClient;
    }

    /**
     * Reads http.mode from the template config file and returns any value as read; an IOException
     * yields single.
     */
    private static String getReportMode(final String sName, final String sCulture) {
        try {
            final String sConfigFile = configFileFor(sName, sCulture);
            final Config c = Config.fromFile(sConfigFile);
            return c.getStringOrDefault("http.mode", "single");
        } catch (final IOException e) {
            // Fall back to "single" when the template configuration cannot be read
            return "single";
        }
    }

    /**
     * Writes Filename into the caller's map, so the one map shared across entries always carries
     * the current entry name. Entries come back as key=value in HashMap order, which is not fixed.
     */
    private static List<String> buildHeaders(final Map<String, String> headerMap, final ZipEntry entry) {
        headerMap.put("Filename", entry.getName());
        return headerMap.entrySet().stream().map(header -> header.getKey() + "=" + header.getValue())
                .collect(Collectors.toList());
    }

    /**
     * One client and one header map serve all entries, which go out one after another in the zip's
     * order; the first failure stops the rest. The ZipFile is closed on every exit.
     */
    private void sendZipFile(final Config config, final String url, final String sZipReport)
            throws Exception {
        final HttpClient httpClient = createClient(config);
        final Map<String, String> headers = loadHeaderMap(config);

        // Send every entry of the zip file to the requested URL
        try (final ZipFile z = new ZipFile(sZipReport)) {
            final Enumeration<? extends ZipEntry> entries = z.entries();
            while (entries.hasMoreElements()) {
                sendZipEntry(httpClient, url, headers, z, entries.nextElement());
            }
        }
    }

    private void sendZipEntry(final HttpClient httpClient, final String url, final Map<String, String> headers,
                              final ZipFile z,
                              final ZipEntry zipEntry) throws IOException {
        // ZipEntry.getSize returns -1 when the zip does not record the size, and that value is
        // what gets logged.
        logFileSize(getClass().getSimpleName(), zipEntry.getSize());
        final long startTimeMillis = System.currentTimeMillis();
        // Each entry is sent non-chunked with length 0, timed from just before to just after the
        // call.
        httpClient.sendStream(url, z.getInputStream(zipEntry), buildHeaders(headers, zipEntry), false, 0);
        final long finishedTimeMillis = System.currentTimeMillis();
        logTransferStats(getClass().getSimpleName(), zipEntry.getSize(), startTimeMillis, finishedTimeMillis);
    }
}
