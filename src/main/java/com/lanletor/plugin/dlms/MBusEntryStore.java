package com.lanletor.plugin.dlms;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Reads DLMS log entries stored in the database.
 */
public final class MBusEntryStore {

	/**
	 * Read the log entries of a device within a time span.
	 * 
	 * @param deviceId Device id
	 * @param logicalName Log name (OBIS)
	 * @param startTime Start of the span, or null for no span
	 * @param endTime End of the span, or null for no span
	 * @param items Columns to return, or null for time, event id and message
	 * @return One array of column values per entry
	 */
	public final List<Object[]> getLogEntries(int deviceId, String logicalName, Date startTime, Date endTime,
			List<String> items) {

		Event.DEBUG.fireEvent("DlmsLog", String.format("Reading log entries for %s from %s -> %s.", logicalName,
				startTime, endTime));

		// Stays empty when the name matches neither log kind, so an unknown log gives an empty
		// result rather than an error.
		List<LogRecord> list = Collections.emptyList();
		// Both bounds stay -1 unless both dates are given; a single start or end date is ignored.
		long createdFrom = -1;
		long createdTo = -1;
		if (startTime != null && endTime != null) {
			createdFrom = startTime.getTime();
			createdTo = endTime.getTime();
		}
		// Standard logs read event ids 0 to 8999 and extended logs 9000 to 9999. A name matching
		// both kinds is read as standard, because standard is checked first.
		if (isStandardLog(logicalName)) {
			list = LogTable.selectRecordsByDevice(deviceId, createdFrom, createdTo, 0L, 1000, 0, 0, 8999);
		} else if (isExtendedLog(logicalName)) {
			list = LogTable.selectRecordsByDevice(deviceId, createdFrom, createdTo, 0L, 1000, 0, 9000, 9999);
		}

		List<Object[]> output = new ArrayList<>();
		for (LogRecord entry : list) {
			// Columns are always added in the fixed order time, event id, message, whatever their
			// order in items. Columns not asked for are left out, so an empty items list gives
			// empty arrays.
			Object[] result = null;
			if (items != null) {
				List<Object> outputList = new ArrayList<>();
				if (items.contains("0.0.1.0.0.255")) {
					outputList.add(new Date(entry.getCreated()));
				}
				// The event id is added once if items names either the meter or the gateway id
				// OBIS of the matching log kind.
				if ((isStandardLog(logicalName)
						&& (items.contains(ApplicationHelpers.getStandardMeterEventIdObis())
								|| items.contains(ApplicationHelpers.getStandardGatewayEventIdObis())))
						|| (isExtendedLog(logicalName) && (items.contains(ApplicationHelpers.getFraudMeterEventIdObis())
								|| items.contains(ApplicationHelpers.getFraudGatewayEventIdObis())))) {
					outputList.add(entry.getEventId());
				}
				if ((isStandardLog(logicalName)
						&& (items.contains(ApplicationHelpers.getStandardMeterEventMessageObis())
								|| items.contains(ApplicationHelpers.getStandardGatewayEventMessageObis())))
						|| (isExtendedLog(logicalName)
								&& (items.contains(ApplicationHelpers.getFraudMeterEventMessageObis())
										|| items.contains(ApplicationHelpers.getFraudGatewayEventMessageObis())))) {
					outputList.add(entry.getMessage());
				}
				result = outputList.toArray();
			} else {
				// With null items every entry gets all three columns.
				result = new Object[] { new Date(entry.getCreated()), entry.getEventId(), entry.getMessage() };
			}
			output.add(result);
		}

		Event.DEBUG.fireEvent("DlmsLog", "A total of " + output.size() + " entries found.");
		return output;
	}

