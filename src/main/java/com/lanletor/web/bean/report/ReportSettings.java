/*
 * Chooses the configuration behind the report settings beans: setServing records the last path
 * segment of the requested page, and getConfig maps that name to a per-report file under the
 * command directory, or to the common configuration for any other page. Subclass getters call
 * getConfig each time, so setServing must run first and Config.open is called again on every read.
 */
package com.lanletor.web.bean.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.Serializable;

public class ReportSettings implements Serializable {

    private static final String CLASS_NAME = "ReportSettings";
    /**
     * Page name derived by setServing; null until that method is called.
     */
    private String serving;

    /**
     * Sets the page being viewed by the user.
     *
     * @param uri the URI of the requested page
     */
    public void setServing(final String uri) {
        // Keeps only the text after the last slash, e.g. "/web/reportsettings.jsp&reportId=2"
        // becomes "reportsettings.jsp&reportId=2"; a URI with no slash is kept whole, and a null
        // URI throws NullPointerException.
        this.serving = uri.substring(uri.lastIndexOf('/') + 1).trim();
    }

    protected Config getConfig() {
        try {

            // Switching on a null serving throws NullPointerException, which the catch below turns
            // into a logged event.
            return switch (this.serving) {

                case "installationreport.jsp" ->
                    // Installation report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "install.cfg");

                case "momentaryreport.jsp" ->
                    // Momentary report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "momreport.cfg");

                case "bootreport.jsp" ->
                    // Boot report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "rebootevent.cfg");

                case "reportsettings.jsp&reportId=1" ->
                    // Report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "report1.cfg");

                case "reportsettings.jsp&reportId=2" ->
                    // Report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "report2.cfg");

                case "reportsettings.jsp&reportId=3" ->
                    // Report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "report3.cfg");

                case "reportsettings.jsp&reportId=4" ->
                    // Report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "report4.cfg");

                case "reportsettings.jsp&reportId=5" ->
                    // Report settings
                        Config.open(PathManager.getInstance().getCommandDir() + "report5.cfg");

                default
                        -> PathManager.getCommonConfig();
            };

        } catch (Exception e) {
            // Any failure, including a file that cannot be opened, is logged and the method falls
            // through to return a newly constructed Config instead of throwing.
            Event.EXCEPTION.fireEvent(CLASS_NAME, String.format("Failed to load configuration file for '%s'.",
                                                                this.serving));
        }

        return new Config();
    }

}
