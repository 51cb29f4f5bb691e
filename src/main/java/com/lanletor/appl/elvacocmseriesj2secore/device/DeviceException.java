/*
 * A checked exception for device errors that carries only a message.
 */
package com.lanletor.appl.elvacocmseriesj2secore.device;

public class DeviceException extends Exception {

    public DeviceException(String message) {
        super(message);
    }
}
