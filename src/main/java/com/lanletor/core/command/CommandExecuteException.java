/*
 * Checked exception a command throws with its failure message.
 */
package com.lanletor.core.command;

public class CommandExecuteException extends Exception {

	public CommandExecuteException(String message) {
		super(message);
	}

}
