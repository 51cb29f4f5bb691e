package com.lanletor.plugin.rest;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;

import java.util.Map;

/**
 * Plugin description for Lanletor REST.
 */
public final class RestPlugin extends AbstractPlugin {

  public RestPlugin() {
    super("Lanletor-Rest", "plugin.rest", "rest.cfg");
  }

  public static boolean haveLicense() {
    return LicenseChecker.hasLicense("plugin.rest");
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
  public Map<String, String> getPrecompiledJspPages() {
    //@formatter:off
    return Map.of(
      "org.apache.jsp.Lanletor_002dRest.eula_jsp", "/Lanletor-Rest/eula.jsp",
      "org.apache.jsp.Lanletor_002dRest.help_jsp", "/Lanletor-Rest/help.jsp",
      "org.apache.jsp.Lanletor_002dRest.index_jsp", "/Lanletor-Rest/index.jsp");
    //@formatter:on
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
  public String toString() {
    return "LanletorRest";
  }

  @Override
  public String getServiceName() {
    return "REST";
  }

  @Override
  public String getURL() {
    return "Lanletor-Rest/index.jsp";
  }
}
