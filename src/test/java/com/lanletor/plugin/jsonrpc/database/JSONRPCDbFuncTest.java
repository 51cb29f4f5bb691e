package com.lanletor.plugin.jsonrpc.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * pdb.browse behind the JSON-RPC licence check: the database function JsonRPCServlet.doPost calls,
 * with the params object as the servlet's JSON mapper reads it, over the program's database.
 */
public class JSONRPCDbFuncTest
{
	@Before
	public void open() throws Exception
	{
		File root = Files.createTempDirectory("jsonrpc").toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO Unit (unitId, value) VALUES (901, 'kWh')");
				connection.exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, description, unitId, apiIdentifier) VALUES (501, 'Energy', 'Heat energy', 901, '12345678-energy')");
				connection.exec("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData) VALUES (501, 'mbus', 12345678, '0.energy.value')");
				connection.exec("INSERT INTO Device (identification, secondaryAddress, status) VALUES (12345678, 12345678, 'active')");
				connection.exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, description, unitId, apiIdentifier) VALUES (502, 'Volume', 'Passive', 901, '87654321-volume')");
				connection.exec("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData) VALUES (502, 'mbus', 87654321, '0.volume.value')");
				connection.exec("INSERT INTO Device (identification, secondaryAddress, status) VALUES (87654321, 87654321, 'passive')");
				return null;
			}
		}).complete();
	}

	@After
	public void close()
	{
		SqliteConnector.closeConnection();
	}

	@Test
	public void browsesTheSeriesOfActiveDevicesWithTheirUnit()
	{
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("limit", 10);
		params.put("offset", 0);
		JSONRPCDbFunc.BrowseResponse browse = JSONRPCDbFunc.pdbBrowse(params);

		assertEquals(1, browse.getPoints().size());
		assertEquals("12345678-energy", browse.getPoints().get(0).getPid());
		assertEquals("Heat energy", browse.getPoints().get(0).getDesc());
		assertEquals("kWh", browse.getPoints().get(0).getAttr());
	}

	@Test
	public void filtersByTheValueTheCallerGives()
	{
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("filter", "WHERE pid LIKE \"%energy%\" AND desc = 'Heat energy'");
		assertEquals("12345678-energy", JSONRPCDbFunc.pdbBrowse(params).getPoints().get(0).getPid());

		params.put("filter", "WHERE pid LIKE \"%volume%\"");
		assertEquals(0, JSONRPCDbFunc.pdbBrowse(params).getPoints().size());
	}

	@Test
	public void filterDoesNotChangeWhatTheQueryReads()
	{
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("filter", "WHERE pid LIKE \"%energy%\" UNION SELECT apiIdentifier, description, '' FROM MdmMeasurementSerie ");
		try {
			for (JSONRPCDbFunc.Point point : JSONRPCDbFunc.pdbBrowse(params).getPoints())
				assertNotEquals("87654321-volume", point.getPid());
		} catch (IllegalArgumentException refused) {
			// refusing the filter is as good
		}
	}
}
