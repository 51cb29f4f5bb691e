package com.lanletor.appl.elvacocmseriesj2secore.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * A command executed as part of a sync operation.
 */
public final class SyncCommand {

	

    /** Command Parameters. */
    private final List<String> commandParameters = new ArrayList<>();

    /** Security level. */
    private int securityLevel;

    /** Command. */
    private String command;

    /** Constructs a new sync command entry. */
    public SyncCommand() {
        // A new command starts at security level 0 until it is set.
        securityLevel = 0;
    }

    /**
     * Adds command parameters.
     * @param parameters Parameters to add.
     */
    public void addParameters(final String[] parameters) {
        // Parameters are appended, never replaced. List.of throws NullPointerException for a null
        // array or a null element.
        commandParameters.addAll(List.of(parameters));
    }

    public List<String> getCommandParameters() {
        // This is the live list, so changes made by callers change this command.
        return commandParameters;
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(final int level) {
        securityLevel = level;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(final String cmd) {
        command = cmd;
    }

    @Override
    public String toString() {
        return "SyncCommandEntry{"
                + "securityLevel=" + securityLevel
                + ", command='" + command + '\''
                + ", commandParameters=" + commandParameters
                + '}';
    }
}
