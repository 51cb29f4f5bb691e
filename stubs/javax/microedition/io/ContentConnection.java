// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

public interface ContentConnection extends StreamConnection
{
	String getType();

	String getEncoding();

	long getLength();
}
