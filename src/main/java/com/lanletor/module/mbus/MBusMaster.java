/*
 * Drives an M-Bus master over a pair of byte streams: it resets slaves with NKE frames, scans
 * primary addresses and wildcard secondary addresses, reads slaves with REQ_UD2 and sends
 * arbitrary telegrams. Every transmission goes through sendBytes, which first waits for the bus to
 * fall silent, and every reply is polled from the input stream by receiveFrame or receiveByte.
 * These share the bytesReceived counter, which sendBytes zeroes after each send. configure must
 * run before any bus operation, and the listener's boolean answers can stop a search or request
 * another read.
 */
package com.lanletor.module.mbus;

import com.lanletor.logging.Event;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * All delays and timeouts held here are in milliseconds, since they go to sleep or are compared
 * with differences of System.currentTimeMillis; the defaults apply until configure or a setter
 * replaces them.
 */
public final class MBusMaster
{
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    /**
     * The baud rate is used only to derive timeouts and to report to the listener; nothing in this
     * class changes the speed of the streams.
     */
    private int baudRate = 2400;
    private int retryDelay = 3000;
    private int searchDelay = 10000;
    private int responseDelay = 300;
    private int idleTimeout = 700;
    /**
     * Counts bytes read since the last sendBytes call; searchSecondary tests it after receiveByte
     * because receiveByte returns 0 both for silence and for a received zero byte.
     */
    private int bytesReceived = 0;
    /**
     * Attempt budget for connect and for the select retries in searchSecondary; with 0, connect
     * makes no attempt and always throws.
     */
    private int retries = 0;
    /**
     * REQ_UD2 or telegram attempts per read: searchPrimary makes requestRetries + 1 per address,
     * while readSlave, readSlaveWithRetry and sendAndReceive make exactly requestRetries, so 0
     * there sends no request; searchSecondary uses it as its read budget.
     */
    private int requestRetries = 0;
    /**
     * When true, searchSecondary repeats each select up to discardRetries times without reading
     * the reply, pausing retryDiscardDelay after each, before it finally listens.
     */
    private boolean discardResponseOnRetry = false;
    private int discardRetries = 0;
    private int retryDiscardDelay = 300;
    /**
     * nkeOnFailure makes readSlave and secondary connect attempts send an NKE burst after a
     * missing reply; nkeOnSearch adds NKEs around the reads in searchSecondary and after it ends.
     */
    private boolean nkeOnFailure = false;
    private boolean nkeOnSearch = false;

    // Callback functions
    private MBusMasterEventListener listener = null;

    /**
     * Baud rate at which connect last sent the primary wake-up NKEs; connect skips them while
     * baudRate still equals this value, and the initial 0 forces them on the first primary
     * connect.
     */
    private int lastBaudRate = 0;

    public MBusMaster()
    {
    }

    public final void setNkeOnFailure(final boolean flag)
    {
        nkeOnFailure = flag;
    }

    public final void setNkeOnSearch(final boolean flag)
    {
        nkeOnSearch = flag;
    }

    public final int getBaudRate()
    {
        return baudRate;
    }

    public final void setSearchDelay(final int aSearchDelay)
    {
        searchDelay = aSearchDelay;
    }

    public final void setRetries(final int aRetries)
    {
        retries = aRetries;
    }

    public final void setRequestRetries(final int aRequestRetries)
    {
        requestRetries = aRequestRetries;
    }

    public final void setDiscardResponseOnRetry(final boolean aDiscardResponseOnRetry)
    {
        discardResponseOnRetry = aDiscardResponseOnRetry;
    }

    public final void setDiscardRetries(final int aDiscardRetries)
    {
        discardRetries = aDiscardRetries;
    }

    public final void setRetryDiscardDelay(final int aRetryDiscardDelay)
    {
        retryDiscardDelay = aRetryDiscardDelay;
    }

    /**
     * Must run before any bus operation, since checkStreams rejects null streams; the discard and
     * NKE flags are not set here and keep the values their setters gave them.
     */
    public final void configure(final OutputStream os,
            final InputStream is,
            final int aBaudRate,
            final int aSearchDelay,
            final int aResponseDelay,
            final int aRetryDelay,
            final int aIdleTimeout,
            final int aRetries,
            final int aRequestRetries,
            final MBusMasterEventListener eventListener)
    {
        inputStream = is;
        outputStream = os;
        this.baudRate = aBaudRate;
        this.searchDelay = aSearchDelay;
        this.responseDelay = aResponseDelay;
        this.retryDelay = aRetryDelay;
        this.idleTimeout = aIdleTimeout;
        this.retries = aRetries;
        this.requestRetries = aRequestRetries;
        this.listener = eventListener;
    }

    /**
     * Passes true as the FCB argument of the control frame; readSlave uses sendRequestUd2Fcb
     * instead so it can alternate the bit.
     */
    private void sendRequestUd2(final byte addr)
        throws IOException
    {
        Event.FINE.fireEvent(toString(), "Sending REQ_UD2 to address=" + (addr & 0xFF));
        sendBytes(com.lanletor.module.mbus.MBusFrame.createControlFrame(addr, true).getBytes());
    }

