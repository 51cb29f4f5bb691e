package com.lanletor.appl.elvacocmseriesj2secore;

import com.lanletor.io.LineReader;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.config.BdtJsonParser;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.appl.elvacocmseriesj2secore.database.DeviceDatabase;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.database.table.CronTable;
import com.lanletor.logging.Event;
import com.lanletor.module.fscript.FSException;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.apache.commons.lang3.SystemUtils;

/**
 * Holds the application paths and the global configurations.
 */
public final class PathManager
{
	/** Epoch time to mark the start of application */
    public static final long startTime = System.currentTimeMillis();

    /** Values shared between threads */
    private static final Map<String,Object> sharedValues = new ConcurrentHashMap<>(8);

    /** The common config. */
    private static final Config commonConfig         = new Config();
    
    /** The machine config. */
    private static final Config machineConfig        = new Config();

    /** The kernel config. */
    private static final Config kernelConfig         = new Config();
    
    /** The state config. */
    private static final Config stateConfig          = new Config();

    /** The Linux config. */
    private static final Config linuxConfig          = new Config();

    /** The monitor config. */
    private static final Config monitorConfig        = new Config();
    
    /** The devices in the installed monitor. */
    private static final Hashtable monitorDevices    = new Hashtable();
    
    /** The boot time. */
    private static long bootTime                     = System.currentTimeMillis();

    /** The root path. */
    private static String rootPath                   = "";

    /** The prepaid credits. */
    private static double prepaidCredits             = 0.0;
    
    /** The enabled. */
    private static boolean enabled                    = false;
    
    /** The counter. */
    private static long counter                      = 0;
    
    /** The prepaid currency. */
    private static String prepaidCurrency            = "";
    
    /** The timestamp. */
    private static long timestamp                    = 0;

    /** Network interface depending on implementation. */
    private static NetworkInterface activeInterface  = null;
    
    /** InetAddress depending on implementation. */
    private static InetAddress activeAddress         = null;

    /** The instance. */
    private static PathManager instance              = null;
    
    /** The root dir. */
    private final PathNode rootDir;
    
    /** The internal dir. */
    private final PathNode internalDir;
    
    /** The license dir. */
    private final PathNode licenseDir;
    
    /** The resource dir. */
    private final PathNode resourceDir;
    
    /** The report template dir. */
    private final PathNode reportTemplateDir;
    
    /** The monitor template dir. */
    private final PathNode monitorTemplateDir;
    
    /** The eula dir. */
    private final PathNode eulaDir;
    
    /** The man specific dir. */
    private final PathNode manSpecificDir;
    
    /** The compact frame cfg path. */
    private final PathNode compactFrameCfgPath;
    
    /** The device template dir. */
    private final PathNode deviceTemplateDir;
    
    /** The common device dir. */
    private final PathNode commonDeviceDir;
    
    /** The man logo dir. */
    private final PathNode manLogoDir;
    
    /** The app data dir. */
    private final PathNode appDataDir;
    
    /** The default trust store dir. */
    private final PathNode defaultTrustStoreDir;
    
    /** The temp dir. */
    private final PathNode tempDir;
    
    /** The sw upload dir. */
    private final PathNode swUploadDir;
    
    /** The default config dir. */
    private final PathNode defaultConfigDir;
    
    /** The current config dir. */
    private final PathNode currentConfigDir;
    
    /** The current storage dir. */
    private final PathNode currentStorageDir;
    
    /** The current linux config dir. */
    private final PathNode currentLinuxConfigDir;
    
    /** The current plugin config dir. */
    private final PathNode currentPluginConfigDir;
    
    /** The backup config dir. */
    private final PathNode backupConfigDir;
    
    /** The iptables dir. */
    private final PathNode iptablesDir;
    
    /** The linux dir. */
    private final PathNode linuxDir;
    
    /** The cert dir. */
    private final PathNode certDir;
    
    /** The secured dir. */
    private final PathNode securedDir;
    
    /** The command dir. */
    private final PathNode commandDir;
    
    /** The mqtt jks dir. */
    private final PathNode mqttJksDir;
    
    /** The sftp private keys dir. */
    private final PathNode sftpPrivateKeysDir;
    
    /** The common cfg path. */
    private final PathNode commonCfgPath;
    
    /** The common tdf path. */
    private final PathNode commonTdfPath;
    
    /** The user dir. */
    private final PathNode userDir;
    
    /** The machine config path. */
    private final PathNode machineConfigPath;
    
    /** The kernel config path. */
    private final PathNode kernelConfigPath;
    
    /** The state config path. */
    private final PathNode stateConfigPath;

    /**
     * Private constructor for Singleton usage
     */
    private PathManager(String rootPath)
    {
        rootDir       = new PathNode(null, rootPath);
        PathNode dir;

        internalDir   = rootDir.getOrCreateChild("internal");
        licenseDir    = rootDir.getOrCreateChild("license");
                        rootDir.getOrCreateChild("plugin");
                        rootDir.getOrCreateChild("webapp");
                        rootDir.getOrCreateChild("usbportscript");

        resourceDir   = rootDir.getOrCreateChild("resource");
                        resourceDir.getOrCreateChild("network").createChild("net.cfg", true);
        reportTemplateDir = resourceDir.getOrCreateChild("report").getOrCreateChild("template");
        monitorTemplateDir = resourceDir.getOrCreateChild("monitor").getOrCreateChild("template");
                        resourceDir.getOrCreateChild("script");
        eulaDir       = resourceDir.getOrCreateChild("eula");

        dir           = resourceDir.getOrCreateChild("device");
        manSpecificDir = dir.getOrCreateChild("manspecific");
                        manSpecificDir.createChild("virtualrecord.cfg", true);
        compactFrameCfgPath = dir.getOrCreateChild("common").createChild("compactframe.cfg", true);
        deviceTemplateDir = dir.getOrCreateChild("template");
        commonDeviceDir = dir.getOrCreateChild("common");
        manLogoDir    = dir.getOrCreateChild("manlogo");
        appDataDir    = rootDir.getOrCreateChild("appdata");
        defaultTrustStoreDir = appDataDir.getOrCreateChild("defaulttruststore");
        tempDir       = appDataDir.getOrCreateChild("temp");
        swUploadDir   = tempDir.getOrCreateChild("sw-upload");
        defaultConfigDir = appDataDir.getOrCreateChild("defaultconfig");
        currentConfigDir = appDataDir.getOrCreateChild("currentconfig");
        currentStorageDir = appDataDir.getOrCreateChild("currentstorage");
        currentLinuxConfigDir = appDataDir.getOrCreateChild("currentlinuxconfig");
        currentPluginConfigDir = appDataDir.getOrCreateChild("currentpluginconfig");
        backupConfigDir = appDataDir.getOrCreateChild("backupconfig");
        iptablesDir   = currentLinuxConfigDir.getOrCreateChild("iptables");
        linuxDir      = currentLinuxConfigDir.getOrCreateChild("linux");

        certDir      = currentConfigDir.getOrCreateChild("cert");
        securedDir   = currentConfigDir.getOrCreateChild("secured");
        commandDir   = currentConfigDir.getOrCreateChild("command");
        mqttJksDir   = securedDir.getOrCreateChild("mqttjksfiles");
        sftpPrivateKeysDir = securedDir.getOrCreateChild("sftpprivatekeys");

        dir           = currentConfigDir.getOrCreateChild("common");
        commonCfgPath = dir.createChild("common.cfg", true);
        commonTdfPath = dir.createChild("common.tdf", true);

        userDir       = currentConfigDir.getOrCreateChild("user");

        defaultConfigDir.getOrCreateChild("command");
        dir           = defaultConfigDir.getOrCreateChild("common");
        dir.createChild("common.cfg", true);

        machineConfigPath   = internalDir.createChild("machine.config", true);
        kernelConfigPath   = internalDir.createChild("kernel.config", true);
        internalDir.createChild("production.config", true);
        stateConfigPath   = internalDir.createChild("state.config", true);

        initConfigs(); // load default and preset configs into Config objects

    }

