// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException
{
	private static final long serialVersionUID = 1L;

	public ConnectionNotFoundException(String message)
	{
		super(message);
	}
}
