package com.lanletor.web.server;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

/**
 * The web server as the program starts it, on a free port, against a fresh main database (seeded admin without
 * password) in a new temporary program root; start returns once the port answers. Clients keep their session cookie
 * and do not follow redirects.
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

	public static HttpClient client()
	{
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	/** GET path when form is null, else POST the url-encoded form. */
	public HttpResponse<String> send(HttpClient client, String path, String form) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
		if (form != null)
		{
			request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		}
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** A client of the admin after the first login: sets the seeded admin's password s3cret, then logs in. */
	public HttpClient admin() throws Exception
	{
		HttpClient admin = client();
		send(admin, "/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
		send(admin, "/login", "userName=admin&password=s3cret");
		return admin;
	}
}
