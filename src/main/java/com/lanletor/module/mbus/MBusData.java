/*
 * Holds one decoded M-Bus telegram: header bytes set through package-private setters, and data
 * records added through addRecord, which indexes each record under several string keys. Callers
 * read values through getters or through getValue, which maps dotted names such as
 * mbus.header.status, or mbus.dib.2 plus a field name, onto header fields or record fields. The
 * sequential mbus.dib.N keys give the record order that getRecordStrings, toJSON and describe walk
 * from 0 upward. While checksumEnabled is set, addRecord folds each record's DIF and VIF bytes
 * into a running checksum that getRecordStrings emits.
 */
package com.lanletor.module.mbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class MBusData {
  /**
   * A record appears here up to four times: under its key and keyraw fields, as mbus.dib.N in
   * acceptance order, and as mbus.dib.index.N with the caller's index.
   */
  private final Map<String, MBusRecord> records = new HashMap<>();
  private byte aField = 0, cField = 0, ciField = 0;
  private int byteOrderMode = 0,
      identification = 0x0, manufacturer = 0x0;
  private byte version = 0x0, deviceType = 0x0, accessNumber = 0x0, status = 0x0;
  private int signature = 0x0;
  private boolean moreData = false;
  /**
   * Count of records addRecord kept; also the N of the next mbus.dib.N key, so those keys run from
   * 0 to recordCount-1 without gaps.
   */
  private int recordCount = 0;
  private boolean checksumEnabled = false;
  /**
   * Running value that addRecord passes through MBusDecryption.crc16Update while checksumEnabled
   * is set; getRecordStrings complements it before output.
   */
  private short checksum = 0x0;
  /**
   * Empty accepts every record; otherwise a record is kept only if one of its keys occurs as a
   * substring of this text.
   */
  private String keyFilter = "";
  /**
   * Static, so setting it switches identification output from identification to aField for every
   * instance at once.
   */
  private static boolean legacyIdentification = false;

  /**
   * Starts at -4 and changes only through setLastOffset; getDecryptionStatus reads this same
   * field.
   */
  private int lastOffset = -4;

  public MBusData() {
  }

  public MBusData(int identification, byte aField) {
    this.identification = identification;
    this.aField = aField;
  }

  public MBusData(String filter) {
    // A null filter is stored as empty, which accepts all records.
    keyFilter = Objects.requireNonNullElse(filter, "");
  }

  /**
   * Checks whether a record with the specified key is present.
   */
  final boolean hasRecord(String key) {
    // Exact key match, including any -N suffix added for duplicate keys.
    return records.containsKey(key);
  }

  public final MBusRecord getRecord(String key) {
    return records.get(key);
  }

  public final Map<String, MBusRecord> getRecords() {
    // Returns the live map, not a copy, so changes by a caller alter this object's records.
    return records;
  }

  /**
   * Uses keyFilter to decide whether to keep the record, then stores it under each non-empty key.
   * The mbus.dib key uses recordCount before the increment, so the first kept record is mbus.dib.0
   * even if the caller passed index 5.
   */
  public final void addRecord(MBusRecord record, int index) {
    // Generate multiple keys for this record
    String[] keys = new String[] {
        record.getField("key").toString(),
        record.getField("keyraw").toString(),
        "mbus.dib." + this.recordCount,
        "mbus.dib.index." + index
    };
    // Matching is String.contains on the filter text, so a filter of mbus.dib.10 also matches the
    // key mbus.dib.1.
    boolean record_key_filter = keyFilter.isEmpty();
    if (!keyFilter.isEmpty()) {
      for (var s : keys) {
        if (keyFilter.contains(s)) {
          record_key_filter = true;
          break;
        }
      }
    }
    if (record_key_filter) {
      // Only kept records added while checksumEnabled is on update the checksum and get marked
      // complete; getRecordStrings lists only complete records.
      if (this.checksumEnabled) {
        this.checksum = MBusDecryption.crc16Update(this.checksum, record.getDife());
        this.checksum = MBusDecryption.crc16Update(this.checksum, record.getVife());
        record.markComplete();
      }
      this.recordCount++;
      for (int i = 0; i < 4; i++) {
        // Empty keys, such as a blank keyraw, are skipped rather than stored under the empty
        // string.
        if (!keys[i].isEmpty()) {
          // If the key is already present in the records map, suffix it with a -xx to
          // make it unique to this set.
          if (this.records.get(keys[i]) != null) {
            // Suffixes start at 0: a second record with key energy is stored as energy-0, a third
            // as energy-1.
            int j = 0;
            while (this.records.get(keys[i] + "-" + j) != null) {
              j++;
            }
            keys[i] += "-" + j;
          }

          // Add the record key for each of the generated keys
          this.records.put(keys[i], record);
        }
      }
    }
  }

  /**
   * Builds one string per complete record in mbus.dib order: checksum hex, then #, the position in
   * the output, =, the data offset, the data length, and the DIF hex followed by the VIF hex.
   * Offsets start at 7 and grow by each listed record's data length, so complete records with 4
   * and 2 data bytes get offsets 7 and 11.
   */
  public final String[] getRecordStrings() {
    List<String> resultList = new ArrayList<>();
    int offset = 7;

    // Complement and convert checksum to byte array
    short checksum = MBusDecryption.complementCrc(this.checksum);
    // High byte first.
    byte bChecksum[] = new byte[] {(byte) (checksum >> 8), (byte) (checksum & 0xFF)};

    // Loop over each record
    for (int i = 0; i < this.recordCount; i++) {
      MBusRecord record;

      // Incomplete records are skipped: they take no #position and do not advance the offset.
      if ((record = this.records.get("mbus.dib." + i)).isComplete()) {
        // Add the record string to the result list
        resultList.add(StringUtil.toHex(bChecksum) + "#" + resultList.size() + "="
            + offset + "," + record.getDataField().length + "," + StringUtil.toHex(record.getDife())
            + StringUtil.toHex(
            record.getVife()));
        offset += record.getDataField().length;
      }
    }

    // Convert the result records list to an array
    return resultList.toArray(String[]::new);
  }

  public final byte getAField() {
    return aField;
  }

  final void setAField(byte aField) {
    this.aField = aField;
  }

  public final byte getCField() {
    return cField;
  }

  final void setCField(byte cField) {
    this.cField = cField;
  }

  public final byte getCiField() {
    return ciField;
  }

  final void setCiField(byte ciField) {
    this.ciField = ciField;
  }

  public final int getLastOffset() {
    return lastOffset;
  }

  public final void setLastOffset(int offset) {
    this.lastOffset = offset;
  }

  /**
   * With the static legacy flag set, the unsigned address byte stands in for the identification;
   * getIdentification always returns the stored field.
   */
  public final int getIdentificationNumber() {
    if (legacyIdentification) {
      return this.aField & 0xFF;
    }
    return this.identification;
  }

  public final int getIdentification() {
    return this.identification;
  }

  final void setIdentification(int identification) {
    this.identification = identification;
  }

  public final byte getAccessNumber() {
    return this.accessNumber;
  }

  final void setAccessNumber(byte accessNumber) {
    this.accessNumber = accessNumber;
  }

  public final int getByteOrderMode() {
    return byteOrderMode;
  }

  final void setByteOrderMode(int byteOrderMode) {
    this.byteOrderMode = byteOrderMode;
  }

  final boolean isChecksumEnabled() {
    return this.checksumEnabled;
  }

  final void setChecksumEnabled(boolean checksumEnabled) {
    this.checksumEnabled = checksumEnabled;
  }

  public final byte getDeviceType() {
    return this.deviceType;
  }

  final void setDeviceType(byte deviceType) {
    this.deviceType = deviceType;
  }

  public final byte getStatus() {
    return this.status;
  }

  final void setStatus(byte status) {
    this.status = status;
  }

  public static void setLegacyIdentification(boolean legacyIdentification) {
    MBusData.legacyIdentification = legacyIdentification;
  }

  public final byte getVersion() {
    return version;
  }

  final void setVersion(byte version) {
    this.version = version;
  }

  public final String getManufacturerString() {
    // The low 15 bits split into three 5-bit groups, and each group plus 64 gives a letter: 1091 =
    // 1*1024 + 2*32 + 3 yields A, B, C.
    short manCode = (short) (this.manufacturer & 0x7FFF);
    String result = "";
    result += (char) (64 + (manCode / 1024 % 32));
    result += (char) (64 + (manCode / 32 % 32));
    result += (char) (64 + (manCode % 32));
    return result;
  }

  final void setManufacturer(int manufacturer) {
    this.manufacturer = manufacturer;
  }

  public final String getDeviceTypeString() {
    return ApplicationHelpers.getMeterMediumName(this.deviceType);
  }

  public final boolean isMoreData() {
    return this.moreData;
  }

  final void setMoreData(boolean moreData) {
    // OR-assignment: once any call passes true, the flag stays true, and a later false never
    // clears it.
    this.moreData |= moreData;
  }

  public final int getSignature() {
    return signature;
  }

  final void setSignature(int signature) {
    this.signature = signature;
  }

  public final String getStatusString() {
    return StatusBuilder.describeStatus(this.status);
  }

  /**
   * Converts the symbolic key name to the real record/entry value.
   * Key names for header info are in the format "mbus.header.KEY_NAME",
   * and for records in the format "mbus.dib.RECORD_INDEX.RECORD_DATA_KEY".
   * Replaces all underscores (_) with dashes (-) before checking the key name.
   *
   * @return Returns the requested value, or null if the key is unknown.
   */
  public final Object getValue(String key) {
    // Check for key with any underscore replaced with a dash
    key = key.replace('_', '-');

    // Switch on key name
    if (key.startsWith("mbus.header.")) {
      // The component name is the text after the last dot, so mbus.header.status3 gives status3.
      final int startIndex = key.lastIndexOf('.') + 1;
      final String name = key.substring(startIndex);

      // Now check component name
      switch (name) {
        case "afield":
          return (long) (this.aField & 0xFF);
        case "cfield":
          return (long) (this.cField & 0xFF);
        case "cifield":
          return (long) (this.ciField & 0xFF);
        case "identification":
          if (legacyIdentification) {
            return (long) (this.aField & 0xFF);
          } else {
            return (long) this.identification;
          }
        case "signature":
          return (long) (this.signature & 0xFFFF);
        case "signaturestring":
          // The key is recognised but always yields null.
          return null;
        case "manufacturer":
          return (long) (this.manufacturer & 0xFFFF);
        case "manufacturerstring":
          return this.getManufacturerString();
        case "version":
          return (long) (this.version & 0xFF);
        case "devicetype":
          return (long) (this.deviceType & 0xFF);
        case "devicetypestring":
          return ApplicationHelpers.getMeterMediumName(this.deviceType);
        case "accessnumber":
          return (long) (this.accessNumber & 0xFF);
        case "status":
          return (long) (this.status & 0xFF);
        case "statusstring":
          return StatusBuilder.describeStatus(this.status);
        // Each statusN case isolates bit N as 0 or 1: status 0x05 gives status0 = 1, status1 = 0
        // and status2 = 1.
        case "status0":
          return (long) ((this.status & 0x01) >> 0);
        case "status1":
          return (long) ((this.status & 0x02) >> 1);
        case "status2":
          return (long) ((this.status & 0x04) >> 2);
        case "status3":
          return (long) ((this.status & 0x08) >> 3);
        case "status4":
          return (long) ((this.status & 0x10) >> 4);
        case "status5":
          return (long) ((this.status & 0x20) >> 5);
        case "status6":
          return (long) ((this.status & 0x40) >> 6);
        case "status7":
          return (long) ((this.status & 0x80) >> 7);
        case "byteordermode":
          return (long) (this.byteOrderMode & 0xFF);
      }
    }
    // Check if the key is a record key
    else if (key.startsWith("mbus.dib.")) {
      // The text before the last dot names the record: mbus.dib.3.value looks up mbus.dib.3 and
      // asks it for field value, and mbus.dib.index.7.unit looks up mbus.dib.index.7.
      final int keyDivider = key.lastIndexOf('.');
      String recordName = key.substring(0, keyDivider);
      MBusRecord record = this.records.get(recordName);

      String recordDataKey = key.substring(keyDivider + 1);
      // count ignores the record part and returns recordCount as an Integer, not a Long; exists
      // returns the text true or false, not a Boolean.
      if (recordDataKey.equals("count")) {
        return this.recordCount;
      } else if (recordDataKey.equals("exists")) {
        return Boolean.toString(record != null);
      }
      // A missing record gives null rather than an exception.
      return record == null ? null : record.getField(recordDataKey);
    }
    return null;
  }

  @Override
  public String toString() {
    // Plain record lines only, without the header block or DIF/VIF detail.
    return describe(false);
  }

  /**
   * The decoded telegram as JSON: the header fields under their mbus.header names and the records
   * in order, each as its description, value and unit text.
   */
  @SuppressWarnings("unchecked")
  public final JSONObject toJSON() {
    // Header values come from getValue, so numbers appear as Long and statusstring as text.
    JSONObject json = new JSONObject();
    for (String name : new String[] {"identification", "manufacturerstring", "version",
        "devicetypestring", "accessnumber", "status", "statusstring"}) {
      json.put(name, getValue("mbus.header." + name));
    }
    JSONArray list = new JSONArray();
    MBusRecord record;
    // Walks mbus.dib.0, 1, 2 and stops at the first gap; addRecord numbers these without gaps, so
    // every kept record is listed once.
    for (int n = 0; (record = this.records.get("mbus.dib." + n)) != null; n++) {
      list.add(record.toString());
    }
    json.put("records", list);
    return json;
  }

  /**
   * Creates a string description of the MBUS top-level and record information.
   *
   * @param showMetaData Set to false for plain output, true for DIF/VIF/DATA output
   * @return Description string
   */
  public final String describe(boolean showMetaData) {
    StringBuilder builder = new StringBuilder();
    int n = 0;

    if (showMetaData) {
      builder.append("--- HEADER INFORMATION ---\r\n");
      builder.append("C-Field: 0x").append(StringUtil.toHex(new byte[] {this.cField}))
          .append("\r\n");
      builder.append("A-Field: 0x").append(StringUtil.toHex(new byte[] {this.aField}))
          .append("\r\n");
      builder.append("CI-Field: 0x").append(StringUtil.toHex(new byte[] {this.ciField}))
          .append("\r\n");
      // Shows the manufacturer letters, then the low 16 bits of the code in hex, high byte first.
      builder.append("Manufacturer: ").append(this.getManufacturerString())
          .append("(0x").append(StringUtil.toHex(new byte[] {(byte) (this.manufacturer >> 8),
              (byte) this.manufacturer}))
          .append(")\r\n");
      builder.append("Device type: ")
          .append(ApplicationHelpers.getMeterMediumName(this.deviceType)).append("(0x")
          .append(StringUtil.toHex(new byte[] {this.deviceType}))
          .append(")\r\n");
      builder.append("Version: ")
          .append(0xFF & this.version).append("(0x")
          .append(StringUtil.toHex(new byte[] {this.version}))
          .append(")\r\n");
      // Uses getIdentificationNumber, so the legacy flag applies here as well.
      builder.append("Identification: ")
          .append(this.getIdentificationNumber()).append("\r\n");
      builder.append("Access count: ")
          .append(0xFF & this.accessNumber).append("(0x")
          .append(StringUtil.toHex(new byte[] {this.accessNumber}))
          .append(")\r\n");
      builder.append("Status: ")
          .append(StatusBuilder.describeStatus(this.status)).append("(0x")
          .append(StringUtil.toHex(new byte[] {this.status})).append(")\r\n");
      // The signature prints as its full int in decimal but only its low 16 bits in hex.
      builder.append("Signature: ")
          .append(this.signature).append("(0x")
          .append(StringUtil.toHex(new byte[] {(byte) (this.signature >> 8),
              (byte) this.signature}))
          .append(")\r\n");
      builder.append("Byte order: ").append(this.byteOrderMode).append("\r\n");
      builder.append("More data: ").append(this.moreData).append("\r\n");
      builder.append("\r\n");
      builder.append("--- RECORDS ---\r\n");
    }

    MBusRecord record;
    // The n++ in the condition moves to the next sequential key after each lookup; the loop ends
    // at the first missing mbus.dib.N.
    while ((record = this.records.get("mbus.dib." + n++))
        != null) {
      builder.append(record);
      if (showMetaData) {
        builder.append(" (");
        builder.append("DIF:0x").append(StringUtil.toHex(record.getDife()));
        builder.append(", VIF:0x").append(StringUtil.toHex(record.getVife()));
        builder.append(", DATA:0x").append(StringUtil.toHex(record.getDataField()));
        builder.append(", Record identification: ").append(record.getField("key"));
        builder.append(")");
      }
      builder.append("\r\n");
    }
    return builder.toString();
  }

  /**
   * Builds display labels for telegram i. Each key is i followed by an mbus.header name that
   * getValue accepts, and each value is a readable title with a telegram prefix.
   */
  public final Map<String, String> getFieldMap(int i) {
    HashMap<String, String> resultMap = new HashMap<>();
    String idx = "Telegram " + StringUtil.padLeft(String.valueOf(i), 2, '0');

    // Map.ofEntries rejects duplicate keys, so each header name must appear only once here. The
    // resulting map is immutable and is only copied into resultMap.
    Map<String, String> header = Map.ofEntries(
        Map.entry(i + ".mbus.header.cfield"
                , idx + ", Header information 01: C-Field"),
        Map.entry(i + ".mbus.header.afield"
                , idx + ", Header information 02: A-Field"),
        Map.entry(i + ".mbus.header.cifield"
                , idx + ", Header information 03: CI-Field"),
        Map.entry(i + ".mbus.header.byteordermode"
                , idx + ", Header information 04: Byte order"),
        Map.entry(i + ".mbus.header.identification"
                , idx + ", Header information 05: Secondary address"),
        Map.entry(i + ".mbus.header.manufacturer"
                , idx + ", Header information 06: Manufacturer code"),
        Map.entry(i + ".mbus.header.manufacturerstring"
                , idx + ", Header information 07: Manufacturer"),
        Map.entry(i + ".mbus.header.version"
                , idx + ", Header information 08: Version"),
        Map.entry(i + ".mbus.header.devicetypestring"
                , idx + ", Header information 09: Unit type code"),
        Map.entry(i + ".mbus.header.devicetype"
                , idx + ", Header information 10: Unit type"),
        Map.entry(i + ".mbus.header.accessnumber"
                , idx + ", Header information 11: Access number"),
        Map.entry(i + ".mbus.header.status"
                , idx + ", Header information 12: Status code"),
        Map.entry(i + ".mbus.header.status0"
                , idx + ", Header information 12.0: Status code (Bit 0, Application busy)"),
        Map.entry(i + ".mbus.header.status1"
                , idx + ", Header information 12.1: Status code (Bit 1, Any application error)"),
        Map.entry(i + ".mbus.header.status2"
                , idx + ", Header information 12.2: Status code (Bit 2, Power low)"),
        Map.entry(i + ".mbus.header.status3"
                , idx + ", Header information 12.3: Status code (Bit 3, Permanent error)"),
        Map.entry(i + ".mbus.header.status4"
                , idx + ", Header information 12.4: Status code (Bit 4, Temporary error)"),
        Map.entry(i + ".mbus.header.status5"
                , idx + ", Header information 12.5: Status code (Bit 5, Man. specific)"),
        Map.entry(i + ".mbus.header.status6"
                , idx + ", Header information 12.6: Status code (Bit 6, Man. specific)"),
        Map.entry(i + ".mbus.header.status7"
                , idx + ", Header information 12.7: Status code (Bit 7, Man. specific)"),
        Map.entry(i + ".mbus.header.statusstring"
                , idx + ", Header information 13: Status"),
        Map.entry(i + ".mbus.header.signature"
                , idx + ", Header information 14: Signature code"),
        Map.entry(i + ".mbus.header.signaturestring"
                , idx + ", Header information 15: Signature")
    );

    resultMap.putAll(header);

    // values() yields a record once for each key it was stored under, so the same record's map is
    // merged several times; putAll replaces any equal key, header labels included.
    records
        .values()
        .stream()
        .map(v -> v.toRecordMap(i))
        .forEach(resultMap::putAll);

    return resultMap;
  }

  // Other names the callers use for the members above.

  public final Object get(String key) {
    // Same result as getValue, including the underscore-to-dash replacement.
    return getValue(key);
  }

  public final byte getStatusByte() {
    return getStatus();
  }

  public final String getStatusText() {
    return getStatusString();
  }

  public final String getManufacturer() {
    return getManufacturerString();
  }

  public final int getDeviceTypeId() {
    // Unsigned form of deviceType: a stored byte of -1 gives 255, unlike getDeviceType.
    return this.deviceType & 0xFF;
  }

  /**
   * The decryption status that MBusDecoder keeps in the last offset.
   */
  public final int getDecryptionStatus() {
    // Returns lastOffset unchanged; it is -4 until setLastOffset is called.
    return getLastOffset();
  }

  public final byte getPrimaryAddress() {
    // Same byte as getAField and getAddressField.
    return getAField();
  }

  public final boolean hasMoreRecords() {
    return isMoreData();
  }

  public final Map<String, String> getColumnNames(int i) {
    // Same labels as getFieldMap for the same i.
    return getFieldMap(i);
  }

  public final byte getControlField() {
    return getCField();
  }

  public final byte getAddressField() {
    return getAField();
  }

  public final byte getControlInformationField() {
    return getCiField();
  }
}
