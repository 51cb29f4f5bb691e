/*
 * Runs a background thread that finds a wireless receiver on a USB serial port and feeds the
 * stream records parsed from its bytes to the Stream plugin's analyzer. Each scan tries the listed
 * ports in order: initWirelessReceiver opens one at 2400 baud, sends the baud-rate and radio-mode
 * commands and closes it, and the first port that accepts both is reopened at the configured rate
 * for reading. start() and stop() coordinate with the thread through the volatile running and
 * stopping flags. An optional debug log copies raw input to a temp file for up to an hour, then
 * zips it into the reports directory.
 */
package com.lanletor.plugin.stream.service;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.device.builder.DeviceRecordBuilder;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.datatables.RestDataTablesFunctions;
import com.lanletor.plugin.rest.device.ParseResult;
import com.lanletor.plugin.stream.record.data.StreamAnalyzer;
import com.lanletor.plugin.stream.record.data.StreamDataRecord;

import gnu.io.SerialPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StreamListenerService {
    /**
     * Read buffer shared by every instance and used both for command replies in sendCommand and
     * for data in the read loop; only the first length bytes of each read are valid.
     */
    private static final byte[] buffer = new byte[512];

    /**
     * Turned off by isDebugLogActive once an hour of logging has passed, and nothing in this class
     * turns it back on.
     */
    private boolean debugLogEnabled;
    /**
     * Set true by the worker thread when it begins and false just before it ends, so isRunning
     * reflects the thread rather than the start() call.
     */
    private volatile boolean running;
    /**
     * Asks the worker to leave both its scan loop and its read loop; the thread clears it itself
     * when it begins.
     */
    private volatile boolean stopping;
    private Thread thread;
    /**
     * Zero means no debug period has begun; otherwise it holds the time the current hour of
     * logging started.
     */
    private long debugStartTime;
    /**
     * Name of the current debug log file relative to the temp directory, or null until the first
     * logged read of a period.
     */
    private String debugLogFile;

    public StreamListenerService(final boolean enableDebugLog) {
        this.running = false;
        this.stopping = false;

        this.debugLogEnabled = enableDebugLog;
    }

    /**
     * Only acts once the worker has set running, so a call made right after start() but before the
     * thread runs does nothing. It sets stopping, then interrupts and joins for up to a second at
     * a time until the thread has ended, since the interrupt is what wakes the thread from
     * Thread.sleep.
     */
    public final void stop() {
        if (this.running) {
            Event.DEBUG.fireEvent("StreamListenerService", "Stopping");

            this.stopping = true;

            final Thread t = this.thread;
            if (t != null) {
                while (t.isAlive()) {
                    try {
                        t.interrupt();
                        t.join(1000L);
                    } catch (final InterruptedException e) {
                        // Keeps the caller's interrupt status; the loop still waits until the
                        // worker has ended.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the stored thread with a new one, and stop() only interrupts the thread
     * stored last.
     */
    public final void start() {
        this.thread = new Thread(() -> {
            // Sets the JVM-wide default handler, so an uncaught exception in any thread without
            // its own handler reboots the device.
            Thread.setDefaultUncaughtExceptionHandler(new StreamUncaughtExceptionHandler());

            StreamListenerService.this.stopping = false;
            StreamListenerService.this.running = true;

            Event.DEBUG.fireEvent("StreamListenerService", "StreamListener service started");

            final RestDataTablesFunctions recordParser = new RestDataTablesFunctions();
            // The analyzer is fetched once per thread start, so records go to whatever analyzer
            // the Stream plugin held at that moment.
            final StreamAnalyzer analyzer = ((StreamService) PluginRegistry.getPluginService("Stream")).getAnalyzer();

            // Zero makes the first scan run immediately.
            long nextExecution = 0;
            SerialPort serialPort;
            InputStream serialInputStream;

            while (!StreamListenerService.this.stopping) {
                try {
                    Thread.sleep(nextExecution);
                } catch (final InterruptedException e) {
                    StreamListenerService.this.stopping = true;
                    break;
                }

                // Set before the scan so that the continue statements, taken when no receiver is
                // found or the port fails to open, skip the reset at the end of the loop and wait
                // a full minute before the next scan.
                nextExecution = 60000L;

                serialPort = null;

                try {
                    String serialNumber = null;
                    final List<String> usbPorts = DeviceRecordBuilder.listUsbSerialPorts();
                    // Stops at the first port whose receiver accepts both setup commands; ports
                    // that fail are closed by initWirelessReceiver and skipped.
                    for (final String currentSerialNumber : usbPorts) {
                        if (!initWirelessReceiver(currentSerialNumber)) {
                            continue;
                        }

                        serialNumber = currentSerialNumber;
                        break;
                    }

                    if (serialNumber == null) {
                        continue;
                    }

                    Event.DEBUG.fireEvent("StreamListenerService",
                            "CMeX50 attached to port " + serialNumber);

                    // The port is reopened at the rate just sent to the receiver, read from the
                    // same key with the same default of 57600.
                    serialPort = openPort(serialNumber, PluginRegistry.getPluginService("Stream").getConfig().getInt("usb.baud.rate", 57600));
                    if (serialPort == null) {
                        continue;
                    }

                    serialInputStream = serialPort.getInputStream();

                    // Time of the last read that produced at least one record; it starts at the
                    // moment the port opens.
                    long timeStamp = System.currentTimeMillis();

                    int length;
                    while (!StreamListenerService.this.stopping) {

                        try {
                            // Sleeping zero milliseconds throws at once if an interrupt is
                            // pending, which lets stop() end the read loop between reads.
                            Thread.sleep(0);
                        } catch (final InterruptedException e) {
                            StreamListenerService.this.stopping = true;
                            break;
                        }

                        // Reads up to 512 bytes; a result of 0 only leads to the timeout check
                        // below, and -1 means the stream has ended.
                        if ((length = serialInputStream.read(StreamListenerService.buffer)) > 0) {
                            // Checked on each read with data, so the hour limit is enforced here
                            // and the log may be zipped in the middle of reading.
                            if (StreamListenerService.this.isDebugLogActive()) {
                                final byte[] message = Arrays.copyOfRange(StreamListenerService.buffer, 0, length);

                                if (StreamListenerService.this.debugLogFile == null) {
                                    // One file name per debug period, built from stream-debug, the
                                    // current date and time and .log; finishDebugLog clears it so
                                    // the next period starts a new file.
                                    StreamListenerService.this.debugLogFile = "stream-debug" + new SimpleDateFormat("_yyyy-MM-dd_HHmmss").format(new Date()) + ".log";
                                }

                                try {
                                    // Appends the raw bytes, creating the file on first write; a
                                    // failed write is dropped so logging never stops the reader.
                                    Files.write(Paths.get(PathManager.getInstance().getTempDir() + StreamListenerService.this.debugLogFile),
                                            message, StandardOpenOption.APPEND, StandardOpenOption.CREATE);
                                } catch (final IOException e) {
                                    // Ignore
                                }
                            }

                            // Parses only the first length bytes of the shared buffer; each record
                            // goes to the analyzer and the parse error count is added to its
                            // counter.
                            final ParseResult parseResult = recordParser.parseRecords(StreamListenerService.buffer, length);
                            for (final StreamDataRecord record : parseResult.getStreamRecords()) {
                                analyzer.recordTelegram(record);
                            }

                            analyzer.incrementCounter(parseResult.getErrorCount());

                            // Only reads that yield records reset the timeout, so a port that
                            // delivers unparseable bytes for a minute is still reopened.
                            if (parseResult.getStreamRecords().size() > 0) {
                                timeStamp = System.currentTimeMillis();
                            }
                        } else if (length == -1) {
                            throw new IOException("USB com port error or closed.");
                        }

                        // For example, if the last record arrived at 10000 ms and none followed,
                        // this check first fails at 70001 ms and throws into the catch below.
                        if (System.currentTimeMillis() - timeStamp > 60000L) {
                            throw new IOException("USB com port timeout.");
                        }
                    }
                } catch (final Exception e) {
                    // Every failure in the scan or the read is logged at debug level and the outer
                    // loop goes on; only stopping ends the thread.
                    Event.DEBUG.fireEvent("StreamListenerService", "USB reader failed.", e);
                } finally {
                    if (serialPort != null) {
                        // The serial library's close gives up on an interrupted thread (keeping the
                        // port and its lock file), and stop()'s interrupt may still be pending.
                        Thread.interrupted();
                        serialPort.close();
                    }
                }

                // Reached after a read session ends by exception, so the next scan starts without
                // the one-minute wait.
                nextExecution = 0;
            }

            // Finishes a debug log still in progress so its file is zipped when the thread stops.
            if (StreamListenerService.this.isDebugLogActive()) {
                StreamListenerService.this.finishDebugLog();
            }

            Event.DEBUG.fireEvent("StreamListenerService", "StreamListener service stopped");
            // Cleared last, so isRunning stays true until the thread's cleanup is done.
            StreamListenerService.this.running = false;
        });
        this.thread.start();
    }

    @Override
    public final String toString() {
        return "StreamListenerService";
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Returns null instead of throwing when the port cannot be opened, so callers test for null;
     * the failure is logged at debug level.
     */
    private static SerialPort openPort(final String serialId, final int baudRate) {
        SerialPort serialPort = null;
        try {
            Event.DEBUG.fireEvent("StreamListenerService",
                    String.format("Opening USB comm port '%s' with baud rate %d.", serialId, baudRate));

            serialPort = DeviceRecordBuilder.openSerialPort("Example-Stream", serialId, baudRate);
        } catch (final Exception e) {
            Event.DEBUG.fireEvent("StreamListenerService", "Failed to open comm port", e);
        }
        return serialPort;
    }

    /**
     * Returns true only if the receiver on this port answers both the baud-rate and the radio-mode
     * command, after which it waits five seconds; the port is closed in every case, so the caller
     * must reopen it at the new rate.
     */
    private boolean initWirelessReceiver(final String serialId) {
        Event.DEBUG.fireEvent("StreamListenerService", "Initializing the wireless receiver.");

        SerialPort serialPort = null;
        try {
            // The setup commands are sent at 2400 baud, independent of the configured reading
            // rate.
            serialPort = openPort(serialId, 2400);
            if (serialPort == null) {
                return false;
            }

            final InputStream serialInputStream = serialPort.getInputStream();
            final OutputStream serialOutputStream = serialPort.getOutputStream();

            final int baudRate = PluginRegistry.getPluginService("Stream").getConfig().getInt("usb.baud.rate", 57600);
            // An unsupported configured rate throws InvalidSettingException, which the catch below
            // turns into false, so this port is skipped.
            if (!sendCommand(BaudRate.fromRate(baudRate).getCommand(), serialInputStream, serialOutputStream)) {
                Event.DEBUG.fireEvent("StreamListenerService", "Failed to initiate baud rate in the wireless receiver.");
                return false;
            }

            // Same for the radio mode: the default is T1_C1A_C1B, and an unknown name fails this
            // port.
            final String setting = PluginRegistry.getPluginService("Stream").getConfig().getStringOrDefault("radio.mode", "T1_C1A_C1B");
            if (!sendCommand(RadioMode.fromName(setting).getCommand(), serialInputStream, serialOutputStream)) {
                Event.DEBUG.fireEvent("StreamListenerService", "Failed to initiate radio mode in the wireless receiver.");
                return false;
            }

            Event.DEBUG.fireEvent("StreamListenerService", "Successfully initiated the wireless receiver.");

            // Wait five seconds after initialization
            try {
                Thread.sleep(5000);
            } catch (final InterruptedException e) {
                // Ignore
            }

            return true;
        } catch (final Exception e) {
            Event.DEBUG.fireEvent("StreamListenerService", "Failed to initiate wireless receiver.", e);
            return false;
        } finally {
            if (serialPort != null) {
                // The pause in sendCommand restores an interrupt it caught, so the flag can still
                // be set when the port is closed here.
                Thread.interrupted();
                serialPort.close();
            }
        }
    }

    /**
     * Returns true only if one of three reads contains the expected reply; an IOException from a
     * single read uses up an attempt, while a failed write returns false at once.
     */
    private boolean sendCommand(final String command, final InputStream serialInputStream, final OutputStream serialOutputStream) {
        // The expected response contains '!' followed by the command's characters at index 1 to 3.
        final StringBuilder commandResponse = new StringBuilder();
        commandResponse.append("!");
        // For the command +B0F this builds !B0F.
        commandResponse.append(command, 1, 4);

        try {
            // Send a single zero byte before the command.
            serialOutputStream.write(0);
            // The pauses give the receiver time before the command is sent and before its reply is
            // read.
            pause(100);

            // Send the command.
            serialOutputStream.write(command.getBytes());
            pause(1000);

            // Trace: a match on the first read breaks with attempts at 3 and returns true; a match
            // on the third read breaks with 1; three misses bring attempts to 0, which returns
            // false.
            int attempts = 3;
            while (attempts > 0) {
                try {
                    final int length = serialInputStream.read(buffer);
                    if (length > 0) {
                        final byte[] responseData = new byte[length];
                        System.arraycopy(buffer, 0, responseData, 0, length);
                        final String response = new String(responseData);
                        // The reply may carry other bytes around the expected text, because
                        // contains is used rather than an exact match.
                        if (response.contains(commandResponse.toString())) {
                            break;
                        }
                    }
                } catch (final IOException e) {
                }
                attempts--;
            }

            return attempts != 0;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * Does not throw on interrupt; it ends the pause early and restores the flag, so the caller
     * keeps going.
     */
    private static void pause(final int millis) {
        try {
            Thread.sleep(millis);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Starts the one-hour period on the first call while logging is enabled and, once more than
     * 3600000 ms have passed, disables logging and finishes the file; it returns whether logging
     * is still on.
     */
    private boolean isDebugLogActive() {
        if (this.debugLogEnabled) {
            final long now = System.currentTimeMillis();
            if (this.debugStartTime == 0) {
                this.debugStartTime = now;
                Event.DEBUG.fireEvent("StreamListenerService", "Debug logging active, starting logging now");
            }

            // Check if an hour has passed
            if (now - this.debugStartTime > 3600000) {
                this.debugLogEnabled = false;
                Event.DEBUG.fireEvent("StreamListenerService", "1 hour has passed, debug logging turned off");
                finishDebugLog();
            }
        }
        return this.debugLogEnabled;
    }

    /**
     * Prepares for a new period by clearing the start time and file name after zipping and
     * deleting the temp file; a failed delete is ignored.
     */
    private void finishDebugLog() {
        // Zip the debug file and place it in the reports directory
        zipFile(PathManager.getInstance().getTempDir() + this.debugLogFile, PathManager.getInstance().getReportsDir() + this.debugLogFile + ".zip");
        try {
            Files.delete(Paths.get(PathManager.getInstance().getTempDir() + this.debugLogFile));
        } catch (final IOException e) {
            // Ignore
        }

        this.debugStartTime = 0;
        this.debugLogFile = null;

    }

    /**
     * Writes one zip entry named after the source file, copying it in 1024-byte chunks until read
     * returns -1; any IOException silently abandons the copy, and try-with-resources closes both
     * streams.
     */
    private static void zipFile(final String sourceFileName, final String destinationFileName) {
        final File file = new File(sourceFileName);
        try (ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(destinationFileName));
             FileInputStream inputStream = new FileInputStream(file)) {
            outputStream.putNextEntry(new ZipEntry(file.getName()));

            byte[] buffer = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (final IOException e) {
            // Ignore
        }
    }

    /**
     * Handler installed as the JVM default by the worker thread; it logs the failing thread and
     * exception, then reboots the device.
     */
    static final class StreamUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(final Thread t, final Throwable e) {
            Event.EXCEPTION.fireEvent("StreamUncaughtExceptionHandler",
                    String.format("Restarting device on UNCAUGHT EXCEPTION from thread '%s: %s'.",
                            t.getName(), e.toString()), e);

            PathManager.rebootDevice();
        }
    }
}
