/*
 * Watches a serial port for incoming M-Bus traffic on a background thread. Once bytes arrive, it
 * hands the opened connection to a bridging task chosen by the mode string. The run loop is a
 * three-state machine: state 0 opens the port through the channel factory and wraps it in
 * ConnectionStreams, state 1 polls for available input and starts the task, and state 2 waits
 * until the connection goes idle or closed, then releases the channel and returns to state 0.
 * start, stop and run share the volatile thread and stopRequested fields, and stop waits up to ten
 * seconds for the loop to end.
 */
package com.lanletor.core.connection;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.device.ChannelFactory;
import com.lanletor.core.mbus.transparent.MBusTransparentTask;
import com.lanletor.core.mbus.MBusVirtualSlaveTask;
import com.lanletor.logging.Event;

import java.io.IOException;

import javax.microedition.io.StreamConnection;

public final class CommConnectionListener implements Runnable
{

    /**
     * Shared by all listeners; it is raised when a run loop starts and lowered when it ends, so
     * the number a new loop gets depends on how many loops are running.
     */
    private static int instanceCount = 0;
    /**
     * Set at the start of run, so toString reports 0 until the thread has begun; it names this
     * listener in every log event and in the tasks it starts.
     */
    private int instanceNumber = 0;
    private String portName = "/dev/ttyS1";
    private int baudRate = 2400;
    /**
     * Volatile because start and stop write it from the caller's thread while run polls it on the
     * listener thread.
     */
    private volatile boolean stopRequested = false;
    /**
     * Seconds without activity after which state 2 ends the session; 0 turns the idle check off,
     * so only a closed connection ends it.
     */
    private int idleTimeoutSeconds = 15;
    /**
     * Passed to MBusTransparentTask and used in the text of the service start and stop events.
     */
    private final int slavePort;
    /**
     * Handle to the running loop; run clears it on exit only if it still points at its own thread,
     * so a newer thread set by start is kept.
     */
    private volatile Thread thread = null;
    /**
     * Only "tmbus" and "vmbus" start a task; any other value keeps state 1 polling without ever
     * advancing.
     */
    private String mode = "tmbus";
    /**
     * For tmbus this becomes the task's read timeout, the milliseconds the local port must stay
     * quiet before buffered port bytes are sent back.
     */
    private int packingInterval = 0;
    private int virtualInterval = 3600;
    private final boolean virtualOption;


    public CommConnectionListener( String connMode, String connPortName, int connBaudRate, int connIdleTimeout, int connPackingInterval, int connVirtualInterval, int connSlavePort, boolean connVirtualOption )
    {
        portName = connPortName;
        baudRate = connBaudRate;
        idleTimeoutSeconds = connIdleTimeout;
        packingInterval = connPackingInterval;
        mode = connMode;
        virtualInterval = connVirtualInterval;
        slavePort = connSlavePort;
        virtualOption = connVirtualOption;
    }

    /**
     * Returns the next instance number
     *
     * @return Returns the next instance number
     */
    private synchronized static int nextInstanceNumber()
    {
        // Post-increment: the first caller gets 0 and the counter becomes 1.
        return instanceCount++;
    }

    /**
     * Release instance number
     *
     * @return current instance number
     */
    private synchronized static int releaseInstanceNumber()
    {
        // Returns the value before the decrement; run ignores the result.
        return instanceCount--;
    }

