/*
 * Supplies the system status page with device, network, time, storage and license data. Almost
 * every getter asks PathManager, the JVM or the clock anew on each call, so values are live rather
 * than cached. Only the three license fields hold state, and they must be filled through the
 * setters before the license getters reflect real data.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.ModuleLicense;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DNS;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DnsEntries;

import java.io.File;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Backing Bean for System Status page
 */
public class SystemStatusBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final static String CLASS_NAME = "SystemStatusBean";

	private List<ModuleLicense> licenceModules;
	private String licenseCompany;
	private long licenseCreated;

	public String getSoftwareVersion( ) {
		return PathManager.getVersion();
	}

	public String getHardwareVersion( ) {
		return PathManager.getConfigString( "product.hw", "" );
	}

	public String getSerialNumber( ) {
		return PathManager.getSerialNumber();
	}

	public String getCME3100ImageVersion( ) {

		// The serial number must parse as an int, or this throws NumberFormatException; for
		// example, 3678208 selects the v2 image and 3678207 selects the other one.
		if( Integer.parseInt( getSerialNumber() ) >= 3678208 ) {
			return "/images/CMe3100v2.png";
		}
		else {
			return "/images/CMe3100.png";
		}
	}

	public String getProductNumber( ) {
		return PathManager.getConfigString( "product.pnr", "" );
	}

	public String getServerIP( ) {
		return PathManager.getIpAddress();
	}

	public String getBroadcastAddress( ) {
		return PathManager.getBroadcastAddress();
	}

	public String getMacAddress( ) {
		return PathManager.getMacAddress();

	}

	/**
	 * The start time comes from the runtime MXBean, so this is when the JVM started, formatted in
	 * the default time zone.
	 */
	public String getSystemBootTime( ) {
		return new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
				.format( new java.util.Date( ManagementFactory.getRuntimeMXBean()
						.getStartTime() ) );
	}

	public int getHour( ) {
		return getValueForCalendarField( Calendar.HOUR_OF_DAY );
	}

	public int getMinute( ) {
		return getValueForCalendarField( Calendar.MINUTE );
	}

	public int getSecond( ) {
		return getValueForCalendarField( Calendar.SECOND );
	}

	public int getYear( ) {
		return getValueForCalendarField( Calendar.YEAR );
	}

	public int getMonth( ) {
		// Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
		return getValueForCalendarField( Calendar.MONTH );
	}

	public int getDay( ) {
		return getValueForCalendarField( Calendar.DATE );
	}

	public String getCurrentTemp( ) {
		return PathManager.getTemperature();
	}

	public int getRebootCounter( ) {
		return PathManager.getStateConfig()
				.getInt( "snmp.rebootcounter", 1 );
	}

	/**
	 * @return free space of the storage directory in MB
	 */
	public long getFreeDiskSpace( ) {
		File f = null;
		long freeBytes = 0;
		f = new File( PathManager.getInstance().getCurrentStorageDir() );
		// Integer division by 1048576 truncates, so 1572864 free bytes reports 1 MB;
		// File.getFreeSpace gives 0 when the path names no partition.
		freeBytes = f.getFreeSpace() / ( 1024 * 1024 ); // in MB
		return freeBytes;
	}

	/**
	 * @return 1 if a search is running, otherwise null
	 */
	public Integer getInstallRunning( ) {
		// A null result, not 0, signals that no search is running.
		return MBusDevicePoller.isSearchRunning() ? 1 : null;
	}

	@Override
	public String toString( ) {
		return CLASS_NAME;
	}

	/**
	 * DNS Server
	 * 
	 * @return List<DNS>
	 */
	public List<DNS> getDNSServers( ) {
		DnsEntries dnsEntries = new DnsEntries();
		return dnsEntries.getDnsServers();
	}

	/**
	 * Hostname
	 * 
	 * @return String
	 */
	public String getHostName( ) {
		return PathManager.getHostname();
	}

	public List<ModuleLicense> getLicenseModules( ) {
		return licenceModules;
	}

	public void setLicenseModules( List<ModuleLicense> licenceModules ) {
		this.licenceModules = licenceModules;
	}

	public String getLicenseCompany( ) {
		return licenseCompany;
	}

	public void setLicenseCompany( String licenseCompany ) {
		this.licenseCompany = licenseCompany;
	}

	public void setLicenseCreated( long licenseCreated ) {
		this.licenseCreated = licenseCreated;
	}

	public String getLicenseCreatedDateString( ) {
		// If the setter was never called, this formats the epoch instant in the default time zone.
		return new SimpleDateFormat( "yyyy-MM-dd" ).format( new java.util.Date( licenseCreated ) );
	}

	/**
	 * Private method for determining a Calendar field value of the current time
	 * 
	 * @param calendarField
	 *           - int
	 * @return value of field
	 */
	private int getValueForCalendarField( int calendarField ) {
		// Each call reads the clock anew, so separate getHour and getMinute calls can straddle a
		// boundary; for example, 10:59:59.999 followed by 11:00:00 yields hour 10 and minute 0.
		Calendar calendar = null;
		int value = 0;
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis( System.currentTimeMillis() );
		value = calendar.get( calendarField );
		return value;
	}

}
