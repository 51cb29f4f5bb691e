/*
 * Checked exception raised when a notify message is empty, wrongly sized or fails its checksum.
 */
package com.lanletor.plugin.stream.record;

public class InvalidStreamNotifyException extends Exception {
    public InvalidStreamNotifyException(String message) {
        super(message);
    }
}
