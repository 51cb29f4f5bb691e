/*
 * Timer task that makes its listener close and drop clients that have passed their idle timeout.
 */
package com.lanletor.me.net.tcp;

import java.util.TimerTask;

final class IdleCheckTask extends TimerTask {

    private TcpListener listener = null;

    public IdleCheckTask(TcpListener listener) {
        super();
        this.listener = listener;
    }

    public final void run() {
        listener.disconnectClients(false);
    }
}
