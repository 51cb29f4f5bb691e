/*
 * Checks the first argument as a password through PathManager.getPasswordLevel; a positive level
 * succeeds with resultCode set to ten plus that level, otherwise resultCode becomes -1 and a
 * CommandExecuteException is thrown.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.util.List;

/**
 * Login command.
 */
public class LoginCommand extends Command {
    
    public LoginCommand () {
        allowedSources = List.of("console", "web", "sync");
        requiredLevel = 0;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        int level;
        
        // Make sure there are parameters
        requireArgs(); 
        
        level = PathManager.getPasswordLevel((String) params.elementAt(0));

        if (level > 0) {
            // Example: a password at level 2 gives resultCode 12.
            resultCode = 10 + level;
            writeOutput("Login OK.");
        } else {
            resultCode = -1;
            writeOutput("Login failed.");
            throw new CommandExecuteException("Login failed.");
        }
    }
}
