/*
 * Looks up keys in a separator-delimited file by scanning its lines on each call. It passes to a
 * fallback ResourceConfig when the key is not found or no file is open. In the default mode the
 * stream stays open between calls, so a lookup resumes where the last one stopped and rewinds to
 * the start once before giving up. With reopenOnRead, the file is opened and closed around every
 * lookup. Key matching ignores case.
 */
package com.lanletor.config;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.io.LineReader;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/** Read-only key/value lookup on a config file, used for the .tdf override files. */
public final class ResourceConfig implements Closeable {
   private String path = "";
   private File currentFile = null;
   private FileInputStream stream = null;
   private LineReader br = null;
   private String separator;
   private boolean reopenOnRead;
   private ResourceConfig fallback = null;

   public ResourceConfig(String separator, boolean reopenOnRead) {
      this.separator = separator;
      this.reopenOnRead = reopenOnRead;
   }

   /**
    * Leaves reopenOnRead false, so load opens the file at once and keeps it open.
    */
   public ResourceConfig(String separator) {
      this.separator = separator;
   }

   /**
    * Reopens the file on every read, with "=" as separator.
    */
   public ResourceConfig() {
      this("=", true);
   }

   private void open() throws IOException {
      currentFile = new File(path);
      currentFile.setReadable(true);
      stream = new FileInputStream(currentFile);
      br = new LineReader(new InputStreamReader(stream), 512);
   }

   private void closeStreams() {
      currentFile = null;
      ApplicationHelpers.closeQuietly(br);
      ApplicationHelpers.closeQuietly(stream);
   }

   /**
    * With reopenOnRead only the path is kept, so a missing file shows up later as lookups falling
    * through to the fallback. Otherwise a failed open closes everything and rethrows.
    */
   public final void load(String filePath) throws IOException {
      path = filePath;
      if (reopenOnRead) {
         return;
      }
      try {
         open();
      } catch (IOException ex) {
         closeStreams();
         throw ex;
      }
   }

   @Override
   public final void close() {
      closeStreams();
   }

   public final String getStringOrDefault(String prop, String defValue) {
      String strValue = getValue(prop);
      if (strValue == null) {
         strValue = defValue;
      }
      return strValue;
   }

   public final String getValue(String prop) {
      String line;
      try {
         if (reopenOnRead) { //if reopening on each read, open the file and attempt to read.
            try {
               open();
            } catch (IOException e) {
               closeStreams();
            }
         }
         // currentFile is null when nothing was loaded, after close, or when a per-read open
         // failed.
         if (currentFile == null) { //if nothing was loaded.. return
            return fallback != null ? fallback.getValue(prop) : null;
         }
         try {
            boolean reset = false;
            while (true) {
               line = br.readLine();
               if (line == null) {
                  // The first end of file rewinds by reopening, so keys before the current
                  // position are found too. The second end of file goes to the fallback.
                  if (!reset) { //end of the line. rotate and check again
                     closeStreams();
                     open();
                     reset = true;
                     continue;
                  }
                  if (fallback != null) {
                     return fallback.getValue(prop);
                  } else {
                     return null;
                  }
               }
               if (line.length() == 0) {
                  continue;
               }
               if (!line.contains(separator)) {
                  continue;
               }
               // The key is the text before the first separator, untrimmed, and the value is the
               // rest, trimmed. With "=", the line "Port=5" answers a lookup of "port" with "5".
               String key = line.substring(0, line.indexOf(separator));
               String value = line.substring(line.indexOf(separator) + separator.length());
               if (key.equalsIgnoreCase(prop)) {
                  return value.trim();
               }
            }
         } catch (IOException e) {
            //do nothing, return
         }
      } finally {
         // Per-read mode never leaves the stream open, also when a value is returned.
         if (reopenOnRead) {
            closeStreams();
         }
      }

      return null;
   }

   public final synchronized void setFallback(ResourceConfig fallback) {
      this.fallback = fallback;
   }
}
