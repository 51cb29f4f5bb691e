/*
 * Checked exception that carries a message describing an invalid stream record.
 */
package com.lanletor.plugin.stream.record;

public class InvalidStreamRecordException extends Exception {
    public InvalidStreamRecordException(String message) {
        super(message);
    }
}
