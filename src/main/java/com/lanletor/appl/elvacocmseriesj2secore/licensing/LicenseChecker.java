/*
 * Loads a signed license config, either from a file or from a config already loaded, and checks
 * that its serial and product numbers match this device's settings and that it has not expired. It
 * then exposes the license dates, the company and the per-module entries. As a database-action
 * listener, it vets device create and update actions: when an active device is new or was stored
 * as passive, it compares active device counts per manufacturer with the core and mcl module
 * limits and throws LicenseException if they would be exceeded. getModules rebuilds the module map
 * on every call, so each capacity helper reads the current license state.
 */
package com.lanletor.appl.elvacocmseriesj2secore.licensing;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseActionListener;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.DeviceTable;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Class for checking license on SC instance.
 * 
 */
public final class LicenseChecker implements DatabaseActionListener
{
	/** Device table used for counting and looking up devices. */
	private DeviceTable deviceTable = new SqliteDeviceTable();
	
	/** The config. */
	private SignedLicenseConfig licenseConfig;
	/** The license file-name. */
	private String licenseFileName;
	
	/**
	 * Constructor, for creating a LicenseChecker from file with default file-name.
	 * 
	 * @throws LicenseException
	 */
	public  LicenseChecker() throws LicenseException
	{
		// The name combines the license directory with the configured product and serial numbers,
		// so this reads the license issued for this device.
		this.licenseFileName = defaultFileName();
		loadAndValidate();
	}
	
	/**
	 * Private constructor, for creating a LicenseChecker from file.
	 * 
	 * @throws LicenseException
	 */
	private LicenseChecker(String licenseFileName) throws LicenseException
	{
		// A file name makes loadAndValidate build and load a fresh SignedLicenseConfig, and makes
		// getModules reread this file later.
		this.licenseFileName = licenseFileName;
		loadAndValidate();
	}
	
	/**
	 * Private constructor, for creating a LicenseChecker with a config-reference.
	 * 
	 * @throws LicenseException
	 */
	private LicenseChecker(SignedLicenseConfig licenseConfig) throws LicenseException
	{
		// licenseFileName stays null here, so the config is validated as given and getModules
		// never reloads it.
		this.licenseConfig = licenseConfig;
		loadAndValidate();
	}
	
	/**
	 * Creates an instance from a loaded license config.
	 * 
	 * @throws LicenseException
	 */
	public static LicenseChecker fromConfig(SignedLicenseConfig licenseConfig)
	{
		try
		{
			// Any failure, including a LicenseException from validation, is rethrown as a new
			// LicenseException with the original message after "=>".
			return new LicenseChecker(licenseConfig);
		}
		catch(Exception ex)
		{
			throw new LicenseException(String.format("Failed to load license from configuration. => %s", ex.getMessage()));
		}
	}
	
	/**
	 * Creates an instance from a config-file.
	 * 
	 * @throws LicenseException
	 */
	public static LicenseChecker fromFile(String fileName)
	{
		try
		{
			return new LicenseChecker(fileName);
		}
		catch(Exception ex)
		{
			throw new LicenseException(String.format("Failed to load license file '%s'. => %s", fileName, ex.getMessage()));
		}
	}

	/**
	 * @return the default file-name of the .lic-file
	 */
	public static String defaultFileName()
	{
		// Example: pnr "P" and snr "S" give the directory string followed directly by "P-S.lic";
		// no separator is inserted after the directory.
		return PathManager.getInstance().getLicenseDir()
			.concat(PathManager.getConfigString("product.pnr", "CMe3100")).concat("-")
			.concat(PathManager.getConfigString("product.snr", "0016000000")).concat(".lic");
	}
	
	/**
	 * @return true if the given module-id has been licensed.
	 */
	public static boolean isModuleLicensed(String moduleId)
	{
		try 
		{
			// Each call builds a new checker from the default file, so a missing, badly signed,
			// mismatched or expired license makes every module count as unlicensed.
			return (new LicenseChecker().getModules().get(moduleId) != null);
		} 
		catch (LicenseException e) 
		{
			return false;
		}
	}	
	
