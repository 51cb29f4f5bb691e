// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// a ServerSocketConnection over java.net.ServerSocket.
package javax.microedition.io;

import java.io.IOException;
import java.net.ServerSocket;

class ServerSocketConnectionImpl implements ServerSocketConnection
{
	private final ServerSocket server;

	ServerSocketConnectionImpl(ServerSocket server)
	{
		this.server = server;
	}

	@Override
	public StreamConnection acceptAndOpen() throws IOException
	{
		return new SocketConnectionImpl(server.accept());
	}

	@Override
	public String getLocalAddress()
	{
		return server.getInetAddress().getHostAddress();
	}

	@Override
	public int getLocalPort()
	{
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException
	{
		server.close();
	}
}
