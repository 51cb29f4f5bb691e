package com.lanletor.plugin.dlms.service;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.BaseDlmsDataReader;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.gateway.GatewayDlmsDataReader;
import com.lanletor.plugin.dlms.mbus.MBusDlmsDataReader;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;
import com.lanletor.plugin.dlms.server.DlmsServerTask;
import com.lanletor.util.StringUtil;

import gurux.dlms.GXByteBuffer;
import gurux.dlms.GXDLMSNotify;
import gurux.dlms.enums.Conformance;
import gurux.dlms.enums.DataType;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.enums.Security;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.secure.GXCiphering;
import gurux.dlms.secure.GXDLMSSecureNotify;

import java.io.IOException;
import java.net.Socket;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Service for sending DLMS push notifications.
 */
public final class DlmsPushService {

    /**
     * Creates the service and updates the M-Bus to OBIS translation.
     */
    public DlmsPushService() {

        MBusMappingManager.getInstance().updateMBusToOBISTranslation();
    }

    /**
     * Packs the load profile of every active device in DLMS push messages and pushes them to the given host and port.
     * @param host the host IP.
     * @param port the port number.
     * @param logicalName the load profile logical name
     * @param fromDate the starting date for the profile.
     * @param toDate the ending date for the profile.
     * @param encryption set to <code>true</code> to enable push encryption.
     * @param maxPDUSize the max PDU size used for the push.
     * @throws ReportException if push could not be sent.
     */
    public final void pushLoadProfiles(final String host, final int port, final String logicalName, final Date fromDate,
        final Date toDate, final boolean encryption, final int maxPDUSize) throws ReportException {

        // An empty logical name is rejected before the device table is queried or any connection
        // is opened.
        if (StringUtil.isEmpty(logicalName)) {
            throw new ReportException("Failed to send DLMS push message. Missing logical name in template configuration.");
        }

        // Declared outside the try so the finally block can close the socket of the device in
        // progress when an IOException or ReportException leaves the loop.
        Socket socket = null;

        try {
            byte[][] messages = null;
            String profile;
            // Only devices with status 'active' are pushed. An empty result ends in the
            // ReportException below.
            List<DeviceRecord> records = SqliteDeviceTable.selectRecords("SELECT * FROM Device WHERE status = 'active'");

            if (!records.isEmpty()) {
                for (DeviceRecord record : records) {

                    Event.DEBUG.fireEvent("DlmsPushService", "Opening connection for " + "sending " + record.getSecondaryAddress());

                    // The logical name is matched for each device against the three configured
                    // load profiles. An unknown name throws on the first device. With no active
                    // devices, the no-data exception is raised instead.
                    if (ApplicationHelpers.getFirstLoadProfileLogicalName().equals(logicalName)) {
                        profile = ApplicationHelpers.getFirstLoadProfileId();

                    } else if (ApplicationHelpers.getSecondLoadProfileLogicalName().equals(logicalName)) {
                        profile = ApplicationHelpers.getSecondLoadProfileId();
                    } else if (ApplicationHelpers.getThirdLoadProfileLogicalName().equals(logicalName)) {
                        profile = ApplicationHelpers.getThirdLoadProfileId();
                    } else {
                        throw new ReportException("Failed to send DLMS push message. Unsupported " + "load profile logical name '" + logicalName + "'.");
                    }

                    MBusDlmsDataReader pushDataReader;
                    GXByteBuffer data = null;

                    // A failed read is only logged; the device is then skipped.
                    try {
                        // Each device gets its own reader. The second argument is 1000 * 60 =
                        // 60000.
                        pushDataReader = new MBusDlmsDataReader(record, 1000 * 60);
                        data = pushDataReader.encodeProfileRequest(profile, BaseDlmsDataReader.buildLogicalName(record, logicalName), fromDate, toDate, false);
                    } catch (Exception e) {
                        Event.DEBUG.fireEvent("DlmsPushService", "Failed getting load profile data for device.", e);
                        // Do not generate message since there is no data.
                    }

                    // Devices without data get no connection and no message.
                    if (data == null) {
                        continue;
                    }

                    // One connection per device. An IOException from opening it leaves the loop,
                    // so the remaining devices are not pushed.
                    socket = new Socket(host, port);

                    // Encoding or write failures for this device are logged and abort the push.
                    try {
                        GXDLMSNotify notify = createNotify(encryption, maxPDUSize);

                        // One profile may come out as several messages when it exceeds the max PDU
                        // size, and all of them go over the same connection. The timestamp is the
                        // send time, not the profile range.
                        messages = generateMessages(notify, Calendar.getInstance().getTime(), data);

                        for (byte[] message : messages) {
                            socket.getOutputStream().write(message);
                        }
                    } catch (Exception e) {
                        Event.DEBUG.fireEvent("DlmsPushService", "Failed sending data load profile push message.", e);
                        throw new ReportException("Failed to send DLMS push message. " + e.getMessage());
                    }

                    Event.DEBUG.fireEvent("DlmsPushService", "Closing " + "connection for " + record.getSecondaryAddress());

                    // Flush runs even after a failed send. An IOException here aborts the
                    // remaining devices.
                    socket.getOutputStream().flush();
                    ApplicationHelpers.closeQuietly(socket);
                }

                // Logged even when every device was skipped for lack of data.
                Event.DEBUG.fireEvent("DlmsPushService", "Push message sent");

            } else {
                Event.DEBUG.fireEvent("DlmsPushService", "Push message NOT sent. No data available.");

                throw new ReportException("DLMS push message NOT sent. No data available.");
            }
        } catch (IOException e) {
            Event.DEBUG.fireEvent("DlmsPushService", "Failed sending data load profile push message.", e);
            throw new ReportException("Failed to send DLMS push message. " + e.getMessage());
        } finally {
            // Closes the socket again; each per-device socket was already closed in the loop.
            ApplicationHelpers.closeQuietly(socket);
        }
    }

