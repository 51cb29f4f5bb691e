// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

public interface StreamConnection extends InputConnection, OutputConnection
{
}
