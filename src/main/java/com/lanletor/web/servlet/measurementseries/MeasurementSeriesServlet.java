/*
 * Serves the web pages for measurement series, tags (objects), tag types and virtual tags, reading
 * from and writing to the database tables through MdmCore and the table classes. doGet switches on
 * request_type and request_action. For "ajax_get" it writes JSON or plain text straight to the
 * response. For "http_forward" it puts a MeasurementSeriesBean on the request and forwards to
 * page_url. doPost takes the saves and AJAX mutations, then mostly redirects back to the list
 * page. State shared between requests lives in the HTTP session: the "breadCrumb" list, which
 * addToBreadCrumb grows, getTagParents trims and doPost pops after a save, plus the tag menu and
 * virtual-view attributes set by the tag navigation handlers.
 */
package com.lanletor.web.servlet.measurementseries;

import com.lanletor.csv.CsvWriter;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MeasurementSerieReadResult;
import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.database.record.UnitRecord;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.record.mdm.ApiIdentification;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.database.record.mdm.MdmVirtualTagFilterRecord;
import com.lanletor.database.record.mdm.MdmVirtualTagRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.database.table.MenuRegistry;
import com.lanletor.database.table.TagMemberTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;
import com.lanletor.util.TelegramMapper;
import com.lanletor.web.bean.BreadcrumbPart;
import com.lanletor.web.bean.MeasurementSeriesBean;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.fileupload.util.Streams;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * The servlet keeps no per-user fields; everything that must outlive a request goes into the
 * session or the database, and the only fields are static constants.
 */
