/*
 * Lists loggable events. Each constant pairs a numeric code with a message template, a severity
 * and an optional label, and the fire methods pass a message, a severity and the code to
 * LogWriter.log. Callers either pass their own text through the fireEvent overloads or have
 * fireEventPredefinedText fill the constant's template with String.format. The four constructors
 * chain into one, filling a missing label or template with "" and a missing severity with -1. All
 * fields are final, so a constant never changes after the enum is initialized.
 */
package com.lanletor.logging;

import com.lanletor.util.StringUtil;

public enum Event
{
    /**
     * These four have negative codes and empty templates, so fireEventPredefinedText on them logs
     * an empty message. They carry text only through the fireEvent overloads that take the
     * caller's message or a Throwable.
     */
    FINE(-4, "", -2),
    EXCEPTION(-3, "", 4),
    CRITICAL(-2, "", 3),
    DEBUG(-1, "", -1),
    BOOT(1, "Gateway started", 0),
    STARTING(2, "Starting with application version %s and hardware version %s.", 0),
    SHUTDOWN(3, "Gateway stopped", 0),
    INTERFACE_UP(5, "Ethernet connection established", 0),
    SW_UPDATE(6, "Firmware updated to version %s", 0),
    SERVICE_STARTED(7, "Service %s started", 0),
    SERVICE_STOPPED(8, "Service %s stopped", 0),
    UNABLE_TO_START_SERVICE(9, "Unable to start service. %s", 0),
    SYSTEM_CLOCK_CHANGED(16, "Date & time synchronized to %s", 0),
    SYSTEM_CLOCK_MANUALLY_CHANGED(17, "Date & time set to %s from %s", 0),
    MANUAL_REBOOT(23, "User %s initiated a manual reboot", 0),
    LOG_GATEWAY_STATUS(24, "System information: Free Java heap memory %s kB, free disk space %s kB, total disk space %s kB, current temp %s", 0),
    LOG_GATEWAY_MEMORY_INFO(25, "Operating system memory: Total %s kB, used %s kB, free %s kB", 0),
    PLUGIN_INSTALLED(12, "Add-on %s installed", 0),
    PLUGIN_UNINSTALLED(15, "Add-on %s uninstalled", 0),
    /**
     * Built from a label and a code only, so the template is "" and the severity is -1. The label
     * is what toString returns and what the deprecated fireEvent prefixes as
     * "event=storevalue_completed".
     */
    COMMAND_STOREVALUE_INT("storevalue_completed", 20),
    COMMAND_STOREVALUE_COMPLETED(21, "Meter readout completed, start time %s", 0),
    COMMAND_REPORT_COMPLETED("report_completed", 30),
    EVENT_SW_UPDATE("swupdate", 50),
    EVENT_REBOOT_UNEXPECTED("rebootunexpected", 51),
    EVENT_BOOT("boot", 52),
    EVENT_MONITOR("monitor", 53),
    /**
     * This uses the label, code and template constructor, so the text is both the label and the
     * template, and fireEventPredefinedText formats it.
     */
    DEVICE_IP_CHANGED("IP address changed from %s to %s", 54, "IP address changed from %s to %s"),
    UNABLE_TO_EXECUTE_RUNBEFORE(55, "Unable to execute runbefore command %s", 0),
    /**
     * The %d placeholders need integer arguments. Passing a String there makes String.format
     * throw, and fireEventPredefinedText then logs the raw template instead. The same holds for
     * the other %d templates, such as COMMAND_EXECUTION_RETRY.
     */
    DATABASE_PURGE_FUTURE_VALUES_SUCCESS(56, "Database was purged from future values by user '%s'. %d items from Value table and %d values from MdmMeasurementSerieData table was purged.", 0),
    DATABASE_PURGE_FUTURE_VALUES_FAILED(57, "Database purge of future values issued by user '%s' failed.", 0),
    LANLETOR_WIRELESS_SYNCHRONIZE_COMMAND_STOPPED_STATUS(58, "Lanletor wireless synchronize command stopped. All meters synced to wireless receiver.", 0),
    LANLETOR_WIRELESS_SYNCHRONIZE_COMMAND_STOPPED_TIME(59, "Lanletor wireless synchronize command stopped. Max number of running days passed.", 0),
    INTERFACE_DOWN(251, "Ethernet connection lost", 1),
    UNEXPECTED_REBOOT(252, "Unexpected reboot - possible power failure", 1),
    CLEARING_DNS_SETTINGS(253, "Unable to reach DNS server, network settings are cleared", 1),
    CRON_INVALID(501, "Cron settings are invalid for service %s, service is not executed", 2),
    SYSTEM_CLOCK_SYNC_ERROR(502, "Date & time synchronization failed, unable to reach server %s", 2),
    COMMAND_EXECUTION_FAIL(503, "Failed to complete %s operation due to: %s", 2),
    CHANNEL_MANAGER_TIMED_OUT(504, "Failed to open channel interface within %sms, conflicting service configuration", 2),
    COMMAND_EXECUTION_RETRY(505, "%s task %s execution failed: scheduling retry %d/%d after %d seconds", 1),
    COMMAND_EXECUTION_RETRY_GIVEUP(506, "%s task %s execution failed: all tries ended in error. Giving up!", 2),
    SYSTEM_REBOOT_TOO_MANY_RETRIES(507, "System reboot triggered because of too many task retries!", 2),
    WEB_SERVER_NOT_RESPONDING(508, "Web server not responding! Fail counter: %d", 1),
    WEB_SERVER_RESPONDING(509, "Web server is responding again! Last fail counter: %d", 0),
    WEB_SERVER_RESTART(510, "Restarting non responding Web Server!", 1),
    WIRELESS_UPDATE_FAILED_DUE_TO_LACK_OF_INFO(511, "Wireless receiver update for device '%s' failed due to lack of M-Bus header information. %s", 2),
    TEMPORARY_DIRECTORY_CREATION_FAILED(600, "Unable to create temporary directory '%s'", 1),
    METER_REMOVED(1001, "Meter %s removed from meter list", 0),
    METER_ADDED(1002, "Meter %s added to meter list", 0),
    /**
     * The template ends with a space. fireEventPredefinedText trims it, so "M1" gives "Meter M1
     * changed configuration".
     */
    METER_UPDATED(1003, "Meter %s changed configuration ", 0),
    METERS_REMOVED_ALL_PASSIVE(1004, "All passive meters removed from meter list", 0),
    METER_UPDATED_STATUS(1006, "Number of active meters changed from %s to %s (%s are passive)", 0),
    METERS_REMOVED_ALL(1007, "All meters removed from meter list", 0),
    METER_MBUS_KEY_LIST_CHANGED(1008, "Meter encryption key list changed", 0),
    CONFIG_SETTINGS_CHANGED(1100, "Configuration changed configuration for %s (%s)", 0),
    BACKUP_CREATED(1102, "%s created", 0),
    BACKUP_ADDED_IN_REPO(1103, "%s added to file repository", 0),
    BACKUP_RESTORED(1104, "Configuration and database restored from file", 0),
    BACKUP_RESTORING(1105, "User %s set device to restore from %s on next reboot", 0),
    BACKUP_DELETED(1106, "User %s deleted backup file %s", 0),
    BIG_LICENSE_MEASUREMENT_SERIES_DISABLED(1200, "Big license uploaded allowing %s active devices. Measurement series disabled for performance reasons", 0),
    BACKUP_DISK_FULL(1501, "Unable to add %s to file repository due to insufficient disk space", 2),
    MBUS_UNEXPECTED_VIF(2250, "Unexpected VIF %s found during M-Bus parsing. %s", -1),
    MBUS_DECODE_ERROR(2251, "Unable to find a matching decryption key for meter with secondary address %s, storing meter data in container mode", 1),
    MBUS_INVALID_KEY_LENGTH(2252, "Meter decryption key has invalid length (should be %s characters)", 1),
    ERROR_READING_DEVICE(2501, "Unable to read meter using addressing mode %s, primary address %s, secondary address %s, esecondary address %s, baud rate %s. %s", 2),
    REPORT_SEND_EMAIL(3001, "Push Report %s sent, e-mail recipient TO: %s, CC:%s, BCC:%s", 0),
    REPORT_SEND_FTP(3002, "Push Report %s sent, FTP recipient %s", 0),
    REPORT_SEND_HTTP(3003, "Push Report %s sent, HTTP recipient %s", 0),
    REPORT_DLMS_PUSH_SUCCESS(3004, "Push Report %s sent, DLMS recipient %s", 0),
    REPORT_DOWNLOADED(3005, "Push Report %s downloaded", 0),
    REPORT_DLMS_PUSH_USING_FALLBACK(3251, "Using backup URL for sending Push Report %s, DLMS recipient %s", 1),
    REPORT_SEND_EMAIL_FAIL(3501, "Failed to send Push Report %s, e-mail recipient TO: %s, CC:%s, BCC:%s", 2),
    REPORT_SEND_FTP_FAIL(3502, "Failed to send Push Report %s, FTP recipient %s", 2),
    REPORT_SEND_HTTP_FAIL(3503, "Failed to send Push Report %s, HTTP recipient %s", 2),
    REPOST_SEND_DLMS_PUSH_FAIL(3504, "Failed to send Push Report %s, DLMS recipient %s", 2),
    REPORT_DOWNLOAD_FAILED(3505, "Failed to download Push Report %s", 2),
    REPORT_EXECUTION_FAILED(3506, "Failed to execute Push Report operation, too many reports are processing at the same time.", 2),
    REPORT_SEND_MQTT_FAIL(3507, "Failed to send Push Report %s to MQTT broker %s", 2),
    REPORT_SEND_MQTT_SUCCESS(3508, "Push Report %s published to MQTT broker %s. A total of %s message was published.", 0),
    /**
     * Both templates are empty, so once logged these two differ only by code (4000 and 4001) and
     * severity (0 and 1).
     */
    METER_STATUS_BYTE_CHANGE_BASE(4000, "", 0),
    METER_STATUS_BYTE_CHANGE_BASE_PLUS_ONE(4001, "", 1),
    FILE_UPLOADED(8001, "File %s uploaded", 0),
    LICENSE_LOAD_SUCCESS(8002, "License file updated to %s", 0),
    FILE_DELETED(8003, "File %s deleted", 0),
    LICENSE_INSUFFICIENT_ERROR(8251, "Number of meters exceeded license limit. Meter is set to passive mode", 1),
    LICENSE_INCORRECT_ERROR(8501, "Incorrect license file, serial number does not match", 2),
    LICENSE_LOAD_ERROR(8502, "Could not load license file", 2),
    LICENSE_MISSING_ERROR(8503, "License missing for add-on %s", 2),
    LICENSE_EXPIRED_ERROR(8504, "License is expired", 2),
    FILE_INVALID_ADD_ON(8505, "File %s is not a valid add-on", 2),
    FILE_UPLOAD_ERROR(8506, "Could not upload file %s, unsupported format or upload interrupted", 2),
    /**
     * Codes 9000 through 9255, from here down to SECURITY_POLICY_DECREASE_ATTEMPT, lie inside
     * FRAUD_SPAN_START..FRAUD_SPAN_END.
     */
    LOGIN_SUCCESS(9000, "User %s logged in on interface %s", 0),
    LOGGED_OUT(9001, "User %s logged out from interface %s", 0),
    USER_ADDED(9002, "New user %s added by %s", 0),
    USER_CHANGED_PASSWORD(9003, "User %s changed password", 0),
    CONNECTION_OPENED_CONSOLE(9004, "Connection established on interface Console", 0),
    USER_REMOVED(9005, "User %s removed by %s", 0),
    USER_PROPERTIES_CHANGED(9006, "Properties changed for user %s : %s", 0),
    USER_ALREADY_EXISTS(9007, "User %s already exists", 1),
    FACTORY_RESET_DENIED(9251, "User %s was denied factory reset due to lacking permissions", 1),
    LOGIN_FAILURE(9252, "User %s failed to login on interface %s", 1),
    UNAUTHORIZED_IP(9253, "Connection refused on interface %s due to white list restriction", 1),
    AUTHENTICATION_FAILED(9254, "Failed to authenticate connection on interface %s", 1),
    SECURITY_POLICY_DECREASE_ATTEMPT(9255, "Refused attempt to lower %s security policy", 1),
    DLMS_PUSH_NOTIFICATION_SUCCESS(10001, "Push notification sent, DLMS recipient %s", 0),
    INVALID_CHANNEL(10251, "Invalid DLMS request, trying to change to an unmapped channel %s, active %s is still used", 1),
    INVALID_OBIS_CODE(10252, "Invalid DLMS request, action is not supported for OBIS code %s", 1),
    INVALID_ENCRYPTION_KEY_TYPE(10253, "Invalid DLMS request, unknown key %s", 1),
    INVALID_ENCRYPTION_KEY_LENGTH(10254, "Invalid DLMS request, invalid key length", 1),
    INVALID_LOAD_PROFILE(10255, "Invalid DLMS request, no load profile available for %s", 1),
    INVALID_LOG_READ(10256, "Invalid DLMS request, logs can not be read as a register", 1),
    INVALID_MISSING_CIPHER_KEYS(10257, "Authentication key or block ciphering key missing when loading DLMS add-on", 1),
    DLMS_PUSH_NOTIFICATION_WARNING(10258, "Using backup URL for sending push notification", 1),
    DLMS_PUSH_NOTIFICATION_ERROR(10501, "Failed to send push notification", 2),
    UNKNOWN_DLMS_CLASS(10502, "Incorrect M-Bus to OBIS meter mapping file, unknown DLMS class %s for meter %s", 2),
    MBUS_KEY_MISSING(10503, "Incorrect M-Bus to OBIS meter mapping file, M-Bus key missing for %s", 2),
    DATETIME_VALUE_INCORRECT(10504, "Incorrect M-Bus to OBIS meter mapping file, wrong type for dateTime default value", 2),
    ROW_COUNT_EXCEEDED_LIMIT(10505, "Failed to send complete data, row exceeded %s", 2),
    INVALID_CLIENT(10506, "Rejected connection from unknown client id %s", 1),
    REPORT_SEND_STREAM(11000, "Push Report %s sent to %s", 0),
    FAILED_TO_RESCHEDULE_STREAM_PUSH_REPORT(11001, "Failed to reschedule Stream mode push report", 2),
    STREAM_SERVICE_NOT_LOADED_BECAUSE_DEVICE_ON_USB(11002, "Stream service not loaded/allowed because device(s) has USB Master", 0),
    STREAM_ANALYZER_ENABLED(11003, "Stream analyzer enabled. Please consider turning it off to lower memory consumption.", 0),
    STREAM_ANALYZER_STATISTICS(11004, "Stream statistics: total records=%s, bad records=%s", 0),
    REPORT_SEND_STREAM_INFORMATION(11005, "Stream Report: meters=%d, uploaded=%d bytes", 0),
    EMPTY_STREAM_REPORT(11006, "No Stream values available to send", 0),
    BACNET_MAPPINGS_IMPORT_SUCCESSFUL(11100, "Import of BACnet mappings successful", 0),
    BACNET_MAPPINGS_IMPORT_FAILED(11101, "Import of BACnet mappings failed", 0),
    BACNET_MAPPINGS_IMPORT_UNKNOWN(11102, "BACnet mappings format unknown and unsupported", 0),
    MODBUS_MAPPINGS_IMPORT_SUCCESSFUL(11200, "Import of Modbus mappings successful", 0),
    MODBUS_MAPPINGS_IMPORT_FAILED(11201, "Import of Modbus mappings failed", 0);

