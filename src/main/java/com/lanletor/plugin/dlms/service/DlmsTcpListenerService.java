/*
 * Filters incoming DLMS TCP clients by remote address and starts a DlmsServerTask thread for each
 * accepted connection. The overridden callbacks split the work: acceptConnection decides through
 * PathManager.isIpAllowed with the "DLMS" service name, onClientConnected hands the connection to
 * its own server task, and onClientDisconnected closes it.
 */
package com.lanletor.plugin.dlms.service;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.me.net.tcp.ClientConnection;
import com.lanletor.me.net.tcp.TcpListener;
import com.lanletor.plugin.dlms.server.DlmsServerTask;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class DlmsTcpListenerService extends TcpListener {

    /**
     * Handles DLMS communication. Starts a server task for each connection.
     * The maximum number of simultaneous connections is always 2; the given value is not used.
     */
    public DlmsTcpListenerService(final int port, final int maxSimultaneousConnections, final int communicationTimeout) {
        super(port, 2, communicationTimeout);
    }

    @Override
    protected final void onClientConnected(ClientConnection connection) {
        try {
            // Each connection gets its own task thread; a failure to create or start it is only
            // logged, not rethrown to the listener.
            new DlmsServerTask(connection).startThread();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("DlmsTcpListenerService", "Couldn't start DlmsServerTask.", e);
        }
    }

    @Override
    protected final void onClientDisconnected(ClientConnection connection) {
        connection.close();
    }

    @Override
    protected final boolean acceptConnection(SocketConnection acceptedConnection) {
        // Starts as rejected, so a remote address that cannot be read leaves the connection
        // refused.
        boolean result = false;
        try {
            result = PathManager.isIpAllowed(acceptedConnection.getAddress(), "DLMS");
        } catch (IOException e) {
            Event.DEBUG.fireEvent("DlmsTcpListenerService", "Could not read remote address, connection rejected.", e);
        }

        return result;
    }

    @Override
    public final String toString() {
        return "DlmsTcpListenerService";
    }
}
