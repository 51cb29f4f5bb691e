/*
 * Converts rows of key/value pairs into the JSON shape {"data": [{key: value, ...}, ...]}, with
 * one object per row in list order; a null input yields {"data": []}.
 */
package com.lanletor.web.decorator;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.tuple.Pair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class DatatablesJsonDecorator {

    @SuppressWarnings("unchecked")
    public static JSONObject decorate(final List<? extends List<? extends Pair<String, String>>> json) {
        final var data = new JSONArray();
        Objects.<List<? extends List<? extends Pair<String, String>>>>requireNonNullElse(json, Collections.emptyList()).
            forEach(row -> {
                final var rowObject = new JSONObject();
                // A key repeated within one row keeps only its last value.
                row.forEach(column -> rowObject.put(column.getLeft(), column.getRight()));
                data.add(rowObject);
            });

        final var jsonTable = new JSONObject();
        jsonTable.put("data", data);
        return jsonTable;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject getEmptyTable() {
        // Here "data" maps to an empty string, not to the empty array that decorate produces for
        // no rows.
        return new JSONObject(Map.of("data", ""));
    }

}
