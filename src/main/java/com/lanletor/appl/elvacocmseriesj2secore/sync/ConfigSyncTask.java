package com.lanletor.appl.elvacocmseriesj2secore.sync;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.me.net.http.HttpClient;

import java.io.IOException;
import java.util.List;

/**
 * This class is responsible for downloading the COTA resource file,
 * processing it and reporting the sync result.
 */
public final class ConfigSyncTask {

    
	/** Configuration */
	    private final Config config;

    /** Sync result */
    private SyncResult syncResult;

    /** Construct the sync task. */
    public ConfigSyncTask(final Config configInstance) {
        config = configInstance;
        syncResult = new SyncResult();
    }

    /**
     * Executes the sync operation by downloading the sync file,
     * processing it, and sending the response.
     *
     * @return the completion flag of a successful sync.
     * @throws IOException if the sync was not successful.
     */
    public boolean executeSync() throws IOException {
        final List<String> syncHeaders = CadFileSyncer.getHeaders(config);
        
        final HttpClient httpClient = CadFileSyncer.createHttpClient(config);
        // The configured URL takes precedence; otherwise it is built from the distribution URL,
        // the product number and the hardware revision, each falling back to a fixed default.
        final String url = config.getString("system.cota.url", PathManager.getDistributionUrl() + "/product/" + PathManager.getConfigString("product.pnr", "CMe3100") + "/" + PathManager.getConfigString("product.hw", "R2A") + "/cota/latest/cota-resource.cad");
        // The file name is the last path segment of the URL, appended straight to the temp
        // directory, so that path must already end in a separator.
        final String file = PathManager.getInstance().getTempDir() + url.substring(url.lastIndexOf('/') + 1);
        try {
            httpClient.downloadFile(url, file, syncHeaders);
            // The result is replaced only when processing returns; on any exception the earlier
            // result object is kept and given an error status.
            syncResult = new CadFileSyncer(config).processSyncFile(file);
        } catch (Exception ex) {
            // Every exception, not only IOException, is turned into a status so the result is
            // still reported below.
            syncResult.setResultStatus("921 Error synchronizing files. " + ex.getMessage());
            
        }
        // The result is reported before the success check, so failures are reported too; a send
        // that fails five times throws here instead.
        sendSyncResult(httpClient, syncHeaders);
        if (syncResult.isSuccess()) {
            // A successful sync can still return false when it is not completed.
            return syncResult.isCompleted();
        } else {
            throw new IOException(syncResult.getResultStatus());
        }
    }

    /**
     * Send the result of the sync operation. This tries up to 5 times in case of errors.
     *
     * @param httpClient HTTP client used to make the sync post request.
     * @param syncHeaders Http header needed for the request.
     */
    private void sendSyncResult(final HttpClient httpClient, final List<String> syncHeaders)
        throws IOException {
        // Without a notify URL nothing is sent.
        if (syncResult.getNotifyUrl() != null) {
            final String body = syncResult.getResultStatus().concat(
                           "\r\nSync-Id:").
                concat(syncResult.getSyncId());
            // Retries run back to back with no delay between attempts.
            for (int i = 0; i < 5; i++) {
                try {
                    httpClient.uploadFile(syncResult.getNotifyUrl(), body, syncHeaders);
                    break;
                } catch (IOException ex) {
                    // Only the fifth failure is rethrown; earlier ones are dropped.
                    if (i == 4) {
                        throw ex;
                    }
                }
            }
        }
    }
}
