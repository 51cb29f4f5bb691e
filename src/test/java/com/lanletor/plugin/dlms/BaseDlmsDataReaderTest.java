package com.lanletor.plugin.dlms;

import static org.junit.Assert.assertEquals;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.plugin.dlms.item.DlmsRegisterObject;

import gurux.dlms.objects.GXDLMSRegister;

import org.junit.Test;

/**
 * The DLMS logical name of a meter whose type the readout stored: the medium name of the M-Bus
 * header (heat 0x04, water 0x07) finds its DLMS medium code; and the register objects the
 * reader answers with.
 */
public class BaseDlmsDataReaderTest
{
	@Test
	public void logicalNameOfAReadMeterTakesItsMediumCode()
	{
		DeviceRecord device = new DeviceRecord();
		device.setDeviceType(ApplicationHelpers.getMeterMediumName(0x04));
		assertEquals("6.0.1.8.0.255", BaseDlmsDataReader.buildLogicalName(device, "1.0.1.8.0.255"));

		device.setDeviceType(ApplicationHelpers.getMeterMediumName(0x07));
		assertEquals("8.0.1.8.0.255", BaseDlmsDataReader.buildLogicalName(device, "1.0.1.8.0.255"));
	}

	@Test
	public void registerWithoutAScalerLeavesItsValueUnscaled()
	{
		// The meter reader's register read builds it with the logical name alone.
		GXDLMSRegister register = (GXDLMSRegister) new DlmsRegisterObject("6.0.1.0.0.255").createObject();
		assertEquals(1.0, register.getScaler(), 0.0);
	}
}
