/*
 * Handles the service settings part of the web interface. A POST either runs a one-shot AJAX
 * action or, when jsp_page_name is posted, writes one settings page's form fields into the common
 * config held by PathManager. The AJAX actions are stopping a scheduled task, time sync, reboot,
 * factory reset and deleting a certificate. A GET with in_dashboard flips a single enable switch,
 * either in a task .cfg file (through doSave and, for most tasks, a scheduler reload) or directly
 * in the common config. The page and dashboard paths lock the common config, write and save it,
 * and release the lock in a finally block; for most pages a real change also pushes the enabled
 * flag through updateInMemory after unlocking. After a page save the user is forwarded or
 * redirected back to a matching page.
 */
package com.lanletor.web.servlet.servicesettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.java.HttpsConfigService;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;

/**
 * Servlet that turns settings forms and dashboard links into changes of the common configuration,
 * task files and device actions; it holds no per-request state in fields, only the constant
 * strings below.
 */
public class ServiceSettingsServlet extends LanletorServlet {

	/**
	 * Source name passed to the reboot, factory-reset and truststore events so their log entries
	 * can be traced to this servlet.
	 */
	private static final String CLASS_NAME = "ServiceSettingsServlet";

	private static final long serialVersionUID = 8072570827576917980L;

	// string for setting booleans in config files
	private final String FALSE = "false";
	/**
	 * Enable flags are stored as these literal strings, and the change checks compare them with
	 * the value returned by set, so a previous value held as a Boolean object rather than a string
	 * would always count as a change.
	 */
	private final String TRUE = "true";

