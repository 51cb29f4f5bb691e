package com.lanletor.core.command;

/**
 * The fields are package-private, so only classes in this package can reach them.
 */
public final class CommandTuple {
	String label;
	String detail;
	String source;

	public CommandTuple(String label, String detail, String value, String source) {
		this.label = detail;
		this.detail = value;
		this.source = source;
	}

}
