/*
 * Builds a report as a local zip file and uploads each entry of the zip to a remote server over
 * SFTP, FTP or FTPS. send reads the connection settings from the report config into fields, and
 * the template's settings file decides between single and per-device generation. It then writes
 * the zip through ConfigurationStorage, opens and authenticates the chosen client, and calls
 * upload, which streams every entry to the server. The local zip is removed afterwards on both
 * success and failure unless report.local is set. Clients and per-call state are held in instance
 * fields that carry values between these steps, and the finally block resets the device state and
 * closes each client that is set.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.ftp;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ConfigurationStorage;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.util.FileUtil;
import com.hierynomus.sshj.transport.kex.DHGroups;
import com.hierynomus.sshj.transport.kex.ExtendedDHGroups;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.schmizz.sshj.DefaultConfig;
import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.common.Factory;
import net.schmizz.sshj.common.SecurityUtils;
import net.schmizz.sshj.sftp.SFTPClient;
import net.schmizz.sshj.sftp.SFTPEngine;
import net.schmizz.sshj.sftp.StatefulSFTPClient;
import net.schmizz.sshj.transport.TransportException;
import net.schmizz.sshj.transport.kex.Curve25519SHA256;
import net.schmizz.sshj.transport.kex.DHGexSHA1;
import net.schmizz.sshj.transport.kex.DHGexSHA256;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;
import net.schmizz.sshj.userauth.keyprovider.KeyProvider;
import net.schmizz.sshj.xfer.InMemorySourceFile;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

/**
 * FTP report sender.
 */
public final class FtpReportSender extends AbstractReportSender {

  //ftp clients
  private SSHClient sshClient;
  /**
   * Only the client for the chosen protocol is created in a call, and the finally block closes
   * each one that is non-null.
   */
  private SFTPClient sftpClient;
  private FTPClient ftpClient;

  /**
   * Set only in per-device mode; in single mode both arrays stay null and are passed as null to
   * createZipReport.
   */
  private int[] includeList = null;
  private int[] deviceIds = null;

  //report info
  private String host;
  private int port;
  private String user;
  private String password;
  private String remoteDir;

  private boolean perDevice = false;
  /**
   * Used only in log text. It becomes "per device" for per-device runs and is reset in finally.
   */
  private String mode = "single";
  private Config config;
  /**
   * Holds the path of the local zip returned by createZipReport, and upload refuses an empty path.
   */
  private String reportPath = "";

  private String bodyTemplate;
  private String fileNameTemplate;
  private String templateName;

