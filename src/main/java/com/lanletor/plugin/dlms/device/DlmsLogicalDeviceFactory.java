/*
 * Resolves a DLMS logical device address to a device object through one process-wide singleton.
 * Address 1 yields a new gateway device on every call. Other addresses are looked up first in a
 * concurrent map filled by the register methods, either directly or from JSON. Failing that, a
 * meter device is built from database records. The map is shared by every caller of getInstance,
 * so registrations and removals are seen by later lookups.
 */
package com.lanletor.plugin.dlms.device;

import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.gateway.GatewayLogicalDevice;
import com.lanletor.plugin.dlms.mbus.MBusLogicalDevice;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class DlmsLogicalDeviceFactory implements Serializable {
	
	private static final DlmsLogicalDeviceFactory instance = new DlmsLogicalDeviceFactory();
	private Map<Integer, DlmsLogicalDevice> devices = new ConcurrentHashMap<>();
	public static final int DEVICE_GATEWAY = 1;
	
	private DlmsLogicalDeviceFactory() {
	}
	
	public static DlmsLogicalDeviceFactory getInstance() {
		return instance;
	}
	
	public DlmsLogicalDevice getLogicalDevice(int address) {
		// Checked before the map, so a device registered at address 1 is never returned. A new
		// gateway object is built each time, so nothing set on one returned instance is seen by
		// the next caller.
		if (address == 1) {
			GatewayLogicalDevice gatewayDevice = new GatewayLogicalDevice();
			gatewayDevice.setAddress(DEVICE_GATEWAY);
			return gatewayDevice;
		}
		DlmsLogicalDevice device = devices.get(address);
		if (device != null) {
			return device;
		}
		// Fall back to a meter device looked up from the database
		DeviceRecord2 deviceRecord2 = DeviceRecordRepository.findByDlmsAddress(address);
		// The DLMS address finds a record whose id then finds the full device record. A miss at
		// either step ends in null, and the built meter device is not stored in the map.
		if (deviceRecord2 != null) {
			DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(deviceRecord2.getRecordId());
			if (deviceRecord != null) {
				MBusLogicalDevice mBusDevice = new MBusLogicalDevice(deviceRecord);
				mBusDevice.setAddress(address);
				return mBusDevice;
			}
		}
		return null;
	}
	
	public void registerLogicalDevice(int address, DlmsLogicalDevice device) {
		// Sets the device's own address so it matches its map key; registering again at the same
		// address replaces the earlier device.
		device.setAddress(address);
		devices.put(address, device);
	}
	
	public void registerSerializedMBusMeterLogicalDevice(Integer address,
	                                                     String serializedDevice) {
		ObjectMapper mapper = new ObjectMapper();
		// Unknown JSON properties are skipped instead of failing the whole read.
		mapper.configure(
			DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
			false
		);
		try {
			MBusLogicalDevice mBusDevice = mapper.readValue(
				serializedDevice, MBusLogicalDevice.class);
			mBusDevice.setAddress(address);
			devices.put(address, mBusDevice);
		} catch (IOException e) {
			// A string that cannot be parsed is logged and not rethrown, and any device already
			// registered at that address stays in place.
			Event.EXCEPTION.fireEvent("DlmsLogicalDeviceFactory", e);
		}
		
	}
	
	public DlmsLogicalDevice removeLogicalDevice(int address) {
		return devices.remove(address);
	}
	
}
