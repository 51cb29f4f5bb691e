/*
 * Decodes a received RSP_UD telegram, starting at its C-field, into an MBusData. It checks the
 * C-field, reads the fixed header the CI-field selects, then hands the rest to
 * MBusDataRecordBuilder one record at a time. A wireless-M-Bus data container record goes to
 * MBusDecryption, and when its status is 0 or 1 the decrypted payload replaces the buffer and
 * record parsing restarts on it. Decode errors inside the record loop are logged and the records
 * read so far are returned, while header errors propagate.
 */
package com.lanletor.module.mbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

public final class MBusDecoder {

  /**
   * Static, so one value holds for every thread and every call, and changing it affects all later
   * decoding.
   */
  private static boolean strict = true;

  public static void setStrict(boolean strict) {
    MBusDecoder.strict = strict;
  }

  /**
   * A true checksum flag makes parseFrame return right after the header, with no records and no
   * provider callback.
   */
  public static MBusData parse(byte[] bytes, boolean checksum) throws MBusDecodeException {
    return parseWithAddress(bytes, (String) null, checksum, null);
  }

  public static MBusData parseWithProvider(byte[] bytes, boolean checksum,
      MBusDataProvider provider) throws MBusDecodeException {
    return parseWithAddress(bytes, (String) null, checksum, provider);
  }

  public static MBusData parseWithAddress(byte[] bytes, String address, boolean checksum,
      MBusDataProvider provider) throws MBusDecodeException {
    return parseFrame(bytes, address, checksum, provider, true);
  }

