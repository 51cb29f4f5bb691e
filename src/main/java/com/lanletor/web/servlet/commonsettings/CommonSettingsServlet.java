/*
 * Handles the administration pages for shared product settings: culture and separators, branding,
 * time synchronisation and manual clock setting, command-settings sync, translations, log format
 * strings, and the list of internet-check addresses. Form posts reload the common configuration
 * from PathManager, write validated values into it, save it, release it and then redirect back to
 * the page they came from. AJAX posts and DELETE requests instead change database tables or the
 * net.check list directly. GET requests stream logo, tag-type icon and licence files, or return
 * JSON built by DatatablesJsonDecorator for the localization, language and internet-check tables.
 */
package com.lanletor.web.servlet.commonsettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.appl.elvacocmseriesj2secore.sync.ConfigSyncTask;
import com.lanletor.config.Config;
import com.lanletor.database.record.FormatStringRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.database.table.FormatStringRecordBuilder;
import com.lanletor.logging.Event;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Servlet for the common-settings pages; every entry point starts by setting content type,
 * encoding and no-store caching through the LanletorServlet base class.
 */
public class CommonSettingsServlet extends LanletorServlet {
    /**
     * Used both as the source name for fired events and as the value returned by toString.
     */
    private static final String CLASS_NAME = "CommonSettingsServlet";

    private static final long serialVersionUID = 2886321766015274260L;

    /**
     * Checkbox values are stored as these literal strings, so configuration readers expect exactly
     * "true" or "false" for branding.enabled and the sync "enabled" key.
     */
    private final String FALSE = "false";
    private final String TRUE = "true";

    /**
     * Upper bound on the net.check list; with five entries already stored, addInternetCheckAddress
     * rejects a sixth.
     */
    private static final int MAX_INTERNET_CHECK_ENTRIES = 5;

    /**
     * Dispatches on request parameters in a fixed order: ajax_action first, then localization with
     * jsp_page_name, then synccommandsettings, and finally synccommandsettingsnow.
     */
    @Override
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        // AJAX actions return before the common config is reloaded, so they never touch the
        // reload/release pair below and write nothing to the response.
        String ajaxAction = request.getParameter("ajax_action");
        if (ajaxAction != null) {
            ajaxPost(ajaxAction, request);
            return;
        }

        // Reload picks up edits made elsewhere before any putValue call, and the outer finally
        // always releases it again, whichever branch ran or failed.
        PathManager.getCommonConfig().reload();

