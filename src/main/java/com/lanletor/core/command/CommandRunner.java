package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

/**
 * Class CommandManager.
 */
public final class CommandRunner {

    /**
     * Lookups lower-case the name, so names are registered in lower case. Several names can share
     * one class, and the runner later sets the alias that was used as the command name.
     */
    private static final Map<String, Class<? extends Command>> commandClasses = new HashMap<>();

    static {
        registerCommand("install", InstallationCommand.class);

        registerCommand("set", DeviceFilterCommand.class);
        registerCommand("get", ShowConfigCommand.class);

        registerCommand("reboot", RestartCommand.class);

        registerCommand("storevalue", MeterReadoutCommand.class);

        registerCommand("timesync", ImportCommand.class);

        registerCommands(new String[]{"report", "report1", "report2", "report3", "report4", "report5", "sysreport", "logreport", "streamreport"}, ReportCommand.class);
        registerCommands(new String[]{"momentaryreport", "momreport"}, OnDemandReportCommand.class);


        registerCommand("status", SystemInfoCommand.class);

        // SYNC command
        registerCommand("elvacowirelesssync", SynchronizeCommand.class);

        registerCommand("sync", SyncCotaCommand.class);

        registerCommand("login", LoginCommand.class);

        registerCommand("factoryreset", KeepSettingsCommand.class);
        registerCommand("maintenance", MaintenanceCommand.class);

        /** Configuration commands */
        registerCommands(new String[]{"schedule", "sch", "cfg"}, ConfigCommand.class);

        /** QUICK SET command */
        registerCommand("qset", SetConfigCommand.class);

        registerCommand("device", ScanCommand.class);

        registerCommand("database", DeviceCommand.class);

    }


    /** Output stream for all commands */
    private final OutputStream output;
    private final String source;
    private int accessLevel;
    private int resultCode = 0;
    private String resultText = "";

    /**
     * Class to manage commands and execute commands.
     *
     * @param source      Source of command
     * @param accessLevel Current operator access level
     */
    public CommandRunner(String source, int accessLevel) {
        this(source, null, accessLevel);
    }

    /**
     * Class to manage commands and execute commands.
     *
     * @param source      Source of command
     * @param stream      Output stream for all commands
     * @param accessLevel Current operator access level
     */
    public CommandRunner(String source, OutputStream stream, int accessLevel) {
        this.source = source;
        this.output = stream;
        this.accessLevel = accessLevel;
    }

