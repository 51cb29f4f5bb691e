package com.lanletor.appl.elvacocmseriesj2secore.script;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.module.fscript.FSException;
import com.lanletor.stream.ForwardingOutputStream;
import com.lanletor.stream.LineReader;
import com.lanletor.stream.PipeInputStream;
import com.lanletor.stream.PipeOutputStream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * The script content is used to process templates written in combination with text and the described script engine.
 */
public final class ScriptRunner extends ScriptEngine2 implements Runnable {
    private OutputStream output = null;
    private PipeInputStream buffer = null;
    private PipeOutputStream bufferStream = null;
    private InputStream input = null;
    private String scriptPath = null;
    private Thread thread = null;
    private int errorCode = 0;
    /**
     * Set only by run, so finish measures from the worker's start.
     */
    private long startTime;

    /**
     * Write the parsed script to another stream.
     *
     * @param scriptPath Script path and name.
     * @param os         Stream to receive the parsed script.
     * @throws IOException
     */
    public final void runToStream(String scriptPath, OutputStream os) throws IOException {
        this.scriptPath = scriptPath;
        // Cleared so that execute opens scriptPath again.
        input = null;
        setupStreams(false, os);
    }

    /**
     * Write the parsed script to a buffered stream that can then be accessed to retrieve the parsed script.
     *
     * @param scriptPath Script path and name.
     * @throws IOException
     * @see #getBuffer()
     */
    public final void runToBuffer(String scriptPath) throws IOException {
        this.scriptPath = scriptPath;
        input = null;
        setupStreams(true, null);
    }

    @Override
    public final void run() {
        startTime = System.currentTimeMillis();
        try {
            // Worker exceptions are only logged. The caller learns of a failure through
            // getErrorCode.
            execute();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("ScriptContent", e);
        }
    }

    /**
     * Executes the script engine on the current output streams.
     *
     * @throws FSException
     */
    public final void execute() throws FSException {
        // Reset on every run: -1 means an I/O error, -2 means a script error.
        errorCode = 0;
        FileConnection fconn = null;

        try {
            if (scriptPath != null) {
                fconn = (FileConnection) Connector.open("file:///" + scriptPath, Connector.READ);
                input = fconn.openInputStream();
            }

            processTemplate();

        } catch (IOException ioe1) {
            errorCode = -1;
            // Only the part after the last '/' is reported, for example "/a/b/x.cms" gives
            // "x.cms".
            throw new FSException("Error parsing script " + scriptPath.substring(scriptPath.lastIndexOf('/') + 1)
                    + ". " + ioe1.getMessage());
        } catch (FSException fse) {
            errorCode = -2;
            // The message is rebuilt from the interpreter's line details, and the original
            // exception text is dropped.
            throw new FSException(getErrorMessage());
        } finally {
            // Both are closed on every path, success or failure.
            ApplicationHelpers.closeQuietly(fconn);
            ApplicationHelpers.closeQuietly(input);
            // Ends the buffered output also when the script could not be opened, so a reader of
            // getBuffer does not wait for ever.
            ApplicationHelpers.closeQuietly((Closeable) bufferStream);
        }
    }

