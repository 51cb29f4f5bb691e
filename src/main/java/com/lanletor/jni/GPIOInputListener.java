/*
 * Callback handed to gpio_register_input_listener; it receives a mask, a value and a time for each
 * reported input change.
 */
package com.lanletor.jni;

public interface GPIOInputListener
{
    void gpioInputChanged(int mask, int value, long occuredAt);
}
