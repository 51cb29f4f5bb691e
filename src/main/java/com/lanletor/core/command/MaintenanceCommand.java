/*
 * Cleans up the disk and logs gateway status as a scheduled command, with a class-wide flag so
 * that only one maintenance run is scheduled at a time. execute sets the flag under the shared
 * lock and schedules run; run saves the state config if stale, cleans the disk and fires status
 * and memory events; completed reports the result, clears the flag and stops.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.common.DiskCleanup;
import com.lanletor.logging.Event;
import com.lanletor.util.Memory;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A Maintenance has no impact on the application logic, but cleans up the
 * disk and logs gateway status and memory info.
 */
public class MaintenanceCommand extends SchedulableCommand
{
    /**
     * Static, so execute and completed on any instance see the same started flag.
     */
    private static final Object lock = new Object(); 
    private static boolean started = false;
    
    public MaintenanceCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 1;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            // A second request is refused while one is scheduled or running; started is cleared
            // only in completed.
            if (started) {
                failAlreadyStarted();
            } else {
                schedule();
                
                started = true;
            }
        }
    }

    @Override
    public synchronized void run() {
        runResult = RUNRESULT_OK;
        runResultText = "";
        
        // Updates config
        loadConfig();

        try {
            // The argument, 86400000 milliseconds, equals one day.
            PathManager.getStateConfig().saveIfStale(86400000L);
            // Clean up old files
            new DiskCleanup().cleanUp();
        } catch (IOException ex) {
            // An IOException from the save or the cleanup marks the run failed, but the status and
            // memory logging below still runs.
            runResult = RUNRESULT_FAIL;
            runResultText = ex.getMessage();
            
            // Report error through the event system
            Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText(toString(), 
                    "Maintenance", ex.getMessage());
        }
          
        // Log gateway status
        File f = new File(PathManager.getInstance().getRootDir());
        
        // Free and total space from File are in bytes and are divided by 1024, so 2097152 bytes is
        // logged as 2048.
        Event.LOG_GATEWAY_STATUS.fireEventPredefinedText("MaintenanceCommand", 
                Memory.availableMemory(),
                f.getFreeSpace()/1024, 
                f.getTotalSpace()/1024, 
                PathManager.getTemperature());

        // Log memory info
        Memory.MemoryInfo memoryInfo = Memory.readMemoryInfo();
        Event.LOG_GATEWAY_MEMORY_INFO.fireEventPredefinedText("MaintenanceCommand", 
                memoryInfo.getTotal(), 
                memoryInfo.getUsed(), 
                memoryInfo.getFree());
        
    }

    @Override
    public void completed()  {
        synchronized (lock) {
            // The wording follows the sign of runResult: negative means errors, zero or positive
            // means success.
            String prefixText = String.format(
                    "%s %s", 
                    getName(), 
                    (runResult < 0) ? "completed with error(s)." : "completed successfully.");
            
            CommandRunner.reportResult(
                    getName(),
                    prefixText, 
                    runResultText,
                    runResult, 
                    senderName, 
                    null, 
                    (runResult < 0) ? Event.COMMAND_EXECUTION_FAIL : null);
            
            CommandRunner.runOnError(this);
            
            started = false;
            
            onStop();
        }
    }
}
