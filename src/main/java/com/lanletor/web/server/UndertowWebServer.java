/*
 * Builds and runs the embedded Undertow servlet container behind the device's web interface.
 * start() hands this object to a new thread whose run() reads listener, TLS and session settings
 * from the common configuration. It then registers filters, servlets, precompiled JSP page
 * classes, plugin resources and tag libraries on one DeploymentInfo, deploys it and opens HTTP
 * and/or HTTPS listeners on all IPv4 interfaces. Each request reaches the deployment through one
 * of two proxy-header handlers, picked per request. The server field and the quitRequested flag
 * are shared by the startup thread and quitAndWait(), both guarded by the instance monitor, so a
 * stop requested while the deployment is still being built keeps the listeners from opening.
 */
package com.lanletor.web.server;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.LanletorBACnet;
import com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin;
import com.lanletor.plugin.jsonrpc.LanletorJSONRPC;
import com.lanletor.plugin.modbus.LanletorModbus;
import com.lanletor.plugin.rest.RestPlugin;
import com.lanletor.plugin.rest.servlet.RestInitServlet;
import com.lanletor.plugin.stream.LanletorStreamPlugin;
import com.lanletor.ssl.SslUtil;
import com.lanletor.web.filter.AdminFilter;
import com.lanletor.web.filter.AuthFilter;
import com.lanletor.web.jsp.FunctionInfoBuilder;
import com.lanletor.web.servlet.ToolsServlet;
import com.lanletor.web.servlet.advancedsettings.AdvancedSettingsServlet;
import com.lanletor.web.servlet.bacnet.BACnetServlet;
import com.lanletor.web.servlet.commonsettings.CommonSettingsServlet;
import com.lanletor.web.servlet.dashboard.DashboardServlet;
import com.lanletor.web.servlet.data.DataServlet;
import com.lanletor.web.servlet.devicetable.DeviceTableServlet;
import com.lanletor.web.servlet.devicetable.MeterListServlet;
import com.lanletor.web.servlet.dlms.DlmsChannelMappingServlet;
import com.lanletor.web.servlet.dlms.DlmsMbusMappingServlet;
import com.lanletor.web.servlet.dlms.DlmsReportServlet;
import com.lanletor.web.servlet.dlms.DlmsServlet;
import com.lanletor.web.servlet.encryption.EncryptionKeyServlet;
import com.lanletor.web.servlet.fileupload.FileUploadServlet;
import com.lanletor.web.servlet.image.ImageServlet;
import com.lanletor.web.servlet.json.rpc.JsonRPCServlet;
import com.lanletor.web.servlet.log.DiagnosticsDownloadServlet;
import com.lanletor.web.servlet.log.LogServlet;
import com.lanletor.web.servlet.login.LoginServlet;
import com.lanletor.web.servlet.mbussettings.MbusSettingsServlet;
import com.lanletor.web.servlet.mbussettings.WirelessSettingsServlet;
import com.lanletor.web.servlet.measurementseries.MeasurementSeriesServlet;
import com.lanletor.web.servlet.measurementseries.template.ExportServlet;
import com.lanletor.web.servlet.measurementseries.template.ImportServlet;
import com.lanletor.web.servlet.modbus.ModbusDataServlet;
import com.lanletor.web.servlet.modbus.ModbusMapTableServlet;
import com.lanletor.web.servlet.mqtt.MQTTSettingsServlet;
import com.lanletor.web.servlet.networksettings.NetworkServlet;
import com.lanletor.web.servlet.report.EmailSettingsServlet;
import com.lanletor.web.servlet.report.FtpSettingsServlet;
import com.lanletor.web.servlet.report.HttpSettingsServlet;
import com.lanletor.web.servlet.report.ReportServlet;
import com.lanletor.web.servlet.report1.Report1Servlet;
import com.lanletor.web.servlet.security.SecurityServlet;
import com.lanletor.web.servlet.sendcommand.SendCommandServlet;
import com.lanletor.web.servlet.servicemanager.ServiceManager;
import com.lanletor.web.servlet.servicesettings.ServiceSettingsServlet;
import com.lanletor.web.servlet.stream.StreamServlet;
import com.lanletor.web.servlet.system.HeapDumpServlet;
import com.lanletor.web.servlet.system.RestartSettingsServlet;
import com.lanletor.web.servlet.system.SystemSettingsServlet;
import com.lanletor.web.servlet.template.TemplateServlet;
import com.lanletor.web.servlet.user.UserServlet;
import com.lanletor.web.servlet.webserversettings.WebServerSettingsServlet;

import io.undertow.Undertow;
import io.undertow.UndertowOptions;
import io.undertow.jsp.HackInstanceManager;
import io.undertow.jsp.JspServletBuilder;
import io.undertow.server.handlers.ForwardedHandler;
import io.undertow.server.handlers.PathHandler;
import io.undertow.server.handlers.ProxyPeerAddressHandler;
import io.undertow.server.handlers.resource.ClassPathResourceManager;
import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.DeploymentInfo;
import io.undertow.servlet.api.DeploymentManager;
import io.undertow.servlet.api.ErrorPage;
import io.undertow.servlet.api.FilterInfo;
import io.undertow.servlet.api.ServletInfo;
import io.undertow.util.Headers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.servlet.ServletException;

