package com.lanletor.util;

import com.lanletor.plugin.rest.datatables.RestMdmSerieFunctions;
import java.util.Calendar;
import java.util.Date;

/**
 * StringFormatter is a substitute for the {@link java.text.MessageFormat} class that does not use
 * locale-specific formatting rules. It (mostly) follows C's printf formatting rules.
 * <p>
 * See either the {@link com.lanletor.util.StringFormatter#format(Object)} or
 * {@link com.lanletor.util.StringFormatter#format(String, Object)} method for specifics.
 * <p>
 * The default decimal separator used when rendering floating point values is the ASCII comma
 * character ('<code>,</code>'). The {@link com.lanletor.util.StringFormatter#setDelimiter(char)}
 * method can be used to set it to a different value.
 *
 * @see FormatterException
 */
public final class StringFormatter {
    /**
     * The decimal separator is shared by every caller in the JVM, and setDelimiter changes it for
     * all later calls. The default is a comma, so 2.5 under "#f13" renders as "2,500".
     */
    private static char delimiter = ',';
    private static char reportSeparator = ';';
    /**
     * Used only by the '|' flag. Nothing shown changes it, so CRLF line breaks always become "|".
     */
    private static String joinSeparator = "|";
    /**
     * Indexed directly by Calendar.MONTH, which counts from 0, so January is at index 0.
     */
    private static final String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 and Saturday as 7.
     */
    private static final String[] dayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed by Calendar.AM_PM, where AM is 0 and PM is 1.
     */
    private static final String[] amPmNames = new String[]{"am", "pm"};

    /**
     * Formats a simple Object into a String based upon its type.
     * <ul>
     *   <li>{@link Double} and {@link Float} values are printed with three digits after the decimal
     *           separator;</li>
     *   <li>{@link Long}, {@link Integer} and {@link Short} values are printed using
     *           <code>toString()</code>;</li>
     *   <li>{@link Boolean} values are printed as "true" or "false";</li>
     *   <li>{@link Date} values are printed as <code>yyyy-MM-dd HH:mm:ss</code>;</li>
     *   <li>{@link String} values are printed as they are;</li>
     *   <li>byte arrays and {@link Byte} values are printed as hexadecimal values.</li>
     * </ul>
     * A <code>null</code> value is printed as "null".
     *
     * @param value
     * Value to be formatted.
     * @return String value containing the formatted {@link java.lang.Object}
     * @throws IllegalArgumentException
     * Thrown if the type of the value has no default format.
     * @throws com.lanletor.util.FormatterException
     * Thrown if the value cannot be converted as needed.
     */
    public static String format(Object value) {
        // A null format selects the format from the value's type.
        return format(null, value);
    }

