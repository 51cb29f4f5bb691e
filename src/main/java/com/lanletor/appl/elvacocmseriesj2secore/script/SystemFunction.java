/*
 * Dispatches script calls in the "system." namespace to application settings, runtime state,
 * config files, logging, and small arithmetic and string helpers. Each call is routed first by its
 * group prefix, such as "system.config.", and then by its exact full name; an unknown name in any
 * group throws FSException with "Function not found". Most getters take a key from the first
 * parameter, fetch the value through PathManager or a freshly loaded config file, and pass the raw
 * value with the whole parameter list to ApplicationHelpers.formatScriptString. Setters, casts,
 * logging and string helpers return their result directly, without that formatting step.
 */
package com.lanletor.appl.elvacocmseriesj2secore.script;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.config.ResourceConfig;
import com.lanletor.logging.LogWriter;
import com.lanletor.module.fscript.FSException;
import com.lanletor.module.fscript.DefaultFSExtension;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.util.Vector;

public final class SystemFunction extends DefaultFSExtension {

    /**
     * Keeps no state between calls. Branches that set ReturnedObject end at the final return; the
     * others return or throw from inside their own branch.
     */
    @Override
    public final Object callFunction(String function, Vector params) throws FSException {
        Object ReturnedObject;

        // Runs before any dispatch, using "system.", the prefix that every handled name shares.
        ApplicationHelpers.checkNamespace("system.", function);
        if (function.startsWith("system.system.")) {
            if (function.equals("system.system.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                // Only the first parameter is the key, but the whole params vector, key included,
                // still goes to the formatter.
                String Key = (params.elementAt(0).toString());
                Object ReturnedValue = PathManager.getSystemInfo(Key);
                ReturnedObject = ApplicationHelpers.formatScriptString(ReturnedValue, params, null);
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.application.")) {
            if (function.equals("system.application.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                String Key = (params.elementAt(0).toString());
                String ReturnedString = PathManager.getManifestValue(Key);
                ReturnedObject = ApplicationHelpers.formatScriptString(ReturnedString, params, null);
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.machine.")) {
            if (function.equals("system.machine.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                String Key = (params.elementAt(0).toString());
                String ReturnedString = PathManager.getConfigString(Key, null);
                ReturnedObject = ApplicationHelpers.formatScriptString(ReturnedString, params, null);
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.config.")) {
            if (function.equals("system.config.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                // Reads the key from the common config object that PathManager holds, rather than
                // from a per-call file.
                String configValue = PathManager.getCommonConfig().getValue(params.elementAt(0).toString());
                ReturnedObject = ApplicationHelpers.formatScriptString(configValue, params, null);
            } else if (function.equals("system.config.setvalue")) {
                if (params.size() < 2) {
                    throw new FSException("Function setvalue needs parameter key and value");
                }
                // The result of setConfigValue is returned unformatted. Any exception it throws is
                // rethrown as FSException carrying only its message.
                try {
                    // The setting is passed on as a single "key=value" line
                    String keyValue = params.elementAt(0).toString() + "=" + params.elementAt(1).toString();
                    return PathManager.setConfigValue(keyValue, 10, false, true, false);
                } catch (Exception e) {
                    throw new FSException(e.getMessage());
                }
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.module.")) {
            if (function.equals("system.module.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                String Key = (params.elementAt(0).toString());
                Object ReturnedValue = PathManager.getDeviceInfo(Key);

                ReturnedObject = ApplicationHelpers.formatScriptString(ReturnedValue, params, null);
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.command.") || function.startsWith("system.user.")) {
            if (function.equals("system.command.getvalue") || function.equals("system.user.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                // The key has the form "<file>.<key>"
                String Path = (params.elementAt(0).toString());
                // The path is split at the first dot only: "modem.apn.name" loads file "modem" and
                // reads key "apn.name". A path without a dot gives sep -1, so substring throws
                // StringIndexOutOfBoundsException here, outside the try.
                int sep = Path.indexOf(".");
                String configFile = Path.substring(0, sep);
                String ReturnedString = null;
                String Key = Path.substring(Path.indexOf(".") + 1);
                Config config = null;
                try {
                    config = new Config();
                    // The same file name is looked up in the command directory for system.command.
                    // calls and in the user directory for system.user. calls, with ".cfg"
                    // appended.
                    if (function.startsWith("system.command.")) {
                        config.load(PathManager.getInstance().getCommandDir() + configFile + ".cfg");
                    } else {
                        config.load(PathManager.getInstance().getUserDir() + configFile + ".cfg");
                    }
                    ReturnedString = config.getValue(Key);
                    ReturnedObject = ApplicationHelpers.formatScriptString(ReturnedString, params, null);
                } catch (IOException e) {
                    // Only IOException from load is converted here; the message names the config
                    // file, not the full path.
                    throw new FSException("Function getvalue for command file " + configFile + " genereated an error: " + e.getMessage());
                } finally {
                    // Releasing in finally frees the config even when load or the lookup fails.
                    if (config != null) {
                        config.release();
                    }
                }
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.cast.")) {
            if (function.equals("system.cast.toint")) {
                if (params.size() < 2) {
                    throw new FSException("Function toint needs parameter value and defaultvalue");
                }
                String val;
                Integer defval;
                val = params.elementAt(0).toString();
                // The default is parsed before the try. A non-numeric value falls back to the
                // default, but a non-numeric default throws NumberFormatException out of this
                // method. Example: ("12", "0") gives 12, and ("abc", "0") gives 0.
                defval = Integer.valueOf(params.elementAt(1).toString());

                try {
                    Object o = Integer.valueOf(val);
                    return new Integer(((Integer) o).intValue());
                } catch (NumberFormatException e) {
                }
                return defval;
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.math.")) {
            // The first parameter is a comma-separated operand list such as "10,4,2", and at least
            // two parameters are required. A fourth parameter, when present, replaces "NAN" as the
            // value returned if any operand fails to parse.
            if (params.size() < 2) {
                throw new FSException("Function system.math. needs correct parameters");
            }
            String[] tab = StringUtil.split(params.elementAt(0).toString(), ",");
            double ReturnedDouble = 0;
            long tempLong;
            String Error = "NAN";
            if (params.size() > 3) {
                Error = params.elementAt(3).toString();
            }
            try {
                // add sums every operand. The other operations fold left from the first operand:
                // with "10,4,2", div gives 10/4/2 = 1.25, sub gives 4, mul gives 80, and mod gives
                // (10%4)%2 = 0.
                if (function.equals("system.math.add")) {
                    for (int i = 0; i < tab.length; i++) {
                        ReturnedDouble += Double.parseDouble(tab[i]);
                    }
                } else if (function.equals("system.math.div")) {
                    ReturnedDouble = Double.parseDouble(tab[0]);
                    for (int i = 1; i < tab.length; i++) {
                        ReturnedDouble /= Double.parseDouble(tab[i]);
                    }
                } else if (function.equals("system.math.mod")) {
                    ReturnedDouble = Double.parseDouble(tab[0]);
                    for (int i = 1; i < tab.length; i++) {
                        ReturnedDouble %= Double.parseDouble(tab[i]);
                    }
                } else if (function.equals("system.math.mul")) {
                    ReturnedDouble = Double.parseDouble(tab[0]);
                    for (int i = 1; i < tab.length; i++) {
                        ReturnedDouble *= Double.parseDouble(tab[i]);
                    }
                } else if (function.equals("system.math.sub")) {
                    ReturnedDouble = Double.parseDouble(tab[0]);
                    for (int i = 1; i < tab.length; i++) {
                        ReturnedDouble -= Double.parseDouble(tab[i]);
                    }
                } else if (function.equals("system.math.mask")) {
                    // mask parses the operands as longs and ANDs them, so "12,10" gives 8. A
                    // fractional operand such as "1.5" fails to parse and yields the error value.
                    tempLong = Long.parseLong(tab[0]);
                    for (int i = 1; i < tab.length; i++) {
                        tempLong &= Long.parseLong(tab[i]);
                    }
                    return ApplicationHelpers.formatScriptString(new Long(tempLong), params, null);
                }
            } catch (NumberFormatException e) {
                // The error value is returned as is, without formatting.
                return Error;
            }

            // The result reaches the formatter as a Double, so add of "1,2" passes 3.0.
            return ApplicationHelpers.formatScriptString(new Double(ReturnedDouble), params, null);
        } else if (function.startsWith("system.log.")) {
            if (function.equals("system.log.add")) {
                // Exactly three parameters are required. The first two go to LogWriter.log as
                // strings; the third must parse as an int, otherwise NumberFormatException
                // escapes. The call returns the Integer 0.
                if (params.size() != 3) {
                    throw new FSException("Function add needs correct parameters");
                }
                LogWriter.log(params.elementAt(0).toString(), params.elementAt(1).toString(), Integer.valueOf(params.elementAt(2).toString()).intValue());
                return 0;
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.monitorstate.")) {
            if (function.equals("system.monitorstate.getvalue")) {
                Object value;
                if (params.size() == 0) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                value = PathManager.getRuntimeValue(params.elementAt(0).toString());
                return ApplicationHelpers.formatScriptString(value, params, null);
            } else if (function.equals("system.monitorstate.setvalue")) {
                if (params.size() < 2) {
                    throw new FSException("Function setvalue needs parameter key and value");
                }
                // Both key and value are stored as strings, and the result of putRuntimeValue is
                // returned unformatted.
                return PathManager.putRuntimeValue(params.elementAt(0).toString(), params.elementAt(1).toString());
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.resource.")) {
            if (function.equals("system.resource.getvalue")) {
                if (params.isEmpty()) {
                    throw new FSException("Function getvalue needs parameter key");
                }
                // The key has the form "<dotted.resource.path>#<key>"
                String qualifiedKey = params.elementAt(0).toString();
                // The key is split at the last '#': "net.radio#port" reads key "port" from the
                // resource directory plus "net/radio.cfg", and "a#b#c" uses resource "a#b" and key
                // "c". Without any '#', lastIndexOf gives -1 and substring throws here, before the
                // try.
                String resource = qualifiedKey.substring(0, qualifiedKey.lastIndexOf('#'));
                String resourcePath = resource.replace('.', '/') + ".cfg";
                String Key = qualifiedKey.substring(qualifiedKey.lastIndexOf('#') + 1);
                ResourceConfig resourceConfig = null;
                String value;
                // r and resourceConfig name the same object. Try-with-resources closes it whenever
                // the block exits, including after the return inside it.
                try (ResourceConfig r = resourceConfig = new ResourceConfig("=")) {
                    String configDir = PathManager.getInstance().getResourceDir();
                    resourceConfig.load(configDir+resourcePath);
                    value = resourceConfig.getValue(Key);
                    return ApplicationHelpers.formatScriptString(value, params, null);
                } catch (Exception e) {
                    // Any failure inside the block is printed to standard output instead of
                    // thrown. The call then returns the four-letter string "null", not a null
                    // reference.
                    System.out.printf("Function %s for resource file %s generated an error: %s%n", function, resourcePath, e.getMessage());
                }
                ReturnedObject = "null";
            } else {
                throw new FSException("Function not found: " + function);
            }
        } else if (function.startsWith("system.string.")) {

            if (function.equals("system.string.substring")) {
                String s;
                if (params.size() < 2) {
                    throw new FSException("Function system.string.substring needs correct parameters");
                }
                s = params.elementAt(0).toString();
                // Exactly two or three parameters select substring(begin) or substring(begin,
                // end); for example, ("meter42", "5") gives "42". An out-of-range index throws
                // StringIndexOutOfBoundsException.
                if (params.size() == 2) {
                    return s.substring(Integer.valueOf(params.elementAt(1).toString()).intValue());
                } else if (params.size() == 3) {
                    return s.substring(Integer.valueOf(params.elementAt(1).toString()).intValue(), Integer.valueOf(params.elementAt(2).toString()).intValue());
                }
            } else if (function.equals("system.string.indexof")) {
                String s;
                if (params.size() < 2) {
                    throw new FSException("Function system.string.indexof needs correct parameters");
                }
                s = params.elementAt(0).toString();
                // indexOf returns -1 when the text is absent. An optional third parameter gives
                // the start index.
                if (params.size() == 2) {
                    return new Integer(s.indexOf(params.elementAt(1).toString()));
                } else if (params.size() == 3) {
                    return new Integer(s.indexOf(params.elementAt(1).toString(), Integer.valueOf(params.elementAt(2).toString()).intValue()));
                }
            }
            // Reached by unknown string function names, and by substring or indexof called with
            // more than three parameters.
            throw new FSException("Function not found: " + function);
        } else {
            throw new FSException("Function not found: " + function);
        }
        return ReturnedObject;
    }
}