import org.apache.jasper.deploy.TagLibraryInfo;
import org.jboss.resteasy.plugins.server.servlet.HttpServletDispatcher;
import org.xnio.Options;
import org.xnio.SslClientAuthMode;

/**
 * Used as its own Runnable: start() passes this instance to a new thread, and that thread does all
 * deployment and listener work. start() therefore returns before the server is listening and
 * before any startup failure is known.
 */
public class UndertowWebServer implements WebServer {

    /**
     * Source name passed with every event this class fires.
     */
    private static final String CLASS_NAME = "UndertowWebServer";
    /**
     * Used as the URI, the path and the map key of the function tag library built in
     * addLanletorJspFunctions.
     */
    private static final String LANLETOR_FUNCTIONS_TLD = "/WEB-INF/lanletor-functions.tld";

    /**
     * Both ports are fixed at construction. run() uses each one only when its listener's enable
     * flag is on, and eventMsg reports only the ports that were used.
     */
    private final int httpPort;
    private final int httpsPort;
    /**
     * Assigned only inside the monitor, just before start, and cleared by quitAndWait(). Null
     * means nothing is listening yet, startup failed, or the server was already stopped.
     */
    private Undertow server;
    /**
     * Reset by start() and set by quitAndWait(). run() reads it under the monitor just before
     * starting, so a quit that arrives while the deployment is being built stops the listeners
     * from opening.
     */
    private boolean quitRequested;

    public UndertowWebServer(int httpPort, int httpsPort) {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
    }

    @Override
    public void start() {
        synchronized (this) {
            // Cleared under the monitor so that start() after an earlier quitAndWait() can open
            // listeners again. Without this, the new run() would return at its quit check.
            quitRequested = false;
        }
        // Deployment and listener setup run on this thread, so an exception thrown from run()
        // surfaces there and never reaches the caller of start().
        Thread webServerThread = new Thread(this);
        webServerThread.start();
    }

