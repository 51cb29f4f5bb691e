package com.lanletor.appl.elvacocmseriesj2secore.compress;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
	private long limit;
	private long bytesRead;
	private InputStream _in;

	public LimitedInputStream(InputStream in, long limit) {
		super(in);
		this.limit = limit;
		this.bytesRead = 0;
		this._in = in;
	}

	@Override
	public synchronized final int available() throws IOException {
		long available = _in.available();
		if (bytesRead + available > limit)
			available = limit - bytesRead;
		return (int) available;
	}

	@Override
	public final void close() {
	}

	@Override
	public final boolean markSupported() {
		return false;
	}

	@Override
	public final void mark(int readLimit) {
	}

	@Override
	public final void reset() throws IOException {
	}

	@Override
	public synchronized final int read() throws IOException {
		// fetch a byte as int, throws EOFException when the limit is reached
		if (bytesRead >= limit)
			throw new EOFException();
		int value = _in.read();
		if (value >= 0)
			bytesRead++;
		return (value);
	}

	@Override
	public synchronized final int read(byte[] buffer) throws IOException {
		// fetch bytes into buffer starting at offset 0
		return (read(buffer, 0, buffer.length));
	}

	@Override
	public synchronized final int read(byte[] buffer, int offset, int length)
			throws IOException {
		// fetch up to length bytes into buffer starting at offset
		if (bytesRead >= limit)
			return (-1);
		if (bytesRead + length > limit)
			length = (int) (limit - bytesRead);
		int readLen = _in.read(buffer, offset, length);
		if (readLen > 0)
			bytesRead += readLen;
		return (readLen);
	}

	@Override
	public synchronized final long skip(long skip) throws IOException {
		// skip up to n bytes within the limit, returns number actually skipped
		if (skip < 0)
			return 0;
		if (bytesRead >= limit)
			return 0;
		if (bytesRead + skip > limit)
			skip = limit - bytesRead;
		long skipLen = _in.skip(skip);
		bytesRead += skipLen;
		return (skipLen);
	}
}
