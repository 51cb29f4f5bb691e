/*
 * Decodes one M-Bus data record from a byte buffer into an MBusRecord, and separately offers a
 * small fluent builder that produces a MeterRecord. The static parse method reads the record in
 * wire order: a DIF and up to ten DIFEs, then a VIF (extension-table, manufacturer or plain-text
 * variants), then VIFEs, then a data field whose width and encoding come from the low DIF nibble.
 * One scratch array holds first the DIFEs and then the VIFE or text bytes, so each group is copied
 * out before the next group overwrites it. The returned index points just past the record, so a
 * caller can start the next record there. The builder's setters fill instance fields that build
 * copies into a new MeterRecord, and parse touches none of them.
 */
package com.lanletor.module.mbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.common.DiskCleanup;
import com.lanletor.databasev2.device.record.MeterRecord;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.util.PowerOfTen;
import com.lanletor.module.mbus.value.Description;
import com.lanletor.module.mbus.value.Unit;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.util.Arrays;

/**
 * Combines static parsing code with instance builder state; since the constructor is private,
 * instances come only from create().
 */
public class MBusDataRecordBuilder {

    /**
     * Private so that instances come only from create(); parse and its helpers are static and need
     * no instance.
     */
    private MBusDataRecordBuilder() {
    }


    //------------------------------------
    // Inner parse implementation
    //------------------------------------

