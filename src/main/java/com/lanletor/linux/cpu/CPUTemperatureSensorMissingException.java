/*
 * Carries no data; it is thrown when the sensor file is absent or unreadable, and the sysfs
 * provider turns it into "unavailable".
 */
package com.lanletor.linux.cpu;

public final class CPUTemperatureSensorMissingException
extends Throwable
{
}
