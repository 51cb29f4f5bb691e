/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.exception;

public class BACnetException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BACnetException(String message)
	{
		super(message);
	}
}
