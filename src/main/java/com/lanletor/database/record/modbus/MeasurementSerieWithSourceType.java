/*
 * Immutable pairing of a measurement series id with its source type, fixed in the constructor and
 * read through getters; toString prints both, with the type in single quotes.
 */
package com.lanletor.database.record.modbus;

public class MeasurementSerieWithSourceType {

	private final int measurementSerieId;
	private final String sourceType;

	public MeasurementSerieWithSourceType(int measurementSerieId, String sourceType) {
		this.measurementSerieId = measurementSerieId;
		this.sourceType = sourceType;
	}

	public int getMeasurementSerieId() {
		return measurementSerieId;
	}

	public String getSourceType() {
		return sourceType;
	}

	@Override
	public String toString() {
		return "MeasurementSerieWithSourceType{" +
				"measurementSerieId=" + measurementSerieId +
				", sourceType='" + sourceType + '\'' +
				'}';
	}

}