    /**
     * Returns the distribution server URL.
     *
     * @return the distribution url
     */
    public static String getDistributionUrl()
    {
        return "http://dist.vendor.example";
    }

    /**
     * Single access point for instantiation for Singleton usage
     */
    public static synchronized PathManager getInstance()
    {
        if (instance == null) {
            instance = new PathManager(rootPath);
        }
        return instance;
    }

/**********************************************************************************************************
    Generic helpers for reading configuration values
**********************************************************************************************************/

    /**
     * Get value from persistent machine configuration for default values, productId and so on.
     */
    public static String getConfigString(String key, String defaultValue)
    {
        String value;
        synchronized (machineConfig) {
            value = machineConfig.get(key);
        }
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Get value from the kernel configuration.
     */
    private static String getRuntimeConfigString(String key, String defaultValue)
    {
        String value;
        synchronized (kernelConfig) {
            value = kernelConfig.getProperty(key, defaultValue);
        }
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Get value from the manifest of the application jar.
     * Please note that both "MIDlet-Version" and "Manifest-Version" provide the same result.
     *
     * @param key the key
     * @return the manifest value, or null if the jar could not be read
     */
    public static String getManifestValue(String key)
    {
        String value = null;
        if ("MIDlet-Version".equalsIgnoreCase(key)) {
            key = "Manifest-Version";
        }
        JarFile jarFile = null;
        try {
            PathManager manager=PathManager.getInstance();
            jarFile = new JarFile(manager.rootDir.getPath() + "Lanletor-CMSeries-Application.jar");
            Manifest manifest = jarFile.getManifest();
            Attributes atts = manifest.getMainAttributes();
            value = atts.getValue(key);
        } catch (IOException ex) {
            Event.EXCEPTION.fireEvent("PathManager", ex);
        } finally {
            ApplicationHelpers.closeQuietly(jarFile);
        }
        return value;
    }

    /**
     * Retrieve system info
     */
    public static Object getSystemInfo(String key)
    {
        if ("boottime".equalsIgnoreCase(key)) {
            return Long.valueOf(bootTime);
        } else if ("formattedboottime".equalsIgnoreCase(key)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(Long.valueOf(bootTime));
        } else if ("rebootcounter".equalsIgnoreCase(key)) {
            return stateConfig.getInt("snmp.rebootcounter", 1);
        } else if ("time".equalsIgnoreCase(key)) {
            return Long.valueOf(System.currentTimeMillis());
        } else if ("formattedtime".equalsIgnoreCase(key)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date());
        } else if ("user-agent".equalsIgnoreCase(key)) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("Model");
            sb.append("/");
            sb.append(PathManager.getConfigString("product.pnr", "CMe3100"));
            sb.append(" ");
            sb.append("Hardware");
            sb.append("/");
            sb.append(PathManager.getConfigString("product.hw", "R2A"));
            sb.append(" ");
            sb.append("Serial");
            sb.append("/");
            sb.append(PathManager.getConfigString("product.snr", "00000000"));
            sb.append(" ");
            sb.append("Application");
            sb.append("/");
            sb.append(PathManager.getManifestValue("MIDlet-Version"));
            sb.append(" ");
            sb.append("MAC");
            sb.append("/");
            sb.append(PathManager.getMacAddress());
            return sb.toString();
        }
        return null;
    }

    /**
     * @return various device info (excluding library specific settings)
     */
    public static Object getDeviceInfo(String key)
    {
        if (key.startsWith("prepaidcard."))
        {
            if ("prepaidcard.credits".equalsIgnoreCase(key)) {
		        return 0.0;
            } else if ("prepaidcard.infodate".equalsIgnoreCase(key)) {
                return new Date(0);
            } else if ("prepaidcard.expiredate".equalsIgnoreCase(key)) {
                return new Date(0);
            } else if ("prepaidcard.currency".equalsIgnoreCase(key)) {
                return prepaidCurrency;
            } else if ("prepaidcard.infoavailable".equalsIgnoreCase(key)) {
                return Boolean.FALSE;
            }
            return "unknown";
        } else if ("imei".equalsIgnoreCase(key) || "model".equalsIgnoreCase(key)
                || "arevision".equalsIgnoreCase(key)
                || "revision".equalsIgnoreCase(key) || "manufacturer".equalsIgnoreCase(key)) {
            return "N/A";
        } else if ("temperature".equalsIgnoreCase(key)) {
            return getTemperature();
        } else if ("voltage".equalsIgnoreCase(key)
                || "rssi.dbm".equalsIgnoreCase(key) || "rssi.10th".equalsIgnoreCase(key)
                || "gprsavailable".equalsIgnoreCase(key) || "operator".equalsIgnoreCase(key)
                || "cell".equalsIgnoreCase(key)) {
            return "N/A";
        } else if ("name".equalsIgnoreCase(key)) {
            return getHostname();
        } else if ("ip".equalsIgnoreCase(key)) {
            return getIpAddress();
        } else if ("domainname".equalsIgnoreCase(key)) {
            return getDomainName();
        } else if ("ipraw".equalsIgnoreCase(key)) {
            return getIpRaw();
        } else if ("networkcard".equalsIgnoreCase(key)) {
            return getNetworkCardName();
        } else if ("mac".equalsIgnoreCase(key)) {
            return getMacAddress();
        } else if ("mtu".equalsIgnoreCase(key)) {
            return getMtu();
        } else if ("simid".equalsIgnoreCase(key) || "imsi".equalsIgnoreCase(key)) {
            return "N/A";
        }
        return null;
    }

