/*
 * Serves one M-Bus device's stored meter readings as DLMS objects, using a translation table that
 * maps M-Bus value keys to OBIS codes for the device's manufacturer, type and version. Single
 * reads go through getEntry, which looks up the newest value record for the device's secondary
 * address and telegram. For an out-of-date register value it runs the storevalue command and reads
 * again. Load profiles are built by walking the value table with a cron filter on the creation
 * time, and event logs are delegated to MBusEntryStore. A static cache of latest records, expiring
 * after 60 seconds, is shared by every reader instance. readPushSetup fills push setup capture
 * lists from the same profile definitions that getEntriesForName returns.
 */
package com.lanletor.plugin.dlms.mbus;

import static gurux.dlms.enums.AccessMode.READ;
import static gurux.dlms.enums.DataType.INT8;
import static gurux.dlms.enums.DataType.OCTET_STRING;
import static gurux.dlms.enums.DataType.STRING;
import static gurux.dlms.enums.DataType.UINT16;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.database.DatabaseRecordSet;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSet;
import com.lanletor.config.Config;
import com.lanletor.core.command.Command;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.BaseDlmsDataReader;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.MBusEntryStore;
import com.lanletor.plugin.dlms.item.ClockItem;
import com.lanletor.plugin.dlms.item.DataItem;
import com.lanletor.plugin.dlms.item.DlmsItem;
import com.lanletor.plugin.dlms.item.DlmsLogicalNameObject;
import com.lanletor.plugin.dlms.item.DlmsRegisterObject;
import com.lanletor.plugin.dlms.item.DlmsStringObject;
import com.lanletor.plugin.rest.device.DeviceResource2;
import com.lanletor.util.StringUtil;

import gurux.dlms.GXDLMSSettings;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.DataType;
import gurux.dlms.enums.ErrorCode;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.objects.GXDLMSCaptureObject;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSProfileGeneric;
import gurux.dlms.objects.GXDLMSPushSetup;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/*
 * This class represents the way information is extracted from
 * the cache table and translated to DLMS objects.
 */
public final class MBusDlmsDataReader extends BaseDlmsDataReader {
  /**
   * Latest value record per (secondary address, telegram) pair, shared by all instances and
   * threads. A lookup that found no record is stored too, as an entry holding null, so a missing
   * value is not queried again until the entry expires.
   */
  private static Map<CacheKey, CacheEntry> cache = new ConcurrentHashMap<>();
  /**
   * Age limit in seconds that evictExpiredEntries applies. Zero turns caching off, because every
   * entry is then removed before each lookup.
   */
  private static int cacheMaxAgeSeconds = 60;

  /**
   * Source of the translation tables, taken from the MBusMappingManager singleton in the
   * constructor.
   */
  private MBusToObisTranslator translator = null;
  /**
   * Set to true in getProfileRows when a DATE or DATETIME default value could not be turned into a
   * date. It is reset to null at the start of each load profile read and checked once after it.
   */
  private Boolean datetimeIncorrect = null;
  /**
   * Device whose manufacturer, type, version, secondary address and identification select the
   * translation and the stored records.
   */
  private DeviceRecord device = null;
  /**
   * Offset in milliseconds subtracted from the current time when getEntry decides whether a
   * register record is too old. The one-argument constructor sets it to 0.
   */
  private long startTimeMillis;

  /**
   * Uses a start offset of 0, so the freshness threshold in getEntry is the current time itself.
   */
  public MBusDlmsDataReader(DeviceRecord device) {
    this(device, 0);
  }

  public MBusDlmsDataReader(DeviceRecord device, long startTimeMillis) {
    this.translator = MBusMappingManager.getInstance();
    this.device = device;
    this.startTimeMillis = startTimeMillis;
  }

  /**
   * Retrieves the name of current meter
   */
  @Override
  protected final String resolveLogicalName(String obisString) {
    // Builds the device-specific form of an OBIS string. readPushSetup relies on this to name the
    // profiles it captures and treats a null result as an unavailable object.
    return BaseDlmsDataReader.buildLogicalName(device, obisString);
  }

  /**
   * Picks the cron expression that chooses which stored records belong to a load profile. The
   * logical name may be the plain OBIS code or its device-specific form. Returns null, after
   * firing INVALID_LOAD_PROFILE, for any other name; callers then return an empty result or a
   * count of 0.
   */
  private String resolveCronFilter(String logicalName) {
    String cronFilter = null;

    // Five-field cron defaults (minute hour day month weekday): minutes 0, 15, 30 and 45 of every
    // hour, minute 0 of every hour, and midnight on the first of every month.
    String defaultLoadProfileCronFilter = "0,15,30,45 * * * *";
    String defaultHourlyLoadProfileCronFilter = "0 * * * *";
    String defaultMonthlyLoadProfileCronFilter = "0 0 1 * *";

    // The DLMS configuration is loaded again on each call, so edits to the report.cron.filter keys
    // apply to the next read.
    Config dlmsConfig = ApplicationHelpers.loadDlmsConfig();

    String clockObis = ApplicationHelpers.getDeviceClockLogicalName();
    String statusObis = ApplicationHelpers.getDeviceStatusLogicalName();
    String registerObis = ApplicationHelpers.getAlarmRegisterLogicalName();

    // The clock, status and alarm register names each select their own configurable filter. The
    // checks run in this order, and the first match wins.
    if (buildLogicalName(device, clockObis).equals(logicalName) || clockObis.equals(logicalName)) {
      cronFilter = dlmsConfig.getString("report.cron.filter.9010", defaultLoadProfileCronFilter);

    } else if (buildLogicalName(device, statusObis).equals(logicalName) || statusObis.equals(logicalName)) {
      cronFilter = dlmsConfig.getString("report.cron.filter.9011", defaultHourlyLoadProfileCronFilter);

    } else if (buildLogicalName(device, registerObis).equals(logicalName) || 
        registerObis.equals(logicalName)) {
      cronFilter = dlmsConfig.getString("report.cron.filter.9012", defaultMonthlyLoadProfileCronFilter);

    } else {
      // Null is returned after this event. getProfileRows turns that into an empty list, and
      // getEntryCount into 0.
      Event.INVALID_LOAD_PROFILE.fireEventPredefinedText(
          "MBusDlmsDataReader",
          logicalName);
    }

    // Null only when no branch matched, because each config lookup supplies a default.
    return cronFilter;
  }

