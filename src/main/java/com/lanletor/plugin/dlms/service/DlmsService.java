package com.lanletor.plugin.dlms.service;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;
import com.lanletor.plugin.dlms.DlmsLogListener;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;
import com.lanletor.plugin.dlms.report.ui.DlmsReportSettings;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * This service handles DLMS communication for the application.
 */
public final class DlmsService implements PluginService {
    /**
     * Denotes the server binding to the local socket of the node using
     * the TCP/IP transport and address and account for incoming connection requests.
     */
    private DlmsTcpListenerService server;
    /**
     * Configuration object.
     */
    private Config config = null;
    /**
     * DLMS security configuration file.
     */
    private Config securityConfig = null;
    /**
     * Regular event log
     */
    private DlmsLogListener eventLog = null;
    /**
     * When the configurations were last loaded, to see whether a file changed since.
     */
    private long configLoadedAt = 0;

    /**
     * Shuts down DLMS services.
     */
    @Override
    public final void quitAndWait() {
        if (server != null) {
            try {
                // The stop event is fired only while the listener exists, before it is stopped.
                if (this.isRunning()) {
                    Event.SERVICE_STOPPED.fireEventPredefinedText("DlmsService", "DLMS");
                }
                server.stop();

                // Disable logging.
                if (eventLog != null) {
                    LogWriter.removeListener(eventLog.toString());
                    eventLog.stop();
                }
                final ReportEngineRegistry registry = ReportEngineRegistry.getInstance();
                final ReportEngine dlmsEngine = registry.getEngine("dlms");

                if (dlmsEngine != null) {
                    dlmsEngine.setVisible(false);
                    registry.unregister("dlms");
                }

            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("DlmsService", "Error occurred when stopping DLMS server.", e);
            }
            // Cleared even when stopping threw, so isRunning reports false afterwards.
            server = null;
        }
    }

    /**
     * Starts DLMS service, shuts down it first to make sure there is only one instance of the service running.
     */
    @Override
    public final void start() {
        // Stopping first keeps a restart from leaving a second listener on the port.
        quitAndWait();

        try {
            final File dlmsSecureFile = new File(PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg"));
            // An empty security file is created so the generated keys below have a file to be
            // saved into. A failure is logged and startup continues.
            if (!dlmsSecureFile.exists()) {
                // Create security path if it does not exist.
                if (!dlmsSecureFile.getParentFile().exists() && !dlmsSecureFile.getParentFile().mkdirs()) {
                    throw new IOException("Failed to create directory path for DLMS security file.");
                }
                // Create security file if it does not exist.
                if (!dlmsSecureFile.createNewFile()) {
                    throw new IOException("Failed to create DLMS security file.");
                }
            }

        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("DlmsService", e);
        }

        // Build object list. The translation reload lists the mapping folder, so it must exist.
        new File(MBusMappingManager.MAPPINGS_DIR).mkdirs();
        MBusMappingManager.getInstance().updateMBusToOBISTranslation();
        DeviceRecordRepository.refreshMappings();

        try {
            // Load configurations and create missing security keys.
            loadConfigs();
            boolean securityUpdated = false;

            // Each missing key gets a fresh random key and existing keys are kept. The file is
            // saved only when a key was added.
            if (StringUtil.isEmpty(securityConfig.getValue("service.block.cipher.key", null))) {
                securityConfig.setValue("service.block.cipher.key", generateRandomKey());
                securityUpdated = true;
            }
            if (StringUtil.isEmpty(securityConfig.getValue("service.authentication.key", null))) {
                securityConfig.setValue("service.authentication.key", generateRandomKey());
                securityUpdated = true;
            }
            if (StringUtil.isEmpty(securityConfig.getValue("service.master.key", null))) {
                securityConfig.setValue("service.master.key", generateRandomKey());
                securityUpdated = true;
            }

            if (securityUpdated) {
                try {
                    securityConfig.save();
                } catch (IOException e) {
                    Event.EXCEPTION.fireEvent("DlmsService", "Failed to generate keys.", e);
                }
            }

            // Register the report engine
            ReportEngineRegistry.getInstance().register(new DlmsReportSettings());

            // Enable logging
            eventLog = new DlmsLogListener();
            // Defaults are 180000 and 1800000 when unset.
            eventLog.setMinInterval(config.getInt("event.log.buffertime", 180000));
            eventLog.setFloodWindow(config.getInt("event.log.max.buffertime", 1800000));
            eventLog.start();
            LogWriter.addListener(eventLog);

            // The port defaults to 4059 and the timeout to 60. The listener allows two
            // connections.
            final int port = config.getInt("service.port", 4059);
            // server is assigned before startListening, so if that throws, isRunning still reports
            // true.
            server = new DlmsTcpListenerService(port, 2, config.getInt("service.timeout", 60));
            server.start();
            Event.SERVICE_STARTED.fireEventPredefinedText("DlmsService", "DLMS");
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DlmsService", e);
        }
    }

    /**
     * Checks if DLMS service is running.
     *
     * @return <code>true</code> if service is running.
     */
    @Override
    public final boolean isRunning() {
        // True from the creation of the listener in start until quitAndWait.
        if (server != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns configuration object.
     *
     * @return the configuration object.
     */
    @Override
    public final Config getConfig() {
        // Both configurations are reloaded when the plugin configuration is absent or outdated.
        if ((config == null) || isOutdated(config)) {
            loadConfigs();
        }
        return config;
    }

    /**
     * Returns <code>true</code> if the service is enabled. The configuration is reloaded from file if the configuration
     * object in memory is not updated.
     *
     * @return <code>true</code> if the service is enabled.
     */
    @Override
    public final boolean isEnabled() {
        if ((config == null) || isOutdated(config)) {
            loadConfigs();
        }
        return config.getBoolean("service.enabled");
    }

    /**
     * Sets enable flag in config file.
     *
     * @param enable
     *        True to enable false to disable.
     */
    @Override
    public final void setEnabled(boolean enable) {
        // Requires config to be loaded first by start, getConfig or isEnabled.
        config.setValue("service.enabled", Boolean.toString(enable));
    }

    /**
     * Loads necessary configuration files.
     */
    private void loadConfigs() {
        PathManager mgr = PathManager.getInstance();
        final String pluginsDir = mgr.getCurrentPluginConfigDir();
        final String securedDir = mgr.getSecuredDir();

        // DLMS plugin configuration
        config = reloadConfig(config, pluginsDir.concat("dlms.cfg"));
        // DLMS security configuration
        securityConfig = reloadConfig(securityConfig, securedDir.concat("dlmssecurity.cfg"));
        configLoadedAt = System.currentTimeMillis();
    }

    /**
     * True when the file was written after the configurations were loaded.
     */
    private boolean isOutdated(Config config) {
        return new File(config.getPath()).lastModified() > configLoadedAt;
    }

    private static Config reloadConfig(Config config, String configFileName) {
        // The previous object is closed before it is replaced.
        if (config != null) {
            config.close();
        }

        config = new Config();
        try {
            // A load failure is logged, and the new object is returned anyway.
            config.load(configFileName, true, null);
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("DlmsService", e);
        }

        return config;
    }

    private static String generateRandomKey() {
        SecureRandom rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(32);
        String chars = "0123456789ABCDEF";
        // 32 hex digits from SecureRandom at 4 bits each give a 128-bit key.
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(rand.nextInt(16)));
        }
        return sb.toString();
    }

}
