package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.database.record.mdm.MdmSourceRecord;

import org.junit.Test;

/**
 * A series with a constant source gets the constant as its value through MdmCore, as the series
 * engine reads it every minute.
 */
public class ConstantSourceProcessorTest
{
	@Test
	public void constantSourceGivesItsConstant()
	{
		MdmSourceRecord source = new MdmSourceRecord();
		source.setSourceType("constant");
		source.setConstant(42.5);

		MeasurementSerieReadResult result = MdmCore.processSource(source, null);

		assertTrue(result.isSuccess());
		assertEquals(42.5, result.getValue(), 1e-9);
	}
}
