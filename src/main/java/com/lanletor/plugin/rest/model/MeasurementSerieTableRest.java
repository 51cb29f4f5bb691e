package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the measurement series table as the REST API describes it.
 */
@Getter
@Setter
public class MeasurementSerieTableRest {
	private int measurementSerieId;
	private String name;
	private String apiIdentification;
	private String unitString;
	private String unitTypeString;
	private int deviceTypeId;
	private String deviceTypeString;
	private String sourceType;
	private String sourceIdentifier;
	private String position;
	private double value;
	private String valueAsString;
	private boolean numeric;
	private long created;
	private String createdString;
}
