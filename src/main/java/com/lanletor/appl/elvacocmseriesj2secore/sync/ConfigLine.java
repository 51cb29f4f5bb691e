package com.lanletor.appl.elvacocmseriesj2secore.sync;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Temporary storage for a config line read from a sync file
 * 
 */
public final class ConfigLine {
    String config;
    String key;
    String value;

    /**
     * Parse the dataLine as either config.key=value or key=value.
     *
     * @param dataLine The text to parse.
     */
    public void parse(final String dataLine) {
        // The lazy first group splits at the first dot: "a.b.c=1" gives config "a", key "b.c" and
        // value "1".
        Matcher matcher = Pattern.compile("(.*?)\\.(.*)=(.*)").matcher(dataLine); // config.key=value
        // Once config is set, later lines are parsed as key=value only, so any dots stay in the
        // key.
        if (config == null && matcher.matches()) {
            config = matcher.group(1).trim();
            key = matcher.group(2).trim();
            value = matcher.group(3).trim();
        } else {
            matcher = Pattern.compile("(.*)=(.*)").matcher(dataLine); // key=value
            // A line without '=' leaves all fields as they were.
            if (matcher.matches()) {
                key = matcher.group(1).trim();
                value = matcher.group(2).trim();
            }
        }
    }

    @Override
    public String toString() {
        return "{" +
                "config: " + config +
                "," + "key: " + key +
                "," + "value: " + value +
                '}';
    }
}
