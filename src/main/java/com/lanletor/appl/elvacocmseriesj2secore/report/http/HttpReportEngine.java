/*
 * Registers an HTTP report engine. The constructor marks it visible and installs an
 * HttpReportSender. send hands the engine name "HTTP" and the configuration to the inherited
 * sendReport, and returns whatever boolean that call gives back.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.http;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;

import java.io.OutputStream;

/**
 * HTTP report engine.
 */
public final class HttpReportEngine extends AbstractReportEngine {

    public HttpReportEngine() {
        setVisible(true);
        reportSender = new HttpReportSender();
    }

    @Override
    public String getName() {
        return "HTTP";
    }

    @Override
    public boolean send(final Config config, final OutputStream out) throws ReportException {
        return sendReport(getName(), config);
    }

    @Override
    public String toString() {
        return HttpReportEngine.class.getSimpleName();
    }
}
