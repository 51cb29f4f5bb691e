/*
 * Base for report settings pages. A subclass calls loadConfig with a file path, after which the
 * getters read the email, FTP and HTTP keys from that single Config. The template lists are held
 * separately and are set only through their setters. The product name comes from the common
 * config, not from the report file.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.report.ReportTemplate;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public abstract class ReportSettingsBean implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Null until loadConfig succeeds; every config getter dereferences it.
   */
  Config config;

  private List<ReportTemplate> emailReportTemplates;
  private List<ReportTemplate> ftpReportTemplates;
  private List<ReportTemplate> httpReportTemplates;

  final void loadConfig(final String configFileName) throws IOException {
    this.config = Config.fromFile(configFileName);
  }

  public boolean isEmailEnabled() {
    return config.getBoolean("email.enabled");
  }

  public boolean isEmailOverride() {
    // Returns the negation of email.override, so a stored true gives false; the FTP and HTTP
    // override getters invert their keys the same way.
    return !config.getBoolean("email.override");
  }

  public boolean isFtpEnabled() {
    return config.getBoolean("ftp.enabled");
  }

  public boolean isFtpOverride() {
    return !config.getBoolean("ftp.override");
  }

  public boolean isHttpEnabled() {
    return config.getBoolean("http.enabled");
  }

  public boolean isHttpOverride() {
    return !config.getBoolean("http.override");
  }

  public List<ReportTemplate> getEmailReportTemplates() {
    return emailReportTemplates;
  }

  public void setEmailReportTemplates(
      final List<ReportTemplate> emailReportTemplates) {
    this.emailReportTemplates = emailReportTemplates;
  }

  public List<ReportTemplate> getFtpReportTemplates() {
    return ftpReportTemplates;
  }

  public void setFtpReportTemplates(final List<ReportTemplate> ftpReportTemplates) {
    this.ftpReportTemplates = ftpReportTemplates;
  }

  public List<ReportTemplate> getHttpReportTemplates() {
    return httpReportTemplates;
  }

  public void setHttpReportTemplates(
      final List<ReportTemplate> httpReportTemplates) {
    this.httpReportTemplates = httpReportTemplates;
  }

  public String getProductNameWithDefault() {
    String productName = PathManager.getCommonConfig().getString("product.name");
    // When product.name is empty, the name is built from the part number, a dot and the serial
    // number, each with its own literal fallback; for example, pnr X and snr Y give "X.Y".
    if (productName.isEmpty()) {
      productName = PathManager.getConfigString("product.pnr", "CMe3100")
          .concat(".").concat(PathManager.getConfigString("product.snr", "0016000000"));
    }
    return productName;
  }

  public String getHttpAddress() {
    return config.getString("http.url");
  }

  public String getHttpAuthenticationMode() {
    return config.getString("http.authmode");
  }

  public String getHttpPassword() {
    return config.getString("http.password");
  }

  public String getHttpUsername() {
    return config.getString("http.user");
  }

  public int getEmailTemplate() {
    // The second argument is the value used when the key has none; the FTP and HTTP templates fall
    // back to 0.
    return config.getInt("email.template", 1101);
  }

  public int getFtpTemplate() {
    return config.getInt("ftp.template", 0);
  }

  public int getHttpTemplate() {
    return config.getInt("http.template", 0);
  }
}
