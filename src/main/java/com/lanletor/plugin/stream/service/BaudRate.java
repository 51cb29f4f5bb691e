/*
 * Maps each supported serial speed to the command string that sets it on the wireless receiver,
 * and turns a configured numeric rate into its constant.
 */
package com.lanletor.plugin.stream.service;

public enum BaudRate {
    BAUD_300("+B00"),
    BAUD_450("+B01"),
    BAUD_600("+B02"),
    BAUD_900("+B03"),
    BAUD_1200("+B04"),
    BAUD_1800("+B05"),
    BAUD_2400("+B06"),
    BAUD_3600("+B07"),
    BAUD_4800("+B08"),
    BAUD_7200("+B09"),
    BAUD_9600("+B0A"),
    BAUD_14400("+B0B"),
    BAUD_19200("+B0C"),
    BAUD_28800("+B0D"),
    BAUD_38400("+B0E"),
    BAUD_57600("+B0F"),
    BAUD_76800("+B10"),
    BAUD_115200("+B11"),
    BAUD_144000("+B12"),
    BAUD_192000("+B13"),
    BAUD_230400("+B14"),
    BAUD_288000("+B15"),
    BAUD_384000("+B16"),
    BAUD_576000("+B17");

    private final String command;

    BaudRate(final String command) {
        this.command = command;
    }

    /**
     * Builds the constant name from the number, so 57600 finds BAUD_57600; a rate with no
     * constant, such as 1000, becomes InvalidSettingException.
     */
    static BaudRate fromRate(final int rate) throws InvalidSettingException {
        try {
            return BaudRate.valueOf("BAUD_" + rate);
        } catch (final IllegalArgumentException ex) {
            throw new InvalidSettingException("Invalid baud rate '." + rate + "'.");
        }
    }

    public final String getCommand() {
        return this.command;
    }
}
