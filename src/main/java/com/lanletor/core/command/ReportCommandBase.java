/*
 * Keeps the bookkeeping of a report run as plain fields behind ReportCommandHelperInterface. These
 * are the start tick, run state, report-sent marker, run result and result text. Each getter
 * returns its field and each setter stores its argument unchanged, with no range or null checks.
 * setStates writes four of the fields in one call and leaves the start tick alone.
 */
package com.lanletor.core.command;

import com.lanletor.core.command.interfaces.ReportCommandHelperInterface;

/**
 * The Class ReportCommandBase.
 */
public abstract class ReportCommandBase implements ReportCommandHelperInterface {

    /**
     * Stored exactly as given; this class applies no unit or clock of its own.
     */
    private long startTick;
    private int runState;
    /**
     * Kept as an int rather than a flag; any value is accepted and returned unchanged.
     */
    private int reportSent;
    private int runResult;
    /**
     * Null until a setter or setStates assigns it.
     */
    private String runResultText;

    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#getStartTick()
     */
    @Override
    public long getStartTick() {
        return this.startTick;
    }

    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#setStartTick(long)
     */
    @Override
    public void setStartTick(long startTick) {
        this.startTick = startTick;
    }

		/* (non-Javadoc)
		 * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#getRunState()
		 */

    @Override
    public int getRunState() {
        return this.runState;
    }

    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#setRunState(int)
     */
    @Override
    public void setRunState(int runState) {
        this.runState = runState;
    }

    @Override
    public int getReportSent() {
        return reportSent;
    }

    @Override
    public void setReportSent(int reportSent) {
        this.reportSent = reportSent;
    }

    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#getRunResult()
     */
    @Override
    public int getRunResult() {
        return this.runResult;
    }


    /* (non-Javadoc)
		 * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#setRunResult(int)
		 */
    @Override
    public void setRunResult(int runResult) {
        this.runResult = runResult;
    }


    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#getRunResultText()
     */
    @Override
    public String getRunResultText() {
        return runResultText;
    }


    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#setRunResultText(java.lang.String)
     */
    @Override
    public void setRunResultText(String runResultText) {
        this.runResultText = runResultText;
    }

    /* (non-Javadoc)
     * @see com.lanletor.core.command.interfaces.ReportCommandHelperInterface#setStates(int, int, int, java.lang.String)
     */
    @Override
    public void setStates(int runState, int reportSent, int refState, String refStateText) {
        // refState becomes runResult and refStateText becomes runResultText; startTick is not
        // touched, so callers set it separately.
        this.runState = runState;
        this.reportSent = reportSent;
        this.runResult = refState;
        this.runResultText = refStateText;
    }

}
