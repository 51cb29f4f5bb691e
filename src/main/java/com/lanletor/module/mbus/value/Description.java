/*
 * Maps numeric ids to short text labels that name what a value denotes, such as energy, flow
 * temperature, tariff or error states. Each constant stores its id and label. asString is the only
 * lookup from an id: it scans the constants until one matches and then either returns that label
 * or throws IllegalArgumentException. The ids are explicit constructor arguments and do not follow
 * declaration order, so callers holding a raw number go through asString rather than values() or
 * ordinal().
 */
package com.lanletor.module.mbus.value;

import java.util.Arrays;
import java.util.Optional;

/**
 * Ids run from 0 to 182, and each id appears once; asString relies on this because it returns only
 * the first match. ordinal() equals the id only up to RATING_FACTOR_THERMAL_OUTPUT (145).
 */
public enum Description {

  /**
   * Ids 0 to 13 label measured quantities and their temperature variants. asString returns the
   * label, not the constant name, so TIME_ON yields "on-time".
   */
  ENERGY(0, "energy"),
  VOLUME(1, "volume"),
  MASS(2, "mass"),
  TIME_ON(3, "on-time"),
  TIME_OPERATING(4, "op-time"),
  POWER(5, "power"),
  VOLUME_FLOW(6, "volume-flow"),
  VOLUME_FLOW_EXT(7, "volume-flow-ext"),
  MASS_FLOW(8, "mass-flow"),
  TEMPERATURE_FLOW(9, "flow-temp"),
  TEMPERATURE_RETURN(10, "return-temp"),
  TEMPERATURE_DIFFERENCE(11, "diff-temp"),
  TEMPERATURE_EXTERNAL(12, "ext-temp"),
  PRESSURE(13, "pressure"),
  DATE(14, "date"),
  DATETIME(15, "datetime"),
  UNITS_FOR_HCA(16, "units-for-HCA"),
  DURATION_AVERAGE(17, "avg-duration"),
  DURATION_ACTUALITY(18, "act-duration"),
  /**
   * Ids 19 to 41 label identifiers, versions, customer data and access codes. Labels can keep
   * slashes, as in "model/version", so they are display text rather than single tokens.
   */
  FABRICATION_NUMBER(19, "fabrication-no"),
  ENHANCED_ID(20, "enhanced-id"),
  ADDRESS(21, "address"),
  ENERGY_REACTIVE(22, "reactive-energy"),
  /**
   * Labels may also contain spaces and a hash, as "cold/warm-temp-limit #1" does. The second limit
   * is a separate id, 75, further down.
   */
  TEMPERATURE_COLD_WARM_LIMIT_1(23, "cold/warm-temp-limit #1"),
  POWER_ACTIVE_CUMULATIVE_MAX(24, "cum-cnt-max-power"),
  CREDIT(25, "credit"),
  DEBIT(26, "debit"),
  ACCESS_NUMBER(27, "access-number"),
  DEVICE_TYPE(28, "device-type"),
  MANUFACTURER(29, "manufacturer"),
  PARAMETER_SET_ID(30, "parameter-set-id"),
  MODEL_VERSION(31, "model/version"),
  HARDWARE_VERSION(32, "hw-version"),
  FIRMWARE_VERSION(33, "fw-version"),
  OTHER_SOFTWARE_VERSION(34, "other-sw-version"),
  CUSTOMER_LOCATION(35, "customer-location"),
  CUSTOMER(36, "customer"),
  ACCESS_CODE_USER(37, "access-code-user"),
  ACCESS_CODE_OPERATOR(38, "access-code-operator"),
  ACCESS_CODE_SYSTEM_OPERATOR(39, "access-code-system-operator"),
  ACCESS_CODE_DEVELOPER(40, "access-code-developer"),
  PASSWORD(41, "password"),
  ERROR_FLAG_DEVICE_SPECIFIC(42, "error-flags-dev-spec"),
  ERROR_MASK(43, "error-mask"),
  DIGITAL_OUTPUT(44, "digital-output"),
  DIGITAL_INPUT(45, "digital-input"),
  BAUD_RATE(46, "baudrate"),
  RESPONSE_DELAY_TIME(47, "response-delay-time"),
  RETRY(48, "retry"),
  REMOTE_CONTROL_DEVICE_SPECIFIC(49, "remote-control-dev-spec"),
  FIRST_STORAGE_FOR_CYCLIC_STORAGE(50, "first-storage-for-cyclic-storage"),
  LAST_STORAGE_FOR_CYCLIC_STORAGE(51, "last-storage-for-cyclic-storage"),
  SIZE_OF_STORAGE_BLOCK(52, "size-of-storage-block"),
  STORAGE_INTERVAL(53, "storage-interval"),
  TIME_POINT_SECOND(54, "time-point"),
  DURATION_SINCE_LAST_READOUT(55, "duration-since-last-readout"),
  START_OF_TARIFF(56, "start-of-tariff"),
  DURATION_OF_TARIFF(57, "duration-of-tariff"),
  PERIOD_OF_TARIFF(58, "period-of-tariff"),
  DIMENSIONLESS(59, "dimensionless"),
  VOLTAGE(60, "voltage"),
  CURRENT(61, "current"),
  RESET_COUNTER(62, "reset-counter"),
  CUMULATION_COUNTER(63, "cum-counter"),
  CONTROL_SIGNAL(64, "control-signal"),
  DAY_OF_WEEK(65, "day-of-week"),
  WEEK_NUMBER(66, "week-number"),
  TIME_POINT_OF_DAY_CHANGE(67, "time-point-of-day-change"),
  STATE_OF_PARAMETER_ACTIVATION(68, "state-of-param-activation"),
  SPECIAL_SUPPLIER_INFORMATION(69, "special-supplier-information"),
  DURATION_SINCE_LAST_CUMULATION(70, "duration-since-last-cum"),
  OPERATION_TIME_BATTERY(71, "operation-time-battery"),
  DATETIME_OF_BATTERY_CHANGE(72, "datetime-of-battery-change"),
  DAY_LIGHT_SAVING(73, "day-light-saving"),
  LISTENING_WINDOW_MANAGEMENT(74, "listening-window-management"),
  TEMPERATURE_COLD_WARM_LIMIT_2(75, "cold/warm-temp-limit #2"),
  REMAINING_BATTERY_LIFETIME(76, "remaining-battery-lifetime"),
  COUNT_METER_STOP(77, "count-meter-stop"),
  RESERVED(78, "reserved"),
  /**
   * EMPTY has an empty label, so asString(79) succeeds and returns "", unlike an unknown id, which
   * throws.
   */
  EMPTY(79, ""),
  MANUFACTURER_SPECIFIC(80, "manufacturer-specific"),
  /**
   * Ids 81 to 98 carry error-state labels such as "no-error" and "data-overflow"; from 99 onward
   * the labels name values again.
   */
  NO_ERROR(81, "no-error"),
  TOO_MANY_DIFE(82, "too-many-DIFE"),
  STORAGE_NUMBER_NOT_IMPLEMENTED(83, "storage-number-not-impl"),
  UNIT_NUMBER_NOT_IMPLEMENTED(84, "unit-number-not-impl"),
  TARIFF_NUMBER_NOT_IMPLEMENTED(85, "tariff-number-not-impl"),
  FUNCTION_NOT_IMPLEMENTED(86, "function-not-impl"),
  DATA_CLASS_NOT_IMPLEMENTED(87, "data-class-not-impl"),
  DATA_SIZE_NOT_IMPLEMENTED(88, "data-size-not-impl"),
  TOO_MANY_VIFE(89, "too-many-VIFE"),
  ILLEGAL_VIFE_GROUP(90, "illegal-VIF-group"),
  ILLEGAL_VIFE_EXPONENT(91, "illegal-VIF-exponent"),
  VIF_DIF_MISMATCH(92, "VIF/DIF-mismatch"),
  ACTION_NOT_IMPLEMENTED(93, "unimpl-action"),
  NO_DATA_AVAILABLE(94, "no-data-available"),
  DATA_OVERFLOW(95, "data-overflow"),
  DATA_UNDERFLOW(96, "data-underflow"),
  DATA_ERROR(97, "data-error"),
  PREMATURE_END_OF_RECORD(98, "premature-end-of-record"),
  INCREMENT_PER_INPUT_PULSE_ON_INPUT_0(99, "inc-per-input-pulse-on-input-channel-0"),
  INCREMENT_PER_INPUT_PULSE_ON_INPUT_1(100, "inc-per-input-pulse-on-input-channel-1"),
  INCREMENT_PER_OUTPUT_PULSE_ON_OUTPUT_0(101, "inc-per-output-pulse-on-input-channel-0"),
  INCREMENT_PER_OUTPUT_PULSE_ON_OUTPUT_1(102, "inc-per-output-pulse-on-input-channel-1"),
  START_DATE_TIME_OF(103, "start-date/time-of"),
  UNCORRECTED_UNIT(104, "uncorrected-unit"),
  ACCUMULATION_ONLY_IF_POSITIVE_CONTRIBUTIONS(105, "acc-only-if-pos-contr"),
  ACCUMULATION_OF_ABS_ONLY_IF_NEGATIVE_CONTRIBUTIONS(106, "acc-of-abs-value-only-if-neg-contr"),
  /**
   * Ids 107 to 132 label lower and upper limit values, together with the start, end and duration
   * of their first and last exceedance.
   */
  LOWER_LIMIT_VALUE(107, "lower-limit-value"),
  EXCEEDS_LOWER_LIMIT_VALUE(108, "exceeds-lower-limit-value"),
  DATETIME_BEGIN_OF_FIRST_LOWER_LIMIT_EXCEEDED(109, "datetime-of-begin-of-first-lower-limit-exceeded"),
  DATETIME_END_OF_FIRST_LOWER_LIMIT_EXCEEDED(110, "datetime-of-end-of-first-lower-limit-exceeded"),
  DATETIME_BEGIN_OF_LAST_LOWER_LIMIT_EXCEEDED(111, "datetime-of-begin-of-last-lower-limit-exceeded"),
  DATETIME_END_OF_LAST_LOWER_LIMIT_EXCEEDED(112, "datetime-of-end-of-last-lower-limit-exceeded"),
  UPPER_LIMIT_VALUE(113, "upper-limit-value"),
  EXCEEDS_UPPER_LIMIT_VALUE(114, "exceeds-of-upper-limit-value"),
  DATETIME_BEGIN_OF_FIRST_UPPER_LIMIT_EXCEEDED(115, "datetime-of-begin-of-first-upper-limit-exceeded"),
  DATETIME_END_OF_FIRST_UPPER_LIMIT_EXCEEDED(116, "datetime-of-end-of-first-upper-limit-exceeded"),
  DATETIME_BEGIN_OF_LAST_UPPER_LIMIT_EXCEEDED(117, "datetime-of-begin-of-last-upper-limit-exceeded"),
  DATETIME_END_OF_LAST_UPPER_LIMIT_EXCEEDED(118, "datetime-of-end-of-last-upper-limit-exceeded"),
  DURATION_OF_FIRST_LOWER_LIMIT_EXCEEDED(119, "duration-of-first-lower-limit-exceeded"),
  DURATION_OF_LAST_LOWER_LIMIT_EXCEEDED(120, "duration-of-last-lower-limit-exceeded"),
  DURATION_OF_FIRST_UPPER_LIMIT_EXCEEDED(121, "duration-of-first-upper-limit-exceeded"),
  DURATION_OF_LAST_UPPER_LIMIT_EXCEEDED(122, "duration-of-last-upper-limit-exceeded"),
  DURATION_OF_LOWER_LIMIT_EXCEEDED(123, "duration-of-lower-limit-exceeded"),
  DURATION_OF_UPPER_LIMIT_EXCEEDED(124, "duration-of-upper-limit-exceeded"),
  VALUE_DURING_LOWER_LIMIT_EXCEEDED(125, "value-during-lower-limit-exceeded"),
  LEAK_VALUES(126, "leak-values"),
  DATETIME_OF_FIRST_BEGIN(127, "datetime-of-first-begin"),
  DATETIME_OF_FIRST_END(128, "datetime-of-first-end"),
  VALUE_DURING_UPPER_LIMIT_EXCEEDED(129, "value-during-upper-limit-exceeded"),
  OVERFLOW_VALUES(130, "overflow-values"),
  DATETIME_OF_LAST_BEGIN(131, "datetime-of-last-begin"),
  DATETIME_OF_LAST_END(132, "datetime-of-last-end"),
  FUTURE_VALUE(133, "future-value"),
  RF_LEVEL(134, "rf-level"),
  DATA_CONTAINER_MANUFACTURER_SPECIFIC(135, "data-container-man-specific"),
  DATA_CONTAINER_WIRELESS_M_BUS(136, "data-container-wireless-m-bus"),
  RELATIVE_HUMIDITY(137, "relative-humidity"),
  PHASE_U_U(138, "phase-u-u"),
  PHASE_U_I(139, "phase-u-i"),
  FREQUENCY(140, "frequency"),
  APPARENT_ENERGY(141, "apparent-energy"),
  REACTIVE_POWER(142, "reactive-power"),
  APPARENT_POWER(143, "apparent-power"),
  RATING_FACTOR_RESULTING(144, "resulting-rating-factor"),
  RATING_FACTOR_THERMAL_OUTPUT(145, "thermal-output-rating-factor"),
  /**
   * The ids jump from 145 to 147 here, so asString(146) throws. From this constant on, the ordinal
   * is one less than the id, e.g. ordinal 146 holds id 147.
   */
  RATING_FACTOR_THERMAL_COUPLING_OVERALL(147, "thermal-coupling-rating-factor-overall"),
  RATING_FACTOR_THERMAL_COUPLING_ROOM_SIDE(148, "thermal-coupling-rating-factor-room-side"),
  RATING_FACTOR_THERMAL_COUPLING_HEATER_SIDE(149, "thermal-coupling-rating-factor-heater-side"),
  RATING_FACTOR_LOW_TEMPERATURE(150, "low-temperature-rating-factor"),
  DISPLAY_OUTPUT_SCALING_FACTOR(151, "display-output-scaling-factor"),
  SECURITY_KEY(152, "security-key"),
  DESCRIPTOR_FOR_TARIFF_AND_SUBUNIT(153, "descriptor-for-tariff-and-subunit"),
  OPERATOR_SPECIFIC_DATA(154, "operator-specific-data"),
  PERIOD_OF_NOMINAL_DATA_TRANSMISSION(155, "period-of-nominal-data-transmission"),
  SECOND_LEVEL_VIFE_EXTENSION_TABLE(156, "2nd-level-vife-code-extension-table"),
  CURRENTLY_SELECTED_APPLICATION(157, "currently-selected-application"),
  AVERAGE_VALUE(158, "average-value"),
  INVERSE_COMPACT_PROFILE(159, "inverse-compact-profile"),
  RELATIVE_DEVIATION(160, "relative-deviation"),
  STANDARD_CONFORM_DATA_CONTENT(161, "standard-conform-data-content"),
  COMPACT_PROFILE_WITH_REGISTER_NUMBERS(162, "compact-profile-with-register-numbers"),
  COMPACT_PROFILE(163, "compact-profile"),
  VALUE_AT_BASE_CONDITIONS(164, "value-at-base-conditions"),
  OBIS_DECLARATION(165, "obis-declaration"),
  /**
   * Ids 166 to 176 label the single phases, the neutral, the phase pairs and the quadrants.
   */
  AT_PHASE_L1(166, "at-phase-l1"),
  AT_PHASE_L2(167, "at-phase-l2"),
  AT_PHASE_L3(168, "at-phase-l3"),
  AT_NEUTRAL(169, "at-neutral"),
  BETWEEN_PHASE_L1_AND_L2(170, "between-phase-l1-and-l2"),
  BETWEEN_PHASE_L2_AND_L3(171, "between-phase-l2-and-l3"),
  BETWEEN_PHASE_L3_AND_L1(172, "between-phase-l3-and-l1"),
  AT_QUADRANT_Q1(173, "at-quadrant-q1"),
  AT_QUADRANT_Q2(174, "at-quadrant-q2"),
  AT_QUADRANT_Q3(175, "at-quadrant-q3"),
  AT_QUADRANT_Q4(176, "at-quadrant-q4"),
  DELTA_BETWEEN_IMPORT_AND_EXPORT(177, "delta-between-import-and-export"),
  ACCUMULATION_OF_ABSOLUTE_POSITIVE_AND_NEGATIVE_CONTRIBUTIONS(178, "acc-abs-pos-neg-contrib"),
  DATA_WITH_TYPE_C(179, "data-with-type-c"),
  DATA_WITH_TYPE_D(180, "data-with-type-d"),
  DIRECTION_COMMUNICATION_PARTNER_TO_METER(181, "direction-com-partner-to-meter"),
  /**
   * A new constant needs an id not used above, because asString stops at the first constant with a
   * matching id.
   */
  DIRECTION_METER_TO_COMMUNICATION_PARTNER(182, "direction-meter-to-com-partner");

