/*
 * Mutable, serializable description of one bus device: addressing, serial or TCP channel,
 * identity, type and status, with defaults for every field. Database columns can be read by name
 * through getValue. Serial port, IP address and port are taken lazily from the communication
 * channel string on first access and then kept in their own fields. The device type is translated
 * through DatabaseTranslationTable using the record's language code.
 */
package com.lanletor.databasev2.device.record;

import com.lanletor.database.ColumnNotFoundException;
import com.lanletor.database.table.DatabaseTranslationTable;

import java.io.Serializable;

/**
 * Representation of device.
 *
 */
public class DeviceRecord implements Serializable {

  private static final long serialVersionUID = 8975673473682793885L;

  /**
   * These string constants are the stored values for addressing mode, status, FCB mode and
   * manufacturer that the query classes compare against in SQL.
   */
  public static final String ADDRESSING_MODE_PRIMARY = "primary";
  public static final String ADDRESSING_MODE_SECONDARY = "secondary";
  public static final String ADDRESSING_MODE_SECONDARY_ENHANCED = "esecondary";
  public static final String STATUS_ACTIVE = "active";
  public static final String STATUS_PASSIVE = "passive";
  public static final String FCB_MODE_OFF = "off";
  public static final String FCB_MODE_AUTO = "auto";
  public static final String FCB_MODE_COUNTER = "counter";
  public static final String DEVICE_MANUFACTURER_UNKNOWN = "unknown";

  /**
   * -1 marks a record that has not received an id; the same convention is used for
   * secondaryAddress, deviceTypeId, version and identification.
   */
  private int recordId = -1;

  private String addressingMode = ADDRESSING_MODE_SECONDARY;
  private int baudrate = 2400;
  private int primaryAddress = 0;
  private int secondaryAddress = -1;
  private int fabricationNumber = 0;
  private String fcbMode = FCB_MODE_OFF;
  private int telegramCount = 0;

  public static final int RECORDTYPE_MBUS = 0;
  private int recordType = RECORDTYPE_MBUS;

  private int recordVersion = 1;

  /**
   * Both timestamps default to the moment the object is constructed, in milliseconds, until a
   * setter replaces them.
   */
  private long created = System.currentTimeMillis();
  private long updated = System.currentTimeMillis();

  private String manufacturer = DEVICE_MANUFACTURER_UNKNOWN;

  private String deviceType = DEVICE_MANUFACTURER_UNKNOWN;

  private int deviceTypeId = -1;

  private int version = -1;

  private String status = DeviceRecord.STATUS_ACTIVE;

  private int identification = -1;

  /**
   * The default is a serial channel on /dev/ttyS1, which getChannelMode reports as the integrated
   * master and parseCommunicationChannel reduces to serialPort "/dev/ttyS1".
   */
  private String communicationChannel = "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;"
      + "blocking=off;autorts=off;autocts=off;baudrate=2400;";
  private String position = "";
  private String languageCode = "en";
  private String serialPort = "";
  private String ipAddress = "";
  /**
   * Stays 10001 until set, or until getPort parses a socket channel while ipAddress is still
   * empty.
   */
  private int port = 10001;

  public DeviceRecord() {

  }

  /**
   * The comparison ignores case, so "ACTIVE" counts as active, and a null status gives false.
   */
  public boolean isActive() {
    return "active".equalsIgnoreCase(getStatus());
  }

  /**
   * Any status other than active, including null or an unrecognised string, is treated as passive.
   */
  public boolean isPassive() {
    return !isActive();
  }

  /**
   * Keys must be lower-case column names; 19 are supported. deviceTypeId, languageCode,
   * serialPort, ipAddress and port are not, and they throw ColumnNotFoundException like any
   * unknown name. A null name makes the String switch throw NullPointerException. Primitive fields
   * come back boxed.
   */
  public Object getValue(String name) throws ColumnNotFoundException {
    switch (name) {
      case "recordid":
        return recordId;
      case "recordtype":
        return recordType;
      case "recordversion":
        return recordVersion;
      case "created":
        return created;
      case "updated":
        return updated;
      case "manufacturer":
        return manufacturer;
      case "devicetype":
        return deviceType;
      case "version":
        return version;
      case "status":
        return status;
      case "identification":
        return identification;
      case "addressingmode":
        return addressingMode;
      case "baudrate":
        return baudrate;
      case "primaryaddress":
        return primaryAddress;
      case "secondaryaddress":
        return secondaryAddress;
      case "fabricationnumber":
        return fabricationNumber;
      case "fcbmode":
        return fcbMode;
      case "telegramcount":
        return telegramCount;
      case "communicationchannel":
        return communicationChannel;
      case "position":
        return position;
      default:
        throw new ColumnNotFoundException(name);
    }
  }

  public void setRecordId(int id) {
    recordId = id;
  }

