/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * BACnet engineering units; the numbers are the standard unit codes (EDE export writes them).
 */
public final class EngineeringUnits extends Enumerated
{
	public static final EngineeringUnits amperes = new EngineeringUnits(3, "amperes");
	public static final EngineeringUnits volts = new EngineeringUnits(5, "volts");
	public static final EngineeringUnits kilovoltAmperes = new EngineeringUnits(9, "kilovoltAmperes");
	public static final EngineeringUnits kilovoltAmperesReactive = new EngineeringUnits(12, "kilovoltAmperesReactive");
	public static final EngineeringUnits degreesPhase = new EngineeringUnits(14, "degreesPhase");
	public static final EngineeringUnits joules = new EngineeringUnits(16, "joules");
	public static final EngineeringUnits wattHours = new EngineeringUnits(18, "wattHours");
	public static final EngineeringUnits hertz = new EngineeringUnits(27, "hertz");
	public static final EngineeringUnits kilograms = new EngineeringUnits(39, "kilograms");
	public static final EngineeringUnits kilogramsPerHour = new EngineeringUnits(44, "kilogramsPerHour");
	public static final EngineeringUnits watts = new EngineeringUnits(47, "watts");
	public static final EngineeringUnits megawatts = new EngineeringUnits(48, "megawatts");
	public static final EngineeringUnits bars = new EngineeringUnits(55, "bars");
	public static final EngineeringUnits degreesCelsius = new EngineeringUnits(62, "degreesCelsius");
	public static final EngineeringUnits degreesKelvin = new EngineeringUnits(63, "degreesKelvin");
	public static final EngineeringUnits degreesFahrenheit = new EngineeringUnits(64, "degreesFahrenheit");
	public static final EngineeringUnits years = new EngineeringUnits(67, "years");
	public static final EngineeringUnits months = new EngineeringUnits(68, "months");
	public static final EngineeringUnits days = new EngineeringUnits(70, "days");
	public static final EngineeringUnits hours = new EngineeringUnits(71, "hours");
	public static final EngineeringUnits minutes = new EngineeringUnits(72, "minutes");
	public static final EngineeringUnits seconds = new EngineeringUnits(73, "seconds");
	public static final EngineeringUnits cubicFeet = new EngineeringUnits(79, "cubicFeet");
	public static final EngineeringUnits cubicMeters = new EngineeringUnits(80, "cubicMeters");
	public static final EngineeringUnits usGallons = new EngineeringUnits(83, "usGallons");
	public static final EngineeringUnits cubicMetersPerSecond = new EngineeringUnits(85, "cubicMetersPerSecond");
	public static final EngineeringUnits usGallonsPerMinute = new EngineeringUnits(89, "usGallonsPerMinute");
	public static final EngineeringUnits noUnits = new EngineeringUnits(95, "noUnits");
	public static final EngineeringUnits percent = new EngineeringUnits(98, "percent");
	public static final EngineeringUnits perMinute = new EngineeringUnits(100, "perMinute");
	public static final EngineeringUnits perSecond = new EngineeringUnits(101, "perSecond");
	public static final EngineeringUnits perHour = new EngineeringUnits(131, "perHour");
	public static final EngineeringUnits tons = new EngineeringUnits(133, "tons");
	public static final EngineeringUnits cubicMetersPerHour = new EngineeringUnits(135, "cubicMetersPerHour");
	public static final EngineeringUnits megawattHours = new EngineeringUnits(146, "megawattHours");
	public static final EngineeringUnits cubicMetersPerMinute = new EngineeringUnits(165, "cubicMetersPerMinute");
	public static final EngineeringUnits usGallonsPerHour = new EngineeringUnits(192, "usGallonsPerHour");
	public static final EngineeringUnits decibels = new EngineeringUnits(199, "decibels");
	public static final EngineeringUnits kilovoltAmpereHours = new EngineeringUnits(240, "kilovoltAmpereHours");
	public static final EngineeringUnits kilovoltAmpereHoursReactive = new EngineeringUnits(243, "kilovoltAmpereHoursReactive");
	public static final EngineeringUnits joulesPerHour = new EngineeringUnits(247, "joulesPerHour");

	private EngineeringUnits(int value, String name)
	{
		super(value, name);
	}
}
