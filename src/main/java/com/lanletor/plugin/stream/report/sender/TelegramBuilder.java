package com.lanletor.plugin.stream.report.sender;

import com.lanletor.util.StringUtil;

/**
 * A builder for creating a telegram (in string form) that the Stream server can digest.
 */
public final class TelegramBuilder {
    private byte[] containerData;
    private String deviceType;
    private String manufacturer;
    private String receiverAddress;
    private String rssi;
    private String deviceId;
    private String version;

    /**
     * @return the telegram string
     */
    public final String build() {
        // Every setter must run first. Missing container data throws, and other missing fields
        // print as "null". The length is at least two hex digits, e.g. 12 bytes gives "0C".
        return "080072" + deviceId + manufacturer + version + deviceType + "000000000C78" + receiverAddress + "01FD71" + rssi + "0DFD3B" +
                String.format("%02X", containerData.length) +
                StringUtil.toHex(containerData).toUpperCase();
    }

    /**
     * @param containerData container data, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setContainerData(String containerData) {
        try {
            // Parse errors are rethrown unchecked with the input in the message, which aborts the
            // whole upload in the sender.
            this.containerData = StringUtil.parseHexBytes(containerData);
            return this;
        } catch (Exception e) {
            throw new RuntimeException("Failed to set container data. Input was '" + containerData + "'. " + e.getMessage());
        }
    }

    /**
     * @param deviceType device type, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * @param manufacturer manufacturer, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setManufacturer(String manufacturer) {
        // transform two first bytes to little endian format
        this.manufacturer = manufacturer.substring(2) +
                manufacturer.substring(0, 2);
        // Example: "2C2D" becomes "2D2C". The input needs at least two characters, and only
        // four-character input is a clean byte swap.
        return this;
    }

    /**
     * @param receiverAddress receiver address, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setReceiverAddress(String receiverAddress) {
        // transform address to little endian format
        this.receiverAddress = receiverAddress.substring(6) +
                receiverAddress.substring(4, 6) +
                receiverAddress.substring(2, 4) +
                receiverAddress.substring(0, 2);
        // Needs at least eight characters: "12345678" becomes "78563412". Any text past eight
        // characters stays at the front.
        return this;
    }

    /**
     * @param sourceRssi rssi, hex format of signed byte
     *
     * @return the builder
     */
    public final TelegramBuilder setRssi(String sourceRssi) {
        this.rssi = encodeRssi(sourceRssi);
        return this;
    }

    /**
     * @param deviceId device id, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setDeviceId(String deviceId) {
        // transform device id to little endian
        this.deviceId = deviceId.substring(6) +
                deviceId.substring(4, 6) +
                deviceId.substring(2, 4) +
                deviceId.substring(0, 2);
        // Same byte reversal as the receiver address: "12345678" becomes "78563412".
        return this;
    }

    /**
     * @param version version, hex format
     *
     * @return the builder
     */
    public final TelegramBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Encode the RSSI into a new RSSI value: 0x80 gives "01", values above -6 give "63", all others give
     * (rssi + 130) / 2 in hex. Input that is not hex gives "00".
     *
     * @param rssi the RSSI bytes in hex form
     *
     * @return the encoded RSSI bytes in hex form
     */
    private static String encodeRssi(String rssi) {
        try {
            // Parsed as an int, then narrowed to its low byte, so "FA" reads as -6 and "80" as
            // -128.
            byte b = (byte) Integer.parseInt(rssi, 16);

            if (b == (byte) 0x80) {
                return "01";
            }

            if (b > -6) {
                return "63";
            }

            // Covers -127 to -6, giving 1 to 62. Example: -6 gives 124 / 2 = 62, "3E". Inputs up
            // to -99 are padded to two digits, e.g. -99 gives "0F".
            return String.format("%02X", (b + 130) / 2);
        } catch (NumberFormatException e) {
        }
        // Reached for non-hex input, including null.
        return "00";
    }
}
