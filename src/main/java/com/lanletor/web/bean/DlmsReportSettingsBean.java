/*
 * Reports the DLMS plugin settings held in dlms.cfg. Each getter reads the report config first and
 * falls back to the plugin's default report config, or to a built-in value, when the key is
 * absent. Both config objects are inherited from PluginReportSettingsBean.
 */
package com.lanletor.web.bean;

public class DlmsReportSettingsBean extends PluginReportSettingsBean {

	@Override
	String getPluginConfigFilename() {
		return "dlms.cfg";
	}

	private boolean getDefaultDlmsPushEventMessage () {
		return pluginDefaultReportConfig.getBoolean("pushnotification.event.message", true);
	}

	private int getDefaultDlmsPushMaxPduSize () {
		// 32768 matches DlmsBean's 0x8000 default, so both beans agree when neither config sets
		// the key.
		return pluginDefaultReportConfig.getInt("pushnotification.maxpdusize", 32768);
	}

	public String getDefaultDlmsServerAddress1 () {
		return pluginDefaultReportConfig.getText("dlms.server.address1", null);
	}

	public String getDefaultDlmsServerPort1 () {
		return pluginDefaultReportConfig.getText("dlms.server.port1", null);
	}

	public boolean getDlmsPushEventMessage () {
		// Two-level lookup: a report config value wins, otherwise the default config's value is
		// used, otherwise true.
		return reportConfig.getBoolean("pushnotification.event.message", getDefaultDlmsPushEventMessage());
	}

	private boolean getDefaultEncryptionEnabled () {
		return pluginDefaultReportConfig.getFlag("dlms.encryption.enabled");
	}

	public int getDlmsPushMaxPduSize () {
		return reportConfig.getInt("pushnotification.maxpdusize", getDefaultDlmsPushMaxPduSize());
	}

	public String getDlmsServerAddress1 () {
		// Falls back to null, not to getDefaultDlmsServerAddress1. Callers that want the default
		// must ask for it separately.
		return reportConfig.getText("dlms.server.address1", null);
	}

	/**
	 * Unlike address1, this has no default at all.
	 */
	public String getDlmsServerAddress2 () {
		return reportConfig.getValueOrNull("dlms.server.address2");
	}

	public String getDlmsServerPort1 () {
		return reportConfig.getText("dlms.server.port1", null);
	}

	public String getDlmsServerPort2 () {
		return reportConfig.getValueOrNull("dlms.server.port2");
	}

	public boolean isEncryptionEnabled () {
		// A key missing from the report config falls back to the default config's flag.
		return reportConfig.getBoolean("dlms.encryption.enabled", getDefaultEncryptionEnabled());
	}

}
