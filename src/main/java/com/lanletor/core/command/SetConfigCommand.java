/*
 * Applies a setconfig command to the common config: the first argument names a table (email, ftp,
 * http, net, mbus, tmbus1, tmbus2, csd or console) and the remaining positional arguments fill
 * that table's keys. All writes happen between beginLoading and endLoading, and an
 * IllegalArgumentException in that window reloads the config to drop partial changes and fails the
 * command. For a recognised table the config is then saved and listeners are notified under
 * tableName, which a branch may rewrite to net or a tcp name so other listeners react. An unknown
 * table changes nothing and returns without output.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.me.net.smtp.PasswordCipher;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.util.List;

/**
 * Changes a number of commonly used config values, either by setting them
 * directly or automatically selecting primary and secondary values, etc.
 */
public class SetConfigCommand extends Command {

    public SetConfigCommand() {
        // The scheduler is not among the allowed sources, so this command runs only on request.
        allowedSources = List.of("console", "web", "sync");
        requiredLevel = 1;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        // Starts as the lower-cased first argument; several branches rewrite it so the
        // notification after saving reaches a different listener group.
        String tableName;
        // Cleared only for an unrecognised table, which skips both saving and notification.
        boolean doSave = true;
        // Set when a TCP pipe or the console is enabled, since those branches also write
        // net.timeout and net listeners must be told separately.
        boolean doReloadTcp = false;
        
        // Make sure there are parameters
        requireArgs();
        
        // Get table to change
        tableName = ((String) params.elementAt(0)).toLowerCase();
        
        // Begin batch of config changes
        try {
            // Every write below sits inside this batch; the finally block calls endLoading even
            // when the command fails.
            PathManager.getCommonConfig().beginLoading();

            if ("email".equals(tableName)) {
                // FORMAT: setconfig email to[+,-...,] [server] [port] [user password]
                // + to add address, - to remove
                if (params.size() >= 2) {
                    // Each comma-separated entry is handled by its first character:
                    // "a@x,+b@y,-c@z" sets email.to to a@x, adds b@y through email.to+ and removes
                    // c@z through email.to-. With only this argument, the server settings and
                    // tableName are left as they are.
                    String to = (String) params.elementAt(1);
                    String[] toArray = StringUtil.split(to, ",");
                    
                    for (int i = 0; i < toArray.length; i++) {
                        if (toArray[i].startsWith("+")) {
                            // Add this address
                            PathManager.getCommonConfig().setValue("email.to+", toArray[i].substring(1), 10);
                        } else if (toArray[i].startsWith("-")) {
                            // Remove this address
                            PathManager.getCommonConfig().setValue("email.to-", toArray[i].substring(1), 10);
                        } else {
                            // First on list entry replaces primary to entry
                            if (i == 0) {
                                PathManager.getCommonConfig().setValue("email.to", toArray[i], 10);
                            } else {
                                // An unprefixed entry after the first is treated as an addition,
                                // so "a,b" leaves a as the primary address and adds b.
                                PathManager.getCommonConfig().setValue("email.to+", toArray[i], 10);
                            }
                        }
                    }
                } else {
                    // Make sure the same defaults are used when running setconfig without args
                    PathManager.getCommonConfig().setValue("email.server", "", 10);
                    PathManager.getCommonConfig().setValue("email.port", "25", 10);
                    PathManager.getCommonConfig().setValue("email.user", "", 10);
                    PathManager.getCommonConfig().setValue("email.password", "", 10);
                    // Enable automatic email config
                    PathManager.getCommonConfig().setValue("net.autosmtp", "true", 10);
                    
                    // Switch to net table so its listeners are notified
                    tableName = "net";
                }
                // A server argument turns automatic SMTP off and first clears server, port, user
                // and password, so settings omitted from the command fall back to empty values and
                // port 25 instead of keeping older ones.
                if (params.size() >= 3) {
                    PathManager.getCommonConfig().setValue("net.autosmtp", "false", 10);
                    PathManager.getCommonConfig().setValue("email.server", "", 10);
                    PathManager.getCommonConfig().setValue("email.port", "25", 10);
                    PathManager.getCommonConfig().setValue("email.user", "", 10);
                    PathManager.getCommonConfig().setValue("email.password", "", 10);
                    
                    // Written after the reset above, so it replaces the empty server value just
                    // stored.
                    PathManager.getCommonConfig().setValue("email.server", params.elementAt(2), 10);
                    
                    // Switch to net table so its listeners are notified
                    tableName = "net";
                }
                // Port, user and password are applied by position only, so a later one can't be
                // given without the earlier ones.
                if (params.size() >= 4) {
                    PathManager.getCommonConfig().setValue("email.port", params.elementAt(3), 10);
                }
                if (params.size() >= 5) {
                    PathManager.getCommonConfig().setValue("email.user", params.elementAt(4), 10);
                }
                if (params.size() >= 6) {
                    try {
                        // The password is stored encrypted with a PasswordCipher keyed by
                        // product.pnr, or an empty key when unset; any failure is rethrown as
                        // IllegalArgumentException so the catch below reloads the config and fails
                        // the command.
                        PathManager.getCommonConfig().setValue(
                                "email.password",
                                new PasswordCipher(PathManager.getConfigString("product.pnr", "")).encrypt(params.elementAt(5).toString()), 
                                10);
                    } catch (Exception e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            } 
            else if ("ftp".equals(tableName)) {
                // Reset to default
                PathManager.getCommonConfig().setValue("ftp.server", "", 10);
                // All five ftp keys are reset before the arguments are applied, so "setconfig ftp
                // host" leaves port 21 and user, password and remote directory empty.
                PathManager.getCommonConfig().setValue("ftp.port", "21", 10);
                PathManager.getCommonConfig().setValue("ftp.user", "", 10);
                PathManager.getCommonConfig().setValue("ftp.password", "", 10);
                PathManager.getCommonConfig().setValue("ftp.remotedir", "", 10);
                
                if (params.size() >= 2) {
                    PathManager.getCommonConfig().setValue("ftp.server", params.elementAt(1), 10);
                }
                if (params.size() >= 3) {
                    PathManager.getCommonConfig().setValue("ftp.port", params.elementAt(2), 10);
                }
                if (params.size() >= 4) {
                    PathManager.getCommonConfig().setValue("ftp.user", params.elementAt(3), 10);
                }
                if (params.size() >= 5) {
                    PathManager.getCommonConfig().setValue("ftp.password", params.elementAt(4), 10);
                }
                if (params.size() >= 6) {
                    PathManager.getCommonConfig().setValue("ftp.remotedir", params.elementAt(5), 10);
                }
            } 
            else if ("http".equals(tableName)) {
                // Reset to default
                PathManager.getCommonConfig().setValue("http.url", "", 10);
                PathManager.getCommonConfig().setValue("http.user", "", 10);
                PathManager.getCommonConfig().setValue("http.password", "", 10);
                PathManager.getCommonConfig().setValue("http.authmode", "none", 10);
                
                if (params.size() >= 2) {
                    PathManager.getCommonConfig().setValue("http.url", params.elementAt(1), 10);
                }            
                if (params.size() >= 3) {
                    // Giving a user switches the auth mode to basic; a fifth argument overrides
                    // that choice, and with only a URL the mode stays none.
                    PathManager.getCommonConfig().setValue("http.authmode", "basic", 10);
                    PathManager.getCommonConfig().setValue("http.user", params.elementAt(2), 10);
                }
                if (params.size() >= 4) {
                    PathManager.getCommonConfig().setValue("http.password", params.elementAt(3), 10);
                }
                if (params.size() >= 5) {
                    PathManager.getCommonConfig().setValue("http.authmode", params.elementAt(4), 10);
                }
            } 
            else if ("net".equals(tableName)) {
                // Reset to default
                PathManager.getCommonConfig().setValue("net.password", "", 10);
                // dns1 and dns2 are not part of this reset, so when omitted they keep their
                // earlier values.
                PathManager.getCommonConfig().setValue("net.user", "", 10);
                PathManager.getCommonConfig().setValue("net.timeout", "60", 10);

                // APN parameters
                if (params.size() >= 2) {
                    // An APN argument turns automatic APN off; without one the APN is cleared and
                    // automatic APN switched back on.
                    PathManager.getCommonConfig().setValue("net.autoapn", "false", 10);
                    PathManager.getCommonConfig().setValue("net.apn", params.elementAt(1), 10);
                } else {
                    // no APN (or no apn), reset to automatic
                    PathManager.getCommonConfig().setValue("net.apn", "", 10);
                    PathManager.getCommonConfig().setValue("net.autoapn", "true", 10);
                }
                
                if (params.size() >= 3) {
                    PathManager.getCommonConfig().setValue("net.user", params.elementAt(2), 10);
                }
                if (params.size() >= 4) {
                    PathManager.getCommonConfig().setValue("net.password", params.elementAt(3), 10);
                }
                if (params.size() >= 5) {
                    PathManager.getCommonConfig().setValue("net.dns1", params.elementAt(4), 10);
                }
                if (params.size() >= 6) {
                    PathManager.getCommonConfig().setValue("net.dns2", params.elementAt(5), 10);
                }
                if (params.size() >= 7) {
                    PathManager.getCommonConfig().setValue("net.timeout", params.elementAt(6), 10);
                }
            } 
            else if ("mbus".equals(tableName)) {
                // Change the search mode, baud rate, and retry modes.
                if (params.size() >= 2) {
                    // Nothing in the mbus branch is reset first, so omitted arguments keep their
                    // current values; only the search mode is lower-cased.
                    PathManager.getCommonConfig().setValue("device.mbus.searchmode", ((String) params.elementAt(1)).toLowerCase(), 10);
                }
                if (params.size() >= 3) {
                    PathManager.getCommonConfig().setValue("device.mbus.searchbaud", params.elementAt(2), 10);
                }
                // Custom search setup
                if (params.size() >= 4) {
                    PathManager.getCommonConfig().setValue("device.mbus.searchstart", params.elementAt(3), 10);
                }
                if (params.size() >= 5) {
                    PathManager.getCommonConfig().setValue("device.mbus.searchend", params.elementAt(4), 10);
                }
                if (params.size() >= 6) {
                    // enhanced sets select retries to 3 and request retries to 2 for both reading
                    // and searching, normal sets all four to 0, and any other word leaves the
                    // retries unchanged since the comparison is exact and case-sensitive.
                    if ("enhanced".equals(params.elementAt(5))) {
                        PathManager.getCommonConfig().setValue("device.mbus.selectretry", "3", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.requestretry", "2", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.searchselectretry", "3", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.searchrequestretry", "2", 10);
                    } 
                    else if ("normal".equals(params.elementAt(5))) {
                        PathManager.getCommonConfig().setValue("device.mbus.selectretry", "0", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.requestretry", "0", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.searchselectretry", "0", 10);
                        PathManager.getCommonConfig().setValue("device.mbus.searchrequestretry", "0", 10);
                    }
                }
            } 
            // TCP pipes
            else if ("tmbus1".equals(tableName) || "tmbus2".equals(tableName)) {
                // Keys are built from the table name, e.g. tmbus1 gives tcp.tmbus1.enabled,
                // tcp.tmbus1.baud and tcp.tmbus1.port.
                String enabledKey = "tcp." + tableName + ".enabled";
                String baudKey = "tcp." + tableName + ".baud";
                String portKey = "tcp." + tableName + ".port";
                
                // Current values are read first so omitted arguments keep them; a missing enabled
                // key counts as true and any stored value other than "true" becomes "false".
                String enabledValue = "true".equals(PathManager.getCommonConfig().getString(enabledKey, "true")) ? "true" : "false";
                String portValue = PathManager.getCommonConfig().getString(portKey, "");
                String baudValue = PathManager.getCommonConfig().getString(baudKey, "");
                
                // Get enabled
                if (params.size() >= 2) {
                    String enabledArgument = ((String) params.elementAt(1)).toLowerCase();
                    
                    if ("on".equals(enabledArgument)) {
                        enabledValue = "true";
                    } else if ("off".equals(enabledArgument)) {
                        enabledValue = "false";
                    } else {
                        // Only on or off, in any case, are accepted; the throw is caught below,
                        // which reloads the config and fails the command.
                        throw new IllegalArgumentException("Error. Valid values are on or off.");
                    }
                }
                
                // Get baud
                if (params.size() >= 3) {
                    baudValue = params.elementAt(2).toString();
                }
                
                // Get port
                if (params.size() >= 4) {
                    portValue = params.elementAt(3).toString();
                }

                // Store new values
                PathManager.getCommonConfig().setValue(enabledKey, enabledValue, 10);
                PathManager.getCommonConfig().setValue(baudKey, baudValue, 10);
                PathManager.getCommonConfig().setValue(portKey, portValue, 10);
                
                // Only enabling writes net.timeout 0 and requests a net notification; disabling
                // leaves net.timeout as it is.
                if ("true".equals(enabledValue)) {
                    // Set net timeout to 0 while the pipe is enabled
                    PathManager.getCommonConfig().setValue("net.timeout", "0", 10);
                    doReloadTcp = true;
                }
                // Listeners are notified under tcp.tmbus1 or tcp.tmbus2 rather than the bare
                // argument.
                tableName = "tcp." + tableName;
            } 
            else if ("csd".equals(tableName)) {
                String enabledValue = "true".equals(PathManager.getCommonConfig().getString("csd.enabled", "true")) ? "true" : "false";
                String baudValue = PathManager.getCommonConfig().getString("csd.tmbus.baud", "");
                String modeValue = PathManager.getCommonConfig().getString("csd.mode", "");

                if (params.size() >= 2) {
                    // Unlike the TCP pipes, a value other than on or off is kept lower-cased
                    // rather than rejected, so "Yes" is saved as csd.enabled=yes.
                    enabledValue = ((String) params.elementAt(1)).toLowerCase();
                    if ("on".equals(enabledValue)) {
                        enabledValue = "true";
                    } else if ("off".equals(enabledValue)) {
                        enabledValue = "false";
                    }
                }
                
                // Argument order here is mode then baud, unlike tmbus, which takes baud then port.
                if (params.size() >= 3) {
                    modeValue = ((String) params.elementAt(2)).toLowerCase();
                }
                
                if (params.size() >= 4) {
                    baudValue = params.elementAt(3).toString();
                }
                
                PathManager.getCommonConfig().setValue("csd.enabled", enabledValue, 10);
                PathManager.getCommonConfig().setValue("csd.tmbus.baud", baudValue, 10);
                PathManager.getCommonConfig().setValue("csd.mode", modeValue, 10);
            } 
            else if ("console".equals(tableName)) {
                String enabledKey = "tcp.console.enabled";
                String portKey = "tcp.console.port";
                
                // Defaults to true rather than the stored value, so "setconfig console" with no
                // further argument enables the console; any argument other than on disables it.
                String enabledValue = "true";
                String portValue = PathManager.getCommonConfig().getString(portKey, "");
                
                // Get enabled
                if (params.size() >= 2) {
                    String enabledArgument = ((String) params.elementAt(1)).toLowerCase();
                    
                    if ("on".equals(enabledArgument)) {
                        enabledValue = "true";
                    } else {
                        enabledValue = "false";
                    }
                }
                
                // Get port
                if (params.size() >= 3) {
                    portValue = params.elementAt(2).toString();
                }

                // Store new values
                PathManager.getCommonConfig().setValue(enabledKey, enabledValue, 10);
                PathManager.getCommonConfig().setValue(portKey, portValue, 10);
                
                if ("true".equals(enabledValue)) {
                    // Set net timeout to 0 while the console is enabled
                    PathManager.getCommonConfig().setValue("net.timeout", "0", 10);
                    // Both outcomes notify under tcp.console, but only enabling also writes
                    // net.timeout 0 and notifies net.
                    tableName = "tcp.console";
                    doReloadTcp = true;
                } 
                else {
                    // Disable, so save only
                    tableName = "tcp.console";
                }
            } 
            else {
                // Unrecognised table
                doSave = false;
            }
        } catch (IllegalArgumentException e) {
            // An IOException from the reload is swallowed; the command still fails, with the
            // original message kept in resultText.
            try {
                // Reload config to discard any uncommitted data and report
                // error back to the user.
                PathManager.getCommonConfig().reload();
            } catch (IOException e2) {
                // Ignore
            }
            resultText = e.getMessage();
            resultCode = -1;
            writeOutput(toString() + " completed with error(s).");
            // The finally block still runs endLoading before this exception leaves the method.
            throw new CommandExecuteException(toString() + " completed with error(s).");
        } finally {
            // End batch of config changes
            PathManager.getCommonConfig().endLoading();
        }

        try {
            // An unrecognised table returns here after endLoading, with no save, no notification,
            // no output and resultCode left unchanged.
            if (doSave == false) {
                return;
            }

            // Save common config file and notify listeners on a change
            PathManager.getCommonConfig().save();
            // Uses the possibly rewritten tableName, so "setconfig email" with no further
            // arguments notifies net listeners rather than email listeners.
            PathManager.getCommonConfig().notifyListeners(tableName, "");

            // Also notify net listeners if the net timeout has been changed
            if (doReloadTcp) {
                // Sent after the table's own notification, so tcp listeners are told before net
                // listeners.
                PathManager.getCommonConfig().notifyListeners("net", "");
            }

            // Success
            resultCode = 0;
            writeOutput(toString() + " completed successfully.");
        } catch (IOException e) {
            // A save failure happens after the batch was closed, so unlike argument errors the
            // in-memory changes are not reloaded here.
            resultText = e.getMessage();
            resultCode = -1;
            writeOutput(toString() + " completed with error(s).");
            throw new CommandExecuteException(toString() + " completed with error(s).");
        }
    }
}
