/*
 * Loads the BACnet settings once, in the constructor, from bacnet.cfg in the current plugin config
 * directory, and exposes them through plain getters. If the file cannot be opened, the exception
 * is reported and every field keeps its Java default: null strings, port 0 and false flags.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.Serializable;

public class BACnetBean implements Serializable
{
    private static final String CLASS_NAME = "BACnetBean";
    private String instanceNumber;
    private String name;
    private int port;
    private boolean unicastIAmResponse;
    private boolean bbmdEnabled;
    private String broadcastDistributionTable;

    public BACnetBean()
    {
        try
        {
            Config c = Config.open( PathManager.getInstance().getCurrentPluginConfigDir().concat("bacnet.cfg") );
            instanceNumber = c.getStringOrEmpty("instance.number");
            name = c.getStringOrEmpty("name");
            // A blank configured name falls back to the device host name. This happens only when
            // the file opened; otherwise name stays null.
            if( name.isEmpty() )
            {
                name = PathManager.getHostname();
            }
            // 47808 is used only when the key is absent from a file that did open.
            port = c.getInt("service.port", 47808);
            unicastIAmResponse = c.getBoolean("send.unicast.iam");
            bbmdEnabled = c.getBoolean("bbmd");
            broadcastDistributionTable = c.getStringOrEmpty("bdt");
        }
        catch (IOException e)
        {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }

    public String getInstanceNumber()
    {
        return instanceNumber;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the port
     */
    public int getPort()
    {
        return port;
    }

    /**
     * @return the unicastIAmResponse
     */
    public boolean getUnicastIAmResponse()
    {
        return unicastIAmResponse;
    }

    /**
     * @return the bbmdEnabled
     */
    public boolean isBbmdEnabled()
    {
        return bbmdEnabled;
    }

    /**
     * @return the broadcastDistributionTable
     */
    public String getBdt()
    {
        return broadcastDistributionTable;
    }
}
