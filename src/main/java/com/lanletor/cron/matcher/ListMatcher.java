package com.lanletor.cron.matcher;

import java.util.List;

/**
 * This ValueMatcher accepts a specified list of values.
 */
public final class ListMatcher implements ValueMatcher {

  // - Fields
  private final List<Integer> values;

  /**
   * Builds a ListMatcher.
   *
   * @param values The list of accepted values.
   */
  public ListMatcher(List<Integer> values) {
    super();
    // The list is kept as given and is not copied. Changing it later changes what matches.
    this.values = values;
  }

  /**
   * Returns true if the parameter was part of the accepted list.
   */
  @Override
  public final boolean match(int param) {
    // The int is boxed and looked up with equals, scanning the list in order.
    return values.contains(param);
  }
}
