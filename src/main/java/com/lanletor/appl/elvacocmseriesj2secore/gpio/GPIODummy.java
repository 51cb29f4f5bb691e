/*
 * No-op GPIOService for running without GPIO hardware: start and quitAndWait only log a debug
 * event, writes and listener registration are ignored, and reads return fixed values.
 */
package com.lanletor.appl.elvacocmseriesj2secore.gpio;

import com.lanletor.jni.GPIOInputListener;
import com.lanletor.logging.Event;

public final class GPIODummy implements GPIOService {

    @Override
    public final void start() {
        Event.DEBUG.fireEvent("GPIODummyImpl", "Starting...");
    }

    @Override
    public final void quitAndWait() {
        Event.DEBUG.fireEvent("GPIODummyImpl", "Quit");
    }

    @Override
    public final void registerInputListener(final GPIOInputListener inputListener, final int channel, final boolean falling, final boolean rising) {
        //Nothing to do in dummy implementation
    }

    @Override
    public final int getValue(final int channel) {
        // Every input channel reads as 1, whatever channel is asked for.
        return 1;
    }

    @Override
    public final void setValue(final int channel, final int value) {
        //Do nothing
    }

    @Override
    public final void setLedMode(final int channel, final int mode) {
        //Do nothing
    }

    @Override
    public final int getLedMode(final int channel) {
        // -1 as an int is 0xFFFFFFFF, the same bit pattern as LEDMODE_STEADY, so callers comparing
        // against the constants see every LED as steady.
        return -1;
    }
}
