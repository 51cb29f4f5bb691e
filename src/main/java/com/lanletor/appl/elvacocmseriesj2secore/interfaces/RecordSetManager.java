/*
 * Selects a page of records, from start up to limit, that match a RecordSetUtil filter, given a
 * list of Long values to ignore.
 */
package com.lanletor.appl.elvacocmseriesj2secore.interfaces;

import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;

import java.util.List;

public interface RecordSetManager<T> 
{
	public List<T> selectRecords( RecordSetUtil recordFilter, List<Long> ignoreList, int start, int limit );
}
