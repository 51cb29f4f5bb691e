/*
 * Handles DLMS read, write and action requests for the gateway logical device. Reads and
 * association-view updates go to a new GatewayDlmsDataReader on each call. A write to attribute 7
 * of the association stores a new password. Actions on the security setup either store new keys or
 * raise the security policy. Each of these loads its config from disk per call. The only state is
 * the channel address, set by setAddress and shown by toString.
 */
package com.lanletor.plugin.dlms.gateway;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.BaseDlmsDataReader;
import com.lanletor.plugin.dlms.device.DlmsLogicalDevice;
import com.lanletor.util.StringUtil;

import gurux.dlms.GXArray;
import gurux.dlms.GXDLMSSettings;
import gurux.dlms.GXEnum;
import gurux.dlms.GXStructure;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.ErrorCode;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;
import gurux.dlms.objects.GXDLMSSecuritySetup;
import gurux.dlms.objects.enums.GlobalKeyType;
import gurux.dlms.secure.GXDLMSSecureClient;

import java.io.IOException;

public final class GatewayLogicalDevice implements DlmsLogicalDevice {

    /**
     * Stays 0 until setAddress is called; it is read only by getAddress and toString.
     */
    private int channel;

    @Override
    public final void read(ValueEventArgs e, GXDLMSSettings settings) {
        // A new reader per request, so no reader state carries over between reads.
        BaseDlmsDataReader dataReader = new GatewayDlmsDataReader();
        dataReader.readValue(e, settings);
    }

