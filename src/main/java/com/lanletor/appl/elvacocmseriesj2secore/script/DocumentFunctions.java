/*
 * Script extension for the document.* functions. They write script text to the output field that
 * ScriptEngine2.setOutputStream sets, and they tell listeners about flushes. Text writes are
 * encoded with the culture charset from the common config, while writebytes goes through
 * StringUtil.toBytes. Listeners sit in a list guarded by its own monitor and are called on the
 * calling script's thread after each document.flush.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.module.fscript.DefaultFSExtension;
import com.lanletor.module.fscript.FSException;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class DocumentFunctions extends DefaultFSExtension {
    /**
     * Must be set before any write or flush function is called.
     */
    OutputStream output;

    /**
     * List<OutputStreamFlushListener>, Synchronized.
     */
    private List<OutputStreamFlushListener> flushListeners = new ArrayList<OutputStreamFlushListener>();

    /**
     * Add a listener for when the underlying output stream flushes.
     *
     * @param listener A listener to add.
     */
    public final void addFlushListener(OutputStreamFlushListener listener) {
        synchronized (flushListeners) {
            flushListeners.add(listener);
        }
    }

    /**
     * Notifies flush listeners.
     */
    private void notifyFlushListeners() {
        synchronized (flushListeners) {
            // Listeners are called while the lock is held, so an add or remove from another thread
            // waits until every listener has run.
            flushListeners.forEach(listener -> listener.handleFlush(output));
        }
    }

    /**
     * Remove a listener for when the underlying output stream flushes.
     *
     * @param listener A listener to remove.
     */
    public final void removeFlushListener(OutputStreamFlushListener listener) {
        synchronized (flushListeners) {
            flushListeners.remove(listener);
        }
    }

    @Override
    public final Object callFunction(String functionName, Vector parameters) throws FSException {
        synchronized (flushListeners) {
            ApplicationHelpers.checkNamespace("document.", functionName);
        }
        // The charset is read on every call, so a change in the common config applies to the next
        // write.
        String charset = PathManager.getCommonConfig().getStringOrDefault("product.culture.charset", "CP1252")
                .toUpperCase();
        try {
            // substring(9) drops the "document." prefix checked above. writebytes is tested first
            // because it also starts with "write".
            if (functionName.substring(9).equals("writebytes")) {
                for (int i = 0; i < parameters.size(); i++) {
                    output.write(StringUtil.toBytes(parameters.elementAt(i)
                            .toString()));
                }
            } else if (functionName.substring(9).startsWith("write")) {
                for (int i = 0; i < parameters.size(); i++) {
                    output.write(parameters.elementAt(i).toString().getBytes(
                            charset));
                }
                // The line break comes after all parameters. For example,
                // document.writeln("a","b") writes "ab\r\n".
                if (functionName.substring(9).equals("writeln")) {
                    output.write("\r\n".getBytes(charset));
                }
            } else if (functionName.substring(9).equals("flush")) {
                output.flush();
                try {
                    // Waits 10 ms after the flush. An interrupt only restores the flag, and
                    // listeners are still notified.
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                notifyFlushListeners();
            } else {
                throw new FSException("Function not found: " + functionName);
            }
        } catch (IOException e) {
            throw new FSException(e.getMessage());
        }
        // Every function that succeeds returns 0 to the script.
        return 0;
    }
}
