package com.lanletor.module.mbus;

import com.lanletor.appl.elvacocmseriesj2secore.common.DiskCleanup;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.util.Map;

/**
 * A class for holding information about a single M-Bus data record.
 */
public final class MBusRecord {
	/**
	 * Getters return these arrays themselves, so callers share them with the record.
	 */
	private byte[]				dataField = null;

	/*
	 * DIB / DIF
	 * ----------------------------------------------------------------------
	 */
	private int					precision = 3;
	/**
	 * precision above feeds getFormat. The default of 3 gives the pattern "#f13" for
	 * floating-point values.
	 */
	private StringBuilder	description = new StringBuilder();
	private byte[]				dife = null;
	private boolean			extended = false;
	private int					function = 0;

	/*
	 * Record transfer status
	 * ----------------------------------------------------------------------
	 */
	private boolean			complete = false;
	private byte[]				recordData = null;
	private MBusRecordType	recordType = MBusRecordType.RECORD_TYPE_UNKNOWN;
	private int					scaler = 0;
	private int					storageNumber = 0;
	private int					subunit = 0;
	private int					tariff = 0;
	private StringBuilder	unit = new StringBuilder();
	private Object				unmodifiedValue = null;
	private Object				value = null;

	/*
	 * Attribute / VIF
	 * ----------------------------------------------------------------------
	 */
	private byte[]				vife = null;

	/*
	 * Utility Methods
	 * ----------------------------------------------------------------------
	 */

	/**
	 * Get the raw data field data.
	 * 
	 * @return Raw data field data.
	 */
	public final byte[] getDataField() {
		return dataField;
	}

	/**
	 * Set the raw data field data.
	 * 
	 * @param dataField Raw data field data
	 */
	final void setDataField( final byte[] dataField) {
		this.dataField = dataField;
	}

	/**
	 * Set the precision level.
	 * 
	 * @param precision Precision level to use.
	 */
	final void setPrecision( final int precision) {
		this.precision = precision;
	}

	/**
	 * Append to the description field of this MBus record.
	 * 
	 * @param descriptionAppend Description text to append.
	 * @param key Separator placed before the text when the description is not empty.
	 */
	final void appendDescription( final String descriptionAppend, final String key) {
		// The separator goes in only between parts. Appending "Energy" and then "Heat" with key "
		// " gives "Energy Heat".
		if ( description.length() > 0) {
			description.append( key );
		}

		description.append( descriptionAppend );
	}

	/**
	 * Get the description field of this MBus record.
	 * 
	 * @return Description text of this MBus record.
	 */
	public final String getDescription() {
		return description.toString();
	}

	/**
	 * Set the description field of this MBus record.
	 * 
	 * @param descriptionNew New description text to use.
	 */
	final void setDescription( final String descriptionNew ) {
		description = new StringBuilder( descriptionNew );
	}

	/**
	 * Get the DIFE data for this MBus record.
	 * 
	 * @return DIFE data.
	 */
	public final byte[] getDife() {
		return dife;
	}

	/**
	 * Set the DIFE data for this MBus record.
	 * 
	 * @param difeNew DIFE data.
	 */
	final void setDife( final byte[] difeNew ) {
		this.dife = difeNew;
	}

	/**
	 * Set the extended field of this MBus record; once set it stays set.
	 * 
	 * @param extendedNew New extended state.
	 */
	final void setExtended( final boolean extendedNew ) {
		// OR-ing means a later false never clears a true already set.
		this.extended |= extendedNew;
	}

	/**
	 * Set the function field of this MBus record.
	 * 
	 * @param function Function to use.
	 */
	final void setFunction( final int function ) {
		this.function = function;
	}

	/*
	 * Record transfer related
	 * ----------------------------------------------------------------------
	 */

	/**
	 * Get the complete field of this MBus record.
	 * 
	 * @return Completion state of this MBus record.
	 */
	final boolean isComplete() {
		return complete;
	}

	/**
	 * Set the complete field of this MBus record.
	 */
	final void markComplete() {
		complete = true;
	}

	/**
	 * Get the record data.
	 * 
	 * @return Record data
	 */
	public final byte[] getRecordData() {
		return recordData;
	}

	/**
	 * Set the record data associated with this MBus record.
	 * 
	 * @param recordData Record data payload.
	 */
	final void setRecordData( final byte[] recordData ) {
		this.recordData = recordData;
	}

	/**
	 * Get the record type of this MBus record.
	 * 
	 * @return Record type.
	 */
	final MBusRecordType getRecordType() {
		return recordType;
	}

	/**
	 * Set the record type of the MBus record.
	 * 
	 * @param recordType Record type to set.
	 */
	final void setRecordType( final MBusRecordType recordType ) {
		this.recordType = recordType;
	}

	public final int getScaler() {
		return scaler;
	}

	final void setScaler( final int scaler ) {
		this.scaler = scaler;
	}

	public final int getStorageNumber() {
		return storageNumber;
	}

