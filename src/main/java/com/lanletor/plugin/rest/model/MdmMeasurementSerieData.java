package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A stored measurement serie value as the REST API describes it.
 */
@Getter
@Setter
public class MdmMeasurementSerieData {
	private int measurementSerieDataId;
	private int measurementSerieId;
	private long sourceDate;
	private int sourceId;
	private long created;
	private long effectiveDate;
	private double value;
	private String valueAsString;
	private boolean numeric;
	private int status;
}
