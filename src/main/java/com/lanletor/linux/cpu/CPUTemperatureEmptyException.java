/*
 * Carries no data; it signals that the sensor file gave an empty line, and
 * SysfsCPUTemperatureProvider reports that as "unavailable".
 */
package com.lanletor.linux.cpu;

public class CPUTemperatureEmptyException extends Throwable
{
}
