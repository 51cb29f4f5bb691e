/*
 * Streams downloadable exports. A commissioning report is sent as a zip, the log table as chunked
 * CSV, and other tables chosen by "export_table" as semicolon-separated CSV. doGet fills either a
 * list of string rows (data), or, for the measurement series report, a JSON array of rows plus the
 * selected series ids. One of these is then written at the end, under a filename taken from the
 * request path. parseTimeStamp, toSortingDirection and assignQuickSelectionStartDate turn request
 * parameters into millisecond bounds and a sort order. Any exception is logged and, if nothing has
 * been sent yet, replaced by a 500 response.
 */
package com.lanletor.web.servlet.data;

import com.lanletor.csv.CsvWriter;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.report.CommissioningReport;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;

 public class DataServlet extends LanletorServlet {

    private static final long serialVersionUID = 1L;
    private static final String CLASS_NAME = "DataServlet";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        // A missing export_table becomes "", so the equalsIgnoreCase checks never see null. An
        // empty value matches no branch, leaving data null, and an empty CSV is written.
        String exportTable = Objects.requireNonNullElse(request.getParameter("export_table"), "");

        try {
            // Only the parameter's presence is checked. The zip report takes over the whole
            // response and returns before any table export.
            if (request.getParameter("commissioning_report") != null) {

                response.setContentType("application/zip");
                response.setHeader("Content-Disposition", "attachment; filename=\"commissioningReport.zip\"");
                CommissioningReport
                    .aReport()
                    .withLanguage(PathManager.getCommonConfig().getValue("product.culture.system.language"))
                    .toOutputStream(response.getOutputStream())
                    .write()
                    .andCloseWhenDone();
                return;
            }

            // Only the measurementseriesreport branch fills jsonData and serieIds; every other
            // table branch fills data.
            List<List<String>> data = null;
            JSONArray jsonData = null;
            List<Integer> serieIds = new ArrayList<>();
            String culture = getLanguage(request);

            // The log export writes straight to the output stream and returns, so it skips the
            // shared CSV writing at the end.
            if (exportTable.equalsIgnoreCase("log")) {

                long t = System.currentTimeMillis();

                String severity = request.getParameter("severity");
                // toSortingDirection maps anything other than "asc" in any case, including null,
                // to "desc".
                String sortingDirection = toSortingDirection(request.getParameter("sorting_direction"));

                if (StringUtil.isEmpty(sortingDirection)) {

                    sortingDirection = "desc";
                }

                String search = request.getParameter("sorting_column");

                String sortingColumn;
                // Maps a column index to a fixed column name, so only these four names reach the
                // query. A missing or unknown index sorts by created.
                if ("0".equals(search)) {

                    sortingColumn = "severity";
                } else if ("1".equals(search)) { // created

                    sortingColumn = "created";
                } else if ("2".equals(search)) {

                    sortingColumn = "source";
                } else if ("3".equals(search)) {

                    sortingColumn = "message";
                } else { // default column

                    sortingColumn = "created";
                }

                // A missing start means from 0, and a missing end means up to Long.MAX_VALUE.
                // Given dates become local 00:00:00.000 and 23:59:59.999 of that day.
                long startTimestamp = parseTimeStamp(request.getParameter("start"), 0, false);
                long endTimestamp = parseTimeStamp(request.getParameter("end"), Long.MAX_VALUE, true);

                // Builds the filename from serial number, version and the export moment formatted
                // yyyyMMddHHmmss, separated by underscores.
                String filename = "log_".concat(PathManager.getSerialNumber())
                            .concat("_")
                            .concat(PathManager.getVersion())
                            .concat("_")
                            .concat(new SimpleDateFormat("yyyyMMddHHmmss")
                            .format(new Date()))
                            .concat(".csv");

                String filter = request.getParameter("filter_sSearch");

                response.setHeader("content-type", "text/csv");
                response.setHeader("content-disposition", "attachment;filename=\"".concat(filename).concat("\""));
                // The CSV is streamed in pieces while records are read, so no content length is
                // set.
                response.setHeader("Transfer-Encoding", "chunked");

                // severity must be a number; a missing value throws here, and the outer handler
                // logs it and sends a 500. The charset comes from configuration, defaulting to
                // CP1252, and is upper-cased.
                LogTable.exportLogRecordsAsCSV(
                        startTimestamp,
                        endTimestamp,
                        Integer.parseInt(severity),
                        sortingColumn,
                        sortingDirection,
                        filter == null ? "" : filter,
                        response.getOutputStream(),
                        PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase(),
                        1_000);

                // Elapsed milliseconds, logged in whole seconds by integer division: 2500 ms logs
                // "2 second(s)", and anything under 1000 ms logs 0.
                t = System.currentTimeMillis() - t;

                Event.DEBUG.fireEvent(CLASS_NAME, "Generated report in ".concat(String.valueOf(t / 1_000L)).concat(" second(s)"));
                return;

            } else if (exportTable.equalsIgnoreCase("device")) {

                data = SqliteDeviceTable.selectRecordsForExport(culture);

            } else if (exportTable.equals("measurementseries")) {

                String search = request.getParameter("table_filter");
                String tagId = request.getParameter("parent_id");
                String flatView = request.getParameter("flat_view");

                data = new ArrayList<>();

                // flat_view and parent_id are required; a missing one ends in an exception and a
                // 500. Outside flat view, tag rows come first and series rows are appended after
                // them. In flat view only series rows are exported.
                if (flatView.equals("false")) {
                    data = MdmTagTable.listTagsForDisplay(Integer.parseInt(tagId), search);
                }

                // Fetches up to 5000 series rows from offset 0 in ascending order. The raw
                // iSortCol_0 value is passed as the sort column.
                List<List<String>> serieData = MdmCore.listSerieSummary(
                        5000,
                        0,
                        request.getParameter("iSortCol_0"),
                        "asc",
                        search,
                        culture,
                        Integer.parseInt(tagId),
                        -1,
                        Boolean.parseBoolean(flatView));

                data.addAll(serieData);

            } else if (exportTable.equalsIgnoreCase("measurementseriestag")) {

                String filter = request.getParameter("measurementserie_tag_filter_member");
                String serieId = request.getParameter("measurement_serie_id");
                String search = request.getParameter("measurementserie_tag_filter_sSearch");

                String sortingDirection = toSortingDirection(request.getParameter("sorting_direction"));
                if (sortingDirection == null || sortingDirection.isEmpty()) {
                    sortingDirection = "desc";
                }

                String sortingColumn;
                String orderString = request.getParameter("sorting_column");
                // A missing sorting_column or an unknown index sorts by MdmTag.tagId; indexes 1 to
                // 3 pick name, description or member.
                if (orderString != null) {
                    if (orderString.equals("1")) {
                        sortingColumn = "MdmTag.name"; // Tag

                    } else if (orderString.equals("2")) {
                        sortingColumn = "MdmTag.description"; // Description
                    } else if (orderString.equals("3")) {
                        sortingColumn = "member";
                    } else {
                        sortingColumn = "MdmTag.tagId";
                    }
                } else {
                    sortingColumn = "MdmTag.tagId";
                }

                // measurement_serie_id must be numeric, or parseInt throws and the request ends in
                // a 500.
                data = MdmMeasurementSerieTable.selectMeasurementSeriesTagRecordsForExport(
                        sortingColumn,
                        sortingDirection,
                        search,
                        filter,
                        Integer.parseInt(serieId));

            } else if (exportTable.equalsIgnoreCase("tagmeasurementseries")) {

                String filter = request.getParameter("filter_member");
                String search = request.getParameter("filter_sSearch");
                String tagId = request.getParameter("tag_id");

                String sortingDirection = toSortingDirection(request.getParameter("sorting_direction"));
                if (sortingDirection == null || sortingDirection.isEmpty()) {

                    sortingDirection = "desc";
                }

                String sortingColumn;
                String sortingColumnNumber = request.getParameter("sorting_column");
                // Same mapping as the tag export above, but for series columns. A missing or
                // unknown index falls back to tagId.
                if (sortingColumnNumber != null) {

                    if (sortingColumnNumber.equals("1")) {

                        sortingColumn = "MdmMeasurementSerie.name"; // Serie
                    } else if (sortingColumnNumber.equals("2")) {

                        sortingColumn = "MdmMeasurementSerie.description"; // Description
                    } else if (sortingColumnNumber.equals("3")) {

                        sortingColumn = "member";
                    } else {

                        sortingColumn = "tagId";
                    }
                } else {

                    sortingColumn = "tagId";
                }

                data = MdmTagTable.listMeasurementSeriesMembership(
                        sortingColumn,
                        sortingDirection,
                        search,
                        filter,
                        Integer.parseInt(tagId)
                );

            } else if (exportTable.equalsIgnoreCase("encryptionkey")) {

                data = getEncryptionKeys();

            } else if (exportTable.equalsIgnoreCase("languagesettings")) {
                data = DatabaseTranslationTable.getTranslationsForExport();

            } else if (exportTable.equalsIgnoreCase("device_list")) {

                // Only the exact lowercase string "true" includes passive devices; any other value
                // or a missing one excludes them.
                boolean includePassive = "true".equals(request.getParameter("include_passive"));

                data = SqliteDeviceTable.exportDeviceList(includePassive);

            } else if (exportTable.equalsIgnoreCase("devicelog")) {
                String sortingDirection = toSortingDirection(request.getParameter("sorting_direction"));

                if (sortingDirection == null || sortingDirection.isEmpty()) {

                    sortingDirection = "desc";
                }

                String sortingColumnParam = request.getParameter("sorting_column");

                String sortingColumn;
                // Here indexes are 1-based (1 severity through 4 message), unlike the 0-based
                // mapping of the log export. Other values sort by created.
                if (sortingColumnParam != null) {
                    if (sortingColumnParam.equals("1")) { // severity

                        sortingColumn = "severity";
                    } else if (sortingColumnParam.equals("2")) { // created

                        sortingColumn = "created";
                    } else if (sortingColumnParam.equals("3")) { // source

                        sortingColumn = "source";
                    } else if (sortingColumnParam.equals("4")) { // message

                        sortingColumn = "message";
                    } else {

                        sortingColumn = "created";
                    }
                } else {
                    sortingColumn = "created";
                }

                long startDate = parseTimeStamp(request.getParameter("startdate"), 0, false);
                long endDate = parseTimeStamp(request.getParameter("enddate"), Long.MAX_VALUE, true);

                // Stays -1 when no device identification is given; a non-numeric value throws.
                int deviceId = -1;
                String deviceIdentification = request.getParameter("device_identification");
                if (!StringUtil.isEmpty(deviceIdentification)) {

                    deviceId = Integer.parseInt(deviceIdentification);
                }

                data = LogTable.selectRecordsBySizeForExport(
                        sortingColumn,
                        sortingDirection,
                        startDate,
                        endDate,
                        0,
                        "",
                        deviceId);

            } else if (exportTable.equalsIgnoreCase("deviceMeasurementseries")) {

                String search = request.getParameter("table_filter");
                // device_identification is required here, because it is parsed without an
                // emptiness check.
                String deviceId = request.getParameter("device_identification");

                data = MdmCore.listSeriesForDisplay(
                        search,
                        culture,
                        -1,
                        Integer.parseInt(deviceId),
                        true);

            } else if (exportTable.equalsIgnoreCase("measurementseriesreport")) {
                String[] selectedSeries = request.getParameterValues("selected_series");
                String quickSelection = request.getParameter("quick_selection");
                long startDate, endDate;
                String startDateString = null, endDateString = null;

                // start_date is used only when quick_selection is "advanced" and start_date is
                // non-empty. Otherwise the start comes from the quick-selection rules.
                // quick_selection itself must be present.
                if (!StringUtil.isEmpty((startDateString = (quickSelection.equalsIgnoreCase("advanced")) ?
                        request.getParameter("start_date") : null))) {
                    startDate = parseTimeStamp(startDateString, -1, false);
                } else {
                    startDate = assignQuickSelectionStartDate(quickSelection);
                }

                if (!StringUtil.isEmpty((endDateString = (quickSelection.equalsIgnoreCase("advanced")) ?
                        request.getParameter("end_date") : null))) {
                    endDate = parseTimeStamp(endDateString, Long.MAX_VALUE, true);
                } else {
                    // Without an explicit end date, the range ends today at 23:59:59.999 local
                    // time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(PathManager.getCommonConfig().getInt("product.culture.firstdayofweek", Calendar.MONDAY));
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    calendar.set(Calendar.MILLISECOND, 999);
                    endDate = calendar.getTimeInMillis();
                }

                List<Integer> visibleHours = new ArrayList<>();
                List<Integer> visibleMinutes = new ArrayList<>();
                long limit = 200;
                int offset = 0;
                long tickInterval = Long.parseLong(request.getParameter("tick_interval"));
                // Counts calendar days inclusively. From midnight seven days ago to today
                // 23:59:59.999 the difference is 8 days minus 1 ms: integer division gives 7, plus
                // 1 gives 8.
                long range = ((endDate - startDate) / (1000L*60L*60L*24L)) + 1;

                // Known tick intervals in milliseconds set the row limit to rows per day times
                // range. 900000 (15 min) gives minutes 0/15/30/45 and 96 per day, so 768 rows for
                // 8 days. 1800000 gives 48 per day, 3600000 gives 24, and 86400000 gives one row
                // at hour 0. Any other interval keeps limit 200 with empty hour and minute lists.
                if (tickInterval == 900000L) {
                    visibleMinutes.add(0);
                    visibleMinutes.add(15);
                    visibleMinutes.add(30);
                    visibleMinutes.add(45);

                    limit = 96 * range;
                } else if (tickInterval == 1800000L) {
                    visibleMinutes.add(0);
                    visibleMinutes.add(30);

                    limit = 48 * range;
                } else if (tickInterval == 3600000L) {
                    visibleMinutes.add(0);

                    limit = 24 * range;
                } else if (tickInterval == 86400000L) {
                    visibleHours.add(0);
                    visibleMinutes.add(0);

                    limit = 1 * range;
                }

                // Only the first selected_series value is read, as comma-separated ids: "3,7"
                // gives [3, 7]. This order also sets the header column order in
                // exportJSONArrayAsCSV.
                for (String serieId : selectedSeries[0].split(",")) {
                    serieIds.add(Integer.parseInt(serieId));
                }

                jsonData = MdmMeasurementSerieTable.selectMeasurementSeriesReportAsJson(
                        serieIds,
                        startDate,
                        endDate,
                        tickInterval,
                        limit,
                        offset,
                        visibleHours,
                        visibleMinutes,
                        true);
            }

            // Drops the leading slash of the path info, so a path info of "/report.csv" names the
            // download report.csv.
            String csvFilename = request.getPathInfo().substring(1);

            // Report mode is chosen by this separate parameter, not by export_table. It needs
            // jsonData, which only the measurementseriesreport branch fills.
            if (request.getParameter("export_measurementseries_report") != null) {

                response.setHeader("content-type", "application/text/csv; charset=Unicode");
                response.setHeader("content-disposition", "attachment;filename=\"".concat(csvFilename).concat("\""));
                exportJSONArrayAsCSV(jsonData, response.getOutputStream(), serieIds, culture);
            } else {
                response.setHeader("content-type", "application/text/csv; charset=Unicode");
                response.setHeader("content-disposition", "attachment;filename=\"".concat(csvFilename).concat("\""));
                CsvWriter w = new CsvWriter(response.getOutputStream());
                // A null data list is written as an empty CSV, with ';' as separator and the
                // configured charset.
                w.write(Objects.requireNonNullElse(data, Collections.emptyList()), ';', PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase());
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
            // Once the response is committed, headers and status can no longer change, so the
            // error is only logged. Otherwise reset drops any partial output and a 500 is sent
            // instead.
            if (!response.isCommitted()) {
                response.reset();
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

  /**
   * Returns a header row followed by one row per key. An address of -1 is written as "-1"; any
   * other address goes through StringUtil.padLeft with width 8 and '0'. List.of rejects null
   * elements, so a null field throws. That error is logged, and the method returns an empty list
   * instead of partial rows. EncryptionKeyTable.getAll is called outside the try.
   */
  private List<List<String>> getEncryptionKeys() {
    List<EncryptionKeyRecord> records = EncryptionKeyTable.getAll();

    try {
      List<List<String>> rows = new ArrayList<>();
      rows.add(List.of("address", "key", "manufacturer", "deviceType", "version"));

      records.forEach(r -> rows.add(
              List.of(r.getAddress() == -1L ? "-1" : StringUtil.padLeft(String.valueOf(r.getAddress()), 8, '0'),
                      r.getKey(),
                      r.getManufacturer(),
                      String.valueOf(r.getDeviceType()),
                      String.valueOf(r.getVersion()))
      ));
      return rows;
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
    }
    return Collections.emptyList();
  }

  @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        // No actions are handled with POST.
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Writes a header of "Created" plus each series name with its unit, then one line per JSON row
     * with each value's toString. Every field, including the last on a line, is followed by ';'.
     * The values line up under the header only if the row arrays follow the serieIds order. The
     * writer is flushed but not closed, so the stream is left to the container.
     */
    private static void exportJSONArrayAsCSV(JSONArray jsonRows, ServletOutputStream outputStream, List<Integer> serieIds, String culture) throws IOException {
        BufferedWriter w = new BufferedWriter(new OutputStreamWriter(outputStream, PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase()));

        w.append("Created");
        w.append(';');
        for (Integer serieId : serieIds) {
            w.append(MdmMeasurementSerieTable.selectNameWithUnitForMeasurementSerieById(serieId, culture));
            w.append(';');
        }
        w.newLine();

        for (Object value : jsonRows) {
            JSONArray r = (JSONArray) value;
            for (Object o : r) {
                w.append(o.toString());
                w.append(';');
            }
            w.newLine();
        }

        w.flush();
    }

    /**
     * Starts from today's local midnight and steps back. "1_week", "3_month" and "1_year" match as
     * suffixes, while "1_month" and "this_year" must match exactly, ignoring case. "this_year"
     * jumps to the first day of the current year. Any other value leaves today's midnight.
     */
    private long assignQuickSelectionStartDate(String quickSelection) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(PathManager.getCommonConfig().getInt("product.culture.firstdayofweek", Calendar.MONDAY));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        if (quickSelection.endsWith("1_week")) {
            calendar.add(Calendar.DAY_OF_YEAR, -7);
        } else if (quickSelection.equalsIgnoreCase("1_month")) {
            calendar.add(Calendar.MONTH, -1);
        } else if (quickSelection.endsWith("3_month")) {
            calendar.add(Calendar.MONTH, -3);
        } else if (quickSelection.equalsIgnoreCase("this_year")) {

            calendar.set(Calendar.DAY_OF_YEAR, 1);

        } else if (quickSelection.endsWith("1_year")) {

            calendar.add(Calendar.YEAR, -1);
        }
        return calendar.getTimeInMillis();
    }

  /**
   * Expects year, month and day separated by '-', with a 1-based month: month 3 is set as Calendar
   * value 2. Extra tokens are ignored, and fewer than three throw NoSuchElementException. endOfDay
   * chooses 23:59:59.999 instead of 00:00:00.000, and empty or null input returns defaultValue.
   */
  private long parseTimeStamp(String timeStamp, long defaultValue, boolean endOfDay) {
    if (StringUtil.isEmpty(timeStamp)) {
      return defaultValue;
    }

    StringTokenizer stringTokenizer = new StringTokenizer(timeStamp, "-");
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, Integer.parseInt(stringTokenizer.nextToken()));
    calendar.set(Calendar.MONTH, Integer.parseInt(stringTokenizer.nextToken()) - 1);
    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(stringTokenizer.nextToken()));
    calendar.set(Calendar.HOUR_OF_DAY, endOfDay ? 23 : 0);
    calendar.set(Calendar.MINUTE, endOfDay ? 59 : 0);
    calendar.set(Calendar.SECOND, endOfDay ? 59 : 0);
    calendar.set(Calendar.MILLISECOND, endOfDay ? 999 : 0);
    return calendar.getTimeInMillis();
  }

  /**
   * "asc" in any case gives "asc"; null, empty, "DESC" and any other value give "desc".
   */
  private static String toSortingDirection(String value) {
    return "asc".equalsIgnoreCase(value) ? "asc" : "desc";
  }
}
