/*
 * Applies a staged sync file to the gateway: processSyncFile reads its header values, rejects any
 * mode other than "server", then runs four phases in a fixed order, namely file transfers, config
 * entries, boot config entries and shell commands. Each phase collects lines with one prefix
 * pattern, validates them and throws a SyncException on the first malformed or disallowed entry,
 * so later phases never run after a failure. Config entries are grouped by target and routed to
 * the system clock, the encryption key table or a config file. The HTTP client and headers are
 * built once in the constructor and shared by every transfer in the file.
 */
package com.lanletor.appl.elvacocmseriesj2secore.sync;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.config.ResourceConfig;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.table.CronTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.me.net.http.HttpClient;
import com.lanletor.util.FileUtil;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Handles SYNC files, downloading, sending and executing commands from Sync Files.
 */
public final class CadFileSyncer {

    /**
     * Command tokens for file entries: an entry with only URL and path defaults to GET. "del" also
     * serves as the config key that removes a setting in applyConfigEntries.
     */
    private static final String GET = "get";
    private static final String PUT = "put";
    private static final String DELETE = "del";

    /**
     * Extra request headers from the "http.header" setting, sent with every upload and download.
     */
    final private List<String> httpHeaders;
    final private HttpClient httpClient;

   /**
     * Constructor.
     * Creates a object which is used to handle Sync files, executing commands in the files.
     *
     * @param p_oConfig The config.
     */
    public CadFileSyncer(final Config p_oConfig) {
        // Both are read from the same config at construction, so later changes to that config do
        // not affect this instance.
        this.httpClient = createHttpClient(p_oConfig);
        this.httpHeaders = getHeaders(p_oConfig);
    }

    static List<String> getHeaders(final Config p_oConfig) {
        return Arrays.asList(p_oConfig.getStringArray("http.header"));
    }

    public static HttpClient createHttpClient(final Config p_oConfig) {
        // Only the exact value "basic" turns on credential authentication; a missing setting
        // counts as "none". The timeout defaults to 60 when "http.timeout" is absent.
        if ("basic".equals(p_oConfig.getString("system.cota.authmode", "none"))) {
            return new HttpClient(
                (String) PathManager.getSystemInfo("user-agent"),
                p_oConfig.getStringOrEmpty("system.cota.user"),
                p_oConfig.getStringOrEmpty("system.cota.password"),
                    p_oConfig.getInt("http.timeout", 60),
                    p_oConfig.getBoolean("http.response.timeout.enabled"));
        } else {
            return new HttpClient((String) PathManager.getSystemInfo("user-agent"),p_oConfig.getInt("http.timeout",60), p_oConfig.getBoolean("http.response.timeout.enabled"));
        }
    }

    /**
     * Returns every line of the file matching the regex, with the first match removed and the rest
     * trimmed; for example "Sync-Config-3: a=b|x.cfg" with "Sync-Config-\d*:" yields "a=b|x.cfg".
     */
    private static List<String> readMatchingLines(final Path p_oPath, final String p_sRegex)
            throws IOException {
        // asPredicate uses find, so the prefix may appear anywhere in a line, not only at its
        // start.
        final Predicate<String> predicate = Pattern.compile(p_sRegex).asPredicate();
        try (Stream<String> stream = Files.lines(p_oPath).filter(predicate)) {
            return stream.map(s -> s.replaceFirst(p_sRegex, "").trim())
                    .collect(Collectors.toList());
        }
    }

    /**
     * Execute sync commands.
     *
     * @param p_aoCommands The commands to execute
     * @throws Exception If a command fails
     */
    private static void runSyncCommands(final List<SyncCommand> p_aoCommands) throws Exception {
        // Commands run one after another in file order; an exception from one propagates and the
        // rest are not run.
        for (final SyncCommand command : p_aoCommands) {
            // The command's security level, taken from the password segment in parseCommands, is
            // passed to the runner.
            final CommandRunner consoleCommand = new CommandRunner("sync", command.getSecurityLevel());

            // Same label that toString returns.
            final String sLabel = "CadFileHelper";
            final String troubleShootID = "sync";

            consoleCommand.executeWithArgs(
                    command.getCommand(),
                    command.getCommandParameters().toArray(new String[0]),
                    sLabel,
                    troubleShootID
            );
        }
    }

