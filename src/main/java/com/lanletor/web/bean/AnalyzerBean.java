/*
 * Gives the web layer the stream analyzer's state. The constructor reads two flags from stream.cfg
 * in the current plugin config directory. Statistics text is fetched live on each call from the
 * analyzer of the registered Stream plugin service. getStatisticsAsRowsAndColumns builds on
 * getStatistics and turns the tab-separated text into rows, headed by an export timestamp row.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.service.StreamService;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class AnalyzerBean
{
    private static final String CLASS_NAME = "AnalyzerBean";
    /**
     * Both flags stay false if stream.cfg cannot be opened, because the IOException is only
     * reported. The true fallback for showOnlyFiltered applies only when the file opens but lacks
     * the key.
     */
    private boolean analyzerEnabled;
    private boolean showOnlyFiltered;

    public AnalyzerBean()
    {
        try
        {
            Config config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "stream.cfg");
            analyzerEnabled = config.getBoolean("analyzer.enabled");
            showOnlyFiltered = config.getBoolean("show.only.filtered", true);
            
        }
        catch (IOException e)
        {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
    }
    
    /**
     * Get the analyzer statistics
     * 
     * @return the statistics 
     */
    public String getStatistics()
    {
        String statistics = ((StreamService)PluginRegistry.getPluginService("Stream")).getAnalyzer().getStatistics();
        // An empty result is replaced by a fixed message, so callers never get empty text. The row
        // export then shows that message as a one-cell row.
        if( statistics.isEmpty() )
        {
            statistics = "No data available!";
        }
        
        return statistics;
    }
    
    /**
     * Get the analyzer statistics as row and columns
     * 
     * @param date the date to use in the export
     * @return the statistics 
     */
    public List<List<String>> getStatisticsAsRowsAndColumns( Date date )
    {
        String statistics = getStatistics();
        // String.split drops trailing empty strings, so a final newline adds no blank row.
        String lines[] = statistics.split("\n");
        List<List<String>> csvFormattedScreen = new ArrayList();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        List header = Arrays.asList("Statistics exported", dateString);
        csvFormattedScreen.add(header);
        
        for ( String line : lines )
        {
            // StringTokenizer skips empty fields, so "a\t\tb" becomes [a, b] and later columns
            // shift left. An empty line gives an empty row.
            StringTokenizer st = new StringTokenizer(line, "\t", false);
            List<String> items = new ArrayList();
            while (st.hasMoreTokens())
            {
                items.add(st.nextToken());
            }

            csvFormattedScreen.add(items);
        }
        
        return csvFormattedScreen;
    }

    /**
     * @return the showOnlyFiltered
     */
    public boolean isShowOnlyFiltered()
    {
        return showOnlyFiltered;
    }

    /**
     * @return the analyzerEnabled
     */
    public boolean isAnalyzerEnabled()
    {
        return analyzerEnabled;
    }
}
