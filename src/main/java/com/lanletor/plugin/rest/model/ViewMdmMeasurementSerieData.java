package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A measurement serie value as the view routes answer it.
 */
@Getter
@Setter
public class ViewMdmMeasurementSerieData {
	private int measurementSerieId;
	private int status;
	private double value;
	private String valueAsString;
	private long effectiveDate;
}
