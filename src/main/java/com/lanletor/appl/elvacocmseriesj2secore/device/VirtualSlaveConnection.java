package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusConnection;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.mbus.MBusFrame;
import com.lanletor.module.mbus.MBusRecord;
import com.lanletor.module.mbus.ManufacturerCodes;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Virtual multiple slave M-bus connection using database input.
 */
public final class VirtualSlaveConnection extends MBusConnection
{
	/**
	 * Virtual slave.
	 */
	final class Slave
	{
		/** Slave secondary address. */
		private final int secondaryAddress;

		/** Slave primary address. */
		private final int primaryAddress;

		/** Pending state. */
		private boolean matched;

		/** Toggle status. */
		private boolean lastToggle;

		/** Header. */
		private final byte[] header;

		/** Toggle counter. */
		private int toggleCount;

		/** Initial toggle status. */
		private boolean initial;

		/** Timestamp of last seen message. */
		private long lastSeen;

        /**
         * Class constructor.
         */
        public Slave( int secondaryAddress, int primaryAddress, String manufacturer, int version,
                      int deviceType )
        {
            // The header holds the 8 bytes a secondary address selection is matched against. These
            // are 4 BCD identification bytes, 2 manufacturer bytes with the low byte first, then
            // version and device type.
            this.matched = false;
            this.lastToggle = true;
			this.header = new byte[8];
            this.toggleCount = 0;
            this.initial = true;
            this.lastSeen = 0;

			// Secondary address is BCD bytes
            this.secondaryAddress = secondaryAddress;
            this.primaryAddress = primaryAddress;
            // toBcd is given 8 digits, and only the first 4 bytes are copied.
            byte[] bcd = FileUtil.toBcd( String.valueOf( secondaryAddress ), 8, true );
			System.arraycopy( bcd, 0, this.header, 0, 4 );

			// Manufacturer
            int mfr = ( manufacturer.charAt( 0 ) - 0x40 << 5 << 5 ) +
					( manufacturer.charAt( 1 ) - 0x40 << 5 ) +
                    ( manufacturer.charAt( 2 ) - 0x40 );

            // Low byte first, so 0x0443 is stored as 0x43, 0x04.
            this.header[ 4 ] = (byte) mfr;
            this.header[ 5 ] = (byte) ( mfr >> 8 );

			// MBus protocol version
            this.header[ 6 ] = (byte) version;

			// Device type
            this.header[ 7 ] = (byte) deviceType;
		}

        /**
         * Resets pending state.
         */
        public final void reset()
        {
            // lastSeen is not cleared by a reset.
            this.matched = false;
            this.lastToggle = true;
            this.toggleCount = 0;
            this.initial = true;
        }

        /**
         * Updates the toggle status.
         *
         * @param toggle The toggle status.
         * @return The change count.
         */
        public final int updateToggle( boolean toggle )
        {
			// Counts changes of the toggle flag. Each change moves the answer on to the next
			// stored record.
			if ( toggle != this.lastToggle )
			{
                this.toggleCount += 1;
                this.lastToggle = toggle;
			}

            return this.toggleCount;
		}
	}

	/**
	 * Map of slaves.
	 */
	private final Map<Integer, Slave> slaves = new HashMap<Integer, Slave>();

	/**
	 * Selected slave address.
	 */
	private int selectedAddress = -1;

	/**
	 * Count of matching slaves.
	 */
	private int matchCount = 0;

	/**
     * Count of matching primary address slaves.
     */
    private int addressMatches = 0;

    /** MBus state. */
    private int state = 0;

    /** Timeout (seconds). */
    private final int timeoutSeconds;

    /** Decrypt. */
    private final boolean decrypt;

    /**
     * Class constructor.
     *
     * @param timeoutSeconds Timeout (seconds).
     * @param decrypt        Decrypt.
     * @throws IOException IOException.
     */
    public VirtualSlaveConnection( int timeoutSeconds, boolean decrypt ) throws IOException
    {
        // Only devices active at construction are loaded, keyed by secondary address. A later device
        // with the same secondary address replaces the earlier one.
        this.timeoutSeconds = timeoutSeconds;
        this.decrypt = decrypt;

        // Get all slaves (associated records) from the database
        List<DeviceRecord> devices = new SqliteDeviceTable().getActiveDevices();

        for ( DeviceRecord device : devices )
        {
            this.slaves.put(
                    device.getSecondaryAddress(),
                    new Slave(
                            device.getSecondaryAddress(),
                            device.getPrimaryAddress(),
                            device.getManufacturer(),
                            device.getVersion(),
                            device.getDeviceTypeId()
                    )
            );
        }
    }

	/**
	 * Returns the record data at position.
	 *
	 * @param address  Secondary address.
	 * @param position Position.
	 * @return The record data at position.
	 */
    private static byte[] getRecordData( int address, int position )
	{
		// Records are read from the database on every call. Returns null when position is at or
		// past the record count.
		byte[] data = null;

        // Get all records for slave
        List<ValueRecord> records = DatabaseRecords.getCachedRecords( address );

		if ( records.size() > position )
		{
            data = records.get( position ).getData();
		}

		return data;
	}

