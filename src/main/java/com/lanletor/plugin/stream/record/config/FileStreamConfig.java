/*
 * Loads stream settings from a config file and serves filter lists, flags and limits, each read
 * from the Config on every call. Only filteringEnabled is cached. It is recomputed after the
 * initial load and after each reload. A load or reload failure fires an exception event and keeps
 * the previous flag, so if the first load fails, filtering stays false.
 */
package com.lanletor.plugin.stream.record.config;

import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

public final class FileStreamConfig implements StreamConfig {

  private Config config = new Config();
  private boolean filteringEnabled = false;

  public FileStreamConfig(String configPath) {
    try {
      config.loadDefault(configPath);
      // Reached only when loading succeeds, so a failed load leaves the flag at false.
      updateFilteringEnabled();

    } catch (IOException e) {
        Event.EXCEPTION.fireEvent("StreamConfigFile", "Failed to load Stream configuration.", e);
    }
  }

  public final void refresh() {
    try {
      config.reload();
      updateFilteringEnabled();
    } catch (IOException e) {
        Event.EXCEPTION.fireEvent("StreamConfigFile", "Failed to reload Stream configuration.", e);
    }
  }

  public final boolean isFilteringEnabled() {
    return filteringEnabled;
  }

  public final Collection<String> getCFieldsFilter() {
      return Arrays.asList(config.getStringArray("filter.c.fields"));
  }

  public final Collection<String> getCiFieldsFilter() {
    return Arrays.asList(config.getStringArray("filter.ci.fields"));
  }

  public final Collection<String> getDeviceTypeFilter() {
    return (Arrays.asList(config.getStringArray("filter.device.type")));
  }

  public final Collection<String> getManufacturerFilter() {
      return Arrays.asList(config.getStringArray("filter.manufacturer"));
  }

  public final Collection<String> getWhitelist() {
      return Arrays.asList(config.getStringArray("filter.whitelist"));
  }

  public final boolean showOnlyFiltered() {
      // Without the key, only filtered records are shown.
      return config.getBoolean("show.only.filtered", true);
  }

  public final boolean isAnalyzerEnabled() {
      return config.getBoolean("analyzer.enabled");
  }

  public final int getMeterCountLimit() {
      // Without the key, the limit is 5000.
      return config.getInt("meter.count.limit", 5000);
  }

  private void updateFilteringEnabled() {
    // Any one non-empty list turns filtering on. A config whose only filter is a single
    // manufacturer gives true, and all five lists empty gives false.
    filteringEnabled = (getCFieldsFilter().size() > 0 ||
                        getCiFieldsFilter().size() > 0 ||
                        getDeviceTypeFilter().size() > 0 ||
                        getManufacturerFilter().size() > 0 ||
                        getWhitelist().size() > 0);
  }

}