	/**
	 * @return true if the given module-id has been licensed (the plug-ins' name for isModuleLicensed).
	 */
	public static boolean hasLicense(String moduleId)
	{
		return isModuleLicensed(moduleId);
	}
	
	@Override
	public final void handleDatabaseAction(DatabaseAction action)
	{
		// Only records whose class is exactly DeviceRecord are checked; any other record class
		// passes without a check.
		if(action.getRecord().getClass().equals(DeviceRecord.class))
		{
			// devicesTotal counts every active device, and devices counts only those whose
			// manufacturer is not in the mcl list. Example: active counts {A:3, B:2} with mcl
			// manufacturers [A] give devicesTotal 5 and devices 2; with no mcl module both are 5.
			int devices = 0, devicesTotal = 0;
			Map<String, Integer> countByMft = deviceTable.selectStatusCountByManufacturer("active");
			for(Map.Entry<String, Integer> e : countByMft.entrySet())
			{
				devicesTotal += e.getValue();
				if(!isMclManufacturer(e.getKey()))
					devices += e.getValue();
			}
			DeviceRecord r = (DeviceRecord)action.getRecord();
			Event.FINE.fireEvent("LicenseManager", String.format("Checking license for %d made by %s, status=%s, active count=%d, active core count=%d", 
					r.getIdentification(), r.getManufacturer(), r.getStatus(), devicesTotal, devices));
			// Passive devices use no license capacity, so they are accepted before any limit
			// check.
			if(r.isPassive())
				return;
			
			// Only "update" and "create" actions are checked; any other action type passes.
			boolean mayWrite = action.getActionType().equals("update") || action.getActionType().equals("create") ? true : false;
			if(mayWrite)
			{
				DeviceRecord originRecord = null;
				// The stored version is found by record id first, then by identification; when
				// both are -1 no lookup runs and the record is treated as new.
				if(r.getRecordId() != -1)
				{
					originRecord = deviceTable.getDeviceRecordById(r.getRecordId());
				}
				else if(r.getIdentification() != -1)
				{
					originRecord = deviceTable.getDeviceByIdentification(r.getIdentification());
				}
				// Limits apply only when a device becomes active, as a new record or one stored as
				// passive; updating a device that is already active is not counted again.
				if(originRecord == null || originRecord.isPassive())
				{
					String mft = r.getManufacturer();
					if(containsModule("mcl"))
					{
						// mcl-listed or "unknown" manufacturers pass while the active total is
						// below both limits, and with an mcl module present both read the mcl
						// devicecount. Example: a devicecount of 10 with 9 active devices allows
						// one more, and 10 active devices fall through.
						if((isMclManufacturer(mft) || "unknown".equalsIgnoreCase(mft)) && devicesTotal < getMclDeviceCount() && devicesTotal < getEffectiveDeviceCount())
						{
							Event.FINE.fireEvent("LicenseManager", "Allowed by MCL");
							return;
						}
						// Other manufacturers use core capacity. Example: core 5 and mcl 10 allow
						// devices 4 with a total of 8, but refuse devices 5.
						if(!isMclManufacturer(mft) && hasCapacity(devices, devicesTotal))
						{
							Event.FINE.fireEvent("LicenseManager", "Allowed by Core");
							return;
						}
						// Refusals for an mcl-listed manufacturer name that manufacturer; every
						// other refusal reports the mcl device count.
						if(isMclManufacturer(mft))
						{
							Event.LICENSE_INSUFFICIENT_ERROR.fireEventPredefinedText("LicenseManager");
							throw new LicenseException(String.format("License only permits %s %s devices.", getMclDeviceCount(), mft));
						}
						Event.LICENSE_INSUFFICIENT_ERROR.fireEventPredefinedText("LicenseManager");
						throw new LicenseException(String.format("License only permits %s devices.", getMclDeviceCount()));
					}
					// Without an mcl module the limit falls back to core: passing 0 leaves only
					// the check that the total is below the core devicecount. Example: core 5 with
					// 5 active devices throws.
					if(!hasCapacity(0, devicesTotal))
					{
						Event.LICENSE_INSUFFICIENT_ERROR.fireEventPredefinedText("LicenseManager");
						throw new LicenseException(String.format("License only permits %s devices.", getCoreDeviceCount()));
					}
					Event.FINE.fireEvent("LicenseManager", "License allowed by Core, no MCL available");
				}
			}
		}
	}
	
