/*
 * Parses one received telegram, given as ASCII hex text, into an immutable record of its header
 * fields and container data. fromBytes validates in sequence: the length field, the container
 * size, a CRC-16 over the header and container, then the device ID, device type and manufacturer
 * code. It throws InvalidStreamRecordException at the first check that fails. calculateCrc16
 * rebuilds byte values from the text and passes them to ApplicationHelpers.crc16Hex. The record is
 * stamped with its creation time.
 */
package com.lanletor.plugin.stream.record.data;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.module.mbus.ManufacturerCodes;
import com.lanletor.plugin.stream.MediumNames;
import com.lanletor.plugin.stream.record.InvalidStreamRecordException;
import com.lanletor.plugin.stream.record.StreamRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanletor.appl.cron.ApplicationHelpers.decodeAsciiFrom;
import static com.lanletor.appl.cron.ApplicationHelpers.decodeAsciiRange;
import static java.lang.String.format;

/**
 * The constructor is private, so every instance comes from fromBytes and has passed all of its
 * checks.
 */
public class StreamDataRecord implements StreamRecord, Serializable
{
    /**
     * Milliseconds since the epoch when the record was built, not a value taken from the telegram.
     */
    private final long createdTime;
    private final String cField;
    private final String ciField;
    private final String deviceId;
    private final String deviceType;
    private final String manufacturer;
    /**
     * Hex text from the length field through the end of the container, so it begins with the two
     * length characters.
     */
    private final String containerData;
    private final String receiverAddress;
    private final String version;
    private final String rssi;

    private StreamDataRecord(String deviceId, String deviceType, String manufacturer, String containerData, String receiverAddress, String version, String rssi, String cField, String ciField)
    {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.manufacturer = manufacturer;
        this.containerData = containerData;
        this.receiverAddress = receiverAddress;
        this.version = version;
        this.rssi = rssi;
        this.cField = cField;
        this.ciField = ciField;
        this.createdTime = System.currentTimeMillis();
    }

    /**
     * Character offsets: 0-8 receiver address, 9-11 RSSI, 11-13 length, 13-15 C field, 15-19
     * manufacturer, 19-27 device ID, 27-29 version, 29-31 device type, 31-33 CI field; each byte
     * is two hex characters.
     */
    public static StreamDataRecord fromBytes(byte[] data) throws InvalidStreamRecordException {
        if (data==null || data.length==0)
        {
            throw new InvalidStreamRecordException("Cannot create record from empty data.");
        }

        // The length field counts the container bytes after itself. A short telegram or a non-hex
        // value throws InvalidStreamRecordException.
        if (data.length<13)
        {
            throw new InvalidStreamRecordException("Malformed telegram");
        }
        int length;
        try
        {
            length = Integer.parseInt(readLengthField(data), 16);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidStreamRecordException(format("Length field not ok. '%s'", e.getMessage()));
        }
        // Example: length "0F" is 15, so lengthAt is 11+30+2 = 43 and the container text covers
        // characters 11 to 43.
        int lengthAt = 11+length*2+2;
        // Used only in the error message, counting the hex pairs after the 13-character header.
        int dataBytes = (data.length-13)/2;

        if (data.length<lengthAt)
        {
            throw new InvalidStreamRecordException(format("Data missing in container. Expected to find %s bytes but there was only %s bytes available.", length, dataBytes));
        }
        String containerData = decodeAsciiRange(data, 11, lengthAt);
        length = Integer.parseInt(readLengthField(data), 16);
        // The container text includes the length field's own two characters, hence the minus one:
        // 32 characters give 32/2-1 = 15.
        if ((containerData.length()/ 2 - 1) != length)
        {
            throw new InvalidStreamRecordException(format("Length not ok. Was %s bytes but should be %s.", containerData.length(), length));
        }

        // The checksum sent on the wire follows directly after the container data
        int crcLength = 11+length*2+2;
        // Compared with the computed checksum below, so it must match that value exactly.
        String wireCrcChecksum = "";

        if (data.length>=crcLength)
        {
            wireCrcChecksum = decodeAsciiFrom(data, crcLength);
        }

        // Computed from the received text itself; a mismatch rejects the telegram before the
        // device ID and later fields are decoded.
        String calculatedCrcChecksum = calculateCrc16(data);
        if (calculatedCrcChecksum.isEmpty())
        {
            throw new InvalidStreamRecordException("CRC-16 checksum missing in telegram.");
        }
        else if (calculatedCrcChecksum.length()!=4)
        {
            throw new InvalidStreamRecordException(format("CRC-16 checksum telegram not complete. '%s'.", calculatedCrcChecksum));
        }
        else if (!wireCrcChecksum.equals(calculatedCrcChecksum))
        {
            throw new InvalidStreamRecordException(format("CRC-16 checksum not correct. '%s' != '%s'.", wireCrcChecksum, calculatedCrcChecksum));
        }

        if (data.length<27)
        {
            throw new InvalidStreamRecordException("Malformed telegram");
        }
        // Device ID bytes are stored in reverse order
        String deviceId = decodeAsciiRange(data, 25, 27);
        deviceId += decodeAsciiRange(data, 23, 25);
        deviceId += decodeAsciiRange(data, 21, 23);
        deviceId += decodeAsciiRange(data, 19, 21);
        // For example, wire text "78563412" yields "12345678"; any hex letter fails the
        // digits-only check.
        if (!deviceId.matches("[0-9]+"))
        {
            throw new InvalidStreamRecordException(format("Device ID not ok. Was '%s'.", deviceId));
        }

        if (data.length<31)
        {
            throw new InvalidStreamRecordException("Telegram malformed");
        }
        String deviceType = decodeAsciiRange(data, 29, 31);
        // A device type is accepted only when it is listed in MediumNames.mediumCodes().
        if (!MediumNames.mediumCodes().contains(deviceType))
        {
            throw new InvalidStreamRecordException(format("Device type not ok. Was '%s'.", deviceType));
        }

        // The two manufacturer bytes are swapped: pairs "AB" then "CD" become "CDAB", which is
        // parsed as hex; a non-hex pair ends parsing with NumberFormatException.
        String man = decodeAsciiRange(data, 17, 19);
        man += decodeAsciiRange(data, 15, 17);
        man = ManufacturerCodes.decodeManufacturer(Integer.parseInt(man, 16));
        // The decoded code must be exactly three uppercase letters.
        if (!man.matches("[A-Z]{3}"))
        {
            throw new InvalidStreamRecordException(format("Manufacturer code not ok. Was '%s'.", man));
        }

        // The single character at offset 8 is kept in no field, though calculateCrc16 includes it.
        String receiverAddress = decodeAsciiRange(data, 0, 8);
        String version = decodeAsciiRange(data, 27, 29);
        String rssi = decodeAsciiRange(data, 9, 11);
        String cField = decodeAsciiRange(data, 13, 15);
        String ciField = decodeAsciiRange(data, 31, 33);

        return new StreamDataRecord(deviceId, deviceType, man, containerData, receiverAddress, version, rssi, cField, ciField);
    }

