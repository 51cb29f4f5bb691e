/*
 * Exposes FTP upload settings, all read from the per-page configuration, and derives the transfer
 * protocol from four boolean flags: two select FTPS (explicit or implicit), two select SFTP (key
 * or username/password), and plain FTP is reported only when none of the four is set.
 */
package com.lanletor.web.bean.report;

public class FtpSettings extends ReportSettings {

    public String getRemoteFolder() {
        return super.getConfig().getString("ftp.remotedir");
    }

    public String getUsername() {
        return super.getConfig().getString("ftp.user");
    }

    public String getPassword() {
        return super.getConfig().getString("ftp.password");
    }

    /**
     * Defaults to 21 when ftp.port is absent; getTimeout defaults to -1 and getPreserveTimestamp
     * to true.
     */
    public int getPort() {
        return super.getConfig().getInt("ftp.port", 21);
    }

    public boolean getPreserveTimestamp() {
        return super.getConfig().getBoolean("ftp.preserve.timestamp", true);
    }

    public boolean getPrivateKeyExists() {
        return super.getConfig().getBoolean("ftp.sftp.key.exists");
    }

    public String getServer() {
        return super.getConfig().getString("ftp.server");
    }

    public int getTimeout() {
        return super.getConfig().getInt("ftp.timeout", -1);
    }

    /**
     * For example ftp.ssl=true makes isFtpsImplicit and isFtps true, so this returns false; with
     * no flag set it returns true.
     */
    public boolean isFtp() {
        return !this.isFtps() && !this.isSftp();
    }

    private boolean isFtps() {
        return this.isFtpsExplicit() || this.isFtpsImplicit();
    }

    public boolean isFtpsExplicit() {
        return super.getConfig().getBoolean("ftp.ssl.explicit");
    }

    public boolean isFtpsImplicit() {
        return super.getConfig().getBoolean("ftp.ssl");
    }

    private boolean isSftp() {
        return this.isSftpWithUsernamePassword() || this.isSftpWithKey();
    }

    public boolean isSftpWithKey() {
        return super.getConfig().getBoolean("ftp.sftp.k");
    }

    public boolean isSftpWithUsernamePassword() {
        return super.getConfig().getBoolean("ftp.sftp.up");
    }

}
