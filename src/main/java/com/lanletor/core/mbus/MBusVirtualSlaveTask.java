/*
 * Runs one thread per connected TCP client, bridging it to a virtual M-Bus slave connection. Bytes
 * from the client are fed one at a time into a frame parser, and each complete frame is written to
 * the module output stream. Bytes coming back from the module are gathered in a 512-byte buffer
 * and sent to the client only after flushDelayMillis have passed with no new module input. The
 * loop runs until a stop is requested, the client closes, the stream ends or an IOException
 * occurs. It then closes the client and both module streams and decrements the shared instance
 * counter.
 */
package com.lanletor.core.mbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.device.VirtualSlaveConnection;
import com.lanletor.io.SocketConnection2;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusFrame;
import com.lanletor.module.mbus.MBusFrameParser;
import com.lanletor.util.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public final class MBusVirtualSlaveTask implements Runnable {

    /**
     * Shared by all tasks; each run takes the current value as its id and decrements it on exit.
     */
    private static int instanceCount = 0;
    private int instanceId = 0;
    private boolean stopRequested = false;
    private Thread thread = null;
    private SocketConnection2 client = null;
    private String name = "";
    /**
     * With 1000, module replies are held until a full second passes without further module input.
     */
    private int flushDelayMillis = 1000;
    /**
     * Handed only to the VirtualSlaveConnection, together with keepOpen.
     */
    private int idleTimeout = 3600;
    private boolean keepOpen;


    public MBusVirtualSlaveTask(SocketConnection2 client, String name, int flushDelayMillis, int idleTimeout, boolean keepOpen) {
        this.client = client;
        this.name = name;
        this.flushDelayMillis = flushDelayMillis;
        this.idleTimeout = idleTimeout;
        this.keepOpen = keepOpen;
    }

    /**
     * Signals any earlier thread to stop and waits up to 10 seconds for it; the new thread starts
     * even if the old one has not ended by then.
     */
    public final void start() {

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

    @Override
    public final void run() {
        // The id is taken inside the new thread, so it is not yet set when the thread name is
        // built in start.
        instanceId = nextInstanceId();

        Event.DEBUG.fireEvent(toString(), "Started");

        MBusFrameParser frameParser = new MBusFrameParser();
        long timeLastReceive = System.currentTimeMillis();

        byte[] readBuf = new byte[512];
        byte[] writeBuf = new byte[512];
        int writeBufHead = 0;
        long timeLastInput = System.currentTimeMillis();

        InputStream moduleIn = null;
        OutputStream moduleOut = null;

        int bytesRead;

        // Create virtual module device
        try {
            VirtualSlaveConnection cotaDevice = new VirtualSlaveConnection(idleTimeout, keepOpen);

            moduleIn = cotaDevice.openDataInputStream();
            moduleOut = cotaDevice.openDataOutputStream();

        } catch (IOException e) {
            // With the streams missing, the loop does not run and control goes straight to
            // cleanup.
            stopRequested = true;
            Event.EXCEPTION.fireEvent(this.toString(), "Starting failed.", e);
        }

        while (!stopRequested && !client.isClosed()) {
            try {
                // An interrupt raised on this thread surfaces here and ends the loop.
                Thread.sleep(0);
            } catch (InterruptedException e) {
                stopRequested = true;
                break;
            }

            try {
                // Reset frame parser on timeout
                if (timeLastReceive != 0) {
                    // More than 15000 ms since the last received chunk discards any partial frame
                    // held in the parser.
                    if ((System.currentTimeMillis() - timeLastReceive) > 15000) {
                        frameParser.reset();
                    }
                    timeLastReceive = 0;
                }

                // Look for data from TCP client
                bytesRead = 0;
                try {
                    // A read that times out leaves bytesRead at 0, so the pass continues to the
                    // module side instead of blocking.
                    bytesRead = client.inputStream.read(readBuf, 0, readBuf.length);
                } catch (SocketTimeoutException ignored) {

                }

                // End of stream means the client closed; the loop exits on its next check.
                if (bytesRead == -1) {
                    stopRequested = true;
                    continue;
                }

                if (bytesRead > 0) {

                    Event.DEBUG.fireEvent(toString(), String.format("Received data %s", StringUtil.toHex(Arrays.copyOfRange(readBuf, 0, bytesRead))));

                    // Data from TCP client

                    // Make sure client connection activity timer is reset
                    client.updateActivity();

                    // Update frame received timer
                    timeLastReceive = System.currentTimeMillis();

                    // Store data in parser
                    for (int i = 0; i < bytesRead; i++) {
                        // parse returns a frame only on the byte that completes it, and null
                        // otherwise.
                        MBusFrame frame = frameParser.parse(readBuf[i]);
                        if (frame != null) {
                            // Frame received
                            byte[] frameBytes = frame.getBytes();
                            Event.DEBUG.fireEvent(this.toString(), String.format("Received M-Bus frame %s", StringUtil.toHex(frameBytes)));

                            // Reset for next frame
                            frameParser.reset();

                            // Store in module output stream

                            if (moduleOut != null) {
                                moduleOut.write(frameBytes);
                                moduleOut.flush();
                                Event.DEBUG.fireEvent(this.toString(), String.format("M-Bus frame sent for packaging %s", StringUtil.toHex(frameBytes)));
                                break;
                            }
                        }
                    }
                }

                // Read data from IM871A

                // Read from virtual device if available, and store data in buffer if space
                while ((moduleIn != null) && (moduleIn.available() != 0) && (writeBufHead < writeBuf.length)) {
                    // Each read is limited to the space left, so once 512 bytes are held further
                    // module data waits for a later pass.
                    bytesRead = moduleIn.read(writeBuf, writeBufHead, writeBuf.length - writeBufHead);

                    if (bytesRead > 0) {
                        writeBufHead += bytesRead;
                    }

                    // Update time for last data received
                    timeLastInput = System.currentTimeMillis();
                }


                // Transmit data to TCP client
                if ((writeBufHead > 0) || (writeBufHead >= (writeBuf.length - 1))) {
                    // Flush once the flush delay has passed since the last input
                    if ((System.currentTimeMillis() - timeLastInput) >= flushDelayMillis) {
                        client.outputStream.write(writeBuf, 0, writeBufHead);
                        client.outputStream.flush();
                        Event.DEBUG.fireEvent(this.toString(), String.format("Writing and Flushing data. %s", StringUtil.toHex(Arrays.copyOfRange(writeBuf, 0, writeBufHead))));

                        // Resetting the head empties the buffer for the next reply.
                        writeBufHead = 0;
                    }
                }

            } catch (IOException e) {
                // I/O failure on either side ends the bridge; other exceptions below are only
                // logged and the loop goes on.
                stopRequested = true;

            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(this.toString(), "Error.", e);

            }
        }

        // Close client connection
        ApplicationHelpers.closeQuietly(client);

        // Close module streams
        ApplicationHelpers.closeQuietly(moduleIn);
        ApplicationHelpers.closeQuietly((Closeable) moduleOut);

        Event.DEBUG.fireEvent(toString(), "Stopped");

        // End thread
        thread = null;
        // Balances nextInstanceId so the shared counter falls back when this task ends.
        releaseInstance();
    }

    @Override
    public String toString() {
        return name + "-" + instanceId;
    }

    private synchronized static int nextInstanceId() {
        return instanceCount++;
    }

    private synchronized static int releaseInstance() {
        return instanceCount--;
    }

}
