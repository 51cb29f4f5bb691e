/*
 * Holds the outcome of processing one sync file: header values read from it, its path, a status
 * text and a completion flag. The status starts as "900 Success" and only changes when set
 * explicitly, as on an invalid mode.
 */
package com.lanletor.appl.elvacocmseriesj2secore.sync;

/**
 * The results and status of an SYNC file.
 */
public final class SyncResult {

    private boolean completed;
    private String notifyUrl;
    /**
     * isSuccess compares the whole string exactly, so any other text, including a differently
     * worded 900 status, counts as failure.
     */
    private String status = "900 Success";
    private String filePath;
    private String mode;
    private String sync_id;

    SyncResult() {
    }

    final String getResultStatus() {
        return this.status;
    }

    final void setResultStatus(final String status) {
        this.status = status;
    }

    final String getSyncId() {
        return this.sync_id;
    }

    final void setSyncId(final String sync_id) {
        this.sync_id = sync_id;
    }

    final String getMode() {
        return this.mode;
    }

    final void setMode(final String mode) {
        this.mode = mode;
    }

    final boolean isCompleted() {
        return this.completed;
    }

    final void markCompleted(final boolean p_bCompleted) {
        this.completed = p_bCompleted;
    }

    final String getNotifyUrl() {
        return this.notifyUrl;
    }

    final void setNotifyUrl(final String p_sURL) {
        this.notifyUrl = p_sURL;
    }

    final boolean isSuccess() {
        return (this.status).equals("900 Success");
    }

    /**
     * Calling this before setMode would throw, since mode starts as null.
     */
    final boolean isServerMode() {
        return (this.mode).equalsIgnoreCase("server");
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(final String p_sFilePath) {
        this.filePath = p_sFilePath;
    }
}
