/*
 * Report engine for ZIP stream downloads. The constructor installs a ZipStreamReportSender as the
 * sender, and send passes the config and the caller's output stream to sendReport under the
 * "stream" tag.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.zipstream;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;

import java.io.OutputStream;

public final class ZipStreamReportEngine extends AbstractReportEngine {

    public ZipStreamReportEngine() {
        reportSender = new ZipStreamReportSender();
    }

    @Override
    public final String getName() {
        return "ZIP Stream";
    }

    @Override
    public final boolean send(Config config, OutputStream outputStream) throws ReportException {
        return sendReport("stream", config, outputStream);
    }

    /**
     * Does nothing, because this engine has nothing to show or hide.
     */
    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final String toString() {
        return "ZipStreamReportEngine";
    }

}