    /**
     * Get the main common configuration.
     *
     * @return the common config
     */
    public static Config getCommonConfig()
    {
        return commonConfig;
    }

    /**
     * Get the state configuration.
     *
     * @return the state config
     */
    public static Config getStateConfig()
    {
        return stateConfig;
    }

    /**
     * Get the linux configuration.
     *
     * @return the linux microserver config
     */
    public static Config getLinuxConfig()
    {
        return linuxConfig;
    }

    /**
     * The application's settings (common.cfg), as the application calls them.
     */
    public static Config getApplicationConfig()
    {
        return commonConfig;
    }

    /**
     * The system settings (linux.cfg), as the application calls them.
     */
    public static Config getSystemConfig()
    {
        return linuxConfig;
    }

    public static Config getProductConfig()
    {
        return linuxConfig;
    }

    /**
     * The runtime state kept across restarts (state.config).
     */
    public static Config getRuntimeConfig()
    {
        return stateConfig;
    }

    public static PathManager getPaths()
    {
        return getInstance();
    }

    /**
     * Checks if is ip allowed.
     *
     * @param ip the ip
     * @param text the text
     * @return true, if is ip allowed
     */
    public static boolean isIpAllowed(String ip, String text)
    {
        String list = commonConfig.getString("security.ipaccesslist", "");
        if (list==null || list.length()==0) {
            return true;
        }
        if (list.length() != 0) {
            String[] string = StringUtil.split(list, ",");
            if (string.length == 0) {
                return true;
            }
            for(String an_ipacces : string) {
               if (an_ipacces.equals(ip)) {
                  return true;
               }
            }
            Event.UNAUTHORIZED_IP.fireEventPredefinedText("PathManager", text);
            return false;
        }
        return true;
    }

    /**
     * Checks level of password. More info see the password handling
     *
     * @param receivedPassword the received password
     * @return the level of password
     */
    public static int getPasswordLevel(String receivedPassword)
    {
        if(receivedPassword.equals(machineConfig.getString("product.password", "")))
            return 10;
        if(receivedPassword.equals(commonConfig.getString("security.password3", "")))
            return 3;
        if(receivedPassword.equals(commonConfig.getString("security.password2", "")))
            return 2;
        if(receivedPassword.equals(commonConfig.getString("security.password1", "")))
            return 1;

        return 0;
    }

    /**
     * Get the persistent configuration for machine default and readonly values.
     *
     * @return the machine config
     */
    public static Config getMachineConfig()
    {
        return machineConfig;
    }

    /**
     * Resolves the hostname of the computer/device.
     */
    public synchronized static String getHostname()
    {
        String name;
        try {
            name = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            name = linuxConfig.getString("linux.net.hostname", "CMe3100-00000000");
        }

        return name;
    }

    /**
     * Sets the hostname of the computer/device.
     */
	public synchronized static void setHostname(String hostname) throws IOException
	{
		if ( !isRealDevice() ) {
			Event.DEBUG.fireEvent("PathManager", "This is not a real device. Settings hostname is not a good idea. Skipping!");
			return;
		}

		PathManager.getLinuxConfig().put("linux.net.hostname", hostname);
		PathManager.getLinuxConfig().save();

		//set hostname /etc/hosts
		List<String> tempFileContent = new ArrayList<String>();

		File hostsFile 		= new File("/etc/hosts");
		File hostnameFile 	= new File("/etc/hostname");

		LineReader reader = null;
		try {

			reader = new LineReader(new FileReader(hostsFile));

			String currentLine = reader.readLine();
			while (currentLine != null) {
				if (currentLine.contains("127.0.1.1")) {
					tempFileContent.add("127.0.1.1\t" + hostname);
				} else {
					tempFileContent.add(currentLine);
				}
				currentLine = reader.readLine();
			}

			StringBuilder hostSb = new StringBuilder();
			for (String tempLine : tempFileContent) {
				hostSb.append(tempLine).append("\n");
			}
			FileUtil.writeText(hostsFile, hostSb.toString());
			//set hostname /etc/hostname
			FileUtil.writeText(hostnameFile, hostname + "\n");

		} catch (IOException e) {
			Event.EXCEPTION.fireEvent("PathManager", e);
		} finally {
			ApplicationHelpers.closeQuietly(reader);
		}
	}

    /**
     * Searching for active usable inet interface
     */
    private static NetworkInterface findActiveInterface()
    {
        if (activeInterface != null) {
            return activeInterface;
        }

        final Enumeration<NetworkInterface> n;
        try {
            n = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            Event.EXCEPTION.fireEvent("PathManager", e);
            return null;
        }

        for (final NetworkInterface netInterface : Collections.list(n)) {

            final boolean isOkNetworkInterface;
            try {
                isOkNetworkInterface = !netInterface.isLoopback() && netInterface.isUp();
            } catch (SocketException e) {
                continue;
            }

            if (isOkNetworkInterface) {
                final Enumeration<InetAddress> inetAddresses = netInterface.getInetAddresses();
                for (final InetAddress address : Collections.list(inetAddresses)) {
                    if (address instanceof Inet6Address) {
                        continue;
                    }
                    if ( !address.getHostAddress().contains("169.254.254.") ) { // Linux ipv4 link local address, not useful
                        activeInterface = netInterface;
                        return activeInterface;
                    }
                    // only the first IPv4 address of an interface is checked
                    break;
                }
            }
        }

        return activeInterface;
    }

    /**
     * Resolves the domain name of the computer/device, if set.
     */
    public static String getDomainName()
    {
        activeInterface = findActiveInterface();
        if (activeInterface == null) {
            return "Unplugged";
        }
        final Enumeration<InetAddress> inetAddresses = activeInterface.getInetAddresses();
        while (inetAddresses.hasMoreElements()) {
            final InetAddress inetAddress = inetAddresses.nextElement();
            if (!inetAddress.isLinkLocalAddress()) {
                activeAddress = inetAddress;
                break;
            }
        }
        return activeAddress.getCanonicalHostName();
    }

    /**
     * Resolves the IP address of the computer/device.
     */
    public static String getIpAddress()
    {
        activeInterface = findActiveInterface();
        if (activeInterface != null) {
            final Enumeration<InetAddress> inetAddresses = activeInterface.getInetAddresses();
            for (InetAddress address : Collections.list(inetAddresses)) {
                if (address  instanceof Inet4Address && isReachable(address)) {
                    return address.getHostAddress();
                }
            }
            return "No IP-address";
        }
        return "No IP-address";
     }

