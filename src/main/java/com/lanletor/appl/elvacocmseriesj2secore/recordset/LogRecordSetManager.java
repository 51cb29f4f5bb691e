/*
 * Serves log records from a new LogTable for the time window and table key in RecordSetUtil. The
 * ids argument is ignored.
 */
package com.lanletor.appl.elvacocmseriesj2secore.recordset;

import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSetManager;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;

import java.util.List;

public final class LogRecordSetManager
		implements RecordSetManager<LogRecord>
{
	@Override
	public final List<LogRecord> selectRecords(
			final RecordSetUtil recordSetUtil,
			final List<Long> ids,
			final int page,
			final int count)
	{
		// LogTable takes count before page, the reverse of this method's parameter order.
		return new LogTable().selectRecords(
				recordSetUtil.getStartTime(),
				recordSetUtil.getEndTime(),
				recordSetUtil.getTableKey(),
				count,
				page);
	}
}
