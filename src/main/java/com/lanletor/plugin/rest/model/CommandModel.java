package com.lanletor.plugin.rest.model;

/**
 * A console command with its parameters (the body of the console route).
 */
public class CommandModel {
	private String command;
	private String[] params;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String[] getParams() {
		return params;
	}

	public void setParams(String[] params) {
		this.params = params;
	}
}
