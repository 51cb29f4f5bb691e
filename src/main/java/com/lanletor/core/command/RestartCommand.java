package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.util.List;

/**
 * Restarts the device.
 */
public class RestartCommand extends SchedulableCommand 
{
    /**
     * Both fields are static, so only one restart can run across all instances. execute sets the
     * flag and completed clears it under this lock.
     */
    private static Object lock = new Object();
    private static boolean started = false;
    
    public RestartCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 2;
    }  
    
    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            if (started == false) {
                // Schedule execution immediately
                schedule();

                // Keep track of that we are running
                started = true;
            } else {
                // A restart is in progress, refuse to start another
                failAlreadyStarted();
            }
        }
    }

    /**
     * Unlike the other commands, no result is reported here. The method only clears the flag.
     */
    @Override
    public void completed() {
        synchronized (lock) {
            CommandRunner.runOnError(this);
            
            // Update the running flag
            started = false;

            // Finish up
            onStop();
        }
    }
    
    /**
     * The result is set to success before the reboot request. This method has no failure path.
     */
    @Override
    public void run() {
        long start = System.currentTimeMillis();
        
        runResult = RUNRESULT_OK;
        runResultText = "";

        // Reboot device
        PathManager.rebootDevice();
    }
}
