package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the device measurement series table as the REST API describes it.
 */
@Getter
@Setter
public class DeviceMeasurementSeriesRest {
	private int measurementserieId;
	private String name;
	private String unitString;
	private String unitTypeString;
	private double value;
	private String valueAsString;
	private boolean numeric;
}