    @Override
    public void run() {
        try {
            // HTTP stays on when the key is absent because of the explicit fallback of true. HTTPS
            // is read through isEnabled, and no fallback is given here.
            boolean httpServerEnabled = PathManager.getCommonConfig().getBoolean("web.server.http.enabled", true);
            boolean httpsServerEnabled = PathManager.getCommonConfig().isEnabled("web.server.https.enabled");
            // javax.net.ssl.trustStore is the JVM-wide default trust store for JSSE and is read
            // when the default SSL context is first created. It therefore affects every TLS client
            // in the process that relies on defaults, not only this server.
            System.setProperty("javax.net.ssl.trustStore", PathManager.getInstance().getCertDir() + "truststore.jks");

            //Set up properties for the outgoing SSL context
            System.setProperty(SslUtil.OUTGOING_TRUSTSTORE, PathManager.getInstance().getCertDir() + "httpstruststore.jks");

            // The key password, the keystore password and the keystore file name come from the
            // common configuration, each with a fallback, and all three become JVM system
            // properties.
            System.setProperty(SslUtil.KEYSTORE_KEY_PASSWORD, PathManager.getCommonConfig().getProperty("web.server.ssl.keypass", "123456"));
            System.setProperty(SslUtil.KEYSTORE_PASSWORD, PathManager.getCommonConfig().getProperty("web.server.ssl.keystorepass", "123456"));
            // The keystore path is the certificate directory joined directly with the file name,
            // so getCertDir() must end with a path separator for the path to resolve.
            System.setProperty(SslUtil.KEYSTORE, PathManager.getInstance().getCertDir() + PathManager.getCommonConfig().getString("web.server.ssl.cert", "testcert.jks"));
            
            //Get HTTP and HTTPS sessions timeout in seconds. 30 min default
            int sessionTimeout = PathManager.getCommonConfig().getInt("web.server.session.timeout", 1800);

            // One DeploymentInfo gathers everything before deployment: context root "/", UTF-8
            // default encoding, the session timeout in seconds, class-path resources, error pages,
            // filters and servlets. Both filters are mapped for REQUEST dispatch only, so
            // forwards, includes and error-page dispatches skip them. A request under
            // /secured/admin/ matches both mappings and, following mapping order, meets
            // AdminFilter before AuthFilter. An error page uses its precompiled class when present
            // and otherwise falls to JspServlet's *.jsp mapping. A request for "/" is served by
            // index.jsp.
            final DeploymentInfo servletBuilder = Servlets.deployment()
                .setClassIntrospecter(ClassIntrospecterImpl.INSTANCE)
                .setClassLoader(UndertowWebServer.class.getClassLoader())
                .setContextPath("/")
                .setDefaultEncoding("UTF-8")
                .setDefaultSessionTimeout(sessionTimeout)
                .setDeploymentName("cme3100.war")
                .setResourceManager(new DefaultResourceLoader(UndertowWebServer.class))
                .addErrorPages(
                    new ErrorPage("/400.jsp", 400),
                    new ErrorPage("/402.jsp", 402),
                    new ErrorPage("/403.jsp", 403),
                    new ErrorPage("/404.jsp", 404)
                ).addFilters(
                    new FilterInfo("AdminFilter", AdminFilter.class),
                    new FilterInfo("AuthFilter", AuthFilter.class)
                ).addFilterUrlMapping("AdminFilter", "/secured/admin/*", DispatcherType.REQUEST)
                .addFilterUrlMapping("AuthFilter", "/*", DispatcherType.REQUEST)
                .addServlets(preCompiledJspPagesMappings())
                .addServlets(
                    Servlets.servlet("AdvancedSettings", AdvancedSettingsServlet.class).addMapping("/advanced"),
                    Servlets.servlet("CommonSettings", CommonSettingsServlet.class).addMapping("/common"),
                    Servlets.servlet("DashboardServlet", DashboardServlet.class).addMapping("/secured/DashboardServlet"),
                    Servlets.servlet("DataServlet", DataServlet.class).addMapping("/secured/data/*"),
                    Servlets.servlet("DeviceTableServlet", DeviceTableServlet.class).addMapping("/secured/deviceTable"),
                    Servlets.servlet("DiagnosticsDownloadServlet", DiagnosticsDownloadServlet.class).addMapping("/secured/diagnosticsdownload"),
                    Servlets.servlet("EmailSettings", EmailSettingsServlet.class).addMapping("/secured/email"),
                    Servlets.servlet("EncryptionServlet", EncryptionKeyServlet.class).addMapping("/secured/encryption"),
                    Servlets.servlet("ExportServlet", ExportServlet.class).addMapping("/secured/export"),
                    Servlets.servlet("FileUploadServlet", FileUploadServlet.class).addMapping("/secured/admin/upload"),
                    Servlets.servlet("FtpSettings", FtpSettingsServlet.class).addMapping("/secured/ftp"),
                    Servlets.servlet("HeapDumpServlet", HeapDumpServlet.class).addMapping("/secured/heapdump"),
                    Servlets.servlet("HttpSettings", HttpSettingsServlet.class).addMapping("/secured/http"),
                    Servlets.servlet("ImageServlet", ImageServlet.class).addMapping("/secured/image"),
                    Servlets.servlet("ImportServlet", ImportServlet.class).addMapping("/secured/import"),
                    Servlets.servlet("InitServlet", RestInitServlet.class).addMapping("/init").setLoadOnStartup(4),
                    Servlets.servlet("LoginServlet", LoginServlet.class).addMapping("/login").setLoadOnStartup(1),
                    Servlets.servlet("LogServlet", LogServlet.class).addMapping("/secured/log"),
                    Servlets.servlet("MbusSettingsServlet", MbusSettingsServlet.class).addMapping("/mbussettings"),
                    Servlets.servlet("MeasurementSeriesServlet", MeasurementSeriesServlet.class).addMapping("/secured/measurementSeries"),
                    Servlets.servlet("MeterListServlet", MeterListServlet.class).addMapping("/secured/meter_list"),
                    Servlets.servlet("MQttSettings", MQTTSettingsServlet.class).addMapping("/secured/mqtt"),
                    Servlets.servlet("NetworkSettingsServlet", NetworkServlet.class).addMapping("/secured/admin/network"),
                    Servlets.servlet("ReportSettings", ReportServlet.class).addMapping("/secured/reports"),
                    Servlets.servlet("Report1SettingsServlet", Report1Servlet.class).addMapping("/report1"),
                    Servlets.servlet("RestartSettingsServlet", RestartSettingsServlet.class).addMapping("/restart"),
                    Servlets.servlet("SecurityServlet", SecurityServlet.class).addMapping("/secured/admin/security"),
                    Servlets.servlet("SendCommandServlet", SendCommandServlet.class).addMapping("/secured/sendcommand"),
                    Servlets.servlet("ServiceManager", ServiceManager.class).addMapping("/servicemanager"),
                    Servlets.servlet("ServiceSettingsServlet", ServiceSettingsServlet.class).addMapping("/service"),
                    Servlets.servlet("SystemSettingsServlet", SystemSettingsServlet.class).addMapping("/secured/system"),
                    Servlets.servlet("TemplateServlet", TemplateServlet.class).addMapping("/secured/template"),
                    Servlets.servlet("ToolsServlet", ToolsServlet.class).addMapping("/secured/tools"),
                    Servlets.servlet("UserServlet", UserServlet.class).addMapping("/user"),
                    Servlets.servlet("WebServerSettingsServlet", WebServerSettingsServlet.class).addMapping("/secured/admin/webserversettings"),
                    Servlets.servlet("WirelessSettingsServlet", WirelessSettingsServlet.class).addMapping("/secured/elvacowireless"),
                    // Started with the deployment: it installs the JSP factory the page classes
                    // take when they are first initialised.
                    JspServletBuilder.createServlet("JspServlet", "*.jsp").setLoadOnStartup(0)
                ).addWelcomePage("index.jsp");

            //Register plugin filters and servlets
            addPluginResources(servletBuilder);

            //Register TLD's
            Map<String, TagLibraryInfo> tlds = TldLocator.createTldInfos("META-INF/c.tld", "META-INF/fmt.tld", "META-INF/fn.tld");
            // The function library is merged last, so putAll would replace any located TLD stored
            // under the same key.
            tlds.putAll(addLanletorJspFunctions());

            // Adds JSP support to servletBuilder with no tag files and the merged TLD map. It
            // changes the builder that addDeployment takes up on the next line.
            JspServletBuilder.setupDeployment(servletBuilder, new HashMap<>(), tlds,
                new HackInstanceManager());

            final DeploymentManager manager = Servlets.defaultContainer().addDeployment(servletBuilder);
            // deploy() has to come before manager.start() further down. start() then loads the
            // load-on-startup servlets in order (JspServlet at 0, LoginServlet and resteasy at 1,
            // InitServlet at 4) and returns the deployment's HttpHandler.
            manager.deploy();

            Undertow.Builder serverBuilder = Undertow.builder();
            // Raises the per-request limit on query and form parameters above Undertow's default
            // of 1000, so a request with more than 6000 parameters is refused.
            serverBuilder.setServerOption(UndertowOptions.MAX_PARAMETERS, 6000);

            if (httpServerEnabled) {
                serverBuilder.addHttpListener(httpPort, "0.0.0.0");
            }

            // With both listeners disabled, the server is still built and started with no
            // listener, and the startup event reports that no server started.
            if (httpsServerEnabled) {
                //Client authentication setting only required for https listeners
                if (PathManager.getCommonConfig().isEnabled("web.server.ssl.clientauth")) {
                    // This is a builder-wide socket option, set before the HTTPS listener is
                    // added. With REQUIRED, a client that presents no certificate accepted by the
                    // incoming context fails the TLS handshake.
                    serverBuilder.setSocketOption(Options.SSL_CLIENT_AUTH_MODE, SslClientAuthMode.REQUIRED);
                }
                // The incoming SSL context is created after the keystore and truststore properties
                // above have been set earlier in this same run.
                serverBuilder.addHttpsListener(httpsPort, "0.0.0.0", SslUtil.createIncomingSSLContext());
            }

            // All deployment paths sit under the context path "/", so the PathHandler passes every
            // request to the deployment's handler.
            PathHandler pathHandler = new PathHandler().addPrefixPath(servletBuilder.getContextPath(), manager.start());
            // Both proxy handlers wrap the same PathHandler. The lambda below picks one per
            // request, so each request passes through exactly one of them.
            ProxyPeerAddressHandler proxyHandler = new ProxyPeerAddressHandler(pathHandler);
            ForwardedHandler forwardedHandler = new ForwardedHandler(pathHandler);

            // A request carrying the standard Forwarded header goes through ForwardedHandler.
            // Every other request goes through ProxyPeerAddressHandler, which applies
            // X-Forwarded-* headers when they are present, so servlets see the client address and
            // scheme that the proxy reported.
            Undertow builtServer = serverBuilder.setHandler(exchange -> {
                if (exchange.getRequestHeaders().contains(Headers.FORWARDED)) {
                    forwardedHandler.handleRequest(exchange);
                } else {
                    proxyHandler.handleRequest(exchange);
                }
            }).build();
            // Shares the monitor with quitAndWait(). Either the quit flag is already set and
            // nothing starts, or the server is assigned and started before quitAndWait() can
            // enter, in which case quitAndWait() stops it.
            synchronized (this) {
                if (quitRequested) {
                    // Returns without starting listeners and without firing the startup event.
                    return;
                }
                server = builtServer;
                server.start();
            }
            
            // Fired only after server.start() has returned, with the text built by eventMsg.
            Event.DEBUG.fireEvent(CLASS_NAME, eventMsg(httpServerEnabled, httpsServerEnabled, sessionTimeout));
        } catch (ServletException | IOException exception) {
            // Only ServletException and IOException are caught here. The event records the
            // failure, and the RuntimeException ends this startup thread with server still null,
            // so quitAndWait() has nothing to stop.
            exception.printStackTrace();
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Undertow exception:" + exception);
            throw new RuntimeException(exception);
        }
    }
    