    /**
     * Formats an Object into a String based upon a specified format.
     * <p>
     * A <code>null</code> format selects the format from the type of the value (see
     * {@link #format(Object)}), an empty format prints the value using <code>toString()</code> and a
     * format starting with <code>#</code> selects one of the fixed formatters listed below. Any other
     * format is copied to the result, with each placeholder of the form
     * <pre>
     *     <i>%[flags][width][.precision]code</i>
     * </pre>
     * replaced by the formatted value.
     * <p>
     * Acceptable flags are:
     * <ul>
     *   <li><b>-</b> Left justify (default is right justify);</li>
     *   <li><b>0</b> Pad numbers with leading zeros up to the width;</li>
     *   <li><b>#</b> For x and o, prefix the value with 0x;</li>
     *   <li><b>+</b> Prepend + for positive numbers;</li>
     *   <li><b>(</b> In the case of a negative numeric value, enclose the number in parentheses;</li>
     *   <li><b>|</b> Replace the line breaks ("\r\n") in the result with the join separator ("|").</li>
     * </ul>
     * Width is the minimum number of characters of the result. Precision is the number of digits
     * after the decimal separator for the f code (6 if not given).
     * <p>
     * The code must be one of the following values. An uppercase code prints the result in uppercase.
     * <ul>
     *   <li><b>b</b> the boolean value if the argument is a {@link Boolean}, otherwise "true";</li>
     *   <li><b>h</b> the hexadecimal hash code of the argument;</li>
     *   <li><b>s</b> the argument rendered using <code>toString()</code>;</li>
     *   <li><b>d</b> the argument as a long value;</li>
     *   <li><b>x</b> the hexadecimal value of the argument; byte arrays are printed as hexadecimal
     *           strings and floating point values with a fraction as their IEEE 754 bits;</li>
     *   <li><b>o</b> the octal value of the argument, converted as for x;</li>
     *   <li><b>f</b> the argument as a floating point value;</li>
     *   <li><b>t</b> a date field of a {@link java.util.Calendar}, {@link java.util.Date} or
     *           {@link Long} (milliseconds since the epoch) argument. The next character of the
     *           format selects the field (see below);</li>
     *   <li><b>%</b> a "%" character;</li>
     *   <li><b>n</b> a line break ("\r\n").</li>
     * </ul>
     * Date fields are:
     * <ul>
     *   <li><b>A</b> weekday name in English;</li>
     *   <li><b>B</b> month name in English;</li>
     *   <li><b>C</b> century of the year as a two-digit value;</li>
     *   <li><b>H</b> hour of the day (00-23) as a two-digit value;</li>
     *   <li><b>I</b> hour of the day (00-11) as a two-digit value;</li>
     *   <li><b>L</b> 3-digit milliseconds in the second;</li>
     *   <li><b>M</b> minute in the hour as a two-digit value;</li>
     *   <li><b>N</b> nanoseconds, always 000000000;</li>
     *   <li><b>Q</b> milliseconds since the start of the epoch;</li>
     *   <li><b>S</b> second of the minute as a two-digit value;</li>
     *   <li><b>Y</b> the numeric year;</li>
     *   <li><b>Z</b> ID of the time zone;</li>
     *   <li><b>a</b> three-character short weekday name;</li>
     *   <li><b>b</b> three-character short month name;</li>
     *   <li><b>h</b> equivalent to <code>b</code>;</li>
     *   <li><b>d</b> day of the month as a two-digit value;</li>
     *   <li><b>e</b> day of the month without leading zero;</li>
     *   <li><b>k</b> hour of the day (0-23) without leading zero;</li>
     *   <li><b>l</b> hour of the day (0-11) without leading zero;</li>
     *   <li><b>m</b> month of the year as a two-digit value;</li>
     *   <li><b>p</b> "am" or "pm";</li>
     *   <li><b>s</b> seconds since the start of the epoch;</li>
     *   <li><b>y</b> last two digits of the year;</li>
     *   <li><b>z</b> raw offset of the time zone from GMT in milliseconds.</li>
     * </ul>
     * The fixed formatters are:
     * <ul>
     *   <li><b>#d1</b> the value using <code>toString()</code>;</li>
     *   <li><b>#f1<i>digit</i></b> a floating point value with <i>digit</i> digits after the decimal
     *           separator;</li>
     *   <li><b>#t1</b> yyyy-MM-dd HH:mm:ss</li>
     *   <li><b>#t2</b> yyyyMMddHHmmss</li>
     *   <li><b>#t3</b> yyyyMMddHHmm</li>
     *   <li><b>#x1</b> a hexadecimal value.</li>
     * </ul>
     *
     * @param format
     * Formatting string used to indicate the formatting of the output value.
     * @param value
     * Value to be formatted.
     * @return String containing the formatted values.
     * @throws com.lanletor.util.FormatterException
     * Thrown if the value cannot be converted as requested or the format contains an unknown
     * conversion character.
     */
    public static String format(String format, Object value) {
        // Reads the shared separator at call time, so a concurrent setDelimiter affects this
        // result.
        return formatWithPattern(format, value, delimiter);
    }

    /**
     * Formats a simple Object into a String based upon its type, always using a period as the decimal
     * separator. The given character is not used.
     *
     * @param value
     * Value to be formatted.
     * @param decimalSeparator
     * Not used.
     * @return String value containing the formatted {@link java.lang.Object}
     */
    public static String format(Object value, char decimalSeparator) {
        // The period is passed no matter what the argument is, and the shared separator is not
        // read.
        return formatWithPattern(null, value, '.');
    }

    /**
     * Sets the decimal separator used by {@link #format(Object)} and {@link #format(String, Object)}.
     *
     * @param sep
     * Character used as the decimal separator.
     */
    public static void setDelimiter(char sep) {
        // Affects every later format(Object) and format(String, Object) call in the process, not
        // just the calling thread.
        delimiter = sep;
    }

    /**
     * Does nothing; the decimal separator is set using {@link #setDelimiter(char)}.
     *
     * @param sep
     * Character to use as the decimal separator.
     */
    public static void setDecimalSeparator(char sep) {
    }

    /**
     * Keeps the separator between values in reports (product.culture.reportseparator).
     */
    public static void setReportSeparator(char sep) {
        reportSeparator = sep;
    }

    public static char getReportSeparator() {
        return reportSeparator;
    }