    /**
     * Sends push data to the primary location specified in the configuration file. If the primary location fails and
     * a secondary location is configured the message will be sent there instead.
     */
    public final synchronized void sendPushNotifications() {
        // Synchronized so concurrent callers run one at a time. The config is declared outside the
        // try because the secondary branch reads from it.
        Config pushConfig = new Config();
        byte[][] messages = null;
        try {
            PathManager manager = PathManager.getInstance();
            String pluginsDir = manager.getCurrentPluginConfigDir();
            pushConfig.load(pluginsDir.concat("dlms.cfg"), true, null);

            final boolean enabled = pushConfig.getBoolean("pushnotification.enabled");
            Event.DEBUG.fireEvent("DlmsPushService", "Push notifications " + (enabled ? "ON" : "OFF"));

            if (enabled) {
                // Encryption is off and the max PDU size is 32768 unless configured.
                final GXDLMSNotify notify = createNotify(pushConfig.getBoolean("dlms.encryption.enabled", false),
                    pushConfig.getInt("pushnotification.maxpdusize", 32768));

                // Messages are built once, before any connection, so a fallback to the secondary
                // location sends the same bytes with the same timestamp.
                messages = buildNotificationMessages(notify);

                final String primaryLocation = pushConfig.getString("dlms.server.address1", null);
                final int portNbr = pushConfig.getInt("dlms.server.port1", -1);

                // Only a ReportException, which sendMessages raises on IOException, leads to the
                // secondary location; other exceptions go to the last catch. An empty message
                // array is not a failure, so the success event still fires.
                sendMessages(messages, primaryLocation, portNbr);
                Event.DLMS_PUSH_NOTIFICATION_SUCCESS.fireEventPredefinedText("DlmsPushService", primaryLocation);
            }
        } catch (ReportException e) {
            // Try secondary location.
            final String secondaryLocation = pushConfig.getString("dlms.server.address2", null);
            // -1 is the default when the port key is missing, and marks the secondary location as
            // not configured.
            final int portNbr = pushConfig.getInt("dlms.server.port2", -1);

            // Without a configured secondary location the failure is only reported.
            if (StringUtil.isEmpty(secondaryLocation) || (portNbr == -1)) {
                Event.EXCEPTION.fireEvent("DlmsPushService", e);
                return;
            }

            // The warning is fired before the retry, whatever its outcome.
            Event.DLMS_PUSH_NOTIFICATION_WARNING.fireEventPredefinedText("DlmsPushService");

            try {
                sendMessages(messages, secondaryLocation, portNbr);
                Event.DLMS_PUSH_NOTIFICATION_SUCCESS.fireEventPredefinedText("DlmsPushService", secondaryLocation);
            } catch (ReportException reportEx) {
                Event.DEBUG.fireEvent("DlmsPushService", "Failed sending push message.", reportEx);
                Event.DLMS_PUSH_NOTIFICATION_ERROR.fireEventPredefinedText("DlmsPushService");
            }
        } catch (Exception e) {
            Event.DEBUG.fireEvent("DlmsPushService", "Failed sending push message.", e);
            Event.DLMS_PUSH_NOTIFICATION_ERROR.fireEventPredefinedText("DlmsPushService");
        } finally {
            pushConfig.close();
        }
    }