    /**
     * Rebuilds the checksum input as ints. These are four receiver-address bytes, the
     * one-character value at offset 8, the RSSI, the length, and then that many container bytes
     * starting at offset 13. Returns crc16Hex of that sequence.
     */
    private static String calculateCrc16(byte[] data) throws InvalidStreamRecordException
    {
        try
        {
            int length = Integer.parseInt(new String(data).substring(11, 13), 16);
            Integer[] values = new Integer[] {Integer.parseInt(new String(data).substring(0, 2), 16),
                                              Integer.parseInt(new String(data).substring(2, 4), 16),
                                              Integer.parseInt(new String(data).substring(4, 6), 16),
                                              Integer.parseInt(new String(data).substring(6, 8), 16),
                                              Integer.parseInt(new String(data).substring(8, 9), 16),
                                              Integer.parseInt(new String(data).substring(9, 11), 16),
                                              length};
            List<Integer> bytes = new ArrayList<>(Arrays.asList(values));

            // length << 1 is the container's character count, two hex characters per byte, stepped
            // by two.
            for (int i = 0; i < length << 1; i += 2)
            {
                bytes.add(Integer.parseInt(new String(data).substring(13 + i, 15 + i), 16));
            }
            int[] arr = bytes.stream().mapToInt(i -> i).toArray();
            return ApplicationHelpers.crc16Hex(arr);
        } catch(Exception e)
        {
            throw new InvalidStreamRecordException(format("Error while calculating CRC-16 checksum. '%s'", e.getMessage()));
        }
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    @Override
    public String getDeviceId()
    {
        return deviceId;
    }

    @Override
    public String getDeviceType()
    {
        return deviceType;
    }

    @Override
    public String getManufacturer()
    {
        return manufacturer;
    }

    public String getContainerData()
    {
        return containerData;
    }

    public String getReceiverAddress()
    {
        return receiverAddress;
    }

    @Override
    public String getCField()
    {
        return cField;
    }

    @Override
    public String getCIField()
    {
        return ciField;
    }

    public String getRssi()
    {
        return rssi;
    }

    public String getVersion()
    {
        return version;
    }

    /**
     * fromBytes reads the length through here twice; calculateCrc16 reads the same two characters
     * directly.
     */
    private static String readLengthField(byte[] data)
    {
        return decodeAsciiRange(data, 11, 13);
    }

    @Override
    public String toString()
    {
        // Leaves out receiverAddress.
        return "StreamDataRecord{" +
                "createdTime=" + createdTime +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", manufacturer='" + getManufacturer() + '\'' +
                ", containerData='" + containerData + '\'' +
                ", version='" + version + '\'' +
                ", rssi=" + rssi + '\'' +
                ", c-field=" + cField + '\'' +
                ", ci-field=" + ciField + '\'' +
                '}';
    }
}