    private void sendRequestUd2Fcb(final byte addr,
            final boolean fcb)
        throws IOException
    {
        Event.FINE.fireEvent(toString(), "Sending REQ_UD2 to address=" + (addr & 0xFF) + "" + fcb);
        sendBytes(com.lanletor.module.mbus.MBusFrame.createControlFrame(addr, fcb).getBytes());
    }

    /**
     * Address 253 reaches the currently selected slave and 255 is the M-Bus broadcast address, the
     * two values the search methods pass here.
     */
    public final void sendNke(final byte addr)
        throws IOException, InterruptedException
    {
        Thread.sleep(0);
        Event.FINE.fireEvent(toString(), "Sending NKE to address=" + (addr & 0xFF));
        sendBytes(com.lanletor.module.mbus.MBusFrame.createRequestFrame(addr).getBytes());
    }

    /**
     * Feeds bytes into a fresh MBusFrameParser until it yields a frame, reports an error, or
     * timeout ms pass without new data. The timer restarts after every non-empty read, so a slave
     * that keeps sending extends the wait beyond timeout; null comes back on silence or a decode
     * error.
     */
    private com.lanletor.module.mbus.MBusFrame receiveFrame(final int timeout)
        throws IOException
    {
        Event.FINE.fireEvent(toString(),
            String.format("Waiting for response for %d ms", timeout));
        final MBusFrameParser decoder = new MBusFrameParser();
        MBusFrame frameRet = null;
        int offset;
        boolean error = false;
        checkStreams();
        final byte[] buffer = new byte[128];
        // Read until end has been reached (marked by a complete frame)
        // Read as long as new data is received
        long tStartTime = System.currentTimeMillis();
        do
        {
            // Reading only after available() reports data keeps the loop from waiting inside read,
            // so the timeout check keeps running.
            if (inputStream.available() != 0)
            {
                // Get bytes from serial port
                offset = inputStream.read(buffer, 0, 128);

                // Parse all data into the state machine
                if (offset > 0)
                {
                    bytesReceived += offset;
                    // Bytes that follow a completed frame or a decode error in the same read are
                    // not parsed and are lost with the local buffer.
                    for (int i = 0; i < offset; i++)
                    {
                        frameRet = decoder.parse(buffer[i]);
                        // Error, no need to continue
                        if (decoder.getError() != 0)
                        {
                            Event.FINE.fireEvent(toString(),
                                    "M-Bus decode error. ErrorId: " + decoder.getError());
                            error = true;
                            break;
                        }

                        // A correctly received frame
                        if (frameRet != null)
                        {
                            break;
                        }
                    }

                    tStartTime = System.currentTimeMillis();
                }
            }
        } while ((System.currentTimeMillis() - tStartTime > timeout) == false && frameRet == null
                && error == false);

        // A decode error discards any partial result, so the caller sees the same null as for no
        // response.
        if (error)
        {
            Event.FINE.fireEvent(toString(),
                "Response, baud=" + baudRate + " but got decoding error.");
            frameRet = null;
        }
        else if (frameRet != null)
        {
            Event.FINE.fireEvent(toString(), "Response, baud=" + baudRate);
        }
        else
        {
            Event.FINE.fireEvent(toString(), "No response, baud=" + baudRate);
        }

        return frameRet;
    }

    /**
     * Waits up to timeout ms for any data and returns the first byte of the first non-empty read;
     * on timeout it returns 0, so callers inspect bytesReceived to learn whether anything arrived.
     */
    private byte receiveByte(final int timeout)
        throws IOException
    {
        int offset;
        byte data;
        boolean error = false;
        Event.FINE.fireEvent(toString(), "Waiting for any character");
        checkStreams();
        final byte[] buffer = new byte[128];
        // Read until any character is received or the timeout has passed
        long tStartTime = System.currentTimeMillis();
        do
        {
            if (inputStream.available() != 0)
            {
                // Get bytes from serial port
                offset = inputStream.read(buffer, 0, 128);

                // Return the first received character
                if (offset > 0)
                {
                    // Only buffer[0] is returned, but the whole read counts in bytesReceived,
                    // which lets searchSecondary see that more than one byte arrived.
                    data = buffer[0];

                    bytesReceived += offset;
                    Event.FINE.fireEvent(toString(), "Character(s) received=" + bytesReceived);
                    return data;
                }
            }
        } while ((System.currentTimeMillis() - tStartTime > timeout) == false && error == false);

        Event.FINE.fireEvent(toString(), "Character(s) received=" + bytesReceived);
        return 0;
    }

    /**
     * The 8 BCD digits of an address (read as hex) in the byte order of a select frame, low byte first.
     */
    private static byte[] toSelectId(final long bcdAddress)
    {
        // For example, address 12345678 parsed as hex is 0x12345678 and yields {0x78, 0x56, 0x34,
        // 0x12}; bits above the lowest 32 are dropped.
        return new byte[] { (byte) bcdAddress, (byte) (bcdAddress >> 8), (byte) (bcdAddress >> 16),
            (byte) (bcdAddress >> 24) };
    }

