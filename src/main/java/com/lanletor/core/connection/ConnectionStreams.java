package com.lanletor.core.connection;

import com.lanletor.io.SocketConnection2;

import java.io.IOException;

import javax.microedition.io.StreamConnection;

/**
 * Connection for stream connections
 */
public final class ConnectionStreams extends SocketConnection2
{

    private Object lock = new Object();
    private StreamConnection connection = null;
    private boolean closed = true;

    /**
     * Creates a new connection for a comm port
     *
     * @param streamConnection             the connection
     * @throws IOException if an I/O error occurs
     */
    public ConnectionStreams( StreamConnection streamConnection )
        throws IOException
    {
        connection = streamConnection;
    }

    /**
     * Closes all resources related to this connection
     */
    @Override
    public final void close()
    {
        synchronized ( lock )
        {
            super.close();
            connection = null;
            closed = true;
        }
    }

    /**
     * Opens the streams
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final void open() throws IOException
    {
        synchronized ( lock )
        {
            try
            {
                inputStream = connection.openInputStream();
            }
            catch ( IOException ex )
            {
                inputStream = null;
                throw ex;
            }
            try
            {
                outputStream = connection.openOutputStream();
            }
            catch ( IOException ex )
            {
                outputStream = null;
                throw ex;
            }
            closed = false;
        }
    }

    /**
     * Indicates if this connection is closed
     *
     * @return Returns true if the connection is closed
     */
    @Override
    public final boolean isClosed()
    {
        synchronized ( lock )
        {
            return closed;
        }
    }

}