    /**
     * @param address the address
     */
    private static boolean isReachable(InetAddress address)
    {
        try {
            if (address.isReachable(200)) {
                return true;
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }   

     /**
      * Returns true if the client has any known interface with an IP address.
     */
    public synchronized static boolean hasIpAddress()
    {
        String ip = getIpAddress();
        return !(ip.equals("No IP-address") || ip.equals("Unplugged"));
     }

     public static boolean hasInternetAccess() {
         List<String> backends = Arrays.stream(PathManager.getCommonConfig().getStringArray("net.check", new String[]{"8.8.8.8:53", "neverssl.com:80"}))
             .sorted()
             .collect(Collectors.toList());
         for (String backend : backends) {
             String[] c = backend.split(":");
             try (Socket s = new Socket()) {
                 s.connect(new InetSocketAddress(c[0], Integer.parseInt(c[1])), 2000);
             } catch (Exception e) {
                 Event.FINE.fireEvent("PathManager", String.format("Unabled to connect to %s for internet access check.", backend), e);
                 continue;
             }
             return true;
         }
         return false;
     }
     
     public static String getDefaultGateway() {
         String result = "";
         try
         {
             Process p = Runtime.getRuntime().exec( "netstat -rn" );

             LineReader br = new LineReader(new InputStreamReader(p.getInputStream()));
             String line = br.readLine();
             while ( line != null )
             {
                 if ( line.startsWith("0.0.0.0") )
                 {
                     break;
                 }
                 line = br.readLine();
             }
             StringTokenizer token = new StringTokenizer( line );
             token.nextToken();
             result = token.nextToken();

             p.waitFor();
         }
         catch ( Exception e )
         {
             Event.EXCEPTION.fireEvent("PathManager", e);
         }

         return result;
     }
        
    public static String getNetmask() {
		
			activeInterface = findActiveInterface();
			if (activeInterface == null) {
				return "Unplugged";
			}
			short prefix = getPrefixLength();
			int shiftby = (1 << 31);
			int netmask = 0;
			   for (int i = 0; i < prefix; i++) {
			      netmask = netmask | (shiftby >> i);
			   }

			
			return String.format("%d.%d.%d.%d", (netmask >>> 24) & 0xFF, (netmask >> 16) & 0xFF,  (netmask >>  8) & 0xFF,   netmask        & 0xFF);	
	}
	
	   public static short getPrefixLength() {
		      for (InterfaceAddress ia : activeInterface.getInterfaceAddresses()) {
		         if (ia.getAddress().toString().contains(getIpAddress())) {
		            return ia.getNetworkPrefixLength();
		         }
		      }
		      return 0;
		   }
	   
	   public static String getBroadcastAddress() {
		        activeInterface = findActiveInterface();
	            if (activeInterface == null) {
	                return "Unplugged";
	            }
		        
		        for (InterfaceAddress ia : activeInterface.getInterfaceAddresses()) {
		            if (ia.getAddress().toString().contains(getIpAddress())) {
		            	if(ia.getBroadcast() != null)
		            	{
		            		return ia.getBroadcast().toString().substring(1);
		            	}else {
		            		return "";
		            	}
		               
		            }
		         }
		         
		         return "";
		    }
	   
	   public static String calculateBroadcast(String ipAddress, String subnetMask) {
		    try {
		        byte[] ipBytes = InetAddress.getByName(ipAddress).getAddress();
		        byte[] maskBytes = InetAddress.getByName(subnetMask).getAddress();

		        byte[] broadcastBytes = new byte[ipBytes.length];

		        for (int i = 0; i < ipBytes.length; i++) {
		            broadcastBytes[i] = (byte) (ipBytes[i] | (~ maskBytes[i]));
		        }

		        return InetAddress.getByAddress(broadcastBytes).getHostAddress();
		    } catch (Exception e) { 		    	
		    	Event.EXCEPTION.fireEvent("PathManager", e);		    	
		    	return ipAddress.replaceFirst("\\d+$", "") + "255";
		    }
		}
	   
     /**
     * @return IP address in raw bytes
     */
    public static byte[] getIpRaw()
    {
            activeInterface = findActiveInterface();
            if (activeInterface == null) {
                return new byte[]{(byte) 0xff};
            }
            final Enumeration<InetAddress> inetAddresses = activeInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                final InetAddress inetAddress = inetAddresses.nextElement();
                if (!inetAddress.isLinkLocalAddress()) {
                    activeAddress = inetAddress;
                    break;
                }
            }
            return activeAddress.getAddress();
    }

    /**
     * Returns the hardware address of the active interface.
     */
    public static byte[] getMacBytes() {
        activeInterface = findActiveInterface();
        byte[] mac = new byte[]{};
        if (activeInterface != null) {
            try {
                mac = activeInterface.getHardwareAddress();
            } catch (SocketException e) {
                Event.EXCEPTION.fireEvent("PathManager", e);
            }
        }
        return mac;

    }

    /**
     * Get MAC address from interface or UA
     *
     * @return String of the mac address
     */
    public static String getMacAddress() {
        StringBuilder sb = new StringBuilder();
        activeInterface = findActiveInterface();
        if (activeInterface == null) {
            String mac = getRuntimeConfigString("product.mac", "Unplugged");
            if (mac.isEmpty()) {
                return "Unplugged";
            }
            return mac;
        }
        try {
            final byte[] mac = activeInterface.getHardwareAddress();
            if (mac == null) {
                return sb.toString();
            }
            sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? ":" : ""));
            }
        } catch (SocketException e) {
            Event.EXCEPTION.fireEvent("PathManager", e);
            activeInterface = null;
            return "no valid mac address: " + e.toString();
        }
        return sb.toString();
    }

    /**
     * Returns the display name of the active interface.
     */
    public static String getNetworkCardName() {
        activeInterface = findActiveInterface();
        if (activeInterface == null) {
            return "Unplugged";
        }
        return activeInterface.getDisplayName();
    }

    /**
     * Returns the MTU of the active interface, or -1 if unavailable.
     */
    private static int getMtu() {
        activeInterface = findActiveInterface();
        if (activeInterface == null) {
            return -1;
        }
        try {
            return activeInterface.getMTU();
        } catch (SocketException e) {
            activeInterface = null;
            Event.EXCEPTION.fireEvent("PathManager", e);
            return -1;
        }
    }

