// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// a SocketConnection over java.net.Socket.
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

class SocketConnectionImpl implements SocketConnection
{
	private final Socket socket;

	SocketConnectionImpl(Socket socket)
	{
		this.socket = socket;
	}

	@Override
	public void setSocketOption(byte option, int value) throws IOException
	{
		switch (option)
		{
			case DELAY:
				socket.setTcpNoDelay(value == 0);
				break;
			case LINGER:
				socket.setSoLinger(value > 0, Math.max(value, 0));
				break;
			case KEEPALIVE:
				socket.setKeepAlive(value != 0);
				break;
			case RCVBUF:
				socket.setReceiveBufferSize(value);
				break;
			case SNDBUF:
				socket.setSendBufferSize(value);
				break;
			case READ_TIMEOUT:
				socket.setSoTimeout(value);
				break;
			default:
				throw new IllegalArgumentException("Unsupported socket option " + option);
		}
	}

	@Override
	public int getSocketOption(byte option) throws IOException
	{
		switch (option)
		{
			case DELAY:
				return socket.getTcpNoDelay() ? 0 : 1;
			case LINGER:
				return socket.getSoLinger();
			case KEEPALIVE:
				return socket.getKeepAlive() ? 1 : 0;
			case RCVBUF:
				return socket.getReceiveBufferSize();
			case SNDBUF:
				return socket.getSendBufferSize();
			case READ_TIMEOUT:
				return socket.getSoTimeout();
			default:
				throw new IllegalArgumentException("Unsupported socket option " + option);
		}
	}

	@Override
	public String getLocalAddress()
	{
		return socket.getLocalAddress().getHostAddress();
	}

	@Override
	public int getLocalPort()
	{
		return socket.getLocalPort();
	}

	@Override
	public String getAddress()
	{
		return socket.getInetAddress().getHostAddress();
	}

	@Override
	public int getPort()
	{
		return socket.getPort();
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		return socket.getInputStream();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		return socket.getOutputStream();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close() throws IOException
	{
		socket.close();
	}
}
