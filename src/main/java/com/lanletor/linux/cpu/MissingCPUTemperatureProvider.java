/*
 * Fallback provider that reports the fixed text "missing" without reading any sensor.
 */
package com.lanletor.linux.cpu;

public final class MissingCPUTemperatureProvider implements CPUTemperatureProvider
{
  @Override
  public final String getTemperature()
  {
    return "missing";
  }
}
