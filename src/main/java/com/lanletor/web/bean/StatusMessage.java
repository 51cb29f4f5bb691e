/*
 * Serializable holder of one backup-running flag.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;

import java.io.Serializable;

/**
 * Bean reporting whether a backup is running
 */
public class StatusMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Read once at construction; later changes in backup state show up only through the setter.
	 */
	private  boolean backupRunning = Compressor.isBackupRunning();

	public boolean isBackupRunning() {
		return backupRunning;
	}

	public void setBackupRunning(boolean backupRunning) {
		this.backupRunning = backupRunning;
	}

}
