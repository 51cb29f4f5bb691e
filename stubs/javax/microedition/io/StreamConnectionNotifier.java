// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

import java.io.IOException;

public interface StreamConnectionNotifier extends Connection
{
	StreamConnection acceptAndOpen() throws IOException;
}