    /**
     * Groups the parsed lines by their target config name, then applies each group in one batch so
     * a config file is opened, changed and saved once per sync file.
     */
    private void applySyncConfigs(final List<ConfigLine> p_aoConfigs) throws Exception {
        // Sort config files
        final Map<String, List<ConfigLine>> mapCfgs = new HashMap<String, List<ConfigLine>>();

        for (final ConfigLine oLine : p_aoConfigs) {
            if (!mapCfgs.containsKey(oLine.config)) {
                mapCfgs.put(oLine.config, new ArrayList<ConfigLine>());
            }
            mapCfgs.get(oLine.config).add(oLine);
        }

        // HashMap key order is unspecified, so the order in which different targets are applied is
        // not that of the file.
        for (final String sID : mapCfgs.keySet()) {
            final List<Pair<String, String>> settings = new ArrayList<Pair<String, String>>();
            for (final ConfigLine configLine : mapCfgs.get(sID)) {
                settings.add(Pair.of(configLine.key, configLine.value));
            }

            // Target names are matched case-insensitively: "system" only accepts the time key,
            // "key" writes encryption keys, and any name containing ".cfg" is opened below the app
            // data directory.
            if ("system".equalsIgnoreCase(sID)) {
                applySystemSettings(settings);
            } else if ("key".equalsIgnoreCase(sID)) {
                applyEncryptionKeys(settings);
            } else if (sID.contains(".cfg")) {
                // The common config is the one in memory, so the program's next save keeps the entries.
                final String sPath = PathManager.getInstance().getAppDataDir() + sID;
                // When the path resolves to the common config, the loaded in-memory instance is
                // changed instead of opening a second copy from disk.
                applyConfigEntries(sPath.equals(PathManager.getInstance().getCommonCfgPath())
                        ? PathManager.getCommonConfig() : Config.open(sPath), settings);
            } else {
                // Assume this is an appdata config file if not matching others
                applyConfigEntries(PathManager.loadConfig(sID), settings);
            }
        }
    }

    /**
     * Applies parsed settings from a config.
     *
     * @param p_oConfig      Config to apply.
     * @param p_aoSyncFields Settings to apply.
     * @throws Exception If the config cannot be updated or saved
     */
    private void applyConfigEntries(final Config p_oConfig,
                                    final List<Pair<String, String>> p_aoSyncFields) throws Exception {
        // Changes are made between beginLoading and endLoading, and save is called after
        // endLoading.
        p_oConfig.beginLoading();

        boolean scheduleAdded = false;

        // Entries are applied in file order, so a later value for the same key replaces an earlier
        // one, and a "del" after a set removes it.
        for (final Pair<String, String> oKeyValue : p_aoSyncFields) {
            final String key = oKeyValue.getKey();
            final String sNewValue = oKeyValue.getValue();

            // Matched case-insensitively, so "DEL" and "Del" also delete.
            if (key.equalsIgnoreCase(DELETE)) {
                // Delete command: the value names the setting to remove; keys are stored lower case
                p_oConfig.remove(sNewValue.toLowerCase());
                continue;
            }

            // setValue returns the previous value, which updateCronSettings needs to detect
            // whether the schedule changed.
            final Object oldValue = p_oConfig.setValue(key, sNewValue, -1);
            if (key.equalsIgnoreCase("cron")) {
                // Each cron entry replaces the flag, so the value from the last cron key in the
                // batch decides scheduling.
                scheduleAdded = updateCronSettings(p_oConfig, sNewValue, oldValue);
            }
        }

        p_oConfig.endLoading();

        // The config file is handed to ConfigFileWriter only when a cron value actually changed.
        if (scheduleAdded) {
            ConfigFileWriter.getInstance().scheduleFile(p_oConfig.getPath());
        }

        // Force config save.
        p_oConfig.save();
    }

