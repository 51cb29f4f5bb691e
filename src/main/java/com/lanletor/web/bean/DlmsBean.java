/*
 * Loads the DLMS service plugin settings once, in the constructor, and exposes them as bean
 * properties. It reads dlms.cfg from the current plugin config directory, four report template
 * files from the report template directory, and dlmssecurity.cfg from the secured directory. The
 * setters change only the in-memory values and never write back to any file. An IOException
 * anywhere in the constructor stops loading at that step and fires an exception event, so every
 * field after it keeps its field initializer. The language must be set before getCronRecordFilters
 * is called, because that call passes it straight to the cron table query.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginBase2;
import com.lanletor.config.Config;
import com.lanletor.database.record.CronRecord;
import com.lanletor.database.table.CronTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.util.List;

/**
 * Plugin metadata (version, created date, description, enabled flag) goes through the inherited
 * PluginBase2 setters rather than fields of this class.
 */
public class DlmsBean extends PluginBase2 {

	private static final long serialVersionUID = 1L;

	/**
	 * Listening port of the service, from service.port with a default of 4059. It stays -1 when
	 * dlms.cfg cannot be opened.
	 */
	private int port;

	/**
	 * Idle timeout from service.timeout, default 60. Like port, it is -1 when loading fails before
	 * it is read.
	 */
	private int idleTimeout;

	/**
	 * The three cron filter strings pair with report ids through their config keys: 9010 is load
	 * profile 1, 9011 is load profile 2 and 9012 is billing.
	 */
	private String loadProfile1CronFilter;

	private String loadProfile2CronFilter;

	private String billingProfileCronFilter;

	/**
	 * The key and password fields are filled only at the very end of the constructor, so any
	 * earlier IOException leaves them at their initializers.
	 */
	private String blockCipherKey = "";

	private String masterKey = "";

	private String authenticationKey = "";

	private String password = "";

	/**
	 * Read from service.security.policy with a default of 0. It has a getter but no setter.
	 */
	private int securityPolicy;

	/**
	 * Derived from the device serial number, not configured, so it has no setter either.
	 */
	private String systemTitle = "";

	/**
	 * Defaults to "channel" both here and in the config lookup, so it reads the same whether or
	 * not loading fails.
	 */
	private String meterAddressingMode = "channel";

	/**
	 * Null until setLanguage is called. Only getCronRecordFilters reads it.
	 */
	private String language;

	// DLMS Client parameters
	private int dlmsTimeout = 60;
	/**
	 * The server addresses and ports are kept as strings and come from getValueOrNull, so an
	 * absent key leaves them null rather than a default.
	 */
	private String dlmsServerAddress1;
	private String dlmsServerPort1;
	private String dlmsServerAddress2;
	private String dlmsServerPort2;
	private boolean encryptionEnabled;

	// DLMS Push parameters
	private boolean pushnotificationEnabled;
	/**
	 * Push setup object names. Each has a dlms.cfg key and a built-in default string.
	 */
	private String dlmsObisPushSetupBilling;
	private String dlmsObisPushSetupLogFraudGateway;
	private String dlmsObisPushSetupLogFraudMeter;
	private String dlmsObisPushSetupLogGateway;
	private String dlmsObisPushSetupLogMeter;
	private String dlmsObisPushSetupMeterListChange;
	private String dlmsObisPushSetupProfileLoad1;
	private String dlmsObisPushSetupProfileLoad2;
	/**
	 * Event message column names, read from dlms.cfg with built-in defaults.
	 */
	private String dlmsObisEventMessageColumnFraudGateway;
	private String dlmsObisEventMessageColumnFraudMeter;
	private String dlmsObisEventMessageColumnStandardGateway;
	private String dlmsObisEventMessageColumnStandardMeter;
	/**
	 * The three profile names and the gateway event column names come from the report template
	 * files. The two meter event column names come from dlms.cfg.
	 */
	private String dlmsObisProfileLoad1;
	private String dlmsObisProfileLoad2;
	private String dlmsObisProfileBilling;
	private String dlmsObisEventColumnFraudGateway;
	private String dlmsObisEventColumnFraudMeter;
	private String dlmsObisEventColumnStandardGateway;
	private String dlmsObisEventColumnStandardMeter;
	/**
	 * Read with a default of 0x8000 (32768), the same default DlmsReportSettingsBean uses for this
	 * key.
	 */
	private int dlmsPushMaxPduSize;
	private boolean dlmsPushEventMessage;