  /**
   * Turns translation entries into profile column items in translation order. An entry whose class
   * is "clock" or "data" becomes that item type, and any other class, including a misspelled one,
   * becomes a register with the entry's scaler and unit. A null or empty list yields an empty
   * result and a debug event.
   */
  private List<DlmsItem> buildObisObjects(List<MBusToObisTranslationEntry> entries, String logicalName) {
    List<DlmsItem> list = new ArrayList<DlmsItem>();

    if (entries != null && !entries.isEmpty()) {
      for (MBusToObisTranslationEntry entry : entries) {
        // Skip entries without an OBIS Code.
        if (StringUtil.isEmpty(entry.getDlmsObisCode())) {
          continue;
        }

        // Skip any OBIS Code that is not meant to be included in Push logs
        if (entry.getIncludeInPush() != null
            && entry.getIncludeInPush() != MBusToObisTranslationEntry.ObisPushInclude.ALL) {
          // A null include-in-push setting counts as included, and only ALL passes otherwise.
          continue;
        }

        if (entry.getDlmsClass().equals("clock")) {
          list.add(new ClockItem(entry.getDlmsObisCode()));
        } else if (entry.getDlmsClass().equals("data")) {
          DataItem dataItem = new DataItem(entry.getDlmsObisCode());
          // DataType.forValue maps the translation file's numeric type code to the Gurux enum.
          dataItem.setDataType(DataType.forValue(entry.getDlmsDataType()));
          list.add(dataItem);
        } else {
          // The scaler and unit are fixed here so the profile's capture definition can report them
          // without reading a value.
          DlmsRegisterObject dlmsRegister = new DlmsRegisterObject(
              entry.getDlmsObisCode(), entry.getDlmsScaler(), entry.getDlmsUnit());
          dlmsRegister.setDataType(DataType.forValue(entry.getDlmsDataType()));
          list.add(dlmsRegister);
        }
      }
    } else {
      // The empty list is still returned, so a load profile then holds only its clock column.
      Event.DEBUG.fireEvent(
        "MBusDlmsDataReader",
        getNoEntryMessage(logicalName));
    }

    return list;
  }

  /**
   * Returns the list of objects for a specific logical name.
   */
  @Override
  protected final List<DlmsItem> getEntriesForName(String logicalName) {
    // Event logs have fixed columns: clock, event ID and event message, taken from either the
    // fraud or the standard set. Load profiles have a clock column followed by the translated
    // items. Any other name returns null.
    if (isEventLog(logicalName)) {
      List<DlmsItem> list = new ArrayList<DlmsItem>();

      // The clock always comes first. This matches the rows of getProfileRows, whose first element
      // is the record's creation Date.
      list.add(new ClockItem("0.0.1.0.0.255"));

      // The secondary (fraud) log is tested first. isEventLog has already confirmed that one of
      // the two matches, so the final branch is reached only if the helper names change between
      // calls.
      if (isEventLogSecondary(logicalName)) {
        list.add(new DataItem(ApplicationHelpers.getFraudMeterEventIdObis(), READ, UINT16));
        list.add(new DataItem(ApplicationHelpers.getFraudMeterEventMessageObis(), READ, STRING));

      } else if (isEventLogPrimary(logicalName)) {
        list.add(new DataItem(ApplicationHelpers.getStandardMeterEventIdObis(), READ, UINT16));
        list.add(new DataItem(ApplicationHelpers.getStandardMeterEventMessageObis(), READ, STRING));

      } else {
        // With an unknown type the list holds only the clock column.
        Event.DEBUG.fireEvent(
            "MBusDlmsDataReader",
            "Unknown event log type '" +
                logicalName + "' supplied.");
      }

      return list;

    } else if (isLoadProfile(logicalName)) {
      // A load profile's columns come from the device's translation, so two devices with different
      // manufacturer, type or version give different column sets for the same logical name.
      List<DlmsItem> list = new ArrayList<DlmsItem>();

      // Always tack the obis clock onto all load profiles.
      list.add(new ClockItem("0.0.1.0.0.255"));

      MBusToObisTranslation translation = translator.getTranslation(
        device.getManufacturer(),
        device.getDeviceType(),
        device.getVersion());
      // Without a translation the profile still has its clock column, and the debug event names
      // the device triple to check.
      if (translation != null) {
        list.addAll(buildObisObjects(translation.getEntries(), logicalName));
      } else {
        Event.DEBUG.fireEvent( 
          "MBusDlmsDataReader",
          "No translation file found " +
              "for manufacturer " + device.getManufacturer() + ", " +
              "device type " + device.getDeviceType() +
              " and version " + device.getVersion() + ". " +
              "Please make sure that valid translation files exists for this combination.");
      }

      return list;

    } else {
      // Null tells the caller that this reader does not serve the name as a profile.
      return null;
    }
  }


