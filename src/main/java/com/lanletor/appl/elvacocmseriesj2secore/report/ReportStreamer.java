/*
 * Prepares a report configuration and hands it to the engine picked by a numeric report type,
 * counting sends that succeed. First, every ID in the device include list is added to the device
 * filter. In "auto" filter mode, a reference time is then derived from the schedule's previous
 * tick and a stored tick, with catch-up capped at 180 storage intervals. The engine comes from the
 * registry, and a missing engine means nothing is sent.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.database.table.AltComChannelTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;

import java.io.IOException;
import java.io.OutputStream;

public final class ReportStreamer
{

    /**
     * Number of dispatch calls on this instance whose engine reported success.
     */
    private int sentCount = 0;

    public final int dispatch(Config configuration, int reportType, OutputStream out)
            throws ReportException
    {

        int[] iDNumberList;

        // Add each included device to the device filter
        iDNumberList = configuration.getIntArray("filter.device.includelist");
        for (int id = 0; id < iDNumberList.length; id++)
        {
            // For an include list of 3 and 7 the key "filter.device+" is set twice, to
            // "identification=3" then "identification=7".
            configuration.setValue("filter.device+", "identification=" + iDNumberList[id]);
        }

        // Filter time taken from storage interval
        try
        {
            // Same object as configuration, so values set through config land in the configuration
            // passed to the engine.
            Config config = configuration;
            if (configuration.getString("filter.mode", "").equals("auto"))
            {
                String cron = config.getString("cron", "0 * * * *");
                String pattern = config.getString("filter.value", "* * * * *"); // filter.value is the storage interval

                // The all-wildcard default means no storage interval was configured, so the
                // interval is read from storevalue.cfg in the command dir; if loading fails the
                // error is logged and the wildcard pattern is kept.
                if ("* * * * *".equals(pattern))
                {
                    Config store = new Config();
                    try
                    {
                        store.loadDefault(PathManager.getInstance().getCommandDir().concat("storevalue.cfg"));
                        pattern = store.getStringOrDefault("cron", "0 * * * *");
                        store.close();
                    }
                    catch (IOException ex)
                    {
                        Event.EXCEPTION.fireEvent("Report", ex);
                    }
                }

                AltComChannelTable tab = new AltComChannelTable(cron);
                long previous = tab.previous();
                // The key is prefixed with the configuration's base name, so each report keeps its
                // own tick; -1 means none was stored.
                long tick = PathManager.getStateConfig().getLong(config.getBaseName() + ".filter.tick", -1L); // the 'tick' of the last evaluation.
                long delay = ApplicationHelpers.nextRunDelay(pattern);
                // Spans 180 storage intervals in the same units as delay.
                long hourMinuteSpan = 180 * delay;

                // With no stored tick, the reference time is the schedule's previous tick.
                if (tick == -1) // no previous value
                {
                    tick = previous;
                }
                else if (tick < previous && tick <= previous - hourMinuteSpan) // more than 180 intervals behind
                {
                    // With previous 100000, delay 60 and stored tick 80000, the span is 10800 and
                    // 80000 is at or below 89200, so tick becomes 100000 + 60 - 10800 = 89260.
                    tick = previous + delay - hourMinuteSpan; // limit catch-up to the last 180 intervals
                }
                config.setValue("filter.param", StringFormatter.format("%tY%tm%td%tH%tM", tick)); // set reference time in filter.param
            }
        }
        catch (InvalidPatternException e)
        {
            // Only an invalid cron or storage pattern is turned into a ReportException here.
            throw new ReportException(e.getMessage());
        }

        // Select the report engine by report type number
        ReportEngine engine = switch (reportType)
        {
            // Types 1 to 4 map to fixed names, and the registry lower-cases them for the lookup.
            case 1 -> ReportEngineRegistry.getInstance().getEngine("Email");
            case 2 -> ReportEngineRegistry.getInstance().getEngine("FTP");
            case 3 -> ReportEngineRegistry.getInstance().getEngine("HTTP");
            case 4 -> ReportEngineRegistry.getInstance().getEngine("MQTT");
            // Type 5 takes the engine name from "plugin.reportengine"; an empty or unregistered
            // name gives null.
            case 5 -> ReportEngineRegistry.getInstance().getEngine(configuration.getStringOrEmpty("plugin.reportengine"));
            // Any other number besides these yields no engine.
            case 666 -> ReportEngineRegistry.getInstance().getEngine("ZIP Stream");
            default -> null;
        };

        // A null engine is skipped silently, with no exception and no count.
        if (engine != null)
        {
            if (engine.send(configuration, out))
            {
                // Only sends that return true are counted; false leaves the count unchanged.
                sentCount += 1;
            }
        }

        // Returns the type plus one whatever the outcome, so type 3 gives 4.
        return reportType + 1;
    }

    public final int getSentCount()
    {
        return sentCount;
    }

    /**
     *
     * @return value representing this class.
     */
    @Override
    public final String toString()
    {
        return "Report";
    }

}
