/*
 * Handles GET requests for DLMS report data. It either returns the report templates as JSON, or
 * loads one report configuration into a DlmsReportSettingsBean and forwards it to a page for
 * rendering. A missing or unknown action writes nothing.
 */
package com.lanletor.web.servlet.dlms;

import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.web.bean.DlmsReportSettingsBean;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;

public class DlmsReportServlet extends LanletorServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String action = request.getParameter("action");
        if ("report_settings".equals(action)) {
            loadReportConfig(request, response);
        } else if ("report_templates".equals(action)) {
            loadReportTemplates(response);
        }
    }

    private void loadReportTemplates(HttpServletResponse response) throws IOException {
        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);

        ObjectMapper mapper = new ObjectMapper();
        // The templates from DlmsCodec are turned straight into JSON by a Jackson ObjectMapper.
        // The JSON content follows whatever Jackson makes of the returned objects.
        response.getWriter().print(mapper.writeValueAsString(DlmsCodec.loadReportTemplates()));
    }

    private void loadReportConfig(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, NumberFormatException, IOException {

        String configId = request.getParameter("config_id");
        DlmsReportSettingsBean reportBean = new DlmsReportSettingsBean();
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric config_id,
        // which is why the method declares it.
        reportBean.loadConfig(Integer.parseInt(configId));
        // The target page reads the loaded settings from the request attribute
        // "reportSettingsBean". The attribute must be set before the forward.
        request.setAttribute("reportSettingsBean", reportBean);

        String forwardToPage = request.getParameter("forward_to_page");
        if (!isAllowedForwardTarget(forwardToPage)) {
            // A forward target that fails isAllowedForwardTarget gets a 404, and no forward
            // happens.
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        request.getRequestDispatcher(forwardToPage).forward(request, response);
    }
}