    /**
     * Handle updates of custom cron. For report commands, flags whether the new cron
     * matches one of the predefined schedules.
     *
     * @param config   The config being updated
     * @param newValue The new cron value
     * @param oldValue The previous cron value
     * @return True if the cron value changed
     */
    private static boolean updateCronSettings(Config config, String newValue, Object oldValue) {
        // A previous value of null never equals the new string, so a first-time cron setting
        // counts as a change.
        if (!newValue.equals(oldValue)) {
            // For report command configs, the new crontab is compared with the predefined
            // schedules from the "Schedule" records; for example a value equal to one of them
            // gives isCustom false, so customcron and schedulable become "false" and event becomes
            // "storevalue_completed", while any other value gives "true", "true" and "none".
            if (PathManager.isReportCommand(config)) {
                final boolean isCustom = CronTable.selectRecords(
                        "Schedule", "en").stream().noneMatch(
                        r -> r.getCronTab().equals(newValue));

                config.setValue("customcron", (Object) Boolean.toString(isCustom));
                config.setValue("schedulable", (Object) Boolean.toString(isCustom));
                config.setValue("event", (Object) (isCustom ? "none" : "storevalue_completed"));
            }
            // Non-report configs still return true on a change, which triggers file scheduling in
            // the caller.
            return true;
        }
        return false;
    }

    /**
     * Only the "time" key (any case) is accepted and sets the system clock; any other key aborts
     * the whole sync with a SyncException.
     */
    private static void applySystemSettings(final List<Pair<String, String>> settings) throws IOException,
            ParseException, InterruptedException, SyncException {
        for (final Pair<String, String> oKeyValue : settings) {
            if (oKeyValue.getKey().equalsIgnoreCase("time")) {
                PathManager.setSystemTimeFromString(oKeyValue.getValue());
            } else {
                // Settings already applied earlier in the loop, such as a time set before the bad
                // key, are not undone.
                throw new SyncException(String.format(
                        "Sync-Config only supports system.time. Sync file contained 'system.%s=%s'.",
                        oKeyValue.getKey(),
                        oKeyValue.getValue()));
            }
        }
    }

    /**
     * Each key is a numeric address and each value the key text, so "12345=<key>|key" stores the
     * key for address 12345; a non-numeric address throws NumberFormatException.
     */
    private static void applyEncryptionKeys(List<Pair<String, String>> keys) {
        // One record object is reused for every pair; its address and key are overwritten before
        // each insertOrReplace.
        EncryptionKeyRecord rec = new EncryptionKeyRecord();
        for (Pair<String, String> keyValue : keys) {
            rec.setAddress(Integer.parseInt(keyValue.getKey()));
            rec.setKey(keyValue.getValue());
            EncryptionKeyTable.insertOrReplace(rec);
        }
    }

