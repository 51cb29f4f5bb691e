/*
 * Lazily created singleton that maps engine names to engines, with five built-in engines
 * registered at construction. Register, lookup and removal all lower-case the name, so "FTP" and
 * "ftp" reach the same entry.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.appl.elvacocmseriesj2secore.report.email.EmailReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ftp.FtpReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.http.HttpReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.mqtt.MqttReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.zipstream.ZipStreamReportEngine;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of report engines, keyed by lower-case engine name.
 */

public final class ReportEngineRegistry
{

	private static ReportEngineRegistry instance;

	private final Map<String, ReportEngine> engines = new ConcurrentHashMap<String, ReportEngine>();

	private ReportEngineRegistry()
	{
		register(new EmailReportEngine());
		register(new FtpReportEngine());
		register(new HttpReportEngine());
		register(new MqttReportEngine());
		register(new ZipStreamReportEngine());
	}

	/**
	 * Synchronized so concurrent first calls still build only one registry.
	 */
	public static synchronized ReportEngineRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ReportEngineRegistry();
		}
		return instance;
	}

	public final Collection<ReportEngine> getEngines()
	{
		// Returns the map's live values view, so later register or unregister calls show through
		// it.
		return engines.values();
	}

	public final void register(ReportEngine engine)
	{
		// Registering a second engine whose name lower-cases to the same key replaces the first.
		engines.put(engine.getName().toLowerCase(), engine);
	}

	public final boolean unregister(String engineName)
	{
		// True only when an engine was stored under the lower-cased name.
		if (engines.remove(engineName.toLowerCase()) != null)
		{
			return true;
		}
		return false;
	}

	public final ReportEngine getEngine(String engineName)
	{
		return engines.get(engineName.toLowerCase());
	}

}
