/*
 * Acts as an in-process M-Bus responder: bytes written to openOutputStream are parsed into frames
 * that come straight back to onFrame, which updates subclass state through the abstract callbacks
 * and writes any reply into the pipe that openInputStream returns. The subclass counts decide
 * whether the reply is the parser's preamble, the single byte -27, a long frame built from
 * readData, or nothing.
 */
package com.lanletor.module.mbus;

import com.lanletor.stream.PipeBufferInputStream;
import com.lanletor.stream.PipeBufferOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.StreamConnection;

/**
 * Base class for a readable, writable M-Bus connection.
 */
public abstract class MBusConnection
implements FrameListener, StreamConnection {
	private FrameOutputStream outputStream = null;
	private PipeBufferInputStream buffer = null;
	private PipeBufferOutputStream bufferWriter = null;

	public MBusConnection() throws IOException {
		super();

		// Frames parsed from writes reenter onFrame within the same write call.
		this.outputStream = new FrameOutputStream( this );
		buffer = new PipeBufferInputStream( 512 );
		bufferWriter = new PipeBufferOutputStream( buffer );
	}

	public void close() throws IOException {
		// outputStream doubles as the open flag, so a second close throws.
		if ( outputStream == null) {
			throw new IOException( "Connection closed" );
		}

		outputStream.close();

		bufferWriter.close();
		buffer.close();
		bufferWriter = null;
		buffer = null;
		outputStream = null;
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream( openInputStream() );
	}

	@Override
	public InputStream openInputStream() throws IOException {
		if ( outputStream == null) {
			throw new IOException( "Connection closed" );
		}

		return buffer;
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream( openOutputStream() );
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		if ( outputStream == null) {
			throw new IOException( "Connection closed" );
		}

		return outputStream;
	}

	/**
	 * Requests fall into three tiers: first byte 83/115 with -3 and then 82 or 86, a short frame
	 * 64 with -3, and everything else, which is classified into an operation from 1 to 4.
	 */
	@Override
	public final void onFrame( MBusFrame frame ) {
		int recordCount, dataFieldCount;
		byte[] payload = frame.getPayload();

		if ( ( payload[ 0 ] == 83 || payload[ 0 ] == 115 ) && payload[ 1 ] == -3 && payload.length > 2 && ( payload[ 2 ] == 82 || payload[ 2 ] == 86 ) ) {
			// For 82, a countRecords result of exactly 1 answers -27, above 1 answers the
			// preamble, and 0 or less sends nothing; for 86 the state is only reset.
			if ( payload[ 2 ] == 82 ) {
				recordCount = countRecords( payload );

				if ( recordCount != 1) {
					if ( recordCount > 1 ) {
						sendResponse( MBusFrameParser.getPreamble() );
					}


				} else {
					sendResponse( new byte[] { -27 } );
				}

			} else {
				resetState();
			}

		} else if ( payload[ 0 ] == 64 && payload[ 1 ] == -3 && frame.getFrameType() == MBusFrame.FRAME_T_SHORT ) {
			// The pending count is taken before resetState runs, and it alone picks the reply.
			dataFieldCount = getPendingCount();
			resetState();

			if ( dataFieldCount == 1) {
				sendResponse( new byte[] { -27 } );

			} else if ( dataFieldCount > 1 ) {
				sendResponse( MBusFrameParser.getPreamble() );
			}


		} else {
			dataFieldCount = getPendingCount();
			recordCount = countDataFields( payload[ 1 ] & 0xFF );
			// Operation 0 means unrecognised; the tests run in order, so -3 with nothing pending
			// can still become 1 through recordCount.
			int operation = 0;

			// classify the request by its second byte
			if ( payload[ 1 ] == -3 && dataFieldCount > 0 ) {
				operation = 2;

			} else if ( payload[ 1 ] == -1 ) {
				operation = 3;

			} else if ( payload[ 1 ] == -2 ) {
				operation = 4;

			} else if ( recordCount > 0 ) {
				operation = 1;
			}

			// Unrecognised requests return before setState, leaving the subclass state as it was.
			if ( operation == 0) {
				return;

			}

			setState( operation );

			// For first byte 64 here and 83/115 below, a relevant count above 1 sends the
			// preamble, exactly 1 sends -27, and operation 3 sends nothing; the count is
			// dataFieldCount for 2, recordCount for 1 and getTailCount for 4.
			if ( payload[0] == 64 && frame.getFrameType() == MBusFrame.FRAME_T_SHORT ) {
				if ( ( operation == 2 && dataFieldCount > 1 ) || ( operation == 1 && recordCount > 1 ) || ( operation == 4 && getTailCount() > 1 ) ) {
					sendResponse( MBusFrameParser.getPreamble() );

				} else if ( ( operation == 2 && dataFieldCount == 1 ) || ( operation == 1 && recordCount == 1 ) || ( operation == 4 && getTailCount() == 1 ) ) {
					sendResponse( new byte[] { -27 } );

				} else if ( operation == 3 ) {
					// nothing to do
				}


			} else if ( ( payload[0] == 83 || payload[0] == 115 ) && ( frame.getFrameType() == MBusFrame.FRAME_T_LONG || frame.getFrameType() == MBusFrame.FRAME_T_CONTROL ) ) {
				if ( ( operation == 2 && dataFieldCount > 1 ) || ( operation == 1 && recordCount > 1 ) || ( operation == 4 && getTailCount() > 1 ) ) {
					sendResponse( MBusFrameParser.getPreamble() );

				} else if ( ( operation == 2 && dataFieldCount == 1 ) || ( operation == 1 && recordCount == 1 ) || ( operation == 4 && getTailCount() == 1 ) ) {
					sendResponse( new byte[] { -27 } );

				} else if ( operation == 3 ) {
					// nothing to do
				}


			} else if ( ( payload[0] == 91 || payload[0] == 123 ) && frame.getFrameType() == MBusFrame.FRAME_T_SHORT ) {
				if ( ( operation == 2 && dataFieldCount > 1 ) || ( operation == 1 && recordCount > 1 ) || ( operation == 4 && getTailCount() > 1 ) ) {
					// Bit 32 of the first byte goes to readData as fcb; here the data read is
					// dropped and only the preamble is sent.
					boolean fcb = ( payload[0] & 32 ) == 32;
					readData( fcb );
					sendResponse( MBusFrameParser.getPreamble() );

				} else if ( ( operation == 2 && dataFieldCount == 1 ) || ( operation == 1 && recordCount == 1 ) || ( operation == 4 && getTailCount() == 1 ) ) {
					byte[] data = null;
					MBusFrame f;
					boolean fcb = ( payload[0] & 32 ) == 32;
					data = readData( fcb );

					// The first three bytes lead the createLongFrameWithOffset arguments and the
					// rest is the body, e.g. 10 bytes give a 7-byte body from offset 3; shorter or
					// null data sends nothing.
					if ( data != null && data.length >= 3 ) {
						f = MBusFrame.createLongFrameWithOffset( data[0], data[1], data[2], data, data.length - 3, 3 );
						sendResponse( f.getBytes() );
					}

				} else if ( operation == 3 ) {
					// the data is read but not answered
					boolean fcb = ( payload[0] & 32 ) == 32;
					readData( fcb );
				}

			} else if ( ( payload[0] == 90 || payload[0] == 122 ) && frame.getFrameType() == MBusFrame.FRAME_T_SHORT ) {
				// Only a count above 1 gets the preamble here; every other case is silent and
				// readData is never called.
				if ( ( operation == 2 && dataFieldCount > 1 ) || ( operation == 1 && recordCount > 1 ) || ( operation == 4 && getTailCount() > 1 ) ) {
					sendResponse( MBusFrameParser.getPreamble() );

				} else if ( ( operation == 2 && dataFieldCount == 1 ) || ( operation == 1 && recordCount == 1 ) ) {
					// do nothing
				} else if ( operation == 4 && getTailCount() == 1) {
					// do nothing
				} else if ( operation == 3 ) {
					// do nothing
				}
			}
		}
	}

	/**
	 * An IOException from the pipe is dropped, so it never reaches the code that wrote the frame.
	 */
	private void sendResponse( byte[] data ) {
		try {
			bufferWriter.write( data );

		} catch (IOException e) {
			// write errors are ignored
		}

	}

	/*
	 * Abstract/Callback Functions:
	 * ============================
	 */

	public abstract byte[] readData(boolean fcb);

	public abstract int countRecords(byte[] payload);

	public abstract void resetState();

	public abstract int getPendingCount();

	public abstract int countDataFields(int controlInformation);

	public abstract void setState(int operation);

	public abstract int getTailCount();
}
