/*
 * Wraps whatever failed while reading the sensor file and prefixes its message with
 * "CPUTemperatureSensorReadError: ". The cause is kept in a field of its own and is not passed to
 * Throwable.
 */
package com.lanletor.linux.cpu;

public class CPUTemperatureSensorReadException extends Throwable
{
  private Exception cause;

  public CPUTemperatureSensorReadException(Exception e)
  {
    cause = e;
  }

  @Override
  public String getMessage()
  {
    return "CPUTemperatureSensorReadError: " + cause.getMessage();
  }
}
