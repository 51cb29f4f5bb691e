// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

import java.io.IOException;

/** Opened by Connector for "socket://:port"; acceptAndOpen returns a SocketConnection. */
public interface ServerSocketConnection extends StreamConnectionNotifier
{
	String getLocalAddress() throws IOException;

	int getLocalPort() throws IOException;
}