    /**
     * Same value as the severity -1 that the label-only constructors assign.
     */
    public static final int UNDEFINED = -1;
    /**
     * Together with FRAUD_SPAN_END, bounds the 9000 to 9999 block of codes; the user, login and
     * connection events use that block.
     */
    public static final int FRAUD_SPAN_START = 9000;
    public static final int FRAUD_SPAN_END = 9999;

    /**
     * Empty for every constant built with the code, template and severity constructor; non-empty
     * only for the label-style constants and DEVICE_IP_CHANGED.
     */
    private final String eventLabel;

    /**
     * No two constants share a code, and the codes are not declared in ascending order
     * (PLUGIN_INSTALLED, 12, follows code 25).
     */
    private final int eventCode;
    private final String messageTemplate;
    private final int severity;

    /**
     * Label and code only: delegates with an empty template, which in turn gives severity -1.
     */
    private Event(String eventLabel, int eventCode)
    {
        this(eventLabel, eventCode, "");
    }

    private Event(String event, int eventCode, String eventMessage)
    {
        this(event, eventCode, eventMessage, -1);
    }

    /**
     * Leaves the label empty, so toString on such a constant returns "" rather than the constant's
     * name, including when it is joined into a string.
     */
    private Event(int eventCode, String eventMessage, int severity)
    {
        this("", eventCode, eventMessage, severity);
    }

