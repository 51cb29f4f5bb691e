/*
 * Serves JSON for a per-user dashboard. GET actions return the stored dashboard document, the
 * widget definitions for a category, a fresh hex id, the list of measurement series and a unit
 * string. POST actions store the dashboard settings or append a chart widget. The dashboard is
 * kept as JSON text shaped {"result": {"layout": ..., "data": [...]}}. getDashboard returns that
 * text, or a default with layout2 and an empty data array; addWidget parses it, appends to "data"
 * and writes it back. Every action that touches a dashboard takes the user from the "user" session
 * attribute.
 */
package com.lanletor.web.servlet.dashboard;

import com.lanletor.database.record.DashboardRecord;
import com.lanletor.database.record.DashboardWidgetRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.DashboardTable;
import com.lanletor.database.table.DashboardWidgetTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class DashboardServlet extends LanletorServlet {

    private static final long serialVersionUID = 1L;
    private static final String CLASS_NAME = "DashboardServlet";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        PrintWriter pw = response.getWriter();
        String action = request.getParameter("action");
        response.setContentType("application/json;charset=UTF-8");
        // Dispatches on the "action" parameter. A missing or unknown action writes nothing, so the
        // response body stays empty.
        if ("getMyDashboard".equals(action)) {
            pw.print(getDashboard(getCurrentUserId(request)));
        } else if ("getWidgetsForCategory".equals(action)) {
            pw.print(getWidgetsForCategory(request));
        } else if ("getUUID".equals(action)) {
            JSONObject res = new JSONObject();
            // Removing the dashes from a random UUID leaves 32 hex characters.
            res.put("uuid", UUID.randomUUID().toString().replaceAll("-", ""));
            pw.print(res.toJSONString());
        } else if ("getMeasurementSeries".equals(action)) {
            // Each series becomes {id, name, unitId}; the client can turn the unitId into a unit
            // string with the getUnit action.
            List<MdmMeasurementSerieRecord> allSeries = MdmMeasurementSerieTable.selectRecordsAll();
            JSONArray arr = new JSONArray();
            for (MdmMeasurementSerieRecord s : allSeries) {
                JSONObject jsonAdr = new JSONObject();
                jsonAdr.put("id", s.getMeasurementSerieId());
                jsonAdr.put("name", s.getName());
                jsonAdr.put("unitId", s.getUnitId());
                arr.add(jsonAdr);
            }
            arr.writeJSONString(pw);
        } else if ("getUnit".equals(action)) {
            String unitIdstr = request.getParameter("unitId");
            // A missing or non-numeric unitId throws NumberFormatException, which is not caught in
            // this method.
            int unitId = Integer.parseInt(unitIdstr);
            String unit = UnitTable.getUnitValue(unitId);
            JSONObject jsonAdr = new JSONObject();
            jsonAdr.put("unit", unit);
            jsonAdr.writeJSONString(pw);
        }
    }

    /**
     * Returns the stored text as it is, without parsing it, so the JSON shape depends on whoever
     * saved it last.
     */
    private String getDashboard(Integer userId) {
        DashboardRecord dashboard = DashboardTable.selectDashboardByUserId(userId);
        if (dashboard == null) {
            // addWidget depends on this default having result.data as an array, so a user with no
            // saved dashboard can still get a widget appended.
            return "{\"result\" : {\"layout\": \"layout2\", \"data\" : []}}";
        } else {
            return dashboard.getDashboardData();
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String action = request.getParameter("action");
        // Neither POST action writes a response body.
        if ("saveOrUpdate".equals(action)) {
            saveOrUpdate(request);
        } else if ("addWidget".equals(action)) {
            addWidget(request);
        }
    }

    private void saveOrUpdate(HttpServletRequest request) {
        String settings = request.getParameter("settings");
        // The settings text is wrapped without being parsed: settings
        // {"layout":"layout1","data":[]} is stored as {"result" : {"layout":"layout1","data":[]}}.
        StringBuilder dashboardData = new StringBuilder("{\"result\" : ");
        dashboardData.append(settings);
        dashboardData.append("}");
        Integer userId = getCurrentUserId(request);
        Integer dashboardId = null;
        try {
            // A missing or non-numeric dashboardId is swallowed and leaves the id null before the
            // record is passed to insertOrUpdateDashboard.
            dashboardId = Integer.parseInt(request.getParameter("dashboardId"));
        } catch (NumberFormatException e) {
        }
        DashboardRecord dashboard = new DashboardRecord();
        dashboard.setUserId(userId);
        dashboard.setDashboardData(dashboardData.toString());
        dashboard.setDashboardId(dashboardId);
        DashboardTable.insertOrUpdateDashboard(dashboard);
    }

    private Integer getCurrentUserId(HttpServletRequest request) {
        // Requires an existing session holding a UserRecord under "user", because
        // getSession(false) does not create a session.
        UserRecord user = (UserRecord)request.getSession(false).getAttribute("user");
        return user.getUserId();
    }

    @Override
    public String getServletInfo() {
        return "Handles dynamic dashboards for the user.";
    }

    private void addWidget(HttpServletRequest request) {
        Integer userId = getCurrentUserId(request);
        String data = request.getParameter("data");
        JSONParser parser = new JSONParser();
        try {
            Object series = parser.parse(data);
            System.out.println(series);
            JSONObject newWidget = new JSONObject();
            newWidget.put("title", "Chart");
            // Uses the same 32-hex-character id format as the getUUID action.
            newWidget.put("id", UUID.randomUUID().toString().replaceAll("-", ""));
            newWidget.put("column", "first");
            newWidget.put("open", true);
            newWidget.put("url", "/secured/mydashboard/widgets/chart/widget_chart.jsp");
            newWidget.put("editurl", "/secured/mydashboard/widgets/chart/widget_chart_edit.jsp");
            newWidget.put("metadata", series);
            // Reads the current dashboard, or the default, and appends the new widget at the end
            // of result.data. Only ParseException is caught, so a stored document of another shape
            // fails with a cast or null error.
            JSONObject jsonQuery = (JSONObject)parser.parse(getDashboard(userId));
            JSONObject resultObject = (JSONObject)jsonQuery.get("result");;
            JSONArray dataObject = (JSONArray)resultObject.get("data");
            dataObject.add(newWidget);
            DashboardRecord dashboard = new DashboardRecord();
            dashboard.setUserId(userId);
            // Unlike saveOrUpdate, no dashboardId is set on this record; only the user id and the
            // rewritten JSON are passed on.
            dashboard.setDashboardData(jsonQuery.toJSONString());
            DashboardTable.insertOrUpdateDashboard(dashboard);
        } catch (ParseException ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
        }
    }

    private String getWidgetsForCategory(HttpServletRequest request) {
        String categoryIdParam = request.getParameter("categoryId");
        int categoryId = Integer.parseInt(categoryIdParam);
        List<DashboardWidgetRecord> records = DashboardWidgetTable.selectDashboardsByCategoryId(categoryId);
        // Joins each record's stored data text with commas. Records {a} and {b} give {"result" :
        // {"data" : [{a},{b}] } }, and no records give an empty array.
        StringBuilder res = new StringBuilder("{\"result\" : {");
        res.append("\"data\" : [");
        for (int i = 0; i < records.size(); i++) {
            res.append(records.get(i).getData());
            if ((i < records.size() - 1)) {
                res.append(",");
            }
        }
        res.append("] } }");
        return res.toString();
    }

}
