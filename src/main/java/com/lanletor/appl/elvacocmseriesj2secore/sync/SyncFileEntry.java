package com.lanletor.appl.elvacocmseriesj2secore.sync;

/**
 * One "Sync-File-N-URL: url,path[,command]" line of a sync (.cad) file.
 */
final class SyncFileEntry
{
	final String url;
	final String path;
	final String command;

	SyncFileEntry(final String url, final String path, final String command)
	{
		this.url = url;
		this.path = path;
		this.command = command;
	}
}
