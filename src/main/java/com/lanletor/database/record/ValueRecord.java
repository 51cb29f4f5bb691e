/*
 * Holds one stored M-Bus reading: a fixed binary header of numeric fields followed by raw telegram
 * bytes, with a lazily decoded MBusData view. fromDataStream and toDataStream, and their
 * byte-array wrappers, convert between the object and the binary layout. getValue answers string
 * keys either from header fields or, for keys starting with "mbus.", from the raw bytes or the
 * decoded telegram. Decoding runs MBusDecoder with the key provider and filterLookupRecord, then
 * MBusDataHandler.process, and the result is cached in mBusData. getColumnNames and the two
 * separated-string methods build labels and semicolon-separated lines on top of getValue.
 */
package com.lanletor.database.record;

import com.lanletor.database.MBusKeyProvider;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDataHandler;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.lanletor.logging.Event.DEBUG;

public class ValueRecord implements Serializable {
    private static final long serialVersionUID = -3496505172501942362L;
    private int recordType = 0;
    private int recordId = 0;
    private int recordVersion = 1;
    private long created = 0;
    private int status = 0;
    private int encrypted = 0;
    private long tag = 0;
    private int flags = 0;
    private int resolutionFlags = 0;
    private int deviceIdentification = 0;
    private int valueDataCount = 0;
    /**
     * Raw telegram bytes. This is null until set or read, and every "mbus." lookup returns null
     * while it is null.
     */
    private byte[] data = null;
    /**
     * Cache of the decoded telegram, filled on the first M-Bus lookup or by getColumnNames. Only
     * fromDataStream resets it to null, so replacing the bytes through setData keeps the earlier
     * decode.
     */
    private MBusData mBusData = null;
    private int decryptionStatus = 1;
    /**
     * Passed unchanged to MBusDecoder.decode. It is not part of the binary stream, so it must be
     * set before the first decode to affect the cached result.
     */
    private String filterLookupRecord = null;

    /**
     * Reads fields in the exact order toDataStream writes them: recordType, recordVersion,
     * created, status, flags, resolutionFlags, deviceIdentification, valueDataCount, then the
     * telegram. Seven 4-byte ints and one 8-byte long make a 36-byte header. recordId, tag,
     * encrypted, decryptionStatus and filterLookupRecord are not in the stream and keep their
     * current values.
     */
    public void fromDataStream(DataInputStream dis) throws IOException {
        // Clearing the bytes and the decode cache first stops a previous record's MBusData from
        // answering lookups for the new bytes.
        setData(null);
        mBusData = null;
        recordType = dis.readInt();
        recordVersion = dis.readInt();
        created = dis.readLong();
        status = dis.readInt();
        flags = dis.readInt();
        resolutionFlags = dis.readInt();
        deviceIdentification = dis.readInt();
        valueDataCount = dis.readInt();
        // Everything after the header becomes the telegram. For a ByteArrayInputStream the
        // remaining count is exact, so a 100-byte record yields 64 data bytes. Input shorter than
        // 36 bytes throws EOFException in the reads above.
        setData(new byte[dis.available()]);
        dis.read(getData());
    }

    /**
     * data must be set beforehand, because the final write receives the array directly and fails
     * on null.
     */
    public void toDataStream(DataOutputStream dos) throws IOException {
        dos.writeInt(recordType);
        dos.writeInt(recordVersion);
        dos.writeLong(created);
        dos.writeInt(status);
        dos.writeInt(flags);
        dos.writeInt(resolutionFlags);
        dos.writeInt(deviceIdentification);
        dos.writeInt(valueDataCount);
        dos.write(getData());
    }

