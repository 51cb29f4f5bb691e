/*
 * Serves AltComChannelRecord lists for the secondary address held in RecordSetUtil. The ids, page
 * and count arguments are ignored.
 */
package com.lanletor.appl.elvacocmseriesj2secore.recordset;

import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSetManager;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.database.table.AltComChannelTable;

import java.util.List;

public final class AltComChannelRecordSetManager
		implements RecordSetManager<AltComChannelRecord>
{
	@Override
	public final List<AltComChannelRecord> selectRecords(
			final RecordSetUtil recordSetUtil,
			final List<Long> ids,
			final int page,
			final int count)
	{
		// The address must be a decimal int; otherwise Integer.parseInt throws
		// NumberFormatException.
		return AltComChannelTable.selectBySecondaryAddress(
				Integer.parseInt(recordSetUtil.getAddress()));
	}
}
