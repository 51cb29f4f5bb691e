/*
 * Translates the unit strings of readings into BACnet engineering units through a fixed lookup
 * table. The get method is the only entry point and returns noUnits for any string the table
 * lacks.
 */
package com.lanletor.plugin.bacnet.util;

import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;

import java.util.HashMap;
import java.util.Map;

public class BACnetUnitTranslation {
    /**
     * Keys must match exactly, including case and spelling: "Wh" matches, but "wh" and "kWh" do
     * not. The double-brace initializer fills an anonymous HashMap subclass once, when the class
     * loads. The degree-sign keys match only if the source file is compiled with its correct
     * encoding.
     */
    private static final Map<String, EngineeringUnits> unitMap = new HashMap<String, EngineeringUnits>() {{
        put("Wh", EngineeringUnits.wattHours);
        put("J", EngineeringUnits.joules);
        put("m3", EngineeringUnits.cubicMeters);
        put("kg", EngineeringUnits.kilograms);
        put("second(s)", EngineeringUnits.seconds);
        put("minute(s)", EngineeringUnits.minutes);
        put("hour(s)", EngineeringUnits.hours);
        put("day(s)", EngineeringUnits.days);
        put("W", EngineeringUnits.watts);
        put("m3/h", EngineeringUnits.cubicMetersPerHour);
        put("m3/min", EngineeringUnits.cubicMetersPerMinute);
        put("m3/sec", EngineeringUnits.cubicMetersPerSecond);
        put("kg/h", EngineeringUnits.kilogramsPerHour);
        put("°C", EngineeringUnits.degreesCelsius);
        put("K", EngineeringUnits.degreesKelvin);
        put("bar", EngineeringUnits.bars);
        put("MWh", EngineeringUnits.megawattHours);
        put("kVARh", EngineeringUnits.kilovoltAmpereHoursReactive);
        put("ton", EngineeringUnits.tons);
        put("feet^3", EngineeringUnits.cubicFeet);
        put("USgal", EngineeringUnits.usGallons);
        put("USgal/min", EngineeringUnits.usGallonsPerMinute);
        put("USgal/h", EngineeringUnits.usGallonsPerHour);
        put("MW", EngineeringUnits.megawatts);
        put("°F", EngineeringUnits.degreesFahrenheit);
        put("month(s)", EngineeringUnits.months);
        put("year(s)", EngineeringUnits.years);
        put("V", EngineeringUnits.volts);
        put("A", EngineeringUnits.amperes);
        put("/s", EngineeringUnits.perSecond);
        put("/min", EngineeringUnits.perMinute);
        put("/h", EngineeringUnits.perHour);
        put("dBm", EngineeringUnits.decibels);
        put("%", EngineeringUnits.percent);
        put("°", EngineeringUnits.degreesPhase);
        put("Hz", EngineeringUnits.hertz);
        put("kVAR", EngineeringUnits.kilovoltAmperesReactive);
        put("kVA", EngineeringUnits.kilovoltAmperes);
        put("kVAh", EngineeringUnits.kilovoltAmpereHours);
        put("J/h", EngineeringUnits.joulesPerHour);
    }};

    public static EngineeringUnits get(String unit) {
        // A null unit also gives noUnits, because HashMap accepts a null key in containsKey and
        // the table stores none.
        return !unitMap.containsKey(unit) ? EngineeringUnits.noUnits : unitMap.get(unit);
    }
}
