/*
 * Prints configuration values for each requested group and uses "common.*" when no parameter is
 * given. Each parameter is lowercased and routed by its prefix. Module, system and machine values
 * are written directly. Common, user, iptables, linux and any other name resolve to a Config whose
 * keys are filtered by the part after the first dot, sorted, read at the caller's accessLevel and
 * printed as command.key:value lines. Configs loaded from disk are closed after each group, and
 * the first failing group stops the loop, sets resultCode -1 and rethrows.
 */
package com.lanletor.core.command;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.util.StringFormatter;

import java.io.IOException;
import java.util.List;

public class ShowConfigCommand extends Command {

    public ShowConfigCommand() {
        allowedSources = List.of("console", "web", "sync");
        requiredLevel = 1;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        Config config = null;

        Config loadedConfig = null;

        String command = "";
        String group = null;

        // The default is added to params itself, so anything reading params afterwards sees it
        // too.
        if (params.isEmpty()) {
            params.addElement("common.*");
        }

        for (int i = 0; i < params.size(); i++) {
            try {
                // Set up the output if there's more values.
                if (i > 0) {
                    writeOutput("\r\n");
                }

                // Prefixes are tested with startsWith in this order, so "modules.x" also takes the
                // module branch and "userlist" takes the user branch.
                group = ((String) params.elementAt(i)).toLowerCase();

                loadedConfig = null;
                config = null;
                String key = null;

                if (group.startsWith("module")) {
                    // Get the config name
                    if (group.indexOf('.') >= 0) {
                        // Everything after the first dot is the key, e.g. "module.meter" gives key
                        // "meter"; a group with no dot is reported as key not found.
                        key = group.substring(group.indexOf('.') + 1);
                    }

                    if (key == null) {
                        writeOutput("Key not found " + group);
                    } else {
                        // Output module information as configured.
                        writeOutput(
                            group + ":" + StringFormatter.format(
                                PathManager.getDeviceInfo(key).toString()));
                    }
                } else if (group.startsWith("system")) {
                    // Get the config name
                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                    }

                    if (key == null) {
                        writeOutput("Key not found " + group);
                    } else if (PathManager.getSystemInfo(key) == null) {
                        writeOutput("Key not found " + group);
                    } else {
                        // Output system information as configured.
                        writeOutput(
                            group + ":" + StringFormatter.format(
                                PathManager.getSystemInfo(key).toString()));
                    }
                } else if (group.startsWith("machine")) {
                    // Get the config name
                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                    }

                    // Machine values are read at the caller's accessLevel, and a null value is
                    // reported the same way as a missing key.
                    if (key == null) {
                        writeOutput("Key not found " + group);
                    } else if (PathManager
                        .getMachineConfig()
                        .getValue(key, accessLevel) == null) {
                        writeOutput("Key not found " + group);
                    } else {
                        writeOutput(
                            group
                                + ":"
                                + StringFormatter.format(
                                PathManager
                                    .getMachineConfig()
                                    .getValue(key, accessLevel)
                                    .toString()));
                    }
                } else if (group.startsWith("common")) {
                    // The shared common config is only referenced, not loaded, so it stays out of
                    // the close in the finally block.
                    command = "common";

                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                    }

                    // Set reference pointer (since we won't be modifying)
                    config = PathManager.getCommonConfig();
                } else if (group.startsWith("user")) {
                    // With a dot the file is user.cfg and the rest is the key; without one the
                    // whole group names the file, e.g. "userprefs" reads userprefs.cfg.
                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                        command = "user";
                    } else {
                        command = group;
                    }

                    loadedConfig = new Config();

