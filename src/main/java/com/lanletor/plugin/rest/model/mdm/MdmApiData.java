/*
 * Holds one measurement record as a mutable JAXB bean. Each private field is reached only through
 * a getter/setter pair, and the @XmlElement on each getter maps that property to an element of the
 * same name. Nothing is computed or checked here: unset fields keep Java defaults, which are null
 * strings, 0 numbers and false for numeric.
 */
package com.lanletor.plugin.rest.model.mdm;

import javax.xml.bind.annotation.XmlElement;

/**
 * No constructor is declared, so the implicit no-argument one lets JAXB create the object before
 * it calls the setters.
 */
public class MdmApiData {
	private String apiIdentification;
	private long created;
	private long effectiveDate;
	private String meterType;
	private String name;
	/**
	 * Set independently of value and valueAsString; no setter keeps these three fields consistent
	 * with each other.
	 */
	private boolean numeric;
	/**
	 * The source date is kept twice, as text here and as a long in sourceDate; each setter updates
	 * only its own field, so callers must set both.
	 */
	private String sourceDate_ISO;
	private long sourceDate;
	private int sourceId;
	private int status;
	private String timezone;
	private String unit;
	/**
	 * As a primitive, value always marshals as a number, and is 0.0 when never set, while
	 * valueAsString may stay null.
	 */
	private double value;
	private String valueAsString;
	private int measurementSerieId;
	private int measurementSerieDataId;
	
	/**
	 * The annotations sit on getters rather than fields, so JAXB binds through the accessors;
	 * required=true shapes the schema and is not enforced by the setters.
	 */
	@XmlElement(name = "apiIdentification", required = true)
	public String getApiIdentification(){
		return this.apiIdentification;
	}

	public void setApiIdentification(String apiIdentification){
		this.apiIdentification=apiIdentification;
	}
	
	@XmlElement(name = "created", required = true)
	public long getCreated(){
		return this.created;
	}

	public void setCreated(long created){
		this.created=created;
	}
	
	@XmlElement(name = "effectiveDate", required = true)
	public long getEffectiveDate(){
		return this.effectiveDate;
	}

	public void setEffectiveDate(long effectiveDate){
		this.effectiveDate=effectiveDate;
	}
	
	@XmlElement(name = "measurementSerieDataId", required = true)
	public int getMeasurementSerieDataId(){
		return this.measurementSerieDataId;
	}

	public void setMeasurementSerieDataId(int measurementSerieDataId){
		this.measurementSerieDataId=measurementSerieDataId;
	}
	
	@XmlElement(name = "measurementSerieId", required = true)
	public int getMeasurementSerieId(){
		return this.measurementSerieId;
	}

	public void setMeasurementSerieId(int measurementSerieId){
		this.measurementSerieId=measurementSerieId;
	}
	
	@XmlElement(name = "meterType", required = true)
	public String getMeterType(){
		return this.meterType;
	}

	public void setMeterType(String meterType){
		this.meterType=meterType;
	}
	
	@XmlElement(name = "name", required = true)
	public String getName(){
		return this.name;
	}

	public void setName(String name){
		this.name=name;
	}
	
	/**
	 * The boolean getter uses the is-prefix, which JAXB accepts as the read accessor paired with
	 * setNumeric.
	 */
	@XmlElement(name = "numeric", required = true)
	public boolean isNumeric(){
		return this.numeric;
	}

	public void setNumeric(boolean numeric){
		this.numeric=numeric;
	}
	
	/**
	 * The explicit name keeps the underscore in the element name exactly as it appears in the
	 * property.
	 */
	@XmlElement(name = "sourceDate_ISO", required = true)
	public String getSourceDate_ISO(){
		return this.sourceDate_ISO;
	}

	public void setSourceDate_ISO(String sourceDate_ISO){
		this.sourceDate_ISO=sourceDate_ISO;
	}
	
	@XmlElement(name = "sourceDate", required = true)
	public long getSourceDate(){
		return this.sourceDate;
	}

	public void setSourceDate(long sourceDate){
		this.sourceDate=sourceDate;
	}
	
	@XmlElement(name = "sourceId", required = true)
	public int getSourceId(){
		return this.sourceId;
	}

	public void setSourceId(int sourceId){
		this.sourceId=sourceId;
	}
	
	@XmlElement(name = "status", required = true)
	public int getStatus(){
		return this.status;
	}

	public void setStatus(int status){
		this.status=status;
	}
	
	@XmlElement(name = "timezone", required = true)
	public String getTimezone(){
		return this.timezone;
	}

	public void setTimezone(String timezone){
		this.timezone=timezone;
	}
	
	@XmlElement(name = "unit", required = true)
	public String getUnit(){
		return this.unit;
	}

	public void setUnit(String unit){
		this.unit=unit;
	}
	
	@XmlElement(name = "value", required = true)
	public double getValue(){
		return this.value;
	}

	public void setValue(double value){
		this.value=value;
	}
	
	@XmlElement(name = "valueAsString", required = true)
	public String getValueAsString(){
		return this.valueAsString;
	}

	public void setValueAsString(String valueAsString){
		this.valueAsString=valueAsString;
	}
}