  /**
   * Retrieves attribute data for a logical name from the stored meter values.
   */
  @Override
  protected final DlmsItem getEntry(String logicalName, int attributeIndex) {

    // Single-attribute reads of an event log are refused here. Log contents come only from
    // getProfileRows and getEntryCount.
    if (isEventLog(logicalName)) {
      Event.INVALID_LOG_READ.fireEventPredefinedText("MBusDlmsDataReader");

      return null;
    }

    // The entry is looked up by the requested logical name, and its telegram number and M-Bus keys
    // select which stored record and field supply the value.
    MBusToObisTranslationEntry entry = translator.getTranslationEntry(
      device.getManufacturer(),
      device.getDeviceType(),
      device.getVersion(),
      logicalName);

    // Break out if entry cannot be found.
    if (entry == null) {
      Event.DEBUG.fireEvent(
        "MBusDlmsDataReader",
        getNoEntryMessage(logicalName));
      return null;
    }

    Object value = null;

    // The entry's DLMS class chooses the object. "register" supports attribute 2 (value) and
    // attribute 3 (scaler and unit), "clock" needs a Date value, and any other class is served as
    // a read-only data item.
    if (entry.getDlmsClass().equals("register")) {
      DlmsRegisterObject dlmsRegister = new DlmsRegisterObject(logicalName);

      // Any attribute index other than 2 or 3 returns the register with only its logical name set.
      switch (attributeIndex) {
        case 2:
          // The record may come from the shared cache, so it can be up to cacheMaxAgeSeconds old.
          ValueRecord record =
              getLatestRecord(device.getSecondaryAddress(), entry.getMbusTelegram());

          // Only issue storevalue if we retrieved value that are not fresh.
          if (record == null ||
              (System.currentTimeMillis() - startTimeMillis) >= record.getCreated()) {
            // A record counts as old when its creation time in milliseconds is not later than now
            // minus startTimeMillis. For example, with startTimeMillis 900000 and now at 10000000,
            // a record created at 9100000 or earlier takes this path.
            Event.DEBUG.fireEvent("MBusDlmsDataReader", String.format(
                "Record for %s attr %d is not fresh; update it",
                logicalName, attributeIndex));

            // Run storevalue for the device, then retry the lookup.
            Command command = new CommandRunner("plugin", 3)
                .executeWithArgs(
                    "storevalue",
                    new String[] {
                        "device.includelist=" + device.getSecondaryAddress(),
                        "command.parameter.logtick=1"
                    }, "plugin", "dlms");
            // executeWithArgs runs storevalue to its end before returning. With no command, any
            // record found earlier is dropped and the read returns null.
            if (command != null) {
              // The cached entry is removed first. Otherwise the retry would return the record
              // cached before storevalue ran, or a cached null.
              cache.remove(new CacheKey(device.getSecondaryAddress(), entry.getMbusTelegram()));
              record =
                  getLatestRecord(device.getSecondaryAddress(), entry.getMbusTelegram());
            } else {
              // A null record here makes the method return null below.
              record = null;
            }
          }

          if (record != null) {
            value = extractValue(record, entry);
          }

          if (value == null) {
            return null;
          }

          // The data type is set only on this path, where a value exists, so an attribute 3 read
          // carries no data type.
          dlmsRegister.setDataType(DataType.forValue(entry.getDlmsDataType()));
          dlmsRegister.setValue(value);
          break;

        // Scaler and unit come straight from the translation entry, with no record lookup.
        case 3:
          dlmsRegister.setScaler(entry.getDlmsScaler());
          dlmsRegister.setUnit(entry.getDlmsUnit());
          break;

        default:
          break;
      }

      return dlmsRegister;

    } else if (entry.getDlmsClass()
        .equals("clock")) {
      // The clock value has to come from the record as a java.util.Date. Any other type, or no
      // value, is reported as a translation mismatch.
      ClockItem clockItem = new ClockItem(logicalName);

      ValueRecord record =
          getLatestRecord(device.getSecondaryAddress(), entry.getMbusTelegram());
      if (record != null) {
        value = extractValue(record, entry);
      }

      if (!(value instanceof Date)) { // Instanceof implies fail on null
        Event.DEBUG.fireEvent(
            "MBusDlmsDataReader",
            "Invalid translation file entry found " +
                "for manufacturer " + device.getManufacturer() +
                ", device type " + device.getDeviceType() +
                ", version " + device.getVersion() +
                " and DLMS OBIS Code " + logicalName + ". Datatype mismatch. " +
                "Please update translation file for this combination.");
        return null;
      }

      clockItem.setValue((Date) value);

      return clockItem;

    } else {
      // Data items are read-only and typed by the entry's numeric type code, and they are served
      // from whatever record is cached, with no freshness check.
      DataItem dataItem = new DataItem(logicalName, READ,
          DataType.forValue(entry.getDlmsDataType()));

      value = null;

      ValueRecord record =
          getLatestRecord(device.getSecondaryAddress(), entry.getMbusTelegram());
      if (record == null) {
        return null;
      }

      // The value is passed through as extractValue returns it; no conversion to the declared data
      // type happens here.
      value = extractValue(record, entry);

      if (value == null) {
        return null;
      }

      dataItem.setValue(value);

      return dataItem;
    }
  }

  /**
   * Shared text for the debug events fired when the translation has no usable entries for a name.
   */
  private String getNoEntryMessage(String logicalName) {
    return "No translation entry found " +
      "for manufacturer " + device.getManufacturer() + ", " +
      "device type " + device.getDeviceType() + ", " +
      "version " + device.getVersion() + " " +
      "and logical name " + logicalName + ". " +
      "Please make sure that valid translation files exists " +
      "for this combination.";
  }