	/**
	 * Loads the config from file and validates.
	 * 
	 * @throws LicenseException
	 */
	private void loadAndValidate() throws LicenseException
	{
		try
		{
			// Loading from a file runs SignedLicenseConfig's signature check before validation; a
			// config passed in directly goes straight to validation.
			if(licenseFileName != null)
			{
				this.licenseConfig = new SignedLicenseConfig(PathManager.getConfigString("product.password", "LICENSE_PASSWORD"));
				licenseConfig.loadDefault(licenseFileName);
			}
			validateLicense(this.licenseConfig);
		}
		catch(Exception ex)
		{
			// Every failure is rewrapped, so callers see only LicenseException, with the cause's
			// message after "=>".
			throw new LicenseException(String.format("Failed to load and validate license. => %s", ex.getMessage()));
		}
	}
	
	/**
	 * Validates the config against this device and product, and checks expiry.
	 * 
	 * @throws LicenseException
	 */
	private void validateLicense(SignedLicenseConfig licenseConfig)
	{
		this.licenseConfig = licenseConfig;
		String targetSerialNumber =licenseConfig.getStringOrEmpty("product.snr");
		// Device values default to a single space while license values default to empty, so a
		// setting missing on both sides still fails to match.
		String originSerialNumber = PathManager.getConfigString("product.snr", " ");
		if( !targetSerialNumber.equals(originSerialNumber))
		{
			Event.LICENSE_INCORRECT_ERROR.fireEventPredefinedText("LicenseManager");
			throw new LicenseException(String.format("License file is not for this device (device serial is '%s', license is for '%s').", originSerialNumber, targetSerialNumber));
		}
		
		String targetProductName = licenseConfig.getStringOrEmpty("product.pnr");
		String originProductName = PathManager.getConfigString("product.pnr", " ");
		if(!targetProductName.equals(originProductName))
		{	
			Event.LICENSE_INCORRECT_ERROR.fireEventPredefinedText("LicenseManager");
			throw new LicenseException(String.format("License file is not for this product (product is '%s', license is for '%s').", originProductName, targetProductName));
		}
		
		if(isExpired())
		{
			Event.LICENSE_EXPIRED_ERROR.fireEventPredefinedText("LicenseManager");
			throw new LicenseException("The license has expired.");
		}
	}
	
	private boolean isExpired()
	{
		// A validthru of 0 or less never expires; otherwise it is compared with the current time
		// in epoch milliseconds.
		return getValidThru() > 0 && getValidThru() < System.currentTimeMillis();
	}
	
	/**
	 * @return the creation-date (ticks) of the license
	 */
	public final long getCreated()
	{
		return licenseConfig.getLong("created");
	}
	
	/**
	 * @return the company-name of the license
	 */
	public final String getCompany()
	{
		return licenseConfig.getStringOrEmpty("company");
	}
	
	/**
	 * @return the valid-thru date of the license
	 */
	public final long getValidThru()
	{
		return licenseConfig.getLong("validthru");
	}

