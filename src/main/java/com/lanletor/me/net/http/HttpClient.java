/*
 * Downloads remote files to local paths and uploads files, streams or callback-written data, using
 * `Connector`-opened `HttpConnection` objects. Every request goes through `openConnection`, which
 * adds `Connection: close`, `User-Agent`, an optional Basic `Authorization` value built once in
 * the constructor, and caller headers given as name=value strings. Downloads use GET and check the
 * status before touching the destination file. Uploads use POST through `transfer`, which writes
 * the whole body and then reads the response code, optionally with a time limit on a separate
 * thread. Each public call opens and closes its own connection, so calls share only the settings
 * fixed at construction.
 */
package com.lanletor.me.net.http;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpClient {
	private final String userAgent;
	/**
	 * Base64 of "username:password", set only by the credentials constructor; while it is null,
	 * `openConnection` sends no `Authorization` header.
	 */
	private String authorization = null;
	private final int timeoutSeconds;
	/**
	 * If this is false or `timeoutSeconds` is negative, `fetchResponseCode` waits for the response
	 * code with no limit.
	 */
	private final boolean useTimeout;

	public HttpClient(String userAgent, int timeoutSeconds, boolean useTimeout) {
		this.userAgent = userAgent;
		this.timeoutSeconds = timeoutSeconds;
		this.useTimeout = useTimeout;
	}

	public HttpClient(String userAgent, String username, String password, int timeoutSeconds,
			boolean useTimeout) {
		this(userAgent, timeoutSeconds, useTimeout);

		// For username "u" and password "p" this holds Base64 of "u:p", later sent as "Basic "
		// followed by that text.
		if (username != null) {
			String credentials = username + ":" + password;
			byte[] authBytes = credentials.getBytes();
			byte[] encoded = ApplicationHelpers.base64EncodeBytes(authBytes, authBytes.length);
			authorization = new String(encoded, 0, encoded.length);
		}
	}

	public final void downloadFile(String source, String destination, List<String> httpHeaders) throws IOException {
		HttpConnection conn = null;
		InputStream is = null;
		OutputStream out = null;
		try {
			Event.DEBUG.fireEvent(toString(),
					"Downloading file: " + source + ". Saving to: " + destination);
			conn = openConnection(source, httpHeaders, true);
			is = conn.openInputStream();
			// `getLength` gives -1 when the server sends no length; only a length of exactly 0
			// skips the copy loop below.
			long httpFileLen = conn.getLength();

			if (!isSuccessCode(conn.getResponseCode())) {
				throw new IOException("Error downloading file. Server response code: " + conn.getResponseCode());
			}

			// The status is checked before this point, so an error response never creates,
			// replaces or deletes the destination. An existing file is deleted and recreated;
			// otherwise missing parent directories are made first.
			File destFile = new File(destination);
			if (!destFile.exists()) {
				File parentDir = destFile.getParentFile();
				if (parentDir != null) {
					parentDir.mkdirs();
				}
			} else {
				destFile.delete();
			}

			destFile.createNewFile();
			out = new FileOutputStream(destFile);

			int bytesRead = 0;
			long totalRead = 0;

			byte[] buf = new byte[512];
			boolean firstIteration = true;

			// A length of 0 leaves an empty file. Otherwise 512-byte reads are copied until end of
			// stream, and end of stream on the very first read is treated as a failed download.
			// Progress is totalRead / length * 100, so 256 of 1024 bytes logs 25%.
			if (httpFileLen != 0) {
				while (true) {
					if ((bytesRead = is.read(buf)) != -1) {
						out.write(buf, 0, bytesRead);
						totalRead += bytesRead;
					}

					if (firstIteration && bytesRead == -1) {
						throw new IOException(
								"Error downloading file.");
					}

					if (bytesRead != -1) {
						Event.DEBUG.fireEvent(toString(), "Downloading " + (long) (((double) totalRead / httpFileLen) * 100)
								+ "%. Downloaded " + totalRead + " of " + httpFileLen);
					}

					firstIteration = false;
					if (bytesRead == -1) {
						break;
					}
				}
			}

			Event.DEBUG.fireEvent(toString(), "Downloading file completed.");

		} finally {
			// Runs on success and on failure, so the connection is released even when the status
			// check throws.
			ApplicationHelpers.closeQuietly(is);
			ApplicationHelpers.closeQuietly(out);
			ApplicationHelpers.closeQuietly(conn);
		}
	}

	public final void uploadFile(String destination, String source, List<String> httpHeaders) throws IOException {
		InputStream is = null;
		try {
			Event.DEBUG.fireEvent(toString(), "Putting file: " + source + ". Saving to: " + destination);
			// An existing path is uploaded as file content; any other non-blank source is sent as
			// its own text bytes, so a literal payload can be passed instead of a path.
			if (!StringUtil.isBlank(source)) {
				File srcFile = new File(source);
				if (srcFile.exists()) {
					is = new FileInputStream(srcFile);
				} else {
					is = new ByteArrayInputStream(source.getBytes());
				}
			}
			// File uploads never use chunked mode, so the chunk size 0 only appears in the log.
			transfer(destination, is, null, httpHeaders, false, 0);
			Event.DEBUG.fireEvent(toString(), "Putting file completed: " + source + ". Saving to: " + destination);
		} finally {
			ApplicationHelpers.closeQuietly(is);
		}
	}

	/**
	 * Sends the stream's content to the given remote location.
	 */
	public final void sendStream(String destination, InputStream is, List<String> httpHeaders,
			boolean useChunkedTransfer, int chunkSize) throws IOException {
		transfer(destination, is, null, httpHeaders, useChunkedTransfer, chunkSize);
	}

	/**
	 * Sends the data written by the sender to the given remote location.
	 */
	public final void sendData(String destination, UserDataSender sender, List<String> httpHeaders,
			boolean useChunkedTransfer, int chunkSize) throws IOException {
		transfer(destination, null, sender, httpHeaders, useChunkedTransfer, chunkSize);
	}

	/**
	 * Only one body source is used: the stream when it is non-null, otherwise the sender. The
	 * request is a POST with an octet-stream body, and the body is fully written and flushed
	 * before the response code is requested.
	 */
	private void transfer(
			String destination,
			InputStream is,
			UserDataSender sender,
			List<String> httpHeaders,
			boolean useChunkedTransfer,
			int chunkSize) throws IOException {
		HttpConnection httpConn = null;
		OutputStream out = null;
		try {
			Event.DEBUG.fireEvent(toString(), "Putting file from disk. Saving to: " + destination);
			Event.DEBUG.fireEvent(
					toString(),
					"ChunkedTransfer enabled: " + useChunkedTransfer
							+ " Chunksize is: " + chunkSize);
			Event.DEBUG.fireEvent(
					toString(),
					"Connecting to server "
							+ destination
							+ ". Connecting... ");

			httpConn = openConnection(destination, httpHeaders, false);
			httpConn.setRequestProperty("Content-Type", "application/octet-stream");
			Event.DEBUG.fireEvent(toString(), "Connection successful");

			if (useChunkedTransfer) {
				httpConn.setChunkedStreamingMode(chunkSize);
				Event.DEBUG.fireEvent(toString(), "Chunked transfer enabled");
			}

			out = httpConn.openOutputStream();

			if (is != null) {
				byte[] buf = new byte[512];
				int bytesRead = 0;
				long totalRead = 0;
				bytesRead = is.read(buf);
				// An empty stream is only logged; the request still goes out with an empty body
				// and its response code is checked.
				if (bytesRead == -1) {
					Event.DEBUG.fireEvent(toString(), "Couldn't read from InputStream.");
				}
				while (bytesRead != -1) {
					out.write(buf, 0, bytesRead);
					totalRead += bytesRead;
					Event.DEBUG.fireEvent(
							toString(),
							"Uploading. Uploaded " + totalRead + " bytes.");
					bytesRead = is.read(buf);
				}
			} else {
				sender.send(out);
				out.flush();
			}

			out.flush();

			// `Integer.MAX_VALUE` means no code could be read, which is reported separately from a
			// real non-2xx code such as 404.
			int responseCode = fetchResponseCode(httpConn);
			if (isSuccessCode(responseCode)) {
				Event.DEBUG.fireEvent(toString(), "Putting file completed.");
			} else {
				if (responseCode == Integer.MAX_VALUE) {
					String errorMsg = "Error putting file. No server response.";
					Event.DEBUG.fireEvent(toString(), errorMsg);
					throw new IOException(errorMsg);
				} else {
					Event.DEBUG.fireEvent(
							toString(),
							"Error putting file "
									+ destination
									+ ". Server response code: "
									+ responseCode);
					throw new IOException(
							"Error putting file. Server response code: " + responseCode);
				}
			}
		} finally {
			ApplicationHelpers.closeQuietly(out);
			ApplicationHelpers.closeQuietly(httpConn);
		}
	}

	@Override
	public final String toString() {
		return "HttpClient";
	}

	/**
	 * Each entry has the form name=value and is split at the first '='. Only the value is trimmed,
	 * so "X-Id= a=b " sets X-Id to "a=b". Entries without '=' are skipped, and a null list adds
	 * nothing.
	 */
	private static void applyHeaders(HttpConnection httpConn, List<String> headerData) throws IOException {
		if (headerData != null && httpConn != null) {
			for (String header : headerData) {
				int sep = header.indexOf('=');
				if (sep != -1) {
					httpConn.setRequestProperty(header.substring(0, sep), header.substring(sep + 1).trim());
				}
			}
		}
	}

	/**
	 * Properties are set in this order: `Connection`, `User-Agent`, method, `Authorization`, then
	 * the caller's headers. A caller header with one of these names is therefore set last.
	 */
	private HttpConnection openConnection(String url, List<String> httpHeaders, boolean getRequest)
			throws IOException {
		HttpConnection conn;
		try {
			conn = (HttpConnection) Connector.open(url);
		} catch (Exception e) {
			throw new IOException("Error connecting to server.");
		}

		conn.setRequestProperty("Connection", "close");
		conn.setRequestProperty("User-Agent", userAgent);
		if (getRequest) {
			conn.setRequestMethod("GET");
		} else {
			conn.setRequestMethod("POST");
		}

		if (!StringUtil.isBlank(authorization)) {
			conn.setRequestProperty("Authorization", "Basic " + authorization);
		}

		applyHeaders(conn, httpHeaders);

		return conn;
	}

	/**
	 * Success is 200 through 299 inclusive, so 204 passes and 301 or 304 fail.
	 */
	private static boolean isSuccessCode(int responseCode) throws IOException {
		return (responseCode >= 200 && responseCode < 300);
	}

	/**
	 * Returns Integer.MAX_VALUE if the response code could not be read.
	 */
	private int fetchResponseCode(final HttpConnection connection) {
		// Stays at this sentinel when reading the code throws or the timed wait runs out.
		int responseCode = Integer.MAX_VALUE;

		try {
			if (timeoutSeconds < 0 || !useTimeout) {
				responseCode = connection.getResponseCode();
			} else {
				// The call runs on its own thread so `future.get` can stop waiting after
				// `timeoutSeconds`; `shutdown` ends the pool without cancelling a call still
				// blocked on the server. With 10 seconds and a silent server, `get` throws
				// `TimeoutException` after 10 seconds and `MAX_VALUE` is returned.
				final ExecutorService pool = Executors.newSingleThreadExecutor();
				try {
					final Future<Integer> future = pool.submit(new Callable<Integer>() {
						@Override
						public Integer call() throws Exception {
							return connection.getResponseCode();
						}
					});
					responseCode = future.get(timeoutSeconds, TimeUnit.SECONDS);
				} finally {
					pool.shutdown();
				}
			}
		} catch (Exception e) {
			Event.DEBUG.fireEvent(toString(), "Failed to get server response code.", e);
		}

		return responseCode;
	}

	/**
	 * Callback used by `sendData`. It writes the whole request body into the given stream, which
	 * `transfer` then flushes and closes.
	 */
	public interface UserDataSender {
		void send(OutputStream os) throws IOException;
	}
}
