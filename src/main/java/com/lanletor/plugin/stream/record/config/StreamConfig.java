/*
 * Contract for reloadable stream settings: the filter lists, the filtering and analyzer switches,
 * the display mode and the meter count limit.
 */
package com.lanletor.plugin.stream.record.config;

import java.util.Collection;

public interface StreamConfig {

  void refresh();

  boolean isFilteringEnabled();

  Collection<String> getCFieldsFilter();

  Collection<String> getCiFieldsFilter();

  Collection<String> getDeviceTypeFilter();

  Collection<String> getManufacturerFilter();

  Collection<String> getWhitelist();

  boolean showOnlyFiltered();

  boolean isAnalyzerEnabled();

  int getMeterCountLimit();
}
