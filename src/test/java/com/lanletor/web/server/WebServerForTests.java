package com.lanletor.web.server;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/**
 * The web server as the program starts it, on a free port, against a fresh main database (seeded admin without
 * password) in a new temporary program root; start returns once the port answers.
 */
public final class WebServerForTests
{
	public final UndertowWebServer server;
	public final int port;

	private WebServerForTests(UndertowWebServer server, int port)
	{
		this.server = server;
		this.port = port;
	}

	public static WebServerForTests start(String rootPrefix) throws Exception
	{
		File root = Files.createTempDirectory(rootPrefix).toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + "/");
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());

		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		UndertowWebServer server = new UndertowWebServer(port, 0);
		server.start();
		for (int i = 0; i < 150; i++)
		{
			try (Socket probe = new Socket("127.0.0.1", port))
			{
				break;
			}
			catch (IOException notYet)
			{
				Thread.sleep(100);
			}
		}
		return new WebServerForTests(server, port);
	}
}
