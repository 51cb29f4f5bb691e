package com.lanletor.appl.elvacocmseriesj2secore.sync;

public class SyncException extends Exception {

    /**
     * Exception thrown when there is a problem during synchronization
     *
     * @param p_sMessage The detail message
     */
    public SyncException(String p_sMessage) {
        super(p_sMessage);
    }

    /**
     * Exception thrown when there is a problem during synchronization
     *
     * @param p_sMessage The detail message
     * @param p_oTarget  The cause
     */
    public SyncException(String p_sMessage, Throwable p_oTarget) {
        super(p_sMessage, p_oTarget);
    }

}
