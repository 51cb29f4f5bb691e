/*
 * Supplies HTTP upload settings: URL, credentials and authentication mode come from the per-page
 * configuration, while timeout, chunked-transfer and response-timeout switches come from the
 * common configuration shared by all pages.
 */
package com.lanletor.web.bean.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

public class HttpSettings extends ReportSettings {

    /**
     * Yields "none" when http.authmode is absent.
     */
    public String getAuthenticationMode() {
        return super.getConfig().getString("http.authmode", "none");
    }

    public int getChunkedTransferLength() {
        return PathManager.getCommonConfig().getInt("http.chunked.transfer.length",
                                               0);
    }

    public String getPassword() {
        return super.getConfig().getString("http.password");
    }

    public int getTimeout() {
        return PathManager.getCommonConfig().getInt("http.timeout", -1);
    }

    public String getUrl() {
        return super.getConfig().getString("http.url");
    }

    public String getUsername() {
        return super.getConfig().getString("http.user");
    }

    /**
     * Chunked transfer stays on unless the key is set to false.
     */
    public boolean isChunkedTransferEnabled() {
        return PathManager.getCommonConfig()
                          .getBoolean("http.chunked.transfer.enabled", true);
    }

    /**
     * A missing key and an explicit 0 both read as 0, so both count as the default length.
     */
    public boolean isDefaultChunkedTransferLength() {
        return this.getChunkedTransferLength() == 0;
    }

    public boolean isResponseTimeoutEnabled() {
        return PathManager.getCommonConfig().getBoolean("http.response.timeout.enabled");
    }

}
