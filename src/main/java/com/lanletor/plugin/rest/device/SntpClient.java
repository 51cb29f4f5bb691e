package com.lanletor.plugin.rest.device;

import com.lanletor.core.command.CommandRunner;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.model.CommandModel;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.commons.net.ntp.TimeStamp;

/**
 * <p>
 * SNTP client that fetches the current time from a server.
 * </p>
 */
public class SntpClient {

  private final int port;
  private final String host;
  private final int timeout;

  /**
   * Runs a command.
   *
   * @param command {@link CommandModel}
   * @return the result from running the command.
   */
  public static String runCommand(CommandModel command) {
    String cmd = command.getCommand();
    String[] params = command.getParams() != null ? command.getParams() : new String[0];

    Arrays.setAll(params, i -> StringUtil.quote(params[i], "\""));

    ByteArrayOutputStream result = new ByteArrayOutputStream();

    CommandRunner runner = new CommandRunner("web", result, 3);
    runner.run(cmd, params, "web", "web");

    return result.toString().replaceAll("\r\n", "<br/>");
  }

  /**
   * Constructor for SNTP.
   *
   * @param host SNTP server.
   * @param port port.
   * @param timeout timeout in milliSec.
   */
  public SntpClient(final String host, final int port, final int timeout) {
    this.port = port;
    this.host = host;
    this.timeout = timeout;
  }

  /**
   * Gets the milliseconds.
   *
   * @return milliseconds since 1970 UTC.
   * @throws IOException in case of SNTP error.
   */
  public long fetchTime() throws IOException {
    long millisTime = -1L;
    TimeInfo timeInfo;
    boolean status;

    NTPUDPClient client = null;
    try {
      client = new NTPUDPClient();
      client.setDefaultTimeout(timeout);
      timeInfo = client.getTime(InetAddress.getByName(host), port);

      final TimeInfo fObtainedInfo = timeInfo;
      timeInfo.computeDetails();
      final NtpV3Packet fMessage = fObtainedInfo.getMessage();
      final int stratum = fMessage.getStratum();

      if (stratum == 0) {
        Event.EXCEPTION.fireEvent("SntpClient", "Kiss-o'-Death packet received (Stratum 0).");
        status = false;
      } else if (stratum == 16) {
        Event.EXCEPTION.fireEvent("SntpClient", "Server is unsynchronized (Stratum 16).");
        status = false;
      } else {
        status = switch (fMessage.getLeapIndicator()) {
          case 1, 2 -> {
            Event.EXCEPTION.fireEvent("SntpClient", "Leap second warning: time is inaccurate.");
            yield false;
          }
          case 3 -> {
            Event.EXCEPTION.fireEvent("SntpClient", "Server is not synchronized.");
            yield false;
          }
          default -> {
            TimeStamp refNtpTime = fMessage.getReferenceTimeStamp();
            if (refNtpTime.getTime() == 0) {
              Event.DEBUG
                  .fireEvent("SntpClient", "Reference time is zero - server might be unsynchronized.");
            }
            yield true;
          }
        };
      }

      if (!status) {
        throw new IOException("Error during timesync");
      }

      try {
        @SuppressWarnings("SpellCheckingInspection")
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, MMM dd yyyy HH:mm:ss.SSS", Locale.ENGLISH);
        Date date = fmt.parse(timeInfo.getMessage().getTransmitTimeStamp().toUTCString());

        millisTime = date.getTime();

      } catch (final ParseException pE) {
        TimeStamp ntpTime = timeInfo.getMessage().getTransmitTimeStamp();

        millisTime = ntpTime.getTime();
      }
    } finally {
      if (client != null) {
        client.close();
      }
    }

    return millisTime;
  }

}
