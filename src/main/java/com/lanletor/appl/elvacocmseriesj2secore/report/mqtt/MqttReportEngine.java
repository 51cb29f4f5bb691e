/*
 * Registers an MQTT report engine. The constructor marks it visible and installs an
 * MqttReportSender, and send passes the name "MQTT" with the config to the inherited sendReport.
 * The other methods supply the web UI with fixed JSP fragment paths, a settings query string and a
 * UI context path. They also supply a map from MQTT form field names to the report.mqtt
 * configuration keys those fields set.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.mqtt;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class MqttReportEngine extends AbstractReportEngine {

    public MqttReportEngine() {
        setVisible(true);
        reportSender = new MqttReportSender();
    }

    @Override
    public String getName() {
        return "MQTT";
    }

    @Override
    public boolean send(final Config config, final OutputStream out) throws ReportException {
        return sendReport(getName(), config);
    }

    @Override
    public Map<String, String> getRequestParameterMap(final ReportEngine.SettingsPage page) {
        Map<String, String> paramMap = null;

        // The PUSH page maps each form parameter to its config key, for example mqtt_port to
        // report.mqtt.broker.port. CONNECTION gives an empty map, and any other page leaves the
        // result null.
        switch (page) {
            case CONNECTION: {
                paramMap = new HashMap<>();
                break;
            }
            case PUSH: {
                paramMap = new HashMap<>();
                paramMap.put("mqtt_broker_url", "report.mqtt.broker.address");
                paramMap.put("mqtt_port", "report.mqtt.broker.port");
                paramMap.put("mqtt_topic", "report.mqtt.topic");
                paramMap.put("mqtt_client", "report.mqtt.client");
                paramMap.put("mqtt_qos", "report.mqtt.qos");
                paramMap.put("mqtt_clean_session", "report.mqtt.clean.session");
                paramMap.put("mqtt_username", "report.mqtt.username");
                paramMap.put("mqtt_password", "report.mqtt.password");
                break;
            }
        }

        return paramMap;
    }

    @Override
    public String getReportConnectivitySettingsFragment() {
        return "/fragments/mqtt-timeout-settings.jsp";
    }

    @Override
    public String getReportTemplateFragment() {
        return "/fragments/mqtt-report-template.jsp";
    }

    @Override
    public String getReportSettingsFragment() {
        return "/report";
    }

    @Override
    public String getReportSettingsUrlParams() {
        // The config_id value stays as the literal placeholder {report_page_id} in this string.
        return "action=report_settings&forward_to_page=/Lanletor-MQTT/fragments/mqtt-report-settings.jsp&config_id={report_page_id}";
    }

    @Override
    public String getReportUIContext() {
        return "/Lanletor-MQTT";
    }
}
