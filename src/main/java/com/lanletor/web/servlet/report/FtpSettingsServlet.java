/*
 * Stores the FTP/SFTP upload form in a Config and manages the SFTP private key file. doPost
 * accepts only posts whose Referer ends in ftpsettings.jsp and uses the common_common_ftp_ prefix
 * with index "0". updateSettings writes the connection fields and first resets every security flag
 * to false. It then turns on only the flag chosen by the security parameter. For key-based SFTP it
 * also writes or deletes id_rsa_<index> in the SFTP key directory. The method calls config.save
 * itself, so callers do not need to save afterwards.
 */
package com.lanletor.web.servlet.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Servlet implementation class FtpSettingsServlet
 */
public class FtpSettingsServlet extends LanletorServlet {

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Set content type and encoding
		setContentTypeAndEncoding(request, response);
		// Cache control
		setCacheControlNoStore(response);

		final String referer = Objects.requireNonNullElse(request.getHeader("Referer"), "");

		if (referer.endsWith("ftpsettings.jsp")) {
			updateSettings(request, PathManager.getCommonConfig(), "common_common_ftp_", "0");
		} else {
			throw new IllegalArgumentException("Unsupported page name '"+ referer +"' found.");
		}
		response.sendRedirect(referer);
	}

	public static void updateSettings(final HttpServletRequest request, final Config config, final String prefix, final String lastMeterIndexId) throws IOException {
		updateConfiguration(request, config, prefix + "password", "ftp.password", "password" , "");

		updateConfiguration(request, config, prefix + "port", "ftp.port", "port", "21");

		updateConfiguration(request, config, prefix + "remotedir", "ftp.remotedir", "remote_folder", "", true);

		updateConfiguration(request, config, prefix + "server", "ftp.server", "server", "", true);

		updateConfiguration(request, config, prefix + "user", "ftp.user", "user" , "", true);

		// The timeout is written only for index "0".
		if (lastMeterIndexId.equalsIgnoreCase("0")) {
			updateConfiguration(request, config, prefix + "timeout", "ftp.timeout", "timeout", "60");
		}

		// A ticked checkbox gives "true"; an absent one gives "false".
		String preserveTimestamp = String.valueOf(request.getParameter("preserve_timestamp") != null);
		if (LanletorValidator.validate(prefix + "preserve_timestamp", preserveTimestamp)) {
			config.setProperty("ftp.preserve.timestamp", preserveTimestamp);
		}

		// Resetting all six values first means that switching mode clears the flags of the
		// previous mode. A missing or unknown security value leaves them all off.
		config.setProperty("ftp.ssl", "false");
		config.setProperty("ftp.ssl.explicit", "false");
		config.setProperty("ftp.sftp.up", "false");
		config.setProperty("ftp.sftp.k", "false");
		config.setProperty("ftp.sftp.key", "-1");
		config.setProperty("ftp.sftp.key.exists", "false");
		
		// A missing parameter becomes "", which matches no case.
		switch (Objects.requireNonNullElse(request.getParameter("security"), "")) {
		case "explicit":
			config.setProperty("ftp.ssl.explicit", true);
			break;
		case "implicit":
			config.setProperty("ftp.ssl", true);
			break;
		case "sftpup":
			config.setProperty("ftp.sftp.up", true);
			break;
		case "sftpk":
			config.setProperty("ftp.sftp.k", true);
			// The key id is the index, so index "3" stores key "3" and uses the file id_rsa_3.
			config.setProperty("ftp.sftp.key", lastMeterIndexId);
			String privateKey = Objects.requireNonNullElse(request.getParameter("sftp_private_key"), "").trim();
			File sftpDirectoryPath = new File(PathManager.getPaths().getSftpPrivateKeysDir());
			File keyPath = new File(PathManager.getPaths().getSftpPrivateKeysDir() + "id_rsa_" + lastMeterIndexId);
			// A delete request wins over any pasted key text and clears the exists flag.
			if (request.getParameter("delete_sftp_key") != null) {
				config.setProperty("ftp.sftp.key.exists", false);
				if (keyPath.exists()) {
					keyPath.delete();
				}
			} else if (privateKey.isEmpty()) {
				if (keyPath.exists()) {
					config.setProperty("ftp.sftp.key.exists", true);
				}
			} else {
				config.setProperty("ftp.sftp.key.exists", true);
				// mkdirs creates any missing parent directories before the key is written.
				if (!sftpDirectoryPath.exists()) {
					sftpDirectoryPath.mkdirs();
				}
				File keyFile = new File(sftpDirectoryPath + "/id_rsa_" + lastMeterIndexId);
				FileWriter output = new FileWriter(keyFile);
				output.write(privateKey);
				output.close();
			}
		}
		
		// A single save at the end persists every property set above.
		config.save();
	}
}
