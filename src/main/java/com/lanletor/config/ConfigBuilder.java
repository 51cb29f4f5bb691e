/*
 * Checks a text parameter against a compact validation pattern, and separately wraps a Config so
 * values can be written and saved in a fluent chain. validate first reads an optional
 * comma-separated header that can allow empty values and can demand a minimum security level. It
 * then dispatches on the first space-separated token of the type part to a per-type check. Every
 * format failure becomes one IllegalArgumentException that names the parameter and value. The
 * builder methods share the single config field, so setConfig must run before putValue or save.
 */
package com.lanletor.config;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.util.StringUtil;

import java.io.IOException;

public class ConfigBuilder {
    private Config config;

    /**
     * Example: pattern "int 1 10,nullable,2" gives type part "int 1 10", flag "nullable" and level
     * 2. An empty value returns at once, a caller at level 1 is refused, and value "12" fails with
     * "name:12 format error: Integer must be numerical between 1 and 10".
     */
    public static void validate(String paramName, String paramValue, String validationPattern, int securityLevel) throws IllegalArgumentException {
        if (validationPattern != null && !validationPattern.equals("")) {
            String pattern = validationPattern;
            String[] typeTokens = null;
            int requiredLevel = 0;
            String[] options;
            // Pattern format: "<type> [args...],<nullable>,<required level>"
            if ((options = StringUtil.split(pattern, ",", false, false, true)).length > 1) {
                // This return comes before the level check, so an empty value for a nullable
                // parameter is accepted whatever the caller's level.
                if (options[1].equalsIgnoreCase("nullable") && paramValue.length() == 0) {
                    return;
                }
                if (options.length > 2) {
                    try {
                        requiredLevel = Integer.valueOf(options[2]);
                    }
                    catch (Exception e) {
                        // keep the default level
                    }
                    // A security level of -1 skips the permission check. This exception is thrown
                    // outside the try below, so its message reaches the caller unwrapped.
                    if (requiredLevel > securityLevel && securityLevel != -1) {
                        throw new IllegalArgumentException("Not enough permissions");
                    }
                }
                typeTokens = StringUtil.split(options[0], " ");
            }
            if (typeTokens == null) {
                typeTokens = StringUtil.split(pattern, " ");
            }
            if (typeTokens.length == 0) {
                return;
            }
            // Only the type keyword is matched case-insensitively; its arguments and the enum
            // values are compared exactly.
            typeTokens[0] = typeTokens[0].toLowerCase();
            try {
                if (typeTokens[0].equals("string")) {
                    // A bare "string" type accepts any value; one argument sets only the minimum
                    // length, and a second sets the maximum.
                    if (typeTokens.length == 1) {
                        return;
                    }
                    int minLength = 0;
                    int maxLength = Integer.MAX_VALUE;
                    if (typeTokens.length >= 2) {
                        minLength = Integer.parseInt(typeTokens[1]);
                    }
                    if (typeTokens.length >= 3) {
                        maxLength = Integer.parseInt(typeTokens[2]);
                    }
                    if (paramValue.length() < minLength || paramValue.length() > maxLength) {
                        throw new IllegalArgumentException("String must be within " + minLength + "-" + maxLength + " characters");
                    }
                } else if (typeTokens[0].equals("datetime")) {
                    // The value must be "date time" with dash- and colon-separated parts. A
                    // missing part raises an index or number error, which the catch below reports
                    // as a format error.
                    String[] dateTime = StringUtil.split(paramValue, " ");
                    String[] date = StringUtil.split(dateTime[0], "-");
                    String[] time = StringUtil.split(dateTime[1], ":");
                    // Years from 1979 through 2098 are accepted, and days from 1 to 31 in every
                    // month.
                    if (Integer.parseInt(date[0]) < 1979 || Integer.parseInt(date[0]) >= 2099
                            || Integer.parseInt(date[1]) <= 0 || Integer.parseInt(date[1]) >= 13
                            || Integer.parseInt(date[2]) <= 0 || Integer.parseInt(date[2]) >= 32
                            || Integer.parseInt(time[0]) < 0 || Integer.parseInt(time[0]) >= 24
                            || Integer.parseInt(time[1]) < 0 || Integer.parseInt(time[1]) >= 60
                            || Integer.parseInt(time[2]) < 0 || Integer.parseInt(time[2]) >= 60) {
                        throw new IllegalArgumentException("Datetime must be in following format YYYY-MM-DD hh:mm:ss");
                    }
                } else if (typeTokens[0].equals("bool")) {
                    // Only these four exact lowercase spellings pass, so "TRUE" is rejected.
                    if (!paramValue.equals("false") && !paramValue.equals("true") && !paramValue.equals("0") && !paramValue.equals("1")) {
                        throw new IllegalArgumentException("Bool must be true, false, 0 or 1");
                    }
                } else if (typeTokens[0].equals("int")) {
                    int min = Integer.MIN_VALUE;
                    int max = Integer.MAX_VALUE;
                    // The value is parsed before the bounds are read, so a non-numeric value fails
                    // here even when the pattern has no bounds.
                    int value = Integer.parseInt(paramValue);
                    if (typeTokens.length >= 2) {
                        min = Integer.parseInt(typeTokens[1]);
                    }
                    if (typeTokens.length >= 3) {
                        max = Integer.parseInt(typeTokens[2]);
                    }
                    if (value > max || value < min) {
                        throw new IllegalArgumentException("Integer must be numerical between " + min + " and " + max);
                    }
                } else if (typeTokens[0].equals("float")) {
                    double min = Double.NEGATIVE_INFINITY;
                    double max = Double.POSITIVE_INFINITY;
                    double value = Double.parseDouble(paramValue);
                    if (typeTokens.length >= 2) {
                        min = Double.parseDouble(typeTokens[1]);
                    }
                    if (typeTokens.length >= 3) {
                        max = Double.parseDouble(typeTokens[2]);
                    }
                    // Negated comparisons make a NaN value fail, because every comparison with NaN
                    // is false.
                    if (!(value <= max) || !(value >= min)) {
                        throw new IllegalArgumentException("Float must be numerical between " + min + " and " + max);
                    }
                } else if (typeTokens[0].equals("enum")) {
                    boolean found = false;
                    String allowedValues = "";
                    // The allowed values are the tokens after the type keyword; the value must
                    // equal one of them exactly.
                    for (int index = 1; index < typeTokens.length; index++) {
                        if (typeTokens[index].equals(paramValue)) {
                            found = true;
                        }
                        if (allowedValues.length() > 0) {
                            allowedValues = allowedValues + ", ";
                        }
                        allowedValues = allowedValues + typeTokens[index];
                    }
                    if (!found) {
                        throw new IllegalArgumentException("");
                    }
                } else if (typeTokens[0].equals("enumlist")) {
                    // Each comma-separated item must be an allowed token. The loop stops at the
                    // first item that matches none, leaving found false.
                    String[] values = StringUtil.split(paramValue, ",");
                    String allowedValues = "";
                    boolean found = false;
                    for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
                        found = false;
                        for (int index = 1; index < typeTokens.length; index++) {
                            if (typeTokens[index].equals(values[valueIndex])) {
                                found = true;
                            }
                            if (valueIndex == 0) {
                                if (allowedValues.length() > 0) {
                                    allowedValues = allowedValues + ", ";
                                }
                                allowedValues = allowedValues + typeTokens[index];
                            }
                        }
                        if (!found) {
                            break;
                        }
                    }
                    if (!found) {
                        throw new IllegalArgumentException();
                    }
                } else if (typeTokens[0].equals("hex")) {
                    // Without arguments, the decoded value must be 1 to 256 bytes long. A string
                    // that cannot be decoded fails through the catch below.
                    int minBytes = 1;
                    int maxBytes = 256;
                    byte[] bytes = StringUtil.hexToBytes(paramValue);
                    if (typeTokens.length >= 2) {
                        minBytes = Integer.parseInt(typeTokens[1]);
                    }
                    if (typeTokens.length >= 3) {
                        maxBytes = Integer.parseInt(typeTokens[2]);
                    }
                    if (bytes.length > maxBytes || bytes.length < minBytes) {
                        throw new IllegalArgumentException();
                    }
                }
                // Every type except cron returns here after its check, so an unrecognised type
                // keyword accepts any value.
                if (!typeTokens[0].equals("cron")) {
                    return;
                }
                if (!ApplicationHelpers.isValidCronPattern(paramValue)) {
                    throw new IllegalArgumentException();
                }
                return;
            }
            catch (Exception e) {
                // Any failure inside the try is rewrapped as "paramName:paramValue format error: "
                // plus the original message.
                throw new IllegalArgumentException(paramName + ":" + paramValue + " format error: " + e.getMessage());
            }
        }
    }

    /**
     * Must be called before putValue or save, which both dereference this field.
     */
    public ConfigBuilder setConfig(Config config) {
        this.config = config;
        return this;
    }

    /**
     * Returns this, so several values can be chained before save.
     */
    public ConfigBuilder putValue(String paramName, Object paramValue) {
        this.config.setValue(paramName, paramValue);
        return this;
    }

    public void save() throws IOException {
        this.config.save();
    }
}
