/*
 * Accepts a multipart POST that carries one tar.bz2 file in the field import_mdm_template, writes
 * it to a fixed path in the temp directory, extracts it there and imports the templates from the
 * extracted folder. A request that is not multipart gets a 404 error. After that point, every
 * failure, including the checks below that throw IOException, ends in the catch block, which logs
 * it and redirects to /404.jsp. On success the user is redirected to the template page.
 */
package com.lanletor.web.servlet.measurementseries.template;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.MeasurementSerieTemplatesHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Imports measurement serie templates uploaded by the current user.
 */
public class ImportServlet extends LanletorServlet {
    private static final String CLASS_NAME = "ImportServlet";

    @Override
    protected void doPost(
            HttpServletRequest request,
            HttpServletResponse response
    ) throws ServletException, IOException {
        if (!ServletFileUpload.isMultipartContent(request)) {
            final String message = "Expected multi part content but got none";
            Event.CRITICAL.fireEvent(CLASS_NAME, message);
            response.sendError(HttpServletResponse.SC_NOT_FOUND, message);
            return;
        }

        MeasurementSerieTemplatesHelper.prepareTemporaryDirectory();

        final File tmpDir = new File(PathManager.getInstance().getTempDir());

        try {
            // Uploaded parts of up to 10240 bytes stay in memory; larger ones are buffered as
            // files in tmpDir.
            final ServletFileUpload servletFileUpload = new ServletFileUpload(
                    new DiskFileItemFactory(10_240, tmpDir)
            );
            servletFileUpload.setHeaderEncoding("UTF-8");

            final List<FileItem> items = servletFileUpload.parseRequest(request);

            // Only one part is accepted, and it must be a file rather than a plain form field.
            if (items.size() > 1) {
                throw new IOException(String.format(
                        "Expected only one file item in archive to import but got %d.",
                        items.size()
                ));
            } else if (items.get(0).isFormField()) {
                throw new IOException(
                        "Malformed archive to import. File item is a form field "
                                + "and it shouldn't be."
                );
            }

            final String fieldName = items.get(0).getFieldName();

            if (!"import_mdm_template".equals(fieldName)) {
                throw new IOException(
                        String.format(
                                "Malformed archive to import. Field name should be "
                                        + "'import_mdm_template' but was '%s'.",
                                fieldName
                        )
                );
            }

            // Passes the upload size in bytes, so the space check happens before anything is
            // written to disk.
            MeasurementSerieTemplatesHelper.checkFreeDiskSpace(items.get(0).getSize());

            final String tarBz2Export = PathManager.getInstance().getTempDir().concat(
                    "mdm_templates.tar.bz2"
            );
            final File file = new File(tarBz2Export);

            // Removes any archive left at this same path by an earlier import before the new
            // upload is written.
            file.delete();

            items.get(0).write(file);

            // The returned name is relative to the temp directory, which is why it is appended to
            // getTempDir below.
            final String mdmTemplatesDirName = Compressor.extractArchive(tarBz2Export);

            MeasurementSerieTemplatesHelper.importMeasurementSeriesTemplates(
                    PathManager.getInstance().getTempDir().concat(mdmTemplatesDirName));

            response.sendRedirect(request.getContextPath() + "/secured/measurementseriestemplate.jsp");
        } catch (final Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Template import failed.", e);
            response.sendRedirect(request.getContextPath() + "/404.jsp");
        }

    }
}