  private static MBusData parseFrame(byte[] bytes, String address, boolean checksum,
      MBusDataProvider provider, boolean logEnabled) throws MBusDecodeException {
    if (bytes == null) {
      throw new MBusDecodeException("M-Bus data is null.");
    }

    MBusData data = new MBusData(address);
    // Only header parsing advances offset, and the wrapped error message reports this value, not
    // the record position.
    int offset = 0; // 0 = start index

    try {
      data.setCField(bytes[offset++]); // C-field
      // Mask 0xCF clears bits 4 and 5, so 0x08, 0x18, 0x28 and 0x38 all pass; 0x28 & 0xCF = 0x08,
      // while 0x53 gives 0x43 and is rejected.
      if ((data.getCField() & 0xCF) != 0x08) { // RSP-UD
        throw new MBusDecodeException("M-Bus data is not a RSP_UD telegram.", bytes);
      }

      data.setAField(bytes[offset++]); // A-field
      data.setCiField(bytes[offset++]); // CI-field

      // CI bit 2 picks the byte order: 0x72 gives mode 1 and 0x76 gives mode 2, and mode 1 is
      // passed as true to the BCD and integer readers.
      data.setByteOrderMode((data.getCiField() & 4) == 0 ? 1 : 2);

      // The same bit is masked out here, so 0x72/0x76, 0x78/0x7C and 0x7A/0x7E each share a header
      // layout.
      switch (data.getCiField() & 0xFB) {
        // Twelve header bytes follow the CI-field, so records start at offset 15.
        case 0x72: { // Variable data, long header
          data.setIdentification((int) FileUtil.fromBcd(bytes, offset,
              8 / 2, data.getByteOrderMode() == 1, false, false));
          offset += 8 / 2; // Add 4
          data.setManufacturer((int) ApplicationHelpers.readSignedLong(bytes, offset, 2,
              data.getByteOrderMode() == 1));
          offset += 2; // Add 2
          data.setVersion(bytes[offset++]); // Version
          data.setDeviceType(bytes[offset++]); // Device type
          data.setAccessNumber(bytes[offset++]);
          data.setStatus(bytes[offset++]);
          data.setSignature((int) ApplicationHelpers.readSignedLong(bytes, offset, 2,
              data.getByteOrderMode() == 1));
          offset += 2;
          break;
        }
        // There is no header, so records start at offset 3, right after the CI-field.
        case 0x78: {
          break;
        }
        // Four header bytes follow, so records start at offset 7.
        case 0x7A: { // Variable data, short header
          data.setAccessNumber(bytes[offset++]); // Access no
          data.setStatus(bytes[offset++]); // Status
          data.setSignature((int) ApplicationHelpers.readSignedLong(bytes, offset, 2,
              data.getByteOrderMode() == 1)); // Signature
          offset += 2;
          break;
        }
        default: {
          throw new MBusDecodeException(
              "M-Bus (CI-Field 0x71, 0x70, 0x73) not supported.", bytes);
        }
      }

      // Only the header is requested
      if (checksum) {
        return data;
      }

      // buffer may be swapped for a decrypted payload, while bytes keeps the received frame for
      // error messages.
      byte[] buffer = bytes;
      int position = offset;
      // Stays 1 unless a data container record is met, whose decryption status then overwrites it.
      data.setLastOffset(1);

      try {
        int recordNumber = 0;
        while (position < buffer.length) {

          MBusRecord record = new MBusRecord();
          // The builder returns the next position, so an unknown record is skipped after position
          // has moved past it, and it takes no record number.
          position = MBusDataRecordBuilder.parse(record, buffer, position, data.getByteOrderMode(), strict);

          if (record.getRecordType() == MBusRecordType.RECORD_TYPE_UNKNOWN) {
            continue;
          }

          if (record.getDescription().equalsIgnoreCase("data-container-wireless-m-bus")) {

            byte[] key = null;
            // Without a provider the key stays null and is still passed to MBusDecryption.
            if (provider != null) {
              key = provider.getKey(
                  data.getManufacturerString(), data.getDeviceType(), data.getVersion(), data.getIdentification());
            }

            MBusDataHandler decryption = MBusDecryption.decode(record.getDataField(), key, provider);
            data.setLastOffset(decryption.status);
            data.setChecksumEnabled(decryption.extendedLinkLayer);

            // The container record itself is not stored; parsing restarts at index 0 of a copy of
            // the decrypted payload.
            if (decryption.status == 0) { // OK
              // Continue with the contained telegram
              buffer = new byte[decryption.payload.length];
              System.arraycopy(decryption.payload, 0, buffer, 0, decryption.payload.length);
              position = 0;
              continue;
            } else if (decryption.status == 1) {

              // Status 1 is logged and then handled like status 0.
              if (logEnabled) {
                Event.FINE.fireEvent("MBusApplicationLayer",
                    String.format("%s, M-Bus frame: %s",
                        decryption.message, StringUtil.toHexWithSpaces(buffer)));
              }

              buffer = new byte[decryption.payload.length];
              System.arraycopy(decryption.payload, 0, buffer, 0, decryption.payload.length);
              position = 0;
              continue;
            } else if (decryption.status < 0) {

              // A negative status is only logged; falling through, the container record is stored
              // as is, as it is for any status above 1.
              if (logEnabled) {
                Event.FINE.fireEvent("MBusApplicationLayer",
                    String.format("Secondary address:%s => %s, M-Bus frame: %s",
                        data.getIdentification(),
                        decryption.message,
                        StringUtil.toHexWithSpaces(buffer)));
              }
            }
          }

          data.addRecord(record, recordNumber++);
          // Overwritten for each stored record, so only the last one decides this flag.
          data.setMoreData(record.getRecordType() == MBusRecordType.RECORD_TYPE_MAN_SPECIFIC_MORE_FOLLOW);
        }
      } catch (MBusDecodeException e) {
        // Records decoded so far are kept
        if (logEnabled) {
          // The error is logged but not rethrown, so the caller gets partial data.
          Event.EXCEPTION.fireEvent("MBusApplicationLayer",
              String.format("Secondary address:%s. M-Bus decode error.", data.getIdentification()), e);
        }
      }
    } catch (MBusDecodeException e) {
      // Header errors already carry the frame, so they pass through unchanged.
      throw e;
    } catch (Exception e) {
      // Any other exception, such as an index past the end of a short header, is wrapped with its
      // class, its message and the received bytes.
      throw new MBusDecodeException(
          String.format(
              "M-Bus decode error. Buffer index=%s, %s:%s", offset, e.getClass(), e.getMessage()),
          bytes);
    }

    // Reached only after full record parsing; the flag comes from the last container's extended
    // link layer.
    if (data.isChecksumEnabled() && provider != null) {
      // Pass the record definitions to the provider
      provider.newCompactFrameDefinitions(data.getRecordStrings());
    }

    return data;
  }

  // Other names the callers use for the members above.

  public static MBusData decode(byte[] bytes, boolean headerOnly) throws MBusDecodeException {
    // headerOnly is passed on as the checksum flag.
    return parse(bytes, headerOnly);
  }

  public static MBusData decode(byte[] bytes, boolean headerOnly, MBusDataProvider provider)
      throws MBusDecodeException {
    return parseWithProvider(bytes, headerOnly, provider);
  }

  public static MBusData decode(byte[] bytes, String address, boolean headerOnly,
      MBusDataProvider provider) throws MBusDecodeException {
    return parseWithAddress(bytes, address, headerOnly, provider);
  }
}
