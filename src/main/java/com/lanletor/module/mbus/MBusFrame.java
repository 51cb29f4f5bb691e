/*
 * Builds outgoing M-Bus frames as byte arrays tagged with a type: a one-byte ACK 0xE5, a five-byte
 * short frame, and 0x68-framed control and long frames with a doubled L byte, an 8-bit sum
 * checksum and a 0x16 stop byte. getPayload strips the framing according to the type tag, and
 * describe renders a readable summary, running long frames back through MBusDecoder.
 */
package com.lanletor.module.mbus;

import com.lanletor.util.StringUtil;

public class MBusFrame {

  /**
   * The type tag selects the layout used by getPayload and describe; type 0, left by the
   * no-argument constructor, falls to their default branches and yields null or "Unknown".
   */
  public final static int FRAME_T_ACKNOWLEDGE = 1;
  public final static int FRAME_T_SHORT = 2;
  public final static int FRAME_T_CONTROL = 3;
  public final static int FRAME_T_LONG = 4;

  private int frameType;
  /**
   * getBytes returns this array itself, so a caller's writes change the frame.
   */
  private byte[] bytes = null;

  public MBusFrame() {
  }

  private MBusFrame(byte[] bytes, int frameType) {
    this.bytes = bytes;
    this.frameType = frameType;
  }

  public static MBusFrame createAcknowledge() {
    return new MBusFrame(new byte[] { (byte) 0xE5 }, FRAME_T_ACKNOWLEDGE);
  }

  /**
   * Builds a short frame.
   *
   * @param aField Primary address
   */
  private static MBusFrame createShortFrame(byte cField, byte aField) {
    byte[] bytes = new byte[5];

    bytes[0] = 0x10; // START (short)
    bytes[1] = cField; // C-Field
    bytes[2] = aField; // A-Field
    // An 8-bit sum of C and A that wraps around: C 0x40 with A 0x01 gives 0x41, so the frame is 10
    // 40 01 41 16, and 0x7B + 0xFE = 0x179 keeps 0x79.
    bytes[3] = calculateChecksum(bytes, 1, 2); // Checksum
    bytes[4] = 0x16; // STOP

    return new MBusFrame(bytes, FRAME_T_SHORT);
  }

  /**
   * Builds a long frame.
   *
   * @param aField Primary address
   */
  private static MBusFrame createLongFrame(byte cField, byte aField, byte ciField, byte[] cmd, int cmdSz) {
    // Six framing bytes plus C, A and CI plus the data; L counts C, A, CI and the data. For cmdSz
    // 8 that gives 17 bytes with L 0x0B, and cmdSz must not exceed cmd.length.
    byte[] bytes = new byte[6 + 3 + cmdSz];

    bytes[0] = 0x68; // START
    bytes[1] = (byte) (3 + cmdSz); // L (Length)
    bytes[2] = (byte) (3 + cmdSz); // L (Length)
    bytes[3] = 0x68; // START
    bytes[4] = cField; // C-Field
    bytes[5] = aField; // A-Field
    bytes[6] = ciField; // CI-Field
    // The checksum is summed in place at the second-to-last byte, wrapping modulo 256.
    bytes[bytes.length - 2] = cField;
    bytes[bytes.length - 2] += aField;
    bytes[bytes.length - 2] += ciField;
    for (int i = 0; i < cmdSz; i++) {
      bytes[i + 7] = cmd[i];
      bytes[bytes.length - 2] += cmd[i];
    }
    bytes[bytes.length - 1] = 0x16; // STOP
    return new MBusFrame(bytes, FRAME_T_LONG);
  }

