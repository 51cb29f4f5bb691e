/*
 * Multiplies a Double, Long or numeric String by 10 raised to an offset from -9 to 9, reading the
 * factors from a fixed table; every failure reaches the caller as IllegalArgumentException.
 */
package com.lanletor.module.mbus.util;

public final class PowerOfTen {

  /**
   * The index is the exponent plus 9, so index 0 holds 10^-9, index 9 holds 1 and index 18 holds
   * 10^9.
   */
  private static final double[] powersOfTen = new double[] {
    0.000000001d,  //-9
    0.00000001d,   //-8
    0.0000001d,    //-7
    0.000001d,     //-6
    0.00001d,      //-5
    0.0001d,       //-4
    0.001d,        //-3
    0.01d,         //-2
    0.1d,          //-1
    1d,            //0
    10d,           //1
    100d,          //2
    1000d,         //3
    10000d,        //4
    100000d,       //5
    1000000d,      //6
    10000000d,     //7
    100000000d,    //8
    1000000000d    //9
  };

  public static Object scaleByPowerOfTen(Object object, int offset) throws IllegalArgumentException {
    if (offset == 0) {
      // An offset of 0 returns the input as is, before any range or type check.
      return object;
    }
    try {

      if (Math.abs(offset) > 9) {
        throw new IllegalArgumentException(
          String.format("Exponent '%s' is not in valid range (-9 .. 9)", offset));
      }

      if (object instanceof Double) {
        return (Double) object * powersOfTen[offset + 9];
      }
      if (object instanceof Long) {
        // A negative offset gives a Double, e.g. 1234L with -2 gives about 12.34, while a positive
        // one stays long, e.g. 5L with 3 gives 5000L.
        if (offset < 0 ) {
          return ((Long) object).doubleValue() * powersOfTen[offset + 9];
        } else {
          return (Long) object * (long) powersOfTen[offset + 9];
        }
      }
      if (object instanceof String) {
        return Double.parseDouble(object.toString()) * powersOfTen[offset + 9];
      }

      throw new IllegalArgumentException("Unsupported object type");

    } catch (Exception e) {
      // This also rewraps the range and type failures thrown above and any NumberFormatException
      // from parsing, adding the object's class to the message.
      throw new IllegalArgumentException(
        String.format("Pow10 error on %s object. %s.", object.getClass(), e.getMessage()));
    }
  }

  /**
   * Returns the table entry at the given position; position 0 holds 10^-9 and position 18 holds 10^9.
   */
  public static double powerOfTen(int exponent) {
    // Expects a table position, not an exponent: powerOfTen(12) is 1000, and anything outside
    // 0..18 throws ArrayIndexOutOfBoundsException.
    return powersOfTen[exponent];
  }
}