    @Override
    public final void write(ValueEventArgs e, GXDLMSSettings settings) {

        // Only attribute 7 of an Association LN is handled; any other write leaves e untouched.
        if ((e.getTarget() instanceof GXDLMSAssociationLogicalName) && e.getIndex() == 7 ) {

            // Attempt to change low-level password (LLS password) of Association LN

            // Public clients are not allowed to change the password

            if (settings.getAuthentication() == Authentication.NONE) {
                e.setError(ErrorCode.READ_WRITE_DENIED);
                e.setHandled(true);
                return;
            }

            // Expects the value as a byte array, decoded with the platform default charset; any
            // other value type throws ClassCastException.
            String value = new String((byte[])e.getValue());

            // loadConfig logs a load failure and still returns the Config, so the set and save
            // below run even when loading failed.
            Config dlmsSecurityConfig = loadConfig(
                    PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg"));

            // The value is cleared only after the config has saved. On IOException the failure is
            // logged at DEBUG level, and an error is set on e.
            try {
                dlmsSecurityConfig.set("service.password", value);
                dlmsSecurityConfig.save();
                e.setValue(null);
            } catch (IOException ex) {
                Event.DEBUG.fireEvent("GatewayLogicalDevice", "Exception when trying to change DLMS password.", ex);
                e.setError(ErrorCode.OTHER_REASON);
                e.setHandled(true);
            }
        }
    }

    @Override
    public final void action(ValueEventArgs e, GXDLMSSettings settings) {

        // Key changes require a non-public client. A public client calling index 2 matches neither
        // this branch nor the next one, so it ends in the unsupported-action log.
        if ((e.getTarget() instanceof GXDLMSSecuritySetup) && e.getIndex() == 2
                && settings.getAuthentication() != Authentication.NONE) {

            // Change Key of Security Setup

            // Public clients are not allowed to change encryption keys

            // Apply new key set

            Config dlmsSecurityConfig = loadConfig(
                    PathManager.getInstance().getSecuredDir().concat("dlmssecurity.cfg"));

            // Parameters are read as an array of structures, each holding a key type enum and a
            // key wrapped with the session KEK.
            for (Object parameter : (GXArray)e.getParameters()) {
                GXStructure keyData = (GXStructure)parameter;
                GXEnum keyTypeValue = (GXEnum) keyData.get(0);
                // The enum value is used as an index into GlobalKeyType.values(); a value outside
                // that range throws.
                GlobalKeyType type = GlobalKeyType.values()[keyTypeValue.intValue()];
                byte[] wrappedKey = (byte[]) keyData.get(1);
                byte[] result = GXDLMSSecureClient.decrypt(settings.getKek(), wrappedKey);

                // A key whose unwrapped length is not 16 bytes is logged and skipped, while the
                // other keys in the same request are still applied.
                if (result.length != 16) {
                    Event.INVALID_ENCRYPTION_KEY_LENGTH.fireEventPredefinedText("GatewayLogicalDevice");
                    continue;
                }

                // Broadcast and unicast keys both write the block cipher key entry, so whichever
                // comes later in the array wins.
                switch (type) {
                    case BROADCAST_ENCRYPTION:
                    case UNICAST_ENCRYPTION:
                        dlmsSecurityConfig.set(
                                "service.block.cipher.key",
                                StringUtil.toHexString(result));
                        break;

                    case AUTHENTICATION:
                        dlmsSecurityConfig.set(
                                "service.authentication.key",
                                StringUtil.toHexString(result));
                        break;

                    case KEK:
                        dlmsSecurityConfig.set(
                                "service.master.key",
                                StringUtil.toHexString(result));
                        break;

                    // Any other key type is logged and not stored.
                    default:
                        Event.INVALID_ENCRYPTION_KEY_TYPE.fireEventPredefinedText("GatewayLogicalDevice",
                                type.name());
                }
            }

            try {
                // One save covers all keys set in the request.
                dlmsSecurityConfig.save();
            } catch (IOException ex) {
                Event.EXCEPTION.fireEvent("GatewayLogicalDevice", ex);
                e.setError(ErrorCode.OTHER_REASON);
                return;
            }

        } else if ((e.getTarget() instanceof GXDLMSSecuritySetup) && e.getIndex() == 1) {

            // Activate Security Setup

            // Count-up security policy

            Config config = ApplicationHelpers.loadDlmsConfig();

            try {

                GXDLMSSecuritySetup securitySetup = (GXDLMSSecuritySetup) e.getTarget();

                if (securitySetup.getVersion() != 0) {

                    // Only version 0 is handled

                    return;
                }

                // byteValue keeps only the low 8 bits of the parameter; for example, 3 gives 3.
                int newSecurityPolicy = ((Number) e.getParameters()).byteValue();
                int currentSecurityPolicy = config.getInt("service.security.policy", 0);

                // Strictly greater is required: with a current policy of 1, a new value of 1 also
                // fires the decrease-attempt event and nothing is saved.
                if (newSecurityPolicy > currentSecurityPolicy) {

                    // New security policy is higher and shall thus be applied

                    config.set("service.security.policy", Integer.toString(newSecurityPolicy));
                    config.save();

                } else {

                    // Security policy may not be decreased

                    Event.SECURITY_POLICY_DECREASE_ATTEMPT.fireEventPredefinedText("GatewayLogicalDevice",
                            "DLMS");
                }

            } catch (Exception ex) {
                // Catches any Exception, including a ClassCastException from the parameters as
                // well as a failed save.
                Event.DEBUG.fireEvent("GatewayLogicalDevice", "Exception when activating DLMS security.", ex);
                e.setError(ErrorCode.OTHER_REASON);
            }

        } else {

            StringBuilder msg = new StringBuilder("Unsupported action '");
            msg.append(e.getTarget().getLogicalName());
            msg.append("' with attribute '");
            msg.append(e.getIndex());
            msg.append("' received.");
            Event.DEBUG.fireEvent("GatewayLogicalDevice", msg.toString());
        }
    }

    @Override
    public final String toString() {
        return String.format("GatewayLogicalDevice (channel = %s)", channel);
    }

    @Override
    public final void updateAssociationView(GXDLMSAssociationLogicalName ln, Authentication authentication) {
        Event.DEBUG.fireEvent("GatewayLogicalDevice", "Updating Gateway Association View");
        BaseDlmsDataReader dataReader = new GatewayDlmsDataReader();
        // addAll appends, so entries already in the object list are kept.
        ln.getObjectList().addAll(dataReader.getAssociationObjects(authentication));
    }

    @Override
    public final void setAddress(int channel) {
        this.channel = channel;
    }

    @Override
    public final int getAddress() {
        return channel;
    }

    /**
     * Always returns a Config, even after a failed load, which is logged only; callers cannot tell
     * a failed load from the return value.
     */
    private static Config loadConfig(String path) {
        Config cfg = new Config();
        try {
            cfg.load(path, true, null);
        } catch (IOException ex) {
            Event.EXCEPTION.fireEvent("GatewayLogicalDevice", ex);
        }
        return cfg;
    }
}
