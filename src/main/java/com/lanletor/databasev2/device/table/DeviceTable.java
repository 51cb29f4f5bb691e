/*
 * Declares read access to device records: lists filtered by manufacturer, device type and version,
 * single records by numeric id or by identification, and status counts per manufacturer.
 */
package com.lanletor.databasev2.device.table;

import com.lanletor.databasev2.device.record.DeviceRecord;

import java.util.List;
import java.util.Map;

public interface DeviceTable {
    List<DeviceRecord> getDevicesByManufacturerDeviceTypeAndVersion(final String manufacturer, final String deviceType, final int version);
    Map<String, Integer> selectStatusCountByManufacturer(String manufacturer);
    DeviceRecord getDeviceRecordById(int deviceid);
    DeviceRecord getDeviceByIdentification(int meterid);
}