  /**
   * The numeric id that asString matches against. This enum has no getter for it, so asString is
   * the only way to use it from outside.
   */
  private final int code;
  /**
   * The display label returned by getDescription and asString. It may be empty (EMPTY) but is
   * never null for the constants declared here, since all are string literals.
   */
  private final String description;

  Description(int code, String description) {
    this.code = code;
    this.description = description;
  }

  public static String asString(int id) {
    Optional<Description> description;
    // Streams over values(), which returns a fresh copy of the constant array on each call. The
    // stream stops at the first constant whose id equals the argument, so each call costs a linear
    // scan of up to 182 constants.
    if ((description = Arrays.stream(values())
      .filter(d -> d.code == id)
      .findFirst())
      .isPresent()) {
      // String.valueOf on a non-null String returns that same string, so the label itself comes
      // back, e.g. asString(10) gives "return-temp".
      return String.valueOf(description.get().getDescription());
    }
    // Reached for any id without a constant, including negatives, 146 and anything above 182; the
    // message quotes the id.
    throw new IllegalArgumentException(
      String.format("Illegal/undefined description id '%s' encountered.", id)
    );
  }

  /**
   * Declared final, so no constant can override it with a body of its own; it returns the stored
   * label without any lookup.
   */
  public final String getDescription() {
    return this.description;
  }
}
