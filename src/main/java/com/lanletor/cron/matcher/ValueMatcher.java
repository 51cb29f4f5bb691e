package com.lanletor.cron.matcher;

/**
 * This is a matching abstraction held by a {@link com.lanletor.cron.schedule.SchedulingPattern}.
 * Cron patterns are composed of 5 ValueMatchers (for a total of 5
 * fields).
 * A Value Matcher is built with respect of a 'field' in the
 * {@link com.lanletor.cron.schedule.SchedulingPattern}.
 *
 */
public interface ValueMatcher {

  /**
   * Indicates whether the specifed value matches or not.
   *
   * @param value The value to test.
   * @return True if the value matches, false otherwise.
   */
  boolean match(int value);

}
