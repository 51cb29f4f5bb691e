/*
 * Bridges a connection (a SocketConnection2) to the local serial port on a thread of its own.
 * Bytes read from the connection are either fed one by one to an M-Bus frame parser, so that only
 * complete frames reach the port, or copied through unchanged. Bytes arriving from the port are
 * gathered in a 512-byte buffer and sent back to the connection once the port has been quiet for
 * readTimeoutMs. Each pass also asks the channel factory whether the port is wanted, and if so
 * releases and reopens it. The loop ends on a stop request, an interrupt, end of stream, an I/O
 * error or a closed connection, and then closes the connection and the port streams.
 */
package com.lanletor.core.mbus.transparent;

import com.lanletor.io.SocketConnection2;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.device.ChannelFactory;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusFrame;
import com.lanletor.module.mbus.MBusFrameParser;
import com.lanletor.util.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import javax.microedition.io.StreamConnection;

/**
 * MBusTransparentTask runs in its own thread and bridges a connection with the local serial port.
 */
public final class MBusTransparentTask implements Runnable
{

    /**
     * Number of tasks whose run loop is active; nextTaskId raises it and releaseTaskId lowers it.
     */
    private static int instanceCount = 0;
    /**
     * Only increases, so each run gets a new id for its log name.
     */
    private static int taskIdCounter = 0;
    private int taskId = 0;
    private volatile boolean stopRequested = false;
    /**
     * Holds the serial descriptor once run builds it; it is both the string used to open the port
     * and the key for isWaiting and release.
     */
    private String portName;
    private Thread thread = null;
    private SocketConnection2 connection = null;
    private String namePrefix = "";
    private int baudRate = 300;
    /**
     * Milliseconds the local port must stay silent before the buffered port bytes are sent to the
     * connection.
     */
    private int readTimeoutMs = 1000;
    private boolean decodeFrames = true;


    /**
     * Constructor
     *
     * @param streamConnectionContext      The connection
     * @param prefix      The nameprefix
     * @param baudRate    The Baudrate
     * @param readTimeout Timeout waiting for data
     * @param extractMbusFrame Extract m-bus frame from stream and send only those bytes
     */
    public MBusTransparentTask( SocketConnection2 streamConnectionContext, String prefix, int baudRate, int readTimeout, boolean extractMbusFrame, int slavePort )
    {
        // The connection stays shared with its creator, which may close it to end this task.
        this.connection = streamConnectionContext;
        this.namePrefix = prefix;
        this.baudRate = baudRate;
        this.readTimeoutMs = readTimeout;
        this.decodeFrames = extractMbusFrame;
    }

    /**
     * Start resident MBusTransparentTask. If a task already is running, this instance will be stopped and a new started, unless it fails to stop within ten seconds.
     * Two threads cannot exist at the same time.
     */
    public final void start()
    {
        if ( thread != null )
        {
            Thread previous = thread;
            stopRequested = true;
            try
            {
                // Waits up to ten seconds for the old thread, which stopRequested tells to leave
                // its loop.
                previous.join( 10000 );
            }
            catch ( InterruptedException ex )
            {
                Thread.currentThread().interrupt();
            }
            if ( previous.isAlive() )
            {
                // If the old thread is still alive, no new thread starts and stopRequested stays
                // true.
                return;
            }
            thread = null;
        }
        stopRequested = false;
        thread = new Thread( this, toString() );
        thread.start();
    }

