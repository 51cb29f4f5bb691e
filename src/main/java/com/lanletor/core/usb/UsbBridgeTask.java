/*
 * Bridges one TCP client to the first USB serial port that DeviceRecordBuilder lists, on its own
 * thread. Setup refuses to run when the "Stream" plugin service is enabled, when no USB port is
 * found, or when the port or its streams cannot be opened. In each of these cases the loop is
 * skipped. In the loop, TCP bytes are written to the serial port at once. Serial bytes are
 * gathered in a 512-byte buffer and sent to the client in the same pass. The loop ends on a stop
 * request, interrupt, end of the TCP stream or an IOException, and cleanup closes the TCP client
 * and the port and decrements the shared instance counter.
 */
package com.lanletor.core.usb;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.device.builder.DeviceRecordBuilder;
import com.lanletor.logging.Event;
import com.lanletor.me.net.tcp.ClientConnection;

import gnu.io.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.List;

public final class UsbBridgeTask implements Runnable {

    /**
     * Shared by all bridge tasks; incremented when a run starts and decremented when it ends.
     */
    private static int instanceCount = 0;
    private final ClientConnection tcpClient;
    /**
     * Used only to name the thread and log entries; the port actually opened is chosen in run.
     */
    private final String portName;
    private final int baudRate;
    private int instanceId = 0;
    private Thread thread = null;
    private boolean stopRequested = false;


    public UsbBridgeTask(ClientConnection tcpClient, String portName, int baudRate) {
        this.tcpClient = tcpClient;
        this.portName = portName;
        this.baudRate = baudRate;
    }

    @Override
    public String toString() {
        return portName + "-" + instanceId;
    }

    private static synchronized void releaseInstance() {
        instanceCount--;
    }

    private static synchronized int nextInstanceId() {
        return instanceCount++;
    }

    @Override
    public void run() {
        instanceId = nextInstanceId();

        byte[] tcpBuf = new byte[512];
        byte[] serialBuf = new byte[512];
        InputStream portInputStream = null;
        OutputStream portOutputStream = null;
        int serialBufHead = 0;
        SerialPort commPort = null;

        // The USB bridge and the Stream service cannot run together, so an enabled Stream service
        // stops setup here.
        if (PluginRegistry.getPluginService("Stream").isEnabled()) {
            stopRequested = true;
            Event.UNABLE_TO_START_SERVICE.fireEventPredefinedText(this.toString(), "Transparent connection using USB not possible when Stream service is running.");

        } else {
            Event.DEBUG.fireEvent(toString(), "Starting ...");

            // Retrieve list of USB communication ports
            // TCP/IP data is transported to the first listed USB port.

            List<String> portNames = DeviceRecordBuilder.listUsbSerialPorts();
            if (portNames.isEmpty()) {
                stopRequested = true;
                Event.UNABLE_TO_START_SERVICE.fireEventPredefinedText(this.toString(), "Transparent connection using USB not possible since no USB ports could be found.");

            } else {
                // The first listed port is used regardless of the name given to the constructor.
                String portName = portNames.get(0);
                try {
                    Event.DEBUG.fireEvent(this.toString(), String.format("Opening USB comm port '%s' with baud rate %d.", portName, baudRate));
                    commPort = DeviceRecordBuilder.openSerialPort(this.toString(), portName, baudRate);
                } catch (Exception e) {
                    stopRequested = true;
                    Event.UNABLE_TO_START_SERVICE.fireEventPredefinedText(this.toString(), String.format("Transparent connection using USB not possible since USB port %s could not be opened.", portName));

                }

                // Streams are requested only when the port opened without error.
                if (!stopRequested && commPort != null) {
                    try {
                        portInputStream = commPort.getInputStream();
                        portOutputStream = commPort.getOutputStream();
                    } catch (Exception e) {
                        stopRequested = true;
                        Event.UNABLE_TO_START_SERVICE.fireEventPredefinedText(this.toString(), "Transparent connection using USB not possible since USB IO streams could not be opened.");

                    }
                }

            }

            // Logged at the end of setup whether or not it succeeded; the null check below decides
            // whether the loop runs.
            Event.DEBUG.fireEvent(toString(), "Started");
        }

        // Covers every setup failure at once: with no serial output stream the loop is skipped and
        // cleanup runs.
        if (portOutputStream == null) {
            stopRequested = true;
        }

        int bytesRead;
        while (!stopRequested) {
            try {
                Thread.sleep(0);
            } catch (InterruptedException e) {
                stopRequested = true;
                Event.DEBUG.fireEvent(this.toString(), "InterruptedException.", e);
                break;
            }

            try {
                // Look for data from TCP client
                bytesRead = 0;
                try {
                    // A missing TCP input leaves bytesRead at 0, so the pass only polls the serial
                    // side.
                    if ((tcpClient != null) && (tcpClient.inputStream != null)) {
                        // data from TCP client
                        // if data, read data from client send to serial port
                        bytesRead = tcpClient.inputStream.read(tcpBuf, 0, tcpBuf.length);
                    }
                } catch (SocketTimeoutException e) {
                    // no data to read from client, ignore timeout
                }

                // End of the TCP stream means the client closed and the bridge ends.
                if (bytesRead == -1) {
                    stopRequested = true;
                    continue;
                }

                if (bytesRead > 0) {
                    // Data received from TCP client, send data to serial port
                    tcpClient.updateActivity();
                    // TCP data is forwarded immediately, with no buffering or delay in this
                    // direction.
                    portOutputStream.write(tcpBuf, 0, bytesRead);
                    portOutputStream.flush();
                }

                // Check if serial port has something to transmit.

                // Read from serial port if available, and store data in buffer if space
                while ((portInputStream != null) && (portInputStream.available() != 0) && (serialBufHead < serialBuf.length)) {
                    // Reads only into the space left, so at most 512 bytes are collected per pass.
                    bytesRead = portInputStream.read(serialBuf, serialBufHead, serialBuf.length - serialBufHead);

                    if (bytesRead > 0) {
                        serialBufHead += bytesRead;
                    }
                }

                // Transmit data to TCP client
                if (serialBufHead > 0) {
                    if ((tcpClient != null) && (tcpClient.outputStream != null)) {
                        tcpClient.outputStream.write(serialBuf, 0, serialBufHead);
                        tcpClient.outputStream.flush();
                    }
                    serialBufHead = 0;
                }
            } catch (IOException e) {
                // I/O failure on either side ends the bridge, while other exceptions are logged
                // and the loop continues.
                stopRequested = true;
                Event.EXCEPTION.fireEvent(this.toString(), "IOException.", e);

            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(this.toString(), "Error.", e);

            }
        }

        // Close Tcp connection
        ApplicationHelpers.closeQuietly(tcpClient);

        // close comm port
        if (commPort != null) {
            // Close errors are ignored so the stopped event and counter release still happen.
            try {
                commPort.close();
            } catch (Exception ignored) {
            }
        }

        Event.DEBUG.fireEvent(toString(), "Stopped");

        // End thread
        thread = null;
        releaseInstance();
    }

    /**
     * Signals a running thread to stop and waits up to 10 seconds before starting a fresh one,
     * even if the old thread is still alive.
     */
    public void start() {

        // Stop if running
        if (thread != null) {
            stopRequested = true;
            try {
                thread.join(10000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }

        // Start device thread
        stopRequested = false;
        thread = new Thread(this, toString());
        thread.start();
    }

}
