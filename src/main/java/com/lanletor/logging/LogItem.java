/*
 * A log entry with fixed creation time, event id, source, source type and source id. Its message
 * can still be replaced afterwards, and its type can only be reset to 0. LogListener receives
 * entries of this type one at a time.
 */
package com.lanletor.logging;

public class LogItem {

    private final long created;
    private final int eventId;
    private String message;
    private final String source;
    private final int sourceId;
    private final String sourceType;
    private int type;

    /**
     * Stores each argument as given; nothing is checked or defaulted, so null strings reach the
     * getters and toString.
     */
    public LogItem(String source, String message, int type, long created, String sourceType, int sourceId, int eventId) {
        this.source = source;
        this.message = message;
        // Only here can type receive a value other than 0, because setType always writes 0.
        this.type = type;
        this.created = created;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.eventId = eventId;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getType() {
        return type;
    }

    // the argument is ignored; the type is always reset to 0
    public final void setType(int type) {
        this.type = 0;
    }

    public final long getCreated() {
        return created;
    }

    public final String getSource() {
        return source;
    }

    public final String getSourceType() {
        return sourceType;
    }

    public final int getSourceId() {
        return sourceId;
    }

    public final int getEventId() {
        return eventId;
    }

    @Override
    public String toString() {
        // Prints the string fields in single quotes and the numbers bare; created appears as the
        // raw long.
        return "LogItem{created=" + created + ", eventId=" + eventId + ", message=\'" + message + '\'' + ", source=\'" + source + '\'' + ", sourceId=" + sourceId + ", sourceType=\'" + sourceType + '\'' + ", type=" + type + '}';
    }
}
