package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.record.CronRecord;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * Backing Bean for Store value Settings GUI
 */
public class StoreValueSettingsBean implements Serializable {

	private Config storeValueConfig = new Config();
	private static final long serialVersionUID = 1L;
	private String language = "en";
	private List<CronRecord> cronRecordSchedules;
	/**
	 * Stays null until the setter is called.
	 */
	private Long reportComparableCronValue = null;
	private final static String CLASS_NAME = "StoreValueSettingsBean";

	/**
	 * If storevalue.cfg cannot be read, the exception is only logged and every lookup runs against
	 * the Config created empty above.
	 */
	public StoreValueSettingsBean( ) {
		try
		{
			storeValueConfig.load( PathManager.getInstance().getCommandDir() + "storevalue.cfg" );
		}
		catch( IOException e )
		{
			Event.EXCEPTION.fireEvent( CLASS_NAME,e );
		}
	}

	/**
	 * 
	 * @return the cron entry of the store value config
	 */
	public String getSelectedStoreValueCronMode( ) {
		return storeValueConfig.get( "cron" );
	}

	/**
	 * 
	 * @return cron records for the current cron setting
	 */
	public List<CronRecord> getCronRecordSchedules( ) {
		return cronRecordSchedules;
	}

	public void setCronRecordSchedules( List<CronRecord> cronRecordSchedules ) {
		this.cronRecordSchedules = cronRecordSchedules;
	}

	/**
	 * Reads the same "cron" key as getSelectedStoreValueCronMode, so both always return the same
	 * value.
	 */
	public String getCustomCron( ) {
		return storeValueConfig.get( "cron" );
	}

	/**
	 * @return true if storevalue is enabled
	 */
	public boolean isStorevalueEnabled( ) {
		// A missing "enabled" key counts as enabled.
		return storeValueConfig.getBoolean( "enabled", true );
	}

	/**
	 * Returns true if continuous readout is enabled
	 */

	public boolean isContinuousReadout( ) {
		return PathManager.getCommonConfig().isTrue( "continuous.readout.enabled" );
	}

	/**
	 * @return always null
	 */

	public String getLastReadDuration( ) {
		return null;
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

	/**
	 * Save a value so it can be compared later
	 * 
	 * @param reportComparableCronValue
	 *           value to store
	 */
	public void setReportComparableCronValue( Long reportComparableCronValue ) {
		this.reportComparableCronValue = reportComparableCronValue;
	}

	/**
	 * 
	 * @return the stored value
	 */
	public Long getReportComparableCronValue( ) {
		return reportComparableCronValue;
	}

	public String getSelectedRunbeforeCommand( ) {
		// Reports "none" when no run-before command is configured.
		return storeValueConfig.getValue( "device.command.runbefore", "none" );
	}

	@Override
	public String toString( ) {
		return CLASS_NAME;
	}

}