    /**
     * Runs after the core filters and servlets are added, so plugin filter mappings follow the
     * AuthFilter and AdminFilter mappings. Filter and page registration needs both isLicensed()
     * and canBeInstalled(), while the plugin servlets added at the end depend only on each
     * plugin's static haveLicense().
     */
    private void addPluginResources(DeploymentInfo servletBuilder) {
        // Plugin instances are created anew on every run. List.of fixes both the set and the order
        // of plugins, so a plugin not named here adds nothing to the web server.
        List<? extends PluginBase> plugins = List.of(
            new LanletorBACnet(),
            new LanletorDlmsPlugin(),
            new LanletorJSONRPC(),
            new LanletorModbus(),
            new RestPlugin(),
            new LanletorStreamPlugin()
        );

        //Register filters and pre-compiled jsp pages from licensed plugins
        plugins.forEach(plugin -> {
            // A plugin that fails either check contributes no filters, mappings or pages from this
            // loop.
            if (plugin.isLicensed() && plugin.canBeInstalled()) {
                // Filter classes are loaded by name with Class.forName, which uses this class's
                // loader and initialises the class.
                plugin.getFilters().forEach((name, value) -> {
                    try {
                        // A ClassNotFoundException drops only this one filter, and its mappings
                        // below are left out with it.
                        servletBuilder.addFilter(new FilterInfo(
                            name,
                            Class.forName(value).asSubclass(Filter.class)
                        ));
                    } catch (ClassNotFoundException exception) {
                        // A missing filter class only prints a stack trace; no event is fired for
                        // it.
                        exception.printStackTrace();
                    }                    
                });

                // The check covers every filter registered so far, so a plugin mapping may also
                // name a core filter or a filter from an earlier plugin.
                plugin.getFilterUrlMappings().forEach((key, value) -> {
                    if (servletBuilder.getFilters().containsKey(key)) {
                        servletBuilder.addFilterUrlMapping(key, value, DispatcherType.REQUEST);
                    }
                });

                // Plugin pages use the map key as both class name and servlet name. A missing
                // class only prints a stack trace, whereas a missing core page fires a DEBUG event
                // in addPage.
                plugin.getPrecompiledJspPages().forEach((name, mapping) -> {
                    try {
                        servletBuilder.addServlet(createServletInfo(name, mapping));
                    } catch (ClassNotFoundException exception) {
                        exception.printStackTrace();
                    }
                });
            }
        });

        // These calls run on every run whatever the loop above decided, and each is guarded only
        // by its own static license check.
        addBACnetServletInfo(servletBuilder);
        addDlmsServletInfo(servletBuilder);
        addJsonRpcServletInfo(servletBuilder);
        addModbusServletInfo(servletBuilder);
        addRestServletInfo(servletBuilder);
        addStreamServletInfo(servletBuilder);
    }
    
