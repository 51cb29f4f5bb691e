/*
 * Reacts to meter events in the system log. handleLogItem folds every meter event into one pending
 * entry keyed by the meter-updated event id, keeping only the newest log item and time, then wakes
 * a thread waiting on that map. dispatch, for a meter event, starts a separate thread that
 * refreshes the device record mappings and then sends push notifications, so the caller does not
 * wait for them.
 */
package com.lanletor.plugin.dlms;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;
import com.lanletor.logging.EventBuffer;
import com.lanletor.logging.LogItem;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.plugin.dlms.service.DlmsPushService;

/**
 * An implementation that listens to certain log events in the system.
 */
public final class DlmsLogListener extends EventBuffer {

	/**
	 * Constructor.
	 */
	public DlmsLogListener() {

		super(DlmsLogListener.class.getSimpleName());
	}

	/**
	 * @see com.lanletor.logging.EventBuffer#dispatch(com.lanletor.logging.LogItem)
	 */
	@Override
	public final void dispatch(LogItem logItem) {

		if (ApplicationHelpers.isMeterEvent(logItem)) {
			Thread t = new Thread(() -> {
				DeviceRecordRepository.refreshMappings();
				new DlmsPushService().sendPushNotifications();
			}, "PushNotification");
			t.start();
		}
	}

	/**
	 * @see com.lanletor.logging.EventBuffer#handleLogItem(com.lanletor.logging.LogItem)
	 */
	@Override
	public final void handleLogItem(LogItem logItem) {

		if (ApplicationHelpers.isMeterEvent(logItem)) {
			// Because the key is fixed, a burst of meter events leaves a single pending item that
			// holds only the latest event.
			String id = "" + Event.METER_UPDATED.getEventId();
			synchronized (pending) {
				EventBuffer.PendingItem pi = pending.get(id);
				if (pi == null) {
					pi = new EventBuffer.PendingItem(id);
					pending.put(id, pi);
				}
				pi.setItem(logItem);
				pi.setLastNanos(System.nanoTime());
				pending.notify();
			}
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {

		return DlmsLogListener.class.getSimpleName();
	}
}