	/**
	 * Dispatches on ajax_action first and falls back to the page save path keyed by jsp_page_name
	 * only when ajax_action is absent. A request carrying neither parameter gets the headers below
	 * and nothing else. The AJAX branches return without forwarding, so their response body stays
	 * empty unless a branch sends an error status or writes the RELOAD marker.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Headers are set before any dispatch so that every branch, including the early AJAX
		// returns, shares them.
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);
		// ajax_action takes priority: when it is present, any jsp_page_name in the same request is
		// ignored.
		final String ajaxAction = request.getParameter("ajax_action");
		if (ajaxAction != null) {
			if ("stop_task".equals(ajaxAction)) {
				// stop the selected task immediately
				ConfigFileWriter.getInstance().killTask(Integer.valueOf(request.getParameter("stop_task")));
				return;
			}
			else if ("time_sync".equals(ajaxAction)) {
				// The timesync command is run with the arguments as they stand; its outcome is not
				// inspected, so the client gets no success or failure indication from this branch.
				final CommandRunner cmdr = new CommandRunner("web", 3);
				cmdr.execute("timesync", null, "web", "web");
				return;
			}
			else if ("reboot_now".equals(ajaxAction)) {
				// The reboot is requested before anything else; the session user is then read only
				// to put the user name into the MANUAL_REBOOT event text.
				PathManager.rebootDevice();
				// Get the user
				final UserRecord user = (UserRecord)request.getSession(false).getAttribute("user");
				Event.MANUAL_REBOOT.fireEventPredefinedText(CLASS_NAME, user.getUserName());
				return;
			}
			else if ("factory_settings_now".equals(ajaxAction)) {
				// Get the user
				final UserRecord user = (UserRecord)request.getSession(false).getAttribute("user");
				// Only a web rights value of admin, compared ignoring case, may reset; any other
				// value logs FACTORY_RESET_DENIED with the user name and answers 403. For example
				// rights "Admin" pass, while "operator" is refused.
				if (!user.getRightsWeb().equalsIgnoreCase("admin")) {
					Event.FACTORY_RESET_DENIED.fireEventPredefinedText(CLASS_NAME, user.getUserName());
					response.setStatus(HttpServletResponse.SC_FORBIDDEN);
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "Permission denied");
				}
				else {
					// The keep-network flag is true only when the parameter is exactly "true"; a
					// missing parameter or any other text, such as "on", passes false.
					PathManager.factoryReset("true".equals(request.getParameter("factory_reset_keep_network_settings")));
				}
				return;
			}
			else if ("ssl_client_cert_delete".equals(ajaxAction)) {
				// The keystore password, alias and certtype go to HttpsConfigService as posted.
				// certtype is handed to the service constructor and also decides, below, whether
				// client authentication may need switching off.
				final String keyStorePass = request.getParameter("deleteKeyStorePass");
				final String alias = request.getParameter("alias");
				final String certtype = request.getParameter("certtype");
				final HttpsConfigService httpsConfigService = new HttpsConfigService(certtype);
				// A failed delete sends a 500 error, but the branch does not return here, so the
				// client-certificate check below still runs afterwards.
				if (!httpsConfigService.deletePublicCert(keyStorePass, alias)) {
					// Something went wrong, return error 500
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
				// For client certificates only, once listPublicCert reports an empty list, client
				// authentication is turned off in the common config, which is saved at once, and
				// RELOAD is written as the response body for the caller to act on. With at least
				// one certificate left nothing else changes.
				if ("client".equals(certtype)) {
					if (httpsConfigService.listPublicCert().isEmpty()) {
						PathManager.getCommonConfig().set("web.server.ssl.clientauth", this.FALSE);
						PathManager.getCommonConfig().save();
						response.getWriter().print("RELOAD");
					}
				}
				return;
			}
		}
		else {
			// jsp_page_name selects which settings page is saved. An unknown name still locks and
			// unlocks the config and is redirected to the service manager page without any config
			// change.
			final String page = request.getParameter("jsp_page_name");
			if (page != null) {
				// The common config is shared by all requests, so it is locked for the whole page
				// update; the finally block releases it even after an exception or after a branch
				// has already unlocked before updateInMemory.
				try {
					// Lock it for writing
					PathManager.getCommonConfig().lock();
					if (page.equals("webserversettings")) {
						// Checkbox fields reach the request only when ticked, so presence rather
						// than value decides each boolean on this page and on the pages below. The
						// web server keys store Boolean objects, not the TRUE/FALSE strings used
						// by the other pages.
						final boolean swupdate = request.getParameter("common_common_web_server_trust_update_swupdate") != null;
						PathManager.getCommonConfig().set("web.server.autoUpdateTruststore", Boolean.valueOf(swupdate));

						// On an immediate truststore update, if the default truststore directory
						// exists, the httpstruststore.jks in the cert dir is deleted first and
						// then replaced by a copy of the default file. On success
						// autoUpdateTruststore is forced on even when its checkbox was cleared
						// above. A copy failure is only logged, and the cert dir is then left
						// without its earlier file.
						if (request.getParameter("common_common_web_server_trust_update_now") != null) {
							if (new File(PathManager.getInstance().getDefaultTrustStoreDir()).exists()) {
								new File(PathManager.getInstance().getCertDir() + "/httpstruststore.jks").delete();
								try {
									FileUtils.copyFile(new File(PathManager.getInstance().getDefaultTrustStoreDir() + "/httpstruststore.jks"), new File(PathManager.getInstance().getCertDir() + "/httpstruststore.jks"));
									PathManager.getCommonConfig().set("web.server.autoUpdateTruststore", Boolean.TRUE);
								}
								catch (final Exception e) {
									Event.EXCEPTION.fireEvent(CLASS_NAME, "Error while copying truststore.", e);
								}
							}
							else {
								Event.DEBUG.fireEvent(CLASS_NAME, "Trying to copy truststore, but no default truststore present.");
							}
						}
						// Set new config
						final boolean http_enable = request.getParameter("common_common_web_server_http_enabled") != null;
						final boolean https_enable = request.getParameter("common_common_web_server_https_enabled") != null;
						PathManager.getCommonConfig().set("web.server.http.enabled", Boolean.valueOf(http_enable));
						PathManager.getCommonConfig().set("web.server.https.enabled", Boolean.valueOf(https_enable));
						// With both protocols off the whole web server is disabled and all ports
						// are left as stored. Otherwise it is enabled and ports are updated only
						// for enabled protocols. Example: http ticked and https not gives
						// http.enabled true, https.enabled false, web.server.enabled true, and
						// only web.server.port may change.
						if (!http_enable && !https_enable) {
							PathManager.getCommonConfig().set("web.server.enabled", Boolean.FALSE);
						}
						else {
							PathManager.getCommonConfig().set("web.server.enabled", Boolean.TRUE);
							// Both enable flags must pass the validator before any port is
							// written; if either fails, the enabled flags set above are still
							// saved, but no port or client-auth setting changes.
							if (LanletorValidator.validate("common_common_web_server_https_enabled", https_enable) && LanletorValidator.validate("common_common_web_server_http_enabled", http_enable)) {
								if (https_enable) {
									// SSL port is optional
									final String ssl_port = request.getParameter("common_common_web_server_ssl_port");
									// An invalid or missing SSL port keeps the stored port
									// unchanged instead of clearing it.
									if (LanletorValidator.validate("common_common_web_server_ssl_port", ssl_port)) {
										PathManager.getCommonConfig().set("web.server.ssl.port", ssl_port);
									}
									// Client authentication follows its checkbox only while HTTPS
									// is enabled; with HTTPS off the stored value is kept.
									PathManager.getCommonConfig().set("web.server.ssl.clientauth", Boolean.valueOf(request.getParameter("common_common_web_server_ssl_clientauth") != null));
								}
								if (http_enable) {
									// http port is optional
									final String port = request.getParameter("common_common_web_server_port");
									if (LanletorValidator.validate("common_common_web_server_port", port)) {
										PathManager.getCommonConfig().set("web.server.port", port);
									}
								}
							}
						}
						// Unlike the other pages there is no updateInMemory call here. The success
						// attribute is read by the JSP this request is forwarded to below; it
						// tells the user a reboot is needed, and no reboot is started here.
						PathManager.getCommonConfig().save();
						request.setAttribute("success", "system needs to reboot");
					}
					else if (page.equals("snmpsettings")) {
						// do the save
						PathManager.getCommonConfig().lock();
						// Keep track of changes
						int snmpflag = 0;
						// Each SNMP field is written with set, and the returned previous value is
						// compared with the new one; any difference sets snmpflag. Example: stored
						// port "1000", posted "1001" gives set returning "1000", which is not
						// equal, so the flag becomes 1. A key with no previous value returns null,
						// which also counts as a change.
						final String enabled = request.getParameter("common_common_snmp_enabled");
						String value = this.FALSE;
						if (enabled != null) {
							value = this.TRUE;
						}
						if (!value.equals(PathManager.getCommonConfig().set("snmp.enabled", value))) {
							snmpflag = 1;
						}
						// Community, retries and timeout are used without validation, and equals
						// is called on the posted string, so a request lacking one of them throws
						// NullPointerException out of doPost; the finally block still unlocks.
						String param = request.getParameter("common_common_snmp_community");
						if (!param.equals(PathManager.getCommonConfig().set("snmp.community", param))) {
							snmpflag = 1;
						}
						param = request.getParameter("common_common_snmp_port");
						if (LanletorValidator.validate("common_common_snmp_port", param)) {
							if (!param.equals(PathManager.getCommonConfig().set("snmp.port", param))) {
								snmpflag = 1;
							}
						}
						// Non-empty addresses are joined with a comma after each, so ["a", "",
						// "b"] becomes "a,b,". When the parameter is absent altogether the stored
						// list is kept, while a list of only empty entries stores an empty string.
						final String[] addresses = request.getParameterValues("common_common_snmp_trap_url[]");
						if (addresses != null) {
							final StringBuilder urls = new StringBuilder();
							for (final String url : addresses) {
								if (!StringUtil.isEmpty(url)) {
									urls.append(url).append(",");
								}
							}
							final Object oldObject = PathManager.getCommonConfig().set("snmp.trap.url", urls.toString());
							if (!urls.toString().equals(oldObject)) {
								snmpflag = 1;
							}
						}
						param = request.getParameter("common_common_snmp_retries");
						if (!param.equals(PathManager.getCommonConfig().set("snmp.trap.retries", param))) {
							snmpflag = 1;
						}
						param = request.getParameter("common_common_snmp_timeout");
						if (!param.equals(PathManager.getCommonConfig().set("snmp.trap.timeout", param))) {
							snmpflag = 1;
						}
						// Commit changes
						PathManager.getCommonConfig().save();
						// Release the config and apply the new status in memory
						if (snmpflag != 0) {
							// The flag only decides whether the unlock and memory update happen
							// here; for an unchanged form the finally block does the unlock. Only
							// snmp.enabled is pushed, whichever field changed, so a new community
							// with SNMP still enabled pushes "true" again.
							PathManager.getCommonConfig().unlock();
							PathManager.getCommonConfig().updateInMemory("snmp.enabled", value);
						}
					}
					else if (page.equals("consolesettings")) {
						// Port and timeout of the TCP console are considered only when the console
						// is enabled, so disabling keeps their stored values for a later
						// re-enable. The save then unlock then updateInMemory order matches the
						// other pages.
						int settingsflag = 0;
						final String enabled = request.getParameter("common_common_tcp_console_enabled");
						String value = this.FALSE;
						if (enabled != null) {
							value = this.TRUE;
						}
						if (!value.equals(PathManager.getCommonConfig().set("tcp.console.enabled", value))) {
							settingsflag = 1;
						}
						if (value.equals(this.TRUE)) {
							// Now update it what else has changed
							final String port = request.getParameter("common_common_tcp_console_port");
							final String timeout = request.getParameter("common_common_tcp_console_timeout");
							if (LanletorValidator.validate("common_common_tcp_console_port", port)) {
								if (!port.equals(PathManager.getCommonConfig().set("tcp.console.port", port))) {
									settingsflag = 1;
								}
							}
							if (LanletorValidator.validate("common_common_tcp_console_timeout", timeout)) {
								if (!timeout.equals(PathManager.getCommonConfig().set("tcp.console.timeout", timeout))) {
									settingsflag = 1;
								}
							}
						}
						// Release config
						PathManager.getCommonConfig().save();
						PathManager.getCommonConfig().unlock();
						// Write new console status to memory.
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("tcp.console.enabled", value);
						}
					}
					else if (page.equals("tmbus1settings")) {
						// settingsflag records whether any tmbus1 field differs from its stored
						// value. It affects nothing but the final updateInMemory of
						// tcp.tmbus1.enabled; all fields are written to the config regardless.
						int settingsflag = 0;
						final String enabled = request.getParameter("common_common_tcp_tmbus1_enabled");
						String value = this.FALSE;
						if (enabled != null) {
							value = this.TRUE;
						}
						// Check whether the enabled state changed
						if (!value.equals(PathManager.getCommonConfig().set("tcp.tmbus1.enabled", value))) {
							settingsflag = 1;
						}
						PathManager.getCommonConfig().set("tcp.tmbus1.enabled", value);
						// The other settings are only updated when enabled
						if (value.equals(this.TRUE)) {
							// Check what is changed!
							String param = request.getParameter("common_common_tcp_tmbus1_port");
							if (LanletorValidator.validate("common_common_tcp_tmbus1_port", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.port", param))) {
									settingsflag = 1;
								}
							}
							// Baudrate is not validated
							param = request.getParameter("common_common_tcp_tmbus1_baud");
							// equals is called on the posted baud string, so a missing baud
							// parameter throws NullPointerException here.
							if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.baud", param))) {
								settingsflag = 1;
							}
							param = request.getParameter("common_common_tcp_tmbus1_packing_interval");
							if (LanletorValidator.validate("common_common_tcp_tmbus1_packing_interval", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.packing.interval", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus1_packing_mode");
							if (LanletorValidator.validate("common_common_tcp_tmbus1_packing_mode", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.packing.mode", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus1_timeout");
							if (LanletorValidator.validate("common_common_tcp_tmbus1_timeout", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.timeout", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus1_interface");
							if (LanletorValidator.validate("common_common_tcp_tmbus1_interface", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus1.interface", param))) {
									settingsflag = 1;
								}
							}
						}
						// Release configfile
						PathManager.getCommonConfig().save();
						PathManager.getCommonConfig().unlock();
						// Write to memory
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("tcp.tmbus1.enabled", value);
						}
					}
					else if (page.equals("tmbus2settings")) {
						// Mirrors the tmbus1 page field for field, using the tmbus2 parameter
						// names and tcp.tmbus2 keys; a change to one of these two branches has to
						// be repeated in the other to keep both ports alike.
						int settingsflag = 0;
						final String enabled = request.getParameter("common_common_tcp_tmbus2_enabled");
						String value = this.FALSE;
						if (enabled != null) {
							value = this.TRUE;
						}
						// Check whether the enabled state changed
						if (!value.equals(PathManager.getCommonConfig().set("tcp.tmbus2.enabled", value))) {
							settingsflag = 1;
						}
						// The other settings are only updated when enabled
						if (value.equals(this.TRUE)) {
							// Check what is changed!
							String param = request.getParameter("common_common_tcp_tmbus2_port");
							if (LanletorValidator.validate("common_common_tcp_tmbus2_port", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.port", param))) {
									settingsflag = 1;
								}
							}
							// Baudrate is not validated
							param = request.getParameter("common_common_tcp_tmbus2_baud");
							if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.baud", param))) {
								settingsflag = 1;
							}
							param = request.getParameter("common_common_tcp_tmbus2_packing_interval");
							if (LanletorValidator.validate("common_common_tcp_tmbus2_packing_interval", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.packing.interval", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus2_packing_mode");
							if (LanletorValidator.validate("common_common_tcp_tmbus2_packing_mode", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.packing.mode", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus2_timeout");
							if (LanletorValidator.validate("common_common_tcp_tmbus2_timeout", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.timeout", param))) {
									settingsflag = 1;
								}
							}
							param = request.getParameter("common_common_tcp_tmbus2_interface");
							if (LanletorValidator.validate("common_common_tcp_tmbus2_interface", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.tmbus2.interface", param))) {
									settingsflag = 1;
								}
							}
						}
						// Release configfile
						PathManager.getCommonConfig().save();
						PathManager.getCommonConfig().unlock();
						// Write to memory
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("tcp.tmbus2.enabled", value);
						}
					}
					else if (page.equals("vmbus1settings")) {
						// Unlike the tmbus pages this one has no baud or interface field; it
						// stores expiredtimeout and a decrypt checkbox instead. As elsewhere, the
						// other fields are only touched while the port is enabled.
						int settingsflag = 0;
						String value = request.getParameter("common_common_tcp_vmbus1_enabled");
						if (value == null) {
							value = this.FALSE;
						}
						else {
							value = this.TRUE;
						}
						if (!value.equals(PathManager.getCommonConfig().set("tcp.vmbus1.enabled", value))) {
							settingsflag = 1;
						}
						if (value.equals(this.TRUE)) {
							final String port = request.getParameter("common_common_tcp_vmbus1_port");
							String param = port;
							if (LanletorValidator.validate("common_common_tcp_vmbus1_port", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.vmbus1.port", param))) {
									settingsflag = 1;
								}
							}
							final String packingInterval = request.getParameter("common_common_tcp_vmbus1_packing_interval");
							param = packingInterval;
							if (LanletorValidator.validate("common_common_tcp_vmbus1_packing_interval", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.vmbus1.packing.interval", param))) {
									settingsflag = 1;
								}
							}
							final String timeout = request.getParameter("common_common_tcp_vmbus1_timeout");
							param = timeout;
							if (LanletorValidator.validate("common_common_tcp_vmbus1_timeout", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.vmbus1.timeout", param))) {
									settingsflag = 1;
								}
							}
							final String expiredtimeout = request.getParameter("common_common_tcp_vmbus1_expiredtimeout");
							param = expiredtimeout;
							if (LanletorValidator.validate("common_common_tcp_vmbus1_expiredtimeout", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.vmbus1.expiredtimeout", param))) {
									settingsflag = 1;
								}
							}
							// decrypt
							String decrypt = request.getParameter("common_common_tcp_vmbus1_decrypt");
							// decrypt is normalised from checkbox presence to "true" or "false"
							// before validation, so the validator only ever sees one of those two
							// strings.
							if (decrypt == null) {
								decrypt = this.FALSE;
							}
							else {
								decrypt = this.TRUE;
							}
							param = decrypt;
							if (LanletorValidator.validate("common_common_tcp_vmbus1_decrypt", param)) {
								if (!param.equals(PathManager.getCommonConfig().set("tcp.vmbus1.decrypt", param))) {
									settingsflag = 1;
								}
							}
						}
						// Release configfile
						PathManager.getCommonConfig().save();
						PathManager.getCommonConfig().unlock();
						// Write to memory
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("tcp.vmbus1.enabled", value);
						}
					}
					else if (page.equals("comm1settings")) {
						// The serial port's enabled flag is stored first. Only while it is enabled
						// is the mode saved, and the posted mode, vmbus or tmbus ignoring case,
						// then chooses which group is written. Example: mode "VMBUS" writes baud,
						// packing interval, timeout, expiredtimeout and decrypt under
						// comm1.vmbus1.*, while "tmbus" writes only baud, packing interval and
						// timeout under comm1.tmbus1.*.
						int settingsflag = 0;
						// First update current mode
						final String enabled = request.getParameter("common_common_comm1_enabled");
						String guiMode = this.FALSE;
						if (enabled != null) {
							guiMode = this.TRUE;
						}
						if (!guiMode.equals(PathManager.getCommonConfig().set("comm1.enabled", guiMode))) {
							settingsflag = 1;
						}
						// get whats current settings (only if active)
						if (guiMode.equals(this.TRUE)) {
							final String value = request.getParameter("common_common_comm1_mode");
							if (LanletorValidator.validate("common_common_comm1_mode", value)) {
								if (!value.equals(PathManager.getCommonConfig().set("comm1.mode", value))) {
									settingsflag = 1;
								}
							}
							// value may be null when the mode field is absent; the null check
							// keeps these comparisons from throwing, and then neither field group
							// is written.
							if (value != null && value.equalsIgnoreCase("vmbus")) {
								final String param = request.getParameter("common_common_comm1_vmbus1_baud");
								if (!param.equals(PathManager.getCommonConfig().set("comm1.vmbus1.baud", param))) {
									settingsflag = 1;
								}
								final String packingInterval = request.getParameter("common_common_comm1_vmbus1_packing_interval");
								if (LanletorValidator.validate("common_common_comm1_vmbus1_packing_interval", packingInterval)) {
									if (!packingInterval.equals(PathManager.getCommonConfig().set("comm1.vmbus1.packing.interval", packingInterval))) {
										settingsflag = 1;
									}
								}
								final String timeout = request.getParameter("common_common_comm1_vmbus1_timeout");
								if (LanletorValidator.validate("common_common_comm1_vmbus1_timeout", timeout)) {
									if (!timeout.equals(PathManager.getCommonConfig().set("comm1.vmbus1.timeout", timeout))) {
										settingsflag = 1;
									}
								}
								final String expiredTimeout = request.getParameter("common_common_comm1_vmbus1_expiredtimeout");
								if (LanletorValidator.validate("common_common_comm1_vmbus1_expiredtimeout", expiredTimeout)) {
									if (!expiredTimeout.equals(PathManager.getCommonConfig().set("comm1.vmbus1.expiredtimeout", expiredTimeout))) {
										settingsflag = 1;
									}
								}
								String decrypt = request.getParameter("common_common_comm1_vmbus1_decrypt");
								if (decrypt == null) {
									decrypt = this.FALSE;
								}
								else {
									decrypt = this.TRUE;
								}
								if (LanletorValidator.validate("common_common_comm1_vmbus1_decrypt", decrypt)) {
									if (!decrypt.equals(PathManager.getCommonConfig().set("comm1.vmbus1.decrypt", decrypt))) {
										settingsflag = 1;
									}
								}
							}
							// The tmbus group has no expiredtimeout or decrypt fields. The keys of
							// whichever group is not selected keep their stored values, so
							// switching mode back restores them.
							if (value != null && value.equalsIgnoreCase("tmbus")) {
								final String param = request.getParameter("common_common_comm1_tmbus1_baud");
								if (!param.equals(PathManager.getCommonConfig().set("comm1.tmbus1.baud", param))) {
									settingsflag = 1;
								}
								final String packingInterval = request.getParameter("common_common_comm1_tmbus1_packing_interval");
								if (LanletorValidator.validate("common_common_comm1_tmbus1_packing_interval", packingInterval)) {
									if (!packingInterval.equals(PathManager.getCommonConfig().set("comm1.tmbus1.packing.interval", packingInterval))) {
										settingsflag = 1;
									}
								}
								final String timeout = request.getParameter("common_common_comm1_tmbus1_timeout");
								if (LanletorValidator.validate("common_common_comm1_tmbus1_timeout", timeout)) {
									if (!timeout.equals(PathManager.getCommonConfig().set("comm1.tmbus1.timeout", timeout))) {
										settingsflag = 1;
									}
								}
							}
						}
						PathManager.getCommonConfig().save();
						// Write to memory
						PathManager.getCommonConfig().unlock();
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("comm1.enabled", guiMode);
						}
					}
					else if (page.equals("comm2settings")) {
						// Mirrors the comm1 page using comm2 parameter names and comm2.* keys,
						// including the mode-selected vmbus1 and tmbus1 field groups.
						int settingsflag = 0;
						// First update current mode
						final String enabled = request.getParameter("common_common_comm2_enabled");
						String guiMode = this.FALSE;
						if (enabled != null) {
							guiMode = this.TRUE;
						}
						if (!guiMode.equals(PathManager.getCommonConfig().set("comm2.enabled", guiMode))) {
							settingsflag = 1;
						}
						// get whats current settings (only if active)
						if (guiMode.equals(this.TRUE)) {
							final String value = request.getParameter("common_common_comm2_mode");
							if (LanletorValidator.validate("common_common_comm2_mode", value)) {
								if (!value.equals(PathManager.getCommonConfig().set("comm2.mode", value))) {
									settingsflag = 1;
								}
							}
							if (value != null && value.equalsIgnoreCase("vmbus")) {
								final String param = request.getParameter("common_common_comm2_vmbus1_baud");
								if (!param.equals(PathManager.getCommonConfig().set("comm2.vmbus1.baud", param))) {
									settingsflag = 1;
								}
								final String packingInterval = request.getParameter("common_common_comm2_vmbus1_packing_interval");
								if (LanletorValidator.validate("common_common_comm2_vmbus1_packing_interval", packingInterval)) {
									if (!packingInterval.equals(PathManager.getCommonConfig().set("comm2.vmbus1.packing.interval", packingInterval))) {
										settingsflag = 1;
									}
								}
								final String timeout = request.getParameter("common_common_comm2_vmbus1_timeout");
								if (LanletorValidator.validate("common_common_comm2_vmbus1_timeout", timeout)) {
									if (!timeout.equals(PathManager.getCommonConfig().set("comm2.vmbus1.timeout", timeout))) {
										settingsflag = 1;
									}
								}
								final String expiredTimeout = request.getParameter("common_common_comm2_vmbus1_expiredtimeout");
								if (LanletorValidator.validate("common_common_comm2_vmbus1_expiredtimeout", expiredTimeout)) {
									if (!expiredTimeout.equals(PathManager.getCommonConfig().set("comm2.vmbus1.expiredtimeout", expiredTimeout))) {
										settingsflag = 1;
									}
								}
								String decrypt = request.getParameter("common_common_comm2_vmbus1_decrypt");
								if (decrypt == null) {
									decrypt = this.FALSE;
								}
								else {
									decrypt = this.TRUE;
								}
								if (LanletorValidator.validate("common_common_comm2_vmbus1_decrypt", decrypt)) {
									if (!decrypt.equals(PathManager.getCommonConfig().set("comm2.vmbus1.decrypt", decrypt))) {
										settingsflag = 1;
									}
								}
							}
							if (value != null && value.equalsIgnoreCase("tmbus")) {
								final String param = request.getParameter("common_common_comm2_tmbus1_baud");
								if (!param.equals(PathManager.getCommonConfig().set("comm2.tmbus1.baud", param))) {
									settingsflag = 1;
								}
								final String packingInterval = request.getParameter("common_common_comm2_tmbus1_packing_interval");
								if (LanletorValidator.validate("common_common_comm2_tmbus1_packing_interval", packingInterval)) {
									if (!packingInterval.equals(PathManager.getCommonConfig().set("comm2.tmbus1.packing.interval", packingInterval))) {
										settingsflag = 1;
									}
								}
								final String timeout = request.getParameter("common_common_comm2_tmbus1_timeout");
								if (LanletorValidator.validate("common_common_comm2_tmbus1_timeout", timeout)) {
									if (!timeout.equals(PathManager.getCommonConfig().set("comm2.tmbus1.timeout", timeout))) {
										settingsflag = 1;
									}
								}
							}
						}
						PathManager.getCommonConfig().save();
						// Write to memory
						PathManager.getCommonConfig().unlock();
						if (settingsflag != 0) {
							PathManager.getCommonConfig().updateInMemory("comm2.enabled", guiMode);
						}
					}
				} // end try
				catch (final IOException e) {
					// Only IOException is caught; it is logged and the request still goes on to
					// the forward or redirect below. Other exceptions propagate after the finally
					// block runs.
					Event.EXCEPTION.fireEvent(this.toString(), e);
				}
				finally {
					// Runs on every path out of the try, so the lock taken for the page update is
					// always released before the response is sent.
					PathManager.getCommonConfig().unlock();
				}
				// webserversettings is forwarded so that the success attribute set above reaches
				// its JSP. snmpsettings and all other pages use a client redirect, which starts a
				// new request without those attributes.
				if (page.equals("webserversettings")) {
					request.getRequestDispatcher("/secured/admin/webserversettings.jsp").forward(request, response);
				}
				else if (page.equals("snmpsettings")) {
					response.sendRedirect(request.getContextPath() + "/secured/admin/snmpsettings.jsp");
				}
				else {
					response.sendRedirect(request.getContextPath() + "/servicemanager?view=fullpage&page=servicesettings");
				}
			}
		}
	}

	/**
	 * Dashboard switches arrive as GET requests carrying in_dashboard and an enable value. The
	 * install, rebootevent, momreport and report1 to report5 tasks are each loaded from their own
	 * .cfg file in the command dir, toggled, saved through doSave and, except rebootevent,
	 * reloaded in the scheduler. The service switches write straight into the common config. The
	 * common config is locked before the branch, saved once afterwards and unlocked in finally,
	 * even for task branches that did not touch it.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);
		final String in_dashboard = request.getParameter("in_dashboard");
		// Without in_dashboard the request does nothing beyond setting the response headers.
		if (in_dashboard != null) {
			// Lock the config for writing
			PathManager.getCommonConfig().lock();
			try {
			if (in_dashboard.equals("install_enable")) {
				// Only the exact string "true" enables; any other value, such as "false" or "1",
				// takes the disable path. A missing enable parameter throws NullPointerException
				// at this equals call.
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "install.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						// reloadTask receives the path of the file just saved. Any exception it
						// throws is logged and does not stop the common config save at the end of
						// the method.
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "install.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "install.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "install.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("boot_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					// The reboot event file is saved, but no reloadTask call follows, unlike the
					// other task switches.
					cfg.load(PathManager.getInstance().getCommandDir() + "rebootevent.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "rebootevent.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
				}
			}
			else if (in_dashboard.equals("momentary_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "momreport.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "momreport.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "momreport.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "momreport.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("report1_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report1.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report1.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report1.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report1.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("report2_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report2.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report2.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report2.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report2.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("report3_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report3.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report3.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report3.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report3.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("report4_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report4.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report4.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report4.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report4.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			else if (in_dashboard.equals("report5_enable")) {
				String enable = request.getParameter("enable");
				if (enable.equals("true")) {
					// set new config
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report5.cfg");
					cfg.set("email.enabled", "true");
					cfg.set("enabled", "true");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report5.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
				else {
					Config cfg = new Config();
					cfg.load(PathManager.getInstance().getCommandDir() + "report5.cfg");
					cfg.set("enabled", "false");
					cfg.set("email.enabled", "false");
					cfg.set("ftp.enabled", "false");
					cfg.set("http.enabled", "false");
					doSave(cfg);
					try {
						ConfigFileWriter.getInstance().reloadTask(PathManager.getInstance().getCommandDir() + "report5.cfg");
					}
					catch (final Exception e) {
						Event.EXCEPTION.fireEvent(this.toString(), e);
					}
				}
			}
			// mbus1_enable
			else if (in_dashboard.equals("mbus1_enable")) {
				String enable = request.getParameter("enable");
				// get current value
				Object oldObject = PathManager.getCommonConfig().set("tcp.tmbus1.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("tcp.tmbus1.enabled", enable);
				}
			}
			// mbus2_enable
			else if (in_dashboard.equals("mbus2_enable")) {
				String enable = request.getParameter("enable");
				// get current value
				Object oldObject = PathManager.getCommonConfig().set("tcp.tmbus2.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("tcp.tmbus2.enabled", enable);
				}
			}
			// console_enable
			else if (in_dashboard.equals("console_enable")) {
				String enable = request.getParameter("enable");
				Object oldObject = PathManager.getCommonConfig().set("tcp.console.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("tcp.console.enabled", enable);
				}
			}
			else if (in_dashboard.equals("vmbus1_enable")) {
				String enable = request.getParameter("enable");
				Object oldObject = PathManager.getCommonConfig().set("tcp.vmbus1.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("tcp.vmbus1.enabled", enable);
				}
			}
			else if (in_dashboard.equals("comm1_enable")) {
				String enable = request.getParameter("enable");
				// Same change check as the mbus switches, for the first serial port's enabled
				// flag.
				Object oldObject = PathManager.getCommonConfig().set("comm1.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("comm1.enabled", enable);
				}
				// Directly update config object
				PathManager.getCommonConfig().set("comm1.enabled", enable);
			}
			else if (in_dashboard.equals("comm2_enable")) {
				String enable = request.getParameter("enable");
				Object oldObject = PathManager.getCommonConfig().set("comm2.enabled", enable);
				if (!oldObject.equals(enable)) {
					PathManager.getCommonConfig().unlock();
					PathManager.getCommonConfig().updateInMemory("comm2.enabled", enable);
				}
			}
			else if (in_dashboard.equals("web_server_enable")) {
				// Only web.server.enabled is written; the http and https flags stay as they are,
				// and no updateInMemory call is made for this key.
				String enable = request.getParameter("enable");
				// update mgmt server enable
				PathManager.getCommonConfig().set("web.server.enabled", enable);
			}
			else if (in_dashboard.equals("snmp_enabled")) {
				// Get the selection about if snmp should be enabled or not
				String enable = request.getParameter("enable");
				// Release the lock first
				PathManager.getCommonConfig().unlock();
				// Directly update config object
				PathManager.getCommonConfig().set("snmp.enabled", enable);
			}
			// The common config is saved once for every dashboard branch, including those that
			// only changed a task file. A save failure is logged rather than thrown.
			try {
				PathManager.getCommonConfig().save();
			}
			catch (final Exception e) {
				Event.EXCEPTION.fireEvent(this.toString(), e);
			}
			}
			finally {
				// Releases the lock taken at the start, whatever branch ran, including branches
				// that already unlocked before updateInMemory.
				PathManager.getCommonConfig().unlock();
			}
		}
	}

	/**
	 * Prepares a task config for writing: for each delivery channel whose override flag is false,
	 * that channel's address, connection and login keys are removed before the file is saved. A
	 * missing override flag counts as true, so nothing is removed. Example: email.override=false
	 * with ftp.override absent removes email.to, email.cc and email.bcc and keeps all ftp and http
	 * keys. An IOException from save is logged rather than thrown, so callers go on to their
	 * reloadTask call.
	 */
	private void doSave(Config cfg) {
		final boolean override_email = cfg.getBoolean("email.override", true);
		if (!override_email) {
			cfg.remove("email.to");
			cfg.remove("email.cc");
			cfg.remove("email.bcc");
		}
		final boolean override_ftp = cfg.getBoolean("ftp.override", true);
		if (!override_ftp) {
			cfg.remove("ftp.server");
			cfg.remove("ftp.port");
			cfg.remove("ftp.user");
			cfg.remove("ftp.password");
			cfg.remove("ftp.remotedir");
			cfg.remove("ftp.ssl");
			cfg.remove("ftp.ssl.explicit");
		}
		final boolean override_http = cfg.getBoolean("http.override", true);
		if (!override_http) {
			cfg.remove("http.url");
			cfg.remove("http.user");
			cfg.remove("http.authmode");
			cfg.remove("http.password");
		}
		try {
			cfg.save();
		}
		catch (IOException e) {
			Event.EXCEPTION.fireEvent(this.toString(), e);
		}
	}

}
