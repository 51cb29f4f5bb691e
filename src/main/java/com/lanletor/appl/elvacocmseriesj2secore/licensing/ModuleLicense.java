package com.lanletor.appl.elvacocmseriesj2secore.licensing;

import java.util.HashMap;
import java.util.Map;

public class ModuleLicense 
{
	private Map<String, String> properties;
	
	public ModuleLicense()
	{
		this.properties = new HashMap<>();
	}
	
	/**
	 * @param properties the module-prefixed properties.
	 */
	public ModuleLicense(Map<String,String> properties)
	{
		this.properties = properties;
	}
	
	/**
	 * @return the module-prefixed properties
	 */
	public Map<String,String> getProperties()
	{
		return properties;
	}
	
	/**
	 * @return the id
	 */
	public String getId()
	{
		return properties.get("id");
	}
	
	/**
	 * @return the name
	 */
	public String getName()
	{
		return properties.get("name");
	}
	
	/**
	 * @return the description
	 */
	public String getDescription()
	{
		return properties.get("description");
	}

	/**
	 * @return the manufacturers, or an empty array if none are set
	 */
	public String[] getManufacturers()
	{
		try
		{
			return properties.get("manufacturer").split(",");
		}
		catch(NullPointerException ex)
		{
			return new String[0];
		}
	}

	
	/**
	 * @return the deviceCount, or 0 if it is missing or not a number
	 */
	public Integer getDeviceCount()
	{
		try
		{
			return Integer.parseInt(properties.get("devicecount"));
		}
		catch(Exception ex)
		{
			return 0;
		}
	}
	
	

}
