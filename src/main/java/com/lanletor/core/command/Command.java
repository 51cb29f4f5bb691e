/*
 * Base class for a command that a runner creates by name and prepares before calling execute. The
 * runner checks the source against allowedSources and the operator level against requiredLevel. It
 * then sets the name, output stream, parameter vector, sender values and an optional config path.
 * loadConfig builds a Config from that path, or from the command directory plus the name and
 * ".cfg". It then overlays the sender values and parameters and adds the common config as parent.
 * fail writes its message to the output, sets resultCode to -1 and throws.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public abstract class Command {

	/**
	 * Minimum operator level; setAccessLevel compares against it, and the default of 0 lets any
	 * non-negative level through.
	 */
	protected int requiredLevel = 0;
	protected String senderName = "";
	protected String senderParam = "";

	protected Vector params = null;
	/**
	 * Empty by default, so isSourceAllowed is false for every source unless a subclass fills this
	 * list.
	 */
	protected List<String> allowedSources = Collections.emptyList();
	protected String resultText = "";
	protected int resultCode = 0;
	protected String name = "";
	protected int accessLevel = 3;

	/** OutputStream where command output should be written */
	OutputStream output = null;

	private String configPath;
	protected Config config;

	/**
	 * A null command gives an empty list; otherwise the list is backed by the split array and
	 * cannot grow.
	 */
	public static List<String> splitArgs(String command) {
		return command == null ? Collections.emptyList() : Arrays.asList(StringUtil.split(command, " "));
	}

	public static String firstWord(String command) {
		return StringUtil.split(command, " ")[0];
	}

	/**
	 * Everything after the first word, copied into an ArrayList so callers may modify it.
	 */
	public static List<String> tailArgs(String command) {
		final String[] parts = StringUtil.split(command, " ");
		return new ArrayList<>(Arrays.asList(parts).subList(1, parts.length));
	}

	public final void setParams(Vector params) {
		this.params = params;
	}

	/**
	 * Stores the level even when it is too low; for example level 3 with requiredLevel 5 is kept
	 * and false is returned.
	 */
	public final boolean setAccessLevel(int accessLevel) {
		this.accessLevel = accessLevel;
		return accessLevel >= requiredLevel;
	}

	public final boolean isSourceAllowed(String source) {
		return allowedSources.stream().anyMatch(allowed -> allowed.equalsIgnoreCase(source));
	}

	public final void setSenderName(String sender) {
		this.senderName = sender;
	}

	public final void setSenderParam(String senderParam) {
		this.senderParam = senderParam;
	}


	/**
	 * Each call closes and replaces any earlier config, so settings are rebuilt from file every
	 * time.
	 */
	public void loadConfig() {
		if (config != null) {
			config.close();
			config = null;
		}

		config = new Config();

		try {
			// toString returns the name, so a command named "report" reads "report.cfg" from the
			// command directory; a missing or unreadable file is ignored and leaves an empty
			// config.
			final String path = configPath != null ? configPath : PathManager.getInstance().getCommandDir() + toString() + ".cfg";
			config.load(path, true, null);
		} catch (IOException ignored) {}

		// Sender values are set before applyParams, so parameters can override them; the parent is
		// attached last and supplies fallbacks.
		config.setValue("command.sender", senderName);
		config.setValue("command.senderparam", senderParam);
		applyParams();
		config.setParent(PathManager.getCommonConfig());
	}

	/**
	 * Apply parameter commands to config.
	 */
	public final void applyParams() {
		ScheduleUtil.applyParameters(params, config);
	}

	public final void setConfigPath(String configFile) {
		this.configPath = configFile;
	}


	/**
	 * Execute the command.
	 *
	 * @throws CommandExecuteException the command execute exception
	 */
	public abstract void execute() throws CommandExecuteException;

	public void onStart() {
	}

	public void onStop() {
	}

	/**
	 * Waits for the command to complete (onStart, which a scheduled command blocks in until completed).
	 */
	public final void waitFor() {
		onStart();
	}

	/**
	 * Gets the name of command.
	 *
	 * @return Name of command
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Set the name of the command.
	 *
	 * @param s Name of command
	 */
	public final void setName(String s) {
		this.name = s;
	}

	/**
	 * Write output.
	 *
	 * @param message the message
	 */
	public final void writeOutput(String message) {
		try {
			if (output != null) {
				// Encoding comes from the common config, defaulting to CP1252; any write or
				// encoding error is swallowed so output problems never stop the command.
				output.write(message.getBytes(PathManager.getCommonConfig().getStringOrDefault("product.culture.charset", "CP1252").toUpperCase()));
			}
		} catch (Exception ignored) {
		}
	}

	public final Config getConfig() {
		// Reloads on every call, discarding values set on the previous config.
		loadConfig();
		return config;
	}

	final void failWithoutMessage() throws CommandExecuteException {
		fail("");
	}

	final void fail(String message) throws CommandExecuteException {
		// trim drops the trailing space when the message is empty, giving just "Invalid
		// parameter(s) to command."
		message = ("Invalid parameter(s) to command. " + message).trim();
		resultCode = -1;
		writeOutput(message);
		throw new CommandExecuteException(message);
	}

	@Override
	public String toString() {
		return name;
	}

	protected final void requireArgs() throws CommandExecuteException {
		// Needs setParams to have been called with a vector; an empty vector fails with the
		// generic message.
		if (params.size() == 0) failWithoutMessage();
	}

}
