/*
 * Checked exception carrying only a message for report failures.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report;

public class ReportException extends Exception
{

	public ReportException(String message)
	{
		super(message);
	}

}
