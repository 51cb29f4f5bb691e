/*
 * Keeps its DocumentFunctions and ConfigFunctions in fields, so setOutputStream can route
 * document.* output and callers can give scripts a parent config through getConfigFunctions. The
 * other extensions are created once in the constructor and are not kept.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script;

import com.lanletor.appl.elvacocmseriesj2secore.script.database.AltComChannelFunction;
import com.lanletor.appl.elvacocmseriesj2secore.script.database.DeviceFunction;
import com.lanletor.appl.elvacocmseriesj2secore.script.database.LogFunction;
import com.lanletor.appl.elvacocmseriesj2secore.script.database.ValueFunction;
import com.lanletor.module.fscript.Interpreter;

import java.io.OutputStream;

/**
 * Script interpreter with the document, system, database and config functions registered.
 */
public class ScriptEngine2 extends Interpreter {
    private DocumentFunctions documentFunctions = new DocumentFunctions();
    private ConfigFunctions configFunctions = new ConfigFunctions();

    public ScriptEngine2() {
        super();

        // Define all available functions in the script engine.
        addExtension(documentFunctions);
        addExtension(new SystemFunction());
        addExtension(new AltComChannelFunction());
        addExtension(new DeviceFunction());
        addExtension(new LogFunction());
        addExtension(new ValueFunction());
        addExtension(configFunctions);
    }

    public final void setOutputStream(OutputStream outputStream) {
        // Applies to later document.* calls, and ScriptRunner calls it at the start of each
        // template run.
        documentFunctions.output = outputStream;
    }

    @Override
    public String toString() {
        return "cmscript";
    }

    public final ConfigFunctions getConfigFunctions() {
        return configFunctions;
    }

    public final DocumentFunctions getDocumentFunctions() {
        return documentFunctions;
    }

}