    /**
     * Keys starting with "mbus." need data. Three prefixes return rendered text: the raw frame as
     * hex, the decoded value line and the decoded header line. Any other "mbus." key is answered
     * by the decoded telegram. All other keys must match a lower-case header field name exactly,
     * and an unknown key yields null.
     */
    public Object getValue(String id) {
        Object value = null;
        if (id.startsWith("mbus.")) {
            if (getData() == null) {
                DEBUG.fireEvent("ValueRecord", "Requested M-Bus data from null data record");
                return null;
            }
            // These checks use startsWith, so any key that begins with one of these prefixes takes
            // the same branch.
            if (id.startsWith("mbus.frame.raw")) {
                return StringUtil.toHexString(getData());
            } else if (id.startsWith("mbus.telegram.decoded.value")) {
                return valuesToSeparatedString();
            } else if (id.startsWith("mbus.telegram.decoded.header")) {
                return headersToSeparatedString();
            } else {
                // A decode that throws leaves mBusData null, so the next lookup decodes again and
                // logs again.
                if (mBusData == null) {
                    try {
                        mBusData = MBusDecoder.decode(getData(), filterLookupRecord, false, MBusKeyProvider.getInstance());
                        MBusDataHandler.process(mBusData, valueDataCount);
                    } catch (MBusDecodeException e) {
                        DEBUG.fireEvent("ValueRecord", e);
                    }
                }
                if (mBusData != null) {
                    value = mBusData.getValue(id);
                }
                return value;
            }
        } else {
            switch (id) {
                case "dataasstring":
                    value = getDataAsString();
                    break;

                case "recordtype":
                    value = recordType;
                    break;

                case "recordversion":
                    value = recordVersion;
                    break;

                case "created":
                    value = created;
                    break;

                case "status":
                    value = status;
                    break;

                case "flags":
                    value = flags;
                    break;

                // Only this field is boxed as Long; the other ints come back as Integer. For
                // example, flags 5 gives Integer 5 but resolutionFlags 5 gives Long 5, so callers
                // that cast the result must allow for both types.
                case "resolutionflags":
                    value = (long) resolutionFlags;
                    break;

                case "tag":
                    value = tag;
                    break;

                case "deviceidentification":
                    value = deviceIdentification;
                    break;

                case "valuedatacount":
                    value = valueDataCount;
                    break;
            }
            return value;
        }
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getCreated() {
        return created;
    }

    public void setDeviceIdentification(int deviceIdentification) {
        this.deviceIdentification = deviceIdentification;
    }

    public int getDeviceIdentification() {
        return deviceIdentification;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setResolutionFlags(int resolutionFlags) {
        this.resolutionFlags = resolutionFlags;
    }

    public int getResolutionFlags() {
        return resolutionFlags;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setValueDataCount(int valueDataCount) {
        this.valueDataCount = valueDataCount;
    }

    public int getValueDataCount() {
        return valueDataCount;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public MBusData getMBusData() {
        return mBusData;
    }

    /**
     * Decodes the bytes with the platform default charset. With no data it returns the literal
     * text "Unknown error" instead of null.
     */
    public String getDataAsString() {
        String dataAsString = "Unknown error";
        if (this.data != null) {
            dataAsString = new String(this.data);
        }
        return dataAsString;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getDecryptionStatus() {
        return decryptionStatus;
    }

    public void setDecryptionStatus(int decryptionStatus) {
        this.decryptionStatus = decryptionStatus;
    }

    public int getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Wraps the array and delegates; try-with-resources closes the stream even when a read throws.
     */
    public void fromByteArray(byte[] byteRecord) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(byteRecord))) {
            fromDataStream(dataInputStream);
        }
    }

    /**
     * DataOutputStream adds no buffer of its own, so the bytes are already in the
     * ByteArrayOutputStream when they are copied out inside the try.
     */
    public byte[] toByteArray() throws IOException {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             DataOutputStream dos = new DataOutputStream(byteArrayOutputStream)) {
            toDataStream(dos);
            return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Every key is prefixed with valueDataCount so several telegrams' columns can share one map.
     * For valueDataCount 3, "3.recordtype" maps to "Telegram 03, General 02: Type of record". The
     * ten general columns are always present, and decoded telegram columns are added when decoding
     * succeeds.
     */
    public Map<String, String> getColumnNames () {
        Map mapData = new HashMap<>();
        mapData.put(
            valueDataCount + ".mbus.frame.raw",
             "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 01: Raw data M-Bus");
        mapData.put(
                valueDataCount + ".recordtype",
                "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 02: Type of record");
        mapData.put(valueDataCount + ".recordversion",
                "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 03: Version of record");
        mapData.put(valueDataCount + ".created", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 04: Created date of record");
        mapData.put(valueDataCount + ".status", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 05: Status of record");
        mapData.put(valueDataCount + ".flags", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 06: Flags");
        mapData.put(valueDataCount + ".resolutionflags", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 07: Resolution flags");
        mapData.put(valueDataCount + ".tag", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 08: Tag");
        mapData.put(valueDataCount + ".deviceidentification", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 09: Secondary address");
        mapData.put(valueDataCount + ".valuedatacount", "Telegram " + StringUtil.leftPad(String.valueOf(valueDataCount), 2, '0') + ", General 10: Telegrams");
        // Shares the mBusData cache with getValue. On a fresh decode the telegram's column names
        // are collected before MBusDataHandler.process runs, while a cached object has already
        // been processed. If decoding fails, only the ten general columns are returned.
        if (mBusData == null) {
            try {
                mBusData = MBusDecoder.decode(getData(), this.filterLookupRecord, false, MBusKeyProvider.getInstance());
                mapData.putAll(mBusData.getColumnNames(valueDataCount));
                MBusDataHandler.process(mBusData, valueDataCount);
            } catch (MBusDecodeException e) {
                DEBUG.fireEvent("ValueRecord", e);
            }
        } else {
            mapData.putAll(mBusData.getColumnNames(valueDataCount));
        }
        return mapData;
    };


    public String getFilterLookupRecord() {
        return filterLookupRecord;
    }

    public void setFilterLookupRecord(String filterLookupRecord) {
        this.filterLookupRecord = filterLookupRecord;
    }

    /**
     * Builds the header line: nine fixed column names after '#', then one field per data block in
     * order. Each block field is "dif=<hex>,vif=<hex>" followed by unit, description, kind,
     * tariff, subunit and storagenumber, each included only when it is non-empty. The first lookup
     * triggers decoding.
     */
    public String headersToSeparatedString () {
        StringBuilder theString= new StringBuilder();
        theString.append("#device-identification;created;value-data-count;manufacturer;version;device-type;access-number;status;signature");
        int dibNumber= 0;
        // Blocks are probed by index from 0 until the "exists" entry is not the string "true".
        // Missing data or a failed decode returns null here, so only the fixed columns remain.
        while ("true".equals(getValue("mbus.dib." + dibNumber + ".exists")))
        {
            Object dibDescription= getValue("mbus.dib." + dibNumber + ".description");
            Object dibUnit= getValue("mbus.dib." + dibNumber + ".unit");
            Object dibfunction= getValue("mbus.dib." + dibNumber + ".functionstring");
            Object dibtariff= getValue("mbus.dib." + dibNumber + ".tariff");
            Object dibsubunitr= getValue("mbus.dib." + dibNumber + ".subunit");
            Object dibStoragenumber= getValue("mbus.dib." + dibNumber + ".storagenumber");
            Object dibDife= getValue("mbus.dib." + dibNumber + ".dife");
            Object dibVife= getValue("mbus.dib." + dibNumber + ".vife");

            // dife and vife must come back as byte arrays; any other non-null type makes the cast
            // throw ClassCastException.
            theString.append(";dif=").append (StringUtil.toHexString((byte[]) dibDife));
            theString.append(",vif=").append(StringUtil.toHexString((byte[]) dibVife));
            theString= appendIfNotEmpty(theString, dibUnit, ",unit=" + dibUnit);
            theString= appendIfNotEmpty(theString, dibDescription, ",description=" + dibDescription);
            theString= appendIfNotEmpty(theString, dibfunction, ",kind=" + dibfunction);
            theString= appendIfNotEmpty(theString, dibtariff, ",tariff=" + dibtariff);
            theString= appendIfNotEmpty(theString, dibsubunitr, ",subunit=" + dibsubunitr);
            theString= appendIfNotEmpty(theString, dibStoragenumber, ",storagenumber=" + dibStoragenumber);
            dibNumber++;
        }
        return theString.toString ();
    }

    /**
     * Builds the value line. Its nine leading fields follow the same order as the fixed names in
     * headersToSeparatedString, and one field follows per data block, so columns line up between
     * the two lines. The %08d and %02d patterns keep the device identification and count columns
     * at a fixed width.
     */
    public String valuesToSeparatedString () {
        StringBuilder theString= new StringBuilder();
        theString.append(StringFormatter.format("%08d", deviceIdentification)).append(";");
        theString.append(StringFormatter.format("%tY-%tm-%td %tH:%tM:%tS", new Date(created))).append(";");
        theString.append(StringFormatter.format("%02d", valueDataCount)).append(";");
        // Header values are appended as returned; after a failed decode each one is null, which
        // StringBuilder writes as "null".
        theString.append(getValue("mbus.header.manufacturerstring")).append(";");
        theString.append(getValue("mbus.header.version")).append(";");
        theString.append(getValue("mbus.header.devicetypestring")).append(";");
        theString.append(getValue("mbus.header.accessnumber")).append(";");
        theString.append(getValue("mbus.header.status")).append(";");
        theString.append(getValue("mbus.header.signature"));

        int dibNumber= 0;
        // Uses the same probe as the header line, so for one decoded telegram both lines list the
        // same number of blocks.
        while ("true".equals(getValue("mbus.dib." + dibNumber + ".exists")))
        {
            Object dibValue= getValue("mbus.dib." + dibNumber + ".value");
            theString.append(";");
            theString.append(StringFormatter.format(dibValue));
            dibNumber++;
        }

        return theString.toString ();
    }

    /**
     * Appends theDef only when theValue is non-null and its text is non-empty, then returns the
     * same builder so callers can reassign it in one expression.
     */
    private static StringBuilder appendIfNotEmpty (StringBuilder theString, Object theValue, String theDef) {
        if (theValue!=null&&!theValue.toString ().isEmpty ()) {
            theString.append(theDef);
        }
        return theString;
    }

    @Override
    public String toString() {
        // Returns fixed text, so logging a record shows none of its fields.
        return "ValueRecord";
    }
}
