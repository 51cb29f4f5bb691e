/*
 * Runs a server-socket accept loop on its own thread, plus a timer that prunes idle clients every
 * 10 seconds. run moves between step 0, which opens the listening socket and retries every 15
 * seconds on failure, and step 1, which accepts one connection per pass and either refuses it or
 * registers it and calls onClientConnected. The clients vector is shared by the accept thread and
 * the timer thread and is only touched under its own lock. start replaces any running instance by
 * calling stop first.
 */
package com.lanletor.me.net.tcp;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ServerSocketConnection;
import javax.microedition.io.SocketConnection;

/**
 * Tcp Listener base implementation
 */
public abstract class TcpListener implements Runnable {

    /**
     * Accepts up to maxClients connections on port and closes those idle longer than
     * idleTimeoutSeconds. Subclasses react through onClientConnected and onClientDisconnected.
     */
    private Thread thread = null;
    private boolean stopping = false;
    private Vector clients = new Vector();  // Containing client sockets accepted
    private int maxClients = 2;
    private int port = 9999;
    private int socketOptionValue = 0;
    private ServerSocketConnection serverSocket = null;
    private Timer idleTimer = null;
    private int idleTimeoutSeconds = 60;

    /**
     * An idleTimeoutSeconds of 0 turns idle closing off; maxClients caps how many clients are held
     * at once.
     */
    public TcpListener(int port, int maxClients, int idleTimeoutSeconds) {
        super();
        this.maxClients = maxClients;
        this.port = port;
        this.idleTimeoutSeconds = idleTimeoutSeconds;
    }

    /**
     * A nonzero socketOptionValue is applied to each accepted socket before it is wrapped.
     */
    public TcpListener(int port, int maxClients, int idleTimeoutSeconds, int socketOptionValue) {
        this(port, maxClients, idleTimeoutSeconds);
        this.socketOptionValue = socketOptionValue;
    }

    protected abstract void onClientConnected(ClientConnection client);

    protected abstract void onClientDisconnected(ClientConnection client);

    public void start() {
        stop();
        thread = new Thread(this, toString());
        thread.start();
        idleTimer = new Timer();
        // The first idle check runs 10 seconds after start, then every 10 seconds.
        idleTimer.schedule(new IdleCheckTask(this), 10000, 10000);
    }

