/*
 * Runs a factory reset through PathManager, asking for a backup only when the first parameter is
 * "keep" in any letter case. Only an IOException from the reset sets resultCode -1, writes an
 * error line and is rethrown.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.IOException;
import java.util.List;

public class KeepSettingsCommand extends Command {

    public KeepSettingsCommand() {
        allowedSources = List.of("console", "web", "sync");
        requiredLevel = 3;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        boolean createBackup = params.size() > 0 ? "keep".equalsIgnoreCase(
            (String) params.get(0)) : false;
        try {
            PathManager.factoryReset(createBackup);
        } catch (IOException e) {
            resultCode = -1;
            resultText = e.getMessage();

            writeOutput(toString() + " completed with error(s).");

            throw new CommandExecuteException(e.getMessage());
        }
    }
}
