package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.mbus.ManufacturerCodes;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.binary.Hex;

/**
 * Static helpers for logging meter status and for sending user-data commands to devices through
 * every wireless receiver.
 */
public final class DeviceHelper {

    /**
     * Last status byte seen for each meter identification. It lives for the whole process and is
     * shared across threads.
     */
    private static final Map<Integer, Byte> lastStatusBytes = new ConcurrentHashMap<>();

    /**
     * Returns true when the status byte differs from the previous one for this meter. The current
     * byte is always stored as the new previous value.
     */
    private static boolean isStatusChanged(MBusData mbusData) {
        // null marks an unknown previous byte.
        Byte lastStatusByte = lastStatusBytes.get(mbusData.getIdentification());

        // Unknown status byte, look it up from the last successful reading
        if (lastStatusByte == null) {
            // With no stored reading, or one that fails to decode, lastStatusByte stays null, so
            // the first report counts as a change.
            List<ValueRecord> lastSuccessful = ValueTable.getLastSuccessfulValueRecords(mbusData.getIdentification());

            if (!lastSuccessful.isEmpty()) {
                MBusData lastSeen = null;
                try {
                    lastSeen = MBusDecoder.parse(lastSuccessful.get(0).getData(), true);
                    lastStatusByte = lastSeen.getStatusByte();
                } catch (MBusDecodeException ex) {
                    Event.EXCEPTION.fireEvent("Device", ex);
                }
            }
        }

        // Stored before the comparison result is returned, so the next call compares against this
        // reading.
        lastStatusBytes.put(mbusData.getIdentification(), mbusData.getStatusByte());
        return lastStatusByte == null || lastStatusByte != mbusData.getStatusByte();

    }

    public static void logMeterStatus(MBusData mbusData) {
        if (mbusData == null) {
            return;
        }

        boolean log = false;
        // The config value is upper-cased and mapped to LogStatus, with "onchange" as the default.
        // An unknown value makes valueOf throw IllegalArgumentException.
        LogStatus logStatusOn = LogStatus.valueOf(PathManager.getCommonConfig()
                .getString("syslog.meter.statusbyte", "onchange").toUpperCase());

        switch (logStatusOn) {
            case ALWAYS:
                log = true;
                break;
            case NEVER:
                log = false;
                break;
            case ONERROR:
                log = mbusData.getStatusByte() != 0;
                break;
            // Only ONCHANGE updates the per-meter cache. After running in another mode, ONCHANGE
            // compares against an older byte.
            case ONCHANGE:
            default:
                log = isStatusChanged(mbusData);
                break;
        }

        // Severity is 0 for status 0 and 2 otherwise. The event id is the base plus the unsigned
        // status byte, so 0x81 gives base + 129.
        if (log) {
            LogWriter.log(
                    "Device",
                    String.format("Meter %s %s (M-Bus status byte: 0x%s (%s))", mbusData.getIdentification(),
                            mbusData.getStatusByte() == 0 ? "OK" : "ERROR",
                            Hex.encodeHexString(new byte[]{mbusData.getStatusByte()}),
                            mbusData.getStatusText()),
                    mbusData.getStatusByte() == 0 ? 0 : 2,
                    "device",
                    mbusData.getIdentification(),
                    Event.METER_STATUS_BYTE_CHANGE_BASE.getEventId() + (mbusData.getStatusByte() & 0xFF));
        }
    }

    /**
     * First step of a wireless synchronization: the status bytes seen so far are forgotten.
     */
    public static void initialize() {
        lastStatusBytes.clear();
    }

    /**
     * Loads the status byte of every active device from its last successful reading, so that the
     * readings after the synchronization are compared with the state before it. A device without
     * such a reading, or one that fails to decode, stays unknown.
     */
    public static void loadDevices() {
        List<DeviceRecord> devices = SqliteDeviceTable.selectActiveDeviceRecords(new int[0]);
        if (devices == null) {
            return;
        }
        for (DeviceRecord device : devices) {
            List<ValueRecord> lastSuccessful = ValueTable.getLastSuccessfulValueRecords(device.getIdentification());
            if (lastSuccessful == null || lastSuccessful.isEmpty()) {
                continue;
            }
            try {
                lastStatusBytes.put(device.getIdentification(),
                        MBusDecoder.parse(lastSuccessful.get(0).getData(), true).getStatusByte());
            } catch (MBusDecodeException ex) {
                Event.EXCEPTION.fireEvent("Device", ex);
            }
        }
    }

    /**
     * Prepares every wireless receiver for the meter list that follows: the fia and icw commands
     * are sent, each with its bus recovery wait.
     */
    public static void prepareSynchronization() {
        sendFiaCommand();
        sendIcwCommand();
    }

