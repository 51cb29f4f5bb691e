package com.lanletor.databasev2.encryptionkey.table;

import static org.junit.Assert.assertEquals;

import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * A key of any type (deviceType -1) is listed with the others: the key list and export read getAll.
 */
public class EncryptionKeyTableTest
{
	@After
	public void close()
	{
		SqliteConnector.closeConnection();
	}

	@Test
	public void keyOfAnyTypeIsListedAsAll() throws Exception
	{
		SqliteConnector.init(Files.createTempDirectory("keys").toFile().getPath() + File.separator);
		EncryptionKeyRecord record = new EncryptionKeyRecord();
		record.setKey("000102030405060708090A0B0C0D0E0F");
		assertEquals(0, EncryptionKeyTable.insert(record));

		List<EncryptionKeyRecord> keys = EncryptionKeyTable.getAll();
		assertEquals(1, keys.size());
		assertEquals(-1, keys.get(0).getDeviceType());
		assertEquals("all", keys.get(0).getDeviceTypeName());
	}
}
