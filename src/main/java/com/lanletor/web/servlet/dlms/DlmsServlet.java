/*
 * Handles the DLMS settings form posts of the web UI. For the main settings page it merges
 * submitted fields into the plugin config, the secured credentials config and five report template
 * files. When any stored value differs, it saves them and starts, restarts or stops the DLMS
 * service to match the enabled flag. A second page only rewrites the push-target settings and
 * saves them without touching the service. Each update helper writes one key through
 * updateConfiguration and folds its changed flag into a running result, while init and destroy
 * show and hide the registered dlms report engine.
 */
package com.lanletor.web.servlet.dlms;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.service.DlmsService;
import com.lanletor.util.StringUtil;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Keeps no mutable fields; every post builds its own Config objects and reloads the files from
 * disk.
 */
public class DlmsServlet extends LanletorServlet {

    /**
     * Source tag for every debug and exception event fired here, and the toString result.
     */
    private static final String CLASS_NAME = "DlmsServlet";

    /**
     * Key used to look up the DLMS service in the plugin registry; the restart call below uses a
     * separate plugin name given inline.
     */
    private static final String SERVICE_NAME = "DLMS";

    private static final long serialVersionUID = 1L;

    // Stores the new value and reports whether it differs from the value stored before.
    private static boolean updateConfiguration(String key, String newValue, Config config) throws IllegalArgumentException {
        // setValue hands back the value previously stored under the key, which is null for a key
        // not yet present, so a null previous value counts as a change: the first save of
        // "service.port" with "4059" returns true.
        Object previousValue = config.setValue(key, newValue);
        if (!newValue.equals(previousValue)) {
            return true;
        }
        return false;
    }

    /**
     * Hides the dlms report engine when the container takes the servlet out of service.
     */
    public void destroy() {
        setReportEngineVisibility(Visibility.OFF);
    }

