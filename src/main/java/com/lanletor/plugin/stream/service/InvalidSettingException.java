/*
 * Checked exception raised when a configured baud rate or radio mode has no matching constant.
 */
package com.lanletor.plugin.stream.service;

public final class InvalidSettingException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidSettingException(final String message) {
        super(message);
    }
}
