package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.config.Config;
import com.lanletor.database.record.CronRecord;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Backing Bean for use in Report settings
 */
public class ValueReportSettingsBean implements Serializable {

	/**
	 * Until setReportConfig is called, every lookup runs against this freshly created Config.
	 */
	private Config reportConfig = new Config();
	private static final long serialVersionUID = 1L;
	private List<CronRecord> cronRecordSchedules;
	private List<CronRecord> cronRecordFilters;
	/**
	 * Starts on page 1.
	 */
	private int reportPageId = 1;
	private Long storeValueComparableCronValue = null;
	private String storeValueCron = null;

	/**
	 * 
	 * @return Collection<ReportEngine> all registered report engines
	 */
	public Collection<ReportEngine> getReportEngines( ) {
		return ReportEngineRegistry.getInstance().getEngines();
	}

	/**
	 * Returns the http template id
	 */
	public int getHttpTemplate( ) {
		return reportConfig.getInt( "http.template", 0 );
	}

	/**
	 * Returns true if the http override is set to "false"
	 */
	public boolean isHttpOverride( ) {
		// A missing key counts as "false", so the result is true. The comparison is
		// case-sensitive, so "FALSE" gives false.
		return reportConfig.getValue( "http.override", "false" ).equals( "false" );
	}

	public boolean isEmailOverride( ) {
		// Inverted the same way: true unless email.override is set true. The ftp, meter and mqtt
		// variants below follow the same rule.
		return ( reportConfig.isTrue( "email.override" ) ) ? false : true;
	}

	public boolean isFtpOverride( ) {
		return ( reportConfig.isTrue( "ftp.override" ) ) ? false : true;
	}

	public boolean isMeterOverride( ) {
		return ( reportConfig.isTrue( "meter.override" ) ) ? false : true;
	}

	public boolean isMqttOverride( ) {
		return ( reportConfig.isTrue( "mqtt.override" ) ) ? false : true;
	}

	public boolean isReportLocal( ) {
		return reportConfig.isTrue( "report.local" );
	}

	public String getAllowlist( ) {
		return reportConfig.getValue( "report.devices", "" );
	}

	/**
	 * Returns the email template id
	 */
	public int getEmailTemplate( ) {
		return reportConfig.getInt( "email.template", 0 );
	}

	/**
	 * Returns the ftp template id
	 */
	public int getFtpTemplate( ) {
		return reportConfig.getInt( "ftp.template", 0 );
	}

	/**
	 * Returns the mqtt template id
	 */
	public int getMqttTemplate( ) {
		// The mqtt default is 4101, while the other transports default to 0.
		return reportConfig.getInt( "mqtt.template", 4101 );
	}

	/**
	 * Returns the plugin template id
	 */
	public int getPluginTemplate( ) {
		return reportConfig.getInt( "plugin.template", 0 );
	}

	/**
	 * Returns the receiver of the plugin report
	 */
	public String getPluginTo( ) {
		return reportConfig.getString( "plugin.to", "" );
	}

	/**
	 * @return true if reporting is enabled
	 */
	public boolean isReportEnabled( ) {
		// getReportType and getReportId read the same key with isTrue, without this default of
		// true.
		return reportConfig.getBoolean( "enabled", true );
	}

	/**
	 * @return true if generate report on disk is enabled
	 */
	public boolean isGenerateReportOnDisk( ) {
		return reportConfig.isTrue( "http.report.generateondisk" );
	}

	/**
	 * Get active report type.
	 * 
	 * @return active report
	 */
	public String getReportType( ) {
		// The order sets priority: if several transports are enabled, the first one wins, so email
		// and ftp both on gives "email". The general enabled flag selects the plugin engine only
		// when none of them is enabled.
		if( reportConfig.isTrue( "email.enabled" ) ) {
			return "email";
		}
		else if( reportConfig.isTrue( "ftp.enabled" ) ) {
			return "ftp";
		}
		else if( reportConfig.isTrue( "http.enabled" ) ) {
			return "http";
		}
		else if( reportConfig.isTrue( "mqtt.enabled" ) ) {
			return "mqtt";
		}
		else if( reportConfig.isTrue( "enabled" ) ) {
			return reportConfig.getValue( "plugin.reportengine", "unknown" );
		}
		else {
			return "disabled";
		}
	}

	/**
	 * Get active report template.
	 * 
	 * @return active report type template
	 */
	public int getReportId( ) {
		// Types other than email, http and ftp, including mqtt and plugin engine names, fall
		// through to the enabled check and return plugin.template if it is set, otherwise -1.
		String reportType = getReportType();
		if( reportType.equalsIgnoreCase( "email" ) ) {
			return reportConfig.getInt( "email.template", -1 );
		}
		else if( reportType.equalsIgnoreCase( "http" ) ) {
			return reportConfig.getInt( "http.template", -1 );
		}
		else if( reportType.equalsIgnoreCase( "ftp" ) ) {
			return reportConfig.getInt( "ftp.template", -1 );
		}
		else if( reportConfig.isTrue( "enabled" ) ) {
			return reportConfig.getInt( "plugin.template", -1 );
		}
		else {
			return -1;
		}
	}