	/**
	 * Updates time stamp for last seen record.
	 *
	 * @param slave Virtual slave.
	 */
    private static void updateLastSeen( Slave slave )
	{
        // Uses the creation time of the first record. With no records lastSeen stays as it was,
        // and 0 always fails the timeout check.
        List<ValueRecord> list = DatabaseRecords.getCachedRecords( slave.secondaryAddress );

		if ( !list.isEmpty() )
		{
            slave.lastSeen = list.get( 0 ).getCreated();
        }
	}

	/**
	 * Reads MBus data.
	 *
	 * @param success Toggle flag of the request.
	 * @return MBus data.
	 */
    @Override
    public final byte[] readData( boolean success )
	{
        byte[] data = null;

		// Data is returned only when exactly one slave is selected: by secondary address in state
		// 2, or by primary address in state 1. State 4 returns the first cached record.
		if ( ( ( this.state == 2 ) && ( this.matchCount == 1 ) ) ||
				( ( this.state == 1 ) && ( this.addressMatches == 1 ) ) )
		{
            Slave slave = this.slaves.get( this.selectedAddress );

			// Update toggle
			if ( slave.initial )
			{
                // The first read after a reset takes the request toggle as the baseline, so it
                // answers with record 0.
                slave.lastToggle = success;
				slave.initial = false;
                slave.toggleCount = 0;
            }

            // Toggles T, T, F, T from a fresh start give record positions 0, 0, 1, 2.
            int change = slave.updateToggle( success );
            data = getRecordData( this.selectedAddress, change );

			if ( data == null )
			{
                // Past the last record, the count restarts at record 0 and the current toggle
                // becomes the new baseline.
                slave.lastToggle = success;
                slave.toggleCount = 0;
                data = getRecordData( this.selectedAddress, slave.toggleCount );
			}
			// Byte 1 is set to the slave's primary address, so the record data needs at least 2
			// bytes.
			if( data != null )
			{
				/*
				 * Set correct primary address in data byte 1.
				 */
				data[1] = (byte)slave.primaryAddress;
			}
		}
		else if ( ( this.state == 4 ) &&
				DatabaseRecords.firstCachedRecord() != null)
		{
			data = DatabaseRecords.firstCachedRecord().getData();
		}
		
		// The key lookup uses selectedAddress, which is -1 when no single slave is selected. It
		// runs in every state.
		byte[] mbusKey = MBusKeyProvider.getInstance().getKey(this.selectedAddress);
		boolean hasKey = mbusKey != null && mbusKey.length > 0;
		
		if(decrypt && !hasKey) {
			Event.DEBUG.fireEvent("MBusMultipleVirtualSlaveConnectionDB", "Decryption of M-Bus data enabled, but no key provided for " + this.selectedAddress + ", skipping decrypt");
		}

		// Decrypts only with non-empty data and a non-empty key. Any failure is logged, and the
		// data read above is returned unchanged.
		if(decrypt && data != null && data.length > 0 && hasKey) {
			Event.DEBUG.fireEvent("MBusMultipleVirtualSlaveConnectionDB", "Decryption of M-Bus data enabled, decrypting!");

			try(ByteArrayOutputStream output = new ByteArrayOutputStream()) {
				MBusData mbusData = MBusDecoder.parseWithProvider(data, false, MBusKeyProvider.getInstance());

				// The manufacturer bytes are written in reverse of their hex order, so the low
				// byte comes first, as in the Slave header.
				byte[] mfrBytes = StringUtil.hexToBytes(ManufacturerCodes.encodeManufacturerHex(mbusData.getManufacturerString()));
				// The rebuilt body holds the 4 BCD identification bytes, manufacturer, version,
				// device type, access number, status, and the signature as 4 BCD digits. Each
				// record's data field follows.
				output.write(FileUtil.toBcd(String.valueOf(mbusData.getIdentification()), 8, true));
				output.write(mfrBytes[1]);
				output.write(mfrBytes[0]);
				output.write(mbusData.getVersion() & 0xff);
				output.write(mbusData.getDeviceType() & 0xff);
				output.write(mbusData.getAccessNumber() & 0xff);
				output.write(mbusData.getStatusByte() & 0xff);
				output.write(FileUtil.toBcd(String.valueOf(mbusData.getSignature()), 4, true));

				Map<String, MBusRecord> records = mbusData.getRecords();
				// Records are taken in index order from 0 until the first missing index, and later
				// indexes are not read.
				for(int i = 0; records.containsKey("mbus.dib.index." + i); i++) {
					MBusRecord r = records.get("mbus.dib.index." + i);

					if(r != null) {
						byte[] recordData = r.getDataField();

						if(recordData != null && recordData.length != 0) {
							output.write(recordData);
						}
					}
				}

				// Recreate the frame from the decrypted data and return it
				MBusFrame f = MBusFrame.createFrame(
						MBusFrame.FRAME_T_LONG,
						mbusData.getControlField(),
						mbusData.getAddressField(),
						mbusData.getControlInformationField(),
						output.toByteArray());

				// If no frame is created, the data read above is kept.
				if(f != null) {
					data = f.getPayload();
				}
			} catch (Exception ex) {
				Event.EXCEPTION.fireEvent("MBusMultipleVirtualSlaveConnectionDB", "Error decrypting M-Bus data.", ex);
			}
		}

		if ( data != null )
		{
			return data;
		}

		// Never returns null. When there is no data, the result is an empty array.
		return new byte[0];
    }

