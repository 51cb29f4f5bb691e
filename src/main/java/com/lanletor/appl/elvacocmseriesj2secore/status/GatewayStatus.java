package com.lanletor.appl.elvacocmseriesj2secore.status;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.database.record.IdNameCountRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.database.table.MenuItemBuilder;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogItem;
import com.lanletor.logging.LogListener;
import com.lanletor.logging.LogWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton providing global gateway status to interested parties.
 */
public final class GatewayStatus implements LogListener {

    /**
     * Singleton instance.
     */
    private static GatewayStatus instance = null;

    /**
     * Current global status.
     */
    private Status currentStatus;

    private final List<GatewayStatusListener> listeners = Collections.synchronizedList(new ArrayList<GatewayStatusListener>());

    private final Map<Integer, Status> deviceStatuses = Collections.synchronizedMap(new HashMap<Integer, Status>());
    private final Map<String, Config> configs;

    /**
     * Private constructor, use {@link #getInstance()}.
     */
    private GatewayStatus() {
        refreshDeviceStatuses();
        this.configs = new HashMap<String, Config>();
    }

    @Override
    public void handleLogItem(final LogItem p_oItem) {
        if (p_oItem.getEventId() == Event.CONFIG_SETTINGS_CHANGED.getEventId()) {
            final boolean configIsSyncConfig = p_oItem.getMessage().contains("report");
            if (configIsSyncConfig) {
                reloadConfigs();
                updateOverallStatus();
            }
        } else if (ApplicationHelpers.isMeterEvent(p_oItem)) {
            refreshDeviceStatuses();
            updateOverallStatus();
        }
    }

    private void refreshDeviceStatuses() {
        final List<MdmMeasurementSerieDataTable> deviceReadStatuses = new SqliteDeviceTable().selectDevicesReadStatus();
        final Collection<Integer> deviceIds = new ArrayList<Integer>();
        for (final MdmMeasurementSerieDataTable deviceReadStatuse : deviceReadStatuses) {
            deviceIds.add(deviceReadStatuse.getSequence());
        }

        // Guard the map while it is being modified
        synchronized (this.deviceStatuses) {
            // Remove devices that are no longer present
            this.deviceStatuses.keySet().retainAll(deviceIds);

            for (final MdmMeasurementSerieDataTable deviceStatus : deviceReadStatuses) {
                final Integer id = deviceStatus.getSequence();
                // Never override status, status is set for live status indications
                if (!this.deviceStatuses.containsKey(id)) {
                    Status status;
                    if (deviceStatus.getPriority() == 0) {
                        status = Status.OK;
                    } else if (deviceStatus.getPriority() == -2) {
                        status = Status.WARNING;
                    } else {
                        status = Status.ERROR;
                    }
                    this.deviceStatuses.put(id, status);
                }
            }
        }
    }

