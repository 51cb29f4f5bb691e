/*
 * Keeps the latest reading of every measurement series in memory and builds, stores and lists
 * those series. A registry of SourceProcessor objects, keyed by type name, turns a source record
 * plus a raw value into a MeasurementSerieReadResult. Each result becomes an
 * MdmMeasurementSerieDataRecord, and the same object is cached in two static maps, one keyed by
 * API identifier and one by series id, which every lookup and listing method reads. Readings
 * arrive two ways: updateSourceSeries pushes a received ValueRecord for one source, and the worker
 * thread created by start() wakes on each minute boundary and polls the series whose update cron
 * is due. createSeriesFromTemplates and storeSerie create or update series and their sources from
 * M-Bus frame data, while the reloadRequired flag tells the worker when its cached series list has
 * gone stale after an insert, update or delete.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteQueue;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MissingValueException;
import com.lanletor.database.query.FetchApiIdentifications;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.FormatStringRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.record.mdm.ApiIdentification;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.database.table.TagMemberTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.simple.JSONArray;

/**
 * Only run, start, stop, waitMillis and toString use instance state; everything else is static and
 * shared by all instances. start() must be called before stop(), because stop() dereferences the
 * worker thread it created.
 */
public final class MdmCore implements Runnable {

    // Static values
    private final static List<MdmChangedListener> listeners = new ArrayList<>();
    /**
     * Maps a processor's getTypeName() to the processor. A source whose sourceType has no entry
     * gets a status -1 result instead of a reading, and because this is a HashMap, registering a
     * second processor with the same type name replaces the first.
     */
    private final static Map<String, SourceProcessor> sourceProcessors = new HashMap<>();
    /**
     * Latest reading per API identifier. Every access locks the map itself. Both update passes
     * fetch the existing record and change its fields in place, so a caller that already holds a
     * record sees it change on the next update.
     */
    private static final Map<String, MdmMeasurementSerieDataRecord> dataByApiIdentifier = new HashMap<>();
    /**
     * Same records as the API-identifier map, keyed by measurement series id. Each writer puts one
     * object into both maps, so a change made through either map is visible through the other.
     */
    private static final Map<Integer, MdmMeasurementSerieDataRecord> dataByMeasurementSerieId = new HashMap<>();
    /**
     * True when the worker's series list may be out of date. insertSerie, insertSource,
     * updateSerie and notifyListeners set it; updateDueSeries clears it after reloading the list,
     * and start clears it after its own load.
     */
    private static boolean reloadRequired = true;

    // Instance values
    private boolean stopped = false;
    /**
     * Thread executing run(). Its monitor is also the object waitMillis waits on, and it is null
     * before start and after stop.
     */
    private Thread worker = null;
    /**
     * Snapshot of all series walked by updateDueSeries on every tick. It is replaced whenever
     * reloadRequired is set, so changes made through other methods appear on the next minute tick.
     */
    private List<MdmMeasurementSerieRecord> series = null;

    // Register built in source processors
    static {
        // Each built-in processor is registered under the name it reports itself. This static
        // block runs once, when the class is first used, so the registry is full before any source
        // is processed.
        registerSourceProcessor(new MbusReader());
        registerSourceProcessor(new ConstantSourceProcessor());
        registerSourceProcessor(new Cme3100TempReader());
        registerSourceProcessor(new Cme3100FreeMemReader());
        registerSourceProcessor(new LinuxUsedMemReader());
        registerSourceProcessor(new LinuxFreeMemReader());
        registerSourceProcessor(new LinuxTotalMemReader());
        registerSourceProcessor(new ModbusSourceProcessor());
        registerSourceProcessor(new WirelessMbusSourceProcessor());
        registerSourceProcessor(new MeasurementSerieFuncProcessor());
        registerSourceProcessor(new JavaScriptReader());
        registerSourceProcessor(new UserSourceProcessor());

        reloadRequired = true;
    }

    /**
     * Never returns null. An unknown identifier, or a key mapped to null, yields a fresh default
     * record with status -3 and text "N/A", which is what the listing methods display for series
     * without data.
     */
    public static MdmMeasurementSerieDataRecord findDataByApiIdentifier(String apiIdentifier) {
        MdmMeasurementSerieDataRecord serieData;

        // The lock is held only for the get. The returned record is the shared cached object, not
        // a copy.
        synchronized (dataByApiIdentifier){
            serieData = dataByApiIdentifier.get(apiIdentifier);
        }

        if (serieData != null)
            return serieData;
        else {
            // A new object is built on every miss and is not stored, so callers may change it
            // without affecting the cache.
            return createDefaultData();
        }
    }

    /**
     * Same contract as the API-identifier lookup: the Integer key is matched by value, and a
     * missing id returns default data instead of null.
     */
    public static MdmMeasurementSerieDataRecord findDataByMeasurementSerieId(Integer measurementSerieId) {
        MdmMeasurementSerieDataRecord serieData;

        synchronized (dataByMeasurementSerieId){
            serieData = dataByMeasurementSerieId.get(measurementSerieId);
        }

        if (serieData != null)
            return serieData;
        else {
            return createDefaultData();
        }
    }

    /**
     * Status -3 marks "no data". Ids -1 match no real source or series, and the three timestamps
     * are set to the current time by separate clock reads. numeric is false so the listing code
     * shows the "N/A" text rather than multiplying a value.
     */
    private static MdmMeasurementSerieDataRecord createDefaultData() {
        MdmMeasurementSerieDataRecord d = new MdmMeasurementSerieDataRecord();
        d.setStatus(-3);
        d.setSourceId(-1);
        d.setMeasurementSerieId(-1);
        d.setSourceDate(System.currentTimeMillis());
        d.setCreated(System.currentTimeMillis());
        d.setEffectiveDate(System.currentTimeMillis());
        d.setNumeric(false);
        d.setValueAsString("N/A");
        return d;
    }

    /**
     * Reachable only from the static initializer, so the registry is fixed once class
     * initialization ends.
     */
    private static void registerSourceProcessor(SourceProcessor sourceProcessor) {
        sourceProcessors.put(sourceProcessor.getTypeName(), sourceProcessor);
    }

    /**
     * Looks up the processor registered for the sourceType of the source and lets it process the source
     * @param source source to be processed
     * @param value record/value to be processed
     * @return a processed reading result
     */
    public static MeasurementSerieReadResult processSource(MdmSourceRecord source, Object value) {
        // Find source processor
        SourceProcessor processor = sourceProcessors.get(source.getSourceType());

        // Did we find processor?
        if (processor == null) {
            // No processor means a failed read: status -1, a message naming the type and source
            // id, and a non-numeric result so callers display the message.
            MeasurementSerieReadResult r = createNoProcessorResult(source);
            r.numeric = false;
            return r;
        }

        // The processor receives the raw value unchanged. updateDueSeries passes null here, while
        // the push paths pass the received record.
        return processor.read(source, value);
    }

    /**
     * Looks up the processor registered for the sourceType of the source and lets it process the source
     * @param source source to be processed
     * @param serie  measurement serie
     * @param value record/value to be processed
     * @return a processed reading result
     */
    public static MeasurementSerieReadResult processSourceForSerie(MdmSourceRecord source, MdmMeasurementSerieRecord serie, Object value) {
        // Find source processor
        SourceProcessor processor = sourceProcessors.get(source.getSourceType());

        // Did we find processor?
        if (processor == null) {
            // Unlike processSource, a series configured to display an error value turns the
            // failure into a numeric result. Status becomes -3 and the value becomes the series'
            // error value, while the message stays set.
            MeasurementSerieReadResult r = createNoProcessorResult(source);
            r.numeric = serie.isDisplayErrorValue();
            if (serie.isDisplayErrorValue()) {
                r.status = -3;
                r.value = serie.getErrorValue();
            }
            return r;
        }

        // readWithSerie lets the processor use series settings in addition to the source.
        return processor.readWithSerie(source, serie, value);
    }

    /**
     * Status -1 is non-zero, so every caller takes its failure branch. The timestamp is the
     * current time because no reading took place.
     */
    private static MeasurementSerieReadResult createNoProcessorResult(MdmSourceRecord source) {
        MeasurementSerieReadResult r = new MeasurementSerieReadResult();
        r.timestamp = System.currentTimeMillis();
        r.message = "No source processor found for sourceType=" + source.getSourceType() + ", sourceId" + source.getSourceId();
        r.sourceId = source.getSourceId();
        r.status = -1;
        return r;
    }