    /**
     * Process the script template.
     *
     * @throws IOException
     * @throws FSException
     */
    private void processTemplate() throws IOException, FSException {
        // State 0 copies text through. State 1 collects script between "<%" and "%>". The switch
        // cases use the literal values 0 and 1.
        int StateServerScript = 1;
        int StateNormal = 0;
        int state = StateNormal;
        int lastTagStart = 0;
        LineReader in = null;

        reset();
        setOutputStream(output);

        String charset = PathManager.getCommonConfig().getStringOrDefault("product.culture.charset", "CP1252")
                .toUpperCase();

        try {
            in = new LineReader(new InputStreamReader(input, charset), 512);
            String nextLine = in.readLine();
            while (nextLine != null) {
                try {
                    // Gives the worker a point to notice interrupts. Processing then ends early,
                    // keeping the output written so far and restoring the interrupt flag.
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                switch (state) {
                    case 0:
                        // A line whose first character is '#' produces no output, even when
                        // resuming after a "%>" on that same line.
                        if (nextLine.startsWith("#")) {
                            nextLine = in.readLine();
                            lastTagStart = 0;
                            break;
                        }
                        int start;
                        if ((start = nextLine.indexOf("<%", lastTagStart)) >= 0) {
                            // We have an opening tag on the line
                            if (start - lastTagStart > 0) // Write first part of line
                            {
                                output.write(nextLine.substring(lastTagStart, start).getBytes(charset));
                            }
                            // Skip past the two characters of "<%".
                            lastTagStart = start + 2;
                            state = StateServerScript;
                        } else {
                            String followingLine;
                            // Reads one line ahead so CRLF is added only between lines. For
                            // example "a", "b" gives "a\r\nb", with no trailing break.
                            if ((followingLine = in.readLine()) != null) {
                                output.write((nextLine.substring(lastTagStart, nextLine.length()) + "\r\n")
                                        .getBytes(charset));
                            } else {
                                output.write(nextLine.substring(lastTagStart, nextLine.length()).getBytes(charset));
                            }

                            nextLine = followingLine;
                            lastTagStart = 0;
                        }
                        break;
                    case 1:
                        // A script block may span lines. The part of each line is passed to load
                        // separately.
                        if (lastTagStart < nextLine.length()) {
                            if ((start = nextLine.indexOf("%>", lastTagStart)) >= 0) {
                                load(nextLine.substring(lastTagStart, start));
                                lastTagStart = start + 2;
                                state = StateNormal;
                                // Runs the code collected since the last reset. Text after "%>"
                                // continues on the same line in state 0.
                                runScript();
                            } else {
                                load(nextLine.substring(lastTagStart, nextLine.length()));
                                lastTagStart = 0;
                                nextLine = in.readLine();
                                break;
                            }
                            // Clears the collected code so the next block starts empty.
                            reset();
                        } else {
                            lastTagStart = 0;
                            nextLine = in.readLine();
                        }
                    // Case 1 falls through here, which only breaks.
                    default:
                        break;
                }
            }
        } finally {
            // The pipe is closed on every path, so the buffered output always ends.
            output.flush();
            ApplicationHelpers.closeQuietly((Closeable) bufferStream);
            ApplicationHelpers.closeQuietly(in);
        }
    }

    /**
     * Returns the current buffered stream containing the parsed script data.
     */
    public final InputStream getBuffer() {
        return buffer;
    }

    /**
     * Set up streams.
     *
     * @param buffered     Write to buffer and return content through getBuffer.
     * @param outputStream Set the output stream.
     * @throws IOException
     */
    private void setupStreams(boolean buffered, OutputStream outputStream) throws IOException {
        if (buffered) {
            // 512 is passed as the pipe size.
            buffer = new PipeInputStream(512);
            bufferStream = new PipeOutputStream(buffer);
            output = bufferStream;
        } else {
            buffer = null;
            bufferStream = null;
            output = new ForwardingOutputStream(outputStream);
        }
    }

    /**
     * Start the script engine in a worker thread.
     *
     * @throws IllegalStateException
     */
    public final synchronized void start() throws IllegalStateException {
        // Only one worker may run for each runner at a time.
        if (thread != null && thread.isAlive()) { // Prevent more then one thread running per object
            throw new IllegalStateException(toString() + " already started");
        }

        thread = null;

        thread = new Thread(this, toString());
        thread.start();
    }

    /**
     * Stop the script engine.
     *
     * @throws IllegalStateException
     */
    private synchronized void stopThread() throws IllegalStateException {
        if (thread == null) {
            return;
        }

        if (thread.isAlive()) {
            thread.interrupt();
            do {
                try {
                    // Waits in 10-second slices, interrupting again after each one, until the
                    // thread has ended.
                    thread.join(10000);
                    thread.interrupt();
                } catch (InterruptedException e) {
                }
            } while (thread.isAlive());
            thread = null;
        } else { // Prevent stop on dead thread
            // Throws when a thread exists but has already ended. destroy ignores this.
            throw new IllegalStateException(toString() + " not started");
        }
    }

    /**
     * Interrupt the worker thread if it is running, wait for it to end and log the elapsed time.
     *
     * @throws IllegalStateException
     */
    public final synchronized void finish() throws IllegalStateException {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            do {
                try {
                    thread.join(10000);
                    thread.interrupt();
                } catch (InterruptedException e) {
                }
            } while (thread.isAlive());
        }

        // Integer division, for example 1999 ms is logged as 1 second.
        Event.DEBUG.fireEvent(toString(), "Finished in: " + (System.currentTimeMillis() - startTime) / 1000 + " seconds");
    }

    @Override
    public final String toString() {
        return "ScriptContent";
    }

    @Override
    public final void destroy() {
        try {
            // The worker must stop before the interpreter is released.
            stopThread();
        } catch (IllegalStateException itse) {
        }
        super.destroy();
    }

    /**
     * Return any error code as a result from running the script.
     */
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Return the error message as a result from running the script.
     */
    public final String getErrorMessage() {
        String details[];
        // Without line details from the interpreter, only the script file name is reported.
        if ((details = getLines()) == null) {
            return String.format("Error in script %s. Additional information not available!",
                    scriptPath.substring(scriptPath.lastIndexOf('/') + 1));
        } else {
            return String.format("Error in script %s. Line %s:%s (%s)",
                    scriptPath.substring(scriptPath.lastIndexOf('/') + 1),
                    details[1], details[2], details[0]);
        }
    }
}