/**********************************************************************************************************
    Static Config loading helper functions
**********************************************************************************************************/

    /**
     * Loads a named config file from disk; "common" returns the common config in memory.
     *
     * @param configFile the config file
     * @return the config
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static Config loadConfig(String configFile) throws IOException
    {
        Config config;
        switch (configFile) {
        case "iptables":
            // Load from disk
            config = Config.fromFile( getInstance().iptablesDir.getPath() + configFile + ".cfg");
            break;

        case "linux":
            // Load from disk
            config = Config.fromFile( getInstance().linuxDir.getPath() + configFile + ".cfg");
            break;

        case "common":
            return commonConfig;

            case "user":
                // Load from disk
                config = Config.fromFile( getInstance().userDir.getPath() + configFile + ".cfg");
                break;

            default:
            // Load from disk
            config = Config.fromFile( getInstance().commandDir.getPath() + configFile + ".cfg");
            if ( !config.getBoolean("alternativevalidator.disable") ) { // respect default validator
                config.setOverrides(commonConfig.getOverrides());
            }
            break;
        }
        return config;
    }

    /**
     * Multiuse, "set" standard key/value setting function.
     *
     * @param keyValuePair the key and value, delimited by an equal sign
     * @param writeKeyIsUsed writeKeyIsUsed
     * @param keyreadBack selects the read back mode of the config while setting
     * @param readBack set to true to read back the value after it has been set
     * @param ignoreConfigChange set to true to not save a changed common config
     * @return resulting value if readBack is true, else the value returned when setting
     * @throws Exception the exception
     */
    public static String setConfigValue(String keyValuePair, int writeKeyIsUsed, boolean keyreadBack, boolean readBack, boolean ignoreConfigChange) throws Exception
    {
        String value = null;
        boolean saveCommandFile = false;
        String[] keyValue = StringUtil.split(keyValuePair, "=", false, false, true, 1);
        if ( keyValue.length != 2 ) {
            throw new Exception(String.format("'%s' is not a valid key value pair. Key and value should be delimited by an equal sign (=).", keyValuePair));
        }
        String key = keyValue[0].toLowerCase();
        String newValue = keyValue[1];

        if ("system.time".equals(key)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            value = sdf.format(new Date());
            PathManager.setSystemTime(sdf.parse(newValue).getTime());
            if (readBack) {
                value = sdf.format(new Date()); // convert to formatted string
            }
        } else {
            String configFile = key.substring(0, key.indexOf("."));
            String keyName = key.substring(key.indexOf(".") + 1);
            Config config = BdtJsonParser.load(configFile);
            if ("del".equals(newValue)){
                config.remove(keyName);
            } else {
                value = (String)config.setValue(keyName, newValue, writeKeyIsUsed);
                // a changed cron value on a report command
                if (keyName.equalsIgnoreCase("cron")) {
                        if (!newValue.equals(value)) {
                            saveCommandFile = true;
                        }
                        if (PathManager.isReportCommand(config)) {
                            boolean isMatching; 
                            isMatching = ! CronTable.selectRecords("Schedule", "en").
                                    stream().
                                    anyMatch(c -> c.getCronTab().equals(newValue));
                        // custom cron when no schedule uses this cron
                            config.put("customcron", isMatching+"");
                            config.put("schedulable", isMatching+"");
                            config.put("event", isMatching ? "none" : "storevalue_completed");
                        }
                }
            }
            if (! ignoreConfigChange || !configFile.equals("common")) {
                config.save();
            }
            if (readBack) {
                value = config.getValue(keyName, writeKeyIsUsed);
            }
            // write the command config file when its cron changed
            if (saveCommandFile) {
                    String filename = getInstance().commandDir.getPath() +  configFile + ".cfg";
                    ConfigFileWriter.getInstance().scheduleFile(filename);

            }
        }
        return value;
    }

    /**
     * Checks if the config is one of the report commands.
     *
     * @param config the command config
     * @return true, if the command is report1 to report5
     */
    public static boolean isReportCommand(Config config) {
		List<String> reportImpls = List.of("report1", "report2", "report3",
						"report4", "report5");
				return reportImpls.contains(config.get("command"));
    }


