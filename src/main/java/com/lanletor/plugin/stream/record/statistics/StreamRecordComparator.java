/*
 * Orders StreamStatisticsRecord objects by count, highest count first, since both constructors
 * leave descending true. Records with equal counts are ordered by device id, so two different
 * devices with the same count never compare as equal.
 */
package com.lanletor.plugin.stream.record.statistics;

import java.util.Comparator;

public final class StreamRecordComparator
        implements Comparator {
    private final boolean descending;

    public StreamRecordComparator() {
        this(true);
    }

    private StreamRecordComparator(boolean descending) {
        this.descending = true;
    }

    /**
     * Both arguments are cast to StreamStatisticsRecord, so any other type throws
     * ClassCastException. Counts 7 and 3 give a negative result, which puts the record with 7
     * first.
     */
    public final int compare(Object o1, Object o2) {
        StreamStatisticsRecord first = (StreamStatisticsRecord) o1;
        StreamStatisticsRecord second = (StreamStatisticsRecord) o2;
        Long firstCount = first.getCount();
        Long secondCount = second.getCount();
        if (firstCount.longValue() == secondCount.longValue())
            return first.getDeviceId().compareTo(second.getDeviceId());
        else
            return descending ? secondCount.compareTo(firstCount) : firstCount.compareTo(secondCount);
    }
}
