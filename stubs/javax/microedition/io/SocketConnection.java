// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

import java.io.IOException;

/**
 * A TCP (or TLS) client socket. Options 0..4 are the MIDP ones; option 5 (READ_TIMEOUT, not in MIDP) is the
 * read timeout in milliseconds that the project's code sets (a blocked read then ends with
 * java.net.SocketTimeoutException).
 */
public interface SocketConnection extends StreamConnection
{
	byte DELAY = 0;
	byte LINGER = 1;
	byte KEEPALIVE = 2;
	byte RCVBUF = 3;
	byte SNDBUF = 4;
	byte READ_TIMEOUT = 5;

	void setSocketOption(byte option, int value) throws IllegalArgumentException, IOException;

	int getSocketOption(byte option) throws IllegalArgumentException, IOException;

	String getLocalAddress() throws IOException;

	int getLocalPort() throws IOException;

	String getAddress() throws IOException;

	int getPort() throws IOException;
}