    /**
     * Does the work of the public format methods.
     *
     * @param format
     * Formatting pattern.
     * @param value
     * Value to be formatted.
     * @param decimalSeparator
     * Default decimal point.
     * @return String containing the formatted value.
     * @throws FormatterException
     */
    private static String formatWithPattern(String format, Object value, char decimalSeparator) {
        // A null value returns "null" before the format is looked at, so even an explicit format
        // is ignored.
        if (value == null)
            return("null");

        // The type defaults apply only when no format was given. "#f13" is read by formatTyped as
        // "#f1" plus the digit 3, giving three decimals.
        if ((format == null) && ((value instanceof Double) || (value instanceof Float)))
            format = "#f13";
        else {
            // Short and Integer go through "#d1", which is plain toString(). Byte and byte[] both
            // go through "#x1" and print as hex.
            if ((format == null) && ((value instanceof Long) || (value instanceof Integer) || (value instanceof Short)))
                format = "#d1";
            else
                if ((format == null) && (value instanceof Boolean))
                    format = "%b";
                else
                    if ((format == null) && (value instanceof Date))
                        format = "#t1";
                    else
                        if ((format == null) && (value instanceof String))
                            format = "";
                        else
                            if ((format == null) && (value instanceof byte[]))
                                format = "#x1";
                            else
                                if ((format == null) && (value instanceof Byte))
                                    format = "#x1";
        }

        // Any other type without a format fails here with IllegalArgumentException rather than
        // FormatterException.
        if (format == null)
            throw new IllegalArgumentException("Missing format for values of type " + value.getClass().getCanonicalName());

        // The '#' prefix is checked before the empty check and before parsing, so "#..." formats
        // never reach the placeholder parser.
        if (format.startsWith("#"))
            return(formatTyped(format, value, decimalSeparator));

        // This is also the default path for String values.
        if (format.length() == 0)
            return(value.toString());

        final RestMdmSerieFunctions tokenizer;
        final StringBuilder         buff;
        String                      token;

        // The parser states are 0 literal text, 1 flags, 2 width, 3 precision and 4 conversion. A
        // value of -1 means no width or precision was given.
        int    state = 0, width = -1, precision = -1;
        char   conv  = 0;
        // Flags are OR-ed in and nothing clears them between placeholders, so a flag stays set for
        // the rest of this call. Only the uppercase flag is cleared, once its result is appended.
        int    flags = 0;
        // fields collects digit tokens one at a time. out holds the text to append once the
        // current token is handled.
        String out = "", fields = "";

        /* Tokenize and bomb if either have an improperly formatted format string or we run into internal errors
         * while processing the format string.
         */

        try {
            /* Parameter 1: format string, 2: set of delimiters, 3: return the delimiters as tokens */

            tokenizer = new RestMdmSerieFunctions(format, "%-#+ ,(.01234567890bBhHsScCdoxXeEfgGaAtTnIklMLNpZzQYyjm", true);
            buff      = new StringBuilder(20);

            /* Loop through each of the tokens and determine what we need to do with each one. */

            token = tokenizer.nextToken();

            // A null token ends the input. A format that stops inside a placeholder, such as
            // "abc%5", appends nothing for the unfinished placeholder.
            while ( token != null ) {
                switch (state) {
                    case 0:     // literal text
                        // Literal text is copied as it is. A "%" starts a placeholder.
                        if (token.equals("%"))
                            state = 1;
                        else
                            out = token;
                        break;

                    case 1:     // flags
                        // Every flag character is also a delimiter, so each arrives as its own
                        // token. "%05d" yields "0" as the zero-pad flag, then "5" as the width.
                        if (token.equals("-"))
                            flags |= U_LEFTJUST;
                        else
                            if (token.equals("#"))
                                flags |= U_ALTERNATE;
                            else
                                if (token.equals("+"))
                                    flags |= U_POSSIGN;
                                else
                                    if (token.equals("0"))
                                        flags |= U_ZEROPAD;
                                    else
                                        if (token.equals("("))
                                            flags |= U_PARENS;
                                        else
                                            if (token.equals("|"))
                                                flags |= U_LINECONVT;
                                            else {
                                                // The first non-flag token falls through to state 2
                                                // and is examined again as a width digit or as the
                                                // start of the precision.
                                                fields = "";
                                                state++;
                                            }

                        /* A token that is no flag is handled as part of the field width. */

                        if (state == 1)
                            break;

                    //noinspection fallthrough
                    case 2:     // field width (if present) or precision separator
                        // Digits are delimiters, so "%12d" delivers "1" and "2" separately, and
                        // they build up width 12.
                        if (Character.isDigit(token.charAt(0)))
                            fields = fields + Character.toString(token.charAt(0));
                        else {
                            if (fields.length() != 0)
                                width = Integer.parseInt(fields);

                            fields = "";

                            // The width value stays set after this placeholder, and it is applied
                            // to the whole result at the end.
                            if (token.charAt(0) != '.') {
                                /* No precision given, handle this token again as the data conversion type. */

                                state += 2;
                                // continue skips the nextToken call at the bottom of the loop, so
                                // state 4 sees this same token as the conversion code.
                                continue;
                            }

                            // A "." moves to the precision digits.
                            state++;
                        }
                        break;

                    case 3:     // precision (if present)
                        // Precision digits are collected one token at a time, as for the width.
                        if (Character.isDigit(token.charAt(0))) {
                            fields += Character.toString(token.charAt(0));
                            break;
                        }

                        // The first non-digit ends the precision and falls through to state 4 as
                        // the conversion code.
                        if (fields.length() != 0)
                            precision = Integer.parseInt(fields);
                        fields = "";

                    //noinspection fallthrough
                    case 4:     // data conversion type
                        final char lc;

                        // Only the first character counts. Text that is not a delimiter, such as
                        // "q", fails below as an unknown conversion.
                        conv = token.charAt(0);

                        // The uppercase flag applies only to this placeholder's result. It is
                        // cleared once that result is appended.
                        if (conv != (lc = Character.toLowerCase(conv)))
                            flags |= U_UPPERAPPLY;

                        // A non-Boolean value prints "true", including Boolean-like strings such
                        // as "false".
                        if (lc == 'b') {
                            if (value instanceof Boolean)
                                out = ((Boolean) value).toString();
                            else
                                out = "true";
                        } else {
                            if (lc == 'h')
                                out = Integer.toHexString(value.hashCode());
                            else
                                if (lc == 's')
                                    out = value.toString();
                                else
                                    if (lc == 'd') {
                                        final long yv;

                                        // Floating values are truncated toward zero, so 3.9
                                        // becomes 3 and -3.9 becomes -3.
                                        if (value instanceof Float)
                                            yv = ((Float) value).longValue();
                                        else {
                                            if (value instanceof Double)
                                                yv = ((Double) value).longValue();
                                            else
                                                try {
                                                    // Other types must print as a decimal long. "12.5"
                                                    // or a value that overflows a long raises
                                                    // FormatterException.
                                                    yv = Long.parseLong(value.toString());
                                                } catch ( Exception ex ) {
                                                    throw new FormatterException("Couldn't cast Object (" + value.toString() + ") to Long", ex);
                                                }
                                        }

                                        /* The sign is added after any zero padding, so the digits are rendered
                                         * without it.
                                         */

                                        out = Long.toString(yv);

                                        // The minus sign is removed so zero padding goes between
                                        // the sign and the digits.
                                        if (out.startsWith("-"))
                                            out = out.substring(1);

                                        // The width counts only the digits. -42 with "%(06d" gives
                                        // "000042", then "(000042)", which is 8 characters.
                                        // Resetting width skips the final space padding.
                                        if (((flags & U_ZEROPAD) != 0) && (width != -1)) {
                                            out   = StringUtil.padLeft(out, width, '0');
                                            width = -1;
                                        }

                                        // '+' is added only for values above 0, so 0 prints
                                        // unsigned. When '+' and '(' are both set, a negative
                                        // value still gets parentheses.
                                        if (((flags & U_POSSIGN) != 0) && (yv > 0))
                                            out = "+" + out;
                                        else
                                            if (((flags & U_PARENS) != 0) && (yv < 0))
                                                out = "(" + out + ")";
                                            else
                                                if (yv < 0)
                                                    out = "-" + out;
                                    } else {
                                        if ((lc == 'x') || (lc == 'o')) {
                                            if (value instanceof byte[]) {
                                                if (lc == 'x')
                                                    out = StringUtil.toHex((byte[]) value);
                                                else
                                                    out = StringUtil.toOctal((byte[]) value);
                                            } else {
                                                // Whole floating values print their integer value,
                                                // so 255.0 gives "ff". Values with a fraction print
                                                // their IEEE bits: 1.5 gives "3ff8000000000000" and
                                                // 1.5f gives "3fc00000".
                                                if ((value instanceof Float) || (value instanceof Double)) {
                                                    final long lval;

                                                    if (value instanceof Float) {
                                                        if ((((Float) value) - ((Float) value).longValue()) == 0)
                                                            lval = ((Float) value).longValue();
                                                        else
                                                            lval = Float.floatToIntBits((Float) value);
                                                    } else {
                                                        if ((((Double) value) - ((Double) value).longValue()) == 0)
                                                            lval = ((Double) value).longValue();
                                                        else
                                                            lval = Double.doubleToLongBits((Double) value);
                                                    }

                                                    out = Long.toString(lval, (lc == 'x' ? 16 : 8));
                                                } else
                                                    try {
                                                        final long lval = Long.parseLong(value.toString());

                                                        out = Long.toString(lval, (lc == 'x' ? 16 : 8));
                                                    } catch ( Exception ex ) {
                                                        // Unlike d and f, a value that cannot be parsed is
                                                        // printed with toString() instead of raising an
                                                        // exception.
                                                        out = value.toString();
                                                    }
                                            }

                                            if (((flags & U_ZEROPAD) != 0) && (width != -1)) {
                                                out   = StringUtil.padLeft(out, width, '0');
                                                width = -1;
                                            }

                                            // The "0x" prefix is added after zero padding, so it
                                            // is not counted in the width. It is also added for o.
                                            if ((flags & U_ALTERNATE) != 0)
                                                out = "0x" + out;

                                            if ((flags & U_POSSIGN) != 0)
                                                out = "+" + out;
                                        } else {
                                            if (lc == 'f') {
                                                final double dv;

                                                if (value instanceof Float)
                                                    dv = ((Float) value).doubleValue();
                                                else {
                                                    if (value instanceof Double)
                                                        dv = (Double) value;
                                                    else {
                                                        if (value instanceof Byte)
                                                            dv = ((Byte) value).doubleValue();
                                                        else {
                                                            if (value instanceof Short)
                                                                dv = ((Short) value).doubleValue();
                                                            else {
                                                                if (value instanceof Integer)
                                                                    dv = ((Integer) value).doubleValue();
                                                                else {
                                                                    if (value instanceof Long)
                                                                        dv = ((Long) value).doubleValue();
                                                                    else {
                                                                        try {
                                                                            // Any other type must parse as a double, for example
                                                                            // the String "2.5". Otherwise FormatterException is
                                                                            // raised.
                                                                            dv = Double.parseDouble(value.toString());
                                                                        } catch ( Exception ex ) {
                                                                            throw new FormatterException("Couldn't cast Object (" + value.toString() + ") to Double", ex);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // When no precision is given, 6 decimals are used.
                                                out = formatDouble(dv, (precision != -1 ? precision : 6), decimalSeparator);

                                                /* The sign is added after any zero padding, so the digits are rendered
                                                 * without it.
                                                 */

                                                if (out.startsWith("-"))
                                                    out = out.substring(1);

                                                // The padding counts the digits and the separator.
                                                // 3.5 with "%08.2f" gives "3,50", then "00003,50".
                                                if (((flags & U_ZEROPAD) != 0) && (width != -1)) {
                                                    out   = StringUtil.padLeft(out, width, '0');
                                                    width = -1;
                                                }

                                                if (((flags & U_POSSIGN) != 0) && (dv > 0))
                                                    out = "+" + out;
                                                else
                                                    if (((flags & U_PARENS) != 0) && (dv < 0))
                                                        out = "(" + out + ")";
                                                    else
                                                        if (dv < 0)
                                                            out = "-" + out;
                                            } else
                                                if (lc == 't') {
                                                    /* The next token is expected to be a date field specifier. */

                                                    final String dateForm = tokenizer.nextToken();

                                                    // The field selector is the next token, since every
                                                    // field letter is a delimiter. A format ending in
                                                    // "%t" has no next token and ends in the "Unexpected
                                                    // exception" wrapper.
                                                    if (value instanceof Date) {
                                                        // A Date or Long is read in the JVM default time
                                                        // zone.
                                                        final Calendar cal = Calendar.getInstance();

                                                        cal.setTime((Date) value);
                                                        out = formatDateField(cal, dateForm.charAt(0));
                                                    } else {
                                                        if (value instanceof Long) {
                                                            final Calendar cal = Calendar.getInstance();

                                                            cal.setTime(new Date(((Long) value).longValue()));
                                                            out = formatDateField(cal, dateForm.charAt(0));
                                                        } else {
                                                            // A Calendar keeps its own time zone for the fields.
                                                            if (value instanceof Calendar)
                                                                out = formatDateField((Calendar) value, dateForm.charAt(0));
                                                            else {
                                                                try {
                                                                    // Other values are read as epoch milliseconds from
                                                                    // their toString(), so the String "0" is the epoch.
                                                                    final long dv = Long.parseLong(value.toString());
                                                                    final Calendar cal = Calendar.getInstance();

                                                                    cal.setTime(new Date(dv));
                                                                    out = formatDateField(cal, dateForm.charAt(0));
                                                                } catch ( Exception ex ) {
                                                                    throw new FormatterException("Couldn't cast Object (" + value.toString() + ") to Long", ex);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else
                                                    if (lc == '%')
                                                        out = "%";
                                                    else
                                                        if (lc == 'n')
                                                            out = "\r\n";
                                                        else
                                                            throw new FormatterException("Unknown conversion character " + conv);
                                        }
                                    }
                        }

                        // A completed conversion returns the parser to literal text for the next
                        // token.
                        state = 0;
                        break;
                }

                // An empty result, such as an unknown date field, appends nothing.
                if (out.length() != 0) {
                    if ((flags & U_UPPERAPPLY) != 0)
                        out = out.toUpperCase();

                    buff.append(out);
                    out = "";
                }

                flags &= ~U_UPPERAPPLY;

                token = tokenizer.nextToken();
            }

            /* If we're to convert line terminations into the join separator, then split on the line terminations and
             * then join the tokens together.
             */

            if ((flags & U_LINECONVT) != 0) {
                // This runs once on the whole output, so CRLFs from %n, from the value and from
                // literal text are all joined.
                final String[] split = StringUtil.split(buff.toString(), "\r\n");

                buff.setLength(0);

                for ( final String ln : split ) {
                    if (buff.length() != 0)
                        buff.append(joinSeparator);

                    buff.append(ln);
                }
            }

            /* If we have a field length set, then space fill the value. Otherwise, just return the formatted value that
             * we have so far.
             */

            if (width != -1) {
                // The width pads the entire result, not just the last placeholder. Zero padding
                // set width to -1 above, so no space padding is added after it.
                if ((flags & U_LEFTJUST) != 0)
                    return(StringUtil.padRight(buff.toString(), width, ' '));

                return(StringUtil.padLeft(buff.toString(), width, ' '));
            }

            return(buff.toString());
        } catch ( FormatterException t ) {
            // FormatterException is rethrown unchanged so it is not wrapped a second time below.
            throw t;
        } catch ( Exception t ) {
            // Covers parse failures, such as a width too large for an int, and a missing token
            // after %t.
            throw new FormatterException("Unexpected exception", t);
        }
    }

    /**
     * Each flag has its own bit so they can be OR-ed into one int. The unused bits between them
     * carry no meaning.
     */
    private static final int U_LEFTJUST    = 1;
    private static final int U_ALTERNATE   = (1 << 1);
    private static final int U_POSSIGN     = (1 << 2);
    private static final int U_ZEROPAD     = (1 << 4);
    private static final int U_PARENS      = (1 << 6);
    private static final int U_LINECONVT   = (1 << 8);
    private static final int U_UPPERAPPLY  = (1 << 7);

    /**
     * Given a reference to the current date and a date field conversion type, generates a string representation of the
     * conversion element.
     *
     * @param dateConv Date that the information should be printed from.
     * @param dateForm Formatting character to indicate the specific element to print.
     * @return String containing the formatted information element.
     */
    private static String formatDateField(Calendar dateConv, char dateForm) {
        // An unrecognized field character returns the empty string.
        String res = "";

        switch ( dateForm ) {
            case 'a':
                res = dayNames[dateConv.get(Calendar.DAY_OF_WEEK) - 1].substring(0, 3);
                break;

            case 'A':
                res = dayNames[dateConv.get(Calendar.DAY_OF_WEEK) - 1];
                break;

            case 'b':
            case 'h':
                // The short names are the first three letters of the English name, for example
                // "Sep" for September.
                res = monthNames[dateConv.get(Calendar.MONTH)].substring(0, 3);
                break;

            case 'B':
                res = monthNames[dateConv.get(Calendar.MONTH)];
                break;

            case 's':
                // Integer division truncates toward zero, so -1500 ms gives "-1" rather than "-2".
                res = Long.toString(dateConv.getTime().getTime() / 1000);
                break;

            case 'Q':
                /* Milliseconds since start of epoch. */

                res = Long.toString(dateConv.getTime().getTime());
                break;

            case 'k':
                /* Hour of day, 0-23. */

                res = Integer.toString(dateConv.get(Calendar.HOUR_OF_DAY));
                break;

            // Calendar.HOUR runs 0 to 11, so both noon and midnight give "00".
            case 'I':
                /* Hours of day as a two-digit value (0-11). */

                res = Integer.toString(dateConv.get(Calendar.HOUR));
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'H':
                /* Hours of day as a two-digit value (0-23). Used by form t1, t2 and t3 */

                res = Integer.toString(dateConv.get(Calendar.HOUR_OF_DAY));
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'l':
                /* Hours of day 0-11. */

                res = Integer.toString(dateConv.get(Calendar.HOUR));
                break;

            case 'M':
                /* Minutes of hour 00-59 (as a two-digit value). Used by form t1, t2 and t3 */

                res = Integer.toString(dateConv.get(Calendar.MINUTE));
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'p':
                /* Indicate if it is before noon (AM) or PM (value index starts from 0). */

                res = amPmNames[dateConv.get(Calendar.AM_PM)];
                break;

            case 'S':
                /* Second in the minute as a two-digit value. Used by form t1 and t2 */

                res = Integer.toString(dateConv.get(Calendar.SECOND));
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'N':
                /* Nanoseconds (9-digits) are not available, so always zeros. */

                res = "000000000";
                break;

            case 'L':
                /* Milliseconds (ranging from 000 to 999). */

                res = Integer.toString(dateConv.get(Calendar.MILLISECOND));
                // Pads to three digits, so 7 gives "007" and 45 gives "045".
                if (res.length() == 2)
                    res = "0" + res;
                else
                    if (res.length() == 1)
                        res = "00" + res;
                break;

            case 'z':
                /* Raw offset in milliseconds from GMT. */

                res = Integer.toString(dateConv.getTimeZone().getRawOffset());
                // The raw offset leaves out daylight saving time.
                break;

            case 'Z':
                /* Returns the ID of the time zone. */

                res = dateConv.getTimeZone().getID();
                break;

            case 'Y':
                /* Returns the current year. Used by form t1, t2, and t3 */

                res = Integer.toString(dateConv.get(Calendar.YEAR));
                break;

            case 'd':
                /* Day of month as a two-digit value. Used by form t1, t2, and t3 */

                res = Integer.toString(dateConv.get(Calendar.DAY_OF_MONTH));
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'e':
                /* Day of month without leading zero. */

                res = Integer.toString(dateConv.get(Calendar.DAY_OF_MONTH));
                break;

            case 'm':
                /* Month of year as a two-digit value. Used by form t1, t2, and t3 */

                res = Integer.toString(dateConv.get(Calendar.MONTH) + 1);
                if (res.length() == 1)
                    res = "0" + res;
                break;

            case 'y':
                // Takes the third and fourth characters of the year, which needs at least four
                // digits: 2024 gives "24". A shorter year string raises
                // StringIndexOutOfBoundsException.
                res = Integer.toString(dateConv.get(Calendar.YEAR)).substring(2, 4);
                break;

            case 'C':
                // Integer division, so 2024 gives "20" and 999 gives "09".
                res = Integer.toString(dateConv.get(Calendar.YEAR) / 100);
                if (res.length() == 1)
                    res = "0" + res;
                break;
        }

        return(res);
    }

    /**
     * Given a double value and a desired precision, extracts and renders the double value as an appropriate string
     * literal value containing the double value rounded to the desired precision.
     *
     * @param value Double value to be rendered.
     * @param precision Precision to be used for retaining digits after the decimal point.
     * @param decimalSeparator Decimal separator character that will be used when rendering the string value.
     * @return String containing the rounded, formatted double value.
     */
    private static String formatDouble(double value, int precision, char decimalSeparator) {
        // The scale for the precision: 10 to the power of the number of decimals.
        final double pten = Math.pow(10, precision);
        String val;

        /* Get the rounded double value at the desired precision then convert the rounded value into a string. */

        final double rval = ((value == 0) ? value : ((precision <= 0) ? (((value == Math.abs(value)) ? 1 : -1) * Math.floor(Math.abs(value) + .5)) : (((value == Math.abs(value)) ? 1 : -1) * Math.floor(Math.abs(value) * pten + .5) / pten)));

        // Every precision rounds half away from zero: 1.25 at precision 1 gives floor(12.5 +
        // 0.5) / 10 = 1.3, and -1.25 gives -1.3. Double.toString uses E notation below 1e-3 and
        // from 1e7.
        val = Double.toString(rval);

        /* If the value is rendered in exponential notation, expand it into plain digits. */

        if ((val.toLowerCase().indexOf('e')) != -1) {
            // The exponent is read again further down, so it is parsed here and counted down to 0
            // in the loop.
            int ev = Integer.parseInt(val.substring(val.toLowerCase().indexOf('e') + 1));

            // The mantissa keeps its own '.', which is moved after the zeros are added.
            final StringBuilder sb = new StringBuilder(val.substring(0, val.toLowerCase().indexOf('e')));

            /* Add one zero per exponent step: in front for a negative exponent, at the end for a positive one. Then
             * move the decimal point.
             */

            while ( ev != 0 )
                if (ev < 0) {
                    // 1.0E-4 has mantissa "1.0" and becomes "00001.0". Removing the '.' gives
                    // "000010", and inserting it at index 1 gives "0.00010". A minus sign stays in
                    // front, so -1.0E-4 gives "-0.00010".
                    ev++;
                    sb.insert(val.startsWith("-") ? 1 : 0, '0');
                } else {
                    // 1.2345E7 becomes "1.23450000000". The '.' moves from index 1 to 1 + 7,
                    // giving "12345000.0000".
                    ev--;
                    sb.append('0');
                }

            if (Integer.parseInt(val.substring(val.toLowerCase().indexOf('e') + 1)) < 0) {
                sb.deleteCharAt(sb.toString().indexOf('.'));
                sb.insert(val.startsWith("-") ? 2 : 1, '.');
            } else {
                final int offset = sb.toString().indexOf('.');

                sb.deleteCharAt(sb.toString().indexOf('.'));
                sb.insert(offset + Integer.parseInt(val.substring(val.toLowerCase().indexOf('e') + 1)), '.');
            }

            val = sb.toString();
        }

        /* Make sure there is a decimal point. */

        int marker = val.indexOf('.');

        // Guarantees a '.' so the padding and cutting below can measure from it.
        if (marker < 0) {
            val += ".0";

            marker = val.indexOf('.');
        }

        /* Given the position of the decimal, append a zero up to the correct number of precision digits after the
         * decimal.
         */

        int aft = (val.length() - marker) - 1;

        // Pads with zeros to the precision, so "1.3" at precision 3 becomes "1.300".
        while ( aft++ < precision )
            val += "0";

        /* With a precision of 0 the decimals are dropped, otherwise they are cut to the precision. */

        if (precision == 0)
            val = val.substring(0, marker);
        else
            val = val.substring(0, ((val.length() < (marker + 1 + precision)) ? val.length() : (marker + 1 + precision)));

        // The separator is swapped in only at the end, because the steps above search for '.'.
        return(val.replace('.', decimalSeparator));
    }

    /**
     * Given a type modifiers that indicates the type of formatting the input object should be printed as, generates a
     * string representation of the object as one of several basic types (e.g., real32, timestamp, datestamp, etc.).
     *
     * @param fmt String containing the formatting instructions.
     * @param obj Object that needs to be printed.
     * @param decimalSeparator Default decimal separator that will be used when rendering the string value.
     * @return String containing the formatted object.
     */
    private static String formatTyped(String fmt, Object obj, char decimalSeparator) {
        try {
            if (fmt.startsWith("#d1")) {
                final String rest = obj.toString();

                return(rest);
            }

            if (fmt.startsWith("#f1")) {
                // Only the single character after "#f1" is read. "#f1" alone raises
                // StringIndexOutOfBoundsException and "#f1x" raises NumberFormatException. Neither
                // is caught below.
                final int prec = Integer.parseInt(String.valueOf(fmt.charAt(3)));

                // Values that are neither Float nor Double fall through to toString() at the end.
                if (obj instanceof Float)
                    return(formatDouble(((Float) obj).doubleValue(), prec, decimalSeparator));

                if (obj instanceof Double)
                    return(formatDouble(((Double) obj).doubleValue(), prec, decimalSeparator));
            } else {
                if (fmt.startsWith("#t1")) {
                    final Calendar cal = Calendar.getInstance();

                    // A Long is read as epoch milliseconds. Any other non-Date value raises
                    // ClassCastException, which is handled by the catch at the end.
                    if (obj instanceof Long)
                        cal.setTime(new Date(((Long) obj).longValue()));
                    else
                        cal.setTime((Date) obj);

                    final StringBuilder sb = new StringBuilder(20);

                    // Builds yyyy-MM-dd HH:mm:ss in the JVM default time zone.
                    sb.append(formatDateField(cal, 'Y'));
                    sb.append("-");
                    sb.append(formatDateField(cal, 'm'));
                    sb.append("-");
                    sb.append(formatDateField(cal, 'd'));
                    sb.append(" ");
                    sb.append(formatDateField(cal, 'H'));
                    sb.append(":");
                    sb.append(formatDateField(cal, 'M'));
                    sb.append(":");
                    sb.append(formatDateField(cal, 'S'));

                    return(sb.toString());
                }

                if (fmt.startsWith("#t2")) {
                    final Calendar cal = Calendar.getInstance();

                    if (obj instanceof Long)
                        cal.setTime(new Date(((Long) obj).longValue()));
                    else
                        cal.setTime((Date) obj);

                    final StringBuilder sb = new StringBuilder(20);

                    // The same fields as "#t1" without separators, for example "20240131235959".
                    sb.append(formatDateField(cal, 'Y'));
                    sb.append(formatDateField(cal, 'm'));
                    sb.append(formatDateField(cal, 'd'));
                    sb.append(formatDateField(cal, 'H'));
                    sb.append(formatDateField(cal, 'M'));
                    sb.append(formatDateField(cal, 'S'));

                    return(sb.toString());
                }

                if (fmt.startsWith("#t3")) {
                    final Calendar cal = Calendar.getInstance();

                    if (obj instanceof Long)
                        cal.setTime(new Date(((Long) obj).longValue()));
                    else
                        cal.setTime((Date) obj);

                    final StringBuilder sb = new StringBuilder(20);

                    // Like "#t2" but without seconds.
                    sb.append(formatDateField(cal, 'Y'));
                    sb.append(formatDateField(cal, 'm'));
                    sb.append(formatDateField(cal, 'd'));
                    sb.append(formatDateField(cal, 'H'));
                    sb.append(formatDateField(cal, 'M'));

                    return(sb.toString());
                }

                if (fmt.startsWith("#x1")) {
                    if (obj instanceof byte[])
                        return(StringUtil.toHex((byte[]) obj));
                    else {
                        if ((obj instanceof Float) || (obj instanceof Double)) {
                            final long lval;

                            if (obj instanceof Float) {
                                if ((((Float) obj) - ((Float) obj).longValue()) == 0)
                                    lval = ((Float) obj).longValue();
                                else
                                    lval = Float.floatToIntBits((Float) obj);
                            } else {
                                if ((((Double) obj) - ((Double) obj).longValue()) == 0)
                                    lval = ((Double) obj).longValue();
                                else
                                    lval = Double.doubleToLongBits((Double) obj);
                            }

                            // Converted the same way as x in formatWithPattern, so 255.0 gives
                            // "ff".
                            return(Long.toString(lval, 16));
                        } else {
                            // A Byte 20 prints "14". A value that does not parse raises
                            // NumberFormatException, which is not caught here.
                            final long lval = Long.parseLong(obj.toString());

                            return(Long.toString(lval, 16));
                        }
                    }
                }
            }
        } catch ( ClassCastException ex ) {
            // A value of the wrong type for its '#' format is formatted by its type default
            // instead, using the shared separator rather than decimalSeparator.
            return(format(null, obj));
        }

        // Reached for unmatched '#' formats, such as "#q", and for "#f1" with a value that is not
        // floating.
        return(obj.toString());
    }
}