    /**
     * Handles download and upload of files.
     *
     * @param p_aoSyncFileEntries The file entries to execute
     * @throws Exception If a transfer fails or an entry is invalid
     */
    private void executeFileCommands(final List<SyncFileEntry> p_aoSyncFileEntries) throws Exception {
        // Execute commands against files
        for (final SyncFileEntry syncFileEntry : p_aoSyncFileEntries) {
            // The switch compares command tokens case-sensitively, so only "get", "put" and "del"
            // are recognised.
            switch (syncFileEntry.command) {
                // Uploads the local file at root dir plus the entry path to the entry URL.
                case PUT: {
                    final String sFilePath = syncFileEntry.path;
                    final String sURL = syncFileEntry.url;
                    httpClient.uploadFile(sURL, PathManager.getInstance().getRootDir() + sFilePath, httpHeaders);
                    break;
                }
                // Deletes the local file at root dir plus the entry path; the URL is not used.
                case DELETE: {
                    final String sFilePath = syncFileEntry.path;

                    FileUtil.deleteFile(PathManager.getInstance().getRootDir() + sFilePath);
                    break;
                }
                case GET: {
                    final String sURL = syncFileEntry.url;
                    final String sFilePath = syncFileEntry.path;

                    // Direct updates of vrecord storages are only allowed in the manufacturer specific folder
                    final boolean isConfig = sFilePath.endsWith(".cfg") && !sFilePath.contains("report/template");
                    // Checked before isConfig because vrecord names also end in ".cfg"; for
                    // example "resource/device/manspecific/x-vrecord.cfg" is downloaded as a file
                    // and not applied as settings.
                    final boolean isVRecord = sFilePath.endsWith("-vrecord.cfg");
                    if (isVRecord) {
                        if (!sFilePath.startsWith("resource/device/manspecific/")) {
                            throw new SyncException(String.format("Sync-File entry contains incorrect path to vrecord storage (%s). " +
                                    "Should start with resource/device/manspecific/", sFilePath));
                        }

                        httpClient.downloadFile(sURL, PathManager.getInstance().getRootDir() + sFilePath, httpHeaders);
                    } else if (isConfig) {
                        // Download config file to temporary space and apply its values.
                        final String sFullPathTemp = PathManager.getInstance().getTempDir() + sFilePath;
                        httpClient.downloadFile(sURL, sFullPathTemp, httpHeaders);

                        // Each downloaded setting is applied through PathManager as "<base
                        // name>.<key>=<value>", so the temporary file is only a source of values
                        // and its contents do not replace the target file.
                        final Config tempFile = Config.open(sFullPathTemp);
                        for (final String key : tempFile.keys()) {
                            PathManager.setConfigValue(tempFile.getBaseName() + "." + key + "=" + tempFile.getStringOrEmpty(key), Integer.MAX_VALUE, true, false, true);
                        }
                    } else {
                        // Allow download of any other file.
                        httpClient.downloadFile(sURL, PathManager.getInstance().getRootDir() + sFilePath, httpHeaders);
                    }
                    break;
                }
                // Reached for a third field that is not one of the three tokens, for example
                // "<url>,resource/a.txt,copy".
                default:
                    throw new SyncException(String.format("Sync-File entry contains unknown command '%s'.",
                            syncFileEntry.command));
            }
        }
    }

    /**
     * Each line becomes one SyncCommand; all lines are parsed and checked before any command runs,
     * so a malformed line prevents every command in the file from executing.
     */
    private void parseCommands(final List<String> p_aoLines, final SyncResult p_oResult) throws Exception {
        final String sFilePath = p_oResult.getFilePath();

        final List<SyncCommand> commands = new ArrayList<SyncCommand>();
        for (final String sLine : p_aoLines) {
            // Check for empty lines
            if (sLine.trim().isEmpty()) {
                // malformed command entry, bailing out
                throw new SyncException(String.format(
                        "Sync-Command entry '%s' in '%s' malformed. Too few parameters.",
                        sLine,
                        sFilePath));
            }

            final SyncCommand command = new SyncCommand();

            // Splits the line with the delimiter set ";\r\n", giving an optional leading password
            // segment followed by command segments.
            final String[] subFields = StringUtil.split(sLine, ";\r\n", false, true, false);

            int startIndex = 0;
            if (subFields.length > 0) {
                // A first segment that yields a level above zero is treated as a password and
                // consumed; otherwise it is parsed as a command. For example "<password>;restart
                // now" runs "restart" with parameter "now" at that level.
                final int securityLevel = PathManager.getPasswordLevel(subFields[0].trim());
                if (securityLevel > 0) {
                    startIndex = 1;
                    command.setSecurityLevel(securityLevel);
                }
            }

            for (int i = startIndex; i < subFields.length; i++) {
                final String sUncleanedCommand = subFields[i];
                // Splits on spaces: the first token is the command name and the rest are its
                // parameters.
                final String[] aSplit = StringUtil.split(sUncleanedCommand, " ", false, true, false);

                if (aSplit.length == 0) {
                    // Malformed command entry, bailing out
                    throw new SyncException(String.format(
                            "Sync-Command entry '%s' in '%s' malformed. Too few parameters.",
                            sLine,
                            sFilePath));
                }

                // For a line with several command segments, each segment calls setCommand and
                // addParameters on the same SyncCommand.
                command.setCommand(aSplit[0]);

                // Parameters have every double quote removed, so "\"a b\"" style quoting does not
                // survive; aSplit of length one gives zero parameters.
                final String[] asParameters = new String[aSplit.length - 1];
                for (int j = 0; j < asParameters.length; j++) {
                    asParameters[j] = StringUtil.removeChars(aSplit[j + 1], "\"");
                }
                command.addParameters(asParameters);
            }
            commands.add(command);
        }

        // Commands run only after every line has parsed without error.
        runSyncCommands(commands);

        p_oResult.markCompleted(true);
    }

