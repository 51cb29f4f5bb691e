package com.lanletor.plugin.dlms.item;

import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.DataType;
import gurux.dlms.objects.GXDLMSObject;

/**
 * An implementation class with local DLMS information about any item.
 */
public abstract class DlmsItem {

	/**
	 * Null until set. toString needs it set, because String.concat rejects a null argument.
	 */
	private String logicalName = null;
	/**
	 * These defaults hold for items that never call the setters.
	 */
	private AccessMode accessMode = AccessMode.READ;
	private DataType dataType = DataType.OCTET_STRING;

	/**
	 * Method that creates the internal DLMS item object based on type.
	 * <p>
	 * This method must be implemented by all sub classes.
	 * 
	 * @return A new GXDLMSObject instance
	 */
	public abstract GXDLMSObject createObject();

	/**
	 * Get the internal OBIS as a printed String
	 * 
	 * @return The OBIS as a printed String
	 */
	public final String getLogicalName() {

		return logicalName;
	}

	/**
	 * Set the internal OBIS for the current item/object.
	 * 
	 * @param logicalName A valid printed OBIS String
	 */
	public final void setLogicalName(String logicalName) {

		this.logicalName = logicalName;
	}

	/**
	 * Method that tries to resolve the type name of the internal object.
	 * <p>
	 * Sub classes override this; the default is "unknown".
	 * 
	 * @return The short COSEM object type name
	 */
	public String getTypeName() {

		return "unknown";
	}

	/**
	 * @return The access mode based on the default value or set value
	 */
	public final AccessMode getAccessMode() {

		return accessMode;
	}

	/**
	 * Set to override default access mode
	 * 
	 * @param accessMode A valid {@link AccessMode} value
	 * @see AccessMode
	 */
	public final void setAccessMode(AccessMode accessMode) {

		this.accessMode = accessMode;
	}

	/**
	 * The DLMS data type
	 * 
	 * @return The data type based on the default value or set value
	 */
	public final DataType getDataType() {

		return dataType;
	}

	/**
	 * Set to override default data type
	 * 
	 * @param dataType A valid {@link DataType} value
	 * @see DataType
	 */
	public final void setDataType(DataType dataType) {

		this.dataType = dataType;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		return "LogicalName : ".concat(logicalName).concat(", AccessMode : ").concat(accessMode.name())
				.concat(", DataType : ").concat(dataType.name());
	}
}
