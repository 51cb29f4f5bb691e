/*
 * Maps numeric ids to unit symbols such as "Wh", "m3/h" or the degree-Celsius sign, in the same
 * way Description maps ids to labels. Each constant holds an id and a symbol, and asString scans
 * the constants for a matching id, returning the symbol or throwing IllegalArgumentException.
 */
package com.lanletor.module.mbus.value;

import java.util.Arrays;
import java.util.Optional;

/**
 * Ids run without gaps from 0 to 67 in declaration order, so ordinal() matches the id here, unlike
 * in Description; adding or reordering constants can change that.
 */
public enum Unit {

  ENERGY_WH(0, "Wh"),
  ENERGY_J(1, "J"),
  VOLUME_M3(2, "m3"),
  MASS_KG(3, "kg"),
  SECONDS(4, "second(s)"),
  MINUTES(5,"minute(s)"),
  HOURS(6, "hour(s)"),
  DAYS(7, "day(s)"),
  POWER_W(8, "W"),
  VOLUME_FLOW_M3_PER_HOUR(9, "m3/h"),
  VOLUME_FLOW_M3_PER_MIN(10, "m3/min"),
  VOLUME_FLOW_M3_PER_SEC(11, "m3/sec"),
  MASS_FLOW_KG__PER_HOUR(12, "kg/h"),
  /**
   * The degree sign is written as a Unicode escape, which keeps the source ASCII-only; TEMP_F and
   * DEGREE use the same escape.
   */
  TEMP_C(13,"\u00b0C"),
  TEMP_K(14, "K"),
  PRESSURE_BAR(15, "bar"),
  ENERGY_MWH(16, "MWh"),
  REACTIVE_ENERGY_KVARH(17, "kVARh"),
  ENERGY_GJ(18, "GJ"),
  MASS_T(19, "ton"),
  VOLUME_FEET3(20, "feet^3"),
  VOLUME_USGAL(21, "USgal"),
  VOLUME_FLOW_USGAL_PER_MIN(22, "USgal/min"),
  VOLUME_FLOW_USGAL_PER_HOUR(23, "USgal/h"),
  POWER_MW(24, "MW"),
  POWER_GJ_PER_HOUR(25, "GJ/h"),
  TEMP_F(26, "\u00b0F"),
  CURRENCY_UNITS(27, "local-currency-unit(s)"),
  BAUD(28, "baud"),
  BIT_TIMES(29, "bittimes"),
  MONTHS(30, "month(s)"),
  YEARS(31, "year(s)"),
  VOLTAGE(32, "V"),
  CURRENT(33, "A"),
  RESERVED(34, "reserved"),
  /**
   * EMPTY_1 and EMPTY_2 both have an empty symbol, so asString(35) and asString(36) both return ""
   * and a symbol does not identify a single id.
   */
  EMPTY_1(35, ""),
  EMPTY_2(36, ""),
  PER_SECOND(37, "/s"),
  PER_MIN(38, "/min"),
  PER_HOUR(39, "/h"),
  PER_DAY(40, "/day"),
  PER_WEEK(41, "/week"),
  PER_MONTH(42, "/month"),
  PER_YEAR(43, "/year"),
  PER_REVOLUTION_MEASUREMENT(44, "/revol/measurem"),
  PER_LITER(45, "/liter"),
  PER_M3(46, "/m3"),
  PER_KG(47, "/kg"),
  PER_K(48, "/K"),
  PER_KWH(49, "/kWh"),
  PER_GJ(50, "/GJ"),
  PER_KW(51, "/kW"),
  PER_K_LITER(52, "/k*liter"),
  PER_VOLT(53, "/V"),
  PER_A(54, "/A"),
  MULTIPLIED_BY_S(55, "*s"),
  MULTIPLIED_BY_S_V(56, "*s/V"),
  MULTIPLIED_BY_S_A(57, "*s/A"),
  RF_LEVEL_DBM(58, "dBm"),
  PERCENT(59, "%"),
  DEGREE(60, "\u00b0"),
  FREQUENCY_HZ(61, "Hz"),
  CLEAR_UNIT(62, "-"),

  ENERGY_MCAL(63, "MCal"),
  REACTIVE_POWER_KVAR(64, "kVAR"),
  APPARENT_POWER_KVA(65, "kVA"),
  APPARENT_ENERGY_KVAH(66, "kVAh"),
  POWER_J_PER_HOUR(67, "J/h");

  private final int code;
  private final String symbol;

  Unit(int code, String symbol) {
    this.code = code;
    this.symbol = symbol;
  }

  public static String asString(int id) {
    Optional<Unit> unit;
    if ((unit = Arrays.stream(values())
      .filter(u -> u.code == id)
      .findFirst())
      .isPresent()) {
      // Returns the stored symbol unchanged, e.g. asString(9) gives "m3/h". Any id outside 0 to 67
      // falls through to the exception below.
      return String.valueOf(unit.get().getUnit());
    }
    throw new IllegalArgumentException(
      String.format("Illegal/undefined unit id '%s' encountered.", id)
    );
  }

  public final String getUnit() {
    return this.symbol;
  }

}
