// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// Connector maps the URLs the project opens onto java.net/java.io:
//   socket://host:port[;timeout=s]  TCP client          ssocket://host:port  TLS client
//   socket://:port                  TCP server          http://, https://    HttpURLConnection
//   file:///path                    java.io.File        comm:<device>;baudrate=..;readtimeout=ms;blocking=off
// A comm: device is read and written as a file, so a pseudo-terminal can stand in for the serial port.
// A device path can be mapped to another path by the system property "microedition.comm.map"
// (comma separated "device=path" pairs, e.g. -Dmicroedition.comm.map=/dev/ttyS1=/tmp/mbus-pty).
// https:// and ssocket:// trust the key store that the system property "com.lanletor.ssl.outgoing.truststore"
// names (the program's outgoing trust store) when that file exists, else the JVM's default trust.
package javax.microedition.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class Connector
{
	public static final int READ = 1;
	public static final int WRITE = 2;
	public static final int READ_WRITE = 3;

	/** System property with the comm device mapping ("device=path,device=path"). */
	public static final String COMM_MAP_PROPERTY = "microedition.comm.map";

	/** System property with the path of the trust store for outgoing TLS connections. */
	public static final String OUTGOING_TRUSTSTORE_PROPERTY = "com.lanletor.ssl.outgoing.truststore";

	private Connector()
	{
	}

	public static Connection open(String name) throws IOException
	{
		return open(name, READ_WRITE, false);
	}

	public static Connection open(String name, int mode) throws IOException
	{
		return open(name, mode, false);
	}

	public static Connection open(String name, int mode, boolean timeouts) throws IOException
	{
		if (name == null)
		{
			throw new IllegalArgumentException("Null URL");
		}
		int colon = name.indexOf(':');
		if (colon < 1)
		{
			throw new IllegalArgumentException("No scheme in " + name);
		}
		String scheme = name.substring(0, colon).toLowerCase();
		String rest = name.substring(colon + 1);
		switch (scheme)
		{
			case "socket":
			case "ssocket":
				return openSocket(scheme.equals("ssocket"), rest);
			case "http":
				return new HttpConnectionImpl(new URL(name));
			case "https":
				HttpConnectionImpl https = new HttpConnectionImpl(new URL(name));
				((HttpsURLConnection) https.connection).setSSLSocketFactory(outgoingSocketFactory());
				return https;
			case "file":
				return new FileConnectionImpl(new File(rest.replaceFirst("^//", "")), mode);
			case "comm":
				return CommConnectionImpl.open(rest, mode);
			default:
				throw new ConnectionNotFoundException("The requested protocol does not exist " + name);
		}
	}

	private static Connection openSocket(boolean secure, String rest) throws IOException
	{
		if (!rest.startsWith("//"))
		{
			throw new IllegalArgumentException("Invalid socket URL: " + rest);
		}
		String[] parts = rest.substring(2).split(";");
		String hostPort = parts[0];
		int timeoutSeconds = 0;
		for (int i = 1; i < parts.length; i++)
		{
			if (parts[i].startsWith("timeout="))
			{
				timeoutSeconds = Integer.parseInt(parts[i].substring(8).trim());
			}
		}
		int sep = hostPort.lastIndexOf(':');
		String host = sep < 0 ? hostPort : hostPort.substring(0, sep);
		String portText = sep < 0 ? "" : hostPort.substring(sep + 1);
		if (host.isEmpty())
		{
			// socket://:port is a server socket; an empty port lets the system choose one
			ServerSocket server = new ServerSocket(portText.isEmpty() ? 0 : Integer.parseInt(portText));
			return new ServerSocketConnectionImpl(server);
		}
		int port = Integer.parseInt(portText);
		Socket socket;
		if (secure)
		{
			socket = outgoingSocketFactory().createSocket();
		}
		else
		{
			socket = new Socket();
		}
		socket.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
		return new SocketConnectionImpl(socket);
	}

	/** TLS sockets trusting the outgoing trust store when its file exists, else the JVM defaults. */
	static SSLSocketFactory outgoingSocketFactory() throws IOException
	{
		String path = System.getProperty(OUTGOING_TRUSTSTORE_PROPERTY);
		if (path == null || !new File(path).isFile())
		{
			return (SSLSocketFactory) SSLSocketFactory.getDefault();
		}
		try (InputStream in = new FileInputStream(path))
		{
			// Trusted certificates are read without the store password.
			KeyStore store = KeyStore.getInstance("JKS");
			store.load(in, null);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(store);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			return context.getSocketFactory();
		}
		catch (GeneralSecurityException e)
		{
			throw new IOException("Cannot use the trust store " + path + ": " + e.getMessage(), e);
		}
	}

	/** The path a comm device is opened under: the device itself unless the comm map names another path. */
	static String mapCommDevice(String device)
	{
		String map = System.getProperty(COMM_MAP_PROPERTY, "");
		for (String entry : map.split(","))
		{
			int eq = entry.indexOf('=');
			if (eq > 0 && entry.substring(0, eq).trim().equals(device))
			{
				return entry.substring(eq + 1).trim();
			}
		}
		return device;
	}

}
