/*
 * Turns the params of a browse request into a limit, offset, language and filter, accepting a
 * positional list, a map, or anything else as "use the defaults" (500, 0, "en", no filter).
 * setFilter parses the filter text into SQL with a ? for each quoted value and keeps those values
 * in order, so pdbBrowse can bind them. Text outside the supported grammar is rejected with
 * IllegalArgumentException.
 */
package com.lanletor.plugin.jsonrpc.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterParameters {

    // The filter the JSON-RPC help shows, e.g. WHERE pid LIKE "%temp%": conditions on the browsed
    // columns pid, desc and attr, each comparing one with a quoted value, joined by AND or OR.
    private static final Pattern WHERE = Pattern.compile("\\s*WHERE\\b", Pattern.CASE_INSENSITIVE);
    /**
     * Groups: 1 column, 2 operator, 3 single-quoted value, 4 double-quoted value, 5 the AND or OR
     * joining the next condition; a doubled quote inside a value stands for one quote, and
     * trailing whitespace is consumed so the last match can reach the end of the text.
     */
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*(pid|desc|attr)\\s*((?:NOT\\s+)?LIKE|==?|!=|<>)\\s*(?:'((?:[^']|'')*)'|\"((?:[^\"]|\"\")*)\")\\s*(AND\\b|OR\\b)?",
            Pattern.CASE_INSENSITIVE);

    private int limit;
    private int offset;
    private String filter;
    private List<String> filterValues;
    private String language;

    /**
     * The defaults; setFilter("") leaves an empty SQL string and an empty, non-null value list.
     */
    FilterParameters() {
        setLimit(500);
        setOffset(0);
        setFilter("");
        setLanguage("en");
    }

    private FilterParameters(int limit, int offset, String filter, String language) {
        setLimit(limit);
        setOffset(offset);
        setFilter(filter);
        setLanguage(language);
    }

    public static FilterParameters getParameters(Object params) {
        if (params instanceof List) {
            return fromList(params);
        }
        else if (params instanceof Map) {
            return fromMap((Map) params);
        }
        return new FilterParameters();
    }

    public static FilterParameters fromList(Object params) {
        if (!(params instanceof List))
            throw new IllegalArgumentException("Expected List input.");

        List list = (List) params;
        FilterParameters instance = new FilterParameters();

        // Positions are limit, offset, language, filter; a shorter list keeps the defaults for the
        // rest, items after the fourth are ignored, and a value of another type, e.g. a String
        // limit, throws ClassCastException.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0: {
                    instance.setLimit((Integer) list.get(i));
                }
                break;

                case 1: {
                    instance.setOffset((Integer) list.get(i));
                }
                break;

                case 2: {
                    instance.setLanguage((String) list.get(i));
                }
                break;

                case 3: {
                    instance.setFilter((String) list.get(i));
                }
                break;
            }
        }

        return instance;
    }

    public static FilterParameters fromMap(Map params) {

        // A missing key takes its default, but a key present with a null value is passed on as
        // null, which the (int) cast or toString then fails on.
        return new FilterParameters(
                (int) get(params, "limit", 500),
                (int) get(params, "offset", 0),
                get(params, "filter", "").toString(),
                get(params, "language", "en").toString());
    }

    /**
     * The filter as SQL text with a parameter in place of each value, in the order of getFilterValues().
     */
    public String getFilter() {
        return filter;
    }

    public List<String> getFilterValues() {
        return filterValues;
    }

    public String getLanguage() {
        return language;
    }

    int getLimit() {
        return limit;
    }

    int getOffset() {
        return offset;
    }

    private void setFilter(String filter) {
        StringBuilder sql = new StringBuilder();
        List<String> values = new ArrayList<>();
        // Example: WHERE pid LIKE "%temp%" OR desc = 'it''s' becomes WHERE pid LIKE ? OR desc = ?
        // with values %temp% and it's.
        if (!filter.trim().isEmpty()) {
            Matcher where = WHERE.matcher(filter);
            if (!where.lookingAt())
                throw new IllegalArgumentException("Unsupported filter: " + filter);
            Matcher condition = CONDITION.matcher(filter);
            int end = where.end();
            String join = "WHERE";
            // A trailing AND or OR sets join for another pass and a condition without one ends the
            // loop, so a filter ending in AND fails the next lookingAt.
            while (join != null) {
                if (!condition.region(end, filter.length()).lookingAt())
                    throw new IllegalArgumentException("Unsupported filter: " + filter);
                // Column and operator are copied as typed; the trailing space keeps the last ?
                // apart from the LIMIT that pdbBrowse appends next.
                sql.append(join).append(' ').append(condition.group(1)).append(' ').append(condition.group(2)).append(" ? ");
                values.add(condition.group(3) != null ? condition.group(3).replace("''", "'") : condition.group(4).replace("\"\"", "\""));
                join = condition.group(5);
                end = condition.end();
            }
            // Leftover text after the last condition, such as a second WHERE, makes the filter
            // unsupported.
            if (end != filter.length())
                throw new IllegalArgumentException("Unsupported filter: " + filter);
        }
        this.filter = sql.toString();
        this.filterValues = values;
    }

    private void setLanguage(String language) {
        this.language = language;
    }

    private void setLimit(Integer limit) {
        // Values above 500 become 500; smaller ones are kept as given.
        this.limit = Math.min(limit, 500);
    }

    private void setOffset(Integer offset) {
        this.offset = offset;
    }

    private static Object get(Map map, String key, Object defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
}
