/*
 * Evaluates the source's data as a JavaScript program and turns its result into a measurement
 * under type name javascript. Each call creates a fresh ScriptEngineManager and engine, so the
 * engine is not shared between calls. read and readWithSerie follow the same path: an empty-script
 * check, then evaluation, then a numeric parse that falls back to text. readWithSerie also applies
 * the source constant and can put the serie's error value in place of a failed reading.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.StringFormatter;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * JavaScript source handler
 */
public final class JavaScriptReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "javascript";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        String scriptText = sourceRecord.getSourceData();
        // An empty script skips evaluation. The result gets status -1 with the reason in text, and
        // message keeps its default.
        if (scriptText.isEmpty()) {
            msrr.numeric = false;
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -1;
            msrr.text = "Missing JavaScript";
            msrr.timestamp = System.currentTimeMillis();
            return msrr;
        }
        try {
            ScriptEngineManager manager = new ScriptEngineManager();
            ScriptEngine engine = manager.getEngineByName("JavaScript");
            Object result = engine.eval(scriptText);
            // A null result is raised as a ScriptException so that it takes the error path below,
            // with this message as text.
            if (result == null) {
                throw new ScriptException("JavaScript returned no value");
            }

            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = 0;
            msrr.timestamp = System.currentTimeMillis();
            // Status stays 0 even when the result is not a number, so a string result such as "ok"
            // gives a successful, non-numeric reading whose text is the formatted result.
            msrr.numeric = false;
            try {
                msrr.value = Double.parseDouble(result.toString());
                msrr.numeric = true;
                msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            } catch (NumberFormatException e) {
                msrr.numeric = false;
                msrr.text = StringFormatter.format(result);
            }
        } catch (ScriptException e) {
            msrr.numeric = false;
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -1;
            msrr.text = e.getMessage();
            msrr.timestamp = System.currentTimeMillis();
        }
        return msrr;
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        String scriptText = sourceRecord.getSourceData();
        if (scriptText.isEmpty()) {
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -1;
            msrr.text = "Missing JavaScript";
            msrr.timestamp = System.currentTimeMillis();
            // When the serie asks for an error value, the reading becomes numeric with status -3
            // and the configured error value, which is not scaled by the constant. Otherwise it
            // stays non-numeric with status -1.
            msrr.numeric = serieRecord.isDisplayErrorValue();
            if (serieRecord.isDisplayErrorValue()) {
                msrr.status = -3;
                msrr.value = serieRecord.getErrorValue();
            }
            return msrr;
        }
        try {
            ScriptEngineManager manager = new ScriptEngineManager();
            ScriptEngine engine = manager.getEngineByName("JavaScript");
            Object result = engine.eval(scriptText);
            if (result == null) {
                throw new ScriptException("JavaScript returned no value");
            }

            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = 0;
            msrr.timestamp = System.currentTimeMillis();
            msrr.numeric = false;
            try {
                msrr.value = Double.parseDouble(result.toString());
                msrr.numeric = true;
                // The constant is applied before formatting, so text matches the scaled value: a
                // script result of 4 with constant 2.5 gives value 10 and text formatted from 10.
                msrr.value *= sourceRecord.getConstant();
                msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            } catch (NumberFormatException e) {
                msrr.numeric = false;
                msrr.text = StringFormatter.format(result);
                // Unlike read, this method keeps the parse failure's message alongside the text.
                msrr.message = e.getMessage();
            }
        } catch (ScriptException e) {
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -1;
            msrr.text = e.getMessage();
            msrr.timestamp = System.currentTimeMillis();
            msrr.numeric = serieRecord.isDisplayErrorValue();
            if (serieRecord.isDisplayErrorValue()) {
                msrr.status = -3;
                msrr.value = serieRecord.getErrorValue();
            }
        }
        return msrr;
    }
}
