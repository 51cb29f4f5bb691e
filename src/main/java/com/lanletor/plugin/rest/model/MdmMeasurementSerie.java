package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A measurement serie template as the REST API describes it (the keys of the template JSON).
 */
@Getter
@Setter
public class MdmMeasurementSerie {
	private int recordId;
	private boolean isEnabled;
	private boolean updateExistingSerie;
	private String name;
	private String description;
	private String updateIntervalCron;
	private String storageIntervalCron;
	private String manufacturer;
	private int deviceTypeId;
	private int version;
	private String source;
	private boolean autoCreateTag;
	private int expireTimeout;
}
