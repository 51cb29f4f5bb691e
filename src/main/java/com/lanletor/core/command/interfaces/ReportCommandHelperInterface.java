package com.lanletor.core.command.interfaces;

import com.lanletor.config.Config;

import java.util.List;

/**
 * Report command helper interface.
 */
public interface ReportCommandHelperInterface {

  /**
   * Get start tick.
   *
   * @return Start tick
   */
  public long getStartTick();

  /**
   * Set start tick.
   *
   * @param value Start tick
   */
  public void setStartTick(long value);

  /**
   * Get run state.
   *
   * @return Run state
   */
  public int getRunState();

  /**
   * Set run state.
   *
   * @param value Run state
   */
  public void setRunState(int value);

  /**
   * Get report sent state.
   *
   * @return Report sent state
   */
  public int getReportSent();

  /**
   * Set report sent state.
   *
   * @param value Report sent state
   */
  public void setReportSent(int value);

  /**
   * Get result of run.
   *
   * @return Result of run
   */
  public int getRunResult();

  /**
   * Set Result of run.
   *
   * @param value Result of run
   */
  public void setRunResult(int value);

  /**
   * Get a text applicable to describe the run result.
   *
   * @return Text
   */
  public String getRunResultText();

  /**
   * Set a text applicable to describe the run result.
   *
   * @param value Run result text
   */
  public void setRunResultText(String value);

  /**
   * Set all states.
   *
   * @param runState Run state
   * @param reportSent Report sent
   * @param result Result of run
   * @param runResultText Run result text
   */
  public void setStates(int runState, int reportSent, int result, String runResultText);

  /**
   * Setup and Send.
   *
   * @param observers Tasks to be observed
   * @param config Config to be used
   */
  public void setUpAndSend(List<String> observers, Config config);

  /**
   * Get cron to use for persisting result in string.
   *
   * @return cron
   */
  public String getStoreValueCron();
}