	/**
	 * Read the event id of the last log entry.
	 * 
	 * @param deviceId Device id
	 * @param logicalName Log name (OBIS)
	 * @return The last event id, or 0 if there are no entries
	 */
	public final int getLastEventId(int deviceId, String logicalName) {

		Event.DEBUG.fireEvent("DlmsLog", String.format("Reading log last entry from %s.", logicalName));
		List<LogRecord> entries = Collections.emptyList();
		if (isStandardLog(logicalName)) {
			entries = LogTable.selectRecordsByDevice(deviceId, -1L, -1L, 0L, -1, 0, 0, 8999);
		} else if (isExtendedLog(logicalName)) {
			entries = LogTable.selectRecordsByDevice(deviceId, -1L, -1L, 0L, -1, 0, 9000, 9999);
		}

		Event.DEBUG.fireEvent("DlmsLog", "A total of " + entries.size() + " entries found.");
		// Keeps the event id of the final record in the order LogTable returns. Stays 0 when there
		// are no records or the name matches neither log.
		int retval = 0;
		for (LogRecord e : entries) {
			retval = e.getEventId();
		}
		return retval;
	}

	/**
	 * Read the message of the last log entry.
	 * 
	 * @param deviceId Device id
	 * @param logicalName Log name (OBIS)
	 * @return The last message, or an empty string if there are no entries
	 */
	public final String getLastMessage(int deviceId, String logicalName) {

		Event.DEBUG.fireEvent("DlmsLog", String.format("Reading log last entry from %s.", logicalName));
		List<LogRecord> entries = Collections.emptyList();
		if (isStandardLog(logicalName)) {
			entries = LogTable.selectRecordsByDevice(deviceId, -1L, -1L, 0L, -1, 0, 0, 8999);
		} else if (isExtendedLog(logicalName)) {
			entries = LogTable.selectRecordsByDevice(deviceId, -1L, -1L, 0L, -1, 0, 9000, 9999);
		}

		Event.DEBUG.fireEvent("DlmsLog", "A total of " + entries.size() + " entries found.");
		// Stays empty when there are no records or the name matches neither log.
		String retval = new String();
		for (LogRecord e : entries) {
			retval = e.getMessage();
		}
		return retval;
	}

	/**
	 * Count the log entries up to now.
	 * 
	 * @param deviceId Device id
	 * @param logicalName Log name (OBIS)
	 * @return The number of entries found
	 */
	public final int getEntryCount(int deviceId, String logicalName) {

		Event.DEBUG.fireEvent("DlmsLog", String.format("Reading number of log entries from %s.", logicalName));
		List<LogRecord> list = Collections.emptyList();
		if (isStandardLog(logicalName)) {
			// Counts records from time 0 up to the moment of the call.
			list = LogTable.selectRecordsByDevice(deviceId, 0L, System.currentTimeMillis(), 0L, 1000, 0, 0, 8999);
		} else if (isExtendedLog(logicalName)) {
			list = LogTable.selectRecordsByDevice(deviceId, 0L, System.currentTimeMillis(), 0L, 1000, 0, 9000, 9999);
		}
		Event.DEBUG.fireEvent("DlmsLog", "A total of " + list.size() + " entries found.");
		return list.size();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {

		return "DlmsLog";
	}

	/**
	 * Check if log refers to a standard log.
	 * 
	 * @param logicalName Log name (OBIS)
	 * @return True if a standard log, otherwise false
	 */
	private static boolean isStandardLog(String logicalName) {

		// Matches either the standard event log name or the meter event log OBIS, compared with
		// DlmsCodec.equalsIgnoringPrefix.
		if (DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getStandardEventLogLogicalName(), logicalName)
				|| DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getStandardMeterEventLogObis(), logicalName)) {
			return true;
		}
		return false;
	}

	/**
	 * Check if log refers to an extended log.
	 * 
	 * @param logicalName Log name (OBIS)
	 * @return True if an extended log, otherwise false
	 */
	private static boolean isExtendedLog(String logicalName) {

		if (DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getFraudGatewayEventLogLogicalName(), logicalName)
				|| DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getFraudMeterEventLogObis(), logicalName)) {
			return true;
		}
		return false;
	}
}