    /**
     * A failure for one id is reported and the loop continues with the next id. When storeKeys is
     * false or no key is stored, the key field is all F.
     */
    public static void sendWirelessUpdates(String[] ids, boolean storeKeys) {
        // Reset after each id so that a failure before the identification is converted is not
        // reported under the previous device's identification.
        String identification = "unknown";
        for (String idString : ids) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            try {
                DeviceRecord device
                        = new SqliteDeviceTable().getDeviceRecordById(Integer.parseInt(idString));
                EncryptionKeyRecord encryption = null;

                if(storeKeys) {
                    encryption = EncryptionKeyTable.getByAddress(device.getIdentification());
                }

                identification = getIdentificationBcd(device);
                // Fields in order are identification, manufacturer, version, device type, then
                // key. Spaces are removed and the text upper-cased before sending.
                String cmd = String.format(
                        "0D 7C 08 %s %s %s %s 1C %s 00 FF 01 00 FFFFFFFFFFFFFFFF",
                        identification,
                        getManufacturerHex(device),
                        getVersionHex(device),
                        getDeviceTypeHex(device),
                        encryption != null ? encryption.getKey() : "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
                sendWirelessCommand(cmd.replace(" ", "").toUpperCase());

            } catch(Exception e) {
                Event.WIRELESS_UPDATE_FAILED_DUE_TO_LACK_OF_INFO.fireEventPredefinedText(
                        "DeviceHelper", identification, e.getMessage() != null ? e.getMessage() : "");
            }
            identification = "unknown";
        }
    }

    /**
     * Blocks for the configured bus recovery time, 3500 ms by default. An interrupt ends the wait
     * early and the thread's interrupt flag is restored.
     */
    public static void waitBusRecoveryTime() {
        try {
            int ms = PathManager.getCommonConfig().getInt("device.mbus.busrecoverytime", 3500);
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            // Interrupted, stop waiting
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Unlike sendWirelessUpdates, exceptions are not caught here, so a bad id or an unknown device
     * stops the remaining ids.
     */
    public static void sendDeviceUpdates(String[] ids) {
        for (String idString : ids) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            DeviceRecord device =
                    new SqliteDeviceTable().getDeviceRecordById(Integer.parseInt(idString));
            String cmd = String.format(
                    "0D FC 08 %s %s %s %s 09",
                    getIdentificationBcd(device),
                    getManufacturerHex(device),
                    getVersionHex(device),
                    getDeviceTypeHex(device));
            sendWirelessCommand(cmd.replace(" ", "").toUpperCase());
        }
    }

    /**
     * The command goes to each wireless receiver in turn, with a bus recovery wait after each,
     * even after a failure, until the thread is interrupted. For example, 3 receivers at the
     * default wait take at least 10.5 s.
     */
    private static void sendWirelessCommand(String command) {
        new SqliteDeviceTable().getAllWirelessReceivers().stream().mapToInt(id -> id)
                .takeWhile(id -> !Thread.currentThread().isInterrupted()).forEach(wirelessReceiverId -> {
            final List<String> arguments = List.of(
                    String.valueOf(wirelessReceiverId), // receiver id
                    "sndud", // command id
                    "device.command.cifield=51",
                    "device.command.cfield=43",
                    "device.command.userdata=" + command);

            Event.FINE.fireEvent(String.format("Sending device command with parameters '%s' to wireless receiver %d%n", arguments, wirelessReceiverId), "DeviceHelper");

            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                final CommandRunner runner = new CommandRunner("web", output, 1);

                // Execute the command
                runner.executeWithArgs("device", arguments.toArray(new String[0]), "web", "web");

                // Make sure it closes
                CommandRunner.reportResult("web", null, runner.getResultText(), runner.getResultCode(), "web", output, null);

                // Flush any remaining output
                output.flush();

            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("DeviceHelper", String.format("Failed to send device command with parameters '%s' to wireless receiver %d", arguments, wirelessReceiverId), e);
            }
            waitBusRecoveryTime();

        });
    }

    public static void sendFiaCommand() {
        sendWirelessCommand("01 7C 03 66 69 61 01".replace(" ", "").toUpperCase());
    }

    public static void sendIcwCommand() {
        sendWirelessCommand("01 7C 03 69 63 77 01".replace(" ", "").toUpperCase());
    }

    /**
     * The encoded manufacturer's two bytes, least significant first, as the M-Bus header holds them.
     */
    private static String getManufacturerHex(DeviceRecord device) {
        int code = ManufacturerCodes.encodeManufacturer(device.getManufacturer()) & 0xFFFF;
        return StringUtil.toHex(new byte[] {(byte) code, (byte) (code >> 8)});
    }

    /**
     * The identification is left-padded with zeros to 8 digits before BCD conversion, so 1234
     * becomes "00001234".
     */
    private static String getIdentificationBcd(DeviceRecord device) {
        return StringUtil.toHex(FileUtil.toBcd(
                StringUtil.padLeft(String.valueOf(device.getIdentification()), 8, '0'), 8, true));
    }

    /**
     * Padding only guarantees at least 2 hex digits. A value above 0xFF, such as 0x1A3, gives the
     * 3-digit "1a3".
     */
    private static String getVersionHex(DeviceRecord device) {
        return StringUtil
                .padLeft(Integer.toHexString(device.getVersion() & 0xFFFF), 2, '0');
    }

    private static String getDeviceTypeHex(DeviceRecord device) {
        return StringUtil.padLeft(
                Integer.toHexString(device.getDeviceTypeId() & 0xFFFF), 2, '0');
    }

    /**
     * Accepted values of syslog.meter.statusbyte, matched after upper-casing.
     */
    private enum LogStatus {

        ALWAYS, NEVER, ONCHANGE, ONERROR
    }

}
