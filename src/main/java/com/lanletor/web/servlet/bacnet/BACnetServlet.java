/*
 * Serves the BACnet plugin's web pages. GET requests return a CSV or EDE export of the mappings,
 * an example broadcast distribution table as JSON, or the current mappings as Datatables JSON.
 * POST requests import a mapping CSV upload, save the service settings, or switch single or
 * filtered mappings on and off. Each mapping change is stored through ApplicationHelpers first and
 * then applied to the running BACnetService. Saving settings and a successful import both call
 * start on the BACnet service, but only while it is enabled. An import checks the column count,
 * then every number field, and only then replaces all stored mappings.
 */
package com.lanletor.web.servlet.bacnet;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.config.ConfigBuilder;
import com.lanletor.csv.CsvWriter;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.BACnetService;
import com.lanletor.util.StringUtil;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;
import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.exceptions.CsvValidationException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.fileupload.util.Streams;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class BACnetServlet extends LanletorServlet {

    private static final String CLASS_NAME = "BACnetServlet";
    /**
     * Number of fields that every non-blank line of an imported CSV must have, the header line
     * included. The import reads columns 1, 2, 3, 4, 6 and 7 and ignores columns 0 and 5.
     */
    public static final int EXPORT_FORMAT_1_15_COLUMN_COUNT = 8;

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        // A missing http_action becomes the empty string, so the equals checks below cannot throw
        // and an unsupported-action report gets "" as the action.
        var action = Objects.requireNonNullElse(request.getParameter("http_action"), "");

        // export_mappings is checked before http_action, so an export wins when a request carries
        // both parameters.
        if ("csv".equals(request.getParameter("export_mappings"))) {
            exportAllMappingsAsCSV(request, response);
        } else if ("ede".equals(request.getParameter("export_mappings"))) {
            exportAllMappingsAsEDE(request, response);
        } else if (action.equals("bdt_json_example")) {
            getBroadcastDistributionTableExampleConfiguration(response);
        } else if (action.equals("get_mapping_objects")) {
            getBACnetMappings(response);
        } else {
            reportUnsupportedAction(response, action);
        }
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        // The status is set before the forward, so the mappings page renders with 200 after an
        // import or 415 after any kind of import failure.
        if (request.getParameter("import_mappings") != null) {
            if (importMappings(request)) {
                response.setStatus(HttpServletResponse.SC_OK);
                Event.BACNET_MAPPINGS_IMPORT_SUCCESSFUL.fireEventPredefinedText(CLASS_NAME);
                restartBACnetService();
            } else {
                response.setStatus(HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE);
                Event.BACNET_MAPPINGS_IMPORT_FAILED.fireEventPredefinedText(CLASS_NAME);
            }
            request.getRequestDispatcher("/Lanletor-BACnet/bacnet-mappings.jsp").forward(request, response);
        } else if ("bacnet-settings".equals(request.getParameter("jsp_page_name"))) {
            // The stored BACnet config is loaded, changed and saved in one chain. Integer.parseInt
            // throws on a missing or non-numeric port, and that aborts the chain before save. The
            // two checkbox values become "true" only when their parameter is present at all.
            new ConfigBuilder().setConfig(PluginRegistry.getService("BACnet").getConfig())
                    .putValue("instance.number", request.getParameter("instance_number"))
                    .putValue("name", sanitizeHTML(request.getParameter("name")))
                    .putValue("service.port", Integer.parseInt(request.getParameter("port")))
                    .putValue("send.unicast.iam", String.valueOf(request.getParameter("unicast_iam_response") != null))
                    .putValue("bbmd", String.valueOf(request.getParameter("enable_bbmd") != null))
                    // Strip all whitespace
                    .putValue("bdt", Objects.requireNonNullElse(request.getParameter("bdt_settings"), "").replaceAll("\\s", ""))
                    .save();
            // Runs after save, so the service starts with the values just written.
            restartBACnetService();
            response.sendRedirect(request.getContextPath() + "/Lanletor-BACnet/bacnet-settings.jsp");
        } else if ("bacnet-mappings".equals(request.getParameter("jsp_page_name"))) {
            String ajaxAction;
            // Only toggle_enable_bacnet_map is handled here. Any other ajax_action on this page
            // returns without writing a response body.
            if (((ajaxAction = request.getParameter("ajax_action")) != null)
                    && ajaxAction.equals("toggle_enable_bacnet_map")) {
                // A missing or non-numeric measurementSerieId throws NumberFormatException out of
                // doPost.
                int measurementSerieId = Integer.parseInt(request.getParameter("measurementSerieId"));
                toggleMapping(measurementSerieId);
            }
        } else if (request.getParameter("activate_filtered_mappings") != null) {
            // Each comma-separated id is handled on its own. activateBacnetMapping catches its own
            // exceptions, so one bad id does not stop the ids after it.
            Arrays.stream(StringUtil.split(
                    Objects.requireNonNullElse(request.getParameter("ids"), ""),
                    ","))
                    .forEach(this::activateBacnetMapping);
        } else if (request.getParameter("deactivate_filtered_mappings") != null) {
            Arrays.stream(StringUtil.split(
                    Objects.requireNonNullElse(request.getParameter("ids"), ""),
                    ","))
                    .forEach(this::deActivateBacnetMapping);
        } else {
            // The message echoes every parameter name with all of its values, for example "ids :
            // [1, 2]".
            reportBadRequest(
                    response,
                    String.format(
                            "Unsupported POST action received. Call parameters => %s%n",
                            Collections.list(request.getParameterNames())
                                    .stream()
                                    .map(item -> item + " : " + Arrays.asList(request.getParameterValues(item)))
                                    .collect(Collectors.joining(", "))));
        }
    }

    /**
     * Looks up the API identifier of the measurement series, then enables its mapping only if one
     * exists and is disabled, so an already-enabled mapping is not mapped a second time. The flag
     * is stored before the object is mapped into the service. Every exception, including a
     * non-numeric id, is logged as an event and not rethrown.
     */
    private void activateBacnetMapping(String id) {
        try {
            int measurementSerieId = Integer.parseInt(id);
            var record = MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(measurementSerieId);
            String apiIdentifier = record.getApiIdentifier();

            BacnetMappingRecord mapping = ApplicationHelpers.getBacnetMapping(apiIdentifier);
            if (mapping != null && !mapping.isEnabled()) {
                mapping.setEnabled(true);
                ApplicationHelpers.updateBacnetMapping(mapping);
                BACnetService.mapBACnetObject(apiIdentifier, mapping);
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }

    /**
     * Mirrors activateBacnetMapping. It acts only on an existing, enabled mapping, stores the
     * disabled flag and then removes the object from the running service. Any exception is logged
     * and not rethrown.
     */
    private void deActivateBacnetMapping(String id) {
        try {
            int measurementSerieId = Integer.parseInt(id);
            var record = MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(measurementSerieId);
            String apiIdentifier = record.getApiIdentifier();

            BacnetMappingRecord mapping = ApplicationHelpers.getBacnetMapping(apiIdentifier);
            if (mapping != null && mapping.isEnabled()) {
                mapping.setEnabled(false);
                ApplicationHelpers.updateBacnetMapping(mapping);
                BACnetService.unmapBACnetObject(apiIdentifier);
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }

    /**
     * Flips the enabled flag, stores it, and then maps or unmaps the object to match the new
     * state. No exception is caught here, so a failure propagates to doPost.
     */
    private void toggleMapping(int measurementSerieId) {
        var record = MdmMeasurementSerieTable.selectMdmMeasurementSerieByMeasurementSerieId(measurementSerieId);
        String apiIdentifier = record.getApiIdentifier();

        BacnetMappingRecord mapping = ApplicationHelpers.getBacnetMapping(apiIdentifier);
        if (mapping != null) {
            mapping.toggleEnabled();
            ApplicationHelpers.updateBacnetMapping(mapping);
            if (mapping.isEnabled()) {
                BACnetService.mapBACnetObject(apiIdentifier, mapping);
            } else {
                BACnetService.unmapBACnetObject(apiIdentifier);
            }
        }
    }

    /**
     * A disabled service is left as it is; start is called only when isEnabled reports true.
     */
    private void restartBACnetService() {
        var bacnetService = (BACnetService) PluginRegistry.getService("BACnet");
        if (bacnetService.isEnabled()) {
            bacnetService.start();
        }
    }

    /**
     * Returns true only after performImport completes. It returns false for a non-multipart
     * request, a temp directory that cannot be created, anything other than exactly one uploaded
     * item, a wrong column count, or any exception during upload, checking or import.
     */
    private boolean importMappings(HttpServletRequest request) {
        if (!ServletFileUpload.isMultipartContent(request)) {
            return false;
        }
        File tempDir = new File(PathManager.getInstance().getTempDir());
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) {
                Event.TEMPORARY_DIRECTORY_CREATION_FAILED.fireEventPredefinedText(tempDir.getAbsolutePath());
                return false;
            }
        }
        try {
            List<FileItem> fileItems = ServletHelper.getFileItemsFromFileUpload(request, tempDir);
            // Exactly one item is accepted. Zero items and two or more items are both rejected, so
            // an import cannot mix several files.
            if (fileItems.size() != 1) {
                Event.DEBUG.fireEvent(CLASS_NAME, "Expected one (and just one) file entry being uploaded for import");
                return false;
            }
            FileItem fileItem = fileItems.get(0);
            if (hasCorrectColumnCount(fileItem)) {
                performImport(fileItem);
                return true;
            } else {
                Event.BACNET_MAPPINGS_IMPORT_UNKNOWN.fireEventPredefinedText(CLASS_NAME);
                return false;
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
            return false;
        }
    }

    /**
     * Reads the whole upload as UTF-8 and skips the first line as the header. The rows are then
     * walked twice: once to check every number field, and once to store the mappings.
     */
    private void performImport(FileItem fileItem) throws Exception {
        try (var stringReader = new StringReader(Streams.asString(fileItem.getInputStream(), "UTF-8"));
                var reader = new CSVReaderBuilder(stringReader)
                        .withSkipLines(1)
                        .withCSVParser(buildCsvParser())
                        .build()) {
            List<String[]> rows = reader.readAll();
            // Every number field is parsed before anything is deleted, so a bad number on any row
            // throws out to importMappings and the existing mappings stay stored.
            for (String[] row : rows) {
                // A blank line is read as a single empty field. It is skipped here, in the storing
                // pass and in the column check.
                if ((row.length == 1) && row[0].trim().isEmpty()) {
                    continue;
                }
                // The parsed values are discarded. These calls exist only so that a bad number
                // throws before any mapping is deleted.
                Integer.parseInt(row[3]);
                Double.parseDouble(row[6]);
                Double.parseDouble(row[7]);
            }
            // Existing mappings are replaced by the imported ones
            ApplicationHelpers.deleteAllBacnetMappings();

            for (String[] line : rows) {
                if ((line.length == 1) && line[0].trim().isEmpty()) {
                    continue;
                }

                // Column 1 becomes the API identifier and column 4 the mapping name.
                // Boolean.parseBoolean yields true only for "true" in any letter case, so values
                // such as "yes" or "1" import as disabled.
                String name = line[1];
                boolean isEnabled = Boolean.parseBoolean(line[2]);
                int position = Integer.parseInt(line[3]);
                String identification = line[4];
                double low = Double.parseDouble(line[6]);
                double high = Double.parseDouble(line[7]);

                ApplicationHelpers.saveBacnetMapping(BacnetMappingBuilder.create()
                        .setApiIdentifier(name)
                        .setEnabled(isEnabled)
                        .setHighLimit(high)
                        .setLowLimit(low)
                        .setObjectId(position)
                        .setName(identification)
                        .build());
            }
        }
    }

    /**
     * An empty upload is rejected at once. Otherwise every non-blank line must split into exactly
     * 8 fields. For example, "a;b;c" gives 3 fields and returns false. A CSV parse error also
     * returns false, while other IOExceptions go to importMappings, which catches them.
     */
    private static boolean hasCorrectColumnCount(FileItem fileItem) throws IOException {
        if (fileItem.getSize() == 0) {
            return false;
        }
        try (var stringReader = new StringReader(Streams.asString(fileItem.getInputStream(), "UTF-8"));
                var reader = new CSVReaderBuilder(stringReader).withCSVParser(buildCsvParser()).build()) {
            String[] line;
            while ((line = reader.readNext()) != null) {
                if ((line.length == 1) && line[0].trim().isEmpty()) {
                    continue;
                }
                if (line.length != EXPORT_FORMAT_1_15_COLUMN_COUNT) {
                    return false;
                }
            }
        } catch (CsvValidationException e) {
            return false;
        }
        return true;
    }

    /**
     * Both the import check and the import itself parse with this semicolon separator, the same
     * separator the exports write with.
     */
    private static CSVParser buildCsvParser() {
        return new CSVParserBuilder().withSeparator(';').build();
    }

    private void getBroadcastDistributionTableExampleConfiguration(HttpServletResponse response) throws IOException {
        // A fixed example text that is sent back unchanged. The second entry shows an entry that
        // carries only an address.
        String exampleConfiguration = "{\n"
                + "  \"bdt\": [\n"
                + "    {\n"
                + "      \"address\": \"10.10.10.10\",\n"
                + "      \"port\": 47808,\n"
                + "      \"netMask\": \"255.255.255.255\",\n"
                + "      \"timeToLiveSeconds\": 3600\n"
                + "    },\n"
                + "    {\n"
                + "      \"address\": \"10.10.20.10\"\n"
                + "    },\n"
                + "    {\n"
                + "      \"address\": \"10.10.30.10\",\n"
                + "      \"port\": 47808,\n"
                + "      \"netMask\": \"255.255.255.255\",\n"
                + "      \"timeToLiveSeconds\": 3600\n"
                + "    },\n"
                + "    {\n"
                + "      \"address\": \"10.10.40.10\",\n"
                + "      \"port\": 47808,\n"
                + "      \"netMask\": \"255.255.255.255\",\n"
                + "      \"timeToLiveSeconds\": 3600\n"
                + "    }\n"
                + "  ]\n"
                + "}";

        // Sent as a download named bdt.json instead of being shown inline.
        response.setHeader("content-type", "application/json; charset=" + "UTF-8");
        response.setHeader("content-disposition", "attachment;filename=\"" + "bdt.json\"");
        response.getWriter().write(exampleConfiguration);
    }

    /**
     * Each mapping string from the service is split on "@@" and its first 12 fields are named by
     * position. A string with fewer than 12 fields throws ArrayIndexOutOfBoundsException. The
     * writer is closed once the whole JSON has been printed.
     */
    private void getBACnetMappings(HttpServletResponse response) throws IOException {
        response.getWriter().print(
                DatatablesJsonDecorator.decorate(
                        ((BACnetService) PluginRegistry.getService("BACnet"))
                                .getBACnetMappings()
                                .stream()
                                .map(line -> line.split("@@"))
                                // Replace extreme limit values with a marker string.
                                .map(fields -> List.<Pair<String, String>>of(
                                        new ImmutablePair<>("name", fields[0]),
                                        new ImmutablePair<>("seriesId", fields[1]),
                                        new ImmutablePair<>("enabled", fields[2]),
                                        new ImmutablePair<>("source", fields[3]),
                                        new ImmutablePair<>("position", fields[4]),
                                        new ImmutablePair<>("identification", fields[5]),
                                        new ImmutablePair<>("bacnetid", fields[6]),
                                        new ImmutablePair<>("bacnetName", fields[7]),
                                        new ImmutablePair<>("unit", fields[8]),
                                        new ImmutablePair<>("low", hideLargeLimit(fields[9])),
                                        new ImmutablePair<>("high", hideLargeLimit(fields[10])),
                                        new ImmutablePair<>("apiIdentification", fields[11])))
                                .collect(Collectors.toList())));
        response.getWriter().close();

    }

    /**
     * Examples: "150000000" and "-5e8" both give "-". "42.5" is returned unchanged. Exactly
     * 100000000 is kept because the comparisons are strict. Text that is not a number, such as
     * "abc", also gives "-".
     */
    private String hideLargeLimit(String value) {
        try {
            double limit = Double.parseDouble(value);
            return (limit > 100_000_000) || (limit < -100_000_000) ? "-" : value;
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Writes the header row first and then the commission report rows, using the request's
     * language, which defaults to "en". The charset comes from common config and is upper-cased,
     * so "utf-8" becomes "UTF-8"; CP1252 is used when it is not set.
     */
    private void exportAllMappingsAsCSV(HttpServletRequest request, HttpServletResponse response) throws IOException {
        var base = PluginRegistry.getPlugin("Lanletor-BACnet");
        var language = Objects.requireNonNullElse(request.getParameter("lang"), "en");

        List<List<String>> report = new ArrayList<>();
        report.add(base.generateReportHeaders(PluginBase.ReportType.COMMISSION_REPORT, language));
        report.addAll(base.generateReport(PluginBase.ReportType.COMMISSION_REPORT, language));

        String filename = "bacnetMapping.csv";
        response.setHeader("content-type", "text/csv");
        response.setHeader("content-disposition", "attachment;filename=\"" + filename + "\"");

        new CsvWriter(response.getOutputStream())
                .write(
                        report,
                        ';',
                        PathManager.getCommonConfig().getString(
                                "product.culture.charset",
                                "CP1252").toUpperCase());
    }

    /**
     * Builds the file in a fixed order: metadata rows, then the mandatory/optional marker row,
     * then the column header row, then the plugin's EDE_FILE rows. With serial number "123" the
     * project is "CMe3100-123" and the file is "CMe3100-123_EDE.csv". The timestamp row carries
     * the date only.
     */
    private void exportAllMappingsAsEDE(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String projectName = "CMe3100-" + PathManager.getSerialNumber();

        List<List<String>> report = new ArrayList<>(
                List.of(
                        List.of("# Engineering-Data-Exchange - B.I.G.-EU"),
                        List.of("PROJECT_NAME", projectName),
                        List.of("VERSION_OF_REFERENCEFILE", "1"),
                        List.of("TIMESTAMP_OF_LAST_CHANGE", new SimpleDateFormat("yyyy-MM-dd").format(new Date())),
                        List.of("AUTHOR_OF_LAST_CHANGE", "Northwind CMe3100"),
                        List.of("VERSION_OF_LAYOUT", "2.3")));
        report.add(generateMandatoryAndOptionalHeader());
        report.add(generateDataPointColumnHeader());
        report.addAll(
                PluginRegistry.getPlugin("Lanletor-BACnet").generateReport(
                        PluginBase.ReportType.EDE_FILE,
                        Objects.requireNonNullElse(request.getParameter("lang"), "en")));

        String fileName = projectName + "_EDE.csv";
        response.setHeader("content-type", "text/csv");
        response.setHeader("content-disposition", "attachment;filename=\"" + fileName + "\"");
        new CsvWriter(response.getOutputStream())
                .write(
                        report,
                        ';',
                        PathManager.getCommonConfig().getString(
                                "product.culture.charset",
                                "CP1252").toUpperCase());

    }

    /**
     * Produces 5 mandatory markers plus 12 optional ones, 17 entries in all. That matches the 17
     * column headers, so the first five columns, up to object-instance, are the mandatory ones.
     */
    private List<String> generateMandatoryAndOptionalHeader() {
        List<String> optionalsAndManadatories = new ArrayList<>(List.of("#mandatory", "mandatory", "mandatory",
                "mandatory", "mandatory"));
        IntStream.range(0, 12).mapToObj(index -> "optional").forEach(optionalsAndManadatories::add);
        return optionalsAndManadatories;
    }

    /**
     * The order and count of these 17 names must stay aligned with the marker row built in
     * generateMandatoryAndOptionalHeader.
     */
    private List<String> generateDataPointColumnHeader() {
        List<String> dataPointsHeader = new ArrayList<>();
        dataPointsHeader.add("#keyname");
        dataPointsHeader.add("device obj.-instance");
        dataPointsHeader.add("object-name");
        dataPointsHeader.add("object-type");
        dataPointsHeader.add("object-instance");
        dataPointsHeader.add("description");
        dataPointsHeader.add("present-value-default");
        dataPointsHeader.add("min-present-value");
        dataPointsHeader.add("max-present-value");
        dataPointsHeader.add("settable");
        dataPointsHeader.add("supports COV");
        dataPointsHeader.add("hi-limit");
        dataPointsHeader.add("low-limit");
        dataPointsHeader.add("state-text-reference");
        dataPointsHeader.add("unit-code");
        dataPointsHeader.add("vendor-specific-address");
        dataPointsHeader.add("notification-class");
        return dataPointsHeader;
    }

}