  @Override
  public final void send(final Config config, OutputStream out) throws ReportException {

    this.config = config;

    this.host = this.config.getStringOrEmpty("ftp.server");
    this.port = this.config.getInt("ftp.port", 21);
    // Both values default to "anonymous", and that password value also means "no passphrase" when
    // a private key is loaded.
    this.user = this.config.getStringOrDefault("ftp.user", "anonymous");
    this.password = this.config.getStringOrDefault("ftp.password", "anonymous");
    this.remoteDir = this.config.getStringOrEmpty("ftp.remotedir");

    final String culture = this.config.getStringOrDefault("product.culture", "en");
    this.templateName = this.config.getStringOrDefault("ftp.template", "unknown");
    this.bodyTemplate = fileFor(templateName, culture);
    this.fileNameTemplate = filenameFor(templateName, culture);
    final String fileSettings = configFileFor(templateName, culture);

    this.perDevice = false;
    try {
      // A missing or unreadable template settings file leaves the report in single mode.
      Config c = Config.fromFile(fileSettings);
      // Only the exact value "perdevice" selects per-device generation; any other value means
      // single.
      this.perDevice = c.getStringOrDefault("ftp.mode", "single").equals("perdevice");
    } catch (IOException ignored) {
    }
    Event.DEBUG.fireEvent("FtpReportSender",
            String.format("Sending report %s to %s:%s", this.templateName, this.host, this.port));
    try {
      if (perDevice) {
        this.includeList = this.config.getIntArray("filter.device.includelist");
        this.deviceIds = SqliteDeviceTable.getAllActiveDeviceIdentifications();
        this.mode = "per device";
      }

      //check for SFTP using config values
      boolean sftp = config.getBoolean("ftp.sftp.k") || config.getBoolean("ftp.sftp.up");

      // local report
      Event.DEBUG.fireEvent("FtpReportSender", "Saving " + this.mode + " report on local disk");

      // The zip is written before any connection is attempted, so a connection failure still
      // leaves a local file for the catch block to delete or keep.
      this.reportPath = ConfigurationStorage.createZipReport(this.config,
              this.bodyTemplate, this.fileNameTemplate, this.templateName, this.deviceIds,
              this.includeList);

      Event.DEBUG.fireEvent("FtpReportSender", "Saved " + this.mode + " report to local disk");

      if (sftp) {
        Event.DEBUG.fireEvent("FtpReportSender", "Connecting to SFTP server");

        //create the client and configure for transfer, etc.
        this.sshClient = new SSHClient(new SshKexConfig());
        // The timeout is in milliseconds, so 50000 is 50 seconds.
        this.sshClient.setTimeout(50000);
        this.sshClient.addHostKeyVerifier(new PromiscuousVerifier());
        this.sshClient.connect(this.host, this.port);

        //login method
        if (this.config.getBoolean("ftp.sftp.up")) {
          // Password login wins when both SFTP flags are set; ftp.sftp.k is consulted only when
          // ftp.sftp.up is false.
          Event.DEBUG.fireEvent("FtpReportSender", "Authenticating SFTP with username/password...");
          this.sshClient.authPassword(this.user, this.password);
        } else if (this.config.getBoolean("ftp.sftp.k")) {

          Event.DEBUG.fireEvent("FtpReportSender",
                  "Authenticating SFTP with public/private key...");

          //load the key file if it exists
          String keyIndex = this.config.getStringOrDefault("ftp.sftp.key", "-1");

          // "-1" is the value used when ftp.sftp.key is absent, and it means no key has been
          // chosen.
          if (keyIndex.equals("-1")) {
            throw new IOException("SFTP with public/private key defined but no key file present");
          }

          // The key directory and file name are joined without a separator; for example, key index
          // 2 gives the directory followed by "id_rsa_2".
          File keyFile = new File(
                  PathManager.getInstance().getSftpPrivateKeysDir() + "id_rsa_" + keyIndex);
          if (keyFile.exists()) {
            KeyProvider key = null;

            // A password still at its default is taken to mean the key has no passphrase;
            // otherwise the password is used to decrypt the key.
            if (this.password.equals("anonymous")) {
              key = this.sshClient.loadKeys(keyFile.getPath());
            } else {
              key = this.sshClient.loadKeys(keyFile.getPath(), this.password);
            }

            Event.DEBUG.fireEvent("FtpReportSender", "  using key : " + key.toString());
            this.sshClient.authPublickey(this.user, key);
          } else {
            Event.DEBUG.fireEvent("FtpReportSender",
                    "SFTP with public/private key authentication selected, but no key file found");
            throw new IOException("SFTP with public/private key defined but no key file found");
          }
        }

        Event.DEBUG.fireEvent("FtpReportSender",
                String.format("SFTP connection information : authenticated=%s, connected=%s",
                        this.sshClient.isAuthenticated(), this.sshClient.isConnected()
                ));

        // The SFTP subsystem is started on the authenticated SSH connection and kept in a field so
        // that upload can use it.
        this.sftpClient = new StatefulSFTPClient(new SFTPEngine(this.sshClient).init());
      } else {  // FTP

        boolean ssl = this.config.getBoolean("ftp.ssl");
        boolean ssl_explicit = this.config.getBoolean("ftp.ssl.explicit");

        // The FTPSClient argument selects implicit mode. With ftp.ssl true the connection is
        // implicit TLS; with only ftp.ssl.explicit true it is explicit TLS.
        if (ssl_explicit || ssl) {
          Event.DEBUG.fireEvent("FtpReportSender", "FTPS " + (ssl ? "implicit" : "explicit"));
          this.ftpClient = new FTPSClient(ssl);
        } else {
          Event.DEBUG.fireEvent("FtpReportSender", "FTP (plain text)");
          this.ftpClient = new FTPClient();
        }

        // Sends each command and reply to the debug log through FtpCommandLogger.
        this.ftpClient.addProtocolCommandListener(new FtpCommandLogger());
        this.ftpClient.configure(new FTPClientConfig());

        // A setting of 60 seconds gives 60000 ms, and a negative setting is clamped to 0 below,
        // which the socket treats as no connect timeout.
        long timeout = Duration.ofSeconds(this.config.getInt("ftp.timeout", 60)).toMillis();
        // Also echoes the protocol dialogue to standard output, and the true flag suppresses the
        // login arguments there.
        this.ftpClient
                .addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out),
                        true));

        this.ftpClient.setConnectTimeout((int) (timeout < 0 ? 0 : timeout));
        Event.DEBUG.fireEvent("FtpReportSender",
                String.format("Connecting to server %s:%s", this.host, this.port));
        this.ftpClient.connect(this.host, this.port);
        int reply = this.ftpClient.getReplyCode();

