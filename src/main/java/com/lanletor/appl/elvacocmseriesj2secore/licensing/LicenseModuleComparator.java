package com.lanletor.appl.elvacocmseriesj2secore.licensing;

import java.util.Comparator;

/**
 * Compares instances of {@link ModuleLicense} by their id.
 * 
 */
public final class LicenseModuleComparator implements Comparator<Object>
{

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public final int compare(Object o1, Object o2)
	{
		ModuleLicense m1 = (ModuleLicense)o1;
		ModuleLicense m2 = (ModuleLicense)o2;
		return m1.getId().compareTo(m2.getId());
	}
}
