/*
 * Binds Java to a native GPIO library. The static block loads the library named "GPIO4Java" once,
 * when the class is first initialized. Every method is native and covers reading and setting pins,
 * the output mode, a loop time, a main and an exit entry, a test entry and registering a listener
 * for input changes.
 */
package com.lanletor.jni;

public class GPIO4Java
{
    static
    {
        try
        {
            System.loadLibrary("GPIO4Java");
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }

    public native int gpio_get_input(int pin);
    public native void gpio_set_output(int pin, int level);

    public native int gpio_set_output_mode(int pin, int mode);
    public native int gpio_get_output_mode(int pin);

    public native int gpio_set_loop_time(int loop_time);

    public native int gpio_main();
    public native int gpio_exit();

    public native int gpio_test(String[] args, int[] rc);
    public native int gpio_register_input_listener(GPIOInputListener listener, int mask, boolean rising, boolean falling);
}