    @Override
    public final void run()
    {
        // Taken on the task thread, so toString shows id 0 until run begins.
        taskId = nextTaskId();
        Event.DEBUG.fireEvent( toString(), "Started" );
        MBusFrameParser mBusFrameParser = new MBusFrameParser();
        // Time of the last read from the connection; 0 means the stale-frame check for that read
        // has already been done.
        long charInstantMS = System.currentTimeMillis();
        byte[] inBuff = new byte[512];
        byte[] localInBuff = new byte[512];
        int localInBuffLen = 0;
        long lastLocalCharInstantMS = System.currentTimeMillis();
        InputStream is = null;
        OutputStream os = null;

        // Open connection to local serial port
        try
        {
            // Uses the fixed serial device with 8 data bits, even parity and one stop bit, at the
            // task's own baud rate.
            portName = "comm:/dev/ttyS1" + ";bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off" +
                    ";autocts=off;baudrate=" + baudRate + ";";
            StreamConnection descriptor = ( StreamConnection ) ChannelFactory.getInstance().open( portName, 30, 300000L );
            Event.DEBUG.fireEvent( toString(), "Opening port: " + portName );
            is = descriptor.openInputStream();
            os = descriptor.openOutputStream();
        }
        catch ( Exception ex )
        {
            // A failed open means the loop body never runs, and the cleanup after the loop still
            // runs.
            stopRequested = true;
            Event.EXCEPTION.fireEvent( toString(), "Starting failed.", ex );
        }

        // Read from connection, extract m-bus frames and write them to the local serial port
        while ( !stopRequested && !connection.isClosed() )
        {
            try
            {
                // Sleep(0) throws if the thread was interrupted, which gives an interrupt a chance
                // to end the loop.
                Thread.sleep( 0 );
            }
            catch ( InterruptedException ex )
            {
                stopRequested = true;
                Event.DEBUG.fireEvent( toString(), "InterruptedException.", ex );
                break;
            }

            try
            {
                if ( charInstantMS != 0 )
                {
                    // Runs only on the first pass and on the pass after a read. If more than 15000
                    // ms have passed since then, the parser's partial frame is discarded; clearing
                    // the time stops the check from repeating until the next read.
                    if ( ( System.currentTimeMillis() - charInstantMS ) > 15000L )
                    {
                        mBusFrameParser.reset();
                        Event.DEBUG.fireEvent( toString(), "Resetting decoder" );
                    }
                    charInstantMS = 0;
                }

                // Read from connection
                int readBytes = 0;
                try
                {
                    // Reads up to 512 bytes; a socket timeout leaves readBytes at 0, so the pass
                    // goes on to serve the local port.
                    readBytes = connection.inputStream.read( inBuff, 0, inBuff.length );
                    Event.DEBUG.fireEvent( toString(), "Reading from buffer" );
                }
                catch ( SocketTimeoutException e )
                {
                    // Ok, it's probably just timeout. We'll return later.
                }

                // Got incoming?
                if ( readBytes == -1 )
                {
                    // End of stream stops the task; continue skips to the loop test, which now
                    // fails.
                    stopRequested = true;
                    Event.DEBUG.fireEvent( toString(), "No more bytes to read" );
                    continue;
                }
                else if ( readBytes > 0 )
                {
                    // Keeps the owning listener's idle timer from running out while data flows.
                    connection.updateActivity();
                    charInstantMS = System.currentTimeMillis();
                    if ( decodeFrames )
                    {
                        for ( int c = 0; c < readBytes; c++ )
                        {
                            // The parser returns a frame only when one is complete, and it is
                            // reset after each frame so the next byte starts a new one; bytes that
                            // never complete a frame are not forwarded.
                            MBusFrame frame = mBusFrameParser.parse( inBuff[ c ] );
                            if ( frame != null )
                            {
                                byte[] binaryFrame = frame.getBytes();
                                mBusFrameParser.reset();
                                if ( os != null )
                                {
                                    os.write( binaryFrame );
                                    os.flush();
                                }
                                Event.DEBUG.fireEvent( toString(), String.format( "Writing and Flushing data, baud=%s. %s", Integer.valueOf( baudRate ), StringUtil.toHex( binaryFrame ) ) );
                            }
                        }
                    }
                    else
                    {
                        if ( os != null )
                        {
                            // With decoding off, every received byte is copied to the port as is.
                            os.write( inBuff, 0, readBytes );
                            os.flush();
                        }
                    }
                }

                // Read from local serial port
                if ( is != null )
                {
                    // Concotenate outgoing data, but only a predetermined chunk at a time
                    while ( is.available() != 0 && localInBuffLen < localInBuff.length )
                    {
                        int localReadBytes = is.read( localInBuff, localInBuffLen, localInBuff.length
                                - localInBuffLen );
                        if ( localReadBytes > 0 )
                        {
                            localInBuffLen += localReadBytes;
                        }
                        else
                        {
                            Event.DEBUG.fireEvent( toString(), "No bytes from local port" );
                        }
                        lastLocalCharInstantMS = System.currentTimeMillis();
                    }
                    // Send buffer?
                    if ( ( localInBuffLen > 0 || localInBuffLen >= ( localInBuff.length - 1 ) ) && ( System.currentTimeMillis() - lastLocalCharInstantMS >= readTimeoutMs ) )
                    {
                        connection.outputStream.write( localInBuff, 0, localInBuffLen );
                        connection.outputStream.flush();
                        Event.DEBUG.fireEvent( toString(), "Writing and Flushing data" );
                        localInBuffLen = 0;
                    }
                }
            }
            catch ( IOException ex )
            {
                // An I/O error on either side ends the task; any other exception is logged and the
                // loop carries on.
                stopRequested = true;
                Event.EXCEPTION.fireEvent( toString(), "IOException.", ex );
            }
            catch ( Exception ex )
            {
                Event.EXCEPTION.fireEvent( toString(), "Error.", ex );
            }

            // Reopen connection?
            if ( ChannelFactory.getInstance().isWaiting( portName ) )
            {
                ApplicationHelpers.closeQuietly( is );
                ApplicationHelpers.closeQuietly( ( Closeable ) os );
                ChannelFactory.getInstance().release( portName );
                try
                {
                    StreamConnection descriptor = ( StreamConnection ) ChannelFactory.getInstance().open( portName, 30, 300000L );
                    is = descriptor.openInputStream();
                    os = descriptor.openOutputStream();
                }
                catch ( TimeoutException ex )
                {
                    stopRequested = true;
                    Event.EXCEPTION.fireEvent( toString(), "Re-opening channel failed due to timeout.", ex );
                }
                catch ( IOException ex )
                {
                    stopRequested = true;
                    Event.EXCEPTION.fireEvent( toString(), "Re-opening channel failed due to IO error(s).", ex );
                }
            }
        }

        try
        {
            // Closing the shared connection lets its owner see isClosed and start a new session.
            ApplicationHelpers.closeQuietly( connection );
            ApplicationHelpers.closeQuietly( is );
            ApplicationHelpers.closeQuietly( ( Closeable ) os );
            ChannelFactory.getInstance().release( portName );
        }
        catch ( IllegalArgumentException iae )
        {
            Event.EXCEPTION.fireEvent( toString(), "Error while closing connection.", iae );
        }
        catch ( IllegalStateException ise )
        {
            // Not an error. Doesn't matter of it's "already closed" in this case
        }
        Event.DEBUG.fireEvent( toString(), "Stopped" );
        thread = null;
        releaseTaskId();
    }

    /**
     * Returns the name of this service
     *
     * @return Returns the name as string
     */
    @Override
    public final String toString()
    {
        return this.namePrefix + "-" + taskId;
    }

    /**
     * Returns the next Connection id
     *
     * @return - The connection id
     */
    private synchronized static int nextTaskId()
    {
        // Counts the task as active and hands out the next id, starting from 0.
        instanceCount++;
        return taskIdCounter++;
    }

    /**
     * Release a connection id
     *
     * @return Returns an instance count
     */
    private synchronized static int releaseTaskId()
    {
        // Returns the count as it was before the decrement.
        return instanceCount--;
    }

}
