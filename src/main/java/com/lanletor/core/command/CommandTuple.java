/*
 * Holds four strings (a label, a detail, a value and a source), set by the constructor; the fields
 * have package access and no getters.
 */
package com.lanletor.core.command;

public final class CommandTuple {
	String label;
	String detail;
	String value;
	String source;

	public CommandTuple(String label, String detail, String value, String source) {
		this.label = label;
		this.detail = detail;
		this.value = value;
		this.source = source;
	}

}
