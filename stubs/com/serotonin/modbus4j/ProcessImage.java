/*
 * Stand-in for modbus4j (not on Maven Central): written from the callers in this project.
 * The registers one slave id answers for.
 */
package com.serotonin.modbus4j;

import com.serotonin.modbus4j.exception.IllegalDataAddressException;

public interface ProcessImage
{
	int getSlaveId();

	short getHoldingRegister(int offset) throws IllegalDataAddressException;

	short getInputRegister(int offset) throws IllegalDataAddressException;
}
