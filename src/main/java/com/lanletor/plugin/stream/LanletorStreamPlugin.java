/*
 * Registers the stream plugin with the core plugin framework. The constructor passes its display
 * name, license module key and config file name up to AbstractPlugin, and the overrides report its
 * type, pages and names. canBeInstalled refuses installation while any stored device has a ttyUSB
 * channel, and initPluginResources starts a new StreamService through the base class.
 */
package com.lanletor.plugin.stream;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.service.StreamService;

import java.util.Map;

public final class LanletorStreamPlugin extends AbstractPlugin
{
    public LanletorStreamPlugin()
    {
        // The module key must stay equal to the one used in haveLicense.
        super("Lanletor-Stream", "plugin.streammode", "stream.cfg");
    }
    
    public static boolean haveLicense()
    {
        return LicenseChecker.isModuleLicensed("plugin.streammode");
    }

    @Override
    public final boolean canBeInstalled()
    {
            /**
             * Stream mode can't be installed while any device is connected over USB.
             */
            final String SQL = "SELECT * FROM Device WHERE communicationChannel LIKE '%ttyUSB%'";
            // The query matches any device whose channel contains ttyUSB anywhere, so installation
            // is allowed only when no such device exists.
            boolean canBeInstalled = SqliteDeviceTable.selectRecords(SQL).isEmpty();
            // The event is raised only for a licensed module, so an unlicensed install is refused
            // without it.
            if (!canBeInstalled && isLicensed()) {
                Event.STREAM_SERVICE_NOT_LOADED_BECAUSE_DEVICE_ON_USB.fireEventPredefinedText("LanletorStream");
            }
            return canBeInstalled;
    }
    
    @Override
    public final PluginBase.PluginType getType()
    {
        return PluginBase.PluginType.SERVICE;
    }

    @Override
    public final synchronized void initPluginResources()
    {
        // The method is synchronized on the plugin instance, so concurrent calls start their
        // services one at a time.
        startService(new StreamService());
    }    
    
    @Override
    public final Map<String, String> getPrecompiledJspPages() {
        // Map.of returns an immutable map and throws on duplicate keys; each key is a precompiled
        // JSP class name and each value the page path it serves.
        return Map.of(
                "org.apache.jsp.Lanletor_002dStream.analyzer_jsp", "/Lanletor-Stream/analyzer.jsp",
                "org.apache.jsp.Lanletor_002dStream.reload_002dstatistics_002ddiv_jsp", "/Lanletor-Stream/reload-statistics-div.jsp",
                "org.apache.jsp.Lanletor_002dStream.eula_jsp", "/Lanletor-Stream/eula.jsp",
                "org.apache.jsp.Lanletor_002dStream.help_jsp", "/Lanletor-Stream/help.jsp",
                "org.apache.jsp.Lanletor_002dStream.streamsettings_jsp", "/Lanletor-Stream/streamsettings.jsp"
        );
    }
 
    @Override
    public final PluginService getService(){
        // Returns the service field inherited from AbstractPlugin.
        return service;
    }
    
    @Override
    public final String getServiceName()
    {
        return "Stream";
    }
    
    @Override
    public final String getURL()
    {
        return "Lanletor-Stream/streamsettings.jsp";
    }
    
    @Override
    public final String getSheetNameForReport()
    {
        return "Lanletor Stream";
    }
    
    @Override
    public final String toString()
    {
        return "Lanletor-Stream";
    }

}
