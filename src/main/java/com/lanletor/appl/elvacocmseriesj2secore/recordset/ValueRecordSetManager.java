/*
 * Serves value records for the address in RecordSetUtil. When explicit ids are given they are
 * used; otherwise a paged time window is used.
 */
package com.lanletor.appl.elvacocmseriesj2secore.recordset;

import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSetManager;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;

import java.util.List;

public final class ValueRecordSetManager
		implements RecordSetManager<ValueRecord>
{
	@Override
	public final List<ValueRecord> selectRecords(
			final RecordSetUtil recordSetUtil,
			final List<Long> ids,
			final int page,
			final int count)
	{
		final ValueTable valueTable = new ValueTable();

		// A non-null id list, even an empty one, takes precedence and ignores the time window,
		// page and count.
		if (ids != null)
		{
			return valueTable.selectRecords(
					recordSetUtil.getAddress(),
					ids,
					recordSetUtil.getTableKey());
		}

		return valueTable.selectRecords(
				recordSetUtil.getAddress(),
				recordSetUtil.getStartTime(),
				recordSetUtil.getEndTime(),
				recordSetUtil.getTableKey(),
				page,
				count);
	}
}
