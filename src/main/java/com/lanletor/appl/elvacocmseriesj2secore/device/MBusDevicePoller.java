/*
 * Runs M-Bus communication for a gateway in three ways: a single command to one slave, a search
 * that installs found slaves, and a readout of the active devices. Each public entry point creates
 * an MBusMaster and opens a StreamConnection through ChannelFactory. It then configures the master
 * with the connection's streams and this object as the event listener. It closes the channel and
 * drops the master in a finally block. The master calls back into foundMBusSlave,
 * receivedReqUd2Data and errorRequest, and these callbacks read per-device instance fields that
 * the entry point sets before each read. So one poller carries the state of one call at a time,
 * and each new call overwrites the fields of the previous one.
 */
package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.config.Config;
import com.lanletor.config.ResourceConfig;
import com.lanletor.database.ColumnNotFoundException;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.AltComChannelTable;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.ManufacturerCodes;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDataHandler;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.mbus.MBusFrame;
import com.lanletor.module.mbus.MBusMaster;
import com.lanletor.module.mbus.MBusMasterEventListener;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.io.StreamConnection;

/**
 * The three overridden methods are invoked by MBusMaster while an entry point holds it. They
 * depend on channel, addresses, fcbMode, telegramCount, tag, startTime and valueDataCount having
 * been set first.
 */
public final class MBusDevicePoller implements MBusMasterEventListener {
    /**
     * Static, so it is shared by every poller instance. searchDevices sets it at the start and
     * clears it in its finally block, so it also returns to false when the search fails.
     */
    private static final AtomicBoolean searchRunning = new AtomicBoolean(false);
    /**
     * Static list that notifyListeners walks while holding the list's own monitor.
     */
    private static final List<DeviceValueUpdatedListener> valueListeners = new ArrayList();
    /**
     * Decides in receivedReqUd2Data whether further telegrams are requested: "auto" follows the
     * slave's more-records flag, "counter" follows telegramCount, and any other value stops after
     * one telegram. readDevices loads it per device and searchDevices loads it from config.
     */
    private String fcbMode;
    /**
     * primaryAddress, secondaryAddress and fabricationNumber describe the device currently being
     * read. Error records, the identification check in receivedReqUd2Data and monitor evaluation
     * all use them.
     */
    private int primaryAddress = 0;
    private int secondaryAddress = 0;
    private int fabricationNumber = 0;
    /**
     * Upper bound used by the "auto" and "counter" fcb modes; 0 in "auto" mode means no bound.
     */
    private int telegramCount;
    /**
     * Index of the current telegram within one device's readout. readDevices resets it to 0 per
     * device and receivedReqUd2Data increments it after handling a telegram.
     */
    private int valueDataCount = 0;
    /**
     * Log tick attached to value records; it comes from command.parameter.logtick and defaults to
     * startTime.
     */
    private long tag;
    /**
     * Readout start time, used as the creation time of every record from one readDevices call so
     * they line up.
     */
    private long startTime;
    /**
     * -1 means no limit on the number of devices counted during a search.
     */
    private int maxDevices = -1;
    private int deviceCount = 0;
    /**
     * Identifications for which an error record, or a cached record with a non-zero status, was
     * produced. Each entry point creates a fresh list before the master is used, and
     * getFoundDeviceIds hands out this same list.
     */
    private List<Integer> foundDeviceIds;
    private boolean storeEnabled = true;
    /**
     * Channel used for the previous device. readDevices compares it with the next device's channel
     * to avoid reopening the same port.
     */
    private String lastChannel = "";
    private MBusMaster master = null;
    /**
     * Connection and streams are fields so that finally blocks and selectAltChannels can close
     * whatever is currently open.
     */
    private StreamConnection connection = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    /**
     * Current channel string, which is also written into device records created or updated during
     * a search.
     */
    private String channel = "";
    private int connectionMode = 1;
    /**
     * Database id of the device being read. receivedReqUd2Data uses it to find the record to
     * complete when its manufacturer is "unknown".
     */
    private int recordId = -1;
    /**
     * Set by every entry point; searchWirelessMBus reads its settings from here instead of taking
     * a parameter.
     */
    private Config config = null;
    /**
     * Static monitor that serializes flushStoredReadouts across all poller instances.
     */
    private static final Object lock = new Object();