    /**
     * Builds the Gurux push notification. The data is a structure of four elements:
     *
     * <p/>
     * octet string, octet string, uint32 (IP address), octet string (system title)
     *
     * @param notify the notification object being built.
     * @return a byte array of push messages.
     */
    private static byte[][] buildNotificationMessages(final GXDLMSNotify notify) throws Exception {
        byte[][] messages;
        GXByteBuffer dataBuffer;

        // Set data type for notify.
        dataBuffer = new GXByteBuffer();
        // The structure tag and element count come first, and the count 4 must match the four
        // setData calls below.
        dataBuffer.setUInt8(DataType.STRUCTURE.getValue());
        dataBuffer.setUInt8(4); // Number of structure elements.

        // The same serial number also yields the system title written as the last element.
        GXCommon.setData(null, dataBuffer, DataType.OCTET_STRING, DlmsCodec.toIdBytes(PathManager.getSerialNumber()));
        GXCommon.setData(null, dataBuffer, DataType.OCTET_STRING, ApplicationHelpers.getNotificationOctetString());

        // Set the IP address
        String ipAddress = PathManager.getIpAddress();
        Long ip = ipToLong(ipAddress);
        // An address without four parts yields 0, which is still sent as the uint32 element.
        if (ip == 0) {
            Event.DEBUG.fireEvent("[DlmsPushService]", "Could not find ip address, using 0 ");
        }

        GXCommon.setData(null, dataBuffer, DataType.UINT32, ip);

        // Set system title.
        GXCommon.setData(null, dataBuffer, DataType.OCTET_STRING, DlmsCodec.encodeShortId(PathManager.getSerialNumber()));

        try {
            messages = generateMessages(notify, Calendar.getInstance().getTime(), dataBuffer);
        } catch (Exception e) {
            throw e;
        }

        return messages;
    }

    /**
     * Generates the notification messages. A ciphered notify goes on from the invocation counter
     * shared with earlier pushes and the DLMS server, which cipher with the same keys.
     */
    private static byte[][] generateMessages(final GXDLMSNotify notify, final Date time, final GXByteBuffer data) throws Exception {
        if (notify instanceof GXDLMSSecureNotify) {
            return DlmsServerTask.cipherInTurn(((GXDLMSSecureNotify) notify).getCiphering(), () -> notify.generateDataNotificationMessages(time, data));
        }
        return notify.generateDataNotificationMessages(time, data);
    }