    private static Config loadConfig(final String p_sName) {
        try {
            final Config cfg = new Config();
            cfg.loadDefault(PathManager.getInstance().getCommandDir() + p_sName + ".cfg");
            return cfg;
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    private boolean isEnabled(final String p_sName) {
        return this.configs.get(p_sName).getBoolean("enabled");
    }

    /**
     * Reloads all configs (Configs are only loaded once at instantiation so reload is used to get the fresh content).
     */
    private void reloadConfigs() {
        for (final String cfgName : this.configs.keySet()) {
            try {
                this.configs.get(cfgName).reload();
                ConfigFileWriter.getInstance().scheduleFile(PathManager.getInstance().getCommandDir().concat(cfgName).concat(".cfg"));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Returns the current instance. Instantiates this class beforehand (if needed).
     *
     * @return The single instance of this class
     */
    public static synchronized GatewayStatus getInstance() {
        if (instance == null) {
            instance = new GatewayStatus();

            // Load configs
            for (int i = 1; i <= 5; i++) {
                final String cfgName = "report" + i;
                instance.configs.put(cfgName, loadConfig(cfgName));
            }
            instance.currentStatus = instance.getGatewayStatus();
            LogWriter.addListener(instance);
        }
        return instance;
    }

    /**
     * Returns the overall status for the gateway, used when any decisions needs to be done based on the
     * gateway status.
     *
     * @return The current gateway status
     */
    public Status getGatewayStatus() {
        final Status devicesStatus = aggregateDeviceStatus();
        final Status reportStatus = aggregateRecordStatus();

        if (devicesStatus == Status.OK && reportStatus == Status.OK) {
            return Status.OK;
        } else if (devicesStatus == Status.ERROR || reportStatus == Status.ERROR) {
            return Status.ERROR;
        } else {
            return Status.WARNING;
        }
    }

    public Map<Integer, Status> getDeviceStatuses() {
        synchronized (this.deviceStatuses) {
            return new HashMap<Integer, Status>(this.deviceStatuses);
        }
    }

    private Status aggregateDeviceStatus() {
        int numberOfStatuses;
        int errorCount = 0;

        // Guard the map while iterating over its values
        synchronized (this.deviceStatuses) {
            numberOfStatuses = this.deviceStatuses.size();
            for (final Status status : this.deviceStatuses.values()) {
                if (Status.ERROR.equals(status)) {
                    errorCount++;
                }
            }
        }

        if (errorCount == numberOfStatuses && numberOfStatuses > 0) {
            return Status.ERROR;
        } else if (errorCount > 0) {
            return Status.WARNING;
        } else {
            return Status.OK;
        }
    }

    public List<DeviceStatus> getDeviceStatusList() {
        final List<DeviceStatus> list = new ArrayList<DeviceStatus>();
        // May be null
        final List<IdNameCountRecord> items = MenuItemBuilder.findAll();

        int id = 0;
        if (items != null) {
            for (final IdNameCountRecord item : items) {
                // Do not return this record if it is not enabled.
                if (isEnabled(item.getName())) {
                    list.add(new DeviceStatus(id, item.getName(), Status.getStatus(item.getCount())));
                }
                id++;
            }
        }

        return list;
    }

    /**
     * Aggregate the status for all reports.
     *
     * @return The aggregated status of the enabled reports
     */
    private Status aggregateRecordStatus() {
        // Reload configs to make sure enabled/disabled reports are correct
        reloadConfigs();

        int numberOfReadItems = 0;
        int numberOfFailedItems = 0;
        // May be null
        final List<IdNameCountRecord> items = MenuItemBuilder.findAll();
        if (items != null) {
            for (final IdNameCountRecord item : items) {
                // Do not count this item if it is not enabled.
                if (isEnabled(item.getName())) {
                    numberOfReadItems++;
                    // Status enum values equals db representation, this means count == value
                    if (item.getCount() == Status.OK.getValue()) {
                        numberOfFailedItems++;
                    }
                }
            }
        }

        if (numberOfFailedItems == numberOfReadItems) {
            return Status.OK;
        } else if (numberOfFailedItems == 0) {
            return Status.ERROR;
        } else {
            return Status.WARNING;
        }
    }

    /**
     * Update central gateway status with live feedback
     *
     * @param record The value record read from a device
     */
    public void updateFromValueRecord(final ValueRecord record) {
        Status newStatus;
        if (record.getStatus() == 0) {
            if (record.getDecryptionStatus() < 0) {
                newStatus = Status.WARNING;
            } else {
                newStatus = Status.OK;
            }
        } else {
            if (record.getStatus() == -2) {
                newStatus = Status.WARNING;
            } else {
                newStatus = Status.ERROR;
            }
        }

        final Status currentStatus = this.deviceStatuses.get(record.getDeviceIdentification());

        if (currentStatus != newStatus) {
            /**
             * We have a new device that might not have been discovered yet. Check if device is valid
             */
            boolean validStatus = true;
            if (currentStatus == null) {
                final int deviceId = record.getDeviceIdentification();

                // Check database, if device exists.
                final List<?> deviceRecords = SqliteDeviceTable.selectActiveDeviceRecords(new int[]{deviceId});

                validStatus = deviceRecords.size() > 0;
            }
            if (validStatus) {
                this.deviceStatuses.put(record.getDeviceIdentification(), newStatus);
            }

            updateOverallStatus();
        }
    }

    /**
     * Updates the status for a specific record. Will notify all status subscribers if status is changed
     * (which might cause the status to change on a display or something).
     *
     * @param recordName Name of the record to update
     * @param status     The new status of the record
     */
    public void updateRecordStatus(final String recordName, final Status status) {
        // May be null
        final List<IdNameCountRecord> items = MenuItemBuilder.findAll();
        if (items != null) {
            for (final IdNameCountRecord item : items) {
                if (item.getName().equalsIgnoreCase(recordName)) {
                    if (item.getCount() != status.getValue()) {
                        item.setCount(status.getValue());
                        MenuItemBuilder.update(item);
                    }
                    break;
                }
            }
        }

        updateOverallStatus();
    }

    /**
     * Updates the global status for the gateway.
     */
    private void updateOverallStatus() {
        final Status status = getGatewayStatus();
        if (status != this.currentStatus) {
            this.currentStatus = status;
            notifyListeners();
        }
    }

    /**
     * Notify subscribers (e.g. to update display) of new gateway status
     */
    private void notifyListeners() {
        for (final GatewayStatusListener listener : this.listeners) {
            listener.statusChanged(this.currentStatus);
        }
    }

    public void addListener(final GatewayStatusListener listener) {
        this.listeners.add(listener);
        listener.statusChanged(this.currentStatus);
    }

    public void removeListener(final GatewayStatusListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Class used for status return. Both status and name.
     */
    public final class DeviceStatus {

        private final Status status;
        private final String name;
        private final Integer index;

        public DeviceStatus(final Integer index, final String name, final Status status) {
            this.index = index;
            this.name = name;
            this.status = status;
        }

        public Status getStatus() {
            return this.status;
        }

        public String getName() {
            return this.name;
        }

        public Integer getIndex() {
            return this.index;
        }
    }

    /**
     * The status enum with corresponding values to map the status to value record.
     */
    public enum Status {

        /**
         * Everything is fine
         */
        OK(1),
        /**
         * Warning, some readings succeeded and some failed
         */
        WARNING(2),
        /**
         * All readings has failed
         */
        ERROR(3);

        private final int value;

        private Status(final int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public static Status getStatus(final int value) {
            switch (value) {
                case 1:
                    return OK;
                case 2:
                    return WARNING;
                default:
                    return ERROR;//All unknown values are treated as errors
            }
        }
    }
}
