/*
 * Feeds written bytes one at a time into an MBusFrameParser and passes every frame the parser
 * returns to the listener given at construction. The parser field doubles as the open flag: close
 * nulls it, after which every method, close included, throws IOException.
 */
package com.lanletor.module.mbus;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream for dealing with M-Bus data frames.
 */
final class FrameOutputStream
extends OutputStream {
	private MBusFrameParser	parser = null;
	private FrameListener listener;

	public FrameOutputStream(FrameListener listener) {
		this.parser = new MBusFrameParser();
		this.listener = listener;
	}

	@Override
	public final void write( int b ) throws IOException {
		ensureOpen();

		MBusFrame frame = parser.parse( (byte) b );

		if ( frame != null) {
			listener.onFrame( frame );
		}
	}
	
	@Override
	public final void write( byte[] b ) throws IOException {
		write( b, 0, b.length );
	}

	@Override
	public final void write( byte[] b, int off, int len ) throws IOException {
		ensureOpen();

		// One call may complete several frames; each reaches the listener in byte order.
		for ( int i = 0;i < len; i++) {
			MBusFrame frame = parser.parse( b[off+i] );

			if (frame != null) {
				listener.onFrame( frame );
			}
		}
	}

	@Override
	public final void flush() throws IOException {
		ensureOpen();
	}

	@Override
	public final void close() throws IOException {
		ensureOpen();
		parser = null;
	}

	private void ensureOpen() throws IOException {
		if ( parser == null) {
			throw new IOException( "Stream is closed" );
		}
	}
}