    /**
     * Builds series from one M-Bus frame in two passes. First, every enabled template of the
     * best-matching holder yields one series for frame index 0, with the template's matchOn text
     * as source data. Second, each data block (DIB) in the frame is matched against stored
     * templates, and each match yields one series whose source data is the DIB value key. A value
     * that is not a ValueRecord is ignored silently; other exceptions are reported as events and
     * end the run.
     */
    private static void createSeriesFromTemplates(long now, String sourceType, int sourceIdentifier, Object value) {
        try {
            // A value of another type throws ClassCastException here and is swallowed by the
            // matching catch at the end.
            ValueRecord jr = (ValueRecord) value;
            // The record's value-data count is used as the frame number that prefixes the source
            // keys. For example, a count of 2 and a DIB key "K" give the source data "2.K.value".
            int frame = jr.getValueDataCount();
            // If a header value is missing, toString throws a NullPointerException, and a
            // non-numeric device type or version throws NumberFormatException; both end in the
            // generic catch, so no series is created.
            String mbus_header_manufacturerstring = jr.getValue("mbus.header.manufacturerstring").toString();
            int mbus_header_devicetype = Integer.parseInt(jr.getValue("mbus.header.devicetype").toString());
            int mbus_header_version = Integer.parseInt(jr.getValue("mbus.header.version").toString());
            // Try to find mapped template for this device
            MdmMeasurementSerieTemplateHolderRecord templateHolder = BacnetMappingBuilder.findBestMatch(mbus_header_devicetype, mbus_header_manufacturerstring, mbus_header_version);
            if (templateHolder != null) {
                List<MdmMeasurementSerieTemplateRecord> templates = MeasurementSerieTemplateTable.findEnabledByHolderId(templateHolder.getMeasurementSerieTemplateHolderId());
                for (MdmMeasurementSerieTemplateRecord t : templates) {
                    MdmMeasurementSerieRecord serieTemplateRecord = new MdmMeasurementSerieRecord();
                    // Fixed at 0, so every "[n]" in these template styles expands to 0.
                    int frameIndex = 0;
                    // A MissingValueException from expandStyle is not caught inside this loop. It
                    // leaves through the outer catch, which stops the remaining templates and the
                    // whole DIB pass, unlike the DIB loop below, which skips only the failing DIB.
                    serieTemplateRecord.setName(expandStyle(t.getNameStyle(), jr, frameIndex));
                    serieTemplateRecord.setDescription(expandStyle(t.getDescriptionStyle(), jr, frameIndex));
                    serieTemplateRecord.setApiIdentifier(expandStyle(t.getApiIdentificationStyle(), jr, frameIndex));
                    serieTemplateRecord.setPriority(t.getPriority());
                    serieTemplateRecord.setExpireTimeout(templateHolder.getExpireTimeout());
                    serieTemplateRecord.setUpdateIntervalCron(templateHolder.getUpdateIntervalCron());
                    serieTemplateRecord.setStorageIntervalCron(templateHolder.getStorageIntervalCron());
                    // The holder's error-value settings are copied only when the holder overwrites
                    // them. For a new series, storeSerie applies the holder's values in any case.
                    if (templateHolder.isErrorValueOverwrite()) {
                        serieTemplateRecord.setDisplayErrorValue(templateHolder.isDisplayErrorValue());
                        serieTemplateRecord.setErrorValue(templateHolder.getErrorValue());
                    }
                    // A template value of -1 means "not set". The device type then falls back to
                    // the one in the frame header; unit and unit type fall back to the empty unit.
                    if (t.getSerieDeviceTypeId() == -1)
                        serieTemplateRecord.setDeviceTypeId(mbus_header_devicetype);
                    else
                        serieTemplateRecord.setDeviceTypeId(t.getSerieDeviceTypeId());
                    if (t.getSerieUnitId() == -1)
                        // Default to empty unit if not specified
                        serieTemplateRecord.setUnitId(UnitTable.getUnitId(""));
                    else
                        serieTemplateRecord.setUnitId(t.getSerieUnitId());

                    if (t.getSerieUnitTypeId() == -1)
                        // Default to empty unit type if not specified
                        serieTemplateRecord.setUnitTypeId(ApplicationHelpers.getUnitTypeId(""));
                    else
                        serieTemplateRecord.setUnitTypeId(t.getSerieUnitTypeId());

                    // Marks the chosen unit and unit type as displayed, which happens even if
                    // storing the series fails later.
                    UnitTable.setUnitDisplayed(serieTemplateRecord.getUnitId(), true);
                    ApplicationHelpers.updateUnitType(serieTemplateRecord.getUnitTypeId(), true);

                    // If no format string is set but a default format string exists, set it in the template record
                    if (t.getFormatString() == null) {
                        // "#f10" is applied only if LogFilterBuilder knows a record for that
                        // format string; otherwise the format stays null.
                        FormatStringRecord defaultFormat = LogFilterBuilder.getByFormatString("#f10"); // Default format string
                        if (defaultFormat != null)
                            t.setFormatString("#f10");
                    }
                    // Write away measurement serie
                    int serieId = storeSerie(serieTemplateRecord, value, templateHolder, t, sourceType, sourceIdentifier, t.getMatchOn(), now);

                    // Link tags to the serie
                    if (serieId != -1)
                        linkSerieTags(t, jr, frameIndex, serieId);
                }
                // Loop all DIB's in frame
                int dibCount = (Integer) jr.getValue("mbus.dib.count");
                for (int frameIndex = 0; frameIndex < dibCount; frameIndex++) {
                    // Create template object and fill with frame content
                    MdmMeasurementSerieTemplateRecord t = new MdmMeasurementSerieTemplateRecord();
                    t.setMeasurementSerieTemplateHolderId(templateHolder.getMeasurementSerieTemplateHolderId());
                    // Example: frame 2 and DIB key "K" give source key "2.K.value" and format key
                    // "K.format". The format key has no frame prefix.
                    String key = frame + "." + jr.getValue("mbus.dib." + frameIndex + ".key").toString() + ".value";
                    String formatKey = jr.getValue("mbus.dib." + frameIndex + ".key").toString() + ".format";
                    String function = jr.getValue("mbus.dib." + frameIndex + ".function").toString();
                    t.setFunction(Integer.parseInt(function));
                    String subunit = jr.getValue("mbus.dib." + frameIndex + ".subunit").toString();
                    t.setSubUnit(Integer.parseInt(subunit));
                    String tariff = jr.getValue("mbus.dib." + frameIndex + ".tariff").toString();
                    t.setTariff(Integer.parseInt(tariff));
                    String storagenumber = jr.getValue("mbus.dib." + frameIndex + ".storagenumber").toString();
                    t.setStoragenumber(Integer.parseInt(storagenumber));
                    Object description = jr.getValue("mbus.dib." + frameIndex + ".description");
                    Object mbusUnit = jr.getValue("mbus.dib." + frameIndex + ".unit");
                    // A unit name that UnitTable does not know returns -1, and the whole DIB is
                    // skipped.
                    int mbusUnitId = UnitTable.getUnitId(mbusUnit.toString());
                    if (mbusUnitId != -1) {
                        t.setMbusUnitId(mbusUnitId);
                        t.setFrame(frame);
                        // The first match uses the unit type derived from the raw description
                        // text.
                        t.setMbusUnitTypeId(ApplicationHelpers.getUnitTypeId(description.toString()));
                        MdmMeasurementSerieTemplateRecord template = MeasurementSerieTemplateTable.findMatching(t);
                        // If there is no template for the raw description, the lookup is retried
                        // with surrounding whitespace removed; if even the trimmed text is not a
                        // known unit type, the DIB is skipped.
                        if (template == null) {
                            // Retry with the trimmed description
                            int unitTypeId = ApplicationHelpers.getUnitTypeId(description.toString().trim());
                            if (unitTypeId == -1) {
                                template = null;
                            } else {
                                t.setMbusUnitTypeId(unitTypeId);
                                template = MeasurementSerieTemplateTable.findMatching(t);
                            }
                        }
                        if (template != null) {
                            // Unit type of the matched template, used as the fallback when the
                            // template has no series unit type of its own.
                            int unitTypeId = template.getMbusUnitTypeId();
                            // If no format string is set, use the format string of the frame if it is known
                            if (template.getFormatString() == null) {
                                // Takes the frame's own format string, but only if
                                // LogFilterBuilder has a record for it. Any NullPointerException
                                // during this lookup leaves the format unset.
                                try {
                                    String formatString = (String) jr.getValue(formatKey);
                                    FormatStringRecord defaultFormat = LogFilterBuilder.getByFormatString(formatString);
                                    if (defaultFormat != null)
                                        template.setFormatString(formatString);
                                } catch (NullPointerException ignored) {
                                }
                            }
                            // The frame unit and unit type are marked displayed; series-level
                            // overrides are marked separately below, only when they differ.
                            UnitTable.setUnitDisplayed(mbusUnitId, true);
                            ApplicationHelpers.updateUnitType(unitTypeId, true);
                            MdmMeasurementSerieRecord r = new MdmMeasurementSerieRecord();
                            r.setExpireTimeout(templateHolder.getExpireTimeout());
                            r.setStorageIntervalCron(templateHolder.getStorageIntervalCron());
                            // A template series unit of -1 keeps the frame unit. Otherwise the
                            // override is used and also marked as displayed.
                            if (template.getSerieUnitId() != -1)
                                r.setUnitId(template.getSerieUnitId());
                            else
                                r.setUnitId(mbusUnitId);
                            if (r.getUnitId() != mbusUnitId)
                                UnitTable.setUnitDisplayed(r.getUnitId(), true);
                            if (template.getSerieUnitTypeId() != -1)
                                r.setUnitTypeId(template.getSerieUnitTypeId());
                            else
                                r.setUnitTypeId(unitTypeId);
                            if (r.getUnitTypeId() != unitTypeId)
                                ApplicationHelpers.updateUnitType(r.getUnitTypeId(), true);
                            r.setUpdateIntervalCron(templateHolder.getUpdateIntervalCron());
                            if (template.getSerieDeviceTypeId() != -1)
                                r.setDeviceTypeId(template.getSerieDeviceTypeId());
                            else
                                r.setDeviceTypeId(mbus_header_devicetype);
                            // Records which template produced the series, so the series can be
                            // traced back to its DIB template.
                            r.setCreatedFromTemplateId(template.getMeasurementSerieTemplateId());
                            r.setPriority(template.getPriority());
                            if (templateHolder.isErrorValueOverwrite()) {
                                r.setDisplayErrorValue(templateHolder.isDisplayErrorValue());
                                r.setErrorValue(templateHolder.getErrorValue());
                            }
                            // A MissingValueException while expanding the styles skips only this
                            // DIB; the loop continues with the next one.
                            try {
                                r.setName(expandStyle(template.getNameStyle(), jr, frameIndex));
                                r.setDescription(expandStyle(template.getDescriptionStyle(), jr, frameIndex));
                                r.setApiIdentifier(expandStyle(template.getApiIdentificationStyle(), jr, frameIndex));
                                // The DIB value key becomes the source data, so later pushes can
                                // find this DIB's value in a new frame.
                                int serieId = storeSerie(r, value, templateHolder, template, sourceType, sourceIdentifier, key, now);
                                // Link tags to the serie
                                if (serieId != -1) {
                                    linkSerieTags(template, jr, frameIndex, serieId);
                                }
                            } catch (MissingValueException ignored) {
                            }
                        }
                    }
                }
            }
        } catch (ClassCastException ignored) {
            // Values of another type are ignored
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("MdmCore", e);
        }
    }