    public MBusDevicePoller(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * Delivers one value or error record to every registered listener on the calling thread; a
     * listener that throws stops delivery to the remaining ones.
     */
    private static void notifyListeners(int identification, ValueRecord record) {
        synchronized(valueListeners) {
            valueListeners.forEach((listener) -> listener.valueUpdated(identification, record));
        }
    }

    /**
     * Reports the static search flag, so any caller can see a search started by any poller.
     */
    public static boolean isSearchRunning() {
        return searchRunning.get();
    }

    /**
     * Tries each configured channel, then each baud rate, then each search mode, and returns the
     * first frame the master receives. A fresh connection is opened for every mode attempt. The
     * target address is read as a single int from device.includelist. Exceptions other than
     * IOException leave all three loops at once and are reported as a DeviceException naming that
     * address.
     */
    public final MBusFrame sendCommand(Config config) throws DeviceException {
        this.config = config;
        this.foundDeviceIds = new ArrayList();
        int responseTimeout = config.getInt("device.mbus.responsetimeout", 100);
        int nkeSleep = config.getInt("device.mbus.nkesleep", 10000);
        int busRecoveryTime = config.getInt("device.mbus.busrecoverytime", 3500);
        int idleDuration = config.getInt("device.mbus.idleduration", 1000);
        int[] baudRates = config.getIntArray("device.mbus.searchbaud", new int[]{300, 2400});
        int selectRetry = config.getInt("device.mbus.selectretry", 3);
        int requestRetry = config.getInt("device.mbus.requestretry", 3);
        int address = config.getInt("device.includelist", 0);
        byte[] userData = StringUtil.hexToBytes(config.getString("device.command.userdata", "00"));
        int frameType = config.getInt("device.command.frametype", 4);
        String[] channels = config.getStringArray("device.channel", new String[]{"comm0"});
        String[] searchModes = config.getStringArray("device.mbus.searchmode", new String[]{"primary", "secondary"});
        // Stays 0 when the configured hex string cannot be parsed or yields no byte; the failure
        // is only logged at FINE.
        byte cField = 0;

        try {
            cField = StringUtil.hexToBytes(config.getString("device.command.cfield", "00"))[0];
        } catch (Exception e) {
            Event.FINE.fireEvent("Device", "Unabled to read C field from config file", e);
        }

        byte ciField = 0;

        try {
            ciField = StringUtil.hexToBytes(config.getString("device.command.cifield", "00"))[0];
        } catch (Exception e) {
            Event.FINE.fireEvent("Device", "Unabled to read CI field from config file", e);
        }

        try {
            this.master = new MBusMaster();

            // this.channel is reassigned here for each configured channel, so the baud rewrite
            // below starts again from the configured string.
            for(int channelIndex = 0; channelIndex < channels.length; ++channelIndex) {
                this.channel = channels[channelIndex];

                for(int baudIndex = 0; baudIndex < baudRates.length; ++baudIndex) {
                    int baudRate = baudRates[baudIndex];
                    // When the channel has more than two ';' parts, the second part is replaced by
                    // the current baud. For example, "comm:x;baudrate=300;parity=even" at 2400
                    // becomes "comm:x;baudrate=2400;parity=even;". The rewritten string still has
                    // the baud in position 1, so the next baud iteration rewrites it the same way.
                    // Strings with two or fewer parts are used unchanged and the baud reaches only
                    // master.configure.
                    String[] channelParts = this.channel.split(";");
                    if (channelParts.length > 2) {
                        StringBuilder builder = new StringBuilder(105);
                        builder.append(channelParts[0]);
                        builder.append(";baudrate=");
                        builder.append(baudRate);
                        builder.append(";");

                        for(int partIndex = 2; partIndex < channelParts.length; ++partIndex) {
                            builder.append(channelParts[partIndex]);
                            builder.append(";");
                        }

                        this.channel = builder.toString();
                    }

                    for(int modeIndex = 0; modeIndex < searchModes.length; ++modeIndex) {
                        String searchMode = searchModes[modeIndex];

                        try {
                            Event.DEBUG.fireEvent("Device", "Opening " + this.buildChannelDescription(this.channel, -1));
                            // A null connection skips this mode, but the finally block below still
                            // runs and releases the channel by name.
                            this.connection = (StreamConnection)ChannelFactory.getInstance().open(this.channel, this.connectionMode, 300000L);
                            if (this.connection == null) {
                                continue;
                            }

                            this.inputStream = this.connection.openInputStream();
                            this.outputStream = this.connection.openOutputStream();
                            // The master is reconfigured with the new streams on every attempt,
                            // because the streams of the previous attempt were closed in the
                            // finally block.
                            this.master.configure(this.outputStream, this.inputStream, baudRate, nkeSleep, responseTimeout, busRecoveryTime, idleDuration, selectRetry, requestRetry, this);
                            if (searchMode.equals("secondary")) {
                                Event.DEBUG.fireEvent("Device", String.format("Sending M-Bus command to %s using secondary addressing. C-Field:%s, CI-Field:%s, Data:%s.", address, StringUtil.toHex(new byte[]{cField}), StringUtil.toHex(new byte[]{ciField}), StringUtil.toHex(userData)));
                                return this.master.sendAndReceive(address, -1, "secondary", cField, ciField, userData, frameType);
                            }

                            if (searchMode.equals("esecondary")) {
                                Event.DEBUG.fireEvent("Device", String.format("Sending M-Bus command to %s using enhanced secondary addressing. C-Field:%s, CI-Field:%s, Data:%s.", address, StringUtil.toHex(new byte[]{cField}), StringUtil.toHex(new byte[]{ciField}), StringUtil.toHex(userData)));
                                return this.master.sendAndReceive(address, -1, "secondary", cField, ciField, userData, frameType);
                            }

                            if (searchMode.equals("primary")) {
                                Event.DEBUG.fireEvent("Device", String.format("Sending M-Bus command to %s using primary addressing. C-Field:%s, CI-Field:%s, Data:%s.", address, StringUtil.toHex(new byte[]{cField}), StringUtil.toHex(new byte[]{ciField}), StringUtil.toHex(userData)));
                                // Primary addressing is used only for 0 to 255. Outside that range
                                // nothing is sent, and the loop moves on to the next mode after
                                // the channel is closed.
                                if (address <= 255 && address >= 0) {
                                    return this.master.sendAndReceive(address, -1, "primary", cField, ciField, userData, frameType);
                                }
                            }
                        } catch (IOException e) {
                            continue;
                        } finally {
                            // Runs after every attempt, including the one that returns. The
                            // returned frame has already been obtained, so closing the streams
                            // does not affect it.
                            closeChannel(this.channel, this.inputStream, this.outputStream);
                        }
                    }
                }
            }

            // Reached when every channel, baud and mode combination was skipped or failed with an
            // IOException. It is turned into the DeviceException below.
            throw new IOException("No response");
        } catch (Exception e) {
            throw new DeviceException("Error sending command to " + address + ". " + e.getMessage());
        } finally {
            this.master = null;
        }
    }

    /**
     * Reads every active device that passes the include list, one after another, and may reuse the
     * open channel between devices. Response data arrives through receivedReqUd2Data while
     * readSlave runs. A failure on one device becomes an error record, and the loop continues with
     * the next device. When flushStoredReadouts answers from the cache, the method returns early,
     * and fireMonitorEvents at the end is not reached.
     */
    public final void readDevices(Config config) throws DeviceException {
        this.config = config;
        // Monitors are reset before the readout; receivedReqUd2Data and errorRequest evaluate them
        // during it, and fireMonitorEvents reports them afterwards.
        PathManager.resetMonitors();
        this.storeEnabled = config.getBoolean("store.enabled", true);
        int responseTimeout = config.getInt("device.mbus.responsetimeout", 100);
        int nkeSleep = config.getInt("device.mbus.nkesleep", 10000);
        int busRecoveryTime = config.getInt("device.mbus.busrecoverytime", 3500);
        int idleDuration = config.getInt("device.mbus.idleduration", 1000);
        // The select retry default here is 2, while sendCommand uses 3 when the key is missing.
        int selectRetry = config.getInt("device.mbus.selectretry", 2);
        int requestRetry = config.getInt("device.mbus.requestretry", 3);
        int[] includeList = config.getIntArray("device.includelist");
        this.foundDeviceIds = new ArrayList();
        this.startTime = System.currentTimeMillis();
        this.tag = config.getLong("command.parameter.logtick", this.startTime);
        // Starting at 0, with lastChannel still empty, the channel is opened for the first device
        // unless its baud is 0 and its channel is the empty string.
        int openBaudRate = 0;
        int baudRate = -1;
        String addressingMode = null;

        try {
            this.master = new MBusMaster();
            List<DeviceRecord> devices = SqliteDeviceTable.selectActiveDeviceRecords(includeList);
            // When every device already has a fresh cached readout, or continuous readout asks for
            // no bus access, the bus is not touched at all.
            if (this.flushStoredReadouts(devices)) {
                return;
            }

            boolean nkeBeforeFirstDevice = config.isEnabled("device.mbus.nke.before.first.device");
            boolean nkeBetweenDevices = config.isEnabled("device.mbus.nke.between.devices");
            boolean firstDevice = true;

            // Each device runs in its own try block, so one bad record or silent slave does not
            // stop the rest of the readout.
            for (DeviceRecord device : devices) {
                int address = 0;

                try {
                    this.recordId = device.getRecordId();
                    // These casts throw when a column is missing or null. The per-device catch
                    // turns that into an error record for this device.
                    addressingMode = (String)device.getValue("addressingmode");
                    baudRate = (Integer)device.getValue("baudrate");
                    this.primaryAddress = (Integer)device.getValue("primaryaddress");
                    this.secondaryAddress = (Integer)device.getValue("secondaryaddress");
                    this.fabricationNumber = (Integer)device.getValue("fabricationnumber");
                    this.fcbMode = device.getFcbMode();
                    this.telegramCount = (Integer)device.getValue("telegramcount");
                    this.valueDataCount = 0;
                    // Secondary and enhanced secondary devices are addressed by their secondary
                    // address; all other modes use the primary address.
                    address = this.primaryAddress;
                    if (addressingMode.equals("secondary") || addressingMode.equals("esecondary")) {
                        address = this.secondaryAddress;
                    }

                    this.channel = device.getCommunicationChannel();
                    // The channel is only reopened when the baud rate or channel changes, or when it must be reopened.
                    if (openBaudRate != baudRate || !this.lastChannel.equals(this.channel) || ChannelFactory.getInstance().isWaiting(this.channel)) {
                        // Closes the previous device's channel, named by lastChannel, before the
                        // new one is opened. This also covers the case where only the baud
                        // changed.
                        closeChannel(this.lastChannel, this.inputStream, this.outputStream);
                        Event.FINE.fireEvent("Device", "Opening port " + this.buildChannelDescription(this.channel, baudRate));
                        this.connection = (StreamConnection)ChannelFactory.getInstance().open(this.channel, this.connectionMode, 300000L);
                        if (this.connection == null) {
                            // Thrown into the per-device catch, so the device gets an error record
                            // and the loop goes on.
                            throw new IOException("Couldn't open communication channel " + this.channel + ", while reading device: " + device.getIdentification());
                        }

                        this.inputStream = this.connection.openInputStream();
                        this.outputStream = this.connection.openOutputStream();
                        this.master.configure(this.outputStream, this.inputStream, baudRate, nkeSleep, responseTimeout, busRecoveryTime, idleDuration, selectRetry, requestRetry, this);
                        // Only set on a fresh open, so the value stays as it was for devices that
                        // reuse the channel.
                        this.master.setNkeOnFailure(config.isEnabled("device.mbus.nke.on.failure"));
                    }

                    // Recorded even when the channel was reused, so the next device compares
                    // against the baud actually in use.
                    openBaudRate = baudRate;
                    if (nkeBeforeFirstDevice && firstDevice) {
                        // Sent once per readout, before the first device only; the 250 ms pause
                        // follows it.
                        this.master.sendNke((byte)-1);
                        MBusMaster.sleep(250);
                        firstDevice = false;
                    }

                    // Runbefore commands are sent to each device just before its readout, on the
                    // same master and address.
                    if (!config.getStringOrEmpty("device.command.runbefore").isEmpty()) {
                        this.runBeforeCommands(config, this.master, address, addressingMode);
                    }

                    try {
                        // The frame's data is handled through receivedReqUd2Data callbacks; a null
                        // result is turned into an error for this device.
                        MBusFrame frame = this.master.readSlave(address, this.fabricationNumber, addressingMode);
                        if (frame == null) {
                            throw new Exception("Couldn't read frame " + address);
                        }
                    } catch (IOException e) {
                        // Only enhanced secondary devices get a second chance through their
                        // alternate receivers. All other addressing modes pass the IOException to
                        // the per-device catch.
                        if (!addressingMode.equals("esecondary")) {
                            throw e;
                        }

                        this.selectAltChannels(baudRate, nkeSleep, responseTimeout, busRecoveryTime, idleDuration);
                    }

                    // This NKE is sent after each successfully handled device. A device that fails
                    // jumps past it into the catch.
                    if (nkeBetweenDevices) {
                        this.master.sendNke((byte)-3);
                        MBusMaster.sleep(250);
                    }
                } catch (Exception e) {
                    Event.ERROR_READING_DEVICE.fireEventPredefinedText("Device", addressingMode, this.primaryAddress, this.secondaryAddress, this.fabricationNumber, baudRate, e.getMessage());
                    // Clearing channel makes lastChannel empty at the end of this iteration.
                    // Because it no longer matches the next device's channel, the next device
                    // always reopens its port after a failure.
                    closeChannel(this.channel, this.inputStream, this.outputStream);
                    this.channel = "";
                    ValueRecord errorRecord = new ValueRecord();
                    errorRecord.setRecordType(3);
                    errorRecord.setData((e.getMessage() != null ? e.getMessage() : e.toString()).getBytes());
                    errorRecord.setCreated(this.startTime);
                    errorRecord.setDeviceIdentification(this.secondaryAddress);
                    errorRecord.setValueDataCount(this.valueDataCount);
                    errorRecord.setTag(1L);
                    errorRecord.setStatus(-1);
                    errorRecord.setDecryptionStatus(-4);
                    // The cache and the gateway status always get the error; the value table gets
                    // it only when storing is enabled.
                    DatabaseRecords.cacheRecord(this.secondaryAddress, errorRecord);
                    if (this.storeEnabled) {
                        ValueTable.addRecord(errorRecord);
                    }

                    GatewayStatus.getInstance().updateFromValueRecord(errorRecord);
                    notifyListeners(address, errorRecord);
                    this.foundDeviceIds.add(this.secondaryAddress);
                }

                // Remembered so the next device can decide whether the channel has to be reopened.
                this.lastChannel = this.channel;
            }

        } catch (Exception e) {
            Event.ERROR_READING_DEVICE.fireEventPredefinedText("Device", addressingMode, "", this.secondaryAddress, this.fabricationNumber, baudRate, e.getMessage());
            throw new DeviceException(e.getMessage());
        } finally {
            // Closes whatever channel the last device left open, even after an early return from
            // the flush check.
            closeChannel(this.channel, this.inputStream, this.outputStream);
            this.master = null;
        }

        PathManager.fireMonitorEvents();
    }

    /**
     * Retries an enhanced secondary device through the other receivers recorded for its secondary
     * address. It skips the receiver it already tried, which has the same fabrication number. The
     * fabricationNumber and channel fields are moved to each candidate in turn. The first receiver
     * that answers readSlave is saved and ends the loop. When none answers, errorRequest records a
     * connection error for the device.
     */
    private void selectAltChannels(int baudRate, int nkeSleep, int responseTimeout, int busRecoveryTime, int idleDuration) throws IOException, TimeoutException {
        boolean connected = false;
        List<AltComChannelRecord> altChannels = AltComChannelTable.selectBySecondaryAddress(this.secondaryAddress);
        // Marks the channel that just failed as the open one, so a candidate on the same channel
        // keeps it instead of reopening.
        this.lastChannel = this.channel;

        for (AltComChannelRecord altChannel : altChannels) {
            if (this.fabricationNumber == altChannel.getFabricationNumber()) {
                continue;
            }

            this.fabricationNumber = altChannel.getFabricationNumber();
            this.channel = altChannel.getCommunicationChannel();
            // A candidate on another channel gets a freshly opened port configured with one select
            // and one request retry. A candidate on the same channel only has its retry counts
            // lowered to 1.
            if (!this.lastChannel.equals(this.channel)) {
                closeChannel(this.lastChannel, this.inputStream, this.outputStream);
                Event.FINE.fireEvent("Device", "Opening port " + this.buildChannelDescription(this.channel, baudRate));
                this.connection = (StreamConnection)ChannelFactory.getInstance().open(this.channel, this.connectionMode, 300000L);
                // The previous channel is already closed at this point. lastChannel is not
                // advanced, so the next candidate compares against the channel that was last
                // opened successfully.
                if (this.connection == null) {
                    continue;
                }

                this.inputStream = this.connection.openInputStream();
                this.outputStream = this.connection.openOutputStream();
                this.master.configure(this.outputStream, this.inputStream, baudRate, nkeSleep, responseTimeout, busRecoveryTime, idleDuration, 1, 1, this);
            } else {
                this.master.setRequestRetries(1);
                this.master.setRetries(1);
            }

            this.lastChannel = this.channel;

            try {
                // Any failure, not only IOException, moves on to the next receiver.
                this.master.readSlave(altChannel.getSecondaryAddress(), this.fabricationNumber, "esecondary");
            } catch (Exception e) {
                continue;
            }

            connected = true;
            // Writes the alternate record that worked back through AltComChannelTable.save before
            // leaving the loop.
            AltComChannelTable.save(altChannel);
            break;
        }

        if (!connected) {
            this.errorRequest(-3, this.secondaryAddress, "esecondary", this.fabricationNumber, baudRate, "Error connecting.");
        }

    }

    /**
     * For each configured command name, loads the file "<device template dir><name>.cfg" and sends
     * the frame it describes the configured number of times, with a sleep after each send. A
     * failure to load or parse a command file is reported as UNABLE_TO_EXECUTE_RUNBEFORE, and the
     * next command is tried.
     */
    private void runBeforeCommands(Config config, MBusMaster master, int address, String addressingMode) {
        String[] commands = config.getStringArray("device.command.runbefore");
        // Declared outside the loop, so a command whose C or CI field cannot be parsed keeps the
        // previous command's value. For example, after a command with cfield 53, a following
        // command with an unreadable cfield is sent with 53, not 0.
        byte cField = 0;
        byte ciField = 0;

        for(int commandIndex = 0; commandIndex < commands.length; ++commandIndex) {
            String command = commands[commandIndex];
            Event.FINE.fireEvent("Device", "Running runbefore command '" + command + "'.");

            try (ResourceConfig commandConfig = new ResourceConfig()) {
                commandConfig.load(PathManager.getInstance().getDeviceTemplateDir() + command + ".cfg");
                byte[] userData = StringUtil.hexToBytes(commandConfig.getStringOrDefault("device.command.userdata", "00"));
                // A frame type that is not an integer throws NumberFormatException. The outer
                // catch handles it and skips this command.
                int frameType = Integer.parseInt(commandConfig.getStringOrDefault("device.command.frametype", "4"));

                try {
                    cField = StringUtil.hexToBytes(commandConfig.getStringOrDefault("device.command.cfield", "00"))[0];
                } catch (Exception e) {
                    Event.FINE.fireEvent("Device", "Failed to read property 'device.command.cfield'. Using default value '" + cField + "'.");
                }

                try {
                    ciField = StringUtil.hexToBytes(commandConfig.getStringOrDefault("device.command.cifield", "00"))[0];
                } catch (Exception e) {
                    Event.FINE.fireEvent("Device", "Failed to read property 'device.command.cifield'. Using default value '" + ciField + "'.");
                }

                // The retry count and sleep come from the main config, not from the command's
                // file.
                int retries = config.getInt("device.command.runbeforeretry", 1);

                for(int attempt = 0; attempt < retries; ++attempt) {
                    Event.FINE.fireEvent("Device", "Sending runbefore command '" + command + "' to slave. Retries left " + (retries - attempt - 1) + ".");

                    try {
                        // Send failures are swallowed, so each attempt is still followed by its
                        // sleep.
                        master.sendAndReceive(address, this.fabricationNumber, addressingMode, cField, ciField, userData, frameType);
                    } catch (Exception e) {
                        // A failed runbefore command does not stop the readout.
                    }

                    try {
                        Thread.sleep(config.getLong("device.command.runbeforesleep", 2500L));
                    } catch (Exception e) {
                        Event.FINE.fireEvent("Device", e);
                    }
                }

                // With zero retries nothing is sent, but one sleep is still made, so the timing
                // before the readout stays the same.
                if (retries == 0) {
                    try {
                        Thread.sleep(config.getLong("device.command.runbeforesleep", 2500L));
                    } catch (Exception e) {
                        Event.FINE.fireEvent("Device", e);
                    }
                }
            } catch (Exception e) {
                Event.UNABLE_TO_EXECUTE_RUNBEFORE.fireEvent("Device", command);
            }
        }

    }

    /**
     * Finds wireless M-Bus receivers with a secondary search that collects their frames. It stores
     * or updates each receiver as a device and keeps its frame as an installation value. It then
     * connects to the receiver, sends configuration telegrams, and pages through the receiver's
     * meter list. Every listed meter becomes an enhanced secondary device, and an alternate
     * channel record links it to that receiver.
     */
    private void searchWirelessMBus(MBusMaster master, boolean whitelistOnly) throws IOException, InterruptedException, DeviceException, TimeoutException {
        Event.FINE.fireEvent("Device", "Searching for M-Bus devices using Lanletor wireless M-Bus");
        List frames = new ArrayList();
        master.searchSecondary(new byte[]{-1, -1, -1, -1}, new byte[]{-1, -1}, (byte)-1, (byte)49, null, -1, frames, false);
        // The search may change the retry counts, so they are restored from config before the
        // receivers are addressed individually.
        master.setRequestRetries(this.config.getInt("device.mbus.requestretry", 3));
        master.setRetries(this.config.getInt("device.mbus.selectretry", 2));

        for(int frameIndex = 0; frameIndex < frames.size(); ++frameIndex) {
            MBusFrame frame = (MBusFrame)frames.get(frameIndex);

            MBusData data;
            try {
                // A frame that cannot be decoded skips only that receiver.
                data = MBusDecoder.decode(frame.getData(), false);
            } catch (MBusDecodeException e) {
                Event.FINE.fireEvent("Device", "Error decoding Lanletor Wireless M-Bus master data.", e);
                continue;
            }

            ValueTable.updateTag(data.getIdentification(), 0L);
            DeviceRecord existing;
            // A known receiver counts toward deviceCount only when it was not active. Its stored
            // primary address is kept unless it is 0.
            if ((existing = SqliteDeviceTable.getDeviceByIdentificationDeprecated(data.getIdentification())) != null) {
                try {
                    if (!"active".equals((String)existing.getValue("status"))) {
                        ++this.deviceCount;
                    }
                } catch (ColumnNotFoundException e) {
                    // A record without a status column is skipped entirely: it is not updated and
                    // not connected to.
                    Event.FINE.fireEvent("Device", e);
                    continue;
                }

                existing.setAddressingMode("secondary");
                existing.setBaudrate(master.getBaudRate());
                existing.setDeviceType(data.getDeviceTypeString());
                existing.setDeviceTypeId(data.getDeviceTypeId());
                existing.setManufacturer(data.getManufacturer());
                if (existing.getPrimaryAddress() == 0) {
                    existing.setPrimaryAddress(data.getPrimaryAddress() & 255);
                }

                existing.setRecordType(0);
                existing.setSecondaryAddress(data.getIdentification());
                existing.setIdentification(data.getIdentification());
                existing.setVersion(data.getVersion() & 255);
                existing.setFcbMode("off");
                existing.setTelegramCount(0);
                existing.setUpdated(System.currentTimeMillis());
                existing.setCommunicationChannel(this.channel);
                SqliteDeviceTable.updateRecord(existing);
            } else {
                ++this.deviceCount;
                // Receivers seen for the first time are stored as passive, with fcb mode off and
                // no telegram limit.
                this.addNewDevice(data, "secondary", master.getBaudRate(), 0, "passive", "off", 0);
            }

            ValueRecord valueRecord;
            (valueRecord = new ValueRecord()).setRecordType(0);
            valueRecord.setData(frame.getData());
            valueRecord.setCreated(System.currentTimeMillis());
            valueRecord.setDeviceIdentification(data.getIdentification());
            valueRecord.setValueDataCount(0);
            valueRecord.setTag(0L);
            valueRecord.setDecryptionStatus(data.getDecryptionStatus());
            ValueTable.addRecord(valueRecord);
            MdmCore.updateSourceSeries(this.tag, "mbus", valueRecord.getDeviceIdentification(), valueRecord, this.storeEnabled);
            int receiverId = data.getIdentification();
            // The address returned here is used for all later reads of this receiver's meter list.
            int receiverAddress = master.connect(receiverId, -1, "secondary");

            try {
                if (this.config.isEnabled("device.wmbus.factoryreset")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)80, new byte[]{}, 4, true);
                    // With factory reset enabled, only the reset telegram is sent and the meter
                    // list of this receiver is not read.
                    continue;
                }

                master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                if (this.config.getString("device.wmbus.continuousinstall", "ignore").equals("true")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.continuousinstall", "ignore").equals("false")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.getString("device.wmbus.fifomode", "ignore").equals("true")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.fifomode", "ignore").equals("false")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (!this.config.getString("device.wmbus.agelimit", "ignore").equals("ignore")
                        && !this.config.getString("device.wmbus.agelimit", "ignore").equals("")) {
                    int ageLimit = this.config.getInt("device.wmbus.agelimit", 1440);
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.getString("device.wmbus.installmode", "ignore").equals("")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.installmode", "ignore").equals("ALL")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.getString("device.wmbus.wirelessmode", "ignore").equals("")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.wirelessmode", "ignore").equals("")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.getString("device.wmbus.wiredmode", "ignore").equals("auto")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.wiredmode", "ignore").equals("container")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (!this.config.getString("device.wmbus.statusmode", "ignore").equals("ignore")
                        && !this.config.getString("device.wmbus.statusmode", "ignore").equals("true")) {
                    if (this.config.getString("device.wmbus.statusmode", "ignore").equals("false")) {
                        master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                    }
                } else {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.getString("device.wmbus.wireddifvifmode", "ignore").equals("auto")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.wireddifvifmode", "ignore").equals("fabno")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.wireddifvifmode", "ignore").equals("age")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                } else if (this.config.getString("device.wmbus.wireddifvifmode", "ignore").equals("rssi")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (this.config.isEnabled("device.wmbus.deleteallmeters")) {
                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }

                if (!this.config.getString("device.wmbus.installmanfilter", "ignore").equals("ignore")
                        && !this.config.getString("device.wmbus.installdevfilter", "ignore").equals("ignore")) {
                    String manufacturerFilter = this.config.getString("device.wmbus.installmanfilter", "ALL");
                    short deviceFilter = (short)this.config.getInt("device.wmbus.installdevfilter", 65535);
                    short manufacturerCode = -1;
                    if (!manufacturerFilter.equalsIgnoreCase("ALL")) {
                        manufacturerCode = ManufacturerCodes.encodeManufacturer(manufacturerFilter);
                    }

                    master.sendTelegram((byte)115, (byte)-3, (byte)81, new byte[]{}, 4, true);
                }
            } catch (IOException e) {
                Event.FINE.fireEvent("Device", "Error changing Lanletor Wireless M-Bus receiver addressing mode (continue...).", e);
            }

