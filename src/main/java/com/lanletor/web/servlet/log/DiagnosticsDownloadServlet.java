package com.lanletor.web.servlet.log;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.io.IOUtils;

public class DiagnosticsDownloadServlet extends LanletorServlet
{

	private static final int DEFAULT_BUFFER_SIZE = 4096; // 4 KB.

	private static final String DIAGNOSTICS_FILE = "diagnostics.tar";

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		String archiveName = PathManager.getInstance().getAppDataDir() + DIAGNOSTICS_FILE;

		try
		{
			addFoldersToTar(archiveName, List.of(PathManager.getInstance().getCurrentConfigDir(),
					PathManager.getInstance().getCurrentPluginConfigDir()));
		} catch (IOException ex)
		{
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		File diagnosticsFile = new File(archiveName);
		if (!diagnosticsFile.exists())
		{
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		// Prepare response.
		resp.reset();
		resp.setContentType("application/tar");
		resp.setHeader("Content-Disposition", "attachment; filename=\"" + diagnosticsFile.getName() + "\"");
		resp.setContentLengthLong(diagnosticsFile.length());
		resp.setHeader("Transfer-Encoding", "chunked");

		try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(diagnosticsFile));
				BufferedOutputStream output = new BufferedOutputStream(resp.getOutputStream()))
		{
			byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
			int count;
			while ((count = input.read(buffer)) > 0)
				output.write(buffer, 0, count);
		} catch (IOException e)
		{
			resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	private void addFoldersToTar(String tarName, List<String> folderList) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(tarName, false);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		TarArchiveOutputStream tarOs = new TarArchiveOutputStream(bos);

		try
		{
			for (String path : folderList)
			{
				File folder = new File(path);
				if (folder.exists())
					addFilesToTar(tarOs, folder, "");
			}
		} finally
		{
			tarOs.close();
			bos.close();
			fos.close();
		}
	}

	private void addFilesToTar(TarArchiveOutputStream tarOs, File file, String base) throws IOException
	{
		String entry = base + file.getName();
		tarOs.putArchiveEntry(new TarArchiveEntry(file, entry));
		if (file.isFile())
		{
			FileInputStream fis = new FileInputStream(file);
			IOUtils.copy(fis, tarOs);
			fis.close();
			tarOs.closeArchiveEntry();
		} else if (file.isDirectory())
		{
			tarOs.closeArchiveEntry();
			for (File childFile : file.listFiles())
			{
				// secured folders are left out of the archive
				if(!childFile.getPath().contains("/secured"))
					addFilesToTar(tarOs, childFile, entry + "/");
			}
		}
	}
}
