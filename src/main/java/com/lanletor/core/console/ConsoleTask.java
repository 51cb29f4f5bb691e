/*
 * Runs one interactive console session on its own thread. It prompts with the product and serial
 * numbers, reads a line, splits it into a command and arguments, and runs it through a
 * CommandRunner that writes results to the client. The loop ends on "quit", on an I/O failure, on
 * an interrupt or when the connection closes. The connection is then closed and the shared running
 * counter is decremented.
 */
package com.lanletor.core.console;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.io.BufferedOutput;
import com.lanletor.io.LineReader;
import com.lanletor.io.SocketConnection2;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsoleTask implements Runnable {
    /**
     * Counts sessions currently running; each session takes the counter's value as its id when it
     * starts.
     */
    private static final AtomicInteger runningCount = new AtomicInteger();
    private static final byte[] goodbyeBytes = "Bye\r\n".getBytes();
    private static final byte[] newlineBytes = "\r\n".getBytes();
    private int threadId = 0;
    private boolean stopRequested = false;
    private Thread thread = null;
    private SocketConnection2 connection;
    private final String name;
    private final String user;

    public ConsoleTask(SocketConnection2 connection, String name, String user) {
        this.connection = connection;
        this.name = name;
        this.user = user;
    }

    /**
     * Any previous thread is asked to stop and given up to 10 seconds before a new thread is
     * started. The new thread is named from toString, which still shows the id held before run
     * assigns a new one.
     */
    public final void restart() {
        if (this.thread != null) {
            this.stopRequested = true;
            try {
                this.thread.join(10000L);
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            this.thread = null;
        }
        this.stopRequested = false;
        this.thread = new Thread(this, this.toString());
        this.thread.start();
    }

    @Override
    public final void run() {
        // The id equals the number of sessions running at this moment, so an id can recur after
        // earlier sessions have ended.
        this.threadId = runningCount.getAndIncrement();
        Event.DEBUG.fireEvent(this.toString(), "Started");
        try {
            try (LineReader input = new LineReader(this.connection.inputStream, true, null, (byte) 13);
                 BufferedOutput output = new BufferedOutput(this.connection.outputStream, 256)) {
                CommandRunner commandRunner = new CommandRunner("console", output, PathManager.getPasswordLevel(""));
                // The prompt is fixed for the whole session, with default values used when the
                // product settings are absent.
                byte[] serialPortPrompt = String.format("%s.%s> ", PathManager.getConfigString("product.pnr", "CMe3100"), PathManager.getConfigString("product.snr", "0")).getBytes();
                while (!this.stopRequested && !this.connection.isClosed()) {
                    try {
                        // A zero-length sleep only checks the interrupt flag, turning an interrupt
                        // into a clean stop between commands.
                        Thread.sleep(0L);
                    }
                    catch (InterruptedException e) {
                        this.stopRequested = true;
                        break;
                    }
                    try {
                        output.write(serialPortPrompt);
                        output.flush();
                        // The trimmed line is split with space and double quote as delimiters; the
                        // first token is the command.
                        String[] cleanedTokens = StringUtil.split(input.readLine(false, true).trim(), " \"", false, true, false);
                        if (cleanedTokens.length == 0) {
                            // empty line; prompt again
                            continue;
                        }
                        String cmd = cleanedTokens[0];
                        String[] arguments = new String[cleanedTokens.length - 1];
                        System.arraycopy(cleanedTokens, 1, arguments, 0, arguments.length);
                        // Only non-empty lines reach here, so blank input does not count as
                        // activity.
                        this.connection.updateActivity();
                        if (cmd.equals("quit")) {
                            this.stopRequested = true;
                            output.write(goodbyeBytes);
                            output.flush();
                            // With stopRequested set, the loop condition ends the session after
                            // the goodbye is flushed.
                            continue;
                        }
                        output.write(newlineBytes);
                        commandRunner.executeWithArgs(cmd, arguments, "console", this.user);
                        // The runner's text and code are written back to the client after each
                        // command.
                        CommandRunner.reportResult("console", null, commandRunner.getResultText(), commandRunner.getResultCode(), "console", output, null);
                    }
                    catch (SocketTimeoutException timeoutEx) {
                        // no input yet; prompt again
                    }
                    catch (IOException ioEx) {
                        this.stopRequested = true;
                    }
                    catch (Exception ex) {
                        // report the failed command and keep the session open
                        Event.DEBUG.fireEvent(this.toString(), "Command failed: " + ex);
                        output.write(("Error: " + ex + "\r\n").getBytes());
                        output.flush();
                    }
                }
            }
        }
        catch (IOException e) {
            // the session ends when the streams fail
        }
        finally {
            // The connection is closed on every exit path, and the fields are cleared so this task
            // cannot be reused.
            ApplicationHelpers.closeQuietly(this.connection);
            this.connection = null;
            this.thread = null;
        }
        LogWriter.removeListener("OutputStreamLogListener");
        Event.DEBUG.fireEvent(this.toString(), "Stopped");
        runningCount.getAndDecrement();
    }

    @Override
    public final String toString() {
        return String.format("%s-%s", this.name, Integer.valueOf(this.threadId));
    }
}
