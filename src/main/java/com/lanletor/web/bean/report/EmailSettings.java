/*
 * Supplies mail settings for a report page: recipients (to, cc, bcc) come from the per-page
 * configuration chosen by ReportSettings.getConfig, while sender, server, port, SSL, timeout and
 * user come from the common configuration shared by every page.
 */
package com.lanletor.web.bean.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

public class EmailSettings extends ReportSettings {

    public String getBcc() {
        return super.getConfig().getString("email.bcc");
    }

    public String getCc() {
        return super.getConfig().getString("email.cc");
    }

    public String getFrom() {
        return PathManager.getCommonConfig().getString("email.from");
    }

    public String getPassword() {
        return "HIDDEN";
    }

    /**
     * Returns -1 when email.port is absent; getTimeout does the same for email.timeout.
     */
    public int getPort() {
        return PathManager.getCommonConfig().getInt("email.port", -1);
    }

    public String getServer() {
        return PathManager.getCommonConfig().getString("email.server");
    }


    public boolean getSsl() {
        return PathManager.getCommonConfig().getBoolean("email.ssl");
    }

    public int getTimeout() {
        return PathManager.getCommonConfig().getInt("email.timeout", -1);
    }

    /**
     * Read from the page's own file, so each report page can mail a different recipient list.
     */
    public String getTo() {
        return super.getConfig().getString("email.to");
    }

    public String getUser() {
        return PathManager.getCommonConfig().getString("email.user");
    }

}
