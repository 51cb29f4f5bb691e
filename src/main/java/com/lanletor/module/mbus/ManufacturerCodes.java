package com.lanletor.module.mbus;

import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.util.StringUtil;

/**
 * Class for handling manufacturer codes/IDs.
 */
public class ManufacturerCodes {
	/**
	 * Convert a manufacturer string (3 letter) into a numeric value.
	 *
	 * @param mfr Manufacturer string.
	 *
	 * @return a short value representing the numeric value.
	 */
	public static short encodeManufacturer( final String mfr ) {
		// A null string throws on length(). Lowercase input is accepted, because it is uppercased
		// first.
		if ( mfr.length() != 3 ) {
			throw new IllegalArgumentException( "Manufacturer string must be three letters" );

		} else {
			String mfrTmp = mfr.toUpperCase();
			// Each letter keeps its low five bits, first letter highest. "ABC" gives
			// (1<<10)|(2<<5)|3 = 1091, shown as "0443" in hex. Any character is masked the same
			// way, letter or not.
			short manCode = (short) ( mfrTmp.charAt( 0 ) & 0x1f );
			manCode <<= 5;
			manCode |= (short) ( mfrTmp.charAt( 1 ) & 0x1f );
			manCode <<= 5;
			manCode |= (short) ( mfrTmp.charAt( 2 ) & 0x1f );

			return manCode;
		}
	}

	/**
	 * Create a hexadecimal numeric representation of a M-Bus manufacturer string.
	 *
	 * @param manufacturer Manufacturer string to convert.
	 *
	 * @return Hexadecimal string representation of the manufacturer.
	 */
	public static String encodeManufacturerHex( final String manufacturer ) {
		// The 0xffff mask keeps the hex string from sign-extending a negative short. Padding gives
		// four digits.
		return StringUtil.padLeft( Integer.toHexString( encodeManufacturer( manufacturer ) & 0xffff).toUpperCase(), 4, '0' );

	}

	/**
	 * Decode a numeric manufacturer representation into a string.
	 *
	 * @param manId Manufacturer ID to decode.
	 *
	 * @return Decoded M-Bus manufacturer string.
	 */
	public static String decodeManufacturer( int manId ) {
		// Only the low 15 bits count. Each five-bit group plus 64 gives one letter, so 1091
		// decodes to "ABC" and a zero group gives '@'.
		manId &= 0x7fff;

		int firstLetter = 64 + ( ( manId / 1024 ) % 32 );
		int secondLetter = 64 + ( ( manId / 32 ) % 32 );
		int thirdLetter = 64 + ( manId % 32 );

		return String.valueOf( (char) firstLetter ) + (char) secondLetter + (char) thirdLetter;
	}

	/**
	 * These defaults reach build() unchanged for any setter left uncalled.
	 */
	private int deviceId = -1;
	private int deviceVersion = -1;
	private String name = "";
	private String description = "";
	private int accessNumber = -1;
	private String manufacturer = "*";
	private int generation = -1;

	private ManufacturerCodes() {
		super();
	}

	/**
	 * Start building a {@link EncryptionKeyRecord}.
	 *
	 * @return A {@link ManufacturerCodes} builder instance.
	 */
	public static ManufacturerCodes newBuilder() {
		return new ManufacturerCodes();
	}

	public ManufacturerCodes setDeviceId( int deviceId ) {
		this.deviceId = deviceId;

		return this;
	}

	public ManufacturerCodes setAccessNumber( int accessNumber ) {
		this.accessNumber = accessNumber;

		return this;
	}

	public ManufacturerCodes setManufacturer( String manufacturer ) {
		this.manufacturer = manufacturer;

		return this;
	}

	public ManufacturerCodes setDeviceVersion( int deviceVersion ) {
		this.deviceVersion = deviceVersion;

		return this;
	}

	public ManufacturerCodes setName( String name ) {
		this.name = name;

		return this;
	}

	public ManufacturerCodes setGeneration( int generation ) {
		this.generation = generation;

		return this;
	}

	public ManufacturerCodes setDescription( String description ) {
		this.description = description;

		return this;
	}

	public EncryptionKeyRecord build() {
		EncryptionKeyRecord encryptionKeyRecord = new EncryptionKeyRecord();
		encryptionKeyRecord.setAddress( deviceId );
		encryptionKeyRecord.setKeyId( accessNumber );
		encryptionKeyRecord.setManufacturer( manufacturer );
		encryptionKeyRecord.setDeviceType( deviceVersion );
		encryptionKeyRecord.setDeviceTypeName( name );
		encryptionKeyRecord.setVersion( generation );
		encryptionKeyRecord.setKey( description );

		return encryptionKeyRecord;
	}
}
