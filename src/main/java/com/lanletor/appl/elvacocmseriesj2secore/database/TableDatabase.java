/*
 * next advances an index through the current batch, asking the subclass's matches about each
 * record and loading the next batch when it runs out; the number it returns is the offset of
 * earlier batches plus the index. Each batch comes from the RecordSetManager using the range held
 * in RecordSetUtil and, when a cron pattern and a bounded range are set, a list of due times
 * stepped on from the last cursor time.
 */
package com.lanletor.appl.elvacocmseriesj2secore.database;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSet;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSetManager;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.database.table.AltComChannelTable;
import com.lanletor.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

//Record set that loads its records in batches through a RecordSetManager,
//optionally stepping through the time range with a cron pattern
public abstract class TableDatabase<T> implements RecordSet<T> {
    private final static int BATCH_SIZE = 100;

    private final RecordSetUtil recordUtil = new RecordSetUtil();
    private final RecordSetManager manager;
    private AltComChannelTable cronCursor = null;
    private List<T> records;
    private SchedulingPattern pattern = null;
    private int index = -1;
    private int offset = 0;
    /**
     * Last due time handed to the manager; null while no cron batch has been loaded, which makes
     * hasMoreBatches use plain 100-row paging.
     */
    private Long cursorTime = null;
    private boolean open = false;

    public TableDatabase(RecordSetManager manager) {
        this.manager = manager;
    }

    public final void openFrom(String filePrefix, long tableDatabaseKey) {
        close();
        recordUtil.setTableKey(tableDatabaseKey);
        recordUtil.setAddress(filePrefix);
        open = true;
    }

    @Override
    public void open(String filePrefix, String dbType, String addressFormat) {
        close();
        recordUtil.configure(filePrefix, dbType, addressFormat, getRecordSetType());
        open = true;
    }

    @Override
    public void close() {
        if (records != null) {
            records.clear();
        }
        records = null;
        offset = 0;
        cursorTime = null;
        index = -1;
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public int first() {
        resetBatch();
        index = -1;
        offset = 0;
        cursorTime = null;
        return next();
    }

    @Override
    public int next() {
        index++;
        while (ensureRecordAvailable()) {
            if (matches(getCurrentRecord())) {
                return offset + index;
            } else {
                index++;
            }
        }
        return -1;
    }

    private boolean ensureRecordAvailable() {
        while (true) {
            if (records == null) {
                loadBatch();
            }
            if (index < records.size()) {
                return true;
            } else if (index >= records.size() && hasMoreBatches()) {
                // Moving to the next batch adds the consumed count to offset, so the returned
                // positions keep counting up across batches and the manager is asked for rows from
                // there.
                offset += index;
                resetBatch();
                loadBatch();
            } else {
                return false;
            }
        }
    }

    @Override
    public T getCurrentRecord() {
        return (index >= 0 && index < records.size()) ? records.get(index) : null;
    }

    abstract boolean matches(T record);

    final SchedulingPattern getPattern() {
        return pattern;
    }

    final void setPattern(String pattern) {
        if (pattern == null) {
            this.pattern = null;
        } else {
            try {
                this.pattern = SchedulingPattern.of(pattern);
            } catch (InvalidPatternException ipe) {
                this.pattern = null;
            }
        }
    }

    private int batchSize() {
        // Number of due times per cron batch: 10 when no address is set, otherwise 100; the
        // manager's row limit stays at BATCH_SIZE.
        return StringUtil.isBlank(recordUtil.getAddress()) ? 10 : BATCH_SIZE;
    }

    private void resetBatch() {
        index = 0;
        if (records != null) {
            records.clear();
            records = null;
        }
    }

    private void loadBatch() {
        List<Long> cronCursorRecords;
        do {
            if (cursorTime != null) {
                cronCursorRecords = loadBatchUsingCron(cursorTime);
            } else {
                cronCursorRecords = loadBatchUsingCron(null);
            }
            // The manager gets the due times (or null without cron), the offset and the fixed
            // limit of 100.
            records = manager.selectRecords(recordUtil, cronCursorRecords, offset, BATCH_SIZE);
            if (cronCursorRecords != null && !cronCursorRecords.isEmpty()) {
                cursorTime = cronCursorRecords.get(cronCursorRecords.size() - 1);
            }
        } while (cronCursorRecords != null && cronCursorRecords.size() == batchSize() && records.isEmpty());  // no matches in cron cursors record groups - load the next group
    }

    private List<Long> loadBatchUsingCron(Long cursor) {
        List<Long> reply = null;
        // Cron stepping needs a start above 0 and an end below Long.MAX_VALUE, so the table type
        // and unparsable timestamps always page without it.
        if (pattern != null && recordUtil.getStartTime() > 0 && recordUtil.getEndTime() < Long.MAX_VALUE) {
            reply = new ArrayList<Long>();
            if (cursor == null) {
                cursor = recordUtil.getStartTime();
                // On the first batch the start itself counts if it is due; later batches go on
                // from the previous last due time.
                if (pattern.isDue(recordUtil.getStartTime())) {
                    reply.add(recordUtil.getStartTime());
                }
            }
            cronCursor = new AltComChannelTable(pattern, cursor);
            // The end is checked before each step, so the last value added may lie at or past the
            // end.
            while (cursor < recordUtil.getEndTime() && reply.size() < batchSize()) {
                cursor = cronCursor.next();
                reply.add(cursor);
            }
        }
        return reply;
    }

    private boolean hasMoreBatches() {
        // Without cron, another batch exists only when the last one was full (100 rows); with
        // cron, while the last due time is before the end.
        return (records.size() == BATCH_SIZE && cursorTime == null) || (cursorTime != null && cursorTime < recordUtil.getEndTime());
    }
}
