package com.lanletor.plugin.stream;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.plugin.stream.service.StreamService;

/**
 * Test-only stand-in for the Stream plug-in class (the test classes come first on the class path):
 * the same plug-in, but its licence checks (the static one of the web server and the instance one
 * of the registry) answer the flag the tests set instead of the licence file, so a test can let the
 * registry register and start it "as once licensed". The flag is off by default.
 */
public final class LanletorStreamPlugin extends AbstractPlugin
{
    public static volatile boolean licensedForTest;

    public LanletorStreamPlugin()
    {
        super("Lanletor-Stream", "plugin.streammode", "stream.cfg");
    }

    public static boolean haveLicense()
    {
        return licensedForTest;
    }

    @Override
    public boolean isLicensed()
    {
        return licensedForTest;
    }

    @Override
    public boolean canBeInstalled()
    {
        return SqliteDeviceTable.selectRecords("SELECT * FROM Device WHERE communicationChannel LIKE '%ttyUSB%'").isEmpty();
    }

    @Override
    public PluginBase.PluginType getType()
    {
        return PluginBase.PluginType.SERVICE;
    }

    @Override
    public synchronized void initPluginResources()
    {
        startService(new StreamService());
    }

    @Override
    public PluginService getService()
    {
        return service;
    }

    @Override
    public String getServiceName()
    {
        return "Stream";
    }

    @Override
    public String getURL()
    {
        return "Lanletor-Stream/streamsettings.jsp";
    }

    @Override
    public String getSheetNameForReport()
    {
        return "Lanletor Stream";
    }
}
