/*
 * Runtime license error that keeps its own message field and returns it from getMessage, instead
 * of anything the superclass holds.
 */
package com.lanletor.appl.elvacocmseriesj2secore.licensing;

import com.lanletor.appl.elvacocmseriesj2secore.exception.LanletorRuntimeException;

public class LicenseException extends LanletorRuntimeException
{

	private String message;
	
	public LicenseException(String message)
	{
		this.message = message;
	}
	
	 @Override
	 public String getMessage()
	 {
		 return message;
	 }
}
