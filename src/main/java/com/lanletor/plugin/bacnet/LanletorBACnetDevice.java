/*
 * Publishes the local device over BACnet: the constructor sets the standard device properties,
 * then reads bacnet.cfg from the application home directory to name the device and to create and
 * fill the network port object. Afterwards, callers find the wrapped objects by API identifier and
 * push status updates. Each update combines an rssi value with the analog limit check in
 * BACnetHelper to set out-of-service, event state and reliability. Every property is written
 * through writePropertyInternal.
 */
package com.lanletor.plugin.bacnet;

import com.lanletor.appl.elvacocmseriesj2secore.AppContext;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.object.LanletorBACnetObject;
import com.lanletor.plugin.bacnet.object.LanletorNetworkPortObject;
import com.lanletor.plugin.bacnet.util.BACnetHelper;
import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.BACnetObject;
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

import java.io.IOException;

public class LanletorBACnetDevice extends LocalDevice {
    private final static  int       LANLETOR_VENDOR_ID    = 1473;
    private final static  String    LANLETOR_VENDOR_NAME  = "Lanletor AB";
    private final static  String    LANLETOR_MODEL_NAME   = "CMe3100";
    private final static  String    CLASS_NAME          = "LanletorBACnetDevice";

    /**
     * Property writes here need the LocalDevice that super has built. An IOException or
     * BACnetServiceException inside the try block is only logged, construction still completes,
     * and the remaining steps of that block are left undone.
     */
    public LanletorBACnetDevice(final int deviceId, final Transport transport) {
        super(deviceId, transport);

        this.writePropertyInternal(PropertyIdentifier.modelName, new CharacterString(LANLETOR_MODEL_NAME));
        this.writePropertyInternal(PropertyIdentifier.vendorName, new CharacterString(LANLETOR_VENDOR_NAME));
        this.writePropertyInternal(PropertyIdentifier.firmwareRevision, new CharacterString(AppContext.getFirmwareVersion()));
        this.writePropertyInternal(PropertyIdentifier.vendorIdentifier, new Unsigned16(LANLETOR_VENDOR_ID));

        // Only lists the object types this device serves in the device's properties; no objects
        // are created here.
        ObjectTypesSupported objectTypes = new ObjectTypesSupported();
        objectTypes.set(ObjectType.networkPort, true);
        objectTypes.set(ObjectType.analogInput, true);
        objectTypes.set(ObjectType.analogValue, true);
        objectTypes.set(ObjectType.device, true);
        objectTypes.set(ObjectType.characterstringValue, true);
        this.writePropertyInternal(PropertyIdentifier.protocolObjectTypesSupported, objectTypes);

        try {
            // The file name is appended to the home directory with no separator, so the directory
            // string must already end with one.
            Config config = Config.load(AppContext.getInstance().getHomeDirectory().concat("bacnet.cfg"));
            // Both a missing key and an empty value fall back to the default device name.
            String objectName = config.getString("name", AppContext.getDefaultDeviceName());
            if (objectName.isEmpty())
                objectName = AppContext.getDefaultDeviceName();
            this.writePropertyInternal(PropertyIdentifier.objectName, new CharacterString(objectName));
            // The port object's constructor adds it to this device, so it is already in the
            // device's object list when its properties are filled.
            this.setupNetworkObjectConfiguration(new LanletorNetworkPortObject(this), config);
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        } catch (BACnetServiceException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to create and/or configure NetworkPortObject", e);
        }
    }

