/*
 * Marks the engine visible and installs an FtpReportSender as its sender. send ignores the output
 * stream and passes the config to the inherited sendReport under the name "FTP".
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.ftp;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;

import java.io.OutputStream;

/**
 * Ftp report engine.
 */
public final class FtpReportEngine extends AbstractReportEngine {

  public FtpReportEngine() {
    super.setVisible(true);
    this.reportSender = new FtpReportSender();
  }

  @Override
  public final String getName() {
    return engineName;
  }

  @Override public final String toString() {
    return "FtpReportEngine";
  }

  //
  // Constants and defines
  //
  private static final String engineName = "FTP";

  @Override
  public final boolean send(Config config, OutputStream out) throws ReportException {
    return sendReport(engineName, config);
  }
}