/**********************************************************************************************************
    Monitor load and events
**********************************************************************************************************/

    /**
     * Resets the set state of all monitors.
     */
    public static void resetMonitors()
    {
        for (int i = 1; i < 6; i++) {
            monitorConfig.put("monitor" + i + ".set", "false");
        }
        DeviceDatabase db = new DeviceDatabase();
        db.close();
    }

    /**
     * Fires all monitor events after the configs has been setup by evaluateMonitors().
     */
    public static void fireMonitorEvents()
    {
        monitorDevices.clear();
        for (int i = 1; i < 6; i++) {
            if ("true".equals(monitorConfig.getString("monitor" + i + ".changed", "false"))) {
                String eventParam = monitorConfig.getString("monitor" + i + ".event.param", "");
                if ("true".equals(monitorConfig.getString("monitor" + i + ".set", "false"))) {
                    Event.fireEventCommand("event=" + Event.EVENT_MONITOR.toString() + i + " state=set " + eventParam);
                }
                else {
                    Event.fireEventCommand("event=" + Event.EVENT_MONITOR.toString() + i + " state=reset " + eventParam);
                }
                monitorConfig.put("monitor" + i + ".changed", "false");
            }
        }
    }

    /**
     * This function checks all active monitors to see if any of them becomes set or reset.
     */
    public static boolean evaluateMonitors(MBusData data)
    {
        // check to see if monitors are disabled
        if ("false".equals(commonConfig.getString("monitor.enabled", "false"))) {
            return false;
        }
        Event.DEBUG.fireEvent("Monitor", "Starting monitor");
        boolean changed = false;
        Config config = null;
        ScriptRunner sr = null;
        try {
            config = new Config();
            String expressionString = "";
            for (int i = 1; i < 6; i++) {
                String monitorName = "monitor" + i;
                String monitor = monitorName + "." + data.getIdentification();
                config.clear();
                config.loadFile(getInstance().commandDir.getPath() + "monitor" + i + ".cfg", true, null, false);
                // 1. monitor enabled or not
                if ("false".equals(config.getString("enabled", "false"))) {
                    Event.DEBUG.fireEvent("Monitor", getInstance().commandDir.getPath() + monitorName + " DISABLED");
                    continue;
                }
                // 2. cron for monitor enabled
                if ( config.getString("cron", "").length() != 0 ) {
                    try {
                        SchedulingPattern pattern = SchedulingPattern.of( config.getString("cron", "") );
                        if ( !pattern.isDue( System.currentTimeMillis() )) {
                            Event.DEBUG.fireEvent("Monitor", "Cron DISABLES this monitor. Cron=" + config.getString("cron", ""));
                            continue;
                        }
                    } catch (InvalidPatternException ex) {
                        Event.CRON_INVALID.fireEventPredefinedText("PathManager", "'store value'");
                        continue;
                    }
                }
                // 3. check to see if this monitor will work for this specific device
                if (config.getString("filter.device.includelist", "").length() != 0) {
                    int slave[] = config.getIntArray("filter.device.includelist");
                    boolean ok = false;
                    for (int j = 0; j < slave.length; j++) { // always check slave addresses and secondary and primary long ids
                        if  ( (slave[j] == data.getIdentification()) || (((long)(slave[j])) == (data.getAField()&0xFF)) ) {
                            ok = true;
                        }
                    }
                    if ( !ok ) {
                        Event.DEBUG.fireEvent("Monitor", "Filter DISABLES this monitor. Current sec. id " + data.getIdentification() + " or prim. id " + (long)(data.getAField()&0xFF) + " not in " + config.getString("filter.device.includelist", ""));
                        continue;
                    }
                    // save the last item from this slave for future reference
                    monitorDevices.put(String.valueOf(data.getIdentification()), data);
                    monitorDevices.put(String.valueOf((long)(data.getAField()&0xFF)), data);
                }
                Event.DEBUG.fireEvent("Monitor", getInstance().commandDir.getPath() + monitorName + " ENABLED");
                // read expression and substitute some variables
                String expression = config.getString("expression", "");
                expressionString = substituteVariables(expression, data);
                if ( expressionString.contains("$") ) {
                    Event.DEBUG.fireEvent("Monitor", "Expression contains illegal variables: " + expressionString);
                    continue;
                }

                // current value of the resetonchange key
                // step 1, try getting the value as a primary value
                String resetOnChange = config.getString("resetonchange", "");
                String value = "";
                try {
                    // try getting a value from the value entry
                    if (!"".equals(resetOnChange)) {
                        Object obj = data.getValue(resetOnChange);
                        if (obj == null) { // special for media type
                            obj = data.getValue(resetOnChange + ".0.0.0.0.value");
                        }
                        if (obj == null) { // step 2, try getting the secondary value from it
                            MBusData tmpData = (MBusData)monitorDevices.get(resetOnChange.substring(0, resetOnChange.indexOf(".")));
                            if (tmpData != null) { // if it exist
                                obj = tmpData.getValue(resetOnChange.substring(resetOnChange.indexOf(".") + 1));
                                if (obj == null) { // special for media type
                                    obj = tmpData.getValue(resetOnChange.substring(resetOnChange.indexOf(".") + 1) + ".0.0.0.0.value");
                                }
                            }
                        }
                        if (obj != null) {
                            value = obj.toString();
                        }
                    }
                }
                catch (Exception ex) {
                    // swallow any exception
                }
                Event.DEBUG.fireEvent("Monitor", "Running expression: " + expression + " (" + expressionString + ")");
                if (sr == null) {
                    sr = new ScriptRunner();
                }
                sr.reset(); 

                String mode = config.getString("mode", "simple");
                if ("simple".equals(mode)) {
                    sr.load("if " + expressionString);
                    sr.load("return 1");
                    sr.load("endif");
                    sr.load("return 0");
                }
                else if ("advanced".equals(mode)) {
                    String[] lines = StringUtil.split(expressionString, ";");
                    for (int a = 0; a < lines.length; a++) {
                        sr.load(lines[a]);
                    }
                }

                int res;
                try {
                   res = (Integer)sr.runScript();
                } catch (FSException e) {
                	Event.EXCEPTION.fireEvent("PathManager", e);
                	continue; // don't make a deal out of invalid expressions
                }
                boolean set = res == 1;
                Event.DEBUG.fireEvent("Monitor", "Result: " + set);
                if (set) {
                    monitorConfig.put(monitor + ".resettick", "-1");
                    // check if the value has changed
                    if ("true".equals(monitorConfig.getString(monitor + ".set", "false"))) {
                        // check if the value is the same or not
                        if (!monitorConfig.getString(monitor + ".value", "").equals(value)) {
                            Event.DEBUG.fireEvent("Monitor", monitor + " reset due to value change");
                            changed = true;
                            monitorConfig.put(monitor + ".set", "false");
                            monitorConfig.put(monitor + ".settick", "-1");
                            monitorConfig.put(monitor + ".value", value);
                        }
                    }
                    else {
                        long tick = monitorConfig.getLong(monitor + ".settick", -1L);
                        if (tick == -1) {
                            // initialize
                            tick = System.currentTimeMillis();
                            monitorConfig.put(monitor + ".settick", String.valueOf(tick));
                        }
                        if (System.currentTimeMillis() - tick >= (config.getLong("set.delay") * 1000l)) {
                            Event.DEBUG.fireEvent("Monitor", monitor + " set");
                            changed = true;
                            monitorConfig.put(monitorName + ".changed", "true");
                            monitorConfig.put(monitorName + ".set", "true");
                            monitorConfig.put(monitor + ".set", "true");
                            monitorConfig.put(monitor + ".settick", String.valueOf(System.currentTimeMillis()));
                            monitorConfig.put(monitor + ".value", value);
                        }
                    }
                }
                else {
                    monitorConfig.put(monitor + ".settick", "-1");
                    if (!"false".equals(monitorConfig.getString(monitor + ".set", "false"))) {
                        long tick = monitorConfig.getLong(monitor + ".resettick", -1L);
                        if (tick == -1) {
                            // initialize
                            tick = System.currentTimeMillis();
                            monitorConfig.put(monitor + ".resettick", String.valueOf(tick));
                        }
                        if (System.currentTimeMillis() - tick >= (config.getLong("reset.delay") * 1000l)) {
                            Event.DEBUG.fireEvent("Monitor", monitor + " reset");
                            changed = true;
                            monitorConfig.put(monitorName + ".changed", "true");
                            monitorConfig.put(monitor + ".set", "false");
                            monitorConfig.put(monitor + ".resettick", String.valueOf(System.currentTimeMillis()));
                            monitorConfig.put(monitor + ".value", value);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("Monitor", e);
        } finally {
            if (sr != null) {
                sr.destroy();
            }
            if (config != null) {
                config.clear();
            }
        }
        return changed;
    }

    /**
     * Substitutes the $-prefixed variables of a monitor expression with values from the data.
     *
     * @param expression the expression
     * @param data the MBusData
     * @return the string
     */
    private static String substituteVariables(String expression, MBusData data)
    {
        String[] token = StringUtil.split(expression, " $+-*/%=!><&|!()", true, true, true);
        String result = "";
        for (int i = 0; i < token.length; i++) {
            if ("$".equals(token[i])) {
                Object obj = null;
                if ( data != null ) {
                    obj = data.getValue(token[i + 1]);
                    if (obj == null) {
                        obj = data.getValue(token[i + 1] + ".0.0.0.0.value");
                    }
                    try {
                        if (obj == null) {
                            MBusData tmpData = (MBusData)monitorDevices.get(token[i + 1].substring(0, token[i + 1].indexOf(".")));
                            if  (tmpData != null)  {
                                obj = tmpData.getValue(token[i + 1].substring(token[i + 1].indexOf(".") + 1));
                                if (obj == null) {
                                    obj = tmpData.getValue(token[i + 1].substring(token[i + 1].indexOf(".") + 1) + ".0.0.0.0.value");
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        // ignore
                    }
                }
                if (obj == null) { // no value found, we copy the raw text instead
                    result += token[i] + token[i + 1];
                }
                else {
                    result += (obj).toString();
                }
                i++;
            }
            else {
                result += token[i];
            }
        }
        return result;
    }

    /**
     * Get a value at runtime.
     *
     * @param key the key
     * @return the runtime value
     */
    public static Object getRuntimeValue(String key)
    {
        return monitorConfig.get(key);
    }

    /**
     * Put a value for a key at runtime.
     *
     * @param key the key
     * @param value the value
     * @return the runtime value
     */
    public static Object putRuntimeValue(String key, String value)
    {
        return monitorConfig.put(key, value);
    }

/**********************************************************************************************************
    Hw, OS and Application helpers, Singleton not used
**********************************************************************************************************/

    /**
     * Gets the device temperature.
     *
     * @return the device temperature
     */
    public synchronized static String getTemperature()
    {
        return new DeviceRecordRepository().cpuTemperatureProvider().getTemperature();
    }

    /**
     * Check if running on device hw, instead of windows or Linux x86.
     *
     * @return true, if this is actual cMe3100 hw
     */
    public static boolean isRealDevice()
    {
        if ( SystemUtils.IS_OS_WINDOWS || SystemUtils.OS_ARCH.contains("x86") || SystemUtils.OS_ARCH.contains("amd64") ) {
            return false;
        }
        return true;
    }

    /**
     * Reboot the application and all child processes after 10 seconds.
     */
    public static void rebootDevice()
    {
    	Runnable runnable = new Runnable()
        {
            @Override
            public final void run()
            {
                try {
                    Thread.sleep(10000);
                    try {
                        if ( isRealDevice() ) {
                            Runtime.getRuntime().exec("reboot");
                        } else {
                            Event.DEBUG.fireEvent("PathManager", "Not actually rebooting, since this is not a real device. Terminating instead.");
                            System.exit(1);
                        }
                    } catch (IOException e) {
                            // ignored
                    }
                } catch (InterruptedException e) {
                            // ignored
                }
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Restarts the device; off the device nothing is restarted.
     */
    public static void restart()
    {
        if ( isRealDevice() ) {
            rebootDevice();
        } else {
            Event.DEBUG.fireEvent("PathManager", "Not restarting, since this is not a real device.");
        }
    }

    /**
     * True while the active network interface has an address.
     */
    public static boolean isLinkUp()
    {
        return hasIpAddress();
    }

    /**
     * Factory reset </br> creates the factory reset marker file and reboots. If keepConfig
     * is true, "keep" is written to the marker file.
     * 
     * @param keepConfig
     * @throws IOException
     */
    public static void factoryReset(boolean keepConfig) throws IOException {
        PathManager manager = getInstance();
        File factoryResetFile = new File(manager.rootDir.getPath() + "/../factory_reset.boot");
        factoryResetFile.createNewFile();

        if (keepConfig) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(factoryResetFile);
                writer.write("keep");
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("PathManager", e);
            } finally {
                ApplicationHelpers.closeQuietly(writer);
            }
        }
        PathManager.rebootDevice();
    }

    /**
     * Set the system time from string.
     *
     * @param yyyyMMddHHmmString the time as "yyyy-MM-dd HH:mm:ss"
     * @return true, if successful
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws InterruptedException the interrupted exception
     * @throws ParseException the parse exception
     */
    public synchronized static boolean setSystemTimeFromString(String yyyyMMddHHmmString) throws IOException, InterruptedException, ParseException
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeNew = sdf.parse(yyyyMMddHHmmString).getTime();
        return setSystemTime(timeNew);
    }

    /**
     * Set the system time in ms.
     *
     * @param timeMs the epoch time in ms
     * @return true, if successful
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws InterruptedException the interrupted exception
     */
    public synchronized static boolean setSystemTime(long timeMs) throws IOException, InterruptedException
    {
        return setSystemClock(timeMs, true);
    }

    /**
     * Set the system clock and write it to the hardware clock.
     *
     * @param timeMs the time ms
     * @param resetAlarm whether to fire the system clock changed event
     * @return true, if successful
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws InterruptedException the interrupted exception
     */
    public synchronized static boolean setSystemClock(long timeMs, boolean resetAlarm) throws IOException, InterruptedException
    {
        if ( !isRealDevice() ) {
            Event.DEBUG.fireEvent("PathManager", "This is not a real device. Settings hardware clock is not a good idea. Skipping!");
            return false;
        }

        List<String> errorMessages = new ArrayList<String>(2);
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmyyyy.ss");

        // pb.start() instead of runtime.exec for proper access to std error/out and return val
        ProcessBuilder pb = new ProcessBuilder("date", sdf.format(new Date(timeMs)));
        Process p = null;
        try {
            p = pb.start(); // throws IOException when command not found, ok...
            LineReader br = new LineReader(new InputStreamReader(p.getErrorStream()));
            String line = br.readLine();
            while ( line != null ) {
                errorMessages.add(line);
                line = br.readLine();
            }

            p.waitFor();
            p.destroy();
            br.close();

            p = Runtime.getRuntime().exec("hwclock --systohc");
            br = new LineReader(new InputStreamReader(p.getErrorStream()));
            line = br.readLine();
            while ( line != null ) {
                errorMessages.add(line);
                line = br.readLine();
            }

            p.waitFor();
            p.destroy();


            // any output on the error stream is treated as failure
            if ( errorMessages.size() > 0 ) {
                for (String error : errorMessages) {
                    Event.CRITICAL.fireEvent("PathManager", error);
                }
                throw new IOException(errorMessages.get(0));
            }

            if (resetAlarm) {
                Event.SYSTEM_CLOCK_CHANGED.fireEventPredefinedText("PathManager", new Date(System.currentTimeMillis()));
            }
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        return errorMessages.isEmpty();
    }

    /**
     * Put a shared value.
     *
     * @param key the key
     * @param value the value
     */
    public static void putSharedValue(String key, Object value)
    {
        sharedValues.put(key, value);
    }
    
    /**
     * get a shared value.
     *
     * @param key the key
     * @return value the value
     */
    public static Object getSharedValue(String key)
    {
    	return sharedValues.get(key);
    }
    /**
     * remove a shared value.
     *
     * @param key the key
     * @return value the removed value
     */
    public static Object removeSharedValue(String key)
    {
        return sharedValues.remove(key);
    }

    /**************************************************
     * Product info helpers
     */

    /**
     * @return Serial number of the device
     */
    public static String getSerialNumber()
    {
        return getConfigString("product.snr", "");
    }

    /**
     * @return Version of the application
     */
    public static String getVersion()
    {
        return getManifestValue("MIDlet-Version");
    }

/**********************************************************************************************************
    Inner (private) class
**********************************************************************************************************/
    /**
     * Create linked tree of all paths in the file structure of the application
     */
    final class PathNode
    {
        private PathNode parent;
        private List<PathNode> children;
        private String name;
        private boolean isFile;

        public PathNode(PathNode parent, String name)
        {
            this(parent, name, false);
        }

        private PathNode(PathNode parent, String name, boolean isFile)
        {
            this.parent = parent;
            this.name = name;
            this.isFile = isFile;
            if ( !isFile ) {
                this.children = new ArrayList<PathNode>();
            }
        }

        public final void setPath(String filename)
        {
            // strip a trailing separator
            if ( filename.endsWith("/") ) {
                filename = filename.substring(0, filename.length()-1);
            }
            this.name = filename;
        }

        public final String getPath()
        {
            List<PathNode> list = new ArrayList<PathNode>();
            PathNode node = this.parent;
            while (node != null)
            {
                list.add(node);
                node = node.parent;
            }
            StringBuilder buf = new StringBuilder();
            for (int x = list.size(); x > 0; x--)
            {
                node = list.get(x - 1);
                buf.append(node.name);
                buf.append(File.separator);
            }
            buf.append(this.name);
            if ( !isFile && !this.name.endsWith(File.separator) ) {
                buf.append(File.separator);
            }
            return buf.toString();
        }

        public final PathNode getOrCreateChild(String name)
        {
            return createChild(name, false);
        }

        public final PathNode createChild(String name, boolean isFile)
        {
            PathNode childNode = new PathNode(this, name, isFile);
            children.add(this);
            return childNode;
        }
    }

/**********************************************************************************************************
    Inner (private) methods
**********************************************************************************************************/

    /**
     * Loads the common, machine, kernel, state and linux configs from disk.
     */
    private void initConfigs()
    {
        if ( loadConfigFile(commonConfig, this.commonCfgPath.getPath()) ) {
            StringFormatter.setDelimiter(commonConfig.getString("product.culture.decimalseparator", ",").charAt(0));
            StringFormatter.setReportSeparator(commonConfig.getString("product.culture.reportseparator", ";").charAt(0));
        }
        
        loadConfigFile(machineConfig, this.machineConfigPath.getPath());   
        loadConfigFile(kernelConfig, this.kernelConfigPath.getPath());
        loadConfigFile(stateConfig, this.stateConfigPath.getPath());
        loadConfigFile(linuxConfig, this.linuxDir.getPath() + "linux.cfg");

    }

    /**
     * Helper function for loading config file (and hand over feedback to calling function).
     */
    private static boolean loadConfigFile(Config config, String path)
    {
        try {
            config.loadFile(path, true, null, false);
            return true;
        } catch (IOException e) {
            Event.DEBUG.fireEvent("PathManager", "Failed to load configuration data from '" + path + "'.");
        }
        return false;
    }

    public void setRootDir(String rootPathValue)
    {
        this.rootDir.setPath(rootPathValue);

        initConfigs();
    }

    public String getRootDir()
    {
        return this.rootDir.getPath();
    }

    public String getLicenseDir()
    {
        return this.licenseDir.getPath();
    }

    public String getAppDataDir()
    {
        return this.appDataDir.getPath();
    }

    public String getDefaultTrustStoreDir()
    {
        return this.defaultTrustStoreDir.getPath();
    }

    public String getSftpPrivateKeysDir()
    {
        return this.sftpPrivateKeysDir.getPath();
    }

    public String getMqttJksDir()
    {
        return this.mqttJksDir.getPath();
    }

    public String getBackupConfigDir()
    {
        return this.backupConfigDir.getPath();
    }

    public String getTempDir()
    {
        return this.tempDir.getPath();
    }

    public String getSwUploadDir()
    {
        return this.swUploadDir.getPath();
    }

    public String getCurrentConfigDir()
    {
        return this.currentConfigDir.getPath();
    }

    public String getCurrentStorageDir()
    {
        return this.currentStorageDir.getPath();
    }

    public String getCurrentLinuxConfigDir()
    {
        return this.currentLinuxConfigDir.getPath();
    }
    
    public String getCurrentPluginConfigDir()
    {
        return this.currentPluginConfigDir.getPath();
    }

    public String getCommonCfgPath()
    {
        return this.commonCfgPath.getPath();
    }

    public String getCommonTdfPath()
    {
        return this.commonTdfPath.getPath();
    }

    public String getCompactFrameCfgPath()
    {
        return this.compactFrameCfgPath.getPath();
    }
    
    /**
     * The M-Bus VIFE table shipped with the device, and the extra table of the current config.
     */
    public String getMBusTablePath()
    {
        return this.commonDeviceDir.getPath() + "mbustable.cfg";
    }

    public String getMBusExtraTablePath()
    {
        return this.currentConfigDir.getPath() + "common/mbustable.cfg";
    }

    public String getCommandDir()
    {
        return this.commandDir.getPath();
    }

    public String getReportTemplateDir()
    {
        return this.reportTemplateDir.getPath();
    }
    
    public String getMonitorTemplateDir()
    {
        return this.monitorTemplateDir.getPath();
    }

    public String getResourceDir()
    {
        return this.resourceDir.getPath();
    }

    /** Folder of the service config files the settings pages validate against: <service>/<file>.cfg. */
    public String getServicesPath()
    {
        return this.currentConfigDir.getPath();
    }

    /** The rules file (key=pattern) LanletorValidator falls back to for keys the service's .tdf lacks. */
    public String getResourceConfigPath()
    {
        return this.resourceDir.getPath() + "validator.tdf";
    }

    public String getDeviceTemplateDir()
    {
        return this.deviceTemplateDir.getPath();
    }

    public String getManSpecificDir()
    {
        return this.manSpecificDir.getPath();
    }

    public String getEulaDir()
    {
        return this.eulaDir.getPath();
    }

    public String getCommonDeviceDir()
    {
        return this.commonDeviceDir.getPath();
    }

    public String getManLogoDir()
    {
        return this.manLogoDir.getPath();
    }

    public String getBackupDir()
    {
        return this.rootDir.getPath() + "../backup/";
    }

    public String getDumpDir()
    {
        return this.rootDir.getPath() + "../dump/";
    }

    public String getReportsDir()
    {
        return this.rootDir.getPath() + "../CMe3100/appdata/reports/";
    }

    public String getStreamReportsDir()
    {
        return this.rootDir.getPath() + "../CMe3100/appdata/stream/reports/";
    }

    public String getUpdateCfgDir()
    {
        return this.rootDir.getPath() + "/../updatecfg/";
    }

    public String getUserDir() {
        return this.userDir.getPath();
    }

    public String getIptablesDir() {
        return this.iptablesDir.getPath();
    }

    public String getLinuxDir()
    {
        return this.linuxDir.getPath();
    }

    public String getCertDir() {
       return this.certDir.getPath();
    }

    public String getSecuredDir() {
       return this.securedDir.getPath();
    }

}
