/*
 * Maintains the MdmTagMeasurementSerie table, which pairs tag ids with measurement serie ids. Each
 * static method submits one single-statement job to SqliteConnector's queue and waits on get(), so
 * the change has been applied or abandoned by the time the call returns. No method reports an
 * outcome. SQLite errors are logged inside the job, and queue or wait failures in the outer catch,
 * both under the label "MdmTagMeasurementSerieTable". Inserts use OR IGNORE and fill the table
 * either one pair at a time or from whole MdmMeasurementSerie or MdmTag selections. The builder is
 * separate from all of this: it gathers record id, language, key and value into a
 * DatabaseTranslationRecord.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DatabaseTranslationRecord;
import com.lanletor.logging.Event;

public class TagMemberTable
{

    /**
     * Builder fields, read only by build() and never by the static link methods. Unset fields stay
     * null or 0.
     */
    private int recordId;
    private String language;
    private String key;
    private String value;

    /**
     * Adds a single tag–serie pair. Nothing is returned, so a caller cannot tell an inserted row
     * from an ignored or failed one.
     */
    public static void link(final int tagId, final int measurementSerieId)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        // OR IGNORE makes a row that would break a table constraint drop out
                        // silently instead of failing the statement, so such a link leaves no
                        // trace.
                        st = db.prepare("INSERT OR IGNORE INTO MdmTagMeasurementSerie (tagId, measurementSerieId) VALUES (?, ?);",
                                false);
                        // The two binds follow the column list order, tagId then
                        // measurementSerieId.
                        st.bind(1, tagId);
                        st.bind(2, measurementSerieId);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    // The job's result is unused; get() is called only to wait until the statement
                    // has run.
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Builds one candidate row for every row in MdmMeasurementSerie, with the given tag as a
     * constant column. With series 4, 5 and 6 and tagId 2 it tries (4,2), (5,2) and (6,2), and any
     * pair a table constraint rejects is skipped. Series added after this call are not linked by
     * it.
     */
    public static void linkAllSeriesToTag(final long tagId)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        // The column list names measurementSerieId first to match the SELECT
                        // order: the serie column, then the bound tag. The one placeholder is
                        // therefore the tag.
                        st = db.prepare(
                                "INSERT OR IGNORE INTO MdmTagMeasurementSerie (measurementSerieId, tagId) SELECT MdmMeasurementSerie.measurementSerieId, ? FROM MdmMeasurementSerie;",
                                false);
                        st.bind(1, tagId);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Works like linkAllSeriesToTag but only for the listed ids. The SELECT draws from
     * MdmMeasurementSerie, so an id with no serie row inserts nothing rather than creating a
     * dangling link.
     */
    public static void linkSeriesToTag(final long tagId, final String[] measurementSerieIds)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        // Only the placeholder list, sized from the array length, is concatenated
                        // into the SQL; the ids themselves are only ever bound. The tag
                        // placeholder sits in the SELECT list ahead of the IN list, so it takes
                        // position 1 and the ids start at 2.
                        st = db.prepare(
                                "INSERT OR IGNORE INTO MdmTagMeasurementSerie (measurementSerieId, tagId) SELECT MdmMeasurementSerie.measurementSerieId, ? FROM MdmMeasurementSerie WHERE MdmMeasurementSerie.measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.length) + ")",
                                false);
                        st.bind(1, tagId);
                        for (int i = 0; i < measurementSerieIds.length; i++)
                        {
                            // For ids {"7","9"} the tag binds at 1, "7" at 2 and "9" at 3. A null
                            // array fails on .length with a NullPointerException rather than a
                            // SQLiteException. That exception escapes the inner catch and ends in
                            // the outer one.
                            st.bind(i + 2, measurementSerieIds[i]);
                        }
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Removes every link held by the tag. The tag and serie rows themselves are untouched.
     */
    public static void unlinkAllSeriesFromTag(final long tagId)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        st = db.prepare("DELETE FROM MdmTagMeasurementSerie WHERE tagId = ?;", false);
                        st.bind(1, tagId);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Removes only the pairs that have this tag and a listed serie id. Links of the same tag to
     * other series remain.
     */
    public static void unlinkSeriesFromTag(final long tagId, final String[] measurementSerieIds)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        // tagId comes first in the WHERE clause, so it takes position 1 and the
                        // ids fill positions 2 to n+1, matching the loop below.
                        st = db.prepare("DELETE FROM MdmTagMeasurementSerie WHERE tagId = ? AND measurementSerieId IN (" + DatabaseRecords.buildPlaceholders(measurementSerieIds.length) + ")", false);
                        st.bind(1, tagId);
                        for (int i = 0; i < measurementSerieIds.length; i++)
                        {
                            st.bind(i + 2, measurementSerieIds[i]);
                        }
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Mirror of linkAllSeriesToTag: builds one candidate row per MdmTag row, each paired with the
     * given serie id. Pairs rejected by a constraint are skipped.
     */
    public static void linkAllTagsToSerie(final int id)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        // The bound value here is the serie id. It fills the first SELECT column,
                        // which maps to measurementSerieId.
                        st = db.prepare(
                                "INSERT OR IGNORE INTO MdmTagMeasurementSerie (measurementSerieId, tagId) SELECT ?, MdmTag.tagId FROM MdmTag;",
                                false);
                        st.bind(1, id);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Deletes every link of one serie, across all tags.
     */
    public static void unlinkAllTagsFromSerie(final int id)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        st = db.prepare("DELETE FROM MdmTagMeasurementSerie WHERE measurementSerieId = ?;", false);
                        st.bind(1, id);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * Deletes at most the exact pair given. If no such row exists, nothing changes and nothing is
     * reported.
     */
    public static void unlink(final int tagId, final int measurementSerieId)
    {
        try
        {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
            {
                protected final Object job(SQLiteConnection db)
                {
                    SQLiteStatement st = null;
                    try
                    {
                        st = db.prepare("DELETE FROM MdmTagMeasurementSerie WHERE tagId = ? AND measurementSerieId = ?",
                                false);
                        st.bind(1, tagId);
                        st.bind(2, measurementSerieId);
                        st.stepThrough();
                    }
                    catch (SQLiteException e)
                    {
                        Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
                    }
                    finally
                    {
                        ApplicationHelpers.closeStatement(st);
                    }
                    return null;
                }
            }).get();
        }
        catch (Exception e)
        {
            Event.EXCEPTION.fireEvent("MdmTagMeasurementSerieTable", e);
        }
    }

    /**
     * The constructor is private, so this is the only way to get an instance. Each call returns a
     * new, independent builder.
     */
    public static TagMemberTable builder()
    {
        return new TagMemberTable();
    }

    private TagMemberTable()
    {
    }

    public TagMemberTable setRecordId(int recordId)
    {
        this.recordId = recordId;
        return this;
    }

    public TagMemberTable setLanguage(String language)
    {
        this.language = language;
        return this;
    }

    public TagMemberTable setKey(String key)
    {
        this.key = key;
        return this;
    }

    public TagMemberTable setValue(String value)
    {
        this.value = value;
        return this;
    }

    /**
     * Each field goes to the DatabaseTranslationRecord setter of the same name.
     */
    public DatabaseTranslationRecord build()
    {
        // A new record is made on every call, so builds repeated with different setter values do
        // not affect one another.
        DatabaseTranslationRecord record = new DatabaseTranslationRecord();
        record.setRecordId(recordId);
        record.setLanguage(language);
        record.setKey(key);
        record.setValue(value);
        return record;
    }

}
