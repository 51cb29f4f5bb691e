/*
 * Turns .cfg command files into scheduled jobs: loadSchedules reads every .cfg file in the command
 * directory, and reloadTask or write reschedules a single file. For a cron load (no event) each
 * ';'-separated command is built through CommandRunner and scheduled under the file's base name
 * with its cron and priority. For an event, files whose event list names it run their commands at
 * once. Per-file failures are reported as exception events, except from scheduleFile, which
 * throws.
 */
package com.lanletor.appl.elvacocmseriesj2secore.scheduler;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.cron.schedule.Scheduler;
import com.lanletor.core.command.Command;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

public final class ConfigFileWriter extends Scheduler {
   //Schedules the commands described by the .cfg files in the command directory
   private static ConfigFileWriter instance;

   private ConfigFileWriter() {
   }

   public static synchronized ConfigFileWriter getInstance() {
      if (instance == null) {
         instance = new ConfigFileWriter();
      }
      return instance;
   }

   public void loadSchedules(String event) {
      try {
         String[] commandFiles = listCommandFiles();
         String[] files = commandFiles;
         int count = commandFiles.length;

         for(int i = 0; i < count; ++i) {
            String file = files[i];

            // A failing file is reported and the loop moves on to the next one.
            try {
               schedule(PathManager.getInstance().getCommandDir() + file, event);
            } catch (Exception e) {
               Event.EXCEPTION.fireEvent(this.toString(), String.format("Failed to load commands from %s.", file), e);
            }
         }
      } catch (Exception e) {
         // If the directory can't be listed, File.list gives null and the resulting exception is
         // reported here.
         Event.EXCEPTION.fireEvent(this.toString(), String.format("Failed to list command files from %s.", PathManager.getInstance().getCommandDir()), e);
      }

   }

   @Override
   public String toString() {
      return "Scheduler";
   }

   public void scheduleFile(String filePath) throws Exception {
      this.schedule(filePath, (String)null);
   }

   /**
    * scheduleFile in the form the settings pages call it after saving a command file: a failure
    * is reported, not thrown.
    */
   public void reloadTask(String filePath) {
      try {
         scheduleFile(filePath);
      } catch (Exception e) {
         Event.EXCEPTION.fireEvent(this.toString(), String.format("Failed to load commands from %s.", filePath), e);
      }
   }

   public void write(String filePath) {
      reloadTask(filePath);
   }

   private void schedule(String filePath, String event) throws Exception {
      Config config = Config.open(filePath);
      String command = config.getStringOrEmpty("command");
      if (!StringUtil.isBlank(command)) {
         command = command + " " + config.getStringOrEmpty("param");
      }

      boolean enabled;
      if (event == null) {
         if (!isSchedulable(config)) {
            // A file with schedulable false or no cron has any existing task under its name
            // removed and nothing scheduled.
            deschedule(taskNameOf(filePath));
            return;
         }

         enabled = hasRandomCron(config);
         // Without '?' in the cron the old task is removed before rescheduling; with '?' the
         // existing task is left in place.
         if (!enabled) {
            deschedule(taskNameOf(filePath));
         }
      } else {
         // Event runs require the event's value to equal one of the comma-separated names in the
         // file's event key, which defaults to none.
         enabled = matchesEvent(event, config.getStringOrDefault("event", "none"));
         if (!enabled) {
            return;
         }

         // A state=set or state=reset event swaps in the matching alternate command; param is not
         // added to it.
         if (event.contains("state=set")) {
            command = config.getStringOrEmpty("set.command");
         }

         if (event.contains("state=reset")) {
            command = config.getStringOrEmpty("reset.command");
         }
      }

      String[] commands = StringUtil.split(command, ";");
      String[] parts = commands;
      int count = commands.length;

      for(int i = 0; i < count; ++i) {
         String cmdstr = parts[i];
         String cmd = Command.firstWord(cmdstr);
         Vector<String> argv = new Vector();
         argv.addAll(Command.tailArgs(cmdstr));
         argv.addAll(Command.splitArgs(event));
         enabled = config.getBoolean("enabled");
         if (enabled) {
            Command instance = (new CommandRunner("scheduler", 3)).execute(cmd, argv, "scheduler", "system", filePath);
            // Only Runnable commands can be scheduled; anything else aborts this file with an
            // exception.
            if (!(instance instanceof Runnable)) {
               throw new Exception(String.format("Error loading schedule: %s. %s is not Runnable", taskNameOf(filePath), cmdstr));
            }

            if (event == null) {
               try {
                  this.schedule(config.getStringOrEmpty("cron"), (Runnable)instance, taskNameOf(filePath), config.getInt("schedule.priority", 5));
               } catch (Exception e) {
                  throw new Exception(String.format("Failed to schedule job (task=%s, command=%s and cron=%s)", taskNameOf(filePath), cmd, config.getStringOrEmpty("cron")));
               }
            } else {
               // Event jobs are scheduled for the current time under a name that includes the
               // command string, so each command of the file gets its own task.
               this.schedule(System.currentTimeMillis(), (Runnable)instance, taskNameOf(filePath) + ":event:" + cmdstr, config.getInt("schedule.priority", 5));
            }
         }
      }

   }

   private static boolean isSchedulable(Config config) {
      return config.getBoolean("schedulable", true) && config.getStringOrEmpty("cron").length() > 0;
   }

   private static boolean hasRandomCron(Config config) {
      return config.getStringOrEmpty("cron").contains("?");
   }

   private static String taskNameOf(String filePath) {
      // Takes the text between the last '/' and the last '.', so a path ending in /backup.cfg
      // gives backup.
      return filePath.substring(filePath.lastIndexOf('/') + 1, filePath.lastIndexOf('.'));
   }

   private static String[] listCommandFiles() {
      return (new File(PathManager.getInstance().getCommandDir())).list(new FilenameFilter() {
         public boolean accept(File dir, String name) {
            return name.endsWith(".cfg");
         }
      });
   }

   private String parseEvent(String event) {
      if (StringUtil.isBlank(event)) {
         return "";
      } else {
         // Returns the second token from StringUtil.split on " ="; a blank event gives an empty
         // string, and one with fewer than two tokens is also logged as critical.
         String[] parts = StringUtil.split(event, " =");
         if (parts.length < 2) {
            Event.CRITICAL.fireEvent(this.toString(), String.format("Malformed event string '%s' sent into scheduler.", event));
            return "";
         } else {
            return parts[1];
         }
      }
   }

   private boolean matchesEvent(String event, String allowedEvents) {
      String[] allowed = StringUtil.split(allowedEvents, ",");
      String eventSimplified = this.parseEvent(event);
      String[] candidates = allowed;
      int count = allowed.length;

      for(int i = 0; i < count; ++i) {
         String allow = candidates[i];
         if (allow.equals(eventSimplified)) {
            return true;
         }
      }

      return false;
   }
}
