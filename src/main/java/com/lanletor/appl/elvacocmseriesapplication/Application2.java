/*
 * Boots the device application and keeps its network listeners in line with configuration while it
 * runs. start() builds everything in a fixed order: paths and M-Bus tables, database, log
 * listeners, pending config updates, license, network and DNS files, web server, GPIO LEDs, MDM,
 * plugins, readout, SNMP, schedules and boot events. It ends by launching a thread named "Main"
 * that runs run(). configChanged() only sets flags, and run() polls them once a second to rebuild
 * the affected channel through configureChannel(). shutdown() sets running, interrupts that
 * thread, waits for it and then stops the services.
 */
package com.lanletor.appl.elvacocmseriesapplication;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.connection.ConnectionMonitor;
import com.lanletor.appl.elvacocmseriesj2secore.gpio.GPIODummy;
import com.lanletor.appl.elvacocmseriesj2secore.gpio.GPIOLinux;
import com.lanletor.appl.elvacocmseriesj2secore.gpio.GPIOService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.appl.elvacocmseriesj2secore.loglistener.DatabaseLogListener;
import com.lanletor.appl.elvacocmseriesj2secore.loglistener.EventLogListener;
import com.lanletor.appl.elvacocmseriesj2secore.loglistener.SyslogListener;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DnsEntries;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.appl.elvacocmseriesj2secore.sync.AutomaticConfigurationApplier;
import com.lanletor.appl.elvacocmseriesj2secore.watchdog.Watchdog;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.config.Config;
import com.lanletor.config.ConfigBuilder;
import com.lanletor.config.ConfigChangedListener;
import com.lanletor.core.console.ConsoleService;
import com.lanletor.core.readout.ContinuousReadoutService;
import com.lanletor.core.connection.CommConnectionListener;
import com.lanletor.core.mbus.transparent.MBusTransparentTcpListener;
import com.lanletor.core.mbus.MBusVirtualTcpListenerService;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.resource.MessageBundle_de;
import com.lanletor.database.resource.MessageBundle_en;
import com.lanletor.database.resource.MessageBundle_sv;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.jni.GPIOInputListener;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;
import com.lanletor.logging.StreamLogListener;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDataHandler;
import com.lanletor.module.mbus.MBusTables;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.snmp.agent.SnmpService;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringFormatter;
import com.lanletor.web.server.UndertowWebServer;
import com.lanletor.web.server.WebServer;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public final class Application2
implements ConfigChangedListener,
Runnable {
    /**
     * run() keeps looping while this is false; start() resets it, and shutdown() or an interrupt
     * during the loop's sleep sets it true, which ends the loop.
     */
    private boolean running = false;
    /**
     * Assigned only as the last step of a start() that did not throw; shutdown() treats null here
     * as "nothing was started" and then skips everything except the profiler stop.
     */
    private Thread mainThread = null;
    private WebServer webServer = null;
    private ConsoleService consoleServer = null;
    /**
     * Each listener or channel reference is null while its channel is disabled; configureChannel
     * stops and clears the old instance before it may build a new one, so at most one instance per
     * channel is held here.
     */
    private MBusTransparentTcpListener tmbus1Server = null;
    private MBusTransparentTcpListener tmbus2Server = null;
    private MBusVirtualTcpListenerService vmbus1Server = null;
    private CommConnectionListener comm1Channel = null;
    private CommConnectionListener comm2Channel = null;
    private ContinuousReadoutService continuousReadout = null;
    private SyslogListener syslogListener = null;
    private DatabaseLogListener logListener = null;
    /**
     * The change flags are set by configChanged on whatever thread reports the change and cleared
     * by run() before it acts, so a change that arrives while run() is acting sets the flag again
     * and is handled on the next pass.
     */
    private boolean syslogLevelChanged = false;
    private boolean gpioChanged = false;
    /**
     * The six channel flags start true so that the first pass of run() configures tmbus1, tmbus2,
     * console, vmbus1, comm1 and comm2 from config; the other flags start false and act only after
     * a change is reported.
     */
    private boolean tmbus1Changed = true;
    private boolean vmbus1Changed = true;
    private boolean tmbus2Changed = true;
    private boolean consoleChanged = true;
    /**
     * The enabled value is taken from the configChanged argument rather than re-read from config
     * when run() applies it.
     */
    private volatile boolean substituteAddressChanged = false;
    private volatile boolean substituteAddressEnabled = false;
    private boolean decimalSeparatorChanged = false;
    private boolean reportSeparatorChanged = false;
    private boolean comm1Changed = true;
    private boolean comm2Changed = true;
    private boolean readoutChanged = false;
    private boolean snmpChanged = false;
    /**
     * Created in start() as GPIOLinux on a real device and GPIODummy otherwise; run() calls it
     * without a null check, so the loop depends on start() having reached that step, which is
     * always true because the thread is launched last.
     */
    private GPIOService gpioService = null;
    private Watchdog fileWatcher = null;
    private MdmCore mdmService = null;

    /**
     * Executes on the "Main" thread that start() launches. It first deletes the two boot logs,
     * then loops once a second: it sets the web-server LED once, mirrors link state on the red
     * LED, and applies each pending change in a fixed order.
     */
    @Override
    public final void run() {
        System.currentTimeMillis();
        // Read once here and refreshed only when a gpioChanged flag is handled further down.
        boolean gpioEnabled = PathManager.getSystemConfig().getBoolean("linux.gpio.enabled", true);
        // Equals !gpioEnabled, so with GPIO disabled the web-server LED step counts as done and
        // never runs; with GPIO enabled it starts false and waits for the condition below.
        boolean webServerDone = gpioEnabled ^ true;
        // Each name is tried in the bootlogs folder; a missing file or a failed delete is only
        // reported as a debug event and never stops the loop from starting.
        String[] bootLogs = new String[]{"java_boot.log", "linux_boot.log"};
        for (String bootFileName : bootLogs) {
            File bootFile = new File("/application/CMe3100/appdata/currentconfig/bootlogs/" + bootFileName);
            if (bootFile.exists()) {
                if (bootFile.delete()) {
                    Event.DEBUG.fireEvent("CMAppl", bootFileName + " deleted");
                } else {
                    Event.DEBUG.fireEvent("CMAppl", bootFileName + " could not be deleted");
                }
            } else {
                Event.DEBUG.fireEvent("CMAppl", bootFileName + " does not exist");
            }
        }
        while (!this.running) {
            // Checks config, not whether the server actually started. HTTP defaults to enabled and
            // HTTPS to disabled, so web.server.enabled alone passes unless HTTP is switched off
            // without enabling HTTPS. The test repeats every pass until it passes once, then
            // webServerDone stops it.
            if (!webServerDone && gpioEnabled && PathManager.getApplicationConfig().isTrue("web.server.enabled") && (PathManager.getApplicationConfig().getBoolean("web.server.http.enabled", true) || PathManager.getApplicationConfig().getBoolean("web.server.https.enabled", false))) {
                Event.SERVICE_STARTED.fireEventPredefinedText("CMAppl", "Web server");
                Event.DEBUG.fireEvent("LED", "LEDMODE_80_20");
                this.gpioService.setLedMode(GPIOService.LED_GREEN, GPIOService.LEDMODE_80_20);
                webServerDone = true;
            }
            try {
                // The one-second sleep makes this a polling loop: a flag set by configChanged is
                // applied on the next pass, roughly a second later.
                Thread.sleep((long)1000);
            }
            catch (InterruptedException ie) {
                this.running = true;
                continue;
            }
            // Input 0 is the normal M-Bus port state (the input listener treats 1 as a short
            // circuit, which it signals with a steady red LED, left alone here). The red LED
            // blinks slowest while the link is down and is off while it is up; the mode is checked
            // first so the interface events fire only on transitions.
            if (gpioEnabled && this.gpioService.getValue(GPIOService.GPIO_07_IN) == 0) {
                if (!PathManager.isLinkUp()) {
                    if (this.gpioService.getLedMode(GPIOService.LED_RED) != GPIOService.LEDMODE_SLOWEST) {
                        this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_SLOWEST);
                        Event.INTERFACE_DOWN.fireEventPredefinedText("CMAppl");
                    }
                } else if (this.gpioService.getLedMode(GPIOService.LED_RED) != GPIOService.LEDMODE_OFF) {
                    this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_OFF);
                    Event.INTERFACE_UP.fireEventPredefinedText("CMAppl");
                }
            }
            if (this.syslogLevelChanged) {
                this.syslogLevelChanged = false;
                // The level is re-read from config rather than taken from the change callback; 0
                // is used when the key is absent.
                this.syslogListener.setLevel(PathManager.getApplicationConfig().getInt("syslog.level", 0));
            }
            // The flag is cleared before the rebuild; type numbers 1 to 6 select tmbus1, tmbus2,
            // console, vmbus1, comm1 and comm2 in configureChannel.
            if (this.tmbus1Changed) {
                this.tmbus1Changed = false;
                this.configureChannel(1);
            }
            if (this.tmbus2Changed) {
                this.tmbus2Changed = false;
                this.configureChannel(2);
            }
            if (this.substituteAddressChanged) {
                this.substituteAddressChanged = false;
                // Applies the value captured in configChanged, not a fresh config read.
                MBusData.setLegacyIdentification(this.substituteAddressEnabled);
            }
            if (this.consoleChanged) {
                this.consoleChanged = false;
                this.configureChannel(3);
            }
            if (this.vmbus1Changed) {
                this.vmbus1Changed = false;
                this.configureChannel(4);
            }
            if (this.comm1Changed) {
                this.comm1Changed = false;
                this.configureChannel(5);
            }
            if (this.comm2Changed) {
                this.comm2Changed = false;
                this.configureChannel(6);
            }
            if (this.decimalSeparatorChanged) {
                this.decimalSeparatorChanged = false;
                // Only the first character is used: a configured ",x" gives ',' and the default
                // "," gives ','.
                StringFormatter.setDelimiter(PathManager.getApplicationConfig().getString("product.culture.decimalseparator", ",").charAt(0));
            }
            if (this.reportSeparatorChanged) {
                this.reportSeparatorChanged = false;
                // Same rule as the decimal separator: the first character of the setting, ';' by
                // default.
                StringFormatter.setReportSeparator(PathManager.getApplicationConfig().getString("product.culture.reportseparator", ";").charAt(0));
            }
            if (this.gpioChanged) {
                this.gpioChanged = false;
                // The assignment also updates the local gpioEnabled, so the web-server LED test
                // and the link LED check follow the new setting on later passes. Enabling blinks
                // green slowly and starts the service; disabling turns all three LEDs off without
                // stopping the service.
                if (gpioEnabled = PathManager.getSystemConfig().getBoolean("linux.gpio.enabled", true)) {
                    Event.DEBUG.fireEvent("LED", "LEDMODE_SLOWEST");
                    this.gpioService.setLedMode(GPIOService.LED_GREEN, GPIOService.LEDMODE_SLOWEST);
                    this.gpioService.start();
                } else {
                    Event.DEBUG.fireEvent("LED", "LEDMODE_OFF");
                    this.gpioService.setLedMode(GPIOService.LED_GREEN, GPIOService.LEDMODE_OFF);
                    this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_OFF);
                    this.gpioService.setLedMode(GPIOService.LED_BLUE, GPIOService.LEDMODE_OFF);
                }
            }
            if (this.readoutChanged) {
                this.readoutChanged = false;
                // When enabled, any running service is stopped and a new one is started, so a
                // reported change that leaves the flag true still restarts readout; when disabled
                // the reference is dropped after stopping it.
                if (PathManager.getApplicationConfig().isTrue("continuous.readout.enabled")) {
                    if (this.continuousReadout != null) {
                        this.continuousReadout.stop();
                    }
                    this.continuousReadout = new ContinuousReadoutService();
                    this.continuousReadout.start();
                } else {
                    if (this.continuousReadout != null) {
                        this.continuousReadout.stop();
                    }
                    this.continuousReadout = null;
                }
            }
            // When the SNMP flag is set, the continue after start() skips stop(). stop() is
            // reached only when snmp.enabled is not true.
            if (!this.snmpChanged) continue;
            this.snmpChanged = false;
            // SNMP is a shared instance; enabling calls start(), and any other value calls stop().
            if (PathManager.getApplicationConfig().isTrue("snmp.enabled")) {
                SnmpService.getInstance().start();
                continue;
            }
            SnmpService.getInstance().stop();
        }
    }

    /**
     * Rebuilds one channel from config: type 1 tmbus1, 2 tmbus2, 3 console, 4 vmbus1, 5 comm1, 6
     * comm2, and any other value does nothing. Each case first stops and clears the current
     * instance, then builds and starts a new one only if its enabled key is true, so turning a
     * channel off just stops it.
     */
    private void configureChannel(int type) {
        switch (type) {
            case 1: {
                if (this.tmbus1Server != null) {
                    this.tmbus1Server.stop();
                    this.tmbus1Server = null;
                }
                if (PathManager.getApplicationConfig().isTrue("tcp.tmbus1.enabled")) {
                    // Defaults when keys are absent: port 300, baud 300, timeout 60, packing
                    // interval 1000 and interface "irmbus". The packing flag is true only when the
                    // packing mode equals "mbus", which is also its default, so any other mode
                    // string gives false.
                    this.tmbus1Server = new MBusTransparentTcpListener("tcp.tmbus1", PathManager.getApplicationConfig().getInt("tcp.tmbus1.port", 300), 1, PathManager.getApplicationConfig().getInt("tcp.tmbus1.baud", 300), PathManager.getApplicationConfig().getInt("tcp.tmbus1.timeout", 60), PathManager.getApplicationConfig().getInt("tcp.tmbus1.packing.interval", 1000), "mbus".equals(PathManager.getApplicationConfig().getValue("tcp.tmbus1.packing.mode", "mbus")), PathManager.getApplicationConfig().getValue("tcp.tmbus1.interface", "irmbus"));
                    this.tmbus1Server.start();
                    break;
                }
                break;
            }
            case 2: {
                if (this.tmbus2Server != null) {
                    this.tmbus2Server.stop();
                    this.tmbus2Server = null;
                }
                if (PathManager.getApplicationConfig().isTrue("tcp.tmbus2.enabled")) {
                    // Same construction as tmbus1 with its own keys; port and baud both default to
                    // 2400 here.
                    this.tmbus2Server = new MBusTransparentTcpListener("tcp.tmbus2", PathManager.getApplicationConfig().getInt("tcp.tmbus2.port", 2400), 1, PathManager.getApplicationConfig().getInt("tcp.tmbus2.baud", 2400), PathManager.getApplicationConfig().getInt("tcp.tmbus2.timeout", 60), PathManager.getApplicationConfig().getInt("tcp.tmbus2.packing.interval", 1000), "mbus".equals(PathManager.getApplicationConfig().getValue("tcp.tmbus2.packing.mode", "mbus")), PathManager.getApplicationConfig().getValue("tcp.tmbus2.interface", "irmbus"));
                    this.tmbus2Server.start();
                    break;
                }
                break;
            }
            case 3: {
                if (this.consoleServer != null) {
                    this.consoleServer.stop();
                    this.consoleServer = null;
                }
                if (PathManager.getApplicationConfig().isTrue("tcp.console.enabled")) {
                    // Defaults are port 9999 and timeout 60.
                    this.consoleServer = new ConsoleService("tcp.console", PathManager.getApplicationConfig().getInt("tcp.console.port", 9999), 2, PathManager.getApplicationConfig().getInt("tcp.console.timeout", 60));
                    this.consoleServer.start();
                    break;
                }
                break;
            }
            case 4: {
                if (this.vmbus1Server != null) {
                    this.vmbus1Server.stop();
                    this.vmbus1Server = null;
                }
                if (PathManager.getApplicationConfig().isTrue("tcp.vmbus1.enabled")) {
                    // createVmbus1Server also stores the new instance in vmbus1Server, so the
                    // assignment here and the one inside it agree.
                    this.vmbus1Server = this.createVmbus1Server();
                    this.vmbus1Server.start();
                    break;
                }
                break;
            }
            case 5: {
                if (this.comm1Channel != null) {
                    this.comm1Channel.stop();
                    this.comm1Channel = null;
                }
                if (PathManager.getApplicationConfig().isTrue("comm1.enabled")) {
                    // Any mode other than exactly "tmbus" takes the vmbus branch and reads the
                    // comm1.vmbus1 keys. Both branches default to baud 2400, timeout 15, packing
                    // interval 0 and expired timeout 3600; decrypt stays false in tmbus mode.
                    String mode = PathManager.getApplicationConfig().getValue("comm1.mode", "tmbus");
                    String port = PathManager.getApplicationConfig().getValue("comm1.port", "/dev/ttyS4");
                    int baudrate = 0;
                    int timeout = 0;
                    int packinginterval = 0;
                    int expiredtimeout = 0;
                    boolean vmbusdecrypt = false;
                    if ("tmbus".equals(mode)) {
                        baudrate = PathManager.getApplicationConfig().getInt("comm1.tmbus1.baud", 2400);
                        timeout = PathManager.getApplicationConfig().getInt("comm1.tmbus1.timeout", 15);
                        packinginterval = PathManager.getApplicationConfig().getInt("comm1.tmbus1.packing.interval", 0);
                        expiredtimeout = PathManager.getApplicationConfig().getInt("comm1.tmbus1.expiredtimeout", 3600);
                    } else {
                        baudrate = PathManager.getApplicationConfig().getInt("comm1.vmbus1.baud", 2400);
                        timeout = PathManager.getApplicationConfig().getInt("comm1.vmbus1.timeout", 15);
                        packinginterval = PathManager.getApplicationConfig().getInt("comm1.vmbus1.packing.interval", 0);
                        expiredtimeout = PathManager.getApplicationConfig().getInt("comm1.vmbus1.expiredtimeout", 3600);
                        vmbusdecrypt = PathManager.getApplicationConfig().isTrue("comm1.vmbus1.decrypt");
                    }
                    // comm2 passes 2 in the same argument position where comm1 passes 1 here.
                    this.comm1Channel = new CommConnectionListener(mode, port, baudrate, timeout, packinginterval, expiredtimeout, 1, vmbusdecrypt);
                    this.comm1Channel.start();
                    break;
                }
                break;
            }
            case 6: {
                if (this.comm2Channel != null) {
                    this.comm2Channel.stop();
                    this.comm2Channel = null;
                }
                if (PathManager.getApplicationConfig().isTrue("comm2.enabled")) {
                    String mode = PathManager.getApplicationConfig().getValue("comm2.mode", "tmbus");
                    // Same as comm1 except the keys use the comm2 prefix and the port defaults to
                    // /dev/ttyUSB0.
                    String port = PathManager.getApplicationConfig().getValue("comm2.port", "/dev/ttyUSB0");
                    int baudrate = 0;
                    int timeout = 0;
                    int packinginterval = 0;
                    int expiredtimeout = 0;
                    boolean vmbusdecrypt = false;
                    if ("tmbus".equals(mode)) {
                        baudrate = PathManager.getApplicationConfig().getInt("comm2.tmbus1.baud", 2400);
                        timeout = PathManager.getApplicationConfig().getInt("comm2.tmbus1.timeout", 15);
                        packinginterval = PathManager.getApplicationConfig().getInt("comm2.tmbus1.packing.interval", 0);
                        expiredtimeout = PathManager.getApplicationConfig().getInt("comm2.tmbus1.expiredtimeout", 3600);
                    } else {
                        baudrate = PathManager.getApplicationConfig().getInt("comm2.vmbus1.baud", 2400);
                        timeout = PathManager.getApplicationConfig().getInt("comm2.vmbus1.timeout", 15);
                        packinginterval = PathManager.getApplicationConfig().getInt("comm2.vmbus1.packing.interval", 0);
                        expiredtimeout = PathManager.getApplicationConfig().getInt("comm2.vmbus1.expiredtimeout", 3600);
                        vmbusdecrypt = PathManager.getApplicationConfig().isTrue("comm2.vmbus1.decrypt");
                    }
                    this.comm2Channel = new CommConnectionListener(mode, port, baudrate, timeout, packinginterval, expiredtimeout, 2, vmbusdecrypt);
                    this.comm2Channel.start();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Synchronized so two start calls cannot interleave. Any exception from the steps below that
     * is not caught locally skips the remaining steps, including the main thread launch, and is
     * handled at the end by a restart request plus a critical event.
     */
    public final synchronized void start(String propertiespath) {
        this.running = false;
        try {
            LicenseChecker lc;
            // Comes first because every later path and config lookup is resolved from this root
            // directory.
            PathManager.getPaths().setRootDir(propertiespath);
            MBusTables.load(PathManager.getPaths().getMBusTablePath(), PathManager.getPaths().getMBusExtraTablePath());
            MBusKeyProvider.getInstance().loadConfig(PathManager.getPaths().getCompactFrameCfgPath());
            // The decoder's strict setting follows mbus.extend.vif.plain.text, true by default;
            // configChanged reloads both when that key changes.
            MBusDecoder.setStrict(PathManager.getApplicationConfig().getBoolean("mbus.extend.vif.plain.text", true));
            MBusDataHandler.setConfigPaths(PathManager.getPaths().getManSpecificDir(), PathManager.getPaths().getManSpecificDir() + "virtualrecord.cfg");
            // The standard output listener is added before any other log listener, so events fired
            // during the remaining start-up at least reach stdout.
            LogWriter.addListener(new StreamLogListener("StandardOutputLogListener", System.out));
            SqliteConnector.init(PathManager.getPaths().getCurrentStorageDir());
            if (PathManager.getApplicationConfig().isTrue("profiler.enabled")) {
                SqliteConnector.startProfiler();
            }
            MessageBundle_de.init();
            MessageBundle_en.init();
            MessageBundle_sv.init();
            // The watched file sits in the JVM temp directory under the name cme3100watched.txt.
            this.fileWatcher = new Watchdog(System.getProperty("java.io.tmpdir").concat("/cme3100watched.txt"));
            this.fileWatcher.start();
            // From here on, changes to the application and runtime configs reach configChanged,
            // but nothing acts on the flags until the main thread starts at the end of start().
            PathManager.getApplicationConfig().addListener(this);
            PathManager.getRuntimeConfig().addListener(this);
            this.syslogListener = new SyslogListener();
            // Initial syslog level, 0 by default; later changes go through syslogLevelChanged in
            // run().
            this.syslogListener.setLevel(PathManager.getApplicationConfig().getInt("syslog.level", 0));
            LogWriter.addListener(this.syslogListener);
            this.logListener = new DatabaseLogListener();
            LogWriter.addListener(this.logListener);
            AutomaticConfigurationApplier configApplier = new AutomaticConfigurationApplier(PathManager.getPaths().getUpdateCfgDir());
            // Pending updates are applied once and their directory removed, so the next start
            // finds none.
            if (configApplier.hasUpdates()) {
                configApplier.applyUpdates();
                FileUtils.deleteDirectory(new File(PathManager.getPaths().getUpdateCfgDir()));
                // The import wrote the config files on disk; read them again so that the configs in
                // memory (saved later in start) don't write the old values back.
                PathManager.getPaths().setRootDir(propertiespath);
            }
            Event.STARTING.fireEventPredefinedText("CMAppl", PathManager.getVersion(), PathManager.getConfigString("product.hw", ""));
            try {
                // A license failure does not stop start-up: the exception is logged and the
                // application continues, and DatabaseRecords receives a license only when loading
                // succeeds.
                lc = new LicenseChecker();
                DatabaseRecords.setLicense(lc);
                Event.LICENSE_LOAD_SUCCESS.fireEventPredefinedText("CMAppl", lc.getSummary());
            }
            catch (LicenseException le) {
                Event.EXCEPTION.fireEvent("CMAppl", "Application running in restricted mode.", le);
            }
            if (!PathManager.getSystemConfig().getBoolean("linux.net.dhcp", true)) {
                boolean fixApplied = this.fixBroadcastAddress();
                String actualipaddress = PathManager.getIpAddress();
                String configuredipaddress = PathManager.getSystemConfig().getString("linux.net.ip", "192.168.0.10");
                if ((Application2.isValidIpAddress(actualipaddress) || fixApplied) && (!actualipaddress.equals(configuredipaddress) || fixApplied)) {
                    Event.DEBUG.fireEvent("CMAppl", fixApplied ? "Broadcast address was fixed, need to rebuild interfaces" : "Actual IP does not match configured IP, need to rebuild interfaces");
                    Event.DEBUG.fireEvent("CMAppl", "Rebuilding interfaces file");
                    String dns1 = PathManager.getSystemConfig().getString("linux.net.dns1", "");
                    String dns2 = PathManager.getSystemConfig().getString("linux.net.dns2", "");
                    String domain = PathManager.getSystemConfig().getString("linux.net.domain", "");
                    StringBuilder contents = new StringBuilder();
                    try {
                        contents.append("auto lo\n");
                        contents.append("iface lo inet loopback\n");
                        contents.append("\n");
                        String ip = PathManager.getSystemConfig().getString("linux.net.ip", "192.168.0.10");
                        String netmask = PathManager.getSystemConfig().getString("linux.net.netmask", "255.255.255.0");
                        String gateway = PathManager.getSystemConfig().getString("linux.net.gateway", "192.168.0.1");
                        String broadcast = PathManager.calculateBroadcast(ip, netmask);
                        contents.append("iface eth0 inet static\n");
                        contents.append("address ").append(ip).append("\n");
                        contents.append("netmask ").append(netmask).append("\n");
                        // The broadcast line is written only when calculateBroadcast returns a
                        // non-empty string; dns-search likewise needs a domain.
                        if (!broadcast.isEmpty()) {
                            contents.append("broadcast ").append(broadcast).append("\n");
                        }
                        contents.append("gateway ").append(gateway).append("\n");
                        if (!domain.isEmpty()) {
                            contents.append("dns-search ").append(domain).append("\n");
                        }
                        // dns1 alone is written when dns2 is empty; both are written when both are
                        // set; when dns1 is empty no nameserver line is written even if dns2 is
                        // set.
                        if (dns2.isEmpty() && !dns1.isEmpty()) {
                            contents.append("dns-nameservers ").append(dns1).append("\n");
                        } else if (!dns1.isEmpty()) {
                            contents.append("dns-nameservers ").append(dns1).append(" ").append(dns2).append("\n");
                        }
                        contents.append("\n");
                        contents.append("auto usb0\n");
                        contents.append("iface usb0 inet static\n");
                        contents.append("address 169.254.254.1\n");
                        contents.append("netmask 255.255.255.0\n");
                        contents.append("\n");
                        contents.append("allow-hotplug ppp0\n");
                        contents.append("iface ppp0 inet ppp\n");
                        // The file is written and a restart requested; any exception here is
                        // logged and start() goes on with the remaining steps.
                        FileUtil.writeText(new File("/etc/network/interfaces"), contents.toString());
                        PathManager.restart();
                    }
                    catch (Exception e) {
                        Event.EXCEPTION.fireEvent("CMAppl", e);
                    }
                }
            }
            DnsEntries dnsEntries = new DnsEntries();
            dnsEntries.getDnsServers();
            String dns1 = PathManager.getSystemConfig().getString("linux.net.dns1", "");
            String dns2 = PathManager.getSystemConfig().getString("linux.net.dns2", "");
            String domain = PathManager.getSystemConfig().getString("linux.net.domain", "");
            // Resolver settings from config are written when DHCP is off or DNS via DHCP is off;
            // with both at their default true the resolver is left as it is.
            if (!PathManager.getSystemConfig().getBoolean("linux.net.dhcp", true) || !PathManager.getSystemConfig().getBoolean("linux.net.dns.dhcp", true)) {
                dnsEntries.writeDnsSettings(dns1, dns2, domain);
            }
            // Hostname comes from config, with a fixed default when the key is absent.
            PathManager.setHostname(PathManager.getSystemConfig().getString("linux.net.hostname", "CMe3100-00000000"));
            MBusData.setLegacyIdentification(PathManager.getApplicationConfig().isTrue("device.mbus.substitutesecondaryaddress"));
            // Ports default to 80 and 443; the server is only created when web.server.enabled is
            // true, and otherwise webServer stays null for shutdown().
            if (PathManager.getApplicationConfig().isTrue("web.server.enabled")) {
                int unsecurePort = PathManager.getApplicationConfig().getInt("web.server.port", 80);
                int securePort = PathManager.getApplicationConfig().getInt("web.server.ssl.port", 443);
                this.webServer = new UndertowWebServer(unsecurePort, securePort);
                this.webServer.start();
            }
            // Initial LEDs when GPIO is enabled: red steady if input 07 reads 1, slowest blink if
            // the link is down, otherwise off; green blinks slowly and blue is off. The service is
            // started only in that case.
            this.gpioService = PathManager.isRealDevice() ? new GPIOLinux() : new GPIODummy();
            if (PathManager.getSystemConfig().getBoolean("linux.gpio.enabled", true)) {
                if (this.gpioService.getValue(GPIOService.GPIO_07_IN) == 1) {
                    this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_STEADY);
                } else if (!PathManager.isLinkUp()) {
                    this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_SLOWEST);
                } else {
                    this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_OFF);
                }
                Event.DEBUG.fireEvent("LED", "LEDMODE_SLOWEST");
                this.gpioService.setLedMode(GPIOService.LED_GREEN, GPIOService.LEDMODE_SLOWEST);
                this.gpioService.setLedMode(GPIOService.LED_BLUE, GPIOService.LEDMODE_OFF);
                this.gpioService.start();
            }
            // Registered whether or not GPIO is enabled. Value 1 on input 07 raises a critical
            // short-circuit event and sets red steady; any other value logs a return to normal and
            // turns red off.
            this.gpioService.registerInputListener(new GPIOInputListener(){

                @Override
                public final void gpioInputChanged(int gpioNo, int value, long tstamp) {
                    if (value == 1) {
                        Event.CRITICAL.fireEvent("CMAppl", "M-Bus port short circuit");
                        Application2.this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_STEADY);
                    } else {
                        Event.DEBUG.fireEvent(Application2.this.toString(), "M-Bus port back to normal state");
                        Application2.this.gpioService.setLedMode(GPIOService.LED_RED, GPIOService.LEDMODE_OFF);
                    }
                }
            }, GPIOService.GPIO_07_IN, true, true);
            this.mdmService = new MdmCore();
            this.mdmService.start();
            // A plugin loading failure is logged and start-up continues without it.
            try {
                PluginRegistry.loadPlugins();
            }
            catch (Exception e) {
                Event.EXCEPTION.fireEvent("CMAppl", e);
            }
            ConnectionMonitor.getInstance().start();
            ConnectionMonitor.getInstance().configure(null);
            // Readout and SNMP are started here from the current config; run() only reacts to
            // later changes of their enabled keys.
            if (PathManager.getApplicationConfig().isTrue("continuous.readout.enabled")) {
                this.continuousReadout = new ContinuousReadoutService();
                this.continuousReadout.start();
            }
            if (PathManager.getApplicationConfig().isTrue("snmp.enabled")) {
                SnmpService.getInstance().start();
            }
            ApplicationHelpers helpers = new ApplicationHelpers();
            helpers.applyIptablesConfig();
            // The command configs are scheduled by their cron, and "event=" log lines (boot,
            // reboot, monitors, readout completed) trigger the commands that name the event.
            ConfigFileWriter.getInstance().start();
            ConfigFileWriter.getInstance().loadSchedules(null);
            LogWriter.addListener(new EventLogListener());
            // On first start the version and reboot marker are seeded, so the version check below
            // sees equal values and the reboot check sees true, and neither fires an event.
            if (PathManager.getRuntimeConfig().getBoolean("product.firststart", true)) {
                PathManager.getRuntimeConfig().set("product.firststart", (Object) "false");
                PathManager.getRuntimeConfig().set("MIDlet-Version", (Object) PathManager.getManifestValue("MIDlet-Version"));
                PathManager.getRuntimeConfig().set("event.rebootexpected", (Object) "true");
                PathManager.getRuntimeConfig().set("module.revision", PathManager.getDeviceInfo("revision"));
            }
            // The stored version is compared with the manifest; on a mismatch the update command
            // and event fire with old and new values and the new version is stored.
            if (!PathManager.getRuntimeConfig().getString("MIDlet-Version", "").equals(PathManager.getManifestValue("MIDlet-Version"))) {
                Event.fireEventCommand("event=" + Event.EVENT_SW_UPDATE.toString() + " old=" + PathManager.getRuntimeConfig().getString("MIDlet-Version", "") + " new=" + PathManager.getManifestValue("MIDlet-Version"));
                Event.SW_UPDATE.fireEventPredefinedText("CMAppl", PathManager.getManifestValue("MIDlet-Version"));
                PathManager.getRuntimeConfig().set("MIDlet-Version", (Object) PathManager.getManifestValue("MIDlet-Version"));
            }
            // One-shot: the flag is reset so the backup event fires only on the first start after
            // it was set.
            if (PathManager.getRuntimeConfig().isTrue("event.backup.restored")) {
                Event.BACKUP_RESTORED.fireEventPredefinedText("CMAppl");
                PathManager.getRuntimeConfig().set("event.backup.restored", (Object) "false");
            }
            // shutdown() sets this true before saving, and this start sets it false below, so
            // finding false here means the previous run ended without shutdown(). A missing key
            // counts as true.
            if (!PathManager.getRuntimeConfig().getBoolean("event.rebootexpected", true)) {
                Event.fireEventCommand("event=" + Event.EVENT_REBOOT_UNEXPECTED.toString());
                Event.UNEXPECTED_REBOOT.fireEventPredefinedText("CMAppl");
            }
            Event.fireEventCommand("event=" + Event.EVENT_BOOT.toString());
            Event.BOOT.fireEventPredefinedText("CMAppl");
            // Set false and saved so that only a later shutdown() can mark the next boot as
            // expected.
            PathManager.getRuntimeConfig().set("event.rebootexpected", (Object) "false");
            PathManager.getRuntimeConfig().save();
            File tmpfolder = new File(PathManager.getPaths().getTempDir());
            if (tmpfolder.exists()) {
                Event.DEBUG.fireEvent("CMAppl", "Clearing application temporary folder.");
                // Clears the application temp folder's contents each start when the folder exists.
                FileUtils.cleanDirectory(tmpfolder);
            }
            // The MQTT report version is written only when empty; a save failure is ignored and
            // the key stays empty until the next start tries again.
            if (PathManager.getApplicationConfig().getStringOrEmpty("mqtt.report.version").isEmpty()) {
                try {
                    new ConfigBuilder().setConfig(PathManager.getApplicationConfig()).putValue("mqtt.report.version", "ecmXv1.0").save();
                }
                catch (IOException ioe) {
                }
            }
            // The same three translations are added on every start.
            DatabaseTranslationTable.addTranslation("CO2", "Kohlendioxid", "de");
            DatabaseTranslationTable.addTranslation("CO2", "Carbon dioxide", "en");
            DatabaseTranslationTable.addTranslation("CO2", "Koldioxid", "sv");
            UnitTypeRecord co2unit = ApplicationHelpers.findUnitType("CO2");
            // Reuses the existing CO2 unit type id when found, otherwise creates one, then passes
            // that id to updateUnitType with true.
            int unitTypeId = co2unit == null ? ApplicationHelpers.createUnitType("CO2") : co2unit.getUnitTypeId();
            ApplicationHelpers.updateUnitType(unitTypeId, true);
            // Point existing CO2 measurement serie templates at the CO2 unit type
            MeasurementSerieTemplateTable.findByHolderId(4).stream()
            .filter((MdmMeasurementSerieTemplateRecord template ) -> true==template.getName().equals("CO2"))
            .forEach(template -> {
                template.setMbusUnitTypeId(Integer.valueOf(unitTypeId));
                template.setSerieUnitTypeId(Integer.valueOf(unitTypeId));
                MeasurementSerieTemplateTable.update(template);
            });
            // The log table job runs before the main thread so run() starts after every other
            // start-up step.
            LogTable.updateTablesIfNeededJob();
            this.mainThread = new Thread(this, "Main");
            this.mainThread.start();
        }
        catch (Exception e) {
            // A restart is requested before the error is printed and logged.
            PathManager.restart();
            System.err.println("Error starting application. " + e.getMessage());
            Event.CRITICAL.fireEvent("CMAppl", "Error starting application.", e);
        }
    }

    private static boolean isValidIpAddress(String ip) {
        Pattern ptn = Pattern.compile("^((25[0-5]|2[0-4][0-9]|[0-1]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[0-1]?[0-9][0-9]?)$");
        return ptn.matcher(ip).matches();
    }

    /**
     * Returns true only when the system broadcast address is a valid IPv4 address and differs from
     * linux.net.broadcast (empty by default); the new value is stored and saved, and a save
     * failure is logged but still returns true. An invalid broadcast address returns false without
     * a log.
     */
    private boolean fixBroadcastAddress() {
        Config config = PathManager.getSystemConfig();
        String broadcastAddress = PathManager.getBroadcastAddress();
        if (Application2.isValidIpAddress(broadcastAddress)) {
            if (!config.getString("linux.net.broadcast", "").equals(PathManager.getBroadcastAddress())) {
                Event.DEBUG.fireEvent("CMAppl", "Broadcast address was not correct, fixing...");
                config.set("linux.net.broadcast", (Object) PathManager.getBroadcastAddress());
                try {
                    config.save();
                }
                catch (IOException ioe) {
                    Event.EXCEPTION.fireEvent("CMAppl", ioe);
                }
                return true;
            }
            Event.DEBUG.fireEvent("CMAppl", "Broadcast address correct, no fix needed");
        }
        return false;
    }

    /**
     * Also stores the new server in vmbus1Server. Defaults: port 2401, timeout 60, packing
     * interval 1000, expired timeout 3600, and decrypt from tcp.vmbus1.decrypt.
     */
    private MBusVirtualTcpListenerService createVmbus1Server() {
        MBusVirtualTcpListenerService server;
        this.vmbus1Server = server = new MBusVirtualTcpListenerService("tcp.vmbus1", PathManager.getApplicationConfig().getInt("tcp.vmbus1.port", 2401), 2, PathManager.getApplicationConfig().getInt("tcp.vmbus1.timeout", 60), PathManager.getApplicationConfig().getInt("tcp.vmbus1.packing.interval", 1000), PathManager.getApplicationConfig().getInt("tcp.vmbus1.expiredtimeout", 3600), PathManager.getApplicationConfig().isTrue("tcp.vmbus1.decrypt"));
        return server;
    }

    /**
     * The profiler is stopped whenever it is enabled; all other work happens only if start()
     * reached the main thread launch. Marking the reboot expected and saving it first lets the
     * next start tell this shutdown from a crash.
     */
    public final void shutdown() {
        if (PathManager.getApplicationConfig().isTrue("profiler.enabled")) {
            String path = PathManager.getPaths().getTempDir();
            SqliteConnector.stopProfiler(path);
        }
        if (this.mainThread != null) {
            PathManager.getRuntimeConfig().set("event.rebootexpected", (Object) "true");
            try {
                PathManager.getRuntimeConfig().save();
            }
            catch (IOException ioe) {
            }
            // Setting running and interrupting ends the loop even mid-sleep; the join waits at
            // most 10 seconds, and an interrupt of this thread while waiting is re-asserted on it.
            this.running = true;
            try {
                this.mainThread.interrupt();
                this.mainThread.join(10000);
            }
            catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
            }
            Event.SHUTDOWN.fireEventPredefinedText("CMAppl");
            if (this.gpioService != null) {
                // Services are stopped one by one after the loop ends, so run() can no longer
                // rebuild a channel while they are being stopped.
                this.gpioService.quitAndWait();
            }
            if (this.webServer != null) {
                this.webServer.quitAndWait();
            }
            if (this.mdmService != null) {
                this.mdmService.stop();
            }
            ConfigFileWriter.getInstance().stop();
            if (this.fileWatcher != null) {
                this.fileWatcher.stop();
            }
            if (this.consoleServer != null) {
                this.consoleServer.stop();
            }
            if (this.tmbus1Server != null) {
                this.tmbus1Server.stop();
            }
            if (this.tmbus2Server != null) {
                this.tmbus2Server.stop();
            }
            if (this.vmbus1Server != null) {
                this.vmbus1Server.stop();
            }
            if (this.comm1Channel != null) {
                this.comm1Channel.stop();
            }
            if (this.comm2Channel != null) {
                this.comm2Channel.stop();
            }
            if (this.continuousReadout != null) {
                this.continuousReadout.stopThread();
            }
            SnmpService.getInstance().stop();
            // Log listeners are cleared only after the services are stopped, so their shutdown
            // events can still be logged.
            LogWriter.clearListeners();
            PathManager.getApplicationConfig().close();
            ConnectionMonitor.getInstance().stop();
            // Clearing mainThread makes a second shutdown() skip this whole block.
            this.mainThread = null;
            this.consoleServer = null;
            this.tmbus1Server = null;
            this.tmbus2Server = null;
            this.comm1Channel = null;
            this.comm2Channel = null;
            this.continuousReadout = null;
        }
    }

    /**
     * Receives changes from both the application and runtime configs. Tests run in order and the
     * first match returns; most only set a flag for run(), and keys that match none are ignored.
     */
    @Override
    public final void configChanged(String key, String value) {
        if (key.startsWith("syslog.level")) {
            this.syslogLevelChanged = true;
            return;
        }
        if (key.startsWith("device.mbus.substitutesecondaryaddress")) {
            // Only the exact string "true" enables it; any other value, including null, disables
            // it.
            this.substituteAddressEnabled = "true".equals(value);
            this.substituteAddressChanged = true;
            return;
        }
        // Prefix tests catch every sub-key of a channel, such as tcp.tmbus1.port or comm1.mode, so
        // a change to any of them rebuilds that whole channel.
        if (key.startsWith("tcp.tmbus1")) {
            this.tmbus1Changed = true;
            return;
        }

        if (key.startsWith("tcp.tmbus2")) {
            this.tmbus2Changed = true;
            return;
        }

        if (key.startsWith("tcp.console")) {
            this.consoleChanged = true;
            return;
        }

        if (key.startsWith("tcp.vmbus1")) {
            this.vmbus1Changed = true;
            return;
        }

        if (key.startsWith("comm1.")) {
            this.comm1Changed = true;
            return;
        }

        if (key.startsWith("comm2.")) {
            this.comm2Changed = true;
            return;
        }

        // These keys need an exact match, unlike the channel prefixes above.
        if ("product.culture.decimalseparator".equals(key)) {
            this.decimalSeparatorChanged = true;
            return;
        }

        if ("product.culture.reportseparator".equals(key)) {
            this.reportSeparatorChanged = true;
            return;
        }

        if ("linux.gpio.enabled".equals(key)) {
            this.gpioChanged = true;
            return;
        }

        if ("continuous.readout.enabled".equals(key)) {
            this.readoutChanged = true;
            return;
        }

        if ("snmp.enabled".equals(key)) {
            this.snmpChanged = true;
            return;
        }
        if ("mbus.extend.vif.plain.text".equals(key)) {
            // Unlike the other keys, this one reloads the tables and sets decoder strictness right
            // away on the calling thread instead of waiting for run().
            MBusTables.load(PathManager.getPaths().getMBusTablePath(), PathManager.getPaths().getMBusExtraTablePath());
            MBusDecoder.setStrict(PathManager.getApplicationConfig().getBoolean("mbus.extend.vif.plain.text", true));

        }
    }

    /**
     * The same "CMAppl" tag that start() and run() pass as their event source; the GPIO listener
     * uses it through toString().
     */
    @Override
    public final String toString() {
        return "CMAppl";
    }
}
