/*
 * Serves two roles. Its instances carry the outcome of MBusDecryption.decode: a status code, a
 * message, the payload and an extended-link-layer flag, all set directly through package access.
 * Its static methods derive extra records from the byte-array records of a decoded MBusData.
 * setConfigPaths must run first, because addVirtualRecords builds the per-manufacturer
 * virtual-record file name from the stored path and reads a flag from the stored config file.
 * handle and process only delegate to addVirtualRecords.
 */
package com.lanletor.module.mbus;

import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

public class MBusDataHandler
{
    /**
     * Stays 0 unless decode sets it: 1 when nothing was encrypted, -1 on errors, -2 for a missing
     * key and -3 for an unsupported method.
     */
    int     status = 0;
    String message = "";
    byte[] payload = new byte[0];

    /**
     * Set only by the compact-frame path, when the checksummed payload carries CI 0x78.
     */
    boolean extendedLinkLayer = false;
    private static String configFile;
    private static String configPath;

    public static void setConfigPaths(String configurationPath, String configurationFile)
    {
        configPath = configurationPath;
        configFile = configurationFile;
    }

    public static void addVirtualRecords(MBusData data, int deviceType)
    {
        try
        {
            Config config = Config.open(configFile);
            Config vrFactCfg = Config.open( String.format("%s%s-vrecord.cfg", configPath, data.getManufacturerString().toLowerCase()));
            // Virtual records are added at indices 1000, 1001 and so on, one per applied key, in
            // the order keys() yields them.
            int idx = 1000;
            for (String key : vrFactCfg.keys())
            {
                // Expected key format is <device type>.<version>.<deviceType argument>#<record key>
                if (StringUtil.split(key, "#")[0].equals(String.format("%s.%s.%s", String.valueOf(data.getDeviceType()), data.getVersion(), deviceType)))
                {
                    if (data.hasRecord(StringUtil.split(key, "#")[1]))
                    {
                        MBusRecord sourceRecord = data.getRecord(StringUtil.split(key, "#")[1]);
                        if (sourceRecord.getValue() instanceof byte[])
                        {
                            Event.FINE.fireEvent("VirtualRecordFactory", String.format("Applying virtualRecord %s for manufacturer %s%n", key, data.getManufacturerString().toLowerCase()));
                            byte[] dataToApply       = (byte[])sourceRecord.getValue();
                            String cmd               = vrFactCfg.getValueOrNull(key);
                            // The value has the form "offset,length,hexDib". For "2,4,<two-byte
                            // hex>" the new record holds the 2 DIB bytes followed by source bytes
                            // 2 to 5, six bytes in all, parsed from position 0.
                            String[] cmdSplit        = StringUtil.split(cmd, ",");
                            int offset               = Integer.parseInt(cmdSplit[0]);
                            int dataLen              = Integer.parseInt(cmdSplit[1]);
                            byte[] dib               = StringUtil.hexToBytes(cmdSplit[2]);
                            byte[] resultBytes       = new byte[dib.length + dataLen];
                            System.arraycopy(dib, 0, resultBytes, 0, dib.length);
                            System.arraycopy(dataToApply, offset, resultBytes, dib.length, dataLen);
                            MBusRecord newRecord     = new MBusRecord();
                            MBusDataRecordBuilder.parse(newRecord, resultBytes, 0, data.getByteOrderMode(), config.getBoolean("mbus.extend.vif.plain.text", true));
                            data.addRecord(newRecord, idx);
                            idx++;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A malformed command value or an offset past the source bytes throws and lands here.
            // It stops all remaining keys, and records already added stay in data.
            Event.FINE.fireEvent("VirtualRecordFactory", "Failed to add virtual record.", e);
        }
    }

    // Other names the callers use for addVirtualRecords.

    public static void handle(MBusData data, int deviceType)
    {
        addVirtualRecords(data, deviceType);
    }

    public static void process(MBusData data, int deviceType)
    {
        addVirtualRecords(data, deviceType);
    }
}
