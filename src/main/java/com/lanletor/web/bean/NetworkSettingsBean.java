/*
 * Captures the device's network settings once, at construction, into mostly final fields. With
 * DHCP on, which is the fallback for linux.net.dhcp, the address, netmask, gateway and broadcast
 * come from PathManager's live values. Otherwise they come from the stored Linux config. DNS
 * entries are applied afterwards and can overwrite the search domain. Hostname and last-static
 * values are read on every call.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DNS;
import com.lanletor.appl.elvacocmseriesj2secore.network2.DnsEntries;

import java.io.Serializable;

public class NetworkSettingsBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String ipAddress;
  private final String netmask;
  private final String gateway;
  private final String broadcast;
  private final boolean dynamicAddress;
  private final boolean dynamicDNSAddress;

  private String dns1 = "";
  private String dns2 = "";
  private String searchDomain = "";

  public NetworkSettingsBean() {
    this.dynamicAddress = PathManager.getLinuxConfig().getBoolean("linux.net.dhcp", true);
    this.dynamicDNSAddress = PathManager.getLinuxConfig().getBoolean("linux.net.dns.dhcp");

    if (dynamicAddress) {
      this.ipAddress = PathManager.getIpAddress();
      this.netmask = PathManager.getNetmask();
      this.gateway = PathManager.getDefaultGateway();
      this.broadcast = PathManager.getBroadcastAddress();
    } else {
      this.ipAddress = PathManager.getLinuxConfig().getString("linux.net.ip");
      this.netmask = PathManager.getLinuxConfig().getString("linux.net.netmask");
      this.gateway = PathManager.getLinuxConfig().getString("linux.net.gateway");
      this.broadcast = PathManager.getLinuxConfig().getString("linux.net.broadcast");
      // Only the static branch reads the domain from config; in DHCP mode it stays "" unless a DNS
      // entry supplies one.
      this.searchDomain = PathManager.getLinuxConfig().getString("linux.net.domain");
    }

    final DnsEntries dnsEntries = new DnsEntries();
    // Each entry is tested in the order DNS1, DNS2, search domain, and only the first matching
    // flag is used. If several entries are of the same kind, the last one wins. A kind with no
    // entry keeps "".
    for (DNS dns : dnsEntries.getDnsServers()) {
      if (dns.isDNS1()) {
        this.dns1 = dns.getAddress();
      } else if (dns.isDNS2()) {
        this.dns2 = dns.getAddress();
      } else if (dns.isSearchDomain()) {
        this.searchDomain = dns.getAddress();
      }
    }
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public String getNetmask() {
    return netmask;
  }

  public String getGateway() {
    return gateway;
  }

  public String getDns1() {
    return dns1;
  }

  public String getDns2() {
    return dns2;
  }

  public String getHostname() {
    // Not stored: PathManager is asked on every call.
    return PathManager.getHostname();
  }

  public boolean isDynamicAddress() {
    return dynamicAddress;
  }

  public boolean isDynamicDNSAddress() {
    return dynamicDNSAddress;
  }

  public String getBroadcast() {
    return broadcast;
  }

  /** The static address last saved, kept while DHCP is on: the page's last_static goes back to it. */
  public String getLastStaticIpAddress() {
    return PathManager.getLinuxConfig().getString("linux.net.ip");
  }

  /**
   * Read from config even when DHCP is on, so these can differ from getNetmask and getGateway.
   */
  public String getLastStaticNetmask() {
    return PathManager.getLinuxConfig().getString("linux.net.netmask");
  }

  public String getLastStaticGateway() {
    return PathManager.getLinuxConfig().getString("linux.net.gateway");
  }

  public String getSearchDomain() {
    return searchDomain;
  }

}
