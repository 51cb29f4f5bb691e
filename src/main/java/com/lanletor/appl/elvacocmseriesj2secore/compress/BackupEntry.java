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
 * A backup entry from a local folder.
 *
 */
public class BackupEntry {

    /**
     * Index in list - for internal use.
     */
    private int index = -1;
    /**
     * Name of file.
     */
    private String name;
    /**
     * Size of file.
     */
    private long size;
    /**
     * Date modified of file.
     */
    private long lastModified;

    /**
     * Creates a new instance.
     *
     * @param index
     * @param name
     * @param size
     * @param lastModified
     */
    private BackupEntry(final int index, final String name, final long size,
            final long lastModified) {
        super();
        this.index = index;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
    }

    /**
     * Reads the names of the zip files in the folder and creates backup entries.
     *
     * @return backup entries, or <code>null</code> if the folder could not be listed
     * @throws IOException
     */
    public static List<BackupEntry> listBackups() throws IOException {
        List<BackupEntry> result = new ArrayList<BackupEntry>();
        Enumeration <?> fileNames = listZipFiles();
        if (fileNames == null) {
            return null;
        }
        int i =0;
        while (fileNames.hasMoreElements()) {
            String fileName = fileNames.nextElement().toString();
            FileConnection con = (FileConnection) Connector.open("file:///"
                    + PathManager.getInstance().getReportsDir() + fileName,
                    Connector.READ);
            try {
                BackupEntry be = new BackupEntry(i++,fileName, con.fileSize(), con
                        .lastModified());
                result.add(be);
            } finally {
                con.close();
            }
        }

        Collections.sort(result, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                BackupEntry first = (BackupEntry) o1;
                BackupEntry second = (BackupEntry) o2;
                if (first.getLastModified() < second.getLastModified())
                    return -1;
                else if (first.getLastModified() == second.getLastModified())
                    return 0;
                else
                    return 1;
            }

        });
        return result;
    }

    /**
     * Reads the folder with zip files.
     *
     * @return names of the zip files
     * @throws IOException
     */
    private static Enumeration listZipFiles() throws IOException {
        FileConnection con = null;

        File file = new File(PathManager.getInstance().getReportsDir());
        if (!file.exists()) {
            file.mkdirs();
        }

        try {
            con = (FileConnection) Connector.open("file:///"
                    + PathManager.getInstance().getReportsDir(),
                    Connector.READ);
            return con.list("*.zip", false);
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (IOException e) {
                // do nothing
            }

        }
    }
    
    /**
     * @return the lastModified
     */
    public final long getLastModified() {
        return lastModified;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Returns the date as a formatted string.
     *
     * @return date string
     */
    public final String formatLastModified() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(lastModified));
    }

    /**
     * @return the size
     */
    public final long getSize() {
        return size;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }
}