    /**
     * Builds the startup message from the two flags. For example, HTTP on port 80 with HTTPS off
     * and a timeout of 1800 gives "...http server with port 80 and session timeout is 1800
     * seconds.". With both flags off, the text ends in "no server started" and carries no timeout.
     */
    private String eventMsg(boolean httpServerEnabled, boolean httpsServerEnabled, int sessionTimeout) {
        String msg = "Undertow web server started with settings: ";
        
        // The four branches cover every combination of the two flags, and only the all-off branch
        // returns early.
        if (httpServerEnabled && httpsServerEnabled) {
            msg += "http server with port " + this.httpPort + " and https server with port " + this.httpsPort;
        } else if (httpServerEnabled) {
            msg += "http server with port " + this.httpPort;
        } else if (httpsServerEnabled) {
            msg += "https server with port " + this.httpsPort;
        } else {
            return msg + "no server started";
        }
        
        msg += " and session timeout is " + sessionTimeout + " seconds.";
        
        return msg;
    }

    /**
     * Synchronised on the same monitor as the start block in run(), so it never interleaves with
     * the assignment of server. Setting the flag first means a startup still building its
     * deployment returns without listening.
     */
    @Override
    public synchronized void quitAndWait() {
        quitRequested = true;
        // Null when startup has not reached its monitor block, when it failed, or when an earlier
        // call already stopped the server.
        if (server == null) {
            return;
        }

        try {
            server.stop();
            Event.DEBUG.fireEvent(CLASS_NAME, "Web server stopped");
        } catch (Exception exception) {
            // The failure is only reported, and the field is still cleared below, so a second call
            // returns at the null check.
            Event.EXCEPTION.fireEventPredefinedText(CLASS_NAME, exception);
        }

        server = null;
    }

    /**
     * Each add*ServletInfo method registers one plugin's servlets under that plugin's own path
     * prefix and registers nothing when the license check fails.
     */
    private void addBACnetServletInfo(final DeploymentInfo servletBuilder) {
        if (LanletorBACnet.haveLicense()) { //BACnet
            servletBuilder.addServlets(
                Servlets.servlet("BACnetServlet", BACnetServlet.class).addMapping("/Lanletor-BACnet/bacnet")
            );
        }
    }

    /**
     * The mbus mapping servlet answers two exact paths, with and without the .json suffix; the
     * other three servlets each have one path.
     */
    private void addDlmsServletInfo(final DeploymentInfo servletBuilder) {
        if (LanletorDlmsPlugin.haveLicense()) { //DLMS
            servletBuilder.addServlets(
                Servlets.servlet("DlmsChannelMappingServlet", DlmsChannelMappingServlet.class).addMapping("/Lanletor-DLMS/dlms/channelmapping"),
                Servlets.servlet("DlmsMbusMappingServlet", DlmsMbusMappingServlet.class)
                    .addMapping("/Lanletor-DLMS/dlms/mbusmapping").addMapping("/Lanletor-DLMS/dlms/mbusmapping.json"),
                Servlets.servlet("DlmsReportServlet", DlmsReportServlet.class).addMapping("/Lanletor-DLMS/report"),
                Servlets.servlet("DlmsServlet", DlmsServlet.class).addMapping("/Lanletor-DLMS/dlms")
            );
        }
    }

    /**
     * The JSTL fallback locale is set as an init parameter of this servlet only, not for the whole
     * context.
     */
    private void addJsonRpcServletInfo(final DeploymentInfo servletBuilder) {
        if (LanletorJSONRPC.haveLicense()) { //JSON-RPC
            servletBuilder.addServlets(
                Servlets.servlet("JsonRPCServlet", JsonRPCServlet.class).addMapping("/Lanletor-JSON-RPC/PDB")
                    .addInitParam("javax.servlet.jsp.jstl.fmt.fallbackLocale", "en")
            );
        }
    }

