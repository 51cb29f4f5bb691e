// Stand-in for JSR-75 javax.microedition.io.file, written for this project: a "file:///path" connection
// backed by java.io.File.
package javax.microedition.io.file;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.io.StreamConnection;

public interface FileConnection extends StreamConnection
{
	boolean exists();

	boolean isDirectory();

	long fileSize() throws IOException;

	long lastModified();

	/** Names in this directory matching the filter ('*' wildcards); directories end with '/'. */
	Enumeration list(String filter, boolean includeHidden) throws IOException;

	String getPath();

	String getName();
}