    /**
     * Creates the series when no series has this API identifier yet, or updates it when the holder
     * allows updates of existing series. Otherwise it stores nothing and returns -1. After
     * creating or updating, it reads the value once, caches the result in both maps and, depending
     * on the storage settings, saves it. The DatabaseRecords "update" notification is sent for all
     * outcomes except a failed insert.
     */
    private static int storeSerie(MdmMeasurementSerieRecord r, Object value, MdmMeasurementSerieTemplateHolderRecord templateHolder, MdmMeasurementSerieTemplateRecord template, String sourceType, int sourceIdentifier, String key, long now) {
        // Does this measurement serie exist for this source
        MdmMeasurementSerieRecord record = MdmMeasurementSerieTable.selectMdmMeasurementSerieByApiIdentifier(r.getApiIdentifier());
        int measurementSerieId = -1;
        if (record == null) {
            // No
            // Set template properties
            r.setDisplayErrorValue(templateHolder.isDisplayErrorValue());
            r.setErrorValue(templateHolder.getErrorValue());
            // Create Measurement Serie Record and write away to Database
            measurementSerieId = insertSerie(r);
            r.setMeasurementSerieId(measurementSerieId);
            if (measurementSerieId == -1)
                return measurementSerieId;
            MdmSourceRecord mdmSourceRecord = new MdmSourceRecord();
            mdmSourceRecord.setMeasurementSerieId(measurementSerieId);
            mdmSourceRecord.setSourceIdentifier(sourceIdentifier);
            mdmSourceRecord.setSourceType(sourceType);
            mdmSourceRecord.setConstant(template.getConstant());
            mdmSourceRecord.setFormatString(template.getFormatString());
            mdmSourceRecord.setSourceData(key);
            mdmSourceRecord.setCreated(System.currentTimeMillis());
            // insertSource announces the new series to the MdmChanged listeners. If it fails, the
            // source id stays -1 and the value is still processed below.
            int sourceId = insertSource(mdmSourceRecord);
            mdmSourceRecord.setSourceId(sourceId);
            // Processes the incoming value right away, so the new series has a cached reading
            // before its first scheduled update.
            MeasurementSerieReadResult result = MdmCore.processSource(mdmSourceRecord, value);
            MdmMeasurementSerieDataRecord serieDataRecord = new MdmMeasurementSerieDataRecord();
            // Failure branch: status -1, or -3 with the series error value when the series
            // displays error values. The text is the processor's message.
            if (result.status != 0) {
                serieDataRecord.setStatus(-1);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(measurementSerieId);
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setNumeric(r.isDisplayErrorValue());
                if (r.isDisplayErrorValue()) {
                    serieDataRecord.setStatus(-3);
                    serieDataRecord.setValue(r.getErrorValue());
                }
                serieDataRecord.setValueAsString(result.getMessage());
            } else {
                serieDataRecord.setStatus(0);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(measurementSerieId);
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setValueAsString(result.text);
                serieDataRecord.setValue(result.value);
                serieDataRecord.setNumeric(result.numeric);
                // Age is measured in whole seconds from source date to creation, and a timeout of
                // 0 disables the check. Example: created 100,000 ms and source date 40,000 ms give
                // 60 s, so a timeout of 30 gives status -2, while a timeout of 60 keeps status 0
                // because the age must exceed the timeout.
                if ((serieDataRecord.getCreated() - serieDataRecord.getSourceDate()) / 1000 > r.getExpireTimeout() && r.getExpireTimeout() != 0)
                    serieDataRecord.setStatus(-2);
                else
                    serieDataRecord.setStatus(0);
            }
            // The new record is put into both caches, replacing any earlier entry for the same
            // identifier or id.
            synchronized (dataByApiIdentifier){
                dataByApiIdentifier.put(r.getApiIdentifier(), serieDataRecord);
            }
            // Write serie data directly when it is stored on new data or has no storage schedule
            if (r.isStoreOnNewData() || r.getStorageIntervalCron().isEmpty()) {
                MdmMeasurementSerieDataTable.saveRecord(serieDataRecord);
            }
            synchronized (dataByMeasurementSerieId){
                dataByMeasurementSerieId.put(r.getMeasurementSerieId(), serieDataRecord);
            }
        } else if (templateHolder.isUpdateExistingSerie()) {
            measurementSerieId = record.getMeasurementSerieId();
            r.setMeasurementSerieId(measurementSerieId);
            // Set template properties
            if (!templateHolder.isErrorValueOverwrite()) {
                r.setDisplayErrorValue(record.isDisplayErrorValue());
                r.setErrorValue(record.getErrorValue());
            }
            updateSerie(r);
            // Measurement serie record exist, how about measurement serie source?
            MdmSourceRecord mdmSourceRecord = MdmSourceTable.findById(measurementSerieId);
            // Does source exist, otherwise create a new one
            if (mdmSourceRecord == null) {
                mdmSourceRecord = new MdmSourceRecord();
                mdmSourceRecord.setSourceId(-1);
            }
            mdmSourceRecord.setMeasurementSerieId(measurementSerieId);
            mdmSourceRecord.setSourceIdentifier(sourceIdentifier);
            mdmSourceRecord.setSourceType(sourceType);
            mdmSourceRecord.setConstant(template.getConstant());
            mdmSourceRecord.setFormatString(template.getFormatString());
            mdmSourceRecord.setSourceData(key);
            mdmSourceRecord.setCreated(System.currentTimeMillis());
            // A new source goes through insertSource, which also fires the ADD event; an existing
            // source is updated in place without a MdmChanged event.
            if (mdmSourceRecord.getSourceId() == -1) {
                int sourceId = insertSource(mdmSourceRecord);
                mdmSourceRecord.setSourceId(sourceId);
            } else {
                MdmSourceTable.update(mdmSourceRecord);
            }
            // Reads and caches the value exactly as the new-series branch does, so an updated
            // series gets a fresh reading immediately.
            MeasurementSerieReadResult result = MdmCore.processSource(mdmSourceRecord, value);
            MdmMeasurementSerieDataRecord serieDataRecord = new MdmMeasurementSerieDataRecord();
            if (result.status != 0) {
                serieDataRecord.setStatus(-1);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(measurementSerieId);
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setNumeric(r.isDisplayErrorValue());
                if (r.isDisplayErrorValue()) {
                    serieDataRecord.setStatus(-3);
                    serieDataRecord.setValue(r.getErrorValue());
                }
                serieDataRecord.setValueAsString(result.getMessage());
            } else {
                serieDataRecord.setStatus(0);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(measurementSerieId);
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setValueAsString(result.text);
                serieDataRecord.setValue(result.value);
                serieDataRecord.setNumeric(result.numeric);
                // Same expiry rule as for a new series: whole seconds of age against a non-zero
                // timeout.
                if ((serieDataRecord.getCreated() - serieDataRecord.getSourceDate()) / 1000 > r.getExpireTimeout() && r.getExpireTimeout() != 0)
                    serieDataRecord.setStatus(-2);
                else
                    serieDataRecord.setStatus(0);
            }
            // Both caches receive the new record object; the old cached object for this series is
            // replaced rather than changed.
            synchronized (dataByApiIdentifier){
                dataByApiIdentifier.put(r.getApiIdentifier(), serieDataRecord);}
            // Write serie data directly when it is stored on new data or has no storage schedule
            if (r.isStoreOnNewData() || r.getStorageIntervalCron().isEmpty()) {
                MdmMeasurementSerieDataTable.saveRecord(serieDataRecord);
            }
            synchronized (dataByMeasurementSerieId){
                dataByMeasurementSerieId.put(r.getMeasurementSerieId(), serieDataRecord);
            }
        }
        // Sent after both the create and the update branch, and also when nothing was stored
        // because updates were not allowed.
        DatabaseRecords.notifyListeners(new DatabaseAction("update", r, MdmMeasurementSerieTable.class.getName()));
        return measurementSerieId;
    }

