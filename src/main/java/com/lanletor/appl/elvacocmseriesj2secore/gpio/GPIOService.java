package com.lanletor.appl.elvacocmseriesj2secore.gpio;

import com.lanletor.jni.GPIOInputListener;

/**
 * Channel numbers and LED-mode bit patterns shared by all GPIO implementations.
 */
public interface GPIOService {
    int GPIO_06_IN = 6;
    int GPIO_07_IN = 7;
    
    int LED_RED = 4;
    int LED_GREEN = 5;
    /**
     * 0x26 is 38, the same pin GPIOLinux.quitAndWait switches off together with 4 and 5.
     */
    int LED_BLUE = 0x26;
    int WIFI_CIRCUIT = 0x22;

    /**
     * Each mode is 32 steps with one bit per step, and a set bit means on; for example, 0x00FF00FF
     * gives 16 steps on followed by 16 off.
     */
    int LEDMODE_SLOWEST = 0xffff0000; //One long pulse per period
    int LEDMODE_PULSELONG = 0xC0000000; //Longer on-time, solid off-time
    int LEDMODE_2PULSE = 0x88000000; //Short on-time, short off-time, short on-time, short off-time, long off-time
    int LEDMODE_PULSE = 0x80000000; //Short on-time, solid off-time
    int LEDMODE_TOGGLE = 0x12121212; //Repeated short pulses
    int LEDMODE_DIP = 0xFFFFFFFE; //A short dip in on-time
    int LEDMODE_SLOW = 0x00FF00FF; //50% on and 50% off
    int LEDMODE_FLASH = 0x55555555; //Toggle every step
    int LEDMODE_FLASHSLOW = 0xCCCCCCCC; //Toggle every second step
    int LEDMODE_LONG = 0xFFFFFFFC; //One long dip per period
    int LEDMODE_OFF = 0x00000000;  //All off
    int LEDMODE_STEADY = 0xFFFFFFFF;  //All steady
    int LEDMODE_80_20 = 0x3FFFFFFF;
    
    
    void quitAndWait();
    
    void registerInputListener(GPIOInputListener inputListener, int channel, boolean falling, boolean rising);

    int getValue(int channel);

    void setValue(int channel, int value);
    
    void setLedMode(int channel, int value);

    int getLedMode(int channel);

    void start();    
}
