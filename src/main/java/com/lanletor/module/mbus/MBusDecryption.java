/*
 * Turns a raw M-Bus telegram into plain application data. decode reads the CI byte at index 10 and
 * routes the frame. Plain frames are copied. Short- and long-header AES-CBC frames go to
 * decryptAes. Frames whose configuration word sits behind an extra header go through
 * dispatchDecryption, which picks decryptAes or the CMAC-authenticated decryptMode7 from the mode
 * nibble. Compact frames go to decodeCompactFrame, which runs AES counter mode, checks a CRC-16
 * built from crcTable and can rebuild the payload from definitions supplied by an
 * MBusDataProvider. Every path reports through an MBusDataHandler whose status, message and
 * payload tell the caller the outcome.
 */
package com.lanletor.module.mbus;

import com.lanletor.util.StringUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import static java.lang.System.arraycopy;

/**
 * Decode encrypted M-Bus data
 */
public final class MBusDecryption
{
    // The table for CRC-16 is for the (0x3D65) EN13757 standard polynom
    // x16 + x13 + x12 + x11 + x10 + x8 + x6 + x5 + x2 + 1
    private static final short[] crcTable =
    {
            0, 15717, 31434, 18351, -2668, -14095, -28834, -19909,
            -10675, -5336, -21369, -28190, 9177, 7868, 22803, 25718,
            -28161, -21350, -5323, -10672, 25707, 22798, 7841, 9156,
            18354, 31447, 15736, 29, -19930, -28861, -14100, -2679,
            7835, 9214, 25681, 22836, -5361, -10646, -28219, -21344,
            -14122, -2637, -19940, -28807, 15682, 39, 18312, 31469,
            -28828, -19967, -2642, -14133, 31472, 18325, 58, 15711,
            22825, 25676, 9187, 7814, -21315, -28200, -10633, -5358,
            15670, 83, 18428, 31385, -14174, -2617, -19864, -28915,
            -5253, -10722, -28239, -21292, 7919, 9098, 25637, 22848,
            -21303, -28244, -10749, -5274, 22877, 25656, 9111, 7922,
            31364, 18401, 78, 15659, -28912, -19851, -2598, -14145,
            9133, 7880, 22887, 25602, -10695, -5284, -21261, -28266,
            -2592, -14203, -28886, -19889, 116, 15633, 31422, 18395,
            -19886, -28873, -14184, -2563, 18374, 31395, 15628, 105,
            25631, 22906, 7893, 9136, -28277, -21266, -5311, -10716,
            31340, 18185, 166, 15811, -28680, -19811, -2766, -14249,
            -21471, -28348, -10517, -5234, 22965, 25808, 9087, 7706,
            -5229, -10506, -28327, -21444, 7687, 9058, 25805, 22952,
            15838, 187, 18196, 31345, -14262, -2769, -19840, -28699,
            25847, 22930, 7741, 9048, -28317, -21498, -5207, -10548,
            -19782, -28705, -14224, -2795, 18222, 31307, 15844, 129,
            -2808, -14227, -28734, -19801, 156, 15865, 31318, 18227,
            9029, 7712, 22927, 25834, -10543, -5196, -21477, -28290,
            18266, 31295, 15760, 245, -19762, -28757, -14332, -2719,
            -28393, -21390, -5155, -10568, 25731, 23014, 7753, 9004,
            -10587, -5184, -21393, -28406, 9009, 7764, 23035, 25758,
            232, 15757, 31266, 18247, -2692, -14311, -28746, -19757,
            22977, 25764, 8971, 7790, -21419, -28368, -10593, -5126,
            -28788, -19735, -2746, -14301, 31256, 18301, 210, 15799,
            -14274, -2725, -19724, -28783, 15786, 207, 18272, 31237,
            7795, 8982, 25785, 23004, -5145, -10622, -28371, -21432
    };

