package com.lanletor.bacnet;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.bacnet.object.LanletorBACnetObject;
import com.lanletor.bacnet.object.NetworkPortObject;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.transport.Transport;
import com.serotonin.bacnet4j.type.constructed.ObjectTypesSupported;
import com.serotonin.bacnet4j.type.enumerated.EventState;
import com.serotonin.bacnet4j.type.enumerated.NetworkType;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.enumerated.Reliability;
import com.serotonin.bacnet4j.type.primitive.CharacterString;
import com.serotonin.bacnet4j.type.primitive.OctetString;
import com.serotonin.bacnet4j.type.primitive.Unsigned16;
import com.serotonin.bacnet4j.type.primitive.Unsigned32;

/**
 * Local BACnet device whose device properties and single Network Port object are set once, at
 * construction, from the builder values.
 */
public final class LanletorLocalDevice extends LocalDevice {

    private final boolean dhcpEnabled;
    private final String dnsServer;
    private final String defaultGateway;
    private final byte[] ipAddress;
    private final byte[] macAddress;
    private final String subnetMask;
    private final String interfaceName;
    private final int udpPort;

    /**
     * Creates a new LanletorLocalDevice instance with the specified set of object properties.
     * @param deviceInstance BACnet device instance identifier
     * @param firmwareRevision revision the firmware this device represents
     * @param objectName the BACnet object name of this device
     * @param ipAddress the IP address this device is managed on
     * @param macAddress the MAC address of this device
     * @param udpPort the UDP port number this device is managed on
     * @param dhcpEnabled flag set to true if DHCP is used to assign IP address(es) to the device
     * @param defaultGateway network gateway this device uses
     * @param subnetMask subnet mask of this device
     * @param interfaceName the name of the network interface this device uses
     * @param dnsServer DNS server this device uses
     * @param transport BACnet transport layer bind to
     */
    private LanletorLocalDevice(
        int deviceInstance,
        String firmwareRevision,
        String objectName,
        byte[] ipAddress,
        byte[] macAddress,
        int udpPort,
        boolean dhcpEnabled,
        String defaultGateway,
        String subnetMask,
        String interfaceName,
        String dnsServer,
        Transport transport
    ) {
        // The device instance and transport go to the library base class, which must be set up
        // before any property write below.
        super(deviceInstance, transport);

        this.dhcpEnabled = dhcpEnabled;
        this.dnsServer = dnsServer;
        this.defaultGateway = defaultGateway;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.subnetMask = subnetMask;
        this.interfaceName = interfaceName;
        this.udpPort = udpPort;

        // Device object properties
        writePropertyInternal(PropertyIdentifier.modelName, new CharacterString("CMe3100"));
        writePropertyInternal(PropertyIdentifier.vendorName, new CharacterString("Lanletor AB"));
        writePropertyInternal(PropertyIdentifier.firmwareRevision, new CharacterString(firmwareRevision));

        // BACnet vendor identifier is hard coded
        writePropertyInternal(PropertyIdentifier.vendorIdentifier, new Unsigned16(1473));

        // Object types supported by this device
        final ObjectTypesSupported supportedObjects = new ObjectTypesSupported();
        // Types listed here are what the device reports as supported; a new object type must be
        // added here too.
        supportedObjects.set(ObjectType.networkPort, true);
        supportedObjects.set(ObjectType.analogInput, true);
        supportedObjects.set(ObjectType.analogValue, true);
        supportedObjects.set(ObjectType.device, true);
        supportedObjects.set(ObjectType.characterstringValue, true);
        writePropertyInternal(PropertyIdentifier.protocolObjectTypesSupported, supportedObjects);

        // Failures in this block are logged, not rethrown, so the device is still built, possibly
        // with its object name or Network Port properties only partly set.
        try {
            writePropertyInternal(PropertyIdentifier.objectName, new CharacterString(objectName));

            final NetworkPortObject networkPortObject = new NetworkPortObject(this);

            // The network type is IPv4
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.networkType,
                NetworkType.ipv4
            );

            // Update the IP address(es) this Network Port object resides on
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.ipAddress,
                new OctetString(this.ipAddress)
            );