    /**
     * Only transmits the select frame for secondaryAddress with the given mask, manufacturer and
     * version; the caller must read the acknowledgement itself.
     */
    private void selectSlave(final byte[] secondaryAddress,
            final byte[] mask,
            final byte man,
            final byte ver)
        throws IOException
    {
        /*
         * Convert slave secondary address to reversed byte order (dsecid)
         */
        byte[] dsecid = { 0, 0, 0, 0 };
        // The reversed copy exists only for the log line, showing the most significant byte first;
        // the frame is built from secondaryAddress in its given order.
        dsecid[0] = secondaryAddress[3];
        dsecid[1] = secondaryAddress[2];
        dsecid[2] = secondaryAddress[1];
        dsecid[3] = secondaryAddress[0];
        Event.FINE.fireEvent(toString(),
            "Selecting slave " + com.lanletor.util.StringUtil.toHexString(dsecid));

        sendBytes(com.lanletor.module.mbus.MBusFrame.createSelectFrame(secondaryAddress, mask, man, ver).getBytes());
    }

    /**
     * Like selectSlave, but the select frame also carries accr as data, which connect and
     * searchSecondary use for enhanced secondary addressing.
     */
    private void selectEnhancedSlave(final byte[] secondaryAddress,
            final byte[] mask,
            final byte man,
            final byte ver,
            final byte[] accr)
        throws IOException
    {
        /*
         * Convert slave secondary address to reversed byte order (dsecid)
         */
        byte[] dsecid = { 0, 0, 0, 0 };
        dsecid[0] = secondaryAddress[3];
        dsecid[1] = secondaryAddress[2];
        dsecid[2] = secondaryAddress[1];
        dsecid[3] = secondaryAddress[0];
        
        /*
         * Convert slave enhanced id to reversed byte order (daccrid)
         */
        byte[] daccrid = { 0, 0, 0, 0 };
        // Reversed for the log message only, as with the secondary address above.
        daccrid[0] = accr[3];
        daccrid[1] = accr[2];
        daccrid[2] = accr[1];
        daccrid[3] = accr[0];

        Event.FINE.fireEvent(toString(),
            String.format("Selecting slave %s on %s", com.lanletor.util.StringUtil.toHexString(dsecid),
                com.lanletor.util.StringUtil.toHexString(daccrid)));
        sendBytes(com.lanletor.module.mbus.MBusFrame
                .createSelectFrameWithData(secondaryAddress, mask, man, ver, accr).getBytes());
    }

    /**
     * With awaitAcknowledge it reads one frame and throws IOException unless that frame is an
     * acknowledge; without it the caller reads any reply itself, as sendAndReceive does.
     */
    public final void sendTelegram(final byte control,
            final byte addr,
            final byte ci,
            final byte[] data,
            final int size,
            final boolean awaitAcknowledge)
        throws IOException
    {
        Event.FINE.fireEvent(toString(), "");

        MBusFrame frame;

        sendBytes(com.lanletor.module.mbus.MBusFrame.createFrame(size, control, addr, ci, data).getBytes());

        if (awaitAcknowledge == false)
        {
            return;
        }
        frame = receiveFrame(getResponseTimeout());
        if (frame == null)
        {
            throw new IOException("No response");
        }

        if (frame.getFrameType() != MBusFrame.FRAME_T_ACKNOWLEDGE)
        {
            throw new IOException("");
        }
    }

    /**
     * Resets the slaves, then polls each primary address from startAddress to endAddress inclusive
     * and reports every reply to listener.foundMBusSlave; a false answer ends the search at once,
     * skipping the completion log. Addresses are cast to byte, so values above 255 wrap.
     */
    public final void searchPrimary(final int startAddress,
            final int endAddress)
        throws IOException, InterruptedException, TimeoutException
    {
        Event.FINE.fireEvent(toString(), "Searching for M-Bus devices using primary addressing");

        // NKE to 253 and then to 255, each followed by searchDelay, so the selected slave and all
        // slaves are reset before polling starts.
        sendNke((byte) 253);
        sleep(searchDelay);
        sendNke((byte) 255);
        sleep(searchDelay);

        for (int i = startAddress; i <= endAddress; i++)
        {
            // failureCount runs from requestRetries down to 0, so requestRetries 2 allows up to
            // three REQ_UD2 frames per address.
            int failureCount = requestRetries;
            while (failureCount >= 0)
            {
                Thread.sleep(0);

                // Interrupted, skip to next address
                if (Thread.currentThread().isInterrupted())
                {
                    break;
                }

                sendRequestUd2((byte) i);

                MBusFrame frameRet = null;
                // An MBusBusStateException from receiveFrame is treated like no reply and uses up
                // one attempt.
                try
                {
                    frameRet = receiveFrame(getResponseTimeout());
                }
                catch (MBusBusStateException e)
                {
                }

                // Without a listener, replies are not reported but still end the attempts for that
                // address.
                if (frameRet != null && listener != null && (listener.foundMBusSlave(i, "primary", 0,
                        baudRate, frameRet)) == false)
                {
                    return;
                }

                // Break on ok frame
                if (frameRet != null)
                {
                    break;
                }

                failureCount--;
            }
        }

        Event.FINE.fireEvent(toString(),
            "Completed searching for devices using primary addressing");
    }

