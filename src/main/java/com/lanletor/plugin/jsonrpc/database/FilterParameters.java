package com.lanletor.plugin.jsonrpc.database;

import java.util.List;
import java.util.Map;

public class FilterParameters {

    private int limit;
    private int offset;
    private String filter;
    private String language;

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

        return new FilterParameters(
                (int) get(params, "limit", 500),
                (int) get(params, "offset", 0),
                get(params, "filter", "").toString(),
                get(params, "language", "en").toString());
    }

    public String getFilter() {
        return filter;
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
        this.filter = filter;
    }

    private void setLanguage(String language) {
        this.language = language;
    }

    private void setLimit(Integer limit) {
        this.limit = Math.min(limit, 500);
    }

    private void setOffset(Integer offset) {
        this.offset = offset;
    }

    private static Object get(Map map, String key, Object defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
}
