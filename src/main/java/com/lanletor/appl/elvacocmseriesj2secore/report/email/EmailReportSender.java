/*
 * Sends a report by SMTP. The recipient settings come from the caller's config or, when
 * email.override is set, from a separate file in the command directory; server, sender and
 * template settings always come from the caller's config. The subject, body and attachments are
 * made by running template scripts, chosen by template name and culture, through ScriptRunner. The
 * template's settings file picks the mode: a body only, one attachment, or one attachment per
 * active device. Any failure is logged as a send-failure event and rethrown as ReportException,
 * and the finally block ends the SMTP session and destroys the runner.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.email;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptContentException;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.me.net.smtp.SmtpClient;
import com.lanletor.me.net.smtp.SmtpException;
import com.lanletor.module.fscript.FSException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.stream.Stream;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Email report sender.
 */
public final class EmailReportSender extends AbstractReportSender {

  /**
   * These defaults are written back at the start of each template-settings load, and email.mode
   * and email.encoding from that file replace them when it can be read.
   */
  private String mode = "body";
  private String encoding = "plain";
  /**
   * Set at the start of every send call and read by getSetting, so getSetting returns values from
   * the right source only after that step has run.
   */
  private Config overrideConfig;

  @Override
  public final void send(final Config config, OutputStream out)
      throws ReportException {
    // Is there another configuration that we should override the global
    // settings with?
    if (config.getBoolean("email.override")) {
      try {
        // The path is the command directory with the config's file name appended directly; no
        // separator is inserted between them.
        overrideConfig = Config.fromFile(
                String.format("%s%s", PathManager.getInstance().getCommandDir(),
                        config.getFileName()));
      } catch (IOException ioex) {
        // Cleared before throwing, so the field keeps no file from an earlier call.
        overrideConfig = null;
        throw new ReportException(
                "Invalid email configuration. Unable to read override configuration.");
      }
    } else {
      overrideConfig = null;
    }

    final String bcc = getSetting("email.bcc", config);
    final String cc = getSetting("email.cc", config);
    final String to = getSetting("email.to", config);

    // Only TO, CC and BCC go through getSetting. For example, with TO and CC empty and BCC set,
    // the check passes.
    if (Stream.of(to, cc, bcc).allMatch(String::isEmpty)) {
      throw new ReportException(
              "Invalid email configuration. At least one of TO, CC and BCC are required.");
    }

    // The server is read from the caller's config even when an override file is in use.
    if (config.getStringOrEmpty("email.server").isEmpty()) {
      throw new ReportException(
              "Invalid email configuration. SMTP server address is required.");
    }

    final String bccf = getSetting("email.bcc", config);
    final String ccf = getSetting("email.cc", config);

    String from = config.getStringOrEmpty("email.from");
    if (from.isEmpty()) {
      String productName = PathManager.getCommonConfig()
          .getStringOrEmpty("product.name");
      // If no from address is configured, build one from the product name (or product number) and serial number.
      from = String.format("%s.%s%s", productName.isEmpty() ? PathManager.getConfigString("product.pnr", "CMe3100") : productName,
              PathManager.getConfigString("product.snr", "0"),
              "@reports.example"
      );
    }
    final String smtpFrom = from;

    // The subject is rendered by its own runner, and a failing subject script yields an empty
    // subject rather than an error.
    final String msg = renderMessage(config);

    String smtpTo = getSetting("email.to", config);

    SmtpClient smtpClient = null;
    ScriptRunner runner = new ScriptRunner();
    // Scripts run by this runner see the report config through its config functions, and the
    // per-device loop below writes filter values into this same config.
    runner.getConfigFunctions().config.setParent(config);
    final String culture = config
        .getStringOrDefault("product.culture", "en");
    final String template = config.getStringOrDefault("email.template", "unknown");

    try {
      final String body = bodyFor(template, culture);
      final String attachmentScript = fileFor(template, culture);
      final String attachmentNameScript = filenameFor(template, culture);
      final String fileSettings = configFileFor(template, culture);

      // The priority falls back to 3 when email.priority is absent.
      final int priority = config.getInt("email.priority", 3);

      smtpClient = new SmtpClient(
              config.getStringOrEmpty("email.server"),
              config.getInt("email.port", 25),
              config.getStringOrEmpty("email.user"),
              config.getStringOrEmpty("email.password"),
              config.getBoolean("email.ssl"),
              config.getInt("email.timeout", -1),
              PathManager.getConfigString("product.pnr", "")
      );

      // Write addresses
      smtpClient.setTo(smtpTo);
      smtpClient.setCc(ccf);
      smtpClient.setBcc(bccf);
      Event.DEBUG.fireEvent("EmailReportSender",
              String.format("Sending email report '%s', TO='%s', CC='%s' and BCC='%s'",
                      template, smtpTo, ccf, bccf));
      smtpClient.setFrom(smtpFrom);

      // Load template settings
      Config c = new Config();
      // Reset before loading, so that a template whose settings file cannot be read gets a plain,
      // body-only message instead of the previous call's values.
      mode = "body";
      encoding = "plain";
      try {
        c.loadDefault(fileSettings);
        mode = c.getStringOrDefault("email.mode", "body");
        encoding = c.getStringOrDefault("email.encoding", "plain");
      } catch (IOException e) {
        Event.DEBUG.fireEvent("EmailReportSender", "Unable to load template settings.", e);
      } finally {
        c.close();
      }

      // The output of the subject script is used as the subject line.
      smtpClient.setSubject(msg);
      smtpClient.setPriority(priority);

      // The charset falls back to CP1252 and is upper-cased, so "utf-8" becomes "UTF-8".
      String charSet = PathManager.getCommonConfig()
          .getStringOrDefault("product.culture.charset", "CP1252").toUpperCase();

      // In every mode, writeBody runs first and opens the connection. The "single" and "perdevice"
      // modes switch to multipart before adding attachments.
      if ("body".equals(mode)) {
        writeBody(smtpClient, runner, body, encoding, charSet);
      } else if ("single".equals(mode)) {
        smtpClient.setMultipart(true);
        writeBody(smtpClient, runner, body, encoding, charSet);
        runScriptAndSend(runner, attachmentNameScript, attachmentScript, smtpClient);
        // runScriptAndSend checks the error code of the name script itself, and this check covers
        // the attachment script run after it.
        if (runner.getErrorCode() < 0) {
          throw new ScriptContentException(runner.getErrorMessage());
        }
      } else if ("perdevice".equals(mode)) {
        smtpClient.setMultipart(true);
        writeBody(smtpClient, runner, body, encoding, charSet);
        // An empty include list means no filtering. Otherwise, only listed devices get an
        // attachment: for example, the list {3,7} with active devices 1, 3 and 5 yields one
        // attachment, for device 3.
        final int[] filterDeviceList = config.getIntArray("filter.device.includelist");
        final boolean filter = filterDeviceList.length != 0;
        for (int iden : SqliteDeviceTable.getAllActiveDeviceIdentifications()) {
          if (!filter || ArrayUtils.contains(filterDeviceList, iden)) {
            // These values go into the caller's config, which stays changed after send returns and
            // keeps the last device's values.
            config.setValue("filter.device", "identification=" + iden);
            config.setValue("filter.currentdevice", String.valueOf(iden));

            runScriptAndSend(runner, attachmentNameScript, attachmentScript, smtpClient);
            if (runner.getErrorCode() < 0) {
              throw new ScriptContentException(runner.getErrorMessage());
            }
          }
        }
      }
      // Fired only after every part has been written without an exception.
      Event.REPORT_SEND_EMAIL.fireEventPredefinedText("EmailReportSender", template, smtpTo, ccf,
              bccf);
    } catch (Exception e) {
      Event.REPORT_SEND_EMAIL_FAIL.fireEventPredefinedText("EmailReportSender", template, smtpTo,
              ccf, bccf);
      // Every failure, including script errors, leaves as a ReportException that carries only the
      // message text.
      throw new ReportException(e.getMessage());
    } finally {
      try {
        if (smtpClient != null) {
          // Errors from quit are only logged, so they neither replace a ReportException already
          // thrown nor turn a completed send into a failure.
          smtpClient.quit();
        }
      } catch (Exception e) {
        Event.DEBUG.fireEvent("EmailReportSender", "Unable to end SMTP client session.", e);
      }
      runner.destroy();
    }
  }

