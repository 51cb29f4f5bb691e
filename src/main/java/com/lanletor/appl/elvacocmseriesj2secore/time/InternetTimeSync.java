/*
 * Brings the system clock in line with an NTP server read from Config. syncTime queries the server
 * through SntpClient, shifts the result by a whole-hour UTC offset, and sets the system time via
 * PathManager only when the local clock is further off than the allowed difference. It returns
 * what setSystemTime reports when the clock was set and false when it was close enough. Any
 * failure becomes an IOException, and a failed query also fires a clock sync error event first.
 */
package com.lanletor.appl.elvacocmseriesj2secore.time;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.device.SntpClient;

import java.io.IOException;

public final class InternetTimeSync {

    public final boolean syncTime(final Config config) throws IOException {
        try {
            final String serverAddress = config.getString("time.ntp.server");
            final int port = config.getInt("time.ntp.port", 123);
            // The config timeout is in seconds; the default 10 becomes 10000 ms for SntpClient.
            final int timeout = config.getInt("time.ntp.timeout", 10) * 1000;
            final long ntpTime = queryNtpTime(serverAddress, port, timeout);
            final long utcOffset = config.getLong("time.utcoffset");
            // The offset is in whole hours, e.g. time.utcoffset 2 adds 2 * 3600000 = 7200000 ms to
            // the NTP time.
            final long currentTime = ntpTime + utcOffset * 60L * 60L * 1000L;
            final int acceptDiff = config.getInt("time.acceptdiff", 60);
            final long timeDiff = Math.abs(System.currentTimeMillis() - currentTime);
            // Milliseconds are compared against seconds from config: the default 60 allows a drift
            // of up to 60000 ms, and at exactly 60000 the clock is left alone.
            if (timeDiff > acceptDiff * 1000L) {
                return PathManager.setSystemTime(currentTime);
            } else {
                Event.DEBUG.fireEvent(toString(), String.format("Time difference (%s s) within allowed limits (<= %s s)", timeDiff / 1000L, acceptDiff));
            }
            return false;
        } catch (Exception e) {
            throw new IOException("Error setting date and time. " + e.getMessage());
        }
    }

    private static long queryNtpTime(final String serverAddress, final int port, final int timeout) throws IOException {
        Event.DEBUG.fireEvent("InternetTimeClient", String.format("Connecting to NTP server %s:%s with timeout=%s ms", serverAddress, port, timeout));
        try {
            return new SntpClient(serverAddress, port, timeout).fetchTime();
        } catch (IOException e) {
            // Fires the sync error event with the server address and then rethrows, so syncTime
            // still sees the failure.
            Event.SYSTEM_CLOCK_SYNC_ERROR.fireEventPredefinedText("InternetTimeClient", serverAddress);
            throw e;
        }
    }

    @Override
    public final String toString() {
        return "InternetTimeClient";
    }
}
