package com.lanletor.web.servlet.networksettings;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DnsEntries;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.NetworkSettingsBean;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.SystemUtils;

/**
 *
 * Servlet implementation class NetworkServlet
 */
public class NetworkServlet extends LanletorServlet {

	private static final long serialVersionUID = 4829842015067939224L;

	private static final String CLASS_NAME = "NetworkServlet";

	private static final String FALSE = "false";
	private static final String TRUE = "true";

	@Override
	protected void doPost(HttpServletRequest request,
						  HttpServletResponse response) throws ServletException, IOException {
		// Set content type and encoding
		setContentTypeAndEncoding(request, response);
		// Cache control to no store
		setCacheControlNoStore(response);

		// Handle forms
		String jspPageStr = null;
		// Only requests that name a form page are handled. Without jsp_page_name nothing is
		// written and nothing is forwarded.
		if ((jspPageStr = request.getParameter("jsp_page_name")) != null) {
			String jspRetHostpageUrl = "";
			PrintWriter writer = null;
			boolean success = true;
			String ipAddress;
			String netMask;
			String gateway;
			String obtainFromDhcp;
			String dns1;
			String dns2;
			String searchDomains;
			String hostName;
			String ipMode;
			try {
				// Only the "networksettings" form (any letter case) changes settings. Other page
				// names skip straight to the forward below.
				if (jspPageStr.equalsIgnoreCase("networksettings")) {
					// This is where we want to come back, in case of errors
					jspRetHostpageUrl = "/secured/admin/networksettings.jsp";

					// Get all form fields. These might not be used depending
					// on if the user chose to enabled dhcp or not
					// and if the user chooses to obtain dns entries from DHCP
					ipMode = request.getParameter("network_ip_dynamic_static");
					// "last_static" is treated exactly like "static". Every mode other than
					// "static" is handled as DHCP. A missing mode throws, which the catch below
					// reports as an error.
					if (ipMode.equals("last_static")) {
						ipMode = "static";
					}
					ipAddress = request.getParameter("network_ip_address");
					netMask = request.getParameter("network_net_mask");
					gateway = request.getParameter("network_net_gateway");
					obtainFromDhcp = request.getParameter("obtain_from_dhcp");
					dns1 = request.getParameter("network_net_dns1");
					dns2 = request.getParameter("network_net_dns2");
					searchDomains = request.getParameter("network_net_search_domains");
					hostName = request.getParameter("network_host_name");

					// Each value becomes part of a single line in the network file
					requireSingleLine(ipAddress);
					requireSingleLine(netMask);
					requireSingleLine(gateway);
					requireSingleLine(dns1);
					requireSingleLine(dns2);
					requireSingleLine(searchDomains);
					requireSingleLine(hostName);

					// The DHCP flag is "false" only for static mode and "true" for every other
					// mode.
					PathManager.getProductConfig().setProperty("linux.net.dhcp", (ipMode.equals("static"))? NetworkServlet.FALSE : NetworkServlet.TRUE);

					// Write entries to the network file
					File file = new File("/etc/network/interfaces");
					// Opening the writer truncates the existing file, so everything below rewrites
					// it in full.
					// Off the device (the code's own check) the system files stay untouched; the settings are still stored.
					writer = PathManager.isRealDevice() ? new PrintWriter(file) : new PrintWriter(java.io.Writer.nullWriter());

					writer.print("auto lo\n");
					writer.print("iface lo inet loopback\n");
					writer.print("\n");
					if (ipMode.equals("static")) {
						PathManager.getProductConfig().setProperty("linux.net.dns.dhcp", NetworkServlet.FALSE);

						// We set the last ip address number to 255
						String[] split = ipAddress.split("\\.");
						split[split.length - 1] = "255";

						// Read before the overwrite below so the event can report both the old and
						// the new address.
						final String oldIp = PathManager.getProductConfig().getProperty("linux.net.ip", "");

						// Save this in the system data
						PathManager.getProductConfig().setProperty ("linux.net.ip", ipAddress);
						PathManager.getProductConfig().setProperty ("linux.net.netmask", netMask);
						PathManager.getProductConfig().setProperty ("linux.net.gateway", gateway);
						PathManager.getProductConfig().setProperty ("linux.net.dns1", dns1.trim());
						PathManager.getProductConfig().setProperty ("linux.net.dns2", dns2.trim());
						PathManager.getProductConfig().setProperty ("linux.net.domain", searchDomains);
						Event.DEVICE_IP_CHANGED.fireEventPredefinedText(NetworkServlet.CLASS_NAME, oldIp, ipAddress);

						// Write data to output file
						writer.print("iface eth0 inet static\n");
						writer.print("address " + ipAddress + "\n");
						writer.print("netmask " + netMask + "\n");
						// The broadcast address is derived from the address and mask, not taken
						// from the form.
						writer.print("broadcast " + PathManager.calculateBroadcast(ipAddress, netMask) + "\n");
						writer.print("gateway " + gateway + "\n");

						// Write the DNS settings, if we are using manually entered ones and not DHCP one
						if (obtainFromDhcp == null) {
							PathManager.getProductConfig().setProperty("linux.net.dns.dhcp", NetworkServlet.FALSE);
							if (!searchDomains.isEmpty()) {
								writer.print("dns-search " + searchDomains + "\n");
							}
							if (dns2.trim().isEmpty()
									&& !dns1.trim().isEmpty()) {
								writer.print("dns-nameservers " + dns1
										+ "\n");
							} else if (!dns1.trim().isEmpty()) {
								writer.print("dns-nameservers " + dns1
										+ " " + dns2 + "\n");
							}

							if (PathManager.isRealDevice()) {
								new DnsEntries().writeDnsSettings(dns1, dns2, searchDomains);
							}
						}
					} else {
						// Network is DHCP dynamic
						writer.print("iface eth0 inet dhcp\n");
						if (obtainFromDhcp == null) {
							PathManager.getProductConfig().setProperty("linux.net.dns.dhcp", NetworkServlet.FALSE);

							PathManager.getProductConfig().setProperty("linux.net.dns1", dns1.trim());
							PathManager.getProductConfig().setProperty("linux.net.dns2", dns2.trim());
							PathManager.getProductConfig().setProperty("linux.net.domain", searchDomains);
							if (!searchDomains.isEmpty()) {
								writer.print("dns-search " + searchDomains + "\n");
							}
							// Unlike the static branch, these checks do not trim, so a blank but
							// non-empty dns1 still produces a nameserver line.
							if (dns2.isEmpty() && !dns1.isEmpty()) {
								writer.print("dns-nameservers " + dns1 + "\n");
							} else if (!dns1.isEmpty()) {
								writer.print("dns-nameservers " + dns1
										+ " " + dns2 + "\n");
							}

							if (PathManager.isRealDevice()) {
								new DnsEntries().writeDnsSettings(dns1, dns2, searchDomains);
							}
						}
						else {
							// DNS from DHCP only sets the flag. The stored dns1, dns2 and domain
							// values are kept.
							PathManager.getProductConfig().setProperty("linux.net.dns.dhcp", TRUE);
						}

						// Written literally. It is not expanded here.
						writer.print("hostname $(hostname)\n");
					}

					// Write ending stuff
					writer.print("\n");
					// The usb0 and ppp0 sections are appended for both modes.
					writer.print("auto usb0\n");
					writer.print("iface usb0 inet static\n");
					writer.print("address 169.254.254.1\n");
					writer.print("netmask 255.255.255.0\n");
					writer.print("\n");
					writer.print("allow-hotplug ppp0\n");
					writer.print("iface ppp0 inet ppp\n");

					// Save the system data
					PathManager.getProductConfig().save();
					if(null != hostName && !hostName.isEmpty()) {
						PathManager.setHostname(hostName);
					}
				}
			} catch (Exception e) {
				// Any failure, including rejected line breaks, reports an error and skips the
				// reboot message.
				success = false;
				Event.EXCEPTION.fireEvent(NetworkServlet.CLASS_NAME, e);
				request.setAttribute("error", e.getMessage());
			} finally {
				// The writer is still null if the failure happened before the file was opened.
				ApplicationHelpers.closeQuietly(writer);
			}
			// Report success, or simulate it on windows
			if (success || SystemUtils.IS_OS_WINDOWS) {
				// Tell jsp page to reboot
				request.setAttribute("success", "system needs to reboot");
				// Reached only on Windows, where a failed write is still reported as success.
				if (!success) {
					String msg = "Changing network settings on windows isn't supported. Simulated successful change.";
					Event.DEBUG.fireEvent(this.toString(), msg);
				}
			}

			request.setAttribute("networkSettingsBean", new NetworkSettingsBean());
			request.getRequestDispatcher(jspRetHostpageUrl).forward(request, response);
		}
	}

	/**
	 * A null value passes. Any value containing a CR or LF, e.g. "a\nb", is rejected before
	 * anything is written.
	 */
	private static void requireSingleLine(String value) {
		if (value != null && (value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0)) {
			throw new IllegalArgumentException("Network settings must not contain line breaks.");
		}
	}

	@Override
	public String toString() {
		return NetworkServlet.CLASS_NAME;
	}
}