  /**
   * Same layout as createLongFrame, but the data is copied from data[3] onward, so data must hold
   * at least cmdSize + 3 bytes.
   */
  public static MBusFrame createLongFrameWithOffset(byte cField, byte aField, byte ciField,
      byte[] data, int cmdSize, int offset) {
    byte[] bytes = new byte[6 + 3 + cmdSize];
    bytes[0] = 0x68; // START
    bytes[1] = (byte) (3 + cmdSize); // L (Length)
    bytes[2] = (byte) (3 + cmdSize); // L (Length)
    bytes[3] = 0x68; // START
    bytes[4] = cField; // C-Field
    bytes[5] = aField; // A-Field
    bytes[6] = ciField; // CI-Field
    bytes[bytes.length - 2] = cField;
    bytes[bytes.length - 2] += aField;
    bytes[bytes.length - 2] += ciField;
    for (int i = 0; i < cmdSize; i++) {
      bytes[i + 7] = data[i + 3];
      bytes[bytes.length - 2] += data[i + 3];
    }
    bytes[bytes.length - 1] = 0x16; // STOP
    return new MBusFrame(bytes, FRAME_T_LONG);
  }

  public static MBusFrame createControlFrame(byte aField, boolean snd_nke) {
    // The two C-fields differ only in bit 5 (0x20), and the result is a five-byte frame tagged
    // FRAME_T_SHORT.
    byte cField = snd_nke ? (byte) 0x7B : (byte) 0x5B;
    return createShortFrame(cField, aField);
  }

  /**
   * Short frame with C-Field 0x40.
   *
   * @param aField Primary address
   */
  public static MBusFrame createRequestFrame(byte aField) {
    return createShortFrame((byte) 0x40, aField);
  }

  public static MBusFrame createSelectFrame(byte[] aID, byte[] aManId, byte aVersion,
      byte aDeviceType) {

    // The fields are copied byte for byte with no BCD conversion or reordering, so aID needs four
    // bytes and aManId two.
    byte[] mBusFrame = new byte[8];
    mBusFrame[0] = aID[0];
    mBusFrame[1] = aID[1];
    mBusFrame[2] = aID[2];
    mBusFrame[3] = aID[3];
    mBusFrame[4] = aManId[0];
    mBusFrame[5] = aManId[1];
    mBusFrame[6] = aVersion;
    mBusFrame[7] = aDeviceType;

    // Eight data bytes make a 17-byte frame with L 0x0B.
    return createLongFrame((byte) 0x73, (byte) 0xFD, (byte) 0x52, mBusFrame, 8);
  }

  /**
   * Select frame that also carries a four-byte value after DIF 0x0C, VIF 0x78.
   */
  public static MBusFrame createSelectFrameWithData(byte[] aID, byte[] aManId, byte aVersion,
      byte aDeviceType, byte[] fHash) {

    // The eight select bytes are followed by DIF 0x0C, VIF 0x78 and the four fHash bytes, giving a
    // 23-byte frame with L 0x11.
    byte[] mBusFrame = new byte[14];
    mBusFrame[0] = aID[0];
    mBusFrame[1] = aID[1];
    mBusFrame[2] = aID[2];
    mBusFrame[3] = aID[3];
    mBusFrame[4] = aManId[0];
    mBusFrame[5] = aManId[1];
    mBusFrame[6] = aVersion;
    mBusFrame[7] = aDeviceType;
    mBusFrame[8] = 0xC;
    mBusFrame[9] = 0x78;
    mBusFrame[10] = fHash[0];
    mBusFrame[11] = fHash[1];
    mBusFrame[12] = fHash[2];
    mBusFrame[13] = fHash[3];

    return createLongFrame((byte) 0x73, (byte) 0xFD, (byte) 0x52, mBusFrame, 14);
  }

  public final byte[] getBytes() {
    return bytes;
  }