        try {
            if (request.getParameter("localization") != null) {
                String jspPageName = request.getParameter("jsp_page_name");

                // The culture form is applied only when the decimal separator field is present;
                // without it nothing is saved and no redirect is sent.
                if ("culture_tab".equals(jspPageName)) {
                    String decimalSeparator = request
                            .getParameter("common_common_product_culture_decimalseparator");
                    String reportSeparator = request
                            .getParameter("common_common_product_culture_reportseparator");

                    if (decimalSeparator != null) {
                        String val = "";

                        // Each field is written only if LanletorValidator accepts it under the
                        // form field name, so an invalid value leaves the stored setting unchanged
                        // rather than clearing it.
                        if (LanletorValidator
                                .validate(
                                        "common_common_product_culture_system_language",
                                        (val = request
                                                .getParameter("common_common_product_culture_system_language")))) {
                            PathManager
                                    .getCommonConfig()
                                    .putValue("product.culture.system.language",
                                              val);
                        }

                        if (LanletorValidator
                                .validate(
                                        "common_common_product_culture_charset",
                                        (val = request
                                                .getParameter("common_common_product_culture_charset")))) {
                            PathManager.getCommonConfig().putValue(
                                    "product.culture.charset", val);
                        }

                        // putValue's return value is treated as the previous value. For example, a
                        // stored "," replaced by "." makes this true, while posting "," again
                        // leaves it false.
                        boolean decimalSeparatorChanged = false;

                        if (LanletorValidator
                                .validate(
                                        "common_common_product_culture_decimalseparator",
                                        decimalSeparator))
                            decimalSeparatorChanged = !decimalSeparator.equals(PathManager
                                    .getCommonConfig().putValue(
                                            "product.culture.decimalseparator",
                                            decimalSeparator));

                        boolean reportSeparatorChanged = false;

                        if (LanletorValidator
                                .validate(
                                        "common_common_product_culture_reportseparator",
                                        reportSeparator))
                            reportSeparatorChanged = !reportSeparator.equals(PathManager
                                    .getCommonConfig().putValue(
                                            "product.culture.reportseparator",
                                            reportSeparator));

                        if (LanletorValidator
                                .validate(
                                        "common_common_product_culture_firstdayofweek",
                                        (val = request
                                                .getParameter("common_common_product_culture_firstdayofweek"))))
                            PathManager
                                    .getCommonConfig()
                                    .putValue("product.culture.firstdayofweek",
                                              val);

                        // Every accepted culture value goes to disk in one save, before any
                        // in-memory separator update.
                        PathManager.getCommonConfig().save();
                        PathManager.getCommonConfig().release();

                        // updateInMemory runs only for separators that actually changed, and only
                        // after save and release.
                        if (decimalSeparatorChanged)
                            PathManager.getCommonConfig().updateInMemory(
                                    "product.culture.decimalseparator", decimalSeparator);
                        if (reportSeparatorChanged)
                            PathManager.getCommonConfig().updateInMemory(
                                    "product.culture.reportseparator", reportSeparator);

                        // This redirect is sent only when the decimal separator field was present.
                        response.sendRedirect(
                                request.getContextPath()
                                        + "/secured/admin/conventions.jsp"
                        );

                    }
                } else if ("branding_tab".equals(jspPageName)) {
                    // The branding checkbox sends its parameter only when ticked, so presence
                    // alone decides the value; tmp itself is not read afterwards.
                    String enabled = "";
                    String tmp = "";
                    if ((tmp = request
                            .getParameter("common_common_branding_enabled")) != null)
                        enabled = TRUE;
                    else
                        enabled = FALSE;

                    boolean enabledChanged = false;

                    // The previous branding.enabled value is captured here so that the in-memory
                    // update further down runs only on a real change.
                    Object oldValue = PathManager.getCommonConfig().putValue(
                            "branding.enabled", enabled);

                    if (!enabled.equals(oldValue))
                        enabledChanged = true;

                    // When branding is switched off, only branding.enabled is written and the
                    // stored address, contact and logo fields keep their old values.
                    if (enabled.equals(TRUE)) {
                        String address1 = sanitizeHTML(request
                                .getParameter("common_common_branding_address1"));
                        String address2 = sanitizeHTML(request
                                .getParameter("common_common_branding_address2"));
                        String address3 = sanitizeHTML(request
                                .getParameter("common_common_branding_address3"));
                        String address4 = sanitizeHTML(request
                                .getParameter("common_common_branding_address4"));

                        String company = sanitizeHTML(request
                                .getParameter("common_common_branding_company"));
                        // Unlike the other branding fields, email and supportemail are passed to
                        // the validator exactly as received, without going through sanitizeHTML.
                        String email = (request
                                .getParameter("common_common_branding_email"));
                        String fax1 = sanitizeHTML(request
                                .getParameter("common_common_branding_fax1"));

                        String logoalt = sanitizeHTML(request
                                .getParameter("common_common_branding_logoalt"));
                        String logourl = sanitizeHTML(request
                                .getParameter("common_common_branding_logourl"));

                        String supportemail = (request
                                .getParameter("common_common_branding_supportemail"));
                        String supportinfo = sanitizeHTML(request
                                .getParameter("common_common_branding_supportinfo"));

                        String supporttel = sanitizeHTML(request
                                .getParameter("common_common_branding_supporttel"));
                        String tel1 = sanitizeHTML(request
                                .getParameter("common_common_branding_tel1"));
                        String tel2 = sanitizeHTML(request
                                .getParameter("common_common_branding_tel2"));

                        String web = sanitizeHTML(request
                                .getParameter("common_common_branding_web"));

                        // Each branding field follows the same pattern: it is validated under its
                        // form name and stored under the matching branding.* key only when the
                        // validator accepts it.
                        if (LanletorValidator.validate(
                                "common_common_branding_address1", address1))
                            PathManager.getCommonConfig().putValue(
                                    "branding.address1", address1);

                        if (LanletorValidator.validate(
                                "common_common_branding_address2", address2))
                            PathManager.getCommonConfig().putValue(
                                    "branding.address2", address2);

                        if (LanletorValidator.validate(
                                "common_common_branding_address3", address3))
                            PathManager.getCommonConfig().putValue(
                                    "branding.address3", address3);

                        if (LanletorValidator.validate(
                                "common_common_branding_address4", address4))
                            PathManager.getCommonConfig().putValue(
                                    "branding.address4", address4);

                        if (LanletorValidator.validate(
                                "common_common_branding_company", company))
                            PathManager.getCommonConfig().putValue(
                                    "branding.company", company);

                        if (LanletorValidator.validate(
                                "common_common_branding_email", email))
                            PathManager.getCommonConfig().putValue(
                                    "branding.email", email);

                        if (LanletorValidator.validate(
                                "common_common_branding_fax1", fax1))
                            PathManager.getCommonConfig().putValue(
                                    "branding.fax1", fax1);

                        if (LanletorValidator.validate(
                                "common_common_branding_logoalt", logoalt))
                            PathManager.getCommonConfig().putValue(
                                    "branding.logoalt", logoalt);

                        if (LanletorValidator.validate(
                                "common_common_branding_logourl", logourl))
                            PathManager.getCommonConfig().putValue(
                                    "branding.logourl", logourl);

                        if (LanletorValidator.validate(
                                "common_common_branding_supportemail",
                                supportemail))
                            PathManager.getCommonConfig().putValue(
                                    "branding.supportemail", supportemail);

                        if (LanletorValidator.validate(
                                "common_common_branding_supportinfo",
                                supportinfo))
                            PathManager.getCommonConfig().putValue(
                                    "branding.supportinfo", supportinfo);

                        if (LanletorValidator.validate(
                                "common_common_branding_supporttel",
                                supporttel))
                            PathManager.getCommonConfig().putValue(
                                    "branding.supporttel", supporttel);

                        if (LanletorValidator.validate(
                                "common_common_branding_tel1", tel1))
                            PathManager.getCommonConfig().putValue(
                                    "branding.tel1", tel1);

                        if (LanletorValidator.validate(
                                "common_common_branding_tel2", tel2))
                            PathManager.getCommonConfig().putValue(
                                    "branding.tel2", tel2);

                        if (LanletorValidator.validate(
                                "common_common_branding_web", web))
                            PathManager.getCommonConfig().putValue(
                                    "branding.web", web);

                    }

                    // A failed save is only logged. The finally block still applies the enabled
                    // change in memory and releases the config, and the redirect below still
                    // happens.
                    try {
                        PathManager.getCommonConfig().save();
                    } catch (IOException ioex) {
                        Event.EXCEPTION.fireEvent(CLASS_NAME, ioex);
                    } finally {
                        if (enabledChanged)
                            PathManager.getCommonConfig().updateInMemory(
                                    "branding.enabled", enabled);
                        PathManager.getCommonConfig().release();
                    }

                    response.sendRedirect(
                            request.getContextPath()
                                    + "/secured/admin/branding.jsp"
                    );

                } else if ("timesettings_tab".equals(jspPageName)) {
                    // Timesync scheduling lives in its own timesync.cfg in the command directory,
                    // separate from the common config that holds the UTC offset, accepted
                    // difference and NTP parameters.
                    Config config = new Config();
                    String requestAction = request
                            .getParameter("request_action");

                    // request_action selects between saving the sync settings and setting the
                    // clock by hand; any other value falls straight through to the redirect.
                    if ("change_settings".equals(requestAction)) {
                        String val = "";

                        String timesyncEnabled = request
                                .getParameter("command_timesync_enabled");

                        // timesync.cfg is loaded before any change, so keys not posted by the form
                        // keep their stored values when the file is saved.
                        config.load(PathManager.getInstance()
                                .getCommandDir() + "timesync.cfg");

                        if (timesyncEnabled != null) {
                            val = request
                                    .getParameter("common_common_time_utcoffset");
                            PathManager.getCommonConfig().putValue(
                                    "time.utcoffset", val);

                            // Choosing "custom" in the schedule list makes the free-text
                            // custom_cron field supply the cron expression; that expression is
                            // then validated before it is stored.
                            val = request.getParameter("command_time_cron");
                            if (val.equals("custom"))
                                val = request.getParameter("custom_cron");

                            if (LanletorValidator.validate(
                                    "command_timesync_cron", val))
                                config.putValue("cron", val);

                            val = request
                                    .getParameter("common_common_time_acceptdiff");
                            if (LanletorValidator.validate(
                                    "common_common_time_acceptdiff", val))
                                PathManager.getCommonConfig().putValue(
                                        "time.acceptdiff",
                                        val
                                );

                            val = request
                                    .getParameter("common_common_time_ntp_server");
                            if (LanletorValidator.validate(
                                    "common_common_time_ntp_server", val))
                                PathManager.getCommonConfig().putValue(
                                        "time.ntp.server",
                                        val
                                );

                            val = request
                                    .getParameter("common_common_time_ntp_port");
                            if (LanletorValidator.validate(
                                    "common_common_time_ntp_port", val))
                                PathManager.getCommonConfig().putValue(
                                        "time.ntp.port",
                                        val
                                );

                            val = request
                                    .getParameter("common_common_time_ntp_timeout");
                            if (LanletorValidator.validate(
                                    "common_common_time_ntp_timeout", val))
                                PathManager.getCommonConfig().putValue(
                                        "time.ntp.timeout",
                                        val
                                );
                        } else {
                            timesyncEnabled = "false";
                        }

                        // val keeps the enabled flag so it can be compared with the previous
                        // "enabled" value that putValue returns.
                        val = timesyncEnabled;

                        boolean enabledChanged = false;
                        Object oldValue = config
                                .putValue("enabled", timesyncEnabled);
                        if (!val.equals(oldValue))
                            enabledChanged = true;

                        // The order here is timesync.cfg first, then the common config, then
                        // ConfigFileWriter rewriting timesync.cfg; an IOException at any step
                        // skips the remaining steps, is logged, and then the finally block runs.
                        try {
                            config.save();
                            PathManager.getCommonConfig().save();
                            ConfigFileWriter.getInstance().write(
                                    PathManager.getInstance().getCommandDir()
                                            + "timesync.cfg"
                            );
                        } catch (IOException ioex) {
                            Event.EXCEPTION.fireEvent(CLASS_NAME, ioex);
                        } finally {
                            // The in-memory key is the form field name command_timesync_enabled
                            // rather than the "enabled" key written to timesync.cfg.
                            if (enabledChanged)
                                PathManager.getCommonConfig().updateInMemory(
                                        "command_timesync_enabled",
                                        timesyncEnabled
                                );

                            config.close();
                            PathManager.getCommonConfig().release();
                        }
                    } else if ("set_time".equals(requestAction)) {
                        // Only IOException from setting the clock is handled here; a date that
                        // does not parse throws ParseException, which reaches the outer catch, so
                        // the redirect below is skipped.
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss"
                            );
                            // The old time is captured before the clock changes so the fired event
                            // can report both the old and the new value.
                            String oldTime = sdf.format(new Date());
                            // Seconds are fixed at zero. For example, manual_date "2020-01-31" and
                            // manual_time "14:05" become "2020-01-31 14:05:00".
                            String strNewTime = request
                                    .getParameter("manual_date")
                                    + " "
                                    + request.getParameter("manual_time")
                                    + ":00";

                            java.util.Date newTime = sdf.parse(strNewTime);
                            // The epoch milliseconds of the parsed local time are handed to
                            // PathManager; the false argument is passed unchanged and its meaning
                            // lives in PathManager.
                            PathManager.setSystemClock(newTime.getTime(), false);
                            Event.SYSTEM_CLOCK_MANUALLY_CHANGED
                                    .fireEventPredefinedText(
                                            CLASS_NAME,
                                            strNewTime,
                                            oldTime
                                    );
                        } catch (IOException ioex) {
                            Event.EXCEPTION.fireEvent(
                                    toString(),
                                    "Error setting clock.",
                                    ioex
                            );
                        }
                    }

                    // Reached after either request_action branch, and also when request_action
                    // matches neither.
                    response.sendRedirect(
                            request.getContextPath()
                                    + "/secured/admin/timesettings.jsp"
                    );
                }
            } else if (request.getParameter("synccommandsettings") != null) {
                // Exceptions thrown while syncing command settings are caught and logged by the
                // catch below rather than reaching the container.
                syncCommandSettings(request, response);
            }
        } catch (Exception ex) {
            // Any failure in the branches above is logged here and not rethrown, so the client may
            // get no redirect at all.
            Event.EXCEPTION.fireEvent(this.toString(), ex);
        } finally {
            // Runs for every non-AJAX post, including the localization branches that have already
            // released the config themselves.
            PathManager.getCommonConfig().release();
        }

        // Checked outside the try block, so an immediate sync can follow any of the form branches
        // above, and an IOException from it reaches the container.
        if (TRUE.equalsIgnoreCase(
                request.getParameter("synccommandsettingsnow")
        ))
            syncConfigNow();
    }

    /**
     * Runs ConfigSyncTask at once with the settings from sync.cfg plus the current common config
     * values, instead of waiting for the scheduled run.
     */
    private void syncConfigNow() throws IOException {
        Config config = getSyncConfig();
        // Copying the common config into the sync config gives the task the system.cota.* URL,
        // auth mode and credentials saved by syncCommandSettings.
        config.copyFrom(PathManager.getCommonConfig());
        try {
            // A sync IOException is logged and then rethrown, so the caller sees the failure as
            // well.
            ConfigSyncTask task = new ConfigSyncTask(config);
            task.executeSync();
        } catch (IOException ioe) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ioe);
            throw ioe;
        }
    }

    /**
     * Returns a fresh Config loaded from sync.cfg in the command directory; if loading fails, the
     * error is logged and null is returned.
     */
    private Config getSyncConfig() {
        Config config = new Config();
        try {
            config.load(PathManager.getInstance().getCommandDir()
                                    + "sync.cfg");
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(
                    CLASS_NAME,
                    "Unable to load sync.cfg.",
                    e
            );
            return null;
        }
        return config;
    }

    /**
     * Writes the sync schedule to sync.cfg and, only while sync is enabled, the server URL and
     * authentication settings to the common config.
     */
    private void syncCommandSettings(HttpServletRequest request,
            HttpServletResponse response) throws IOException, Exception {
        Config config = getSyncConfig();
        // A missing checkbox parameter means unticked, so sync.cfg then gets "false" and its
        // stored cron value is left as it was.
        String enabled = request.getParameter("sync_command_settings_enabled");
        if (enabled == null)
            enabled = FALSE;
        config.putValue("enabled", enabled);
        if (enabled.equals(TRUE)) {
            String cron = "", selectedSchedule = "";
            // Only save if we are sync'ing stuff.
            selectedSchedule = request.getParameter("sync_cron_schedule");
            // The "custom" option takes the cron expression from sync_custom_cron; any other
            // option value is itself the cron expression.
            if (selectedSchedule.equals("custom")) {
                cron = request.getParameter("sync_custom_cron");
            } else {
                cron = request.getParameter("sync_cron_schedule");
            }
            config.putValue("cron", cron);

            String cotaUrl = request.getParameter("cota_url");

            // An empty URL removes the key instead of storing "", so readers see the setting as
            // absent.
            if (cotaUrl.isEmpty()) {
                PathManager.getCommonConfig().remove("system.cota.url");
            } else {
                PathManager.getCommonConfig().putValue("system.cota.url", cotaUrl);
            }

            String authMode = request.getParameter("sync_command_settings_authmode");
            PathManager.getCommonConfig().putValue("system.cota.authmode", authMode);
            // Credentials are kept only for "basic" auth, compared case-insensitively; any other
            // mode deletes the stored user and password.
            if(authMode.equalsIgnoreCase("basic")) {
                String cotaAuthUser = request.getParameter("cota_user");
                String cotaAuthPassword= request.getParameter("cota_password");
                PathManager.getCommonConfig().putValue("system.cota.user", cotaAuthUser);
                PathManager.getCommonConfig().putValue("system.cota.password", cotaAuthPassword);
            } else {
                PathManager.getCommonConfig().remove("system.cota.user");
                PathManager.getCommonConfig().remove("system.cota.password");
            }

            // The common config is saved only in the enabled branch; sync.cfg below is saved in
            // both cases.
            PathManager.getCommonConfig().save();
        }

        // sync.cfg is saved first, and ConfigFileWriter is then pointed at the same path, matching
        // the save-then-write order used for timesync.cfg.
        config.save();
        ConfigFileWriter.getInstance().write(
                PathManager.getInstance().getCommandDir() + "sync.cfg"
        );
    }

    /**
     * Handles AJAX actions that change the database or the net.check list; action names it does
     * not recognise are ignored.
     */
    private void ajaxPost(String action, HttpServletRequest request)
            throws NumberFormatException {
        FormatStringRecord format;

        switch (action) {
            case "new_translation":
                DatabaseTranslationTable.addTranslation(
                        request.getParameter("key"),
                        request.getParameter("value"),
                        request.getParameter("trans_lang")
                );
                break;
            case "add_format_string":
                format = FormatStringRecordBuilder
                        .newBuilder()
                        .withName(sanitizeHTML(
                                request.getParameter("format_name")
                        ))
                        .withFormatString(sanitizeHTML(
                                request.getParameter("format_string")
                        ))
                        .build();

                // An empty record id means a new format string, which is inserted; otherwise the
                // id is parsed and that record is updated.
                String formatIdStr = request.getParameter("format_record_id");

                if (formatIdStr.isEmpty()) {
                    LogFilterBuilder.insert(format);
                } else {
                    // A non-numeric id throws NumberFormatException out of this method before the
                    // update call.
                    format.setFormatId(Integer.parseInt(formatIdStr));
                    LogFilterBuilder.update(format);

                }

                break;
            case "add_new_check_address":
                addInternetCheckAddress(request);
                break;
            case "delete_format_string":
                // The id must parse as an integer, otherwise NumberFormatException propagates
                // before the delete is attempted.
                String recordIdToDelete = request.getParameter("record_id_to_delete");
                LogFilterBuilder.delete(Integer.parseInt(recordIdToDelete));
                break;
        }
    }

    /**
     * DELETE requests are dispatched on http_action; only delete_check_address is supported.
     */
    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        setContentTypeAndEncoding(req, resp);
        setCacheControlNoStore(resp);

        // A missing parameter is mapped to "" because switching on a null String throws
        // NullPointerException, and "" then gets its own bad-request reply.
        String httpAction = Objects.requireNonNullElse(req.getParameter("http_action"), "");

        switch(httpAction){
            case "delete_check_address":
                removeCheckAddressUser(req, resp);
                return;
            case "":
                reportBadRequest(resp, "Missing request parameter 'http_action'");
                return;
        }
        // Reached only for a non-empty action that matched no case above.
        reportUnsupportedAction(resp, httpAction);
    }

    /**
     * Each parameter check below runs independently: after a logo or an icon is sent, the method
     * still goes on to test the parameters that follow.
     */
    @Override
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        String manufacturer;

        // The manufacturer value "unknown" (in any letter case) sends nothing and falls through to
        // the later checks.
        if ((manufacturer = request.getParameter("manufacturer")) != null) {
            if (!manufacturer.equalsIgnoreCase("unknown")) {
                // Codes longer than three characters get 404 without any file lookup, so a file
                // name is only ever built from a value of three characters or fewer.
                if (manufacturer.length() > 3) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                File f;
                // The logo path is the manufacturer logo directory plus the code plus ".jpg", for
                // example "ABC" becomes ABC.jpg in that directory.
                if ((f = new File(PathManager.getInstance().getManLogoDir()
                        .concat(manufacturer).concat(".jpg"))).exists()) {

                    // Content length is the file length cast to int, so it is correct only for
                    // files under 2 GiB.
                    response.setContentLength((int) f.length());
                    FileInputStream in = new FileInputStream(f);
                    try {
                        OutputStream out = response.getOutputStream();

                        // Copy the contents of the file to the output stream
                        byte[] buf = new byte[1024];
                        int count = 0;

                        // read returns -1 only at end of file, so a 0-byte read simply loops
                        // again; the file stream is closed in finally even if writing fails.
                        while ((count = in.read(buf)) >= 0) {
                            out.write(buf, 0, count);
                        }
                        out.close();
                    } finally {
                        in.close();
                    }
                } else {
                    // A missing logo answers 404 and returns, so the later parameter checks are
                    // skipped for that request.
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
            }
        }
        String tagTypeIcon;
        if ((tagTypeIcon = request.getParameter("tag_type_icon")) != null) {
            byte[] binData;
            // A null image from MdmTagTypeTable means no icon is stored under that name, and the
            // client gets 404.
            if ((binData = MdmTagTypeTable.getImageByName(tagTypeIcon)) == null) {
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }

            // The whole image is already in memory, so its exact length is known before anything
            // is written.
            response.setContentLength(binData.length);
            OutputStream toClient = new BufferedOutputStream(
                    response.getOutputStream(),
                    1024
            );
            toClient.write(binData);
            toClient.close();
        }
        String licenseName;
        // Licence texts are served as file downloads, named from the licence_name parameter.
        if ((licenseName = request.getParameter("license_name")) != null) {
            // A name containing '.' or '/' gets 404, so only plain names are combined with the
            // EULA directory and ".txt".
            if (licenseName.contains(".") || licenseName.contains("/")) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            // The File is built without an existence check; opening the stream below fails for a
            // missing licence.
            File f = new File(
                    PathManager
                    .getInstance()
                    .getEulaDir()
                    .concat(licenseName)
                    .concat(".txt")
            );
            ServletOutputStream sfos = response.getOutputStream();
            ServletContext cntx = getServletConfig().getServletContext();

            // The MIME type is looked up from the name without the ".txt" suffix, and falls back
            // to application/octet-stream when the container has no mapping for it.
            String mimeType = cntx.getMimeType(
                    PathManager.getInstance().getEulaDir() + licenseName
            );

            if (mimeType == null)
                mimeType = "application/octet-stream";

            response.setContentType(mimeType);
            response.setContentLength((int) f.length());
            // The download filename is the bare licence name as given, without the .txt extension.
            response.setHeader(
                    "Content-Disposition",
                    "attachment; filename=\"" + licenseName + "\""
            );

            byte[] bbuf = new byte[10000];
            DataInputStream in = new DataInputStream(new FileInputStream(f));
            int length;

            try {
                // Copies in 10000-byte blocks until read returns -1; the input stream is closed in
                // finally even if a write fails.
                while ((in != null) && ((length = in.read(bbuf)) != -1)) {
                    sfos.write(bbuf, 0, length);
                }
            } finally {
                in.close();
            }
            sfos.flush();
            sfos.close();
        }

        // As in doDelete, a missing page_name becomes "" so the switch cannot throw; unknown names
        // return with no body.
        String page_name = Objects.requireNonNullElse(request.getParameter("page_name"), "");

        // These table views run after any file branch above has finished, so they answer only
        // requests that did not already write a file.
        switch (page_name) {
            case "localization":
                getFormats(request, response);
                return;
            case "languagesettings":
                getLanguageSettings(request, response);
                return;
            case "internet-checking-settings":
                getInternetCheckingSettings(request, response);
                return;
        }
    }

    /**
     * Returns all translations as DatatablesJsonDecorator JSON, one row of key, language and
     * translation per entry.
     */
    private void getLanguageSettings(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try (PrintWriter out = response.getWriter()) {
            // Each row is a list of name/value pairs, and the list order fixes the column order
            // handed to the decorator.
            var languages = DatabaseTranslationTable.getAllTranslations()
                    .stream()
                    .map(translation -> List.of(
                            new ImmutablePair<>("key", translation.getKey()),
                            new ImmutablePair<>("language", translation.getLanguage()),
                            new ImmutablePair<>("translation", translation.getValue())
                    ))
                    .collect(Collectors.toList());
            out.print(DatatablesJsonDecorator.decorate(languages));
        }
    }

    /**
     * Lists log format strings for the language stored in the session, as rows of id, format
     * string and name.
     */
    private void getFormats(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try (PrintWriter out = response.getWriter()) {
            // The session attribute "language" is cast to String; when it is absent, null is what
            // getAll receives.
            var formats = LogFilterBuilder
                    .getAll((String) request.getSession().getAttribute("language"))
                    .stream()
                    .map(format -> List.of(
                            new ImmutablePair<>("formatId", format.getFormatId() + ""),
                            new ImmutablePair<>("formatString", format.getFormatString()),
                            new ImmutablePair<>("name", format.getName())
                    ))
                    .collect(Collectors.toList());
            out.print(DatatablesJsonDecorator.decorate(formats));
        }
    }

    /**
     * Fetches the addresses to check for internet access.
     */
    private void getInternetCheckingSettings(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // When net.check is unset, the same two default entries used by the add and remove methods
        // are shown.
        try (PrintWriter out = response.getWriter()) {
            var settings = Stream.of(
                PathManager.getCommonConfig().getStringArray(
                    "net.check",
                    new String[] { "8.8.8.8:53", "neverssl.com:80" }
                ))
                .map(line -> {
                    // Every entry must have the form address:port; for example, "neverssl.com:80"
                    // gives address "neverssl.com" and port "80", and an entry without a colon has
                    // no lineParts[1].
                    var lineParts = line.split(":");
                    return List.of(
                        new ImmutablePair<>("address", lineParts[0]),
                        new ImmutablePair<>("port", lineParts[1])
                    );
                })
                .collect(Collectors.toList());
            out.print(DatatablesJsonDecorator.decorate(settings));
        }
    }

    /**
     * Adds an address to the configuration property net.check
     */
    private void addInternetCheckAddress(HttpServletRequest request) {
        // The array is copied into an ArrayList because List.of gives an immutable list and an
        // entry has to be appended.
        List<String> value = new ArrayList(
            List.of(
                PathManager.getCommonConfig().getStringArray(
                    "net.check",
                    new String[] { "8.8.8.8:53", "neverssl.com:80" })
                )
            );

        String newEntry = request.getParameter("address") + ":" + request.getParameter("port");

        // Duplicates are found by exact string match, so "Host:80" and "host:80" count as
        // different entries.
        if(value.contains(newEntry)) {
            Event.FINE.fireEvent(CLASS_NAME, String.format("Duplicated entry %s received, NOT adding it to configuration.", newEntry));
            return;
        }

        // The duplicate check comes before the size check, so a duplicate posted to a full list is
        // logged as a duplicate.
        if(value.size() >= MAX_INTERNET_CHECK_ENTRIES) {
            Event.FINE.fireEvent(
                    CLASS_NAME,
                    String.format("Cannot add more than %s entries to net.check property, NOT adding %s to configuration.", MAX_INTERNET_CHECK_ENTRIES, newEntry)
            );
            return;
        }

        value.add(newEntry);
        // The cast to Object makes the String array one value for putValue, rather than letting it
        // spread as varargs.
        PathManager.getCommonConfig().putValue("net.check", (Object) value.toArray(new String[0]));
        try {
            PathManager.getCommonConfig().save();
        } catch (IOException ex) {
            // A failed save is logged. The in-memory value has already been changed.
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
            return;
        }
    }

    /**
     * Removes every net.check entry whose address and port both equal the request parameters, then
     * stores and saves the rest.
     */
    private void removeCheckAddressUser(HttpServletRequest request, HttpServletResponse response) {
        List<String> value = new ArrayList(
            List.of(
                PathManager.getCommonConfig().getStringArray(
                    "net.check",
                    new String[] { "8.8.8.8:53", "neverssl.com:80" })
                )
            );

        String address = request.getParameter("address");
        String port = request.getParameter("port");

        // removeIf drops all matches, so entries that were stored twice are removed together.
        value.removeIf(str -> {
            String[] parts;
            // Entries that do not split into exactly two parts are kept. For example, "fe80::1:53"
            // splits into four parts and so cannot be removed here.
            if((parts = str.split(":")).length != 2)
                return false;
            String strAddress = parts[0];
            String strPort = parts[1];

            if(strAddress.equals(address) && strPort.equals(port))
                return true;

            return false;
        });

        // The remaining list is written back even when nothing matched, which turns an unset
        // net.check into an explicit copy of the defaults.
        PathManager.getCommonConfig().putValue("net.check", (Object) value.toArray(new String[0]));
        try {
            PathManager.getCommonConfig().save();
        } catch (IOException ex) {
            return;
        }
    }

    /**
     * Returns the fixed class name, which doPost and the clock error handler pass as the event
     * source.
     */
    @Override
    public String toString() {
        return CLASS_NAME;
    }
}