    /**
     * Decode Encrypted M-Bus Data, selected by the CI field of the telegram.
     *
     * @param frame    M-Bus telegram
     * @param key      AES key, may be null for telegrams that are not encrypted
     * @param provider source of compact frame definitions, may be null
     * @return result holding status, message and payload
     */
    public static MBusDataHandler decode(byte[] frame, byte[] key, MBusDataProvider provider)
    {
        // Default CBC IV: decryptAes replaces it for CI 0x7A and 0x72, while decryptMode7 always
        // uses it unchanged.
        byte[] zero16 = { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 };
        MBusDataHandler result = new MBusDataHandler();

        // Index 10 holds the CI byte, so shorter frames cannot be routed at all.
        if (frame.length < 11)
        {
            return withError(frame, result, "Frame too short", -1);
        }

        switch(frame[10])
        {
            case (byte)0x8C:
            {
                // Position of the configuration field depends on the header that follows
                if (frame.length < 14)
                {
                    return withError(frame, result, "Frame too short", -1);
                }
                // tpl is the byte after the three extra header bytes and decides where the two
                // configuration bytes lie. For example, 0x7A puts them at 16 and 17, while 0x90
                // with 0x72 at index 30 moves them to 41 and 42; any other value falls back to 33
                // and 34.
                byte tpl = frame[13];
                int configLow;
                int configHigh;
                if (tpl == 0x7A)
                {
                    configLow = 16;
                    configHigh = 17;
                }
                else if (tpl == (byte)0x90 && frame.length > 30 && frame[30] == 0x72)
                {
                    configLow = 41;
                    configHigh = 42;
                }
                else if (tpl == 0x72)
                {
                    configLow = 24;
                    configHigh = 25;
                }
                else
                {
                    configLow = 33;
                    configHigh = 34;
                }
                return dispatchDecryption(frame, zero16, key, configLow, configHigh, tpl);
            }

            case (byte)0x8D:
            {
                return decodeCompactFrame(frame, result, key, provider);
            }

            // Fixed layout with the configuration bytes at 49 and 50; passing 0x8E as tpl leaves
            // the IV at zero in decryptAes.
            case (byte)0x8E:
            {
                return dispatchDecryption(frame, zero16, key, 49, 50, (byte)0x8E);
            }

            case (byte)0xA0:
            {
                result.status = -1;
                result.message = "CI=A0, not supporting this manufacturer specific feature";
                return result;
            }

            // Configuration word at 21 and 22 with encrypted data from 23; no extra header is
            // stripped, so extendedFrameHeader is false.
            case 0x72:
            {
                if (frame.length < 23)
                {
                    return withError(frame, result, "Frame too short", -1);
                }
                // Low byte first. With frame[21]=0x10 and frame[22]=0x05 the header is 0x0510:
                // mode 5 from the low nibble of the high byte, and one 16-byte block from bits 4
                // to 7.
                short header = (short) ((frame[21] & 0xFF) | (frame[22] & 0xFF) << 8);
                return decryptAes(header, (byte) (header >> 8 & 0xF), frame, zero16, key, false, 23, 0x72);
            }

            case 0x78:
            {
                // Everything after the CI byte becomes the payload, so a 30-byte frame yields 19
                // bytes, with status 1.
                result.payload = new byte[frame.length - 11];
                arraycopy(frame, 11, result.payload, 0, result.payload.length);
                result.status = 1;
                result.message = "Data not encrypted";
                return result;
            }

            case 0x7A:
            {
                if (frame.length < 15)
                {
                    return withError(frame, result, "Frame too short", -1);
                }
                // Same as 0x72 but with the shorter header: configuration word at 13 and 14, data
                // from 15.
                short header = (short) ((frame[13] & 0xFF) | (frame[14] & 0xFF) << 8);
                return decryptAes(header, (byte) (header >> 8 & 0xF), frame, zero16, key, false, 15, 0x7A);
            }

            default:
                // Other CI values return the fresh result untouched: status 0, empty message and
                // empty payload.
                return result;
        }
    }

    /**
     * Puts the unmodified frame in the payload so that, on error, callers still get the raw bytes
     * along with the status and message.
     */
    private static MBusDataHandler withError(byte[] frame, MBusDataHandler result, String msg, int status)
    {
        result.payload = frame;
        result.status = status;
        result.message = msg;
        return result;
    }