    /**
     * Converts a dotted IPv4 address to its numeric value.
     * @param ip the IP address.
     * @return the numeric value, or 0 if the address does not have four parts.
     */
    public static long ipToLong(String ip) {
        String[] bytes = ip.split("\\.");
        StringBuilder sb = new StringBuilder();
        // Any part count other than four returns 0.
        if (bytes.length != 4) {
            return 0;
        }
        for (int i = 0; i < 4; i++) {
            // Parts must be decimal; a non-numeric part throws NumberFormatException. A part above
            // 255 gives three digits and moves every following part up one hex digit.
            String s = Long.toHexString(Long.parseLong(bytes[i]));
            if (s.length() == 1) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return Long.valueOf(sb.toString(), 16);
    }

    public final void pushLoadProfilesToAllDevices(String host, int port, String logicalName, Date fromDate,
        Date toDate, boolean useEncryption, int maxPduSize, boolean includeAllEntries)
        throws ReportException {

        List<DeviceRecord> records = SqliteDeviceTable.selectRecords("SELECT * FROM Device WHERE status = 'active'");
        // Every active device is pushed over its own connection. The first ReportException,
        // including one for a device without data, stops the rest. An empty table pushes nothing
        // and does not throw.
        for (DeviceRecord record : records) {
            BaseDlmsDataReader pushDataReader = new MBusDlmsDataReader(record);
            pushProfileData(pushDataReader, host, port, logicalName, fromDate,
                toDate, useEncryption, maxPduSize, includeAllEntries);
        }
    }

    public final void pushLogLoadProfiles(String host, int port, String logicalName, Date fromDate,
        Date toDate, boolean useEncryption, int maxPduSize, boolean includeAllEntries)
        throws ReportException {
        // A single gateway reader supplies the profile, with no device table lookup.
        BaseDlmsDataReader pushDataReader = new GatewayDlmsDataReader();
        pushProfileData(pushDataReader, host, port, logicalName, fromDate,
            toDate, useEncryption, maxPduSize, includeAllEntries);
    }

    public final void pushProfileData(BaseDlmsDataReader pushDataReader, String host, int port, String logicalName, Date fromDate,
        Date toDate, boolean useEncryption, int maxPduSize, boolean includeAllEntries)
        throws ReportException {

        boolean success = false;
        if (StringUtil.isEmpty(logicalName)) {
            throw new ReportException("Failed to send DLMS push message. Missing load profile logical name in template configuration.");
        }

        // The notify object is created before the name check, so with encryption on the cipher
        // configuration is read even for an unsupported name.
        GXDLMSNotify notify = createNotify(useEncryption, maxPduSize);

        String profile;
        // Only the four configured log profile names are accepted. pushLoadProfilesToAllDevices
        // also ends here, so its logical name must match one of them.
        if (ApplicationHelpers.getFirstLogProfileLogicalName().equals(logicalName)) {
            profile = ApplicationHelpers.getFirstLogProfileId();

        } else if (ApplicationHelpers.getSecondLogProfileLogicalName().equals(logicalName)) {
            profile = ApplicationHelpers.getSecondLogProfileId();
        } else if (ApplicationHelpers.getThirdLogProfileLogicalName().equals(logicalName)) {
            profile = ApplicationHelpers.getThirdLogProfileId();
        } else if (ApplicationHelpers.getFourthLogProfileLogicalName().equals(logicalName)) {
            profile = ApplicationHelpers.getFourthLogProfileId();
        } else {
            throw new ReportException("Failed to send DLMS push message. Unsupported " + "log load profile logical name '" + logicalName + "'.");
        }

        GXByteBuffer data = pushDataReader.encodeProfileRequest(profile, logicalName, fromDate, toDate, includeAllEntries);
        if (data != null) {
            try {
                // Send failures are reported here and then also end in the ReportException below.
                byte[][] messages = generateMessages(notify, new Date(), data);
                sendMessages(messages, host, port);
                success = true;
            } catch (Exception e) {
                Event.DEBUG.fireEvent("DlmsPushService", "Failed sending push message.", e);
                Event.DLMS_PUSH_NOTIFICATION_ERROR.fireEventPredefinedText("DlmsPushService");
            }
        }

        // Null data and a failed send both give the same no-data exception.
        if (!success) {
            Event.DEBUG.fireEvent("DlmsPushService", "Push message NOT sent. No log data available.");
            throw new ReportException("DLMS push message NOT sent. No log data available.");
        }
    }

    /**
     * Sends an array of push notifications messages.
     *
     * @param messages the notification messages to send.
     * @param host     the host IP address.
     * @param portNbr  the remote port number.
     * @throws ReportException if notification messages could not be sent.
     */
    private static void sendMessages(final byte[][] messages, final String host, final int portNbr) throws ReportException {

        Socket socket = null;

        // Nothing to send is not an error; the caller sees a normal return.
        if ((messages == null) || (messages.length == 0)) {
            Event.DEBUG.fireEvent("DlmsPushService", "No data to push, aborting push operation");
            return;
        }

        try {
            for (byte[] message : messages) {
                if (message.length > 0) {
                    // The connection is opened on the first non-empty message, so an all-empty
                    // array never connects. All messages share one connection.
                    if (socket == null) {
                        socket = new Socket(host, portNbr);
                    }
                    socket.getOutputStream().write(message);
                }
            }

            if (socket != null) {
                socket.getOutputStream().flush();
            }

            Event.DEBUG.fireEvent("DlmsPushService", "Push notification sent");
        } catch (IOException e) {
            // A failure part way through may leave earlier messages already delivered.
            throw new ReportException("Failed to send DLMS push message. " + e.getMessage());
        } finally {
            ApplicationHelpers.closeQuietly(socket);
        }
    }

    /**
     * Creates a Gurux data notification object. The created push message is configured according to how the
     * <code>encryption</code> argument is set.
     *
     * @param encryption determines if push message should be encrypted or not.
     * @param maxPduSize the max PDU size, should the data exceed the maximum size a block transfer
     *                   will be initiated by Gurux.
     * @return a GXDLMSNotify object.
     */
    private GXDLMSNotify createNotify(final boolean encryption, final int maxPduSize) {
        GXDLMSNotify notify;

        // Enable (or disable) encryption.
        if (encryption) {
            // Logical-name referencing, client and server address 1 and WRAPPER framing, the same
            // as the plain variant below.
            notify = new GXDLMSSecureNotify(true, 1, 1, InterfaceType.WRAPPER);
            configureCiphering(((GXDLMSSecureNotify) notify).getCiphering());
        } else {
            notify = new GXDLMSNotify(true, 1, 1, InterfaceType.WRAPPER);
        }

        // Configure conformance. Remove unused services.
        notify.getConformance().clear();
        // The set is cleared first so only these three services remain. Block transfer is what
        // lets data above the max PDU size be split.
        notify.getConformance().add(Conformance.GENERAL_PROTECTION);
        notify.getConformance().add(Conformance.GENERAL_BLOCK_TRANSFER);
        notify.getConformance().add(Conformance.DATA_NOTIFICATION);

        notify.setMaxReceivePDUSize(maxPduSize);

        return notify;
    }

    /**
     * Configures cipher with the keys from the configuration file and the device serial number from the application.
     * <p/>
     * The serial number is applied by setting system title while the serial number is fetched from the application's
     * {@link PathManager#getSerialNumber()} getter.
     *
     * @param ciphering the ciphering object being configured.
     */
    private static void configureCiphering(GXCiphering ciphering) {
        final Config config = new Config();

        try {
            final PathManager manager = PathManager.getInstance();
            final String securePath = manager.getSecuredDir();

            // Keys are read from the security file that DlmsService creates and fills at start.
            config.load(securePath.concat("dlmssecurity.cfg"), true, null);
            final String authKey = config.getValue("service.authentication.key", null);
            final String cipherKey = config.getValue("service.block.cipher.key", null);

            // Missing keys only fire an event, and configuration continues.
            if ((authKey == null) || (cipherKey == null)) {
                Event.INVALID_MISSING_CIPHER_KEYS.fireEventPredefinedText("DlmsPushService");
            }

            // The system title comes from the serial number, matching the title placed in the
            // payload by buildNotificationMessages.
            ciphering.setSystemTitle(DlmsCodec.encodeShortId(PathManager.getSerialNumber()));
            ciphering.setBlockCipherKey(GXCommon.hexToBytes(cipherKey));
            ciphering.setAuthenticationKey(GXCommon.hexToBytes(authKey));
            // Replaced by the shared invocation counter when the messages are generated.
            ciphering.setInvocationCounter(0);
            // Messages are both authenticated and encrypted.
            ciphering.setSecurity(Security.AUTHENTICATION_ENCRYPTION);

        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("DlmsPushService", e);
            throw new IllegalStateException("Failed to load DLMS security configuration.", e);
        } finally {
            config.close();
        }
    }

    @Override
    public final String toString() {
        return "DlmsPushService";
    }
}
