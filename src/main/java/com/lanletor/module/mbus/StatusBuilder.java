/*
 * Turns an M-Bus status byte into a comma-separated list of condition names, and separately
 * collects arbitrary entries into a JSONArray; the two parts share no state.
 */
package com.lanletor.module.mbus;

import org.json.simple.JSONArray;

public class StatusBuilder {
	private final JSONArray entries = new JSONArray();

	/**
	 * Get a string describing the status byte.
	 *
	 * @param statusByte Status byte to be evaluated
	 *
	 * @return String describing the status byte.
	 */
	public static String describeStatus( final int statusByte ) {
		// The low two bits pick one name, 0 giving an empty string; bits 4, 8 and 16 each add a
		// name, and any of the bits in 224 adds one name.
		String status = statusName( statusByte & 3 );

		if ( ( statusByte & 4 ) == 4 ) {
			status += ", " + statusName( 4 );
		}

		if ( ( statusByte & 8 ) == 8 ) {
			status += ", " + statusName( 5 );
		}

		if ( ( statusByte & 16 ) == 16 ) {
			status += ", " + statusName( 6 );
		}

		if ( ( statusByte & 224) != 0 ) {
			status += ", " + statusName( 7 );
		}

		if ( status.equals( "" ) ) {
			status += ", " + "ok";
		}

		// Strips the separator left by an empty first name, e.g. 4 gives ", power-low" then
		// "power-low", and 0 gives "ok".
		status = status.replaceAll( "^, ", "" );

		return status;
	}

	private static String statusName( final int statusByte ) {
		switch ( statusByte ) {
			case 0:
				return "";

			case 1:
				return "appl-busy";

			case 2:
				return "any-appl-error";

			case 3:
				return "abnormal-condition";

			case 4:
				return "power-low";

			case 5:
				return "perm-error";

			case 6:
				return "temp-error";

			case 7:
				return "man-spec-error";

			default: {
				throw new IllegalArgumentException( String.format( "Illegal/undefined status byte '%s' encountered.", statusByte ) );
			}
		}
	}

	public StatusBuilder addEntry( Object entry ) {
		entries.add( entry );

		return this;
	}

	public JSONArray getEntries() {
		return entries;
	}
}
