package com.lanletor.plugin.stream.report.sender;

/**
 * An exception that is thrown when sending a report stored on flash disk fails.
 */
class FlashReportException extends Exception {

    /**
     * The sender only logs this, and send() then returns normally.
     */
    public FlashReportException(String message) {
        super(message);
    }
}
