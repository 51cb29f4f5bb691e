/*
 * Receives log entries, one LogItem for each call to handleLogItem.
 */
package com.lanletor.logging;

public interface LogListener {

    void handleLogItem(final LogItem logItem);
}
