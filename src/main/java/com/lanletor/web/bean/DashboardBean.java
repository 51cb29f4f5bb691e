/*
 * Backs a dashboard view with summaries of several report and event configurations, plus device
 * counts and a readout schedule. The constructor loads eight of the Config fields from files in
 * the command directory. Each getter group then works out, per report, whether it is enabled,
 * which transport it uses, where it is sent and which template id applies. The Type getter is the
 * pivot: the SendTo and Id getters call it first and branch on the string it returns, so the order
 * of checks there decides every other result. Device counts, report names and the schedule are
 * plain properties filled from outside.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.Serializable;

public class DashboardBean implements Serializable {

	/**
	 * Nothing is cached from these configs. Every getter reads its field on each call, so
	 * replacing a report config through its setter changes the next result at once.
	 */
	private Config report1Config = new Config();
	private Config report2Config = new Config();
	private Config report3Config = new Config();
	private Config report4Config = new Config();
	private Config report5Config = new Config();
	/**
	 * The constructor loads no file into this field. Its contents come only from
	 * setStoreValueConfig.
	 */
	private Config storeValueConfig = new Config();
	private Config installConfig = new Config();
	private Config momreportConfig = new Config();
	private Config rebootEventConfig = new Config();
	private static final long serialVersionUID = 1L;


	/**
	 * The three counts are stored exactly as given. Nothing here checks that active plus passive
	 * equals total.
	 */
	private int passiveDevices;

	private int activeDevices;

	private int totalDevices;

	/**
	 * The names are set from outside and are not read from the report configs.
	 */
	private String report1Name;
	private String report2Name;
	private String report3Name;
	private String report4Name;
	private String report5Name;

	/**
	 * This is separate from getCronTab, which reads the store-value config rather than this field.
	 */
	private String readoutSchedule;

	private static final String CLASS_NAME = "DashboardBean";

	/**
	 * Loads in a fixed order: install, reboot event, momentary, then reports 1 to 5. That order
	 * only decides the order in which exception events fire. The installConfig, rebootEventConfig
	 * and momreportConfig fields have no setters, so what is loaded here is what their getters
	 * see.
	 */
	public DashboardBean() {
		// Each load has its own try, so a file that fails to load leaves only its own config
		// empty.
		try {		// install config
			// The command dir and file name are joined by plain concatenation, so the dir string
			// must end in a separator for the file to resolve inside it.
			installConfig.load(PathManager.getInstance().getCommandDir()+"install.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			rebootEventConfig.load(PathManager.getInstance().getCommandDir() + "rebootevent.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			momreportConfig.load(PathManager.getInstance().getCommandDir() + "momreport.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			report1Config.load(PathManager.getInstance().getCommandDir() + "report1.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			report2Config.load(PathManager.getInstance().getCommandDir() + "report2.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			report3Config.load(PathManager.getInstance().getCommandDir() + "report3.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			report4Config.load(PathManager.getInstance().getCommandDir() + "report4.cfg");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}
		try {
			report5Config.load(PathManager.getInstance().getCommandDir() + "report5.cfg");
		} catch (IOException e) {
			// The failure is only logged as an event, so the bean is still built with the
			// configs that did load.
			Event.EXCEPTION.fireEvent(CLASS_NAME,e);
		}

	}

	/*
	 * Start report1
	 */

	public boolean isReport1Enabled() {
		return report1Config.getBoolean("enabled");
	}

	/**
	 * Transport flags are checked in a fixed priority: email, ftp, http, then mqtt. The first true
	 * flag wins, so with both email.enabled and ftp.enabled true the type is "email".
	 */
	public String getReport1Type() {
		if (report1Config.getBoolean("email.enabled"))
			return "email";
		if (report1Config.getBoolean("ftp.enabled"))
			return "ftp";
		if (report1Config.getBoolean("http.enabled"))
			return "http";
		if (report1Config.getBoolean("mqtt.enabled"))
			return "mqtt";
		// This check comes after the transport flags, so a report with email.enabled true but
		// enabled false still reports "email". With no transport flag set, an enabled report is
		// taken as a plugin, and its type is the plugin.reportengine value, or "unknown" as the
		// given default.
		if (report1Config.getBoolean("enabled"))
			return report1Config.getString("plugin.reportengine", "unknown");
		else
			return "disabled";
	}

	/**
	 * Branches on the type string, ignoring case. For email, http and ftp, the key in report1.cfg
	 * wins, then the same key in the common config, then "unknown". For example, with no email.to
	 * in report1.cfg but one in the common config, the common address is returned.
	 */
	public String getSendReport1To() {
		String type = getReport1Type();
		if (type.equalsIgnoreCase("email"))
			return report1Config.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return report1Config.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return report1Config.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		if (type.equalsIgnoreCase("mqtt")) {
			String addressKey = "report.mqtt.broker.address";
			String portKey = "report.mqtt.broker.port";
			Config conf = new Config();
			try {
				// The broker settings come from mqtt.cfg in the current plugin config dir. If that
				// file can't be read, the IOException is dropped and conf stays the fresh Config
				// made above. Then only report1.cfg or the given defaults can supply values.
				conf = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("mqtt.cfg"));
			}catch(IOException e) {}
			// Address and port are each looked up in report1.cfg first, then in mqtt.cfg. When
			// neither has them and the defaults apply, the result is "unknown:-1".
			return report1Config.getString(addressKey, conf.getString(addressKey, "unknown")) + ":" + 
					report1Config.getInt(portKey, conf.getInt(portKey, -1));
		}
		// Reached for a plugin type and also for "disabled". The destination then depends on
		// plugin.enabled rather than on the type, so a disabled report with plugin.enabled true
		// still shows plugin.to.
		if (report1Config.getBoolean("plugin.enabled"))
			return report1Config.getString("plugin.to", "unknown");
		else
			return "unknown";
	}

	/**
	 * Uses the same type branching as getSendReport1To, but reads the template key for the chosen
	 * transport. It returns -1 when the key is absent or when neither a transport nor
	 * plugin.enabled applies, so -1 means no template.
	 */
	public int getReport1Id() {
		String type = getReport1Type();
		if (type.equalsIgnoreCase("email"))
			return report1Config.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return report1Config.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return report1Config.getInt("ftp.template", -1);
		if (type.equalsIgnoreCase("mqtt"))
			return report1Config.getInt("mqtt.template", -1);
		if (report1Config.getBoolean("plugin.enabled"))
			return report1Config.getInt("plugin.template", -1);
		else
			return -1;
	}

	public String getReport1Name() {
		return this.report1Name;
	}

	public void setReport1Name(String s) {
		this.report1Name = s;
	}

	/*
	 * End report1
	 */
	/*
	 * Start report2
	 */

	public boolean isReport2Enabled() {
		return report2Config.getBoolean("enabled");
	}

	/**
	 * Same priority as getReport1Type but with no mqtt branch. An enabled report whose only
	 * transport flag is mqtt.enabled therefore falls through to plugin.reportengine.
	 */
	public String getReport2Type() {
		if (report2Config.getBoolean("email.enabled"))
			return "email";
		if (report2Config.getBoolean("ftp.enabled"))
			return "ftp";
		if (report2Config.getBoolean("http.enabled"))
			return "http";
		if (report2Config.getBoolean("enabled"))
			return report2Config.getString("plugin.reportengine", "unknown");
		else
			return "disabled";
	}

	/**
	 * Same lookup chain as report 1 without the mqtt case: the key in report2.cfg, then the common
	 * config, then "unknown". Plugin and disabled types end at the plugin.enabled check.
	 */
	public String getSendReport2To() {
		String type = getReport2Type();
		if (type.equalsIgnoreCase("email"))
			return report2Config.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return report2Config.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return report2Config.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		if (report2Config.getBoolean("plugin.enabled"))
			return report2Config.getString("plugin.to", "unknown");
		else
			return "unknown";
	}

	/**
	 * Returns -1 when the template key is missing or no transport or plugin applies.
	 */
	public int getReport2Id() {
		String type = getReport2Type();
		if (type.equalsIgnoreCase("email"))
			return report2Config.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return report2Config.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return report2Config.getInt("ftp.template", -1);
		if (report2Config.getBoolean("plugin.enabled"))
			return report2Config.getInt("plugin.template", -1);
		else
			return -1;
	}

	public String getReport2Name() {
		return this.report2Name;
	}

	public void setReport2Name(String s) {
		this.report2Name = s;
	}

	/*
	 * End report2
	 */
	/*
	 * Start report3
	 */

	public boolean isReport3Enabled() {
		return report3Config.getBoolean("enabled");
	}

	/**
	 * Follows the report 2 rules, reading report3.cfg: email, ftp, http, then plugin.reportengine
	 * or "disabled".
	 */
	public String getReport3Type() {
		if (report3Config.getBoolean("email.enabled"))
			return "email";
		if (report3Config.getBoolean("ftp.enabled"))
			return "ftp";
		if (report3Config.getBoolean("http.enabled"))
			return "http";
		if (report3Config.getBoolean("enabled"))
			return report3Config.getString("plugin.reportengine", "unknown");
		else
			return "disabled";
	}

	/**
	 * Report 3 lookups run from report3.cfg to the common config to "unknown", matching report 2.
	 */
	public String getSendReport3To() {
		String type = getReport3Type();
		if (type.equalsIgnoreCase("email"))
			return report3Config.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return report3Config.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return report3Config.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		if (report3Config.getBoolean("plugin.enabled"))
			return report3Config.getString("plugin.to", "unknown");
		else
			return "unknown";
	}

	public int getReport3Id() {
		String type = getReport3Type();
		if (type.equalsIgnoreCase("email"))
			return report3Config.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return report3Config.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return report3Config.getInt("ftp.template", -1);
		if (report3Config.getBoolean("plugin.enabled"))
			return report3Config.getInt("plugin.template", -1);
		else
			return -1;
	}

	public String getReport3Name() {
		return this.report3Name;
	}

	public void setReport3Name(String s) {
		this.report3Name = s;
	}

	/*
	 * End report3
	 */
	/*
	 * Start report4
	 */

	public boolean isReport4Enabled() {
		return report4Config.getBoolean("enabled");
	}

	/**
	 * Follows the report 2 rules, reading report4.cfg.
	 */
	public String getReport4Type() {
		if (report4Config.getBoolean("email.enabled"))
			return "email";
		if (report4Config.getBoolean("ftp.enabled"))
			return "ftp";
		if (report4Config.getBoolean("http.enabled"))
			return "http";
		if (report4Config.getBoolean("enabled"))
			return report4Config.getString("plugin.reportengine", "unknown");
		else
			return "disabled";
	}

	public String getSendReport4To() {
		String type = getReport4Type();
		if (type.equalsIgnoreCase("email"))
			return report4Config.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return report4Config.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return report4Config.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		if (report4Config.getBoolean("plugin.enabled"))
			return report4Config.getString("plugin.to", "unknown");
		else
			return "unknown";
	}

	/**
	 * As with the other reports, -1 stands for no template.
	 */
	public int getReport4Id() {
		String type = getReport4Type();
		if (type.equalsIgnoreCase("email"))
			return report4Config.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return report4Config.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return report4Config.getInt("ftp.template", -1);
		if (report4Config.getBoolean("plugin.enabled"))
			return report4Config.getInt("plugin.template", -1);
		else
			return -1;
	}

	public String getReport4Name() {
		return this.report4Name;
	}

	public void setReport4Name(String s) {
		this.report4Name = s;
	}

	/*
	 * End report4
	 */
	/*
	 * Start report5
	 */

	public boolean isReport5Enabled() {
		return report5Config.getBoolean("enabled");
	}

	/**
	 * Follows the report 2 rules, reading report5.cfg.
	 */
	public String getReport5Type() {
		if (report5Config.getBoolean("email.enabled"))
			return "email";
		if (report5Config.getBoolean("ftp.enabled"))
			return "ftp";
		if (report5Config.getBoolean("http.enabled"))
			return "http";
		if (report5Config.getBoolean("enabled"))
			return report5Config.getString("plugin.reportengine", "unknown");
		else
			return "disabled";
	}

	/**
	 * Report 5 lookups run from report5.cfg to the common config to "unknown", matching report 2.
	 */
	public String getSendReport5To() {
		String type = getReport5Type();
		if (type.equalsIgnoreCase("email"))
			return report5Config.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return report5Config.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return report5Config.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		if (report5Config.getBoolean("plugin.enabled"))
			return report5Config.getString("plugin.to", "unknown");
		else
			return "unknown";
	}

	public int getReport5Id() {
		String type = getReport5Type();
		if (type.equalsIgnoreCase("email"))
			return report5Config.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return report5Config.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return report5Config.getInt("ftp.template", -1);
		if (report5Config.getBoolean("plugin.enabled"))
			return report5Config.getInt("plugin.template", -1);
		else
			return -1;
	}

	public String getReport5Name() {
		return this.report5Name;
	}

	public void setReport5Name(String s) {
		this.report5Name = s;
	}

	/*
	 * End report5
	 */

	/*
	 * Start Install
	 */

	public boolean isInstallEnabled() {
		return installConfig.getBoolean("enabled");
	}

	/**
	 * Unlike the reports, there is no plugin fallback here. An enabled install config with no
	 * transport flag gives "unknown", and the SendTo and Id getters then return "unknown" and -1.
	 */
	public String getInstallType() {
		if (installConfig.getBoolean("email.enabled"))
			return "email";
		if (installConfig.getBoolean("ftp.enabled"))
			return "ftp";
		if (installConfig.getBoolean("http.enabled"))
			return "http";
		if (installConfig.getBoolean("enabled"))
			return "unknown";
		else
			return "disabled";
	}

	/**
	 * Only email, http and ftp resolve a destination. Both "unknown" and "disabled" end in the
	 * final else.
	 */
	public String getSendInstallTo() {
		String type = getInstallType();
		if (type.equalsIgnoreCase("email"))
			return installConfig.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return installConfig.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return installConfig.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		else
			return "unknown";
	}

	/**
	 * Gives the template for the install transport, or -1 for any other type.
	 */
	public int getInstallId() {
		String type = getInstallType();
		if (type.equalsIgnoreCase("email"))
			return installConfig.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return installConfig.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return installConfig.getInt("ftp.template", -1);
		else
			return -1;
	}

	/*
	 * END Install
	 */

	/*
	 * START boot
	 */

	public boolean isBootEnabled() {
		return rebootEventConfig.getBoolean("enabled");
	}

	/**
	 * Same rules as getInstallType, applied to rebootevent.cfg.
	 */
	public String getBootType() {
		if (rebootEventConfig.getBoolean("email.enabled"))
			return "email";
		if (rebootEventConfig.getBoolean("ftp.enabled"))
			return "ftp";
		if (rebootEventConfig.getBoolean("http.enabled"))
			return "http";
		if (rebootEventConfig.getBoolean("enabled"))
			return "unknown";
		else
			return "disabled";
	}

	/**
	 * The boot destination follows the install rules: the own key, then the common config, then
	 * "unknown".
	 */
	public String getSendBootTo() {
		String type = getBootType();
		if (type.equalsIgnoreCase("email"))
			return rebootEventConfig.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return rebootEventConfig.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return rebootEventConfig.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		else
			return "unknown";
	}

	public int getBootId() {
		String type = getBootType();
		if (type.equalsIgnoreCase("email"))
			return rebootEventConfig.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return rebootEventConfig.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return rebootEventConfig.getInt("ftp.template", -1);
		else
			return -1;
	}


	/*
	 * END boot
	 */
	/*
	 * Start momentary
	 */

	public boolean isMomentaryEnabled() {
		return momreportConfig.getBoolean("enabled");
	}

	/**
	 * Same rules as getInstallType, applied to momreport.cfg.
	 */
	public String getMomentaryType() {
		if (momreportConfig.getBoolean("email.enabled"))
			return "email";
		if (momreportConfig.getBoolean("ftp.enabled"))
			return "ftp";
		if (momreportConfig.getBoolean("http.enabled"))
			return "http";
		if (momreportConfig.getBoolean("enabled"))
			return "unknown";
		else
			return "disabled";
	}

	/**
	 * The momentary destination follows the install rules, with "unknown" for any type other than
	 * email, http or ftp.
	 */
	public String getSendMomentaryTo() {
		String type = getMomentaryType();
		if (type.equalsIgnoreCase("email"))
			return momreportConfig.getString("email.to", PathManager.getCommonConfig().getString("email.to", "unknown"));
		if (type.equalsIgnoreCase("http"))
			return momreportConfig.getString("http.url", PathManager.getCommonConfig().getString("http.url", "unknown"));
		if (type.equalsIgnoreCase("ftp"))
			return momreportConfig.getString("ftp.server", PathManager.getCommonConfig().getString("ftp.server", "unknown"));
		else
			return "unknown";
	}

	/**
	 * Returns -1 for "unknown" and "disabled" as well as for a missing template key.
	 */
	public int getMomentaryId() {
		String type = getMomentaryType();
		if (type.equalsIgnoreCase("email"))
			return momreportConfig.getInt("email.template", -1);
		if (type.equalsIgnoreCase("http"))
			return momreportConfig.getInt("http.template", -1);
		if (type.equalsIgnoreCase("ftp"))
			return momreportConfig.getInt("ftp.template", -1);
		else
			return -1;
	}

	/*
	 * End momentary
	 */

	/*
	 * Start device
	 */
	public int getTotalDevices() {
		return totalDevices;
	}

	/**
	 * Stored as given; zero and negative values are not rejected.
	 */
	public void setTotalDevices(int s) {
		this.totalDevices = s;
	}

	public int getActiveDevices() {
		return activeDevices;
	}

	public void setActiveDevices(int s) {
		this.activeDevices = s;
	}

	public int getPassiveDevices() {
		return passiveDevices;
	}

	public void setPassiveDevices(int s) {
		this.passiveDevices = s;
	}

	/*
	 * End device
	 */

	/*
	 * Start storedevalue
	 */

	public String getReadoutSchedule() {
		return this.readoutSchedule;
	}

	public void setReadoutSchedule(String s) {
		this.readoutSchedule = s;
	}
	
	public String getCronTab() {
		// Read straight from storeValueConfig, so the result reflects whatever config
		// setStoreValueConfig last supplied.
		return this.storeValueConfig.getValue("cron");
	}

	public boolean isStorevalueEnabled() {
		// This passes true as the default, so a store-value config with no enabled key counts as
		// enabled. The report checks pass no default.
		return this.storeValueConfig.getBoolean("enabled", true);
	}

	/**
	 * Replaces the config loaded in the constructor. All report 1 getters, including the Type
	 * getter they depend on, read from the new one from then on.
	 */
	public void setReport1Config(Config report1Config) {
		this.report1Config = report1Config;
	}

	public void setReport2Config(Config report2Config) {
		this.report2Config = report2Config;
	}

	public void setReport3Config(Config report3Config) {
		this.report3Config = report3Config;
	}

	public void setReport4Config(Config report4Config) {
		this.report4Config = report4Config;
	}

	public void setReport5Config(Config report5Config) {
		this.report5Config = report5Config;
	}

	/**
	 * The only way a store-value config reaches this bean.
	 */
	public void setStoreValueConfig(Config storeValueConfig) {
		this.storeValueConfig = storeValueConfig;
	}

	/**
	 * Answers from PathManager state, not from any field here, so the result can change between
	 * calls.
	 */
	public boolean isValidIp() {
		return PathManager.hasIpAddress();
	}

}
