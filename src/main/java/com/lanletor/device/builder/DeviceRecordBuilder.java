/*
 * A fluent builder that collects device fields and copies them into a new DeviceRecord. It also
 * offers two static serial-port helpers on the gnu.io library. One lists candidate USB serial port
 * paths, and the other opens a port with fixed line settings. Build with create(), chain the
 * setters, and finish with toDeviceRecord.
 */
package com.lanletor.device.builder;

import com.lanletor.databasev2.device.record.DeviceRecord;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceRecordBuilder
{
	/**
	 * A field that is never set reaches the record as 0 for numbers and null for strings.
	 */
	private String addressingMode;

	private int recordId;

	private int baudrate;

	private int primaryAddress;

	private int secondaryAddress;

	private int fabricationNumber;

	private String fcbMode;

	private int telegramCount;

	private int recordType;

	private int recordVersion;

	private long created;

	private long updated;

	private String manufacturer;

	private String deviceType;

	private int deviceTypeId;

	private int version;

	private String status;

	private int identification;

	private String communicationChannel;

	private String position;

	/**
	 * Ports from the property come first, then /dev/ttyUSB entries found in sysfs, but only on
	 * Linux. On any other OS the thrown exception is caught, so only the property ports are
	 * returned. Example on Linux with ':' as separator: property "/dev/pts/3:/dev/pts/4" plus
	 * sysfs ttyUSB0 gives ["/dev/pts/3", "/dev/pts/4", "/dev/ttyUSB0"].
	 */
	public static List<String> listUsbSerialPorts()
	{
		List<String> usbPorts = new ArrayList<>();

		try
		{
			// Ports named in the serial library's own setting gnu.io.rxtx.SerialPorts (e.g. a
			// pseudo-terminal standing in for a USB receiver) come first.
			for (final String namedPort : System.getProperty("gnu.io.rxtx.SerialPorts", "").split(File.pathSeparator))
			{
				// An unset property splits into one empty string, which is skipped here.
				if (!namedPort.isEmpty())
				{
					usbPorts.add(namedPort);
				}
			}

			// A missing os.name throws NullPointerException, which the catch turns into returning
			// the ports found so far.
			if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
			{
				final File usbSerial = new File("/sys/bus/usb-serial/devices/");
				// listFiles returns null when the sysfs directory does not exist, which leaves the
				// list unchanged.
				final File[] usbs = usbSerial.listFiles();

				if (usbs != null)
				{
					for (final File usb : usbs)
					{
						final String name = usb.getName();
						if (name.startsWith("ttyUSB"))
						{
							usbPorts.add("/dev/" + name);
						}
					}
				}
			}
			else
			{
				throw new Exception("Not Linux OS. Cannot run dmesg command");
			}
		}
		catch (final Exception ex)
		{
			// Errors are ignored; an empty list is returned.
		}
		return usbPorts;
	}

	/**
	 * Opens the port after waiting up to 2000 ms for ownership, then sets 8 data bits, 1 stop bit,
	 * no parity and a 250 ms receive timeout. An unknown path throws NoSuchPortException, and a
	 * port held elsewhere throws PortInUseException.
	 */
	public static SerialPort openSerialPort(final String owner, final String path, final int rate)
			throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException
	{
		final CommPortIdentifier portIdentifier = CommPortIdentifier
				.getPortIdentifier(path);

		final SerialPort serialPort = (SerialPort) portIdentifier
				.open(owner, 2000);

		try
		{
			serialPort.setSerialPortParams(rate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			serialPort.enableReceiveTimeout(250);
		}
		catch (final UnsupportedCommOperationException e)
		{
			// Closes the port when the rate or timeout is rejected, so it is not left held, then
			// rethrows.
			serialPort.close();
			throw e;
		}

		return serialPort;
	}

	private DeviceRecordBuilder()
	{
		// to prevent external instantiation
	}

	/**
	 * The only way to get a builder; each call starts with all fields unset.
	 */
	public static DeviceRecordBuilder create()
	{
		return new DeviceRecordBuilder();
	}

	public DeviceRecordBuilder setAddressingMode(String addressingMode)
	{
		this.addressingMode = addressingMode;
		return this;
	}

	public DeviceRecordBuilder setRecordId(int recordId)
	{
		this.recordId = recordId;
		return this;
	}

	public DeviceRecordBuilder setBaudrate(int baudrate)
	{
		this.baudrate = baudrate;
		return this;
	}

	public DeviceRecordBuilder setPrimaryAddress(int primaryAddress)
	{
		this.primaryAddress = primaryAddress;
		return this;
	}

	public DeviceRecordBuilder setSecondaryAddress(int secondaryAddress)
	{
		this.secondaryAddress = secondaryAddress;
		return this;
	}

	public DeviceRecordBuilder setFabricationNumber(int fabricationNumber)
	{
		this.fabricationNumber = fabricationNumber;
		return this;
	}

	public DeviceRecordBuilder setTelegramCount(int telegramCount)
	{
		this.telegramCount = telegramCount;
		return this;
	}

	public DeviceRecordBuilder setFcbMode(String fcbMode)
	{
		this.fcbMode = fcbMode;
		return this;
	}

	public DeviceRecordBuilder setRecordType(int recordType)
	{
		this.recordType = recordType;
		return this;
	}

	public DeviceRecordBuilder setRecordVersion(int recordVersion)
	{
		this.recordVersion = recordVersion;
		return this;
	}

	public DeviceRecordBuilder setCreated(long created)
	{
		this.created = created;
		return this;
	}

	public DeviceRecordBuilder setUpdated(long updated)
	{
		this.updated = updated;
		return this;
	}

	public DeviceRecordBuilder setManufacturer(String manufacturer)
	{
		this.manufacturer = manufacturer;
		return this;
	}

	public DeviceRecordBuilder setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
		return this;
	}

	public DeviceRecordBuilder setDeviceTypeId(int deviceTypeId)
	{
		this.deviceTypeId = deviceTypeId;
		return this;
	}

	public DeviceRecordBuilder setVersion(int version)
	{
		this.version = version;
		return this;
	}

	public DeviceRecordBuilder setStatus(String status)
	{
		this.status = status;
		return this;
	}

	public DeviceRecordBuilder setIdentification(int identification)
	{
		this.identification = identification;
		return this;
	}

	public DeviceRecordBuilder setCommunicationChannel(String communicationChannel)
	{
		this.communicationChannel = communicationChannel;
		return this;
	}

	public DeviceRecordBuilder setPosition(String position)
	{
		this.position = position;
		return this;
	}

	/**
	 * Each call builds a fresh DeviceRecord from the current field values, so one builder can
	 * produce several records.
	 */
	public DeviceRecord toDeviceRecord()
	{
		DeviceRecord deviceRecord = new DeviceRecord();
		deviceRecord.setAddressingMode(addressingMode);
		deviceRecord.setRecordId(recordId);
		deviceRecord.setBaudrate(baudrate);
		deviceRecord.setPrimaryAddress(primaryAddress);
		deviceRecord.setSecondaryAddress(secondaryAddress);
		deviceRecord.setFabricationNumber(fabricationNumber);
		deviceRecord.setFcbMode(fcbMode);
		deviceRecord.setTelegramCount(telegramCount);
		deviceRecord.setRecordType(recordType);
		deviceRecord.setRecordVersion(recordVersion);
		deviceRecord.setCreated(created);
		deviceRecord.setUpdated(updated);
		deviceRecord.setManufacturer(manufacturer);
		deviceRecord.setDeviceType(deviceType);
		deviceRecord.setDeviceTypeId(deviceTypeId);
		deviceRecord.setVersion(version);
		deviceRecord.setStatus(status);
		deviceRecord.setIdentification(identification);
		deviceRecord.setCommunicationChannel(communicationChannel);
		deviceRecord.setPosition(position);

		return deviceRecord;
	}
}
