/*
 * Runs the plugin's BACnet/IP device over UDP and turns remote property writes into persistent
 * changes. start() checks the host IP, builds an IpNetwork on the constructor port, and creates
 * the local device from bacnet.cfg and the Linux network config. It then attaches a listener
 * before initialize() so that Who-Is requests and writes are handled from the first packet. When
 * BBMD mode is on, it also registers the broadcast table and can register as a foreign device with
 * each peer. Accepted writes go either to the SQLite queue (mapped objects) or back into the
 * service config (other objects).
 */
package com.lanletor.plugin.bacnet;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.config.BdtJsonParser;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.bacnet.LanletorLocalDevice;
import com.lanletor.bacnet.object.BDTJsonEntry;
import com.lanletor.bacnet.object.LanletorBACnetObject;
import com.lanletor.bacnet.object.NetworkPortObject;
import com.lanletor.config.Config;
import com.lanletor.config.ConfigBuilder;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.bacnet.BACnetLimitUpdate;
import com.lanletor.database.bacnet.BACnetNameUpdate;
import com.lanletor.logging.Event;
import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.event.DeviceEventAdapter;
import com.serotonin.bacnet4j.exception.BACnetException;
import com.serotonin.bacnet4j.npdu.Network;
import com.serotonin.bacnet4j.npdu.ip.IpNetwork;
import com.serotonin.bacnet4j.npdu.ip.IpNetworkBuilder;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.service.unconfirmed.WhoIsRequest;
import com.serotonin.bacnet4j.transport.DefaultTransport;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.constructed.PropertyValue;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.primitive.Real;
import com.serotonin.bacnet4j.type.primitive.UnsignedInteger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class BACnetUdpListener {
    private static final String CLASS_NAME = "BACnetUdpListener";

    /**
     * Null until start() runs; it stays assigned even when initialization fails and quitAndWait()
     * has terminated it, so getDevice() can return a stopped device.
     */
    private LanletorLocalDevice localDevice;
    private final int port;
    private final int instanceNumber;

    /**
     * Only these four properties pass allowPropertyWrite, so propertyWritten never sees any other
     * identifier.
     */
    private final List<PropertyIdentifier> writePropertyWhiteList = Arrays.asList(
            PropertyIdentifier.lowLimit,
            PropertyIdentifier.highLimit,
            PropertyIdentifier.objectName,
            PropertyIdentifier.objectIdentifier
    );

    public BACnetUdpListener(int port, int instanceNumber) {
        this.port = port;
        this.instanceNumber = instanceNumber;
    }

    /**
     * Any exception from initialize() or from the BBMD setup is logged and the device is
     * terminated, not rethrown, so a caller cannot tell a failed start from a good one. An invalid
     * IP, however, throws before any network is built.
     */
    public synchronized void start() throws IOException {
        String ipAddress = PathManager.getIpAddress();
        // The address must match the dotted four-group pattern in isValidIpAddress, or startup
        // stops here.
        if (!isValidIpAddress(ipAddress)) throw new IllegalArgumentException(String.format("Invalid IP address '%s'", ipAddress));

        String localBroadcast = PathManager.getBroadcastAddress();
        Config config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("bacnet.cfg"));

        IpNetwork network = new IpNetworkBuilder()
                .withPort(port)
                .withBroadcast(localBroadcast, PathManager.getPrefixLength())
                .build();
        // BBMD has to be enabled on the network before the transport and device are built around
        // it.
        if (config.getBoolean("bbmd")) {
            network.enableBBMD();
        }

        localDevice = LanletorLocalDevice.builder()
            .setObjectName(config.getString("name", PathManager.getHostname()))
            .setDhcpEnabled(PathManager.getLinuxConfig().getBoolean("linux.net.dhcp", true))
            .setDnsServer(PathManager.getLinuxConfig().getString("linux.net.dns1", "0.0.0.0"))
            .setDefaultGateway(PathManager.getLinuxConfig().getString("linux.net.gateway", "0.0.0.0"))
            .setDeviceInstance(instanceNumber)
            .setIpAddress(PathManager.getIpRaw())
            .setMacAddress(PathManager.getMacBytes())
            .setSubnetMask(PathManager.getLinuxConfig().getString("linux.net.netmask", "0.0.0.0"))
            .setInterfaceName(PathManager.getNetworkCardName())
            .setUdpPort(config.getInt("service.port", 47808))
            .setFirmwareRevision(PathManager.getVersion())
            .setTransport(new DefaultTransport(network))
            .build();

        // Answers Who-Is requests additionally with a unicast I-Am when "send.unicast.iam" is enabled
        localDevice.getEventHandler().addListener(new DeviceEventAdapter() {
            @Override
            public void requestReceived(Address from, Service service) {
                if (service instanceof WhoIsRequest) {
                    Event.DEBUG.fireEvent(CLASS_NAME, String.format("WhoIsRequest received from : %s", from.getDescription()));
                    try {
                        // The flag is read from the live service config on every request, so
                        // toggling it takes effect without a restart.
                        if (PluginRegistry.getService("BACnet").getConfig().getBoolean("send.unicast.iam")) {
                            Event.DEBUG.fireEvent(CLASS_NAME, "Answering I-Am with both unicast and multicast response");
                            // The anonymous subclass only borrows handle(); the range limits come
                            // from the received request captured as service, not from this new
                            // empty object. Example: range 100–200 and instance 150 sends a
                            // directed I-Am to the sender, while instance 250 sends nothing. A
                            // request with no range always gets a reply.
                            new WhoIsRequest() {
                                @Override
                                public void handle(final LocalDevice localDevice, Address from) throws BACnetException {
                                    UnsignedInteger low = ((WhoIsRequest) service).getDeviceInstanceRangeLowLimit();
                                    UnsignedInteger high = ((WhoIsRequest) service).getDeviceInstanceRangeHighLimit();
                                    int id = localDevice.getInstanceNumber();
                                    if (low == null || high == null || (low.intValue() <= id && id <= high.intValue()))
                                        localDevice.send(from, localDevice.getIAm().withIsResponseToWhoIs(true));
                                }
                            }.handle(localDevice, from);
                        } else
                            Event.DEBUG.fireEvent(CLASS_NAME, "Answering I-Am with multicast response");
                    } catch (BACnetException ex) {
                        Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to respond in Who-Is broadcast", ex);
                    }
                }
            }

            @Override
            public void propertyWritten(Address from, BACnetObject obj, PropertyValue pv) {
                super.propertyWritten(from, obj, pv);
                PropertyIdentifier propertyIdentifier = pv.getPropertyIdentifier();

                // Network port objects accept the write in memory, but nothing is persisted.
                if (obj instanceof NetworkPortObject) {
                    Event.DEBUG.fireEvent(CLASS_NAME, "Changing properties for network port object not supported");
                } else if (obj instanceof LanletorBACnetObject) {
                    // The limit type is stored under the identifier's string form, and the value
                    // is read as a Real, so a non-Real value for a limit would fail the cast here.
                    if(propertyIdentifier.equals(PropertyIdentifier.lowLimit) || propertyIdentifier.equals(PropertyIdentifier.highLimit)) {
                        // The status update runs before persisting, against the object that
                        // already holds the new limit.
                        ApplicationHelpers.updateAnalogInputStatus(obj);
                        String apiIdentifier = ((LanletorBACnetObject) obj).getApiIdentifier();
                        updateBACnetObjectLimit(apiIdentifier, propertyIdentifier.toString(), ((Real)pv.getValue()).floatValue());
                    } else if (propertyIdentifier.equals(PropertyIdentifier.objectName)) {
                        String apiIdentifier = ((LanletorBACnetObject) obj).getApiIdentifier();
                        // The name is read back from the object after the write rather than taken
                        // from pv.
                        updateBACnetObjectName(apiIdentifier, obj.get(PropertyIdentifier.objectName).toString());
                    }
                } else {
                    // Writes to any object outside the two classes above go to the service config.
                    // The saved "name" is what start() reads for the device object name on the
                    // next start, and "instance.number" is what the EDE report uses as device id.
                    if (propertyIdentifier.equals(PropertyIdentifier.objectName)) {
                        updateConfigValue("name", obj.get(PropertyIdentifier.objectName).toString());
                    } else if (propertyIdentifier.equals(PropertyIdentifier.objectIdentifier)) {
                        updateConfigValue("instance.number", obj.getInstanceId());
                    }
                }
            }

            @Override
            public boolean allowPropertyWrite(Address from, BACnetObject obj, PropertyValue pv) {
                // Rejection depends only on the property, not on the sender or the object.
                return writePropertyWhiteList.contains(pv.getPropertyIdentifier());
            }
        });

        try {
            localDevice.initialize();

            if (config.getBoolean("bbmd")) {
                // An empty "bdt" string is parsed as the default; when it yields no entries, no
                // BBMD entry is registered and no foreign registration happens.
                List<BDTJsonEntry> bdtEntries = new BdtJsonParser(config.getString("bdt", "")).getEntries();
                if (!bdtEntries.isEmpty()) {
                    ApplicationHelpers.registerBbmdEntry(PathManager.getIpAddress(), port, bdtEntries);
                    Event.DEBUG.fireEvent(CLASS_NAME, String.format("BACnet BBMD mode enabled with %d configured peer entries", bdtEntries.size()));
                    if (shouldRegisterAsForeignDevice(config)) {
                        Event.DEBUG.fireEvent(CLASS_NAME, "Hybrid BACnet/IP mode enabled: acting as BBMD and registering as foreign device to configured peers");
                        registerAsForeignDeviceToPeers(ipAddress, bdtEntries);
                    }
                }
            }

            Event.DEBUG.fireEvent(CLASS_NAME, String.format("BACnet initialized, using local broadcast %s", localDevice.getLocalBroadcastAddress().getDescription()));
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, String.format("Failed to initialize and set up BACnet local device using address '%s' and port '%s'", localBroadcast, port), e);
            quitAndWait();
        }
    }

    /**
     * Saves one key into the running BACnet service config. A save failure is only logged, so the
     * in-memory device change stays while the config keeps the old value.
     */
    private <T> void updateConfigValue(String key, T value) {
        try {
            new ConfigBuilder()
                .setConfig(PluginRegistry.getService("BACnet").getConfig())
                .putValue(key, value)
                .save();
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, String.format("Failed to update device %s from client request", key), e);
        }
    }

    /**
     * Queues the rename for the mapped object. Any failure is logged under BACnetMapTable and is
     * not returned to the BACnet client, whose write has already succeeded.
     */
    private void updateBACnetObjectName(final String apiIdentifier, final String value) {
        try {
            SqliteConnector.getQueue().execute(new BACnetNameUpdate(apiIdentifier, value));
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("BACnetMapTable", String.format("Error updating BACnet object name to %s for API identifier %s", value, apiIdentifier), e);
            return;
        }
    }

    /**
     * Same pattern as the name update: the limit is queued, and a failure is only logged.
     */
    private void updateBACnetObjectLimit(final String apiIdentifier, final String limitType, final Float limit) {
        try {
            SqliteConnector.getQueue().execute(new BACnetLimitUpdate(apiIdentifier, limitType, limit));
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("BACnetMapTable", String.format("Error updating BACnet %s limit with value %s for API identifier %s", limitType, limit, apiIdentifier), e);
            return;
        }
    }

    /**
     * Only calls terminate(); before start() it does nothing.
     */
    public void quitAndWait() {
        if (localDevice != null) {
            Event.DEBUG.fireEvent(CLASS_NAME, "Stopping");
            localDevice.terminate();
        }
    }

    public LanletorLocalDevice getDevice() {
        return localDevice;
    }

    private boolean isValidIpAddress(final String ipAddress) {
        Pattern pattern = Pattern.compile("^((25[0-5]|(2[0-4]|1\\d|[1-9]|)\\d)\\.?\\b){4}$");
        return pattern.matcher(ipAddress).matches();
    }

    /**
     * Foreign-device registration is a separate "fdr" flag and applies only when BBMD mode and a
     * non-empty table are also set.
     */
    private boolean shouldRegisterAsForeignDevice(Config config) {
        return config.getBoolean("fdr");
    }

    private void registerAsForeignDeviceToPeers(String localIpAddress, List<BDTJsonEntry> bdtEntries) {
        int peerCount = 0;
        for (BDTJsonEntry entry : bdtEntries) {
            if (entry.address.equals(localIpAddress) && entry.port == port) {
                continue;
            }
            peerCount++;
            try {
                Network network = localDevice.getNetwork();
                if (!(network instanceof IpNetwork)) {
                    throw new IllegalStateException("Foreign device registration only applies to IpNetwork");
                }
                ((IpNetwork) network).registerAsForeignDevice(
                    new InetSocketAddress(InetAddress.getByName(entry.address), entry.port), entry.timeToLiveSeconds);
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(CLASS_NAME,
                    String.format("Failed foreign device registration to %s:%s", entry.address, entry.port), e);
            }
        }
        if (peerCount == 0) {
            Event.DEBUG.fireEvent(CLASS_NAME, "No remote BDT peer available for foreign device registration");
        }
    }
}