    /**
     * The data servlet has a prefix mapping, so whatever follows /Lanletor-Modbus/data/ arrives as
     * path info.
     */
    private void addModbusServletInfo(final DeploymentInfo servletBuilder) {
        if (LanletorModbus.haveLicense()) { //Modbus
            servletBuilder.addServlets(
                Servlets.servlet("ModbusDataServlet", ModbusDataServlet.class).addMapping("/Lanletor-Modbus/data/*"),
                Servlets.servlet("ModbusMapTableServlet", ModbusMapTableServlet.class).addMapping("/Lanletor-Modbus/modbusMapTable")
            );
        }
    }

    private void addRestServletInfo(final DeploymentInfo servletBuilder) {
        if (RestPlugin.haveLicense()) {
            servletBuilder.addServlets(
                Servlets
                    .servlet("resteasy", HttpServletDispatcher.class)
                    .addMapping("/Lanletor-Rest/rest/*")
                    .setLoadOnStartup(1)
                    .addInitParam("javax.ws.rs.Application", "com.lanletor.plugin.rest.RestApplication")
                    .addInitParam("resteasy.providers", "com.lanletor.plugin.rest.security.SecurityInterceptor")
                    .addInitParam("resteasy.servlet.mapping.prefix", "/Lanletor-Rest/rest"));
        }
    }

    /**
     * Adds one exact-path servlet for the stream plugin.
     */
    private void addStreamServletInfo(final DeploymentInfo servletBuilder) {
        if (LanletorStreamPlugin.haveLicense()) { //Stream
            servletBuilder.addServlets(
                Servlets.servlet("StreamServlet", StreamServlet.class).addMapping("/Lanletor-Stream/stream")
            );
        }
    }

