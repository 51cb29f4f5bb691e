/*
 * Serializable log entry holding creation time, device id, severity, message, source and event id,
 * plus a log id. getValue reads fields by column key and throws ColumnNotFoundException for an
 * unknown key. getCreatedStr and toString render the entry as text.
 */
package com.lanletor.database.record;

import com.lanletor.database.ColumnNotFoundException;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogRecord implements Serializable
{
    private static final long serialVersionUID = 984844883607109583L;
    private int logId;
    /**
     * A created value of 0 means the epoch start. deviceId and eventId default to -1, and message
     * and source default to empty strings.
     */
    private long created = 0;
    private int deviceId = -1;
    private int severity = 0;
    private String message = "";
    private String source = "";
    private int eventId = -1;
    
    public LogRecord()
    {
        // Empty
    }
    
    /**
     * Leaves logId at 0 and deviceId at -1; both are set only through their setters.
     */
    public LogRecord(long created,
        int severity,
        String message,
        String source,
        int eventId)
    {
        this.created= created;
        this.severity= severity;
        this.message= message;
        this.source= source;
        this.eventId= eventId;
    }
    
    /**
     * Keys must match exactly and in lower case; "deviceidentifaction" is the key that returns
     * deviceId. An unknown key throws ColumnNotFoundException instead of returning null, as the
     * other records' lookups do. Int fields come back as Integer and created comes back as Long.
     */
    public Object getValue(String id) throws ColumnNotFoundException
    {
        Object record = null;
        switch (id)
        {
            case "logid":
                record= logId;
                break;
                
            case "created":
                record= created;
                break;

            case "deviceidentifaction":
                record= deviceId;
                break;

            case "severity":
                record= severity;
                break;

            case "message":
                record= message;
                break;

            case "source":
                record= source;
                break;

            case "eventid":
                record= eventId;
                break;
                
            default:
                throw new ColumnNotFoundException(id);
        }
        return record;
    }
    
    public int getLogId()
    {
        return logId;
    }

    public void setLogId(int logId)
    {
        this.logId= logId;
    }

    public long getCreated()
    {
        return created;
    }

    public void setCreated(long created)
    {
        this.created= created;
    }

    public int getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(int deviceId)
    {
        this.deviceId= deviceId;
    }

    public int getSeverity()
    {
        return severity;
    }

    public void setSeverity(int severity)
    {
        this.severity= severity;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message= message;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source= source;
    }

    /**
     * Formats created in the JVM default time zone. With created at 0 the result is the epoch
     * instant in that zone, for example "1970-01-01 00:00:00" under UTC.
     */
    public String getCreatedStr()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date date = new Date (created);
        return (dateFormat.format (date));
    }
    
    public int getEventId()
    {
        return eventId;
    }

    public void setEventId(int eventId)
    {
        this.eventId= eventId;
    }

    /**
     * Every field is read through its getter and quoted. created is shown through getCreatedStr,
     * not as raw milliseconds.
     */
    @Override
    public String toString()
    {
        return "LogRecord{" +
            "logId='" + getLogId() + '\'' +
            ", severity='" + getSeverity() + '\'' +
            ", deviceId='" + getDeviceId() + '\'' +
            ", eventId='" + getEventId() + '\'' +
            ", created='" + getCreatedStr() + '\'' +
            ", source='" + getSource() + '\'' +
            ", message='" + getMessage() + '\'' +
            '}';
    }
}
