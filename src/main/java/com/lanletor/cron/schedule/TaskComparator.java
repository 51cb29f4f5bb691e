package com.lanletor.cron.schedule;

import java.util.Comparator;

/**
 * Sorts tasks according to name.
 */
public final class TaskComparator implements Comparator {

  /**
   * Constructor for TaskComparator.
   */
  public TaskComparator() {
  }

  @Override
  public final int compare(Object o1, Object o2) {
    Task a = (Task) o1;
    Task b = (Task) o2;

    // Only names decide the order. Equal names compare as 0, and List.sort keeps their order.
    return a.getName().compareTo(b.getName());
  }
}
