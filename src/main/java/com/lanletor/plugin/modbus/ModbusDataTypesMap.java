/*
 * Converts between the numeric Modbus data-type keys 2 to 17 and their display names, in both
 * directions. The lookup uses one immutable table.
 */
package com.lanletor.plugin.modbus;

import static java.util.Map.entry;

import java.util.Map;

public class ModbusDataTypesMap {

	private static final Map<Integer, String> dataTypeNames = Map.ofEntries(
			entry(2,"Two byte unsigned integer"),
			entry(3,"Two byte signed integer"),
			entry(4,"Four byte unsigned integer"),
			entry(5,"Four byte signed integer"),
			entry(6,"Four byte unsigned swapped integer"),
			entry(7,"Four byte signed swapped integer"),
			entry(8,"Four byte float"),
			entry(9,"Four byte swapped float"),
			entry(10,"Eight byte unsigned integer"),
			entry(11,"Eight byte signed integer"),
			entry(12,"Eight byte unsigned swapped integer"),
			entry(13,"Eight byte signed swapped integer"),
			entry(14,"Eight byte float"),
			entry(15,"Eight byte swapped float"),
			entry(16,"Two byte binary-coded decimal"),
			entry(17,"Four byte binary-coded decimal")
			);


	/**
	 * Returns null for a key that is not in the table, such as 0 or 1; the report turns that null
	 * into an empty cell.
	 */
	public static String getModbusMapDataTypeStringFromKey(int dataTypeKey) {
		return dataTypeNames.get(dataTypeKey);
	}

	/**
	 * The match ignores case and surrounding spaces in the input; a null argument throws
	 * NullPointerException, and a name with no match gives null.
	 */
	public static Integer getModbusMapKeyFromDataTypeString(String dataTypeString) {
		return dataTypeNames.entrySet().stream()
				.filter(entry -> entry.getValue().equalsIgnoreCase(dataTypeString.trim()))
				.findFirst()
				.map(Map.Entry::getKey)
				.orElse(null);
	}

}
