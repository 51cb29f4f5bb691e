package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the device table as the REST API describes it.
 */
@Getter
@Setter
public class DeviceTableRest {
	private int deviceRecordId;
	private int secondaryAddress;
	private String secondaryAddressString;
	private String manufacturer;
	private int deviceTypeId;
	private String deviceTypeString;
	private int status;
	private String statusString;
	private String position;
	private long updated;
	private String updatedString;
	private long lastReadout;
	private String lastReadoutString;
}
