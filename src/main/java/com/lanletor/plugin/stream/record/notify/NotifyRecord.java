/*
 * Parses a 12-byte notify message. The first eight bytes are ASCII hex that give the device
 * number, and the bytes from index 8 hold the received checksum text. A CRC-16 is computed over
 * the four byte values those hex pairs stand for and compared with the received text, ignoring
 * case. An empty received checksum is accepted. A record is returned only after the length and
 * checksum checks pass, and it exposes just the device number.
 */
package com.lanletor.plugin.stream.record.notify;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.plugin.stream.record.InvalidStreamNotifyException;

import java.util.stream.Stream;

public final class NotifyRecord {

  private final long deviceNumber;
  private final String computedCrc;
  private final String receivedCrc;

  private NotifyRecord(long deviceNumber, String computedCrc, String receivedCrc) {
    this.deviceNumber = deviceNumber;
    this.computedCrc = computedCrc;
    this.receivedCrc = receivedCrc;
  }

  public static NotifyRecord parse(byte[] data) throws InvalidStreamNotifyException {
    if(data != null && data.length != 0) {
      // Any length other than exactly 12 is rejected, so a message without its checksum bytes
      // fails here.
      if(data.length == 12) {

        // The four two-character groups are joined back into one 8-digit hex string, for example
        // "0000ABCD" gives 43981. Non-hex characters throw
        // NumberFormatException, not InvalidStreamNotifyException.
        long deviceNumber = Long.parseLong(ApplicationHelpers.decodeAsciiRange(data, 0, 2) +
                ApplicationHelpers.decodeAsciiRange(data, 2, 4) +
                ApplicationHelpers.decodeAsciiRange(data, 4, 6) +
                ApplicationHelpers.decodeAsciiRange(data, 6, 8),16);

        // If the hex pairs cannot be parsed, the computed value is the empty string, which then
        // matches only an empty received checksum.
        String computedCrc = computeCrc(data);
        String receivedCrc = ApplicationHelpers.decodeAsciiFrom(data, 8);

        NotifyRecord notifyRecord = new NotifyRecord(deviceNumber, computedCrc, receivedCrc);

        // A missing checksum is accepted
        boolean crc16CheckSumOK = receivedCrc.isEmpty() || computedCrc.equalsIgnoreCase(receivedCrc);
        if(!crc16CheckSumOK) {
          // The computed value is shown in upper case; the received text is shown as sent.
          throw new InvalidStreamNotifyException(String.format("CRC-16 checksum not correct. \'%s\' != \'%s\'.", new Object[]{notifyRecord.computedCrc.toUpperCase(), notifyRecord.receivedCrc}));
        }

        return notifyRecord;
      } else {
        throw new InvalidStreamNotifyException(String.format("Notify message record length error. Expected 12 characters but got %s.", new Object[]{Integer.valueOf(data.length)}));
      }
    } else {
      throw new InvalidStreamNotifyException("Cannot create notify message record from empty data.");
    }
  }

  public final long getDeviceNumber() {
    return deviceNumber;
  }

  /**
   * The whole array is decoded with the platform charset, and its first eight characters are read
   * as four hex pairs. For example, "12AB34CD" gives {18, 171, 52, 205} for crc16Hex. Any parse or
   * index failure returns the empty string instead of throwing.
   */
  private static String computeCrc(byte[] data) {
    try {
      int[] crcData = Stream.of(
        Integer.parseInt(new String(data).substring(0,2),16),
        Integer.parseInt(new String(data).substring(2,4),16),
        Integer.parseInt(new String(data).substring(4,6),16),
        Integer.parseInt(new String(data).substring(6,8),16)
      ).mapToInt((x) -> x).toArray();
      return ApplicationHelpers.crc16Hex(crcData);
    } catch (Exception e) {
      return "";
    }
  }
}
