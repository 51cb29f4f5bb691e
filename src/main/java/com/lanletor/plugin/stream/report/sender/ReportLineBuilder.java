package com.lanletor.plugin.stream.report.sender;

import java.text.SimpleDateFormat;

/**
 * A simple builder for one line/row of the Stream report CSV.
 */
public final class ReportLineBuilder {
    private String systemId;
    private String deviceId;
    private String createdTime;
    private String telegram;

    /**
     * @return the line/row
     */
    public final String toLine() {
        // Four fields joined by ";", with a fixed "00" column before the telegram and a CRLF line
        // ending. Unset fields print as "null".
        return systemId + ";" + deviceId + ";" + createdTime + ";00;" + telegram + "\r\n";
    }

    /**
     * @param createdTime time in absolute milliseconds
     *
     * @return the builder
     */
    public final ReportLineBuilder setCreatedTime(long createdTime) {
        // Negative millis are rejected, while zero is allowed.
        if (createdTime < 0L) {
            throw new IllegalArgumentException("Created time should be 0 or higher.");
        }
        // Uses the JVM default time zone. Milliseconds are dropped.
        this.createdTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createdTime);
        return this;
    }

    /**
     * @param deviceId device id
     *
     * @return the builder
     */
    public final ReportLineBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * @param systemId system id (serial number)
     *
     * @return the builder
     */
    public final ReportLineBuilder setSystemId(String systemId) {
        this.systemId = systemId;
        return this;
    }

    /**
     * Set the telegram. The telegram is built by a {@link TelegramBuilder}.
     *
     * @param telegram built telegram
     *
     * @return the builder
     */
    public final ReportLineBuilder setTelegram(String telegram) {
        this.telegram = telegram;
        return this;
    }
}
