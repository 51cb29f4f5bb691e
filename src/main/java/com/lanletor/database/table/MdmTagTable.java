/*
 * Reads and writes the MdmTag, MdmVirtualTag and MdmVirtualTagFilter tables, plus the link tables
 * MdmTagMeasurementSerie and MdmTemplateLinker, in an SQLite database. It returns the rows as
 * records, JSON arrays or string tables. Each query method wraps its SQL in an SQLiteJob, hands it
 * to the shared queue from SqliteConnector and blocks on get(), so the SQL runs on the queue's
 * connection while the caller waits. Inside a job an SQLiteException is logged through
 * Event.EXCEPTION and the job still returns what it has built so far. A failure while waiting is
 * logged by the outer catch, and the method then returns its initial default. The instance side is
 * a small builder that holds a device type id and a value and turns them into a DeviceTypeRecord.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmVirtualTagFilterRecord;
import com.lanletor.database.record.mdm.MdmVirtualTagRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Has two roles that share nothing. The static data access methods use only the queue and their
 * arguments. The two instance fields are builder state, touched only by create(), the two setters
 * and toDeviceTypeRecord.
 */
public class MdmTagTable {

    /**
     * Builder value copied into DeviceTypeRecord.setDevicetypeId. It stays 0 until setDeviceTypeId
     * is called.
     */
    private int deviceTypeId;
    /**
     * Builder value copied into DeviceTypeRecord.setValue. It stays null until setValue is called.
     */
    private String value;

