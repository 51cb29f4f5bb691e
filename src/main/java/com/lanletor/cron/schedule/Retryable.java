package com.lanletor.cron.schedule;

/**
 * Retry completion when failing, can cause re-run.
 *
 */
public interface Retryable {

  /**
   * Get offset tick to use for re-try.
   *
   * @return Offset tick in milliseconds.
   */
  public int getRetryOffsetTick();

  /**
   * Get maximum number of retries allowed for
   * failing.
   *
   * @return Maximum number of retries.
   */
  public int getRetryMaxCount();

  /**
   * Get current level for retry counting.
   *
   * @return Level.
   */
  public int getRetryCount();

  /**
   * Set current level for retry counting.
   *
   * @param value Number of re-tries count to set.
   */
  public void setRetryCount(int value);

  /**
   * Increase current level for retry counting.
   */
  public void incRetryCount();

  /**
   * Used for reboot commands, if this
   * counter passes the specified value, a reboot
   * can be performed instead of just retrying.
   *
   * @return Number of failed executions.
   */
  public int getExecutionFailedMaxCountForReboot();

  /**
   * Get number of failed in a row.
   *
   * @return Number of failed in a row.
   */
  public int getExecutionFailedCounter();

  /**
   * Increase number of failed in a row.
   */
  public void incExecutionFailedCounter();

  /**
   * Resets number of failed in a row.
   */
  public void resetExecutionFailedCounter();

  /**
   * Get the required time that must have passed since
   * last reboot to be allowed to perform the reboot.
   *
   * @return Minimum interval.
   */
  public int getRebootMinInterval();

  /**
   * Get last result of the run.
   *
   * @return Negative values indicate failure or error.
   */
  public int getLastResult();

  /**
   * Will be called when entire sequence including
   * re-tries has been completed.
   */
  public void onComplete();

  /**
   * Will be called when a run has been completed.
   */
  public void completed();
}
