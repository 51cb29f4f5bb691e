/*
 * Holds two unrelated pieces: static helpers that reorder a map's entries by ascending value, and
 * an immutable start/count pair with value equality. fromColumnNames and toDisplayMap only
 * delegate to sortByValue, which copies the entries into a list, sorts them and rebuilds them into
 * a new insertion-ordered map, leaving the input map unchanged.
 */
package com.lanletor.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TelegramMapper {

    public static <K, V extends Comparable> Map<K, V> sortByValue(Map<K, V> map) {
        // A null map is returned as it is.
        if (map == null)
            return (map);

        final List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());

        // Collections.sort is stable, so entries with equal values keep the input map's iteration
        // order; a null value makes compareTo throw NullPointerException.
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            /**
             * Compares by values.
             *
             * @param o1 entry.
             * @param o2 entry.
             * @return comparison of the two entries' values.
             */
            @SuppressWarnings("unchecked")
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // LinkedHashMap keeps insertion order, so the sorted order survives; {a=3, b=1} becomes
        // {b=1, a=3}.
        final Map result = new LinkedHashMap<>();

        for ( final Map.Entry<K, V> entry : list )
            result.put(entry.getKey(), entry.getValue());

        return (result);
    }

    /**
     * Telegram names keyed by column name, ordered by name.
     */
    public static Map<String, String> fromColumnNames(Map<String, String> telegrams) {
        return sortByValue(telegrams);
    }

    /**
     * Telegram names for display, ordered by name.
     */
    public static Map<String, String> toDisplayMap(Map<String, String> telegrams) {
        return sortByValue(telegrams);
    }


    private final int    start;
    private final int    count;

    public TelegramMapper(int start, int count) {
        this.start             = start;
        this.count             = count;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares; count 2 and start 5 give 31 * (31 +
        // 2) + 5 = 1028.
        int result = 1;
        result = 31 * result + count;
        result = 31 * result + start;

        return (result);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return (true);

        if (obj == null)
            return (false);

        // Comparing exact classes means an instance of a subclass never equals one of this class.
        if (getClass() != obj.getClass())
            return (false);

        TelegramMapper other = (TelegramMapper) obj;

        if (count != other.count)
            return (false);

        if (start != other.start)
            return (false);

        return (true);
    }

}