    /**
     * The one constructor the others end in; it stores each value as given, without checks.
     */
    private Event(String eventLabel, int eventCode, String messageTemplate, int severity)
    {
        this.eventCode = eventCode;
        this.messageTemplate = messageTemplate;
        this.severity = severity;
        this.eventLabel = eventLabel;
    }

    /**
     * Not tied to any constant. It uses the three-argument LogWriter.log with severity 0 and no
     * event code.
     */
    public static void fireEventCommand(String message)
    {
        LogWriter.log("Event", message, 0);
    }

    @Deprecated
    public final void fireEvent(String source, String message, int severity)
    {
        // Uses the severity passed by the caller rather than the constant's own, but still logs
        // the constant's code. Example: COMMAND_REPORT_COMPLETED.fireEvent("x", "done", 0) logs
        // "event=report_completed done" with code 30. A constant with an empty label logs the
        // message with no prefix.
        StringBuilder sb = new StringBuilder();
        if ((!StringUtil.isEmpty(eventLabel)) && (!"Event".equals(eventLabel)))
        {
            sb.append("event=");
            sb.append(eventLabel);
            sb.append(" ");
        }
        sb.append(message);
        LogWriter.log(source, sb.toString(), severity, eventCode);
    }

    public final void fireEvent(String source, String message)
    {
        // Passes the caller's text unchanged, with the constant's own severity and code; the
        // template is not used.
        LogWriter.log(source, message, severity, eventCode);
    }

