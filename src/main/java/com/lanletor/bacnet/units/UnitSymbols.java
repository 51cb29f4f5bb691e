/*
 * Translates unit symbol strings into bacnet4j EngineeringUnits through a fixed lookup table. A
 * symbol that is not in the table maps to noUnits.
 */
package com.lanletor.bacnet.units;

import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;

import java.util.HashMap;
import java.util.Map;

public final class UnitSymbols {

  /**
   * Filled once in the instance initializer of an anonymous HashMap subclass and never changed
   * afterwards. Keys match exactly, including case and the degree sign, so "wh" finds nothing.
   */
  private static final Map<String, EngineeringUnits> symbolToUnits = new HashMap<String, EngineeringUnits>() {
    {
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
    }
  };

  /**
   * containsKey is false for null and for any unlisted symbol, so both give noUnits rather than
   * null. For example, "m3/h" gives cubicMetersPerHour and "m3/hr" gives noUnits.
   */
  public static EngineeringUnits fromSymbol(String symbol) {
    if (!symbolToUnits.containsKey(symbol)) {
      return EngineeringUnits.noUnits;
    }
    return symbolToUnits.get(symbol);
  }
}