	final void setStorageNumber( final int storageNumber ) {
		this.storageNumber = storageNumber;
	}

	/**
	 * Unlike setStorageNumber, this merges bits into the current value, so callers can build the
	 * number piece by piece.
	 */
	final void orStorageNumber( final int storageNumberOr ) {
		this.storageNumber |= storageNumberOr;
	}

	/**
	 * Bits are merged in, never cleared. The same holds for orTariff.
	 */
	final void orSubunit( final int subunitOr ) {
		this.subunit |= subunitOr;
	}

	public final int getSubunit() {
		return subunit;
	}

	final void orTariff( final int tariffOr ) {
		this.tariff |= tariffOr;
	}

	public final int getTariff() {
		return tariff;
	}

	final void appendUnit(String unitAppend) {
		this.unit.append( unitAppend );
	}

	public final String getUnit() {
		return unit.toString();
	}

	final void setUnit( String unitNew ) {
		this.unit = new StringBuilder( unitNew );
	}

	public final Object getUnmodifiedValue() {
		return unmodifiedValue;
	}

	final void setUnmodifiedValue( Object unmodifiedValue ) {
		this.unmodifiedValue = unmodifiedValue;
	}

	public final Object getValue() {
		return value;
	}

	final void setValue( final Object value ) {
		this.value = value;
	}

	public final byte[] getVife() {
		return vife;
	}

	final void setVife( final byte[] vifeNew ) {
		this.vife = vifeNew;
	}

	/*
	 * Specialized Functions.
	 * ----------------------------------------------------------------------
	 */
	public final String getFunctionString() {
		return DiskCleanup.describeFunctionField(function);
	}

	/**
	 * Integer fields come back boxed as Long. An unknown field name returns null.
	 */
	public final Object getField( final String field ) {
		switch ( field ) {
			case "datafield": return dataField;
			case "description": return description.toString();
			case "descriptionshort":
				String descriptionText = description.toString();

				// Keeps the text before the first space, so "Energy Heat" becomes "Energy". Text
				// with no space is returned whole.
				if ( descriptionText.contains( " " ) ) {
					return descriptionText.substring( 0, descriptionText.indexOf( " " ) );
				}

				return descriptionText;
			case "dife": return dife;
			case "format": return getFormat();
			case "function": return (long) function;
			case "functionstring": return DiskCleanup.describeFunctionField( function );
			case "key": return buildKey();
			case "keyraw": {
				// Only when dife or vife is set. Otherwise the raw key is the empty string.
				if ( dife != null || vife != null ) {
					return "mbus.dib." + StringUtil.toHex( dife ) + StringUtil.toHex( vife );
				}

				return "";
			}

			case "recorddata": return recordData;
			case "scaler": return (long) scaler;
			case "storagenumber": return (long) storageNumber;
			case "subunit": return (long) subunit;
			case "tariff": return (long) tariff;
			case "unit": return unit.toString();
			case "unmodifiedvalue": return unmodifiedValue;
			case "value": return value;
			case "vife": return vife;
		}

		return null;
	}

	/**
	 * Return a Map<key, value> for this MBus record.
	 * 
	 * @param telegramNumber Telegram number
	 * 
	 * @return Map<key, value> object.
	 */
	final Map<String, String> toRecordMap( final int telegramNumber ) {
		// For telegram 3, description "Energy" and all counters at zero, the key is
		// "3.mbus.dib.Energy.0.0.0.0.value". The telegram number is padded to "03", and the record
		// number is always "00".
		String key = telegramNumber + "." + buildKey() + ".value";
		String telegramNumberString = StringUtil.padLeft( String.valueOf( telegramNumber ), 2, '0' );
		String recordNumberString = StringUtil.padLeft( "0", 2, '0' );
		String descriptionString = description.toString();
		String unitString = unit.toString();

		String value = "Telegram " + telegramNumberString + ", Record " + recordNumberString + ": " 
			+ descriptionString + "," + unitString + ",Type=" + DiskCleanup.describeFunctionField(function)
			+ ",Module=" + subunit + ",Storage number=" + storageNumber + ",Tariff=" + tariff;

		// Map.of returns an unmodifiable map with this single entry.
		return Map.of( key, value );
	}

	/**
	 * Return a string representation of this MBus record object.
	 * 
	 * @return String representation of this MBus record.
	 */
	@Override
	public final String toString() {
		// getFormat is null for values that are not Double or Float. It is passed to
		// StringFormatter as is.
		return getField( "descriptionshort" ).toString() + ":" + StringFormatter.format( getFormat(), getField( "value" ) ) + " " + unit.toString();
	}

	private String getFormat() {
		if ( value instanceof Double || value instanceof Float) {
			return "#f1" + precision;
		}

		return null;
	}

	/**
	 * Records that share description, tariff, storage number, subunit and function get the same
	 * key.
	 */
	private String buildKey() {
		return "mbus.dib." + description + "." + tariff + "." + storageNumber + "." + subunit + "." + function;
	}
}
