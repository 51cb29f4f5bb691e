/*
 * Builds an export of the measurement serie template holders whose ids a GET request lists, and
 * streams it to the client as a tar.bz2 download. doGet handles only export_table=template: it
 * loads the records, passes them to the export helper, then archives the mdmtemplate folder under
 * the temp directory straight into the response. Any other table value is logged as critical and
 * answered with 404.
 */
package com.lanletor.web.servlet.measurementseries.template;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.MeasurementSerieTemplatesHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;

/**
 * Exports measurement serie templates chosen by user.
 */
public class ExportServlet extends LanletorServlet {
    private static final String CLASS_NAME = "ExportServlet";

    @Override
    protected void doGet(
            HttpServletRequest request,
            HttpServletResponse response
    ) throws ServletException, IOException {
        final String exportTable = request.getParameter("export_table");

        if ("template".equals(exportTable)) {
            // The export step runs first, because compressAndReturnExport archives whatever the
            // mdmtemplate folder holds at the moment it is called.
            MeasurementSerieTemplatesHelper.createTemplateExport(
                    getTemplateHolders(request.getParameterValues("template_holder_id")));
            compressAndReturnExport(response);
        } else {
            final String message = String.format("Unexpected and unsupported export table '%s' "
                            + "received.", exportTable);
            Event.CRITICAL.fireEvent(CLASS_NAME, message);
            response.sendError(HttpServletResponse.SC_NOT_FOUND, message);
        }
    }

    /**
     * Turns the raw id strings into ints and loads the matching records; when no ids are sent, the
     * lookup still runs with an empty array. Each id goes through Integer.parseInt, so {"3","7"}
     * becomes {3, 7}, while a non-numeric id throws NumberFormatException out of doGet.
     */
    private List<MdmMeasurementSerieTemplateHolderRecord> getTemplateHolders(
            final String[] templateHolderIds
    ) {
        if (templateHolderIds == null) {
            return BacnetMappingBuilder.findByIds(new int[0]);
        } else {
            return BacnetMappingBuilder.findByIds(
                    Arrays.stream(templateHolderIds)
                            .mapToInt(Integer::parseInt)
                            .toArray()
            );
        }
    }

    private void compressAndReturnExport(
            final HttpServletResponse response
    ) throws IOException {
        BufferedOutputStream os = null;

        final File directory = new File(
                PathManager.getInstance().getTempDir().concat(
                        "mdmtemplate/"
                )
        );

        try {
            // The timestamp keeps names distinct between downloads; for example, 1000 ms gives
            // mdm_templates_1000.tar.bz2.
            final String destArchiveName = String.format(
                    "mdm_templates_%d.tar.bz2",
                    System.currentTimeMillis()
            );

            // Clears any buffered content and headers before the attachment headers are set.
            response.reset();

            response.setContentType("application/octet-stream");
            response.setHeader(
                    "Content-Disposition",
                    String.format("attachment; filename=\"%s\"", destArchiveName)
            );
            response.setHeader("Transfer-Encoding", "chunked");

            os = new BufferedOutputStream(response.getOutputStream(), 4 * 1024);
            Compressor.writeArchive(destArchiveName, directory.getAbsolutePath(), os);
        } finally {
            ApplicationHelpers.closeQuietly(os);
            // Runs even if writing the archive fails, so the temporary export folder does not
            // linger between requests.
            FileUtils.deleteDirectory(directory);
        }
    }
}
