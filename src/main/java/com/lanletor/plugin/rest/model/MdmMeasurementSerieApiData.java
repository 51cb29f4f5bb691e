package com.lanletor.plugin.rest.model;

/**
 * A measurement serie value as the MDM data routes answer it.
 */
public class MdmMeasurementSerieApiData {
	private String measurementSerieAPI;
	private long created;
	private long effectiveDate;
	private boolean numeric;
	private int status;
	private double value;
	private String valueAsString;

	public String getMeasurementSerieAPI() {
		return measurementSerieAPI;
	}

	public void setMeasurementSerieAPI(String measurementSerieAPI) {
		this.measurementSerieAPI = measurementSerieAPI;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public long getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(long effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public boolean isNumeric() {
		return numeric;
	}

	public void setNumeric(boolean numeric) {
		this.numeric = numeric;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getValueAsString() {
		return valueAsString;
	}

	public void setValueAsString(String valueAsString) {
		this.valueAsString = valueAsString;
	}
}
