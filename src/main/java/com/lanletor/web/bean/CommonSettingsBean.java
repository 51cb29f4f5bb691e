/*
 * Serves the web pages a read-only view of device settings. Nearly every getter reads one key from
 * the common configuration returned by PathManager on each call, often with a fallback for a
 * missing key, so the bean keeps no copy of those values. A few getters use other sources: the
 * Linux configuration for GPIO, PathManager config strings for the default product name, and an
 * HttpsConfigService for certificate details. The state the bean holds is two dates fixed at
 * construction, the time-mode selection, and the device-channel list with its next identifier,
 * which callers store and read back.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.util.StringUtil;
import com.lanletor.web.java.DeviceChannel;
import com.lanletor.web.java.HttpsConfigService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Only the five instance fields are serialized. Configuration values are not kept in the bean, so
 * a restored instance reads them afresh from PathManager.
 */
public class CommonSettingsBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Fixed once, at construction, to exactly one day earlier: 24 * 60 * 60 * 1000 = 86,400,000
     * ms. That int product stays well below Integer.MAX_VALUE, so it does not overflow before it
     * is subtracted from the long millisecond count.
     */
    private final Date startDate = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
    /**
     * Also fixed at construction, so start and end stay one day apart for the bean's lifetime and
     * do not move forward on later page views.
     */
    private final Date endDate = new Date();
    private String[] selectedTimeModes;
    /**
     * Holds whatever list setDeviceChannels last received and is null until that setter runs. Both
     * getters hand out this same reference, so callers share one list and changes through either
     * are seen by both.
     */
    private List<DeviceChannel> deviceChannels;
    /**
     * The bean never advances this counter itself. Whoever assigns a new channel identifier must
     * store the next value back through setNextDeviceChannelIdentifier.
     */
    private int nextDeviceChannelIdentifier = 0;

    /**
     * Getters from here on keep nothing locally: each call asks PathManager for the common config
     * at that moment and reads one key from it.
     */
    public int getSelectedSyslogLevel()
    {
        return PathManager.getCommonConfig().getInt("syslog.level", -2);
    }

    public int getCommandRetryMax()
    {
        return PathManager.getCommonConfig().getInt("command.retrymax", 0);
    }

    public int getCommandRetryOffset()
    {
        return PathManager.getCommonConfig().getInt("command.retryoffset", 0);
    }

    public boolean getScheduleAdaptiveRetriesEnabled()
    {
        return PathManager.getCommonConfig().getBoolean("schedule.adaptive.retries.enabled", true);
    }

    public int getScheduleRetryMax()
    {
        return PathManager.getCommonConfig().getInt("schedule.retrymax", 0);
    }

    public int getScheduleRetryOffset()
    {
        return PathManager.getCommonConfig().getInt("schedule.retryoffset", 0);
    }

    public String getSecurityIpAccessList()
    {
        return PathManager.getCommonConfig().getString("security.ipaccesslist");
    }

    /**
     * These password getters use getString without a fallback. What a missing key yields is left
     * to Config, unlike the getters that pass an explicit default.
     */
    public String getSecurityPassword1()
    {
        return PathManager.getCommonConfig().getString("security.password1");
    }

    public String getSecurityPassword2()
    {
        return PathManager.getCommonConfig().getString("security.password2");
    }

    public String getSecurityPassword3()
    {
        return PathManager.getCommonConfig().getString("security.password3");
    }

    public int getDeviceMbusResponseTimeout()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.responsetimeout", -1);
    }

    /**
     * Search timing keys have fallbacks of their own that differ from the plain readout keys, for
     * example 2000 for searchidleduration against 1000 for idleduration, so search and normal
     * readout are configured separately.
     */
    public int getDeviceMbusSearchResponseTimeout()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchresponsetimeout", 1000);
    }

    public int getDeviceMbusSearchIdleDuration()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchidleduration", 2000);
    }

    public int getDeviceMbusIdleDuration()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.idleduration", 1000);
    }

    public int getDeviceMbusSearchNkeSleep()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchnkesleep", -1);
    }

    public int getDeviceMbusNkeSleep()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.nkesleep", -1);
    }

    public int getDeviceMbusSelectretry()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.selectretry", -1);
    }

    public int getDeviceMbusSearchSelectretry()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchselectretry", -1);
    }

    public boolean getDeviceMbusSearchSelectretryDiscardresponseEnabled()
    {
        // Single-argument getBoolean means this enable flag has no default set here, whereas its
        // retry and timeout companions below fall back to -1.
        return PathManager.getCommonConfig().getBoolean("device.mbus.searchselectretry.discardresponse.enabled");
    }

    public int getDeviceMbusSearchSelectretryDiscardresponseRetry()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchselectretry.discardresponse.retry", -1);
    }

    public int getDeviceMbusSearchSelectretryDiscardresponseTimeout()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchselectretry.discardresponse.timeout", -1);
    }

    public int getDeviceCommandRunbeforeRetry()
    {
        return PathManager.getCommonConfig().getInt("device.command.runbeforeretry", -1);
    }

    public int getDeviceCommandRunbeforeSleep()
    {
        return PathManager.getCommonConfig().getInt("device.command.runbeforesleep", -1);
    }

    public int getDeviceMbusReadoutretry()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchrequestretry", -1);
    }

    public int getDeviceMbusRequestretry()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.requestretry", -1);
    }

    public int getDeviceMbusSearchRecoveryTime()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.searchbusrecoverytime", 5000);
    }

    public int getDeviceMbusRecoveryTime()
    {
        return PathManager.getCommonConfig().getInt("device.mbus.busrecoverytime", 3500);
    }

    public int getTcpConsolePort()
    {
        return PathManager.getCommonConfig().getInt("tcp.console.port", -1);
    }

    public int getTcpConsoleTimeout()
    {
        return PathManager.getCommonConfig().getInt("tcp.console.timeout", -1);
    }

    public boolean isTcpConsoleEnable()
    {
        // The console and web server switches default to enabled when their keys are missing, so
        // only an explicit false turns them off.
        return PathManager.getCommonConfig().getBoolean("tcp.console.enabled", true);
    }

    public boolean isWebserverEnable()
    {
        return PathManager.getCommonConfig().getBoolean("web.server.enabled", true);
    }

    public int getCsdTimeout()
    {
        return PathManager.getCommonConfig().getInt("csd.timeout", -1);
    }

    public int getHttpsPort()
    {
        return PathManager.getCommonConfig().getInt("web.server.ssl.port", 443);
    }

    public int getHttpPort()
    {
        return PathManager.getCommonConfig().getInt("web.server.port", 80);
    }

    public boolean isWebserverSSLClientAuth()
    {
        return PathManager.getCommonConfig().getBoolean("web.server.ssl.clientauth");
    }

    public boolean getUpdateTrustStoreDuringNextUpdate()
    {
        return PathManager.getCommonConfig().getBoolean("web.server.autoUpdateTruststore");
    }

    /**
     * Plain HTTP falls back to enabled when the key is missing. The HTTPS flag below passes no
     * default and leaves a missing key to Config.
     */
    public boolean getWebServerHttp()
    {
        return PathManager.getCommonConfig().getBoolean("web.server.http.enabled", true);
    }

    public boolean getWebServerHttps()
    {
        return PathManager.getCommonConfig().getBoolean("web.server.https.enabled");
    }

    public Map<String, String> getServerCertificateInfo()
    {
        // A new HttpsConfigService for the "server" entry is built on every call and its private
        // certificate details are returned. Nothing is cached, so each page access repeats that
        // lookup.
        HttpsConfigService cservice = new HttpsConfigService("server");
        return cservice.getPrivateCertInfo();
    }

    public boolean isSnmpEnabled()
    {
        return PathManager.getCommonConfig().getBoolean("snmp.enabled");
    }

    public String getSnmpDescription()
    {
        return PathManager.getCommonConfig().getString("snmp.description");
    }

    public String getSnmpCreation()
    {
        return PathManager.getCommonConfig().getString("snmp.date", "2017-01-01");
    }

    public String getSnmpVersion()
    {
        return PathManager.getCommonConfig().getString("snmp.version", "1.0");
    }

    public int getSnmpPort()
    {
        return PathManager.getCommonConfig().getInt("snmp.port", 161);
    }

    public String getSnmpCommunity()
    {
        return PathManager.getCommonConfig().getString("snmp.community", "public");
    }

    public int getSnmpTrapRetries()
    {
        return PathManager.getCommonConfig().getInt("snmp.trap.retries", 3);
    }

    public int getSnmpTrapTimeout()
    {
        return PathManager.getCommonConfig().getInt("snmp.trap.timeout", 10000);
    }

    /**
     * Turns the comma-separated snmp.trap.url value into an array and skips entries that
     * StringUtil reports as empty. For example, "a,,b," splits into a, an empty piece and b
     * (String.split drops the trailing empty piece), and [a, b] is returned. Entries are added
     * unchanged, so spaces around them are kept.
     */
    public String[] getSnmpTrapUrls()
    {
        List<String> urlList = new ArrayList();
        // The explicit null fallback lets a missing key skip the split, so the result is an empty
        // array, never null.
        String urlArray = PathManager.getCommonConfig().getString("snmp.trap.url", null);
        if (urlArray != null)
        {
            String[] urls = urlArray.split(",");
            for (String url : urls)
            {
                if (StringUtil.isEmpty(url) == false)
                {
                    urlList.add(url);
                }
            }
        }

        // Sizing the target array to the list length lets toArray fill it directly instead of
        // allocating another.
        return urlList.toArray(new String[urlList.size()]);
    }

    public String getCsdTmbusBaud()
    {
        return PathManager.getCommonConfig().getString("csd.tmbus.baud");
    }

    public String getCsdMode()
    {
        return PathManager.getCommonConfig().getString("csd.mode");
    }

    public int getTcpTmbus1Timeout()
    {
        return PathManager.getCommonConfig().getInt("tcp.tmbus1.timeout", -1);
    }

    public int getTcpTmbus2Timeout()
    {
        return PathManager.getCommonConfig().getInt("tcp.tmbus2.timeout", -1);
    }

    public int getTcpVmbus1Timeout()
    {
        return PathManager.getCommonConfig().getInt("tcp.vmbus1.timeout", -1);
    }

    public int getComm1VTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm1.vmbus1.timeout", -1);
    }

    public int getComm1TTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm1.tmbus1.timeout", -1);
    }

    public int getComm2VTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm2.vmbus1.timeout", -1);
    }

    public String getComm1Mode()
    {
        return PathManager.getCommonConfig().getString("comm1.mode");
    }

    public String getComm2Mode()
    {
        return PathManager.getCommonConfig().getString("comm2.mode");
    }

    public int getComm2TTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm2.tmbus1.timeout", -1);
    }

    public String getTcpTmbus1Baud()
    {
        return PathManager.getCommonConfig().getString("tcp.tmbus1.baud");
    }

    public String getTcpTmbus2Baud()
    {
        return PathManager.getCommonConfig().getString("tcp.tmbus2.baud");
    }


    public String getComm1VBaud()
    {
        return PathManager.getCommonConfig().getString("comm1.vmbus1.baud");
    }

    public String getComm1TBaud()
    {
        return PathManager.getCommonConfig().getString("comm1.tmbus1.baud");
    }


    public String getComm2VBaud()
    {
        return PathManager.getCommonConfig().getString("comm2.vmbus1.baud");
    }

    public String getComm2TBaud()
    {
        return PathManager.getCommonConfig().getString("comm2.tmbus1.baud");
    }

    public int getTcpTmbus1Port()
    {
        return PathManager.getCommonConfig().getInt("tcp.tmbus1.port", -1);
    }

    public int getTcpTmbus2Port()
    {
        return PathManager.getCommonConfig().getInt("tcp.tmbus2.port", -1);
    }

    public int getTcpVmbus1Port()
    {
        return PathManager.getCommonConfig().getInt("tcp.vmbus1.port", -1);
    }

    public String getComm1Port()
    {
        return PathManager.getCommonConfig().getString("comm1.port");
    }

    public String getComm2Port()
    {
        return PathManager.getCommonConfig().getString("comm2.port");
    }

    public boolean isTcpTmbus1Enable()
    {
        // Both TCP tmbus channels default to enabled, while the vmbus and serial comm flags below
        // pass no default and leave a missing key to Config.
        return PathManager.getCommonConfig().getBoolean("tcp.tmbus1.enabled", true);
    }

    public boolean isTcpTmbus2Enable()
    {
        return PathManager.getCommonConfig().getBoolean("tcp.tmbus2.enabled", true);
    }

    public boolean isTcpVmbus1Enable()
    {
        return PathManager.getCommonConfig().getBoolean("tcp.vmbus1.enabled");
    }

    public boolean isComm1Enable()
    {
        return PathManager.getCommonConfig().getBoolean("comm1.enabled");
    }

    public boolean isComm2Enable()
    {
        return PathManager.getCommonConfig().getBoolean("comm2.enabled");
    }

    public int getNtpTimeout()
    {
        return PathManager.getCommonConfig().getInt("time.ntp.timeout", -1);
    }

    public int getAcceptTimeDiff()
    {
        return PathManager.getCommonConfig().getInt("time.acceptdiff", -1);
    }

    public String getNtpServer()
    {
        return PathManager.getCommonConfig().getString("time.ntp.server");
    }

    public int getNtpPort()
    {
        return PathManager.getCommonConfig().getInt("time.ntp.port", -1);
    }

    public String[] getSelectedTimeModes()
    {
        return selectedTimeModes;
    }

    // time.utcoffset=1
    public int getTimeZone()
    {
        return PathManager.getCommonConfig().getInt("time.utcoffset", 1);
    }

    /**
     * Maps the hour offset to a list position: index i stands for offset i - 11, so the indexes 0
     * to 22 cover offsets -11 to +11. For example, offset 1 matches at i = 12 and offset -11 at i
     * = 0. An offset outside that range, such as 12, finds no match and also returns 0, so by
     * index alone it cannot be told apart from -11.
     */
    public int getTimeZoneIndex()
    {
        for (int i = 0; i < 23; i++)
        {
            // getTimeZone runs inside the loop, so the config is read once per pass: up to 23
            // times when nothing matches.
            if (getTimeZone() == i - 11)
            {
                return i;
            }
        }
        return 0;
    }

    public String getSystemLanguage()
    {
        return PathManager.getCommonConfig().getString("product.culture.system.language", "en");
    }

    public String getCharset()
    {
        return PathManager.getCommonConfig().getString("product.culture.charset", "CP1252");
    }

    public String getDecimalSeparator()
    {
        // The fallback is the four-letter text "null", not a Java null. Callers always get a
        // non-null string and must compare against that text to detect a missing key; the report
        // separator below works the same way.
        return PathManager.getCommonConfig().getString("product.culture.decimalseparator", "null");
    }

    public String getReportSeparator()
    {
        return PathManager.getCommonConfig().getString("product.culture.reportseparator", "null");
    }

    public String getProductName()
    {
        return PathManager.getCommonConfig().getString("product.name");
    }

    public String getNetworkUsername()
    {
        return PathManager.getCommonConfig().getString("net.user");
    }

    public String getNetworkPassword()
    {
        return PathManager.getCommonConfig().getString("net.password");
    }

    public boolean isAutoApn()
    {
        return PathManager.getCommonConfig().getBoolean("net.autoapn", true);
    }

    public String getApn()
    {
        return PathManager.getCommonConfig().getString("net.apn");
    }

    public int getNetworkIdleTimeout()
    {
        return PathManager.getCommonConfig().getInt("net.timeout", -1);
    }

    public boolean isBrandingEnabled()
    {
        return PathManager.getCommonConfig().getBoolean("branding.enabled", true);
    }

    public boolean isGPIOEnabled()
    {
        // This flag is read from the Linux configuration, not the common one used by every other
        // getter here.
        return PathManager.getLinuxConfig().getBoolean("linux.gpio.enabled");
    }

    public String getCompany()
    {
        return PathManager.getCommonConfig().getString("branding.company");
    }

    public String getAddress1()
    {
        return PathManager.getCommonConfig().getString("branding.address1");
    }

    public String getAddress2()
    {
        return PathManager.getCommonConfig().getString("branding.address2");
    }

    public String getAddress3()
    {
        return PathManager.getCommonConfig().getString("branding.address3");
    }

    public String getAddress4()
    {
        return PathManager.getCommonConfig().getString("branding.address4");
    }

    public String getTel1()
    {
        return PathManager.getCommonConfig().getString("branding.tel1");
    }

    public String getTel2()
    {
        return PathManager.getCommonConfig().getString("branding.tel2");
    }

    public String getFax1()
    {
        return PathManager.getCommonConfig().getString("branding.fax1");
    }

    public String getEmail()
    {
        return PathManager.getCommonConfig().getString("branding.email");
    }

    public String getWeb()
    {
        return PathManager.getCommonConfig().getString("branding.web");
    }

    public String getLogoUrl()
    {
        return PathManager.getCommonConfig().getString("branding.logourl");
    }

    public String getLogoAlternative()
    {
        return PathManager.getCommonConfig().getString("branding.logoalt");
    }

    public String getSupportInfo()
    {
        return PathManager.getCommonConfig().getString("branding.supportinfo");
    }

    public String getSupportTel()
    {
        return PathManager.getCommonConfig().getString("branding.supporttel");
    }

    public String getSupportEmail()
    {
        return PathManager.getCommonConfig().getString("branding.supportemail");
    }

    public boolean isAutoSMTP()
    {
        return PathManager.getCommonConfig().getBoolean("net.autosmtp", true);
    }

    public String getTmbus1Interface()
    {
        // When its key is missing, each tmbus interface falls back to "irmbus".
        return PathManager.getCommonConfig().getString("tcp.tmbus1.interface", "irmbus");
    }

    public String getTmbus2Interface()
    {
        return PathManager.getCommonConfig().getString("tcp.tmbus2.interface", "irmbus");
    }
    
    public int getTcpTmbus1PackingInterval()
    {
        // Packing intervals and expired timeouts fall back to 0, not the -1 used by the channel
        // timeouts above, so a missing key here reads as plain zero.
        return PathManager.getCommonConfig().getInt("tcp.tmbus1.packing.interval", 0);
    }
    
    public String getTmbus1packingMode()
    {
        return PathManager.getCommonConfig().getString("tcp.tmbus1.packing.mode");
    }

    public String getTmbus2packingMode()
    {
        return PathManager.getCommonConfig().getString("tcp.tmbus2.packing.mode");
    }

    public int getTcpTmbus2PackingInterval()
    {
        return PathManager.getCommonConfig().getInt("tcp.tmbus2.packing.interval", 0);
    }
    
    public int getTcpVmbus1PackingInterval()
    {
        return PathManager.getCommonConfig().getInt("tcp.vmbus1.packing.interval", 0);
    }
    
    public boolean getTcpVmbus1Decrypt()
    {
        // The decrypt flags pass no default, so a missing key is left to Config's single-argument
        // getBoolean.
        return PathManager.getCommonConfig().getBoolean("tcp.vmbus1.decrypt");
    }

    public int getTcpVmbus1ExpiredTimeout()
    {
        return PathManager.getCommonConfig().getInt("tcp.vmbus1.expiredtimeout", 0);
    }

    public int getComm1VPackingInterval()
    {
        return PathManager.getCommonConfig().getInt("comm1.vmbus1.packing.interval", 0);
    }
    
    public int getComm1TPackingInterval()
    {
        return PathManager.getCommonConfig().getInt("comm1.tmbus1.packing.interval", 0);
    }

    public boolean getComm1VDecrypt()
    {
        return PathManager.getCommonConfig().getBoolean("comm1.vmbus1.decrypt");
    }

    public int getComm1VExpiredTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm1.vmbus1.expiredtimeout", 0);
    }
    
    public int getComm2VPackingInterval()
    {
        return PathManager.getCommonConfig().getInt("comm2.vmbus1.packing.interval", 0);
    }

    
    public int getComm2TPackingInterval()
    {
        return PathManager.getCommonConfig().getInt("comm2.tmbus1.packing.interval", 0);
    }

    public boolean getComm2VDecrypt()
    {
        return PathManager.getCommonConfig().getBoolean("comm2.vmbus1.decrypt");
    }

    public int getComm2VExpiredTimeout()
    {
        return PathManager.getCommonConfig().getInt("comm2.vmbus1.expiredtimeout", 0);
    }

    public String getSearchBaud()
    {
        // Baud rates are handled as strings throughout, including this fallback, so callers parse
        // them if they need a number.
        return PathManager.getCommonConfig().getString("device.mbus.searchbaud", "2400");
    }

    public String getKeypass()
    {
        // getProperty with an empty-string fallback is used here instead of getString, so a
        // missing key stored-password entry yields "" rather than whatever getString returns.
        return PathManager.getCommonConfig().getProperty("web.server.ssl.keypass", "");
    }

    public String getKeystorePass()
    {
        return PathManager.getCommonConfig().getProperty("web.server.ssl.keystorepass", "");
    }

    public String getSelectedSearchModes()
    {
        return PathManager.getCommonConfig().getString("device.mbus.searchmode");
    }
    
    public String getFCBMode() {
        return PathManager.getCommonConfig().getString("device.mbus.fcbmode", "off");
    }
    
    public int getTelegramCount() {
        return PathManager.getCommonConfig().getInt("device.mbus.telegramcount", 0);
    }

    public List<DeviceChannel> getDeviceChannels()
    {
        // The stored reference itself is returned, not a copy. getCurrentDeviceChannels returns
        // the same list, so a page may bind either name.
        return deviceChannels;
    }

    public void setDeviceChannels(List<DeviceChannel> devchannels)
    {
        this.deviceChannels = devchannels;
    }

    public List<DeviceChannel> getCurrentDeviceChannels()
    {
        return deviceChannels;
    }

    public int getNextDeviceChannelIdentifier()
    {
        return nextDeviceChannelIdentifier;
    }

    public void setNextDeviceChannelIdentifier(int nextDeviceChannelIdentifier)
    {
        this.nextDeviceChannelIdentifier = nextDeviceChannelIdentifier;
    }

    public int getFirstDayOfWeek()
    {
        return PathManager.getCommonConfig().getInt("product.culture.firstdayofweek", 0x02);
    }

    public String getStartDate()
    {
        // A new SimpleDateFormat is made per call, so no formatter instance is shared between
        // calls. The pattern keeps only year, month and day and drops the time of day.
        return new SimpleDateFormat("yyyy-MM-dd").format(startDate);
    }

    public String getEndDate()
    {
        return new SimpleDateFormat("yyyy-MM-dd").format(endDate);
    }

    public String getProductPositionCompanyName()
    {
        // The position getters all use getProperty with an empty fallback, so an unset field
        // renders as blank text.
        return PathManager.getCommonConfig().getProperty("product.position.companyname", "");
    }

    public String getProductPositionContactName()
    {
        return PathManager.getCommonConfig().getProperty("product.position.contactname", "");

    }

    public String getProductPositionAddress1()
    {
        return PathManager.getCommonConfig().getProperty("product.position.address1", "");

    }

    public String getProductPositionAddress2()
    {
        return PathManager.getCommonConfig().getProperty("product.position.address2", "");

    }

    public String getProductPositionAddress3()
    {
        return PathManager.getCommonConfig().getProperty("product.position.address3", "");
    }

    public String getProductPositionAddress4()
    {
        return PathManager.getCommonConfig().getProperty("product.position.address4", "");

    }

    public String getProductPositionTel1()
    {
        return PathManager.getCommonConfig().getProperty("product.position.tel1", "");

    }

    public String getProductPositionTel2()
    {
        return PathManager.getCommonConfig().getProperty("product.position.tel2", "");

    }

    public String getProductPositionFax1()
    {
        return PathManager.getCommonConfig().getProperty("product.position.fax1", "");

    }

    public String getProductPositionEmail()
    {
        return PathManager.getCommonConfig().getProperty("product.position.email", "");

    }

    public String getProductPositionWeb()
    {
        return PathManager.getCommonConfig().getProperty("product.position.web", "");
    }

    public String getDefaultProductName()
    {
        // Joins the part number and the serial number with a dot, each read through
        // PathManager.getConfigString with its own fallback. With neither key set, the result is
        // the two defaults joined by a dot. This value is separate from product.name, which
        // getProductName reads.
        return PathManager.getConfigString("product.pnr", "CMe3100").concat(".").concat(PathManager.getConfigString("product.snr", "0016000000"));
    }

    public String getLogStatusByte()
    {
        return PathManager.getCommonConfig().getString("syslog.meter.statusbyte", "onchange");
    }
    
    @Override
    public String toString()
    {
        // Returns a fixed label, so printing the bean shows no settings values, including the
        // passwords its getters can read.
        return "CommonSettingsBean";
    }
}
