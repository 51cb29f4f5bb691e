/*
 * Turns a schedule request into configuration values. A preset name such as "15min" sets the
 * filter and cron keys from a fixed table. A template name loads a monitor or report template file
 * and copies its values into the same config. cronExpression gives the cron text of a preset, and
 * applyParameters copies Key=Value parameters into a config.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class ScheduleUtil {

    /**
     * All preset keys are lowercase; configureSchedule lowercases its input before the lookup but
     * cronExpression does not, so "15MIN" is accepted only by configureSchedule.
     */
    private static final Map<String, CommandTuple> presets = new HashMap<>();

    static {
        presets.put("1min", new CommandTuple("1min", "* * * * *", "minute", "1"));
        presets.put("5min", new CommandTuple("5min", "*/5 * * * *", "minute", "5"));
        presets.put("10min", new CommandTuple("10min", "*/10 * * * *", "minute", "10"));
        presets.put("15min", new CommandTuple("15min", "*/15 * * * *", "minute", "15"));
        presets.put("20min", new CommandTuple("20min", "*/20 * * * *", "minute", "20"));
        presets.put("30min", new CommandTuple("30min", "*/30 * * * *", "minute", "30"));
        presets.put("1hour", new CommandTuple("1hour", "0 * * * *", "hour", "1"));
        presets.put("12hour", new CommandTuple("12hour", "0 */12 * * *", "hour", "12"));
        presets.put("1day", new CommandTuple("1day", "0 0 * * *", "day", "1"));
        presets.put("1week", new CommandTuple("1week", "0 0 * * mon", "day", "7"));
        presets.put("1month", new CommandTuple("1month", "0 0 1 * *", "day", "31"));
    }

    public static String cronExpression(String modeName) throws IllegalArgumentException {
        // "all" is checked before the table, matches in any case and yields the every-minute
        // expression.
        if ("all".equalsIgnoreCase(modeName)) {
            return "* * * * *";
        }

        CommandTuple mode = presets.get(modeName);

        if (mode == null) {
            throw new IllegalArgumentException("Unknown simple mode '" + modeName + "'.");
        }

        // Returns the same tuple field that configureSchedule stores under the cron key.
        return mode.detail;
    }

    public static void configureSchedule(String s, String schedule, Config config) throws CommandExecuteException {
        // Lowercased only for the preset lookup; when s is used as a template name, its original
        // case is kept.
        String preset = s.toLowerCase();
        boolean isPreset = false;

        CommandTuple mode = presets.get(preset);

        if (mode != null) {
            config.setValue("filter.value", "* * * * *");
            config.setValue("filter.mode", mode.value);
            config.setValue("filter.param", mode.source);
            config.setValue("cron", mode.detail);
            isPreset = true;
        }

        // With a preset, the optional second argument becomes the template name, so the preset
        // keys are set first and the template values are copied in afterwards.
        if (isPreset) {
            if (schedule != null) {
                // Take the second parameter as our schedule (template).
                s = schedule;
            } else {
                // It's a simple mode and we have no schedule, so we stop here.
                s = null;
            }
        }

        // It's (still) not a simple mode, we don't have a schedule, we give up.
        if (!isPreset && s == null) {
            throw new CommandExecuteException("Invalid parameter(s) to command.");
        }

        if (s != null) {
            Config sConfig;

            try {
                String schedulePath;

                // Names starting with m use the monitor template directory and keep the m, e.g.
                // "m7" with culture "en" reads m7-en.cfg; other names lose a leading r and use the
                // report directory, so "r42" reads 42-en.cfg.
                if (s.startsWith("m")) {
                    schedulePath = resolveInside(PathManager.getInstance().getMonitorTemplateDir(),
                            s
                            + "-"
                            + PathManager.getCommonConfig().getValueOrNull("product.culture")
                            + ".cfg");
                } else {
                    if (s.startsWith("r")) {
                        s = s.substring(1);
                    }

                    schedulePath = resolveInside(PathManager.getInstance().getReportTemplateDir(),
                            s
                            + "-"
                            + PathManager.getCommonConfig().getValueOrNull("product.culture")
                            + ".cfg");
                }

                sConfig = new Config();
                sConfig.loadDefault(schedulePath);
                config.copyFrom(sConfig);
            } catch (IOException e) {
                // A path rejected by resolveInside and a failed load both surface as the same
                // generic message.
                throw new CommandExecuteException("Invalid schedule or template.");
            }
        }
    }

    /**
     * The normalised target must lie under the normalised directory, e.g. "../x.cfg" is rejected;
     * the unnormalised concatenation is what gets returned.
     */
    private static String resolveInside(String dir, String fileName) throws IOException {
        try {
            Path base = Paths.get(dir).toAbsolutePath().normalize();
            Path target = Paths.get(dir + fileName).toAbsolutePath().normalize();
            if (!target.startsWith(base)) {
                throw new IOException("Invalid file name: " + fileName);
            }
        } catch (InvalidPathException e) {
            throw new IOException("Invalid file name: " + fileName, e);
        }
        return dir + fileName;
    }

    /**
     * Does nothing when either argument is null; every element is cast to String.
     */
    public static void applyParameters(Vector p, Config config) {
        if (p != null && config != null) {
            String param;
            String[] parts;
            Enumeration elements = p.elements();

            while (elements.hasMoreElements()) {
                param = (String) elements.nextElement();

                // Split into key and value
                if ((parts = StringUtil.splitFirst(param, "=", 1)).length == 2) {
                    config.setValue(parts[0], parts[1]);
                }
            }
        }
    }
}
