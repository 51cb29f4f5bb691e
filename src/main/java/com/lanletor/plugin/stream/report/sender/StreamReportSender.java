/*
 * Drains the collected stream records from the Stream plugin's analyzer and posts them over HTTP
 * as CSV lines. After that succeeds, it posts each report file stored earlier in the stream
 * reports directory and deletes it. The HTTP body writer reads the records field each time it
 * runs, so assigning a new map to that field lets one writer send both the live map and each
 * stored map. When a send fails, the records are either handed back to the analyzer or serialized
 * to disk, based on a static retry counter that all instances share.
 */
package com.lanletor.plugin.stream.report.sender;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.me.net.http.HttpClient;
import com.lanletor.module.mbus.ManufacturerCodes;
import com.lanletor.plugin.stream.record.data.StreamAnalyzer;
import com.lanletor.plugin.stream.record.data.StreamDataRecord;
import com.lanletor.plugin.stream.service.StreamService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;

public final class StreamReportSender
        extends AbstractReportSender {
    /**
     * Resolved once, when the sender is created.
     */
    private File storageDirectory = new File(PathManager.getInstance().getStreamReportsDir());

    /**
     * Counts consecutive failed sends across all instances. It is reset after a fully successful
     * send and after the records are stored to disk.
     */
    private static int retryCount = 0;
    /**
     * Holds the map that is being sent right now. It is the drained map first, then each map read
     * from a stored file in turn.
     */
    private Map<String, StreamDataRecord> records;

    private StreamAnalyzer dataStore;

    @Override
    public final void send(Config reportConfig, OutputStream reportOutputStream) throws ReportException {

        try {
            // The parent must be attached before the reads below, because the receiving URL and
            // template id are read through reportConfig.
            reportConfig.setParent(Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat
                    ("stream.cfg")));
        } catch (IOException e) {
            throw new ReportException("Failed to set alternative configuration for Stream configuration. " + e
                    .getMessage());
        }


        final String receivingAddress = reportConfig.getStringOrEmpty("receiving.server.url");

        // A missing URL fails before the records are drained, so the analyzer keeps them.
        if (receivingAddress.isEmpty()) {
            throw new ReportException("Receiving address information missing in configuration.");
        }


        int messageTimeoutMillis = PathManager.getCommonConfig().getInt("http.timeout", -1);
        boolean timeoutEnabled = PathManager.getCommonConfig().getBoolean("http.response.timeout.enabled");
        boolean useChunkedTransfer = PathManager.getCommonConfig().getBoolean("http.chunked.transfer.enabled", true);
        int chunks = PathManager.getCommonConfig().getInt("http.chunked.transfer.length", 0);
        StreamService service = (StreamService) PluginRegistry.getPluginService("Stream");
        dataStore = service.getAnalyzer();
        // The drained records now belong to this send. Every failure path below either hands them
        // back through restoreRecords or writes them to disk.
        records = dataStore.drainRecords();

        HttpClient httpClient = new HttpClient(
                (String) PathManager.getSystemInfo("user-agent"),
                messageTimeoutMillis,
                timeoutEnabled);

        // Writes one CSV line per record to the request body and counts the bytes. Because the
        // lambda reads the records field and not a captured copy, it sends whatever map that field
        // holds when sendData runs.
        HttpClient.UserDataSender dataSender = userDataStream -> {
            int numBytes = 0;
            String systemId = PathManager.getSerialNumber();

            for (StreamDataRecord streamRecord : records.values()) {
                byte[] record = new ReportLineBuilder()
                        .setCreatedTime(streamRecord.getCreatedTime())
                        .setDeviceId(streamRecord.getDeviceId())
                        .setSystemId(systemId)
                        .setTelegram(
                                new TelegramBuilder()
                                .setContainerData(streamRecord.getContainerData())
                                .setDeviceType(streamRecord.getDeviceType())
                                .setManufacturer(ManufacturerCodes.encodeManufacturerHex(streamRecord.getManufacturer()))
                                .setReceiverAddress(streamRecord.getReceiverAddress())
                                .setRssi(streamRecord.getRssi())
                                .setDeviceId(streamRecord.getDeviceId())
                                .setVersion(streamRecord.getVersion())
                                .build()
                        ).toLine().getBytes();

                userDataStream.write(record);

                numBytes += record.length;
            }

            // Fires after all lines are written and reports the record count and the total number
            // of bytes.
            Event.REPORT_SEND_STREAM_INFORMATION.fireEventPredefinedText("StreamReportSender", records.size(), numBytes);
        };


        try {

            // An empty map is not posted, and stored files are not sent in this case either. This
            // path also leaves retryCount unchanged.
            if (records.isEmpty()) {
                throw new NoStreamValuesException("Empty Stream map");
            }

            String templateId = reportConfig.getStringOrEmpty("plugin.template");

            httpClient.sendData(receivingAddress, dataSender, createHeaders(templateId), useChunkedTransfer, chunks);

            if (storageDirectory.exists()) {
                File[] storedReports = storageDirectory.listFiles();

                if (storedReports.length > 0) {
                    // Sorts by path name. For the millisecond names written by storeToDisk, this
                    // puts older files first as long as the names have the same number of digits.
                    Arrays.sort(storedReports);

                    int count = 0;
                    for (File report : storedReports) {

                        // The map cleared here was already posted, so this only empties it before
                        // records points to the map read from the next file.
                        records.clear();
                        try (FileInputStream fileIn = new FileInputStream(report);
                             ObjectInputStream in = new ObjectInputStream(fileIn)) {
                            //noinspection unchecked
                            records = (TreeMap<String, StreamDataRecord>) in.readObject();
                        } catch (Exception e) {
                            // An unreadable file is kept and skipped, so later files are still sent.
                            Event.EXCEPTION.fireEvent("StreamReportSender", "Skipping unreadable stored report " + report.getName() + ": " + e);
                            continue;
                        }
                        try {
                            httpClient.sendData(receivingAddress, dataSender, createHeaders(templateId), useChunkedTransfer, chunks);
                        } catch (Exception e) {
                            // A send failure stops the loop. Files sent earlier are already deleted,
                            // and this one and later ones stay for the next send.
                            throw new FlashReportException("Error while sending flash disk report: " + e.getMessage());
                        }
                        // A file is deleted only after its own post has succeeded.
                        report.delete();
                        count++;
                    }
                    Event.DEBUG.fireEvent("StreamReportSender", count + " local stream reports sent");
                }
            }

            Event.REPORT_SEND_STREAM.fireEventPredefinedText("StreamReportSender", templateId, receivingAddress);
            // Only reached when the live report and every stored file have been sent.
            retryCount = 0;

        } catch (FlashReportException f) {
            // The live report was already posted, so send returns normally here, without the
            // success event and without resetting retryCount.
            Event.DEBUG.fireEvent("StreamReportSender", "Sending flash report failed: " + f);
        } catch (NoStreamValuesException e) {
            Event.EMPTY_STREAM_REPORT.fireEventPredefinedText("StreamReportSender");
            throw new ReportException("No Stream values available, report not sent");

        } catch (Exception e) {
            // store the Stream report on flash disk once the retries are used up, else keep it for the next attempt
            retryCount++;
            // If streamreport.cfg cannot be opened or has no schedule.retrymax, the value stays
            // -1. Then any failure exceeds it, and the records go straight to disk.
            int retryMax = -1;
            try {
                Config cfg = Config.open(PathManager.getInstance().getCommandDir().concat("streamreport.cfg"));
                retryMax = cfg.getInt("schedule.retrymax", -1);
            } catch (IOException ignore) {
            }

            // With retrymax 2, the first and second failures return the records to the analyzer,
            // and the third writes them to disk and resets the counter.
            if (retryCount > retryMax) {
                storeToDisk();
                retryCount = 0;
            } else {
                dataStore.restoreRecords(records);
            }

            throw new ReportException("Failed to send report to '" +
                    receivingAddress + "'. " +
                    e.getMessage());
        } finally {
            // force garbage collection
            System.gc();
        }
    }

    @Override
    public final String toString() {
        return "StreamReportSender";
    }

    /**
     * Use local storage.
     */
    private void storeToDisk() {
        if (!storageDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            storageDirectory.mkdirs();
        }

        // limit to max 50 MB in size
        long maxSize = 50000000L;
        File[] files = storageDirectory.listFiles();

        // Sorts oldest first by modification time, so the loop below removes the oldest reports
        // first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));

        int i = 0;
        // Deletes files one at a time until the directory is under 50,000,000 bytes. Once every
        // listed file has been tried, files[i] throws, and the catch ends the loop. For example,
        // with three 20 MB files, deleting the oldest one leaves 40 MB, and the loop stops.
        while (FileUtils.sizeOfDirectory(storageDirectory) >= maxSize) {
            try {
                files[i].delete();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("StreamReportSender", "No more files to delete but size is still too big" + e);
                break;
            }
            i++;
        }

        try {
            // The file name is the current time in milliseconds, which gives the oldest-first
            // order used when the stored files are sent.
            try (FileOutputStream fileOut = new FileOutputStream(storageDirectory + "/" +
                    System.currentTimeMillis() +
                    ".ser");
                 ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                out.writeObject(records);
                out.close();
            }
            Event.DEBUG.fireEvent("StreamReportSender", "Stream report saved to disk");
        } catch (IOException e) {
            // A write failure is logged, and the records are put back into the store.
            Event.EXCEPTION.fireEvent("StreamReportSender", e);
            // If the records cannot be written, they go back to the analyzer so they are not lost.
            dataStore.restoreRecords(records);
        }
    }

    /**
     * A new timestamp is taken on every call, so each post, including each stored file, gets its
     * own Filename header.
     */
    private static List<String> createHeaders(String reportId) {
        return new ReportHeaders()
                .setProductName(PathManager.getCommonConfig().getString("product.name", ""))
                .setPrefix(PathManager.getSerialNumber())
                .setId(reportId)
                .setTimestamp(System.currentTimeMillis())
                .buildHeaders();
    }
}
