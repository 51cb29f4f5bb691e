/*
 * Supplies the CPU temperature as display text; the two providers are a fixed "missing" one and
 * one that reads sysfs.
 */
package com.lanletor.linux.cpu;

public interface CPUTemperatureProvider
{
  String getTemperature();
}
