package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.config.Config;

import java.io.OutputStream;

/**
 * Delivers a prepared report configuration. AbstractReportSender routes the one-argument form to
 * the stream form with a null stream.
 */
public interface ReportSender
{

	public void send(Config configuration) throws ReportException;
	
        /**
         * 
         * @param out used in cases where the source is passed in a stream,
         * and the target is a stream on the client.
         */
	public void send(Config configuration, OutputStream out) throws ReportException;

}