    /**
     * Reads the configuration word from the two given indices, low byte first. Mode 5 goes to
     * decryptAes with the extra three header bytes stripped, and mode 7 goes to decryptMode7. The
     * tpl byte picks the data start (23 after 0x72, 15 otherwise) and the IV rule.
     */
    private static MBusDataHandler dispatchDecryption(byte[] frame, byte[] zero16, byte[] key, int tl_header_short, int tl_header_long, byte tpl)
    {
        MBusDataHandler result = new MBusDataHandler();

        // Every caller passes the larger index as tl_header_long, so this single test covers both
        // reads.
        if (frame.length <= tl_header_long)
        {
            return withError(frame, result, "Frame too short", -1);
        }

        final short header = (short) ((frame[tl_header_short] & 0xFF) | (frame[tl_header_long] & 0xFF) << 8);
        final byte encryptionMode = (byte) (header >> 8 & 0xF);

        switch(encryptionMode)
        {
            case 5:
            {
                // The data start is counted after decryptAes removes the three extra bytes, so it
                // matches the plain 0x72 and 0x7A layouts.
                result = decryptAes(header, encryptionMode, frame, zero16, key, true, tpl == (byte)0x72 ? 23 : 15, tpl);
                break;
            }
            case 7:
            {
                result = decryptMode7(header, encryptionMode, frame, result, zero16, key, tpl);
                break;
            }
            default:
                return withError(frame, result, "unsupported encryption method", -1);
        }
        return result;
    }

