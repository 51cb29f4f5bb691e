package com.lanletor.appl.elvacocmseriesj2secore.report.email;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;

import java.io.OutputStream;

/**
 * The email report engine is used to remote send the current report template
 * via email.
 */
public final class EmailReportEngine extends AbstractReportEngine {

  public EmailReportEngine() {
    super.setVisible(true);
    this.reportSender = new EmailReportSender();
  }

  @Override
  public final String getName() {
    return engineName;
  }

  @Override
  public final String toString() {
    return "EmailReportEngine";
  }

  //
  // Constants and defines
  //
  private static final String engineName = "Email";

  @Override
  public final boolean send(Config config, OutputStream out) throws ReportException {
    return sendReport(engineName, config);
  }
}
