/*
 * Manages the M-Bus to OBIS translation files used by the DLMS plugin. Every operation is
 * delegated to the MBusMappingManager singleton. GET actions list the active translations,
 * download one translation file, or list the known meter types. POST either deletes a file named
 * in the request or saves uploaded multipart files into the manager. Uploads are first written
 * through the temporary directory from PathManager. The upload is answered with a bad-request
 * response only when no file was saved.
 */
package com.lanletor.web.servlet.dlms;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.databasev2.device.query.DeviceTypeQuery;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.mbus.MBusToObisTranslationFile;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.fileupload.util.Streams;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class DlmsMbusMappingServlet extends LanletorServlet {

    private static final long serialVersionUID = 1L;
    private static final String CLASS_NAME = "DlmsMbusMappingServlet";

    @Override
    public void init() {
        // The DLMS service makes the translation folder when it starts; the page needs it while the service is off.
        new File(MBusMappingManager.MAPPINGS_DIR).mkdirs();
    }

    /**
     * A delete request ends here and writes nothing to the response. Every other POST is treated
     * as an upload.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if ("delete_selected_id".equals(request.getParameter("ajax_action"))) {
            deleteTranslation(request);
            return;
        }

        boolean result = saveTranslation(request);
        if (!result) {
            reportBadRequest(response);
        }
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The action comes only from ajax_action. An action that matches no case is logged with
        // the Referer header, and nothing is written to the response.
        switch (request.getParameter("ajax_action")) {
            case "get_mapping_file":
                getTranslationFile(request, response);
                break;
            case "get_active_mappings":
                getActiveMappings(request, response);
                break;
            case "get_available_meters":
                getAvailableMeters(request, response);
                break;
            default:
                Event.DEBUG.fireEvent(CLASS_NAME,
                        String.format("Unsupported AJAX GET action '%s' received from '%s'.", request.getParameter("ajax_action"),
                                request.getHeader("Referer")));
        }
    }

    private void getActiveMappings(HttpServletRequest request, HttpServletResponse response) throws IOException {
        MBusMappingManager manager = MBusMappingManager.getInstance();
        // The manager's translation data is refreshed first, so files added or deleted since the
        // last call show up in the list.
        manager.updateMBusToOBISTranslation();

        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);

        // Each translation is a string array read by position, indexes 0 to 4: type, manufacturer,
        // version, OBIS and file name. These become the five table columns.
        response.getWriter().print(DatatablesJsonDecorator.decorate(manager.getAvailableTranslations().stream()
                .map(translation -> List.of(
                        new ImmutablePair<>("type", translation[0]),
                        new ImmutablePair<>("manufacturer", translation[1]),
                        new ImmutablePair<>("version", translation[2]),
                        new ImmutablePair<>("obis", translation[3]),
                        new ImmutablePair<>("file", translation[4]))
                )
                .collect(Collectors.toList())));
    }

    private void getTranslationFile(HttpServletRequest request, HttpServletResponse response) {
        // The version must be numeric. Integer.parseInt throws NumberFormatException for a missing
        // or non-numeric value, and that exception leaves this method.
        MBusToObisTranslationFile translationFile = MBusMappingManager.getInstance()
                .getTranslationFile(request.getParameter("manufacturer"),
                        request.getParameter("type"),
                        Integer.parseInt(request.getParameter("version")));

        response.setContentType("application/json; charset=UTF-8");
        // The content-disposition header makes the browser save the body as a download under the
        // translation file's own name. The header must be set before the content is written.
        response.setHeader("content-disposition", "attachment;filename=\"" + translationFile.getFileName() + "\"");
        response.setHeader("Transfer-Encoding", "chunked");

        try {
            response.getWriter().write(translationFile.getContent());
        } catch (IOException ex) {
                // A write failure is only logged. The status code and headers already set are left
                // as they are.
                Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }
    }

    private void deleteTranslation(HttpServletRequest request) {
        MBusMappingManager.getInstance().deleteTranslation(request.getParameter("fileName"));
        Event.FILE_DELETED.fireEventPredefinedText(CLASS_NAME, request.getParameter("fileName"));
    }

    /**
     * Returns true when at least one uploaded item in the mbus_mapping_file field is accepted by
     * the manager. Items in other fields are ignored. A request with no such item returns false.
     */
    private boolean saveTranslation(HttpServletRequest request) {
        boolean result = false;

        final File uploadDir = new File(PathManager.getInstance().getTempDir());
        if (!uploadDir.exists()) {
            boolean createResult = uploadDir.mkdirs();
            result &= createResult;
            if (!createResult) {
                Event.EXCEPTION.fireEvent(CLASS_NAME, String.format("Unable to create temporary directory '%s'", uploadDir.getAbsolutePath()));
                // If the temporary upload directory cannot be created, nothing is parsed and the
                // upload is reported as failed.
                return false;
            }
        }

        try {
            ServletFileUpload.isMultipartContent(request);
            for (FileItem fileItem : ServletHelper.getFileItemsFromFileUpload(request, uploadDir)) {
                if ("mbus_mapping_file".equals(fileItem.getFieldName())) {
                    // The results are combined with OR. Of three files, if one saves and two fail,
                    // the result is still true.
                    result |= sendToTranslationManager(fileItem);
                }
            }
        } catch (FileUploadException ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
            // A parse failure sets the result to false, even if an earlier item had already been
            // saved.
            result = false;
        }

        return result;
    }

    /**
     * Reads the whole uploaded item as one UTF-8 string and hands it to the manager. The manager's
     * return value decides success. Any exception is logged and counts as failure.
     */
    private boolean sendToTranslationManager(FileItem fileItem) {
        try {
            InputStream inputStream = fileItem.getInputStream();
            return MBusMappingManager.getInstance().saveTranslationFile(Streams.asString(inputStream, "UTF-8"));
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }

        return false;
    }

    /**
     * Lists the device types from a DeviceTypeQuery on the SQLite queue. Each type name is
     * translated into the request's language through DatabaseTranslationTable.
     */
    private void getAvailableMeters(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String language = getLanguage(request);
        List<List<Pair<String, String>>> availableMetersList;

        try {
            availableMetersList = SqliteConnector.getQueue()
                    .execute(new DeviceTypeQuery()).get()
                    .stream()
                    .map(record -> List.<Pair<String, String>>of(
                            new ImmutablePair<>("type", DatabaseTranslationTable.getValue(record.getDeviceType(), language)),
                            new ImmutablePair<>("manufacturer", record.getManufacturer()),
                            new ImmutablePair<>("version", record.getVersion() +"")
                    ))
                    .collect(Collectors.toList());
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
            // If the query fails, an empty list is sent instead, so the table shows no rows rather
            // than an error status.
            availableMetersList = Collections.emptyList();
        }

        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(DatatablesJsonDecorator.decorate(availableMetersList));
    }
}
