/*
 * Stand-in for modbus4j (not on Maven Central): written from the callers in this project.
 * Holding and input registers of one slave id kept in memory. a(offset, dataType, value) writes a
 * number in one of the data types 2-17 (the codes of ModbusDataTypesMap) over 1, 2 or 4 registers,
 * high word first unless the type is "swapped".
 */
package com.serotonin.modbus4j;

import com.serotonin.modbus4j.exception.IllegalDataAddressException;

import java.util.HashMap;
import java.util.Map;

public class BasicProcessImage implements ProcessImage
{
	/** Range ids passed to a(range, offset). */
	public static final int HOLDING_REGISTER = 3;
	public static final int INPUT_REGISTER = 4;

	private final int slaveId;
	private boolean allowInvalidAddress;
	private final Map<Integer, Short> holdingRegisters = new HashMap<>();
	private final Map<Integer, Short> inputRegisters = new HashMap<>();

	public BasicProcessImage(int slaveId)
	{
		this.slaveId = slaveId;
	}

	@Override
	public int getSlaveId()
	{
		return slaveId;
	}

	/**
	 * When true, an unset address reads as 0 instead of failing.
	 */
	public void setAllowInvalidAddress(boolean allowInvalidAddress)
	{
		this.allowInvalidAddress = allowInvalidAddress;
	}

	@Override
	public synchronized short getHoldingRegister(int offset) throws IllegalDataAddressException
	{
		return read(holdingRegisters, offset);
	}

	@Override
	public synchronized short getInputRegister(int offset) throws IllegalDataAddressException
	{
		return (Short) a(INPUT_REGISTER, offset);
	}

	/**
	 * Reads one register of the given range.
	 */
	public synchronized Object a(int range, int offset) throws IllegalDataAddressException
	{
		if (range == HOLDING_REGISTER)
		{
			return read(holdingRegisters, offset);
		}
		if (range == INPUT_REGISTER)
		{
			return read(inputRegisters, offset);
		}
		throw new IllegalDataAddressException();
	}

	/**
	 * Writes a number into the holding registers starting at offset.
	 */
	public synchronized void a(int offset, int dataType, Number value)
	{
		short[] words = encode(dataType, value);
		for (int i = 0; i < words.length; i++)
		{
			holdingRegisters.put(offset + i, words[i]);
		}
	}

	public synchronized void setInputRegister(int offset, short value)
	{
		inputRegisters.put(offset, value);
	}

	private short read(Map<Integer, Short> registers, int offset) throws IllegalDataAddressException
	{
		Short value = registers.get(offset);
		if (value == null)
		{
			if (!allowInvalidAddress)
			{
				throw new IllegalDataAddressException();
			}
			return 0;
		}
		return value;
	}

	static short[] encode(int dataType, Number value)
	{
		switch (dataType)
		{
			case 2:
			case 3:
				return new short[] { (short) value.longValue() };
			case 4:
			case 5:
				return words(value.longValue(), 2, false);
			case 6:
			case 7:
				return words(value.longValue(), 2, true);
			case 8:
				return words(Float.floatToIntBits(value.floatValue()), 2, false);
			case 9:
				return words(Float.floatToIntBits(value.floatValue()), 2, true);
			case 10:
			case 11:
				return words(value.longValue(), 4, false);
			case 12:
			case 13:
				return words(value.longValue(), 4, true);
			case 14:
				return words(Double.doubleToLongBits(value.doubleValue()), 4, false);
			case 15:
				return words(Double.doubleToLongBits(value.doubleValue()), 4, true);
			case 16:
				return words(bcd(value.longValue(), 4), 1, false);
			case 17:
				return words(bcd(value.longValue(), 8), 2, false);
			default:
				throw new IllegalArgumentException("Unsupported data type " + dataType);
		}
	}

	private static short[] words(long bits, int count, boolean swapped)
	{
		short[] result = new short[count];
		for (int i = 0; i < count; i++)
		{
			// high word first
			short word = (short) (bits >>> (16 * (count - 1 - i)));
			result[swapped ? count - 1 - i : i] = word;
		}
		return result;
	}

	private static long bcd(long value, int digits)
	{
		long result = 0;
		long rest = Math.abs(value);
		for (int i = 0; i < digits; i++)
		{
			result |= (rest % 10) << (4 * i);
			rest /= 10;
		}
		return result;
	}
}
