package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A measurement serie with its unit, type and source as the REST API describes it.
 */
@Getter
@Setter
public class ViewMdmMeasurementSerie {
	private int measurementSerieId;
	private String name;
	private String description;
	private String apiIdentifier;
	private int unitId;
	private String unitString;
	private int unitTypeId;
	private String unitTypeString;
	private int deviceTypeId;
	private String deviceTypeString;
	private int sourceId;
	private String value;
	private long created;
}
