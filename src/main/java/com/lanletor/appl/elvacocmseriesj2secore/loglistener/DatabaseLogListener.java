/*
 * Filters incoming log items and turns them into LogRecords. These are queued in a ChunkedBuffer,
 * which hands each chunk back to storeItems for writing to LogTable. Items below minSeverity,
 * items without a message, and "event=" messages are dropped. EventLogListener handles the
 * "event=" messages.
 */
package com.lanletor.appl.elvacocmseriesj2secore.loglistener;

import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.logging.LogItem;
import com.lanletor.logging.LogListener;
import com.lanletor.util.ChunkedBuffer;
import com.lanletor.util.ChunkedBufferListener;

import java.util.List;

public final class DatabaseLogListener
		implements LogListener, ChunkedBufferListener<LogRecord>
{
	@Override
	public final String toString()
	{
		return "DatabaseLogListener";
	}

	private ChunkedBuffer<LogRecord> buffer;
	/**
	 * Defaults to 0; a change applies only to items handled after it.
	 */
	private int minSeverity = 0;

	public final void setMinSeverity(final int minSeverity)
	{
		this.minSeverity = minSeverity;
	}

	@Override
	public final void handleLogItem(final LogItem logItem)
	{
		if (logItem != null
				&& logItem.getType() >= minSeverity
				&& logItem.getMessage() != null
				&& !logItem.getMessage().startsWith("event="))
		{
			if (buffer == null)
			{
				// Initialize on first use
				buffer = new ChunkedBuffer<>(1000, 3_000_000_000L, 50);
				// The listener is set before start, so every chunk the buffer releases reaches
				// storeItems.
				buffer.setListener(this);
				buffer.start();
			}

			final LogRecord trimmedRecord =
					new LogRecord(
							logItem.getCreated(),
							logItem.getType(),
							logItem.getMessage(),
							logItem.getSource(),
							logItem.getEventId());

			// Only items whose source type is "device" (in any letter case) carry a device id into
			// the record.
			if ("device".equalsIgnoreCase(logItem.getSourceType()))
			{
				trimmedRecord.setDeviceId(logItem.getSourceId());
			}

			try
			{
				buffer.add(trimmedRecord);
			}
			catch (final InterruptedException e)
			{
				// Restores the interrupt flag so the caller still sees the interruption; the
				// record may then not be queued.
				Thread.currentThread().interrupt();
			}

			if (trimmedRecord.getSeverity() >= 3)
			{
				// Severe entries are flushed at once
				try
				{
					buffer.flush();
				}
				catch (final InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/**
	 * Called by the buffer with each released chunk; the whole list is written in one call.
	 */
	@Override
	public final void storeItems(final List<LogRecord> items)
	{
		LogTable.addRecords(items);
	}
}
