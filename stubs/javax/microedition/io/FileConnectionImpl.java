// Stand-in for JSR-75 javax.microedition.io.file, written for this project: a FileConnection over
// java.io.File ("file:///path" opens /path).
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.microedition.io.file.FileConnection;

class FileConnectionImpl implements FileConnection
{
	private final File file;
	private final int mode;

	FileConnectionImpl(File file, int mode)
	{
		this.file = file;
		this.mode = mode;
	}

	@Override
	public boolean exists()
	{
		return file.exists();
	}

	@Override
	public boolean isDirectory()
	{
		return file.isDirectory();
	}

	@Override
	public long fileSize() throws IOException
	{
		if (file.isDirectory())
		{
			throw new IOException("Is a directory: " + file);
		}
		return file.exists() ? file.length() : -1;
	}

	@Override
	public long lastModified()
	{
		return file.lastModified();
	}

	@Override
	public Enumeration list(String filter, boolean includeHidden) throws IOException
	{
		File[] files = file.listFiles();
		if (files == null)
		{
			throw new IOException("Not a directory: " + file);
		}
		Pattern pattern = Pattern.compile(("\\Q" + filter + "\\E").replace("*", "\\E.*\\Q"));
		Vector<String> names = new Vector<>();
		for (File f : files)
		{
			if ((includeHidden || !f.isHidden()) && pattern.matcher(f.getName()).matches())
			{
				names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
			}
		}
		return names.elements();
	}

	@Override
	public String getPath()
	{
		String parent = file.getParent();
		return parent == null ? "/" : parent + "/";
	}

	@Override
	public String getName()
	{
		return file.isDirectory() ? file.getName() + "/" : file.getName();
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		if ((mode & Connector.READ) == 0)
		{
			throw new IOException("Not opened for reading: " + file);
		}
		return new FileInputStream(file);
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		if ((mode & Connector.WRITE) == 0)
		{
			throw new IOException("Not opened for writing: " + file);
		}
		return new FileOutputStream(file);
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close()
	{
	}
}
