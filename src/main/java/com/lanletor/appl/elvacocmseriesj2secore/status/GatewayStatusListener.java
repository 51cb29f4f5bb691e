/*
 * Callback contract for receiving gateway status changes.
 */
package com.lanletor.appl.elvacocmseriesj2secore.status;

public interface GatewayStatusListener {

    public void statusChanged(GatewayStatus.Status p_Status);
}