    /**
     * Reads a 32-bit frame signature from bytes 13 to 16, little endian; its top three bits give
     * the mode (0 plain, 1 AES counter mode). Everything from index 17 is decrypted and checked
     * against the CRC in its first two bytes. The result is then expanded through compact frame
     * definitions (CI 0x79) or returned after CI 0x78.
     */
    private static MBusDataHandler decodeCompactFrame(byte[] frame, MBusDataHandler result, byte[] key, MBusDataProvider data)
    {
        // Index 17 onward must hold at least the two CRC bytes and the CI byte tested below.
        if (frame.length < 20)
        {
            return withError(frame, result, "Frame too short", -1);
        }
        int uFrameSignatureUnderEncryption      = (frame[13] & 0xFF) |
                                                  (frame[14] & 0xFF) << 8 |
                                                  (frame[15] & 0xFF) << 16 |
                                                  (frame[16] & 0xFF) << 24;
        int uManufacturerID                     = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8;
        int cAccessNo                           = frame[9] & 0xFF;
        byte cPayAccess                         = frame[8];
        // frame[16]=0x20 sets bit 29 and gives mode 1, while frame[16]=0x00 gives mode 0.
        int uEncryptionMode                     = ((uFrameSignatureUnderEncryption >> 29) & 0x7);
        byte[] key16                            = null;
        byte[] cpy;

        switch (uEncryptionMode)
        {
            case 1:
                if (key != null)
                {
                    // EnCrypted frame
                    key16 = key;
                }
                else
                {
                    // Missing key.
                    return withError(frame, result, "Missing key", -2);
                }
                break;
            case 0:
                // Frame not encrypted
                break;
            default:
                return withError(frame, result, "Unsupported encryption method", -3);
        }

        // Payload follows the frame signature
        cpy = new byte[(frame.length - 17)];
        // cpy holds everything after the signature and is the ciphertext that the keystream is
        // XORed onto.
        arraycopy(frame, 17, cpy, 0, cpy.length);

        byte[] decrypted_payload_data;

        if (uEncryptionMode == 1)
        {
            // AES in counter mode
            byte[] IV = new byte[] { frame[2], frame[3], frame[4], frame[5], frame[6], frame[7], frame[8], frame[9],
                    (byte) (frame[11] & ~0x12), frame[13], frame[14], frame[15], frame[16], 0, 0, 0 };

            // Position of the block counter within the IV
            int counterIndex = 15;
            // For uManufacturerID 0x2C2D with cAccessNo 24 and cPayAccess 23, 13 or 14, the
            // counter byte is at index 14 instead of 15.
            if (uManufacturerID == 0x2C2D && cAccessNo == 24 && (cPayAccess == 23 || cPayAccess == 13 || cPayAccess == 14))
            {
                counterIndex = 14;
            }

            try
            {
                byte[] decryptedData = new byte[cpy.length];
                int i = 0;
                int c = 0;
                byte[] enc_stream_block = new byte[16];

                arraycopy(cpy, 0, decryptedData, 0, decryptedData.length);
                // Counter mode only needs the block encryption of the counter, hence ENCRYPT_MODE.
                // Because c wraps at 16, only the first 16 bytes of each doFinal output are read.
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16, "AES"));

                // A new keystream block is made whenever c returns to 0, and then the single
                // counter byte is incremented. For example, 40 data bytes use three blocks, the
                // last one for only 8 bytes.
                while (i < cpy.length)
                {
                    if (c == 0)
                    {
                        // 16 bytes per block
                        enc_stream_block = cipher.doFinal(IV);
                        IV[counterIndex]++;
                    }
                    decryptedData[i++] ^= enc_stream_block[c++];
                    c = (c & 0xF);
                }
                decrypted_payload_data = decryptedData;
            }
            catch (Exception e)
            {
                return withError(frame, result, "Decryption failed, exception: " + e.getMessage(), -1);
            }
        }
        else
        {
            // Mode 0 takes a plain copy so that both modes feed the same checksum test.
            decrypted_payload_data = new byte[cpy.length];
            arraycopy(cpy, 0, decrypted_payload_data, 0, decrypted_payload_data.length);
        }

        // The CRC covers everything after the two stored CRC bytes, which hold it low byte first;
        // a wrong key shows up here as a mismatch.
        short cCalcPCRC = crc16Range(decrypted_payload_data, 2, decrypted_payload_data.length - 2);

        // Checksum over remaining data Valid?
        if((decrypted_payload_data[0] == (byte)cCalcPCRC && decrypted_payload_data[1] == (byte)(cCalcPCRC >> 8)))
        {
            // Checksum over remaining data OK. Now check the CI field.
            if (decrypted_payload_data[2] == (byte) 0x79)
            {
                // Bytes 3 and 4 name the frame signature used to look up definitions.
                if (decrypted_payload_data.length < 5)
                {
                    return withError(frame, result, "Frame too short", -1);
                }
                // Rebuilt payload buffer; the bound check below keeps idx within its 256 bytes.
                byte[] lst = new byte[256];
                int selection = 0;
                int idx = 0;
                String table;

                // Rebuild the payload from the compact frame definitions
                while (true)
                {
                    if (data != null)
                    {
                        // Definitions are requested with a rising selection index until the
                        // provider returns null. The lookup key is bytes 4 and 3 as hex, in that
                        // order.
                        table = data.getCompactFrameDefinition(StringUtil.toHex(new byte[] { decrypted_payload_data[4], decrypted_payload_data[3] }), selection++);
                    }
                    else
                    {
                        table = null;
                    }
                    if (table != null)
                    {
                        // Each definition has the form "pos,len,hex": the hex bytes are appended,
                        // then len bytes copied from pos. For example, "5,4,<two-byte hex>" adds 6
                        // bytes, the last 4 taken from indices 5 to 8.
                        String[] split = StringUtil.split(table, ",");
                        int pos = Integer.parseInt(split[0]);
                        int len = Integer.parseInt(split[1]);
                        byte[] hex = StringUtil.hexToBytes(split[2]);
                        // Rejects negative values, a source range past the end, and output past
                        // the 256-byte buffer. The comparisons use subtraction so that large
                        // parsed values cannot overflow an addition.
                        if (pos < 0 || len < 0 || pos > decrypted_payload_data.length - len
                                || hex.length + len > lst.length - idx)
                        {
                            return withError(frame, result, "Frame does not match compact frame definition", -1);
                        }
                        arraycopy(hex, 0, lst, idx, hex.length);
                        idx += hex.length;
                        arraycopy(decrypted_payload_data, pos, lst, idx, len);
                        idx += len;
                    }
                    else
                    {
                        break;
                    }
                }
                // A null provider or an empty definition list leaves idx at 0.
                if (idx == 0)
                {
                    return withError(frame, result, "Decryption ok/unencrypted but no compact frame definition found for frame signature: 0x" +
                            StringUtil.toHex(new byte[] { decrypted_payload_data[4], decrypted_payload_data[3] }), -1);
                }
                // The result is trimmed to the bytes written, and status stays 0.
                result.payload = new byte[idx];
                arraycopy(lst, 0, result.payload, 0, idx);
            }
            else if (decrypted_payload_data[2] == (byte) 0x78)
            {
                // Extended link layer: return the remaining data
                result.payload = new byte[decrypted_payload_data.length - 3];
                arraycopy(decrypted_payload_data, 3, result.payload, 0, result.payload.length);
                // Status stays 0, so this flag is the only marker of this branch.
                result.extendedLinkLayer = true;
            }
            else
            {
                // Unsupported CI field.
                return withError(frame, result, "Decryption failed. Only handling Extended link layer with CI-field 0x78.", -1);
            }
        }
        else
        {
            // Checksum over remaining data NOT OK. Either invalid key, or bad data.
            return withError(frame, result, "Decryption failed/unencrypted, Payload CRC check failed. Verify key or possible payload data error.", -1);
        }
        return result;
    }

    /**
     * Optionally strips the three extra header bytes, then builds the CBC IV from frame bytes for
     * CI 0x7A or 0x72 and leaves it zero otherwise. It decrypts as many 16-byte blocks as bits 4
     * to 7 of the configuration word give, starting at startOfEncryptedData. The plaintext must
     * start with 0x2F 0x2F, and the result is the decrypted blocks followed by any unencrypted
     * tail.
     */
    private static MBusDataHandler decryptAes(short header, byte cEncryptionMode, byte[] frame, byte[] zero16, byte[] key, boolean extendedFrameHeader, int startOfEncryptedData, int aCI)
    {
        MBusDataHandler result = new MBusDataHandler();

        if (extendedFrameHeader)
        {
            // Drop the three bytes following the first ten bytes
            byte[] copy = new byte[frame.length];
            // A 40-byte frame becomes 37 bytes: bytes 0 to 9 are kept, 10 to 12 are dropped, and
            // byte 13 onward shifts to index 10. Working from a copy leaves the caller's array
            // unchanged.
            arraycopy(frame, 0, copy, 0, frame.length);
            frame = new byte[copy.length-3];
            arraycopy(copy, 0, frame, 0, 10);
            arraycopy(copy, 13, frame, 10, frame.length-10);
        }
        if(aCI == 0x7A)
        {
            // IV for 0x7A: frame bytes 2 to 9 followed by byte 11 repeated eight times.
            zero16 = new byte[] { frame[2], frame[3], frame[4],
                    frame[5],frame[6], frame[7],
                    frame[8], frame[9],frame[11], frame[11],
                    frame[11], frame[11], frame[11], frame[11],
                    frame[11], frame[11] };
        }
        else if (aCI == 0x72)
        {
            // IV for 0x72: bytes 15, 16, 11 to 14 and 17 to 19 in that order, then byte 19
            // repeated to fill 16 bytes.
            zero16 = new byte[] { frame[15], frame[16], frame[11],
                    frame[12], frame[13], frame[14],
                    frame[17], frame[18], frame[19],
                    frame[19], frame[19], frame[19],
                    frame[19], frame[19], frame[19], frame[19] };
        }

        // Any other mode falls through to the -3 result below, with the frame returned as is.
        if (cEncryptionMode == 4 || cEncryptionMode == 5 || cEncryptionMode == 0)
        {
            final byte blocks = (byte) (header >> 4 & 0xF);

            // Zero blocks or mode 0 means plain data. For example, header 0x0500 has mode 5 but no
            // blocks, so the data is returned with status 1.
            if (blocks != 0 && cEncryptionMode != 0)
            {
                // Frame encrypted
                if(key == null)
                {
                    return withError(frame, result, "Missing key", -2);
                }
                int cipherStart = startOfEncryptedData;
                int noOfBlocks = blocks;
                // blocks is a nibble, so at most 15 blocks (240 bytes) are decrypted.
                byte[] cipherText = new byte[ noOfBlocks << 4];
                if (cipherStart + cipherText.length > frame.length)
                {
                    return withError(frame, result, "Frame too short", -1);
                }
                byte[] decryptedData;
                arraycopy(frame, cipherStart, cipherText, 0, cipherText.length);

                try
                {
                    Cipher cipher = Cipher.getInstance("AES/CBC/NOPADDING");
                    // NOPADDING fits because the ciphertext is always whole blocks. A wrong key
                    // does not throw here; it fails the 2F 2F check instead.
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(zero16));
                    decryptedData = cipher.doFinal(cipherText);
                }
                catch (Exception e)
                {
                    return withError(frame, result, "Decryption failed, exception: " + e.getMessage(), -1);
                }

                if (decryptedData[0] == (byte) 0x2F && decryptedData[1] == (byte) 0x2F)
                {
                    // Decrypted blocks first
                    result.payload = new byte[frame.length - cipherStart];
                    arraycopy(decryptedData, 0, result.payload, 0, decryptedData.length);

                    // Followed by the unencrypted remainder
                    arraycopy(frame, (cipherStart + decryptedData.length), result.payload, decryptedData.length, (frame.length - cipherStart - decryptedData.length));
                }
                else
                {
                    return withError(frame, result, "Validation (2F 2F) not successful. Verify key.", -1);
                }
            }
            else
            {
                // Nothing encrypted.
                result.payload = new byte[frame.length - (startOfEncryptedData)];
                arraycopy(frame, startOfEncryptedData, result.payload, 0, result.payload.length);
                result.status = 1;
                result.message = "Nothing encrypted.";
            }
            return result;
        }

        // Unsupported encryption method.
        result.status = -3;
        result.message = "Unsupported encryption method.";
        result.payload = frame;
        return result;
    }

    /**
     * Derives an encryption key and a MAC key from the given key with AES-CMAC. It then checks an
     * 8-byte CMAC over the frame tail and decrypts with AES-CBC using the zero IV from decode.
     * Offsets are fixed for the default layout and shifted when aCI is 0x90, with two sub-layouts
     * told apart by byte 30.
     */
    private static MBusDataHandler decryptMode7(short header, byte cEncryptionMode, byte[] frame, MBusDataHandler result, byte[] zero16, byte[] key, int aCI)
    {
        int startOfCipherData = 52;
        int lenOfCipherData = frame.length - startOfCipherData;
        // lenOfBlock0Data makes the MAC input run from endOfHeader - 5 to the end of the frame. In
        // the default layout a 100-byte frame gives 48 cipher bytes and 67 MAC bytes starting at
        // 33.
        int lenOfBlock0Data = lenOfCipherData + 19;
        int startOfCmac = 30;
        int endOfHeader = 38;
        int startOfEdf = 25;

        if (aCI == (byte) 0x90)
        {
            if (frame[30] == 0x72)
            {
                startOfCipherData = 44;
                lenOfCipherData = frame.length - startOfCipherData;
                lenOfBlock0Data = lenOfCipherData + 19;
            }
            else
            {
                startOfCipherData = 36;
                lenOfCipherData = frame.length - startOfCipherData;
                lenOfBlock0Data = lenOfCipherData + 11;
            }
            startOfCmac = 22;
            startOfEdf = 17;
            endOfHeader = 30;
        }

        // A shorter frame would make lenOfCipherData negative and the arrays below impossible to
        // build.
        if (frame.length < startOfCipherData)
        {
            return withError(frame, result, "Frame too short", -1);
        }

        // Start of the bytes used for key derivation
        int kdfInputStart = startOfEdf + 1;
        final byte nrOfCipherBlocks  = (byte) (header >> 4 & 0xF);

        byte[] md_Context_MAC = null;
        byte[] md_Context_Dec = null;

        if (nrOfCipherBlocks != 0 && cEncryptionMode != 0)
        {
            // Frame encrypted
            if(cEncryptionMode == 7)
            {
                if(key != null)
                {
                    // Input blocks for deriving the encryption key (0x00) and the MAC key (0x01)
                    byte[] enc_block_plain_text = new byte[] { 0x00, frame[kdfInputStart], frame[kdfInputStart + 1], frame[kdfInputStart + 2], frame[kdfInputStart + 3],
                            frame[4], frame[5], frame[6], frame[7], 7, 7, 7, 7, 7, 7, 7 };
                    // The two derivation blocks differ only in their first byte, 0x00 for the
                    // encryption key and 0x01 for the MAC key.
                    byte[] mac_block_plain_text = new byte[] { 0x01, frame[kdfInputStart], frame[kdfInputStart + 1], frame[kdfInputStart + 2], frame[kdfInputStart + 3],
                            frame[4], frame[5], frame[6], frame[7], 7, 7, 7, 7, 7, 7, 7 };

                    byte[] cipher_text = new byte[nrOfCipherBlocks << 4];
                    if (startOfCipherData + cipher_text.length > frame.length)
                    {
                        return withError(frame, result, "Frame too short", -1);
                    }
                    arraycopy(frame, startOfCipherData, cipher_text, 0, cipher_text.length);

                    // Derive the keys with AES-CMAC
                    KeyParameter keyParam = new KeyParameter( key );
                    AESEngine engine = new AESEngine( );
                    CMac ecm = new CMac( engine );
                    ecm.init(keyParam);

                    ecm.update(enc_block_plain_text, 0, 16);
                    md_Context_Dec = new byte[ ecm.getMacSize() ];
                    // doFinal resets the CMac, so the next update starts a fresh computation under
                    // the same master key.
                    ecm.doFinal( md_Context_Dec, 0 );

                    ecm.update(mac_block_plain_text,0,16);
                    md_Context_MAC = new byte[ ecm.getMacSize() ];
                    ecm.doFinal(md_Context_MAC, 0);

                    // The 8 bytes at startOfCmac are the transmitted MAC that the computed one
                    // must match.
                    byte[] refMac = new byte[8];
                    for (int i = 0; i < 8; i++)
                    {
                        refMac[i] = frame[startOfCmac + i];
                    }

                    // Writes the five bytes from startOfEdf into frame itself, over the five bytes
                    // ending at endOfHeader, so the MAC input starts with them. These overwrite
                    // the tail of the transmitted MAC (30 to 37 against 33 to 37 by default),
                    // which is why refMac was copied first.
                    for (int j = 0; j < 5; ++j)
                    {
                        frame[endOfHeader - 5 + j] = frame[startOfEdf + j];
                    }

                    byte[] CMACdata = new byte[lenOfBlock0Data];
                    arraycopy(frame, endOfHeader - 5, CMACdata, 0, lenOfBlock0Data);

                    KeyParameter macKey = new KeyParameter(md_Context_MAC);
                    // Reinitialising with the derived MAC key replaces the master key for the
                    // check.
                    ecm.init(macKey);
                    ecm.update(CMACdata, 0, CMACdata.length);
                    byte[] calcMac = new byte[ecm.getMacSize()];
                    ecm.doFinal(calcMac, 0);

                    boolean authenticated = true;
                    // Only the first 8 bytes of the 16-byte CMAC are compared.
                    for (int i = 0; i < 8; i++)
                    {
                        if (calcMac[i] != refMac[i])
                        {
                            authenticated = false;
                            break;
                        }
                    }

                    if (!authenticated)
                    {
                        result.payload = frame;
                        result.status = -1;
                        result.message = "Authentication of MAC failed";
                        return result;
                    }

                    byte[] decryptedData;
                    try
                    {
                        Cipher cipher = Cipher.getInstance( "AES/CBC/NOPADDING" );
                        // Decryption uses the derived encryption key, not the key passed in.
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md_Context_Dec, "AES"), new IvParameterSpec(zero16));
                        decryptedData = cipher.doFinal(cipher_text);
                    } catch (Exception e)
                    {
                        return withError(frame, result, "Decryption failed, exception: " + e.getMessage(), -1);
                    }
                    if ( decryptedData[0] == (byte) 0x2F && decryptedData[1] == (byte) 0x2F)
                    {
                        // Only the decrypted blocks are returned
                        result.payload = new byte[decryptedData.length];
                        arraycopy(decryptedData, 0, result.payload, 0, decryptedData.length);
                    }
                    else
                    {
                        return withError(frame, result, "Validation (2F 2F) not successful. Verify key.", -1);
                    }
                    return result;
                }
                else
                {
                    return withError(frame, result, "Missing key", -2);
                }
            }
            else
            {
                return withError(frame, result, "Decryption failed, not encryption mode 7", -1);
            }
        }
        else
        {
            // Nothing encrypted.
            result.payload = new byte[lenOfCipherData];
            arraycopy(frame, startOfCipherData, result.payload, 0, result.payload.length);
            result.status = 1;
            result.message = "Nothing encrypted";
            return result;
        }
    }

    // CRC over length bytes starting at offset 2
    private static short crc16Range(byte[] buf, int start, int length)
    {
        int aPos = 0;
        short crc16 = (short) 0;
        while (length-- > 0)
        {
            crc16 = (short)((short) (crc16 << 8 & 0xff00) ^
                    crcTable[(((crc16 >> 8) ^ (buf[aPos + 2])) & 0xFF) & 0xFF]);
            aPos++;
        }
        return complementCrc(crc16);
    }

    /**
     * Same update step without the complement, continuing from crc16 over all of buf. Calling
     * complementCrc(crc16Update((short) 0, bytes)) on the bytes after index 2 gives the value
     * crc16Range returns.
     */
    public static short crc16Update(short crc16, byte[] buf)
    {
        int length = buf.length;
        int aPos = 0;
        while (length-- > 0)
        {
            crc16 = (short)((short) (crc16 << 8 & 0xff00) ^
                    crcTable[(((crc16 >> 8) ^ (buf[aPos++])) & 0xFF) & 0xFF]);
        }
        return crc16;
    }

    public static short complementCrc(short crc16)
    {
        // Flips all 16 bits, so 0x0000 becomes 0xFFFF (-1 as a short).
        return (short) (crc16 ^ 0xFFFF);
    }
}
