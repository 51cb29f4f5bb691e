/*
 * Wraps an accepted socket as a SocketConnection2, copying its address and port at construction so
 * they stay readable after close, and opening its streams only when open is called.
 */
package com.lanletor.me.net.tcp;

import com.lanletor.io.SocketConnection2;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ClientConnection extends SocketConnection2 {

    protected SocketConnection socket = null;

    /**
     * Starts true and turns false only after both streams open.
     */
    private boolean closed = true;

    private String address = null;

    private int port = -1;

    public ClientConnection(SocketConnection socket) throws IOException {
        super();

        this.socket = socket;
        this.address = this.socket.getAddress();
        this.port = this.socket.getPort();
    }

    @Override
    public final void close() {
        super.close();
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {
                // Ignore
            }
        }
        // TcpListener.disconnectClients treats a null socket as the sign that this client has
        // closed.
        socket = null;
        closed = true;
    }

    @Override
    public final void open() throws IOException {
        try {
            inputStream = socket.openInputStream();
        } catch (IOException ex) {
            inputStream = null;
            throw (ex);
        }

        try {
            outputStream = socket.openOutputStream();
        } catch (IOException ex) {
            outputStream = null;
            throw (ex);
        }

        closed = false;
    }

    @Override
    public final boolean isClosed() {
        return closed;
    }

    public final String getAddress() {
        return address;
    }

    public final int getPort() {
        return port;
    }

}