    /**
     * Returns one ServletInfo for each precompiled page class found, each mapped to a single path.
     * Class names follow Jasper's naming, which escapes characters not allowed in Java names:
     * "/secured/tools/mbus-parser.jsp" becomes "org.apache.jsp.secured.tools.mbus_002dparser_jsp",
     * and "/400.jsp" becomes "_400_jsp". A name that differs from the generated class makes
     * addPage skip the page, and its path then falls to JspServlet's *.jsp mapping.
     */
    private List<ServletInfo> preCompiledJspPagesMappings() {
        List<ServletInfo> compiledJspServlets = new ArrayList<>();

        // Each page is registered on its own, so a page whose class is missing leaves out only
        // itself.
        addPage(compiledJspServlets, "org.apache.jsp._400_jsp", "/400.jsp");
        addPage(compiledJspServlets, "org.apache.jsp._402_jsp", "/402.jsp");
        addPage(compiledJspServlets, "org.apache.jsp._403_jsp", "/403.jsp");
        addPage(compiledJspServlets, "org.apache.jsp._404_jsp", "/404.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.common_002dhtml_002dheader_002ddefinitions_jsp", "/common-html-header-definitions.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.index_jsp", "/index.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.serverreboot_jsp", "/serverreboot.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.set_002dtransparent_002dbackground_jsp", "/set-transparent-background.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.about_jsp", "/secured/about.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.apiidentification_jsp", "/secured/apiidentification.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.breadcrumb_jsp", "/secured/breadcrumb.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.createtagmenu_jsp", "/secured/createtagmenu.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.dashboard_jsp", "/secured/dashboard.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.deviceedit_jsp", "/secured/deviceedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.deviceimport_jsp", "/secured/deviceimport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.deviceinstall_jsp", "/secured/deviceinstall.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.device_jsp", "/secured/device.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.devicelog_jsp", "/secured/devicelog.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.devicemeasurementseries_jsp", "/secured/devicemeasurementseries.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.deviceoverview_jsp", "/secured/deviceoverview.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.deviceread_jsp", "/secured/deviceread.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.devicesearch_jsp", "/secured/devicesearch.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.devicevalues_jsp", "/secured/devicevalues.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.edituserlink_jsp", "/secured/edituserlink.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.encryptionkeyedit_jsp", "/secured/encryptionkeyedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.encryptionkeyimport_jsp", "/secured/encryptionkeyimport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.encryptionkey_jsp", "/secured/encryptionkey.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.eula_jsp", "/secured/eula.jsp");
        // Fragments are mapped like full pages, so an include of a fragment's path also resolves
        // to its precompiled class.
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.devicechannel_jsp", "/secured/fragments/devicechannel.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.email_002daddress_002dsettings_jsp", "/secured/fragments/email-address-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.email_002dconnection_002dsettings_jsp", "/secured/fragments/email-connection-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.email_002dfrom_002dsettings_jsp", "/secured/fragments/email-from-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.email_002dserver_002dsettings_jsp", "/secured/fragments/email-server-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.ftp_002dsecurity_002dsettings_jsp", "/secured/fragments/ftp-security-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.ftp_002dserver_002dsettings_jsp", "/secured/fragments/ftp-server-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.http_002dconnection_002dsettings_jsp", "/secured/fragments/http-connection-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.http_002dserver_002dsettings_jsp", "/secured/fragments/http-server-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.mqtt_002dsecurity_002dsettings_jsp", "/secured/fragments/mqtt-security-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.mqtt_002dserver_002dsettings_jsp", "/secured/fragments/mqtt-server-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.pushreporttable_jsp", "/secured/fragments/pushreporttable.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.servicetable_jsp", "/secured/fragments/servicetable.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.fragments.serviceTabs_jsp", "/secured/fragments/serviceTabs.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.header.footer_jsp", "/secured/header/footer.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.header.header_jsp", "/secured/header/header.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.iframe.plugintable_jsp", "/secured/iframe/plugintable.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.installationpanel_jsp", "/secured/installationpanel.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.licenses_jsp", "/secured/licenses.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.log_jsp", "/secured/log.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriesedit_jsp", "/secured/measurementseriesedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementserieseditplugins_jsp", "/secured/measurementserieseditplugins.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseries_jsp", "/secured/measurementseries.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriesoverview_jsp", "/secured/measurementseriesoverview.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriesplugins_jsp", "/secured/measurementseriesplugins.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriestag_jsp", "/secured/measurementseriestag.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriestemplateedit_jsp", "/secured/measurementseriestemplateedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriestemplateholderedit_jsp", "/secured/measurementseriestemplateholderedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriestemplate_jsp", "/secured/measurementseriestemplate.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.measurementseriestemplatetagedit_jsp", "/secured/measurementseriestemplatetagedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.myaccount_jsp", "/secured/myaccount.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard_jsp", "/secured/mydashboard.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.templates_jsp", "/secured/mydashboard/templates.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.chart.widget_005fchart_005fedit_jsp", "/secured/mydashboard/widgets/chart/widget_chart_edit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.chart.widget_005fchart_jsp", "/secured/mydashboard/widgets/chart/widget_chart.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.gauge.widget_005fgauge_005fedit_jsp", "/secured/mydashboard/widgets/gauge/widget_gauge_edit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.gauge.widget_005fgauge_jsp", "/secured/mydashboard/widgets/gauge/widget_gauge.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.iframe.widget_005fiframe_005fedit_jsp", "/secured/mydashboard/widgets/iframe/widget_iframe_edit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.mydashboard.widgets.iframe.widget_005fiframe_jsp", "/secured/mydashboard/widgets/iframe/widget_iframe.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.sendcommand_jsp", "/secured/sendcommand.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tagedit_jsp", "/secured/tagedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tagmeasurementseries_jsp", "/secured/tagmeasurementseries.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tagtypeedit_jsp", "/secured/tagtypeedit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tagtype_jsp", "/secured/tagtype.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tools.mbus_002dparser_jsp", "/secured/tools/mbus-parser.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.tools.purge_002dfuture_002dvalues_jsp", "/secured/tools/purge-future-values.jsp");
        // Pages from here on live under /secured/admin/, which AdminFilter's mapping covers in
        // addition to AuthFilter's.
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.backupsettings_jsp", "/secured/admin/backupsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.bootreport_jsp", "/secured/admin/bootreport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.branding_jsp", "/secured/admin/branding.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.comm1settings_jsp", "/secured/admin/comm1settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.comm2settings_jsp", "/secured/admin/comm2settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.commandsettings_jsp", "/secured/admin/commandsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.connectivitysettings_jsp", "/secured/admin/connectivitysettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.consolesettings_jsp", "/secured/admin/consolesettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.conventions_jsp", "/secured/admin/conventions.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.devicereadoutschedule_jsp", "/secured/admin/devicereadoutschedule.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.devicetype_jsp", "/secured/admin/devicetype.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.downloadreports_jsp", "/secured/admin/downloadreports.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.emailsettings_jsp", "/secured/admin/emailsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.lanletor_002dwireless_jsp", "/secured/admin/lanletor-wireless.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.factoryreset_jsp", "/secured/admin/factoryreset.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.firmwareupdate_jsp", "/secured/admin/firmwareupdate.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.formats_jsp", "/secured/admin/formats.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.ftpsettings_jsp", "/secured/admin/ftpsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.heapdump_jsp", "/secured/admin/heapdump.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.httpsettings_jsp", "/secured/admin/httpsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.identity_jsp", "/secured/admin/identity.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.installationreport_jsp", "/secured/admin/installationreport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.internet_002dchecking_002dsettings_jsp", "/secured/admin/internet-checking-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.languagesettings_jsp", "/secured/admin/languagesettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.licensefilepreview_jsp", "/secured/admin/licensefilepreview.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.logsettings_jsp", "/secured/admin/logsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.mbussettings_jsp", "/secured/admin/mbussettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.momentaryreport_jsp", "/secured/admin/momentaryreport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.mqtt_002dsettings_jsp", "/secured/admin/mqtt-settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.networksettings_jsp", "/secured/admin/networksettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.pluginsettings_jsp", "/secured/admin/pluginsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.pushpluginsettings_jsp", "/secured/admin/pushpluginsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.pushreport_jsp", "/secured/admin/pushreport.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.reportsettings_jsp", "/secured/admin/reportsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.restart_jsp", "/secured/admin/restart.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.securitysettings_jsp", "/secured/admin/securitysettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.servicesettings_jsp", "/secured/admin/servicesettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.snmphelp_jsp", "/secured/admin/snmphelp.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.snmpsettings_jsp", "/secured/admin/snmpsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.softwareupdateconfirm_jsp", "/secured/admin/softwareupdateconfirm.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.synccommandsettings_jsp", "/secured/admin/synccommandsettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.timesettings_jsp", "/secured/admin/timesettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.tmbus1settings_jsp", "/secured/admin/tmbus1settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.tmbus2settings_jsp", "/secured/admin/tmbus2settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.unit_jsp", "/secured/admin/unit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.unittype_jsp", "/secured/admin/unittype.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.useredit_jsp", "/secured/admin/useredit.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.usersettings_jsp", "/secured/admin/usersettings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.vmbus1settings_jsp", "/secured/admin/vmbus1settings.jsp");
        addPage(compiledJspServlets, "org.apache.jsp.secured.admin.webserversettings_jsp", "/secured/admin/webserversettings.jsp");

        return compiledJspServlets;
    }

