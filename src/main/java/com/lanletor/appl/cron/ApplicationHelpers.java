package com.lanletor.appl.cron;

import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.unittype.GetUnitTypeByValue;
import com.lanletor.database.unittype.InsertUnitType;
import com.lanletor.database.unittype.SetUnitTypeDisplay;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogItem;
import com.lanletor.plugin.stream.MediumNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the whole program.
 */
public final class ApplicationHelpers
{
	public ApplicationHelpers()
	{

	}

	/**
	 * Closes anything closeable, ignoring null and every error on close.
	 */
	public static void closeQuietly(final Object closeable)
	{
		if (closeable instanceof AutoCloseable)
		{
			try
			{
				((AutoCloseable) closeable).close();
			}
			catch (Exception e)
			{
				// ignored: nothing left to do with a stream that won't close
			}
		}
	}

	/**
	 * Disposes a prepared statement if there is one.
	 */
	public static void closeStatement(final SQLiteStatement statement)
	{
		if (statement != null)
		{
			statement.dispose();
		}
	}

	/**
	 * The names that match a pattern where '*' stands for any text, e.g. "module.1.*".
	 */
	public static Iterable<String> filterByWildcard(final Iterable<String> names, final String pattern)
	{
		final Pattern regex = Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"));
		final List<String> result = new ArrayList<>();
		for (final String name : names)
		{
			if (regex.matcher(name).matches())
			{
				result.add(name);
			}
		}
		return result;
	}

	public static List<String> sortedCopy(final Iterable<String> names)
	{
		final List<String> result = new ArrayList<>();
		for (final String name : names)
		{
			result.add(name);
		}
		Collections.sort(result);
		return result;
	}

