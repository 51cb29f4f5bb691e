// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

/** A serial port opened with "comm:&lt;device&gt;;baudrate=...". */
public interface CommConnection extends StreamConnection
{
	int getBaudRate();

	int setBaudRate(int baudrate);
}
