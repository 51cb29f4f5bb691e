// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// the microemu jars only run inside their emulator, so Connector here maps the URLs onto java.net/java.io.
package javax.microedition.io;

import java.io.IOException;

/**
 * Base of every connection that Connector opens. AutoCloseable so that the project's closeQuietly(Object)
 * and try-with-resources can close it.
 */
public interface Connection extends AutoCloseable
{
	@Override
	void close() throws IOException;
}
