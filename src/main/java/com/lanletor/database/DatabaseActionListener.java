package com.lanletor.database;

/**
 * The DatabaseActionListener is notified of
 * actions executed on the database.
 */
public interface DatabaseActionListener {
    /**
     * Callback for a change to the database
     * @param action the executed database action.
     */
    public void handleDatabaseAction( DatabaseAction action );
}
