/*
 * Listens for TCP console clients and lets in only addresses that PathManager allows for
 * "Console". Each accepted client gets its connection opened and its own ConsoleTask thread. The
 * task is named after this service, and the client's address serves as its user. Start, stop,
 * connect and logout are all reported as events.
 */
package com.lanletor.core.console;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.me.net.tcp.ClientConnection;
import com.lanletor.me.net.tcp.TcpListener;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ConsoleService extends TcpListener {
    private final String name;

    public ConsoleService(String name, int port, int acceptLimit, int idleDuration) {
        super(port, acceptLimit, idleDuration);
        this.name = name;
    }

    @Override
    protected final void onClientConnected(ClientConnection clientConnection) {
        Event.CONNECTION_OPENED_CONSOLE.fireEventPredefinedText("ConsoleService");
        try {
            clientConnection.open();
            // The service name becomes the task's name prefix, and the client address is passed as
            // the user for command execution.
            ConsoleTask task = new ConsoleTask(clientConnection, this.toString(), clientConnection.getAddress());
            task.restart();
        }
        catch (Exception exception) {
            // A failure to open or start the session is logged, and the listener keeps serving
            // other clients.
            Event.EXCEPTION.fireEvent(this.name, "Couldn't start ConsoleTask.", exception);
        }
    }

    @Override
    protected final void onClientDisconnected(ClientConnection clientConnection) {
        Event.LOGGED_OUT.fireEventPredefinedText("ConsoleService", clientConnection.getAddress(), "Console");
    }

    @Override
    protected final boolean acceptConnection(SocketConnection socketConnection) {
        try {
            // If the peer address cannot be read, the connection is refused rather than allowed.
            return PathManager.isIpAllowed(socketConnection.getAddress(), "Console");
        }
        catch (IOException ex) {
            return false;
        }
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final void start() {
        // The started event fires only after the listener has started.
        super.start();
        Event.SERVICE_STARTED.fireEventPredefinedText("ConsoleService", "Console");
    }

    @Override
    public final void stop() {
        // The stopped event is fired only for a running service, so repeated stops log it once.
        if (this.isRunning()) {
            Event.SERVICE_STOPPED.fireEventPredefinedText("ConsoleService", "Console");
        }
        super.stop();
    }
}