    public static int parse(MBusRecord mbus, byte[] data, int startIndex, int byteOrder, boolean getRawDataForConfiguration) throws MBusDecodeException {
        // Local aliases of the parameters. i is the moving read cursor and also the return value.
        // mode is the byte-order switch: "mode == 1" is passed as a boolean flag to every value
        // reader below, and mode also decides whether plain-text VIF strings are reversed (1) or
        // kept in read order (2).
        MBusRecord reading = mbus;
        int i = startIndex;
        byte[] dataBlock = data;
        int mode = byteOrder;
        // When true, the text bytes of a plain-text VIF are kept in the stored VIF bytes and
        // counted in vifCount; the flag has no other effect in this method.
        boolean construction = getRawDataForConfiguration;

        // Decimal exponent implied by the VIF or its first extension byte. It is applied to the
        // raw number on the numeric path and, added to correctionExponent, becomes the record's
        // scaler and precision.
        int scaler = 0;
        // Overwritten with 1 before first use. The VIFE loop then multiplies in one factor per
        // decoded VIFE.
        double correctionMultiplier = 0;
        int correctionExponent = 0;
        // Shared ten-byte scratch buffer. It first receives the DIFEs, which are copied into
        // difBytes. It is then reused for the first extension-table byte, the plain-text
        // characters and the VIFEs that end up in vifBytes.
        byte[] vifeArray = new byte[10];
        // Stays -1 unless a plain-text VIF is read. A positive value makes vifBytes include the
        // length byte right after the VIF.
        int newStringLength = -1;
        // Number of vifeArray entries that follow the VIF in vifBytes. The extension-table
        // branches set it to 1 for their first byte, so later VIFEs are stored from index 1
        // onwards.
        int vifCount = 0;
        // -1 selects numeric scaling with corrections. Any other value selects the raw or
        // date/time handling near the end and skips scaling. 0x43 additionally makes integer
        // fields read as unsigned.
        int typeSpecifier = -1;
        // Once true, following VIFEs are appended to the description as hex text instead of being
        // decoded. It is set by a manufacturer VIF, or by a VIFE whose low seven bits are 0x7F.
        boolean isVendorSpecificUnit = false;

        // Any failure other than MBusDecodeException, such as reading past the end of a truncated
        // buffer, is rewrapped at the bottom with the cursor position i at the moment of failure.
        try {
            // Starts as unknown. The special-function branch may replace it, a manufacturer VIF
            // makes it partial manufacturer-specific, and every other record that decodes to the
            // end is marked standard.
            reading.setRecordType(MBusRecordType.RECORD_TYPE_UNKNOWN);

            // A low DIF nibble of 0x0F marks a special function. No VIF follows, so this branch
            // consumes either this single byte or the whole rest of the buffer.
            if ((dataBlock[i] & 0x0F) == 0x0F) {
                // Special function DIF
                reading.setVife(new byte[]{});
                // 0x2F is treated as a one-byte record with empty DIF-extension, VIF and data
                // field arrays, and parsing resumes at the very next byte.
                if (dataBlock[i] == (byte) 0x2F) {
                    reading.setDife(new byte[]{(byte) 0x2F});
                    reading.setDataField(new byte[]{});
                    return i + 1;
                }

                // These comparisons are on signed bytes, so among bytes ending in F the range
                // covers 0x3F, 0x4F, 0x5F and 0x6F; these and 0x7F only record the DIF itself.
                // Bytes 0x8F to 0xFF are negative as Java bytes and match none of the three
                // branches, so only the data field below is set for them.
                if ((dataBlock[i] >= (byte) 0x3F && dataBlock[i] <= (byte) 0x6F) || dataBlock[i] == (byte) 0x7F) {
                    reading.setDife(new byte[]{dataBlock[i]});
                } else if (dataBlock[i] == (byte) 0x0F) {
                    // 0x0F and 0x1F differ only in the record type. Both hand the bytes after the
                    // DIF to addManufacturerSpecific as the value.
                    reading.setRecordType(MBusRecordType.RECORD_TYPE_MAN_SPECIFIC);
                    addManufacturerSpecific(reading, i, dataBlock, (byte) 0x0F);
                } else if (dataBlock[i] == (byte) 0x1F) {
                    reading.setRecordType(MBusRecordType.RECORD_TYPE_MAN_SPECIFIC_MORE_FOLLOW);
                    addManufacturerSpecific(reading, i, dataBlock, (byte) 0x1F);
                }

                // All bytes after the DIF become the data field, and the returned index is the
                // buffer length, so any special-function DIF other than 0x2F ends parsing of this
                // buffer. Example: 0x0F at index 20 of a 30-byte buffer gives a 9-byte data field
                // and returns 30.
                byte[] recordData = sliceFrom(dataBlock, dataBlock.length, i + 1);

                reading.setDataField(recordData);
                return dataBlock.length;
            }

            // Standard DIF: bit 6 is the lowest storage-number bit, bits 4-5 are the function
            // field, and the low nibble is the data field code that later fixes the value's width
            // and encoding. Example: DIF 0x44 gives storage 1, function 0 and code 4, a four-byte
            // integer.
            byte dif = dataBlock[i++];
            reading.setStorageNumber((dif & 0x40) >> 6);
            reading.setFunction((dif & 0x30) >> 4);
            int dataFieldCode = dif & 0x0F;

            // Bit 7 of the DIF, and of each DIFE, says that another DIFE follows.
            boolean extension = (dif & 0x80) != 0;
            int counter = 0;
            // DIFE bytes extend subunit, tariff and storage number
            while (extension && counter < 10) {
                // At most ten DIFEs are read. If the tenth still has bit 7 set, the next byte is
                // taken as the VIF anyway.
                byte dife = dataBlock[i];
                vifeArray[counter] = dife;

                extension = (dife & 0x80) != 0;
                // Each DIFE contributes one subunit bit, two tariff bits and four storage bits,
                // placed above those of earlier DIFEs and ORed into the record. For storage the
                // shift is (counter << 2) + 1, because + binds tighter than <<. So the first
                // DIFE's nibble lands at bits 1-4, above the DIF's bit 0, and the second at bits
                // 5-8. Example: DIF 0xC4 followed by DIFE 0x01 gives storage 1 | (1 << 1) = 3.
                reading.orSubunit((dife & 0x40) >> 6 << counter);
                reading.orTariff(((dife & 0x30) >> 4) << (counter << 1));
                reading.orStorageNumber((dife & 0x0F) << (counter << 2) + 1);

                i++;
                counter++;
            }

            // Copied out now because the VIF branches below reuse vifeArray. difBytes holds the
            // DIF followed by the counter DIFEs.
            byte[] difBytes = new byte[counter + 1];
            difBytes[0] = dif;
            if (counter >= 0) {
                System.arraycopy(vifeArray, 0, difBytes, 1, counter);
            }

            // The VIF's bit 7 announces VIFEs. Branches that read an extension-table byte replace
            // this flag with that byte's own bit 7.
            byte vif = dataBlock[i++];
            extension = (vif & 0x80) != 0;

            // 0xFB selects the first extension table. The next byte picks the quantity, counts as
            // the first VIFE and is stored at vifeArray[0]. Three lookups on its low seven bits
            // give the unit, the description and the decimal exponent.
            if (vif == (byte) 0xFB) {
                // First VIF extension table
                byte vife = dataBlock[i++];
                extension = (vife & 0x80) != 0;
                vifCount++;
                vifeArray[0] = vife;
                int code = vife & 0x7F;

                // Unit lookup for the first extension table. Codes 0x78 and above fall to the
                // default.
                Unit unit = Unit.EMPTY_1;
                switch ((byte) (vife & 0x7F)) {
                    case 0x00:
                    case 0x01:
                        unit = Unit.ENERGY_MWH;
                        break;
                    case 0x02:
                    case 0x03:
                        unit = Unit.REACTIVE_ENERGY_KVARH;
                        break;
                    case 0x04:
                    case 0x05:
                        unit = Unit.APPARENT_ENERGY_KVAH;
                        break;
                    case 0x06:
                    case 0x07:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x08:
                    case 0x09:
                        unit = Unit.ENERGY_GJ;
                        break;
                    case 0x0A:
                    case 0x0B:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x0C:
                    case 0x0D:
                    case 0x0E:
                    case 0x0F:
                        unit = Unit.ENERGY_MCAL;
                        break;
                    case 0x10:
                    case 0x11:
                        unit = Unit.VOLUME_M3;
                        break;
                    case 0x12:
                    case 0x13:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x14:
                    case 0x15:
                    case 0x16:
                    case 0x17:
                        unit = Unit.REACTIVE_POWER_KVAR;
                        break;
                    case 0x18:
                    case 0x19:
                        unit = Unit.MASS_T;
                        break;
                    case 0x1A:
                    case 0x1B:
                        unit = Unit.PERCENT;
                        break;
                    case 0x1C:
                    case 0x1D:
                    case 0x1E:
                    case 0x1F:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x20:
                    case 0x21:
                        unit = Unit.VOLUME_FEET3;
                        break;
                    case 0x22:
                    case 0x23:
                        unit = Unit.VOLUME_USGAL;
                        break;
                    case 0x24:
                    case 0x25:
                        unit = Unit.VOLUME_FLOW_USGAL_PER_MIN;
                        break;
                    case 0x26:
                        unit = Unit.VOLUME_FLOW_USGAL_PER_HOUR;
                        break;
                    case 0x27:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x28:
                    case 0x29:
                        unit = Unit.POWER_MW;
                        break;
                    case 0x2A:
                    case 0x2B:
                        unit = Unit.DEGREE;
                        break;
                    case 0x2C:
                    case 0x2D:
                    case 0x2E:
                    case 0x2F:
                        unit = Unit.FREQUENCY_HZ;
                        break;
                    case 0x30:
                    case 0x31:
                        unit = Unit.POWER_GJ_PER_HOUR;
                        break;
                    case 0x32:
                    case 0x33:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x34:
                    case 0x35:
                    case 0x36:
                    case 0x37:
                        unit = Unit.APPARENT_POWER_KVA;
                        break;
                    case 0x38:
                    case 0x39:
                    case 0x3A:
                    case 0x3B:
                    case 0x3C:
                    case 0x3D:
                    case 0x3E:
                    case 0x3F:
                    case 0x40:
                    case 0x41:
                    case 0x42:
                    case 0x43:
                    case 0x44:
                    case 0x45:
                    case 0x46:
                    case 0x47:
                    case 0x48:
                    case 0x49:
                    case 0x4A:
                    case 0x4B:
                    case 0x4C:
                    case 0x4D:
                    case 0x4E:
                    case 0x4F:
                    case 0x50:
                    case 0x51:
                    case 0x52:
                    case 0x53:
                    case 0x54:
                    case 0x55:
                    case 0x56:
                    case 0x57:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x58:
                    case 0x59:
                    case 0x5A:
                    case 0x5B:
                    case 0x5C:
                    case 0x5D:
                    case 0x5E:
                    case 0x5F:
                    case 0x60:
                    case 0x61:
                    case 0x62:
                    case 0x63:
                    case 0x64:
                    case 0x65:
                    case 0x66:
                    case 0x67:
                        unit = Unit.TEMP_F;
                        break;
                    case 0x68:
                    case 0x69:
                    case 0x6A:
                    case 0x6B:
                    case 0x6C:
                    case 0x6D:
                    case 0x6E:
                    case 0x6F:
                        unit = Unit.EMPTY_1;
                        break;
                    case 0x70:
                    case 0x71:
                    case 0x72:
                    case 0x73:
                        unit = Unit.TEMP_F;
                        break;
                    case 0x74:
                    case 0x75:
                    case 0x76:
                    case 0x77:
                        unit = Unit.TEMP_C;
                        break;
                    default:
                        unit = Unit.POWER_W;
                        break;
                }
                // Stores the unit text. The VIFE loop may later append to it, replace it or clear
                // it.
                reading.setUnit(unit.getUnit());

                // Description lookup on the same seven-bit code, grouped in parallel with the unit
                // table. Codes 0x78 and above again fall to the default.
                Description description = Description.RESERVED;
                switch ((byte) (vife & 0x7F)) {
                    case 0x00:
                    case 0x01:
                        description = Description.ENERGY;
                        break;
                    case 0x02:
                    case 0x03:
                        description = Description.ENERGY_REACTIVE;
                        break;
                    case 0x04:
                    case 0x05:
                        description = Description.APPARENT_ENERGY;
                        break;
                    case 0x06:
                    case 0x07:
                        description = Description.RESERVED;
                        break;
                    case 0x08:
                    case 0x09:
                        description = Description.ENERGY;
                        break;
                    case 0x0A:
                    case 0x0B:
                        description = Description.RESERVED;
                        break;
                    case 0x0C:
                    case 0x0D:
                    case 0x0E:
                    case 0x0F:
                        description = Description.ENERGY;
                        break;
                    case 0x10:
                    case 0x11:
                        description = Description.VOLUME;
                        break;
                    case 0x12:
                    case 0x13:
                        description = Description.RESERVED;
                        break;
                    case 0x14:
                    case 0x15:
                    case 0x16:
                    case 0x17:
                        description = Description.REACTIVE_POWER;
                        break;
                    case 0x18:
                    case 0x19:
                        description = Description.MASS;
                        break;
                    case 0x1A:
                    case 0x1B:
                        description = Description.RELATIVE_HUMIDITY;
                        break;
                    case 0x1C:
                    case 0x1D:
                    case 0x1E:
                    case 0x1F:
                        description = Description.RESERVED;
                        break;
                    case 0x20:
                    case 0x21:
                        description = Description.VOLUME;
                        break;
                    case 0x22:
                    case 0x23:
                        description = Description.VOLUME;
                        break;
                    case 0x24:
                    case 0x25:
                    case 0x26:
                        description = Description.VOLUME_FLOW;
                        break;
                    case 0x27:
                        description = Description.RESERVED;
                        break;
                    case 0x28:
                    case 0x29:
                        description = Description.POWER;
                        break;
                    case 0x2A:
                        description = Description.PHASE_U_U;
                        break;
                    case 0x2B:
                        description = Description.PHASE_U_I;
                        break;
                    case 0x2C:
                    case 0x2D:
                    case 0x2E:
                    case 0x2F:
                        description = Description.FREQUENCY;
                        break;
                    case 0x30:
                    case 0x31:
                        description = Description.POWER;
                        break;
                    case 0x32:
                    case 0x33:
                        description = Description.RESERVED;
                        break;
                    case 0x34:
                    case 0x35:
                    case 0x36:
                    case 0x37:
                        description = Description.APPARENT_POWER;
                        break;
                    case 0x38:
                    case 0x39:
                    case 0x3A:
                    case 0x3B:
                    case 0x3C:
                    case 0x3D:
                    case 0x3E:
                    case 0x3F:
                    case 0x40:
                    case 0x41:
                    case 0x42:
                    case 0x43:
                    case 0x44:
                    case 0x45:
                    case 0x46:
                    case 0x47:
                    case 0x48:
                    case 0x49:
                    case 0x4A:
                    case 0x4B:
                    case 0x4C:
                    case 0x4D:
                    case 0x4E:
                    case 0x4F:
                    case 0x50:
                    case 0x51:
                    case 0x52:
                    case 0x53:
                    case 0x54:
                    case 0x55:
                    case 0x56:
                    case 0x57:
                        description = Description.RESERVED;
                        break;
                    case 0x58:
                    case 0x59:
                    case 0x5A:
                    case 0x5B:
                        description = Description.TEMPERATURE_FLOW;
                        break;
                    case 0x5C:
                    case 0x5D:
                    case 0x5E:
                    case 0x5F:
                        description = Description.TEMPERATURE_RETURN;
                        break;
                    case 0x60:
                    case 0x61:
                    case 0x62:
                    case 0x63:
                        description = Description.TEMPERATURE_DIFFERENCE;
                        break;
                    case 0x64:
                    case 0x65:
                    case 0x66:
                    case 0x67:
                        description = Description.TEMPERATURE_EXTERNAL;
                        break;
                    case 0x68:
                        description = Description.RATING_FACTOR_RESULTING;
                        break;
                    case 0x69:
                        description = Description.RATING_FACTOR_THERMAL_OUTPUT;
                        break;
                    case 0x6A:
                        description = Description.RATING_FACTOR_THERMAL_COUPLING_OVERALL;
                        break;
                    case 0x6B:
                        description = Description.RATING_FACTOR_THERMAL_COUPLING_ROOM_SIDE;
                        break;
                    case 0x6C:
                        description = Description.RATING_FACTOR_THERMAL_COUPLING_HEATER_SIDE;
                        break;
                    case 0x6D:
                        description = Description.RATING_FACTOR_LOW_TEMPERATURE;
                        break;
                    case 0x6E:
                        description = Description.DISPLAY_OUTPUT_SCALING_FACTOR;
                        break;
                    case 0x6F:
                        description = Description.RESERVED;
                        break;
                    case 0x70:
                    case 0x71:
                    case 0x72:
                    case 0x73:
                        description = Description.TEMPERATURE_COLD_WARM_LIMIT_1;
                        break;
                    case 0x74:
                    case 0x75:
                    case 0x76:
                    case 0x77:
                        description = Description.TEMPERATURE_COLD_WARM_LIMIT_1;
                        break;
                    default:
                        description = Description.POWER_ACTIVE_CUMULATIVE_MAX;
                        break;
                }
                reading.setDescription(description.getDescription());

                // Quantities from the first extension table always take the numeric path, so no
                // date or raw handling applies to them.
                typeSpecifier = -1;

                // Each group subtracts its base code and adds a group offset to get a power of
                // ten. Examples: 0x00 gives -1 and 0x01 gives 0; 0x10 gives 2 and 0x11 gives 3;
                // 0x21 gives -1; 0x24 gives -3; 0x2C gives -3, rising to 0 at 0x2F. Reserved
                // groups get 0.
                if (code <= 0x01) {
                    scaler = code - 1;
                } else if (code <= 0x03) {
                    scaler = code - 2;
                } else if (code <= 0x05) {
                    scaler = code - 4;
                } else if (code <= 0x07) {
                    scaler = 0;
                } else if (code <= 0x09) {
                    scaler = code - 8 - 1;
                } else if (code <= 0x0B) {
                    scaler = 0;
                } else if (code <= 0x0F) {
                    scaler = code - 12 - 1;
                } else if (code <= 0x11) {
                    scaler = code - 16 + 2;
                } else if (code <= 0x13) {
                    scaler = 0;
                } else if (code <= 0x17) {
                    scaler = code - 20 - 3;
                } else if (code <= 0x19) {
                    scaler = code - 24 + 2;
                } else if (code <= 0x1B) {
                    scaler = code - 26 - 1;
                } else if (code <= 0x20) {
                    scaler = 0;
                } else if (code == 0x21) {
                    scaler = -1;
                } else if (code <= 0x23) {
                    scaler = code - 34 - 1;
                } else if (code == 0x24) {
                    scaler = -3;
                } else if (code <= 0x27) {
                    scaler = 0;
                } else if (code <= 0x29) {
                    scaler = code - 40 - 1;
                } else if (code <= 0x2B) {
                    scaler = 0;
                } else if (code <= 0x2F) {
                    scaler = code - 44 - 3;
                } else if (code <= 0x31) {
                    scaler = code - 48 - 1;
                } else if (code <= 0x33) {
                    scaler = 0;
                } else if (code <= 0x37) {
                    scaler = code - 52 - 3;
                } else if (code <= 0x57) {
                    scaler = 0;
                } else if (code <= 0x5B) {
                    // Groups of four run from -3 to 0; for example 0x58 gives -3 and 0x5B gives 0.
                    // Codes from 0x78 use code - 123, so 0x78 gives -3 and 0x7B gives 0.
                    scaler = code - 88 - 3;
                } else if (code <= 0x5F) {
                    scaler = code - 92 - 3;
                } else if (code <= 0x63) {
                    scaler = code - 96 - 3;
                } else if (code <= 0x67) {
                    scaler = code - 100 - 3;
                } else if (code <= 0x6F) {
                    scaler = 0;
                } else if (code <= 0x73) {
                    scaler = code - 112 - 3;
                } else if (code <= 0x77) {
                    scaler = code - 116 - 3;
                } else {
                    scaler = code - 120 - 3;
                }
            } else if (vif == (byte) 0xFD) {
                // Second VIF extension table
                byte vife;

                // Second extension table. A following byte of exactly 0xFD (the same code with its
                // extension bit set) opens a further level, which is decoded from the byte after
                // it.
                vife = dataBlock[i++];
                if (vife == (byte) 0xFD) {
                    // Only this inner byte is stored at vifeArray[0], so vifBytes for this path
                    // holds the VIF and this byte, but not the 0xFD in between.
                    byte nextVife = dataBlock[i++];
                    extension = (nextVife & 0x80) != 0;
                    vifCount++;
                    vifeArray[0] = nextVife;

                    // At this level only codes 0x02 and 0x03 get a unit. Both are read as unsigned
                    // integers and left unscaled.
                    Unit unit = Unit.EMPTY_1;
                    switch ((byte) (nextVife & 0x7F)) {
                        case 0x02:
                            unit = Unit.MONTHS;
                            break;
                        case 0x03:
                            unit = Unit.YEARS;
                            break;
                        default:
                            break;
                    }
                    reading.setUnit(unit.getUnit());

                    Description description = Description.RESERVED;
                    switch ((byte) (nextVife & 0x7F)) {
                        case 0x00:
                            description = Description.CURRENTLY_SELECTED_APPLICATION;
                            break;
                        case 0x01:
                            description = Description.RESERVED;
                            break;
                        case 0x02:
                        case 0x03:
                            description = Description.REMAINING_BATTERY_LIFETIME;
                            break;
                        default:
                            break;
                    }
                    reading.setDescription(description.getDescription());

                    switch ((byte) (nextVife & 0x7F)) {
                        case 0x02:
                        case 0x03:
                            typeSpecifier = 0x43;
                            break;
                        default:
                            typeSpecifier = -1;
                            break;
                    }
                    scaler = 0;
                } else {
                    // Main second-table path. This byte's bit 7 now decides whether VIFEs follow.
                    extension = (vife & 0x80) != 0;
                    vifCount++;
                    vifeArray[0] = vife;
                    int code = vife & 0x7F;

                    // Unit lookup on the seven-bit code. Unlisted codes, including the whole range
                    // 0x08-0x1B, fall to the default unit.
                    Unit unit = Unit.EMPTY_1;
                    switch ((byte) (vife & 0x7F)) {
                        case 0x00:
                        case 0x01:
                        case 0x02:
                        case 0x03:
                        case 0x04:
                        case 0x05:
                        case 0x06:
                        case 0x07:
                            unit = Unit.CURRENCY_UNITS;
                            break;
                        case 0x1C:
                            unit = Unit.BAUD;
                            break;
                        case 0x1D:
                            unit = Unit.BIT_TIMES;
                            break;
                        case 0x24:
                            unit = Unit.SECONDS;
                            break;
                        case 0x25:
                            unit = Unit.MINUTES;
                            break;
                        case 0x26:
                            unit = Unit.HOURS;
                            break;
                        case 0x27:
                            unit = Unit.DAYS;
                            break;
                        case 0x28:
                            unit = Unit.MONTHS;
                            break;
                        case 0x29:
                            unit = Unit.YEARS;
                            break;
                        case 0x2B:
                            unit = Unit.SECONDS;
                            break;
                        case 0x2C:
                            unit = Unit.SECONDS;
                            break;
                        case 0x2D:
                            unit = Unit.MINUTES;
                            break;
                        case 0x2E:
                            unit = Unit.HOURS;
                            break;
                        case 0x2F:
                            unit = Unit.DAYS;
                            break;
                        case 0x31:
                            unit = Unit.MINUTES;
                            break;
                        case 0x32:
                            unit = Unit.HOURS;
                            break;
                        case 0x33:
                            unit = Unit.DAYS;
                            break;
                        case 0x34:
                            unit = Unit.SECONDS;
                            break;
                        case 0x35:
                            unit = Unit.MINUTES;
                            break;
                        case 0x36:
                            unit = Unit.HOURS;
                            break;
                        case 0x37:
                            unit = Unit.DAYS;
                            break;
                        case 0x38:
                            unit = Unit.MONTHS;
                            break;
                        case 0x39:
                            unit = Unit.YEARS;
                            break;
                        case 0x3C:
                            unit = Unit.SECONDS;
                            break;
                        case 0x3D:
                            unit = Unit.MINUTES;
                            break;
                        case 0x3E:
                            unit = Unit.HOURS;
                            break;
                        case 0x3F:
                            unit = Unit.DAYS;
                            break;
                        case 0x40:
                        case 0x41:
                        case 0x42:
                        case 0x43:
                        case 0x44:
                        case 0x45:
                        case 0x46:
                        case 0x47:
                        case 0x48:
                        case 0x49:
                        case 0x4A:
                        case 0x4B:
                        case 0x4C:
                        case 0x4D:
                        case 0x4E:
                        case 0x4F:
                            unit = Unit.VOLTAGE;
                            break;
                        case 0x50:
                        case 0x51:
                        case 0x52:
                        case 0x53:
                        case 0x54:
                        case 0x55:
                        case 0x56:
                        case 0x57:
                        case 0x58:
                        case 0x59:
                        case 0x5A:
                        case 0x5B:
                        case 0x5C:
                        case 0x5D:
                        case 0x5E:
                        case 0x5F:
                            unit = Unit.CURRENT;
                            break;
                        case 0x68:
                            unit = Unit.HOURS;
                            break;
                        case 0x69:
                            unit = Unit.DAYS;
                            break;
                        case 0x6A:
                            unit = Unit.MONTHS;
                            break;
                        case 0x6B:
                            unit = Unit.YEARS;
                            break;
                        case 0x6C:
                            unit = Unit.HOURS;
                            break;
                        case 0x6D:
                            unit = Unit.DAYS;
                            break;
                        case 0x6E:
                            unit = Unit.MONTHS;
                            break;
                        case 0x6F:
                            unit = Unit.YEARS;
                            break;
                        case 0x71:
                            unit = Unit.RF_LEVEL_DBM;
                            break;
                        case 0x74:
                            unit = Unit.DAYS;
                            break;
                        default:
                            unit = Unit.EMPTY_1;
                            break;
                    }
                    reading.setUnit(unit.getUnit());

                    // Description lookup on the same code. 0x7D only gets a label here: a bare
                    // 0x7D byte does not take the nested branch above, which needs 0xFD.
                    Description description = Description.RESERVED;
                    switch ((byte) (vife & 0x7F)) {
                        case 0x00:
                        case 0x01:
                        case 0x02:
                        case 0x03:
                            description = Description.CREDIT;
                            break;
                        case 0x04:
                        case 0x05:
                        case 0x06:
                        case 0x07:
                            description = Description.DEBIT;
                            break;
                        case 0x08:
                            description = Description.ACCESS_NUMBER;
                            break;
                        case 0x09:
                            description = Description.DEVICE_TYPE;
                            break;
                        case 0x0A:
                            description = Description.MANUFACTURER;
                            break;
                        case 0x0B:
                            description = Description.PARAMETER_SET_ID;
                            break;
                        case 0x0C:
                            description = Description.MODEL_VERSION;
                            break;
                        case 0x0D:
                            description = Description.HARDWARE_VERSION;
                            break;
                        case 0x0E:
                            description = Description.FIRMWARE_VERSION;
                            break;
                        case 0x0F:
                            description = Description.OTHER_SOFTWARE_VERSION;
                            break;
                        case 0x10:
                            description = Description.CUSTOMER_LOCATION;
                            break;
                        case 0x11:
                            description = Description.CUSTOMER;
                            break;
                        case 0x12:
                            description = Description.ACCESS_CODE_USER;
                            break;
                        case 0x13:
                            description = Description.ACCESS_CODE_OPERATOR;
                            break;
                        case 0x14:
                            description = Description.ACCESS_CODE_SYSTEM_OPERATOR;
                            break;
                        case 0x15:
                            description = Description.ACCESS_CODE_DEVELOPER;
                            break;
                        case 0x16:
                            description = Description.PASSWORD;
                            break;
                        case 0x17:
                            description = Description.ERROR_FLAG_DEVICE_SPECIFIC;
                            break;
                        case 0x18:
                            description = Description.ERROR_MASK;
                            break;
                        case 0x19:
                            description = Description.SECURITY_KEY;
                            break;
                        case 0x1A:
                            description = Description.DIGITAL_OUTPUT;
                            break;
                        case 0x1B:
                            description = Description.DIGITAL_INPUT;
                            break;
                        case 0x1C:
                            description = Description.BAUD_RATE;
                            break;
                        case 0x1D:
                            description = Description.RESPONSE_DELAY_TIME;
                            break;
                        case 0x1E:
                            description = Description.RETRY;
                            break;
                        case 0x1F:
                            description = Description.REMOTE_CONTROL_DEVICE_SPECIFIC;
                            break;
                        case 0x20:
                            description = Description.FIRST_STORAGE_FOR_CYCLIC_STORAGE;
                            break;
                        case 0x21:
                            description = Description.LAST_STORAGE_FOR_CYCLIC_STORAGE;
                            break;
                        case 0x22:
                            description = Description.SIZE_OF_STORAGE_BLOCK;
                            break;
                        case 0x23:
                            description = Description.DESCRIPTOR_FOR_TARIFF_AND_SUBUNIT;
                            break;
                        case 0x24:
                        case 0x25:
                        case 0x26:
                        case 0x27:
                        case 0x28:
                        case 0x29:
                            description = Description.STORAGE_INTERVAL;
                            break;
                        case 0x2A:
                            description = Description.OPERATOR_SPECIFIC_DATA;
                            break;
                        case 0x2B:
                            description = Description.TIME_POINT_SECOND;
                            break;
                        case 0x2C:
                        case 0x2D:
                        case 0x2E:
                        case 0x2F:
                            description = Description.DURATION_SINCE_LAST_READOUT;
                            break;
                        case 0x30:
                            description = Description.START_OF_TARIFF;
                            break;
                        case 0x31:
                        case 0x32:
                        case 0x33:
                            description = Description.DURATION_OF_TARIFF;
                            break;
                        case 0x34:
                        case 0x35:
                        case 0x36:
                        case 0x37:
                        case 0x38:
                        case 0x39:
                            description = Description.PERIOD_OF_TARIFF;
                            break;
                        case 0x3A:
                            description = Description.DIMENSIONLESS;
                            break;
                        case 0x3B:
                            description = Description.DATA_CONTAINER_WIRELESS_M_BUS;
                            break;
                        case 0x3C:
                        case 0x3D:
                        case 0x3E:
                        case 0x3F:
                            description = Description.PERIOD_OF_NOMINAL_DATA_TRANSMISSION;
                            break;
                        case 0x40:
                        case 0x41:
                        case 0x42:
                        case 0x43:
                        case 0x44:
                        case 0x45:
                        case 0x46:
                        case 0x47:
                        case 0x48:
                        case 0x49:
                        case 0x4A:
                        case 0x4B:
                        case 0x4C:
                        case 0x4D:
                        case 0x4E:
                        case 0x4F:
                            description = Description.VOLTAGE;
                            break;
                        case 0x50:
                        case 0x51:
                        case 0x52:
                        case 0x53:
                        case 0x54:
                        case 0x55:
                        case 0x56:
                        case 0x57:
                        case 0x58:
                        case 0x59:
                        case 0x5A:
                        case 0x5B:
                        case 0x5C:
                        case 0x5D:
                        case 0x5E:
                        case 0x5F:
                            description = Description.CURRENT;
                            break;
                        case 0x60:
                            description = Description.RESET_COUNTER;
                            break;
                        case 0x61:
                            description = Description.CUMULATION_COUNTER;
                            break;
                        case 0x62:
                            description = Description.CONTROL_SIGNAL;
                            break;
                        case 0x63:
                            description = Description.DAY_OF_WEEK;
                            break;
                        case 0x64:
                            description = Description.WEEK_NUMBER;
                            break;
                        case 0x65:
                            description = Description.TIME_POINT_OF_DAY_CHANGE;
                            break;
                        case 0x66:
                            description = Description.STATE_OF_PARAMETER_ACTIVATION;
                            break;
                        case 0x67:
                            description = Description.SPECIAL_SUPPLIER_INFORMATION;
                            break;
                        case 0x68:
                        case 0x69:
                        case 0x6A:
                        case 0x6B:
                            description = Description.DURATION_SINCE_LAST_CUMULATION;
                            break;
                        case 0x6C:
                        case 0x6D:
                        case 0x6E:
                        case 0x6F:
                            description = Description.OPERATION_TIME_BATTERY;
                            break;
                        case 0x70:
                            description = Description.DATETIME_OF_BATTERY_CHANGE;
                            break;
                        case 0x71:
                            description = Description.RF_LEVEL;
                            break;
                        case 0x72:
                            description = Description.DAY_LIGHT_SAVING;
                            break;
                        case 0x73:
                            description = Description.LISTENING_WINDOW_MANAGEMENT;
                            break;
                        case 0x74:
                            description = Description.REMAINING_BATTERY_LIFETIME;
                            break;
                        case 0x75:
                            description = Description.COUNT_METER_STOP;
                            break;
                        case 0x76:
                            description = Description.DATA_CONTAINER_MANUFACTURER_SPECIFIC;
                            break;
                        case 0x7D:
                            description = Description.SECOND_LEVEL_VIFE_EXTENSION_TABLE;
                            break;
                        default:
                            description = Description.RESERVED;
                            break;
                    }
                    reading.setDescription(description.getDescription());

                    // The listed codes are read unsigned (0x43) and left unscaled. 0x30 becomes a
                    // packed date (0x47), time (0x4A) or date-time (0x46) when the data field code
                    // is 2, 3 or 4 respectively. 0x63, 0x72 and 0x73 get specifiers that the
                    // conversion switch at the end leaves raw. 0x71 maps the raw value through the
                    // 0x52 case.
                    switch ((byte) (vife & 0x7F)) {
                        case 0x08:
                        case 0x17:
                        case 0x18:
                        case 0x19:
                        case 0x1A:
                        case 0x1B:
                        case 0x1E:
                        case 0x1F:
                        case 0x23:
                        case 0x60:
                        case 0x61:
                        case 0x62:
                        case 0x74:
                        case 0x75:
                            typeSpecifier = 0x43;
                            break;
                        case 0x30:
                            switch (dataFieldCode) {
                                case 0x02:
                                    typeSpecifier = 0x47;
                                    break;
                                case 0x03:
                                    typeSpecifier = 0x4A;
                                    break;
                                case 0x04:
                                    typeSpecifier = 0x46;
                                    break;
                                default:
                                    typeSpecifier = -1;
                                    break;
                            }
                            break;
                        case 0x63:
                            typeSpecifier = 0x41;
                            break;
                        case 0x71:
                            typeSpecifier = 0x52;
                            break;
                        case 0x72:
                            typeSpecifier = 0x4B;
                            break;
                        case 0x73:
                            typeSpecifier = 0x4C;
                            break;
                        default:
                            typeSpecifier = -1;
                            break;
                    }

                    // Scaler: 0x00-0x03 give -3 to 0, and 0x04-0x07 give the same range. 0x40-0x4F
                    // give -9 to 6, and 0x50-0x5F give -12 to 3. All other codes get 0.
                    if (code <= 0x03) {
                        scaler = code - 3;
                    } else if (code <= 0x07) {
                        scaler = code - 4 - 3;
                    } else if (code >= 0x40 && code <= 0x4F) {
                        scaler = code - 64 - 9;
                    } else if (code >= 0x50 && code <= 0x5F) {
                        scaler = code - 80 - 12;
                    } else {
                        scaler = 0;
                    }
                }
            } else if (vif == (byte) 0x7E || vif == (byte) 0xFE) {
                // VIF 0x7E or 0xFE sets no unit or description and keeps the default scaler of 0
                // and specifier of -1. An event is raised, and parsing continues to the VIFEs and
                // data field as usual.
                Event.MBUS_UNEXPECTED_VIF.fireEventPredefinedText("MBusDataRecordParser", StringUtil.toHex(new byte[]{vif}), "This should not happen in response from slave to master.");
            } else if (vif == (byte) 0x7F || vif == (byte) 0xFF) {
                // Manufacturer specific VIF
                reading.setUnit(DiskCleanup.getUnitName());
                // The manufacturer VIF is labelled with its own hex form appended to the
                // description. isVendorSpecificUnit makes every VIFE after it be appended in hex
                // too. The record type set here survives, because the standard type at the end is
                // skipped for 0x7F and 0xFF.
                reading.setDescription(DiskCleanup.getManufacturerDescription() + "-" + StringUtil.toHex(new byte[]{vif}));
                typeSpecifier = -1;
                scaler = 0;
                isVendorSpecificUnit = true;
                reading.setRecordType(MBusRecordType.RECORD_TYPE_PARTIAL_MAN_SPECIFIC);
            } else if ((vif & 0x7F) <= 0x7B) {
                // Primary VIF table, reached for low seven bits up to 0x7B once the special VIF
                // bytes above are ruled out. Unit and description come from parallel lookups. For
                // 0x20-0x27 and 0x70-0x77, the time unit is chosen by the low two bits.
                int code = vif & 0x7F;

                Unit unit = Unit.EMPTY_1;
                switch ((byte) (vif & 0x7F)) {
                    case 0x00:
                    case 0x01:
                    case 0x02:
                    case 0x03:
                    case 0x04:
                    case 0x05:
                    case 0x06:
                    case 0x07:
                        unit = Unit.ENERGY_WH;
                        break;
                    case 0x08:
                    case 0x09:
                    case 0x0A:
                    case 0x0B:
                    case 0x0C:
                    case 0x0D:
                    case 0x0E:
                    case 0x0F:
                        unit = Unit.ENERGY_J;
                        break;
                    case 0x10:
                    case 0x11:
                    case 0x12:
                    case 0x13:
                    case 0x14:
                    case 0x15:
                    case 0x16:
                    case 0x17:
                        unit = Unit.VOLUME_M3;
                        break;
                    case 0x18:
                    case 0x19:
                    case 0x1A:
                    case 0x1B:
                    case 0x1C:
                    case 0x1D:
                    case 0x1E:
                    case 0x1F:
                        unit = Unit.MASS_KG;
                        break;
                    case 0x20:
                    case 0x24:
                    case 0x70:
                    case 0x74:
                        unit = Unit.SECONDS;
                        break;
                    case 0x21:
                    case 0x25:
                    case 0x71:
                    case 0x75:
                        unit = Unit.MINUTES;
                        break;
                    case 0x22:
                    case 0x26:
                    case 0x72:
                    case 0x76:
                        unit = Unit.HOURS;
                        break;
                    case 0x23:
                    case 0x27:
                    case 0x73:
                    case 0x77:
                        unit = Unit.DAYS;
                        break;
                    case 0x28:
                    case 0x29:
                    case 0x2A:
                    case 0x2B:
                    case 0x2C:
                    case 0x2D:
                    case 0x2E:
                    case 0x2F:
                        unit = Unit.POWER_W;
                        break;
                    case 0x30:
                    case 0x31:
                    case 0x32:
                    case 0x33:
                    case 0x34:
                    case 0x35:
                    case 0x36:
                    case 0x37:
                        unit = Unit.POWER_J_PER_HOUR;
                        break;
                    case 0x38:
                    case 0x39:
                    case 0x3A:
                    case 0x3B:
                    case 0x3C:
                    case 0x3D:
                    case 0x3E:
                    case 0x3F:
                        unit = Unit.VOLUME_FLOW_M3_PER_HOUR;
                        break;
                    case 0x40:
                    case 0x41:
                    case 0x42:
                    case 0x43:
                    case 0x44:
                    case 0x45:
                    case 0x46:
                    case 0x47:
                        unit = Unit.VOLUME_FLOW_M3_PER_MIN;
                        break;
                    case 0x48:
                    case 0x49:
                    case 0x4A:
                    case 0x4B:
                    case 0x4C:
                    case 0x4D:
                    case 0x4E:
                    case 0x4F:
                        unit = Unit.VOLUME_FLOW_M3_PER_SEC;
                        break;
                    case 0x50:
                    case 0x51:
                    case 0x52:
                    case 0x53:
                    case 0x54:
                    case 0x55:
                    case 0x56:
                    case 0x57:
                        unit = Unit.MASS_FLOW_KG__PER_HOUR;
                        break;
                    case 0x58:
                    case 0x59:
                    case 0x5A:
                    case 0x5B:
                    case 0x5C:
                    case 0x5D:
                    case 0x5E:
                    case 0x5F:
                        unit = Unit.TEMP_C;
                        break;
                    case 0x60:
                    case 0x61:
                    case 0x62:
                    case 0x63:
                        unit = Unit.TEMP_K;
                        break;
                    case 0x64:
                    case 0x65:
                    case 0x66:
                    case 0x67:
                        unit = Unit.TEMP_C;
                        break;
                    case 0x68:
                    case 0x69:
                    case 0x6A:
                    case 0x6B:
                        unit = Unit.PRESSURE_BAR;
                        break;
                    default:
                        unit = Unit.EMPTY_1;
                        break;
                }
                // The VIFE loop below may append to this unit, replace it or clear it.
                reading.setUnit(unit.getUnit());

                // Description lookup. 0x6C-0x6E and 0x78-0x7A are single-code entries, and 0x7B
                // falls to reserved.
                Description description = Description.RESERVED;
                switch ((byte) (vif & 0x7F)) {
                    case 0x00:
                    case 0x01:
                    case 0x02:
                    case 0x03:
                    case 0x04:
                    case 0x05:
                    case 0x06:
                    case 0x07:
                        description = Description.ENERGY;
                        break;
                    case 0x08:
                    case 0x09:
                    case 0x0A:
                    case 0x0B:
                    case 0x0C:
                    case 0x0D:
                    case 0x0E:
                    case 0x0F:
                        description = Description.ENERGY;
                        break;
                    case 0x10:
                    case 0x11:
                    case 0x12:
                    case 0x13:
                    case 0x14:
                    case 0x15:
                    case 0x16:
                    case 0x17:
                        description = Description.VOLUME;
                        break;
                    case 0x18:
                    case 0x19:
                    case 0x1A:
                    case 0x1B:
                    case 0x1C:
                    case 0x1D:
                    case 0x1E:
                    case 0x1F:
                        description = Description.MASS;
                        break;
                    case 0x20:
                    case 0x21:
                    case 0x22:
                    case 0x23:
                        description = Description.TIME_ON;
                        break;
                    case 0x24:
                    case 0x25:
                    case 0x26:
                    case 0x27:
                        description = Description.TIME_OPERATING;
                        break;
                    case 0x28:
                    case 0x29:
                    case 0x2A:
                    case 0x2B:
                    case 0x2C:
                    case 0x2D:
                    case 0x2E:
                    case 0x2F:
                        description = Description.POWER;
                        break;
                    case 0x30:
                    case 0x31:
                    case 0x32:
                    case 0x33:
                    case 0x34:
                    case 0x35:
                    case 0x36:
                    case 0x37:
                        description = Description.POWER;
                        break;
                    case 0x38:
                    case 0x39:
                    case 0x3A:
                    case 0x3B:
                    case 0x3C:
                    case 0x3D:
                    case 0x3E:
                    case 0x3F:
                        description = Description.VOLUME_FLOW;
                        break;
                    case 0x40:
                    case 0x41:
                    case 0x42:
                    case 0x43:
                    case 0x44:
                    case 0x45:
                    case 0x46:
                    case 0x47:
                        description = Description.VOLUME_FLOW_EXT;
                        break;
                    case 0x48:
                    case 0x49:
                    case 0x4A:
                    case 0x4B:
                    case 0x4C:
                    case 0x4D:
                    case 0x4E:
                    case 0x4F:
                        description = Description.VOLUME_FLOW_EXT;
                        break;
                    case 0x50:
                    case 0x51:
                    case 0x52:
                    case 0x53:
                    case 0x54:
                    case 0x55:
                    case 0x56:
                    case 0x57:
                        description = Description.MASS_FLOW;
                        break;
                    case 0x58:
                    case 0x59:
                    case 0x5A:
                    case 0x5B:
                        description = Description.TEMPERATURE_FLOW;
                        break;
                    case 0x5C:
                    case 0x5D:
                    case 0x5E:
                    case 0x5F:
                        description = Description.TEMPERATURE_RETURN;
                        break;
                    case 0x60:
                    case 0x61:
                    case 0x62:
                    case 0x63:
                        description = Description.TEMPERATURE_DIFFERENCE;
                        break;
                    case 0x64:
                    case 0x65:
                    case 0x66:
                    case 0x67:
                        description = Description.TEMPERATURE_EXTERNAL;
                        break;
                    case 0x68:
                    case 0x69:
                    case 0x6A:
                    case 0x6B:
                        description = Description.PRESSURE;
                        break;
                    case 0x6C:
                        description = Description.DATE;
                        break;
                    case 0x6D:
                        description = Description.DATETIME;
                        break;
                    case 0x6E:
                        description = Description.UNITS_FOR_HCA;
                        break;
                    case 0x6F:
                        description = Description.RESERVED;
                        break;
                    case 0x70:
                    case 0x71:
                    case 0x72:
                    case 0x73:
                        description = Description.DURATION_AVERAGE;
                        break;
                    case 0x74:
                    case 0x75:
                    case 0x76:
                    case 0x77:
                        description = Description.DURATION_ACTUALITY;
                        break;
                    case 0x78:
                        description = Description.FABRICATION_NUMBER;
                        break;
                    case 0x79:
                        description = Description.ENHANCED_ID;
                        break;
                    case 0x7A:
                        description = Description.ADDRESS;
                        break;
                    default:
                        description = Description.RESERVED;
                        break;
                }
                reading.setDescription(description.getDescription());

                // 0x6C, 0x6D and 0x7A skip scaling. 0x6D is a date-time whose packed layout
                // depends on the field width: code 6 gives 0x49, 4 gives 0x46 and 3 gives 0x4A.
                // 0x6C always gives 0x47, whatever the field width. 0x7A is read unsigned.
                switch ((byte) (vif & 0x7F)) {
                    case 0x6D:
                        switch (dataFieldCode) {
                            // Retreiving additional data field date-time type information
                            case 0x06:
                                typeSpecifier = 0x49;
                                break;
                            case 0x04:
                                typeSpecifier = 0x46;
                                break;
                            case 0x03:
                                typeSpecifier = 0x4A;
                                break;
                            default:
                                typeSpecifier = -1;
                                break;
                        }
                        break;
                    case 0x6C:
                        typeSpecifier = 0x47;
                        break;
                    case 0x7A:
                        typeSpecifier = 0x43;
                        break;
                    default:
                        typeSpecifier = -1;
                        break;
                }

                // Group offsets turn the low bits into a decimal exponent. Examples: 0x03 gives 0
                // and 0x06 gives 3; 0x13 gives -3; 0x1B gives 0; 0x2B gives 0; 0x30 gives 0 and
                // 0x37 gives 7; 0x3E, 0x47, 0x4F and 0x53 give 0; 0x58 gives -3; 0x68 gives -3.
                // Time codes 0x20-0x27 and codes from 0x6C up get 0.
                if (code <= 0x07) {
                    scaler = code - 3;
                } else if (code <= 0x0F) {
                    scaler = code - 8;
                } else if (code <= 0x17) {
                    scaler = code - 16 - 6;
                } else if (code <= 0x1F) {
                    scaler = code - 24 - 3;
                } else if (code <= 0x27) {
                    scaler = 0;
                } else if (code <= 0x2F) {
                    scaler = code - 40 - 3;
                } else if (code <= 0x37) {
                    scaler = code - 48;
                } else if (code <= 0x3F) {
                    scaler = code - 56 - 6;
                } else if (code <= 0x47) {
                    scaler = code - 64 - 7;
                } else if (code <= 0x4F) {
                    scaler = code - 72 - 9;
                } else if (code <= 0x57) {
                    scaler = code - 80 - 3;
                } else if (code <= 0x5B) {
                    scaler = code - 88 - 3;
                } else if (code <= 0x5F) {
                    scaler = code - 92 - 3;
                } else if (code <= 0x63) {
                    scaler = code - 96 - 3;
                } else if (code <= 0x67) {
                    scaler = code - 100 - 3;
                } else if (code <= 0x6B) {
                    scaler = code - 104 - 3;
                } else {
                    scaler = 0;
                }
            } else if ((vif & 0x7F) == 0x7C) {
                // Plain text VIF: length byte followed by the characters
                newStringLength = dataBlock[i++];
                // The length byte is read as a signed Java byte, so values above 0x7F become
                // negative and no characters are read. In construction mode vifCount becomes that
                // length, so the text sits in vifeArray ahead of any VIFEs, and the VIFE loop
                // below only runs while the total stays under ten.
                if (construction) {
                    vifCount = newStringLength;
                }
                StringBuilder reversedString = new StringBuilder();

                // At most ten characters are read, and i advances only by the characters actually
                // read. Each byte is cast directly to a char.
                for (int k = 0; k < newStringLength && k < 10; k++) {
                    if (construction) {
                        vifeArray[k] = dataBlock[i];
                    }

                    reversedString.append((char) dataBlock[i++]);
                }

                // mode 1 reverses the collected characters and mode 2 keeps them in read order.
                // Any other mode sets no description in this branch.
                if (mode == 1) {
                    reading.setDescription(reversedString.reverse().toString());
                } else if (mode == 2) {
                    reading.setDescription(reversedString.toString());
                }
            }

            String unit;
            String description;
            boolean extended;

            // The corrections start neutral and are folded in once per decoded VIFE. Additive
            // steps sum into correctionValue, factors multiply into correctionMultiplier, and
            // correctionExponent keeps only the last VIFE's exponent.
            correctionMultiplier = 1;
            correctionExponent = 0;

            double correctionValue = 0;

            // Runs while the previous byte had bit 7 set and fewer than ten bytes sit in
            // vifeArray. Each pass stores its byte at vifeArray[vifCount] and then increments
            // vifCount, including vendor-specific passes.
            while (extension && vifCount < 10) {
                // The byte is stored before it is examined, so even a vendor-specific VIFE appears
                // in vifBytes.
                byte vife = dataBlock[i++];
                vifeArray[vifCount] = vife;

                extension = (vife & 0x80) != 0;

                if (isVendorSpecificUnit) {
                    // After a manufacturer VIF or VIFE, only the hex text is appended. Unit, type
                    // specifier and corrections are left unchanged.
                    reading.appendDescription(StringUtil.toHex(new byte[]{vife}), "-");
                } else {
                    int typeSpecifierTemp = -1;
                    // A byte of exactly 0x7C (no extension bit) announces a combinable extension.
                    // The following byte replaces it in vifeArray and selects a description from
                    // the table below, with an empty unit. Because extension was taken from the
                    // 0x7C byte, whose bit 7 is clear, the loop ends after this pair, and vifCount
                    // rises only once for both bytes.
                    if (vife == (byte) 0x7C) {
                        vife = dataBlock[i++];
                        vifeArray[vifCount] = vife;

                        unit = Unit.EMPTY_1.getUnit();
                        // Codes not listed, including 0x00, leave Description.EMPTY.
                        Description description2 = Description.EMPTY;
                        switch ((byte) (vife & 0x7F)) {
                            case 0x00:
                                break;
                            case 0x01:
                                description2 = Description.AT_PHASE_L1;
                                break;
                            case 0x02:
                                description2 = Description.AT_PHASE_L2;
                                break;
                            case 0x03:
                                description2 = Description.AT_PHASE_L3;
                                break;
                            case 0x04:
                                description2 = Description.AT_NEUTRAL;
                                break;
                            case 0x05:
                                description2 = Description.BETWEEN_PHASE_L1_AND_L2;
                                break;
                            case 0x06:
                                description2 = Description.BETWEEN_PHASE_L2_AND_L3;
                                break;
                            case 0x07:
                                description2 = Description.BETWEEN_PHASE_L3_AND_L1;
                                break;
                            case 0x08:
                                description2 = Description.AT_QUADRANT_Q1;
                                break;
                            case 0x09:
                                description2 = Description.AT_QUADRANT_Q2;
                                break;
                            case 0x0A:
                                description2 = Description.AT_QUADRANT_Q3;
                                break;
                            case 0x0B:
                                description2 = Description.AT_QUADRANT_Q4;
                                break;
                            case 0x0C:
                                description2 = Description.DELTA_BETWEEN_IMPORT_AND_EXPORT;
                                break;
                            case 0x10:
                                description2 = Description.ACCUMULATION_OF_ABSOLUTE_POSITIVE_AND_NEGATIVE_CONTRIBUTIONS;
                                break;
                            case 0x11:
                                description2 = Description.DATA_WITH_TYPE_C;
                                break;
                            case 0x12:
                                description2 = Description.DATA_WITH_TYPE_D;
                                break;
                            case 0x14:
                                description2 = Description.DIRECTION_COMMUNICATION_PARTNER_TO_METER;
                                break;
                            case 0x15:
                                description2 = Description.DIRECTION_METER_TO_COMMUNICATION_PARTNER;
                                break;
                        }

                        description = description2.getDescription();
                        // 0x11 and 0x12 override the type specifier, which sends the value past
                        // numeric scaling. The conversion switch at the end converts neither, so
                        // the value stays raw.
                        switch ((byte) (0x7F & vife)) {
                            case 0x11:
                                typeSpecifierTemp = 0x43;
                                break;
                            case 0x12:
                                typeSpecifierTemp = 0x44;
                                break;
                        }
                    } else {
                        // Ordinary VIFE: unit and description come from ApplicationHelpers, and
                        // the unit lookup also receives the original VIF.
                        unit = ApplicationHelpers.getMbusUnit(vife, vif).getUnit();
                        description = ApplicationHelpers.getMbusDescription(vife).getDescription();

                        byte maskedVife = (byte) (0x7F & vife);
                        // These masks select 0x39; 0x42, 0x43, 0x46, 0x47, 0x4A, 0x4B, 0x4E and
                        // 0x4F; and 0x6A, 0x6B, 0x6E and 0x6F. For these, a 2-byte field becomes a
                        // packed date (0x47) and a 4-byte field a packed date-time (0x46). Other
                        // widths keep the current specifier.
                        if (maskedVife == 0x39 || (maskedVife & 0x72) == 0x42 || (maskedVife & 0x7A) == 0x6A) {
                            switch (dataFieldCode) {
                                case 0x02:
                                    typeSpecifierTemp = 0x47;
                                    break;
                                case 0x04:
                                    typeSpecifierTemp = 0x46;
                                    break;
                            }
                        }
                    }

                    // VIFE unit text is merged according to its first character. A leading / or *
                    // is appended directly, a leading - clears the unit, code 0x3D replaces it,
                    // and anything else is appended after a space. Example: a record unit "a" with
                    // VIFE unit "/b" gives "a/b", while a plain "b" gives "a b".
                    if (!unit.isEmpty()) {
                        if (unit.startsWith("/") || unit.startsWith("*")) {
                            reading.appendUnit(unit);
                        } else if (unit.startsWith("-")) {
                            reading.setUnit("");
                        } else if ((vife & 0x7F) == 0x3D) {
                            reading.setUnit(unit);
                        } else {
                            reading.appendUnit(" " + unit);
                        }
                    }

                    // Each decoded VIFE's description is appended after a space, building a
                    // compound text on top of the VIF's description.
                    reading.appendDescription(description, " ");

                    // Reflects only the last decoded VIFE: true when its low seven bits are 0x01
                    // to 0x1F.
                    extended = (vife & 0x7F) > 0;
                    extended = extended && (vife & 0x7F) < 0x20;
                    reading.setExtended(extended);

                    // A specifier chosen by a VIFE wins over the one from the VIF. A VIFE that
                    // chose none leaves the current one in place.
                    if (typeSpecifierTemp != -1) {
                        typeSpecifier = typeSpecifierTemp;
                    }

                    // Check for exponent adjustment
                    if ((byte) (vife & 0x7F) >= 0x78 && (byte) (vife & 0x7F) < 0x7C) {
                        // Codes 0x78-0x7B add (low two bits) - 3 to the additive correction, so
                        // 0x78 adds -3 and 0x7B adds 0. Several such VIFEs sum.
                        correctionValue += ((vife & 0x03)) - 3;
                    }

                    // Each VIFE multiplies in the helper's multiplier, and PowerOfTen.powerOfTen
                    // of its exponent offset by 9. Factors from several VIFEs therefore compound,
                    // while correctionExponent is overwritten rather than summed.
                    correctionMultiplier = correctionMultiplier * ApplicationHelpers.getMbusMultiplier(vife);
                    correctionMultiplier = correctionMultiplier * PowerOfTen.powerOfTen((ApplicationHelpers.getMbusExponent(vife) + 9));
                    correctionExponent = ApplicationHelpers.getMbusExponent(vife);

                    // A multiplier of exactly 1000 also raises the exponent by 3, so the scaler
                    // and precision below reflect it.
                    if (ApplicationHelpers.getMbusMultiplier(vife) == 1000) {
                        correctionExponent += 3;
                    }

                    // A VIFE whose low seven bits are 0x7F switches the remaining VIFEs to hex
                    // text. Any other value resets the flag to false.
                    isVendorSpecificUnit = (byte) (vife & 0x7F) == 0x7F;
                }
                vifCount++;
            }

            // vifBytes holds the VIF, then the text length byte when a plain-text VIF had a
            // positive length, then vifCount stored bytes. Example: VIF 0xFC with length 3 and one
            // VIFE gives [0xFC, 3, VIFE] normally. In construction mode it gives [0xFC, 3, t1, t2,
            // t3, VIFE], because there the text bytes precede the VIFE in vifeArray.
            byte[] vifBytes = new byte[vifCount + 1];
            vifBytes[0] = vif;
            if (vifCount >= 0) {
                if (newStringLength > 0) {
                    vifBytes = new byte[vifCount + 2];
                    vifBytes[0] = vif;
                    vifBytes[1] = (byte) newStringLength;
                    System.arraycopy(vifeArray, 0, vifBytes, 2, vifCount);
                } else {
                    System.arraycopy(vifeArray, 0, vifBytes, 1, vifCount);
                }
            }

            // The DIF and VIF byte arrays are stored only now, after both groups have been read in
            // full.
            reading.setDife(difBytes);
            reading.setVife(vifBytes);

            // dataFieldStart marks where the data field starts. The LVAR case moves it past the length byte, so
            // the stored data field excludes that byte.
            int dataFieldStart = i;

            int length_difvif;
            // The low DIF nibble fixes the data field layout and how far i advances. Codes 1-4 and
            // 6 are integers of that many bytes, 5 is a 4-byte float, 7 an 8-byte integer, 9-0xC
            // and 0xE are BCD of code - 8 bytes, and 0xD is a variable-length field.
            switch (dataFieldCode) {
                case 0x01:
                case 0x02:
                case 0x03:
                case 0x04:
                case 0x06:
                    // 0x043 is the same value as 0x43 and selects an unsigned read; otherwise the
                    // integer is signed.
                    if (typeSpecifier == 0x043) {
                        reading.setValue(ApplicationHelpers.readUnsignedLong(dataBlock, i, dataFieldCode, mode == 1));
                    } else {
                        reading.setValue(ApplicationHelpers.readSignedLong(dataBlock, i, dataFieldCode, mode == 1));
                    }
                    // For these codes the code itself equals the byte width; for example, 6
                    // advances i by six.
                    i += dataFieldCode;
                    break;
                case 0x05:
                    reading.setValue(ApplicationHelpers.readFloat(dataBlock, i, 4, mode == 1));
                    i += 4;
                    break;
                case 0x07:
                    if (typeSpecifier == 0x043) {
                        reading.setValue(ApplicationHelpers.readUnsignedLong(dataBlock, i, 8, mode == 1));
                    } else {
                        reading.setValue(ApplicationHelpers.readSignedLong(dataBlock, i, 8, mode == 1));
                    }
                    i += 8;
                    break;
                case 0x09:
                case 0x0A:
                case 0x0B:
                case 0x0C:
                case 0x0E:
                    // Example: code 0x0C reads 4 BCD bytes (8 digits) and moves i by 4; code 0x0E
                    // reads 6 bytes.
                    reading.setValue(FileUtil.fromBcd(dataBlock, i, dataFieldCode - 8, mode == 1, true, false));
                    i += dataFieldCode - 8;
                    break;
                case 0x0D:
                    // The LVAR byte is masked to read as unsigned 0 to 255.
                    length_difvif = dataBlock[i++] & 0xFF;
                    dataFieldStart++;
                    // LVAR
                    if (length_difvif <= 0xBF) {
                        // ASCII string, LVAR=00…BF: string with (LVAR) characters
                        if ("data-container-wireless-m-bus".equals(reading.getDescription()) || "data-container-man-specific".equals(reading.getDescription())) {
                            // Records whose description text equals one of these two literals keep
                            // the raw bytes as the value; other strings are decoded as ASCII. This
                            // relies on the description strings set earlier matching these
                            // literals exactly.
                            reading.setValue(Arrays.copyOfRange(dataBlock, i, i + length_difvif));
                        } else {
                            reading.setValue(ApplicationHelpers.readAsciiString(dataBlock, i, length_difvif, mode == 1));
                        }
                        i += length_difvif;
                    } else if (length_difvif <= 0xCF) {
                        // Positive BCD number, LVAR=C0…CF, Length : (LVAR – C0h)*2 digit
                        length_difvif = length_difvif - 0xC0;
                        // Example: LVAR 0xC3 gives 3 bytes. This call differs from the D0-DF call
                        // only in its last argument.
                        reading.setValue(FileUtil.fromBcd(dataBlock, i, length_difvif, mode == 1, false, false));
                        i += length_difvif;
                    } else if (length_difvif <= 0xDF) {
                        // Negative BCD number, LVAR=D0…DF, Length: (LVAR – D0h)*2 digit
                        length_difvif = length_difvif - 0xD0;
                        reading.setValue(FileUtil.fromBcd(dataBlock, i, length_difvif, mode == 1, false, true));
                        i += length_difvif;
                    } else if (length_difvif <= 0xEF) {
                        // Binary number, LVAR=E0…EF, Length: (LVAR – E0h) bytes
                        length_difvif = length_difvif - 0xE0;
                        // Example: LVAR 0xE2 reads a 2-byte signed integer.
                        reading.setValue(ApplicationHelpers.readSignedLong(dataBlock, i, length_difvif, mode == 1));
                        i += length_difvif;
                    } else if (length_difvif <= 0xFA) {

                        // Floating point number, LVAR=F0…FA, Length: (LVAR – F0h)
                        length_difvif = length_difvif - 0xF0;
                        // Example: LVAR 0xF4 reads a 4-byte float.
                        reading.setValue(ApplicationHelpers.readFloat(dataBlock, i, length_difvif, mode == 1));
                        i += length_difvif;
                    }
                    // LVAR values 0xFB to 0xFF match no branch: no value is set, and i stays just
                    // past the length byte.
                    break;
                default:
                    // Only codes 0x0 and 0x8 reach this default, since 0xF returned at the top.
                    // They read no bytes and store 0.
                    reading.setValue(0L);
                    break;
            }

            // Numeric path. The unmodified value gets only the additive correction. The stored
            // value is passed through scaleByPowerOfTen with scaler, then additively corrected,
            // then multiplied by the combined factor. The record's scaler adds the last VIFE's
            // exponent to the VIF's. Example: primary VIF 0x13 with no VIFEs gives scaler -3 and
            // precision 3.
            if (typeSpecifier == -1) {
                try {
                    reading.setUnmodifiedValue(reading.getValue());
                    reading.setUnmodifiedValue(ApplicationHelpers.applyAdditiveCorrection(reading.getUnmodifiedValue(), correctionValue));

                    reading.setScaler(scaler + correctionExponent);

                    reading.setValue(PowerOfTen.scaleByPowerOfTen(reading.getValue(), scaler));
                    reading.setValue(ApplicationHelpers.applyAdditiveCorrection(reading.getValue(), correctionValue));
                    reading.setValue(ApplicationHelpers.applyMultiplicativeCorrection(reading.getValue(), correctionMultiplier));

                    // Precision is set only for non-floating values. A negative exponent sum
                    // becomes the number of decimals; zero or positive gives 0. Example: scaler -2
                    // with correctionExponent 0 gives precision 2, while scaler 1 gives 0.
                    int precision = (scaler + correctionExponent);
                    if (!(reading.getValue() instanceof Double) && !(reading.getValue() instanceof Float)) {
                        if (precision >= 0) {
                            reading.setPrecision(0);
                        } else {
                            reading.setPrecision(Math.abs(precision));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from the conversions becomes an
                    // MBusDecodeException that carries the buffer.
                    throw new MBusDecodeException("Error casting data: " + e.getMessage(), dataBlock);
                }
            } else {
                // Non-numeric path. Date and time specifiers unpack bit fields from the integer
                // value, 0x52 maps a level code, and other specifiers keep the raw value.
                // Long.parseLong on the value's text means a non-integer value throws here and is
                // wrapped by the outer catch.
                switch (typeSpecifier) {
                    case 0x46:
                        // Packed 32-bit date-time: minute in bits 0-5, hour in bits 8-12, day in
                        // bits 16-20, month in bits 24-27. The 7-bit year takes its low three bits
                        // from bits 21-23 and its high four bits from bits 28-31, and is added to
                        // 2000. Example: 0x360F0C1E gives minute 30, hour 12, day 15 and month 6,
                        // and year parts 3 and 0 combine to 24.
                        long timeCP32 = Long.parseLong(reading.getValue().toString());
                        int min = (int) (timeCP32 & 63);
                        int hour = (int) ((timeCP32 >> 8) & 31);
                        int day = (int) ((timeCP32 >> 16) & 31);
                        int month = (int) ((timeCP32 >> 24) & 15);
                        int year = (int) ((timeCP32 >> 21) & 7);
                        int decile = (int) ((timeCP32 >> 28) & 15);

                        decile = decile << 3;
                        year |= decile;

                        reading.setValue(ApplicationHelpers.createDate(year + 2000, month, day, hour, min, 0));
                        break;
                    case 0x47:
                        // Packed 16-bit date: day in bits 0-4, month in bits 8-11, year low bits
                        // in bits 5-7 and year high bits in bits 12-15. Example: 0x3A2F gives day
                        // 15, month 10 and year (3 << 3) | 1 = 25.
                        long dateCP16 = Long.parseLong(reading.getValue().toString());
                        int dateDay = (int) (dateCP16 & 31);
                        int dateMonth = (int) ((dateCP16 >> 8) & 15);
                        int dateYear = (int) ((dateCP16 >> 5) & 7);
                        int dateDeciale = (int) ((dateCP16 >> 12) & 15);

                        dateDeciale = dateDeciale << 3;
                        dateYear |= dateDeciale;

                        reading.setValue(ApplicationHelpers.createDate(dateYear + 2000, dateMonth, dateDay, 0, 0, 0));
                        break;
                    case 0x4A:
                        // Packed 24-bit time: seconds in bits 0-5, minutes in bits 8-13, hours in
                        // bits 16-20. The fields are placed on the fixed base date in the call, so
                        // only the time of day carries data.
                        long timeCP24 = Long.parseLong(reading.getValue().toString());
                        int timeSec = (int) (timeCP24 & 0x003F);
                        int timeMin = (int) ((timeCP24 >> 8) & 0x003F);
                        int timeHour = (int) ((timeCP24 >> 16) & 0x001F);

                        reading.setValue(ApplicationHelpers.createDate(2000, 1, 1, timeHour, timeMin, timeSec));
                        break;
                    case 0x49:
                        // Packed 48-bit date-time: the 32-bit layout moved up one byte, with
                        // seconds in bits 0-5. The year's low bits are bits 29-31 and its high
                        // bits are bits 36-39.
                        long dateTimeCP48_2 = Long.parseLong(reading.getValue().toString());
                        int secS = (int) (dateTimeCP48_2 & 63);
                        int minS = (int) ((dateTimeCP48_2 >> 8) & 63);
                        int hourS = (int) ((dateTimeCP48_2 >> 16) & 31);
                        int dayS = (int) ((dateTimeCP48_2 >> 24) & 31);
                        int monthS = (int) ((dateTimeCP48_2 >> 32) & 15);
                        int yearS = (int) ((dateTimeCP48_2 >> 29) & 7);
                        int decileS = (int) ((dateTimeCP48_2 >> 36) & 15);

                        yearS |= (decileS << 3);

                        reading.setValue(ApplicationHelpers.createDate(yearS + 2000, monthS, dayS, hourS, minS, secS));
                        break;
                    case 0x52:
                        // 0 stays 0, 1 becomes -130, 63 becomes -6, and any other code gives -130
                        // + 2 * code; for example, 20 gives -90.
                        long valType52 = Long.parseLong(reading.getValue().toString());
                        if (valType52 == 0) {
                            reading.setValue((long) 0);
                        } else if (valType52 == 1) {
                            reading.setValue((long) -130);
                        } else if (valType52 == 63) {
                            reading.setValue((long) -6);
                        } else {
                            reading.setValue(-130 + 2 * valType52);
                        }
                        break;
                    default:
                        // Do nothing
                }
                // On this path the unmodified value equals the converted or raw value, and no
                // scaler or precision is set.
                reading.setUnmodifiedValue(reading.getValue());
            }

            // Every record not led by a manufacturer VIF is marked standard here, replacing the
            // unknown type set at the start.
            if (vif != (byte) 0x7F && vif != (byte) 0xFF) {
                reading.setRecordType(MBusRecordType.RECORD_TYPE_STANDARD);
            }
            // Data field is the bytes from dataFieldStart up to i, and record data is everything from the DIF
            // up to i. Note that sliceFrom takes the end index first.
            reading.setDataField(sliceFrom(dataBlock, i, dataFieldStart));
            // Record data runs from startIndex (the DIF) to i, so it includes the DIF, DIFEs, VIF
            // bytes, any LVAR byte and the data field.
            reading.setRecordData(sliceFrom(dataBlock, i, startIndex));

            // i now points just past this record, where the next record's DIF would start.
            return i;

        } catch (MBusDecodeException dec) {
            // Rethrow to top
            throw dec;
        } catch (Exception ex) {
            //rethrow to top with information;
            throw new MBusDecodeException(String.format("M-Bus decode error. Buffer index=%s, %s:%s", i, ex.getClass().toString(), ex.getMessage()), dataBlock);
        }
    }

    /**
     * Fills a record for a manufacturer-specific DIF at index i. Unit and description become the
     * manufacturer placeholders, the value is a copy of every byte from after the DIF to the
     * buffer end, and the stored DIF bytes are just the given fill byte. The caller then sets the
     * same range as the data field and returns the buffer length.
     */
    private static void addManufacturerSpecific(MBusRecord reading, int i, byte[] dataBlock, byte fillByte) {
        reading.setUnit(Unit.EMPTY_2.getUnit());
        reading.setDescription(Description.MANUFACTURER_SPECIFIC.getDescription());
        reading.setValue(Arrays.copyOfRange(dataBlock, i + 1, dataBlock.length));
        reading.setDife(new byte[]{fillByte});
    }

    /**
     * Copies dataBlock[startIndex..endIndex) into a new array; note that the end index comes
     * first. Example: sliceFrom(b, 10, 4) returns the six bytes b[4] to b[9]. An end below the
     * start throws NegativeArraySizeException.
     */
    private static byte[] sliceFrom(byte[] dataBlock, int endIndex, int startIndex) {
        byte[] recordData = new byte[endIndex - startIndex];
        System.arraycopy(dataBlock, startIndex, recordData, 0, recordData.length);
        return recordData;
    }

    /**
     * Returns a fresh builder whose fields hold Java defaults: null strings and zero numbers. Each
     * call gives an independent instance.
     */
    public static MBusDataRecordBuilder create() {
        return new MBusDataRecordBuilder();
    }

    /**
     * Builder state that build copies into a MeterRecord. parse is static and cannot read or write
     * these fields.
     */
    private String label;
    private int recordType;
    private String descriptionText;
    private int function;
    private int storageNumber;
    private int tariff;
    private int bitLength;
    private int bitOffset;
    private long value;
    private String unitName;
    private String device;
    private long counter;

    /**
     * Stores the label that build passes to setDeviceActiveOrPassive, and returns this so calls
     * can be chained.
     */
    public MBusDataRecordBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Stores the value that build passes to setDeviceIdentification, and returns this for
     * chaining.
     */
    public MBusDataRecordBuilder setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * Stores the long that build passes to setDeviceTypeUpdated. This is unrelated to
     * MBusRecord.setValue used by parse.
     */
    public MBusDataRecordBuilder setValue(long value) {
        this.value = value;
        return this;
    }

    /**
     * Stores the text that build passes to setDeviceManufacturer, and returns this for chaining.
     */
    public MBusDataRecordBuilder setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    /**
     * Stores the text that build passes to setDevicePosition, and returns this for chaining.
     */
    public MBusDataRecordBuilder setDescriptionText(String text) {
        this.descriptionText = text;
        return this;
    }

    /**
     * Stores the value that build passes to setDeviceRecordId, and returns this for chaining.
     */
    public MBusDataRecordBuilder setTariff(int tariff) {
        this.tariff = tariff;
        return this;
    }

    /**
     * Stores the text that build passes to setDeviceType, and returns this for chaining.
     */
    public MBusDataRecordBuilder setDevice(String device) {
        this.device = device;
        return this;
    }

    /**
     * Stores the value that build passes to setDeviceTypeId, and returns this for chaining.
     */
    public MBusDataRecordBuilder setFunction(int function) {
        this.function = function;
        return this;
    }

    /**
     * Stores the value that build passes to setDeviceVersion, and returns this for chaining.
     */
    public MBusDataRecordBuilder setStorageNumber(int storageNumber) {
        this.storageNumber = storageNumber;
        return this;
    }

    /**
     * Stores the value that build passes to setValueDecryptionStatus, and returns this for
     * chaining.
     */
    public MBusDataRecordBuilder setBitOffset(int bitOffset) {
        this.bitOffset = bitOffset;
        return this;
    }

    /**
     * Stores the value that build passes to setValueLastReadStatus, and returns this for chaining.
     */
    public MBusDataRecordBuilder setBitLength(int bitLength) {
        this.bitLength = bitLength;
        return this;
    }

    /**
     * Stores the long that build passes to setValueLastReadTime, and returns this for chaining.
     */
    public MBusDataRecordBuilder setCounter(long counter) {
        this.counter = counter;
        return this;
    }

    /**
     * Creates a new MeterRecord on each call and copies every builder field into it through one
     * setter each. The builder is not reset, so later calls repeat earlier values unless they are
     * overwritten; unset fields pass their defaults of null or 0.
     */
    public MeterRecord build() {
        MeterRecord meterRecord = new MeterRecord();
        meterRecord.setDeviceActiveOrPassive(label);
        meterRecord.setDeviceIdentification(recordType);
        meterRecord.setDeviceTypeUpdated(value);
        meterRecord.setDeviceManufacturer(unitName);
        meterRecord.setDevicePosition(descriptionText);
        meterRecord.setDeviceRecordId(tariff);
        meterRecord.setDeviceVersion(storageNumber);
        meterRecord.setDeviceType(device);
        meterRecord.setDeviceTypeId(function);
        meterRecord.setValueDecryptionStatus(bitOffset);
        meterRecord.setValueLastReadStatus(bitLength);
        meterRecord.setValueLastReadTime(counter);
        return meterRecord;
    }
}