  //
  // Helper methods
  //

  /**
   * Render the message and returns the result as a string.
   *
   * @return The rendered message.
   */
  private static String renderMessage(Config config) {
    // Runs the subject script for the template and culture into an in-memory stream and returns
    // what it printed.
    ScriptRunner runner = new ScriptRunner();
    try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      runner.getConfigFunctions().config.setParent(config);
      final String culture = config
          .getStringOrDefault("product.culture", "en");
      final String template = config.getStringOrDefault("email.template", "unknown");
      final String subject = subjectFor(template, culture);
      runner.runToStream(subject, out);
      runner.execute();
      // The bytes are decoded with the platform default charset.
      return out.toString();
    } catch (Exception ex) {
      // Ignore
    } finally {
      runner.destroy();
    }

    // Reached only when rendering threw, so the caller then gets an empty subject.
    return "";
  }

  private String getSetting(String setting, Config config) {
    String value;
    // When an override file is loaded, a key missing from it yields an empty string; the caller's
    // config is not used as a fallback.
    if (overrideConfig == null) {
      value = config.getStringOrEmpty(setting);
    } else {
      value = overrideConfig.getStringOrEmpty(setting);
    }
    return value;
  }

  /**
   * Render the report and add it as an attachment.
   */
  private static void runScriptAndSend(ScriptRunner runner, String attachmentNameScript, String attachmentScript,
                                       SmtpClient smtpClient) throws
      SmtpException, ScriptContentException, IOException, FSException, IllegalStateException {

    // The name script runs to a stream and the attachment script to the runner's buffer, both on
    // the caller's runner.
    try (ByteArrayOutputStream outstream = new ByteArrayOutputStream()) {
      // Get the attachment file name by running the script to a stream.
      runner.runToStream(attachmentNameScript, outstream);
      runner.execute();
      // Stops before the attachment is built, so no attachment is added under a name from a failed
      // script.
      if (runner.getErrorCode() < 0) {
        throw new ScriptContentException(runner.getErrorMessage());
      }
      String attachmentName = outstream.toString();

      // Compute the attachment
      runner.runToBuffer(attachmentScript);
      runner.start();
      // addAttachment is called between start and finish, the same order that writeBody uses for
      // the body.
      smtpClient.addAttachment(runner.getBuffer(), attachmentName);
      runner.finish();
    }
  }

  private static void writeBody(SmtpClient smtpClient, ScriptRunner runner, String body,
                                String encoding, String charSet)
      throws ScriptContentException, IOException, SmtpException {
    // Every mode calls writeBody first, so the session is opened here, after the addresses,
    // sender, subject and priority have been set.
    smtpClient.connect();

    runner.runToBuffer(body);
    runner.start();
    // Only the encoding "html" gives an HTML body; any other value gives a plain-text body.
    smtpClient.writeBody(runner.getBuffer(), "html".equals(encoding), charSet);
    runner.finish();

    // Checked after finish, so the body has already been passed to the client when a script error
    // is reported.
    if (runner.getErrorCode() < 0) {
      throw new ScriptContentException(runner.getErrorMessage());
    }
  }
}
