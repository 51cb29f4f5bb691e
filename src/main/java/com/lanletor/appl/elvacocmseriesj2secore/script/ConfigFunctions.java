package com.lanletor.appl.elvacocmseriesj2secore.script;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.config.Config;
import com.lanletor.module.fscript.DefaultFSExtension;
import com.lanletor.module.fscript.FSException;

import java.util.Vector;

/**
 * Script functions and variables under "script.config.". Each engine has its own config, and one
 * static config is shared by all engines in the JVM.
 */
public final class ConfigFunctions extends DefaultFSExtension {
    /**
     * Static, so values survive destroy and are shared across runners and threads. Nothing here
     * synchronizes access to it.
     */
    private static Config staticConfig = new Config();
    public Config config = new Config();

    @Override
    public final Object callFunction(String functionName, Vector parameters) throws FSException {
        ApplicationHelpers.checkNamespace("script.config.", functionName);
        // Every function takes the key as its first parameter.
        if (parameters == null || parameters.isEmpty()) {
            throw new FSException("Function " + functionName + " needs parameter key");
        }

        // Handle the static config variables at the same time
        Config selected = functionName.startsWith("script.config.static.") ? staticConfig : config;
        try {
            // Only the suffix is matched, so "script.config.getvalue" and
            // "script.config.static.getvalue" both land here.
            if (functionName.endsWith("getvalue")) {
                // Read value and replace parameters in it
                String value = selected.getValueOrNull(parameters.elementAt(0).toString());
                // The whole parameter list is passed along with the value. The value is null for a
                // missing key.
                return ApplicationHelpers.formatScriptString(value, parameters, null);
            } else if (functionName.endsWith("setvalue")) {
                // Write value
                if (parameters.size() < 2) {
                    throw new FSException("Function " + functionName + " needs parameter key and value");
                }
                // The value is always stored as a string. The result of setValue is returned to
                // the script.
                return selected.setValue(parameters.elementAt(0).toString(), (Object) parameters.elementAt(1).toString());
            } else {
                throw new FSException("Function not found: " + functionName);
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object getVar(String var) throws FSException {
        ApplicationHelpers.checkNamespace("script.config.", var);
        String value = null;
        // The two prefixes do not overlap: "script.config.static..." never starts with
        // "script.config.variables".
        if (var.startsWith("script.config.variables")) {
            // Removes the 23-character prefix "script.config.variables".
            value = config.getValueOrNull(var.substring(23));
        } else if (var.startsWith("script.config.static.variables")) {
            // Removes the 30-character prefix "script.config.static.variables".
            value = staticConfig.getValueOrNull(var.substring(30));
        }
        // A missing key or an unknown prefix throws instead of returning null.
        if (value != null) {
            return value;
        } else {
            throw new FSException("Variable not found: " + var);
        }
    }

    /**
     * Get the value of a variable with the specified key. If search is null, function will behave the same as <var>getVar(String var)</var>.
     *
     * @param var    Variable to search, starting with <i>script.config.variables</i> or <i>script.config.static.variables</i>.
     * @param search Key to look up.
     * @return value of the variable as a java.lang.String.
     * @throws FSException if the variable is not found.
     */
    @Override
    public final Object getVar(String var, Object search) throws FSException {
        ApplicationHelpers.checkNamespace("script.config.", var);
        if (search == null) {
            return getVar(var);
        }
        String value = null;
        if (var.startsWith("script.config.variables")) {
            value = config.getValueOrNull(search.toString());
        } else if (var.startsWith("script.config.static.variables")) {
            value = staticConfig.getValueOrNull(search.toString());
        }
        if (value != null) {
            return value;
        } else {
            throw new FSException("Variable not found: " + var);
        }
    }

    @Override
    public final void setVar(String var, Object value) throws FSException {
        ApplicationHelpers.checkNamespace("script.config.", var);
        // A null value is ignored, and any existing value stays.
        if (value == null) {
            return;
        }
        if (var.startsWith("script.config.variables")) {
            config.setValue(var.substring(23), value);
        } else if (var.startsWith("script.config.static.variables")) {
            staticConfig.setValue(var.substring(30), value);
        } else {
            throw new FSException("Variable not found: " + var);
        }
    }

    /**
     * Set the value of a variable with the specified key. If search is null, function will behave the same as <var>setVar(String var, Object value)</var>.
     *
     * @param var    Variable to set value for, starting with <i>script.config.variables</i> or <i>script.config.static.variables</i>.
     * @param search Key to set.
     * @param value  value of the variable.
     * @throws FSException if the variable is not found.
     */
    @Override
    public final void setVar(String var, Object search, Object value) throws FSException {
        ApplicationHelpers.checkNamespace("script.config.", var);
        if (search == null) {
            setVar(var, value);
            // A null search delegates entirely, including the check for a null value.
            return;
        }
        if (value == null) {
            return;
        }
        if (var.startsWith("script.config.variables")) {
            config.setValue(search.toString(), value);
        } else if (var.startsWith("script.config.static.variables")) {
            staticConfig.setValue(search.toString(), value);
        } else {
            throw new FSException("Variable not found: " + var);
        }
    }

    @Override
    public final void destroy() {
        // Only the per-engine config is closed. The static one lives on.
        if (config != null) {
            config.close();
        }

        config = null;
    }
}
