/*
 * Stand-in for modbus4j (not on Maven Central): written from the callers in this project.
 * Thrown when a slave cannot open or keep its listening socket.
 */
package com.serotonin.modbus4j.exception;

public class ModbusInitException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ModbusInitException(Throwable cause)
	{
		super(cause);
	}
}