	/**
	 * @return the subscription-end date of the license
	 */
	public final long getSubscriptionEndDate()
	{
		return licenseConfig.getLong("subscription.enddate");
	}
	
	
	/**
	 * @return a map of {@link ModuleLicense}, and their id as the map-key.
	 */
	public final Map<String, ModuleLicense> getModules()
	{
		// A checker loaded from a file closes and reloads it on every call, so changes to the file
		// take effect at once, and a failed reload or a bad signature throws LicenseException.
		if(licenseFileName != null)
		{
			licenseConfig.close();
			licenseConfig.loadDefault(licenseFileName);
		}
		Map<String, ModuleLicense> modules = new HashMap<String, ModuleLicense>();
		
		// Modules are read as module.0, module.1 and so on, and the scan stops at the first index
		// without an id, so any later indexes are skipped.
		for(int i = 0;;i++)
		{
			String moduleId = licenseConfig.getStringOrDefault("module." + i + ".id", null);
			if(moduleId == null)
				break;
			Iterable<String> keys = ApplicationHelpers.filterByWildcard(licenseConfig.keys(), "module." + i + ".*");
			if(!keys.iterator().hasNext())
				break;
			Map<String, String> moduleData = new HashMap<String, String>();
			for(String k : keys)
			{
				// Keys are stored by their last dot-separated segment, e.g. "module.2.devicecount"
				// becomes "devicecount"; modules are keyed by id, so a repeated id keeps the later
				// index.
				moduleData.put(k.substring(k.lastIndexOf(".") + 1), licenseConfig.getStringOrEmpty(k));
			}
			modules.put(moduleData.get("id"), new ModuleLicense(moduleData));
		}

		return modules;
	}
	
	/**
	 * @return a summary-string with the most important interesting license info.
	 */
	public final String getSummary()
	{
		StringBuilder sb = new StringBuilder(100);
		Iterator<ModuleLicense> mls = this.getModules().values().iterator();
		sb.append("Issued:");
		sb.append(StringFormatter.format(null, new java.util.Date(getCreated())));
		sb.append(", Valid through:");
		// A validthru of 0 or less is shown as Unlimited, matching isExpired; the subscription
		// date has no such case.
		if(getValidThru() > 0)
			sb.append(StringFormatter.format(null, new java.util.Date(getValidThru())));
		else
			sb.append("Unlimited");
		sb.append(", Subscription to:");
		sb.append(StringFormatter.format(null, new java.util.Date(getSubscriptionEndDate())));
		sb.append(", Applies to:");
		sb.append(getCompany());
		// Module descriptions follow HashMap iteration order, not id order.
		while(mls.hasNext())
		{
			ModuleLicense ml = mls.next();
			sb.append(", ");
			sb.append(ml.getDescription());
		}
		return sb.toString();
	}
	
	private boolean isMclManufacturer(String manufacturer)
	{
		return ArrayUtils.contains(getMclManufacturers(), manufacturer);
	}
	
	private boolean hasCapacity(int devices, int totalDevices)
	{
		// Both counts must be strictly below their limits. Example: core 5 and effective 10 give
		// true for (4, 9) and false for (5, 9).
		return devices < getCoreDeviceCount() && totalDevices < getEffectiveDeviceCount();
	}

	private boolean containsModule(String id)
	{
		return getModules().containsKey(id);
	}
	
	private String[] getMclManufacturers()
	{
		// With no mcl module the list is empty, so no manufacturer counts as mcl.
		if(containsModule("mcl"))
			return getModules().get("mcl").getManufacturers();
		else
			return new String[0];
	}

	private int getCoreDeviceCount()
	{
		return getModules().get("core").getDeviceCount();
	}
	
	private int getEffectiveDeviceCount()
	{
		// Without an mcl module the overall limit is the core devicecount.
		if(containsModule("mcl"))
			return getModules().get("mcl").getDeviceCount();
		else
			return getCoreDeviceCount();
	}
	
	private int getMclDeviceCount()
	{
		if(containsModule("mcl"))
			return getModules().get("mcl").getDeviceCount();
		else
			return 0;
	}
	
}