    /**
     * Walks the secondary address space digit by digit with wildcard selects, reading each slave
     * that answers alone with a single ACK. secondaryAddress gives the start pattern, most
     * significant byte first, with 0xF nibbles as wildcards; accr switches to enhanced selects.
     * searchState 0 wildcards the digits right of digitIndex, 1 selects and listens, 2 reads the
     * selected slave, 3 increments the current digit, and -1 ends.
     */
    public final void searchSecondary(final byte[] secondaryAddress,
            final byte[] mask,
            final byte man,
            final byte ver,
            final byte[] accr,
            final int maxCount,
            final List<MBusFrame> rsps,
            final boolean callSlave)
        throws IOException, InterruptedException, TimeoutException
    {
        Event.FINE.fireEvent(toString(),
            String.format("Searching for M-Bus devices using %s addressing",
                accr == null ? "secondary" : "enhanced secondary"));

        sendNke((byte) 253);
        sleep(searchDelay);
        sendNke((byte) 255);
        sleep(searchDelay);

        // One BCD digit per element, most significant first, with 0x0F marking a wildcard.
        final byte[] idarr = new byte[8];
        int digitIndex;

        int searchState = 0;
        int failureCount;
        boolean txSearchRetried = false;
        int deviceCount = 0;

        failureCount = retries;
        int failureDiscardRetryCount = discardRetries;

        digitIndex = 0;

        /* convert start address to fixed length string address (idarr) */
        idarr[0] = (byte) ((secondaryAddress[0] >> 4) & 0x0f);
        // For example secondaryAddress {0x12, 0x34, 0xFF, 0xFF} gives idarr {1,2,3,4,F,F,F,F}.
        idarr[1] = (byte) ((secondaryAddress[0]) & 0x0f);
        idarr[2] = (byte) ((secondaryAddress[1] >> 4) & 0x0f);
        idarr[3] = (byte) ((secondaryAddress[1]) & 0x0f);
        idarr[4] = (byte) ((secondaryAddress[2] >> 4) & 0x0f);
        idarr[5] = (byte) ((secondaryAddress[2]) & 0x0f);
        idarr[6] = (byte) ((secondaryAddress[3] >> 4) & 0x0f);
        idarr[7] = (byte) ((secondaryAddress[3]) & 0x0f);

        /*
         * locate first digit from left which is masked, i.e. dont care (0x0f)
         */
        for (digitIndex = 0; digitIndex < 8; ++digitIndex)
        {
            // The search starts at the first wildcard, index 4 in the example; with no wildcard
            // the loop stops at index 7 and the first select uses the full given address.
            if (idarr[digitIndex] == 0x0f || digitIndex == 7)
            {
                break;
            }
        }

        /* if the located digit is masked set it to zero (0x00) */
        if (idarr[digitIndex] == 0x0f)
        {
            // The first wildcard becomes 0, so the example's first select pattern is 12340FFF.
            idarr[digitIndex] = 0;
        }

        while (searchState != -1)
        {

            // Wait between each masked sent
            Thread.sleep(0);
            // An interrupt ends the state machine, but the closing NKE below is still sent when
            // nkeOnSearch is set.
            if (Thread.currentThread().isInterrupted())
            {
                break;
            }

            switch (searchState)
            {
            /*
             * searchSelectDigit
             */
            case 0:
                /*
                 * Iterate from the end to current digit index and set all values to
                 * dont-care (0x0f)
                 */
                for (int i = digitIndex + 1; i < 8; ++i)
                {
                    idarr[i] = 0x0F;
                }

                searchState++;

                /*
                 * Re-set the retries and discard counter
                 */
                failureCount = retries;
                failureDiscardRetryCount = discardRetries;
                break;
            /*
             * searchSelectTrySend
             */
            case 1:

                /*
                 * Convert address digit (idarr) to binary secondary address (dsec)
                 */
                byte[] dsec = { 0, 0, 0, 0 };
                // Packs the digits back into bytes low byte first, the order toSelectId produces,
                // so pattern 12340FFF becomes {0xFF, 0x0F, 0x34, 0x12}.
                dsec[3] = (byte) (idarr[0] << 4);
                dsec[3] |= idarr[1];
                dsec[2] = (byte) (idarr[2] << 4);
                dsec[2] |= idarr[3];
                dsec[1] = (byte) (idarr[4] << 4);
                dsec[1] |= idarr[5];
                dsec[0] = (byte) (idarr[6] << 4);
                dsec[0] |= idarr[7];

                // deviceCount counts entries into this state, including reselects from state 2,
                // rather than found devices; counts 0 through maxCount pass, so maxCount 2 allows
                // three select rounds, and -1 disables the limit.
                if (maxCount != -1)
                {
                    if (deviceCount++ > maxCount)
                    {
                        searchState = -1;
                        break;
                    }
                }

                boolean gotResponse = false;
                // Repeats the select while failureCount is non-zero and nothing has answered; when
                // failureCount is already 0 it runs once.
                do
                {

                    if (accr != null)
                    {
                        selectEnhancedSlave(dsec, mask, man, ver, accr);
                    }
                    else
                    {
                        selectSlave(dsec, mask, man, ver);
                    }

                    /*
                     * Check rules for discarding the response and selecting again
                     */
                    if (discardResponseOnRetry && failureDiscardRetryCount > 0)
                    {
                        // While discard retries remain the reply is neither read nor counted, and
                        // since failureCount is not decremented here the loop keeps selecting
                        // until the discard budget is spent.
                        failureDiscardRetryCount--;
                        Event.FINE.fireEvent(toString(),
                                "Retry searchSelectRetryDiscardResponse. Retries left: "
                                        + failureDiscardRetryCount);
                        sleep(retryDiscardDelay);
                    }
                    else
                    {
                        int c = receiveByte(getResponseTimeout());
                        // bytesReceived counts everything since the select frame went out, because
                        // sendBytes zeroed it.
                        if (bytesReceived > 0)
                        {
                            gotResponse = true;

                            // A single ACK (0xE5) received
                            if (bytesReceived <= 1 && ((byte) c) == (byte) 0xe5)
                            {
                                searchState = 2;
                                // Only the first wildcard found triggers one late listen after
                                // retryDelay; any byte then shows a second matching slave, and the
                                // search narrows to the next digit instead of reading.
                                for (int i = 0; i < 8; ++i)
                                {
                                    if (idarr[i] == 0x0f)
                                    {
                                        // Masked digits left, listen for late answers from other slaves
                                        sleep(retryDelay);

                                        // Zeroed so the late listen counts only new bytes.
                                        bytesReceived = 0;
                                        receiveByte(getResponseTimeout());

                                        if (bytesReceived > 0)
                                        {
                                            if (digitIndex < 7)
                                            {
                                                idarr[++digitIndex] = 0;
                                                searchState = 0;
                                            }
                                            else
                                            {
                                                searchState = 3;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Collision, continue with next digit
                                sleep(retryDelay);
                                // Narrowing sets the next digit to 0 and state 0 wildcards the
                                // digits after it; at the last digit there is nothing to narrow,
                                // so the current digit is incremented instead.
                                if (digitIndex < 7)
                                {
                                    idarr[++digitIndex] = 0;
                                    searchState = 0;
                                }
                                else
                                {
                                    searchState = 3;
                                }
                            }
                        }
                        else
                        {
                            // Silence counts as a failed try and selects the increment state, but
                            // the do-while still reselects the same pattern until failureCount
                            // reaches 0.
                            if (failureCount != 0)
                            {
                                failureCount--;
                            }
                            // Refills the discard budget so every reselect again starts with
                            // discarded replies.
                            if (failureDiscardRetryCount == 0)
                            {
                                failureDiscardRetryCount = discardRetries;
                            }
                            searchState = 3;
                        }
                    }

                } while (failureCount != 0 && !gotResponse);

                // Once state 2 has reselected, txSearchRetried stays true, so later rounds enter
                // the read state with whatever failureCount the select loop left instead of a
                // fresh requestRetries.
                if (!txSearchRetried)
                {
                    failureCount = requestRetries;
                }

                break;

            /*
             * searchSelectRead
             */
            case 2:

                MBusFrame rsp;

                // 253 addresses the slave selected in state 1.
                sendRequestUd2((byte) 253);
                rsp = receiveFrame(getResponseTimeout());

                // Ok response received
                if (rsp != null)
                {
                    // Keep for next applications
                    if (rsps != null)
                    {
                        rsps.add(rsp);
                    }

                    // Call foundSlave for application before new search state entered
                    if (listener != null && callSlave)
                    {
                        // -3 as the primary address marks a secondary find, the same value
                        // readSlave reports; the enhanced id is the unsigned value of the first
                        // four bytes of accr.
                        if ((listener.foundMBusSlave(-3, accr == null ? "secondary" : "esecondary",
                                accr == null
                                        ? 0
                                        : (int) ApplicationHelpers.readUnsignedLong(accr, 0, 4,
                                                true),
                                baudRate, rsp)) == false)
                        {
                            // Stopping here skips the state 3 increment but still lets the final
                            // NKE run after the loop.
                            searchState = -1;
                            break;
                        }
                    }

                    // Done, keep current digits (do not change anything) and go to next
                    if (nkeOnSearch)
                    {
                        sendNke((byte) 253);
                        sleep(searchDelay);
                    }
                    // State 3 increments the current digit and keeps the digits to its left.
                    searchState = 3;

                }
                // No response
                else if (failureCount != 0)
                {
                    // With nkeOnSearch the slave is reset and selected again through state 1,
                    // otherwise the state stays 2 and the read repeats; either way one unit of
                    // failureCount is used.
                    if (nkeOnSearch)
                    {
                        sendNke((byte) 253);
                        sleep(searchDelay);
                        txSearchRetried = true;
                        searchState = 1;
                    }

                    failureCount--;
                }
                // No response, max retries reached.
                else
                {
                    // Sleep if device responded with echo
                    if (bytesReceived > 0)
                    {
                        // Bytes arrived after the last request without forming a valid frame, so
                        // retryDelay passes before the next select.
                        sleep(retryDelay);
                        if (nkeOnSearch)
                        {
                            sendNke((byte) 255);
                            sleep(searchDelay);
                        }
                    }

                    // After a failed read the pattern is narrowed like a collision, or the last
                    // digit is incremented.
                    if (digitIndex < 7)
                    {
                        idarr[++digitIndex] = 0;
                        searchState = 0;
                    }

                    else
                    {
                        searchState = 3;
                    }

                }

                break;

            /*
             * searchSelectIncrement
             */
            case 3:
                // Digits take only the values 0 to 9; after 9 the digit returns to wildcard and
                // digitIndex moves left with the state still 3, so 12349FFF at index 4 becomes
                // 1234FFFF and then the next select is 1235FFFF at index 3. The search ends when
                // the first digit passes 9.
                idarr[digitIndex]++;
                if (idarr[digitIndex] < 10)
                {
                    // Fresh select budget for the new pattern.
                    failureCount = retries;
                    searchState = 1;
                }

                else
                {
                    idarr[digitIndex] = 0x0f;
                    if (digitIndex > 0)
                    {
                        digitIndex--;
                    }
                    else
                    {
                        searchState = -1;
                    }
                }

                break;
            }

        }

        if (nkeOnSearch)
        {
            // Resets all slaves after the search, also when it ended by interrupt or by the
            // listener.
            sendNke((byte) 255);
            sleep(searchDelay);
        }

        Event.FINE.fireEvent(toString(),
                String.format("Completed searching for M-Bus devices using %s addressing",
                        accr == null ? "secondary" : "enhanced secondary"));
    }

    /**
     * Connects by address type, then reads with REQ_UD2, flipping the FCB bit each time the
     * listener's receivedReqUd2Data asks for another read. Returns the last frame, or null after
     * reporting the failure through errorRequest; type is one of "primary", "secondary" and
     * "esecondary" as connect understands them.
     */
    public final MBusFrame readSlave(final int address,
            final int enhancedId,
            final String type)
        throws IOException
    {
        Event.FINE.fireEvent(toString(),
                String.format("Reading slave with address=%s baud=%s", address, baudRate));

        boolean retry = true;
        int addrFinal = address;
        MBusFrame frameRet = null;

        // Reset error text
        String errorText = "";

        try
        {
            addrFinal = connect(address, enhancedId, type);
        }
        catch (final IOException e)
        {
            // With a listener, an esecondary connect failure is rethrown and other types are
            // reported, with -3 for non-primary addresses, before returning null; without a
            // listener null comes back silently.
            if (listener != null)
            {
                if (type.equals("esecondary"))
                {
                    throw e;
                }

                int addr = 0;
                if (type.equals("primary"))
                {
                    addr = address;
                }
                else
                {
                    addr = -3;
                }

                listener.errorRequest(addr, address, type, enhancedId, baudRate, e.getMessage());
            }
            return null;
        }
        catch (final InterruptedException e)
        {
            // An interrupted connect is only logged, and reading continues with the address as
            // given.
            com.lanletor.logging.Event.EXCEPTION.fireEvent(this.toString(), e);
        }

        boolean fcb = true;
        while (retry)
        {
            frameRet = null;

            // Toggle fcb for each successful read
            for (int retries = 0; retries < requestRetries; retries++)
            {
                try
                {
                    // addrFinal is -3 for secondary types, which as a byte is 0xFD, the
                    // selected-slave address 253; the loop variable retries shadows the field,
                    // which bounds connect instead.
                    sendRequestUd2Fcb((byte) addrFinal, fcb);
                    final MBusFrame rsp = receiveFrame(getResponseTimeout());
                    frameRet = rsp;

                    // Send NKE on fail if configured to do so
                    if (rsp == null && nkeOnFailure)
                    {
                        Event.FINE.fireEvent(toString(),
                                "Sending NKE on failure enabled, issuing NKE and trying again.");
                        try
                        {
                            // The burst resets all slaves, so a secondary slave must be selected
                            // again before the next attempt; a failing reconnect throws
                            // IOException, caught below and kept as errorText.
                            sendNkeBurst();
                            // Reconnect
                            addrFinal = connect(address, enhancedId, type);
                        }
                        catch (InterruptedException e)
                        {
                            com.lanletor.logging.Event.EXCEPTION.fireEvent(this.toString(), e);
                        }
                    }
                }
                catch (final IOException e)
                {
                    // The last IOException message is kept for errorRequest.
                    errorText = e.getMessage();
                    continue;
                }

                // Break on ok frame
                if (frameRet != null)
                {
                    break;
                }
            }

            // Failed to read slave
            if (frameRet == null)
            {
                // Call listener if any
                if (listener != null)
                {
                    int addr = 0;
                    if (type.equals("primary"))
                    {
                        addr = address;
                    }
                    else
                    {
                        addr = -3;
                    }
                    // Reports "Unknown error" when no IOException message was captured.
                    listener.errorRequest(addr, address, type, enhancedId, baudRate,
                            errorText == null || errorText.isEmpty() ? "Unknown error" : errorText);
                }

                return null;
            }

            if (listener != null)
            {
                // The listener receives addrFinal here, while errorRequest gets address or -3;
                // true requests another read.
                retry = listener.receivedReqUd2Data(addrFinal, type, enhancedId, baudRate,
                        frameRet);
            }
            else
            {
                retry = false;
            }

            // The FCB flips only after a valid frame, so a retry after a failure repeats the same
            // bit.
            fcb = !fcb;

        }

        return frameRet;
    }

    /**
     * Reads without connecting, using the caller's FCB for every attempt; IOExceptions are logged
     * and retried, and null comes back when all requestRetries attempts fail or requestRetries is
     * 0.
     */
    public final MBusFrame readSlaveWithRetry(final int address,
            final boolean fcb)
    {
        Event.FINE.fireEvent(toString(),
                String.format("Reading slave with address=%s baud=%s", address, baudRate));

        MBusFrame frameRet = null;
        for (int retries = 0; retries < requestRetries; retries++)
        {
            try
            {
                sendRequestUd2Fcb((byte) address, fcb);
                frameRet = receiveFrame(getResponseTimeout());
            }
            catch (final IOException e)
            {
                Event.FINE.fireEvent(toString(), String
                    .format("Error reading slave with address=%s baud=%s, retry #%s", address, baudRate, retries));
                continue;
            }

            // Break on ok frame
            if (frameRet != null)
            {
                break;
            }
        }

        return frameRet;
    }

    /**
     * Prepares addressing and returns the address to send to: address itself for primary, -3 (byte
     * 0xFD, 253) for secondary types. Tries at most retries times and throws IOException with the
     * last error message when no attempt succeeds, including when type matches none of the three
     * names.
     */
    public final int connect(final int address,
            final int enhancedId,
            final String type)
        throws IOException, InterruptedException
    {

        // PRIMARY ADDRESSING / WILD CARD
        long addr = 0;

        int addrFinal = address;
        int time = 0;
        MBusFrame frame = null;
        String errorText = "";
        while (time++ < retries)
        {

            try
            {

                // SECONDARY ADDRESSING
                if (type.equals("secondary"))
                {
                    // select
                    addr = Long.parseLong(Integer.toString(address), 16);

                    selectSlave(toSelectId(addr), new byte[] { (byte) 0xff, (byte) 0xff }, (byte) 0xff, (byte) 0xff);
                    // The reply to the select is read as a frame; null sends the loop round for
                    // another attempt.
                    frame = receiveFrame(getResponseTimeout());

                    // Slave did not respond
                    if (frame == null && nkeOnFailure)
                    {
                        Event.FINE.fireEvent(toString(),
                                "Sending NKE on failure enabled, issuing NKE and trying again.");
                        sendNkeBurst();
                    }

                    addrFinal = -3;

                }
                else if (type.equals("primary"))
                {
                    // Primary addressing needs no select, only the NKEs below, which are sent once
                    // per baud rate; a placeholder frame marks success.
                    if (baudRate == lastBaudRate)
                    {
                        frame = new MBusFrame();
                        break;
                    }
                    sendNke((byte) 255);

                    // Reset timer on everyone
                    sleep(searchDelay);
                    sendNke((byte) 253);

                    // Reset timer on everyone
                    sleep(searchDelay);
                    frame = new MBusFrame();
                    lastBaudRate = baudRate;
                }
                // ENHANCED SECONDARY ADRESSING
                else if (type.equals("esecondary"))
                {
                    // select
                    addr = Long.parseLong(Integer.toString(address), 16);

                    // Secondary
                    final long secAddr = Long.parseLong(Integer.toString(enhancedId), 16);
                    // enhancedId is converted the same decimal-as-hex way and carried as the
                    // select frame's data; no NKE burst follows a missed reply here.
                    selectEnhancedSlave(toSelectId(addr), new byte[] { (byte) 0xff, (byte) 0xff }, (byte) 0xff,
                            (byte) 0xff, toSelectId(secAddr));
                    frame = receiveFrame(getResponseTimeout());

                    addrFinal = -3;

                }
            }
            catch (IOException e)
            {
                // A send failure counts as a failed attempt; its message is kept for the final
                // error.
                errorText = e.getMessage();
            }

            if (frame == null)
            {
                continue;
            }

            break;
        }

        // Could not connect
        if (frame == null)
        {
            throw new IOException("Error connecting. " + errorText);
        }
        else
        {
            return addrFinal;
        }
    }

    /**
     * Send send telegram and receive a telegram. Possible to specify address type:
     * Primary Secondary Enhanced secondary
     * 
     * @param address
     * @param enhancedId
     * @param type
     * @return MBusFrame
     * @throws IOException
     */
    public final MBusFrame sendAndReceive(final int address,
            final int enhancedId,
            final String type,
            final byte CField,
            final byte ctrl,
            final byte[] payload,
            final int size)
        throws IOException, InterruptedException
    {
        // Unlike sendTelegram's acknowledge check, any complete reply frame is returned, and
        // failures surface as IOException rather than null.
        MBusFrame frameRet = null;
        String errorText = "";

        int addrFinal = 0;
        try
        {
            // Connect
            addrFinal = connect(address, enhancedId, type);
        }

        catch (final IOException e)
        {
            throw new IOException("No response. " + e.getMessage());
        }

        // requestRetries 0 skips the loop and ends in the IOException below.
        for (int retries = 0; retries < requestRetries; retries++)
        {
            try
            {
                // The byte cast maps -3 to 0xFD (253) and -1 to 0xFF (255), the broadcast address
                // tested next.
                sendTelegram(CField, (byte) addrFinal, ctrl, payload, size, false);

                // No answer is read on primary broadcast
                if (type.equals("primary") && addrFinal == -1)
                {
                    // A broadcast gets no reply, so a synthetic acknowledge is returned right
                    // after the first send.
                    frameRet = com.lanletor.module.mbus.MBusFrame.createAcknowledge();
                    return frameRet;
                }

                frameRet = receiveFrame(getResponseTimeout());
            }
            catch (final IOException e)
            {
                errorText = e.getMessage();
                continue;
            }

            // Break on ok frame
            if (frameRet != null)
            {
                break;
            }
        }

        if (frameRet == null)
        {
            throw new IOException("No response. " + errorText);
        }
        else
        {
            return frameRet;
        }

    }

    /**
     * At the default 2400 baud and 300 ms response delay: 330 / 2400 * 1000 = 137.5, plus 50 and
     * 300, cast to 487 ms.
     */
    private int getResponseTimeout()
    {
        // Time for 330 bits at the current baud rate, plus 50 ms and the configured response delay
        return (int) (1. / baudRate * 330.0
                * 1000. + 50 + responseDelay);
    }

    /**
     * Time for 250 characters of 11 bits each; at 2400 baud 2750 / 2400 * 1000 is about 1145 ms,
     * to which sendBytes adds idleTimeout.
     */
    private int getIdleWaitTime()
    {
        return (int) (1. / baudRate * 250 * 11 * 1000.);
    }

    private int getByteTime(final int length)
    {
        return (int) (1.0 / baudRate * 11 * length);
    }

    /**
     * An interrupt ends the sleep early and sets the interrupt flag again, so the search loops see
     * it through isInterrupted.
     */
    public static void sleep(final int milliseconds)
    {
        try
        {
            Thread.sleep(milliseconds);
        }

        catch (final InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Transmits only into a quiet bus: for up to getIdleWaitTime() + idleTimeout ms, 1845 ms at
     * the defaults, it discards pending input every 100 ms and sends once a check finds none,
     * otherwise it throws MBusBusStateException.
     */
    private void sendBytes(final byte[] data)
        throws IOException
    {
        Event.FINE.fireEvent(toString(),
                String.format("Sending data to bus : %s", com.lanletor.util.StringUtil.toHexString(data)));
        long time = System.currentTimeMillis();
        boolean dataAvailable = true;

        // Wait for any incoming data to finish

        while (System.currentTimeMillis() - time < getIdleWaitTime() + idleTimeout)
        {

            if (inputStream.available() == 0)
            {
                dataAvailable = false;
                break;
            }
            // Stale bytes are skipped so they cannot be parsed as the reply to this frame.
            inputStream.skip(inputStream.available());
            sleep(100);

        }

        if (dataAvailable)
        {
            throw new MBusBusStateException("M-Bus not idle (flooding?).");
        }

        // Actual sending
        outputStream.write(data);
        outputStream.flush();

        // Reset received bytes
        bytesReceived = 0;

        // Sleep for byte time before returning
        sleep(getByteTime(data.length));
    }

    /**
     * Throws NullPointerException, not IOException, when configure has not supplied both streams.
     */
    private void checkStreams()
        throws IOException
    {
        if (inputStream == null || outputStream == null)
        {
            throw new NullPointerException("Streams null");
        }
    }

    @Override
    public final String toString()
    {
        return "MBusMaster";
    }

    /**
     * Three broadcast NKEs, each followed by 250 ms, about 750 ms of delay in all; readSlave and
     * connect use it when nkeOnFailure is set.
     */
    private void sendNkeBurst()
        throws IOException, InterruptedException
    {
        // Send burst, reset Counter on everyone
        sendNke((byte) 255);
        sleep(250);
        sendNke((byte) 255);
        sleep(250);
        sendNke((byte) 255);
        sleep(250);
    }

}
