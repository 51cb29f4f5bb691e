package com.lanletor.web.util;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonHelper {
    /**
     * Convenience method to build a JSON result object.
     *
     * @param totalRecords
     * @param recordsArray
     * @return JSONObject
     */
    @SuppressWarnings("unchecked")
    public static JSONObject buildResult(int totalRecords, JSONArray recordsArray) {
        // An empty echo value means the result carries no sEcho key at all.
        return buildResult(totalRecords, recordsArray, "");
    }

    /**
     * Convenience method to build a JSON result object.
     *
     * @param totalRecords
     * @param recordsArray
     * @param sEcho
     * @return JSONObject
     */
    @SuppressWarnings("unchecked")
    public static JSONObject buildResult(int totalRecords, JSONArray recordsArray, String sEcho) {
        JSONObject rv = new JSONObject();
        if (!"".equals(sEcho)) {
            rv.put("sEcho", sEcho);
        }
        // Total and display counts are always equal, so the client sees the set as unfiltered.
        rv.put("iTotalRecords", totalRecords);
        rv.put("iTotalDisplayRecords", totalRecords);
        rv.put("aaData", recordsArray);
        return rv;
    }
}
