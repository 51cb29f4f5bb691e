package com.lanletor.plugin.rest;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;

/**
 * Test-only stand-in for the REST plug-in class (the test classes come first on the class path):
 * the same plug-in, but its static licence check answers the flag the tests set instead of the
 * licence file, so a test can run the REST API "as once licensed". The flag is off by default,
 * and the instance check (isLicensed, used by the registry) stays the real one.
 */
public final class RestPlugin extends AbstractPlugin {

  public static volatile boolean licensedForTest;

  public RestPlugin() {
    super("Lanletor-Rest", "plugin.rest", "rest.cfg");
  }

  public static boolean haveLicense() {
    return licensedForTest;
  }

  @Override
  public PluginBase.PluginType getType() {
    return PluginBase.PluginType.WAR;
  }

  @Override
  public synchronized void initPluginResources() {
    startService(new RestService());
  }

  @Override
  public PluginService getService() {
    return service;
  }

  @Override
  public String getSheetNameForReport() {
    return "Lanletor REST";
  }

  @Override
  public String getURL() {
    return "Lanletor-Rest/index.jsp";
  }
}