        // Each branch picks one outcome of the connect reply and the login. The PBSZ 0 and PROT P
        // commands that follow set up the TLS-protected data channel that FTPS expects before
        // transfers.
        if (!FTPReply.isPositiveCompletion(reply)) {
          Event.DEBUG.fireEvent("FtpReportSender", "Server refused connection.");
        } else if (!this.ftpClient.login(this.user, this.password)) {
          Event.DEBUG.fireEvent("FtpReportSender", "Could not login to the server.");
        } else {
          // Set protection buffer size
          if (ssl_explicit || ssl) {
            ((FTPSClient) this.ftpClient).execPBSZ(0);

            // Set data channel protection to private
            ((FTPSClient) this.ftpClient).execPROT("P");
          }

          //change into remote directory
          if (this.ftpClient.changeWorkingDirectory(this.remoteDir)) {
            Event.DEBUG.fireEvent("FtpReportSender", "Changed to remote directory: " + remoteDir);
          } else {
            Event.DEBUG.fireEvent("FtpReportSender", "Failed to change remote directory: " + remoteDir);
            // An empty remote directory that cannot be entered is tolerated and the upload goes to
            // the login directory; a named directory that cannot be entered aborts the send.
            if (!this.remoteDir.isEmpty()) {
              throw new IOException("Failed to change remote directory: " + remoteDir);
            }
          }
          // Passive mode makes the client open the data connections, and it is set before upload
          // starts any transfer.
          this.ftpClient.enterLocalPassiveMode();
        }
      }

      // Runs only after the client has been set up, because upload uses the client field that
      // matches the sftp flag.
      this.upload(sftp);

      // The local zip is kept only when report.local is set.
      if (!config.getBoolean("report.local")) {
        this.deleteReportFile();
      }
    } catch (Exception e) {
      Event.REPORT_SEND_FTP_FAIL.fireEventPredefinedText("FtpReportSender", this.templateName,
              this.host + " : " + this.port);
      Event.EXCEPTION.fireEvent("FtpReportSender", e);
      // For SSH transport failures, the client's KEX list and the part of the message between the
      // first and second "and" are logged to help compare algorithms. If the message has no "and",
      // the placeholder text is logged instead.
      if (e instanceof TransportException) {
        SshKexConfig c = new SshKexConfig();
        List<String> clientAlgorithms = c.listKexAlgorithms();
        String serverAlgorithms = "Could not find server KEX";
        try {
          serverAlgorithms = e.getMessage().split("and")[1];
        } catch (IndexOutOfBoundsException ex) {
          // Ignore
        }
        Event.DEBUG.fireEvent("FtpReportSender", "Client-supported KEX algorithms: " + clientAlgorithms);
        Event.DEBUG.fireEvent("FtpReportSender", "Server-supported KEX algorithms: " + serverAlgorithms);
      }

      //delete report on local disk if we are not suppose to save it
      if (!config.getBoolean("report.local")) {
        // Without this, a failed send would leave the zip on disk even though report.local is off.
        this.deleteReportFile();
      }

      // Only the message text is carried into the ReportException.
      throw new ReportException(e.getMessage());
    } finally {
      //close connection

      this.includeList = null;
      // Reset so the next call starts in single mode with no device lists.
      this.deviceIds = null;
      this.mode = "single";

      try {
        if (this.ftpClient != null) {
          // Each client is closed in its own try block, so an error while closing one does not
          // stop the others from being closed.
          this.ftpClient.logout();
          this.ftpClient.disconnect();
        }
      } catch (Exception ex) {
      }
      try {
        if (this.sshClient != null) {
          this.sshClient.disconnect();
        }
      } catch (Exception ex) {
      }
      try {
        if (this.sftpClient != null) {
          this.sftpClient.close();
        }
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Upload the report to FTP or SFTP server.
   *
   * @param sftp True if SFTP, False if FTP
   */
  private void upload(boolean sftp) throws Exception {

    // Reads the local zip and sends every entry under its entry name, over SFTP or over FTP
    // depending on the flag.
    Event.DEBUG.fireEvent("FtpReportSender",
            "Uploading " + this.mode + " report via " + (sftp ? "SFTP" : "FTP"));

    // An empty path means no zip was produced, and the method stops before opening one.
    if (this.reportPath.isEmpty()) { //checks before entering the loop
      throw new ReportException("No report file available for sending");
    }

    //iterate over the zip file and send individual report files
    try (ZipFile reportZip = new ZipFile(this.reportPath)) {
      // Entries are sent in the order the zip file lists them, and the zip stays open until the
      // last entry has been sent.
      Enumeration entries = reportZip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = (ZipEntry) entries.nextElement();
        if (sftp) {

          //read data
          final String entryName = entry.getName();
          // A new stream is opened for each entry and handed to sshj through the in-memory source
          // file below.
          final InputStream inputStream = reportZip.getInputStream(entry);

          Event.DEBUG.fireEvent("FtpReportSender", "Sending SFTP report");

          final InMemorySourceFile f = new InMemorySourceFile() {

            private String fileName = entryName;
            private InputStream contentStream = inputStream;

            @Override
            public String getName() {
              return this.fileName;
            }

            @Override
            public long getLength() {
              return 0;
            }

            @Override
            public InputStream getInputStream() {
              return this.contentStream;
            }
          };

          //upload file to remote host
          this.sftpClient.getFileTransfer().setPreserveAttributes(config.getBoolean("ftp.preserve.timestamp", true));
          // File attributes are preserved only when ftp.preserve.timestamp is true, which is its
          // default, and each file is placed in the configured remote directory.
          this.sftpClient.put(f, this.remoteDir);

        } else { //FTP

          logFileSize("FtpReportSender", entry.getSize());

          String remote = entry.getName();
          String temp = remote + ".tmp";

          //upload file with temporary name
          long start = System.currentTimeMillis();
          // Each file is stored under a temporary name and renamed only after a complete upload.
          // For example, "report.csv" is sent as "report.csv.tmp" and then renamed, so the final
          // name appears only for a finished file.
          if (!this.ftpClient.storeFile(temp, reportZip.getInputStream(entry))) {
            throw new ReportException(
                    "Failed to upload file: " + this.ftpClient.getReplyString());
          }

          //rename file to final name
          if (!this.ftpClient.rename(temp, remote)) {
            throw new ReportException("Failed to rename file: " + this.ftpClient.getReplyString());
          }
          // The timing covers the store and the rename together.
          logTransferStats("FtpReportSender", entry.getSize(), start, System.currentTimeMillis());
        }
      }
    }

    // Fired only after every entry has been sent without an exception.
    Event.REPORT_SEND_FTP.fireEventPredefinedText("FtpReportSender", this.templateName,
            this.host + " : " + this.port);
  }

  /**
   * Removes the report file on local disk.
   */
  private void deleteReportFile() {
    try {
      // Errors while deleting are ignored, so cleanup never replaces the outcome of the send.
      FileUtil.deleteFile(this.reportPath);
    } catch (Exception e) {
      // Ignore
    }
  }

  // SSH specific configuration class

  static final class SshKexConfig extends DefaultConfig {

    // Key exchange algorithms are set manually, in order of preference.

    public SshKexConfig() {
      // The algorithm set depends on whether BouncyCastle is registered
      if (SecurityUtils.isBouncyCastleRegistered()) {
        // When BouncyCastle is registered, the list starts with Curve25519 and then SHA-2
        // Diffie-Hellman groups, in the order given here.
        this.setKeyExchangeFactories(new Factory.Named[]{
                new Curve25519SHA256.Factory(),
                DHGroups.Group14SHA256(),
                DHGroups.Group16SHA512(),
                DHGroups.Group18SHA512(),
                new DHGexSHA256.Factory(),
                ExtendedDHGroups.Group14SHA256AtSSH(),
                ExtendedDHGroups.Group16SHA256(),
                ExtendedDHGroups.Group16SHA384AtSSH(),
                ExtendedDHGroups.Group16SHA512AtSSH(),
                ExtendedDHGroups.Group18SHA512AtSSH()
        });
      } else {
        // Without BouncyCastle, only these two SHA-1 Diffie-Hellman methods are offered.
        this.setKeyExchangeFactories(new Factory.Named[]{
                DHGroups.Group1SHA1(),
                new DHGexSHA1.Factory()
        });
      }
    }

    /**
     * @return a list of algorithms in textual representation
     */
    public final List<String> listKexAlgorithms() {
      // Returns the factory names in their configured order; send logs this list when the key
      // exchange fails.
      List<String> l = new ArrayList<>();
      this.getKeyExchangeFactories().forEach(k -> l.add(k.getName()));

      return l;
    }

  }

  static final class FtpCommandLogger implements ProtocolCommandListener {

    /**
     * Still usable from FtpReportSender, because the outer class can call the private constructor
     * of its nested class.
     */
    private FtpCommandLogger() {
    }

    @Override
    public final void protocolCommandSent(ProtocolCommandEvent e) {
      // Any command whose text contains "pass", in any letter case, is left out of the log.
      if (!e.getMessage().toLowerCase().contains("pass")) {
        Event.DEBUG.fireEvent("FtpReportSender", "COMMAND: " + e.getMessage());
      }
    }

    @Override
    public final void protocolReplyReceived(ProtocolCommandEvent e) {
      // Replies are logged in full, without filtering.
      Event.DEBUG.fireEvent("FtpReportSender", "REPLY: " + e.getMessage());
    }
  }

}
