/*
 * Maps two-character medium codes to readable names through one static table filled once when the
 * class loads. describeMedium looks a code up and mediumCodes exposes every known code, and
 * neither method changes the table.
 */
package com.lanletor.plugin.stream;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MediumNames
{
    /**
     * The keys are the 64 uppercase strings "00" through "3F", each appearing once; the values are
     * display text and are never parsed here.
     */
    private static final Map<String, String> mediumNames = new HashMap<>();

    static {
        // Entries are added in code order, but a HashMap keeps no order, so iterating mediumCodes
        // does not give this sequence.
        mediumNames.put("00", "other");
        mediumNames.put("01", "oil");
        mediumNames.put("02", "electricity");
        mediumNames.put("03", "gas");
        mediumNames.put("04", "heat");
        mediumNames.put("05", "steam");
        mediumNames.put("06", "warm water (30°C-90°C)");
        mediumNames.put("07", "water");
        mediumNames.put("08", "heat cost allocator");
        mediumNames.put("09", "compressed air");
        mediumNames.put("0A", "cold return temp");
        mediumNames.put("0B", "cold flow temp");
        mediumNames.put("0C", "heat flow temp");
        mediumNames.put("0D", "heat/cooling load");
        mediumNames.put("0E", "bus/system component");
        mediumNames.put("0F", "unknown medium");
        mediumNames.put("10", "reserved consumption #1");
        mediumNames.put("11", "reserved consumption #2");
        mediumNames.put("12", "reserved consumption #3");
        mediumNames.put("13", "reserved consumption #4");
        mediumNames.put("14", "Calorific value");
        mediumNames.put("15", "hot water (>=90°C)");
        mediumNames.put("16", "cold water");
        mediumNames.put("17", "dual register");
        mediumNames.put("18", "pressure");
        mediumNames.put("19", "a/d converter");
        mediumNames.put("1A", "smoke detector");
        mediumNames.put("1B", "room sensor");
        mediumNames.put("1C", "gas detector");
        mediumNames.put("1D", "reserved sensor #1");
        mediumNames.put("1E", "reserved sensor #2");
        mediumNames.put("1F", "reserved sensor #3");
        mediumNames.put("20", "breaker");
        mediumNames.put("21", "valve");
        mediumNames.put("22", "reserved switching device #1");
        mediumNames.put("23", "reserved switching device #2");
        mediumNames.put("24", "reserved switching device #3");
        mediumNames.put("25", "display");
        mediumNames.put("26", "customer unit #1");
        mediumNames.put("27", "customer unit #2");
        mediumNames.put("28", "waste water");
        mediumNames.put("29", "garbage");
        mediumNames.put("2A", "reserved carbon dioxide");
        mediumNames.put("2B", "reserved environmental #1");
        mediumNames.put("2C", "reserved environmental #2");
        mediumNames.put("2D", "reserved environmental #3");
        mediumNames.put("2E", "reserved environmental #4");
        mediumNames.put("2F", "reserved environmental #5");
        mediumNames.put("30", "reserved system device");
        mediumNames.put("31", "reserved communication controller");
        mediumNames.put("32", "reserved unidirectional repeater");
        mediumNames.put("33", "reserved bidirectional repeater");
        mediumNames.put("34", "reserved system device #1");
        mediumNames.put("35", "reserved system device #2");
        mediumNames.put("36", "radio converter system side");
        mediumNames.put("37", "radio converter meter side");
        mediumNames.put("38", "reserved system device #3");
        mediumNames.put("39", "reserved system device #4");
        mediumNames.put("3A", "reserved system device #5");
        mediumNames.put("3B", "reserved system device #6");
        mediumNames.put("3C", "reserved system device #7");
        mediumNames.put("3D", "reserved system device #8");
        mediumNames.put("3E", "reserved system device #9");
        mediumNames.put("3F", "reserved system device #10");
    }

    /**
     * Lookup is exact and case-sensitive: "0A" finds its name, while "0a" or "A" are not keys and
     * come back unchanged, as does any code outside the table. A null code returns null, since
     * HashMap accepts a null key and the default passed is that same null.
     */
    public static String describeMedium(String code)
    {
        return mediumNames.getOrDefault(code, code);
    }

    /**
     * The key set is a live view backed by the table, not a copy, so removing through it deletes
     * entries for every caller; its iteration order is HashMap's, not numeric.
     */
    public static Collection<String> mediumCodes()
    {
        return mediumNames.keySet();
    }

}
