package com.lanletor.appl.elvacocmseriesj2secore.licensing;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignedLicenseConfig extends com.lanletor.config.Config
{

	private final String password;

	public SignedLicenseConfig(String password)
	{
		this.password = password;
	}

	/**
	 * Loads a default config-file and validates signature.
	 * 
	 * @see com.lanletor.config.Config#loadDefault(java.lang.String)
	 */
	@Override
	public final synchronized void loadDefault(String fileName)
	{
		try
		{
			super.loadDefault(fileName);
		}
		catch(IOException ex)
		{
			Event.LICENSE_LOAD_ERROR.fireEventPredefinedText("LicenseFile");
			throw new LicenseException(String.format("Error loading license file. => %s", ex.getMessage()));
		}
		saveTo(password);
	}

	/**
	 * Reloads a previous default config-file and validates signature.
	 * 
	 * @see com.lanletor.config.Config#reload()
	 */
	@Override
	public final synchronized void reload()
	{
		try
		{
			super.reload();
		}
		catch(IOException ex)
		{
			throw new LicenseException(String.format("Error loading license file. => %s", ex.getMessage()));
		}
		saveTo(password);
	}

	/**
	 * Loads a config-file and validates signature.
	 * 
	 * @see com.lanletor.config.Config#load(java.lang.String, boolean, java.lang.String)
	 */
	@Override
	public final synchronized void load(String fileName, boolean isResource, String sectionName)
	{
		try
		{
			super.load(fileName, isResource, sectionName);
		}
		catch(IOException ex)
		{
			throw new LicenseException("Error loading license file");
		}
		saveTo(password);
	}

	/**
	 * Checks the config-signature and throws {@link LicenseException} if it does not match.
	 */
	private void saveTo(String password)
	{
		if(!computeSignature(this, password).equals(getStringOrEmpty("signature")))
		{
			Event.LICENSE_LOAD_ERROR.fireEventPredefinedText("LicenseFile");
			throw new LicenseException("License file signature not valid.");
		}
	}

	/**
	 * Computes a SHA-1 signature over the password followed by the key=value pairs of the config,
	 * leaving out the signature entry, and returns the signature-string.
	 */
	private static String computeSignature(Config args, String password)
	{
		StringBuilder sb = new StringBuilder(512);
		sb.append(password);
		for(String key : ApplicationHelpers.sortedCopy(args.keys()))
		{
			if(!key.equals("signature"))
			{
				sb.append(key).append("=").append(args.getStringOrEmpty(key));
			}
		}
		MessageDigest dig = null;
		try
		{
			dig = MessageDigest.getInstance("SHA-1");
		}
		catch(NoSuchAlgorithmException ex)
		{
			throw new IllegalStateException("No SHA-1 algorithm available!");
		}
		return StringUtil.toHex(dig.digest(sb.toString().getBytes()));
	}
}
