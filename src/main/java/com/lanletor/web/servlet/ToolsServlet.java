/*
 * Servlet for two device tools. A GET with tool=parser decodes the raw_data parameter as an M-Bus
 * frame and writes its description or the decode error. A POST with
 * ajax_action=purge_future_values deletes future-dated values for the session's user, then reboots
 * the device. Any other action is only logged at debug level.
 */
package com.lanletor.web.servlet;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.purge.PurgeFutureValuesTask;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDataHandler;
import com.lanletor.module.mbus.MBusDataProvider;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ToolsServlet extends LanletorServlet {
    private static final String CLASS_NAME = "ToolsServlet";

    @Override
    protected void doGet(final HttpServletRequest req, final HttpServletResponse response) throws ServletException, IOException {
        // A missing tool parameter becomes the empty string, so the equals check is null-safe. Any
        // value other than "parser" writes nothing.
        final String submittedTool = Objects.requireNonNullElse(req.getParameter("tool"), "");

        if (submittedTool.equals("parser")) {
            String rawData = Objects.requireNonNullElse(req.getParameter("raw_data"), "");
            // The key goes through sanitizeHTML, while raw_data is only defaulted to the empty
            // string.
            String encryptionKey = sanitizeHTML(req.getParameter("encryption_key"));

            try {
                MBusData parsed = doParse(rawData, encryptionKey);
                response.getWriter().write(parsed.describe(true));
            } catch (MBusDecodeException e) {
                response.getWriter().write("Parsing error : \n\n" + e);
            }

            response.getWriter().close();
        }
    }

    @Override
    protected void doPost(final HttpServletRequest req, final HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(req, response);
        setCacheControlNoStore(response);

        final String ajaxActionParam = req.getParameter("ajax_action");
        if (ajaxActionParam != null) {
            if (ajaxActionParam.equals("purge_future_values")) {
                HttpSession s = req.getSession(false);
                UserRecord ur = (UserRecord) s.getAttribute("user");
                purgeFutureValues(ur);
                // The purge waits for its task to finish before this line runs. If it fails, it
                // throws and the reboot is skipped.
                PathManager.rebootDevice();
                return;
            }
            Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unsupported action '%s' received.", ajaxActionParam));
        }
    }

    private MBusData doParse(final String rawData, final String encryptionKey) throws MBusDecodeException {
        // Compact frame definitions live only for this one parse. They are keyed as
        // deviceId#version, for example "abc#2".
        var frameDefinitions = new HashMap<String, String>();

        // Both getKey overloads ignore the device identifiers and return the same request-supplied
        // key.
        MBusData mBusData = MBusDecoder.decode(StringUtil.toBytes(rawData), false, new MBusDataProvider() {
            @Override
            public byte[] getKey(final int transmitterAddress) {
                return StringUtil.toBytes(encryptionKey);
            }

            @Override
            public byte[] getKey(final String serialNumber, final byte sensorType, final byte sensorLanletorId, final int transmitterAddress) {
                return StringUtil.toBytes(encryptionKey);
            }

            @Override
            public String getCompactFrameDefinition(String deviceId, int version) {
                return frameDefinitions.get(deviceId + "#" + version);
            }

            @Override
            public void newCompactFrameDefinitions(String[] frameDefinition) {
                // Each definition is split on "=". For example "abc#2=xyz" stores key "abc#2" with
                // value "xyz". A repeated key overwrites the earlier entry.
                Arrays.stream(frameDefinition).map(s -> StringUtil.split(s, "=")).forEach(kv -> frameDefinitions.put(kv[0], kv[1]));
            }
        });

        MBusDataHandler.handle(mBusData, 0);
        return mBusData;
    }

    private void purgeFutureValues(final UserRecord ur) {
        try {
            // The cutoff is the current time plus one day, in epoch milliseconds. For example, a
            // call at 10:00 gives a cutoff of 10:00 the next day.
            long plusOneDay = Date.from(ZonedDateTime.now().plusDays(1).toInstant()).getTime();
            Event.DEBUG.fireEvent(CLASS_NAME, String.format("Purging future values from database. Values older than '%s' will be removed.",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(plusOneDay)));
            // get blocks until the queued task finishes, so the caller sees the purge as complete.
            SqliteConnector.getQueue().execute(new PurgeFutureValuesTask(plusOneDay, ur.getUserName())).get();
        } catch (Exception e) {
            // Any failure is logged, then rethrown unchecked so the request ends with an error.
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Error purging future values", e);
            throw new IllegalStateException("Error purging future values", e);
        }
    }

}
