/*
 * Receives multipart form posts on an admin page and sends each part to the step that handles it:
 * backups, license previews, firmware updates, device-type icons and translations, and HTTPS
 * keystores. doPost reads every part in one loop. Plain form fields go into local variables, and
 * backup, license and firmware parts are handled as soon as they appear. The two certificate parts
 * are kept until the loop ends, because their passwords may arrive later in the request. After the
 * loop the config is saved, icon and translation updates are applied, and the server keystore,
 * truststore or client certificate is installed once its validation passes.
 */
package com.lanletor.web.servlet.fileupload;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseModuleComparator;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.java.HttpsConfigService;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;

public class FileUploadServlet extends LanletorServlet {
  private static final long serialVersionUID = 1L;
  private static final String CLASS_NAME = "FileUploadServlet";

  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);
    String serverKeyStorePass = null, keystorePass = null, keyPass = null, alias = null, certType = null;
    FileItem serverKeyStoreFileItem = null, clientPublicKeyFile = null;
    // The upload temp directory is created when missing, and the process-wide java.io.tmpdir
    // property is pointed at the same path.
    File tempDir = new File(PathManager.getInstance().getTempDir());
    if (!tempDir.exists()) {
      tempDir.mkdirs();
    }
    System.setProperty("java.io.tmpdir", PathManager.getInstance().getTempDir());

    if (ServletFileUpload.isMultipartContent(request)) {
      try {
        List<FileItem> multiparts = ServletHelper.getFileItemsFromFileUpload(request, tempDir);
        String iconAsB64 = null;
        int deviceTypeId = -1;
        String messageId = null;
        String messageText = null;

        for (FileItem item : multiparts) {
          // Each part's size is compared with the free space at that moment, so a 10 MB part with
          // 5 MB free throws here and the outer catch answers 500.
          if (tempDir.getFreeSpace() < item.getSize()) {
            throw new IOException("Not enough disk space");
          }
          String fieldName = item.getFieldName();

          if (item.isFormField()) {
            if (fieldName.equals("device_type_key_hidden")) {
              messageId = item.getString();
            } else if (fieldName.equals("device_type_id")) {
              // A non-numeric id throws NumberFormatException, which the outer catch turns into a
              // 500.
              deviceTypeId = Integer.parseInt(item.getString());
            } else if (fieldName.equals("device_type_value")) {
              messageText = item.getString();
            } else if (fieldName.equals("keypass")) {
              keyPass = item.getString();
            } else if (fieldName.equals("serverKeyStorePass") || fieldName
                .equals("clientKeyStorePass") || fieldName
                .equals("currentkeystorepass")) {
              // Any of these three field names fills the same keystorePass, so if several are sent
              // the last one read is kept.
              keystorePass = item.getString();
            } else if (fieldName.equals("alias")) {
              alias = item.getString();
            } else if (fieldName.equals("certtype")) {
              certType = item.getString();
            } else if (fieldName.equals("oldkeystorepass")) {
              serverKeyStorePass = item.getString();
            }
          } else {
            switch (fieldName) {
              case "new_backup":
                // handleBackup forwards to its own page, and the loop then goes on with the parts
                // that remain.
                handleBackup(item, request, response);
                break;
              case "common_common_web_server_ssl_cert":
                // Only held here, because its passwords may come in later fields; it is validated
                // and installed after the loop.
                serverKeyStoreFileItem = item;
                break;
              case "common_common_web_server_ssl_clientcert":
                clientPublicKeyFile = item;
                break;
              case "common_common_new_update":
                // The whole parts list is passed so the handler can look for the reboot flag,
                // wherever that part sits.
                handleFirmwareUpload(item, request, response, multiparts);
                break;
              case "device_type_icon":
                byte[] iconAsBytes = item.get();

                // The limit includes 5000: a 5000-byte icon is encoded, while a 5001-byte icon
                // ends the request with 413.
                if (iconAsBytes.length <= 5000) {
                  iconAsB64 = new String(ApplicationHelpers.base64Encode(iconAsBytes));
                } else {
                  response.setStatus(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE);
                  response
                      .sendError(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE, "The icon is too large");
                  return;
                }
                break;
              case "license_file":
                handleLicenseFile(item, request, response);
                // Returning here skips every later part and all the steps after the loop,
                // including the config save and the keystore handling.
                return;
              default:
                Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unsupported form field '%s' encountered", fieldName));
            }
          }
        }
        // Runs whenever the loop finishes without throwing, even if nothing in the config changed.
        PathManager.getCommonConfig().save();

        // deviceTypeId keeps its starting value of -1 when no id field was sent, so the icon is
        // only stored when both the icon and an id are present.
        if (iconAsB64 != null && deviceTypeId >= 0) {
          DeviceTypeTable.updateIcon(iconAsB64, deviceTypeId);
        }

        // The translation is stored for "en" only, and the early return skips the certificate
        // steps for this request.
        if (messageId != null && messageText != null) {
          DatabaseTranslationTable.addTranslation(messageId, messageText, "en");
          request.getRequestDispatcher("/secured/admin/devicetype.jsp").forward(request, response);
          return;
        }

      } catch (Exception ex) {
        Event.EXCEPTION.fireEvent(CLASS_NAME, "File upload failed.", ex);
        // Handlers that have already forwarded have committed the response, so in that case the
        // failure is only logged.
        if (!response.isCommitted()) {
          response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "File upload failed");
          return;
        }
      }
      // When keyPass is present the upload is treated as a server keystore that must hold a
      // private key. Without it, the upload becomes the truststore, which is opened with the old
      // password and validated with the new one.
      if (keyPass != null && keystorePass != null && serverKeyStoreFileItem != null) {
        ResultPair result = validateKeyStore(keyPass, keystorePass, serverKeyStoreFileItem);
        if (result.wasSuccessful()) {
          updateWebserverCertificate(keyPass, keystorePass, serverKeyStoreFileItem);
        } else {
          response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
          response.getWriter().write(result.getErrorMessage());
          response.getWriter().close();
        }
      } else if (keystorePass != null && serverKeyStoreFileItem != null) {
        if (validateNewTrustStore(serverKeyStoreFileItem, keystorePass)) {
          updateHttpsTruststore(serverKeyStorePass, serverKeyStoreFileItem);
        } else {
          response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
          response.getWriter().write("Could not verify keystore");
          response.getWriter().close();
        }
      }
      // Runs independently of the branch above, so a single request can both replace a store and
      // add a client certificate.
      if (keystorePass != null && clientPublicKeyFile != null && alias != null
          && certType != null) {
        addClientPublicKeyToTruststore(keystorePass, clientPublicKeyFile, alias, certType, response);
      }
    }
  }

  /**
   * Writes the license to a uniquely named temp file, parses it and forwards to the preview page.
   * The temp file's path goes into the fileName attribute, and deleteOnExit keeps the file until
   * the JVM stops. A parse failure is shown as errorMessage on the same page instead of being
   * thrown.
   */
  private static void handleLicenseFile(FileItem item, HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    File tempFile = File.createTempFile("license_" + System.currentTimeMillis() + "_", ".lic", new File(
        PathManager.getInstance().getTempDir()));
    tempFile.deleteOnExit();
    item.write(tempFile);

    try {
      LicenseChecker c = LicenseChecker.fromFile(tempFile.getAbsolutePath());

      List modules = new ArrayList<>(c.getModules().values());

      // The module list is a raw List, sorted in place by the license module comparator before it
      // is handed to the page.
      modules.sort(new LicenseModuleComparator());

      long validThru = c.getValidThru();
      long licenseCreatedDate = c.getCreated();
      long subscriptionEndDate = c.getSubscriptionEndDate();

      request.setAttribute("fileName", tempFile.getAbsolutePath());
      request.setAttribute("licenseModules", modules);
      request.setAttribute("licenseCompany", c.getCompany());
      // Dates use yyyy-MM-dd in the default time zone, and a value of 0 is shown as the literal
      // "0": validThru 0 gives "0" rather than 1970-01-01. The created date has no such check.
      request.setAttribute("licenseValidThru", (validThru == 0 ? "0" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(
          validThru))));
      request.setAttribute("licenseCreated", new SimpleDateFormat("yyyy-MM-dd").format(new Date(
          licenseCreatedDate)));
      request.setAttribute("licenseSubscriptionEndDate", (subscriptionEndDate == 0 ? "0" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(
          subscriptionEndDate))));
    } catch (Exception e) {
      Event.DEBUG.fireEvent(CLASS_NAME, e);
      request.setAttribute("errorMessage", e.getMessage());
    }
    request.getRequestDispatcher("/secured/admin/licensefilepreview.jsp").forward(request, response);
  }

  /**
   * Saves an uploaded backup into the backup directory, then always forwards to the backup
   * settings page carrying either a success or an error attribute.
   */
  private static void handleBackup(FileItem item, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
    File backupDir = new File(PathManager.getInstance().getBackupDir());
    if (!backupDir.exists()) {
      backupDir.mkdirs();
    }
    // When free space is below this fixed byte count, the page is forwarded first and then the
    // IOException is thrown. The response is already committed by then, so the caller only logs
    // the failure.
    if (backupDir.getFreeSpace() < 1520435200L) {
      request.setAttribute("diskspaceError", "Not enough disk space");
      request.getRequestDispatcher("/secured/admin/backupsettings.jsp").forward(request, response);
      throw new IOException("Not enough disk space");
    }

    try {
      // new File(...).getName() keeps only the last path part of the name the client sent.
      File file = new File(item.getName());
      String filename = file.getName();
      // The file name is appended straight onto the directory string, so the result depends on
      // that string ending with a separator.
      item.write(new File(PathManager.getInstance().getBackupDir() + filename));
      Event.FILE_UPLOADED.fireEventPredefinedText(CLASS_NAME, filename);
      request.setAttribute("success", "File Uploaded Successfully");
    } catch (Exception e) {
      request.setAttribute("error", "File upload failed");
      throw new IOException(e);
    } finally {
      // The forward is in finally, so it happens on both success and failure, and on failure the
      // exception propagates after the page is rendered.
      request.getRequestDispatcher("/secured/admin/backupsettings.jsp").forward(request, response);
    }
  }

  /**
   * Writes the keystore into the cert directory under its own file name, replacing any existing
   * file of that name. It then stores that bare name and both passwords in the common config and
   * saves it. The config is only changed after the write succeeds.
   */
  private void updateWebserverCertificate(String keyPass, String keystorePass, FileItem serverPublicKeyFile) throws IOException {
    String keyStoreFileName = new File(serverPublicKeyFile.getName()).getName();
    File pushHttpsKeyStoreFile = new File(PathManager.getInstance().getCertDir() + keyStoreFileName);
    if (pushHttpsKeyStoreFile.exists()) {
      pushHttpsKeyStoreFile.delete();
    }
    try {
      serverPublicKeyFile.write(pushHttpsKeyStoreFile);
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
      throw new IOException("Failed to write keystore from multi part file item");
    }
    PathManager.getCommonConfig()
		.setValue("web.server.ssl.cert", (Object) keyStoreFileName);
    PathManager.getCommonConfig()
		.setValue("web.server.ssl.keypass", (Object) keyPass);
    PathManager.getCommonConfig()
		.setValue("web.server.ssl.keystorepass", (Object) keystorePass);
    PathManager.getCommonConfig().save();
  }

  /**
   * If a truststore already exists, it must first load with the old password through
   * HttpsConfigService("push"). A load failure becomes an IOException, and the existing file stays
   * in place. The new file is only written after that.
   */
  private void updateHttpsTruststore(String oldKeystorePass, FileItem serverKeyStoreFileItem) throws IOException {
    File keystore = new File(PathManager.getInstance().getCertDir() + "httpstruststore.jks");
    if (keystore.exists()) {
      HttpsConfigService httpsService = new HttpsConfigService("push");
      try {
        httpsService.loadKeyStore(oldKeystorePass);
      } catch (GeneralSecurityException e) {
        Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        throw new IOException(e);
      }
      keystore.delete();
    }
    try {
      serverKeyStoreFileItem.write(keystore);
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
      throw new IOException("Failed to write keystore from multi part file item");
    }
  }

  /**
   * Loads the upload as a JKS store using the store password and succeeds at the first key entry
   * that opens as a PrivateKeyEntry with keyPass. A store holding only trusted certificates fails
   * with an empty message. A wrong password throws, and its exception message becomes the error
   * text sent back with the 400.
   */
  private ResultPair validateKeyStore(String keyPass, String keystorePass, FileItem serverKeyStoreFileItem) {
    boolean result = false;
    String errorMsg = "";
    try {
      KeyStore keystore = KeyStore.getInstance("JKS");
      try (InputStream keyStoreStream = serverKeyStoreFileItem.getInputStream()) {
        keystore.load(keyStoreStream, keystorePass.toCharArray());
      }

      //Verification
      if (keystore.size() > 0) {
        Enumeration<String> aliases = keystore.aliases();
        KeyStore.Entry keyEntry;
        while (aliases.hasMoreElements()) {
          String entryAlias = aliases.nextElement();
          if (!keystore.isKeyEntry(entryAlias)) {
            continue;
          }
          keyEntry = keystore.getEntry(entryAlias, new KeyStore.PasswordProtection(keyPass.toCharArray()));
          if (keyEntry instanceof KeyStore.PrivateKeyEntry) {
            result = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
      result = false;
      errorMsg = e.getMessage();
    }
    return new ResultPair(result, errorMsg);
  }

  /**
   * Loads the upload as JKS with the given password and returns true once any entry read without a
   * password is a TrustedCertificateEntry. An empty store, or a load or read exception, gives
   * false.
   */
  private boolean validateNewTrustStore(FileItem serverKeyStoreFileItem, String keystorePass) {
    boolean result = false;
    try {
      KeyStore keystore = KeyStore.getInstance("JKS");
      try (InputStream keyStoreStream = serverKeyStoreFileItem.getInputStream()) {
        keystore.load(keyStoreStream, keystorePass.toCharArray());
      }
      //Verification
      if (keystore.size() > 0) {
        Enumeration<String> aliases = keystore.aliases();
        KeyStore.Entry keyEntry;
        while (aliases.hasMoreElements()) {
          keyEntry = keystore.getEntry(aliases.nextElement(), null);
          if (keyEntry instanceof KeyStore.TrustedCertificateEntry) {
            result = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
      result = false;
    }
    return result;
  }

  /**
   * Takes the first file in the upload directory whose name matches the pattern and returns the
   * text between the fixed prefix and ".tar.gz". Files.list gives no guaranteed order. If nothing
   * matches, get() throws and the method returns "unknown".
   */
  private String getLatestVersion() {
    try (Stream<Path> walk = Files.list(Path.of(PathManager.getInstance().getSwUploadDir()))) {
      String regex = "cme3100-(.*?).tar.gz";
      Pattern pattern = Pattern.compile(regex);
      Matcher matcher = pattern.matcher(walk
          .filter(path -> path.getFileName()
              .toString()
              .matches(regex))
          .findFirst()
          .get()
          .toString());
      if (matcher.find()) {
        return matcher.group(1);
      }
    } catch (Exception e) {
      //ignore and return unknown
    }

    return "unknown";
  }

  /**
   * Rejects a part with no file name with 400, empties the upload directory, writes the file there
   * and asks Compressor to install it. On success it either moves the file to the update folder
   * and reboots, or shows the confirmation page. On failure it deletes the file and shows the
   * stored failure text or a default message.
   */
  private void handleFirmwareUpload(FileItem item,
                                    HttpServletRequest request,
                                    HttpServletResponse response,
                                    List<FileItem> multiparts) throws Exception {
    if (StringUtil.isNullOrEmpty(item.getName())) {
      reportBadRequest(response, "Empty field");
      return;
    }

    File firmwareUploadDir = new File(PathManager.getInstance().getSwUploadDir());
    if (firmwareUploadDir.exists()) {
      // Clearing the directory first means the upload directory holds only this upload, and
      // getLatestVersion reads that same directory later.
      FileUtils.cleanDirectory(firmwareUploadDir);
    } else {
      firmwareUploadDir.mkdirs();
    }

    String firmwareFileName = new File(item.getName()).getName();
    File file = new File(PathManager.getInstance().getSwUploadDir() + firmwareFileName);
    item.write(file);
    if (Compressor.installUpdate(file)) {
      Event.FILE_UPLOADED.fireEventPredefinedText(CLASS_NAME, item.getName());
      request.setAttribute("success", "File Uploaded Successfully");
      request.setAttribute("latestVersion", getLatestVersion());
      request.setAttribute("fileName", file.getAbsolutePath());
      // Only the presence of a part with this name matters, compared without case; its value is
      // never read.
      boolean rebootAfterUpdate = multiparts.stream().anyMatch(part -> part.getFieldName().equalsIgnoreCase("reboot_after_upload"));
      if(rebootAfterUpdate) {
        // The update folder is resolved next to the root directory through "..", and it is deleted
        // and recreated so that only this file ends up in it.
        File updateDir = new File(PathManager.getInstance().getRootDir() + "../updatesw/");

        if(updateDir.exists()){
          FileUtils.deleteDirectory(updateDir);
        }
        updateDir.mkdirs();

        FileUtils.moveFileToDirectory(file, updateDir, true );
        Event.DEBUG.fireEvent(CLASS_NAME, String.format("Uploaded firmware file %s moved to update folder %s. Rebooting to finalize update!", item.getName(),  updateDir.getAbsolutePath()));
        PathManager.rebootDevice();
        request.getRequestDispatcher("/serverreboot.jsp").forward(request, response);
      }else{
        request.getRequestDispatcher("/secured/admin/softwareupdateconfirm.jsp").forward(request, response);
      }
    } else {
      file.delete();
      Event.FILE_UPLOAD_ERROR.fireEventPredefinedText(CLASS_NAME, item.getName());
      request.setAttribute("error",
                           Objects.requireNonNullElse(PathManager.removeSharedValue("update.failed"), "Error uploading file"));
      request.getRequestDispatcher("/secured/admin/firmwareupdate.jsp").forward(request, response);
    }
  }

  /**
   * certType selects which HttpsConfigService store receives the certificate. A false result is
   * answered with a 500 through sendError, while an IOException is only logged and sets the status
   * without a body.
   */
  private void addClientPublicKeyToTruststore(String keystorePass, FileItem clientPublicKeyFile, String alias,
                                              String certType, HttpServletResponse response) {
    HttpsConfigService httpsService = new HttpsConfigService(certType);
    try {
      boolean success = httpsService.addPublicCert(keystorePass, clientPublicKeyFile.getInputStream(), alias);
      if (!success) {
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    } catch (IOException e) {
      Event.EXCEPTION.fireEvent(CLASS_NAME, e);
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Returns the same name that is used as the event source for every log call in this class.
   */
  @Override
  public String toString()
  {
    return CLASS_NAME;
  }

  /**
   * Holds the outcome of validateKeyStore. The message is empty unless an exception caused the
   * failure.
   */
  private static class ResultPair {
    private final boolean result;
    private final String message;

    public ResultPair(boolean result, String message) {
      this.result = result;
      this.message = message;
    }

    public boolean wasSuccessful() {
      return result;
    }

    public String getErrorMessage() {
      return message;
    }
  }
}