	/**
	 * 
	 * @return cron records for the current cron setting
	 */
	public List<CronRecord> getCronRecordSchedules( ) {
		return cronRecordSchedules;
	}

	/**
	 * 
	 * @return cron filter records
	 */
	public List<CronRecord> getCronRecordFilters( ) {
		return cronRecordFilters;
	}

	/**
	 * 
	 * @return the cron entry of the report config
	 */
	public String getSelectedCronMode( ) {
		return reportConfig.get( "cron" );
	}

	/**
	 * 
	 * @return the filter.value entry of the report config
	 */
	public String getSelectedCronFilterMode( ) {
		return reportConfig.get( "filter.value" );
	}

	/**
	 * 
	 * @return the filter.param, or an empty string if it holds a date range
	 */
	public String getFilterParam( ) {
		String filterParam = reportConfig.getValue( "filter.param", "" );
		// A comma marks a start,end date range, which getStartDate and getEndDate show instead.
		if( filterParam.contains( "," ) ) {
			filterParam = "";
		}
		return filterParam;
	}

	/**
	 * 
	 * @return the filter mode
	 */
	public String getFilterMode( ) {
		return reportConfig.get( "filter.mode" );
	}

	/**
	 * 
	 * @return the start date
	 */
	public String getStartDate( ) {
		// filter.param holds two yyyyMMdd dates joined by a comma. Inserting '-' at 4 and then at
		// 7 gives yyyy-MM-dd, where index 7 counts the dash already added.
		String[] startdateAndEndDate = reportConfig.getValue( "filter.param", "" ).split( "," );

		// Any other number of parts falls back to today. A part shorter than 6 characters makes
		// insert throw StringIndexOutOfBoundsException.
		if( startdateAndEndDate.length == 2 ) {
			StringBuilder s = new StringBuilder( startdateAndEndDate[ 0 ] );
			s.insert( 4, '-' );
			s.insert( 7, '-' );
			return s.toString();
		}
		else {
			return new SimpleDateFormat( "yyyy-MM-dd" )
					.format( new Date() );
		}
	}

	/**
	 * 
	 * @return the end date
	 */
	public String getEndDate( ) {
		// Splitting "" yields one part, so the result is today's date.
		String[] startdateAndEndDate = reportConfig.getValue( "filter.param", "" ).split( "," );

		if( startdateAndEndDate.length == 2 ) {
			StringBuilder s = new StringBuilder( startdateAndEndDate[ 1 ] );
			s.insert( 4, '-' );
			s.insert( 7, '-' );
			return s.toString();

		}
		else {
			return new SimpleDateFormat( "yyyy-MM-dd" )
					.format( new Date() );
		}
	}

	/**
	 * 
	 * @param reportConfig
	 *           the reportConfig to set
	 */
	public void setReportConfig( Config reportConfig ) {
		this.reportConfig = reportConfig;
	}

	/**
	 * 
	 * @param cronRecordSchedules
	 *           the cronRecordSchedules to set
	 */
	public void setCronRecordSchedules( List<CronRecord> cronRecordSchedules ) {
		this.cronRecordSchedules = cronRecordSchedules;
	}

	/**
	 * 
	 * @param cronRecordFilters
	 *           the cronRecordFilters to set
	 */
	public void setCronRecordFilters( List<CronRecord> cronRecordFilters ) {
		this.cronRecordFilters = cronRecordFilters;
	}

	/**
	 * Keeps track of which page we are on
	 * 
	 * @return int id of the report page
	 */
	public int getReportPageId( ) {
		return reportPageId;
	}

	/**
	 * Set the id of the report page
	 * 
	 * @param reportPageId
	 */
	public void setReportPageId( int reportPageId ) {
		this.reportPageId = reportPageId;
	}

	/**
	 * Stores a cron value for later comparison
	 * 
	 * @param storeValueComparableCronValue
	 *           value to store
	 */
	public void setStoreValueComparableCronValue( Long storeValueComparableCronValue ) {
		this.storeValueComparableCronValue = storeValueComparableCronValue;
	}

	public Long getStoreValueComparableCronValue( ) {
		return storeValueComparableCronValue;
	}

	public String getStoreValueCron( ) {
		return this.storeValueCron;
	}

	public void setStoreValueCron( String storeValueCron ) {
		this.storeValueCron = storeValueCron;
	}

	/**
	 * @return the event that starts the report: storevalue_completed (after a meter readout) or none (its own cron)
	 */
	public String getEvent( ) {
		return reportConfig.getValue( "event", "none" );
	}

	public boolean isCustomCron( ) {
		// customcron counts as true when the key is absent.
		return reportConfig.getBoolean( "customcron", true );
	}

}