    public void run() {
        Event.DEBUG.fireEvent(toString(), "Starting");
        serverSocket = null;
        int step = 0;
        stopping = false;
        while (!(stopping)) {
            try {
                Thread.sleep(0);
            } catch (InterruptedException ex) {
                stopping = true;
                break;
            }
            switch (step) {
                case 0:  // Open socket and listen
                    try {
                        serverSocket = (ServerSocketConnection) Connector.open("socket://:" + port);
                        Event.DEBUG.fireEvent(toString(), "Successfully started listening tcp server on port " + serverSocket.getLocalPort()
                                + ". Local IP: " + serverSocket.getLocalAddress());
                        step++;
                    } catch (IOException ex) {
                        // On failure, every client is closed and the listener waits 15 seconds
                        // before retrying step 0.
                        step = 0;
                        String msg = ex.getMessage();
                        if (msg != null && msg.contains("Address already in use")) {
                            msg += ", please check if any other service is enabled on the same port (" + port + ").";
                        }
                        Event.CRITICAL.fireEvent(toString(), "Error starting server. " + msg);
                        disconnectClients(true);
                        ApplicationHelpers.closeQuietly(serverSocket);
                        try {
                            Thread.sleep(15000);
                        } catch (InterruptedException ex1) {
                            // Restoring the interrupt flag keeps the interrupt pending for the
                            // loop.
                            Thread.currentThread().interrupt();
                        }
                    }
                    break;
                case 1:  // Accept external connections
                    try {
                        SocketConnection socket = (SocketConnection) serverSocket.acceptAndOpen();
                        // Pruning idle and closed clients first keeps them from counting toward
                        // maxClients.
                        disconnectClients(false);
                        // Example: with maxClients 2 and two live clients, a third connection is
                        // closed at once.
                        if (clientCount() >= maxClients) {
                            Event.DEBUG.fireEvent(toString(), "Client connection dropped (" + socket.getAddress()
                                    + "). Connection refused. Too many connections (>" + maxClients + ").");
                            ApplicationHelpers.closeQuietly(socket);
                        } else if (!acceptConnection(socket)) {
                            Event.DEBUG.fireEvent(toString(), "Client connection dropped (" + socket.getAddress()
                                    + "). Connection refused. Not accepted by hosting application.");
                            ApplicationHelpers.closeQuietly(socket);
                        } else {
                            if (socketOptionValue != 0) {
                                socket.setSocketOption((byte) 5, socketOptionValue);
                            }
                            ClientConnection client = new ClientConnection(socket);
                            addClient(client);
                            Event.DEBUG.fireEvent(toString(), "Client connected. Client IP: " + socket.getAddress()
                                    + ", client port: " + socket.getPort());
                            onClientConnected(client);
                        }
                    } catch (IOException ex) {
                        // Any accept or setup error drops back to step 0, closing every client and
                        // reopening the server socket after 15 seconds.
                        step = 0;
                        Event.CRITICAL.fireEvent(toString(), "Error waiting for incoming connections.", ex);
                        disconnectClients(true);
                        ApplicationHelpers.closeQuietly(serverSocket);
                        try {
                            Thread.sleep(15000);
                        } catch (InterruptedException ex1) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    break;
            }
        }
        Event.DEBUG.fireEvent(toString(), "Stopped");
    }

    private int clientCount() {
        synchronized (clients) {
            return clients.size();
        }
    }

    private void addClient(ClientConnection client) {
        synchronized (clients) {
            clients.addElement(client);
        }
    }

    private void removeClient(ClientConnection client) {
        synchronized (clients) {
            clients.removeElement(client);
        }
    }

    public void stop() {
        if (thread == null) {
            return;
        }
        Event.DEBUG.fireEvent(toString(), "Stopping");
        // Setting stopping before the socket is closed lets run exit on its next loop check
        // instead of reopening the socket.
        stopping = true;
        try {
            disconnectClients(true);
            ApplicationHelpers.closeQuietly(serverSocket);
            while (thread.isAlive()) {
                try {
                    thread.interrupt();
                    thread.join(1000);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
            idleTimer.cancel();
        } finally {
            serverSocket = null;
            thread = null;
            idleTimer = null;
        }
    }

    /**
     * Runs on both the timer thread and the accept thread; onClientDisconnected is called while
     * the clients lock is held. Walking backward keeps removals from skipping the next element.
     * Example: with idleTimeoutSeconds 60, a client whose last activity is more than 60000 ms old
     * is closed.
     */
    final void disconnectClients(boolean disconnectAll) {
        synchronized (clients) {
            for (int i = clients.size() - 1; i >= 0; i--) {
                ClientConnection client = (ClientConnection) clients.elementAt(i);
                if (((System.currentTimeMillis() - client.getLastActivity()) > (idleTimeoutSeconds * 1000) && idleTimeoutSeconds != 0) || disconnectAll) {
                    ApplicationHelpers.closeQuietly(client);
                }
                // Any client whose socket field is null, whether closed here or earlier, is
                // removed and reported once.
                if (client.socket == null) {
                    removeClient(client);
                    Event.DEBUG.fireEvent(toString(), "Client disconnected. Client IP: " + client.getAddress()
                            + ", client port: " + client.getPort());
                    onClientDisconnected(client);
                }
            }
        }
    }

    /**
     * Hook for subclasses to refuse a socket before it is counted; returning false closes it.
     */
    protected boolean acceptConnection(SocketConnection client) {
        return true;
    }

    /**
     * True only while the accept thread is alive.
     */
    public final boolean isRunning() {
        if (this.thread != null) {
            return this.thread.isAlive();
        }
        return false;
    }

    @Override
    public String toString() {
        return "TcpListener";
    }
}