            // Update the raw MAC address of the Network Port object
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.macAddress,
                new OctetString(this.macAddress)
            );

            // Update the UDP port this Network Port object listens for communication
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.bacnetIpUdpPort,
                new Unsigned32(this.udpPort)
            );

            // Set DHCP enable to true or false
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.ipDhcpEnable,
                com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(this.dhcpEnabled)
            );

            // Set the network used gateway
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.ipDefaultGateway,
                new OctetString(
                    ApplicationHelpers.parseIpAddressBytes(this.defaultGateway)
                )
            );

            // Set the network used subnet mask
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.ipSubnetMask,
                new OctetString(
                    ApplicationHelpers.parseIpAddressBytes(this.subnetMask)
                )
            );

            // Set the network interface name used by this Network Port
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.networkInterfaceName,
                new CharacterString(this.interfaceName)
            );

            // Link speed is marked as auto-negotiated
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.linkSpeedAutonegotiate,
                com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(true)
            );

            // Set the APDU length of the Network Port object
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.apduLength,
                get(PropertyIdentifier.maxApduLengthAccepted)
            );

            // Set the DNS server address of the Network Port object, if one is configured
            if (!StringUtil.isNullOrEmpty(this.dnsServer)) {
                // A null or empty DNS server skips this write, so the property is not written.
                networkPortObject.writePropertyInternal(
                    PropertyIdentifier.ipDnsServer,
                    new OctetString(
                        ApplicationHelpers.parseIpAddressBytes(this.dnsServer)
                    )
                );
            }

            // Initialize the event/fault stuff for the BACnet object
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.eventState,
                EventState.normal
            );
            // The port starts in a normal, fault-free state.
            networkPortObject.writePropertyInternal(
                PropertyIdentifier.reliability,
                Reliability.noFaultDetected
            );

        } catch (BACnetServiceException exception) {
            Event.EXCEPTION.fireEvent(
                "LanletorBACnetDevice",
                "Failed to create and/or configure NetworkPortObject",
                exception
            );
        }
    }

    /**
     * True when a matching object exists; the rules are those of findObject.
     */
    public boolean hasObject(final String identifier) {
        return findObject(identifier) != null;
    }

    /**
     * Only LanletorBACnetObject instances are searched; returns the first one whose API identifier
     * matches, or null when none does.
     */
    public LanletorBACnetObject findObject(final String identifier) {
        return getLocalObjects()
            .stream()
            .filter(it -> it instanceof LanletorBACnetObject)
            .map(it -> (LanletorBACnetObject)it)
            .filter(it -> it.getApiIdentifier().equals(identifier))
            .findFirst()
            .orElse(null);
    }

    /**
     * Applies to every matching object, not just the first. A status of zero or more counts as
     * activated; a negative status marks the object as faulted.
     */
    public void setObjectStatus(
        final String name,
        final int status
    ) {
        getLocalObjects()
            .forEach(localObject -> {
                if (localObject instanceof LanletorBACnetObject) {
                    final LanletorBACnetObject object = ((LanletorBACnetObject)localObject);

                    if (object.getApiIdentifier().equals(name)) {
                        final boolean activated = status >= 0;

                        // Called for every matching object, whatever the status.
                        boolean changed = ApplicationHelpers.updateAnalogInputStatus(object);

                        // An activated object whose update reports no change also takes the fault
                        // branch.
                        if (activated && changed) {
                            // Put the object back in service without faults

                            object.writePropertyInternal(
                                PropertyIdentifier.outOfService,
                                com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(false)
                            );

                            object.writePropertyInternal(
                                PropertyIdentifier.eventState,
                                EventState.normal
                            );
                            object.writePropertyInternal(
                                PropertyIdentifier.reliability,
                                Reliability.noFaultDetected
                            );
                        } else {
                            // Indicate a communication failure and a fault state

                            object.writePropertyInternal(
                                PropertyIdentifier.reliability,
                                Reliability.communicationFailure
                            );
                            object.writePropertyInternal(
                                PropertyIdentifier.eventState,
                                EventState.fault
                            );
                        }

                        // Logged for each matching object, whichever branch ran.
                        Event.FINE.fireEvent(
                            "LanletorBACnetDevice",
                            String.format(
                                "Status changed for BACnet object '%s', activated set to %s",
                                object.getApiIdentifier(),
                                activated
                            )
                        );
                    }
                }
            });
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unset fields keep the Java defaults (0, false, null) and are passed to the constructor as
     * they are; the byte arrays are kept by reference, not copied.
     */
    public static final class Builder {

        private int deviceInstance;
        private String firmwareRevision;
        private String objectName;
        private byte[] ipAddress;
        private byte[] macAddress;
        private int udpPort;
        private boolean dhcpEnabled;
        private String defaultGateway;
        private String subnetMask;
        private String interfaceName;
        private String dnsServer;
        private Transport transport;

        public Builder setDeviceInstance(int deviceInstance) {
            this.deviceInstance = deviceInstance;
            return this;
        }

        public Builder setFirmwareRevision(String firmwareRevision) {
            this.firmwareRevision = firmwareRevision;
            return this;
        }

        public Builder setObjectName(String objectName) {
            this.objectName = objectName;
            return this;
        }

        public Builder setIpAddress(byte[] ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder setMacAddress(byte[] macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder setUdpPort(int udpPort) {
            this.udpPort = udpPort;
            return this;
        }

        public Builder setDhcpEnabled(boolean dhcpEnabled) {
            this.dhcpEnabled = dhcpEnabled;
            return this;
        }

        public Builder setDefaultGateway(String defaultGateway) {
            this.defaultGateway = defaultGateway;
            return this;
        }

        public Builder setSubnetMask(String subnetMask) {
            this.subnetMask = subnetMask;
            return this;
        }

        public Builder setInterfaceName(String interfaceName) {
            this.interfaceName = interfaceName;
            return this;
        }

        public Builder setDnsServer(String dnsServer) {
            this.dnsServer = dnsServer;
            return this;
        }

        public Builder setTransport(Transport transport) {
            this.transport = transport;
            return this;
        }

        /**
         * Each call builds a new device from the current builder values, so the builder can be
         * reused.
         */
        public LanletorLocalDevice build() {
            return new LanletorLocalDevice(
                deviceInstance,
                firmwareRevision,
                objectName,
                ipAddress,
                macAddress,
                udpPort,
                dhcpEnabled,
                defaultGateway,
                subnetMask,
                interfaceName,
                dnsServer,
                transport
            );
        }
    }
}
