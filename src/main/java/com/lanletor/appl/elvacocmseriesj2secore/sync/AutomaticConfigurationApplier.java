package com.lanletor.appl.elvacocmseriesj2secore.sync;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Checks for and applies staged configuration updates. It detects staged files
 * within a directory and applies them; these staged files are .cad files.
 */
public final class AutomaticConfigurationApplier {

    private final String directory;

    /**
     * Initializes an {@link com.lanletor.appl.elvacocmseriesj2secore.sync.AutomaticConfigurationApplier} which scans for
     * configuration updates within a specific directory.
     *
     * @param directory Directory where configuration updates may reside.
     */
    public AutomaticConfigurationApplier(final String directory) {
        this.directory = directory;
    }

    /**
     * Whether any staged configuration .cad files can be detected within {@link #directory}.
     *
     * @return True if at least one .cad file was found
     * @throws IOException If the directory cannot be read
     */
    public boolean hasUpdates() throws IOException {
        return Files.exists(resolveDirectory()) && !listCadFiles(resolveDirectory()).isEmpty();
    }

    /**
     * Applies available updates. Cad files are removed after processing, whether they were applied
     * successfully or not.
     *
     * @throws IOException If the directory cannot be read or a file cannot be removed
     */
    public void applyUpdates() throws IOException {
        if (!hasUpdates()) {
            Event.DEBUG.fireEvent(AutomaticConfigurationApplier.class.getSimpleName(), "Configuration update(s) not found.");
            return;
        }

        // Create the syncer used to apply the updates.
        final CadFileSyncer syncer = new CadFileSyncer(PathManager.getCommonConfig());

        for (final String file : listCadFiles(resolveDirectory())) {
            try {
                // Attempt to apply the update.
                final SyncResult result = syncer.processSyncFile(file);

                Event.DEBUG.fireEvent(
                        AutomaticConfigurationApplier.class.getSimpleName(),
                        String.format("Successfully applied configuration update file %s.%nResult => %s", file, result.getResultStatus())
                );

            } catch (final Exception ex) {
                Event.EXCEPTION.fireEvent(AutomaticConfigurationApplier.class.getSimpleName(), ex);
            } finally {
                // Attempt to remove; no use having a file that keeps failing on the gateway.
                if (!Files.deleteIfExists(Paths.get(file))) {
                    // Log this.
                    Event.DEBUG.fireEvent(
                            AutomaticConfigurationApplier.class.getSimpleName(),
                            String.format("Unable to remove configuration update file %s.", file)
                    );
                }
            }
        }
    }

    /**
     * Lists any files with a .cad extension within the {@code directory}.
     *
     * @param path Path to configuration updates.
     * @return List of files with a .cad extension.
     * @throws IOException Whether files cannot be accessed.
     */
    private static List<String> listCadFiles(final Path path) throws IOException {
        if (!Files.isDirectory(path)) {
            return Collections.emptyList();
        }

        try (
                final Stream<String> stream = Files
                .walk(path)
                .filter(p -> !Files.isDirectory(p))
                .map(Path::toString)
                .filter((s) -> s.endsWith(".cad"))
        ) {
            return stream.collect(Collectors.toList());
        }
    }

    private Path resolveDirectory() {
        return Paths.get(this.directory != null ? this.directory : PathManager.getInstance().getUpdateCfgDir());
    }

}