    public final void fireEvent(String source, Throwable t)
    {
        // Delegates with an empty message, so the logged text starts with a space. Example:
        // EXCEPTION with an exception whose message is "boom" logs " Exception => boom" at
        // severity 4, code -3. If the message is null, the logged text is empty.
        fireEvent(source, "", t);
    }

    public final void fireEvent(String source, String message, Throwable t)
    {
        // The exception text is appended only when both the Throwable and its message are
        // non-null; otherwise the caller's message is logged alone.
        LogWriter.log(source, message + ((t != null) && (t.getMessage() != null) ? " Exception => " + t.getMessage() : ""), severity, eventCode);
    }

    public final void fireEventPredefinedText(String source, Object... params)
    {
        StringBuilder sb = new StringBuilder();
        // Formatting happens only when the template contains '%' and at least one parameter is
        // given. Otherwise nothing is appended and an empty message is logged. A call with no
        // extra arguments goes to the one-argument overload instead, because Java prefers the
        // fixed-arity method.
        if ((messageTemplate.contains("%")) && (params.length > 0)) {
            try
            {
                // Extra parameters are ignored by String.format. Too few parameters, or a type
                // that does not match a placeholder such as a String for %d, throws and falls
                // through to the catch below.
                sb.append(String.format(messageTemplate, params).concat(" "));
            }
            catch (Exception ex)
            {
                // The formatting failure is logged through EXCEPTION's Throwable overload, not
                // through this method, so it cannot recurse. The unformatted template is then
                // logged in place of the message.
                EXCEPTION.fireEvent("Event", ex);
                sb.append(messageTemplate);
            }
        }

        // trim removes the space added by concat. " {2}" turns each pair of spaces into one, so a
        // run of three spaces still ends up as two.
        LogWriter.log(source, sb.toString().trim().replaceAll(" {2}", " "), severity, eventCode);
    }

    public final void fireEventPredefinedText(String source)
    {
        // Logs the template as it stands, so "Service %s started" is written with the literal %s.
        LogWriter.log(source, messageTemplate, severity, eventCode);
    }

    public final int getEventId()
    {
        return eventCode;
    }

    public final String getEventMessage()
    {
        return messageTemplate;
    }

    @Override
    public final String toString()
    {
        // Returns the label, not the enum name, so this is "" for every constant without a label.
        return eventLabel;
    }
}
