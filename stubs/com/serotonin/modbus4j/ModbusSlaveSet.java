/*
 * Stand-in for modbus4j (not on Maven Central): written from the callers in this project.
 * A slave serving the process images added to it, one per slave id.
 */
package com.serotonin.modbus4j;

import com.serotonin.messaging.MessagingExceptionHandler;
import com.serotonin.modbus4j.exception.ModbusInitException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ModbusSlaveSet
{
	protected final Map<Integer, ProcessImage> processImages = new ConcurrentHashMap<>();
	protected MessagingExceptionHandler exceptionHandler;

	public void addProcessImage(ProcessImage processImage)
	{
		processImages.put(processImage.getSlaveId(), processImage);
	}

	public void setExceptionHandler(MessagingExceptionHandler exceptionHandler)
	{
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * Serves requests until stop() is called; blocks the calling thread.
	 */
	public abstract void start() throws ModbusInitException;

	public abstract void stop();
}