  /**
   * Returns the first non-null value among the entry's M-Bus keys, tried in list order. Two keys
   * are rewritten. A decoded value is prefixed with the gateway serial number and ";". The decoded
   * header is prefixed with "#serial-number;" even when the record has no such field, so that key
   * always gives a non-null string and ends the search. An entry with no keys fires
   * MBUS_KEY_MISSING and gives null.
   */
  private static Object extractValue(ValueRecord record, MBusToObisTranslationEntry entry) {
    if (record == null) {
      return null;
    }

    List<String> mbusKeys = entry.getMbusKeys();

    if (mbusKeys == null || mbusKeys.isEmpty()) {
      Event.MBUS_KEY_MISSING.fireEventPredefinedText(
        "MBusDlmsDataReader",
        entry.getDlmsObisCode());
      return null;
    }

    Object value = null;
    // Keys listed after a matching key are never read.
    for (String key : entry.getMbusKeys()) {
      value = record.getValue(key);
      // Reroute to serial number in special cases.
      if ("mbus.telegram.decoded.value".equals(key) && value != null) {
        // For a stored value "A1B2", the result is the serial number from PathManager, then ";",
        // then "A1B2".
        value = PathManager.getSerialNumber() + ";" + value;
      } else if ("mbus.telegram.decoded.header".equals(key)) {
        value = "#serial-number;" + value;
      }
      if (value != null) {
        break;
      }
    }

    return value;
  }

  /**
   * Retrieve value of either event log or load profile data group.
   */
  @Override
  protected final List<Object[]> getProfileRows(String logicalName, Date fromDate,
      Date toDate, List<String> serializableObisCodes) {
    // Event logs are read from MBusEntryStore and load profiles from the value table. For any
    // other name this stays null and is returned as null.
    List<Object[]> entries = null;

    if (isEventLog(logicalName)) {
      entries = new MBusEntryStore()
          .getLogEntries(device.getIdentification(), logicalName, fromDate, toDate,
              serializableObisCodes);

    } else if (isLoadProfile(logicalName)) {
      Event.DEBUG.fireEvent(
        "MBusDlmsDataReader",
        String.format(
          "Reading meter entries for %s from %s -> %s.",
            logicalName,
            fromDate,
            toDate));

      int rowCount = 0;

      // Returns null when the device has no translation, but an empty list when the name has no
      // cron filter. Callers see the two cases differently.
      MBusToObisTranslation translation = translator.getTranslation(
        device.getManufacturer(),
        device.getDeviceType(),
        device.getVersion());
      if (translation == null) {
        return null;
      }

      String cronFilter = resolveCronFilter(logicalName);
      if (cronFilter == null) {
        return new ArrayList<>();
      }
      // Only records whose creation time matches the cron expression are returned. For the default
      // 15-minute filter, that means records created at minutes 0, 15, 30 or 45.
      RecordSet records = new DatabaseRecordSet();
      records.addFilteredColumn("createdcron", cronFilter, false);

      Event.DEBUG.fireEvent( 
        "MBusDlmsDataReader",
        "Loading value record set.");

      // A missing bound is replaced by the epoch start or by the current time, so giving only one
      // bound still gives a closed interval. With no bounds at all the whole table is read.
      if (fromDate != null || toDate != null) {
        String interval = formatDate(fromDate != null ? fromDate : new Date(0)) + ","
            + formatDate(toDate != null ? toDate : new Date());

        // The interval string is two 12-digit UTC timestamps (year, month, day, hour, minute)
        // joined by a comma, so seconds are dropped.
        records.open(Integer.toString(device.getSecondaryAddress()),
            "interval", interval);

      } else {
        records.open(Integer.toString(device.getSecondaryAddress()),
            "table", "-1");
      }

      Event.DEBUG.fireEvent(
        "MBusDlmsDataReader",
        "Done loading value record set.");

      Event.DEBUG.fireEvent(
        "MBusDlmsDataReader",
        "Processing value record set.");

      // Each row is an Object array: the record's creation Date first, then one value per
      // translation entry that passes the serializable filter, in translation order.
      entries = new ArrayList<Object[]>();
      records.first();

      // Reset for this read only; the flag is set to true below when a date default cannot be
      // used.
      datetimeIncorrect = null;
      while (records.getCurrentRecord() != null) {
        ValueRecord record = (ValueRecord) records.getCurrentRecord();

        List<Object> row = new ArrayList<Object>();
        row.add(new Date(record.getCreated()));

        // A null serializableObisCodes keeps every entry. A non-null empty list keeps none, which
        // leaves rows holding only the date.
        for (MBusToObisTranslationEntry entry : translation.getEntries()) {
          // Skip any non-serializable entries.
          if (serializableObisCodes != null &&
              !serializableObisCodes.contains(entry.getDlmsObisCode())) {
            continue;
          }

          // A missing value falls back to the entry's default value, so every row has the same
          // number of columns.
          Object value = extractValue(record, entry);
          if (value == null) {
            // Fall back to the default value from the translation file.

            DataType dataType = DataType.forValue(entry.getDlmsDataType());
            Object defaultValue = entry.getDlmsDefaultValue();

            // Integer and Long defaults are read as epoch milliseconds; for example 60000 becomes
            // one minute after the epoch. Any other default, including null, becomes the largest
            // possible Date and sets the warning flag.
            if (dataType == DataType.DATE || dataType == DataType.DATETIME) {
              if (defaultValue instanceof Long) {
                // Assumes epoch milliseconds
                defaultValue = new Date((Long) defaultValue);

              } else if (defaultValue instanceof Integer) {
                // Assumes epoch milliseconds
                defaultValue = new Date((Integer) defaultValue);

              } else {
                // Note to user that datetime values are incorrect, which likely causes problems.
                datetimeIncorrect = true;
                defaultValue = new Date(Long.MAX_VALUE);
              }
            } else if (dataType == DataType.OCTET_STRING
                && defaultValue instanceof String) {
              // A string default for an octet string is parsed as hex by the Gurux helper, so the
              // column holds bytes and not text.
              defaultValue = GXCommon.hexToBytes((String) defaultValue);
            }

            value = defaultValue;

          }

          row.add(value);
        }

        // Defaults of other types, null included, are put into the row unchanged.
        entries.add(row.toArray());

        rowCount++;

        // Rows are capped at 1000. The 1000th row is added before the check, so a larger table
        // still returns exactly 1000 rows, the first ones in the record set's order, together with
        // a limit event.
        if (rowCount >= 1000) {
          Event.ROW_COUNT_EXCEEDED_LIMIT.fireEventPredefinedText(
            "MBusDlmsDataReader",
            Integer.toString(1000));
          break;
        }

        records.next();
      }

      Event.DEBUG.fireEvent( 
        "MBusDlmsDataReader",
        "Done processing value record set.");

      // The record set is closed only when the loop ends normally. An exception while reading rows
      // skips this call.
      records.close();

      // At most one warning is fired per read, however many defaults were replaced.
      if (datetimeIncorrect != null) {
        Event.DATETIME_VALUE_INCORRECT.fireEventPredefinedText(
          "MBusDlmsDataReader");
      }

      Event.DEBUG.fireEvent( 
        "MBusDlmsDataReader",
        "A total of " + entries.size() + " entries found.");
    }

    return entries;
  }

