package com.lanletor.web.servlet.encryption;

import static org.junit.Assert.assertEquals;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.web.server.WebServerForTests;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The key import page's save (jsp_page_name=encryptionkeyimport) updates, deletes and adds keys row by row, each stored
 * row taking its key id from keyIds at the row's place, as the import list (page_name=encryptionkey_import) shows them.
 */
public class EncryptionKeyImportWebTest
{
	private static WebServerForTests web;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("keyimport");
		// the import list offers the manufacturers of the program's list
		Path list = Path.of(PathManager.getInstance().getCommonDeviceDir(), "manufacturer.cfg");
		Files.createDirectories(list.getParent());
		Files.copy(Path.of("src/main/dist/CMe3100/resource/device/common/manufacturer.cfg"), list);
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	private static void insert(int address, String key)
	{
		EncryptionKeyRecord record = new EncryptionKeyRecord();
		record.setAddress(address);
		record.setKey(key);
		EncryptionKeyTable.insert(record);
	}

	private static JSONArray importList(HttpClient client) throws Exception
	{
		return (JSONArray) ((JSONObject) JSONValue.parse(web.send(client, "/secured/encryption?page_name=encryptionkey_import", null).body())).get("aaData");
	}

	@Test
	public void importUpdatesDeletesAndAddsKeys() throws Exception
	{
		HttpClient admin = web.admin();
		insert(1111, "00000000000000000000000000000001");
		insert(2222, "00000000000000000000000000000002");
		JSONArray stored = importList(admin);
		String ids = ((JSONArray) stored.get(0)).get(6) + "," + ((JSONArray) stored.get(1)).get(6) + ",";

		HttpResponse<String> save = web.send(admin, "/secured/encryption", "jsp_page_name=encryptionkeyimport&keyIds=" + ids
				+ "&link_action=update&link_address=00001111&link_key=0000000000000000000000000000000A&link_manufacturer=*&link_device_type=-1&link_version=-1"
				+ "&link_action=delete&link_address=00002222&link_key=00000000000000000000000000000002&link_manufacturer=*&link_device_type=-1&link_version=-1"
				+ "&link_action=add&link_address=00003333&link_key=0000000000000000000000000000000C&link_manufacturer=kam&link_device_type=7&link_version=3");
		assertEquals(302, save.statusCode());

		assertEquals("[[\"no_change\",1111,\"0000000000000000000000000000000A\",\"*\",-1,-1," + ((JSONArray) stored.get(0)).get(6) + ",1111],"
				+ "[\"no_change\",3333,\"0000000000000000000000000000000C\",\"kam\",7,3,3,3333]]", importList(admin).toJSONString());
	}
}
