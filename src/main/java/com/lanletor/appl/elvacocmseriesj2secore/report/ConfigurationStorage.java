package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * When the changeLog is enabled, update to entries will force a system log to be
 * included. When the keyword "password" is involved in the
 * adding/appending/replacing (key) no log entry will reveal actual
 * values but rather asterisks.
 */
public class ConfigurationStorage
{

    /**
     * Creates a zip report file.
     *
     * @param configuration the report configuration
     * @param reportScript the script that writes each entry's content
     * @param entryNameScript the script whose output names each entry
     * @param templateName the report template name, used in the file name
     * @param deviceIDs the device IDs to filter by
     * @param filteredIDs the device IDs to include, or an empty array for all
     * @return path of the report file
     * @throws ReportException
     */
    public static String createZipReport(Config configuration, String reportScript, String entryNameScript, String templateName, int[] deviceIDs, int[] filteredIDs)
            throws ReportException
    {
        String localFolder = PathManager.getInstance().getReportsDir();
        File folder = new File(localFolder);
        Path possibleReportDir = Paths.get(localFolder);
        ZipArchiveOutputStream zipFile = null;
        String fileName = "";

        // Delete the oldest files until the report directory is below the size limit
	try
	{
            // Pruning runs only when the reports directory exists. Each pass removes the least
            // recently modified file until the total falls below 50,000,000 bytes.
            if (Files.exists(possibleReportDir))
            {
                while (FileUtils.sizeOfDirectory(folder) >= 50000000L)
                {
                    File[] files = folder.listFiles();
                    // Sorted ascending by modification time, so files[0] is the oldest.
                    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                    int originalNumberOfFiles = files.length;
                    // Stops with an error instead of looping forever when the size stays at the
                    // limit but nothing is listed.
                    if (originalNumberOfFiles == 0)
                    {
                        throw new ReportException("Trying to delete report when report directory is empty");
                    }
                    Event.DEBUG.fireEvent("LocalReportHelper", "Trying to delete file: " + files[0].getName());
                    files[0].delete();
                    int newNumberOfFiles = folder.listFiles().length;

                    // An unchanged count is treated as a failed deletion, so an undeletable file
                    // ends the loop.
                    if (newNumberOfFiles == originalNumberOfFiles)
                    {
                        throw new ReportException("Failed to delete report");
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Every failure in the pruning step, including the ReportExceptions above, leaves as
            // one ReportException with the message appended.
            throw new ReportException("Error in deleting oldest report stored on disk. " + e.getMessage());
        }

        // Created after pruning so that the first report can go into a new directory.
        folder.mkdirs();
        try
        {
            // The empty file is created now, which reserves its name before the zip stream opens
            // it.
            fileName = createReportFile(localFolder, templateName);
        }
        catch (IOException e)
        {
            throw new ReportException("Error generating zip file. " + e.getMessage());
        }

        // The runner gets the same configuration object that the loop below changes for each
        // device.
        ScriptRunner runner = new ScriptRunner();
        runner.getConfigFunctions().config.setParent(configuration);
        try
        {
            // Opened in append mode onto the empty file just created.
            zipFile = new ZipArchiveOutputStream(new FileOutputStream(localFolder + fileName, true));
            // When both arrays are given, one entry is written per device. An empty filteredIDs
            // selects every device in deviceIDs. If either array is null, a single unfiltered
            // entry is written.
            if (filteredIDs != null && deviceIDs != null)
            {
                for (int deviceID : deviceIDs)
                {
                    if (filteredIDs.length == 0 || ArrayUtils.contains(filteredIDs, deviceID))
                    {
                        configuration.setValue("filter.device", "identification=" + deviceID);
                        configuration.setValue("filter.currentdevice", String.valueOf(deviceID));
                        writeReportEntry(runner, entryNameScript, reportScript, zipFile);
                    }
                }
            }
            else
            {
                writeReportEntry(runner, entryNameScript, reportScript, zipFile);
            }
        }
        catch (Exception e)
        {
            throw new ReportException("Error writing report .zip-file to disk. " + e.getMessage());
        }
        finally
        {
            if (zipFile != null)
            {
                try
                {
                	// Flush the stream to ensure that all data is written.
                	zipFile.flush();
                }
                catch (IOException ioex)
                {
                    // Don't need to throw error, since we throw earlier in the catch clause if applicable.
                }
            }
            ApplicationHelpers.closeQuietly(zipFile);
            // Released on every path, including after a failure.
            runner.destroy();
        }
        // Directory and name are joined without an added separator.
        return localFolder + fileName;
    }

    /**
     * Creates a zip file.
     *
     * @param folder the local folder
     * @param reportTemplate the report template
     * @return filename
     * @throws IOException
     */
    private static synchronized String createReportFile(String folder, String reportTemplate) throws IOException
    {
        // Synchronized so that two callers in this JVM cannot choose the same name between the
        // exists check and createFile. Names look like
        // "report-template-daily_<yyyy-MM-dd>_123005.zip".
        String filePrefix = "report-template-";
        Path filePath = null;
        boolean filePathIsUnique = false;
        while (!filePathIsUnique)
        {
            // The timestamp has one-second resolution, so a second report within the same second
            // has to wait.
            filePath = Paths.get(folder, filePrefix + reportTemplate + new SimpleDateFormat("_yyyy-MM-dd_HHmmss").format(new Date()) + ".zip");
            if (Files.exists(filePath))
            {
                // Wait for the timestamp in the file name to change
                try
                {
                    // Retries every half second. An interrupt is swallowed and the loop continues.
                    Thread.sleep(500L);
                }
                catch (InterruptedException ie)
                {
                }
            }
            else
            {
                filePathIsUnique = true;
            }
        }
        // Throws if another process created the same name after the check.
        Files.createFile(filePath);
        return filePath.getFileName().toString();
    }

    /**
     * Creates a zip file entry.
     *
     * @param runner the report script
     * @param entryNameScript the script whose output names the entry
     * @param reportScript the script that writes the entry's content
     * @param zipFile the zip stream to write the entry to
     * @throws Exception
     */
    private static void writeReportEntry(ScriptRunner runner, String entryNameScript, String reportScript, ZipArchiveOutputStream zipFile) throws Exception
    {
        ByteArrayOutputStream headerBuffer = new ByteArrayOutputStream();
        // This output is kept in memory and used only to name the zip entry.
        runner.runToStream(entryNameScript, headerBuffer);
        runner.execute();
        runner.runToBuffer(reportScript);
        runner.start();

        // Error from script
        if (runner.getErrorCode() < 0)
        {
            throw new Exception(runner.getErrorMessage());
        }

        // Without '=', the entire captured header becomes the entry name.
        String entryName = headerBuffer.toString();
        if (entryName.contains("="))
        {
            // Takes the text between the first '=' and the first carriage return, so
            // "name=m.csv\r\n" gives "m.csv". A '\r' must follow the '=' or substring throws.
            entryName = entryName.substring(entryName.indexOf('=') + 1, entryName.indexOf('\r'));
        }
        Event.DEBUG.fireEvent("LocalReportHelper", "Writing file: " + entryName);
        zipFile.putArchiveEntry(new ZipArchiveEntry(entryName));
        ApplicationHelpers.copyScriptOutputToZip(zipFile, runner);
        Event.DEBUG.fireEvent("LocalReportHelper", "Finished writing file: " + entryName);
    }

    /**
     * Key/value store that collects readable change lines until logChanges runs.
     */
    private final Map<String, Object> values;
    private final List<String> changes;
    private boolean suppressLog = false;
    private String fileName = "";

    public ConfigurationStorage()
    {
        values = new HashMap<>();
        changes = new ArrayList<>();
    }

    /**
     * Records no change and keeps any pending change lines.
     */
    public void clear()
    {
        values.clear();
    }

    public Object getValue(String key)
    {
        return values.get(key);
    }

    public boolean isEmpty()
    {
        return values.isEmpty();
    }

    public void suppressChangeLog()
    {
        suppressLog = true;
    }

    public void resumeChangeLog()
    {
        suppressLog = false;
    }

    public Set<String> getKeys()
    {
        return values.keySet();
    }

    public Object setValue(String key, Object value)
    {
        Object oldValue = values.put(key, value);
        // A null value throws NullPointerException here. Storing a value equal to the old one is
        // not logged.
        boolean changed = !value.equals(oldValue);

        if (!suppressLog && changed)
        {
            String printKey = key;
            Object printOld = oldValue;
            Object printNew = value;
            // For any key containing "password", asterisks appear in the log for both the old and
            // the new value. The map keeps the real value.
            if (key.contains("password"))
            {
                printOld = "********";
                printNew = "********";
            }
            changes.add(String.format("%s: %s => %s", printKey, printOld, printNew));
        }

        return oldValue;
    }

    public void setValues(Map<String, String> map)
    {
        // Stored before masking so the real values are kept. The masking loop writes
        // asterisks into a copy used only for the log.
        values.putAll(map);

        Map<String, String> printMap = new LinkedHashMap<>(map);
        for (String key : printMap.keySet())
        {
            if (key.contains("password"))
            {
                printMap.put(key, "********");
            }
        }
        if (!suppressLog)
        {
            changes.add(String.format("Values from map add: %s", printMap));
        }
    }

    public Object removeValue(String key)
    {
        if (key == null)
        {
            throw new NullPointerException("Null key not allowed.");
        }

        Object value = values.remove(key);

        // Logged only when the key mapped to a non-null value.
        if (value != null)
        {
            changes.add(String.format("Key '%s' and its value was removed", key));
        }

        return value;
    }

    public void logChanges()
    {
        // Emits every pending change as one debug event, then clears the list. Nothing is emitted
        // when no change is pending.
        if (!changes.isEmpty())
        {
            String configs = String.format("Configuration file '%s' updated. Properties changed:%n%s",
                    fileName, changes);

            // For license files only the file name is logged, never the properties.
            if (fileName.endsWith(".lic"))
            {
                Event.DEBUG.fireEvent("ConfigurationStorage",
                        String.format("License file '%s' updated.", this.fileName));
            }
            else
            {
                Event.DEBUG.fireEvent("ConfigurationStorage", configs);
            }

            changes.clear();
        }
    }

    /**
     * Name used by logChanges. It is empty until set.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public int size()
    {
        return values.size();
    }

    @Override
    public String toString()
    {
        return values.toString();
    }

}