  /**
   * Retrieve entry count of either event log or load profile data
   * group.
   */
  @Override
  protected final int getEntryCount(String logicalName) {
    // Counts event log entries through MBusEntryStore. Every other name goes through
    // resolveCronFilter, so an unsupported name counts 0 and also fires INVALID_LOAD_PROFILE.
    int entryCount = 0;

    Event.DEBUG.fireEvent(
      "MBusDlmsDataReader",
      String.format("Reading number of meter entries from %s.", logicalName));

    if (isEventLog(logicalName)) {
      entryCount = new MBusEntryStore()
          .getEntryCount(device.getIdentification(), logicalName);

    } else {
      String cronFilter = resolveCronFilter(logicalName);

      if (cronFilter != null) {
        RecordSet records = new DatabaseRecordSet();
        records.addFilteredColumn("createdcron", cronFilter, false);
        // The count opens the whole table with no date range and no 1000-row cap, so it can be
        // larger than the number of rows getProfileRows returns.
        records.open(Integer.toString(device.getSecondaryAddress()),
            "table", "-1");
        records.first();
        // Counting walks every matching record, which takes time in proportion to the table size.
        while (records.getCurrentRecord() != null) {
          entryCount++;
          records.next();
        }
        records.close();
      }
    }

    Event.DEBUG.fireEvent( 
      "MBusDlmsDataReader",
      "A total of " + entryCount + " entries found.");

    return entryCount;
  }

  /**
   * Checks whether the logical name is a supported load profile or event log.
   */
  @Override
  protected final boolean isSupported(String logicalName) {
    // Accepts the three load profile names and the two event log names, each in plain or
    // device-specific form.
    if (isLoadProfile(logicalName)) {
      return true;

    } else if (isEventLog(logicalName)) {
      return true;

    } else {
      return false;
    }
  }

  private boolean isLoadProfile(String logicalName) {
    String clockObis = ApplicationHelpers.getDeviceClockLogicalName();
    String statusObis = ApplicationHelpers.getDeviceStatusLogicalName();
    String registerObis = ApplicationHelpers.getAlarmRegisterLogicalName();

    // The plain names are compared first through equals, which is false for a null logicalName.
    // The device-specific comparisons are guarded by the null check, so a null name gives false.
    if (!(registerObis.equals(logicalName) ||
        clockObis.equals(logicalName) ||
        statusObis.equals(logicalName) ||
        (logicalName != null && (logicalName.equals(buildLogicalName(device, registerObis)) ||
        logicalName.equals(buildLogicalName(device, clockObis)) ||
        logicalName.equals(buildLogicalName(device, statusObis)))))) {
      return false;
    } else {
      return true;
    }
  }

