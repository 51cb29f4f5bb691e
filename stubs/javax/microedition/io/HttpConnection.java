// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project.
package javax.microedition.io;

import java.io.IOException;

/** An http:// or https:// connection, backed by java.net.HttpURLConnection. */
public interface HttpConnection extends ContentConnection
{
	String GET = "GET";
	String POST = "POST";
	String HEAD = "HEAD";
	int HTTP_OK = 200;

	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;

	/** Not in MIDP; the project's HttpClient asks for chunked uploads with it. */
	void setChunkedStreamingMode(int chunkLength);

	int getResponseCode() throws IOException;

	String getResponseMessage() throws IOException;

	String getHeaderField(String name) throws IOException;

	String getURL();
}