    /**
     * Logs the result, then for "console" or "web" sources writes "\r\nLABEL[:text]\r\n". Code -5
     * with text "Not authorized" gives "\r\nERROR_NOT_AUTHORIZED:Not authorized\r\n". source must
     * not be null.
     */
    public static void reportResult(String component, String runResultText,
                                    String resultText, int resultCode, String source,
                                    OutputStream output,
                                    Event logLevel) {

        // A null runResultText leaves a leading space in the message.
        final String fullMessage = String.format("%s %s", runResultText == null ? "" : runResultText, resultText);

        // COMMAND_EXECUTION_FAIL uses predefined text. Any other level uses fireEvent, and a null
        // level means DEBUG.
        if (!Event.COMMAND_EXECUTION_FAIL.equals(logLevel)) {
            Objects.requireNonNullElse(logLevel, Event.DEBUG).fireEvent(component, fullMessage);
        } else {
            logLevel.fireEventPredefinedText(component, component, fullMessage);
        }

        if (source.equals("console") || source.equals("web")) {
            // Write response to client
            try {
                StringBuilder sb = new StringBuilder(160);
                sb.append("\r\n");

                String resultCodeLabel;

                switch (resultCode) {
                    case -4:
                        resultCodeLabel = "ERROR_INVALID_SOURCE";
                        break;
                    case -2:
                        resultCodeLabel = "ERROR_PROGRESS";
                        break;
                    case -3:
                        resultCodeLabel = "ERROR_INVALID_COMMAND";
                        break;
                    case -5:
                        resultCodeLabel = "ERROR_NOT_AUTHORIZED";
                        break;
                    case -6:
                        resultCodeLabel = "ERROR_BLOCKED";
                        break;
                    case 0:
                        resultCodeLabel = "OK";
                        break;
                    case -1:
                        resultCodeLabel = "ERROR";
                        break;
                    // Codes not listed, including the 10–20 login codes, show as OK.
                    default:
                        resultCodeLabel = "OK";
                        break;
                }

                sb.append(resultCodeLabel);

                if (!StringUtil.isBlank(resultText)) {
                    sb.append(":").append(resultText);
                }

                // Terminate with newline if none is present
                if (!sb.toString().endsWith("\n")) {
                    sb.append("\r\n");
                }

                output.write(sb.toString().getBytes(PathManager.getCommonConfig().getStringOrDefault("product.culture.charset", "CP1252").toUpperCase()));
                output.flush();

            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Runs the configured follow-up command only when runResult is negative and a command name is
     * set. It runs at level 3 from source "commandmanager" and has no output stream.
     */
    public static void runOnError(SchedulableCommand command) {

        final String fullMessage = String.format("%s %s",
                command.runResultText == null ? "" : command.runResultText,
                command.resultText);
        Event.DEBUG.fireEvent(command.name, fullMessage);

        if (command.config != null) {
            String onErrorCommand = command.config.getString("runonerror.command", "");
            String onErrorParam = command.config.getString("runonerror.param", "");

            /* run onErrorCommand */
            if (!onErrorCommand.isEmpty() && command.runResult < 0) {
                new CommandRunner("commandmanager", 3).executeWithArgs(onErrorCommand, StringUtil.split(onErrorParam, " "), "CommandManager", "system");
            }

        }

    }

    /**
     * Register command in command manager.
     *
     * @param name         the name
     * @param commandClass the command class
     */
    private static void registerCommand(String name, Class<? extends Command> commandClass) {
        synchronized (commandClasses) {
            commandClasses.put(name, commandClass);
        }
    }

    /**
     * Register several commands, for convenience.
     *
     * @param names        Name of commands
     * @param commandClass the command class
     */
    private static void registerCommands(String[] names, Class<? extends Command> commandClass) {
        synchronized (commandClasses) {
            for (String name : names) {
                commandClasses.put(name, commandClass);
            }
        }
    }

    /**
     * Create a command of given class.
     *
     * @param name Name of command
     * @return Command instance.
     */
    private static Command createCommand(String name) {
        try {
            // An unknown name makes get() return null. That NullPointerException, or a failed
            // constructor, is caught and gives null. Each class needs an accessible no-argument
            // constructor.
            return commandClasses.get(name.toLowerCase()).getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Set up a command for execution.
     *
     * @param name         Name of command
     * @param params       Vector of parameters
     * @param sender       the sender
     * @param senderParam  the sender param
     * @param configFile   the config file
     * @return The command ready to run, or null if it could not be created or is not allowed
     */
    public final Command execute(String name, Vector params, String sender, String senderParam, String configFile) {
        // Checks run in this order: existence (-3), source (-4), access level (-5). This method
        // only prepares the command; it does not run it.
        name = name.toLowerCase();

        // The result is reset on every call, so it describes only the latest command.
        resultCode = 0;
        resultText = "";

        // Create command instance
        Command command;
        if ((command = createCommand(name)) == null) {
            resultText = "Invalid command.";
            resultCode = -3;
            return null;
        }

        // Check source of command
        if (!command.isSourceAllowed(source)) {
            resultText = "Invalid source.";
            resultCode = -4;
            return null;
        }

        // Check access level
        if (!command.setAccessLevel(accessLevel)) {
            resultText = "Not authorized. Please login.";
            resultCode = -5;
            return null;
        }

        // Setup command
        command.setName(name);

        // output is package-private, so it is set directly.
        command.output = output;

        command.setParams(params);
        command.setSenderName(sender);
        command.setSenderParam(senderParam);
        command.setConfigPath(configFile);

        // Return command ready to run
        return command;
    }

    /**
     * Run a command with parameters given as an array.
     *
     * @param command  Name of command
     * @param params   Array of parameters
     * @param sender   the sender
     * @param senderParam the sender param
     * @return The executed command, or null if it could not be created
     */
    public final Command executeWithArgs(String command, String[] params, String sender, String senderParam) {
        // Convert Strings to Vector
        Vector v = new Vector();
        if (params != null) {
            for (String param : params) {
                v.addElement(param.trim());
            }
        }

        // Execute command with parameters
        return executeInternal(command.toLowerCase(), v, sender, senderParam);
    }

    /** executeWithArgs in the form the web pages call it: they pass each parameter in double quotes, which are dropped. */
    public final Command execute(String command, String[] params, String sender, String senderParam) {
        for (int i = 0; params != null && i < params.length; i++) {
            params[i] = params[i].replaceAll("^\"(.*)\"$", "$1");
        }
        return executeWithArgs(command, params, sender, senderParam);
    }

    /** executeWithArgs in the form the REST resources and report pages call it. */
    public final Command run(String command, String[] params, String sender, String senderParam) {
        return executeWithArgs(command, params, sender, senderParam);
    }

    /**
     * Gets the result.
     *
     * @return Result of command
     */
    public final String getResultText() {
        return resultText;
    }

    /**
     * Gets the result code.
     *
     * @return the result code
     */
    public final int getResultCode() {
        return resultCode;
    }

    /**
     * The name of the command manager.
     *
     * @return the string
     */
    @Override
    public final String toString() {
        return "CommandManager";
    }

    /**
     * Run command
     *
     * @param command  Name of command
     * @param sender   the sender
     * @param params   Vector of parameters
     * @param senderParam the sender param
     * @return command
     */
    private Command executeInternal(String command, Vector params, String sender, String senderParam) {
        /*
         * Create and execute command
         */
        Command c;

        // The failure text is written raw, without a newline, then cleared. getResultText() is
        // then empty while getResultCode() keeps the error code.
        if ((c = execute(command, params, sender, senderParam, null)) == null) {
            // Failed to create command, command not found
            try {
                if (output != null) {
                    output.write(resultText.getBytes(PathManager.getCommonConfig().getStringOrDefault("product.culture.charset", "CP1252").toUpperCase()));
                }
            } catch (IOException ignored) {
            }

            resultText = "";

            return null;
        }

        // Start command, output handler is already set up at construction
        Event.DEBUG.fireEvent(this.toString(), "Executing command " + c.getName());

        try {
            // Only CommandExecuteException is caught here. Runtime exceptions propagate to the
            // caller, and the result fields are then left unchanged.
            c.execute();
        } catch (CommandExecuteException ex) {
            Event.DEBUG.fireEvent(this.toString(), String.format("Error executing command '%s'.", c.getName()), ex);
        }

        Event.DEBUG.fireEvent(c.toString(), "Stopped");

        // Check for changing access level
        if (c.resultCode >= 10 && c.resultCode <= 20) {
            accessLevel = c.resultCode - 10;
        }

        // Set result code and text from command
        resultCode = c.resultCode;
        resultText = c.resultText;

        return c;
    }

}
