/*
 * Holds a static lookup table from M-Bus medium name strings to integer medium codes. The table is
 * filled once when the class loads and is read only through the single static lookup method. Many
 * names share one code, so a code cannot be turned back into a name.
 */
package com.lanletor.plugin.dlms.mbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps M-Bus medium names to medium codes.
 */
public final class MediumCodes {

    /**
     * Keys are exact medium name strings. ConcurrentHashMap allows concurrent reads but rejects
     * null keys.
     */
    private static Map<String, Integer> MEDIUM_CODES = new ConcurrentHashMap<String, Integer>();

    static {
        // Different names can store the same code: "other" and "oil" both hold 0x0F, so a code
        // alone does not identify the medium.
        MEDIUM_CODES.put("other", 0x0F);
        MEDIUM_CODES.put("oil", 0x0F);
        MEDIUM_CODES.put("electricity", 0x01);
        MEDIUM_CODES.put("gas", 0x07);
        MEDIUM_CODES.put("heat", 0x06); // heat energy, should not used value
        MEDIUM_CODES.put("steam", 0x0F);
        // Keys must match character for character, including the degree sign and the bracketed
        // range, so a name written with another symbol or encoding finds no entry.
        MEDIUM_CODES.put("warm water (30°C-90°C)", 0x09);
        MEDIUM_CODES.put("water", 0x08); // could be 0x09 if used for both cold+hot water...
        MEDIUM_CODES.put("heat cost allocator", 0x04);
        MEDIUM_CODES.put("compressed air", 0x0F);
        MEDIUM_CODES.put("cold return temp", 0x05);
        // The comma and the trailing ", 11" are part of the key.
        MEDIUM_CODES.put("cold flow temp, 11", 0x05);
        MEDIUM_CODES.put("heat flow temp", 0x06);
        MEDIUM_CODES.put("heat/cooling load", 0x06); // could be 0x0D
        MEDIUM_CODES.put("bus/system component", 0x00);
        MEDIUM_CODES.put("unknown medium", 0x0F);
        MEDIUM_CODES.put("reserved consumption #1", 0x0F);
        MEDIUM_CODES.put("reserved consumption #2", 0x0F);
        MEDIUM_CODES.put("reserved consumption #3", 0x0F);
        MEDIUM_CODES.put("reserved consumption #4", 0x0F);
        // This is the only key that starts with a capital letter, and lookups are case-sensitive,
        // so "calorific value" returns null.
        MEDIUM_CODES.put("Calorific value", 0x0F);
        MEDIUM_CODES.put("hot water (>=90°C)", 0x09);
        MEDIUM_CODES.put("cold water", 0x08);
        MEDIUM_CODES.put("dual register", 0x09); // hot/cold water
        MEDIUM_CODES.put("pressure", 0x0F);
        MEDIUM_CODES.put("a/d converter", 0x0F);
        MEDIUM_CODES.put("smoke detector", 0x0F);
        MEDIUM_CODES.put("room sensor", 0x0F);
        MEDIUM_CODES.put("gas detector", 0x0F);
        MEDIUM_CODES.put("reserved sensor #1", 0x0F);
        MEDIUM_CODES.put("reserved sensor #2", 0x0F);
        MEDIUM_CODES.put("reserved sensor #3", 0x0F);
        MEDIUM_CODES.put("breaker", 0x01); // electricity
        MEDIUM_CODES.put("valve", 0x0F); // gas or water
        MEDIUM_CODES.put("reserved switching device #1", 0x0F);
        MEDIUM_CODES.put("reserved switching device #2", 0x0F);
        MEDIUM_CODES.put("reserved switching device #3", 0x0F);
        MEDIUM_CODES.put("display", 0x0F);
        MEDIUM_CODES.put("customer unit #1", 0x0F);
        MEDIUM_CODES.put("customer unit #2", 0x0F);
        MEDIUM_CODES.put("waste water", 0x0F);
        MEDIUM_CODES.put("garbage", 0x0F);
        MEDIUM_CODES.put("reserved carbon dioxide", 0x0F);
        MEDIUM_CODES.put("reserved environmental #1", 0x0F);
        MEDIUM_CODES.put("reserved environmental #2", 0X0F);
        MEDIUM_CODES.put("reserved environmental #3", 0x0F);
        MEDIUM_CODES.put("reserved environmental #4", 0x0F);
        MEDIUM_CODES.put("reserved environmental #5", 0x0F);
        MEDIUM_CODES.put("reserved system device", 0x00);
        MEDIUM_CODES.put("reserved communication controller", 0x00);
        MEDIUM_CODES.put("reserved unidirectional repeater", 0x00);
        MEDIUM_CODES.put("reserved bidirectional repeater", 0X00);
        MEDIUM_CODES.put("reserved system device #1", 0x00);
        MEDIUM_CODES.put("reserved system device #2", 0x00);
        MEDIUM_CODES.put("radio converter systemside", 0x00);
        MEDIUM_CODES.put("radio converter meterside", 0x00);
        MEDIUM_CODES.put("reserved system device #3", 0x00);
        MEDIUM_CODES.put("reserved system device #4", 0x00);
        MEDIUM_CODES.put("reserved system device #5", 0x00);
        MEDIUM_CODES.put("reserved system device #6", 0x00);
        MEDIUM_CODES.put("reserved system device #7", 0x00);
        MEDIUM_CODES.put("reserved system device #8", 0x00);
        MEDIUM_CODES.put("reserved system device #9", 0x00);
        MEDIUM_CODES.put("reserved system device #10", 0x00);
        // The bare word "reserved" is a key of its own, separate from the numbered "reserved ..."
        // keys above. No key is added twice, so no put replaces an earlier one.
        MEDIUM_CODES.put("reserved", 0x0F);
    }
    
    /**
     * Returns the code for an exact name, or null for an unknown name. For example, "water" gives
     * 0x08 but "Water" gives null. A null name throws NullPointerException, and so does unboxing a
     * null result into an int.
     */
    public static Integer getMediumCode(String mediumName) {
        return MEDIUM_CODES.get(mediumName);
    }
}
