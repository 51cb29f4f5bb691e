/*
 * Saves the reboot schedule posted from the admin restart page into reboot.cfg in the command
 * directory, hands that file to ConfigFileWriter's scheduler and redirects back to restart.jsp.
 * The enabled flag is stored as posted. A cron entry is written only when that flag reads as true.
 */
package com.lanletor.web.servlet.system;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestartSettingsServlet extends LanletorServlet {

  private static final long serialVersionUID = 1L;

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);
    try {
      handleRestartConfiguration(request);
    } catch (Exception e) {
      // Any failure while loading, saving or scheduling becomes a ServletException, so the
      // redirect happens only after all three succeed.
      throw new ServletException(e);
    }
    response.sendRedirect(request.getContextPath() + "/secured/admin/restart.jsp");
  }

  private void handleRestartConfiguration(HttpServletRequest request) throws Exception {
    Config restartConfig = Config
        .open(PathManager.getInstance().getCommandDir() + "reboot.cfg");
    restartConfig.setProperty("enabled",
        request.getParameter("restart_settings_enabled"));
    if (restartConfig.getBoolean("enabled")) {
      String cronEntry;
      String selected = request.getParameter("restart_cron");
      // With restart_cron "custom" and restart_custom_cron "0 3 * * *", the stored cron is "0 3 *
      // * *"; any other choice is stored as the expression itself.
      if (selected.equals("custom")) {
        cronEntry = request.getParameter("restart_custom_cron");
      } else {
        cronEntry = request.getParameter("restart_cron");
      }
      restartConfig.setProperty("cron", cronEntry);
    }
    restartConfig.setProperty("file.description", "Reboot");
    restartConfig.save();
    // Called only after save(), so the file handed over already holds the new values.
    ConfigFileWriter.getInstance()
        .scheduleFile(PathManager.getInstance().getCommandDir() + "reboot.cfg");
  }

}
