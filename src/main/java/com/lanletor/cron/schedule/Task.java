package com.lanletor.cron.schedule;

/**
 * A Task associates a {@link Runnable} to a time pattern
 * ({@link SchedulingPattern}):<br>
 * <code>[minute] [hour] [day of month] [month] [day of week]</code>
 */
public class Task {

  // - Static fields
  private static int lastId = 0;
  private final Runnable runnable;
  private final Object id;
  private final String name;
  /**
   * The scheduler loop only starts priorities 0 to 9. Other values never run.
   */
  private final int priority;
  private boolean running = false;
  private SchedulingPattern schedulingPattern;

  /**
   * Task constructor.
   *
   * @param schedulingPattern The scheduling pattern of this task.
   * @param runnable The actual task logic.
   * @param name Name of task (will be used as identifier).
   * @param priority Priority of task, lower is started first.
   */
  public Task(SchedulingPattern schedulingPattern, Runnable runnable, String name, int priority) {
    super();
    this.schedulingPattern = schedulingPattern;
    this.runnable = runnable;
    // id is a boxed Integer starting at 1. killTask compares it using equals.
    synchronized (Task.class) {
      id = ++Task.lastId;
    }
    this.name = name;
    this.priority = priority;
  }

  /**
   * @return The runnable task instance for this task.
   */
  Runnable getRunnable() {
    return runnable;
  }

  /**
   * @return The scheduling pattern for this task.
   */
  public SchedulingPattern getSchedulingPattern() {
    return schedulingPattern;
  }

  /**
   * @return The ID of this task.
   */
  public Object getId() {
    return id;
  }

  /**
   * @return Name of task.
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the runnable that support retry (if it supports).
   *
   * @return The retryable support if support exists, otherwise null.
   */
  Retryable getRetryable() {
    // Retry state lives on the runnable itself.
    return (runnable instanceof Retryable) ? ((Retryable) runnable) : null;
  }

  public int getPriority() {
    return priority;
  }

  /**
   * Is currently running?
   *
   * @return True if running, false otherwise.
   */
  public synchronized boolean isRunning() {
    // This is synchronized because the scheduler loop reads the flag while finishTask on a task
    // thread writes it.
    return running;
  }

  /**
   * Sets running state.
   *
   * @param value Running state, true for running, false for not-running.
   */
  public final synchronized void setRunning(boolean value) {
    running = value;
  }

  @Override
  public String toString() {
    // getPattern is null for a run-once task and prints as null.
    return "{"
        + String.format("\"%s\":\"%s\"", "name", name)
        + ","
        + String.format("\"%s\":%s", "id", id)
        + ","
        + String.format("\"%s\":%s", "priority", priority)
        + ","
        + String.format("\"%s\":%s", "running", running)
        + ","
        + String.format("\"%s\":%s", "schedulingPattern", schedulingPattern.getPattern())
        + ","
        + String.format("\"%s\":%s", "originalPattern", schedulingPattern.getOriginalPattern())
        + ","
        + String.format("\"%s\":%s", "runOnce", schedulingPattern.isSpent())
        + ","
        + String.format("\"%s\":%s", "recurring", schedulingPattern.isRecurring())
        + "}";
  }
}
