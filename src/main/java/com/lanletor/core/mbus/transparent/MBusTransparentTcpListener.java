/*
 * Accepts TCP clients whose address PathManager allows and bridges each one to a local interface:
 * "irmbus" gets an MBusTransparentTask on the serial port and "usb" gets a UsbBridgeTask. The
 * TcpListener base class calls acceptConnection and the connect and disconnect callbacks. This
 * class opens each client connection, starts its task, and logs service start and stop under a
 * port label derived from the listener name.
 */
package com.lanletor.core.mbus.transparent;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.core.usb.UsbBridgeTask;
import com.lanletor.logging.Event;
import com.lanletor.me.net.tcp.ClientConnection;
import com.lanletor.me.net.tcp.TcpListener;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class MBusTransparentTcpListener extends TcpListener
{

    /** Client count listener */
    private static int instanceCount = 0;

    /** The baudrate */
    private int baudRate = 300;

    /** Name of listener */
    private String listenerName = null;

    /** Local buffer read timeout */
    private int readTimeoutMs = 1000;

    /** Extract m-bus frame from stream and send only those bytes */
    private boolean decodeFrames = true;

    /** Either irmbus or usb, at the moment */
    private String interfaceType = "irmbus";

    /***
     *  Constructor
     *
     * @param listenerName    The tcp listener
     * @param port                   The port
     * @param idleTimeout            Idle timeout
     * @param baudRate               Baudrate
     * @param maxConnections         Maximum number of connections
     * @param readTimeoutMs          Read timeout
     * @param decodeFrames           Decode frames, nothing else will be copied
     * @param interfaceType          Interface type (irmbus or usb)
     */
    public MBusTransparentTcpListener( String listenerName, int port, int idleTimeout, int baudRate, int maxConnections, int readTimeoutMs, boolean decodeFrames, String interfaceType )
    {
        super( port, 1, maxConnections, 100 );
        // Counts constructed listeners; the returned number is not kept.
        clientCount();
        this.baudRate = baudRate;
        this.listenerName = listenerName;
        this.readTimeoutMs = readTimeoutMs;
        this.decodeFrames = decodeFrames;
        this.interfaceType = interfaceType;
    }

    @Override
    protected final void onClientConnected( ClientConnection clientConn )
    {
        // Any interface type other than these two names leaves the client without a task.
        if (interfaceType.equals("irmbus")) {
            try
            {
                // The client streams must be open before the task reads from them.
                clientConn.open();
                Event.DEBUG.fireEvent( "MBusTransparentTcpListenerService", String.format(  "Client %s:%s connected to interface %s", clientConn.getAddress(),
                        Integer.valueOf( clientConn.getPort() ), "Transparent M-Bus" ) );
                // The listener name becomes the task's log prefix, and from here the task owns the
                // client connection and closes it when it ends.
                MBusTransparentTask tt = new MBusTransparentTask( clientConn, toString(), baudRate, readTimeoutMs, decodeFrames, -1 );
                tt.start();
            }
            catch ( Exception e )
            {
                Event.EXCEPTION.fireEvent( toString(), "Couldn't start MBusTransparentTask.", e );
            }
        } else if (interfaceType.equals("usb")) {
            try
            {
                clientConn.open();
                Event.DEBUG.fireEvent( "MBusTransparentTcpListenerService", String.format(  "Client %s:%s connected to interface %s", clientConn.getAddress(),
                        Integer.valueOf( clientConn.getPort() ), "Transparent USB" ) );
                // The USB bridge gets the same open client connection, the listener name and the
                // baud rate.
                UsbBridgeTask task = new UsbBridgeTask( clientConn, toString(), baudRate );
                task.start();
            }
            catch ( Exception e )
            {
                Event.EXCEPTION.fireEvent( toString(), "Couldn't start USBTransparentTask.", e );
            }
        }
    }

    @Override
    protected final void onClientDisconnected( ClientConnection clientConn )
    {
        // The label follows interfaceType: "usb" gives "Transparent USB", and every other value
        // gives "Transparent M-Bus".
        Event.DEBUG.fireEvent( "MBusTransparentTcpListenerService", String.format(  "Client %s:%s disconnected from interface %s", clientConn.getAddress(),
                Integer.valueOf( clientConn.getPort() ), interfaceType.equals("usb") ? "Transparent USB" : "Transparent M-Bus" ) );
    }

    @Override
    protected final boolean acceptConnection( SocketConnection socketConnection )
    {
        try
        {
            // The peer address is checked against the allow rules for this service name.
            return PathManager.isIpAllowed( socketConnection.getAddress(), "Transparent M-Bus over TCP/IP" );
        }
        catch ( IOException e )
        {
            // A client is refused if its address cannot be read.
            return false;
        }
    }

    @Override
    public final String toString()
    {
        return listenerName;
    }

    @Override
    public final void start()
    {
        super.start();
        Event.SERVICE_STARTED.fireEventPredefinedText( "MBusTransparentTcpListenerService", buildServiceName() );
    }

    @Override
    public final void stop()
    {
        // The stop event is logged only while isRunning reports true.
        if ( isRunning() )
        {
            Event.SERVICE_STOPPED.fireEventPredefinedText( "MBusTransparentTcpListenerService", buildServiceName() );
        }
        super.stop();
    }

    /**
     * Returns the next client number
     *
     * @return current client number
     */
    private synchronized static int clientCount()
    {
        return instanceCount++;
    }

    private String buildServiceName()
    {
        String portNo = "unknown";
        // For example, "tcp.tmbus2" gives "Transparent M-Bus over TCP/IP 2"; any other name gives
        // "unknown".
        if ( "tcp.tmbus1".equals( listenerName ) )
        {
            portNo = "1";
        }
        else if ( "tcp.tmbus2".equals( listenerName ) )
        {
            portNo = "2";
        }
        return "Transparent M-Bus over TCP/IP " + portNo;
    }

}
