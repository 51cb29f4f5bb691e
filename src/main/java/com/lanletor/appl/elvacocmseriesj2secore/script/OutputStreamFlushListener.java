package com.lanletor.appl.elvacocmseriesj2secore.script;

import java.io.OutputStream;

public interface OutputStreamFlushListener {

    /**
     * Called when the underlying OutputStream is flushed.
     */
    void handleFlush(OutputStream stream);
}
