/*
 * Stand-in for the modbus4j messaging package (not on Maven Central): written from the callers in
 * this project. Receives errors that a running slave meets outside a request.
 */
package com.serotonin.messaging;

public interface MessagingExceptionHandler
{
	void receivedException(Exception e);
}
