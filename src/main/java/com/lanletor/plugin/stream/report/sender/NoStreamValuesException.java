package com.lanletor.plugin.stream.report.sender;

/**
 * A special exception that is thrown when we have an empty stream report.
 */
class NoStreamValuesException extends Exception {

    /**
     * The sender turns this into a ReportException, with no retry and no storing.
     */
    public NoStreamValuesException(String message) {
        super(message);
    }
}
