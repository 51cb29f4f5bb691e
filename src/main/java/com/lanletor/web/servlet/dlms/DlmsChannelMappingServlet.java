/*
 * Serves the DLMS channel mapping table as Datatables-style JSON. Each row gives a mapping's DLMS
 * address, position, identification padded through StringUtil.padLeft, and manufacturer. The
 * mappings are loaded by running a LoadDeviceMapJob on the shared SQLite queue and waiting for its
 * result.
 */
package com.lanletor.web.servlet.dlms;

import com.lanletor.database.devicemap.LoadDeviceMapJob;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class DlmsChannelMappingServlet extends LanletorServlet {
    private static final String CLASS_NAME = "DlmsChannelMappingServlet";

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
            throws ServletException, IOException {
        // The JSON content type and no-store caching are set before the action is checked, so they
        // also apply to unsupported actions, which get no body.
        response.setContentType("application/json; charset=UTF-8");
        setCacheControlNoStore(response);

        String action = request.getParameter("ajax_action");
        // Only the ajax_action parameter selects the branch. Any action other than
        // get_channel_mappings is logged at debug level together with the Referer header.
        if (action.equals("get_channel_mappings")) {
            getChannelMappings(request, response);
        } else {
            Event.DEBUG.fireEvent(CLASS_NAME,
                    String.format("Unsupported AJAX GET action '%s' received from '%s'.", request.getParameter("ajax_action"),
                            request.getHeader("Referer")));
        }
    }

    private void getChannelMappings(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            // The whole list is built before anything is printed. If the job, the wait or the
            // mapping step fails, the catch block runs before any output is written.
            response.getWriter().print(DatatablesJsonDecorator.decorate(
                    SqliteConnector.getQueue().execute(new LoadDeviceMapJob()).get()
                            .stream()
                            .map(mapping -> List.of(
                                    new ImmutablePair<>("channel", mapping.getDlmsAddress() + ""),
                                    new ImmutablePair<>("position", mapping.getMoid()),
                                    new ImmutablePair<>("deviceId", StringUtil.padLeft(Integer.toString(mapping.getIdentification()), 8, '0')),
                                    new ImmutablePair<>("manufacturer", mapping.getManufacturer())
                            ))
                            .collect(Collectors.toList()))
            );
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Unable to get DLMS channel mappings.", ex);
            // A failure returns status 500 with an empty body and is logged as an exception event.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
}