    private void parseConfigEntries(final List<String> p_aoLines, final SyncResult p_oResult) throws Exception {
        final String sFilePath = p_oResult.getFilePath();

        final List<ConfigLine> oConfigsParsed = new ArrayList<ConfigLine>();
        for (final String sLine : p_aoLines) {
            // Check for empty lines
            if (sLine.trim().isEmpty()) {
                // malformed config entry, bailing out
                throw new SyncException(String.format(
                        "Sync-Config entry '%s' in '%s' malformed. Too few parameters.",
                        sLine,
                        sFilePath));
            }

            // Splits on the literal "|": one part is a bare key/value, two parts add a target
            // config name, and three or more are rejected.
            final List<String> asSyncDefParts = Arrays.asList(sLine.split("[|]"));

            final ConfigLine configLine = new ConfigLine();

            switch (asSyncDefParts.size()) {
                /*
                Simple <Key>=<Value>
                */
                case 1:
                    configLine.parse(asSyncDefParts.get(0));
                    break;
                /*
                <Key>=<Value>|<File>
                */
                case 2:
                    final String sKeyValue = asSyncDefParts.get(0);
                    final String sFile = asSyncDefParts.get(1);
                    // Target names containing ".." are rejected, which keeps them from climbing
                    // out of the directory they are resolved against.
                    if (!sFile.contains("..")) {
                        configLine.config = sFile;
                        configLine.parse(sKeyValue);
                    } else {
                        throw new SyncException(String.format("Not allowed to traverse file tree. Configuration file entry was '%s*.", sFile));
                    }
                    break;
                // Something else, bailing out...
                default:
                    throw new SyncException(String.format(
                            "Sync-Config entry '%s' in '%s' malformed. " +
                                    "Too many parameters.",
                            sLine, sFilePath));
            }

            oConfigsParsed.add(configLine);
        }

        // An empty list of lines still reaches here, so a file with no config entries still marks
        // the result completed.
        applySyncConfigs(oConfigsParsed);

        p_oResult.markCompleted(true);
    }

