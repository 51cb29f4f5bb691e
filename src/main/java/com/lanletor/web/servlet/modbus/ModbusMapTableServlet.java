/*
 * Serves the Modbus mapping pages: GET shows or redirects pages and answers AJAX reads of the
 * mapping table, and POST edits single mappings, toggles mappings in bulk, saves the service
 * settings and imports mappings from a CSV upload. Both request methods pick a branch from the
 * first parameter present, in a fixed order, and hand off to a private helper. Mappings are read
 * and written through ApplicationHelpers, while the CSV import uses SqliteConnector queue
 * commands. Default data type and constant come from the plugin's modbus.cfg and fall back to
 * ModbusMapRecord's built-in defaults when a key is absent. A CSV import is fully read and checked
 * before the stored mappings are cleared and re-added.
 */
package com.lanletor.web.servlet.modbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.database.modbusmap.AddModbusMapCommand;
import com.lanletor.database.modbusmap.ClearModbusMapsCommand;
import com.lanletor.database.query.FindMeasurementSerieIdQuery;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.database.table.ModbusMapRecordBuilder;
import com.lanletor.database.table.MenuRegistry;
import com.lanletor.logging.Event;
import com.lanletor.plugin.modbus.ModbusDataTypesMap;
import com.lanletor.plugin.modbus.ModbusTcpListenerService;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;
import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.fileupload.util.Streams;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ModbusMapTableServlet extends LanletorServlet {

    private static final long serialVersionUID = 1L;
    /**
     * Used as the event source in every log call and also returned by toString.
     */
    private static final String CLASS_NAME = "ModbusMapTableServlet";

    private static final String MODBUS_PLUGIN_NAME = "Modbus";
    private static final String MEASUREMENT_SERIES_MODBUS_PAGE = "/Lanletor-Modbus/measurementseriesmodbus.jsp";
    private static final String MODBUS_MAPPING_PAGE = "/Lanletor-Modbus/modbusmapping.jsp";
    private static final String MODBUS_SETTINGS_PAGE = "/Lanletor-Modbus/modbussettings.jsp";
    private static final String MODBUS_INDEX_PAGE = "/Lanletor-Modbus/index.jsp";
    private static final String CONFIG_SERVICE_ENABLED = "service.enabled";
    private static final String CONFIG_SERVICE_LOCAL_PORT = "service.local.port";
    private static final String CONFIG_SERVICE_MAX_SOCKETS = "service.max.sockets";
    private static final String CONFIG_SERVICE_RESPONSE_ON_INVALID_ADDRESS = "service.responseoninvalidaddress";
    private static final String CONFIG_SERVICE_SLAVE_ID = "service.slave.id";
    private static final String CONFIG_DEFAULT_DATA_TYPE = "service.default.data.type";
    private static final String CONFIG_DEFAULT_CONSTANT = "service.default.constant";
    private static final String MODBUS_CONSTANT_PARSE_FAILURE_MESSAGE =
            "Cannot determine if Modbus constant is positive or not. Avoiding service breaking state by leaving it unchanged!";
    private static final String MODBUS_CONSTANT_INVALID_MESSAGE =
            "Modbus constant empty or not positive, leaving it unchanged!";
    private static final String DEFAULT_CONSTANT_PARSE_FAILURE_MESSAGE =
            "Cannot determine if Modbus default constant is positive or not. Avoiding service breaking state by leaving it unchanged!";
    private static final String DEFAULT_CONSTANT_INVALID_MESSAGE =
            "Modbus default constant empty or not positive, leaving it unchanged!";

    /**
     * Zero-based column positions in the semicolon-separated import file. Only the listed columns
     * are read, but each row must still have exactly CSV_COLUMN_COUNT fields.
     */
    private static final int CSV_COLUMN_COUNT = 11;
    private static final int CSV_SERIES_NAME = 0;
    private static final int CSV_SOURCE = 1;
    private static final int CSV_HOLDING_REGISTER = 3;
    private static final int CSV_MODBUS_MAPPING_ENABLED = 4;
    private static final int CSV_DATA_TYPE = 5;
    private static final int CSV_CONSTANT = 7;
    private static final int CSV_MODBUS_ADDRESS = 10;

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        String measurementSerieId = req.getParameter("measurementSerieId");
        String page = req.getParameter("page");
        String ajaxGetAction = req.getParameter("ajax_get");

        if (ajaxGetAction != null) {
            handleAjaxGet(req, res, ajaxGetAction);
            return;
        }

        if (measurementSerieId != null) {
            showMeasurementSeriesModbusPage(req, res, Integer.parseInt(measurementSerieId));
            return;
        }

        if (page != null) {
            redirectToModbusPage(req, res, page);
            return;
        }

        Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unsupported get action received for '%s'.",
                                                        req.getHeader("Referer")));
    }

    /**
     * Any action name other than the two handled ones is answered through reportBadRequest rather
     * than being ignored.
     */
    private void handleAjaxGet(HttpServletRequest req, HttpServletResponse res, String ajaxGetAction)
            throws IOException {
        switch (ajaxGetAction) {
            case "get_latest_register":
                returnLatestRegister(req, res);
                break;
            case "get_modbus_mappings":
                returnModbusMappings(res);
                break;
            default:
                reportBadRequest(res, String.format("Unsupported ajax_get action '%s' received.", ajaxGetAction));
                break;
        }
    }

    /**
     * The page always receives a modbusMap attribute, either the stored map for the series or an
     * unsaved default built from the configured data type and constant, so the JSP need not handle
     * null.
     */
    private void showMeasurementSeriesModbusPage(HttpServletRequest req, HttpServletResponse res,
                                                 int selectedMeasurementId)
            throws ServletException, IOException {
        MdmSourceRecord selectedSource = MdmSourceTable.findById(selectedMeasurementId);
        MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord =
                MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(selectedMeasurementId);

        req.setAttribute("mdmSourceType", selectedSource.getSourceType());
        req.setAttribute("selectedMdmMeasurementSerieRecord", selectedMdmMeasurementSerieRecord);
        req.getSession().setAttribute("tabItems",
                                      MenuRegistry.findByPageTarget("measurementseriesedit", getLanguage(req)));
        req.setAttribute("modbusMap",
                         Objects.requireNonNullElseGet(ApplicationHelpers.findModbusMapByMeasurementSerieId(selectedMeasurementId),
                                                       this::createDefaultModbusMap));
        req.getRequestDispatcher(MEASUREMENT_SERIES_MODBUS_PAGE).forward(req, res);
    }

    private void redirectToModbusPage(HttpServletRequest req, HttpServletResponse res, String page) throws IOException {
        // Any page value other than "mapping", including unknown ones, falls back to the index
        // page.
        String targetPage = "mapping".equals(page) ? MODBUS_MAPPING_PAGE : MODBUS_INDEX_PAGE;
        res.sendRedirect(req.getContextPath() + targetPage);
    }

    /**
     * Writes the bare next free holding register for the given source_type as the whole response
     * body, for the client to prefill the register field.
     */
    private static void returnLatestRegister(HttpServletRequest req, HttpServletResponse res) throws IOException {
        try (PrintWriter out = res.getWriter()) {
            out.print(ApplicationHelpers.getNextHoldingRegister(req.getParameter("source_type")));
        }
    }

    /**
     * Builds one row per record returned by getAllModbusMaps, mapped or not, and wraps the list in
     * the Datatables JSON shape.
     */
    private void returnModbusMappings(HttpServletResponse res) throws IOException {
        try (PrintWriter out = res.getWriter()) {
            out.print(DatatablesJsonDecorator.decorate(
                ApplicationHelpers.getAllModbusMaps()
                    .stream()
                    .map(this::toDatatablesRow)
                    .collect(Collectors.toList())
            ));
        }
    }

    /**
     * Unmapped records show "N/A" in every Modbus-only column, and their mapId becomes "m_" plus
     * the series id. For series 42 that gives "m_42", which getSelectedModbusMap later recognises
     * by its "m_" prefix and answers with a fresh default map. Identification is left-padded with
     * zeros to eight characters, so 1234 becomes "00001234".
     */
    private List<Pair<String, String>> toDatatablesRow(ModbusMapRecord modbusMapRecord) {
        boolean isMapped = modbusMapRecord.isModbusMapped();
        return List.of(datatableColumn("constant",
                                       isMapped ? String.valueOf(modbusMapRecord.getConstant()) : "N/A"),
                       datatableColumn("dataType",
                                       isMapped
                                           ? ModbusDataTypesMap.getModbusMapDataTypeStringFromKey(modbusMapRecord
                                                                                                      .getDataType())
                                           : "N/A"),
                       datatableColumn("enabled", String.valueOf(isMapped)),
                       datatableColumn("identification",
                                       StringUtil.padLeft(String.valueOf(modbusMapRecord.getSourceIdentifier()), 8, '0')),
                       datatableColumn("mapId",
                                       isMapped
                                           ? String.valueOf(modbusMapRecord.getModbusMapId())
                                           : "m_" + modbusMapRecord.getMeasurementSerieId()),
                       datatableColumn("mBusValue", getMBusValue(modbusMapRecord)),
                       datatableColumn("modbusValue", isMapped ? getModbusValue(modbusMapRecord) : "N/A"),
                       datatableColumn("name", modbusMapRecord.getMeasurementSerieName()),
                       datatableColumn("position", Objects.requireNonNullElse(modbusMapRecord.getDevicePosition(), "")),
                       datatableColumn("register", isMapped ? String.valueOf(modbusMapRecord.getHoldingRegister()) : "N/A"),
                       datatableColumn("seriesId", String.valueOf(modbusMapRecord.getMeasurementSerieId())),
                       datatableColumn("source", modbusMapRecord.getSourceType()));
    }

    private static Pair<String, String> datatableColumn(String key, String value) {
        return new ImmutablePair<>(key, value);
    }

    /**
     * Shows the raw value without the Modbus constant applied. Numeric data uses the record's
     * format string, and other data is shown as its string form.
     */
    private String getMBusValue(ModbusMapRecord modbusRecord) {
        MdmMeasurementSerieDataRecord data = MdmCore.findDataByApiIdentifier(modbusRecord.getApiIdentifier());
        return data.isNumeric()
               ? StringFormatter.format(modbusRecord.getFormatString(), data.getValue())
               : data.getValueAsString();
    }

    /**
     * Numeric values are multiplied by the mapping constant before formatting, so a raw value of
     * 3.5 with constant 10 becomes 35 before the format string is applied.
     */
    private String getModbusValue(ModbusMapRecord modbusRecord) {
        MdmMeasurementSerieDataRecord data = MdmCore.findDataByApiIdentifier(modbusRecord.getApiIdentifier());

        String modbusValue = data.isNumeric()
                             ? StringFormatter.format(modbusRecord.getFormatString(),
                                                      data.getValue() * modbusRecord.getConstant())
                             : data.getValueAsString();

        // Truncates rather than rounds, at whichever comes first of '.' or ','. That way either
        // decimal separator works: "35.80" and "35,80" both give "35". Text without either
        // separator is returned whole.
        int splitIndex = modbusValue.contains(".") ? modbusValue.indexOf(".") : modbusValue.length();
        splitIndex = Math.min(splitIndex, modbusValue.contains(",") ? modbusValue.indexOf(",") : modbusValue.length());

        return modbusValue.substring(0, splitIndex);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        setContentTypeAndEncoding(req, res);
        setCacheControlNoStore(res);

        String jspPageName = req.getParameter("jsp_page_name");
        String selectedModbusId = req.getParameter("selectedModbusRecord");

        if (jspPageName != null) {
            handlePagePost(req, res, jspPageName);
            return;
        }

        if (selectedModbusId != null) {
            showSelectedModbusMap(req, res, selectedModbusId);
            return;
        }

        if (req.getParameter("import_mappings") != null) {
            handleImportMappings(req, res);
            return;
        }

        if (req.getParameter("activate_filtered_mappings") != null) {
            activateFilteredMappings(req);
            return;
        }

        if (req.getParameter("deactivate_filtered_mappings") != null) {
            deactivateFilteredMappings(req);
        }
    }

    private void handlePagePost(HttpServletRequest req, HttpServletResponse res, String page)
            throws ServletException, IOException {
        // Matching ignores case through Locale.ROOT, so "ModbusMapping" and "modbusmapping" reach
        // the same handler whatever the server's locale.
        switch (page.toLowerCase(Locale.ROOT)) {
            case "measurementseriesmodbus":
                handleMeasurementSeriesModbusPost(req, res);
                break;
            case "modbusmapping":
                handleModbusMappingPost(req);
                break;
            case "modbussettings":
                handleModbusSettingsPost(req, res);
                break;
            default:
                Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unsupported post action '%s' received.", page));
                break;
        }
    }

    /**
     * If the modbus_enable checkbox is not sent, the form means "unmapped" and the series' mapping
     * is deleted. Otherwise the map is filled in from the form and then added or updated.
     */
    private void handleMeasurementSeriesModbusPost(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        int selectedMeasurementId = Integer.parseInt(req.getParameter("measurement_serie_id"));
        // When the series has no mapping yet, a blank ModbusMapRecord is used, and saveModbusMap
        // decides whether to insert it or update it by its id.
        ModbusMapRecord currentModbusMap =
                Objects.requireNonNullElseGet(ApplicationHelpers.findModbusMapByMeasurementSerieId(selectedMeasurementId),
                                              ModbusMapRecord::new);

        if (req.getParameter("modbus_enable") == null) {
            ApplicationHelpers.deleteModbusMap(currentModbusMap.getModbusMapId());
            res.sendRedirect(req.getContextPath() + MODBUS_MAPPING_PAGE);
            return;
        }

        MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord =
                MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(selectedMeasurementId);
        req.setAttribute("selectedMdmMeasurementSerieRecord", selectedMdmMeasurementSerieRecord);

        updateModbusMapFromRequest(currentModbusMap, req, selectedMdmMeasurementSerieRecord);
        int result = saveModbusMap(currentModbusMap);

        // Result code 19 signals that the holding register is already in use
        if (result == 19) {
            // The edited map is forwarded back, not reloaded, so the form keeps the user's input
            // next to the error.
            req.setAttribute("errorMessage", "holding register not unique");
            req.setAttribute("modbusMap", currentModbusMap);
            req.getRequestDispatcher(MEASUREMENT_SERIES_MODBUS_PAGE).forward(req, res);
            return;
        }

        res.sendRedirect(req.getContextPath() + MODBUS_MAPPING_PAGE);
    }

    /**
     * Marks the record as mapped and copies data type, series id and holding register from the
     * form. The constant is only replaced when it is a positive number; otherwise the record keeps
     * its previous constant.
     */
    private void updateModbusMapFromRequest(ModbusMapRecord currentModbusMap, HttpServletRequest req,
                                            MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord) {
        currentModbusMap.setModbusMapped(true);
        currentModbusMap.setDataType(Integer.parseInt(req.getParameter("modbus_datatype")));
        currentModbusMap.setMeasurementSerieId(selectedMdmMeasurementSerieRecord.getMeasurementSerieId());
        currentModbusMap.setHoldingRegister(getHoldingRegisterFromRequest(req));
        updateConstantIfPositive(currentModbusMap,
                                 req.getParameter("constant"),
                                 MODBUS_CONSTANT_PARSE_FAILURE_MESSAGE,
                                 MODBUS_CONSTANT_INVALID_MESSAGE);
    }

    /**
     * A negative id is treated as "not stored yet" and inserted. Any other id is updated in place.
     * Either way the helper's result code is returned for the duplicate-register check.
     */
    private int saveModbusMap(ModbusMapRecord currentModbusMap) {
        if (currentModbusMap.getModbusMapId() < 0) {
            return ApplicationHelpers.addModbusMap(currentModbusMap);
        }

        return ApplicationHelpers.updateModbusMap(currentModbusMap);
    }

    /**
     * A missing holding_register parameter falls back to the record's default register. A
     * non-numeric value throws NumberFormatException.
     */
    private int getHoldingRegisterFromRequest(HttpServletRequest req) {
        return Integer.parseInt(Objects.requireNonNullElse(
            req.getParameter("holding_register"),
            String.valueOf(ModbusMapRecord.getDefaultHoldingRegister())));
    }

    /**
     * Only an AJAX toggle is handled here. Without ajax_action the post does nothing.
     */
    private void handleModbusMappingPost(HttpServletRequest req) {
        if (req.getParameter("ajax_action") != null) {
            int measurementSerieId = Integer.parseInt(req.getParameter("measurementserieId"));
            toggleModbusMapping(measurementSerieId);
        }
    }

    /**
     * Acts as a toggle. A series without a mapping gets a default one with the next free register
     * for its source type, and a series with a mapping loses it.
     */
    private void toggleModbusMapping(int measurementSerieId) {
        ModbusMapRecord modbusMap = ApplicationHelpers.findModbusMapByMeasurementSerieId(measurementSerieId);

        if (modbusMap == null) {
            modbusMap = createDefaultModbusMapForMeasurementSerie(measurementSerieId, getModbusConfigOrDefault());
            ApplicationHelpers.addModbusMap(modbusMap);
            return;
        }

        ApplicationHelpers.deleteModbusMap(modbusMap.getModbusMapId());
    }

    /**
     * Every posted setting is written into the config before save(). Only the five runtime
     * settings decide whether the service is restarted, so changing only the default data type or
     * constant saves without a restart. An IOException is logged, and the redirect back to the
     * settings page still happens.
     */
    private void handleModbusSettingsPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        boolean enabled = req.getParameter("modbus_enable") != null;
        boolean responseOnInvalidAddress = req.getParameter("modbus_response_on_invalid_address") != null;

        try {
            Config modbusConfig = getModbusConfig();
            // Must run before save(), because change detection compares each new value with what
            // setValue returns while the value is being written.
            boolean hasRuntimeServiceChanged =
                    updateRuntimeServiceSettings(modbusConfig, enabled, responseOnInvalidAddress, req);

            modbusConfig.setValue(CONFIG_DEFAULT_DATA_TYPE, (Object) req.getParameter("default_datatype"));
            updateConfigConstantIfPositive(modbusConfig,
                                           req.getParameter("default_constant"),
                                           DEFAULT_CONSTANT_PARSE_FAILURE_MESSAGE,
                                           DEFAULT_CONSTANT_INVALID_MESSAGE);
            modbusConfig.save();

            if (hasRuntimeServiceChanged) {
                restartModbusService(enabled);
            }
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }

        res.sendRedirect(req.getContextPath() + MODBUS_SETTINGS_PAGE);
    }

    private boolean updateRuntimeServiceSettings(Config modbusConfig, boolean enabled,
                                                 boolean responseOnInvalidAddress, HttpServletRequest req) {
        boolean changed = false;
        // Uses |= rather than || so every setting is still written after the first change is
        // found. Short-circuiting would skip the rest of the writes.
        changed |= hasConfigValueChanged(modbusConfig, CONFIG_SERVICE_ENABLED, String.valueOf(enabled));
        changed |= hasConfigValueChanged(modbusConfig, CONFIG_SERVICE_LOCAL_PORT, req.getParameter("modbus_port"));
        changed |=
            hasConfigValueChanged(modbusConfig, CONFIG_SERVICE_MAX_SOCKETS, req.getParameter("modbus_max_sockets"));
        changed |= hasConfigValueChanged(modbusConfig,
                                         CONFIG_SERVICE_RESPONSE_ON_INVALID_ADDRESS,
                                         String.valueOf(responseOnInvalidAddress));
        changed |= hasConfigValueChanged(modbusConfig, CONFIG_SERVICE_SLAVE_ID, req.getParameter("modbus_address"));
        return changed;
    }

    /**
     * The string passed in is the receiver of equals, so the request parameter behind it must be
     * present. A setting counts as changed when the return value of setValue differs from the new
     * string.
     */
    private boolean hasConfigValueChanged(Config modbusConfig, String key, String value) {
        return !value.equals(modbusConfig.setValue(key, (Object) value));
    }

    /**
     * enable true starts the service, and false stops it and waits for it to finish.
     */
    private void restartModbusService(boolean enable) {
        PluginService modbusService = PluginRegistry.getService(MODBUS_PLUGIN_NAME);
        // If the plugin has no service (not licensed), a new listener instance is started or stopped
        // instead.
        if (modbusService == null) {
            modbusService = new ModbusTcpListenerService();
        }

        if (enable) {
            modbusService.start();
            return;
        }

        modbusService.quitAndWait();
    }

    /**
     * modbusMapIndex is the Datatables mapId, which is either a numeric stored id or the "m_" form
     * used for unmapped rows.
     */
    private void showSelectedModbusMap(HttpServletRequest req, HttpServletResponse res, String modbusMapIndex)
            throws ServletException, IOException {
        String selectedMeasurementId = req.getParameter("measurementSerieId");
        MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord = MdmMeasurementSerieTable
                .selectMdmMeasurementSerieByMeasurementSerieId(Integer.parseInt(selectedMeasurementId));

        req.getSession(false).setAttribute("tabItems",
                                           MenuRegistry.findByPageTarget("measurementseriesedit", getLanguage(req)));
        req.setAttribute("selectedMdmMeasurementSerieRecord", selectedMdmMeasurementSerieRecord);
        req.setAttribute("modbusMap", getSelectedModbusMap(modbusMapIndex));
        req.getRequestDispatcher(MEASUREMENT_SERIES_MODBUS_PAGE).forward(req, res);
    }

    /**
     * The "m_" branch returns a default map without a series id or holding register. Only the
     * constant and data type come from config.
     */
    private ModbusMapRecord getSelectedModbusMap(String modbusMapIndex) {
        if (modbusMapIndex.contains("m_")) {
            return createDefaultModbusMap(getModbusConfigOrDefault());
        }

        return ApplicationHelpers.getModbusMapById(Integer.parseInt(modbusMapIndex));
    }

    /**
     * Returns 200 on success and 417 when nothing was imported or the import failed, then forwards
     * to the series Modbus page in both cases.
     */
    private void handleImportMappings(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        if (importMappings(req)) {
            Event.MODBUS_MAPPINGS_IMPORT_SUCCESSFUL.fireEventPredefinedText(CLASS_NAME);
            res.setStatus(HttpServletResponse.SC_OK);
        } else {
            Event.MODBUS_MAPPINGS_IMPORT_FAILED.fireEventPredefinedText(CLASS_NAME);
            res.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
        }

        req.getRequestDispatcher(MEASUREMENT_SERIES_MODBUS_PAGE).forward(req, res);
    }

    private void activateFilteredMappings(HttpServletRequest req) {
        // ids is a comma-separated list of measurement series ids. Each id is handled on its own,
        // so a bad id is logged and the rest still run.
        Arrays.stream(StringUtil.split(Objects.requireNonNullElse(req.getParameter("ids"), ""), ","))
                .forEach(this::activateModbusMapping);
    }

    private void deactivateFilteredMappings(HttpServletRequest req) {
        Arrays.stream(StringUtil.split(Objects.requireNonNullElse(req.getParameter("ids"), ""), ","))
                .forEach(this::deActivateModbusMapping);
    }

    /**
     * Only creates a mapping when none exists, so ids that are already mapped keep their current
     * settings. This uses getModbusConfig, so a config read failure is caught and logged for this
     * id alone.
     */
    private void activateModbusMapping(String id) {
        try {
            int measurementId = Integer.parseInt(id);
            ModbusMapRecord existingMap = ApplicationHelpers.findModbusMapByMeasurementSerieId(measurementId);
            if (existingMap == null) {
                ModbusMapRecord defaultMap = createDefaultModbusMapForMeasurementSerie(measurementId, getModbusConfig());
                ApplicationHelpers.addModbusMap(defaultMap);
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }

    /**
     * Ids without a mapping are skipped quietly. Parse or lookup failures are logged per id.
     */
    private void deActivateModbusMapping(String id) {
        try {
            int measurementId = Integer.parseInt(id);
            ModbusMapRecord modbusMapRecord = ApplicationHelpers.findModbusMapByMeasurementSerieId(measurementId);
            if (modbusMapRecord != null) {
                ApplicationHelpers.deleteModbusMap(modbusMapRecord.getModbusMapId());
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }

    private ModbusMapRecord createDefaultModbusMap() {
        return createDefaultModbusMap(getModbusConfigOrDefault());
    }

    private ModbusMapRecord createDefaultModbusMap(Config modbusConfig) {
        ModbusMapRecord defaultMap = new ModbusMapRecord();
        applyDefaultModbusMapValues(defaultMap, modbusConfig);
        return defaultMap;
    }

    /**
     * The series id is also used to look up the source, whose type decides which next free holding
     * register is assigned.
     */
    private ModbusMapRecord createDefaultModbusMapForMeasurementSerie(int measurementSerieId, Config modbusConfig) {
        MdmSourceRecord source = MdmSourceTable.findById(measurementSerieId);
        ModbusMapRecord defaultMap = createDefaultModbusMap(modbusConfig);

        defaultMap.setMeasurementSerieId(measurementSerieId);
        defaultMap.setHoldingRegister(ApplicationHelpers.getNextHoldingRegister(source.getSourceType()));
        return defaultMap;
    }

    private void applyDefaultModbusMapValues(ModbusMapRecord modbusMap, Config modbusConfig) {
        modbusMap.setConstant(getDefaultConstant(modbusConfig));
        modbusMap.setDataType(getDefaultDataType(modbusConfig));
    }

    private int getDefaultDataType(Config modbusConfig) {
        // Returns the configured default data type, or ModbusMapRecord's built-in default when the
        // key is absent.
        return modbusConfig.getInt(CONFIG_DEFAULT_DATA_TYPE, ModbusMapRecord.getDefaultDataType());
    }

    private double getDefaultConstant(Config modbusConfig) {
        // The configured default constant is read as a string and parsed with Double.parseDouble,
        // so it must use '.' as its decimal separator.
        return Double.parseDouble(
                modbusConfig.getString(CONFIG_DEFAULT_CONSTANT, String.valueOf(ModbusMapRecord.getDefaultConstant())));
    }

    /**
     * A value that is null, not positive or not parsable leaves the record's constant unchanged
     * and only logs invalidMessage.
     */
    private void updateConstantIfPositive(ModbusMapRecord modbusMap, String value, String parseFailureMessage,
                                          String invalidMessage) {
        if (isPositiveParsableNumber(value, parseFailureMessage)) {
            modbusMap.setConstant(Double.parseDouble(value));
            return;
        }

        Event.DEBUG.fireEvent(CLASS_NAME, invalidMessage);
    }

    /**
     * Writes the default constant to the config as the original string, only when it is a positive
     * parsable number.
     */
    private void updateConfigConstantIfPositive(Config modbusConfig, String value, String parseFailureMessage,
                                                String invalidMessage) {
        if (isPositiveParsableNumber(value, parseFailureMessage)) {
            modbusConfig.setValue(CONFIG_DEFAULT_CONSTANT, (Object) value);
            return;
        }

        Event.DEBUG.fireEvent(CLASS_NAME, invalidMessage);
    }

    /**
     * Two checks must both pass: the decimal format from ApplicationHelpers must parse the value
     * to more than zero, and NumberUtils.isParsable must accept the whole string. For example
     * "2.5" passes, while "0", "-1" and null fail. A ParseException is logged at FINE level and
     * counts as not positive.
     */
    private boolean isPositiveParsableNumber(String value, String parseFailureMessage) {
        if (value == null) {
            return false;
        }

        boolean isPositive = false;
        try {
            isPositive = ApplicationHelpers.createDecimalFormat().parse(value).doubleValue() > 0;
        } catch (ParseException e) {
            Event.FINE.fireEvent(CLASS_NAME, parseFailureMessage);
        }
        return NumberUtils.isParsable(value) && isPositive;
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /* ------------------------------------------------------------------------------------------------------

     i m p o r t i n g

     ------------------------------------------------------------------------------------------------------ */

    private boolean importMappings(HttpServletRequest req) {
        // Only multipart uploads can carry the CSV file, so any other request fails the import at
        // once.
        if (!ServletFileUpload.isMultipartContent(req)) {
            return false;
        }

        File tempDirectory = new File(PathManager.getInstance().getTempDir());

        // The temp directory receives the uploaded file items. If it is missing and cannot be
        // created, the import stops before the upload is read.
        if (!tempDirectory.exists() && !tempDirectory.mkdirs()) {
            Event.TEMPORARY_DIRECTORY_CREATION_FAILED.fireEventPredefinedText(tempDirectory.getAbsolutePath());
            return false;
        }

        try {
            List<FileItem> files = ServletHelper.getFileItemsFromFileUpload(req, tempDirectory);
            // Zero files or more than one file are both rejected, so it is never unclear which
            // file to import.
            if (files.size() != 1) {
                Event.DEBUG.fireEvent(CLASS_NAME, "Expected one (and just one) file entry being uploaded for import");
                return false;
            }

            // Any exception from reading, validating or storing is logged here and turned into a
            // false result.
            return performImport(files.get(0));
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
            return false;
        }
    }

    /**
     * Every row is read and checked before anything is cleared. A CSV error therefore leaves the
     * existing mappings alone, but once clearing has happened, rows are only added.
     */
    private boolean performImport(FileItem file) throws Exception {
        List<ImportedMappingLine> importedCsvLines = readImportLines(file);
        emptyModbusDatabaseBeforeImport();

        int importedMappingCount = 0;
        for (ImportedMappingLine importedCsvLine : importedCsvLines) {
            ModbusMapRecord modbusMapToAdd = buildImportedRecord(importedCsvLine.getLine());
            // Rows whose series cannot be found give null and are skipped. If every row is
            // skipped, the table stays empty and the import reports failure.
            if (modbusMapToAdd != null) {
                SqliteConnector.getQueue().execute(new AddModbusMapCommand(modbusMapToAdd));
                importedMappingCount++;
            }
        }

        return importedMappingCount > 0;
    }

    private List<ImportedMappingLine> readImportLines(FileItem file) throws Exception {
        List<ImportedMappingLine> importedCsvLines = new ArrayList<>();

        // The whole upload is read into memory as UTF-8, and the first row is skipped as a header.
        try (Reader reader = new StringReader(Streams.asString(file.getInputStream(), "UTF-8"));
             CSVReader csvReader = new CSVReaderBuilder(reader).withSkipLines(1).withCSVParser(buildCsvParser())
                                      .build()) {
            int lineNumber = 1;

            String[] lineContents;
            while ((lineContents = csvReader.readNext()) != null) {
                ++lineNumber;
                // Blank rows are skipped before the column count check, which would otherwise
                // reject them.
                if (isEmptyCsvLine(lineContents)) {
                    continue;
                }

                // A row with the wrong column count throws, which fails the whole import even if
                // the row is not mapped.
                validateCsvLine(lineContents);
                if (!hasModbusMapping(lineContents)) {
                    logSkippedImportLine("Line %s contains no Modbus mapping, skipping it.", lineContents);
                    continue;
                }

                // The Modbus address and the source format are checked here, so a bad mapped line
                // fails the import before anything is cleared.
                Integer.parseInt(lineContents[CSV_MODBUS_ADDRESS]);
                if (StringUtil.split(lineContents[CSV_SOURCE], ":").length < 2) {
                    throw new IllegalStateException("Expected source as type:identifier in Modbus map CSV but found "
                                                    + lineContents[CSV_SOURCE]);
                }

                importedCsvLines.add(new ImportedMappingLine(lineContents, lineNumber));
            }
        }

        // Rows that name a holding register come first, in ascending register order. Rows without
        // one follow in file order. This way every fixed register is stored before any row takes
        // its register from getNextHoldingRegister. For example, rows with registers 20, blank and
        // 10 are stored as 10, 20, then the blank one.
        importedCsvLines.sort(
            Comparator.comparing(ImportedMappingLine::hasHoldingRegister).reversed()
                      .thenComparingInt(ImportedMappingLine::getSortKey)
                      .thenComparingInt(ImportedMappingLine::getLineNumber)
        );
        return importedCsvLines;
    }

    private boolean isEmptyCsvLine(String[] lineContents) {
        // A blank line is read by the CSV reader as a single empty or whitespace-only field.
        return lineContents.length == 1 && lineContents[0].trim().isEmpty();
    }

    private void validateCsvLine(String[] lineContents) {
        if (lineContents.length != CSV_COLUMN_COUNT) {
            throw new IllegalStateException("Expected "
                                            + CSV_COLUMN_COUNT
                                            + " columns in Modbus map CSV but found "
                                            + lineContents.length);
        }
    }

    private boolean hasModbusMapping(String[] lineContents) {
        // Only a trimmed, case-insensitive "yes" in the mapping column marks a row as mapped. Any
        // other value, including "true", skips the row.
        return lineContents[CSV_MODBUS_MAPPING_ENABLED].trim().equalsIgnoreCase("yes");
    }

    private ModbusMapRecord buildImportedRecord(String[] lineContents) throws Exception {
        // The source column has the form type:identifier. The type picks the register range and,
        // together with the identifier and series name, finds the series.
        String[] sourceFragments = StringUtil.split(lineContents[CSV_SOURCE], ":");
        String importedSourceType = sourceFragments[0];
        int measurementSerieId =
                findImportedMeasurementSerieId(lineContents, importedSourceType, sourceFragments[1]);

        // A negative id from the query is taken as "no matching series".
        if (measurementSerieId < 0) {
            logSkippedImportLine("Could not find matching measurement series id for line %s, skipping mapping.",
                                 lineContents);
            return null;
        }

        return ModbusMapRecordBuilder.newBuilder()
                                     .withMeasurementSerieId(measurementSerieId)
                                     .withModbusAddress(Integer.parseInt(lineContents[CSV_MODBUS_ADDRESS]))
                                     .withDataType(getImportedDataType(lineContents[CSV_DATA_TYPE]))
                                     .withHoldingRegister(getImportedHoldingRegister(lineContents[CSV_HOLDING_REGISTER],
                                                                                 importedSourceType))
                                     .withConstant(getImportedConstant(lineContents))
                                     .build();
    }

    private int findImportedMeasurementSerieId(String[] lineContents, String importedSourceType, String rawIdentifier)
            throws Exception {
        FindMeasurementSerieIdQuery command =
                new FindMeasurementSerieIdQuery(importedSourceType, rawIdentifier, lineContents[CSV_SERIES_NAME]);
        // Waits on the queued query's result with get(), so the series lookup finishes before the
        // row is built.
        return SqliteConnector.getQueue().execute(command).get();
    }

    /**
     * A blank register cell means "assign one": it takes the next free register for the source
     * type at the time this row is added.
     */
    private int getImportedHoldingRegister(String rawHoldingRegister, String importedSourceType) {
        String normalizedHoldingRegister = rawHoldingRegister.trim();
        if (normalizedHoldingRegister.isEmpty()) {
            return ApplicationHelpers.getNextHoldingRegister(importedSourceType);
        }

        return Integer.parseInt(normalizedHoldingRegister);
    }

    /**
     * An unknown data type string falls back to the configured default. A failure to read the
     * config propagates as IOException.
     */
    private int getImportedDataType(String rawDataType) throws IOException {
        try {
            return ModbusDataTypesMap.getModbusMapKeyFromDataTypeString(rawDataType);
        } catch (Exception e) {
            return getDefaultDataType(getModbusConfig());
        }
    }

    /**
     * A constant that is not numeric, or is zero or less, is replaced by the configured default
     * constant. For example "0" or "abc" give the default, while "1.5" is parsed as written.
     */
    private double getImportedConstant(String[] lineContents) throws Exception {
        String constant = lineContents[CSV_CONSTANT];
        if (!ApplicationHelpers.isNumeric(ApplicationHelpers.createDecimalFormat(), constant)
            || ApplicationHelpers.createDecimalFormat().parse(constant).doubleValue() <= 0) {
            Event.DEBUG.fireEvent(CLASS_NAME, String.format(
                "Constant value %s incorrect or not parsable for line %s, assigning Modbus service default value.",
                constant, List.of(lineContents)));

            constant =
                    getModbusConfig().getString(CONFIG_DEFAULT_CONSTANT,
                                                     String.valueOf(ModbusMapRecord.getDefaultConstant()));
        }

        return ApplicationHelpers.createDecimalFormat().parse(constant).doubleValue();
    }

    private void logSkippedImportLine(String message, String[] lineContents) {
        Event.DEBUG.fireEvent(CLASS_NAME, String.format(message, List.of(lineContents)));
    }

    private static CSVParser buildCsvParser() {
        return new CSVParserBuilder().withSeparator(';').build();
    }

    private void emptyModbusDatabaseBeforeImport() {
        SqliteConnector.getQueue().execute(new ClearModbusMapsCommand());
    }

    private Config getModbusConfig() throws IOException {
        // Opens modbus.cfg from the current plugin config directory again on each call, so later
        // calls see values saved by earlier requests.
        return Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "modbus.cfg");
    }

    /**
     * Used where a missing config must not abort the request. The failure is logged, and a new
     * Config() stands in, so lookups use the defaults passed to them.
     */
    private Config getModbusConfigOrDefault() {
        try {
            return getModbusConfig();
        } catch (IOException ioException) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ioException);
            return new Config();
        }
    }

    /**
     * Pairs a parsed CSV row with its file line number, so rows can be sorted by holding register
     * and still keep file order as the tie-breaker.
     */
    private static class ImportedMappingLine {
        private final String[] line;
        private final int lineNumber;

        private ImportedMappingLine(String[] line, int lineNumber) {
            this.line = line;
            this.lineNumber = lineNumber;
        }

        private String[] getLine() {
            return line;
        }

        private int getLineNumber() {
            return lineNumber;
        }

        private boolean hasHoldingRegister() {
            return !getHoldingRegister().isEmpty();
        }

        /**
         * Rows with a register sort by that register. Rows without one sort by line number, which
         * keeps blank-register rows in file order.
         */
        private int getSortKey() {
            return hasHoldingRegister() ? Integer.parseInt(getHoldingRegister()) : lineNumber;
        }

        private String getHoldingRegister() {
            return line[CSV_HOLDING_REGISTER].trim();
        }
    }
}
