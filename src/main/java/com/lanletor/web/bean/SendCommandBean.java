/*
 * Builds the list of device commands to offer by reading each file in the device template
 * directory. Each file's command description is paired with its template name.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class SendCommandBean implements Serializable {

  private static final String CLASS_NAME = "SendCommandBean";

  public Collection<String> getDeviceCommands() {
    File file = new File(PathManager.getInstance().getDeviceTemplateDir());
    String[] deviceTemplates = file.list();
    // File.list returns null when the path is not a readable directory; that case and an empty
    // directory both give an empty list.
    if (deviceTemplates == null || deviceTemplates.length == 0) {
      return Collections.emptyList();
    }

    try {
      return Arrays.stream(deviceTemplates)
        .map(template -> {
          // The text before the first dot; for example, "meter.cfg" becomes "meter" and "a.b.cfg"
          // becomes "a".
          String templateName = template.split("\\.")[0];
          try {
            String commandDescription = Config.fromFile(file + "/" + template).getValueOrNull("device.command.description");
            // Templates without a description, or that fail to load, become null and are dropped
            // by the filter. The rest are sorted by description and shown as, for example, "Read
            // (meter)".
            return commandDescription != null ? Map.entry(commandDescription, String.format("%s (%s)", commandDescription, templateName)) : null;
          } catch (Exception ignored) {
            return null;
          }
        })
        .filter(Objects::nonNull)
        .sorted(Map.Entry.comparingByKey())
        .map(Map.Entry::getValue)
        .collect(Collectors.toList());
    } catch (Exception ex) {
      // Any other failure in the stream discards the whole list: the event is fired and an empty
      // list is returned.
      Event.EXCEPTION.fireEvent(CLASS_NAME, ex);
    }
    return Collections.emptyList();
  }
}
