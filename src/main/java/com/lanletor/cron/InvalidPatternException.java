package com.lanletor.cron;

/**
 * Exception thrown by a {@link com.lanletor.cron.schedule.SchedulingPattern} when parsing an
 * invalid pattern.
 */
public class InvalidPatternException extends Exception {

  /**
   * Constructs a new instance of this class with a message
   * describing the cause of the exception.
   *
   * @param message Description of the exception cause.
   */
  public InvalidPatternException(String message) {
    super(message);
  }

  /**
   * Leaves the message null.
   */
  public InvalidPatternException() {
  }

}
