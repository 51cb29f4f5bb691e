/*
 * Exports and imports measurement series templates as folders of JSON files in the application
 * temp directory. On export, createTemplateExport writes one folder per holder under
 * temp/mdmtemplate/, each holding holder.json, template.json, link.json and group.json;
 * compressAndReturnExport then packs that tree into bytes and deletes it, so the two must run in
 * that order for each export. On import, extractImportFile stores the uploaded archive and
 * extracts it, and its result is the path that importMeasurementSeriesTemplates scans to rebuild
 * and save every holder. prepareTemporaryDirectory creates the temp directory and makes it the
 * JVM-wide java.io.tmpdir.
 */
package com.lanletor.web.util;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.database.MeasurementSerieTemplate;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTemplateLinkerRecord;
import com.lanletor.database.table.FormatStringRecordBuilder;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.util.FileUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class MeasurementSerieTemplatesHelper {

    /**
     * getFreeSpace reports the free bytes of the partition holding the temp directory and returns
     * 0 when the path names no partition, so in that case any positive upload size is rejected.
     */
    public static void checkFreeDiskSpace(final long uploadFileSize) throws IOException {
        File temp = new File(PathManager.getInstance().getTempDir());
        long freeSpace = temp.getFreeSpace();
        if (freeSpace < uploadFileSize) {
            throw new IOException("Not enough space left on disk.");
        }
    }

    /**
     * The archive is built in memory behind a 4096-byte buffer; the finally block deletes the
     * whole mdmtemplate tree even when archiving fails, so every export must be regenerated by
     * createTemplateExport first.
     */
    public static byte[] compressAndReturnExport(String fileName) throws IOException {
        BufferedOutputStream bout = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The path is plain string concatenation, so getTempDir must end with a separator for
        // mdmtemplate to land inside it.
        File tmpFolder = new File(PathManager.getInstance().getTempDir().concat("mdmtemplate/"));

        try {
            bout = new BufferedOutputStream(out, 4096);

            Compressor.writeArchive(fileName, tmpFolder.getAbsolutePath(), bout);

            out.flush();

            return out.toByteArray();
        } finally {
            ApplicationHelpers.closeQuietly((Closeable) out);
            ApplicationHelpers.closeQuietly(bout);
            FileUtils.deleteDirectory(tmpFolder);
        }
    }

    /**
     * For each holder, its templates, links and tags are loaded by holder id and written as one
     * folder; group.json is filled from the tags.
     */
    public static void createTemplateExport(final List<MdmMeasurementSerieTemplateHolderRecord> templates)
            throws IOException {

        for (MdmMeasurementSerieTemplateHolderRecord template : templates) {

            generateJsonFiles(
                    new MeasurementSerieTemplate(
                            template,
                            MeasurementSerieTemplateTable.findByHolderId(
                                    template.getMeasurementSerieTemplateHolderId()
                            ),
                            FormatStringRecordBuilder.findLinksByHolder(
                                    template.getMeasurementSerieTemplateHolderId()
                            ),
                            FormatStringRecordBuilder.findTagsByHolder(
                                    template.getMeasurementSerieTemplateHolderId()
                            )
                    )
            );
        }
    }

    /**
     * The upload always goes to the same file name, mdm_templates.tar.bz2, replacing any earlier
     * one, and the string returned by extractArchive is the path importMeasurementSeriesTemplates
     * expects.
     */
    public static String extractImportFile(byte[] multipartFile) throws IOException {
        String templateImportFilePath = PathManager.getInstance().getTempDir().concat("mdm_templates.tar.bz2");
        File templateImportFile = new File(templateImportFilePath);
        templateImportFile.delete();
        FileOutputStream fileOutputStream = new FileOutputStream(templateImportFilePath);
        fileOutputStream.write(multipartFile);
        fileOutputStream.flush();
        fileOutputStream.close();
        return Compressor.extractArchive(templateImportFilePath);
    }

    /**
     * Walks down from an extracted entry until holder.json appears, taking the first entry the
     * listing returns at each level; for example export/12_Meter/holder.json is found after one
     * descent, while an empty folder or a first entry that is a plain file raises an IOException.
     */
    private static String findFolderWithJsonFiles(File templateFoldersTemporary) throws IOException {
        String foundJsonfolder = templateFoldersTemporary.getAbsolutePath();
        Optional<Path> nestedFolder = Optional.empty();
        Path file = Paths.get(foundJsonfolder.concat("/holder.json"));
        // Descend into the first nested folder until one containing holder.json is found
        while (!Files.exists(file)) {
            try (Stream<Path> entries = Files.list(Path.of(foundJsonfolder))) {
                nestedFolder = entries.filter(entry -> !entry.getFileName().toString().equals(".") && !entry.getFileName().toString().equals("..")).limit(1).findFirst();
            }
            if (nestedFolder.isPresent() && nestedFolder.get().toFile().isDirectory()) {
                foundJsonfolder += "/" + nestedFolder.get().getFileName();
                file = Paths.get(foundJsonfolder.concat("/holder.json"));
                continue;
            }
            throw new IOException("No folder with JSON files found");
        }
        return foundJsonfolder;
    }

    /**
     * The folder is emptied and the four files created first, then each is overwritten with
     * Jackson's serialization of the matching part of the template.
     */
    private static void generateJsonFiles(final MeasurementSerieTemplate template) throws IOException {

        String templateHolderDirectory = prepareTemplateExport(template);

        ObjectMapper mapper = new ObjectMapper();
        FileUtil.writeText(new File(templateHolderDirectory.concat("/holder.json")),
                mapper.writeValueAsString(template.getTemplateHolder()));

        FileUtil.writeText(new File(templateHolderDirectory.concat("/template.json")),
                mapper.writeValueAsString(template.getTemplates()));

        FileUtil.writeText(new File(templateHolderDirectory.concat("/link.json")),
                mapper.writeValueAsString(template.getTemplateLinks()));

        FileUtil.writeText(new File(templateHolderDirectory.concat("/group.json")),
                mapper.writeValueAsString(template.getGroups()));
    }

    /**
     * Each top-level entry of the extracted directory is treated as one holder, and saveAll runs
     * only after every folder has been parsed, so a failure in any folder stops the import before
     * anything is saved.
     */
    public static void importMeasurementSeriesTemplates(String templateImportFilePath) throws IOException {
        List<MeasurementSerieTemplate> measurementSerieTemplates = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        // Anonymous TypeReference subclasses keep the element type, so Jackson builds lists of
        // record objects rather than generic maps.
        TypeReference<List<MdmMeasurementSerieTemplateRecord>> templateTypeRef = new TypeReference<>() {
        };

        TypeReference<List<MdmTemplateLinkerRecord>> linkTypeRef = new TypeReference<>() {
        };

        TypeReference<List<MdmTagRecord>> groupTypeRef = new TypeReference<>() {
        };

        for (File templateFoldersTemporary : new File(templateImportFilePath).listFiles()) {

            String foundJsonfolder = findFolderWithJsonFiles(templateFoldersTemporary);

            MdmMeasurementSerieTemplateHolderRecord templateHolderRecord =
                    mapper.readValue(new File(foundJsonfolder.concat("/holder.json")),
                            MdmMeasurementSerieTemplateHolderRecord.class);

            List<MdmMeasurementSerieTemplateRecord> templates =
                    mapper.readValue(new File(foundJsonfolder.concat("/template.json")),
                            templateTypeRef);

            List<MdmTemplateLinkerRecord> templateLinks =
                    mapper.readValue(new File(foundJsonfolder.concat("/link.json")),
                            linkTypeRef);

            List<MdmTagRecord> groups =
                    mapper.readValue(new File(foundJsonfolder.concat("/group.json")),
                            groupTypeRef);

            measurementSerieTemplates.add(
                    new MeasurementSerieTemplate(
                            templateHolderRecord,
                            templates,
                            templateLinks,
                            groups));

        }

        // All holders are handed to the table in one call, after the loop.
        MeasurementSerieTemplateTable.saveAll(measurementSerieTemplates);
    }

    /**
     * The folder name joins holder id and name; for id 7 named "A/B c", '/' becomes '-' and
     * URLEncoder turns the space into '+', giving 7_A-B+c, which keeps the name to a single path
     * segment.
     */
    private static String prepareTemplateExport(final MeasurementSerieTemplate template) throws IOException {
        File templateHolderDirectory = new File(
                PathManager.getInstance().getTempDir()
                        + "mdmtemplate/"
                        + template.getTemplateHolder().getMeasurementSerieTemplateHolderId()
                        + "_"
                        + URLEncoder.encode(template.getTemplateHolder().getName().replace('/', '-'),
                        StandardCharsets.UTF_8));

        // An existing folder is emptied so files from an earlier export of the same holder are not
        // packed again.
        if (templateHolderDirectory.exists()) {
            FileUtils.cleanDirectory(templateHolderDirectory);
        } else {
            if (!templateHolderDirectory.mkdirs()) {
                throw new IOException("Failed to create template holder directory.");
            }
        }

        FileUtil.createFile(templateHolderDirectory.getAbsolutePath().concat("/holder.json"));
        FileUtil.createFile(templateHolderDirectory.getAbsolutePath().concat("/template.json"));
        FileUtil.createFile(templateHolderDirectory.getAbsolutePath().concat("/link.json"));
        FileUtil.createFile(templateHolderDirectory.getAbsolutePath().concat("/group.json"));

        return templateHolderDirectory.getAbsolutePath();
    }

    public static void prepareTemporaryDirectory() throws IOException {
        File tempFile = new File(PathManager.getInstance().getTempDir());

        if (!tempFile.exists()) {
            if (!tempFile.mkdirs()) {
                throw new IOException("Failed to create application temporary directory.");
            }
        }

        // This changes the temp location for the whole JVM, so later temp files from libraries in
        // the process are written here too.
        System.setProperty("java.io.tmpdir", PathManager.getInstance().getTempDir());
    }
}