    /**
     * Loads one MdmTag row by its key. The job starts from an empty MdmTagRecord, so an id with no
     * row gives that empty record, not null. Only a failure while waiting on the queue leaves the
     * null below. The template column is not selected, so the returned record's template flag is
     * never set here. prefixParentNames reads name and parentId from what this returns.
     */
    public static MdmTagRecord findTag(final int tagId) {
        MdmTagRecord tagRecord = null;

        try {
            // execute places the job on the queue, which runs job() on its own connection. get()
            // then blocks this caller until job() has returned its value.
            tagRecord = SqliteConnector.getQueue().execute(new SQLiteJob<MdmTagRecord>() {
                @Override
                protected MdmTagRecord job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    MdmTagRecord newRecord = new MdmTagRecord();

                    try {
                        // The false argument asks sqlite4java not to cache the prepared statement.
                        // The finally block hands it to ApplicationHelpers.closeStatement on every
                        // exit path, normal or exceptional.
                        statement = sqLiteConnection.prepare("SELECT name, description, parentId, " +
                                        "tagTypeId FROM MdmTag WHERE tagId = ?",
                                false);
                        statement.bind(1, tagId);

                        // A single step reads at most one row. The record's tagId is copied from
                        // the argument rather than read from the result, since the WHERE clause
                        // already fixes it.
                        if (statement.step()) {
                            newRecord = new MdmTagRecord();
                            newRecord.setTagId(tagId);
                            newRecord.setName(statement.columnString(0));
                            newRecord.setDescription(statement.columnString(1));
                            newRecord.setParentId(statement.columnInt(2));
                            newRecord.setTagTypeId(statement.columnInt(3));
                        }
                    } catch (SQLiteException e) {
                        // The error is logged and swallowed, and the job still returns newRecord,
                        // which is then the empty record built above.
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newRecord;
                }
            }).get();
        } catch (Exception e) {
            // Reached when waiting on the queue fails. tagRecord keeps its initial null, so this
            // is the one case in which callers see null.
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tagRecord;
    }

    /**
     * Returns every virtual tag of one tag, level 0 included, sorted by level ascending; stored
     * levels 2, 0 and 1 come back as 0, 1, 2. The INNER JOIN drops virtual tags whose tagId has no
     * MdmTag row, so a missing tag yields an empty list.
     */
    public static List<MdmVirtualTagRecord> findVirtualTags(final int tagId) {
        List<MdmVirtualTagRecord> virtualTags = null;

        try {
            virtualTags = SqliteConnector.getQueue().execute(new
                    SQLiteJob<List<MdmVirtualTagRecord>>() {
                        @Override
                        protected List<MdmVirtualTagRecord> job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            // The list is created before the query runs. A failure partway through
                            // stepping therefore returns the rows read up to that point, and a
                            // failure before the first step returns an empty list.
                            List<MdmVirtualTagRecord> newList = new ArrayList<>();

                            try {
                                statement = sqLiteConnection.prepare("SELECT MdmVirtualTag.virtualTagId, " +
                                        "MdmVirtualTag.field, MdmVirtualTag.level" +
                                        " FROM MdmVirtualTag " +
                                        "INNER JOIN MdmTag ON MdmVirtualTag.tagId = MdmTag.tagId AND MdmTag.tagId = ? " +
                                        "ORDER BY MdmVirtualTag.level", false);

                                statement.bind(1, tagId);

                                // Each row becomes its own record. tagId is taken from the
                                // argument because the join condition already restricts rows to
                                // that tag.
                                while (statement.step()) {
                                    MdmVirtualTagRecord newRecord = new MdmVirtualTagRecord();
                                    newRecord.setTagId(tagId);
                                    newRecord.setVirtualTagId(statement.columnInt(0));
                                    newRecord.setField(statement.columnString(1));
                                    newRecord.setLevel(statement.columnInt(2));
                                    newList.add(newRecord);
                                }

                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return newList;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        // Null here means the queue itself failed. Query errors inside the job still produce a
        // list, possibly empty.
        return virtualTags;
    }

    /**
     * Looks up a virtual tag by its own id and returns null when nothing matches, unlike findTag,
     * which returns an empty record. The id filter sits in the join condition. A virtual tag whose
     * owning MdmTag row no longer exists is therefore reported as null too.
     */
    public static MdmVirtualTagRecord findVirtualTag(final int virtualTagId) {
        MdmVirtualTagRecord virtualTagRecord = null;

        try {
            virtualTagRecord = SqliteConnector.getQueue().execute(new
                    SQLiteJob<MdmVirtualTagRecord>() {
                        @Override
                        protected MdmVirtualTagRecord job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            // Starts as null and is only replaced when a row is found, so the
                            // caller can tell a miss from a hit.
                            MdmVirtualTagRecord newRecord = null;

                            try {
                                statement = sqLiteConnection.prepare("SELECT MdmVirtualTag.tagId, " +
                                        "MdmVirtualTag.field, MdmVirtualTag.level" +
                                        " FROM MdmVirtualTag " +
                                        "INNER JOIN MdmTag ON MdmVirtualTag.tagId = MdmTag.tagId " +
                                        "AND MdmVirtualTag.virtualTagId = ?", false);

                                statement.bind(1, virtualTagId);

                                if (statement.step()) {
                                    newRecord = new MdmVirtualTagRecord();
                                    newRecord.setVirtualTagId(virtualTagId);
                                    newRecord.setTagId(statement.columnInt(0));
                                    newRecord.setField(statement.columnString(1));
                                    newRecord.setLevel(statement.columnInt(2));
                                }

                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return newRecord;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return virtualTagRecord;
    }

    /**
     * Returns the highest level stored for a tag; virtual tags at levels 0, 1 and 3 give 3. Both
     * the outer and the inner default are 1. A tag without virtual tags, a query error and a queue
     * failure all return 1, the same as a tag whose real maximum is 1.
     */
    public static int findMaxVirtualTagLevel(final int tagId) {
        int level = 1;

        try {
            level = SqliteConnector.getQueue().execute(new
                    SQLiteJob<Integer>() {
                        @Override
                        protected Integer job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            int newLevel = 1;

                            try {
                                // Sorting by level descending and keeping one row gives the
                                // maximum level without an aggregate function.
                                statement = sqLiteConnection.prepare("SELECT level " +
                                                "FROM MdmVirtualTag WHERE tagId = ? ORDER BY level " +
                                                "DESC LIMIT 1",
                                        false);

                                statement.bind(1, tagId);

                                if (statement.step()) {
                                    newLevel = statement.columnInt(0);
                                }

                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return newLevel;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return level;
    }

    /**
     * Finds the virtual tag stored at a given level of a tag. The job returns -1 when no row
     * matches or the query throws. The outer default of 1 is returned only when waiting on the
     * queue itself fails.
     */
    public static int findVirtualTagId(final int tagId, final int level) {
        int virtualTagId = 1;

        try {
            virtualTagId = SqliteConnector.getQueue().execute(new
                    SQLiteJob<Integer>() {
                        @Override
                        protected Integer job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            int newVirtualTagId = -1;

                            try {
                                statement = sqLiteConnection.prepare("SELECT virtualTagId FROM " +
                                                "MdmVirtualTag WHERE tagId = ? AND level = ?",
                                        false);

                                statement.bind(1, tagId);
                                statement.bind(2, level);

                                // No ORDER BY is given, so if several virtual tags share the
                                // level, this reads whichever row SQLite returns first.
                                if (statement.step()) {
                                    newVirtualTagId = statement.columnInt(0);
                                }
                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return newVirtualTagId;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return virtualTagId;
    }

    /**
     * Inserts a new MdmTag row from the record and returns the id SQLite generated. It returns -1
     * if the insert or the queue fails. The record's own tagId is not read.
     */
    public static int insertTag(final MdmTagRecord tag) {
        int tagId = -1;

        try {
            tagId = SqliteConnector.getQueue().execute(new
                    SQLiteJob<Integer>() {
                        @Override
                        protected Integer job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            int lastId = -1;

                            try {
                                statement = sqLiteConnection.prepare("INSERT INTO MdmTag " +
                                        "(name, description, parentId, tagTypeId, template) " +
                                        "VALUES (?, ?, ?, ?, ?);", false);

                                statement.bind(1, tag.getName());
                                statement.bind(2, tag.getDescription());
                                statement.bind(3, tag.getParentId());
                                statement.bind(4, tag.getTagTypeId());
                                // The boolean flag is stored as the integer 1 or 0, because SQLite
                                // has no separate boolean type.
                                statement.bind(5, tag.isTemplate() ? 1 : 0);
                                // stepThrough runs the INSERT to completion. getLastInsertId is
                                // read right after, inside the same job and on the same
                                // connection, so it reflects this insert.
                                statement.stepThrough();

                                // The 64-bit rowid is narrowed to int, so the returned id matches
                                // the stored one only while it fits in 32 bits.
                                lastId = (int) sqLiteConnection.getLastInsertId();
                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return lastId;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tagId;
    }

    /**
     * Adds a virtual tag row and returns its new id, or -1 when nothing was inserted or something
     * failed. With INSERT OR IGNORE, a row that conflicts with a table constraint, such as a
     * UNIQUE index if the schema has one, is skipped without an SQLiteException. Such a duplicate
     * shows up here only as -1.
     */
    public static int insertVirtualTag(final MdmVirtualTagRecord record) {
        int tagId = -1;

        try {
            tagId = SqliteConnector.getQueue().execute(new
                    SQLiteJob<Integer>() {
                        @Override
                        protected Integer job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            int lastId = -1;

                            try {
                                statement = sqLiteConnection.prepare("INSERT OR IGNORE INTO" +
                                        " MdmVirtualTag (tagId, field, level) " +
                                        "VALUES (?, ?, ?);", false);

                                statement.bind(1, record.getTagId());
                                statement.bind(2, record.getField());
                                statement.bind(3, record.getLevel());
                                statement.stepThrough();

                                // getChanges reports how many rows the last statement on this
                                // connection changed. It must be checked because an ignored insert
                                // leaves getLastInsertId at the id of some earlier insert. A real
                                // insert gives 1 change and the new id; an ignored one gives 0
                                // changes and -1.
                                lastId = sqLiteConnection.getChanges() > 0
                                        ? (int) sqLiteConnection.getLastInsertId() : -1;
                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return lastId;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tagId;
    }

    /**
     * Stores one filter condition for a virtual tag and returns the new filter id, or -1 on
     * failure. The record's virtualTagId links the row to its virtual tag, and listVirtualTags
     * joins on that column to show the filter.
     */
    public static int insertVirtualTagFilter(final MdmVirtualTagFilterRecord filterRecord) {
        int filterId = -1;

        try {
            filterId = SqliteConnector.getQueue().execute(new
                    SQLiteJob<Integer>() {
                        @Override
                        protected Integer job(SQLiteConnection sqLiteConnection) {
                            SQLiteStatement statement = null;
                            int lastId = -1;

                            try {
                                statement = sqLiteConnection.prepare("INSERT INTO " +
                                        "MdmVirtualTagFilter (virtualTagId, filterField, " +
                                        "operand, filter) " +
                                        "VALUES (?, ?, ?, ?);", false);

                                statement.bind(1, filterRecord.getVirtualTagId());
                                statement.bind(2, filterRecord.getFilterField());
                                statement.bind(3, filterRecord.getOperand());
                                statement.bind(4, filterRecord.getFilter());
                                statement.stepThrough();

                                // Same narrowing of the rowid to int as in insertTag.
                                lastId = (int) sqLiteConnection.getLastInsertId();
                            } catch (SQLiteException e) {
                                Event.EXCEPTION.fireEvent("MdmTagTable", e);
                            } finally {
                                ApplicationHelpers.closeStatement(statement);
                            }

                            return lastId;
                        }
                    }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return filterId;
    }

    /**
     * Overwrites all five editable columns of the MdmTag row whose id is tag.getTagId(). If no row
     * has that id, the UPDATE changes nothing and nothing is logged. Every field of the record is
     * written as it stands, so the caller must pass a fully filled record.
     */
    public static void updateTag(final MdmTagRecord tag) {

        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                @Override
                protected Object job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;

                    try {
                        statement = sqLiteConnection.prepare("UPDATE MdmTag SET name = ?, " +
                                "description = ?, parentId = ?, tagTypeId = ?, template = ? " +
                                "WHERE tagId = ?", false);

                        statement.bind(1, tag.getName());
                        statement.bind(2, tag.getDescription());
                        statement.bind(3, tag.getParentId());
                        statement.bind(4, tag.getTagTypeId());
                        // Same 1/0 encoding of the template flag as insertTag, so both paths store
                        // it the same way.
                        statement.bind(5, tag.isTemplate() ? 1 : 0);
                        statement.bind(6, tag.getTagId());

                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return null;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }
    }

    /**
     * Changes only the field column of one virtual tag. The record's tagId and level are not read,
     * so both stay as stored.
     */
    public static void updateVirtualTag(final MdmVirtualTagRecord record) {

        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                @Override
                protected Object job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;

                    try {
                        statement = sqLiteConnection.prepare("UPDATE MdmVirtualTag " +
                                "SET field = ? WHERE virtualTagId = ?", false);

                        statement.bind(1, record.getField());
                        statement.bind(2, record.getVirtualTagId());

                        statement.stepThrough();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return null;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }
    }

    // Returns -1 when the tag still has child tags or measurement series attached
    public static int deleteTag(final int tagId) {
        // Zero means both checks passed and the delete was attempted. The two checks run before
        // any transaction is opened, so a tag that still has children or linked series is left
        // untouched.
        int status = 0;

        try {
            status = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    int deleteStatus = 0;

                    try {
                        // First check: any MdmTag whose parentId equals this id blocks the delete,
                        // since those children would otherwise point at a removed parent.
                        statement = sqLiteConnection.prepare("SELECT MdmTag.tagId FROM MdmTag " +
                                "WHERE MdmTag.parentId = ?;", false);

                        statement.bind(1, tagId);

                        if (statement.step()) {
                            deleteStatus = -1;
                        } else {
                            // The first statement is disposed before the variable is reused. The
                            // finally block only sees whichever statement was assigned last.
                            statement.dispose();
                            // Second check: any row in MdmTagMeasurementSerie for this tag also
                            // blocks the delete.
                            statement = sqLiteConnection.prepare("SELECT MdmTagMeasurementSerie" +
                                    ".tagId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie" +
                                            ".tagId = ?;",
                                    false);

                            statement.bind(1, tagId);

                            if (statement.step()) {
                                deleteStatus = -1;
                            } else {
                                statement.dispose();
                                try {
                                    // BEGIN groups both DELETE statements. COMMIT applies them
                                    // together, and ROLLBACK in the catch below undoes the first
                                    // one if the second throws.
                                    sqLiteConnection.exec("BEGIN");
                                    statement = sqLiteConnection.prepare("DELETE FROM MdmTag " +
                                        "WHERE tagId = ?;", false);

                                    statement.bind(1, tagId);
                                    statement.stepThrough();
                                    // Disposed here because the variable is immediately reassigned
                                    // to the second DELETE.
                                    statement.dispose();

                                    // Second DELETE, run inside the same transaction as the MdmTag
                                    // delete.
                                    statement = sqLiteConnection.prepare("DELETE FROM " +
                                        "MdmTemplateLinker WHERE tagId = ?;" +
                                        "WHERE tagId = ?;", false);

                                    statement.bind(1, tagId);
                                    statement.stepThrough();

                                    sqLiteConnection.exec("COMMIT");
                                } catch (Exception e) {
                                    // ROLLBACK discards everything executed since BEGIN, so MdmTag
                                    // and MdmTemplateLinker are left as they were before the
                                    // attempt.
                                    sqLiteConnection.exec("ROLLBACK");
                                }
                            }
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return deleteStatus;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return status;
    }

    /**
     * Resolves a tag name under a given parent to its id, or -1 when there is none. Names are
     * compared with =, which SQLite treats as case-sensitive for text under its default collation,
     * so "Room" and "room" are different names here.
     */
    public static int findTagId(final String name, final int parentId) {
        int id = -1;

        try {
            id = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    int newId = -1;

                    try {
                        statement = sqLiteConnection.prepare("SELECT MdmTag.tagId FROM MdmTag " +
                                "WHERE name = ? AND parentId = ?;", false);

                        statement.bind(1, name);
                        statement.bind(2, parentId);

                        // Only the first match is read. Without ORDER BY, which of several
                        // same-named siblings wins is up to SQLite.
                        if (statement.step()) {
                            newId = statement.columnInt(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newId;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return id;
    }

    /**
     * Reports whether another tag under the same parent already uses the name. Excluding tagId
     * lets an edit keep its own name: renaming tag 4 to its current name under parent 1 finds only
     * row 4, which is excluded, so the answer is false. For a new tag, an id matching no row
     * leaves every same-named sibling in play. Any failure reports false.
     */
    public static boolean tagNameTaken(final String name, final int tagId, final int parentId) {
        boolean exists = false;

        try {
            exists = SqliteConnector.getQueue().execute(new SQLiteJob<Boolean>() {
                @Override
                protected Boolean job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    boolean newExists = false;

                    try {
                        statement = sqLiteConnection.prepare("SELECT 1 FROM MdmTag " +
                                "WHERE name = ? AND parentId = ? AND tagId != ?;", false);

                        statement.bind(1, name);
                        statement.bind(2, parentId);
                        statement.bind(3, tagId);

                        if (statement.step()) {
                            newExists = true;
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newExists;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return exists;
    }

    /**
     * Returns one page of a tag's virtual tags with level above 0, joined to their filters. Each
     * row is a JSON array [level, field, filterField, operand, filter, virtualTagId]. The LEFT
     * OUTER JOIN keeps a virtual tag that has no filter, with its three filter values null. A
     * virtual tag with several filters repeats once per filter, so LIMIT counts joined rows, not
     * virtual tags.
     */
    public static JSONArray listVirtualTags(int length, final int offset, String sortColumn,
                                            String sortDirection, final int tagId) {
        JSONArray tags = null;

        // The sort column and direction are joined into the SQL text because ORDER BY terms cannot
        // be bound as parameters. They must form a valid ORDER BY term, or prepare fails and an
        // empty array is returned.
        final String orderBy = sortColumn + " " + sortDirection;
        final int limit = length;

        try {
            tags = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    JSONArray newTags = new JSONArray();

                    try {
                        statement = sqLiteConnection.prepare("SELECT MdmVirtualTag.level," +
                                " MdmVirtualTag.field, " +
                                " MdmVirtualTagFilter.filterField, " +
                                " MdmVirtualTagFilter.operand, " +
                                " MdmVirtualTagFilter.filter," +
                                " MdmVirtualTag.virtualTagId" +
                                " FROM MdmVirtualTag LEFT OUTER JOIN MdmVirtualTagFilter ON " +
                                " MdmVirtualTag.virtualTagId = MdmVirtualTagFilter.virtualTagId " +
                                "WHERE tagId = ? AND MdmVirtualTag.level > 0" +
                                " ORDER BY " + orderBy +
                                " LIMIT ? OFFSET ?", false
                        );

                        // Bindings follow the order of the ? marks: tag id, then page size, then
                        // offset. Length 10 with offset 20 returns rows 21 to 30 of the sorted
                        // result.
                        statement.bind(1, tagId);
                        statement.bind(2, limit);
                        statement.bind(3, offset);

                        while (statement.step()) {
                            JSONArray newTag = new JSONArray();

                            newTag.add(statement.columnInt(0));
                            newTag.add(statement.columnString(1));
                            newTag.add(statement.columnString(2));
                            newTag.add(statement.columnString(3));
                            newTag.add(statement.columnString(4));
                            newTag.add(statement.columnInt(5));

                            newTags.add(newTag);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newTags;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    /**
     * Returns one page of measurement series, each joined to its MdmSource row and flagged as
     * member or not of the tag. memberFilter "member" keeps only series linked to the tag and
     * "non_member" only the rest. Any other value returns every series with a computed flag. A
     * non-empty searchCriteria adds a substring match on name, description or source type.
     */
    @SuppressWarnings("Duplicates")
    public static JSONArray listTagMeasurementSeries(int length, final int offset,
                                                     String sortColumn, String sortDirection,
                                                     final String searchCriteria,
                                                     final String memberFilter, final int tagId) {
        JSONArray tags = null;

        // Same ORDER BY splice as listVirtualTags, while the page size and offset are bound as
        // parameters.
        final String orderBy = sortColumn + " " + sortDirection;
        final int limit = length;

        try {
            tags = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    JSONArray newTags = new JSONArray();

                    try {
                        // Both searchCriteria and memberFilter are dereferenced here without a
                        // null check, so callers must pass non-null strings. An empty search
                        // selects the three queries without LIKE.
                        if (searchCriteria.isEmpty()) {
                            if (memberFilter.equals("member")) {
                                // The member flag can be the literal 1 because the IN subquery
                                // already limits rows to series linked to the tag.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name, " +
                                                "MdmMeasurementSerie.description, 1 AS member," +
                                                " MdmSource.sourceType, " +
                                                "MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId " +
                                                "= MdmSource.measurementSerieId" +
                                                " WHERE MdmMeasurementSerie.measurementSerieId IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, limit);
                                statement.bind(3, offset);

                            } else if (memberFilter.equals("non_member")) {
                                // NOT IN keeps only series with no link to this tag, so every row
                                // can carry the literal 0 as its flag.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name, " +
                                                "MdmMeasurementSerie.description, 0 AS member," +
                                                " MdmSource.sourceType, " +
                                                "MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId" +
                                                " = MdmSource.measurementSerieId" +
                                                " WHERE MdmMeasurementSerie.measurementSerieId " +
                                                "NOT IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?) " +
                                                "ORDER BY " +
                                                orderBy + " LIMIT ? OFFSET ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, limit);
                                statement.bind(3, offset);

                            } else {
                                // The CASE compares the subquery result with the tag id using IS.
                                // If series 12 is linked to tag 7, the subquery returns 7 and 7 IS
                                // 7 gives 1. If it is not linked, the subquery returns NULL and
                                // NULL IS 7 gives 0, where = would have given NULL instead of a
                                // clean 0.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name, " +
                                                "MdmMeasurementSerie.description," +
                                                " CASE WHEN " +
                                                "(SELECT MdmTagMeasurementSerie.tagId " +
                                                "FROM MdmTagMeasurementSerie " +
                                                "WHERE MdmTagMeasurementSerie.tagId = ? " +
                                                "AND MdmTagMeasurementSerie.measurementSerieId =" +
                                                " MdmMeasurementSerie.measurementSerieId) IS ? " +
                                                "THEN 1 ELSE 0 END as Member," +
                                                " MdmSource.sourceType, " +
                                                "MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId" +
                                                " = MdmSource.measurementSerieId" +
                                                " ORDER BY " + orderBy + " LIMIT " +
                                                "? OFFSET ?", false
                                );

                                // The tag id is bound twice: once inside the subquery and once as
                                // the right-hand side of IS.
                                statement.bind(1, tagId);
                                statement.bind(2, tagId);
                                statement.bind(3, limit);
                                statement.bind(4, offset);

                            }
                        } else {
                            String searchPhrase = searchCriteria;
                            // The exact text M-Bus is searched as mbus, giving the pattern %mbus%.
                            // Any other phrase, such as Heat, is used as typed and gives %Heat%.
                            if ("M-Bus".equals(searchCriteria)) {
                                searchPhrase = "mbus";
                            }
                            // The % on both sides makes this a substring match. SQLite's LIKE
                            // ignores case for ASCII letters by default, and any % or _ inside the
                            // phrase also acts as a wildcard.
                            String likePattern = "%" + searchPhrase + "%";

                            if (memberFilter.equals("member")) {
                                // AND binds tighter than OR, so the WHERE clause is three
                                // alternatives. Each one needs membership in the tag plus one LIKE
                                // match on name, description or source type. That is why the tag
                                // id and the pattern are each bound three times.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name," +
                                                " MdmMeasurementSerie.description, 1 AS member," +
                                                " MdmSource.sourceType, " +
                                                "MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId = " +
                                                "MdmSource.measurementSerieId" +
                                                " WHERE MdmMeasurementSerie.measurementSerieId " +
                                                "IN" +
                                                " (SELECT MdmTagMeasurementSerie." +
                                                "measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmMeasurementSerie.name LIKE ?" +
                                                " OR MdmMeasurementSerie.measurementSerieId IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmMeasurementSerie.description LIKE ?" +
                                                " OR MdmMeasurementSerie.measurementSerieId IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmSource.sourceType LIKE ?" +
                                                " ORDER BY " + orderBy +
                                                " LIMIT ? OFFSET ?", false
                                );

                                // Parameters alternate tag id and pattern for each of the three
                                // alternatives, followed by page size and offset, eight in all.
                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                                statement.bind(5, tagId);
                                statement.bind(6, likePattern);
                                statement.bind(7, limit);
                                statement.bind(8, offset);

                            } else if (memberFilter.equals("non_member")) {
                                // Same three-way structure as the member search, with NOT IN in
                                // every alternative, so each match must also be unlinked from the
                                // tag.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name," +
                                                " MdmMeasurementSerie.description, 0 AS member," +
                                                " MdmSource.sourceType, " +
                                                "MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId" +
                                                " = MdmSource.measurementSerieId" +
                                                " WHERE MdmMeasurementSerie.measurementSerieId" +
                                                " NOT IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmMeasurementSerie.name LIKE ?" +
                                                " OR MdmMeasurementSerie.measurementSerieId NOT IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmMeasurementSerie.description LIKE ?" +
                                                " OR MdmMeasurementSerie.measurementSerieId NOT IN" +
                                                " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                                " FROM MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                                " AND MdmSource.sourceType LIKE ?" +
                                                " ORDER BY " +
                                                orderBy + " LIMIT ? OFFSET ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                                statement.bind(5, tagId);
                                statement.bind(6, likePattern);
                                statement.bind(7, limit);
                                statement.bind(8, offset);

                            } else {
                                // Without a member filter, the LIKE conditions need no membership
                                // test. The tag id is bound only for the CASE flag, once inside
                                // the subquery and once for IS.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                                ".measurementSerieId, MdmMeasurementSerie.name, " +
                                                "MdmMeasurementSerie.description," +
                                                " CASE WHEN (" +
                                                "SELECT MdmTagMeasurementSerie.tagId FROM" +
                                                " MdmTagMeasurementSerie" +
                                                " WHERE MdmTagMeasurementSerie.tagId = ? AND" +
                                                " MdmTagMeasurementSerie.measurementSerieId =" +
                                                " MdmMeasurementSerie.measurementSerieId) IS ?" +
                                                " THEN 1 ELSE 0 END as Member, MdmSource.sourceType," +
                                                " MdmSource.sourceIdentifier" +
                                                " FROM MdmMeasurementSerie" +
                                                " INNER JOIN MdmSource ON " +
                                                "MdmMeasurementSerie.measurementSerieId = " +
                                                "MdmSource.measurementSerieId WHERE" +
                                                " MdmMeasurementSerie.name LIKE ?" +
                                                " OR MdmMeasurementSerie.description LIKE ?" +
                                                " OR MdmSource.sourceType LIKE ?" +
                                                " ORDER BY " +
                                                orderBy + " LIMIT ? OFFSET ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, tagId);
                                statement.bind(3, likePattern);
                                statement.bind(4, likePattern);
                                statement.bind(5, likePattern);
                                statement.bind(6, limit);
                                statement.bind(7, offset);

                            }
                        }

                        // statement is assigned in each of the six branches above, so stepping
                        // here always uses a prepared query.
                        while (statement.step()) {
                            JSONArray newTag = new JSONArray();

                            // The columns are rearranged for the caller: series id, name, source
                            // type, description, member flag, the requested tag id, the series id
                            // again, the source identifier read as an int, and the name again.
                            newTag.add(statement.columnInt(0));
                            newTag.add(statement.columnString(1));
                            newTag.add(statement.columnString(4));
                            newTag.add(statement.columnString(2));
                            newTag.add(statement.columnInt(3));
                            newTag.add(tagId);
                            newTag.add(statement.columnInt(0));
                            newTag.add(statement.columnInt(5));
                            newTag.add(statement.columnString(1));
                            newTags.add(newTag);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newTags;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    /**
     * Builds an unpaged table of series and their membership in the tag, as lists of strings whose
     * first entry is a header row. It uses the same member filters as listTagMeasurementSeries but
     * does not join MdmSource. The search therefore matches only name and description, and no
     * M-Bus substitution is applied.
     */
    @SuppressWarnings("Duplicates")
    public static List<List<String>> listMeasurementSeriesMembership(
            final String sortCol, String sortDir, final String searchCriteria,
            final String memberFilter, final int tagId
    ) {
        List<List<String>> tags = new ArrayList<>();

        // Spliced into the SQL as in the paged listings. No query below has a LIMIT, so every
        // matching series is returned.
        final String orderBy = sortCol + " " + sortDir;

        try {
            tags = SqliteConnector.getQueue().execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    List<List<String>> newTags = new ArrayList<>();

                    try {
                        if (searchCriteria.isEmpty()) {
                            if (memberFilter.equals("member")) {
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description, 1 AS member" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " ORDER BY " + orderBy, false);

                                statement.bind(1, tagId);
                            } else if (memberFilter.equals("non_member")) {
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description, 0 AS member" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?) ORDER BY " +
                                        orderBy, false
                                );

                                statement.bind(1, tagId);
                            } else {
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description," +
                                        " CASE WHEN " +
                                        "(SELECT MdmTagMeasurementSerie.tagId FROM" +
                                        " MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.tagId" +
                                        " = ? AND MdmTagMeasurementSerie.measurementSerieId =" +
                                        " MdmMeasurementSerie.measurementSerieId) IS ? " +
                                        "THEN 1 ELSE 0 END as Member" +
                                        " FROM MdmMeasurementSerie ORDER BY " + orderBy, false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, tagId);
                            }
                        } else {
                            // The pattern is built from the raw search text, so M-Bus here stays
                            // %M-Bus%.
                            String likePattern = "%" + searchCriteria + "%";

                            if (memberFilter.equals("member")) {
                                // As in the paged listing, AND binds tighter than OR. The clause
                                // reads as two alternatives, each requiring membership plus a name
                                // or description match.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description, 1 AS member" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId" +
                                        " IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId" +
                                        " IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.description LIKE ?" +
                                        " ORDER BY " + orderBy, false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                            } else if (memberFilter.equals("non_member")) {
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description, 0 AS member" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId" +
                                        " NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.description LIKE ?" +
                                        " ORDER BY " + orderBy, false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                            } else {
                                // No membership test in the WHERE clause; the IS comparison alone
                                // decides the flag, so the tag id is bound twice for it.
                                statement = sqLiteConnection.prepare("SELECT MdmMeasurementSerie" +
                                        ".measurementSerieId, MdmMeasurementSerie.name, " +
                                        "MdmMeasurementSerie.description," +
                                        " CASE WHEN (SELECT MdmTagMeasurementSerie.tagId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?" +
                                        " AND MdmTagMeasurementSerie.measurementSerieId" +
                                        " = MdmMeasurementSerie.measurementSerieId) IS ?" +
                                        " THEN 1 ELSE 0 END as Member" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.description LIKE ?" +
                                        " ORDER BY " + orderBy, false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, tagId);
                                statement.bind(3, likePattern);
                                statement.bind(4, likePattern);
                            }
                        }

                        // The header is added after the statement is prepared. A successful query
                        // with no matches still returns one element, the header.
                        List<String> headers = new ArrayList<>();

                        headers.add("tagId");
                        headers.add("name");
                        headers.add("description");
                        headers.add("member");
                        newTags.add(headers);

                        while (statement.step()) {
                            List<String> newTag = new ArrayList<>();

                            // The series id is turned into text. The member flag becomes "no" for
                            // 0 and "yes" for any other value.
                            newTag.add(String.valueOf(statement.columnInt(0)));
                            newTag.add(statement.columnString(1));
                            newTag.add(statement.columnString(2));
                            newTag.add(statement.columnInt(3) == 0 ? "no" : "yes");

                            newTags.add(newTag);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newTags;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    /**
     * Counts measurement series for the given tag, search text and member filter, and returns 0 on
     * any failure. With a search phrase it uses the same join and conditions as
     * listTagMeasurementSeries. Without one it counts MdmMeasurementSerie alone, with no join to
     * MdmSource.
     */
    public static int countMeasurementSeries(final int tagId, final String searchCriteria,
                                             final String memberFilter
    ) {
        int count = 0;

        try {
            count = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    int newCount = 0;

                    try {
                        if (searchCriteria.isEmpty()) {
                            if (memberFilter.equals("member")) {
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)", false
                                );

                                statement.bind(1, tagId);
                            } else if (memberFilter.equals("non_member")) {
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?) ", false
                                );

                                statement.bind(1, tagId);
                            } else {
                                // With no search and no member filter every series counts, so no
                                // parameter is bound.
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie", false
                                );
                            }
                        } else {
                            String searchPhrase = searchCriteria;
                            // Same M-Bus to mbus substitution as in listTagMeasurementSeries, so
                            // the count and the pages match the same phrase.
                            if ("M-Bus".equals(searchCriteria)) {
                                searchPhrase = "mbus";
                            }
                            String likePattern = "%" + searchPhrase + "%";

                            if (memberFilter.equals("member")) {
                                // The count is taken over the joined rows. A series with two
                                // MdmSource rows counts twice, just as the paged listing returns
                                // one row per source.
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie" +
                                        " INNER JOIN MdmSource ON " +
                                        "MdmMeasurementSerie.measurementSerieId = " +
                                        "MdmSource.measurementSerieId" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.description LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmSource.sourceType LIKE ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                                statement.bind(5, tagId);
                                statement.bind(6, likePattern);
                            } else if (memberFilter.equals("non_member")) {
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie" +
                                        " INNER JOIN MdmSource ON " +
                                        "MdmMeasurementSerie.measurementSerieId = " +
                                        "MdmSource.measurementSerieId" +
                                        " WHERE MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmMeasurementSerie.description LIKE ?" +
                                        " OR MdmMeasurementSerie.measurementSerieId NOT IN" +
                                        " (SELECT MdmTagMeasurementSerie.measurementSerieId" +
                                        " FROM MdmTagMeasurementSerie" +
                                        " WHERE MdmTagMeasurementSerie.tagId = ?)" +
                                        " AND MdmSource.sourceType LIKE ?", false
                                );

                                statement.bind(1, tagId);
                                statement.bind(2, likePattern);
                                statement.bind(3, tagId);
                                statement.bind(4, likePattern);
                                statement.bind(5, tagId);
                                statement.bind(6, likePattern);
                            } else {
                                statement = sqLiteConnection.prepare("SELECT COUNT(*)" +
                                        " FROM MdmMeasurementSerie" +
                                        " INNER JOIN MdmSource ON " +
                                        "MdmMeasurementSerie.measurementSerieId = " +
                                        "MdmSource.measurementSerieId" +
                                        " WHERE MdmMeasurementSerie.name LIKE ?" +
                                        " OR MdmMeasurementSerie.description LIKE ?" +
                                        " OR MdmSource.sourceType LIKE ?", false
                                );

                                statement.bind(1, likePattern);
                                statement.bind(2, likePattern);
                                statement.bind(3, likePattern);
                            }
                        }

                        // COUNT(*) always produces exactly one row, so this step succeeds whenever
                        // the query itself ran.
                        if (statement.step()) {
                            newCount = statement.columnInt(0);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newCount;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return count;
    }

    /**
     * Returns every non-template tag as a record, ordered by parentId descending. Tags that share
     * a parentId come back in no fixed order. The job is a named local class, but it goes through
     * the queue exactly like the anonymous jobs above.
     */
    public static List<MdmTagRecord> listTags() {
        List<MdmTagRecord> tags = null;

        final class TagListJob extends SQLiteJob<List<MdmTagRecord>> {
            @Override
            protected List<MdmTagRecord> job(SQLiteConnection sqLiteConnection) {
                List<MdmTagRecord> newTags = new ArrayList<>();
                SQLiteStatement statement = null;

                try {
                    statement = sqLiteConnection.prepare("SELECT tagId, name, description, " +
                                    "parentId, tagTypeId FROM MdmTag " +
                                    "WHERE template = 0 " +
                                    "ORDER BY parentId DESC;",
                            false);

                    while (statement.step()) {
                        MdmTagRecord newRecord = new MdmTagRecord();
                        newRecord.setTagId(statement.columnInt(0));
                        newRecord.setName(statement.columnString(1));
                        newRecord.setDescription(statement.columnString(2));
                        newRecord.setParentId(statement.columnInt(3));
                        newRecord.setTagTypeId(statement.columnInt(4));
                        newTags.add(newRecord);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent("MdmTagTable", e);
                } finally {
                    ApplicationHelpers.closeStatement(statement);
                }

                return newTags;
            }
        }

        try {
            tags = SqliteConnector.getQueue().execute(new TagListJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        // Null only when waiting on the queue failed. Query errors give a list, possibly empty.
        return tags;
    }

    /**
     * Same selection and order as listTags, but each tag becomes a JSON object with the keys
     * tagId, tagName and tagDescription. Parent and type are not included.
     */
    public static JSONArray listTagsAsJson() {
        JSONArray jsonTags = null;

        final class TagJsonJob extends SQLiteJob<JSONArray> {
            @Override
            protected JSONArray job(SQLiteConnection sqLiteConnection) {
                JSONArray newTags = new JSONArray();
                SQLiteStatement statement = null;

                try {
                    statement = sqLiteConnection.prepare("SELECT tagId, name, description FROM " +
                                    "MdmTag WHERE template = 0 " +
                                    "ORDER BY parentId DESC;",
                            false);

                    while (statement.step()) {
                        JSONObject newRecord = new JSONObject();
                        newRecord.put("tagId", statement.columnInt(0));
                        newRecord.put("tagName", statement.columnString(1));
                        newRecord.put("tagDescription", statement.columnString(2));
                        newTags.add(newRecord);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent("MdmTagTable", e);
                } finally {
                    ApplicationHelpers.closeStatement(statement);
                }

                return newTags;
            }
        }

        try {
            jsonTags = SqliteConnector.getQueue().execute(new TagJsonJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return jsonTags;
    }

    /**
     * Lists non-template tags like listTags, then rewrites each child tag's name into its full
     * path. Path building runs after get() has returned, on the caller's thread, with one findTag
     * job per ancestor. A tag three levels deep therefore costs two extra queries.
     */
    public static List<MdmTagRecord> listTagsWithFullName() {
        List<MdmTagRecord> tags = null;

        final class TagListWithPathJob extends SQLiteJob<List<MdmTagRecord>> {
            @Override
            protected List<MdmTagRecord> job(SQLiteConnection sqLiteConnection) {
                List<MdmTagRecord> newTags = new ArrayList<>();
                SQLiteStatement statement = null;

                try {
                    statement = sqLiteConnection.prepare("SELECT tagId, name, description, " +
                                    "parentId, tagTypeId FROM MdmTag " +
                                    "WHERE template = 0 " +
                                    "ORDER BY parentId DESC;",
                            false);

                    while (statement.step()) {
                        MdmTagRecord newRecord = new MdmTagRecord();
                        newRecord.setTagId(statement.columnInt(0));
                        newRecord.setName(statement.columnString(1));
                        newRecord.setDescription(statement.columnString(2));
                        newRecord.setParentId(statement.columnInt(3));
                        newRecord.setTagTypeId(statement.columnInt(4));
                        newTags.add(newRecord);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent("MdmTagTable", e);
                } finally {
                    ApplicationHelpers.closeStatement(statement);
                }

                return newTags;
            }
        }

        try {
            tags = SqliteConnector.getQueue().execute(new TagListWithPathJob()).get();

            // Tags with parentId -1 are roots and keep their plain name. Ancestor names come from
            // findTag rather than from this list, so every prefix is an unmodified stored name,
            // whatever order the loop visits the tags in.
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getParentId() != -1) {
                    // prefixParentNames changes the record in place and returns it, so set stores
                    // the same object back at its index.
                    tags.set(i, prefixParentNames(tags.get(i), tags.get(i).getParentId()));
                }
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    // Recursively prefixes the tag name with its ancestors' names, separated by " > "
    private static MdmTagRecord prefixParentNames(MdmTagRecord tagRecord, int parentId) {
        // Worked example: Room under Floor under Root, with Root's parentId -1. The first call
        // prepends Floor to give "Floor > Room" and recurses with Floor's parent. The second
        // prepends Root to give "Root > Floor > Room" and recurses with -1, which stops. The
        // parentId links must lead to -1, since that is the only place the recursion stops.
        StringBuilder stringBuilder = new StringBuilder(32);

        // The -1 check is the base case. A call made with -1 returns the record unchanged.
        if (parentId != -1) {
            // findTag returns an empty record rather than null for an id with no row. The name and
            // parentId read next then come from that empty record.
            MdmTagRecord parentTag = findTag(parentId);
            stringBuilder.append(parentTag.getName());
            stringBuilder.append(" > ");
            stringBuilder.append(tagRecord.getName());
            tagRecord.setName(stringBuilder.toString());
            stringBuilder.setLength(0);
            tagRecord = prefixParentNames(tagRecord, parentTag.getParentId());
        }
        return tagRecord;
    }

    /**
     * Lists tags as JSON rows. Without a search it returns the direct, non-template children of
     * parentId. With a search it ignores parentId and returns every non-template tag whose name
     * contains the phrase. The INNER JOIN with MdmTagType drops any tag whose tagTypeId has no
     * MdmTagType row.
     */
    @SuppressWarnings("Duplicates")
    public static JSONArray listChildTags(final int parentId, final String searchCriteria,
                                          final String language) {
        JSONArray tags = new JSONArray();

        try {
            tags = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    JSONArray newTags = new JSONArray();

                    try {
                        if (searchCriteria.isEmpty()) {
                            statement = sqLiteConnection.prepare("SELECT MdmTag.tagId, MdmTag.name," +
                                            " MdmTag.tagTypeId, MdmTagType.name," +
                                            " (SELECT MdmVirtualTag.virtualTagId" +
                                            " FROM MdmVirtualTag " +
                                            "WHERE MdmTag.tagId = MdmVirtualTag.tagId AND" +
                                            " MdmVirtualTag.level > 0" +
                                            " ORDER BY MdmVirtualTag.virtualTagId ASC LIMIT 1)" +
                                            " AS virtualTagId, MdmTagType.updated FROM MdmTag" +
                                            " INNER JOIN MdmTagType ON MdmTag.tagTypeId" +
                                            " = MdmTagType.tagTypeId WHERE parentId = ?" +
                                            " AND template = 0", false
                            );

                            statement.bind(1, parentId);
                        } else {
                            statement = sqLiteConnection.prepare("SELECT MdmTag.tagId, MdmTag.name," +
                                            " MdmTag.tagTypeId, MdmTagType.name," +
                                            " (SELECT MdmVirtualTag.virtualTagId" +
                                            " FROM MdmVirtualTag " +
                                            "WHERE MdmTag.tagId = MdmVirtualTag.tagId" +
                                            " ORDER BY MdmVirtualTag.virtualTagId ASC LIMIT 1)" +
                                            " AS virtualTagId, MdmTagType.updated FROM MdmTag" +
                                            " INNER JOIN MdmTagType ON MdmTag.tagTypeId" +
                                            " = MdmTagType.tagTypeId " +
                                            " WHERE MdmTag.name LIKE ? AND template = 0", false
                            );

                            // Substring match on the stored name, not on the translated one added
                            // to each row below.
                            statement.bind(1, "%" + searchCriteria + "%");
                        }

                        // Each row is [tagId, translated name, tagTypeId, type name, tagTypeId,
                        // "Object", tagId, stored name, -1, MdmTagType.updated]. The tag id, type
                        // id and name each appear twice.
                        while (statement.step()) {
                            JSONArray newTag = new JSONArray();

                            int tagId = statement.columnInt(0);
                            String name = statement.columnString(1);
                            int tagTypeId = statement.columnInt(2);

                            newTag.add(tagId);
                            // The stored name and the caller's language are passed to
                            // DatabaseTranslationTable.getValue, and whatever it returns is placed
                            // in the second cell.
                            newTag.add(DatabaseTranslationTable.getValue(name, language));
                            newTag.add(tagTypeId);

                            newTag.add(statement.columnString(3));
                            newTag.add(tagTypeId);
                            newTag.add("Object");
                            newTag.add(tagId);
                            newTag.add(name);
                            newTag.add(-1);
                            newTag.add(statement.columnLong(5));

                            newTags.add(newTag);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newTags;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    /**
     * Returns the same tag selection as listChildTags, but as a string table. It starts with a
     * header row, then gives each tag's stored name, its type name under Information, and empty
     * Source and Created cells. Names are not translated here.
     */
    public static List<List<String>> listTagsForDisplay(final int parentId,
                                                        final String searchCriteria) {
        List<List<String>> tags = new ArrayList<>();

        try {
            tags = SqliteConnector.getQueue().execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection sqLiteConnection) {
                    SQLiteStatement statement = null;
                    List<List<String>> newTags = new ArrayList<>();

                    try {
                        if (searchCriteria.isEmpty()) {
                            statement = sqLiteConnection.prepare("SELECT MdmTag.tagId, MdmTag.name," +
                                            " MdmTag.tagTypeId, MdmTagType.name, MdmTagType.image" +
                                            " FROM MdmTag INNER JOIN MdmTagType" +
                                            " ON MdmTag.tagTypeId = MdmTagType.tagTypeId" +
                                            " WHERE parentId = ? AND template = 0", false
                            );

                            statement.bind(1, parentId);
                        } else {
                            statement = sqLiteConnection.prepare("SELECT MdmTag.tagId, MdmTag.name," +
                                            " MdmTag.tagTypeId, MdmTagType.name, MdmTagType.image" +
                                            " FROM MdmTag INNER JOIN MdmTagType" +
                                            " ON MdmTag.tagTypeId = MdmTagType.tagTypeId" +
                                            " WHERE MdmTag.name LIKE ? AND template = 0", false
                            );

                            statement.bind(1, "%" + searchCriteria + "%");
                        }

                        // The header comes first, so a query with no matches still returns one
                        // row.
                        List<String> headers = new ArrayList<>();
                        headers.add("Name");
                        headers.add("Information");
                        headers.add("Source");
                        headers.add("Created");
                        newTags.add(headers);

                        while (statement.step()) {
                            List<String> newTag = new ArrayList<>();

                            newTag.add(statement.columnString(1));
                            newTag.add(statement.columnString(3));
                            // Source and Created are filled with empty strings so that every row
                            // has four cells, like the header.
                            newTag.add("");
                            newTag.add("");

                            newTags.add(newTag);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newTags;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tags;
    }

    /**
     * Returns tags linked through MdmTemplateLinker to a template holder, where the link's
     * template id is either -1 or the given templateId. AND binds tighter than OR, so tagId 5 with
     * templateId 9 matches links (5, -1) and (5, 9). The tag id is bound twice for that reason.
     * Unlike the other lookups, this one also reads the template column into each record.
     */
    public static List<MdmTagRecord> findTemplateTags(final int tagId, final int templateId) {
        List<MdmTagRecord> tagsRecord = null;

        try {
            tagsRecord = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmTagRecord>>() {
                @Override
                protected List<MdmTagRecord> job(SQLiteConnection sqLiteConnection) {
                    List<MdmTagRecord> newList = new ArrayList<>();
                    SQLiteStatement statement = null;

                    try {
                        statement = sqLiteConnection.prepare("SELECT MdmTag.tagId, MdmTag.name, " +
                                "MdmTag.description, MdmTag.parentId, MdmTag.tagTypeId," +
                                " MdmTag.template" +
                                " FROM MdmTag" +
                                " INNER JOIN MdmTemplateLinker ON MdmTag.tagId = MdmTemplateLinker" +
                                ".tagId" +
                                " WHERE MdmTemplateLinker.measurementSerieTemplateHolderId = ?" +
                                " AND MdmTemplateLinker.measurementSerieTemplateId = -1" +
                                " OR MdmTemplateLinker.measurementSerieTemplateHolderId = ?" +
                                " AND MdmTemplateLinker.measurementSerieTemplateId = ?;",
                                false
                        );

                        statement.bind(1, tagId);
                        statement.bind(2, tagId);
                        statement.bind(3, templateId);

                        while (statement.step()) {
                            MdmTagRecord newRecord = new MdmTagRecord();
                            newRecord.setTagId(statement.columnInt(0));
                            newRecord.setName(statement.columnString(1));
                            newRecord.setDescription(statement.columnString(2));
                            newRecord.setParentId(statement.columnInt(3));
                            newRecord.setTagTypeId(statement.columnInt(4));
                            // Any stored value other than 1 is read as not a template.
                            newRecord.setTemplate(statement.columnInt(5) == 1);
                            newList.add(newRecord);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmTagTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }

                    return newList;
                }
            }).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmTagTable", e);
        }

        return tagsRecord;
    }

    // Builder producing a DeviceTypeRecord
    private MdmTagTable() {
    }

    /**
     * The only way to get an instance, since the constructor is private. Fields start at 0 and
     * null until the setters run.
     */
    public static MdmTagTable create() {
        return new MdmTagTable();
    }

    /**
     * Returns this so calls can chain, as in
     * create().setDeviceTypeId(3).setValue(v).toDeviceTypeRecord().
     */
    public MdmTagTable setDeviceTypeId(final int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
        return this;
    }

    /**
     * Stores the value as given; no check is made, so null passes through to the record.
     */
    public MdmTagTable setValue(final String value) {
        this.value = value;
        return this;
    }

    /**
     * Builds a new DeviceTypeRecord from the current fields on every call, with no icon and
     * updated set to 0. Calling it twice gives two separate records with equal content.
     */
    public DeviceTypeRecord toDeviceTypeRecord() {
        DeviceTypeRecord deviceTypeRecord = new DeviceTypeRecord();

        deviceTypeRecord.setDevicetypeId(deviceTypeId);
        deviceTypeRecord.setValue(value);
        deviceTypeRecord.setDeviceIcon(null);
        deviceTypeRecord.setUpdated(0L);

        return deviceTypeRecord;
    }

}
