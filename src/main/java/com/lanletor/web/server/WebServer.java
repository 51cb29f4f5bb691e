/*
 * Runnable web server contract with separate start and quitAndWait calls.
 */
package com.lanletor.web.server;

public interface WebServer extends Runnable {
    void start();
    void quitAndWait();
}
