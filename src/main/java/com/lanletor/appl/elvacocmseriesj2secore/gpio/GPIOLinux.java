/*
 * GPIOService backed by the GPIO4Java native binding: each method forwards to the matching gpio_*
 * call on the single GPIO4Java instance this object creates. start hands loopTime to the binding
 * before calling gpio_main. quitAndWait switches the green, red and blue LEDs off, pauses for a
 * time derived from loopTime, then calls gpio_exit.
 */
package com.lanletor.appl.elvacocmseriesj2secore.gpio;

import com.lanletor.jni.GPIO4Java;
import com.lanletor.jni.GPIOInputListener;
import com.lanletor.logging.Event;

public final class GPIOLinux implements GPIOService {

    private final GPIO4Java gpio;
    /**
     * Value passed to gpio_set_loop_time in start; it also sets the length of the shutdown pause
     * in quitAndWait.
     */
    private int loopTime;

    public GPIOLinux() {
        super();
        gpio = new GPIO4Java();
        loopTime = 50000;
    }

    @Override
    public final void start() {
        gpio.gpio_set_loop_time(loopTime);
        gpio.gpio_main();
    }

    @Override
    public final void quitAndWait() {
        gpio.gpio_set_output_mode(LED_GREEN, LEDMODE_OFF);
        gpio.gpio_set_output_mode(LED_RED, LEDMODE_OFF);
        gpio.gpio_set_output_mode(LED_BLUE, LEDMODE_OFF);
        try {
            // Pauses (loopTime * 2) / 1000 ms, 100 ms at the default 50000, between setting the
            // LEDs off and gpio_exit; an interrupt only shortens the wait and its flag is not
            // restored.
            Thread.sleep(((long) loopTime << 1) / 1000L);
        } catch (InterruptedException ignored) {}
        gpio.gpio_exit();

    }

    @Override
    public final void registerInputListener(final GPIOInputListener inputListener, final int channel, final boolean falling, final boolean rising) {
        gpio.gpio_register_input_listener(inputListener, channel, falling, rising);
    }

    @Override
    public final int getValue(final int channel) {
        return gpio.gpio_get_input(channel);
    }

    @Override
    public final void setValue(final int channel, final int value) {
        gpio.gpio_set_output(channel, value);
    }

    @Override
    public final void setLedMode(final int channel, final int ledMode) {
        // Logs the mode as eight hex digits, e.g. LEDMODE_PULSE prints as 0x80000000.
        Event.DEBUG.fireEvent("GPIOLinuxImpl", String.format("CHANGING LED. Mode: 0x%08X, pin: %s", ledMode, channel));
        gpio.gpio_set_output_mode(channel, ledMode);
    }

    @Override
    public final int getLedMode(final int channel) {
        return gpio.gpio_get_output_mode(channel);
    }
}