  private boolean isEventLog(String logicalName) {
    if (isEventLogPrimary(logicalName) || isEventLogSecondary(logicalName)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Matches the standard meter event log by its plain OBIS code or by the device-specific name
   * built from it.
   */
  private boolean isEventLogPrimary(String logicalName) {
    String eventLog = ApplicationHelpers.getStandardMeterEventLogObis();
    if (eventLog.equals(logicalName) ||
        (logicalName != null && logicalName.equals(buildLogicalName(device, eventLog)))) { // is mirrored?
      return true;
    } else {
      return false;
    }
  }

  /**
   * Same test as isEventLogPrimary, applied to the fraud meter event log code.
   */
  private boolean isEventLogSecondary(String logicalName) {
    String eventLog = ApplicationHelpers.getFraudMeterEventLogObis();
    if (eventLog.equals(logicalName) ||
        (logicalName != null && logicalName.equals(buildLogicalName(device, eventLog)))) { // is mirrored?
      return true;
    } else {
      return false;
    }
  }

  /**
   * A new formatter is created per call because SimpleDateFormat is not thread-safe. UTC is set so
   * the interval bounds do not depend on the host time zone.
   */
  private static String formatDate(Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    return sdf.format(date);
  }

  /**
   * Retrieve a list of static objects.
   */
  @Override
  public final List<DlmsItem> getAssociationView(Authentication authentication) {
    // Lists the objects a client may see. An unauthenticated association sees only the logical
    // device name. Any other level adds the fixed device information objects, the translated
    // objects, the profile and log objects, the event ID and message items, and five push setups.
    List<DlmsItem> objs = new ArrayList<DlmsItem>();

    // Logical device name
    objs.add(new DataItem("0.0.42.0.0.255", READ, OCTET_STRING));
    // Returns early, so none of the translation or profile objects are exposed without
    // authentication.
    if (authentication == Authentication.NONE) {
      return objs;
    }

    // General Information
    // Meter Firmware Version
    objs.add(new DataItem("1.0.0.2.8.255", READ, OCTET_STRING));
    // Gateway's Logical Device Name
    objs.add(new DataItem("0.128.2.0.0.255", READ, OCTET_STRING));
    // Meter Manufacturer Id
    objs.add(new DataItem("0.0.96.128.1.255", READ, OCTET_STRING));
    // Meter Device Type
    objs.add(new DataItem("0.0.96.128.2.255", READ, INT8));

    // Static Obis Codes (uses same translation table as loadprofiles)
    MBusToObisTranslation translation = translator.getTranslation(
        device.getManufacturer(),
        device.getDeviceType(),
        device.getVersion());
    if (translation != null) {
      List<MBusToObisTranslationEntry> entries = translation.getEntries();
      if (entries != null) {
        for (MBusToObisTranslationEntry entry : translation.getEntries()) {
          String logicalName = entry.getDlmsObisCode();

          // Unlike buildObisObjects, which treats any unknown class as a register, an unknown
          // class here is reported with UNKNOWN_DLMS_CLASS and left out of the view.
          switch (entry.getDlmsClass()) {
            case "register":
              objs.add(new DlmsRegisterObject(logicalName,
                  entry.getDlmsScaler(), entry.getDlmsUnit()));
              break;
            case "data":
              objs.add(new DataItem(logicalName, READ,
                  DataType.forValue(entry.getDlmsDataType())));
              break;
            case "clock":
              objs.add(new ClockItem(logicalName));
              break;
            default:
              Event.UNKNOWN_DLMS_CLASS.fireEventPredefinedText(
                "MBusDlmsDataReader",
                entry.getDlmsClass(),
                device.getIdentification());
              break;
          }
        }
      }
    }

    // Build self-reference objects
    String deviceClockLogicalName = buildLogicalName(device,
        ApplicationHelpers.getDeviceClockLogicalName());
    // A null device-specific name leaves that profile out of the view, while the other profiles
    // are still added.
    String deviceStatusLogicalName = buildLogicalName(device,
        ApplicationHelpers.getDeviceStatusLogicalName());
    String alarmRegisterLogicalName = buildLogicalName(device, 
        ApplicationHelpers.getAlarmRegisterLogicalName());

    if (deviceClockLogicalName != null) {
      objs.add(new DlmsStringObject(deviceClockLogicalName));
    }

    if (deviceStatusLogicalName != null) {
      objs.add(new DlmsStringObject(deviceStatusLogicalName));
    }

    if (alarmRegisterLogicalName != null) {
      objs.add(new DlmsStringObject(alarmRegisterLogicalName));
    }

    // Each event log is listed with the ID and message items that getDataObject answers for that
    // log.
    String eventLogObis = buildLogicalName(device,
        ApplicationHelpers.getStandardMeterEventLogObis());
    String fraudEventLogObis = buildLogicalName(device,
        ApplicationHelpers.getFraudMeterEventLogObis());

    if (eventLogObis != null) {
      objs.add(new DlmsStringObject(eventLogObis));
      objs.add(new DataItem(
          ApplicationHelpers.getStandardMeterEventIdObis(), READ, UINT16));
      objs.add(new DataItem(
          ApplicationHelpers.getStandardMeterEventMessageObis(), READ, STRING));
    }

    if (fraudEventLogObis != null) {
      objs.add(new DlmsStringObject(fraudEventLogObis));
      objs.add(new DataItem(
          ApplicationHelpers.getFraudMeterEventIdObis(), READ, UINT16));
      objs.add(new DataItem(
          ApplicationHelpers.getFraudMeterEventMessageObis(), READ, STRING));
    }

    // Push Setups
    objs.add(new DlmsLogicalNameObject(
        ApplicationHelpers.getPushSetupLoadProfile1Obis()));
    // The five push setups are always listed, whichever profiles or logs were added above.
    objs.add(new DlmsLogicalNameObject(
        ApplicationHelpers.getPushSetupLoadProfile2Obis()));
    objs.add(new DlmsLogicalNameObject(
        ApplicationHelpers.getPushSetupBillingProfileObis()));
    objs.add(new DlmsLogicalNameObject(
        ApplicationHelpers.getPushSetupMeterLogObis()));
    objs.add(new DlmsLogicalNameObject(
        ApplicationHelpers.getPushSetupFraudMeterLogObis()));

    // The list follows the order the items were added; no deduplication is done, so an OBIS code
    // listed in the translation that is also one of the fixed codes appears twice.
    return objs;
  }

  /**
   * Returns the value of a static data object by logical name.
   */
  @Override
  protected final DataItem getDataObject(String logicalName) {
    // logicalName must be non-null, because equals is called on it. Values are built on each call
    // from the device record, the gateway serial number or the newest stored event, and any other
    // name returns null.
    if (logicalName.equals("0.0.42.0.0.255")) {
      Event.DEBUG.fireEvent("MBusDlmsDataReader", "Reading Meter Logical Name");
      return new DataItem(logicalName, READ, OCTET_STRING,
          getClientSystemTitle());

    } else if (logicalName.equals("0.128.2.0.0.255")) {
      Event.DEBUG.fireEvent("MBusDlmsDataReader", "Reading Gateway Logical Device Name");
      // The gateway's logical device name is derived from its serial number, so it stays the same
      // for every meter behind the gateway.
      byte[] gatewayId = DlmsCodec.toIdBytes(PathManager.getSerialNumber());
      return new DataItem(logicalName, READ, OCTET_STRING,
          gatewayId);

    } else if (logicalName.equals("0.0.96.128.1.255")) {
      Event.DEBUG.fireEvent("MBusDlmsDataReader", "Reading Meter Manufacturer Id");
      // The manufacturer string is encoded with the platform default charset.
      return new DataItem(logicalName, READ, OCTET_STRING,
          device.getManufacturer()
              .getBytes());

    } else if (logicalName.equals("0.0.96.128.2.255")) {
      Event.DEBUG.fireEvent("MBusDlmsDataReader", "Reading Meter Device Type");
      return new DataItem(logicalName, READ, INT8,
          Integer.valueOf(device.getDeviceTypeId()));

    } else if (logicalName.equals("1.0.0.2.8.255")) {
      Event.DEBUG.fireEvent("MBusDlmsDataReader", "Reading Meter Firmware Version");
      // The version is sent as decimal text; for example, version 12 becomes the two bytes of
      // "12".
      return new DataItem(logicalName, READ, OCTET_STRING,
          Integer.toString(device.getVersion())
              .getBytes());
    } else if (logicalName.equals(ApplicationHelpers.getStandardMeterEventIdObis())) {
      // Each event ID and message read asks MBusEntryStore for the newest entry of the matching
      // log, with no caching.
      return new DataItem(logicalName, READ, UINT16,
          Integer.valueOf(new MBusEntryStore().getLastEventId(device.getIdentification(),
              ApplicationHelpers.getStandardMeterEventLogObis())));

    } else if (logicalName.equals(ApplicationHelpers.getStandardMeterEventMessageObis())) {
      return new DataItem(logicalName, READ, STRING,
          new MBusEntryStore().getLastMessage(device.getIdentification(),
              ApplicationHelpers.getStandardMeterEventLogObis()));

    } else if (logicalName.equals(ApplicationHelpers.getFraudMeterEventIdObis())) {
      return new DataItem(logicalName, READ, UINT16,
          Integer.valueOf(new MBusEntryStore().getLastEventId(device.getIdentification(),
              ApplicationHelpers.getFraudMeterEventLogObis())));

    } else if (logicalName.equals(ApplicationHelpers.getFraudMeterEventMessageObis())) {
      return new DataItem(logicalName, READ, STRING,
          new MBusEntryStore().getLastMessage(device.getIdentification(),
              ApplicationHelpers.getFraudMeterEventLogObis()));

    } else {
      return null;
    }
  }

  /**
   * Retrieves full logical device name of the current meter.
   */
  @Override
  protected final byte[] getClientSystemTitle() {
    // When certification mode is enabled, the fixed manufacturer text replaces the device's own in
    // the system title. The device type ID, version and identification are still used.
    Config dlmsConfig = ApplicationHelpers.loadDlmsConfig();
    String manufacturer = null;

    if (dlmsConfig.getBoolean("runforcertification.enabled", false)) {
      manufacturer = "ELV";
    } else {
      manufacturer = device.getManufacturer();
    }

    // The formatted address string is encoded with the platform default charset. getDataObject
    // returns these bytes as the logical device name.
    return DlmsCodec.formatAddress(
        manufacturer,
        device.getDeviceTypeId(),
        device.getVersion(),
        device.getIdentification())
        .getBytes();
  }

  @Override
  protected final void fillRequest(DeviceResource2 request) {
    // Copies device fields into the REST resource: manufacturer as the label, version as the value
    // count and device type ID as the page count.
    request.markConfigured(true);
    request.setLabel(device.getManufacturer());
    request.setValueCount(device.getVersion());
    request.setPageCount(device.getDeviceTypeId());
  }

  @Override
  protected final void readPushSetup(ValueEventArgs e,
      GXDLMSSettings settings) {
    // Three push setups send load profiles and two send event logs. Each maps to a fixed profile
    // OBIS code that is then turned into its device-specific name. Any other target is answered
    // with UNAVAILABLE_OBJECT and marked handled.
    if (ApplicationHelpers.getPushSetupLoadProfile1Obis()
        .equals(e.getTarget()
            .getLogicalName())
        || ApplicationHelpers.getPushSetupLoadProfile2Obis()
            .equals(e.getTarget()
                .getLogicalName())
        || ApplicationHelpers.getPushSetupBillingProfileObis()
            .equals(e.getTarget()
                .getLogicalName())) {
      // The cast assumes that the push setup codes are bound only to GXDLMSPushSetup objects.
      GXDLMSPushSetup pushSetup = (GXDLMSPushSetup) e.getTarget();

      String loadProfileName = null;

      if (ApplicationHelpers.getPushSetupLoadProfile1Obis()
          .equals(e.getTarget()
              .getLogicalName())) {
        loadProfileName = ApplicationHelpers.getDeviceClockLogicalName();

      } else if (ApplicationHelpers.getPushSetupLoadProfile2Obis()
          .equals(e.getTarget()
              .getLogicalName())) {
        loadProfileName = ApplicationHelpers.getDeviceStatusLogicalName();

      } else if (ApplicationHelpers.getPushSetupBillingProfileObis()
          .equals(e.getTarget()
              .getLogicalName())) {
        loadProfileName = ApplicationHelpers.getAlarmRegisterLogicalName();
      }

      // resolveLogicalName is given the plain code picked above; a null result ends the read with
      // UNAVAILABLE_OBJECT.
      loadProfileName = resolveLogicalName(loadProfileName);
      if (loadProfileName == null) {
        e.setError(ErrorCode.UNAVAILABLE_OBJECT);
        e.setHandled(true);
        return;
      }

      // The push object list is filled only when attribute 2 is accessed, and each such access
      // rebuilds the list held by the target.
      if (e.getIndex() == 2) {
        // The list is cleared before rebuilding, so a repeated read of attribute 2 does not grow
        // the load profile capture list.
        pushSetup.getPushObjectList().clear();
        // Capture objects are (attribute index, data index) pairs, and data index 0 captures the
        // whole attribute. Attribute 2 of a data object is its value.
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.128.2.0.0.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.0.42.0.0.255"), new GXDLMSCaptureObject(2, 0)));
        // Attribute 1 is the logical name, so the push carries its own setup's name.
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(pushSetup,
                new GXDLMSCaptureObject(1, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSProfileGeneric(loadProfileName), new GXDLMSCaptureObject(1, 0)));
        // Attribute 3 of a profile generic is its capture object list and attribute 2 is its
        // buffer, so the push sends the column definitions before the rows.
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSProfileGeneric(loadProfileName), new GXDLMSCaptureObject(3, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSProfileGeneric(loadProfileName), new GXDLMSCaptureObject(2, 0)));

        // Capture attribute 3 of every register in the load profile.
        for (DlmsItem item : getEntriesForName(loadProfileName)) {
          // Only register columns are captured here. The clock and data columns of the profile are
          // not, because they have no scaler and unit.
          if (item instanceof DlmsRegisterObject) {
            DlmsRegisterObject dlmsRegister = (DlmsRegisterObject) item;
            pushSetup.getPushObjectList()
                .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                    dlmsRegister.createObject(), new GXDLMSCaptureObject(3, 0)));
          }
        }
      }

      return;

    } else if (ApplicationHelpers.getPushSetupMeterLogObis()
        .equals(e.getTarget()
            .getLogicalName())
        || ApplicationHelpers.getPushSetupFraudMeterLogObis()
            .equals(e.getTarget()
                .getLogicalName())) {
      // The same cast assumption holds for the two event log push setups.
      GXDLMSPushSetup pushSetup = (GXDLMSPushSetup) e.getTarget();

      String loadProfileName = null;

      if (ApplicationHelpers.getPushSetupMeterLogObis()
          .equals(e.getTarget()
              .getLogicalName())) {
        loadProfileName = ApplicationHelpers.getStandardMeterEventLogObis();

      } else if (ApplicationHelpers.getPushSetupFraudMeterLogObis()
          .equals(e.getTarget()
              .getLogicalName())) {
        loadProfileName = ApplicationHelpers.getFraudMeterEventLogObis();
      }

      loadProfileName = resolveLogicalName(loadProfileName);
      if (loadProfileName == null) {
        e.setError(ErrorCode.UNAVAILABLE_OBJECT);
        e.setHandled(true);
        return;
      }

      // Besides the name objects and the log buffer, the event log push also carries the
      // manufacturer ID, device type and firmware version objects that getDataObject serves.
      if (e.getIndex() == 2) {
        // This branch adds to the existing list without clearing it first.
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.128.2.0.0.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.0.42.0.0.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(pushSetup,
                new GXDLMSCaptureObject(1, 0)));
        // The log's logical name is captured here, and its buffer is captured last.
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSProfileGeneric(loadProfileName), new GXDLMSCaptureObject(1, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.0.96.128.1.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("0.0.96.128.2.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSData("1.0.0.2.8.255"), new GXDLMSCaptureObject(2, 0)));
        pushSetup.getPushObjectList()
            .add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                new GXDLMSProfileGeneric(loadProfileName), new GXDLMSCaptureObject(2, 0)));
      }