    /**
     * Makes the dlms report engine visible when the container brings the servlet into service.
     */
    public void init() throws ServletException {
        setReportEngineVisibility(Visibility.ON);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Headers are set before any branch so both redirects and the no-op case carry them.
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        // Selects which form was posted, compared case-insensitively; any other value, including a
        // missing parameter, falls through both branches and sends no redirect.
        String pageName = request.getParameter("jsp_page_name");
        // Both Config objects start empty and are filled from disk only inside the branch that
        // needs them; the push branch passes settings on for its own load.
        Config settings = new Config();
        Config securitySettings = new Config();

        if ("dlmssettings".equalsIgnoreCase(pageName)) {
            try {
                // The plugin config must load first because every update below compares against
                // its stored values.
                settings.load(PathManager.getInstance().getCurrentPluginConfigDir().concat("dlms.cfg"));
                // The security file exists only once the service has run; a missing one starts empty.
                securitySettings.loadFile(PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg"), true, null, true);
                // Each later flag ORs in the earlier one, so obisConfigurationsChanged ends up
                // true if any of the three groups changed; the update calls sit left of || so they
                // always run and write their keys even once a change is known.
                boolean configurationsChanged = updateConfigurations(settings, request);
                boolean securityConfigurationsChanged = updateSecurityConfigurations(securitySettings, request) || configurationsChanged;
                boolean obisConfigurationsChanged = updateObisCodes(request, settings) || securityConfigurationsChanged;

                if (obisConfigurationsChanged) {
                    // Report template files are saved inside updateReportTemplate as soon as they
                    // change, so they are already written before these two saves.
                    settings.save();
                    securitySettings.save();
                    // A null lookup means no service is registered under that key; a fresh
                    // instance is then created only to be started or told to quit.
                    PluginService service = PluginRegistry.getService(SERVICE_NAME);
                    if (service == null) {
                        service = new DlmsService();
                        Event.DEBUG.fireEvent(CLASS_NAME, "New DlmsService instance created.");
                    }

                    // Reads back the "true" or "false" string just stored by updateConfigurations,
                    // so the action follows the submitted checkbox.
                    if (settings.getBoolean("service.enabled")) {
                        if (service.isRunning()) {
                            Event.DEBUG.fireEvent(CLASS_NAME, "DlmsService restart issued due to configuration change.");
                            // A running service is restarted through the registry by plugin name
                            // rather than through the looked-up instance.
                            PluginRegistry.restartPlugin("Lanletor-DLMS");
                        } else {
                            Event.DEBUG.fireEvent(CLASS_NAME, "DlmsService start issued due to configuration change.");
                            service.start();
                        }
                    } else {
                        Event.DEBUG.fireEvent(CLASS_NAME, "DlmsService disabled. Shutting down.");
                        // Called whether or not the service is currently running.
                        service.quitAndWait();
                    }
                }

            } catch (IOException e) {
                // A failed load or save is only logged; the redirect below still runs, and files
                // saved before the failure, such as template files, stay on disk.
                Event.EXCEPTION.fireEvent(CLASS_NAME, e);
            }
            // Sends the browser back to the settings page after success or a logged IOException.
            response.sendRedirect(request.getContextPath() + "/Lanletor-DLMS/dlmssettings.jsp");
        } else if ("dlmspushsettings".equalsIgnoreCase(pageName)) {
            // This branch saves unconditionally and never starts, restarts or stops the service;
            // an IOException here propagates out of doPost and skips the redirect.
            savePushSettings(request, settings);
            response.sendRedirect(request.getContextPath() + "/Lanletor-DLMS/dlmspushsettings.jsp");
        }

    }

    /**
     * Overwrites the push-related keys in dlms.cfg from the form and saves even when nothing
     * differs.
     */
    private void savePushSettings(HttpServletRequest request, Config config) throws IOException {
        String submittedServerPushAddress1 = sanitizeHTML(request.getParameter("command_report_dlms_server_address1"));
        String submittedServerPushPort1 = request.getParameter("command_report_dlms_server_port1");
        String submittedServerPushAddress2 = sanitizeHTML(request.getParameter("command_report_dlms_server_address2"));
        String submittedServerPushPort2 = request.getParameter("command_report_dlms_server_port2");
        // Checkboxes are absent from the post when unticked, so presence maps to true and absence
        // to false.
        boolean submittedEncryptionEnabled = request.getParameter("command_report_dlms_encryption_enabled") != null;
        boolean submittedPushNotificationEnabled = request.getParameter("command_dlms_pushnotification_enabled") != null;
        String submittedPushNotificationMaxPduSize = request.getParameter("command_report_dlms_push_max_pdu_size");
        boolean submittedPushNotificationEventMessage = request.getParameter("command_report_dlms_push_event_message") != null;

        // Loading into the empty Config passed in keeps every key of dlms.cfg that this method
        // does not set.
        config.load(PathManager.getInstance().getCurrentPluginConfigDir().concat("dlms.cfg"));
        config.setValue("dlms.server.address1", submittedServerPushAddress1);
        config.setValue("dlms.server.port1", submittedServerPushPort1);
        // The second target is optional: an empty value removes the key instead of storing an
        // empty string.
        if (StringUtil.isEmpty(submittedServerPushAddress2)) {
            config.remove("dlms.server.address2");
        } else {
            config.setValue("dlms.server.address2", submittedServerPushAddress2);
        }
        if (StringUtil.isEmpty(submittedServerPushPort2)) {
            config.remove("dlms.server.port2");
        } else {
            config.setValue("dlms.server.port2", submittedServerPushPort2);
        }
        // The checkbox flags are stored as the strings "true" or "false".
        config.setValue("dlms.encryption.enabled", String.valueOf(submittedEncryptionEnabled));
        config.setValue("pushnotification.maxpdusize", submittedPushNotificationMaxPduSize);
        config.setValue("pushnotification.event.message", String.valueOf(submittedPushNotificationEventMessage));
        config.setValue("pushnotification.enabled", String.valueOf(submittedPushNotificationEnabled));
        config.save();
    }

    @Override
    public String getServletInfo(){
        // Short description reported to the servlet container.
        return "DLMS controller";
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Copies the main form fields and three report cron filters into dlms.cfg, returning true if
     * any of these eight keys got a different value.
     */
    private boolean updateConfigurations(Config config, HttpServletRequest request) throws IOException {
        // Enabled becomes "true" when the dlms_enable checkbox was posted and "false" otherwise.
        String submittedEnabled = String.valueOf(request.getParameter("dlms_enable") != null);
        String submittedPort = request.getParameter("dlms_port");
        String submittedTimeout = request.getParameter("dlms_timeout");
        String submittedSecurityPolicy = request.getParameter("dlms_security_policy");
        // String.valueOf turns an absent parameter into the four-character string "null", so a
        // missing field is stored as that text rather than passed on as null.
        String submittedMeterAddressing = String.valueOf(request.getParameter("dlms_meter_addressing"));

        boolean enabledChanged = updateConfiguration("service.enabled", submittedEnabled, config);
        // Each flag ORs in the previous one with the write on the left; swapped operands would
        // short-circuit and skip later writes once an earlier key changed. If only service.enabled
        // changed, every later line still calls updateConfiguration and the chain stays true.
        boolean portChanged = updateConfiguration("service.port", submittedPort, config) || enabledChanged;
        boolean timeoutChanged = updateConfiguration("service.timeout", submittedTimeout, config) || portChanged;
        boolean securityPolicyChanged = updateConfiguration("service.security.policy", submittedSecurityPolicy, config) || timeoutChanged;
        boolean meterAddressChanged = updateConfiguration("service.meter.addressing.mode", submittedMeterAddressing, config) || securityPolicyChanged;

        // The suffixes 9010, 9011 and 9012 match the template files updateObisCodes edits for load
        // profile 1, load profile 2 and billing.
        boolean load1CronUpdated = updateConfiguration("report.cron.filter.9010",
                                                       request.getParameter("dlms_load_profile1_cron_filter"),
                                                       config) || meterAddressChanged;

        boolean load2CronUpdated = updateConfiguration("report.cron.filter.9011",
                                                       request.getParameter("dlms_load_profile2_cron_filter"),
                                                       config) || load1CronUpdated;

        return updateConfiguration("report.cron.filter.9012",
                                                         request.getParameter("dlms_billing_profile_cron_filter"),
                                                         config) || load2CronUpdated;
    }

    /**
     * Writes the four credentials into the secured config loaded by doPost and reports whether any
     * changed; unlike the OBIS fields, values are stored as submitted without sanitizeHTML.
     */
    private boolean updateSecurityConfigurations(Config config, HttpServletRequest request) throws IOException {
        String submittedMasterKey = request.getParameter("dlms_master_key");
        String submittedAuthKey = request.getParameter("dlms_auth_key");
        String submittedBlockCipherKey = request.getParameter("dlms_block_cipher_key");
        String submittedPassword = request.getParameter("dlms_password");

        boolean masterKeyChanged = updateConfiguration("service.master.key", submittedMasterKey, config);
        boolean authKeyChanged = updateConfiguration("service.authentication.key", submittedAuthKey, config) || masterKeyChanged;
        boolean blockCipherKeyChanged = updateConfiguration("service.block.cipher.key", submittedBlockCipherKey, config) || authKeyChanged;
        return updateConfiguration("service.password", submittedPassword, config) || blockCipherKeyChanged;
    }

    /**
     * Stores fourteen push-setup and event-column values in dlms.cfg, then writes a logical name
     * into five report template files, returning true if any of these nineteen values changed.
     */
    private boolean updateObisCodes(HttpServletRequest request, Config config) throws IOException {
        // Every OBIS field passes through sanitizeHTML before it is compared or stored, so the
        // change check runs against the sanitized form.
        String submittedDlmsObisPushSetupBilling = sanitizeHTML(request.getParameter("dlms_obis_push_setup_billing"));
        String submittedDlmsObisPushSetupLogFraudGateway = sanitizeHTML(request.getParameter("dlms_obis_push_setup_log_fraud_gateway"));
        String submittedDlmsObisPushSetupLogFraudMeter = sanitizeHTML(request.getParameter("dlms_obis_push_setup_log_fraud_meter"));
        String submittedDlmsObisPushSetupLogGateway = sanitizeHTML(request.getParameter("dlms_obis_push_setup_log_gateway"));
        String submittedDlmsObisPushSetupLogMeter = sanitizeHTML(request.getParameter("dlms_obis_push_setup_log_meter"));
        String submittedDlmsObisPushSetupMeterListChange = sanitizeHTML(request.getParameter("dlms_obis_push_setup_meter_list_change"));
        String submittedDlmsObisPushSetupProfileLoad1 = sanitizeHTML(request.getParameter("dlms_obis_push_setup_profile_load_1"));
        String submittedDlmsObisPushSetupProfileLoad2 = sanitizeHTML(request.getParameter("dlms_obis_push_setup_profile_load_2"));
        String submittedDlmsObisPushSetupEventColumnFraudMeter = sanitizeHTML(request.getParameter("dlms_obis_event_column_fraud_meter"));
        String submittedDlmsObisPushSetupEventColumnStandardMeter = sanitizeHTML(request.getParameter("dlms_obis_event_column_standard_meter"));
        String submittedDlmsObisPushSetupEventMessageColumnFraudGateway = sanitizeHTML(request.getParameter("dlms_obis_event_message_column_fraud_gateway"));
        String submittedDlmsObisPushSetupEventMessageColumnFraudMeter = sanitizeHTML(request.getParameter("dlms_obis_event_message_column_fraud_meter"));
        String submittedDlmsObisPushSetupEventMessageColumnStandardGateway = sanitizeHTML(request.getParameter("dlms_obis_event_message_column_standard_gateway"));
        String submittedDlmsObisPushSetupEventMessageColumnStandardMeter = sanitizeHTML(request.getParameter("dlms_obis_event_message_column_standard_meter"));

        // Same accumulate pattern as updateConfigurations, with one variable reassigned instead of
        // a chain of names, and the write again left of || so none is skipped.
        boolean configurationsChanged = updateConfiguration("dlms.obis.push.setup.log.fraud.gateway",
                                                            submittedDlmsObisPushSetupLogFraudGateway,
                                                            config);
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.log.fraud.meter",
                                                    submittedDlmsObisPushSetupLogFraudMeter,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.log.gateway",
                                                    submittedDlmsObisPushSetupLogGateway,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.log.meter",
                                                    submittedDlmsObisPushSetupLogMeter,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.meterlist.change",
                                                    submittedDlmsObisPushSetupMeterListChange,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.profile.billing",
                                                    submittedDlmsObisPushSetupBilling,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.profile.load.1",
                                                    submittedDlmsObisPushSetupProfileLoad1,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.push.setup.profile.load.2",
                                                    submittedDlmsObisPushSetupProfileLoad2,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.column.fraud.meter",
                                                    submittedDlmsObisPushSetupEventColumnFraudMeter,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.column.standard.meter",
                                                    submittedDlmsObisPushSetupEventColumnStandardMeter,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.message.column.fraud.gateway",
                                                    submittedDlmsObisPushSetupEventMessageColumnFraudGateway,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.message.column.fraud.meter",
                                                    submittedDlmsObisPushSetupEventMessageColumnFraudMeter,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.message.column.standard.gateway",
                                                    submittedDlmsObisPushSetupEventMessageColumnStandardGateway,
                                                    config) || configurationsChanged;
        configurationsChanged = updateConfiguration("dlms.obis.event.message.column.standard.meter",
                                                    submittedDlmsObisPushSetupEventMessageColumnStandardMeter,
                                                    config) || configurationsChanged;

        String submittedDlmsObisProfileBilling = sanitizeHTML(request.getParameter("dlms_obis_profile_billing"));
        String submittedDlmsObisProfileLoad1 = sanitizeHTML(request.getParameter("dlms_obis_profile_load_1"));
        String submittedDlmsObisProfileLoad2 = sanitizeHTML(request.getParameter("dlms_obis_profile_load_2"));
        String submittedDlmsObisEventColumnFraudGateway = sanitizeHTML(request.getParameter("dlms_obis_event_column_fraud_gateway"));
        String submittedDlmsObisEventColumnStandardGateway = sanitizeHTML(request.getParameter("dlms_obis_event_column_standard_gateway"));

        // Each template file is loaded fresh from this directory, and only its
        // dlms.report.logicalname key is touched.
        String templateDir = PathManager.getInstance().getReportTemplateDir();

        // Mapping: billing goes to 9012, load profiles 1 and 2 to 9010 and 9011, fraud gateway
        // events to 9002 and standard gateway events to 9001.
        configurationsChanged = updateReportTemplate(submittedDlmsObisProfileBilling,
                                                     Config.fromFile(templateDir.concat("9012-en.cfg"))) || configurationsChanged;
        configurationsChanged = updateReportTemplate(submittedDlmsObisProfileLoad1,
                                                     Config.fromFile(templateDir.concat("9010-en.cfg"))) || configurationsChanged;
        configurationsChanged = updateReportTemplate(submittedDlmsObisProfileLoad2,
                                                     Config.fromFile(templateDir.concat("9011-en.cfg"))) || configurationsChanged;
        configurationsChanged = updateReportTemplate(submittedDlmsObisEventColumnFraudGateway,
                                                     Config.fromFile(templateDir.concat("9002-en.cfg"))) || configurationsChanged;
        configurationsChanged = updateReportTemplate(submittedDlmsObisEventColumnStandardGateway,
                                                     Config.fromFile(templateDir.concat("9001-en.cfg"))) || configurationsChanged;

        return configurationsChanged;
    }

    /**
     * Unlike the other helpers, this one saves its file immediately on change, because the Config
     * is created per call and is not kept by the caller.
     */
    private boolean updateReportTemplate(String logicalName, Config config) throws IOException {
        if (updateConfiguration("dlms.report.logicalname", logicalName, config)) {
            config.save();
            return true;
        }
        return false;
    }

    private void setReportEngineVisibility(Visibility visibility) {
        // The engine registered as dlms may be absent, in which case visibility is left alone
        // without error.
        ReportEngine engine = ReportEngineRegistry.getInstance().getEngine("dlms");
        if (engine != null) {
            engine.setVisible(visibility == Visibility.ON);
        }
    }

    /**
     * Two-state switch that setReportEngineVisibility maps to setVisible(true) for ON and
     * setVisible(false) for OFF.
     */
    private enum Visibility {OFF, ON}
}