  public final byte[] getPayload() {
    switch (frameType) {
      case FRAME_T_SHORT: {
        // Only C and A are returned, without the checksum.
        return new byte[] { bytes[1], bytes[2] }; // C, A
      }
      case FRAME_T_CONTROL:
      case FRAME_T_LONG: {
        // Drops 68 L L 68 at the front and the checksum and stop at the end: a 17-byte select
        // frame yields 11 bytes from the C-field, and a 9-byte control frame yields C, A and CI.
        byte[] buffer = new byte[bytes.length - 1 - 5];
        System.arraycopy(bytes, 4, buffer, 0, buffer.length);
        return buffer;
      }
      case FRAME_T_ACKNOWLEDGE: {
        return new byte[] { (byte) 0xE5 }; // ACK
      }
      default: {
        return null;
      }
    }
  }

  private static byte calculateChecksum(byte[] bytes, int offset, int length) {
    byte sum = 0;
    for (int i = 0; i < length; i++) {
      sum += bytes[offset + i];
    }
    return sum;
  }

  /**
   * cmd is read only for FRAME_T_LONG, where it must be non-null, and an unknown type returns
   * null.
   */
  public static MBusFrame createFrame(int type, byte cField, byte aField, byte ciField, byte[] cmd) {
    byte[] bytes = null;

    switch (type) {
      case FRAME_T_ACKNOWLEDGE: {
        return createAcknowledge();
      }
      case FRAME_T_SHORT: {
        return createShortFrame(cField, aField);
      }
      case FRAME_T_CONTROL: {
        // A control frame is a long frame with no data: L is 3 and the checksum covers C, A and
        // CI.
        byte commandSize = 3;
        bytes = new byte[6 + 3];

        bytes[0] = 0x68; // START
        bytes[1] = commandSize; // L (Length)
        bytes[2] = commandSize; // L (Length)
        bytes[3] = 0x68; // START
        bytes[4] = cField; // C-Field
        bytes[5] = aField; // A-Field
        bytes[6] = ciField; // CI-Field
        bytes[7] = calculateChecksum(bytes, 4, 3); // Checksum
        bytes[8] = 0x16; // STOP

        return new MBusFrame(bytes, FRAME_T_CONTROL);
      }
      case FRAME_T_LONG: {
        return createLongFrame(cField, aField, ciField, cmd, cmd.length);
      }
      default: {
        return null;
      }
    }
  }

  @Override
  public String toString() {
    return StringUtil.toHex(bytes);
  }

  public final String describe() {
    StringBuilder buf = new StringBuilder();
    try {
      switch (frameType) {
        case FRAME_T_LONG: {
          // The payload starts at the C-field, as MBusDecoder expects, but only RSP_UD C-fields
          // decode, so a frame built here with C 0x73 gives 0x73 & 0xCF = 0x43 and ends in the
          // error text.
          MBusData data = MBusDecoder.parse(getPayload(), false);
          return data.toString();
        }
        case FRAME_T_ACKNOWLEDGE: {
          return "Acknowledge";
        }
        case FRAME_T_SHORT: {
          buf.append("C-Field:");
          // Masked to an unsigned value and printed without a leading zero, so 0x05 shows as "5".
          buf.append(Integer.toHexString(0xFF & bytes[1]));
          buf.append(",");
          buf.append("A-Field:");
          buf.append(Integer.toHexString(0xFF & bytes[2]));
          return buf.toString();
        }
        case FRAME_T_CONTROL: {
          buf.append("C-Field:");
          buf.append(Integer.toHexString(0xFF & bytes[4]));
          buf.append(",");
          buf.append("A-Field:");
          buf.append(Integer.toHexString(0xFF & bytes[5]));
          buf.append(",");
          buf.append("CI-Field:");
          buf.append(Integer.toHexString(0xFF & bytes[6]));
          return buf.toString();
        }
        default: {
          return "Unknown";
        }
      }
    } catch (Exception e) {
      // Any exception, including a null byte array, becomes text instead of being thrown.
      return "Error parsing frame to string: " + e.getMessage();
    }
  }

  public final int getFrameType() {
    return frameType;
  }

  /**
   * The payload under the name the readout callers use.
   */
  public final byte[] getData() {
    return getPayload();
  }
}
