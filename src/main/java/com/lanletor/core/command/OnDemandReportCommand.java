package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.report.ReportStreamer;
import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.logging.Event;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads devices and sends reports according to profiles.
 */
public class OnDemandReportCommand extends SchedulableCommand {
    /**
     * Both fields are static, so only one on-demand report can run across all instances. execute
     * sets the flag and completed clears it under this lock.
     */
    private final static Object lock = new Object();
    private static boolean started = false;
    
    private int reportsSent = 0;
    /**
     * When this is non-empty, completed reports failure with -1 even if reports were sent.
     */
    private String deviceErrors = "";
    
    public OnDemandReportCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 1;
    }
    
    /**
     * Any exception skips the remaining steps, sets runResult to -1 and fires a failure event.
     */
    @Override
    public void run() {
        boolean done = false;
        ReportStreamer reportStreamer = null;
        long start = System.currentTimeMillis();
        
        try {
            loadConfig();
            // Build a filter that matches profile index 1
            config.setValue("filter.mode", "table");
            config.setValue("filter.param", "1");
            
            // Argument layout: a first argument without "=" is a schedule. A second argument
            // without "=" is a device list, used only when the first is a schedule. The list goes
            // to both device.includelist and filter.device.includelist.
            if ((params != null) && (params.size() > 0)) {
                // First argument is assumed to be schedule
                if (params.elementAt(0).toString().contains("=") == false) {
                    // No = so assume it is a schedule
                    if (params.size() > 1) {
                        // Second argument is a device list
                        if (params.elementAt(1).toString().contains("=") == false) {
                            // Assume it is a device list
                            config.setValue(
                                    "device.includelist", 
                                    params.elementAt(1).toString());
                            config.setValue(
                                    "filter.device.includelist", 
                                    params.elementAt(1).toString());
                        }
                    }
                    // Apply schedule to config
                    ScheduleUtil.configureSchedule(
                            params.elementAt(0).toString(),
                            null, 
                            config);
                }
            }
            
            // Apply remaining parameters
            applyParams();
            
            // Run through steps until it is time to stop
            while (!done) {
                switch (runState) {
                    case 0:
                        // Read all devices
                        MBusDevicePoller poller;
        
                        poller = new MBusDevicePoller(20);
                        
                        poller.readDevices(config);
                        
                        // Check if error occurred
                        if (poller.getFoundDeviceIds().isEmpty() == false) {
                            // Any IDs returned by getFoundDeviceIds are kept as device errors for
                            // completed.
                            deviceErrors = StringUtils.join(poller.getFoundDeviceIds());
                        }
                        
                        runState++;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // The streamer is created once and reused for all of states 1 to 5.
                        if (reportStreamer == null) { 
                            reportStreamer = new ReportStreamer();
                        }

                        // Offset next state with first used from here
                        int state = reportStreamer.dispatch(config, runState - 1, null);
                        
                        // The streamer counts its own states from 0, so runState is its state + 1.
                        // For example, a return of 2 gives runState 3. A return of 5 or more gives
                        // runState 6 or above, which ends the loop. If it returns the same state,
                        // that step repeats.
                        runState = state + 1;
                        
                        reportsSent = reportStreamer.getSentCount();
                        
                        break;                        
                    default:
                        done = true;
                }
            }
        } catch (Exception ex) {
            // -1 marks failure for completed. The message may be null.
            runResult = RUNRESULT_FAIL;
            runResultText = ex.getMessage();
            
            // Report error through the event system
            Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText(
                    toString(), 
                    "On demand report", 
                    ex.getMessage());
        }
    }
    
    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            if (started == false) {
                // Schedule execution immediately
                schedule();

                // Update the running flag
                started = true;
            } else {
                // A on demand report is in progress, refuse to start another
                failAlreadyStarted();
            }
        }
    }

    /**
     * Checked in order: failure, then no reports sent, then device errors. Device errors are only
     * reported when at least one report was sent.
     */
    @Override
    public void completed()  {
        synchronized (lock) {
            String prefixText = toString();
            
            if (runResult < 0) {
                // On demand report failed
                CommandRunner.reportResult(
                        toString(),
                        prefixText + " completed with error(s).",
                        runResultText,
                        runResult,
                        senderName,
                        null,
                        Event.COMMAND_EXECUTION_FAIL);
            } else {
                // On demand report succeeded
                if (reportsSent == 0) {
                    CommandRunner.reportResult(
                        toString(),
                        prefixText + " No report(s) sent. Verify configuration.",
                        runResultText,
                        runResult, 
                        senderName,
                        null, 
                        null);
                } else if (deviceErrors.length() == 0) {
                    // Reached only when reports were sent and no device errors were recorded.
                    CommandRunner.reportResult(
                            toString(),
                            prefixText + " completed successfully.",
                            runResultText,
                            runResult, 
                            senderName,
                            null, 
                            null);
                } else {
                    // Reading is finished and at least one report has been sent.
                    // However, reading has had at least one error.
                    CommandRunner.reportResult(
                            toString(),
                            prefixText + " completed with error(s). Device(s) with errors:" + deviceErrors,
                            runResultText,
                            -1, 
                            senderName,
                            null, 
                            Event.COMMAND_EXECUTION_FAIL);
                }
            }
            
            CommandRunner.runOnError(this);
            
            // Update the running flag
            started = false;

            // finish up
            onStop();
        }
    }
}
