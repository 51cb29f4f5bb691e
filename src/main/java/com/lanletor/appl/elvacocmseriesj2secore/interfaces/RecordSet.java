/*
 * Cursor over records of type T: open it with sort settings, move with first and next, read the
 * current record, and add exact or like-matched column filters.
 */
package com.lanletor.appl.elvacocmseriesj2secore.interfaces;

import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;

public interface RecordSet<T> 
{
	public void open(String sortType, String sortColumn, String orderType);

	public void close();
	
	public boolean isOpen();
	
	public int first();
	
	public int next();

	public T getCurrentRecord() ;
	
	public void addFilteredColumn(String columnName, Object value, boolean like);
	
	public RecordSetUtil.RecordSetType getRecordSetType();
	
}