    /**
     * Opens a Sync file, executes its entries and returns the result.
     *
     * @param p_sFilePath Path to the Sync file
     * @return The result of processing the file
     * @throws Exception If the file is malformed or an entry fails
     */
    public SyncResult processSyncFile(final String p_sFilePath) throws Exception {

        // The ResourceConfig is opened with ":" as separator to read the header fields and is
        // closed when processing ends, including on exceptions.
        try (final ResourceConfig oSyncCfg = new ResourceConfig(":", false)) {

            final SyncResult oResult = new SyncResult();

            oSyncCfg.load(p_sFilePath);

            // Missing headers fall back to sync id "0" and mode "server", so a file without
            // Sync-Mode is processed.
            oResult.setSyncId(oSyncCfg.getStringOrDefault("Sync-Id", "0"));
            oResult.setNotifyUrl(oSyncCfg.getValue("Sync-Notify-URL"));
            oResult.setMode(oSyncCfg.getStringOrDefault("Sync-Mode", "server"));

            oResult.setFilePath(p_sFilePath);

            // Any mode other than "server" (compared case-insensitively) returns at once with a
            // 921 status and nothing applied; the result stays not completed.
            if (!oResult.isServerMode()) {
                final String status = "921 Error synchronizing files";
                oResult.setResultStatus(String.format("%s. Invalid Sync-Mode '%s' supplied. Most be 'server'.",
                        status,
                        oResult.getMode()));
                return oResult;
            }

            final Path oPath = Paths.get(p_sFilePath);

            // Find file actions and remove "Sync-File.+-URL:"
            final List<String> aoParsedLines = readMatchingLines(oPath, "Sync-File-\\d*-URL:");

            final List<SyncFileEntry> aoSyncFileCmds = new ArrayList<SyncFileEntry>();

            final String sFilePath = oResult.getFilePath();
            for (final String sLine : aoParsedLines) {
                // Fields are comma separated: "<url>,resource/a.cfg" has two parts and means GET,
                // "<url>,license/b.lic,put" has three and names the command; commas inside the URL
                // would change the count.
                final List<String> asSyncDefParts = Arrays.asList(sLine.split("[,]"));
                // Verify that we have two parts.
                // If less than 2 we don't have enough information to even try to execute the filecmd, bailing out
                final int iSyncParts = asSyncDefParts.size();
                if (iSyncParts < 2) {
                    throw new SyncException(String.format("Sync-File entry '%s' in '%s' malformed. Too few parameters.",
                            sLine, sFilePath));
                }
                final String sURL;
                final String sFile;
                final String sCMD;
                if (iSyncParts == 2) {
                    sURL = asSyncDefParts.get(0);
                    sFile = asSyncDefParts.get(1);
                    sCMD = GET;
                } else if (iSyncParts == 3) {
                    sURL = asSyncDefParts.get(0);
                    sFile = asSyncDefParts.get(1);
                    sCMD = asSyncDefParts.get(2);
                } else {
                    // Something else, bailing out...
                    throw new SyncException(String.format("Sync-File entry '%s' in '%s' malformed. Too many parameters.",
                            sLine, sFilePath));
                }

                // Any ".." in the path is rejected before the prefix checks, so "resource/../x"
                // cannot pass as a resource path.
                if (sFile.contains("..")) {
                    throw new SyncException(sFilePath + " key " + sLine + " contains error."
                            + " Not allowed to traverse file tree. Sync file contains '..'");
                }

                // Strip a leading "./", other than that keep the file name
                final String sNormalizedfile = sFile.replaceFirst("^./", "");

                // Make sure the sync command is not trying to access folders outside the allowed folders
                // Allow access to only the following folders:
                // resource/**/*
                // license/**/*
                // appdata/current*config*
                boolean bIsAllowed = false;
                // Allowed prefixes are checked on the path with a leading "./" removed; for
                // example "./license/a" passes as "license/a", while "appdata/other.cfg" is
                // rejected because it does not match "appdata/current...config...".
                if (sNormalizedfile.startsWith("license")) {
                    bIsAllowed = true;
                } else if (sNormalizedfile.startsWith("resource")) {
                    bIsAllowed = true;
                } else if (sNormalizedfile.matches("^appdata/current.*config.*")) {
                    bIsAllowed = true;
                }

                if (!bIsAllowed) {
                    throw new SyncException(sFilePath + " key " + sLine + " contains error."
                            + " Trying to access folder outside the allowed scope for cad files.");
                }
                // The entry keeps the path as written in the file; validation used the normalized
                // form.
                aoSyncFileCmds.add(new SyncFileEntry(sURL, sFile, sCMD));
            }

            // Every entry has been validated before the first transfer starts, so a bad entry
            // anywhere stops all file operations; a transfer that fails midway leaves earlier
            // transfers in place.
            executeFileCommands(aoSyncFileCmds);
            // Set after the file phase so a caller can see file transfers finished even if a later
            // phase throws.
            oResult.markCompleted(true);

            // Parse Config Values
            final List<String> aoParsedConfigLines = readMatchingLines(oPath, "Sync-Config-\\d*:");
            // Normal and boot config lines go through the same parser and are applied as two
            // separate batches, normal first.
            parseConfigEntries(aoParsedConfigLines, oResult);

            // Parse Boot Config Values
            final List<String> aoParsedBootConfigLines = readMatchingLines(oPath, "Sync-Boot-Config-\\d*:");
            parseConfigEntries(aoParsedBootConfigLines, oResult);

            // Parse Commands
            final List<String> aoParsedCommandLines = readMatchingLines(oPath, "Sync-Command-\\d*:");
            // Shell commands run last, after all files and settings from this sync file are in
            // place.
            parseCommands(aoParsedCommandLines, oResult);

            return oResult;
        }
    }

    /**
     * Returns the label of this helper.
     */
    @Override
    public String toString() {
        // Matches the label passed to CommandRunner in runSyncCommands.
        return "CadFileHelper";
    }

}