    /**
     * Catches only a missing class. The DEBUG event names both the class and the path left
     * unmapped, and the list keeps its other entries.
     */
    private void addPage(List<ServletInfo> compiledJspServlets, String className, String path) {
        try {
            compiledJspServlets.add(createServletInfo(className, path));
        } catch (ClassNotFoundException exception) {
            Event.DEBUG.fireEvent(CLASS_NAME, "No page class " + className + " for " + path);
        }
    }

    /**
     * The servlet name is the class name, which keeps names unique across the list. Class.forName
     * uses the loader of this class, which is also the deployment class loader, and leaves the
     * class uninitialised until its first request. A missing class throws ClassNotFoundException
     * before anything is registered for it.
     */
    private ServletInfo createServletInfo(String className, String path) throws ClassNotFoundException {
        return Servlets.servlet(className, Class.forName(className, false, UndertowWebServer.class.getClassLoader()).asSubclass(Servlet.class))
            .addMapping(path);
    }

    //Add Lanletor JSP function TLD and register JSP methods
    private Map<String, TagLibraryInfo> addLanletorJspFunctions() {
        // Builds a one-entry map so that run() can merge it into the located TLDs.
        Map<String, TagLibraryInfo> tlds = new HashMap<>();
        TagLibraryInfo lanletorJSPFunctionsTli = new TagLibraryInfo();
        // The URI and the path are the same constant. A JSP must therefore use
        // "/WEB-INF/lanletor-functions.tld" as its taglib uri to reach these functions under the
        // "elvfunc" prefix.
        lanletorJSPFunctionsTli.setUri(LANLETOR_FUNCTIONS_TLD);
        lanletorJSPFunctionsTli.setPath(LANLETOR_FUNCTIONS_TLD);
        lanletorJSPFunctionsTli.setShortname("elvfunc");
        // 2.0 is the JSP version the library declares, and 1.0 is the library's own version.
        lanletorJSPFunctionsTli.setVersion("2.0");
        lanletorJSPFunctionsTli.setTlibversion("1.0");
        // Each function names a public static method by its class and full signature. Jasper
        // resolves the method from these strings, so the parameter types must match the Java
        // method exactly, here java.util.List and java.lang.Integer.
        lanletorJSPFunctionsTli.addFunctionInfo(new FunctionInfoBuilder().setName("containsLong")
            .setFunctionClass("com.lanletor.web.jsp.LanletorJspFunctions")
            .setFunctionSignature("boolean containsLong(java.util.List,java.lang.Integer)").build());
        lanletorJSPFunctionsTli.addFunctionInfo(new FunctionInfoBuilder().setName("getValueFromMap")
            .setFunctionClass("com.lanletor.web.jsp.LanletorJspFunctions")
            .setFunctionSignature("java.lang.String getValueFromMap(java.util.Map,java.lang.Integer)").build());
        lanletorJSPFunctionsTli.addFunctionInfo(new FunctionInfoBuilder().setName("getNameFromMdmTagRecord")
            .setFunctionClass("com.lanletor.web.jsp.LanletorJspFunctions")
            .setFunctionSignature("java.lang.String getNameFromMdmTagRecord(java.util.List,java.lang.Integer)").build());
        // The EL name differs from the Java method: a page that calls elvfunc:getMessage(a, b)
        // invokes DatabaseTranslationTable.getValue with two strings.
        lanletorJSPFunctionsTli.addFunctionInfo(new FunctionInfoBuilder().setName("getMessage")
            .setFunctionClass("com.lanletor.database.table.DatabaseTranslationTable")
            .setFunctionSignature("java.lang.String getValue(java.lang.String,java.lang.String)").build());
        // Keyed by the same constant that serves as the URI, so the run() merge places it under
        // the URI that pages use.
        tlds.put(LANLETOR_FUNCTIONS_TLD, lanletorJSPFunctionsTli);

        return tlds;
    }

    /**
     * Serves resources from the root of a class's class loader. The empty prefix means a request
     * path such as /index.jsp is looked up as index.jsp on that loader's class path.
     */
    public static class DefaultResourceLoader extends ClassPathResourceManager {

        /**
         * Only the class loader of the given class is kept; the class is used for nothing else.
         */
        public DefaultResourceLoader(Class<?> clazz) {
            super(clazz.getClassLoader(), "");
        }
    }
}
