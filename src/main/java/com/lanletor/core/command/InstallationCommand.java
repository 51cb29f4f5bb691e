package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportStreamer;
import com.lanletor.appl.elvacocmseriesj2secore.time.InternetTimeSync;
import com.lanletor.appl.elvacocmseriesj2secore.sync.ConfigSyncTask;
import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;

import java.util.List;

/**
 * Command to run installation (reads CM series devices and send report).
 */
public class InstallationCommand  extends SchedulableCommand
{
    /**
     * Both fields are static, so only one installation can run across all instances. execute sets
     * the flag and completed clears it, both under this lock.
     */
    private final static Object lock = new Object();
    private static boolean installing = false;
    
    /**
     * Copied from the report streamer. completed warns the user when this is still zero.
     */
    private int reportsSent = 0;
    private boolean syncRequested = false;
    /**
     * Set when config sync or time sync reports a change. Once true it stays true, and completed
     * then reports that the product will reboot.
     */
    private boolean configChanged = false;
    
    public InstallationCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 1;
    }

    /**
     * Runs the steps in order using runState: 0 config sync, 1 time sync, 2 device search, 3 to 6
     * report dispatch. Any state above 6 ends the loop. Any exception skips the remaining steps,
     * sets runResult to -1 and fires a failure event.
     */
    @Override
    public  void run() 
    {
        long start = System.currentTimeMillis();
        boolean done = false;
        ReportStreamer reportStreamer = null;
        
        try {
            // Applies the command arguments on top of the base config. It runs again after a
            // config sync so the arguments are not lost when the config is reloaded.
            loadConfig();
            
            while (!done) {
                switch (runState) {
                    case 0:
                    	// Synchronize time/config?
                    	if (syncRequested) {
                    		// Yes, synchronize from server
                    		ConfigSyncTask configTask = new ConfigSyncTask(config);
                    		// |= keeps an earlier change flagged. A later step that reports no
                    		// change never clears it.
                    		configChanged |=configTask.executeSync();
                    		
                    		// We may have got new config from server so load it again.
                    		loadConfig();
                    	} 
                    	
                    	// Dispatch next state
                    	runState++;
                        break;
                        
                    case 1:
                        // Time sync is skipped only when the value is exactly "false". A missing
                        // key or any other value enables it.
                        if ("false".equals(config.getString("timesync.enabled", "true")) == false) {
                            // Run time synchronization if it is enabled
                            InternetTimeSync timeSync = new InternetTimeSync();
                            
                            configChanged |= timeSync.syncTime(config);
                        }
                        runState++;
                        break;
                        
                    case 2:
                        MBusDevicePoller poller = new MBusDevicePoller(10);
                        
                        poller.searchDevices(config);
                        
                        runState++;
                        break;
                        
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // With remote reading disabled, runState only steps from 3 to 7, one state
                        // per pass, without dispatching. The loop then ends in default.
                        if ("true".equals(config.getString("enabled", "true"))) {
                            // Remote reading is enabled
                            int nextState;
                            
                            // The streamer is created once and reused for all of states 3 to 6.
                            if (reportStreamer == null) { 
                                reportStreamer = new ReportStreamer();
                            } 

                            // The streamer counts its own states from 0, so runState 3 is its
                            // state 0. The +2 below plus the increment after the if maps a
                            // returned state n back to runState n+3. For example, a return of 1
                            // gives runState 4. Any return of 4 or more gives runState 7 or above,
                            // which ends the loop.
                            nextState = reportStreamer.dispatch(config, runState - 3, null);
                            //Offset next state with first used from here  
                            runState = nextState + 2;
                            reportsSent = reportStreamer.getSentCount();
                        }
                        runState ++;
                        break;
                        
                    default:
                        done = true;
                }
            } // main loop
        } catch (Exception ex) {
            // -1 marks failure for completed. The message may be null, and completed stores null
            // as "".
            runResult = RUNRESULT_FAIL;
            runResultText = ex.getMessage();
            
            // Report error through the event system
            Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText(
                    toString(), 
                    "Installation", 
                    runResultText);
        }
    }
    
    /**
     * Only the first call while no installation is running processes arguments and schedules.
     * key=value arguments are written through PathManager and removed. Plain, keep and clean
     * arguments stay in params for loadConfig.
     */
    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            if (installing == false) {
                // First occurrence, process any parameters
                for (int i = 0; i < params.size(); i++) {
                    if (isPlainArgument(i) == false) {
                        try {
                            // Named argument, on format key=value.
                            PathManager.setConfigValue(
                                    (String) params.elementAt(i),
                                    this.accessLevel,
                                    false, // No reloading yet
                                    true,
                                    false); // No returns
                            // Worked, so out with it, and start over ...
                            params.removeElementAt(i);
                            // Removing an element shifts the later ones down, so the scan restarts
                            // at index 0 after the loop increment. Arguments that fail stay in
                            // place and are retried on each restart.
                            i = -1;
                        } catch (Exception ex) {
                            // Error parsing "argument", leave as it is and continue
                        }
                    }
                }
                
                // Schedule installation for immediate execution
                schedule();
                
                // Keep track of that we are running
                installing = true;
            } else {
                // An installation is in progress, refuse to start another
                failAlreadyStarted();
            }
        }
    }

    /**
     * Reports the outcome and clears the installing flag so a new installation can start. On
     * success, installMessage and success are written only when no report was sent or the config
     * changed.
     */
    @Override
    public void completed()  {
        synchronized (lock) {
            String prefixText = toString();
            
            if (runResult < 0) {
                // Installation failed
                CommandRunner.reportResult(
                        toString(),
                        prefixText + " completed with error(s).",
                        runResultText,
                        runResult,
                        senderName,
                        null,
                        Event.COMMAND_EXECUTION_FAIL);
                
                // Save error and reset success flag
                PathManager.putSharedValue("installMessage", (runResultText == null) ? "" : runResultText);
                PathManager.putSharedValue("success", Boolean.FALSE);
            } else {
                // Installation succeeded
                if (reportsSent == 0) {
                    CommandRunner.reportResult(
                        toString(),
                        prefixText + " No report(s) sent. Verify configuration.",
                        runResultText,
                        runResult,
                        senderName,
                        null,
                        null);

                    // Save message and set success flag
                    PathManager.putSharedValue("installMessage", (runResultText == null) ? "" : runResultText);
                    PathManager.putSharedValue("success", Boolean.TRUE);
                }

                if (configChanged == true) {
                	// Add an extra message
                	 CommandRunner.reportResult(
                		        toString(),
                		        "Time/configuration was synchronized. Product will reboot.",
                		        runResultText,
                		        runResult,
                		        senderName,
                		        null,
                		        null);
                	    // Save message and set success flag
                	    PathManager.putSharedValue("installMessage", (runResultText == null) ? "" : runResultText);
                	    PathManager.putSharedValue("success", Boolean.TRUE);
                }
                
                // Check if installation detected any devices
                int[] baudRateList = config.getIntArray("device.mbus.searchbaud");
                boolean installationSuccess = false;
                
                for (int i = 0; i < baudRateList.length; i++) {
                    installationSuccess = SqliteDeviceTable.isInstallationSuccess(baudRateList[i]);
                    if (installationSuccess) {
                        break;
                    }
                }
            }
            
            CommandRunner.runOnError(this);
            
            // Update the running flag
            installing = false;
            
            // Finish up
            onStop();
        }
    }

    /**
     * Argument positions: the first plain argument sets maxdevices, a plain second sets the sync
     * file name, and a plain third sets the product name. keep and clean may appear anywhere.
     * Because they are not plain, they stop a position from being read.
     */
    @Override
    public final void loadConfig() {
        super.loadConfig();
        if ((params != null) && (params.size() > 0)) {
            // Check for clean/keep flags
            for (int i = 0; i < params.size(); i++) {
                if ("clean".equalsIgnoreCase((String) params.elementAt(i))) {
                    config.setValue("device.mbus.clean", "true");
                }
                if ("keep".equalsIgnoreCase((String) params.elementAt(i))) {
                    config.setValue("device.mbus.keepstatus", "true");
                }
            }
            // First plain argument is assumed to be max number of devices
            if (isPlainArgument(0) == true) {
                try {
                    // Integer.valueOf rejects non-numeric text, which leaves maxdevices unchanged.
                    // The round trip normalises the value, so "007" is stored as "7".
                    config.setValue("device.mbus.maxdevices", 
                            String.valueOf(
                                    Integer.valueOf(
                                            params.elementAt(0).toString()
                                    )
                            )
                        );
                } catch (Exception e) {
                    // Error parsing maxdevices, leave as it is
                }
            }
            // Check if cota sync was requested too, second argument is name of config file (without .cad extension)
            if ((params.size() > 1) && (isPlainArgument(1) == true)) {
                try {
                    // Set url for sync task
                    String urlBase = config.getString("system.cota.urlbase", PathManager.getDistributionUrl() + "/sync/cota");
                    // For example, the argument "site1" gives <urlbase>/site1.cad. The base
                    // defaults to the distribution URL plus "/sync/cota".
                    urlBase = urlBase + "/";
                    
                    String fullUrl = urlBase + params.elementAt(1).toString() + ".cad";
                    config.setValue("system.cota.url", fullUrl);
                    
                    // Indicate that sync should be run
                    syncRequested = true;
                } catch (Exception e) {
                	// Error parsing argument, leave as it is
                }
            }
            
            // The product name is written through PathManager with reloading off, not into the
            // local config.
            if ((params.size() > 2) && (isPlainArgument(2) == true)) {
                try {
                    // Set product name
                    PathManager.setConfigValue(
                            "common.product.name=" + (String) params.elementAt(2),
                            this.accessLevel,
                            false, // No reloading yet
                            true,
                            false); // No returns
                } catch (Exception e) {
                	// Error parsing argument, leave as it is
                }
            }
        }
    }

    /**
     * Returns true if the parameter is a plain argument (not key=value, keep or clean).
     */
    private boolean isPlainArgument(int index) {
        // The caller must make sure index is within params.
        if (!params.elementAt(index).toString().contains("=")
        		&& !"keep".equalsIgnoreCase(params.elementAt(index).toString()) // Not keep or clean 
                && !"clean".equalsIgnoreCase(params.elementAt(index).toString())) {
            return true;
        }

        return false;
    }  
}
