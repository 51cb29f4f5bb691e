/*
 * Backs the system settings pages. GET forwards to an allowed page, first filling license data for
 * license_show, or answers Datatables AJAX calls for backup archives, update backups and
 * ConfigFileWriter tasks. POST may first tar the config folders and start a Compressor backup when
 * backup_plugin is present. It then saves address fields to the common config, installs an
 * uploaded license, confirms or cancels a staged software update, or stores a language in the
 * session. No instance state is kept; all state lives in PathManager's directories and common
 * config.
 */
package com.lanletor.web.servlet.system;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.BackupEntry;
import com.lanletor.appl.elvacocmseriesj2secore.compress.BackupFileRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseModuleComparator;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.ModuleLicense;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.logging.Event;
import com.lanletor.util.FileUtil;
import com.lanletor.web.bean.SystemStatusBean;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class SystemSettingsServlet extends LanletorServlet {

  private static final long serialVersionUID = 1L;
  private static final String CLASS_NAME = "SystemSettingsServlet";

  /**
   * "#.##" keeps at most two decimals and drops trailing zeros: 1.5 prints "1.5", 2.0 prints "2".
   */
  private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
  private static final long BYTE = 1L;
  /**
   * These units are decimal (1000-based), used only by humanReadablePrefix.
   */
  private static final long KB = 1000L;
  private static final long MB = 1000L * 1000;
  private static final long GB = 1000L * 1000 * 1000;

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);

    String requestType = request.getParameter("request_type");
    String requestAction = request.getParameter("request_action");
    String pageUrl = request.getParameter("page_url");

    // Both parameters are required for every GET, including plain page forwards.
    if ((requestType == null) || (requestAction == null)) {
      reportBadRequest(response, "missing request parameters");
      return;
    } else if (requestType.equals("http_forward")) {
      if (pageUrl == null) {
        reportBadRequest(response, "missing page to forward to");
        return;
      } else if (!isAllowedForwardTarget(pageUrl)) {
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
      } else if (requestAction.equals("license_show")) {
        displayLicensePage(request);
      }
      RequestDispatcher rd = request.getRequestDispatcher(pageUrl);
      rd.forward(request, response);
    } else if (requestType.equals("ajax_get")) {
      if (requestAction.equals("get_table_data")) {
        drawJsonTable(request, response);
      } else if (requestAction.equals("scheduled_tasks")) {
        // Each task becomes one row of string pairs; the + "" turns the numeric id and running
        // flag into text, and the cron column shows the pattern as originally written.
        response.getWriter().print(DatatablesJsonDecorator.decorate(
            Stream.of(ConfigFileWriter.getInstance().getTasks())
                .map(task -> List.of(
                    new ImmutablePair<>("id", task.getId() + ""), // the task's id, which ServiceSettingsServlet's stop_task takes
                    new ImmutablePair<>("name", task.getName()),
                    new ImmutablePair<>("cron", task.getSchedulingPattern().getOriginalPattern()),
                    new ImmutablePair<>("isactive", task.isRunning() + "")
                )).collect(Collectors.toList())
        ));

        response.getWriter().close();
      } else {
        reportBadRequest(response, "Unknown request action: " + requestAction);
      }
    } else {
      reportBadRequest(response, "Unsupported request type: " + requestType);
    }
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);
    // True whenever the parameter is present, even empty; its value is also used below as the
    // backup name and type.
    Boolean backup = request.getParameter("backup_plugin") != null;
    String requestType = request.getParameter("request_type");
    String requestAction = request.getParameter("request_action");
    String pageUrl = request.getParameter("page_url");

    // Runs on every POST, before any request parameter is checked, whenever
    // web.server.autoUpdateTruststore is true.
    if (PathManager.getCommonConfig().getBoolean("web.server.autoUpdateTruststore")) {
      // delete the stored httpstruststore
      new File(PathManager.getInstance().getCertDir() + "/httpstruststore.jks").delete();
    }

    if (backup) {
      boolean status = true;
      File backupFolder = new File(PathManager.getInstance().getBackupConfigDir());
      if (!backupFolder.exists()) {
        status = backupFolder.mkdirs();
      }
      // A failed mkdirs is only logged; createBackups still tries to create the folder again.
      if (!status) {
        Event.DEBUG.fireEvent(CLASS_NAME, "Failed to create backup folder");
      }
      if (backup) {
        try {
          // The backup_plugin value, upper-cased, must name a Compressor.BackupType constant;
          // otherwise valueOf throws inside this try and the failure is only logged.
          createBackups();
          // The page's backup_action (config or full) makes the archive the backups table lists.
          Compressor.startBackup(System.currentTimeMillis(), request.getParameter("backup_plugin"), PathManager.getVersion(),
              Compressor.BackupType.valueOf(request.getParameter("backup_plugin").toUpperCase()), new String[] { "currentconfig", "network", "storage" });
        } catch (Exception e) {
          Event.DEBUG.fireEvent(CLASS_NAME, "Configuration backup failed.", e);
        }
      }
    }

    // The truststore and backup steps above have already run even when this check rejects the
    // request.
    if ((requestType == null) || (requestAction == null)) {
      reportBadRequest(response, "missing request parameters");
      return;
    }
    if (requestType.equals("form_submit")) {
      switch (requestAction) {
        case "save_address_information":
          updateAddressInformation(request);
          response.sendRedirect(request.getContextPath() + pageUrl);
          break;
        case "save_license_file":
          saveLicenseFile(request);
          response.sendRedirect(request.getContextPath() + pageUrl);
          break;
        // The update files are handled before the forward target is checked, so a rejected page
        // still gets the update applied.
        case "software_update":
          softwareUpdate(request);
          if (!isAllowedForwardTarget(pageUrl)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            break;
          }
          RequestDispatcher rd = request.getRequestDispatcher(pageUrl);
          rd.forward(request, response);
          break;
        // Unknown form actions send no response body and no error.
        default:
          break;
      }
    } else if (requestType.equals("ajax_post")) {
      // Only change_language is handled; the new language lives in the session and no body is
      // returned.
      if (requestAction.equals("change_language")) {
        String language = request.getParameter("language");
        request.getSession().setAttribute("language", language);
      }
    }

  }

  @Override
  public String getServletInfo() {
    return "System settings servlet";
  }

  /**
   * Each field is sanitised, then stored only if it validates; a failing field keeps its old
   * value. One save() at the end writes every change together. An empty product name is removed
   * after the set, so the key is gone rather than stored empty.
   */
  private void updateAddressInformation(HttpServletRequest request)
      throws IllegalArgumentException, IOException {
    String productName = sanitizeHTML(
        request.getParameter("common_common_product_name"));
    if (LanletorValidator.validate("common_common_product_name", productName)) {
      PathManager.getCommonConfig().setProperty("product.name", productName);
    }
    if (productName.isEmpty()) {
      PathManager.getCommonConfig().remove("product.name");
    }
    String companyName = sanitizeHTML(
        request.getParameter("common_common_product_position_companyname"));
    if (LanletorValidator.validate("common_common_product_position_companyname", companyName)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.companyname", companyName);
    }
    String contactName = sanitizeHTML(
        request.getParameter("common_common_product_position_contactname"));
    if (LanletorValidator.validate("common_common_product_position_contactname", contactName)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.contactname", contactName);
    }
    String address1 = sanitizeHTML(
        request.getParameter("common_common_product_position_address1"));
    if (LanletorValidator.validate("common_common_product_position_address1", address1)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.address1", address1);
    }
    String address2 = sanitizeHTML(
        request.getParameter("common_common_product_position_address2"));
    if (LanletorValidator.validate("common_common_product_position_address2", address2)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.address2", address2);
    }
    String address3 = sanitizeHTML(
        request.getParameter("common_common_product_position_address3"));
    if (LanletorValidator.validate("common_common_product_position_address3", address3)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.address3", address3);
    }
    String address4 = sanitizeHTML(
        request.getParameter("common_common_product_position_address4"));
    if (LanletorValidator.validate("common_common_product_position_address4", address4)) {
      PathManager.getCommonConfig()
          .setProperty("product.position.address4", address4);
    }
    PathManager.getCommonConfig().save();
  }

  /**
   * license_file_name is the path of an already uploaded file; it is renamed onto the default
   * license name and then read by a fresh LicenseChecker.
   */
  private void saveLicenseFile(HttpServletRequest request) throws IOException {
    String licenseDir = PathManager.getInstance().getLicenseDir();
    File dir = new File(licenseDir);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    // The old license is deleted first because File.renameTo's behaviour when the target exists
    // depends on the platform.
    FileUtil.deleteFile(LicenseChecker.defaultFileName());
    new File(request.getParameter("license_file_name")).renameTo(
        new File(LicenseChecker.defaultFileName()));

    LicenseChecker checker = new LicenseChecker();
    ModuleLicense coreLicense = checker.getModules().get("core");
    ModuleLicense mclLicense = checker.getModules().get("mcl");
    // A missing module counts as 0 devices.
    int noOfMeasurementSeries1 = coreLicense == null ? 0 : coreLicense.getDeviceCount();
    int noOfMeasurementSeries2 = mclLicense == null ? 0 : mclLicense.getDeviceCount();

    // Example: core 300 and mcl 100 give mercMax 300, disable all BACnet mappings and report 300;
    // exactly 256 does not trigger this.
    if (noOfMeasurementSeries1 > 256
        || noOfMeasurementSeries2 > 256) {
      int mercMax = Math.max(noOfMeasurementSeries1, noOfMeasurementSeries2);
      BacnetMappingBuilder.disableAll();
      Event.BIG_LICENSE_MEASUREMENT_SERIES_DISABLED.fireEventPredefinedText(CLASS_NAME, mercMax);
    }

    Event.LICENSE_LOAD_SUCCESS.fireEventPredefinedText(CLASS_NAME, checker.getSummary());
  }

  private void displayLicensePage(HttpServletRequest request)
      throws IOException, ServletException {

    // The bean is always set, even when the license cannot be read: modules are then an empty list
    // and company and creation date stay unset.
    SystemStatusBean statusBean = new SystemStatusBean();
    List<ModuleLicense> moduleLicenses = new ArrayList<>(0);
    try {
      LicenseChecker checker = new LicenseChecker();
      moduleLicenses = new ArrayList<>(checker.getModules().values());
      statusBean.setLicenseCompany(checker.getCompany());
      statusBean.setLicenseCreated(checker.getCreated());
    } catch (LicenseException l) {
      ; // license issues should not cause a crash
    }
    Collections.sort(moduleLicenses, new LicenseModuleComparator());
    statusBean.setLicenseModules(moduleLicenses);
    request.setAttribute("systemStatusBean", statusBean);
  }

  /**
   * A staged update must resolve inside the upload directory, or the method returns with nothing
   * changed. The separator suffix keeps a sibling such as swupload2 from matching swupload; a ../
   * path is caught by canonicalisation.
   */
  private void softwareUpdate(HttpServletRequest request) throws IOException {
    String fileName = request.getParameter("file_name");
    File file = new File(fileName);
    String uploadPath = new File(PathManager.getInstance().getSwUploadDir()).getCanonicalPath();
    if (!file.getCanonicalPath().startsWith(uploadPath + File.separator)) {
      return;
    }

    // Any previously staged update is removed first, so at most one is ever staged. Neither
    // confirm nor cancel simply clears that stage.
    File backupFolder = new File(PathManager.getInstance().getRootDir() + "../updatesw/");
    if (backupFolder.exists()) {
      FileUtils.deleteDirectory(backupFolder);
    }
    if (request.getParameter("confirm_update") != null) {
      backupFolder.mkdirs();
      FileUtils.moveFileToDirectory(file, backupFolder, true);
      request.setAttribute("success", "Update ready for reboot");
    } else if (request.getParameter("cancel_update") != null) {
      file.delete();
    }

    // Reached for confirm, cancel and neither alike, so the upload directory is always emptied
    // once the path check passes.
    File swUploadDir = new File(PathManager.getInstance().getSwUploadDir());
    if (swUploadDir.exists()) {
      FileUtils.cleanDirectory(swUploadDir);
    }
  }

  private void drawJsonTable(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    String tableId = request.getParameter("table_name");

    if (tableId.equals("backupFilesTable")) {
      response.setContentType("application/json; charset=UTF-8");
      setCacheControlNoStore(response);

      // A null from loadArchives becomes an empty list, so the table renders with no rows.
      final List<BackupFileRegistry> backupFiles = Objects
          .requireNonNullElse(BackupFileRegistry.loadArchives(), Collections.emptyList());

      final List<List<ImmutablePair<String, String>>> records = backupFiles.stream()
          .map(p -> List.of(
              new ImmutablePair<>("datetime", p.getCreatedText()),
              new ImmutablePair<>("type", p.getType()),
          new ImmutablePair<>("version", p.getVersion()),
          new ImmutablePair<>("size", humanReadablePrefix(p.getSize())),
              new ImmutablePair<>("name", p.getFileName()),
              new ImmutablePair<>("id", p.getId() + "")
          )).collect(Collectors.toList());

      response.getWriter().print(DatatablesJsonDecorator.decorate(records));
      response.getWriter().close();
      return;
    }

    // The remaining table is paged by the client through iDisplayStart and iDisplayLength, which
    // must parse as integers.
    JSONObject records = new JSONObject();
    String iDisplayStart = request.getParameter("iDisplayStart");
    String iDisplayLength = request.getParameter("iDisplayLength");

    int displayLength = Integer.parseInt(iDisplayLength);
    int displayStart = Integer.parseInt(iDisplayStart);

    // A table name other than backupFilesTable or updateReport gets no output.
    if (tableId.equals("updateReport")) {
      final List<BackupEntry> backupList = BackupEntry.listBackups();
      // Reversed so the last entry from listBackups appears first.
      Collections.reverse(backupList);

      // Example: 25 entries, start 20, length 10 give end 25 and five rows; start 0 gives end 10.
      // Both totals always report all 25.
      int end = backupList.size();
      if (displayStart + displayLength < end) {
        end = displayStart + displayLength;
      }

      JSONArray result = populateReportRecordsAsJSON(backupList.subList(displayStart, end));
      int length = backupList.size();

      records.put("iTotalRecords", length);
      records.put("iTotalDisplayRecords", length);
      records.put("aaData", result);
      response.setContentType("application/json; charset=UTF-8");
      setCacheControlNoStore(response);
      response.getWriter().print(records);
      response.getWriter().close();
    }
  }

  @SuppressWarnings("unchecked")
  private JSONArray populateReportRecordsAsJSON(List<BackupEntry> list) {
    JSONArray result = new JSONArray();
    String bytes;
    for (int i = 0; i < list.size(); i++) {
      JSONArray record = new JSONArray();
      float fileSize = list.get(i).getSize();
      float scaledSize;
      String unit;
      DecimalFormat decimalFormat;
      // The thresholds are near powers of 1024, but the divisors are 1000s. So 1,048,576 bytes
      // shows "1.05 MB", 1,000,000 bytes shows "1000.0 KB", 2048 shows "2.0 KB" and 1023 shows
      // "1023 Byte".
      if (fileSize > 1024 * 1024 - 1) {
        scaledSize = fileSize / (1000 * 1000f);
        decimalFormat = new DecimalFormat("0.00");
        unit = " MB";
      } else if (fileSize > 1023) {
        scaledSize = fileSize / 1000f;
        decimalFormat = new DecimalFormat("0.0");
        unit = " KB";
      } else {
        scaledSize = fileSize;
        decimalFormat = new DecimalFormat("0");
        unit = " Byte";
      }
      bytes = decimalFormat.format(scaledSize);
      bytes = bytes + unit;
      record.add(list.get(i).getIndex());
      record.add(list.get(i).formatLastModified());
      record.add(bytes);
      record.add(list.get(i).getName());
      record.add(list.get(i).getIndex());
      result.add(record);
    }
    return result;
  }

  /**
   * Writes two tar files, each pairing configFolders[i] with backupFiles[i]; every run overwrites
   * the previous tars.
   */
  private void createBackups() throws Exception {
    File backupFolder = new File(PathManager.getInstance().getBackupConfigDir());
    if (!backupFolder.exists()) {
      backupFolder.mkdirs();
    }
    String[] configFolders = { PathManager.getInstance().getCurrentConfigDir(),
        PathManager.getInstance().getCurrentPluginConfigDir() };

    String[] backupFiles = { PathManager.getInstance().getBackupConfigDir() + "/currentconfig.tar",
        PathManager.getInstance().getBackupConfigDir() + "/currentpluginconfig.tar" };
    for (int i = 0; i < 2; i++) {
      try (OutputStream fileOut = new FileOutputStream(new File(backupFiles[i]));
          TarArchiveOutputStream archiveOutputStream = (TarArchiveOutputStream) new ArchiveStreamFactory()
              .createArchiveOutputStream(ArchiveStreamFactory.TAR, fileOut)) {
        // POSIX mode stores names longer than 100 characters through PAX headers instead of
        // failing.
        archiveOutputStream
            .setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
        this.compressFolder(configFolders[i], archiveOutputStream);
        // finish() writes the end-of-archive records before the streams close.
        archiveOutputStream.finish();
      }
    }
  }

  /**
   * Recurses depth-first and skips any directory whose name contains "secured", along with
   * everything below it. Only regular files become entries, so empty directories are not archived.
   */
  private void compressFolder(String fileName, TarArchiveOutputStream archiveOutputStream)
      throws Exception {

    File file = new File(fileName);
    String[] children = file.list();
    for (int i = 0; i < children.length; i++) {
      File child = new File(file, children[i]);
      if (child.isDirectory()) {
        if (!child.getName().contains("secured")) {
          compressFolder(child.getPath(), archiveOutputStream);
        }
      } else {
        TarArchiveEntry tarEntry = new TarArchiveEntry(child);
        // A tar header needs the size up front; copying more bytes than this makes the write fail,
        // and copying fewer makes closeArchiveEntry fail.
        tarEntry.setSize(child.length());
        archiveOutputStream.putArchiveEntry(tarEntry);
        try (FileInputStream childIn = new FileInputStream(child)) {
          IOUtils.copy(childIn, archiveOutputStream);
        }
        archiveOutputStream.closeArchiveEntry();
      }
    }
  }

  /**
   * Chooses the largest decimal unit the value reaches: 1,500,000 gives "1.5 MB", 999 gives "999
   * bytes", 2,000,000,000 gives "2 GB"; negative sizes are rejected.
   */
  private static String humanReadablePrefix(long bytes) {
    if (bytes < 0) {
      throw new IllegalArgumentException("Invalid file size: " + bytes);
    }
    if (bytes >= GB) {
      return formatSize(bytes, GB, "GB");
    }
    if (bytes >= MB) {
      return formatSize(bytes, MB, "MB");
    }
    if (bytes >= KB) {
      return formatSize(bytes, KB, "kB");
    }
    return formatSize(bytes, BYTE, "bytes");
  }

  private static String formatSize(long bytes, long base, String suffix) {
    // Divides as double so fractions survive before DECIMAL_FORMAT trims them to two decimals.
    return DECIMAL_FORMAT.format((double) bytes / base) + " " + suffix;
  }
}
