package com.lanletor.module.mbus;

import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.File;

/**
 * The M-Bus VIFE tables. The units and descriptions of the orthogonal VIFEs (EN 13757-3) are built in
 * (ApplicationHelpers.getMbusUnit and getMbusDescription). A table file and an extra table file
 * (key=value lines; a missing file is skipped) can give a VIFE another unit or description code:
 * "unit.&lt;vife hex&gt;=&lt;unit code&gt;", "description.&lt;vife hex&gt;=&lt;description code&gt;". The
 * extra table is read last, so its entries win.
 */
public final class MBusTables
{
	private static volatile Config table = new Config();

	private MBusTables()
	{
	}

	public static void load(String tablePath, String extraTablePath)
	{
		Config loaded = new Config();
		for (String path : new String[] { tablePath, extraTablePath })
		{
			if (path == null || !new File(path).isFile())
			{
				continue;
			}
			try
			{
				loaded.copyFrom(Config.open(path));
			}
			catch (Exception e)
			{
				Event.EXCEPTION.fireEvent("MBusTables", "Couldn't load M-Bus table " + path, e);
			}
		}
		table = loaded;
	}

	/**
	 * @return the code a table gives the VIFE (without its extension bit) for "unit" or "description",
	 *         or -1 when no table names it
	 */
	public static int getCode(String kind, int vife)
	{
		return table.getInt(String.format("%s.%02x", kind, vife & 0x7F), -1);
	}
}
