/*
 * Lists the radio modes the receiver can be set to, each with the command string that selects it.
 */
package com.lanletor.plugin.stream.service;

public enum RadioMode {
    S1("+M00"),
    T1("+M01"),
    T1_C1A("+M02"),
    T1_C1B("+M03"),
    T1_C1A_C1B("+M04"),
    C1A("+M05"),
    C1B("+M06"),
    C1A_C1B("+M07"),
    C1A_WIDE("+M08"),
    C1B_WIDE("+M09"),
    C1A_C1B_WIDE("+M0A");

    private final String command;

    RadioMode(final String command) {
        this.command = command;
    }

    /**
     * Matches the configured name exactly and case-sensitively against the constant names; an
     * unknown name becomes InvalidSettingException.
     */
    static RadioMode fromName(final String name) throws InvalidSettingException {
        try {
            return RadioMode.valueOf(name);
        } catch (final IllegalArgumentException ex) {
            throw new InvalidSettingException("Invalid radio mode '" + name + "'.");
        }
    }

    public final String getCommand() {
        return this.command;
    }
}
