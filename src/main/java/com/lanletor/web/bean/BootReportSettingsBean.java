/*
 * Loads the reboot event report settings from rebootevent.cfg in the command directory through the
 * inherited loadConfig. An IOException is reported as an event, and the object is still created.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.io.IOException;

public class BootReportSettingsBean extends ReportSettingsBean
{
    private static final long serialVersionUID = 1L;
    private static final String CLASS_NAME = "BootReportSettingsBean";

    public BootReportSettingsBean()
    {
        try
        {
            loadConfig(PathManager.getInstance().getCommandDir() + "rebootevent.cfg");
        }
        catch (IOException e)
        {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }
}