                    try {
                        // Load default configuration.
                        loadedConfig.loadDefault(
                            PathManager.getInstance().getUserDir()
                                + command
                                + ".cfg");

                        // Set reference pointer (since we've manually set the path)
                        config = loadedConfig;
                    } catch (IOException e) {
                        // A missing or unreadable file is reported as the group's key not being
                        // found.
                        throw new CommandExecuteException("Key not found " + group);
                    }
                } else if (group.startsWith("iptables")) {
                    // Same naming as the user branch, reading from the iptables directory.
                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                        command = "iptables";
                    } else {
                        command = group;
                    }

                    loadedConfig = new Config();

                    try {
                        // Load default configuration.
                        loadedConfig.loadDefault(
                            PathManager.getInstance().getIptablesDir() + command + ".cfg");
                        config = loadedConfig;
                    } catch (IOException e) {
                        throw new CommandExecuteException("Key not found " + group);
                    }
                } else if (group.startsWith("linux")) {
                    if (group.indexOf('.') >= 0) {
                        key = group.substring(group.indexOf('.') + 1);
                        command = "linux";
                    } else {
                        command = group;
                    }

                    loadedConfig = new Config();

                    try {
                        // Load default configuration.
                        loadedConfig.loadDefault(
                            PathManager.getInstance().getLinuxDir()
                                + command
                                + ".cfg");

                        config = loadedConfig;
                    } catch (IOException e) {
                        throw new CommandExecuteException("Key not found " + group);
                    }
                } else {
                    // Get the config name
                    if (group.indexOf('.') >= 0) {
                        // Any other group names a command file by its text before the first dot,
                        // e.g. "report.title" reads report.cfg from the command directory with key
                        // "title".
                        key = group.substring(group.indexOf('.') + 1);
                        command = group.substring(0, group.indexOf('.'));
                    } else {
                        command = group;
                    }

                    loadedConfig = new Config();

                    try {
                        // Load default configuration.
                        loadedConfig.loadDefault(
                            PathManager.getInstance().getCommandDir()
                                + command
                                + ".cfg");

                        // Of all the branches, only these command configs take the common config's
                        // overrides before their values are read.
                        loadedConfig.setOverrides(PathManager.getCommonConfig().getOverrides());

                        // Set reference pointer (since we've manually set the path)
                        config = loadedConfig;
                    } catch (IOException e) {
                        throw new CommandExecuteException("Key not found " + group);
                    }
                }

                if (config != null) {
                    Iterable<String> iterable = config.keys();
                    Iterable<String> allowedNames;
                    // The key is used as a wildcard pattern over the config's keys; when nothing
                    // matches, the group fails with Key not found.
                    iterable = ApplicationHelpers.filterByWildcard(iterable, key);
                    allowedNames = ApplicationHelpers.sortedCopy(iterable);

                    if (!allowedNames.iterator().hasNext()) {
                        throw new CommandExecuteException("Key not found " + group);
                    }

                    String configValue;

                    // Output all configuration values.
                    for (String name : allowedNames) {
                        // With a wildcard, a name whose read throws IllegalArgumentException
                        // counts as null and is skipped, so one such key does not stop the
                        // listing; for an exact key the exception reaches the handler below.
                        if (key != null && key.contains("*")) {
                            try {
                                configValue = config.getValue(name, accessLevel);
                            } catch (IllegalArgumentException e) {
                                configValue = null;
                            }
                        } else {
                            configValue = config.getValue(name, accessLevel);
                        }

                        if (configValue != null) {
                            writeOutput(command + "." + name + ":" + configValue + "\r\n");
                        }
                    }
                }
            } catch (CommandExecuteException e) {
                // The message is written before the rethrow, so the caller sees it in the output
                // even though the loop stops here.
                writeOutput(e.getMessage());

                resultCode = -1;

                throw e;
            } catch (IllegalArgumentException e) {
                // The output names the failing group, while the underlying exception text is kept
                // only in resultText.
                writeOutput("Invalid parameter(s) to command. " + group);

                resultCode = -1;
                resultText = e.getMessage();

                throw new CommandExecuteException(
                    "Invalid parameter(s) to command. " + group);
            } finally {
                // Runs on success and failure alike and closes only a config this iteration loaded
                // from disk.
                if (loadedConfig != null) {
                    loadedConfig.close();
                    loadedConfig = null;
                }
            }
        }
    }
}
