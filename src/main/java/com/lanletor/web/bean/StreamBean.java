/*
 * Reads the stream service settings from stream.cfg in the current plugin config directory once,
 * in the constructor, and exposes them through read-only getters. Plugin metadata (created date,
 * version, description and enabled flag) goes to the PluginBase2 setters, while the filter, retry,
 * reboot, push and debug values go into this class's fields. Nothing rereads the file, so a new
 * instance is needed to see edited settings.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginBase2;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;

public class StreamBean extends PluginBase2 {
	private final static String CLASS_NAME = "StreamBean";
	private static final long serialVersionUID = 1L;

	private String deviceTypeFilter;
	private String manufacturerFilter;

	private String cFields;
	private String ciFields;


	// Retries
	private int pushReportRetries;

	private int pushReportRetryDelay;

	// Reboot after failed push
	private int rebootAfterFailed;

	// Reboot interval
	private int rebootInterval;

	private String rebootOnReportFailures;

	// push cron scheduler
	private String receivingServerPushCron;

	// URL of the receiving server

	private String receivingServerUrl;
	private String saveDebugLog;

	private String whitelist;

	// Stream service settings
	public StreamBean( ) {
		// Load from config file
		try
		{
			// Opening or reading the file may throw IOException, and then every assignment below
			// is skipped.
			Config streamConfig = Config.open( PathManager.getInstance().getCurrentPluginConfigDir() + "stream.cfg" );
			setCreated( streamConfig.getProperty( "date", "2016-03-16" ) );
			setVersion( streamConfig.getProperty( "version", "1.0" ) );
			setDescription( streamConfig.getProperty( "description", "Stream service" ) );
			setEnabled( streamConfig.isTrue( "service.enabled" ) );

			cFields = streamConfig.get( "filter.c.fields" );
			ciFields = streamConfig.get( "filter.ci.fields" );
			deviceTypeFilter = streamConfig.get( "filter.device.type" );
			manufacturerFilter = streamConfig.get( "filter.manufacturer" );

			// These defaults apply only when the file loads but lacks the key; if loading fails,
			// the int fields stay at 0, not 3 or 60.
			pushReportRetries = streamConfig.getInt( "push.report.retries", 3 );

			rebootAfterFailed = streamConfig.getInt( "reboot.after.failed", 0 );

			rebootInterval = streamConfig.getInt( "reboot.interval", 0 );

			// The string settings are kept unparsed, so callers must interpret values such as
			// flags or cron text themselves.
			rebootOnReportFailures = streamConfig.get( "reboot.on.report.failures" );
			pushReportRetryDelay = streamConfig.getInt( "push.report.retry.delay", 60 );
			receivingServerPushCron = streamConfig.get( "receiving.server.push.cron" );
			receivingServerUrl = streamConfig.get( "receiving.server.url" );
			saveDebugLog = streamConfig.get( "debug.log.enabled" );
			whitelist = streamConfig.get( "filter.whitelist" );
		}
		catch( IOException e )
		{
			// The failure is reported and swallowed, so the bean still builds with whatever fields
			// were set before the throw.
			Event.EXCEPTION.fireEvent( CLASS_NAME, e );
		}
	}

	public String getCFields( ) {
		return cFields;
	}

	public String getCiFields( ) {
		return ciFields;
	}

	public String getDeviceTypeFilter( ) {
		return deviceTypeFilter;
	}

	public String getManufacturerFilter( ) {
		return manufacturerFilter;
	}

	public int getPushReportRetries( ) {
		return pushReportRetries;
	}

	public int getPushReportRetryDelay( ) {
		return pushReportRetryDelay;
	}

	public int getRebootAfterFailed( ) {
		return rebootAfterFailed;
	}

	public int getRebootInterval( ) {
		return rebootInterval;
	}

	public String getRebootOnReportFailures( ) {
		return rebootOnReportFailures;
	}

	public String getReceivingServerPushCron( ) {
		return receivingServerPushCron;
	}

	/**
	 * By JavaBeans naming, this property is exposed as receivingServerurl, with a lowercase url.
	 */
	public String getReceivingServerurl( ) {
		return receivingServerUrl;
	}

	public String getSaveDebugLog( ) {
		return saveDebugLog;
	}

	public String getWhitelist( ) {
		return whitelist;
	}

}
