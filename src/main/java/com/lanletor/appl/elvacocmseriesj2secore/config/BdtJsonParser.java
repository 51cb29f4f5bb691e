/*
 * Holds two unrelated jobs. The static load method resolves a Config by place name. Each instance
 * parses a JSON string into a BdtList and exposes its entries, never as null.
 */
package com.lanletor.appl.elvacocmseriesj2secore.config;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.bacnet.object.BDTJsonEntry;
import com.lanletor.bacnet.object.BdtList;
import com.lanletor.config.Config;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class BdtJsonParser
{

	private BdtList bacnetConfig;

	/**
	 * "common" returns the shared common config, and "user", "iptables" and "linux" read a fixed
	 * file in their own directory. Any other name reads commandDir + place + ".cfg", so "modbus"
	 * reads "modbus.cfg". That config takes the common config's overrides unless its
	 * alternativevalidator.disable is true. A null place throws NullPointerException from the
	 * string switch.
	 */
	public static Config load(String place) throws IOException
	{
		switch (place)
		{
			case "common":
				return PathManager.getCommonConfig();
			case "user":
			{
				String filename = PathManager.getInstance().getUserDir() + "user.cfg";
				return Config.fromFile(filename);
			}
			case "iptables":
			{
				String filename = PathManager.getInstance().getIptablesDir() + "iptables.cfg";
				return Config.fromFile(filename);
			}
			case "linux":
			{
				String filename = PathManager.getInstance().getLinuxDir() + "linux.cfg";
				return Config.fromFile(filename);
			}
			default:
			{
				String filename = PathManager.getInstance().getCommandDir() + place + ".cfg";
				Config config = Config.fromFile(filename);
				if (!config.getBoolean("alternativevalidator.disable"))
				{
					config.setOverrides(PathManager.getCommonConfig().getOverrides());
				}

				return config;
			}
		}
	}

	public BdtJsonParser(String bacnetJSON)
	{
		try
		{
			// Any exception, including one for null input, leaves bacnetConfig null.
			ObjectMapper mapper = new ObjectMapper();
			bacnetConfig = mapper.readValue(bacnetJSON, BdtList.class);
		}
		catch (Exception ex)
		{
			// Unparsable JSON leaves the entry list empty
		}
	}

	/**
	 * Callers get an empty list rather than null when nothing was parsed or the list holds no
	 * entries.
	 */
	public List<BDTJsonEntry> getEntries()
	{
		if (bacnetConfig == null
				|| bacnetConfig.getEntries() == null)
		{
			return Collections.emptyList();
		}
		else
		{
			return bacnetConfig.getEntries();
		}
	}
}