            // The first response only starts the exchange and its records are not parsed. From the
            // second response on, each response is parsed as one page of the meter list.
            boolean fcb = true;
            boolean firstResponse = true;

            while(true) {
                Thread.sleep(0L);
                MBusFrame response;
                // The loop ends on thread interruption, on a null response, on a decode error, or
                // when the receiver reports no more records.
                if (Thread.currentThread().isInterrupted() || (response = master.readSlaveWithRetry(receiverAddress, fcb)) == null) {
                    break;
                }

                MBusData responseData;
                try {
                    responseData = MBusDecoder.decode(response.getData(), false);
                } catch (MBusDecodeException e) {
                    Event.FINE.fireEvent("Device", "Error decoding Lanletor Wireless M-Bus master data.", e);
                    break;
                }

                if (!firstResponse) {
                    // Throws when the record count is missing or not numeric. That exception
                    // leaves this method and ends the whole search through searchDevices.
                    int recordCount = Integer.parseInt(responseData.getValue("mbus.dib.count").toString());

                    for(int recordIndex = 0; recordIndex < recordCount; ++recordIndex) {
                        byte[] recordData;
                        // Meter list entries reported by the receiver: at least 36 bytes starting with 0D 7C 08.
                        if ((recordData = (byte[])responseData.getValue("" + recordIndex + ".recorddata")) != null && recordData.length >= 36
                                && recordData[0] == 13 && recordData[1] == 124 && recordData[2] == 8 && recordData[11] == 34) {
                            // Layout used: BCD identification in bytes 3 to 6, manufacturer in
                            // bytes 7 and 8 (low byte first), version in byte 9, device type in
                            // byte 10, primary address in byte 29, and telegram age in bytes 32
                            // and 33 (low byte first).
                            int meterId = (int)FileUtil.fromBcd(recordData, 3, 4, true, false, false);
                            // Little-endian join, for example bytes 0x2D then 0x2C give 0x2C2D.
                            int manufacturerCode = recordData[7] & 255 | (recordData[8] & 255) << 8;
                            int version = recordData[9] & 255;
                            int deviceTypeId = recordData[10] & 255;
                            System.arraycopy(recordData, 12, new byte[16], 0, 16);
                            int meterPrimaryAddress = recordData[29] & 255;
                            int telegramAge = recordData[32] & 255 | (recordData[33] & 255) << 8;
                            // Byte 34 is signed, so 40 gives 80 - 130 = -50, and 0xF6 (-10) gives
                            // -20 - 130 = -150.
                            int signalStrength = (recordData[34] << 1) - 130;
                            DeviceRecord meter;
                            // Known meters are always updated, even when only whitelisted meters
                            // are allowed. Unknown meters are added only when the whitelist is
                            // off. The alternate channel link below is saved in both cases.
                            if ((meter = SqliteDeviceTable.getDeviceByIdentificationDeprecated(meterId)) != null) {
                                // Only meters that are already active have their installation
                                // values retagged.
                                if (meter.isActive()) {
                                    ValueTable.updateTag(meterId, 0L);
                                }

                                meter.setAddressingMode("esecondary");
                                meter.setBaudrate(master.getBaudRate());
                                meter.setDeviceType(ApplicationHelpers.getDeviceTypeName(deviceTypeId));
                                meter.setDeviceTypeId(deviceTypeId);
                                meter.setManufacturer(ManufacturerCodes.decodeManufacturer(manufacturerCode));
                                if (meter.getPrimaryAddress() == 0) {
                                    meter.setPrimaryAddress(meterPrimaryAddress);
                                }

                                meter.setRecordType(0);
                                meter.setSecondaryAddress(meterId);
                                meter.setIdentification(meterId);
                                // The receiver's identification becomes the meter's fabrication
                                // number. readDevices passes it to readSlave, and
                                // selectAltChannels compares it to tell receivers apart.
                                meter.setFabricationNumber(receiverId);
                                meter.setVersion(version);
                                meter.setFcbMode("off");
                                meter.setTelegramCount(0);
                                meter.setUpdated(System.currentTimeMillis());
                                meter.setCommunicationChannel(this.channel);
                                SqliteDeviceTable.updateRecord(meter);
                            } else if (!whitelistOnly) {
                                ValueTable.updateTag(meterId, 0L);
                                ++this.deviceCount;
                                DeviceRecord newMeter;
                                (newMeter = new DeviceRecord()).setAddressingMode("esecondary");
                                newMeter.setBaudrate(master.getBaudRate());
                                newMeter.setDeviceType(ApplicationHelpers.getDeviceTypeName(deviceTypeId));
                                newMeter.setDeviceTypeId(deviceTypeId);
                                newMeter.setManufacturer(ManufacturerCodes.decodeManufacturer(manufacturerCode));
                                newMeter.setPrimaryAddress(meterPrimaryAddress);
                                newMeter.setRecordType(0);
                                newMeter.setSecondaryAddress(meterId);
                                newMeter.setIdentification(meterId);
                                newMeter.setFabricationNumber(receiverId);
                                newMeter.setStatus("active");
                                newMeter.setVersion(version);
                                newMeter.setFcbMode("off");
                                newMeter.setTelegramCount(0);
                                newMeter.setCreated(System.currentTimeMillis());
                                newMeter.setUpdated(System.currentTimeMillis());
                                newMeter.setCommunicationChannel(this.channel);
                                SqliteDeviceTable.addRecord(newMeter);
                            }

                            AltComChannelTable.save(new AltComChannelRecord(meterId, receiverId, this.channel, signalStrength, telegramAge));
                        }
                    }

                    // When more records remain, the FCB bit is toggled for the next page. The
                    // first read uses true, the second false, the third true, and so on.
                    if (responseData.hasMoreRecords()) {
                        fcb = !fcb;
                        continue;
                    }

                    break;
                }

                firstResponse = false;
                fcb = false;
                if (!responseData.hasMoreRecords()) {
                    break;
                }
            }
        }

    }

    /**
     * Installs devices by searching every configured channel and baud rate with each configured
     * search mode. The master reports each slave it finds to foundMBusSlave. The search stops
     * adding modes once maxDevices is reached. Afterwards the log tick is reset to "0". When the
     * search modes include the wireless receiver mode, a full readout follows at once.
     */
    public final void searchDevices(Config config) throws DeviceException, InterruptedException {
        this.config = config;
        Event.FINE.fireEvent("Device", "Starting device search");
        searchRunning.set(true);
        String[] searchModes = config.getStringArray("device.mbus.searchmode", new String[]{"primary", "secondary"});
        int searchStart = config.getInt("device.mbus.searchstart", 0);
        int searchEnd = config.getInt("device.mbus.searchend", 250);
        byte[] idMask = config.getByteArray("device.mbus.searchidmask", new byte[]{-1, -1, -1, -1});
        byte[] manufacturerMask = config.getByteArray("device.mbus.searchmanmask", new byte[]{-1, -1});
        byte[] generationMask = config.getByteArray("device.mbus.searchgenmask", new byte[]{-1});
        byte[] mediumMask = config.getByteArray("device.mbus.searchmedmask", new byte[]{-1});
        byte[] enhancedIdMask = config.getByteArray("device.mbus.esearchidmask", new byte[]{-1, -1, -1, -1});
        byte[] enhancedManufacturerMask = config.getByteArray("device.mbus.esearchmanmask", new byte[]{(byte)-106, 21});
        byte[] enhancedGenerationMask = config.getByteArray("device.mbus.esearchgenmask", new byte[]{-1});
        byte[] enhancedMediumMask = config.getByteArray("device.mbus.esearchmedmask", new byte[]{49});
        int[] baudRates = config.getIntArray("device.mbus.searchbaud", new int[]{300, 2400});
        int responseTimeout = config.getInt("device.mbus.searchresponsetimeout", 1000);
        int nkeSleep = config.getInt("device.mbus.searchnkesleep", 10000);
        int busRecoveryTime = config.getInt("device.mbus.searchbusrecoverytime", 5000);
        int idleDuration = config.getInt("device.mbus.searchidleduration", 2000);
        int selectRetry = config.getInt("device.mbus.searchselectretry", 0);
        int requestRetry = config.getInt("device.mbus.searchrequestretry", 0);
        // With clean enabled, every device record is deleted before the search and the install
        // baseline is 0. Otherwise the current device count is kept as the baseline.
        boolean clean = config.isEnabled("device.mbus.clean");
        boolean keepStatus = config.getBoolean("device.mbus.keepstatus", true);
        String[] channels = config.getStringArray("device.channel", new String[]{"comm0"});
        boolean whitelistEnabled = config.isEnabled("device.mbus.whitelist.enabled");
        boolean nkeOnSearch = config.isEnabled("device.mbus.nke.on.search");
        this.maxDevices = config.getInt("device.mbus.maxdevices", -1);
        this.fcbMode = config.getString("device.mbus.fcbmode", "off");
        this.telegramCount = config.getInt("device.mbus.telegramcount", 0);
        this.deviceCount = 0;
        if (clean) {
            SqliteDeviceTable.deleteAll(false);
        }

        PathManager.putSharedValue("expectedDevices", this.maxDevices);
        if (clean) {
            PathManager.putSharedValue("devicesBeforeInstall", 0);
        } else {
            PathManager.putSharedValue("devicesBeforeInstall", SqliteDeviceTable.selectMaxCount("", false));
        }

        try {
            this.master = new MBusMaster();
            this.master.setNkeOnSearch(nkeOnSearch);

            for(int channelIndex = 0; channelIndex < channels.length; ++channelIndex) {
                for(int baudIndex = 0; baudIndex < baudRates.length; ++baudIndex) {
                    int baudRate = baudRates[baudIndex];
                    // The baud is appended right after the configured string, so "comm:ttyS0;" at
                    // 2400 becomes "comm:ttyS0;baudrate=2400;". Channels without "comm:" are used
                    // unchanged.
                    if (channels[channelIndex].contains("comm:")) {
                        this.channel = channels[channelIndex] + "baudrate=" + baudRate + ";";
                    } else {
                        this.channel = channels[channelIndex];
                    }

                    try {
                        // When status is not kept, devices previously found on this configured
                        // channel and baud are set to passive before the search. The query uses
                        // the configured channel string without the appended baud.
                        if (!keepStatus) {
                            List<DeviceRecord> records = SqliteDeviceTable.selectRecords(baudRate, config.getStringArray("device.channel", new String[]{"comm0"})[channelIndex]);

                            for (DeviceRecord record : records) {
                                record.setStatus("passive");
                                SqliteDeviceTable.updateRecord(record);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while resetting status aborts the whole search.
                        throw new DeviceException(e.getMessage());
                    }

                    try {
                        Event.FINE.fireEvent("Device", "Opening port " + this.buildChannelDescription(this.channel, baudRate));
                        this.connection = (StreamConnection)ChannelFactory.getInstance().open(this.channel, this.connectionMode, 300000L);
                        if (this.connection == null) {
                            // A channel that cannot be opened skips this baud. The finally block
                            // still releases it by name.
                            continue;
                        }

                        this.inputStream = this.connection.openInputStream();
                        this.outputStream = this.connection.openOutputStream();
                        this.master.configure(this.outputStream, this.inputStream, baudRate, nkeSleep, responseTimeout, busRecoveryTime, idleDuration, selectRetry, requestRetry, this);

                        for(int modeIndex = 0; modeIndex < searchModes.length; ++modeIndex) {
                            String searchMode = searchModes[modeIndex];
                            // Checked before each mode. foundMBusSlave also returns false to the
                            // master once the limit is hit.
                            if (this.deviceCount >= this.maxDevices && this.maxDevices != -1) {
                                break;
                            }

                            // These setters override the retry counts passed to configure. With
                            // neither key set, configure receives 0 and 0, and then the master
                            // uses 2 request retries and 1 select retry.
                            this.master.setRequestRetries(config.getInt("device.mbus.searchrequestretry", 2));
                            this.master.setRetries(config.getInt("device.mbus.searchselectretry", 1));
                            this.master.setDiscardResponseOnRetry(config.isEnabled("device.mbus.searchselectretry.discardresponse.enabled"));
                            this.master.setDiscardRetries(config.getInt("device.mbus.searchselectretry.discardresponse.retry", 2));
                            this.master.setRetryDiscardDelay(config.getInt("device.mbus.searchselectretry.discardresponse.timeout", 300));
                            // The search delay comes from device.mbus.nkesleep, not from the
                            // searchnkesleep value passed to configure.
                            this.master.setSearchDelay(config.getInt("device.mbus.nkesleep", 10000));
                            switch(searchMode) {
                                case "secondary":
                                    this.master.searchSecondary(idMask, manufacturerMask, generationMask[0], mediumMask[0], null, -1, null, true);
                                    break;
                                case "esecondary":
                                    List frames = new ArrayList();
                                    // The enhanced search first collects the frames of matching
                                    // receivers. Each receiver's identification then drives a
                                    // normal secondary search of the meters behind it.
                                    this.master.searchSecondary(enhancedIdMask, enhancedManufacturerMask, enhancedGenerationMask[0], enhancedMediumMask[0], null, -1, frames, true);

                                    for(int frameIndex = 0; frameIndex < frames.size(); ++frameIndex) {
                                        MBusFrame frame = (MBusFrame)frames.get(frameIndex);

                                        MBusData data;
                                        try {
                                            data = MBusDecoder.decode(frame.getData(), true);
                                        } catch (MBusDecodeException e) {
                                            continue;
                                        }

                                        // The decimal digits of the identification are read as hex
                                        // and passed low byte first. For example, 12345678 becomes
                                        // 0x12345678, and the bytes 0x78, 0x56, 0x34, 0x12.
                                        long identificationAsHex = Long.parseLong(Integer.toString(data.getIdentification()), 16);
                                        this.master.searchSecondary(idMask, manufacturerMask, generationMask[0], mediumMask[0], new byte[]{(byte)identificationAsHex, (byte)(identificationAsHex >> 8), (byte)(identificationAsHex >> 16), (byte)(identificationAsHex >> 24)}, -1, null, true);
                                    }
                                    break;
                                case "primary":
                                    this.master.searchPrimary(searchStart, searchEnd);
                                    break;
                                case "elvacowmbus":
                                    this.searchWirelessMBus(this.master, whitelistEnabled);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (IOException | InterruptedException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new DeviceException(e.getMessage());
                    } finally {
                        closeChannel(this.channel, this.inputStream, this.outputStream);
                    }
                }
            }
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            throw new DeviceException(e.getMessage());
        } finally {
            searchRunning.set(false);
            this.master = null;
        }

        Event.FINE.fireEvent("Device", "Device search completed successfully");
        // Resetting the log tick to "0" means the following readDevices call uses tag 0 for its
        // records.
        config.setValue("command.parameter.logtick", (Object)"0");
        if (config.getStringOrEmpty("device.mbus.searchmode").contains("elvacowmbus")) {
            this.readDevices(config);
        }

    }

    /**
     * Closes both streams quietly and then releases the channel by name. Any exception is only
     * logged at FINE, so callers can use it from finally blocks.
     */
    private static void closeChannel(String channel, InputStream inputStream, OutputStream outputStream) {
        try {
            ApplicationHelpers.closeQuietly(inputStream);
            ApplicationHelpers.closeQuietly((Closeable)outputStream);
            ChannelFactory.getInstance().release(channel);
        } catch (Exception e) {
            Event.FINE.fireEvent("Device", "Failed to close channel.", e);
        }

    }

    /**
     * Called by the master for each slave found during a search. It decodes the frame with the key
     * provider, and for an existing enhanced secondary device decides which receiver keeps it. It
     * then updates or adds the device record and stores the frame as an installation value with
     * tag 0. It returns false once deviceCount has reached a set maxDevices; a decode error logs
     * and returns true so the search goes on.
     */
    @Override
    public final boolean foundMBusSlave(int address, String addressingMode, int slaveFabricationNumber, int baudRate, MBusFrame frame) {
        MBusData data = null;
        long lastRssi = 0L;

        try {
            try {
                data = MBusDecoder.decode(frame.getData(), false, MBusKeyProvider.getInstance());
            } catch (MBusDecodeException e) {
                Event.EXCEPTION.fireEvent("Device", "M-Bus decode error for address=" + address + " and baud=" + baudRate, e);
                return true;
            }

            Event.FINE.fireEvent("Device", "Get last value record from database from slave " + data.getIdentification());
            ValueRecord latestRecord;
            Object rssiValue;
            if ((latestRecord = ValueTable.getLatestValueRecord(data.getIdentification(), 0)) != null && (rssiValue = latestRecord.getValue("mbus.dib.rf-level.0.0.0.0.value")) != null) {
                Event.FINE.fireEvent("Device", "Last RSSI value: " + rssiValue);
                // A stored RSSI that is not a Long throws here. The general catch below logs it,
                // and the rest of this slave's handling is skipped.
                lastRssi = (Long)rssiValue;
            }

            DeviceRecord existing;
            if ((existing = SqliteDeviceTable.getDeviceByIdentificationDeprecated(data.getIdentification())) != null) {
                Event.FINE.fireEvent("Device", "Existing device: " + existing.getSecondaryAddress() + ", status " + existing.getStatus());
                if (addressingMode.equalsIgnoreCase("esecondary")) {
                    int storedFabricationNumber = (Integer)existing.getValue("fabricationnumber");
                    long currentRssi = 0L;
                    // When a different receiver reports the device, the device moves only if the
                    // new RSSI is higher. For example, with a stored fabrication number of 100, a
                    // last RSSI of -80 and a report of -70 via 200, it moves to 200. A report of
                    // -90 keeps it on 100. A report without RSSI counts as 0.
                    if (storedFabricationNumber != slaveFabricationNumber) {
                        Object currentRssiValue;
                        if ((currentRssiValue = data.getValue("mbus.dib.rf-level.0.0.0.0.value")) != null) {
                            currentRssi = (Long)currentRssiValue;
                        }

                        // The device only moves to another receiver when that receiver hears it better.
                        if (currentRssi > lastRssi) {
                            Event.FINE.fireEvent("Device", "Existing slave with identification number " + data.getIdentification() + " moved from fabrication number " + storedFabricationNumber + "(" + lastRssi + "" + slaveFabricationNumber + "(" + currentRssi + " dBm) due to better RSSI.");
                        } else {
                            slaveFabricationNumber = storedFabricationNumber;
                        }
                    }
                }

                if (existing.isActive()) {
                    Event.FINE.fireEvent("Device", "Delete all values tagged with 0 (installation value) for device: " + data.getIdentification());
                    ValueTable.updateTag(data.getIdentification(), 0L);
                }

                // The stored status is kept, so a passive device stays passive when it is found
                // again.
                this.updateDeviceRecord(existing, data, addressingMode, baudRate, slaveFabricationNumber, existing.getStatus());
            } else {
                // New devices found on the bus are added as active, using the fcb mode and
                // telegram count from the search config.
                this.addNewDevice(data, addressingMode, baudRate, slaveFabricationNumber, "active", this.fcbMode, this.telegramCount);
            }

            DeviceHelper.logMeterStatus(data);
            ValueRecord valueRecord;
            (valueRecord = new ValueRecord()).setRecordType(0);
            valueRecord.setData(frame.getData());
            valueRecord.setCreated(System.currentTimeMillis());
            valueRecord.setDeviceIdentification(data.getIdentification());
            valueRecord.setValueDataCount(this.valueDataCount);
            valueRecord.setTag(0L);
            valueRecord.setDecryptionStatus(data.getDecryptionStatus());
            ValueTable.addRecord(valueRecord);
            MdmCore.updateSourceSeries(this.tag, "mbus", valueRecord.getDeviceIdentification(), valueRecord, true);
        } catch (LicenseException e) {
            throw e;
        } catch (Exception e) {
            int identification = data != null ? data.getIdentification() : Integer.MAX_VALUE;
            Event.EXCEPTION.fireEvent("Device", "M-Bus error for secondary address=" + identification + " and baud=" + baudRate, e);
        }

        if (this.maxDevices != -1 && this.deviceCount >= this.maxDevices) {
            return false;
        }

        return true;
    }

    /**
     * Overwrites the stored device with the decoded data. The stored primary address is kept
     * unless it is 0. The fcb mode, telegram count and channel come from the poller's current
     * fields, and the record is then saved.
     */
    private void updateDeviceRecord(DeviceRecord record, MBusData data, String addressingMode, int baudRate, int fabricationNumber, String status) {
        record.setAddressingMode(addressingMode);
        record.setBaudrate(baudRate);
        record.setDeviceType(data.getDeviceTypeString());
        record.setDeviceTypeId(data.getDeviceTypeId());
        record.setManufacturer(data.getManufacturer());
        if (record.getPrimaryAddress() == 0) {
            record.setPrimaryAddress(data.getPrimaryAddress() & 255);
        }

        record.setRecordType(0);
        record.setSecondaryAddress(data.getIdentification());
        record.setIdentification(data.getIdentification());
        record.setFabricationNumber(fabricationNumber);
        record.setStatus(status);
        record.setVersion(data.getVersion() & 255);
        record.setFcbMode(this.fcbMode);
        record.setTelegramCount(this.telegramCount);
        record.setUpdated(System.currentTimeMillis());
        record.setCommunicationChannel(this.channel);
        SqliteDeviceTable.updateRecord(record);
    }

    /**
     * Creates and saves a device record from decoded data on the current channel and counts it in
     * deviceCount. The device's values tagged 0 are retagged first, as in foundMBusSlave.
     */
    private void addNewDevice(MBusData data, String addressingMode, int baudRate, int fabricationNumber, String status, String fcbMode, int telegramCount) {
        Event.FINE.fireEvent("Device", "Delete all values tagged with 0 for device: " + data.getIdentification());
        ValueTable.updateTag(data.getIdentification(), 0L);
        Event.FINE.fireEvent("Device", "Adding new device: " + data.getIdentification());
        ++this.deviceCount;
        DeviceRecord record;
        (record = new DeviceRecord()).setAddressingMode(addressingMode);
        record.setBaudrate(baudRate);
        record.setDeviceType(data.getDeviceTypeString());
        record.setDeviceTypeId(data.getDeviceTypeId());
        record.setManufacturer(data.getManufacturer());
        record.setPrimaryAddress(data.getPrimaryAddress() & 255);
        record.setRecordType(0);
        record.setSecondaryAddress(data.getIdentification());
        record.setIdentification(data.getIdentification());
        record.setFabricationNumber(fabricationNumber);
        record.setStatus(status);
        record.setVersion(data.getVersion() & 255);
        record.setFcbMode(fcbMode);
        record.setTelegramCount(telegramCount);
        record.setCreated(System.currentTimeMillis());
        record.setUpdated(System.currentTimeMillis());
        record.setCommunicationChannel(this.channel);
        SqliteDeviceTable.addRecord(record);
        Event.DEBUG.fireEvent("Device", "Device added");
    }

    /**
     * Called by the master for each telegram of a readout; the result tells the master whether to
     * request another one. Each decoded telegram is stored with the readout's tag and startTime,
     * handed to MdmCore, cached, reported to gateway status, checked against monitors and given to
     * listeners. The early returns for a null payload, a decode error or a wrong identification do
     * not increment valueDataCount.
     */
    @Override
    public final boolean receivedReqUd2Data(int address, String addressingMode, int slaveFabricationNumber, int baudRate, MBusFrame frame) {
        boolean requestMore = false;
        MBusData data = null;
        byte[] payload;
        if ((payload = frame.getData()) == null) {
            return false;
        }

        try {
            try {
                data = MBusDecoder.decode(payload, false, MBusKeyProvider.getInstance());
            } catch (MBusDecodeException e) {
                Event.FINE.fireEvent("Device", String.format("M-Bus decode error for address=%s and baud=%s", address, baudRate), e);
                // A decode error produces an error record of the same shape as in readDevices,
                // with the current time as its creation time. Monitors are evaluated with an
                // MBusData built from the expected secondary and primary addresses.
                ValueRecord errorRecord = new ValueRecord();
                errorRecord.setRecordType(3);
                errorRecord.setData(("M-Bus decode error: " + e.getMessage()).getBytes());
                errorRecord.setCreated(System.currentTimeMillis());
                errorRecord.setDeviceIdentification(this.secondaryAddress);
                errorRecord.setDecryptionStatus(-4);
                errorRecord.setValueDataCount(this.valueDataCount);
                errorRecord.setTag(1L);
                errorRecord.setStatus(-1);
                DatabaseRecords.cacheRecord(this.secondaryAddress, errorRecord);
                if (this.storeEnabled) {
                    ValueTable.addRecord(errorRecord);
                }

                GatewayStatus.getInstance().updateFromValueRecord(errorRecord);
                PathManager.evaluateMonitors(new MBusData(this.secondaryAddress, (byte)this.primaryAddress));
                return false;
            }

            Event.FINE.fireEvent("Device", String.format("Received data. Secondary address:%s, baud:%s", data.getIdentification(), baudRate));
            // With secondary addressing, a telegram from any slave other than the expected one is
            // ignored and ends the readout of this device.
            if ((addressingMode.equals("secondary") || addressingMode.equals("esecondary")) && this.secondaryAddress != data.getIdentification()) {
                Event.FINE.fireEvent("Device", String.format("Ignoring data received from %s; Expecting data from %s!", data.getIdentification(), this.secondaryAddress));
                return false;
            }

            DeviceRecord device;
            // A device whose manufacturer is still "unknown" is completed from this telegram and
            // made active. It also gets an installation record with tag 0.
            if ((device = SqliteDeviceTable.getDeviceRecordByIdDeprecated(this.recordId)) != null && "unknown".equalsIgnoreCase((String)device.getValue("manufacturer"))) {
                this.updateDeviceRecord(device, data, addressingMode, baudRate, slaveFabricationNumber, "active");
                DeviceHelper.logMeterStatus(data);
                ValueTable.updateTag(data.getIdentification(), 0L);
                ValueRecord installRecord;
                (installRecord = new ValueRecord()).setRecordType(0);
                installRecord.setData(frame.getData());
                installRecord.setCreated(System.currentTimeMillis());
                installRecord.setDeviceIdentification(data.getIdentification());
                installRecord.setValueDataCount(this.valueDataCount);
                installRecord.setTag(0L);
                installRecord.setDecryptionStatus(data.getDecryptionStatus());
                ValueTable.addRecord(installRecord);
                MdmCore.updateSourceSeries(0L, "mbus", installRecord.getDeviceIdentification(), installRecord, true);
            }

            MBusDataHandler.handle(data, this.valueDataCount);
            // Only on the first telegram of a readout, and only for tags below 10, are the
            // device's values tagged 0 retagged with the current tag.
            if (this.tag < 10L && this.valueDataCount == 0) {
                ValueTable.updateTag(data.getIdentification(), this.tag);
            }

            ValueRecord valueRecord;
            (valueRecord = new ValueRecord()).setRecordType(0);
            valueRecord.setData(payload);
            valueRecord.setCreated(this.startTime);
            valueRecord.setDeviceIdentification(data.getIdentification());
            valueRecord.setTag(this.tag);
            valueRecord.setValueDataCount(this.valueDataCount);
            valueRecord.setDecryptionStatus(data.getDecryptionStatus());
            long savedTag = this.tag;
            // The first successfully decrypted readout after failed ones is sent with tag 0.
            if (valueRecord.getDecryptionStatus() == 0 && ValueTable.getLastDecryptionStatus(valueRecord.getDeviceIdentification()) < 0) {
                this.tag = 0L;
            }

            MdmCore.updateSourceSeries(this.tag, "mbus", valueRecord.getDeviceIdentification(), valueRecord, this.storeEnabled);
            // The saved tag is restored so later telegrams and devices use the readout's own tag
            // again.
            this.tag = savedTag;
            DatabaseRecords.cacheRecord(this.secondaryAddress, valueRecord);
            if (this.storeEnabled) {
                DeviceHelper.logMeterStatus(data);
                ValueTable.addRecord(valueRecord);
            }

            GatewayStatus.getInstance().updateFromValueRecord(valueRecord);
            // When a monitor matches on the first telegram, the device's values tagged 0 are
            // retagged to 2.
            if (PathManager.evaluateMonitors(data) && this.valueDataCount == 0) {
                ValueTable.updateTag(data.getIdentification(), 2L);
            }

            notifyListeners(data.getIdentification(), valueRecord);
            // In "auto" mode with a telegram count of 3, telegrams 0, 1 and 2 each ask for more
            // while the slave has more records, and telegram 3 stops. So at most telegramCount + 1
            // telegrams are read. "counter" mode applies the same limit but ignores the slave's
            // flag.
            if (this.fcbMode.equals("auto")) {
                if (this.telegramCount != 0) {
                    requestMore = data.hasMoreRecords() && this.valueDataCount < this.telegramCount;
                } else {
                    requestMore = data.hasMoreRecords();
                }
            } else if (this.fcbMode.equals("counter")) {
                requestMore = this.valueDataCount < this.telegramCount;
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("Device", String.format("M-Bus (REQ_UD2) error for secondary address=%s and baud=%s", data != null ? data.getIdentification() : Integer.MAX_VALUE, baudRate), e);
        }

        // Also incremented after a logged failure, so the next telegram still gets the next index.
        ++this.valueDataCount;
        return requestMore;
    }

    @Override
    public final String toString() {
        return "Device";
    }

    /**
     * Called by the master when a slave cannot be read, and by selectAltChannels. The error record
     * is cached, stored when storing is enabled, and reported to gateway status and MdmCore using
     * its creation time as the tag. The identification is also added to the found list, and
     * monitors are evaluated for it.
     */
    @Override
    public final void errorRequest(int address, int identification, String addressingMode, int fabricationNumber, int baudRate, String message) {
        ValueRecord errorRecord;
        (errorRecord = new ValueRecord()).setRecordType(3);
        errorRecord.setData(message.getBytes());
        errorRecord.setCreated(System.currentTimeMillis());
        errorRecord.setDeviceIdentification(identification);
        errorRecord.setValueDataCount(this.valueDataCount);
        errorRecord.setTag(1L);
        errorRecord.setStatus(-1);
        errorRecord.setDecryptionStatus(-4);
        DatabaseRecords.cacheRecord(identification, errorRecord);
        if (this.storeEnabled) {
            ValueTable.addRecord(errorRecord);
        }

        GatewayStatus.getInstance().updateFromValueRecord(errorRecord);
        MdmCore.updateSourceSeries(errorRecord.getCreated(), "mbus", identification, errorRecord, this.storeEnabled);
        this.foundDeviceIds.add(identification);
        Event.ERROR_READING_DEVICE.fireEventPredefinedText("Device", addressingMode, address, identification, fabricationNumber, baudRate, message);
        PathManager.evaluateMonitors(new MBusData(identification, (byte)this.primaryAddress));
    }

    /**
     * Returns the live list, so the caller sees entries added by a later call on this poller.
     */
    public final List<Integer> getFoundDeviceIds() {
        return this.foundDeviceIds;
    }

    /**
     * Returns true when readDevices should not touch the bus. When storing is enabled and no
     * device needs a refresh, the cached records of all devices are stamped with startTime, stored
     * in one batch and sent to MdmCore. Otherwise, continuous readout still returns true. With
     * storing disabled it always returns false.
     */
    private boolean flushStoredReadouts(List<DeviceRecord> devices) {
        if (this.storeEnabled) {
            synchronized(lock) {
                // Starts as true, so an empty device list counts as needing a refresh and nothing
                // is flushed. The loop stops at the first device that needs one.
                boolean refreshNeeded = true;

                for (DeviceRecord device : devices) {
                    if (refreshNeeded = DatabaseRecords.needsRefresh(device.getSecondaryAddress())) {
                        Event.FINE.fireEvent("Device", String.format("Already stored, new readout for %s", device.getSecondaryAddress()));
                        break;
                    }
                }

                if (!refreshNeeded) {
                    List<ValueRecord> cachedRecords = new ArrayList();

                    for (DeviceRecord device : devices) {
                        for (ValueRecord cachedRecord : DatabaseRecords.getCachedRecords(device.getSecondaryAddress())) {
                            DeviceHelper.logMeterStatus(cachedRecord.getMBusData());
                            cachedRecord.setCreated(this.startTime);
                            cachedRecords.add(cachedRecord);
                            // Cached records with a non-zero status add their device once to the
                            // found list, just as live errors do.
                            if (cachedRecord.getStatus() != 0 && !this.foundDeviceIds.contains(cachedRecord.getDeviceIdentification())) {
                                this.foundDeviceIds.add(cachedRecord.getDeviceIdentification());
                            }
                        }
                    }

                    if (!cachedRecords.isEmpty()) {
                        ValueTable.addRecords(cachedRecords);
                    }

                    for (ValueRecord cachedRecord : cachedRecords) {
                        MdmCore.updateSourceSeries(this.tag, "mbus", cachedRecord.getDeviceIdentification(), cachedRecord, this.storeEnabled);
                    }

                    return true;
                }

                if (PathManager.getCommonConfig().isEnabled("continuous.readout.enabled")) {
                    Event.FINE.fireEvent("Device", "Continuous readout enabled and nothing to flush");
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Turns ';' into ',' and adds the baud when the channel does not mention one. For example,
     * "comm:ttyS0;parity=even" at 2400 gives "comm:ttyS0,parity=even baud:2400". The text comes
     * from the channel field, and every caller passes that same field as the parameter.
     */
    private String buildChannelDescription(String channel, int baudRate) {
        StringBuilder builder = new StringBuilder(this.channel.replaceAll(";", ","));
        if (!channel.contains("baud") && baudRate > 0) {
            builder.append(" baud:").append(baudRate);
        }

        return builder.toString();
    }
}
