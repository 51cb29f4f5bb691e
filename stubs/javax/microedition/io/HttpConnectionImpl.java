// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// an HttpConnection over java.net.HttpURLConnection.
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpConnectionImpl implements HttpConnection
{
	final HttpURLConnection connection;

	HttpConnectionImpl(URL url) throws IOException
	{
		this.connection = (HttpURLConnection) url.openConnection();
	}

	@Override
	public void setRequestMethod(String method) throws IOException
	{
		connection.setRequestMethod(method);
		connection.setDoOutput(!GET.equals(method) && !HEAD.equals(method));
	}

	@Override
	public void setRequestProperty(String key, String value)
	{
		connection.setRequestProperty(key, value);
	}

	@Override
	public void setChunkedStreamingMode(int chunkLength)
	{
		connection.setChunkedStreamingMode(chunkLength);
	}

	@Override
	public int getResponseCode() throws IOException
	{
		return connection.getResponseCode();
	}

	@Override
	public String getResponseMessage() throws IOException
	{
		return connection.getResponseMessage();
	}

	@Override
	public String getHeaderField(String name)
	{
		return connection.getHeaderField(name);
	}

	@Override
	public String getURL()
	{
		return connection.getURL().toString();
	}

	@Override
	public String getType()
	{
		return connection.getContentType();
	}

	@Override
	public String getEncoding()
	{
		return connection.getContentEncoding();
	}

	@Override
	public long getLength()
	{
		return connection.getContentLengthLong();
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		return connection.getInputStream();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close()
	{
		connection.disconnect();
	}
}