public class MeasurementSeriesServlet extends LanletorServlet
{
    private static final String CLASS_NAME = "MeasurementSeriesServlet";
    private static final long serialVersionUID = 1L;
    /**
     * These negative values are stored as the source identifier for source types that are not tied
     * to a device. The "mbus" branch of doPost stores the positive device identification in the
     * same field instead.
     */
    private static final int SOURCE_ID_LINUX_USED_MEM = -33;
    private static final int SOURCE_ID_LINUX_FREE_MEM = -44;
    private static final int SOURCE_ID_LINUX_TOTAL_MEM = -55;
    private static final int SOURCE_ID_CME3100_FREE_MEM = -66;
    private static final int SOURCE_ID_CME3100_TEMP = -77;
    /**
     * For SOURCE_ID_JAVASCRIPT the source data holds the posted script text. For
     * SOURCE_ID_FUNCTION it holds the JSON parameter object that doPost builds.
     */
    private static final int SOURCE_ID_JAVASCRIPT = -88;
    private static final int SOURCE_ID_FUNCTION = -99;

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
        throws ServletException, IOException
    {
        // This runs before the first getParameter call, so whatever it sets on the request is in
        // force when the parameters are decoded.
        setContentTypeAndEncoding(request, response);

        final String sRequestType = request.getParameter("request_type");
        final String sRequestAction = request.getParameter("request_action");
        final String sPageURL = request.getParameter("page_url");

        // the save of a new virtual tag (doPost) redirects here with forward_to_page, tag_id and virtual_tag_id
        if (sRequestType == null && "/secured/tagedit.jsp".equals(request.getParameter("forward_to_page"))) {
            // Reloads the virtual tag edit page after the redirect that doPost sends once a new
            // virtual tag is saved. tag_id and virtual_tag_id must both parse as ints, or a
            // NumberFormatException escapes.
            updateVirtualGroup(request);
            request.getRequestDispatcher(request.getParameter("forward_to_page")).forward(request, response);
            return;
        }

        // Every other GET needs both parameters. Without them the request is rejected through
        // reportBadRequest and nothing else runs.
        if (sRequestType == null || sRequestAction == null) {
            reportBadRequest(response, "missing request parameters");
            return;
        }

        // Each AJAX action writes its own response body and returns. An action name that matches
        // none of these leaves the response empty.
        if (sRequestType.equals("ajax_get")) {
            if ("get_table_data".equals(sRequestAction)) {
                drawJsonTable(request, response);
                return;
            }
            if ("get_telegrams".equals(sRequestAction)) {
                getTelegramsForDevice(request, response);
                return;
            }
            if ("get_telegram_value".equals(sRequestAction)) {
                getTelegramValue(request, response);
                return;
            }
            if ("get_measurement_serie_data".equals(sRequestAction)) {
                getDataFromMeasurementSerie(request, response);
                return;
            }
            if ("validation".equals(sRequestAction)) {
                validateField(request, response);
                return;
            }
            // Both tag navigation actions only update session attributes and the breadcrumb. They
            // write no body, and the page reads the new state on its next load.
            if ("get_children_tag_types".equals(sRequestAction)) {
                getTagChildren(request);
                return;
            }
            if ("get_parent_tag_types".equals(sRequestAction)) {
                getTagParents(request);
                return;
            }
            if ("get_children_for_tag_type".equals(sRequestAction)) {
                getChildrenForTagType(request, response);
                return;
            }
            if ("get_serie_last_data".equals(sRequestAction)) {
                getLastDataFromSerie(request, response);
                return;
            }
            if ("get_valid_object_types".equals(sRequestAction)) {
                getValidObjectTypes(request, response);
                return;
            }
            if ("measurement_serie_init".equals(sRequestAction)) {
                initMeasurementSeriesPage(request, response);
                return;
            }
            if ("tag_init".equals(sRequestAction)) {
                initTagPage(response);
                return;
            }
            if ("get_virtual_tag_records".equals(sRequestAction)) {
                getVirtualTagRecords(request, response);
                return;
            }
            if ("get_virtual_tag_level".equals(sRequestAction)) {
                getVirtualTagLevel(request, response);
                return;
            }
        }
        else if (sRequestType.equals("http_forward")) {
            // page_url is checked before any action runs, so a missing or disallowed target never
            // triggers bean or breadcrumb work.
            if (sPageURL == null) {
                reportBadRequest(response, "missing page to forward to");
                return;
            }
            // A target that fails isAllowedForwardTarget gets 404, not the 400 used for a missing
            // parameter.
            if (!isAllowedForwardTarget(sPageURL)) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }

            // Each handler below only sets request or session attributes for the target page. An
            // action that matches none of them still forwards, but without a
            // measurementSeriesBean.
            if ("measurement_serie_new".equals(sRequestAction)) {
                newMeasurementSerie(request);
            }
            else if ("measurement_serie_new_from_device".equals(sRequestAction)) {
                newMeasurementSerieFromDevice(request);
            }
            else if ("measurement_serie_update".equals(sRequestAction)) {
                // The response is passed in but not written to. The forward at the end still
                // produces the page.
                measurementSerieUpdate(request, response);
            }
            else if ("measurement_serie_show".equals(sRequestAction)) {
                measurementSerieOverview(request);
            }
            else if ("measurement_serie_groups".equals(sRequestAction)) {
                measurementSerieGroupInit(request);
            }
            else if ("tag_new".equals(sRequestAction)) {
                newGroup(request);
            }
            else if ("tag_update".equals(sRequestAction)) {
                updateGroup(request);
            }
            else if ("tag_groups".equals(sRequestAction)) {
                groupMeasurementSeries(request);
            }
            else if ("tag_type_update".equals(sRequestAction)) {
                updateTagType(request);
            }
            else if ("virtual_tag_new".equals(sRequestAction)) {
                newVirtualTag(request);
            }
            else if ("virtual_tag_update".equals(sRequestAction)) {
                updateVirtualGroup(request);
            }

            // Reached for every http_forward request once the target has passed the checks above.
            request.getRequestDispatcher(sPageURL).forward(request, response);
        }
    }

    /**
     * Adds an entry to the session breadcrumb when the trail does not already end in an entry
     * called name. getSession(false) means a session must already exist. When part is null, a
     * fresh BreadcrumbPart named name with tag type id -2 is added, except on the very first call,
     * where the new entry is left unnamed. Example: with the trail [root, "Pump 1"], name "Pump 1"
     * adds nothing and "Pump 2" is appended.
     */
    @SuppressWarnings("unchecked")
    private void addToBreadCrumb(final String name, final HttpServletRequest req,
        BreadcrumbPart part)
    {

        List<BreadcrumbPart> breadCrumb =
            (List<BreadcrumbPart>) req.getSession(false).getAttribute("breadCrumb");
        // First use in this session: a list is created with this single entry and stored. The name
        // argument is only copied when a caller-supplied part already carries it.
        if (breadCrumb == null) {
            breadCrumb = new ArrayList<BreadcrumbPart>();
            if (part == null) {
                part = new BreadcrumbPart();
                breadCrumb = new ArrayList<BreadcrumbPart>(6);
            }
            breadCrumb.add(part);
            req.getSession(false).setAttribute("breadCrumb", breadCrumb);
        }
        else {
            // An existing but empty list is never grown here. Only a differing last name adds an
            // entry, so reloading the same page does not stack duplicates.
            if (breadCrumb.size() > 0 &&
                !breadCrumb.get(breadCrumb.size() - 1).getName().equals(name)) {
                if (part == null) {
                    part = new BreadcrumbPart();
                    part.setName(name);
                    part.setTagTypeId(-2L);
                }
                breadCrumb.add(part);
            }

        }

    }

    /**
        Handles the AJAX actions and the save forms for measurement series, tags and tag types
        and stores the changes in the DB.
    */
    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
        throws ServletException, IOException {
        // The branches below are tried in order and most do not return. So one POST can, for
        // example, toggle a membership and then still reach the multipart check at the end.
        setContentTypeAndEncoding(request, response);
        String sAction = request.getParameter("export_api_identifications");
        // The CSV export writes the whole response itself, so it must return before any later
        // branch can redirect.
        if (sAction != null) {
            exportApiIdentifications(request, response);
            return;
        }
        // new_value 1 links the serie to the tag and any other number unlinks it. tag_id,
        // measurement_serie_id and new_value must all be ints. There is no return, so processing
        // continues with the checks below.
        sAction = request.getParameter("toggle_member");
        if (sAction != null) {
            String sTagId = request.getParameter("tag_id");
            String sMeasurementSerieId = request.getParameter("measurement_serie_id");
            String sNewValue = request.getParameter("new_value");
            int iNewValue = Integer.parseInt(sNewValue);
            if (iNewValue == 1) {
                TagMemberTable.link(Integer.parseInt(sTagId),
                    Integer.parseInt(sMeasurementSerieId));
            }
            else {
                TagMemberTable.unlink(Integer.parseInt(sTagId),
                    Integer.parseInt(sMeasurementSerieId));
            }
        }

        // The bulk actions send ajax_action and nothing else, so after this block the later form
        // checks find their parameters null and the method ends with an empty 200.
        sAction = request.getParameter("ajax_action");
        if (sAction != null) {
            if (sAction.equals("delete_selected_series")) {
                final java.lang.String[] ids = request.getParameterValues("delete_measurement_series[]");
                // When no ids are posted the array is null, and deleting the selected series
                // becomes a no-op.
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        MdmCore.deleteSerie(Integer.parseInt(ids[i]));
                    }
                }
            }
            else if (sAction.equals("delete_selected_serie")) {
                final String measurementSerieId = request.getParameter("measurement_serie_id");
                MdmCore.deleteSerie(Integer.parseInt(measurementSerieId));
            }
            else if (sAction.equals("delete_all_series")) {
                MdmCore.deleteAllSeries();
            }
            else if (sAction.equals("delete_selected_tags")) {
                final java.lang.String[] ids = request.getParameterValues("delete_tags[]");
                // A -1 from deleteTag marks a failure but does not stop the loop, so the remaining
                // tags are still deleted before the 500 is sent.
                boolean bDeleteFailed = false;
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        final int iRet = MdmTagTable.deleteTag(Integer.parseInt(ids[i]));
                        if (iRet == -1) {
                            bDeleteFailed = true;
                        }
                    }
                }
                if (bDeleteFailed) {
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
            else if (sAction.equals("tag_all_series")) {
                final String iTagID = request.getParameter("tag_id");
                TagMemberTable.linkAllSeriesToTag(Integer.parseInt(iTagID));
            }
            else if (sAction.equals("tag_selected_series")) {
                // The raw id strings go to the table class unparsed, null included when nothing
                // was selected.
                java.lang.String ids[] = request.getParameterValues("selected_measurementseries[]");
                final String iTagID = request.getParameter("tag_id");
                TagMemberTable.linkSeriesToTag(Integer.parseInt(iTagID), ids);
            }
            else if (sAction.equals("untag_selected_series")) {
                java.lang.String ids[] = request.getParameterValues("selected_measurementseries[]");
                final String iTagID = request.getParameter("tag_id");
                TagMemberTable.unlinkSeriesFromTag(Integer.parseInt(iTagID), ids);
            }
            else if (sAction.equals("untag_all_series")) {
                final String iTagID = request.getParameter("tag_id");
                TagMemberTable.unlinkAllSeriesFromTag(Integer.parseInt(iTagID));
            }
            else if (sAction.equals("tag_all_tags")) {
                final String iMeasurementSerieId =
                    request.getParameter("measurement_serie_id");
                TagMemberTable.linkAllTagsToSerie(Integer.parseInt(iMeasurementSerieId));
            }
            else if (sAction.equals("untag_all_tags")) {
                final String iMeasurementSerieId =
                    request.getParameter("measurement_serie_id");
                TagMemberTable.unlinkAllTagsFromSerie(Integer.parseInt(iMeasurementSerieId));
            }
            else if (sAction.equals("delete_all_tags_types")) {
                // Deleting "all" tag types goes through deleteCustom, not an unconditional delete.
                MdmTagTypeTable.deleteCustom();
            }
            else if (sAction.equals("delete_selected_tag_types")) {
                final String[] ids = request.getParameterValues("delete_tag_types[]");
                // Each posted id is parsed and deleted on its own, so a bad id stops the loop
                // after the earlier ids have already been removed.
                for (final String id : ids) {
                    MdmTagTypeTable.delete(Integer.parseInt(id));
                }
            }
            else if (sAction.equals("delete_all_templates")) {
                MeasurementSerieTemplateTable.deleteAllWithHolders();
            }
            else if (sAction.equals("add_new_virtual_tag_level")) {
                // Creates, updates or looks up one level of a virtual tag, then attaches an
                // optional filter to the resolved id. Example: virtual_tag_id -1, tag_id 5, level
                // 2 and a field: findVirtualTagId(5, 2) returns -1, so a new row is inserted and
                // its returned id receives the filter.
                final String sVirtualTagId = request.getParameter("virtual_tag_id");
                final String sTagId = request.getParameter("tag_id");
                final String sLevel = request.getParameter("virtual_tag_level");
                final String sVirtualTagField = request.getParameter("virtual_tag_field");
                int iVirtualTagId = Integer.parseInt(sVirtualTagId);
                MdmVirtualTagRecord rec = new MdmVirtualTagRecord();
                if (sVirtualTagField != null) {
                    rec.setTagId(Integer.parseInt(sTagId));
                    rec.setField(sVirtualTagField);
                    rec.setLevel(Integer.parseInt(sLevel));
                    // A negative id means "not stored yet". The existing row for this tag and
                    // level is reused first, so posting the same level twice does not insert a
                    // second row.
                    if (iVirtualTagId < 0) {
                        // insert
                        iVirtualTagId = MdmTagTable.findVirtualTagId(rec.getTagId(), rec.getLevel());
                        if (iVirtualTagId == -1) {
                            iVirtualTagId = MdmTagTable.insertVirtualTag(rec);
                        }
                    }
                    else {
                        // update
                        rec.setVirtualTagId(iVirtualTagId);

                        MdmTagTable.updateVirtualTag(rec);
                    }
                }
                else {
                    // Without a field only the lookup happens. If no row exists for the tag and
                    // level, the id stays -1 and any filter below is stored against -1.
                    iVirtualTagId = MdmTagTable.findVirtualTagId(Integer.parseInt(sTagId), Integer.parseInt(sLevel));
                }
                final String sVirtualTagFilterField = request.getParameter("virtual_tag_filter_field");
                // The filter is always inserted, never updated, so each post with a filter field
                // adds one more filter row to the level.
                if (sVirtualTagFilterField != null) {
                    MdmVirtualTagFilterRecord virtualTagFilter = new MdmVirtualTagFilterRecord();
                    virtualTagFilter.setVirtualTagId(iVirtualTagId);
                    virtualTagFilter.setFilterField(sVirtualTagFilterField);
                    virtualTagFilter.setOperand(request.getParameter("virtual_tag_filter_operand"));
                    virtualTagFilter.setFilter(request.getParameter("virtual_tag_filter"));

                    MdmTagTable.insertVirtualTagFilter(virtualTagFilter);
                }
            }
        }

        final String sTagParam = request.getParameter("tag_name");
        final String deleteTag = request.getParameter("delete_tag");
        final String deleteTagType = request.getParameter("delete_tag_type");
        final String delTemplate = request.getParameter("delete_measurementserie_template");

        // Only one single-item delete runs per request, and delete_tag wins over the template and
        // tag type deletes. A failed tag delete ends the request with 500 before the form checks
        // below.
        if (deleteTag != null) {
            final int iRet = MdmTagTable.deleteTag(Integer.parseInt(deleteTag));
            if (iRet == -1) {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return;
            }
        }
        else if (delTemplate != null) {
            MeasurementSerieTemplateTable.deleteById(Integer.parseInt(delTemplate));
        }
        else if (deleteTagType != null) {
            MdmTagTypeTable.delete(Integer.parseInt(deleteTagType));
        }

        final String name = request.getParameter("measurement_name");

        // measurement_name marks a submit of the measurement serie form. device_type, unit_type,
        // unit, priority, update_interval, storage_interval, expiry_time, source, constant, format
        // and both id fields must all be present, or a parse or null error stops the save
        // part-way.
        if (name != null) {

            MdmMeasurementSerieRecord record = new MdmMeasurementSerieRecord();
            record.setApiIdentifier(sanitizeHTML(request.getParameter("measurement_api_identification")));
            record.setName(sanitizeHTML(name));
            record.setDescription(sanitizeHTML(request.getParameter("measurement_description")));
            String sDeviceTypeId = request.getParameter("device_type");
            record.setDeviceTypeId(Integer.parseInt(sDeviceTypeId));
            String sUnitTypeId = request.getParameter("unit_type");
            record.setUnitTypeId(Integer.parseInt(sUnitTypeId));
            String sUnitId = request.getParameter("unit");
            record.setPriority(Integer.parseInt(request.getParameter("priority")));
            // unit is saved as id, not string
            record.setUnitId(Integer.parseInt(sUnitId));
            // "custom" takes the text field. An empty choice keeps "" as the cron value and sets
            // updateOnNewData instead. Example: update_interval "" stores cron "" with
            // updateOnNewData true. Any other value is stored as given with updateOnNewData false.
            String updateInterval = request.getParameter("update_interval");
            boolean useDefaultInterval = false;
            if (updateInterval.equals("custom")) {
                updateInterval = request.getParameter("custom_update_interval");
            }
            else if (updateInterval.isEmpty()) {
                useDefaultInterval = true;
            }
            record.setUpdateIntervalCron(updateInterval);
            String storageInterval = request.getParameter("storage_interval");
            if (storageInterval.equals("custom")) {
                storageInterval = request.getParameter("custom_storage_interval");
            }
            record.setStorageIntervalCron(storageInterval);
            record.setUpdateOnNewData(useDefaultInterval);
            record.setExpireTimeout(Long.parseLong(request.getParameter("expiry_time")));

            // This is a checkbox: only its presence counts, so any posted value, even "false",
            // turns displayErrorValue on.
            String displayErrorValue = request.getParameter("displayErrorValue");

            if (displayErrorValue != null) {
                record.setDisplayErrorValue(true);
            }
            else {
                record.setDisplayErrorValue(false);
            }

            // When serie_error_value is absent, the record keeps whatever error value its
            // constructor set.
            String sErrorValue = request.getParameter("serie_error_value");
            if (sErrorValue != null) {
                int iErrorValue = Integer.parseInt(sErrorValue);
                record.setErrorValue(iErrorValue);
            }

            String sMeasurementSerieId = request.getParameter("measurement_serie_id");
            int iMeasurementSerieId = Integer.parseInt(sMeasurementSerieId);

            // -1 is the id the form posts for a new serie. insertSerie returns the new id, and the
            // source record and the tag link below both use it.
            boolean bIsNew = false;
            if (iMeasurementSerieId == -1) {
                bIsNew = true;
                iMeasurementSerieId = MdmCore.insertSerie(record);
            }
            else {
                record.setMeasurementSerieId(iMeasurementSerieId);
                MdmCore.updateSerie(record);
            }

            String sMeasurementSerieTagMember = request.getParameter("measurement_serie_tag_member");
            if (sMeasurementSerieTagMember == null || sMeasurementSerieTagMember.isEmpty()) {
                sMeasurementSerieTagMember = "-1";
            }
            // The "add to tag" choice is honoured only on the first save. Editing an existing
            // serie never changes its tag membership here.
            if (!sMeasurementSerieTagMember.equals("-1") && bIsNew) {
                // add to tag
                TagMemberTable.link(Integer.parseInt(sMeasurementSerieTagMember),
                    iMeasurementSerieId);
            }

            // The source record is rebuilt from the form on every save, so any field not set below
            // keeps the record's default, not the stored value.
            MdmSourceRecord measurementSource = new MdmSourceRecord();
            measurementSource.setMeasurementSerieId(iMeasurementSerieId);
            final String sourceType = request.getParameter("source");
            measurementSource.setSourceType(sourceType);
            measurementSource.setConstant(Double.parseDouble(request.getParameter("constant")));

            String sFormat = request.getParameter("format");
            // An empty format string is stored as null so that no format is applied.
            if (sFormat.isEmpty()) {
                sFormat = null;
            }
            measurementSource.setFormatString(sFormat);

            // The source type picks the identifier: the posted device for "mbus" (with the
            // telegram key as source data), a fixed negative constant for the built-in types. An
            // unknown type leaves identifier and data unset.
            if (sourceType.equals("mbus")) {
                String sDeviceId = request.getParameter("device");
                int iDeviceId = Integer.parseInt(sDeviceId);
                measurementSource.setSourceIdentifier(iDeviceId);

                final String sourceData = request.getParameter("telegram");
                measurementSource.setSourceData(sourceData);
            }
            else if (sourceType.equals("cme3100_temp")) {
                measurementSource.setSourceIdentifier(SOURCE_ID_CME3100_TEMP);
            }
            else if (sourceType.equals("cme3100_free_mem")) {
                measurementSource.setSourceIdentifier(SOURCE_ID_CME3100_FREE_MEM);
            }

            else if (sourceType.equals("linux_used_mem")) {
                measurementSource.setSourceIdentifier(SOURCE_ID_LINUX_USED_MEM);
            }
            else if (sourceType.equals("linux_free_mem")) {
                measurementSource.setSourceIdentifier(SOURCE_ID_LINUX_FREE_MEM);
            }
            else if (sourceType.equals("linux_total_mem")) {
                measurementSource.setSourceIdentifier(SOURCE_ID_LINUX_TOTAL_MEM);
            }
            else if (sourceType.equals("measurementseriefunc")) {
                // Builds the JSON parameters of a function serie. Example: tagIds [3], no serie
                // ids, function "X" and no limits gives tagIds [3], measurementSerieIds [],
                // useUpperLimit false, useLowerLimit false, upperLimit null, lowerLimit null,
                // seriefunction "X" and minValidMeasurementSeriesPercentage null.
                JSONObject functionParameters = new JSONObject();

                String[] sTagIds = request.getParameterValues("tagIds");

                // A missing multi-value parameter becomes an empty array, so the JSON always holds
                // both id lists, possibly empty.
                if (sTagIds == null) {
                    sTagIds = new String[0];
                }
                JSONArray tagIdsJSONArray = new JSONArray();
                for (int t = 0; t < sTagIds.length; ++t) {
                    tagIdsJSONArray.add(Integer.parseInt(sTagIds[t]));
                }
                functionParameters.put("tagIds", tagIdsJSONArray);

                String[] sIds = request.getParameterValues("measurementSerieIds");

                if (sIds == null) {
                    sIds = new String[0];
                }
                JSONArray idsJSONArray = new JSONArray();
                for (int t = 0; t < sIds.length; ++t) {
                    idsJSONArray.add(Integer.parseInt(sIds[t]));
                }
                functionParameters.put("measurementSerieIds", idsJSONArray);

                // sAction is reused to hold the function name. measurementserie_function must be
                // present, since equals is called on it.
                sAction = request.getParameter("measurementserie_function");
                // SUMSTATUS stores only the two status codes, defaulting to 1 for OK and 0 for
                // error. Every other function stores the limit flags and limits instead, and a
                // limit that is not posted is stored as JSON null.
                if (sAction.equals("SUMSTATUS")) {
                    String sStatusOk = request.getParameter("status_ok_value");
                    if (sStatusOk == null) {
                        sStatusOk = "1";
                    }
                    functionParameters.put("statusOk", Integer.parseInt(sStatusOk));// statusOk

                    String sStatusError = request.getParameter("status_error_val");
                    if (sStatusError == null) {
                        sStatusError = "0";
                    }
                    functionParameters.put("statusError", Integer.parseInt(sStatusError));// statusError
                }
                else {
                    functionParameters.put("useUpperLimit", request.getParameter("useUpperLimit") != null);
                    functionParameters.put("useLowerLimit", request.getParameter("useLowerLimit") != null);
                    String sUpperLimit = request.getParameter("upperLimit");
                    functionParameters.put("upperLimit", (sUpperLimit == null) ? null : Double.parseDouble(sUpperLimit));
                    String sLowerLimit = request.getParameter("lowerLimit");
                    functionParameters.put("lowerLimit", (sLowerLimit == null) ? null : Double.parseDouble(sLowerLimit));
                }
                functionParameters.put("seriefunction", sAction);

                String sMinValidPercentage = request.getParameter("minValidMeasurementSeriesPercentage");
                functionParameters.put("minValidMeasurementSeriesPercentage", (sMinValidPercentage == null) ? null : Double.parseDouble(sMinValidPercentage));

                measurementSource.setSourceIdentifier(SOURCE_ID_FUNCTION);
                measurementSource.setSourceData(functionParameters.toJSONString());
            }
            else if (sourceType.equals("javascript")) {
                measurementSource.setSourceData(request.getParameter("measurementserie_javascript"));
                measurementSource.setSourceIdentifier(SOURCE_ID_JAVASCRIPT);
            }

            // created is set to the current time on every save, so editing an existing source also
            // resets its creation time.
            final long timeNow = System.currentTimeMillis();
            measurementSource.setCreated(timeNow);

            final String sourceId = request.getParameter("measurement_source_id");
            int iSourceId = Integer.parseInt(sourceId);
            bIsNew = false;
            // A new source goes through MdmCore.insertSource, while an existing one is written
            // straight through MdmSourceTable.update.
            if (iSourceId == -1) {
                bIsNew = true;
                MdmCore.insertSource(measurementSource);
            }
            else {
                // update
                measurementSource.setSourceId(iSourceId);
                MdmSourceTable.update(measurementSource);
            }

            // Drops the breadcrumb entry added when the edit page was opened, so the list page
            // shows the trail without it. The session must exist and hold the list, or this
            // throws.
            @SuppressWarnings("unchecked")
            List<BreadcrumbPart> breadCrumb =
                (List<BreadcrumbPart>) request.getSession(false).getAttribute("breadCrumb");
            if (!breadCrumb.isEmpty()) {
                breadCrumb.remove(breadCrumb.size() - 1);
            }
            // get_parent is sent with the quotes as part of its value.
            response.sendRedirect(request.getContextPath() + "/servicemanager?page=measurementseries&get_parent='true'");

        }
        else if (sTagParam != null) {
            // tag_name marks a submit of the tag form. As with the serie form, the edit page's
            // breadcrumb entry is removed first.
            @SuppressWarnings("unchecked")
            List<BreadcrumbPart> breadCrumb =
                (List<BreadcrumbPart>) request.getSession(false).getAttribute("breadCrumb");
            if (!breadCrumb.isEmpty()) {
                breadCrumb.remove(breadCrumb.size() - 1);
            }

            final String sTagDescription = sanitizeHTML(request.getParameter("tag_description"));
            final String sTagId = request.getParameter("tag_id");
            final String sParentId = request.getParameter("tag_parent_id");
            final String sTagTypeId = request.getParameter("tag_type_id");

            String tagRecordId = request.getParameter("virtual_tag_record_id");
            // virtual_tag_record_id is present only on the virtual tag form. tag_parent_id and
            // tag_type_id must be ints on both forms.
            if (tagRecordId != null) {
                int iTagId = Integer.parseInt(tagRecordId);
                MdmTagRecord rec = new MdmTagRecord();
                rec.setDescription(sTagDescription);
                rec.setName(sanitizeHTML(sTagParam));
                rec.setParentId(Integer.parseInt(sParentId));
                rec.setTemplate(false);
                rec.setTagTypeId(Integer.parseInt(sTagTypeId));
                // A new virtual tag is stored as a plain tag plus a level-0 virtual tag row. The
                // browser is then redirected to a GET that doGet's first branch turns into the
                // edit page. Example: new tag id 17 and virtual tag id 30 give
                // ...&tag_id=17&virtual_tag_id=30.
                if (iTagId < 0) {

                    MdmVirtualTagRecord virtualRecord = new MdmVirtualTagRecord();
                    final int newTagId = MdmTagTable.insertTag(rec);
                    virtualRecord.setTagId(newTagId);
                    virtualRecord.setLevel(0);
                    final int newVirtualTagId = MdmTagTable.insertVirtualTag(virtualRecord);

                    response.sendRedirect(request.getContextPath() + "/secured/measurementSeries?forward_to_page=/secured/tagedit.jsp&tag_id=" + newTagId + "&virtual_tag_id=" + newVirtualTagId);
                    return;
                }
                else {
                    // An update takes the id from tag_id, not from virtual_tag_record_id, and
                    // leaves the virtual tag rows untouched.
                    rec.setTagId(Integer.parseInt(sTagId));
                    MdmTagTable.updateTag(rec);
                }
            }
            else {
                MdmTagRecord rec = new MdmTagRecord();
                rec.setDescription(sTagDescription);
                rec.setName(sanitizeHTML(sTagParam));
                rec.setTagId(Integer.parseInt(sTagId));
                rec.setParentId(Integer.parseInt(sParentId));
                rec.setTagTypeId(Integer.parseInt(sTagTypeId));
                // A negative tag_id means the tag has not been stored yet and is inserted.
                // Otherwise the existing tag is overwritten.
                if (rec.getTagId() < 0) {
                    MdmTagTable.insertTag(rec);
                }
                else {
                    MdmTagTable.updateTag(rec);
                }
            }
            response.sendRedirect(request.getContextPath() + "/servicemanager?page=measurementseries&get_parent='true'");
            return;
        }
        // A multipart body is the tag type form with an optional icon. The fields are read in
        // stream order into one record, so the order of the parts decides which icon wins.
        if (ServletFileUpload.isMultipartContent(request)) {
            InputStream in = null;
            ByteArrayOutputStream buffer = null;
            try {
                final ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
                upload.setHeaderEncoding("UTF-8");

                final FileItemIterator itemIterator = upload.getItemIterator(request);
                final MdmTagTypeRecord tagTypeRecord = new MdmTagTypeRecord();

                // Each item is read fully before the next one is fetched, as the streaming
                // FileItemIterator requires.
                while (itemIterator.hasNext()) {
                    final FileItemStream item = itemIterator.next();
                    final String fieldName = item.getFieldName();

                    if (item.isFormField()) {
                        in = item.openStream();
                        final String sMultipartParam = Streams.asString(in, "UTF-8");
                        if (fieldName.equals("tag_type_name")) {
                            tagTypeRecord.setName(sanitizeHTML(sMultipartParam));
                        }
                        else if (fieldName.equals("tag_type_description")) {
                            tagTypeRecord.setDescription(sanitizeHTML(sMultipartParam));
                        }
                        else if (fieldName.equals("tag_type_id")) {
                            final int parsedId = Integer.parseInt(sMultipartParam);
                            tagTypeRecord.setTagTypeId(parsedId);
                            // The stored icon is loaded only when no icon has been set yet. If the
                            // file part comes before the id, the upload is kept. If the id comes
                            // first, the stored icon is loaded and a valid upload later replaces
                            // it.
                            if (tagTypeRecord.getIcon() == null) {
                                tagTypeRecord.setIcon(MdmTagTypeTable.getImageById(parsedId));
                            }
                        }
                        else if (fieldName.equals("tag_type_parent_id") && sMultipartParam != null) {
                            final long parentId = Long.parseLong(sMultipartParam);
                            tagTypeRecord.getParentIDs().add(parentId);
                            tagTypeRecord.getTagTypeParentIDs().add(parentId);
                        }
                    }
                    else {
                        in = item.openStream();
                        buffer = new ByteArrayOutputStream();
                        final byte[] tmp = new byte[1024];
                        int count;
                        while ((count = in.read(tmp)) > 0) {
                            buffer.write(tmp, 0, count);
                        }
                        // Only uploads of 1 to 4999 bytes are used. An empty or larger file leaves
                        // the icon as it was, either the stored one or none.
                        if (buffer.toByteArray().length > 0 && buffer.toByteArray().length < 5000) {
                            tagTypeRecord.setIcon(buffer.toByteArray());
                        }
                    }
                }

                // A negative id inserts a new tag type and anything else updates.
                if (tagTypeRecord.getTagTypeId() < 0) {
                    MdmTagTypeTable.insert(tagTypeRecord);
                }
                else {
                    MdmTagTypeTable.update(tagTypeRecord);
                }
                response.sendRedirect(request.getContextPath() + "/secured/tagtype.jsp");
            }
            catch (FileUploadException ex) {
                // On a parse failure the error is logged and no redirect is sent, so the response
                // is left without a body.
                Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
            }
            finally {
                // in and buffer hold the stream of the last item opened, which is the one closed
                // here.
                if (in != null) {
                    in.close();
                }
                if (buffer != null) {
                    buffer.close();
                }
            }
        }
    }

    /**
     * Sends every API identification as a semicolon-separated CSV download, with a header row
     * first. The source column joins type and identification, e.g. "mbus: 1234". List.of rejects
     * nulls, so none of the six getters may return null.
     */
    private void exportApiIdentifications(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        List<ApiIdentification> apiIdentifications =
            MdmCore.findApiIdentifications(getLanguage(request));

        List<List<String>> lines = apiIdentifications.stream()
            .map(rec -> List.of(rec.getName(), rec.getDescription(), rec.getSourceType() + ": " +
                rec.getIdentification(), rec.getApiIdentifier(), rec.getValue(), rec.getUnit()))
            .collect(Collectors.toList());

        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("Name", "Description", "Source", "ApiIdentification", "Value", "Unit"));
        rows.addAll(lines);

        String fileName = "apiIdentification.csv";
        // Both headers must be set before getOutputStream is taken and written to, or they have no
        // effect.
        response.setHeader("content-type", "text/csv");
        response.setHeader("content-disposition", "attachment;filename=\"" + fileName + "\"");

        CsvWriter writer = new CsvWriter(response.getOutputStream());
        // The charset name comes from product.culture.charset (default CP1252), upper-cased before
        // it is passed to the writer.
        writer.write(rows, ';',
            PathManager.getCommonConfig()
                .getString("product.culture.charset", "CP1252")
                .toUpperCase());
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Returns the start of a quick-selection range in epoch milliseconds: midnight today in the
     * server's default zone, moved back by the selected span. Unknown selections return midnight
     * today. Example: "3_month" on the 31st of a month goes to three months earlier, and
     * Calendar.add clamps the day to that month's last day when it has fewer days.
     */
    private long assignQuickSelectionStartDate(final String quickSelection) {
        final Calendar startDate = Calendar.getInstance();
        startDate.setFirstDayOfWeek(
            PathManager.getCommonConfig().getInt("product.culture.firstdayofweek", 2));

        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.clear(Calendar.MINUTE);
        startDate.clear(Calendar.SECOND);
        startDate.clear(Calendar.MILLISECOND);

        // endsWith also accepts prefixed names such as "last_1_week", while "1_month" and
        // "this_year" must match exactly (ignoring case).
        if (quickSelection.endsWith("1_week")) {
            startDate.add(Calendar.DAY_OF_YEAR, -7);// go back seven
            // days
        }
        else if (quickSelection.equalsIgnoreCase("1_month")) {
            startDate.add(Calendar.MONTH, -1); // go back 1 month
        }
        else if (quickSelection.endsWith("3_month")) {
            startDate.add(Calendar.MONTH, -3); // go back 3 month
        }
        else if (quickSelection.equalsIgnoreCase("this_year")) {
            // "this_year" jumps to January 1st of the current year instead of going back a fixed
            // span.
            startDate.set(Calendar.DAY_OF_YEAR, 1);
        }
        else if (quickSelection.endsWith("1_year")) {
            startDate.add(Calendar.YEAR, -1); // go back 1 year
        }
        return startDate.getTimeInMillis();
    }

    /**
     * Writes {"tagLevel": n}, where n is the highest virtual tag level that findMaxVirtualTagLevel
     * reports for the tag.
     */
    private void getVirtualTagLevel(HttpServletRequest request, HttpServletResponse response)
        throws NumberFormatException, IOException {
        final String sTagId = request.getParameter("tag_id");
        int iLevel = MdmTagTable.findMaxVirtualTagLevel(Integer.parseInt(sTagId));

        JSONObject ret = new JSONObject();
        ret.put("tagLevel", iLevel);
        response.getWriter().print(ret);
    }

    /**
     * Merges the column maps of the device's last successful readings into one map, so a key
     * present in several readings keeps the value from the later one in the list. It then writes
     * the display form of that map as a JSON object.
     */
    private void getTelegramsForDevice(final HttpServletRequest request,
        final HttpServletResponse response) throws NumberFormatException, IOException {
        final String sDeviceIdentification = request.getParameter("device_identification");
        List<ValueRecord> lastRecords =
            ValueTable.getLastSuccessfulValueRecords(Integer.parseInt(sDeviceIdentification));
        Map<String, String> telegram = new HashMap<String, String>();
        for (int i = 0; i < lastRecords.size(); i++) {
            telegram.putAll(lastRecords.get(i).getColumnNames());
        }
        Map<String, String> items = TelegramMapper.toDisplayMap(telegram);

        StringWriter out = new StringWriter();
        JSONValue.writeJSONString(items, out);
        String jsonText = out.toString();
        response.getWriter().write(jsonText);
        response.getWriter().close();
    }

    /**
     * Previews the value a source would give without saving anything: a source record is built
     * only from the parameters and processed once. Success writes the value multiplied by the
     * constant and formatted. Example: a reading of 1250 with constant 0.001 formats 1.25. Failure
     * writes the error message as plain text.
     */
    private void getTelegramValue(final HttpServletRequest request,
        final HttpServletResponse response) throws NumberFormatException, IOException {
        final String sSourceIdentification = request.getParameter("device_identification");
        final String sSourceData = request.getParameter("telegram_key");
        final String sSourceType = request.getParameter("processor_type");
        final String sSourceConstant = request.getParameter("source_data_constant");
        String sFormatter = request.getParameter("formatter");
        // An empty formatter is turned into null, which is how the saved form stores "no format"
        // as well.
        if (sFormatter != null && sFormatter.isEmpty()) {
            sFormatter = null;
        }

        MdmSourceRecord source = new MdmSourceRecord();
        source.setSourceData(sSourceData);
        source.setSourceIdentifier(Integer.valueOf(sSourceIdentification));
        source.setSourceType(sSourceType);
        source.setFormatString(sFormatter);
        source.setConstant(Double.parseDouble(sSourceConstant));

        MeasurementSerieReadResult res = MdmCore.processSource(source, null);
        if (res.isSuccess()) {
            String value = StringFormatter.format(source.getFormatString(), res.getValue() * source.getConstant());
            response.getWriter().write(value);
        }
        else {
            response.getWriter().write(res.getErrorMessage());
        }
        response.getWriter().close();
    }

    /**
     * Returns a stored source's raw data or its current value. The source is looked up with the
     * measurement serie id, which is also how measurementSerieUpdate finds it.
     */
    private void getDataFromMeasurementSerie(final HttpServletRequest request,
        final HttpServletResponse response) throws NumberFormatException, IOException {
        final String processorType = request.getParameter("processor_type");
        final String params = request.getParameter("params");
        final String sMeasurementSerieId = request.getParameter("measurement_serie_id");

        // A JavaScript source returns its script text. A function source returns either its JSON
        // parameters ("variables") or its computed value ("value").
        if (processorType.equals("javascript")) {
            MdmSourceRecord source = MdmSourceTable.findById(Integer.parseInt(sMeasurementSerieId));
            response.getWriter().write(source.getSourceData());
        }
        else if (processorType.equals("measurementseriefunc")) {
            if (params.equals("variables")) {
                MdmSourceRecord source = MdmSourceTable.findById(Integer.parseInt(sMeasurementSerieId));
                response.getWriter().write(source.getSourceData());
            }
            else if (params.equals("value")) {
                MdmSourceRecord source = MdmSourceTable.findById(Integer.parseInt(sMeasurementSerieId));
                MeasurementSerieReadResult res = MdmCore.processSource(source, null);
                if (res.isSuccess()) {
                    String value = StringFormatter.format(source.getFormatString(), res.getValue() * source.getConstant());
                    response.getWriter().write(value);
                }
                else {
                    response.getWriter().write(res.getErrorMessage());
                }
            }
            else {
                // An unknown params value, like an unknown processor type below, returns before
                // the writer is closed and leaves the body empty.
                return;
            }
        }
        else {
            return;
        }

        response.getWriter().close();
    }

    /**
     * Answers a field-uniqueness check with "true" when the value is free and "false" when it is
     * taken. Unknown field names get an empty body.
     */
    private void validateField(final HttpServletRequest request, final HttpServletResponse response) throws NumberFormatException,
        IOException {
        final String sFieldName = request.getParameter("field_name");

        if (sFieldName.equals("tag_name")) {
            // The tag name is sanitized before the lookup, matching the form in which doPost
            // stores tag names.
            String sTagName = sanitizeHTML(request.getParameter("tag_name"));
            String sTagId = request.getParameter("tag_id");
            String sParentId = request.getParameter("tag_parent_id");
            final boolean bTagNameTaken = MdmTagTable.tagNameTaken(sTagName, Integer.parseInt(sTagId), Integer.parseInt(sParentId));

            response.getWriter().print(!bTagNameTaken);
            response.getWriter().close();
        }
        else if (sFieldName.equals("measurement_api_identification")) {
            final String sMeasurementSerieId = request.getParameter("measurement_serie_id");
            final String sApiIdentification = request.getParameter("measurement_api_identification");
            // The existing serie's own id is passed along, so the serie's own API identifier does
            // not count as a clash.
            final boolean apiIdentifierExisting = MdmMeasurementSerieTable.isAPIIdentifierExisting(sApiIdentification, Integer.parseInt(sMeasurementSerieId));
            response.getWriter().print(!apiIdentifierExisting);
            response.getWriter().close();
        }
    }

    /**
     * Moves the tag menu one level down into a tag. It lists the tag types that name tag_type_id
     * as a parent, stores them as the session menu, marks the tag as the current parent, leaves
     * any virtual view and appends the tag to the breadcrumb.
     */
    @SuppressWarnings({"unchecked"})
    private void getTagChildren(final HttpServletRequest request) throws NumberFormatException {
        final String sTagTypeId = request.getParameter("tag_type_id");
        final String sTagId = request.getParameter("tag_id");
        final long iTagTypeId = Long.parseLong(sTagTypeId);
        final int iTagId = Integer.parseInt(sTagId);

        // getSession() here may create a session, but the getSession(false) calls below rely on
        // one existing, as addToBreadCrumb does.
        final String language = (String) request.getSession().getAttribute("language");
        // The lookup takes the type id as a string. The result is then filtered again in memory,
        // so only types whose parent list holds this exact id appear in the menu.
        List<MdmTagTypeRecord> tagTypes = MdmTagTypeTable.findByParentId(sTagTypeId, language);

        List<BreadcrumbPart> tagTypeMenuParts = new ArrayList<BreadcrumbPart>();
        for (int i = 0; i < tagTypes.size(); i++) {
            MdmTagTypeRecord rec = tagTypes.get(i);
            if (rec.getParentIDs().contains(iTagTypeId)) {
                BreadcrumbPart part = new BreadcrumbPart();
                part.setTagId(iTagId);
                part.setTagTypeId(rec.getTagTypeId());
                part.setExtra(rec.getBase64Image());
                part.setName(rec.getName());
                part.setVirtual(rec.isVirtual());

                tagTypeMenuParts.add(part);
            }
        }
        request.getSession(false).setAttribute("tagMenuItem", tagTypeMenuParts);
        request.getSession(false).setAttribute("parentId", iTagId);
        // Switching to a real tag always clears the virtual view, and -1 is the "no virtual tag"
        // value that getVirtualTagRecords later replaces.
        request.getSession(false).setAttribute("virtualView", Boolean.FALSE);
        request.getSession(false).setAttribute("virtualTagId", -1);
        /* Add to breadcrumb */

        final String sTagName = sanitizeHTML(request.getParameter("tag_name"));
        BreadcrumbPart part = new BreadcrumbPart();
        part.setName(sTagName);
        part.setTagId(iTagId);
        part.setTagTypeId(iTagTypeId);
        // The sanitized name is used both as the entry's name and for addToBreadCrumb's duplicate
        // check, so revisiting the same tag adds no second entry.
        addToBreadCrumb(sTagName, request, part);
    }

    @SuppressWarnings({"unchecked"})
    private void getTagParents(final HttpServletRequest request) throws NumberFormatException {
        final String sTagTypeId = request.getParameter("tag_type_id");
        final String sTagId = request.getParameter("tag_id");
        final long iTagTypeId = Long.parseLong(sTagTypeId);
        final int iTagId = Integer.parseInt(sTagId);

        final String language = (String) request.getSession().getAttribute("language");
        List<MdmTagTypeRecord> tagTypes = MdmTagTypeTable.findByParentId(sTagTypeId, language);

        List<BreadcrumbPart> tagTypeMenuParts = new ArrayList<BreadcrumbPart>();
        for (int i = 0; i < tagTypes.size(); i++) {
            MdmTagTypeRecord rec = tagTypes.get(i);
            if (rec.getParentIDs().contains(iTagTypeId)) {
                BreadcrumbPart part = new BreadcrumbPart();
                part.setTagId(iTagId);
                part.setTagTypeId(rec.getTagTypeId());
                part.setExtra(rec.getBase64Image());
                part.setName(rec.getName());
                part.setVirtual(rec.isVirtual());

                tagTypeMenuParts.add(part);
            }
        }
        request.getSession(false).setAttribute("tagMenuItem", tagTypeMenuParts);
        request.getSession(false).setAttribute("parentId", iTagId);
        request.getSession(false).setAttribute("virtualView", Boolean.FALSE);
        request.getSession(false).setAttribute("virtualTagId", -1);
        /* Remove from breadcrumb */
        String name = PathManager.getHostname();
        if (iTagId != -1) {
            MdmTagRecord tag = MdmTagTable.findTag(iTagId);
            if (tag != null) {
                name = tag.getName();
            }
        }

        List<BreadcrumbPart> breadCrumb =
            (List<BreadcrumbPart>) request.getSession(false).getAttribute("breadCrumb");
        BreadcrumbPart part = null;
        // Walks the trail from the end and removes entries until one has both the tag id and the
        // name, and that entry is kept. Example: [host(-1), A(4), B(9)] with tag 4 named A leaves
        // [host, A]. If nothing matches, the whole trail is emptied.
        ListIterator<BreadcrumbPart> iter = breadCrumb.listIterator(breadCrumb.size());
        while (iter.hasPrevious() &&
            ((part = iter.previous()).getTagId() != iTagId || !part.getName().equals(name))) {
            iter.remove();
        }
    }

    /**
     * Writes whatever text getChildNames returns for the tag type, as is.
     */
    private void getChildrenForTagType(final HttpServletRequest request,
        final HttpServletResponse response) throws IOException, NumberFormatException {
        final String sTagTypeId = request.getParameter("tag_type_id");
        final int iTagTypeId = Integer.parseInt(sTagTypeId);

        String result = MdmTagTypeTable.getChildNames(iTagTypeId);
        response.getWriter().print(result);
        response.getWriter().close();
    }

    /**
     * Writes {"value": v} with the serie's last stored value. It is a number or a string depending
     * on isNumeric, with no constant or format applied. A non-numeric serie parameter yields
     * {"value": null}.
     */
    private void getLastDataFromSerie(final HttpServletRequest request,
        final HttpServletResponse response) throws IOException {
        final String sSerie = request.getParameter("serie");
        Object value = null;
        try {
            final int iMeasurementSerieId = Integer.parseInt(sSerie);
            // Only the parse is guarded, so a serie id that parses but has no data record is not
            // caught here.
            MdmMeasurementSerieDataRecord dataRecord = MdmCore.findDataByMeasurementSerieId(iMeasurementSerieId);
            if (dataRecord.isNumeric()) {
                value = dataRecord.getValue();
            }
            else {
                value = dataRecord.getValueAsString();
            }
        }
        catch (NumberFormatException e1) {
            //we have no serie
        }
        JSONObject ret = new JSONObject();
        ret.put("value", value);

        response.setContentType("application/json; charset=UTF-8");
        response.getWriter().print(ret.toJSONString());
        response.getWriter().close();
    }

    /**
     * Opens one level of a virtual tag. The drill-down condition is built from the breadcrumb,
     * stored with the new breadcrumb entry, the session is switched to the virtual view, and the
     * chosen virtual tag id is written as plain text.
     */
    @SuppressWarnings({"unchecked"})
    private void getVirtualTagRecords(final HttpServletRequest request, final HttpServletResponse response) throws IOException,
        NumberFormatException {
        final String sTagTypeId = request.getParameter("tag_type_id");
        final String sTagId = request.getParameter("tag_id");
        final String sVirtualTagId = request.getParameter("virtual_tag_id");
        int iVirtualTagId = Integer.parseInt(sVirtualTagId);

        final long iTagTypeId = Long.parseLong(sTagTypeId);
        final int iTagId = Integer.parseInt(sTagId);
        final String sTagName = request.getParameter("tag_name");

        BreadcrumbPart part = new BreadcrumbPart();
        BreadcrumbPart.VirtualView view = part.new VirtualView();

        MdmVirtualTagRecord virt = MdmTagTable.findVirtualTag(iVirtualTagId);
        // Level 0 is the root row created with the tag. The click goes straight to the next entry
        // in findVirtualTags' list, and the view is left blank. With only the root row there is
        // nothing to open, so the method returns with no output and no session change.
        if (virt.getLevel() == 0) {
            final List<MdmVirtualTagRecord> all = MdmTagTable.findVirtualTags(iTagId);
            if (all.size() > 1) {
                final MdmVirtualTagRecord vtagRec = all.get(1);
                iVirtualTagId = vtagRec.getVirtualTagId();
            }
            else {
                return;
            }
        }
        else {
            // Level 1 shows all values of its field, so its condition is empty.
            if (virt.getLevel() == 1) {
                view.setField(virt.getField());
                view.setLevel(virt.getLevel());
                view.setWhereClause("");
            }
            else {
                List<BreadcrumbPart> breadCrumb =
                    (List<BreadcrumbPart>) request.getSession(false).getAttribute("breadCrumb");
                BreadcrumbPart part1 = null;
                // At level 2 and deeper, the last breadcrumb entry is the level just left, and its
                // view holds the field the clicked value belongs to.
                ListIterator<BreadcrumbPart> iter = breadCrumb.listIterator(breadCrumb.size());
                if (iter.hasPrevious()) {
                    part1 = iter.previous();
                }

                view.setField(virt.getField());
                view.setLevel(virt.getLevel());
                // Level 2 starts the condition and deeper levels extend the parent's. Single
                // quotes in the clicked name are doubled. Example: parent field city and name
                // O'Hare give WHERE city = 'O''Hare'. A further click on street "Main" gives WHERE
                // city = 'O''Hare' AND street = 'Main'.
                if (virt.getLevel() == 2) {

                    final StringBuilder sb = new StringBuilder();
                    sb.append("WHERE ");
                    sb.append(part1.getView().getField());
                    sb.append(" = ");
                    sb.append('\'').append(sTagName.replace("'", "''")).append('\'');
                    view.setWhereClause(sb.toString());
                    sb.setLength(0);
                }
                else {

                    final StringBuilder sb = new StringBuilder();
                    sb.append(part1.getView().getWhereClause());
                    sb.append(" AND ");
                    sb.append(part1.getView().getField());
                    sb.append(" = ");
                    sb.append('\'').append(sTagName.replace("'", "''")).append('\'');
                    view.setWhereClause(sb.toString());
                    sb.setLength(0);
                }
            }
        }
        // The page reads these two session attributes to know it is showing virtual rows, and
        // which level.
        request.getSession(false).setAttribute("virtualView", Boolean.TRUE);
        request.getSession(false).setAttribute("virtualTagId", iVirtualTagId);
        response.getWriter().print(iVirtualTagId);

        part.setView(view);
        part.setName(sTagName);
        part.setTagId(iTagId);
        part.setTagTypeId(iTagTypeId);
        part.setVirtual(true);
        // The entry carries the view, so the next deeper click can read the condition back from
        // the end of the trail.
        addToBreadCrumb(sTagName, request, part);
    }

    /**
     * Writes the JSON array of tag types that findChildTypesOfTag returns for the parent tag.
     */
    private void getValidObjectTypes(final HttpServletRequest request,
        final HttpServletResponse response) throws IOException {
        final String sTagParentId = request.getParameter("tag_parent_id");

        JSONArray ret = MdmTagTypeTable.findChildTypesOfTag(sTagParentId);
        response.getWriter().print(ret);
        response.getWriter().close();
    }

    /**
     * Prepares the form for a blank serie. The optional tag id is handed to the page as
     * tagMemberId, and the breadcrumb entry uses the blank record's name.
     */
    private void newMeasurementSerie(final HttpServletRequest req) {
        final String language = (String) req.getSession().getAttribute("language");
        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);
        // Get the tag id used by "add to tag"
        final String measurementSerieTagMember = req.getParameter("measurement_serie_tag_member_id");
        req.setAttribute("tagMemberId", measurementSerieTagMember);
        bean.setSelectedMdmMeasurementSerieRecord(new MdmMeasurementSerieRecord());
        req.setAttribute("measurementSeriesBean", bean);
        addToBreadCrumb(bean.getSelectedMdmMeasurementSerieRecord().getName(), req, null);
    }

    /**
     * Prepares the serie form from one telegram field of a device. The device type, unit type and
     * unit are guessed from the device's last readings, and a preview value is computed. Neither
     * the serie nor the source record is stored here.
     */
    private void newMeasurementSerieFromDevice(final HttpServletRequest req) {
        final String language = (String) req.getSession().getAttribute("language");
        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);

        final String sDeviceIdentification = req.getParameter("device_identification");

        // Get the tag id used by "add to tag"
        final String measurementSerieTagMember = req.getParameter("measurement_serie_tag_member_id");
        req.setAttribute("tagMemberId", measurementSerieTagMember);

        MdmMeasurementSerieRecord measSerRecord = new MdmMeasurementSerieRecord();
        measSerRecord.setName(DatabaseTranslationTable.getValue("New measurement serie", bean.getLanguage()));
        final String telegram = req.getParameter("telegram");

        DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.parseInt(sDeviceIdentification));
        measSerRecord.setDeviceTypeId(deviceRecord.getDeviceTypeId());
        final List<ValueRecord> valueRecords = ValueTable.getLastSuccessfulValueRecords(deviceRecord.getIdentification());
        Map<String, String> telegrams = new HashMap<String, String>();
        for (ValueRecord rec : valueRecords) {
            telegrams.putAll(rec.getColumnNames());
        }
        try {
            int iUnitTypeId;
            int iUnitId;
            // An M-Bus data field key has the form "<reading index>.<key>". Example:
            // "0.mbus.dib.3.value" reads reading 0 and looks up "mbus.dib.3.descriptionshort" for
            // the unit type name and "mbus.dib.3.unit" for the unit.
            if (telegram.contains("mbus.dib.")) {
                int i = Integer.parseInt(telegram.substring(0, telegram.indexOf('.')));
                final String telegram_part = telegram.substring(telegram.indexOf('.') + 1, telegram.length());

                String unitNameKey = telegram_part.replace(".value", ".descriptionshort");
                // replaceAll treats ".value" as a pattern, so its leading dot matches any
                // character, unlike the plain replace on the line above.
                String unitKey = telegram_part.replaceAll(".value", ".unit");

                Object sUnitTypeName = valueRecords.get(i).getValue(unitNameKey);
                Object sUnitName = valueRecords.get(i).getValue(unitKey);

                iUnitTypeId = ApplicationHelpers.getUnitTypeId(sUnitTypeName.toString());
                iUnitId = UnitTable.getUnitId(sUnitName.toString());
            }
            else {
                iUnitTypeId = ApplicationHelpers.getUnitTypeId("");
                iUnitId = UnitTable.getUnitId("");
            } //End if
            // These run only when both lookups succeed. Any exception above, such as a bad index
            // or a missing value, jumps past them and leaves the unit fields unset.
            measSerRecord.setUnitId(iUnitId);
            measSerRecord.setUnitTypeId(iUnitTypeId);
            UnitTable.setUnitDisplayed(iUnitId, true);
            ApplicationHelpers.updateUnitType(iUnitTypeId, true);
        }
        catch (Exception e) {
        }
        bean.setTelegrams(TelegramMapper.toDisplayMap(telegrams));
        MdmSourceRecord measSerSourceRecord = new MdmSourceRecord();
        measSerSourceRecord.setSourceData(telegram);
        measSerSourceRecord.setSourceIdentifier(deviceRecord.getIdentification());
        measSerSourceRecord.setSourceType("mbus");
        // The preview uses the unsaved source and serie records. On success the bean shows the
        // result text, and on failure it shows the error message.
        MeasurementSerieReadResult res = MdmCore.processSourceForSerie(measSerSourceRecord, measSerRecord, null);
        try {
            String value = res.isSuccess() ? res.getText() : res.getErrorMessage();
            bean.setTelegramValue(value);
        }
        catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }

        bean.setSelectedMdmSourceRecord(measSerSourceRecord);
        bean.setSelectedMdmMeasurementSerieRecord(measSerRecord);

        req.setAttribute("measurementSeriesBean", bean);
        addToBreadCrumb(bean.getSelectedMdmMeasurementSerieRecord().getName(), req, null);
    }

    /**
     * Prepares the edit form of an existing serie with a live preview of its current value. For
     * M-Bus sources it also lists the device's telegram fields so that a different one can be
     * picked.
     */
    private void measurementSerieUpdate(final HttpServletRequest req, final HttpServletResponse resp) throws NumberFormatException {
        final String sMeasurementSerieId = req.getParameter("measurement_serie_id");
        final String language = (String) req.getSession().getAttribute("language");
        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);

        final int iMeasureSerieId = Integer.parseInt(sMeasurementSerieId);
        MdmMeasurementSerieRecord serieRecord = MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(iMeasureSerieId);
        bean.setSelectedMdmMeasurementSerieRecord(serieRecord);

        // The source is fetched with the serie id, the same lookup used by
        // getDataFromMeasurementSerie.
        MdmSourceRecord sourceRecord = MdmSourceTable.findById(iMeasureSerieId);
        bean.setSelectedMdmSourceRecord(sourceRecord);
        MeasurementSerieReadResult res = MdmCore.processSource(sourceRecord, null);
        if (res.isSuccess()) {
            String value =
                StringFormatter.format(
                    sourceRecord.getFormatString(),
                    res.getValue() * sourceRecord.getConstant());
            bean.setTelegramValue(value);
        }
        else {
            bean.setTelegramValue(res.getErrorMessage());
        }

        // Only M-Bus sources have a device whose readings can be listed. For them the source
        // identifier is the device identification.
        if (sourceRecord.getSourceType().equals("mbus")) {
            Map<String, String> telegrams = new HashMap<String, String>();
            List<ValueRecord> lastRecords =
                ValueTable.getLastSuccessfulValueRecords(sourceRecord.getSourceIdentifier());
            for (int i = 0; i < lastRecords.size(); i++) {
                telegrams.putAll(lastRecords.get(i).getColumnNames());
            }
            bean.setTelegrams(TelegramMapper.toDisplayMap(telegrams));
        }
        addToBreadCrumb(serieRecord.getName(), req, null);
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Prepares the serie overview page: translated unit and unit type, last read status and last
     * value. A numeric value is multiplied by the source constant and formatted the same way as
     * the live preview.
     */
    private void measurementSerieOverview(final HttpServletRequest req)
        throws NumberFormatException {
        final String sMeasurementSerieId = req.getParameter("measurement_serie_id");
        final String language = (String) req.getSession().getAttribute("language");
        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);

        final int iMeasureSerieId = Integer.parseInt(sMeasurementSerieId);
        MdmMeasurementSerieRecord measureSerie =
            MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(iMeasureSerieId);
        bean.setTranslatedUnit(
            UnitTable.getTranslatedUnitValue(measureSerie.getUnitId(), language));
        bean.setTranslatedUnitType(
            ApplicationHelpers.getUnitTypeNameById(measureSerie.getUnitTypeId(), language));

        // The last data is looked up by API identifier, not by serie id.
        MdmMeasurementSerieDataRecord serieData = MdmCore.findDataByApiIdentifier(measureSerie.getApiIdentifier());

        req.setAttribute("readStatus", serieData.getStatus());

        if (serieData.isNumeric()) {
            MdmSourceRecord sourceRecord = MdmSourceTable.findById(measureSerie.getMeasurementSerieId());
            req.setAttribute("lastRead",
                StringFormatter.format(
                    sourceRecord.getFormatString(),
                    serieData.getValue() * sourceRecord.getConstant()));
        }
        else {
            req.setAttribute("lastRead", serieData.getValueAsString());
        }

        bean.setSelectedMdmMeasurementSerieRecord(
            MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(Integer.parseInt(sMeasurementSerieId)));
        addToBreadCrumb(measureSerie.getName(), req, null);
        // tabItems is stored in the session, not the request, so the edit tabs stay available on
        // later pages.
        req.getSession(false).setAttribute("tabItems", MenuRegistry.findByPageTarget("measurementseriesedit", getLanguage(req)));
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Puts only the serie on the bean for the page that manages its tag memberships.
     */
    private void measurementSerieGroupInit(final HttpServletRequest req)
        throws NumberFormatException {
        final String sMeasurementSerieId = req.getParameter("measurement_serie_id");
        MeasurementSeriesBean bean = new MeasurementSeriesBean(getLanguage(req));

        bean.setSelectedMdmMeasurementSerieRecord(
            MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(Integer.parseInt(sMeasurementSerieId)));
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Prepares the form for a new tag under tag_parent_id with the given type. Only the name is
     * prefilled, with the translation of "New object".
     */
    private void newGroup(final HttpServletRequest req) throws NumberFormatException {
        final String language = getLanguage(req);
        final String sTagParentId = req.getParameter("tag_parent_id");
        final String sTagTypeId = req.getParameter("tag_type_id");

        MdmTagRecord record = new MdmTagRecord();
        record.setTagTypeId(Integer.parseInt(sTagTypeId));
        record.setParentId(Integer.parseInt(sTagParentId));
        record.setName(DatabaseTranslationTable.getValue("New object", language));

        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);
        bean.setSelectedMdmTagRecord(record);
        addToBreadCrumb(record.getName(), req, null);
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Loads an existing tag for its edit form. The bean gets no language here, unlike the new-tag
     * path.
     */
    private void updateGroup(final HttpServletRequest req) throws NumberFormatException {
        final String sTagId = req.getParameter("tag_id");

        MeasurementSeriesBean bean = new MeasurementSeriesBean();
        MdmTagRecord rec = MdmTagTable.findTag(Integer.parseInt(sTagId));
        bean.setSelectedMdmTagRecord(rec);
        req.setAttribute("measurementSeriesBean", bean);
        addToBreadCrumb(rec.getName(), req, null);
    }

    /**
     * Loads a tag with one of its virtual tag levels, together with the unit type, unit and device
     * type lists the virtual tag form offers as fields. doGet calls it both for http_forward and
     * after the redirect from doPost.
     */
    private void updateVirtualGroup(final HttpServletRequest req) throws NumberFormatException {
        final String language = getLanguage(req);
        final String sVirtualTagId = req.getParameter("virtual_tag_id");
        final String sTagId = req.getParameter("tag_id");

        MeasurementSeriesBean bean = new MeasurementSeriesBean();
        MdmTagRecord rec = MdmTagTable.findTag(Integer.parseInt(sTagId));
        bean.setSelectedMdmTagRecord(rec);
        bean.setUnitTypes(ApplicationHelpers.listDisplayedUnitTypes(language));
        bean.setUnits(UnitTable.getAllUnits(language));
        bean.setDeviceTypes(DeviceTypeTable.getAllSortedByValue(language));
        bean.setSelectedVirtualMdmTagRecord(MdmTagTable.findVirtualTag(Integer.parseInt(sVirtualTagId)));
        req.setAttribute("measurementSeriesBean", bean);
        addToBreadCrumb(rec.getName(), req, null);
    }

    /**
     * Prepares the form for a new virtual tag. The virtual record's id is -1, which is the value
     * doPost's add_new_virtual_tag_level branch treats as "not stored yet".
     */
    private void newVirtualTag(final HttpServletRequest req) throws NumberFormatException {
        final String language = getLanguage(req);
        final String sTagParentId = req.getParameter("tag_parent_id");
        final String sTagTypeId = req.getParameter("tag_type_id");

        MdmTagRecord record = new MdmTagRecord();
        record.setTagTypeId(Integer.parseInt(sTagTypeId));
        record.setParentId(Integer.parseInt(sTagParentId));
        record.setName(DatabaseTranslationTable.getValue("New object", language));

        MeasurementSeriesBean bean = new MeasurementSeriesBean(language);
        bean.setSelectedMdmTagRecord(record);
        MdmVirtualTagRecord virtualRecord = new MdmVirtualTagRecord();
        virtualRecord.setVirtualTagId(-1);
        bean.setSelectedVirtualMdmTagRecord(virtualRecord);
        addToBreadCrumb(record.getName(), req, null);
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Loads a tag type for its edit form.
     */
    private void updateTagType(final HttpServletRequest req) throws NumberFormatException {
        final String sTagTypeId = req.getParameter("tag_type_id");
        MdmTagTypeRecord rec = MdmTagTypeTable.findById(Integer.parseInt(sTagTypeId));

        MeasurementSeriesBean bean = new MeasurementSeriesBean(getLanguage(req));
        bean.setSelectedMdmTagTypeRecord(rec);
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Puts only the tag on the bean for the page that lists its member series.
     */
    private void groupMeasurementSeries(final HttpServletRequest req) throws NumberFormatException {
        final String sTagId = req.getParameter("tag_id");

        MeasurementSeriesBean bean = new MeasurementSeriesBean();
        bean.setSelectedMdmTagRecord(MdmTagTable.findTag(Integer.parseInt(sTagId)));
        req.setAttribute("measurementSeriesBean", bean);
    }

    /**
     * Answers the server-side table requests, which use the iDisplayLength, iDisplayStart,
     * iSortCol_0 and sSortDir_0 paging parameters. Each table_name builds its own JSON, and an
     * unknown name writes nothing.
     */
    private void drawJsonTable(final HttpServletRequest request,
        final HttpServletResponse response) throws NumberFormatException, IOException {
        final String lang = getLanguage(request);
        final String tableId = request.getParameter("table_name");
        final String iDisplayLength = request.getParameter("iDisplayLength");
        final String iSortCol = request.getParameter("iSortCol_0");
        final String iDisplayStart = request.getParameter("iDisplayStart");

        String sortDir = request.getParameter("sSortDir_0");
        // The comparison ignores case, so "ASC" is passed on exactly as sent.
        if (sortDir == null || sortDir.isEmpty()) {
            sortDir = "desc";
        }
        // the sort direction ends up in an ORDER BY clause, so only accept the two known values
        else if (!sortDir.equalsIgnoreCase("asc") && !sortDir.equalsIgnoreCase("desc")) {
            sortDir = "desc";
        }
        // A missing filter becomes "", which the table queries get in place of null.
        String filter = request.getParameter("table_filter");

        if (filter == null) {
            filter = "";
        }

        if (tableId.equals("measurementseries")) {
            createMeasurementSeriesTable(iDisplayLength, iDisplayStart, request, response, sortDir, lang, iSortCol, filter);
        }
        else if (tableId.equals("devicemeasurementerie")) {
            createDeviceMeasurementSeriesTable(request, response, iDisplayLength, iDisplayStart, iSortCol, sortDir, filter, lang);
        }
        else if (tableId.equals("measurementseries_tag")) {
            createMeasurementSeriesGroupTable(iDisplayLength, iDisplayStart, iSortCol, request, sortDir, response);
        }
        else if (tableId.equals("tag_measurementseries")) {
            createGroupMeasurementSeriesTable(iDisplayLength, iDisplayStart, iSortCol, request, sortDir, response);
        }
        else if (tableId.equals("measurementseries_report")) {
            createMeasurementSeriesReportTableDiagram(request, iDisplayLength, iDisplayStart, response);
        }
        else if (tableId.equals("tag_type")) {
            createTagTypeTable(iDisplayLength, iDisplayStart, iSortCol, sortDir, filter, lang, response);
        }
        else if (tableId.equals("api_identification")) {
            getApiIdentifications(request, response);
        }
        else if (tableId.equals("virtual_tag")) {
            createVirtualGroupTable(iDisplayLength, iDisplayStart, iSortCol, request, sortDir, response);
        }
    }

    /**
     * Builds one page of the serie list, optionally with the child tags of parent_id shown as rows
     * beside the series. Column 0 and unknown columns sort by serie id. Example: column "3" with
     * "asc" sorts by "MdmSource.sourceType asc, MdmSource.sourceIdentifier asc".
     */
    private void createMeasurementSeriesTable(String iDisplayLength, String iDisplayStart, final HttpServletRequest request,
        final HttpServletResponse response, String sortDir, final String lang,
        String iSortCol, String filter) throws NumberFormatException, IOException
    {
        JSONObject object = new JSONObject();
        final int displayLength = Integer.parseInt(iDisplayLength);
        final int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;

        if (iSortCol != null) {
            if (iSortCol.equals("1")) {
                sortBy = "MdmMeasurementSerie.name " + sortDir;
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmMeasurementSerieData.valueAsString " + sortDir;
            }
            else if (iSortCol.equals("3")) {
                sortBy = "MdmSource.sourceType " + sortDir + ", MdmSource.sourceIdentifier " + sortDir;
            }
            else if (iSortCol.equals("4")) {
                sortBy = "unitTypeTrans " + sortDir;
            }
            else if (iSortCol.equals("5")) {
                sortBy = "unitTrans " + sortDir;
            }
            else if (iSortCol.equals("6")) {
                sortBy = "MdmSource.created " + sortDir;
            }
            else {
                sortBy = "MdmMeasurementSerie.measurementSerieId " + sortDir;
            }
        }
        else {
            sortBy = "MdmMeasurementSerie.measurementSerieId " + sortDir;
        }

        final String sParentId = request.getParameter("parent_id");
        int iParentId = -1;
        if (sParentId != null) {
            iParentId = Integer.parseInt(sParentId);
        }

        JSONArray tagsArray = new JSONArray();

        String sFlatView = request.getParameter("flat_view");

        // Only the literal "false" (any case) gives the tree view with tag rows. Any other value,
        // or none, is the flat view with an empty tag list.
        if (sFlatView != null && sFlatView.equalsIgnoreCase("false")) {
            tagsArray = MdmTagTable.listChildTags(iParentId, filter, lang);
        }
        else {
            sFlatView = "true";
        }
        int iTotalTagRecords = tagsArray.size();

        boolean bFlatView = Boolean.valueOf(sFlatView);

        JSONArray serieArray =
            MdmCore.fillSerieJsonRows(
                tagsArray,
                displayLength,
                displayStart,
                sortBy,
                filter, lang,
                iParentId,
                -1, bFlatView);

        // A length of -1 asks for all rows, so the rows returned are the total. Otherwise the
        // total is the tag rows plus the matching series count. Example: 3 child tags and 40
        // series give 43. Both total fields carry the same number.
        int iTotalDisplayRecords;
        if (displayLength == -1)
            iTotalDisplayRecords = serieArray.size();
        else
            iTotalDisplayRecords =
                iTotalTagRecords +
                    MdmMeasurementSerieTable.selectMeasurementSeriesRecordCount(filter, iParentId, -1, bFlatView);

        object.put("iTotalRecords", iTotalDisplayRecords);
        object.put("iTotalDisplayRecords", iTotalDisplayRecords);
        object.put("aaData", serieArray);
        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * Builds one page of the series that belong to one device. No tag rows are added, and column 3
     * sorts by serie id here rather than by source.
     */
    private void createDeviceMeasurementSeriesTable(HttpServletRequest request, HttpServletResponse response, String iDisplayLength,
        String iDisplayStart, String iSortCol, String sortDir, String filter, final String lang)
        throws NumberFormatException, IOException
    {
        JSONObject object = new JSONObject();
        final String iDeviceIdentification = request.getParameter("device_identification");
        final int displayLength = Integer.parseInt(iDisplayLength);
        final int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;
        if (iSortCol != null) {
            if (iSortCol.equals("1")) {
                sortBy = "MdmMeasurementSerie.name " + sortDir;
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmMeasurementSerieData.valueAsString " + sortDir;
            }
            else if (iSortCol.equals("3")) {
                sortBy = "MdmMeasurementSerie.measurementSerieId " + sortDir;
            }
            else if (iSortCol.equals("4")) {
                sortBy = "unitTypeTrans " + sortDir;
            }
            else if (iSortCol.equals("5")) {
                sortBy = "unitTrans " + sortDir;
            }
            else if (iSortCol.equals("6")) {
                sortBy = "MdmSource.created " + sortDir;
            }
            else {
                sortBy = "MdmMeasurementSerie.measurementSerieId " + sortDir;
            }
        }
        else {
            sortBy = "MdmMeasurementSerie.measurementSerieId " + sortDir;
        }
        JSONArray tagsArray = new JSONArray();
        int iDeviceIdentifier = Integer.parseInt(iDeviceIdentification);

        JSONArray serieArray =
            MdmCore.fillSerieJsonRows(
                tagsArray,
                displayLength,
                displayStart,
                sortBy,
                filter, lang,
                -1,
                iDeviceIdentifier,
                true);
        int iTotalDisplayRecords =
            MdmMeasurementSerieTable.selectMeasurementSeriesRecordCount(filter, -1, iDeviceIdentifier, false);

        object.put("iTotalRecords", iTotalDisplayRecords);
        object.put("iTotalDisplayRecords", iTotalDisplayRecords);
        object.put("aaData", serieArray);
        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * Lists tags with their membership state for one serie. Only the column name is mapped here,
     * and the direction goes to the query separately.
     */
    private void createMeasurementSeriesGroupTable(String iDisplayLength, String iDisplayStart, String iSortCol, HttpServletRequest request,
        String sortDir, final HttpServletResponse response) throws IOException, NumberFormatException {
        JSONObject object = new JSONObject();
        int displayLength = Integer.parseInt(iDisplayLength);
        int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;
        if (iSortCol != null) {
            if (iSortCol.equals("1")) {
                sortBy = "MdmTag.name";
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmTag.description";
            }
            else if (iSortCol.equals("3")) {
                sortBy = "member";
            }
            else {
                sortBy = "MdmTag.tagId";
            }
        }
        else {
            sortBy = "MdmTag.tagId";
        }
        final String sMeasurementSerieId = request.getParameter("measurement_serie_id");
        final String sFilterMember = request.getParameter("filter_member");
        final String sFilterSearch = request.getParameter("filter_sSearch");
        final int iMeasurementSerieId = Integer.parseInt(sMeasurementSerieId);
        JSONArray retArr = MdmMeasurementSerieTable.selectMeasurementSeriesTagRecordsAsJson(
            displayLength,
            displayStart,
            sortBy, sortDir, sFilterSearch, sFilterMember, iMeasurementSerieId);
        int iRecordCount =
            MdmMeasurementSerieTable.selectMeasurementSeriesTagRecordCount(
                iMeasurementSerieId,
                sFilterSearch, sFilterMember);

        object.put("iTotalRecords", iRecordCount);
        object.put("iTotalDisplayRecords", iRecordCount);
        object.put("aaData", retArr);

        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * The reverse view: lists series with their membership state for one tag. Unknown columns sort
     * by tagId.
     */
    private void createGroupMeasurementSeriesTable(String iDisplayLength, String iDisplayStart, String iSortCol, HttpServletRequest request,
        String sortDir, HttpServletResponse response) throws IOException, NumberFormatException
    {
        JSONObject object = new JSONObject();
        final int displayLength = Integer.parseInt(iDisplayLength);
        final int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;
        if (iSortCol != null) {
            if (iSortCol.equals("1")) {
                sortBy = "MdmMeasurementSerie.name";
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmMeasurementSerie.description";
            }
            else if (iSortCol.equals("3")) {
                sortBy = "member";
            }
            else {
                sortBy = "tagId";
            }
        }
        else {
            sortBy = "tagId";
        }

        final String sTagId = request.getParameter("tag_id");
        final int iTagId = Integer.parseInt(sTagId);
        final String sFilterMember = request.getParameter("filter_member");
        final String sFilterSearch = request.getParameter("filter_sSearch");
        JSONArray retArr =
            MdmTagTable.listTagMeasurementSeries(
                displayLength,
                displayStart,
                sortBy, sortDir, sFilterSearch, sFilterMember, iTagId);
        int iRecordCount = MdmTagTable.countMeasurementSeries(iTagId, sFilterSearch, sFilterMember);

        object.put("iTotalRecords", iRecordCount);
        object.put("iTotalDisplayRecords", iRecordCount);
        object.put("aaData", retArr);

        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * Produces report data for the selected series over a date range. For "table" it returns one
     * paged JSON page, and for "diagram" a JSON array for the chart. An unknown report_type writes
     * nothing.
     */
    private void createMeasurementSeriesReportTableDiagram(HttpServletRequest request, String iDisplayLength, String iDisplayStart,
        HttpServletResponse response) throws NumberFormatException, IOException
    {
        JSONObject object = new JSONObject();
        final String sReportType = request.getParameter("report_type");
        final String[] sSelectedSeries;
        // The table request sends the ids as "selected_series" and the diagram request as
        // "selected_series[]".
        if (sReportType.equals("table")) {
            sSelectedSeries = request.getParameterValues("selected_series");
        }
        else {
            sSelectedSeries = request.getParameterValues("selected_series[]");
        }
        List<Integer> selectedSeries = new ArrayList<Integer>();
        for (int i = 0; i < sSelectedSeries.length; i++) {
            selectedSeries.add(Integer.parseInt(sSelectedSeries[i]));
        }

        final long displayLength = Long.parseLong(iDisplayLength);
        long dbMaxResults = displayLength;
        long startDateMillis;
        final String sQuickSelect = request.getParameter("quick_selection");

        String sStartDate;
        // Explicit dates are read only in "advanced" mode. Every other selection ignores
        // start_date and end_date here.
        if (sQuickSelect.equalsIgnoreCase("advanced")) {
            sStartDate = request.getParameter("start_date");
        }
        else {
            sStartDate = null;
        }

        Calendar startDate = Calendar.getInstance();
        if (sStartDate != null && !sStartDate.isEmpty()) {
            StringTokenizer tokens = new StringTokenizer(sStartDate, "-");
            final int startYear = Integer.parseInt(tokens.nextToken());
            // The date is year-month-day split on "-", and Calendar months start at 0, so month 03
            // becomes index 2.
            final int startMonth = Integer.parseInt(tokens.nextToken()) - 1;
            final int startDay = Integer.parseInt(tokens.nextToken());
            startDate.set(startYear, startMonth, startDay, 0, 0, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            startDateMillis = startDate.getTimeInMillis();
        }
        else {
            //calculate startDate from quick selection
            startDateMillis = assignQuickSelectionStartDate(sQuickSelect);
        }
        //endTime
        final String sEndDate;
        long endDateMillis;

        if (sQuickSelect.equalsIgnoreCase("advanced")) {
            sEndDate = request.getParameter("end_date");
        }
        else {
            sEndDate = null;
        }

        if (sEndDate != null && !sEndDate.isEmpty()) {
            StringTokenizer tokens = new StringTokenizer(sEndDate, "-");
            final Calendar endDate = Calendar.getInstance();
            final int endYear = Integer.parseInt(tokens.nextToken());
            final int endMonth = Integer.parseInt(tokens.nextToken()) - 1;
            final int endDay = Integer.parseInt(tokens.nextToken());
            // An explicit end date covers that whole day up to 23:59:59.000. Without one, the
            // range ends at today 23:59:59.999.
            endDate.set(endYear, endMonth, endDay, 23, 59, 59);
            endDate.set(Calendar.MILLISECOND, 0);
            endDateMillis = endDate.getTimeInMillis();
        }
        else {
            final Calendar now = Calendar.getInstance();
            now.setFirstDayOfWeek(PathManager.getCommonConfig().getInt("product.culture.firstdayofweek", 2));
            now.set(Calendar.HOUR_OF_DAY, 23);
            now.set(Calendar.MINUTE, 59);
            now.set(Calendar.SECOND, 59);
            now.set(Calendar.MILLISECOND, 999);

            endDateMillis = now.getTimeInMillis();
        }
        List<Integer> hours = new ArrayList<Integer>();
        List<Integer> minutes = new ArrayList<Integer>();
        final String sTickInterval = request.getParameter("tick_interval");

        final int iTickInterval = Integer.parseInt(sTickInterval);
        // Counts the days in the range, rounded down plus one. Example: from midnight seven days
        // ago to tonight 23:59:59.999 is just under 8 days, so 7 + 1 = 8. With 15-minute ticks
        // that gives 8 × 96 = 768 rows, and a page size of 1000 is lowered to 768.
        long dbTotalResults = (endDateMillis - startDateMillis) / (1000 * 60 * 60 * 24) + 1;
        switch (iTickInterval) {
            case 900000:
                minutes.add(0);
                minutes.add(15);
                minutes.add(30);
                minutes.add(45);
                dbTotalResults *= (24 * 4);
                if (dbTotalResults < displayLength) {
                    dbMaxResults = dbTotalResults;
                }
                break;

            case 1800000:
                minutes.add(0);
                minutes.add(30);
                dbTotalResults *= (24 * 2);
                if (dbTotalResults < displayLength) {
                    dbMaxResults = dbTotalResults;
                }
                break;

            case 3600000:
                minutes.add(0);
                dbTotalResults *= 24;
                if (dbTotalResults < displayLength) {
                    dbMaxResults = dbTotalResults;
                }
                break;

            // Daily ticks keep the day count as the total and pin the time to 00:00. The page size
            // is not lowered.
            case 86400000:
                minutes.add(0);
                hours.add(0);
                break;

            // Any other tick, including -1, has no fixed grid: the total starts as the page size
            // and no hours or minutes are passed.
            default:
                dbTotalResults = displayLength;
                break;
        }

        if (sReportType.equals("table")) {
            final int displayStart = Integer.parseInt(iDisplayStart);
            // For a fixed tick, paging also moves the start forward by whole ticks. Example:
            // 1-hour ticks with displayStart 24 begin one day later.
            if (displayStart != 0 && iTickInterval != -1) {
                startDateMillis = startDateMillis + (long) iTickInterval * displayStart;
            }
            JSONArray retArr = MdmMeasurementSerieTable.selectMeasurementSeriesReportAsJson(selectedSeries, // List<Integer> selectedSeries
                startDateMillis, endDateMillis, iTickInterval, dbMaxResults, displayStart,
                hours, minutes, false);
            // Without a fixed tick the total is unknown. A short page gives it directly, and a
            // full page triggers a count query. Example: start 50, page 25, 25 rows returned gives
            // 75 = 25 + 50, so the count is queried.
            if (iTickInterval == -1) {
                dbTotalResults = retArr.size() + displayStart;
                if (dbTotalResults == dbMaxResults + displayStart) {
                    dbTotalResults =
                        MdmMeasurementSerieTable.selectCountForMeasurementSeriesReportBySelectedMeasurementSeries(
                            selectedSeries, startDateMillis, endDateMillis, iTickInterval, hours, minutes);
                }
            }

            object.put("iTotalRecords", dbTotalResults);
            object.put("iTotalDisplayRecords", dbTotalResults);
            object.put("aaData", retArr);
            response.setContentType("application/json; charset=UTF-8");
            setCacheControlNoStore(response);
            response.getWriter().print(object);
            response.getWriter().close();
        }
        else if (sReportType.equals("diagram")) {
            // "zoomed" replaces the range with the start_date and end_date millisecond values,
            // with any decimals cut at the first ".". dbTotalResults still comes from the range
            // computed above, which for "zoomed" is today.
            if (sQuickSelect.equals("zoomed")) {
                final String sZoomedMaxDate = request.getParameter("start_date").split("\\.")[0];
                final String sZoomedMinDate = request.getParameter("end_date").split("\\.")[0];
                startDateMillis = Long.parseLong(sZoomedMaxDate);
                endDateMillis = Long.parseLong(sZoomedMinDate);
            }

            // diagram_type "auto" (any case) turns the c3DDiagram flag on.
            final boolean c3DDiagram = request.getParameter("diagram_type").equalsIgnoreCase("auto");
            JSONArray retArr =
                MdmMeasurementSerieTable.selectMeasurementSeriesReportChartAsJson(selectedSeries, startDateMillis, endDateMillis,
                    iTickInterval, dbTotalResults, c3DDiagram, hours, minutes);
            response.getWriter().print(retArr);
            response.getWriter().close();
        }
    }

    /**
     * Lists one page of tag types filtered by filter. Unknown columns sort by id, and the
     * direction is passed separately.
     */
    private void createTagTypeTable(String iDisplayLength, String iDisplayStart, String iSortCol, String sortDir, String filter, String lang,
        HttpServletResponse response) throws IOException, NumberFormatException {
        JSONObject object = new JSONObject();
        final int displayLength = Integer.parseInt(iDisplayLength);
        final int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;
        if (iSortCol != null) {
            if (iSortCol.equals("1")) {
                sortBy = "MdmTagType.name";
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmTagType.description";
            }
            else {
                sortBy = "MdmTagType.tagTypeId";
            }
        }
        else {
            sortBy = "MdmTagType.tagTypeId";
        }

        JSONArray retArr = MdmTagTypeTable.findPage(displayLength, displayStart, sortBy, sortDir, filter, lang);
        int iRecordCount = MdmTagTypeTable.countMatching(filter);

        object.put("iTotalRecords", iRecordCount);
        object.put("iTotalDisplayRecords", iRecordCount);
        object.put("aaData", retArr);
        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * Sends all API identifications as table rows, ignoring the paging parameters. A null position
     * becomes "", and the identification is left-padded with '0' to 8 characters, e.g. 1234
     * becomes "00001234".
     */
    private void getApiIdentifications(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        List<ApiIdentification> apiIdentifications =
            MdmCore.findApiIdentifications(getLanguage(request));

        List<List<ImmutablePair<String, String>>> resultsInput = apiIdentifications.stream()
            .map(rec -> List.of(
                new ImmutablePair<>("name", rec.getName()),
                new ImmutablePair<>("description", rec.getDescription()),
                new ImmutablePair<>("source", rec.getSourceType()),
                new ImmutablePair<>("apiId", rec.getApiIdentifier()),
                new ImmutablePair<>("value", rec.getValue()),
                new ImmutablePair<>("seriesId", "" + rec.getMeasurementSerieId()),
                new ImmutablePair<>("status", "" + rec.getStatus()),
                new ImmutablePair<>("position", Objects.requireNonNullElse(rec.getPosition(), "")),
                new ImmutablePair<>("identification",
                    StringUtil.padLeft(String.valueOf(rec.getIdentification()), 8, '0'))))
            .collect(Collectors.toList());

        response.getWriter().print(DatatablesJsonDecorator.decorate(resultsInput));
        response.getWriter().close();
    }

    /**
     * Lists the levels and filters of one virtual tag. Both totals are the size of the page
     * returned, not a separate count.
     */
    private void createVirtualGroupTable(String iDisplayLength, String iDisplayStart, String iSortCol, HttpServletRequest request,
        String sortDir, HttpServletResponse response) throws IOException, NumberFormatException {
        JSONObject object = new JSONObject();
        final int displayLength = Integer.parseInt(iDisplayLength);
        final int displayStart = Integer.parseInt(iDisplayStart);
        String sortBy = null;
        if (iSortCol != null) {
            if (iSortCol.equals("0")) {
                sortBy = "MdmVirtualTag.level";
            }
            else if (iSortCol.equals("1")) {
                sortBy = "MdmVirtualTag.field";
            }
            else if (iSortCol.equals("2")) {
                sortBy = "MdmVirtualTagFilter.filterField";
            }
            else if (iSortCol.equals("3")) {
                sortBy = "MdmVirtualTagFilter.operand";
            }
            else if (iSortCol.equals("4")) {
                sortBy = "MdmVirtualTagFilter.filter";
            }
            else {
                sortBy = "MdmVirtualTag.level";
            }
        }
        else {
            sortBy = "MdmVirtualTag.level";
        }
        final String sTagId = request.getParameter("tag_id");
        final int iTagId = Integer.parseInt(sTagId);

        JSONArray retArr =
            MdmTagTable.listVirtualTags(
                displayLength,
                displayStart,
                sortBy, sortDir, iTagId);
        object.put("iTotalRecords", retArr.size());
        object.put("iTotalDisplayRecords", retArr.size());
        object.put("aaData", retArr);

        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);
        response.getWriter().print(object);
        response.getWriter().close();
    }

    /**
     * Fills dropdown data for the serie pages. populate_dropdowns must match one of three exact
     * lists, and anything else yields "{}".
     */
    private void initMeasurementSeriesPage(final HttpServletRequest request,
        final HttpServletResponse response) {
        final String sPopulate = request.getParameter("populate_dropdowns");
        JSONObject json = new JSONObject();
        if (sPopulate != null) {
            if (sPopulate.equals("measurementseries,tags")) {
                populateMeasurementseriesAndTagsAsJSON(json);
            }
            else if (sPopulate.equals("deviceType,unitType,unit,device")) {
                populateDeviceTypeUnitTypeUnitAsJSON(request, json);
            }
            else if (sPopulate.equals("format")) {
                populateFormatsAsJSON(request, json);
            }
        }

        try {
            response.getWriter().write(json.toJSONString());
        }
        catch (IOException ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }
    }

    /**
     * Writes every tag as a JSON array of objects with id, name, description, parent id and type
     * id.
     */
    @SuppressWarnings({"unchecked"})
    private void initTagPage(final HttpServletResponse response) {
        List<MdmTagRecord> tags = MdmTagTable.listTags();
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < tags.size(); i++) {
            JSONObject json = new JSONObject();
            json.put("tagId", tags.get(i).getTagId());
            json.put("name", tags.get(i).getName());
            json.put("description", tags.get(i).getDescription());
            json.put("parentId", tags.get(i).getParentId());
            json.put("tagTypeId", tags.get(i).getTagTypeId());
            jsonArray.add(json);
        }
        try {
            response.getWriter().print(jsonArray.toJSONString());
            response.getWriter().close();
        }
        catch (IOException ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }

    }

    /**
     * Adds the device type, unit type and unit lists in the session language under fixed keys. The
     * device list is added only for the page named measurementseriesedit.jsp, with each entry's
     * map value sent as devicePosition.
     */
    @SuppressWarnings({"unchecked"})
    private void populateDeviceTypeUnitTypeUnitAsJSON(final HttpServletRequest request, JSONObject json) {
        final String language = (String) request.getSession().getAttribute("language");
        List<DeviceTypeRecord> deviceTypes = DeviceTypeTable.getAllSortedByValue(language);
        JSONArray jsonDeviceTypes = new JSONArray();
        for (DeviceTypeRecord deviceRecord : deviceTypes) {
            JSONObject dev = new JSONObject();
            dev.put("deviceTypeId", deviceRecord.getDevicetypeId());
            dev.put("value", deviceRecord.getValue());
            jsonDeviceTypes.add(dev);
        }

        List<UnitTypeRecord> unitTypes = ApplicationHelpers.listDisplayedUnitTypes(language);
        JSONArray jsonUnitTypes = new JSONArray();
        for (UnitTypeRecord unitTypeRecord : unitTypes) {
            JSONObject dev = new JSONObject();
            dev.put("unitTypeId", unitTypeRecord.getUnitTypeId());
            dev.put("value", unitTypeRecord.getValue());
            jsonUnitTypes.add(dev);
        }

        List<UnitRecord> units = UnitTable.getAllUnits(language);
        JSONArray jsonUnits = new JSONArray();
        for (UnitRecord unit : units) {
            JSONObject dev = new JSONObject();
            dev.put("unitId", unit.getUnitId());
            dev.put("value", unit.getValue());
            jsonUnits.add(dev);
        }

        if ("measurementseriesedit.jsp".equals(request.getParameter("page_name"))) {
            Map<Integer, String> devices = SqliteDeviceTable.getAllDeviceIdentificationsAndNames(false);
            JSONArray jsonDevices = new JSONArray();
            final Iterator<Map.Entry<Integer, String>> it = devices.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, String> device = it.next();
                JSONObject dev = new JSONObject();
                dev.put("deviceIdentification", device.getKey());
                dev.put("devicePosition", device.getValue());
                jsonDevices.add(dev);
            }
            json.put("devicesJSON", jsonDevices);
        }

        json.put("deviceTypesJSON", jsonDeviceTypes);
        json.put("unitTypesJSON", jsonUnitTypes);
        json.put("unitsJSON", jsonUnits);
    }

    /**
     * Adds the serie and tag dropdown arrays as the table classes return them.
     */
    private void populateMeasurementseriesAndTagsAsJSON(JSONObject json) {
        JSONArray jsonSeries = MdmMeasurementSerieTable.selectMeasurementSeriesDropDown();
        JSONArray jsonObjects = MdmTagTable.listTagsAsJson();
        json.put("measurementseriesJSON", jsonSeries);
        json.put("tagsJSON", jsonObjects);
    }

    /**
     * Turns the language's format map into key/value objects in the map's iteration order.
     */
    private void populateFormatsAsJSON(HttpServletRequest request, JSONObject json) {
        final String language = (String) request.getSession().getAttribute("language");

        Map<String, String> formatStrings = LogFilterBuilder.getFormatMap(language);
        JSONArray jsonFormats = new JSONArray();
        final Iterator<Map.Entry<String, String>> it = formatStrings.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<String, String> entry = it.next();
            JSONObject dev = new JSONObject();
            dev.put("formatStringKey", entry.getKey());
            dev.put("formatStringValue", entry.getValue());
            jsonFormats.add(dev);
        }
        json.put("formatsJSON", jsonFormats);
    }
}
