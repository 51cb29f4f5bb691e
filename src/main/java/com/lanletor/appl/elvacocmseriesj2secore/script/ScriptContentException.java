/*
 * Unchecked exception that carries only a message.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script;

public class ScriptContentException extends RuntimeException {

    public ScriptContentException(String message) {
        super(message);
    }
}
