/*
 * Backs the time synchronisation settings page with two schedules, timesync.cfg and sync.cfg, both
 * loaded from the command directory when the bean is built. Sync server settings are read live
 * from the common config. Cron schedule choices come from CronTable for the bean's language, so
 * setLanguage should precede getCronRecordSchedules.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.record.CronRecord;
import com.lanletor.database.table.CronTable;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Backing Bean for Timesync Settings GUI
 */
public class TimesyncSettingsBean implements Serializable {

	private final static String CLASS_NAME = "TimesyncSettingsBean";
	private Config timesyncConfig = new Config();
	private Config syncConfig = new Config();
	private static final long serialVersionUID = 1L;
	private String language = "en";

	public TimesyncSettingsBean( ) {
		try
		{
			// command.dir
			timesyncConfig.load( PathManager.getInstance().getCommandDir() + "timesync.cfg" );
			// This runs only if timesync.cfg loaded; when that load throws, syncConfig stays an
			// empty Config and the sync getters see no keys.
			syncConfig.load( PathManager.getInstance().getCommandDir() + "sync.cfg" );

		}
		catch( IOException e )
		{
			// The error is reported, not rethrown, so the page still renders from whatever did
			// load.
			Event.EXCEPTION.fireEvent( CLASS_NAME,e );
		}
	}

	/**
	 * 
	 * @return the cron entry of the timesync config
	 */
	public String getTimesyncCronSchedule( ) {
		return timesyncConfig.get( "cron" );
	}

	/**
	 * 
	 * @return the cron entry of the sync config
	 */
	public String getSyncCronSchedule( ) {
		return syncConfig.get( "cron" );
	}

	public String getSyncCotaUrl( ) {
		return PathManager.getCommonConfig().get( "system.cota.url" );
	}

	public boolean isSyncEnabled( ) {
		return syncConfig.isTrue( "enabled" );
	}

	public String getSyncAuthMode( ) {
		return PathManager.getCommonConfig().getProperty( "system.cota.authmode", "none" );
	}

	public String getSyncCotaUsername( ) {
		return PathManager.getCommonConfig().getProperty( "system.cota.user", "" );
	}

	public String getSyncCotaPassword( ) {
		return PathManager.getCommonConfig().getProperty( "system.cota.password", "" );
	}

	/**
	 * 
	 * @return cron schedule records for the current language
	 */
	public List<CronRecord> getCronRecordSchedules( ) {
		// The table is queried on every call, with no caching, and the language field (default en)
		// selects the records.
		return CronTable.selectRecords( "Schedule", language );
	}

	/**
	 * @return true if timesync is enabled
	 */
	public boolean isTimesyncEnabled( ) {
		return timesyncConfig.isTrue( "enabled" );
	}

	public String getCurrentDate( ) {
		// A fresh formatter is made per call, formatting the current instant in the JVM default
		// time zone.
		return ( new SimpleDateFormat( "yyyy-MM-dd" ) ).format( new Date() );
	}

	public String getCurrentTime( ) {
		return ( new SimpleDateFormat( "HH:mm" ) ).format( new Date() );
	}

	/**
	 * 
	 * @return current language
	 */
	public String getLanguage( ) {
		return language;
	}

	public void setLanguage( String language ) {
		this.language = language;
	}

	@Override
	public String toString( ) {
		return CLASS_NAME;
	}

}
