package com.lanletor.cron.matcher;

/**
 * A ValueMatcher that always returns true for any value.
 */
public final class AlwaysMatcher implements ValueMatcher {

  /**
   * Creates a new instance of AlwaysMatcher.
   */
  public AlwaysMatcher() {
  }

  /**
   * Always returns true for any integer value.
   */
  @Override
  public final boolean match(int value) {
    // This is used for a bare "*" field, so no value list is built and no range check applies.
    return true;
  }
}
