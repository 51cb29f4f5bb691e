/*
 * Report engine named "Stream" whose constructor installs a StreamReportSender as its
 * reportSender. send passes the config and output stream to the inherited sendReport under the
 * type "plugin".
 */
package com.lanletor.plugin.stream.report.plugin;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.plugin.stream.report.sender.StreamReportSender;

import java.io.OutputStream;

public final class StreamReport extends AbstractReportEngine {
    public StreamReport() {
        reportSender = new StreamReportSender();
    }

    @Override
    public final boolean send(Config config, OutputStream stream) throws ReportException {
        return sendReport("plugin", config, stream);
    }

    @Override
    public final String getName() {
        return "Stream";
    }
}