	/**
	 * Selects the slaves matching a secondary address selection.
	 *
	 * @param ver Selection data, 0xF nibbles are wildcards.
	 * @return The number of matching slaves.
	 */
    @Override
    public final int countRecords( byte[] ver )
	{
		// Every selection starts from a cleared state, with no slave matched and selectedAddress
		// at -1.
		resetState();
        this.matchCount = 0;

		for ( Integer key : this.slaves.keySet() )
		{
            Slave slave = this.slaves.get( key );
            byte[] header = slave.header;
            boolean matching = true;
            // ver[3] onward is compared with header[0] onward, so an 11-byte ver compares 8 bytes.
            int pos = 2;

			// A nibble of 0xF in ver matches any nibble. For example, 0xF2 matches every header
			// byte whose low nibble is 2.
			for ( int i = 0; matching && ( i < ( ver.length - 3 ) ); i++ )
			{
                ++pos;

				if ( ( pos >= ver.length ) || ( i >= header.length ) )
				{
					break;
				}

				// Compensate for wildcard nibbles '0xf'
				if ( ( ( ( ver[pos] & 0xf0 ) !=  0xf0 ) &&	( ( ver[ pos ] & 0xf0 ) != ( header[ i ] & 0xf0 ) ) ) ||
						( ( ( ver[ pos ] & 0x0f ) != 0x0f ) &&	( ( ver[ pos ] & 0x0f ) != ( header[ i ] & 0x0f ) ) ) )
				{
					matching = false;
				}
			}

			if ( matching )
			{
                updateLastSeen( slave );

                // A match counts only if the slave has a stored record newer than timeoutSeconds.
                // The product is computed in long, so 900 s becomes 900000 ms without int
                // overflow.
                if ( ( System.currentTimeMillis() - slave.lastSeen ) < ( this.timeoutSeconds * 1000L ) )
				{
                    // With several matches this ends as the last one iterated, and it is cleared
                    // below.
                    this.selectedAddress = slave.secondaryAddress;
                    slave.matched = true;
                    this.matchCount += 1;
                }
            }

            this.slaves.put( key, slave );
        }

		// A single match keeps the selection for readData. With no match it stays -1 from
		// resetState.
		if ( this.matchCount <= 1 )
		{
			// Keep selectedAddress if only one matches
        }
		else
		{
			// Clear selectedAddress, wildcards are used
            this.selectedAddress = -1;
        }

        return this.matchCount;
    }

	/**
	 * Resets the state of the connection.
	 */
    @Override
    public final void resetState()
	{
        // addressMatches and state are not cleared here.
        this.selectedAddress = -1;
        this.matchCount = 0;

		for ( Integer key : this.slaves.keySet() )
		{
            Slave slave = this.slaves.get( key );
            slave.reset();
            this.slaves.put( key, slave );
        }
    }

	/**
	 * Returns the number of pending records.
	 *
	 * @return The number of pending records.
	 */
    @Override
    public final int getPendingCount()
	{
        // Recounts matchCount from the matched flags set by countRecords, replacing the earlier
        // value.
        this.matchCount = 0;

		for ( Integer key : this.slaves.keySet() )
		{
            Slave slave = this.slaves.get( key );

            if ( slave.matched )
			{
                ++this.matchCount;
            }
		}

		return this.matchCount;
	}

	/**
	 * Selects the slaves with the given primary address.
	 *
	 * @param primaryAddress Primary address.
	 * @return The number of matching slaves.
	 */
    @Override
    public final int countDataFields( int primaryAddress )
	{
        this.addressMatches = 0;

		// Only primary addresses 0..250 are selected. Any other value gives 0 matches.
		if ( ( primaryAddress >= 0 ) && ( primaryAddress <= 250 ) )
		{
			for ( Integer key : this.slaves.keySet() )
			{
                Slave slave = this.slaves.get( key );

				if ( ( slave.primaryAddress == primaryAddress ) && ( slave.primaryAddress != 253 ) )
				{
                    updateLastSeen( slave );

                    if ( ( System.currentTimeMillis() - slave.lastSeen ) < ( this.timeoutSeconds * 1000L ) )
					{
                        ++this.addressMatches;
                        // selectedAddress is not cleared when several slaves share the address.
                        // readData answers only when the count is 1.
                        this.selectedAddress = slave.secondaryAddress;
                    }
                }
            }
		}

        return this.addressMatches;
    }

	/**
	 * Updates the connection state.
	 *
	 * @param state The connection state.
	 */
    @Override
    public final void setState( int state )
	{
        // readData uses state 1 for primary address selection, 2 for secondary address selection
        // and 4 for the cached record.
        this.state = state;
    }
    
    @Override
    public final int getTailCount() {
        // Number of virtual slaves loaded at construction.
        return slaves.size();
    }
}
