package com.lanletor.plugin.rest;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;

/**
 * Service Description for Lanletor Rest.
 */
public final class RestService implements PluginService {

  private Config config = null;


  public RestService() {
    try {
      config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("rest.cfg"));
    } catch (IOException ex) {
      Event.EXCEPTION.fireEvent("LanletorRestService", ex);
      config = new Config();
    }
  }

  @Override
  public void quitAndWait() {
    // No quit operation exists.
  }

  @Override
  public void start() {
    // There is no real service to start.
  }

  @Override
  public boolean isRunning() {
    // Always reported as running.
    return true;
  }

  @Override
  public Config getConfig() {
    return config;
  }

  @Override
  public boolean isEnabled() {
    return config.getBoolean("service.enabled", true);
  }

  @Override
  public void setEnabled(boolean status) {
    config.setProperty("service.enabled", Boolean.toString(status));
  }

}