    /**
     * Fills the port from three sources: runtime values from AppContext, the UDP port from
     * bacnet.cfg, and addressing from the system network settings. Dotted IPv4 strings become
     * four-byte octet strings through BACnetHelper.ipStringToByteArray, which throws on a
     * malformed address.
     */
    private void setupNetworkObjectConfiguration(LanletorNetworkPortObject lanletorNetworkPortObject, Config config) {
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.networkType, NetworkType.ipv4);
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.ipAddress, new OctetString(AppContext.getIpAddress()));
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.macAddress, new OctetString(AppContext.getMacAddress()));
        // 47808 is the standard BACnet/IP UDP port and is used when service.port is absent.
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.bacnetIpUdpPort, new Unsigned32(config.getInt("service.port", 47808)));

        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.ipDhcpEnable, com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(AppContext.getNetworkSettings().getBoolean("linux.net.dhcp", true)));
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.ipDefaultGateway, new OctetString(BACnetHelper.ipStringToByteArray(AppContext.getNetworkSettings().getString("linux.net.gateway", "0.0.0.0"))));
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.ipSubnetMask, new OctetString(BACnetHelper.ipStringToByteArray(AppContext.getNetworkSettings().getString("linux.net.netmask", "0.0.0.0"))));
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.networkInterfaceName, new CharacterString(AppContext.getInterfaceName()));
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.linkSpeedAutonegotiate, com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(true));
        // Copies the device's own maxApduLengthAccepted, so the port and the device report the
        // same APDU size.
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.apduLength, this.get(PropertyIdentifier.maxApduLengthAccepted));

        String dnsAddress = AppContext.getNetworkSettings().getString("linux.net.dns1").isEmpty()?"0.0.0.0":AppContext.getNetworkSettings().getString("linux.net.dns1");
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.ipDnsServer, new OctetString(BACnetHelper.ipStringToByteArray(dnsAddress)));

        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.normal);
        lanletorNetworkPortObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.noFaultDetected);
    }

    public boolean hasBACnetObject(String apiIdentifier) {
        return this.getLanletorBACnetObject(apiIdentifier) != null;
    }

    /**
     * Scans every local object, keeps the LanletorBACnetObject ones, and returns the first whose
     * API identifier equals the argument, or null if none does. If identifiers repeat, later
     * matches are never returned.
     */
    public LanletorBACnetObject getLanletorBACnetObject(final String apiIdentifier) {
        return this.getLocalObjects().stream()
                .filter(localObject -> localObject instanceof LanletorBACnetObject)
                .map(localObject -> (LanletorBACnetObject) localObject)
                .filter(wrappedLanletorBACnetObject -> wrappedLanletorBACnetObject.getApiIdentifier().equals(apiIdentifier))
                .findFirst().orElse(null);
    }

    /**
     * Unlike the lookup, this updates every object with a matching identifier. A non-negative rssi
     * counts as active: -1 gives inactive, 0 gives active.
     */
    public void setObjectStatus(final String apiIdentifier, final int rssi) {
        this.getLocalObjects().forEach(localObject -> {
            if (localObject instanceof LanletorBACnetObject) {
                LanletorBACnetObject lanletorBACnetObject = (LanletorBACnetObject) localObject;
                if (lanletorBACnetObject.getApiIdentifier().equals(apiIdentifier))
                    setObjectStatus(lanletorBACnetObject, rssi >= 0);
            }
        });
    }

    /**
     * The limit check always runs first, even for an inactive object, and it returns true for
     * anything that is not an analog input. The else branch covers both an inactive object and an
     * analog input at or beyond a limit, so both end with reliability communicationFailure and
     * event state fault. For example, an active object with present 80 and high limit 100 takes
     * the first branch, while present 100 takes the else branch.
     */
    void setObjectStatus(LanletorBACnetObject lanletorBACnetObject, boolean active) {
        // The cast selects the BACnetObject overload rather than the interface overload.
        boolean inLimit = BACnetHelper.setObjectFlagsBasedOnLimits((BACnetObject) lanletorBACnetObject);
        if (active && inLimit) {
            lanletorBACnetObject.writePropertyInternal(PropertyIdentifier.outOfService, com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(false));
            lanletorBACnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.normal);
            lanletorBACnetObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.noFaultDetected);
        } else {
            lanletorBACnetObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.communicationFailure);
            lanletorBACnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.fault);
        }

        // The log records only the active flag, not the limit result.
        Event.FINE.fireEvent(CLASS_NAME, String.format("Status changed for BACnet object '%s', activated set to %s", lanletorBACnetObject.getApiIdentifier(), active));
    }
}
