/*
 * Answers GET requests whose 'ajax_action' is "get_client_certificates" with the public
 * certificates of the requested type, written as DataTables-shaped JSON; other GET requests get no
 * body.
 */
package com.lanletor.web.servlet.webserversettings;

import com.lanletor.database.record.DataTableRecord;
import com.lanletor.logging.Event;
import com.lanletor.web.java.HttpsConfigService;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.ObjectMapper;

public class WebServerSettingsServlet extends LanletorServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        final String ajaxAction = request.getParameter("ajax_action");
        if ("get_client_certificates".equals(ajaxAction)) {
            getClientCertificates(request, response);
        }
    }

    private void getClientCertificates(HttpServletRequest request, HttpServletResponse response) {
        try {
            final String certType = request.getParameter("certtype");
            final HttpsConfigService hcs = new HttpsConfigService(certType);
            final List certList = hcs.listPublicCert();
            final DataTableRecord dataTableRecord = new DataTableRecord();
            // Both totals equal the list size because nothing is filtered or paged here.
            dataTableRecord.setiTotalDisplayRecords(certList.size());
            dataTableRecord.setAaData(certList);
            dataTableRecord.setiTotalRecords(certList.size());
            ObjectMapper map = new ObjectMapper();
            // Headers are set only on the success path, just before the body is written.
            response.setContentType("application/json; charset=UTF-8");
            setCacheControlNoStore(response);
            response.getWriter().print(map.writeValueAsString(dataTableRecord));
        } catch (IOException e) {
            // An IOException is logged as an event and not rethrown, so the client gets whatever
            // was already written.
            Event.EXCEPTION.fireEvent(toString(), e);
        }
    }

    @Override
    public String toString() {
        // Also serves as the source name for events fired by this servlet.
        return "WebServerSettingsServlet";
    }
}
