package com.lanletor.database.modbusmap;

import static org.junit.Assert.assertEquals;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteQueue;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Modbus map hands out holding registers from 40001 upwards, four apart.
 */
public class NextHoldingRegisterTest
{
	private SQLiteQueue queue;

	@Before
	public void open() throws Exception
	{
		File db = new File(Files.createTempDirectory("modbusmap").toFile(), "test.db");
		queue = new SQLiteQueue(db).start();
		assertEquals(Boolean.TRUE, queue.execute(new CreateModbusMapTable()).complete());
	}

	@After
	public void close() throws Exception
	{
		queue.stop(true).join();
	}

	@Test
	public void registersStartAt40001AndStepByFour() throws Exception
	{
		assertEquals(Integer.valueOf(40001), queue.execute(new NextHoldingRegisterFrom40001()).complete());

		queue.execute(new com.almworks.sqlite4java.SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO ModbusMap (measurementserieId, holdingRegister) VALUES (7, 40001)");
				return null;
			}
		}).complete();

		assertEquals(Integer.valueOf(40005), queue.execute(new NextHoldingRegisterFrom40001()).complete());
	}

	@Test
	public void registersFrom40001StayBelowTheBlockFrom49001() throws Exception
	{
		queue.execute(new com.almworks.sqlite4java.SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO ModbusMap (measurementserieId, holdingRegister) VALUES (7, 40001)");
				connection.exec("INSERT INTO ModbusMap (measurementserieId, holdingRegister) VALUES (8, 49001)");
				return null;
			}
		}).complete();

		assertEquals(Integer.valueOf(40005), queue.execute(new NextHoldingRegisterFrom40001()).complete());
	}
}
