/*
 * Runs a byte-driven state machine over three M-Bus frame forms: a single 0xE5 acknowledge, a
 * short frame (0x10, control, address, checksum, 0x16), and frames opened by 0x68. The latter
 * carry a doubled length byte, a second 0x68, control, address, CI, optional data, checksum and
 * 0x16. Each parse call advances the state by one byte, and collected fields stay in the instance
 * until a frame is built at the stop byte, after which reset starts over. Any mismatch calls
 * abort, which resets and leaves an error code that getError reports until the next byte.
 */
package com.lanletor.module.mbus;

/**
 * Parses bytes received from an M-Bus interface, one byte at a time.
 * The parse method returns a frame once a complete frame has been
 * read and null otherwise.
 *
 * The first byte of a frame determines the parse actions.
 */
public final class MBusFrameParser
{
    /**
     * Only exposed through getPreamble; parse never reads it.
     */
    private static final byte[] preamble = { 0x55, (byte) 0xAA, 0x55, (byte) 0xAA, 0x55, (byte) 0xAA, 0x55, (byte) 0xAA, 0x55, (byte) 0xAA, 0x55, (byte) 0xAA, 0x55};
    private int             frameKind;
    /**
     * States: 0 start, 1 and 2 length, 3 second start byte, 4 control, 5 address, 6 CI, 7 data, 8
     * checksum, 9 stop.
     */
    private int             state = 0;
    /**
     * Codes set by abort: 1 for a length below 3 or mismatched, 3 for a missing second start byte,
     * 4 for a checksum mismatch, 5 for a missing stop byte, 6 for an unknown start byte. 0 means
     * no error.
     */
    private int             error = 0;
    private int             lengthField;
    private int             lengthCheck;
    private byte            control, address;
    private byte            ci;
    /**
     * Sum of control, address, CI and data bytes, wrapping at 8 bits through byte addition.
     */
    private byte            checksum;
    private int             payloadIndex;
    private byte[]         payload = null;

    public MBusFrameParser()
    {
        reset();
    }

    public final MBusFrame parse(final byte b)
    {
        MBusFrame frame = null;
        // Cleared on every call, so getError must be read right after the call that failed.
        error = 0;
        switch (state)
        {
            case 0:
                if (b == (byte) 0x68)
                {
                    state++;
                }
                else if (b == (byte) 0x68) state++;
                else if (b == (byte) 0x10)
                {
                    // Frame without length field
                    frameKind = MBusFrame.FRAME_T_SHORT;
                    state = 4;
                }
                else if (b == (byte) 0xE5)
                {
                    // Single character acknowledge
                    frame = MBusFrame.createAcknowledge();
                    // Returned at once without a state change, so the next byte is read as a new
                    // frame start again.
                    frameKind = MBusFrame.FRAME_T_ACKNOWLEDGE;
                }
                else
                {
                    abort(6);
                }
                break;
            case 1:
                // Length given
                if ((0x000000FF & ((int) b & 0xFF)) < 3)
                { // Minimum length for non-error frame
                    abort(1);
                } else
                {
                    lengthField = (0x000000FF & ((int) b & 0xFF));
                    state++;
                }
                break;
            case 2:
                // Length match check
                lengthCheck = (0x000000FF & ((int) b & 0xFF));
                if (lengthField != lengthCheck) abort(1);
                else        state++;
                break;
            case 3:
                // Second start byte
                if (b != (byte) 0x68) abort(3);
                else                   state++;
                break;
            case 4:
                // Control field
                checksum = b;
                control = b;
                state++;
                break;
            case 5:
                // Address field
                checksum += b;
                address = b;
                // Short frames have no CI or data, so they go straight to the checksum.
                if (frameKind == MBusFrame.FRAME_T_SHORT)
                {
                    state = 8;
                }
                else state++;
                break;
            case 6:
                // Control information
                checksum += b;
                ci = b;
                // The length counts control, address and CI plus the data. L = 3 means no data, so
                // the frame is a control frame; L = 5 gives a 2-byte payload.
                if ((lengthCheck - 3) == 0)
                {
                    state = 8;
                    frameKind = MBusFrame.FRAME_T_CONTROL;
                } else
                {
                    payloadIndex = 0;
                    payload = new byte[lengthCheck - 3];
                    state++;
                    frameKind = MBusFrame.FRAME_T_LONG;
                }
                break;
            case 7:
                // User data
                checksum += b;
                payload[payloadIndex++] = b;
                if (payloadIndex >= payload.length) state++;
                break;
            case 8:
                // Simple check byte...
                if (checksum != b) abort(4);
                else                       state++;
                break;
            case 9:
                // Stop byte
                if (b != (byte) 0x16) abort(5);
                else {
                    // Message!
                    frame = MBusFrame.createFrame(frameKind, control, address, ci, payload);
                    // reset drops the parser's payload reference, so the next long frame allocates
                    // a new array.
                    reset();
                }
                break;
            default:
                break;
        } // switch state
        return frame;
    } // parse

    private void abort(int aError)
    {
        reset();
        // Set after reset because reset clears error.
        error = aError;
    }
    public final void reset()
    {
        error = 0;
        frameKind = 0;
        state = 0;
        payloadIndex = 0;
        payload = null;
    }
    public final int getError()
    {
        return error;
    }
    public static byte[] getPreamble()
    {
        return preamble;
    }
}
