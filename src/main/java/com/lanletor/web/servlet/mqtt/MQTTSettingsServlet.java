/*
 * Saves MQTT report settings posted from the mqtt-settings page into mqtt.cfg in the current
 * plugin config directory. doPost acts only when the page name parameter or the Referer points at
 * that page. It then parses the multipart form, writes each known field to its config key, stores
 * an uploaded keystore file in the MQTT JKS directory and saves the config once at the end.
 * updateReportSettings applies a similar mapping from plain request parameters to a Config
 * supplied by the caller.
 */
package com.lanletor.web.servlet.mqtt;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;

/**
 * Used to save MQTT export settings.
 */
public class MQTTSettingsServlet extends LanletorServlet {
    private static final String CLASS_NAME = "MQTTReportSettingsServlet";

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        final String jspPageName = request.getParameter("jsp_page_name");
        final String jspName = request.getHeader("Referer");

        // A request that matches neither check gets no redirect and changes nothing.
        if ("mqtt-settings".equals(jspPageName) || (jspName != null && jspName.contains("mqtt-settings.jsp"))) {
            saveDefaultPushSettings(request);
            response.sendRedirect(request.getContextPath() + "/secured/admin/mqtt-settings.jsp");
        }
    }

    /**
     * Maps the parameters onto report.mqtt.* keys but does not call save, so persisting the Config
     * is left to the caller; unlike the multipart path, it sets neither the timeout nor the
     * keystore password.
     */
    public static void updateReportSettings(final HttpServletRequest request, final Config config) {
        String mqttBrokerAdress = sanitizeHTML(request.getParameter("mqtt_broker_url")).toLowerCase();
        if (!mqttBrokerAdress.startsWith("tcp://") && !mqttBrokerAdress.startsWith("ssl://")) {
            mqttBrokerAdress = "ssl://" + mqttBrokerAdress.replaceFirst("^.*://", "");
        }
        config.setValue("report.mqtt.broker.address", mqttBrokerAdress);
        final String mqttBrokerPort = request.getParameter("mqtt_port");
        // A blank or missing port defaults to 8883.
        config.setValue("report.mqtt.broker.port", StringUtil.isBlank(mqttBrokerPort) ? "8883" : mqttBrokerPort);
        config.setValue("report.mqtt.clean.session", request.getParameter("mqtt_clean_session"));
        config.setValue("report.mqtt.client", request.getParameter("mqtt_client"));
        config.setValue("report.mqtt.qos", request.getParameter("mqtt_qos"));
        config.setValue("report.mqtt.topic", request.getParameter("mqtt_topic"));
        config.setValue("report.mqtt.username", request.getParameter("mqtt_username"));
        config.setValue("report.mqtt.password", request.getParameter("mqtt_password"));
    }

    @SuppressWarnings("unchecked")
    private void saveDefaultPushSettings(final HttpServletRequest request) throws IOException {
        final File uploadTempDir = new File(PathManager.getInstance().getTempDir());
        // Sets the java.io.tmpdir system property, which is shared by the whole JVM, to the
        // application temp directory.
        System.setProperty("java.io.tmpdir", PathManager.getInstance().getTempDir());

        if (ServletFileUpload.isMultipartContent(request)) {
            try {

                // All fields are collected into this one Config and written by the single save
                // after the loop, so an exception in any item skips that save call.
                final Config config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("mqtt.cfg"));
                final List<FileItem> multipartItems = ServletHelper.getFileItemsFromFileUpload(request, uploadTempDir);
                for (final FileItem item : multipartItems) {
                    final String fieldName = item.getFieldName();

                    if (item.isFormField()) {
                        // Field names not listed here are ignored; if a field appears twice, the
                        // later value wins because each case overwrites its key.
                        switch (fieldName) {
                            case "mqtt_broker_url":
                                String mqttBrokerAdress = sanitizeHTML(item.getString()).toLowerCase();
                                if (!mqttBrokerAdress.startsWith("tcp://") && !mqttBrokerAdress.startsWith("ssl://")) {
                                    mqttBrokerAdress = "ssl://" + mqttBrokerAdress.replaceFirst("^.*://", "");
                                }
                                config.setValue("report.mqtt.broker.address", mqttBrokerAdress);
                                break;

                            case "mqtt_port":
                                config.setValue("report.mqtt.broker.port", StringUtil.isBlank(item.getString()) ? "8883" : item.getString());
                                break;
                            case "mqtt_clean_session":
                                config.setValue("report.mqtt.clean.session", item.getString());
                                break;
                            case "mqtt_client":
                                config.setValue("report.mqtt.client", item.getString());
                                break;
                            case "mqtt_qos":
                                config.setValue("report.mqtt.qos", item.getString());
                                break;
                            case "mqtt_timeout":
                                config.setValue("report.mqtt.timeout", item.getString());
                                break;
                            case "mqtt_topic":
                                config.setValue("report.mqtt.topic", item.getString());
                                break;
                            case "mqtt_username":
                                config.setValue("report.mqtt.username", item.getString());
                                break;
                            case "mqtt_password":
                                config.setValue("report.mqtt.password", item.getString());
                                break;
                            case "mqtt_jks_password":
                                config.setValue("report.mqtt.jks.password", item.getString());
                                break;
                        }
                    } else {
                        // Reached for every file part, even one where no file was chosen; the
                        // directory is created if it is missing.
                        final File jksUploadDir = new File(PathManager.getInstance().getMqttJksDir());
                        if (!jksUploadDir.exists()) {
                            jksUploadDir.mkdirs();
                        } else if (!StringUtil.isBlank(item.getName())) {
                            FileUtils.cleanDirectory(jksUploadDir);
                        }

                        if (!StringUtil.isBlank(item.getName())) {
                            // getName keeps only the last path segment the client sent; for
                            // example, certs/broker.jks is stored as broker.jks.
                            final File f = new File(item.getName());
                            final String fileName = f.getName();
                            final File uploadedFile = new File(jksUploadDir, fileName);
                            item.write(uploadedFile);
                            Event.FILE_UPLOADED.fireEventPredefinedText(CLASS_NAME, item.getName());
                            config.setValue("report.mqtt.jks.file", fileName);
                        }
                    }

                }
                config.save();
            } catch (final Exception e) {
                // Failures are only logged; doPost still redirects to the settings page
                // afterwards.
                Event.EXCEPTION.fireEvent(CLASS_NAME, e);
            }
        }
    }


    @Override
    public String toString() {
        return CLASS_NAME;
    }

}
