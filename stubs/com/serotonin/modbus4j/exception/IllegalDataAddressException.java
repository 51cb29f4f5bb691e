/*
 * Stand-in for modbus4j (not on Maven Central): written from the callers in this project.
 * Thrown for a register address the process image does not hold; answered with Modbus exception 2.
 */
package com.serotonin.modbus4j.exception;

public class IllegalDataAddressException extends Exception
{
	private static final long serialVersionUID = 1L;

	public IllegalDataAddressException()
	{
		super("Illegal data address");
	}
}