      return;

    } else {
      // Marking the event handled with an error stops any other read of a push setup this reader
      // does not serve.
      e.setError(ErrorCode.UNAVAILABLE_OBJECT);
      e.setHandled(true);
      return;
    }
  }

  /**
   * Expired entries are removed before each lookup, so a hit is never older than
   * cacheMaxAgeSeconds. On a miss the newest record is read from the value table and cached, even
   * when it is null.
   */
  private ValueRecord getLatestRecord(int secondaryAddress, int mbusTelegram) {
    evictExpiredEntries();

    CacheKey key = new CacheKey(secondaryAddress, mbusTelegram);
    // A non-null cache entry counts as a hit even when the record inside it is null.
    CacheEntry cached = cache.get(key);
    if (cached != null) {
      return cached.getRecord();
    }

    ValueRecord record = new ValueTable()
        .getLatestValueRecordA(secondaryAddress, mbusTelegram);
    // Another thread may have stored the same key between get and put, and the later put simply
    // replaces it.
    cache.put(key, new CacheEntry(record));

    return record;
  }

  /**
   * Scans the whole shared map on every call. Iterator removal on a ConcurrentHashMap does not
   * throw when another thread changes the map during the scan.
   */
  private static void evictExpiredEntries() {
    for (Iterator<Map.Entry<CacheKey, CacheEntry>> iterator =
        cache.entrySet().iterator();
        iterator.hasNext();) {
      Map.Entry<CacheKey, CacheEntry> entry = iterator.next();

      // The clock is read again for each entry, in whole seconds.
      long now = System.currentTimeMillis() / 1000;
      // An entry stays while its timestamp is at or after now minus the limit. With a limit of 60,
      // an entry stored at second 1000 is kept at second 1060 and removed at second 1061.
      if (cacheMaxAgeSeconds != 0 && entry.getValue()
          .getTimestamp() >= (now - cacheMaxAgeSeconds)) {
        continue;
      }

      iterator.remove();
    }
  }

  /**
   * Map key combining the device's secondary address and the telegram number. Its equality and
   * hash use only those two ints.
   */
  private class CacheKey {
    private final int address;
    private final int telegram;

    public CacheKey(int address, int telegram) {
      this.address = address;
      this.telegram = telegram;
    }

    @Override
    public int hashCode() {
      // The int arithmetic wraps on overflow. For example, address 12345678 and telegram 2 hash to
      // 382716020.
      return 31 * this.address + this.telegram;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }

      // Accepts CacheKey and any subclass, and rejects every other type.
      if (!CacheKey.class.isAssignableFrom(obj.getClass())) {
        return false;
      }

      final CacheKey other = (CacheKey) obj;
      return (other.address == this.address && other.telegram == this.telegram);
    }
  }

  /**
   * Cached value record together with the second at which it was stored. The record may be null.
   */
  final class CacheEntry {
    private final ValueRecord record;
    private final long timestampSeconds;

    public CacheEntry(ValueRecord record) {
      this.record = record;
      // Stored in seconds to match the now value that evictExpiredEntries computes.
      this.timestampSeconds = System.currentTimeMillis() / 1000;
    }

    public final ValueRecord getRecord() {
      return this.record;
    }

    public final long getTimestamp() {
      return this.timestampSeconds;
    }
  }
}
