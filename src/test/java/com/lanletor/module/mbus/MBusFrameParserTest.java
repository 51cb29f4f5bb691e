package com.lanletor.module.mbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Frame parsing and decoding of an RSP_UD telegram made here: a heat meter with id 12345678 that
 * reports energy (kWh), volume (l) and the flow temperature (0.1 degrees C).
 */
public class MBusFrameParserTest
{
	/** SIM in the 3 x 5 bit manufacturer code. */
	private static final int MANUFACTURER = ((('S' - 64) << 10) | (('I' - 64) << 5) | ('M' - 64));

	static byte[] rspUd(byte primary)
	{
		byte[] body = {
			0x08, primary, 0x72,
			0x78, 0x56, 0x34, 0x12, (byte) MANUFACTURER, (byte) (MANUFACTURER >> 8), 0x01, 0x04, 0x2A, 0x00, 0x00, 0x00,
			0x04, 0x06, 0x39, 0x30, 0x00, 0x00, // energy 12345 kWh
			0x04, 0x13, 0x31, (byte) 0xD4, 0x00, 0x00, // volume 54321 l
			0x02, 0x5A, (byte) 0x8D, 0x02 // flow temperature 65.3 C
		};
		byte[] frame = new byte[body.length + 6];
		frame[0] = 0x68;
		frame[1] = (byte) body.length;
		frame[2] = (byte) body.length;
		frame[3] = 0x68;
		System.arraycopy(body, 0, frame, 4, body.length);
		byte sum = 0;
		for (byte b : body)
		{
			sum += b;
		}
		frame[frame.length - 2] = sum;
		frame[frame.length - 1] = 0x16;
		return frame;
	}

	private static MBusFrame parseAll(MBusFrameParser parser, byte[] bytes)
	{
		MBusFrame frame = null;
		for (int i = 0; i < bytes.length; i++)
		{
			frame = parser.parse(bytes[i]);
			if (i < bytes.length - 1)
			{
				assertNull("frame complete early at byte " + i, frame);
			}
		}
		return frame;
	}

	@Test
	public void parsesAndDecodesRspUd() throws Exception
	{
		MBusFrame frame = parseAll(new MBusFrameParser(), rspUd((byte) 5));
		assertNotNull(frame);
		assertEquals(MBusFrame.FRAME_T_LONG, frame.getFrameType());

		MBusData data = MBusDecoder.parse(frame.getPayload(), false);
		assertEquals(12345678, data.getIdentification());
		assertEquals("SIM", data.getManufacturerString());
		assertEquals(5L, data.getValue("mbus.header.afield"));
		assertEquals(3, data.getValue("mbus.dib.count"));
		assertEquals(12345000L, data.getValue("mbus.dib.0.value"));
		assertEquals("Wh", data.getValue("mbus.dib.0.unit"));
		assertEquals(54.321, ((Number) data.getValue("mbus.dib.1.value")).doubleValue(), 1e-9);
		assertEquals("m3", data.getValue("mbus.dib.1.unit"));
		assertEquals(65.3, ((Number) data.getValue("mbus.dib.2.value")).doubleValue(), 1e-9);
		assertEquals("flow-temp", data.getValue("mbus.dib.2.description"));
	}

	@Test
	public void rejectsBadChecksumAndKeepsParsing()
	{
		MBusFrameParser parser = new MBusFrameParser();
		byte[] bad = rspUd((byte) 5);
		bad[bad.length - 2]++;
		MBusFrame frame = null;
		boolean error = false;
		for (byte b : bad)
		{
			frame = parser.parse(b);
			error |= parser.getError() != 0;
		}
		assertNull(frame);
		assertTrue(error);

		parser.reset();
		assertEquals(MBusFrame.FRAME_T_ACKNOWLEDGE, parser.parse((byte) 0xE5).getFrameType());
		assertNotNull(parseAll(parser, rspUd((byte) 1)));
	}

	@Test
	public void decodesRecordsAfterTheShortHeader() throws Exception
	{
		// CI 0x7A: access number, status and a two-byte signature, then the energy record
		byte[] payload = {0x08, 0x05, 0x7A, 0x2A, 0x00, 0x00, 0x00, 0x04, 0x06, 0x39, 0x30, 0x00, 0x00};
		MBusData data = MBusDecoder.parse(payload, false);
		assertEquals(1, data.getValue("mbus.dib.count"));
		assertEquals(12345000L, data.getValue("mbus.dib.0.value"));
		assertEquals("Wh", data.getValue("mbus.dib.0.unit"));
	}

	@Test(expected = MBusDecodeException.class)
	public void refusesTelegramThatIsNotRspUd() throws Exception
	{
		MBusDecoder.parse(MBusFrame.createControlFrame((byte) 1, true).getPayload(), false);
	}
}
