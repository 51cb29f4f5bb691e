package com.lanletor.appl.elvacocmseriesj2secore.compress;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * helper class used when fetching all the previous updates information
 * from the files in the disk.
 */
public class BackupFileRegistry {


    private int id = -1;
    private String fileName;
    private String type = "cme3100";
    private String version = "1.0";
    private long created;
    private String comment;
    private long size;

    /**
     * Only loadArchives builds instances; every field comes from the parsed file name, plus the
     * size read from disk.
     */
    private BackupFileRegistry(int id, String fileName, String type, String version, long created, String comment, long size) {
        this.id = id;
        this.fileName = fileName;
        this.type = type;
        this.created = created;
        this.comment = comment;
        this.version = version;
        this.size = size;
    }

    /**
     * returns the previously saved archives, sorted by creation time.
     * @return list of all saved archives in the disk, or null if none could be listed.
     * @throws IOException if an archive file can't be opened
     */
    public static List<BackupFileRegistry> loadArchives() throws IOException {
        List<BackupFileRegistry> result = new ArrayList<>();
        Enumeration fileNames = null;
        int index = 0;
        FileConnection fileConnection;
        if ((fileNames = listArchiveNames()) == null) {
            return null;
        }
        String fileName;
        long fileSize;
        BackupFileRegistry node;
        while (fileNames.hasMoreElements()) {  //read each file in the disk and create an object
            node = null;
            fileName = (String) fileNames.nextElement();
            // The file is opened only to read its size. The connection is closed again further
            // down the loop.
            fileConnection = (FileConnection) Connector.open("file:///" + PathManager.getInstance().getBackupDir() + fileName, Connector.READ);
            try {
                fileSize = fileConnection.fileSize();
                //parse type, version, creation time and comment from the file name
                if (!fileName.contains("compressing")) {
                    // The name must have at least five "_"-separated fields: type, version, creation
                    // millis, comment, then the rest. For "cme3100_1.0_1500000000000_nightly_x.tar.bz"
                    // that gives type cme3100, version 1.0, created 1500000000000 and comment nightly.
                    // A non-numeric third field throws NumberFormatException out of this method.
                    String[] split = fileName.split("_");
                    if (split.length >= 5) {
                        node = new BackupFileRegistry(index, fileName, split[0], split[1], Long.parseLong(split[2]), split[3], fileSize);
                    }
                }
                if (node != null) {
                    result.add(node);  //add the current object to the arraylist and get the next object.
                }
            } finally {
                fileConnection.close();
            }
            // The index counts every listed file, including skipped ones, so ids are listing
            // positions and can have gaps.
            index++;
        }
        // Oldest first. Collections.sort is stable, so equal creation times keep their listing
        // order.
        Collections.sort(result, new Comparator<BackupFileRegistry>() {
            @Override
            public int compare(BackupFileRegistry a, BackupFileRegistry b) {
                if (a.getCreated() < b.getCreated()) {
                    return -1;
                } else if (a.getCreated() == b.getCreated()) {
                    return 0;
                }
                return 1;
            }
        });
        return result;
    }


    /**
     * Creates the backup directory if it is missing, then lists the "*.tar.bz2" names (as
     * Compressor.startBackup writes them) in it. Hidden
     * files are excluded.
     */
    private static Enumeration listArchiveNames() throws IOException {
        FileConnection manager = null;
        File file = new File(PathManager.getInstance().getBackupDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            manager = (FileConnection) Connector.open("file:///" + PathManager.getInstance().getBackupDir(), Connector.READ);
            return manager.list("*.tar.bz2", false);
        } finally {
            try {
                if (manager != null) {
                    manager.close();
                }
            } catch (IOException ignore) {
            }
        }
    }


    public String getFileName() {
        return fileName;
    }


    public long getCreated() {
        return created;
    }

    /**
     * Formatted in the JVM default time zone.
     */
    public String getCreatedText() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(created));
    }

    public String getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "UpdateRevisionHistory{" +
                "id=" + id +
                ", fileName='" + fileName + "'" +
                ", type='" + type + "'" +
                ", version='" + version + "'" +
                ", created=" + created +
                ", comment='" + comment + "'" +
                ", size=" + size +
                "}";
    }
}
