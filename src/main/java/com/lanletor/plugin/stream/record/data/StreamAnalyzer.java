/*
 * Collects per-meter statistics from incoming telegrams and keeps the telegrams that pass the
 * configured filters so they can be drained later. recordTelegram is the entry point. It counts
 * every telegram and fires throttled hourly events. While the analyzer is enabled it also updates
 * the statistics database, and it stores accepted records in the bounded record database. The
 * counters, the start and last times and the statistics database are shared state: reset() clears
 * them, and getStatistics() and the column getters read them. isAccepted judges both live records
 * and stored statistics by the same rules, so the report's Accepted/Rejected column follows the
 * filter that decides what is stored.
 */
package com.lanletor.plugin.stream.record.data;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.datatables.MdmDataQuery;
import com.lanletor.plugin.rest.datatables.LogQueries;
import com.lanletor.plugin.stream.MediumNames;
import com.lanletor.plugin.stream.database.BoundedStreamDataRecordDatabase;
import com.lanletor.plugin.stream.database.BoundedStreamStatisticsRecordDatabase;
import com.lanletor.plugin.stream.database.StreamDataRecordDatabase;
import com.lanletor.plugin.stream.database.StreamStatisticsRecordDatabase;
import com.lanletor.plugin.stream.record.StreamRecord;
import com.lanletor.plugin.stream.record.config.FileStreamConfig;
import com.lanletor.plugin.stream.record.config.StreamConfig;
import com.lanletor.plugin.stream.record.statistics.StreamStatisticsRecord;
import com.lanletor.plugin.stream.record.statistics.StreamRecordComparator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public final class StreamAnalyzer
{
    /**
     * Throttle for the analyzer-enabled event. It stays null until the first telegram that arrives
     * while the analyzer is enabled, and that telegram only creates it without firing.
     */
    private MdmDataQuery analyzerEnabledThrottle = null;
    private final StreamStatisticsRecordDatabase statisticsDatabase;
    private final StreamDataRecordDatabase recordDatabase;
    /**
     * Throttle for the hourly statistics event. It is created by the first telegram, so no
     * statistics event fires on that first call.
     */
    private MdmDataQuery statisticsThrottle = null;

    private final StreamConfig config;

    /**
     * Changed only by incrementCounter and reset; recordTelegram reports it but never adds to it.
     */
    private long badRecordCount;
    /**
     * Zero means no enabled telegram has arrived since the last reset; the next such telegram sets
     * it to its own time.
     */
    private long startTime;
    private long telegramCount;
    /**
     * Updated only while the analyzer is enabled, so getStatistics measures analyzer time from
     * startTime up to this value.
     */
    private long lastTelegramTime;

    public StreamAnalyzer()
    {
        // Builds the config path by joining the plugin config directory string and the file name
        // with plain concatenation.
        this(new FileStreamConfig(PathManager.getInstance().getCurrentPluginConfigDir().concat("stream.cfg")));
    }

    private StreamAnalyzer(StreamConfig streamConfig)
    {
        config = streamConfig;
        // The meter count limit is read once here; refreshConfig does not recreate either
        // database.
        recordDatabase = new BoundedStreamDataRecordDatabase(config.getMeterCountLimit());
        statisticsDatabase = new BoundedStreamStatisticsRecordDatabase(config.getMeterCountLimit());
    }

    public final void refreshConfig() {
        // isAccepted and recordTelegram query config on every call, so they use whatever this
        // refresh loads.
        config.refresh();
    }

    /**
     * Returns one duration word with a trailing space, made plural above one: (1, "day") gives "1
     * day ", (3, "hour") gives "3 hours ", and 0 gives "" so zero units drop out.
     */
    private static String formatDurationPart(long value, String unit)
    {
        return value == 0 ? "" : (value + " " + unit + ((value > 1) ? "s" : "") + " ");
    }

    /**
     * This getter and the four below each return the sorted, distinct values of one column across
     * all statistics records.
     */
    public final Collection<String> getCFieldValues()
    {
        return collectColumnValues(StreamStatisticsRecord.Column.C_FIELD);
    }

    public final Collection<String> getCiFieldValues()
    {
        return collectColumnValues(StreamStatisticsRecord.Column.CI_FIELD);
    }

    public final Collection<String> getDeviceIds()
    {
        return collectColumnValues(StreamStatisticsRecord.Column.DEVICE_ID);
    }

    public final Collection<String> getDeviceTypes()
    {
        return collectColumnValues(StreamStatisticsRecord.Column.DEVICE_TYPE);
    }

    public final Collection<String> getManufacturers()
    {
        return collectColumnValues(StreamStatisticsRecord.Column.MANUFACTURER);
    }

    /**
     * Clears the counters, the times and the statistics, but not the record database, so accepted
     * telegrams waiting for drainRecords survive.
     */
    public final void reset()
    {
        badRecordCount = 0L;
        lastTelegramTime = 0L;
        startTime = 0L;
        telegramCount = 0L;
        statisticsDatabase.clear();
    }

    public final synchronized void recordTelegram(StreamDataRecord record)
    {
        // Counted before the enabled check, so telegramCount also grows while the analyzer is
        // disabled.
        ++telegramCount;

        if (statisticsThrottle == null)
        {
            statisticsThrottle = new MdmDataQuery();
        }
        else
        {
            // After creation, the statistics event fires once isExpired(3600000) (one hour in
            // milliseconds) holds, and touch() restarts the wait.
            if (statisticsThrottle.isExpired(3600000))
            {
                Event.STREAM_ANALYZER_STATISTICS.fireEventPredefinedText("StreamDataRecordHandler", telegramCount, badRecordCount);
                statisticsThrottle.touch();
            }
        }

        // With the analyzer disabled, statistics are dropped on every telegram, but the record is
        // still filtered and stored below.
        if (!config.isAnalyzerEnabled())
        {
            statisticsDatabase.clear();
        }
        else
        {
            if (analyzerEnabledThrottle == null)
            {
                analyzerEnabledThrottle = new MdmDataQuery();
            }
            else
            {
                if (analyzerEnabledThrottle.isExpired(3600000))
                {
                    Event.STREAM_ANALYZER_ENABLED.fireEventPredefinedText("StreamDataRecordHandler");
                    analyzerEnabledThrottle.touch();
                }
            }

            lastTelegramTime = System.currentTimeMillis();

            // Statistics are restarted once a day
            if (lastTelegramTime - startTime > 86400000L)
            {
                // On the first enabled telegram startTime is 0, so the difference is the whole
                // clock value and this branch runs as well; telegramCount restarts at 1 so the
                // current telegram is counted.
                reset();
                telegramCount = 1L;
                lastTelegramTime = System.currentTimeMillis();
            }

            if (startTime==0L)
            {
                // Set after the daily check so that a restarted day begins at this telegram.
                startTime = lastTelegramTime;
            }

            // A known device gets its counter bumped and its RSSI replaced by the latest value;
            // its other fields keep what its first telegram carried.
            if (statisticsDatabase.contains(record.getDeviceId()))
            {
                statisticsDatabase.incrementTelegramCounter(record.getDeviceId());
                statisticsDatabase.setRssi(record.getDeviceId(), record.getRssi());
            }
            else
            {
                // A new device's RSSI is stored as the record's data, which buildMeterReport later
                // parses as hex.
                StreamStatisticsRecord statisticsRecord = new LogQueries()
                        .setCField(record.getCField())
                        .setCiField(record.getCIField())
                        .setDeviceId(record.getDeviceId())
                        .setDeviceType(record.getDeviceType())
                        .setManufacturer(record.getManufacturer())
                        .setData(record.getRssi())
                        .toRecord();
                statisticsDatabase.store(statisticsRecord);
            }
        }

        // Filtering does not depend on the analyzer switch.
        if (isAccepted(record))
        {
            recordDatabase.store(record);
        }
    }

    /**
     * Synchronized with recordTelegram, so no telegram is stored while the database's getAndReset
     * runs.
     */
    public final synchronized Map<String, StreamDataRecord> drainRecords()
    {
        return recordDatabase.getAndReset();
    }

    /**
     * Hands the map to the database's setAndRefill under the same lock that recordTelegram holds.
     */
    public final synchronized void restoreRecords(Map<String, StreamDataRecord> capturedRecords)
    {
        recordDatabase.setAndRefill(capturedRecords);
    }

    /**
     * badRecordCount is reported alongside telegramCount in the hourly statistics event and is zeroed
     * by reset().
     */
    public final void incrementCounter(int amount)
    {
        // Zero is allowed; only a negative amount is refused.
        if (amount<0) throw new IllegalArgumentException("Increment cannot be negative.");
        badRecordCount += amount;
    }

    /**
     * Rules apply in order. Filtering off accepts everything. A C or CI field listed in its filter
     * rejects the record. A non-empty whitelist then decides alone by device ID, skipping the type
     * and manufacturer filters. Otherwise type and manufacturer must each match their filter. For
     * example, with whitelist {"12345678"} and a manufacturer filter set, meter 12345678 is
     * accepted whatever its manufacturer.
     */
    private boolean isAccepted(StreamRecord streamRecord)
    {
        if (!config.isFilteringEnabled()) return true;

        if (config.getCFieldsFilter().contains(streamRecord.getCField())) return false;
        if (config.getCiFieldsFilter().contains(streamRecord.getCIField())) return false;

        if (!config.getWhitelist().isEmpty())
        {
            return config.getWhitelist().contains(streamRecord.getDeviceId());
        }

        if (!matchesFilter(config.getDeviceTypeFilter(), streamRecord.getDeviceType())) return false;
        if (!matchesFilter(config.getManufacturerFilter(), streamRecord.getManufacturer())) return false;

        return true;
    }

    /**
     * An empty filter matches every value; otherwise the value must be in the collection, so an
     * empty manufacturer filter accepts any manufacturer.
     */
    private static boolean matchesFilter(Collection<String> collection, String filterValue)
    {
        if (!collection.isEmpty())
        {
            return collection.contains(filterValue);
        }
        return true;
    }

    /**
     * Produces one tab-separated row per statistics record, sorted by StreamRecordComparator, and
     * skips rejected records when showOnlyFiltered is set.
     */
    private String buildMeterReport()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        boolean onlyFiltered = config.showOnlyFiltered();

        List<StreamStatisticsRecord> meters = new ArrayList<>(statisticsDatabase.values());
        meters.sort(new StreamRecordComparator());

        // The Signal column parses data as hex and casts it to byte, so "C8" (200) prints as -56;
        // a non-hex value throws NumberFormatException out of the report.
        for (StreamStatisticsRecord meter: meters)
        {
            // Acceptance is judged with the current config, not the config that applied when the
            // telegram arrived.
            boolean accepted = isAccepted(meter);
            if (onlyFiltered && !accepted) continue;
            // The RSSI hex value is a signed byte
            ps.printf("%-8s\t%-9s\t%-10d\t%6d\t%-4s\t%-8s\n", meter.getDeviceId().trim(), accepted ? "Accepted" : "Rejected", meter.getCount(), (byte) Integer.parseInt(meter.getData(), 16), meter.getManufacturer().trim(), MediumNames.describeMedium(meter.getDeviceType().trim()));
        }

        // Closing the PrintStream flushes its output into baos before toString reads it.
        ps.close();

        return baos.toString();
    }

    /**
     * Prints the summary lines and the column heading, then appends buildMeterReport's rows
     * beneath them.
     */
    public final String getStatistics()
    {
        // Zero when no enabled telegram has arrived since reset, which leaves the duration empty.
        long analyzeTime = lastTelegramTime - startTime;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        String duration = "";
        if (analyzeTime>0L)
        {
            // Peels off whole units in turn. For 90061000 ms this gives 1 day, then 1 hour from
            // the 3661000 left, then 1 minute and 1 second, printed as "1 day 1 hour 1 minute 1
            // second"; leftover milliseconds are dropped.
            long days = TimeUnit.MILLISECONDS.toDays(analyzeTime);
            long secondsReduced = analyzeTime - TimeUnit.DAYS.toMillis(days);
            long hours = TimeUnit.MILLISECONDS.toHours(secondsReduced);
            long secondsReduced2 = secondsReduced - TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(secondsReduced2);
            long secondsReduced3 = secondsReduced2 - TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(secondsReduced3);

            duration += formatDurationPart(days, "day");
            duration += formatDurationPart(hours, "hour");
            duration += formatDurationPart(minutes, "minute");
            duration += formatDurationPart(seconds, "second");
            // Removes the trailing space left by the last non-zero part.
            duration = duration.trim();
        }

        ps.printf("%s\t\t%s\n", "Analyzer time", duration);
        ps.printf("%s\t\t%s\n", "Meters found", statisticsDatabase.values().size());
        ps.printf("%s\t\t%s\n", "Telegrams OK", telegramCount);
        ps.print("--------------------------------------------------------------------------------\n");
        ps.printf("%-8s\t%-9s\t%-10s\t%6s\t%-4s\t%s\n", "Meter ID", "Filter", "Telegrams", "Signal", "Man.", "Type");
        ps.close();

        return baos.toString() + buildMeterReport();
    }

    /**
     * The TreeSet sorts values and drops duplicates, so two meters from one manufacturer give one
     * entry; with no statistics the result is empty.
     */
    private Collection<String> collectColumnValues(StreamStatisticsRecord.Column column)
    {
        Set<String> values = new TreeSet<>();
        for (StreamStatisticsRecord statisticsRecord : statisticsDatabase.values())
        {
            switch (column)
            {
                case C_FIELD:
                    values.add(statisticsRecord.getCField());
                    break;
                case CI_FIELD:
                    values.add(statisticsRecord.getCIField());
                    break;
                case DEVICE_ID:
                    values.add(statisticsRecord.getDeviceId());
                    break;
                case DEVICE_TYPE:
                    values.add(statisticsRecord.getDeviceType());
                    break;
                case MANUFACTURER:
                    values.add(statisticsRecord.getManufacturer());
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported statistics column '"+column+"'");
            }
        }
        return values;
    }
}
