/*
 * Stores or removes the SFTP private key file for a portal and records that state in the portal's
 * configuration. handleRequest loads the config into a shared static field, applies a delete
 * and/or a save depending on which form fields are present, then saves the config; any exception
 * is logged and reported as false.
 */
package com.lanletor.web.util;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.jboss.resteasy.plugins.providers.multipart.InputPart;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

public class SftpHelper {
	private static final String CLASS_NAME = "SftpHelper";
	/**
	 * Shared across all calls and replaced on each request, so requests are handled one at a
	 * time.
	 */
	private static Config config;

	/**
	 * Portal 0 uses the common config; any other id uses its own report<id>.cfg.
	 */
	private static void fetchConfig(int portalId) throws IOException {
		// For portal 3 the file opened is the command directory plus report3.cfg.
		if (portalId == 0) {
			config = PathManager.getCommonConfig();
		} else {
			config = Config.open(PathManager.getInstance().getCommandDir() + "report" + portalId + ".cfg");
		}
	}

	/**
	 * Synchronized on the class because fetchConfig, saveKeyFile and deleteSshKey all work on the
	 * one static config.
	 */
	public static synchronized boolean handleRequest(int portalId, MultipartFormDataInput input) {
		try {
			fetchConfig(portalId);

			// Delete runs before save, so a request carrying both fields ends with the new key
			// stored and the flag true.
			if (input.getFormDataMap().containsKey("deleteKey")) {
				deleteSshKey(portalId);
			}
			if (input.getFormDataMap().containsKey("sftpKey")) {
				saveKeyFile(portalId, input);
			}
			// Reached only if both steps succeeded; on an exception the config is not saved,
			// although a key file may already have been changed.
			config.save();
			return true;
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME, e);
			return false;
		}
	}

	/**
	 * Only the first sftpKey part is read, decoded with the platform default charset, and written
	 * to id_rsa_ followed by the portal id; ftp.sftp.key is set to that portal id.
	 */
	private static void saveKeyFile(int portalId, MultipartFormDataInput input) throws IOException {
		Event.DEBUG.fireEvent(CLASS_NAME, "Save new sshKey to report number: " + portalId);

		InputPart keyPart = input.getFormDataMap().get("sftpKey").get(0);
		InputStream fileStream = keyPart.getBody(InputStream.class, null);
		String sshKey = new String(fileStream.readAllBytes());

		config.setProperty("ftp.sftp.key.exists", (Object) "true");
		config.setProperty("ftp.sftp.key", Integer.valueOf(portalId));

		File keysDir = new File(PathManager.getInstance().getSftpPrivateKeysDir());
		if (!keysDir.exists()) {
			keysDir.mkdirs();
		}
		File file = new File(PathManager.getInstance().getSftpPrivateKeysDir() + "id_rsa_" + portalId);
		if (file.exists()) {
			file.delete();
		}
		FileWriter writer = new FileWriter(file);
		writer.write(sshKey);
		writer.flush();
		writer.close();

	}

	/**
	 * Only the exists flag is set to false; ftp.sftp.key is left unchanged.
	 */
	private static void deleteSshKey(int portalId) {
		Event.DEBUG.fireEvent(CLASS_NAME, "Delete key from report number: " + portalId);

		config.setProperty("ftp.sftp.key.exists", (Object) "false");
		File keysDir = new File(PathManager.getInstance().getSftpPrivateKeysDir());
		if (keysDir.exists()) {
			File file = new File(PathManager.getInstance().getSftpPrivateKeysDir() + "id_rsa_" + portalId);
			if (file.exists()) {
				file.delete();
			}
		}
	}
}
