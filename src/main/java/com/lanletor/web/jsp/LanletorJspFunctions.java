package com.lanletor.web.jsp;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.record.mdm.MdmTagRecord;

import java.util.List;
import java.util.Map;

public class LanletorJspFunctions {
	
	/**
	 * Check if a list contains a integer.
	 * @param list	- The list
	 * @param item	- The integer
	 * @return		- True if the list contains the item, false if not
	 */
	public static boolean containsLong(List<Long> list, Integer item) {
		// Converting to Long is needed: an Integer never equals a Long, so contains(item) alone
		// would always be false.
		if (list.isEmpty()) return false;
		return list.contains(Long.valueOf(item));
	}

	/**
	 * Get value from a map.
	 * @param map	- The map 
	 * @param key	- The key
	 * @return		- The object or null if no object was found for given key 
	 */
	public static String getValueFromMap(Map<Integer, String> map, Integer key) {
		return map.get(key);
	}
	
	/**
	 * Get the name of the MdmTagRecord with the given tag id from a list.
	 * @param list	- The records
	 * @param id	- The tag id, -1 for the hostname
	 * @return		- The name, or an empty string if no record matches
	 */
	public static String getNameFromMdmTagRecord(List<MdmTagRecord> list, Integer id) {
		// -1 returns the hostname without searching the list. Otherwise the first record with a
		// matching tag id wins.
		if (id == -1) return PathManager.getHostname();
		for (MdmTagRecord mtr : list) if (mtr.getTagId() == id.intValue()) return mtr.getName();
		return "";
	}

}
