/*
 * Holds one key/value settings file in memory, reading separator-delimited lines into a
 * ConfigurationStorage and writing them back on save. setValue lowercases keys. A read can be
 * served by a system property named after the file path, or by a parent Config when the key is
 * missing. It can be refused by the .tdf override file when a level other than -1 is passed.
 * Changed values go to the registered listeners unless a load or lock is in progress. Value access
 * is synchronized on the instance, while the listener list has its own lock.
 */
package com.lanletor.config;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.report.ConfigurationStorage;
import com.lanletor.io.LineReader;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {

   /**
    * Guarded by its own monitor rather than the Config lock, so listeners can be added or notified
    * without synchronizing on the Config.
    */
   private final transient List<ConfigChangedListener> listeners = new ArrayList<>();
   private final ConfigurationStorage store;
   /**
    * Splits lines on load and joins key and value on save. Both constructors set it to "=", and
    * nothing here changes it.
    */
   private String separator;
   /**
    * While this is true, notifyListeners returns at once. loadFile sets it for the whole read, and
    * beginLoading or lock set it by hand.
    */
   private boolean loading;
   /**
    * Consulted by getValue only for keys this store lacks.
    */
   private Config parent;
   /**
    * The .tdf lookup. When it is present and a level other than -1 is passed, a key must appear in
    * it, or in its fallback, to be read or written.
    */
   private transient ResourceConfig overrides;
   private String filePath;
   /**
    * Milliseconds of the last completed save. It is 0 until then, so the first saveIfStale always
    * writes.
    */
   private long lastSaved;

   public Config() {
      loading = false;
      overrides = null;
      filePath = null;
      lastSaved = 0;
      store = new ConfigurationStorage();
      separator = "=";
   }

   private Config(String separator) {
      loading = false;
      overrides = null;
      filePath = null;
      lastSaved = 0;
      store = new ConfigurationStorage();
      this.separator = separator;
   }

   /**
    * Loads the file and its .tdf override through loadDefault, clearing first, and returns the
    * filled instance.
    */
   public static Config open(String path) throws IOException {
      Config config = new Config("=");
      config.loadDefault(path);
      return config;
   }

   /**
    * A missing file is an error here, because the create-if-missing flag is passed as false.
    */
   public synchronized void load(String filePath, boolean clear, String overridesPath) throws IOException {
      loadFile(filePath, clear, overridesPath, false);
   }

   /**
    * filePath is recorded before anything is read, so it changes even when the load fails. Every
    * exception, including a missing file, is rethrown as an IOException carrying only the message.
    */
   public final synchronized void loadFile(String filename, boolean clear, String alternateFileName, boolean permitirInexistente)
         throws IOException {
      filePath = filename;
      store.setFileName(getFileName());
      loading = true;
      FileInputStream fs = null;
      LineReader dr = null;
      // Without clear, the file's lines are merged over the existing values, and keys absent from
      // the file keep their old values.
      if (clear) {
         store.clear();
      }

      try {
         StringBuilder value;
         File f;
         // Change logging is suppressed for the whole read and resumed in the finally block, also
         // on failure.
         store.suppressChangeLog();
         f = new File(filename);
         // With permitirInexistente set, a missing file is created empty together with its
         // directories, so the load reads nothing from it.
         if (permitirInexistente && !f.exists()) {
            File d = f.getParentFile();
            if (!d.exists()) {
               d.mkdirs();
            }

            f.createNewFile();
         }

         f.setReadable(true);
         fs = new FileInputStream(f);
         dr = new LineReader(new InputStreamReader(fs), 512);
         String line;
         while ((line = dr.readLine()) != null) {
            if (line.length() != 0) {
               String[] item;
               // One part means a key without a separator, which is stored with an empty value.
               // Parts after the second are rejoined with the separator, so a value keeps any
               // separator it contains.
               switch ((item = StringUtil.splitFirst(line, separator, 1)).length) {
                  case 0: // nothing to do
                     break;
                  case 1:
                     setValue(item[0], "");
                     break;
                  default:
                     value = new StringBuilder(item[1]);
                     for (int i = 2; i < item.length; i++) {
                        value.append(separator).append(item[i]);
                     }
                     // setValue runs at level -1, so lines are not checked against the override
                     // file. Because loading is true, no listener hears them.
                     setValue(item[0], value.toString().trim());
                     break;
               }
            }
         }
         // The override file is read after the main file. With no override path the previous
         // overrides object stays; a failed override load leaves overrides null, which turns off
         // the key and level checks.
         if (alternateFileName != null) {
            try {
               overrides = new ResourceConfig(separator);
               overrides.load(alternateFileName);
            } catch (Exception e) {
               ApplicationHelpers.closeQuietly(overrides);
               overrides = null;
            }
         }
      } catch (Exception ex) {
         throw new IOException("Error loading config file. " + ex.getMessage());
      } finally {
         // Resetting loading here also ends any beginLoading or lock that was in effect before the
         // call.
         loading = false;
         store.resumeChangeLog();
         ApplicationHelpers.closeQuietly(fs);
         ApplicationHelpers.closeQuietly(dr);
      }
   }

   /**
    * The override path is the path up to the first character with code 46, plus ".tdf". When that
    * character is absent, indexOf gives -1 and substring throws, so the file is loaded with no
    * override file.
    */
   public synchronized void loadDefault(String path) throws IOException {
      String fn_ovr = null;
      try {
         fn_ovr = path.substring(0, path.indexOf(46)) + ".tdf";
      } catch (Exception ignored) {
      }
      this.load(path, true, fn_ovr);
   }

    /**
     * Save the configuration unless it was saved within the last 24 hours.
     *
     * @param interval not used; the minimum time between saves is fixed at 24 hours.
     * @throws IOException I/O Error
     */
   public final synchronized void saveIfStale(long interval) throws IOException {
      // 24 hours is 86,400,000 ms. With lastSaved at noon, a call at 13:00 the same day returns
      // without writing, while a call 25 hours later saves.
      if (lastSaved > (System.currentTimeMillis() - 1000L * (60 * 60 * 24))) {
         return;
      }
      saveTo(filePath);
   }

   public final synchronized void save() throws IOException {
      saveTo(filePath);
   }

   /**
    * Clears the store and rereads the file and its override, so values set in memory but not saved
    * are dropped.
    */
   public synchronized void reload() throws IOException {
      this.loadDefault(this.filePath);
   }

   /**
    * The old file is deleted and recreated before anything is written. Each key is then written as
    * key, separator, value and CRLF in the platform's default charset.
    */
   private synchronized void saveTo(String filePath) throws IOException {
      File f = createFile(filePath);
      try (FileOutputStream fst = new FileOutputStream(f)) {
         for (String key : store.getKeys()) {
            // Values are read back through getValue at level -1, so a pending command-line
            // property for the key is applied and written out.
            String value = getStringOrEmpty(key);
            StringBuilder sb = new StringBuilder();
            sb.append(key).append(separator).append(value).append("\r\n");
            fst.write(sb.toString().getBytes());
         }

         store.logChanges();

         String fileName = Path.of(filePath).getFileName().toString();

         List<String> notifyOnSettingsChanged = List.of(
               "command1.cfg",
               "command2.cfg",
               "command3.cfg",
               "command4.cfg",
               "command5.cfg",
               "common.cfg",
               "device.cfg",
               "deviceout1off.cfg",
               "deviceout1on.cfg",
               "dlms.cfg",
               "install.cfg",
               "jsonrpc.cfg",
               "logreport.cfg",
               "maintenance.cfg",
               "modbus.cfg",
               "momreport.cfg",
               "reboot.cfg",
               "rebootevent.cfg",
               "report.cfg",
               "report1.cfg",
               "report2.cfg",
               "report3.cfg",
               "report4.cfg",
               "report5.cfg",
               "rest.cfg",
               "storevalue.cfg",
               "stream.cfg",
               "swupdate.cfg",
               "sync.cfg",
               "sysreport.cfg",
               "timesync.cfg",
               "user.cfg"
         );

         // Only the listed base names fire the settings-changed event, with the description taken
         // from this config's file.description key.
         if (notifyOnSettingsChanged.contains(fileName)) {
            Event.CONFIG_SETTINGS_CHANGED.fireEventPredefinedText(
               "Config",
               getString("file.description", "'missing description'"),
               f.getName());
         }
      }
      // Reached only when writing succeeded, so a failed save leaves the staleness timer
      // unchanged.
      lastSaved = System.currentTimeMillis();
   }

   /**
    * Level -1 skips the override file's key and permission checks in getValue.
    */
   public final synchronized String getValueOrNull(String prop) {
      try {
         return getValue(prop, -1);
      } catch (IllegalArgumentException ex) {
         return null;
      }
   }

   public final synchronized String getValue(String prop, int userLevel) {
      String  newValue, propName;
      final String requested = prop;

      // A trailing + or - is the list modifier that setValue understands. Reads drop it and look
      // up the bare key.
      if (prop.toLowerCase().endsWith("+") || prop.toLowerCase().endsWith("-")) {
         prop = prop.substring(0, prop.length() - 1);
      }

      prop = prop.toLowerCase();
      //attempt to set the value from the command line
      if (filePath != null && !filePath.isEmpty()) {
         // A system property named after the path and key overrides the stored value. For
         // "/opt/appdata/current/dev/modbus.cfg" and key "port" the name is ".dev.modbus.port";
         // for "/opt/appdata/currentpluginconfig/mb.cfg" it is "pluginconfig.mb.port".
         Pattern pattern = Pattern.compile(".*/appdata/current(.*?)/(.*?)/(.*?).cfg");
         Matcher matcher = pattern.matcher(filePath);
         if (matcher.matches()) {
            propName = matcher.group(1) + "." + matcher.group(2) + "." + matcher.group(3) + "." + prop;
         } else {
            pattern = Pattern.compile(".*/appdata/current(pluginconfig)/(.*?).cfg");
            matcher = pattern.matcher(filePath);
            if (matcher.matches()) {
               propName = matcher.group(1) + "." + matcher.group(2) + "." + prop;
            } else {
               propName = null;
            }
         }
      } else {
         propName = null;
      }

      // clearProperty removes the property as it reads it. The value is therefore copied into the
      // store once, notifying listeners if it differs, and later reads see the stored copy.
      if (propName != null && (newValue = System.clearProperty(propName)) != null) {
         setValue(prop, newValue, userLevel);
         Event.DEBUG.fireEvent("Config", "Property '" + requested + "' in file '" + filePath + "' overriden by value specified on command line.");
      }
      // A key missing here is served by the parent at level -1, so the override checks below are
      // skipped for it.
      if (store.getValue(prop) == null && parent != null) { //check parent
         return parent.getValueOrNull(prop);
      }

      // With a level given, the key must be listed in the override file, and the third
      // comma-separated field of its rule is the level needed to read it. For a rule "x,y,3",
      // level 2 is refused and level 3 passes; a field that does not parse counts as 0.
      if (overrides != null && userLevel != -1) {
         String value= overrides.getStringOrDefault(prop, null);
         if (value == null){
             throw new IllegalArgumentException(requested + ":" + store.getValue(prop) + " is not a valid property");
         }
         String format = value;
         if (format != null && !format.equals("") && userLevel != -1) {
            String[] dataFormat = StringUtil.split(format.toLowerCase(), ",", false, false, true);
            int accessLevel = 0;
            if (dataFormat.length > 2) {
               try {
                  accessLevel = Integer.valueOf(dataFormat[2]);
               } catch (Exception ignored) {
               }
               if (accessLevel > userLevel) {
                  throw new IllegalArgumentException("Not enough permissions");
               }
            }
         }
      }
      return StringUtil.toStringValue(store.getValue(prop));
   }

   /**
    * Level -1 stores the value without consulting the override file.
    */
   public final synchronized Object setValue(String prop, Object nvalue) throws IllegalArgumentException {
      return setValue(prop, nvalue, -1);
   }

   /**
    * A key ending in + adds the value to a comma list, one ending in - removes it, and any other
    * key is set outright. Each form returns the previous stored value, or null if there was none.
    */
   public final synchronized Object setValue(String prop, Object nvalue, int operatorLevel) throws IllegalArgumentException {
      Object result;
      if (prop.toLowerCase().endsWith("+")) {
         prop = prop.toLowerCase().substring(0, prop.length() - 1);
         Object oldValue;
         if ((oldValue = this.store.getValue(prop)) != null) {
            String v = oldValue.toString();
            // For a stored "a,b", "tags+" with "b" changes nothing and returns the old value,
            // while "c" gives "a,b,c". An empty stored value gets no leading comma.
            if (v.contains(nvalue.toString())) {
               return oldValue;
            }

            if (v.length() > 0) {
               v = v + ",";
            }

            putValue(prop, v + nvalue.toString(), operatorLevel);
         } else {
            // A missing key is simply created with the given value.
            putValue(prop, nvalue, operatorLevel);
         }

         result = oldValue;
      } else if (prop.toLowerCase().endsWith("-")) {
         prop = prop.toLowerCase().substring(0, prop.length() - 1);
         Object oldValue;
         if ((oldValue = this.store.getValue(prop)) != null) {
            String v = oldValue.toString();
            String v1 = "";
            String[] parts = StringUtil.split(v, ",");

            // Every element equal to the value is dropped, so "a,b,a" minus "a" leaves "b". A
            // missing key stores nothing.
            for (int i = 0; i < parts.length; ++i) {
               if (!parts[i].equals(nvalue.toString())) {
                  if (v1.length() > 0) {
                     v1 = v1 + ",";
                  }

                  v1 = v1 + parts[i];
               }
            }

            putValue(prop, v1, operatorLevel);
         }

         result = oldValue;
      } else {
         result = putValue(prop.toLowerCase(), nvalue, operatorLevel);
      }

      return result;
   }

   private synchronized Object putValue(String prop, Object nvalue, int operatorLevel) throws IllegalArgumentException {
      // With overrides loaded and a real level, an unknown key is refused before ConfigBuilder
      // checks the value against its rule. The value must then be a String.
      if (overrides != null && operatorLevel != -1) {
         String value = overrides.getStringOrDefault(prop, null);
         if (value == null) {
            throw new IllegalArgumentException(prop + ":" + nvalue + " is not a valid property");
         }
         ConfigBuilder.validate(prop, (String) nvalue, overrides.getStringOrDefault(prop, null), operatorLevel);
      }
      Object oldValue = store.setValue(prop.toLowerCase(), nvalue);
      // nvalue must not be null, because equals is called on it. Listeners fire only when the
      // stored value changes, and they run on the caller's thread while it holds the Config lock.
      if (!nvalue.equals(oldValue)) {
         notifyListeners(prop, StringUtil.toStringValue(nvalue));
      }
      return oldValue;
   }

   public final synchronized String getString(String propName, String defTo) {
      String ret = getValueOrNull(propName);
      if (ret == null) {
         return defTo;
      }
      return ret;
   }

   /**
    * Any failure, including a missing key or text such as "12.5", returns defTo.
    */
   public final synchronized int getInt(String propName, int defTo) {
      int ret = defTo;
      try {
         ret = Integer.parseInt(getValueOrNull(propName));
      } catch (Exception ignored) {
      }

      return ret;
   }

   public final synchronized long getLong(String propName) {
      return getLong(propName, 0L);
   }

   public final synchronized long getLong(String propName, long defTo) {
      long ret = defTo;
      try {
         ret = Long.parseLong(getValueOrNull(propName));
      } catch (Exception ignored) {
      }

      return ret;
   }

   public final synchronized boolean getBoolean(String propName) {
      return getBoolean(propName, false);
   }

   /**
    * Only "true", in any case, gives true. A present value such as "yes" or "1" gives false, not
    * defTo.
    */
   public final synchronized boolean getBoolean(String propName, boolean defTo) {
      boolean ret = defTo;
      try {
         String prop = getValueOrNull(propName);
         if (prop != null) {
            ret = Boolean.parseBoolean(prop);
         }
      } catch (Exception ignored) {
      }

      return ret;
   }

   public final synchronized String getStringOrEmpty(String propName) {
      return getStringOrDefault(propName, "");
   }

   public final synchronized String getStringOrDefault(String propName, String defTo) {
      String ret = null;
      try {
         ret = getValueOrNull(propName);
      } catch (Exception ignored) {
      }

      return ret == null ? defTo : ret;
   }

   public final synchronized String[] getStringArray(String propName) {
      return getStringArray(propName, new String[0]);
   }

   /**
    * Splits on commas and trims each element, unlike getIntArray.
    */
   public final synchronized String[] getStringArray(String propName, String[] defTo) {
      String[] ret = null;
      try {
         if (getValueOrNull(propName) != null) {
            String[] props = StringUtil.split(getValueOrNull(propName), ",");
            ret = new String[props.length];

            for (int i = 0; i < props.length; ++i) {
               ret[i] = props[i].trim();
            }
         }
      } catch (Exception ignored) {
      }

      if (ret == null) {
         return defTo;
      }

      return ret;
   }

   public final synchronized int[] getIntArray(String propName) {
      return getIntArray(propName, new int[0]);
   }

   /**
    * Elements are not trimmed, so "1, 2" fails as a whole and returns defTo. A missing key gives defTo.
    */
   public final synchronized int[] getIntArray(String propName, int[] defTo) {
      if (getValueOrNull(propName) == null) {
         return defTo;
      }
      try {
         String[] vals = StringUtil.split(getValueOrNull(propName), ",");
         int[] ret = new int[vals.length];

         for (int i = 0; i < vals.length; ++i) {
            ret[i] = Integer.parseInt(vals[i]);
         }

         return ret;
      } catch (Exception e) {
         return defTo;
      }
   }

   /**
    * The value is decoded as hex, and any decoding failure returns defTo.
    */
   public final synchronized byte[] getBytes(String propName, byte[] defTo) {
      byte[] ret = defTo;
      try {
         if (getValueOrNull(propName) != null) {
            ret = StringUtil.hexToBytes(getValueOrNull(propName));
         }
      } catch (Exception ignored) {
      }

       return ret;
   }

   public final synchronized void setParent(Config conf) {
      parent = conf;
   }

   /**
    * Skips null entries and does nothing while loading is true. It locks only the listener list,
    * so a listener can call back into this Config.
    */
   public final void notifyListeners(String prop, String val) {
      if (loading) {
         return;
      }
      synchronized (listeners) {
         for (ConfigChangedListener cl : listeners) {
            if (cl != null) {
              cl.configChanged(prop, val);
            }
         }

      }
   }

   public final void addListener(ConfigChangedListener cl) {
      synchronized (listeners) {
         listeners.add(cl);
      }
   }

   public final void clearListeners() {
      synchronized (listeners) {
         listeners.clear();
      }
   }

   /**
    * Returns the live override object, not a copy.
    */
   public final synchronized ResourceConfig getOverrides() {
      return overrides;
   }

   /**
    * A fresh ResourceConfig with no file loaded passes every lookup to fallback. An existing overrides
    * object keeps its own file and uses fallback only for keys it lacks.
    */
   public final synchronized void setOverrides(ResourceConfig fallback) {
      if (overrides == null) {
         if (fallback == null) {
            // nothing to validate against: an empty override file would refuse every key
            return;
         }
         overrides = new ResourceConfig("=");
      }
      overrides.setFallback(fallback);
   }

   /**
    * Not synchronized. These methods only toggle listener suppression.
    */
   public final void endLoading() {
      loading = false;
   }

   public final void beginLoading() {
      loading = true;
   }

   /**
    * Drops all values and closes the override file. The path, parent, listeners and lastSaved stay
    * as they were.
    */
   public final void close() {
      store.clear();
      if (overrides != null) {
         overrides.close();
         overrides = null;
      }
   }

   /**
    * Text between the last character with code 47 and the last with code 46. filePath must be set.
    */
   public final String getBaseName() {
      return filePath.substring(filePath.lastIndexOf(47) + 1, filePath.lastIndexOf(46));
   }

   /**
    * Text after the last character with code 47, or the whole path when there is none. It is null
    * before any load.
    */
   public final String getFileName() {
      if (filePath == null) {
         return filePath;
      }
      return filePath.substring(filePath.lastIndexOf(47) + 1);
   }

   public final String getPath() {
      return filePath;
   }

   public final synchronized boolean isEmpty() {
      return store.isEmpty();
   }

   public final synchronized int size() {
      return store.size();
   }

   public final synchronized Object getRaw(String propName) {
      return store.removeValue(propName);
   }

   /**
    * Each value is read at level -1, so pending command-line properties are applied while copying.
    */
   public final synchronized Map<String, String> toMap() {
      HashMap<String, String> copy = new HashMap<>();
      for (String s : this.store.getKeys()) {
         copy.put(s, getValueOrNull(s));
      }
      return copy;
   }

   // dumps all stored values
   @Override
   public String toString() {
      return store.toString();
   }

   public final synchronized Set<String> keys() {
      return store.getKeys();
   }

   /**
    * Values go straight into the store, bypassing key lowercasing, validation and listener
    * notification.
    */
   public final synchronized void copyFrom(Config other) {
      store.setValues(other.toMap());
   }
   
   // Other forms the callers use for the members above.

   public static Config fromFile(String path) throws IOException {
      return open(path);
   }

   public static Config loadConfig(String path) throws IOException {
      return open(path);
   }

   /**
    * Unlike the three-argument load, this form always clears and picks the override file itself.
    */
   public final synchronized void load(String path) throws IOException {
      loadDefault(path);
   }

   public final synchronized Object set(String prop, Object nvalue) {
      return setValue(prop, nvalue);
   }

   public final synchronized Object put(String prop, Object nvalue) {
      return setValue(prop, nvalue);
   }

   public final synchronized Object putValue(String prop, Object nvalue) {
      return setValue(prop, nvalue);
   }

   public final synchronized Object setProperty(String prop, Object nvalue) {
      return setValue(prop, nvalue);
   }

   public final synchronized Object remove(String prop) {
      return getRaw(prop);
   }

   public final synchronized String get(String prop) {
      return getValueOrNull(prop);
   }

   public final synchronized String getValue(String prop) {
      return getValueOrNull(prop);
   }

   /**
    * An int second argument selects the level overload instead, so getValue(key, 0) checks
    * permissions rather than supplying a default.
    */
   public final synchronized String getValue(String prop, String defTo) {
      return getString(prop, defTo);
   }

   public final synchronized String getProperty(String prop) {
      return getValueOrNull(prop);
   }

   public final synchronized String getString(String prop) {
      return getStringOrEmpty(prop);
   }

   public final synchronized String getProperty(String prop, String defTo) {
      return getString(prop, defTo);
   }

   public final synchronized String getText(String prop, String defTo) {
      return getString(prop, defTo);
   }

   public final synchronized boolean isTrue(String prop) {
      return getBoolean(prop, false);
   }

   public final synchronized boolean isEnabled(String prop) {
      return getBoolean(prop, false);
   }

   public final synchronized boolean getFlag(String prop) {
      return getBoolean(prop, false);
   }

   public final synchronized byte[] getByteArray(String prop, byte[] defTo) {
      return getBytes(prop, defTo);
   }

   /**
    * Checks a value against the rule of its key (the override file, then the alternative
    * validator) as putValue does, without storing it. A key without a rule passes.
    */
   public final synchronized void validate(String prop, String value, int operatorLevel) throws IllegalArgumentException {
      ConfigBuilder.validate(prop, value, overrides == null ? null : overrides.getStringOrDefault(prop, null), operatorLevel);
   }

   /** Rules looked up for the keys the override file has none for. */
   public final synchronized void setAlternativeValidator(ResourceConfig validator) {
      // With no override file loaded, the validator itself becomes overrides, so calls with a
      // level then refuse keys it lacks. A later load with an override path replaces it.
      if (overrides == null) {
         overrides = validator;
      } else {
         overrides.setFallback(validator);
      }
   }

   public final synchronized Set<String> getKeys() {
      return keys();
   }

   /**
    * Besides the values, this also closes and drops the override file.
    */
   public final void clear() {
      close();
   }

   /**
    * lock and unlock only suppress and resume listener notification; they give no mutual exclusion
    * between threads.
    */
   public final void lock() {
      beginLoading();
   }

   public final void unlock() {
      endLoading();
   }

   public final void release() {
      endLoading();
   }

   /**
    * Stores the value and notifies the listeners even when it was stored already (by a save made
    * while the config was locked), so the running services take it up.
    */
   public final void updateInMemory(String prop, String nvalue) {
      // setValue returns the old value. Storing "5" over "5" returns "5", so listeners are told
      // here; storing "6" over "5" returns "5", and putValue has already told them.
      if (nvalue.equals(setValue(prop, nvalue))) {
         notifyListeners(prop.toLowerCase(), nvalue);
      }
   }

   /**
    * Any existing file is made writable and deleted, then created anew. Each failure becomes an
    * IOException naming the path.
    */
   private static File createFile(String filePath) throws IOException {
      try {
         File newFile = new File(filePath);
         if (newFile.exists() && !newFile.setWritable(true)) {
            throw new IOException("Cannot set write permission for file.");
         }
         
         if (newFile.exists()) {
            if (!newFile.delete()) {
               throw new IOException("Cannot delete existing file. Permission denied?");
            }
         }
         if (newFile.createNewFile()) {
            return newFile;
         }
         throw new IOException("Cannot create new file. Permission denied?");
      
      } catch (IOException ex) {
         throw new IOException(String.format("Creation of new config file '%s' failed. %s", filePath, ex.getMessage()));
      }
   }
}
