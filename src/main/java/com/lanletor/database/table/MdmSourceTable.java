/*
 * Reads and updates MdmSource rows through the shared SQLite job queue, and assembles
 * ApiIdentification records. Each static method wraps its work in a job and hands it to
 * SqliteConnector.getQueue(). It then blocks on get() until the queue has run that job, so the
 * caller only gets back a finished result. Failures are logged through Event.EXCEPTION and turned
 * into null or -1 instead of being thrown. The builder half is separate: builder() gives an empty
 * instance, the chained setters fill its fields, and build() copies them into a new
 * ApiIdentification.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.mdmsource.FindMdmSourceByMeasurementSerieId;
import com.lanletor.database.mdmsource.FindMdmSourceByIdentifierAndData;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.ApiIdentification;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.logging.Event;

public class MdmSourceTable
{

    /**
     * Builder state, read only by build(). A string never set stays null and an int never set
     * stays 0, and those defaults go into the built record.
     */
    private String apiIdentifier;
    private String description;
    private int identification;
    private int measurementSerieId;
    private String name;
    private String position;
    private String sourceType;
    private int status;
    private String unit;
    private String value;

    /**
     * Any exception from queuing the job or waiting on it is logged, and null
     * is returned. get() blocks the caller until the queue has run the job.
     */
    public static MdmSourceRecord findById(int identification)
    {
        try
        {
            return SqliteConnector.getQueue().execute(new FindMdmSourceByMeasurementSerieId(identification)).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmSourceTable", e);
        }
        return null;
    }

    /**
     * The name most callers use for findById (which looks the source up by measurement serie id).
     */
    public static MdmSourceRecord findByMeasurementSerieId(int measurementSerieId)
    {
        return findById(measurementSerieId);
    }

    /**
     * Failures behave as in findById: the exception is logged and null comes back.
     */
    public static MdmSourceRecord findByTypeAndIdentifier(String sourceType, String sourceIdentifier)
    {
        try
        {
            // The job takes the type first and the identifier second. Swapping the two at a call
            // site still compiles, but the lookup then runs with the values reversed.
            return SqliteConnector.getQueue()
                    .execute(new FindMdmSourceByIdentifierAndData(sourceType, sourceIdentifier)).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmSourceTable", e);
        }
        return null;
    }

    /**
     * Writes every listed column of the row whose sourceId matches the record. Returns 0 when the
     * statement ran, and -1 when SQLite rejected it or when queuing or waiting failed. Changed
     * rows are never counted, so a sourceId that matches no row also gives 0.
     */
    public static int update(MdmSourceRecord in)
    {
        final MdmSourceRecord record = in;
        try
        {
            return SqliteConnector.getQueue().execute(new SQLiteJob<Integer>()
            {
                private Integer updateRecord(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    int updated = 0;
                    try
                    {
                        // Positions 1 to 6 follow the SET column order and position 7 is the WHERE
                        // key. Adding a column means renumbering the sourceId bind.
                        st = db.prepare("UPDATE MdmSource SET measurementSerieId = ?, sourceType = ?, sourceIdentifier = ?, sourceData = ?, constant = ?, formatString = ? WHERE sourceId = ?",
                                false);
                        st.bind(1, record.getMeasurementSerieId());
                        st.bind(2, record.getSourceType());
                        st.bind(3, record.getSourceIdentifier());
                        st.bind(4, record.getSourceData());
                        st.bind(5, record.getConstant());
                        st.bind(6, record.getFormatString());
                        st.bind(7, record.getSourceId());
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        // This -1 reaches the caller through get().intValue(), which lets a failed
                        // statement be told apart from the 0 of a completed one.
                        updated = -1;
                        Event.EXCEPTION.fireEvent("MdmSourceTable", e);
                    }
                    finally
                    {
                        // Runs in finally, so a failing prepare, bind or step still reaches this
                        // close.
                        ApplicationHelpers.closeStatement(st);
                    }
                    return updated;
                }

                protected final Integer job(SQLiteConnection db)
                    throws Throwable
                {
                    // SQLiteException is handled inside updateRecord. Any other throwable leaves
                    // the job, surfaces from get() and ends in the outer catch, which also yields
                    // -1.
                    return updateRecord(db);
                }

            }).get().intValue();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmSourceTable", e);
        }
        return -1;
    }

    /**
     * The constructor is private, so this is the only way to get an instance. Each call returns a
     * new builder with no shared state.
     */
    public static MdmSourceTable builder()
    {
        return new MdmSourceTable();
    }

    private MdmSourceTable()
    {
    }

    public MdmSourceTable setApiIdentifier(String apiIdentifier)
    {
        this.apiIdentifier = apiIdentifier;
        return this;
    }

    public MdmSourceTable setDescription(String description)
    {
        this.description = description;
        return this;
    }

    public MdmSourceTable setIdentification(int identification)
    {
        this.identification = identification;
        return this;
    }

    public MdmSourceTable setMeasurementSerieId(int measurementSerieId)
    {
        this.measurementSerieId = measurementSerieId;
        return this;
    }

    public MdmSourceTable setName(String name)
    {
        this.name = name;
        return this;
    }

    public MdmSourceTable setPosition(String position)
    {
        this.position = position;
        return this;
    }

    public MdmSourceTable setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
        return this;
    }

    public MdmSourceTable setStatus(int status)
    {
        this.status = status;
        return this;
    }

    public MdmSourceTable setUnit(String unit)
    {
        this.unit = unit;
        return this;
    }

    public MdmSourceTable setValue(String value)
    {
        this.value = value;
        return this;
    }

    /**
     * Each builder field goes to the ApiIdentification setter of the same name.
     */
    public ApiIdentification build()
    {
        // A new record is made on every call, so build() can be repeated. Setter calls made
        // afterwards do not change records already built.
        ApiIdentification record = new ApiIdentification();
        record.setApiIdentifier(apiIdentifier);
        record.setDescription(description);
        record.setIdentification(identification);
        record.setMeasurementSerieId(measurementSerieId);
        record.setName(name);
        record.setPosition(position);
        record.setSourceType(sourceType);
        record.setStatus(status);
        record.setUnit(unit);
        record.setValue(value);
        return record;
    }

}