	public DlmsBean () {
		// These two are set to -1 before the try block, so a failed open of dlms.cfg leaves a
		// recognisable value instead of 0.
		idleTimeout = -1;
		port = -1;
		try {

			// This Config is also the target that dlmssecurity.cfg is copied into, near the end of
			// the constructor.
			final Config config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat(
					"dlms.cfg"));
			// The second argument of each getString call is the value used when the key is absent.
			setVersion(config.getString("version", "1.0"));
			setCreated(config.getString("date", "2016-03-16"));
			setDescription(config.getString("description", "DLMS service"));
			idleTimeout = config.getInt("service.timeout", 60);
			port = config.getInt("service.port", 4059);
			// The enabled flag has no explicit default here; whatever getFlag returns for a
			// missing key decides it.
			setEnabled(config.getFlag("service.enabled"));
			securityPolicy = config.getInt("service.security.policy", 0);
			meterAddressingMode = config.getString("service.meter.addressing.mode", "channel");
			dlmsTimeout = config.getInt("dlms.server.timeout", 60);
			dlmsServerAddress1 = config.getValueOrNull("dlms.server.address1");
			dlmsServerPort1 = config.getValueOrNull("dlms.server.port1");
			dlmsServerAddress2 = config.getValueOrNull("dlms.server.address2");
			dlmsServerPort2 = config.getValueOrNull("dlms.server.port2");
			encryptionEnabled = config.getFlag("dlms.encryption.enabled");
			pushnotificationEnabled = config.getFlag("pushnotification.enabled");

			// Read as standard five-field cron, the defaults fire every 15 minutes, hourly at
			// minute 0, and at midnight on the first of each month.
			this.loadProfile1CronFilter = config.getText("report.cron.filter.9010", "*/15 * * * *");
			this.loadProfile2CronFilter = config.getText("report.cron.filter.9011", "0 * * * *");
			this.billingProfileCronFilter = config.getText("report.cron.filter.9012", "0 0 1 * *");

			dlmsPushMaxPduSize = config.getInt("pushnotification.maxpdusize", 0x8000);
			// Uses getBoolean with an explicit default of true, unlike the getFlag calls above,
			// which take no default.
			dlmsPushEventMessage = config.getBoolean("pushnotification.event.message", true);

			// Each push setup and event message column lookup falls back to its literal when the
			// key is missing from dlms.cfg.
			dlmsObisPushSetupLogFraudGateway = config.getText("dlms.obis.push.setup.log.fraud.gateway",
					"8.4.25.9.1.255");
			dlmsObisPushSetupLogFraudMeter = config
					.getText("dlms.obis.push.setup.log.fraud.meter", "8.4.25.9.3.255");
			dlmsObisPushSetupLogGateway = config.getText("dlms.obis.push.setup.log.gateway", "8.4.25.9.0.255");
			dlmsObisPushSetupLogMeter = config.getText("dlms.obis.push.setup.log.meter", "8.4.25.9.2.255");
			dlmsObisPushSetupMeterListChange = config
					.getText("dlms.obis.push.setup.meterlist.change", "8.7.25.9.0.255");
			dlmsObisPushSetupBilling = config.getText("dlms.obis.push.setup.profile.billing", "8.3.25.9.0.255");
			dlmsObisPushSetupProfileLoad1 = config.getText("dlms.obis.push.setup.profile.load.1",
					"8.1.25.9.0.255");
			dlmsObisPushSetupProfileLoad2 = config.getText("dlms.obis.push.setup.profile.load.2",
					"8.2.25.9.0.255");

			dlmsObisEventMessageColumnFraudGateway = config.getText(
					"dlms.obis.event.message.column.fraud.gateway", "0.128.96.11.1.255");
			dlmsObisEventMessageColumnFraudMeter = config.getText("dlms.obis.event.message.column.fraud.meter",
					"0.128.96.11.3.255");
			dlmsObisEventMessageColumnStandardGateway = config.getText(
					"dlms.obis.event.message.column.standard.gateway", "0.128.96.11.0.255");
			dlmsObisEventMessageColumnStandardMeter = config.getText(
					"dlms.obis.event.message.column.standard.meter", "0.128.96.11.2.255");

			// The template directory path is joined to file names by plain concat, so it must
			// already end with a separator.
			final String reportPath = PathManager.getInstance().getReportTemplateDir();

			// Each profile name is read from the dlms.report.logicalname key of the matching
			// English template file, for example 9012-en.cfg for billing. Only the -en files are
			// read, whatever language is set. A missing template file throws and stops the
			// constructor here.
			dlmsObisProfileBilling = Config.open(reportPath.concat("9012-en.cfg")).getText("dlms.report.logicalname",
					"0.0.98.1.0.255");
			dlmsObisProfileLoad1 = Config.open(reportPath.concat("9010-en.cfg")).getText("dlms.report.logicalname",
					"0.0.99.1.0.255");
			dlmsObisProfileLoad2 = Config.open(reportPath.concat("9011-en.cfg")).getText("dlms.report.logicalname",
					"0.0.99.2.0.255");
			dlmsObisEventColumnFraudGateway = Config.open(reportPath.concat("9002-en.cfg")).getText(
					"dlms.report.logicalname", "0.0.99.98.1.255");
			// Unlike its gateway counterpart, this one is read from dlms.cfg and not from a
			// template file.
			dlmsObisEventColumnFraudMeter = config.getText("dlms.obis.event.column.fraud.meter", "0.0.99.98.3.255");
			dlmsObisEventColumnStandardGateway = Config.open(reportPath.concat("9001-en.cfg")).getText(
					"dlms.report.logicalname", "0.0.99.98.0.255");

			dlmsObisEventColumnStandardMeter = config.getText("dlms.obis.event.column.standard.meter",
					"0.0.99.98.2.255");

			// The serial number is encoded by DlmsCodec.encodeShortId and rendered as a hex string
			// by StringUtil.toHex. The result is computed once and cached.
			systemTitle = StringUtil.toHex(DlmsCodec.encodeShortId(PathManager.getSerialNumber()));
			// The key and password lookups must stay after copyFrom, so that entries from
			// dlmssecurity.cfg are visible to them.
			config.close();
			config.copyFrom(Config.open(PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg")));
			this.masterKey = config.getString("service.master.key", "");
			this.blockCipherKey = config.getString("service.block.cipher.key", "");
			this.authenticationKey = config.getString("service.authentication.key", "");
			this.password = config.getString("service.password", "12345678");
		} catch (final IOException ioe) {
			Event.EXCEPTION.fireEvent("DlmsBean", ioe);
		}

	}


	public int getPort () {
		return this.port;
	}

	public void setPort (int port) {
		this.port = port;
	}

	public int getIdleTimeout () {
		return this.idleTimeout;
	}

	public void setIdleTimeout (int idleTimeout) {
		this.idleTimeout = idleTimeout;
	}

	public String getLoadProfile1CronFilter () {
		return this.loadProfile1CronFilter;
	}

	public void setLoadProfile1CronFilter (String profile1Filter) {
		this.loadProfile1CronFilter = profile1Filter;
	}

	public String getLoadProfile2CronFilter () {
		return this.loadProfile2CronFilter;
	}

	public void setLoadProfile2CronFilter (String profile2Filter) {
		this.loadProfile2CronFilter = profile2Filter;
	}

	public String getBillingProfileCronFilter () {
		return this.billingProfileCronFilter;
	}

	public void setBillingProfileCronFilter (String billingProfileCronFilter) {
		this.billingProfileCronFilter = billingProfileCronFilter;
	}

	public String getBlockCipherKey () {
		return this.blockCipherKey;
	}

	public void setBlockCipherKey (String blockCipherKey) {
		this.blockCipherKey = blockCipherKey;
	}

	public String getPassword () {
		return this.password;
	}

	public void setPassword (String password) {
		this.password = password;
	}

	public String getMasterKey () {
		return this.masterKey;
	}

	public void setMasterKey (String masterKey) {
		this.masterKey = masterKey;
	}

	public String getAuthenticationKey () {
		return this.authenticationKey;
	}

	public void setAuthenticationKey (String authenticationKey) {
		this.authenticationKey = authenticationKey;
	}

	/**
	 * Read-only outside the constructor.
	 */
	public int getSecurityPolicy () {
		return this.securityPolicy;
	}

	public String getSystemTitle () {
		return this.systemTitle;
	}

	public String getMeterAddressingMode () {
		return this.meterAddressingMode;
	}

	public void setMeterAddressingMode (String meterAddressingMode) {
		this.meterAddressingMode = meterAddressingMode;
	}

	public void setLanguage (String language) {
		this.language = language;
	}

	/**
	 * Queries the cron table on every call, with no caching, using the "Filter" selector and the
	 * current language.
	 */
	public List<CronRecord> getCronRecordFilters () {
		return CronTable.selectRecords("Filter", this.language);
	}

	public int getDlmsTimeout () {
		return dlmsTimeout;
	}

	public void setDlmsTimeout (int dlmsTimeout) {
		this.dlmsTimeout = dlmsTimeout;
	}

	public String getDlmsServerAddress1 () {
		return dlmsServerAddress1;
	}

	public void setDlmsServerAddress1 (String dlmsServerAddress1) {
		this.dlmsServerAddress1 = dlmsServerAddress1;
	}

	public String getDlmsServerPort1 () {
		return dlmsServerPort1;
	}

	public void setDlmsServerPort1 (String dlmsServerPort1) {
		this.dlmsServerPort1 = dlmsServerPort1;
	}

	public String getDlmsServerAddress2 () {
		return dlmsServerAddress2;
	}

	public void setDlmsServerAddress2 (String dlmsServerAddress2) {
		this.dlmsServerAddress2 = dlmsServerAddress2;
	}

	public String getDlmsServerPort2 () {
		return dlmsServerPort2;
	}

	public void setDlmsServerPort2 (String dlmsServerPort2) {
		this.dlmsServerPort2 = dlmsServerPort2;
	}

	public boolean isEncryptionEnabled () {
		return encryptionEnabled;
	}

	public void setEncryptionEnabled (boolean encryptionEnabled) {
		this.encryptionEnabled = encryptionEnabled;
	}

	public boolean isPushnotificationEnabled () {
		return pushnotificationEnabled;
	}

	public void setPushnotificationEnabled (boolean pushnotificationEnabled) {
		this.pushnotificationEnabled = pushnotificationEnabled;
	}

	public String getDlmsObisPushSetupBilling () {
		return dlmsObisPushSetupBilling;
	}

	public void setDlmsObisPushSetupBilling (String dlmsObisPushSetupBilling) {

		this.dlmsObisPushSetupBilling = dlmsObisPushSetupBilling;
	}

	public String getDlmsObisPushSetupLogFraudGateway () {
		return dlmsObisPushSetupLogFraudGateway;
	}

	public void setDlmsObisPushSetupLogFraudGateway (String dlmsObisPushSetupLogFraudGateway) {

		this.dlmsObisPushSetupLogFraudGateway = dlmsObisPushSetupLogFraudGateway;
	}

	public String getDlmsObisPushSetupLogFraudMeter () {
		return dlmsObisPushSetupLogFraudMeter;
	}

	public void setDlmsObisPushSetupLogFraudMeter (String dlmsObisPushSetupLogFraudMeter) {

		this.dlmsObisPushSetupLogFraudMeter = dlmsObisPushSetupLogFraudMeter;
	}

	public String getDlmsObisPushSetupLogGateway () {
		return dlmsObisPushSetupLogGateway;
	}

	public void setDlmsObisPushSetupLogGateway (String dlmsObisPushSetupLogGateway) {

		this.dlmsObisPushSetupLogGateway = dlmsObisPushSetupLogGateway;
	}

	public String getDlmsObisPushSetupLogMeter () {
		return dlmsObisPushSetupLogMeter;
	}

	public void setDlmsObisPushSetupLogMeter (String dlmsObisPushSetupLogMeter) {

		this.dlmsObisPushSetupLogMeter = dlmsObisPushSetupLogMeter;
	}

	public String getDlmsObisPushSetupMeterListChange () {
		return dlmsObisPushSetupMeterListChange;
	}

	public void setDlmsObisPushSetupMeterListChange (String dlmsObisPushSetupMeterListChange) {

		this.dlmsObisPushSetupMeterListChange = dlmsObisPushSetupMeterListChange;
	}

	public String getDlmsObisPushSetupProfileLoad1 () {
		return dlmsObisPushSetupProfileLoad1;
	}

	public void setDlmsObisPushSetupProfileLoad1 (String dlmsObisPushSetupProfileLoad1) {

		this.dlmsObisPushSetupProfileLoad1 = dlmsObisPushSetupProfileLoad1;
	}

	public String getDlmsObisPushSetupProfileLoad2 () {
		return dlmsObisPushSetupProfileLoad2;
	}

	public void setDlmsObisPushSetupProfileLoad2 (String dlmsObisPushSetupProfileLoad2) {

		this.dlmsObisPushSetupProfileLoad2 = dlmsObisPushSetupProfileLoad2;
	}

	public String getDlmsObisEventMessageColumnFraudGateway () {
		return dlmsObisEventMessageColumnFraudGateway;
	}

	public void setDlmsObisEventMessageColumnFraudGateway (String dlmsObisEventMessageColumnFraudGateway) {

		this.dlmsObisEventMessageColumnFraudGateway = dlmsObisEventMessageColumnFraudGateway;
	}

	public String getDlmsObisEventMessageColumnFraudMeter () {
		return dlmsObisEventMessageColumnFraudMeter;
	}

	public void setDlmsObisEventMessageColumnFraudMeter (String dlmsObisEventMessageColumnFraudMeter) {

		this.dlmsObisEventMessageColumnFraudMeter = dlmsObisEventMessageColumnFraudMeter;
	}

	public String getDlmsObisEventMessageColumnStandardGateway () {
		return dlmsObisEventMessageColumnStandardGateway;
	}

	public void setDlmsObisEventMessageColumnStandardGateway (String dlmsObisEventMessageColumnStandardGateway) {

		this.dlmsObisEventMessageColumnStandardGateway = dlmsObisEventMessageColumnStandardGateway;
	}

	public String getDlmsObisEventMessageColumnStandardMeter () {
		return dlmsObisEventMessageColumnStandardMeter;
	}

	public void setDlmsObisEventMessageColumnStandardMeter (String dlmsObisEventMessageColumnStandardMeter) {

		this.dlmsObisEventMessageColumnStandardMeter = dlmsObisEventMessageColumnStandardMeter;
	}

	public String getDlmsObisProfileLoad1 () {
		return dlmsObisProfileLoad1;
	}

	public void setDlmsObisProfileLoad1 (String dlmsObisProfileLoad1) {

		this.dlmsObisProfileLoad1 = dlmsObisProfileLoad1;
	}

	public String getDlmsObisProfileLoad2 () {
		return dlmsObisProfileLoad2;
	}

	public void setDlmsObisProfileLoad2 (String dlmsObisProfileLoad2) {

		this.dlmsObisProfileLoad2 = dlmsObisProfileLoad2;
	}

	public String getDlmsObisProfileBilling () {
		return dlmsObisProfileBilling;
	}

	public void setDlmsObisProfileBilling (String dlmsObisProfileBilling) {

		this.dlmsObisProfileBilling = dlmsObisProfileBilling;
	}

	public String getDlmsObisEventColumnFraudGateway () {
		return dlmsObisEventColumnFraudGateway;
	}

	public void setDlmsObisEventColumnFraudGateway (String dlmsObisEventColumnFraudGateway) {

		this.dlmsObisEventColumnFraudGateway = dlmsObisEventColumnFraudGateway;
	}

	public String getDlmsObisEventColumnFraudMeter () {
		return dlmsObisEventColumnFraudMeter;
	}

	public void setDlmsObisEventColumnFraudMeter (String dlmsObisEventColumnFraudMeter) {

		this.dlmsObisEventColumnFraudMeter = dlmsObisEventColumnFraudMeter;
	}

	public String getDlmsObisEventColumnStandardGateway () {
		return dlmsObisEventColumnStandardGateway;
	}

	public void setDlmsObisEventColumnStandardGateway (String dlmsObisEventColumnStandardGateway) {

		this.dlmsObisEventColumnStandardGateway = dlmsObisEventColumnStandardGateway;
	}

	public String getDlmsObisEventColumnStandardMeter () {
		return dlmsObisEventColumnStandardMeter;
	}

	public void setDlmsObisEventColumnStandardMeter (String dlmsObisEventColumnStandardMeter) {

		this.dlmsObisEventColumnStandardMeter = dlmsObisEventColumnStandardMeter;
	}

	public int getDlmsPushMaxPduSize () {
		return dlmsPushMaxPduSize;
	}

	public void setDlmsPushMaxPduSize (int dlmsPushMaxPduSize) {
		this.dlmsPushMaxPduSize = dlmsPushMaxPduSize;
	}

	/**
	 * Named get rather than is, so bean property lookups see it as a getter method whose name
	 * starts with get.
	 */
	public boolean getDlmsPushEventMessage () {
		return dlmsPushEventMessage;
	}

	public void setDlmsPushEventMessage (boolean dlmsPushEventMessage) {
		this.dlmsPushEventMessage = dlmsPushEventMessage;
	}
}