    /**
     * Expands a style such as "Meter {mbus.header.manufacturerstring}" by replacing each {key}
     * with the value resolved from the frame record. "[n]" inside a key becomes the frame index,
     * and "#" separates a format switch, where "t" means translate into the configured system
     * language (default "en"). Example: with frame index 3, "{mbus.dib.[n].unit}" resolves the key
     * "mbus.dib.3.unit".
     */
    private static String expandStyle(String style, ValueRecord jr, int frameIndex) throws MissingValueException {
        StringBuilder name = new StringBuilder(32);
        // The braces are returned as tokens of their own. Text between braces is always a single
        // token, so after a key the next token is always "{" or "}".
        StringTokenizer tokenizer = new StringTokenizer(style, "{}", true);
        // 0 = outside braces, 1 = right after "{", 2 = after the key. If the style ends in state 1
        // or 2, the pending "{" and key are dropped, so "abc{def" yields "abc".
        int state = 0;
        String key = "";
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            switch (state) {
                case 0: {
                    // Not in {} construction
                    if (token.equals("{")) {
                        state++;
                    } else {
                        name.append(token);
                    }
                    break;
                }
                case 1: {
                    // Prevous token was { look at data
                    key = token.replace("[n]", String.valueOf(frameIndex));
                    state++;
                    break;
                }
                case 2: {
                    // Previous token was "{key", look for } //
                    state = 0;
                    if (token.equals("}")) {
                        try {
                            // Only the first switch is used. "key#fmt" resolves "key" and formats
                            // it with "fmt", and any further "#" parts are ignored.
                            String[] keyParts = key.split("#");
                            if (keyParts.length > 1) {
                                // Has format switches
                                if (keyParts[1].equals("t")) {
                                    name.append(DatabaseTranslationTable.getValue(
                                            DatabaseRecords.resolveValue(jr, keyParts[0], true).toString(),
                                            PathManager.getCommonConfig().getString("product.culture.system.language", "en")));
                                } else {
                                    name.append(StringFormatter.format(keyParts[1], DatabaseRecords.resolveValue(jr, keyParts[0], true)));
                                }
                            } else {
                                // No format switches
                                name.append(StringFormatter.format(DatabaseRecords.resolveValue(jr, key, true)));
                            }
                        } catch (MissingValueException e) {
                            // Rethrown so that callers can drop the whole series or DIB when a
                            // referenced value is absent.
                            throw e;
                        } catch (Exception e) {
                            // Any other failure is reported, and the placeholder is kept as
                            // literal "{key}" text, with "[n]" already replaced.
                            Event.EXCEPTION.fireEvent("MdmCore", e);
                            name.append("{").append(key).append("}");
                        }
                    } else {
                        // A second "{" before the closing brace keeps "{key" as literal text and
                        // starts a new key. For example, "{a{b}" yields "{a" followed by the value
                        // of b.
                        name.append("{").append(key);
                        if (token.equals("{")) {
                            state = 1;
                        }
                    }
                    break;
                }// switch state 2
                default: {
                    break;
                }
            }// switch state
        }// while
        return name.toString();
    }

    /**
     * Links the new series to every tag of its template. Template tags have their name and
     * description expanded from the frame; the tag is found by name and parent, or created when
     * missing. Non-template tags are linked directly. A MissingValueException from the expansion
     * stops the linking and reaches the caller.
     */
    private static void linkSerieTags(MdmMeasurementSerieTemplateRecord t, ValueRecord jr, int frameIndex, int measurementSerieId) throws MissingValueException {
        List<MdmTagRecord> tagsRecord = MdmTagTable.findTemplateTags(t.getMeasurementSerieTemplateHolderId(), t.getMeasurementSerieTemplateId());
        // Go through all tags from this template
        for (MdmTagRecord tag : tagsRecord) {
            if (tag.isTemplate()) {
                // Get data from template to work with
                String name = tag.getName();
                String description = tag.getDescription();
                int tagType = tag.getTagTypeId();
                int parentId = tag.getParentId();
                // Expand name and description with values from incoming frame
                name = expandStyle(name, jr, frameIndex);
                description = expandStyle(description, jr, frameIndex);
                // Does tag already exists in DB
                int serieId = MdmTagTable.findTagId(name, tag.getParentId());
                if (serieId == -1) {
                    // Insert tag and link series
                    MdmTagRecord mdmTagRecord = new MdmTagRecord();
                    mdmTagRecord.setName(name);
                    mdmTagRecord.setDescription(description);
                    mdmTagRecord.setParentId(parentId);
                    mdmTagRecord.setTagTypeId(tagType);
                    // The id returned by insertTag is linked as is.
                    int tagId = MdmTagTable.insertTag(mdmTagRecord);
                    TagMemberTable.link(tagId, measurementSerieId);
                } else {
                    // Link exising tag and link series
                    TagMemberTable.link(serieId, measurementSerieId);
                }
            } else {
                // Link series
                TagMemberTable.link(tag.getTagId(), measurementSerieId);
            }
        }
    }

    /**
     * Processes one received record for every series whose source has this type and identifier. It
     * updates the cached readings in place, collects the records to save when checkStorage is set
     * and the series stores on new data or has no storage cron, and saves them with a single call
     * at the end. A now of -1 means the current time.
     */
    public static void updateSourceSeries(long now, String sourceType, int sourceIdentifier, ValueRecord jr, boolean checkStorage) {
        if (now == -1) now = System.currentTimeMillis();
        // Find all measurement series that uses this source
        List<MdmMeasurementSerieRecord> seriesToUpdate = MdmMeasurementSerieTable.selectMdmMeasurementSeriesBySourceTypeAndSourceIdentifier(sourceType, sourceIdentifier);
        // For all series found
        MdmSourceRecord measurementSerieSourceRecord = null;
        List<MdmMeasurementSerieDataRecord> dataToStore = new ArrayList<>();
        int previousSerieId = 0;
        for (MdmMeasurementSerieRecord s : seriesToUpdate) {
            // The source is looked up again only when the series id changes, so consecutive
            // entries with the same id share one lookup.
            if (measurementSerieSourceRecord == null || s.getMeasurementSerieId() != previousSerieId)
                measurementSerieSourceRecord = MdmSourceTable.findById(s.getMeasurementSerieId());
            previousSerieId = s.getMeasurementSerieId();
            // No null check here: if no source is found for the series, processSource receives
            // null.
            MeasurementSerieReadResult result = MdmCore.processSource(measurementSerieSourceRecord, jr);
            MdmMeasurementSerieDataRecord serieDataRecord;
            synchronized (dataByApiIdentifier){
                serieDataRecord = dataByApiIdentifier.get(s.getApiIdentifier());
            }
            // The cached record is reused and changed in place. A new one is created only for
            // series not yet cached.
            if (serieDataRecord == null) {
                serieDataRecord = new MdmMeasurementSerieDataRecord();
            }
            if (result.status != 0) {
                serieDataRecord.setStatus(-1);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(s.getMeasurementSerieId());
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setNumeric(s.isDisplayErrorValue());
                if (s.isDisplayErrorValue()) {
                    serieDataRecord.setStatus(-3);
                    serieDataRecord.setValue(s.getErrorValue());
                }
                serieDataRecord.setValueAsString(result.getMessage());
            } else {
                serieDataRecord.setStatus(0);
                serieDataRecord.setSourceId(result.sourceId);
                serieDataRecord.setMeasurementSerieId(s.getMeasurementSerieId());
                serieDataRecord.setSourceDate(result.timestamp);
                serieDataRecord.setCreated(System.currentTimeMillis());
                serieDataRecord.setEffectiveDate(now);
                serieDataRecord.setValueAsString(result.text);
                serieDataRecord.setValue(result.value);
                serieDataRecord.setNumeric(result.numeric);
                // Expiry uses the creation time just set. Example: a reading 90 s old against a
                // timeout of 60 is marked -2.
                if ((serieDataRecord.getCreated() - serieDataRecord.getSourceDate()) / 1000 > s.getExpireTimeout() && s.getExpireTimeout() != 0)
                    serieDataRecord.setStatus(-2);
                else
                    serieDataRecord.setStatus(0);
            }
            synchronized (dataByApiIdentifier){
                dataByApiIdentifier.put(s.getApiIdentifier(), serieDataRecord);
            }
            // When checkStorage is false, nothing is saved here and the values only refresh the
            // caches.
            if (checkStorage && (s.isStoreOnNewData() || s.getStorageIntervalCron().isEmpty())) {
                dataToStore.add(serieDataRecord);
            }
            synchronized (dataByMeasurementSerieId){
                dataByMeasurementSerieId.put(s.getMeasurementSerieId(), serieDataRecord);
            }
        }
        // Called even when the list is empty.
        MdmMeasurementSerieDataTable.saveRecords(dataToStore);
        if (now == 0)
            createSeriesFromTemplates(now, sourceType, sourceIdentifier, jr);
    }

    /**
     * Adds a listener to the list of listeners
     *
     * @param li Listener to add
     */
    public static synchronized void addListener(MdmChangedListener li) {
        // A null listener is only logged. The same listener added twice is notified twice.
        if (li != null)
            listeners.add(li);
        else // If listener is null
            Event.DEBUG.fireEvent("MdmCore", "Someone tried to add a null changed listener. Does not make any sense at all!");
    }

    /**
     * Removes a listener from the list of listeners
     *
     * @param li Listener to remove
     */
    public static synchronized void removeListener(MdmChangedListener li) {
        // List.remove drops only the first occurrence of the listener.
        if (li != null)
            listeners.remove(li);
    }

    /**
     * Notifies all the listeners
     *
     * @param ev Event to pass on to listeners
     */
    private static void notifyListeners(MdmChangedEvent ev) {
        // Listeners run synchronously, before the reload flag is set, so a slow listener delays
        // the caller.
        listeners.forEach((li) -> li.mdmChanged(ev));
        reloadRequired = true;
    }

    /**
     * Insert a measurement serie into database
     *
     * @param r Record to insert into database
     * @return Returns -1 on error, otherwise measurementSerieId
     */
    public static int insertSerie(final MdmMeasurementSerieRecord r) {
        // Runs the insert as a job on the shared SQLite queue and blocks until the job has
        // finished. It returns the new row id, or -1 if the statement or the queue fails.
        // reloadRequired is set even when the insert fails.
        int result = -1;
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<Integer> df = dl.execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection slqcon) throws Throwable {
                    SQLiteStatement s = null;
                    int id = -1;
                    try {
                        // Parameters are bound by position following the column list. Booleans are
                        // stored as 1 or 0.
                        s = slqcon.prepare("INSERT INTO MdmMeasurementSerie (name, description, unitTypeId, unitId, updateIntervalCron, storageIntervalCron, updateOnNewData, expireTimeout, apiIdentifier, calculationOrder, priority, createdFromTemplateId, deviceTypeId, priority, errorValue, displayErrorValue) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
                        s.bind(1, r.getName());
                        s.bind(2, r.getDescription());
                        s.bind(3, r.getUnitTypeId());
                        s.bind(4, r.getUnitId());
                        s.bind(5, r.getUpdateIntervalCron());
                        s.bind(6, r.getStorageIntervalCron());
                        s.bind(7, r.isUpdateOnNewData() ? 1 : 0);
                        s.bind(8, r.getExpireTimeout());
                        s.bind(9, r.getApiIdentifier());
                        s.bind(10, r.getCalculationOrder());
                        s.bind(11, r.getPriority());
                        s.bind(12, r.getCreatedFromTemplateId());
                        s.bind(13, r.getDeviceTypeId());
                        s.bind(14, r.getPriority());
                        s.bind(15, r.getErrorValue());
                        s.bind(16, r.isDisplayErrorValue() ? 1 : 0);
                        s.stepThrough();
                        // The SQLite row id is a long and is narrowed to int for the series id.
                        id = (int) slqcon.getLastInsertId();
                        // The "create" action is fired on the queue thread, and only after a
                        // successful insert.
                        DatabaseRecords.notifyListeners(new DatabaseAction("create", r, MdmMeasurementSerieTable.class.getName()));
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                    } finally {
                        // The statement is closed on both success and failure.
                        ApplicationHelpers.closeStatement(s);
                    }
                    return id;
                }
            });
            // get() waits for the queue thread. A failure inside the job or the queue lands in the
            // catch, and the result stays -1.
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        reloadRequired = true;
        return result;
    }

    /**
     * Insert a measurement serie source into database
     *
     * @param r Record to insert into database
     * @return Returns -1 on error, otherwise sourceId
     */
    public static int insertSource(final MdmSourceRecord r) {
        // Same queued insert pattern as insertSerie, for the source row. On success it also fires
        // a MdmChanged ADD event with the series id of the source.
        int result = -1;
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<Integer> df = dl.execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection slqcon) throws Throwable {
                    SQLiteStatement s = null;
                    int id = -1;
                    try {
                        s = slqcon.prepare("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData, created, constant, formatString) VALUES(?, ?, ?, ?, ?, ?, ?);", false);
                        s.bind(1, r.getMeasurementSerieId());
                        s.bind(2, r.getSourceType());
                        s.bind(3, r.getSourceIdentifier());
                        s.bind(4, r.getSourceData());
                        s.bind(5, r.getCreated());
                        s.bind(6, r.getConstant());
                        s.bind(7, r.getFormatString());
                        s.stepThrough();
                        // Row id of the new source, narrowed to int and returned as the source id.
                        id = (int) slqcon.getLastInsertId();
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return id;
                }
            });
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        // The series' listeners (the Modbus map) read the series' source, so a new series is announced once it has one
        if (result != -1) notifyListeners(new MdmChangedEvent(r.getMeasurementSerieId(), MdmChangedEvent.EventOperation.ADD));
        reloadRequired = true;
        return result;
    }

    /**
     * Updates a measurement serie in database
     *
     * @param r Record to update in database
     * @return Returns -1 on error, otherwise 0
     */
    public static int updateSerie(final MdmMeasurementSerieRecord r) {
        // Rewrites every column of the series row selected by its id, on the queue thread. It
        // returns 0 on success and -1 on failure. The DatabaseRecords "update" action follows any
        // completed job, including one that reported -1, but no MdmChanged event is fired.
        int result;
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<Integer> df = dl.execute(new SQLiteJob<Integer>() {
                @Override
                protected Integer job(SQLiteConnection slqcon) throws Throwable {
                    SQLiteStatement s = null;
                    int res = 0;
                    try {
                        s = slqcon.prepare("UPDATE MdmMeasurementSerie SET name = ?, description = ?, unitTypeId = ?, unitId = ?, updateIntervalCron = ?, storageIntervalCron = ?, updateOnNewData = ?, expireTimeout = ?, apiIdentifier = ?, calculationOrder = ?, priority = ?, createdFromTemplateId = ?, deviceTypeId = ?, priority = ?, errorValue = ?, displayErrorValue = ? WHERE measurementSerieId = ?;", false);
                        s.bind(1, r.getName());
                        s.bind(2, r.getDescription());
                        s.bind(3, r.getUnitTypeId());
                        s.bind(4, r.getUnitId());
                        s.bind(5, r.getUpdateIntervalCron());
                        s.bind(6, r.getStorageIntervalCron());
                        s.bind(7, r.isUpdateOnNewData() ? 1 : 0);
                        s.bind(8, r.getExpireTimeout());
                        s.bind(9, r.getApiIdentifier());
                        s.bind(10, r.getCalculationOrder());
                        s.bind(11, r.getPriority());
                        s.bind(12, r.getCreatedFromTemplateId());
                        s.bind(13, r.getDeviceTypeId());
                        s.bind(14, r.getPriority());
                        s.bind(15, r.getErrorValue());
                        s.bind(16, r.isDisplayErrorValue() ? 1 : 0);
                        // The last parameter is the WHERE key; a series id that matches no row
                        // changes nothing and still returns 0.
                        s.bind(17, r.getMeasurementSerieId());
                        s.stepThrough();
                    } catch (SQLiteException e) {
                        res = -1;
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return res;
                }
            });
            result = df.get();
            DatabaseRecords.notifyListeners(new DatabaseAction("update", r, MdmMeasurementSerieTable.class.getName()));
        } catch (Exception ex) {
            result = -1;
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        reloadRequired = true;
        return result;
    }

    /**
     * Ids of the series linked to any tag whose name equals tagName exactly. It returns an empty
     * list when there is no match, and null when the queue job itself fails.
     */
    private static List<Integer> selectSerieIdsByTagName(final String tagName) {
        List<Integer> result = null;
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<List<Integer>> df = dl.execute(new SQLiteJob<List<Integer>>() {
                @Override
                protected List<Integer> job(SQLiteConnection slqcon) throws Throwable {
                    SQLiteStatement s = null;
                    List<Integer> re = new ArrayList<>();
                    try {
                        s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId FROM MdmMeasurementSerie WHERE MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie INNER JOIN MdmTag ON MdmTagMeasurementSerie.tagId = MdmTag.tagId WHERE MdmTag.name = ?)", false);
                        s.bind(1, tagName);
                        while (s.step()) {
                            re.add(s.columnInt(0));
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return re;
                }
            });
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return result;
    }

    /**
     * Fill Json array with measurement series for table
     *
     * @param r              JSONArray fill
     * @param count          Number to get
     * @param offset         Offset in limit
     * @param sort           Order to sort items
     * @param filter         Filter to filter
     * @param lang           Language for translations
     * @param tagId          Tag id to filter on
     * @param sourceIdentifier Source identifier of source to get, -1 used for all sources
     * @return JSONArray filled
     */
    public static synchronized JSONArray fillSerieJsonRows(final JSONArray r, final int count, final int offset, final String sort, final String filter, final String lang, final int tagId, final int sourceIdentifier, final boolean onlyActiveSources) {
        // Appends one JSON row per series to the given array and returns that same array. The
        // query is chosen in this order: a specific source identifier, then onlyActiveSources,
        // then "untagged" for tagId -1, otherwise the tagged series. Each row holds the id, name,
        // value, source type, updated time, status, source identifier, translated unit, id, name,
        // device type id, position or identification, and device type updated value.
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<JSONArray> df = dl.execute(new SQLiteJob<JSONArray>() {
                @Override
                protected JSONArray job(SQLiteConnection slqcon) {
                    SQLiteStatement s = null;
                    try {
                        // If no filter
                        if (filter.isEmpty()) {
                            // A source identifier other than -1 takes precedence over
                            // onlyActiveSources and tagId.
                            if (sourceIdentifier != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmSource.sourceIdentifier = ? AND MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, sourceIdentifier);
                                s.bind(2, count);
                                s.bind(3, offset);
                            } else if (onlyActiveSources) {
                                // All meters, only active
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN  Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.UnitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, count);
                                s.bind(2, offset);
                            } else if (tagId == -1) {
                                // No tag
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN  Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit On  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmMeasurementSerie.measurementSerieId NOT IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie) AND MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, count);
                                s.bind(2, offset);
                            } else {
                                // Tag selected
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN  Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmSource.deactivated < 0 AND MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.tagId = ?) ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, tagId);
                                s.bind(2, count);
                                s.bind(3, offset);
                            }
                        } else // If filter
                        {
                            if (sourceIdentifier != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.sourceIdentifier = ? AND MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                // The filter is wrapped as "%filter%" for a substring LIKE match
                                // on name and source identifier.
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, sourceIdentifier);
                                s.bind(4, count);
                                s.bind(5, offset);
                            } else if (onlyActiveSources) {
                                // All meters, only active
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN  Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, count);
                                s.bind(4, offset);
                            } else {
                                // All meters
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS unit, MdmMeasurementSerie.apiIdentifier, MdmMeasurementSerie.deviceTypeId, MdmSource.constant, MdmSource.formatString, CASE WHEN Device.position ='' THEN  Device.identification ELSE Device.position END AS posIdent, DeviceType.updated FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId  WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.deactivated < 0 ORDER BY " + sort + " LIMIT ? OFFSET ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, count);
                                s.bind(4, offset);
                            }
                        }
                        while (s.step()) {
                            // Lookup dynamic values for mbus serie
                            MdmMeasurementSerieDataRecord seriedata = findDataByApiIdentifier(s.columnString(5));
                            JSONArray element = new JSONArray();
                            int measurementSerieId = s.columnInt(0);
                            String name = s.columnString(1);
                            element.add(measurementSerieId);
                            element.add(name);
                            // Which value kind?
                            if (seriedata.isNumeric()) {
                                // Numeric values are scaled by the source's constant column, then
                                // formatted with the source format string. Example: a value of
                                // 12500 with constant 0.001 is formatted from 12.5.
                                double calculated = seriedata.getValue() * s.columnDouble(7);
                                // Add formatted value
                                element.add(StringFormatter.format(s.columnString(8), calculated));
                            } else {
                                // Add plain value
                                element.add(seriedata.getValueAsString());
                            }
                            element.add(s.columnString(2));
                            // Formatted in the JVM's default time zone. A new formatter is created
                            // per row.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            element.add(sdf.format(new Date(seriedata.getCreated())));
                            // Cached status: 0 ok, -1 read failure, -2 expired, -3 error value or
                            // no data.
                            element.add(seriedata.getStatus());
                            element.add(s.columnInt(3));
                            element.add(DatabaseTranslationTable.getValue(s.columnString(4), lang));
                            element.add(measurementSerieId);
                            element.add(name);
                            element.add(s.columnInt(6));
                            element.add(s.columnString(9));
                            element.add(s.columnLong(10));

                            r.add(element);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                        // The job's return value is not used; rows appended before an error stay
                        // in the array.
                        return null;
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return null;
                }
            });
            // Waits for the job, so the array is complete when the method returns.
            df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return r;
    }

    /**
     * Builds rows of name, value text, unit, source info and updated time. The sort column and
     * direction are joined into one ORDER BY text, for example "name" and "DESC" give "name DESC".
     */
    public static synchronized List<List<String>> listSerieSummary(final int offset, final int count, final String sort, final String sortDirection, final String filter, final String lang, final int tagId, final int sourceIdentifier, final boolean addHeader) {
        // Resolve 'Asc' or 'Desc' to query
        final String sortD = sort + " " + sortDirection;
        List<List<String>> result = new ArrayList<>();
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<List<List<String>>> df = dl.execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection slqcon) {
                    SQLiteStatement s = null;
                    List<List<String>> r = new ArrayList<>();
                    try {
                        // The summary always reads the first 5000 rows of all sources
                        // If no filter
                        if (filter.isEmpty()) {
                            if (-1 != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmSource.sourceIdentifier = ? AND MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, -1);
                                s.bind(2, 5000);
                                s.bind(3, 0);
                            } else if (addHeader) {
                                // All meters
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.UnitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, 5000);
                                s.bind(2, 0);
                            } else if (tagId == -1) {
                                // No tag
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit On  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.measurementSerieId NOT IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie) AND MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, 5000);
                                s.bind(2, 0);
                            } else {
                                // Tag selected
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmSource.deactivated < 0 AND MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.tagId = ?) ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, tagId);
                                s.bind(2, 5000);
                                s.bind(3, 0);
                            }
                        } else // If filter
                        {
                            if (-1 != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON  MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.sourceIdentifier = ? AND MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, -1);
                                s.bind(4, 5000);
                                s.bind(5, 0);
                            } else if (addHeader) {
                                // Add header to summary
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, 5000);
                                s.bind(4, 0);
                            } else {
                                // All meters
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value  WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceIdentifier LIKE ? AND MdmSource.deactivated < 0 ORDER BY " + sortD + " LIMIT ? OFFSET ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                                s.bind(3, 5000);
                                s.bind(4, 0);
                            }
                        }
                        // The header is added only on request, before any data row, in the same
                        // order as the row fields.
                        List<String> header = new ArrayList<>(5);
                        if (addHeader) {
                            header.add("Name");
                            header.add("Information");
                            header.add("Unit");
                            header.add("Source");
                            header.add("Updated");
                            r.add(header);
                        }
                        while (s.step()) {
                            List<String> e = new ArrayList<>(5);  // Name, Information, Unit, Source, Updated
                            e.add(s.columnString(0));
                            // Default data for a series without a cached reading has status -3, so
                            // its unit column shows "N/A".
                            MdmMeasurementSerieDataRecord perf = findDataByApiIdentifier(s.columnString(4));

                            e.add(perf.getValueAsString());

                            // A negative status hides the unit, because the value text then holds
                            // a message or "N/A".
                            if (perf.getStatus() >= 0) {
                                e.add(DatabaseTranslationTable.getValue(s.columnString(3), lang));
                            } else {
                                e.add("N/A");
                            }

                            StringBuilder createInfo;
                            String returnType = s.columnString(1);
                            // "mbus" sources show "M-Bus: " followed by the identifier; other
                            // source types show just the type name.
                            if (returnType.equals("mbus"))
                                createInfo = new StringBuilder(15).append("M-Bus: ").append(s.columnString(2));
                            else
                                createInfo = new StringBuilder(returnType);

                            e.add(createInfo.toString());
                            // Shows when the source produced the value, not when the record was
                            // cached.
                            e.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(perf.getSourceDate())));

                            r.add(e);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                        // On an SQL error, the rows collected so far are still returned.
                        return r;
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return r;
                }
            });
            // If the queue fails, the empty list created earlier is returned.
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return result;
    }

    /**
     * Lists every series with an active source, ordered by name. Each row has seven fields: name,
     * description, source date, value, unit or "No unit", "M-Bus: " plus source identifier, and
     * API identifier.
     */
    public static synchronized List<List<String>> listSerieSourceDetails(final String lang) {
        List<List<String>> result = new ArrayList<>();
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<List<List<String>>> df = dl.execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection slqcon) {
                    SQLiteStatement s = null;
                    List<List<String>> r = new ArrayList<>();
                    try {
                        s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmMeasurementSerie.description, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, MdmSource.formatString, MdmSource.constant FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification WHERE MdmSource.deactivated < 0 ORDER BY MdmMeasurementSerie.name", false);
                        while (s.step()) {
                            List<String> e = new ArrayList<>();
                            e.add(s.columnString(1)); // name
                            e.add(s.columnString(2)); // description
                            MdmMeasurementSerieDataRecord perf = findDataByApiIdentifier(s.columnString(6));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            e.add(sdf.format(new Date(perf.getSourceDate())));
                            if (perf.isNumeric()) {
                                // The same scaling as in the JSON listing: the cached value is
                                // multiplied by the source constant, then formatted with the
                                // source format string.
                                e.add(StringFormatter.format(s.columnString(7), perf.getValue() * s.columnDouble(8)));
                            } else {
                                e.add(perf.getValueAsString());
                            }
                            if (perf.getStatus() >= 0) {
                                e.add(DatabaseTranslationTable.getValue(s.columnString(5), lang));
                            } else {
                                e.add("No unit");
                            }
                            e.add("M-Bus: " + s.columnString(4));
                            e.add(s.columnString(6));

                            r.add(e);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                        return r;
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return r;
                }
            });
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return result;
    }

    /**
     * Lists one row per device, grouped by secondary address, including devices without series.
     * Each row has ten fields: position, secondary and primary address, updated time, status,
     * manufacturer, translated device type, version, value and unit.
     */
    public static List<List<String>> listDevices(final String lang) {
        List<List<String>> result = new ArrayList<List<String>>();
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<List<List<String>>> df = dl.execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection slqcon) {
                    List<List<String>> r = new ArrayList<List<String>>();
                    SQLiteStatement s = null;
                    try {
                        // With MIN() in an aggregate query, SQLite takes the other selected
                        // columns from the row that holds the minimum. The value shown is
                        // therefore that of the series with the lowest priority number. Because
                        // the deactivated check is in the join condition, inactive sources leave
                        // the series columns null.
                        s = slqcon.prepare("SELECT Device.position, Device.secondaryAddress, Device.primaryAddress, Device.version, Device.deviceType, Device.manufacturer, Device.status, MdmMeasurementSerie.apiIdentifier, Unit.value, MdmSource.formatString, MdmSource.constant, MIN(MdmMeasurementSerie.priority) FROM Device LEFT JOIN MdmSource ON Device.secondaryAddress = MdmSource.sourceIdentifier LEFT JOIN MdmMeasurementSerie ON MdmSource.measurementSerieId = MdmMeasurementSerie.measurementSerieId AND MdmSource.deactivated < 0 LEFT JOIN Unit ON Unit.unitId = MdmMeasurementSerie.unitId GROUP BY Device.secondaryAddress ORDER BY Device.secondaryAddress ASC, MdmMeasurementSerie.priority ASC, MdmMeasurementSerie.measurementSerieId ASC", false);
                        while (s.step()) {
                            String address = s.columnString(1);
                            List<String> e = new ArrayList<String>();
                            e.add(s.columnString(0)); // Position
                            e.add(address); // Secondary address
                            e.add(s.columnString(2)); // Primary adress
                            String apiIdentifier = s.columnString(7);
                            // A null API identifier means the device has no active series, and its
                            // updated, value and unit fields are "N/A".
                            if (apiIdentifier != null) {
                                MdmMeasurementSerieDataRecord perf = findDataByApiIdentifier(apiIdentifier);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Uses the time the cached record was created, unlike the other
                                // listings, which show the source date.
                                e.add(sdf.format(new Date(perf.getCreated()))); // Updated
                                e.add(s.columnString(6)); // Status
                                e.add(s.columnString(5)); // Manufacturer
                                e.add(DatabaseTranslationTable.getValue(s.columnString(4), lang)); // Device type
                                e.add(s.columnString(3)); // Version
                                if (perf.isNumeric()) {
                                    // Scaled by the source constant and formatted with the source
                                    // format string, as in the other listings.
                                    e.add(StringFormatter.format(s.columnString(9), perf.getValue() * s.columnDouble(10))); // Value
                                } else {
                                    e.add(perf.getValueAsString()); // Value
                                }
                                if (perf.getStatus() >= 0) {
                                    e.add(DatabaseTranslationTable.getValue(s.columnString(8), lang));
                                } else {
                                    e.add("N/A"); // Unit
                                }
                            } else {
                                e.add("N/A"); // Updated
                                e.add(s.columnString(6)); // Status
                                e.add(s.columnString(5)); // Manufacturer
                                e.add(DatabaseTranslationTable.getValue(s.columnString(4), lang)); // Device type
                                e.add(s.columnString(3)); // Version
                                e.add("N/A"); // Value
                                e.add("N/A"); // Unit
                            }
                            r.add(e);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                        return r;
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return r;
                }
            });
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return result;
    }

    /**
     * Lists measurement series for display
     *
     * @param lang             Language to use for unit
     * @param filter           Value to filter on
     * @param tagId            Tag id, not used
     * @param sourceIdentifier Source identifier to use as filter
     * @return List with displayable fields
     */
    public static synchronized List<List<String>> listSeriesForDisplay(final String filter, final String lang, final int tagId, final int sourceIdentifier, final boolean onlyActiveSources) {
        List<List<String>> result = new ArrayList<>();
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            SQLiteJob<List<List<String>>> df = dl.execute(new SQLiteJob<List<List<String>>>() {
                @Override
                protected List<List<String>> job(SQLiteConnection slqcon) {
                    SQLiteStatement s = null;
                    List<List<String>> r = new ArrayList<>();
                    try {
                        // If no filter
                        if (filter.isEmpty()) {
                            if (sourceIdentifier != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmSource.sourceIdentifier = ?", false);
                                s.bind(1, sourceIdentifier);
                            } else if (true) {
                                // All meters
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value", false);
                            } else if (-1 == -1) {
                                // No tag
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.measurementSerieId NOT IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie)", false);
                                s.bind(1, lang);
                            } else {
                                // Tag selected
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, MdmMeasurementSerie.unitTypeId, MdmMeasurementSerie.unitId, MdmMeasurementSerie.apiIdentifier FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId WHERE MdmMeasurementSerie.measurementSerieId IN (SELECT MdmTagMeasurementSerie.measurementSerieId FROM MdmTagMeasurementSerie WHERE MdmTagMeasurementSerie.tagId = ?)", false);
                                s.bind(1, -1);
                            }
                        } else // If filter
                        {
                            if (sourceIdentifier != -1) {
                                // One meter
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.name LIKE ? AND MdmSource.sourceIdentifier = ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, sourceIdentifier);
                            } else if (true) {
                                // All meters
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.name LIKE ?", false);
                                s.bind(1, "%" + filter + "%");
                            } else {
                                // All meters, also matching source type
                                s = slqcon.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, MdmSource.sourceType, MdmSource.sourceIdentifier, Unit.value AS Unit, MdmMeasurementSerie.apiIdentifier, DeviceType.deviceIcon FROM MdmMeasurementSerie INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification LEFT OUTER JOIN DeviceType ON Device.deviceType = DeviceType.value WHERE MdmMeasurementSerie.name LIKE ? OR MdmSource.sourceType LIKE ?", false);
                                s.bind(1, "%" + filter + "%");
                                s.bind(2, "%" + filter + "%");
                            }
                        }
                        // The header is inserted just before the first data row, so a query
                        // without results returns an empty list with no header.
                        while (s.step()) {
                            if (r.isEmpty()) {
                                List<String> header = new ArrayList<>();  // Name, Information, Unit, Source, Updated
                                header.add("Name");
                                header.add("Information");
                                header.add("Unit");
                                header.add("Source");
                                header.add("Updated");
                                r.add(header);
                            }
                            List<String> e = new ArrayList<>();  // Name, Information, Unit, Source, Updated
                            e.add(s.columnString(1)); // Name
                            // Lookups fall back to default "N/A" data for series that have not
                            // been read since start.
                            MdmMeasurementSerieDataRecord perf = findDataByApiIdentifier(s.columnString(5));

                            e.add(perf.getValueAsString()); // Value

                            // A negative status replaces the unit with "No unit".
                            if (perf.getStatus() >= 0) {
                                e.add(DatabaseTranslationTable.getValue(s.columnString(4), lang));
                            } else {
                                e.add("No unit");
                            }

                            e.add("M-Bus: " + s.columnString(3));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            e.add(sdf.format(new Date(perf.getSourceDate()))); // Updated
                            r.add(e);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("MdmCore", e);
                        return r;
                    } finally {
                        ApplicationHelpers.closeStatement(s);
                    }
                    return r;
                }
            });
            result = df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
        }
        return result;
    }

    /**
     * Copies the API-identifier cache while holding its lock, and hands the query job an
     * unmodifiable copy, so updates can continue during the query. The record objects inside the
     * copy are still shared with the cache. On any failure it returns an immutable empty list.
     */
    public static synchronized List<ApiIdentification> findApiIdentifications(String filter) {
        try {
            SQLiteQueue dl = SqliteConnector.getQueue();
            Map<String, MdmMeasurementSerieDataRecord> snapshot;
            synchronized (dataByApiIdentifier) {
                snapshot = new HashMap<>(dataByApiIdentifier);
            }
            FetchApiIdentifications df = dl.execute(new FetchApiIdentifications(Collections.unmodifiableMap(snapshot), filter));
            return df.get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("MdmCore", ex);
            return Collections.emptyList();
        }
    }

    /**
     * Delete all series
     *
     * @return Affected series
     */
    public static int deleteAllSeries() {
        // On success a single DELETE event is fired with id -1, which here stands for all series,
        // and it also sets reloadRequired.
        int result = ApplicationHelpers.deleteAllMeasurementSeries();
        if (result != -1) notifyListeners(new MdmChangedEvent(-1, MdmChangedEvent.EventOperation.DELETE));
        return result;
    }

    /**
     * Delete series matching series identifier
     *
     * @param sid Series identifier
     * @return Affected series
     */
    public static int deleteSerie(int sid) {
        // Wraps the id in an immutable one-element list and uses the batch delete.
        return deleteSeries(List.of(sid));
    }

    /**
     * Delete series matching series identifiers
     *
     * @param sids Series identifiers
     * @return Affected series
     */
    public static int deleteSeries(List<Integer> sids) {
        int result = ApplicationHelpers.deleteMeasurementSeriesByIds(sids);
        if (result != -1) {
            // One DELETE event per id, in list order, but only when the batch delete did not
            // return -1.
            for (int sid : sids) {
                notifyListeners(new MdmChangedEvent(sid, MdmChangedEvent.EventOperation.DELETE));
            }
        }
        return result;
    }

    /**
     * Delete series matching specified tag name
     *
     * @param tag Tag to match
     * @return Affected series
     */
    public static int deleteSeriesByTagName(String tag) {
        // Deletes the series linked to any tag with this exact name; see selectSerieIdsByTagName
        // for what an unknown name returns.
        List<Integer> seriesId = selectSerieIdsByTagName(tag);
        return deleteSeries(seriesId);
    }

    /**
     * Runs once per minute tick. It reloads the series list when flagged, then reads every series
     * whose update cron is due at now and caches the reading. Records whose storage cron is also
     * due are saved together at the end. Series with an invalid update pattern are skipped
     * silently.
     */
    private void updateDueSeries(long now) {

        if (reloadRequired){
            series = MdmMeasurementSerieTable.selectRecordsAll();
            reloadRequired = false;
        }
        SchedulingPattern update = null;
        SchedulingPattern store = null;
        // For all series found
        MdmSourceRecord measurementSerieSourceRecord = null;
        List<MdmMeasurementSerieDataRecord> dataToStore = new ArrayList<>();
        int previousSerieId = 0;
        for (MdmMeasurementSerieRecord s : series) {
            try {
                // Series with neither an update nor a storage schedule are never polled; they
                // change only through pushed data.
                if (s.getUpdateIntervalCron().isEmpty() && s.getStorageIntervalCron().isEmpty()) continue;
                // The parsed pattern is kept while consecutive series share the same pattern text.
                // For example, the patterns A, A, B are parsed twice, not three times.
                if (update == null || !update.getOriginalPattern().equals(s.getUpdateIntervalCron())) update = SchedulingPattern.of(s.getUpdateIntervalCron());
                if (!update.isDue(now)) continue;
            } catch (InvalidPatternException e) {
                continue;
            }
            // Consecutive series with the same id reuse the previous source lookup. A series
            // without a source is skipped entirely and its cached value is left unchanged.
            if (measurementSerieSourceRecord == null || s.getMeasurementSerieId() != previousSerieId)
                measurementSerieSourceRecord = MdmSourceTable.findById(s.getMeasurementSerieId());
            previousSerieId = s.getMeasurementSerieId();
            if (measurementSerieSourceRecord != null) {
                // Scheduled polling passes no incoming value to the processor, unlike
                // updateSourceSeries, which passes the received record.
                MeasurementSerieReadResult result = MdmCore.processSource(measurementSerieSourceRecord, null);
                MdmMeasurementSerieDataRecord serieDataRecord;
                synchronized (dataByApiIdentifier){
                    serieDataRecord = dataByApiIdentifier.get(s.getApiIdentifier());
                }
                if (serieDataRecord == null) {
                    serieDataRecord = new MdmMeasurementSerieDataRecord();
                }
                if (result.status != 0) {
                    serieDataRecord.setStatus(-1);
                    serieDataRecord.setSourceId(result.sourceId);
                    serieDataRecord.setMeasurementSerieId(s.getMeasurementSerieId());
                    serieDataRecord.setSourceDate(result.timestamp);
                    serieDataRecord.setCreated(System.currentTimeMillis());
                    serieDataRecord.setEffectiveDate(now);
                    serieDataRecord.setNumeric(s.isDisplayErrorValue());
                    if (s.isDisplayErrorValue()) {
                        serieDataRecord.setStatus(-3);
                        serieDataRecord.setValue(s.getErrorValue());
                    }
                    serieDataRecord.setValueAsString(result.getMessage());
                } else {
                    serieDataRecord.setStatus(0);
                    serieDataRecord.setSourceId(result.sourceId);
                    serieDataRecord.setMeasurementSerieId(s.getMeasurementSerieId());
                    serieDataRecord.setSourceDate(result.timestamp);
                    serieDataRecord.setCreated(System.currentTimeMillis());
                    serieDataRecord.setEffectiveDate(now);
                    serieDataRecord.setValueAsString(result.text);
                    serieDataRecord.setNumeric(result.numeric);
                    serieDataRecord.setValue(result.value);
                    // Age here is measured from the tick time rather than the creation time.
                    // Example: a source date 120 s before the tick with a timeout of 60 gives -2.
                    if ((serieDataRecord.getEffectiveDate() - serieDataRecord.getSourceDate()) / 1000 > s.getExpireTimeout() && s.getExpireTimeout() != 0)
                        serieDataRecord.setStatus(-2);
                    else
                        serieDataRecord.setStatus(0);
                }
                synchronized (dataByApiIdentifier){
                    dataByApiIdentifier.put(s.getApiIdentifier(), serieDataRecord);
                }
                synchronized (dataByMeasurementSerieId){
                    dataByMeasurementSerieId.put(s.getMeasurementSerieId(), serieDataRecord);
                }
                // The storage cron is checked on its own. An invalid storage pattern only skips
                // saving; the reading stays cached.
                try {
                    if (store == null || !store.getOriginalPattern().equals(s.getStorageIntervalCron()))
                        store = SchedulingPattern.of(s.getStorageIntervalCron());
                    if (store.isDue(now)) {
                        dataToStore.add(serieDataRecord);
                    }
                } catch (InvalidPatternException e) {
                }
            }
        }
        // All due records are saved with one call per tick.
        MdmMeasurementSerieDataTable.saveRecords(dataToStore);
    }

    /**
     * Does one update pass at once, then waits until the next whole minute and repeats on each
     * minute boundary until stopped. Example: at 125,000 ms the next boundary is 3 × 60,000 =
     * 180,000, so the wait is 55,000 ms.
     */
    @Override
    public final void run() {
        try {
            updateDueSeries(System.currentTimeMillis());
        } catch (Exception e) {
            // The "1" and "2" arguments tell apart a failure in the first pass from one in the
            // loop. An exception never ends the thread.
            Event.EXCEPTION.fireEvent("MdmCore", "1", e);
        }
        // Sync with system minute clock
        long msec = System.currentTimeMillis();
        long min = msec / 60000L + 1;
        long lastTick, delay, now;
        lastTick = min * 60000L;
        delay = lastTick - msec;
        try {
            synchronized (worker) {
                // An interrupt during the first wait ends the thread before the loop starts.
                waitMillis(delay);
            }
        } catch (InterruptedException e) {
            return;
        }
        while (!stopped) {
            now = System.currentTimeMillis();
            try {
                updateDueSeries(now);
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("MdmCore", "2", e);
            }
            // The next boundary is computed from the start of this pass. If the pass ran past that
            // boundary, delay is not positive and the next pass starts at once.
            min = now / 60000L + 1;
            lastTick = min * 60000L;
            delay = lastTick - System.currentTimeMillis();
            if (delay > 0) {
                try {
                    synchronized (worker) {
                        waitMillis(delay);
                    }
                } catch (InterruptedException ex) {
                    // An interrupt, as sent by stop(), ends the loop after the current pass.
                    stopped = true;
                }
            }
        }
    }

    /**
     * Sets the flag, interrupts the thread to break its wait, and waits up to 10 s for it to
     * finish, then drops the reference whether or not it has ended. worker must have been set by
     * start().
     */
    public final void stop() {
        stopped = true;
        try {
            worker.interrupt();
            worker.join(10000);
        } catch (InterruptedException ex) {
            // Restores the caller's interrupt status when the join is interrupted.
            Thread.currentThread().interrupt();
        }
        worker = null;
        Event.SERVICE_STOPPED.fireEventPredefinedText("MdmCore", "MDM Core");
    }

    /**
     * Restarts cleanly if already running. It loads all series and fills both caches from the
     * latest stored data before the thread starts, so lookups return stored values right away. If
     * the stored lookup yields null, the find methods treat the entry as missing.
     */
    public final void start() {
        if (worker != null) {
            stop();
        }
        series = MdmMeasurementSerieTable.selectRecordsAll();
        reloadRequired = false;
        // Update cached values
        for ( MdmMeasurementSerieRecord s :series){
            MdmMeasurementSerieDataRecord serieDataRecord = MdmMeasurementSerieDataTable.findLatest(s.getMeasurementSerieId());
            synchronized (dataByApiIdentifier){
                dataByApiIdentifier.put(s.getApiIdentifier(), serieDataRecord);
            }
            synchronized (dataByMeasurementSerieId){
                dataByMeasurementSerieId.put(s.getMeasurementSerieId(), serieDataRecord);
            }
        }
        stopped = false;
        // The thread is named after toString(), so it appears as "MdmCore".
        worker = new Thread(this, toString());
        worker.start();
    }

    /**
     * Waits until the full delay has passed, because Object.wait may return early. Elapsed time
     * comes from nanoTime, so changes to the wall clock do not stretch or cut the wait. Example:
     * for 55,000 ms with a wake-up after 20,000 ms, it waits 35,000 ms more. An interrupt ends the
     * wait with InterruptedException.
     */
    private void waitMillis(long delay) throws InterruptedException {
        // Keeps waiting until the full delay has passed, also after early wake-ups
        long totalDelay = 0L;
        long startTime, stopTime;
        do {
            // Milliseconds derived from the monotonic nanosecond clock.
            startTime = System.nanoTime() / 1000000L;
            synchronized (worker) {
                // The remaining time is checked because wait(0) would wait without a time limit.
                if (delay - totalDelay > 0) {
                    worker.wait(delay - totalDelay);
                }
            }
            stopTime = System.nanoTime() / 1000000L;
            totalDelay += stopTime - startTime;
        } while (totalDelay < delay);
    }

    /**
     * A fixed name used for the worker thread.
     */
    @Override
    public final String toString() {
        return "MdmCore";
    }
}// MdmCore
