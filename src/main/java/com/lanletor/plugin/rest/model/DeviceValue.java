package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The values of one readout of a device as the REST API describes them.
 */
@Getter
@Setter
public class DeviceValue {
	private int identification;
	private String position;
	private long created;
	private String createdString;
	private int telegramCount;
	private Object[] values;
}