	public static boolean isValidCronPattern(final String pattern)
	{
		try
		{
			SchedulingPattern.of(pattern);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * True for the events that change the meter list (meter added, removed, updated).
	 */
	public static boolean isMeterEvent(final LogItem item)
	{
		final int id = item.getEventId();
		return id >= Event.METER_REMOVED.getEventId() && id <= Event.METERS_REMOVED_ALL.getEventId();
	}

	public static UnitTypeRecord findUnitType(final String value)
	{
		return SqliteConnector.getQueue().execute(new GetUnitTypeByValue(value)).complete();
	}

	public static int createUnitType(final String value)
	{
		return SqliteConnector.getQueue().execute(new InsertUnitType(value)).complete();
	}

	public static void updateUnitType(final int unitTypeId, final boolean display)
	{
		SqliteConnector.getQueue().execute(new SetUnitTypeDisplay(unitTypeId, display)).complete();
	}

	/**
	 * @return true if a measurement serie uses the unit type.
	 */
	public static boolean hasUnitType(final int unitTypeId)
	{
		return Boolean.TRUE.equals(SqliteConnector.getQueue().execute(new com.lanletor.database.unittype.IsUnitTypeInUse(unitTypeId)).complete());
	}

	/**
	 * Deletes the unit type.
	 */
	public static void deleteUnitType(final int unitTypeId)
	{
		SqliteConnector.getQueue().execute(new com.lanletor.database.unittype.DeleteUnitType(unitTypeId)).complete();
	}

	public static List<UnitTypeRecord> getAllUnitTypes()
	{
		return SqliteConnector.getQueue().execute(new com.lanletor.database.unittype.ListUnitTypes()).complete();
	}

	/**
	 * @return the unit types shown in the lists, their names translated to the language.
	 */
	public static List<UnitTypeRecord> listDisplayedUnitTypes(final String language)
	{
		return SqliteConnector.getQueue().execute(new com.lanletor.database.unittype.ListDisplayedUnitTypes(language)).complete();
	}

	public static String getUnitTypeNameById(final int unitTypeId, final String language)
	{
		return SqliteConnector.getQueue().execute(new com.lanletor.database.unittype.GetUnitTypeName(unitTypeId, language)).complete();
	}

	/**
	 * @return the id of the unit type with this value, or -1 when there is none.
	 */
	public static int getUnitTypeId(final String value)
	{
		final UnitTypeRecord record = findUnitType(value);
		return record == null ? -1 : record.getUnitTypeId();
	}

	/**
	 * @return the value of the device type, or null when there is none.
	 */
	public static String getDeviceTypeName(final int deviceTypeId)
	{
		final com.lanletor.database.record.DeviceTypeRecord record = com.lanletor.database.table.DeviceTypeTable.getById(deviceTypeId);
		return record == null ? null : record.getValue();
	}

	/**
	 * Deletes every measurement serie with its sources and data.
	 * @return 0, or -1 on failure
	 */
	public static int deleteAllMeasurementSeries()
	{
		final Integer result = SqliteConnector.getQueue().execute(new com.lanletor.database.query.DeleteAllMeasurementSeries()).complete();
		return result == null ? -1 : result;
	}

	/**
	 * Deletes the tag links, the series and the sources of the given measurement series ids.
	 * @return 0, or -1 on failure
	 */
	public static int deleteMeasurementSeriesByIds(final List<Integer> measurementSerieIds)
	{
		final Integer result = SqliteConnector.getQueue().execute(new com.lanletor.database.query.DeleteMeasurementSeriesByIds(measurementSerieIds)).complete();
		return result == null ? -1 : result;
	}

	/**
	 * The firewall rules (iptables/iptables.cfg) belong to the device's own system; off the device
	 * nothing is applied.
	 */
	public void applyIptablesConfig()
	{
		if (!PathManager.isRealDevice())
		{
			Event.DEBUG.fireEvent("ApplicationHelpers", "Not a real device, iptables config not applied.");
			return;
		}
		try
		{
			final Config rules = PathManager.loadConfig("iptables");
			Event.DEBUG.fireEvent("ApplicationHelpers", "iptables config holds " + rules.size() + " entries.");
		}
		catch (Exception e)
		{
			Event.EXCEPTION.fireEvent("ApplicationHelpers", e);
		}
	}

	/**
	 * Script extensions serve only names under their own prefix; any other name goes on to the
	 * next extension.
	 */
	public static void checkNamespace(final String prefix, final String name)
			throws com.lanletor.module.fscript.FSException
	{
		if (name == null || !name.startsWith(prefix))
		{
			throw new com.lanletor.module.fscript.FSUnsupportedException(name);
		}
	}

	/**
	 * The text a script function returns for a value: the second script parameter, when given, is
	 * the format (StringFormatter), else the stored format of the column, else the value type's.
	 */
	public static Object formatScriptString(final Object value, final java.util.Vector params, final String format)
	{
		String pattern = format;
		if (params != null && params.size() > 1 && params.elementAt(1) != null)
		{
			pattern = params.elementAt(1).toString();
		}
		return com.lanletor.util.StringFormatter.format(pattern, value);
	}

	/**
	 * Milliseconds between two runs of a cron pattern (the spacing of its next two matches).
	 */
	public static long nextRunDelay(final String cron) throws com.lanletor.cron.InvalidPatternException
	{
		final com.lanletor.database.table.AltComChannelTable predictor = new com.lanletor.database.table.AltComChannelTable(cron);
		final long first = predictor.next();
		return predictor.next() - first;
	}

	/**
	 * Copies what a started ScriptRunner writes into the open zip entry, closes the entry and
	 * waits for the runner to end.
	 */
	public static void copyScriptOutputToZip(final org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream zip,
			final com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner runner) throws java.io.IOException
	{
		try
		{
			runner.getBuffer().transferTo(zip);
			zip.closeArchiveEntry();
		}
		finally
		{
			runner.finish();
		}
	}

	public static byte[] base64Encode(final byte[] data)
	{
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] base64EncodeBytes(final byte[] data, final int length)
	{
		return java.util.Base64.getEncoder().encode(java.util.Arrays.copyOf(data, length));
	}

	/**
	 * Compares two column values: 0 when they are equal. Numbers compare by value, other values
	 * by their natural order when of one class, else by their text.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static int compareValues(final Object a, final Object b)
	{
		if (a == null || b == null)
		{
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		if (a instanceof Number && b instanceof Number)
		{
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		if (a instanceof Comparable && a.getClass() == b.getClass())
		{
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	// BACnet members: the stored BACnet map (database.bacnet jobs) and the object status rules of
	// BACnetHelper

	/**
	 * The legacy BACnetMapping rows still to migrate; empty when that table is gone.
	 */
	public static java.util.List<com.lanletor.database.record.bacnet.LegacyMappingRecord> getBacnetMappingEntries()
	{
		try
		{
			return com.lanletor.database.queue.SqliteConnector.getQueue()
					.execute(new com.lanletor.database.bacnet.SelectBacnetMappings()).get();
		}
		catch (Exception e)
		{
			return new java.util.ArrayList<>();
		}
	}

	public static void saveBacnetMapping(final com.lanletor.database.record.bacnet.BacnetMappingRecord record)
	{
		queueAndWait(new com.lanletor.database.bacnet.InsertBacnetMap(record));
	}

	/**
	 * The stored mapping of one series, or null.
	 */
	public static com.lanletor.database.record.bacnet.BacnetMappingRecord getBacnetMapping(final String apiIdentifier)
	{
		return queueAndWait(new com.lanletor.database.bacnet.SelectBacnetMap(apiIdentifier));
	}

	public static void updateBacnetMapping(final com.lanletor.database.record.bacnet.BacnetMappingRecord record)
	{
		queueAndWait(new com.lanletor.database.bacnet.UpdateBacnetMap(record));
	}

	public static void deleteAllBacnetMappings()
	{
		queueAndWait(new com.lanletor.database.bacnet.ClearBacnetMap());
	}

	public static java.util.List<com.lanletor.database.record.bacnet.BacnetMappingRecord> getAllBacnetMappings()
	{
		java.util.List<com.lanletor.database.record.bacnet.BacnetMappingRecord> maps =
				queueAndWait(new com.lanletor.database.bacnet.SelectBacnetMaps());
		return maps == null ? new java.util.ArrayList<>() : maps;
	}

	/**
	 * Left is the high limit, right the low limit; null when none is stored.
	 */
	public static org.apache.commons.lang3.tuple.Pair<Double, Double> getBacnetLimits(final int objectId)
	{
		return queueAndWait(new com.lanletor.database.bacnet.SelectBacnetLimits(objectId));
	}

	public static boolean updateAnalogInputStatus(final com.serotonin.bacnet4j.obj.BACnetObject object)
	{
		return com.lanletor.plugin.bacnet.util.BACnetHelper.setObjectFlagsBasedOnLimits(object);
	}

	public static boolean updateAnalogInputStatus(final com.lanletor.bacnet.object.LanletorBACnetObject object)
	{
		return com.lanletor.plugin.bacnet.util.BACnetHelper.setObjectFlagsBasedOnLimits(object);
	}

	public static byte[] parseIpAddressBytes(final String address)
	{
		return com.lanletor.plugin.bacnet.util.BACnetHelper.ipStringToByteArray(address);
	}

	public static String joinWithSanitizedSuffix(final String serial, final String name)
	{
		return com.lanletor.plugin.bacnet.util.BACnetHelper.buildDefaultObjectName(serial, name);
	}

	/**
	 * The bacnet4j stand-in has no BBMD forwarding: the broadcast distribution table is only
	 * logged.
	 */
	public static void registerBbmdEntry(final String ipAddress, final int port,
			final java.util.List<com.lanletor.bacnet.object.BDTJsonEntry> entries)
	{
		for (com.lanletor.bacnet.object.BDTJsonEntry entry : entries)
		{
			com.lanletor.logging.Event.DEBUG.fireEvent("BACnetUdpListener",
					String.format("BDT entry of BBMD %s:%d: %s", ipAddress, port, entry));
		}
	}

	/**
	 * Plain decimal numbers with a '.' separator, as stored and as typed in the forms.
	 */
	public static java.text.DecimalFormat createDecimalFormat()
	{
		java.text.DecimalFormat format = new java.text.DecimalFormat("0.#", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
		format.setGroupingUsed(false);
		return format;
	}

	/**
	 * True when the whole text is one number in this format.
	 */
	public static boolean isNumeric(final java.text.DecimalFormat format, final String text)
	{
		if (text == null || text.trim().isEmpty())
		{
			return false;
		}
		java.text.ParsePosition position = new java.text.ParsePosition(0);
		format.parse(text.trim(), position);
		return position.getIndex() == text.trim().length();
	}

	// Modbus members: the ModbusMap table (database.modbusmap jobs)

	public static java.util.List<com.lanletor.database.record.modbus.ModbusMapRecord> getModbusMapSummaries()
	{
		java.util.List<com.lanletor.database.record.modbus.ModbusMapRecord> maps =
				queueAndWait(new com.lanletor.database.modbusmap.ListModbusMaps());
		return maps == null ? new java.util.ArrayList<>() : maps;
	}

	public static java.util.List<com.lanletor.database.record.modbus.ModbusMapRecord> getAllModbusMaps()
	{
		java.util.List<com.lanletor.database.record.modbus.ModbusMapRecord> maps =
				queueAndWait(new com.lanletor.database.modbusmap.ListModbusMapDetails());
		return maps == null ? new java.util.ArrayList<>() : maps;
	}

	/**
	 * The map of one measurement series, or null.
	 */
	public static com.lanletor.database.record.modbus.ModbusMapRecord findModbusMapByMeasurementSerieId(final int measurementSerieId)
	{
		return queueAndWait(new com.lanletor.database.modbusmap.FindModbusMapByMeasurementSerieId(measurementSerieId));
	}

	public static com.lanletor.database.record.modbus.ModbusMapRecord getModbusMapById(final int modbusMapId)
	{
		return queueAndWait(new com.lanletor.database.modbusmap.FindModbusMapById(modbusMapId));
	}

	/**
	 * 0 on success, else the SQLite error code (19 when the series or holding register is
	 * already mapped).
	 */
	public static int addModbusMap(final com.lanletor.database.record.modbus.ModbusMapRecord record)
	{
		return modbusMapErrorCode(new com.lanletor.database.modbusmap.AddModbusMapCommand(record));
	}

	public static int updateModbusMap(final com.lanletor.database.record.modbus.ModbusMapRecord record)
	{
		return modbusMapErrorCode(new com.lanletor.database.modbusmap.UpdateModbusMap(record));
	}

	public static void deleteModbusMap(final int modbusMapId)
	{
		queueAndWait(new com.lanletor.database.modbusmap.DeleteModbusMapById(modbusMapId));
	}

	/**
	 * The next free holding register for a series of this source type: M-Bus series from 40001,
	 * the others (the gateway's own series) from 49001.
	 */
	public static int getNextHoldingRegister(final String sourceType)
	{
		Integer register = "mbus".equals(sourceType)
				? queueAndWait(new com.lanletor.database.modbusmap.NextHoldingRegisterFrom40001())
				: queueAndWait(new com.lanletor.database.modbusmap.NextHoldingRegisterFrom49001());
		return register == null ? 0 : register;
	}

	private static int modbusMapErrorCode(final com.almworks.sqlite4java.SQLiteJob<Integer> job)
	{
		try
		{
			com.lanletor.database.queue.SqliteConnector.getQueue().execute(job).get();
			return 0;
		}
		catch (java.util.concurrent.ExecutionException e)
		{
			if (e.getCause() instanceof com.almworks.sqlite4java.SQLiteException)
			{
				return ((com.almworks.sqlite4java.SQLiteException) e.getCause()).getBaseErrorCode();
			}
			com.lanletor.logging.Event.EXCEPTION.fireEvent("ModbusMapTable", e);
			return -1;
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			return -1;
		}
	}

	/**
	 * Runs a job on the database queue and waits for it; a failure is logged and gives null.
	 */
	private static <T> T queueAndWait(final com.almworks.sqlite4java.SQLiteJob<T> job)
	{
		try
		{
			return com.lanletor.database.queue.SqliteConnector.getQueue().execute(job).get();
		}
		catch (Exception e)
		{
			com.lanletor.logging.Event.EXCEPTION.fireEvent("ApplicationHelpers", e);
			return null;
		}
	}

	// M-Bus decoding (MBusDataRecordBuilder, MBusDecoder, MBusData)

	/**
	 * Reads len bytes (0..8) as a signed two's complement number, low byte first when littleEndian.
	 */
	public static long readSignedLong(final byte[] data, final int offset, final int len, final boolean littleEndian)
	{
		if (len == 0)
		{
			return 0;
		}
		final long value = readUnsignedLong(data, offset, len, littleEndian);
		final int shift = 64 - 8 * len;
		return (value << shift) >> shift;
	}

	/**
	 * Reads len bytes (0..8) as an unsigned number, low byte first when littleEndian.
	 */
	public static long readUnsignedLong(final byte[] data, final int offset, final int len, final boolean littleEndian)
	{
		long value = 0;
		for (int i = 0; i < len; i++)
		{
			final int index = littleEndian ? offset + len - 1 - i : offset + i;
			value = (value << 8) | (data[index] & 0xFF);
		}
		return value;
	}

	/**
	 * Reads an IEEE 754 number: 4 bytes give a Float, 8 bytes a Double.
	 */
	public static Object readFloat(final byte[] data, final int offset, final int len, final boolean littleEndian)
	{
		final long bits = readUnsignedLong(data, offset, len, littleEndian);
		if (len == 8)
		{
			return Double.longBitsToDouble(bits);
		}
		return Float.intBitsToFloat((int) bits);
	}

	/**
	 * Reads len bytes as text; M-Bus sends the last character first, so a little-endian field is reversed.
	 */
	public static String readAsciiString(final byte[] data, final int offset, final int len, final boolean littleEndian)
	{
		final StringBuilder text = new StringBuilder(len);
		for (int i = 0; i < len; i++)
		{
			text.append((char) (data[littleEndian ? offset + len - 1 - i : offset + i] & 0xFF));
		}
		return text.toString();
	}

	public static java.util.Date createDate(final int year, final int month, final int day, final int hour, final int minute,
			final int second)
	{
		final java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		return calendar.getTime();
	}

	/**
	 * Adds a correction to a number; other values and a zero correction leave the value as it is.
	 */
	public static Object applyAdditiveCorrection(final Object value, final double correction)
	{
		if (correction == 0 || !(value instanceof Number))
		{
			return value;
		}
		if (value instanceof Long && correction == Math.rint(correction))
		{
			return (Long) value + (long) correction;
		}
		return ((Number) value).doubleValue() + correction;
	}

	/**
	 * Multiplies a number by a correction factor; other values and a factor of 1 leave the value as it is.
	 */
	public static Object applyMultiplicativeCorrection(final Object value, final double factor)
	{
		if (factor == 1 || !(value instanceof Number))
		{
			return value;
		}
		if (value instanceof Long && factor >= 1 && factor == Math.rint(factor))
		{
			return (Long) value * (long) factor;
		}
		return ((Number) value).doubleValue() * factor;
	}

	/**
	 * The unit text an orthogonal VIFE (EN 13757-3) adds to the unit of the VIF; the M-Bus tables may name another.
	 */
	public static com.lanletor.module.mbus.value.Unit getMbusUnit(final byte vife, final byte vif)
	{
		final int code = vife & 0x7F;
		final int tableCode = com.lanletor.module.mbus.MBusTables.getCode("unit", code);
		if (tableCode >= 0)
		{
			return com.lanletor.module.mbus.value.Unit.values()[tableCode];
		}
		if (code >= 0x20 && code <= 0x27)
		{
			return com.lanletor.module.mbus.value.Unit.values()[com.lanletor.module.mbus.value.Unit.PER_SECOND.ordinal() + code - 0x20];
		}
		if (code >= 0x2C && code <= 0x38)
		{
			return com.lanletor.module.mbus.value.Unit.values()[com.lanletor.module.mbus.value.Unit.PER_LITER.ordinal() + code - 0x2C];
		}
		if (code >= 0x50 && code <= 0x67)
		{
			// durations: the last two bits give seconds, minutes, hours or days
			return com.lanletor.module.mbus.value.Unit.values()[com.lanletor.module.mbus.value.Unit.SECONDS.ordinal() + (code & 0x03)];
		}
		if (code == 0x39 || code == 0x41 || code == 0x49 || (code & 0x72) == 0x42 || (code & 0x7A) == 0x6A)
		{
			// dates and counts have no unit
			return com.lanletor.module.mbus.value.Unit.CLEAR_UNIT;
		}
		return com.lanletor.module.mbus.value.Unit.EMPTY_1;
	}

	/**
	 * The description of an orthogonal VIFE (EN 13757-3); the M-Bus tables may name another.
	 */
	public static com.lanletor.module.mbus.value.Description getMbusDescription(final byte vife)
	{
		final int code = vife & 0x7F;
		final int tableCode = com.lanletor.module.mbus.MBusTables.getCode("description", code);
		final int id;
		if (tableCode >= 0)
		{
			id = tableCode;
		}
		else if (code <= 0x07)
		{
			id = 81 + code; // no-error .. data-size-not-impl
		}
		else if (code >= 0x0B && code <= 0x0F)
		{
			id = 89 + code - 0x0B; // too-many-VIFE .. unimpl-action
		}
		else if (code >= 0x15 && code <= 0x18)
		{
			id = 94 + code - 0x15; // no-data-available .. data-error
		}
		else if (code == 0x1C)
		{
			id = 98;
		}
		else if (code >= 0x28 && code <= 0x2B)
		{
			id = 99 + code - 0x28; // increments per pulse
		}
		else if (code >= 0x39 && code <= 0x3C)
		{
			id = 103 + code - 0x39; // start-date/time-of .. acc-of-abs-value-only-if-neg-contr
		}
		else if (code >= 0x40 && code <= 0x4F)
		{
			// limit value, exceeds, and the dates of the first/last begin/end of an exceed
			final int[] limits = { 107, 108, 109, 110, 0, 0, 111, 112, 113, 114, 115, 116, 0, 0, 117, 118 };
			id = limits[code - 0x40] == 0 ? 78 : limits[code - 0x40];
		}
		else if (code >= 0x50 && code <= 0x67)
		{
			id = 119 + (code - 0x50) / 4; // durations of limit exceeds
		}
		else if (code >= 0x68 && code <= 0x6F)
		{
			id = 125 + code - 0x68; // value during limit exceed, leak/overflow values, dates of first/last begin/end
		}
		else if (code == 0x7E)
		{
			id = 133;
		}
		else if (code == 0x7F)
		{
			id = 80;
		}
		else if (code >= 0x20 && code <= 0x7D)
		{
			id = 79; // units and corrections carry no description of their own
		}
		else
		{
			id = 78;
		}
		// ordinals equal the codes up to 145; code 146 is not used, so later ordinals are one less
		return com.lanletor.module.mbus.value.Description.values()[id <= 145 ? id : id - 1];
	}

	/**
	 * VIFE 0x7D multiplies by 1000; every other VIFE by 1.
	 */
	public static int getMbusMultiplier(final byte vife)
	{
		return (vife & 0x7F) == 0x7D ? 1000 : 1;
	}

	/**
	 * VIFE 0x70..0x77 is the multiplicative correction factor 10^(nnn-6); every other VIFE gives 0.
	 */
	public static int getMbusExponent(final byte vife)
	{
		final int code = vife & 0x7F;
		return code >= 0x70 && code <= 0x77 ? (code & 0x07) - 6 : 0;
	}

	/**
	 * The medium (device type) name of an M-Bus device type code (EN 13757-3), in the names the
	 * stream plug-in's MediumNames gives and the DLMS MediumCodes looks up.
	 */
	public static String getMeterMediumName(final int deviceType)
	{
		return MediumNames.describeMedium(String.format("%02X", deviceType & 0xFF));
	}

	// DLMS plug-in: its configuration files, the OBIS codes of its push setups, logs and profiles
	// (dlms.cfg "dlms.obis.*", with the defaults below) and the encoding of a profile push.

	/**
	 * The DLMS plug-in configuration (dlms.cfg); empty when the file cannot be read.
	 */
	public static Config loadDlmsConfig()
	{
		return loadConfigQuietly(PathManager.getInstance().getCurrentPluginConfigDir().concat("dlms.cfg"));
	}

	/**
	 * The DLMS keys and password (secured/dlmssecurity.cfg); empty when the file cannot be read.
	 */
	public static Config loadDlmsSecurityConfig()
	{
		return loadConfigQuietly(PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg"));
	}

	private static Config loadConfigQuietly(final String path)
	{
		final Config config = new Config();
		try
		{
			config.load(path, true, null);
		}
		catch (java.io.IOException e)
		{
			Event.DEBUG.fireEvent("ApplicationHelpers", "Could not read " + path, e);
		}
		return config;
	}

	private static String dlmsObis(final String key, final String defTo)
	{
		return loadDlmsConfig().getString(key, defTo);
	}

	public static String getPushSetupGatewayLogObis()
	{
		return dlmsObis("dlms.obis.push.setup.log.gateway", "8.4.25.9.0.255");
	}

	public static String getPushSetupFraudGatewayLogObis()
	{
		return dlmsObis("dlms.obis.push.setup.log.fraud.gateway", "8.4.25.9.1.255");
	}

	public static String getPushSetupMeterLogObis()
	{
		return dlmsObis("dlms.obis.push.setup.log.meter", "8.4.25.9.2.255");
	}

	public static String getPushSetupFraudMeterLogObis()
	{
		return dlmsObis("dlms.obis.push.setup.log.fraud.meter", "8.4.25.9.3.255");
	}

	public static String getPushSetupMeterListChangeObis()
	{
		return dlmsObis("dlms.obis.push.setup.meterlist.change", "8.7.25.9.0.255");
	}

	public static String getPushSetupBillingProfileObis()
	{
		return dlmsObis("dlms.obis.push.setup.profile.billing", "8.3.25.9.0.255");
	}

	public static String getPushSetupLoadProfile1Obis()
	{
		return dlmsObis("dlms.obis.push.setup.profile.load.1", "8.1.25.9.0.255");
	}

	public static String getPushSetupLoadProfile2Obis()
	{
		return dlmsObis("dlms.obis.push.setup.profile.load.2", "8.2.25.9.0.255");
	}

	public static String getStandardGatewayEventMessageObis()
	{
		return dlmsObis("dlms.obis.event.message.column.standard.gateway", "0.128.96.11.0.255");
	}

	public static String getFraudGatewayEventMessageObis()
	{
		return dlmsObis("dlms.obis.event.message.column.fraud.gateway", "0.128.96.11.1.255");
	}

	public static String getStandardMeterEventMessageObis()
	{
		return dlmsObis("dlms.obis.event.message.column.standard.meter", "0.128.96.11.2.255");
	}

	public static String getFraudMeterEventMessageObis()
	{
		return dlmsObis("dlms.obis.event.message.column.fraud.meter", "0.128.96.11.3.255");
	}

	/**
	 * The event code columns of the four event logs.
	 */
	public static String getStandardGatewayEventIdObis()
	{
		return "0.0.96.11.0.255";
	}

	public static String getFraudGatewayEventIdObis()
	{
		return "0.0.96.11.1.255";
	}

	public static String getStandardMeterEventIdObis()
	{
		return "0.0.96.11.2.255";
	}

	public static String getFraudMeterEventIdObis()
	{
		return "0.0.96.11.3.255";
	}

	public static String getStandardMeterEventLogObis()
	{
		return dlmsObis("dlms.obis.event.column.standard.meter", "0.0.99.98.2.255");
	}

	public static String getFraudMeterEventLogObis()
	{
		return dlmsObis("dlms.obis.event.column.fraud.meter", "0.0.99.98.3.255");
	}

	/**
	 * The gateway event logs and the load profiles, as named by the DLMS report templates
	 * (9001, 9002, 9010, 9011, 9012: dlms.report.logicalname).
	 */
	public static String getStandardEventLogLogicalName()
	{
		return dlmsTemplateName("9001", "0.0.99.98.0.255");
	}

	public static String getFraudGatewayEventLogLogicalName()
	{
		return dlmsTemplateName("9002", "0.0.99.98.1.255");
	}

	public static String getDeviceClockLogicalName()
	{
		return dlmsTemplateName("9010", "0.0.99.1.0.255");
	}

	public static String getDeviceStatusLogicalName()
	{
		return dlmsTemplateName("9011", "0.0.99.2.0.255");
	}

	public static String getAlarmRegisterLogicalName()
	{
		return dlmsTemplateName("9012", "0.0.98.1.0.255");
	}

	private static String dlmsTemplateName(final String templateId, final String defTo)
	{
		final String path = PathManager.getInstance().getReportTemplateDir() + templateId + "-en.cfg";
		return new java.io.File(path).exists() ? loadConfigQuietly(path).getString("dlms.report.logicalname", defTo) : defTo;
	}

	/**
	 * The load profiles (load profile 1, 2, billing) and the push setup each is pushed under.
	 */
	public static String getFirstLoadProfileLogicalName()
	{
		return getDeviceClockLogicalName();
	}

	public static String getFirstLoadProfileId()
	{
		return getPushSetupLoadProfile1Obis();
	}

	public static String getSecondLoadProfileLogicalName()
	{
		return getDeviceStatusLogicalName();
	}

	public static String getSecondLoadProfileId()
	{
		return getPushSetupLoadProfile2Obis();
	}

	public static String getThirdLoadProfileLogicalName()
	{
		return getAlarmRegisterLogicalName();
	}

	public static String getThirdLoadProfileId()
	{
		return getPushSetupBillingProfileObis();
	}

	/**
	 * The event logs (standard and fraud, gateway and meter) and the push setup each is pushed
	 * under.
	 */
	public static String getFirstLogProfileLogicalName()
	{
		return getStandardEventLogLogicalName();
	}

	public static String getFirstLogProfileId()
	{
		return getPushSetupGatewayLogObis();
	}

	public static String getSecondLogProfileLogicalName()
	{
		return getFraudGatewayEventLogLogicalName();
	}

	public static String getSecondLogProfileId()
	{
		return getPushSetupFraudGatewayLogObis();
	}

	public static String getThirdLogProfileLogicalName()
	{
		return getStandardMeterEventLogObis();
	}

	public static String getThirdLogProfileId()
	{
		return getPushSetupMeterLogObis();
	}

	public static String getFourthLogProfileLogicalName()
	{
		return getFraudMeterEventLogObis();
	}

	public static String getFourthLogProfileId()
	{
		return getPushSetupFraudMeterLogObis();
	}

	/**
	 * The logical name of the meter list change push setup, as sent in the meter list push.
	 */
	public static byte[] getNotificationOctetString()
	{
		return gurux.dlms.internal.GXCommon.logicalNameToBytes(getPushSetupMeterListChangeObis());
	}

	/**
	 * The ASCII characters data[from] to data[to - 1] (stream records and notify messages).
	 */
	public static String decodeAsciiRange(final byte[] data, final int from, final int to)
	{
		return new String(data, from, to - from, java.nio.charset.StandardCharsets.US_ASCII);
	}

	/**
	 * The ASCII characters from data[from] to the end.
	 */
	public static String decodeAsciiFrom(final byte[] data, final int from)
	{
		return decodeAsciiRange(data, from, data.length);
	}

	/**
	 * The complemented wireless M-Bus CRC-16 of the byte values, as four upper-case hex digits.
	 */
	public static String crc16Hex(final int[] values)
	{
		final byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++)
		{
			bytes[i] = (byte) values[i];
		}
		final short crc = com.lanletor.module.mbus.MBusDecryption.complementCrc(
				com.lanletor.module.mbus.MBusDecryption.crc16Update((short) 0, bytes));
		return String.format("%04X", crc & 0xFFFF);
	}

	/**
	 * The time in ISO-8601 form (UTC), e.g. 2024-01-31T12:00:00Z.
	 */
	public static String formatIsoTimestamp(final long millis)
	{
		return java.time.Instant.ofEpochMilli(millis).toString();
	}
}