  public int getRecordId() {
    return recordId;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public long getCreated() {
    return created;
  }

  public void setDeviceType(String type) {
    deviceType = type;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setIdentification(int id) {
    identification = id;
  }

  public int getIdentification() {
    return identification;
  }

  public void setManufacturer(String man) {
    manufacturer = man;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public void setRecordType(int type) {
    recordType = type;
  }

  public int getRecordType() {
    return recordType;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setUpdated(long updated) {
    this.updated = updated;
  }

  public long getUpdated() {
    return updated;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getVersion() {
    return version;
  }

  public void setAddressingMode(String addressingMode) {
    this.addressingMode = addressingMode;
  }

  public String getAddressingMode() {
    return addressingMode;
  }

  public void setFcbMode(String fcbMode) {
    this.fcbMode = fcbMode;
  }

  public String getFcbMode() {
    return fcbMode;
  }

  public void setBaudrate(int baudrate) {
    this.baudrate = baudrate;
  }

  public int getBaudrate() {
    return baudrate;
  }

  public void setPrimaryAddress(int primaryAddress) {
    this.primaryAddress = primaryAddress;
  }

  public int getPrimaryAddress() {
    return primaryAddress;
  }

  public void setSecondaryAddress(int secondaryAddress) {
    this.secondaryAddress = secondaryAddress;
  }

  public void setFabricationNumber(int fabricationNumber) {
    this.fabricationNumber = fabricationNumber;
  }

  public int getSecondaryAddress() {
    return secondaryAddress;
  }

  public int getFabricationNumber() {
    return fabricationNumber;
  }

  public void setTelegramCount(int telegramCount) {
    this.telegramCount = telegramCount;
  }

  public int getTelegramCount() {
    return telegramCount;
  }

  public void setRecordVersion(int recordVersion) {
    this.recordVersion = recordVersion;
  }

  public int getRecordVersion() {
    return recordVersion;
  }

  public String getCommunicationChannel() {
    return communicationChannel;
  }

  public void setCommunicationChannel(String communicationChannel) {
    this.communicationChannel = communicationChannel;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  /**
   * Uses languageCode, which is "en" unless setLanguageCode was called first.
   */
  public String getTranslatedDeviceType() {
    return DatabaseTranslationTable.getValue(deviceType, languageCode);
  }

  /**
   * For example, "comm:/dev/ttyUSB0;..." gives "M-Bus over USB", while "comm:/dev/ttyS3;..."
   * returns the raw channel string. A non-comm channel containing "unknown" maps to the integrated
   * master, and anything else is reported as "TCP/IP".
   */
  public String getChannelMode() {
    if (communicationChannel.startsWith("comm")) {
      if (communicationChannel.contains("/dev/ttyS1")) {
        return "Integrated M-Bus Master";
      } else if (communicationChannel.contains("/dev/ttyUSB")) {
        return "M-Bus over USB";
      }
      return communicationChannel;
    }
    if (communicationChannel.contains("unknown")) {
      return "Integrated M-Bus Master";
    }
    return "TCP/IP";
  }

  public String getSerialPort() {
    // Parsing happens only while serialPort is empty. Once filled, later setCommunicationChannel
    // calls do not change the returned value.
    if (communicationChannel.startsWith("comm") && serialPort.isEmpty()) {
      parseCommunicationChannel();
    }
    return serialPort;
  }

  public String getIpAddress() {
    // Like getSerialPort, this parses only on the first call, while ipAddress is empty.
    if (communicationChannel.startsWith("socket") && ipAddress.isEmpty()) {
      parseCommunicationChannel();
    }
    return ipAddress;
  }

  /**
   * Parsing happens while port equals -1 or the address is still empty, as in getIpAddress.
   * Otherwise the stored value is returned.
   */
  public int getPort() {
    if (communicationChannel.startsWith("socket") && (port == -1 || ipAddress.isEmpty())) {
      parseCommunicationChannel();
    }
    return port;
  }

  public void setSerialPort(String serialPort) {
    this.serialPort = serialPort;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public void setPort(int port) {
    this.port = port;
  }

  /**
   * Fills only the fields that match the channel type; a channel that starts with neither "comm"
   * nor "socket" changes nothing.
   */
  private void parseCommunicationChannel() {
    if (communicationChannel.startsWith("socket")) {
      String[] splitText = communicationChannel.split("://");
      String[] tcpParts = splitText[1].split(":");
      ipAddress = tcpParts[0];
      port = Integer.parseInt(tcpParts[1]);
    } else if (communicationChannel.startsWith("comm")) {
      // The serial port is the text between the first ':' and the next ';'. For the default
      // channel this is "/dev/ttyS1".
      String[] partsAfter = communicationChannel.split(":");
      String[] valuePart = partsAfter[1].split(";");
      serialPort = valuePart[0];
    }
  }

  public int getDeviceTypeId() {
    return deviceTypeId;
  }

  public void setDeviceTypeId(int deviceTypeId) {
    this.deviceTypeId = deviceTypeId;
  }

  /**
   * Lists every field, including the cached serialPort, ipAddress and port, as they currently
   * stand, without triggering parsing.
   */
  @Override
  public String toString() {
    return "DeviceRecord{"
        + "recordId=" + recordId
        + ", addressingMode='" + addressingMode + '\''
        + ", baudrate=" + baudrate
        + ", primaryAddress=" + primaryAddress
        + ", secondaryAddress=" + secondaryAddress
        + ", fabricationNumber=" + fabricationNumber
        + ", fcbMode='" + fcbMode + '\''
        + ", telegramCount=" + telegramCount
        + ", recordType=" + recordType
        + ", recordVersion=" + recordVersion
        + ", created=" + created
        + ", updated=" + updated
        + ", manufacturer='" + manufacturer + '\''
        + ", deviceType='" + deviceType + '\''
        + ", deviceTypeId=" + deviceTypeId
        + ", version=" + version
        + ", status='" + status + '\''
        + ", identification=" + identification
        + ", communicationChannel='" + communicationChannel + '\''
        + ", position='" + position + '\''
        + ", languageCode='" + languageCode + '\''
        + ", serialPort='" + serialPort + '\''
        + ", ipAddress='" + ipAddress + '\''
        + ", port=" + port
        + '}';
  }
}
