/*
 * TCP listener for the virtual M-Bus interface. Each accepted client is opened and handed to a new
 * MBusVirtualSlaveTask carrying this service's name, flush delay, idle timeout and keep-open
 * setting. Connections are accepted only from addresses PathManager allows for "Virtual M-Bus over
 * TCP/IP". start and stop add service started and stopped events around the base listener's
 * behaviour.
 */
package com.lanletor.core.mbus;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.me.net.tcp.ClientConnection;
import com.lanletor.me.net.tcp.TcpListener;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class MBusVirtualTcpListenerService extends TcpListener {

    private static int instanceCount = 0;
    private String name = null;
    private int flushDelayMillis = 1000;
    private int idleTimeout = 3600;
    private boolean keepOpen = false;


    public MBusVirtualTcpListenerService(String name, int port, int priority, int idleTimeoutSeconds, int flushDelayMillis, int idleTimeout, boolean keepOpen) {
        super(port, 2, idleTimeoutSeconds, 100);

        // Initialize
        clientCount();

        this.name = name;
        this.flushDelayMillis = flushDelayMillis;
        this.idleTimeout = idleTimeout;
        this.keepOpen = keepOpen;
    }

    /**
     * Synchronized so concurrent constructions each increment the shared count once.
     */
    private synchronized static int clientCount() {
        return instanceCount++;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    protected void onClientConnected(ClientConnection client) {
        Event.DEBUG.fireEvent("MBusVirtualTcpListenerService", String.format("Client %s:%s connected to interface %s", client.getAddress(), Integer.valueOf(client.getPort()), "Virtual M-bus"));
        try {
            // The client is opened before the task starts so its streams exist; if opening or
            // starting fails, the error is logged and no task runs.
            client.open();
            (new MBusVirtualSlaveTask(client, toString(), flushDelayMillis, idleTimeout, keepOpen)).start();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(this.toString(), "Couldn't start MBusVirtualSlaveTask.", e);
        }
    }

    @Override
    protected void onClientDisconnected(ClientConnection client) {
        Event.DEBUG.fireEvent("MBusVirtualTcpListenerService", String.format("Client %s:%s disconnected from interface %s", client.getAddress(), Integer.valueOf(client.getPort()), "Virtual M-bus"));
    }

    @Override
    public void start() {
        super.start();

        Event.SERVICE_STARTED.fireEventPredefinedText("MBusVirtualTcpListenerService", "Virtual M-Bus over TCP/IP");
    }

    @Override
    public void stop() {
        // The stopped event fires only while running, so stopping an idle service logs nothing.
        if (isRunning()) {
            Event.SERVICE_STOPPED.fireEventPredefinedText("MBusVirtualTcpListenerService", "Virtual M-Bus over TCP/IP");
        }

        super.stop();
    }

    @Override
    protected boolean acceptConnection(SocketConnection socket) {
        try {
            // Rejects the connection when the address cannot be read.
            return PathManager.isIpAllowed(socket.getAddress(), "Virtual M-Bus over TCP/IP");
        } catch (IOException e) {
            return false;
        }
    }

}