    /**
     * Stop the service
     */
    public final void stop()
    {
        // Set before joining, so the loop sees the request once its current pass ends; each pass
        // sleeps 100 or 1000 ms.
        stopRequested = true;
        try
        {
            Thread current = thread;
            if ( current != null )
            {
                // Waits at most ten seconds; if the thread is still running after that, stop
                // returns anyway and the loop ends later on its own.
                current.join( 10000 );
            }
        }
        catch ( InterruptedException ex )
        {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        Event.SERVICE_STOPPED.fireEventPredefinedText( "StreamConnectionListeningService",  "M-Bus slave port " + slavePort  );
        thread = null;
    }

    /**
     * Start the service
     */
    public final void start()
    {
        if ( thread != null )
        {
            // Asks any earlier loop to end before a second thread is created for the same port.
            stop();
        }
        // stop left this true, so it must be reset here or the new thread would leave its loop at
        // once.
        stopRequested = false;
        thread = new Thread( this, toString() );
        thread.start();
        Event.SERVICE_STARTED.fireEventPredefinedText( "StreamConnectionListeningService",  "M-Bus slave port " + slavePort  );
    }

    /**
     * Service runner thread. Continuously opens the StreamConnection, waits for incoming data and hands
     * the connection to a task for the configured mode. Then waits for the connection to time out or
     * close before opening it again.
     */
    @Override
    public final void run()
    {
        instanceNumber = nextInstanceNumber();
        Event.DEBUG.fireEvent( toString(), "Started" );
        ConnectionStreams connection = null;
        int operationMode = 0;
        // Limits a run of repeated failures to one logged exception, until an open or a task start
        // succeeds again.
        boolean printException = true;
        int sleepMS = 100;
        // 8 data bits, even parity, one stop bit, non-blocking, with a 100 ms read timeout; the
        // same string is the key passed to release on every close path.
        String connDescriptor = "comm:" + portName + ";baudrate=" + baudRate + ";bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;readtimeout=100;";
        while ( !stopRequested )
        {
            try
            {
                // The sleep at the top of each pass sets the polling rate: 1000 ms while opening
                // or waiting, and 100 ms while watching for input.
                Thread.sleep( sleepMS );
            }
            catch ( InterruptedException ex )
            {
                // An interrupt ends the loop, and the cleanup after it still runs.
                stopRequested = true;
                break;
            }
            switch ( operationMode )
            {
                // Open connection
                case 0:
                    sleepMS = 1000;
                    try
                    {
                        StreamConnection streamConnection = ( StreamConnection ) ChannelFactory.getInstance().open( connDescriptor, 30, 300000L, true );
                        connection = new ConnectionStreams( streamConnection );
                        // open creates both streams; if it throws, the catch below closes the
                        // wrapper and releases the channel.
                        connection.open();
                        Event.DEBUG.fireEvent( toString(), "Connection with mode " + mode + " and packing interval " + packingInterval + " opened : " + connDescriptor );
                        printException = true;
                        // Moves to state 1 on the next pass.
                        operationMode++;
                    }
                    catch ( Exception ex )
                    {
                        if ( printException )
                        {
                            Event.EXCEPTION.fireEvent( toString(), "Error opening local connector " + portName + ".", ex );
                            printException = false;
                        }
                        try
                        {
                            // Closes the wrapper from the failed attempt and releases the channel,
                            // so the next pass can retry one second later.
                            ApplicationHelpers.closeQuietly( connection );
                            ChannelFactory.getInstance().release( connDescriptor );
                        }
                        catch ( IllegalArgumentException iae )
                        {
                            Event.EXCEPTION.fireEvent( toString(), "Error while closing connection.", iae );
                        }
                        catch ( IllegalStateException ise )
                        {
                            // Not an error. Doesn't matter of it's "already closed" in this case
                        }
                    }
                    break;
                // Check incomming
                case 1:
                    sleepMS = 100;
                    try
                    {
                        // Got incomming?
                        if ( connection != null && connection.inputStream.available() > 0 )
                        {
                            // Marks the connection active so the idle clock in state 2 starts from
                            // this moment.
                            connection.updateActivity();
                            Event.DEBUG.fireEvent( toString(), "Incomming data found" );
                            if ( mode.equals( "tmbus" ) )
                            {
                                MBusTransparentTask mbusConnection;
                                try
                                {
                                    // The listener's own name becomes the task's log prefix, and
                                    // true makes the task forward only decoded M-Bus frames.
                                    mbusConnection = new MBusTransparentTask( connection, toString(), baudRate, packingInterval, true, slavePort );
                                    mbusConnection.start();
                                    // Advances to state 2 only when the task started; if it fails,
                                    // the loop stays in state 1 and tries again on the next pass
                                    // while input is still waiting.
                                    operationMode++;
                                    printException = true;
                                }
                                catch ( Exception ex )
                                {
                                    if ( printException )
                                    {
                                        Event.EXCEPTION.fireEvent( toString(), "Couldn't start MBusTransparentTask.", ex );
                                        printException = false;
                                    }
                                }
                            }
                            else if ( mode.equals( "vmbus" ) )
                            {
                                MBusVirtualSlaveTask mbusConnection;
                                try
                                {
                                    // The virtual slave task receives the packing and virtual
                                    // intervals and the virtual option unchanged.
                                    mbusConnection = new MBusVirtualSlaveTask( connection, toString(), packingInterval, virtualInterval, virtualOption );
                                    mbusConnection.start();
                                    operationMode++;
                                    printException = true;
                                }
                                catch ( Exception ex )
                                {
                                    if ( printException )
                                    {
                                        Event.EXCEPTION.fireEvent( toString(), "Couldn't start MBusVirtualSlaveTask.", ex );
                                        printException = false;
                                    }
                                }
                            }
                        }
                    }
                    catch ( IOException e )
                    {
                        try
                        {
                            ApplicationHelpers.closeQuietly( connection );
                            ChannelFactory.getInstance().release( connDescriptor );
                            Event.EXCEPTION.fireEvent( toString(), e );
                        }
                        catch ( IllegalArgumentException iae )
                        {
                            Event.EXCEPTION.fireEvent( toString(), "Error while closing connection.", iae );
                        }
                        catch ( IllegalStateException ise )
                        {
                            // Not an error. Doesn't matter of it's "already closed" in this case
                        }
                        // An I/O error on available() drops the session: the connection is closed,
                        // the channel released, and the loop returns to state 0 to reopen the
                        // port.
                        operationMode = 0;
                    }
                    break;
                // Wait for closing
                case 2:
                    sleepMS = 1000;
                    // Long.MAX_VALUE makes the elapsed time negative, so the idle test cannot pass
                    // when no connection exists.
                    long lastReceivedAtMillis = connection != null ? connection.getLastActivity() : Long.MAX_VALUE;
                    // The task updates the shared connection's activity time as data flows. With
                    // 15 seconds, for example, a last activity 16000 ms ago exceeds 15000 and ends
                    // the session; isClosed turns true once the task closes the connection on
                    // exit.
                    if ( ( System.currentTimeMillis() - lastReceivedAtMillis > idleTimeoutSeconds * 1000 && idleTimeoutSeconds != 0 ) || connection.isClosed() )
                    {
                        Event.DEBUG.fireEvent( toString(), "Connection timeout or closed" );
                        try
                        {
                            // Closing the shared connection also stops a task that is still
                            // running, because its loop exits once connection.isClosed() is true.
                            ApplicationHelpers.closeQuietly( connection );
                            ChannelFactory.getInstance().release( connDescriptor );
                        }
                        catch ( IllegalArgumentException iae )
                        {
                            Event.EXCEPTION.fireEvent( toString(), "Error while closing connection.", iae );
                        }
                        catch ( IllegalStateException ise )
                        {
                            // Not an error. Doesn't matter of it's "already closed" in this case
                        }
                        operationMode = 0;
                    }
                    break;
                default:
                    break;
            }
        }
        // Final cleanup runs whatever state the loop was in; an "already closed" state error is
        // ignored.
        try
        {
            ApplicationHelpers.closeQuietly( connection );
            ChannelFactory.getInstance().release( connDescriptor );
        }
        catch ( IllegalArgumentException iae )
        {
            Event.EXCEPTION.fireEvent( toString(), "Error while closing connection.", iae );
        }
        catch ( IllegalStateException ise )
        {
            // Not an error. Doesn't matter of it's "already closed" in this case
        }
        // Clears the handle only if start has not already replaced it with a newer thread.
        if ( thread == Thread.currentThread() )
        {
            thread = null;
        }
        Event.DEBUG.fireEvent( toString(), "Stopped" );
        releaseInstanceNumber();
    }

    /**
     * Returns the name of this service
     *
     * @return Returns the name as string
     */
    @Override
    public final String toString()
    {
        // Shows the instance number taken in run, or 0 before run begins.
        return "CommConnectionListeningService" + "-" + instanceNumber;
    }
}
