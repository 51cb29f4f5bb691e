/*
 * Holds one table result: two row counts and the rows themselves, each row an array of cell
 * strings.
 */
package com.lanletor.database.record;

import java.util.List;

@SuppressWarnings("unused")
public class DataTableRecord
{
    /**
     * Both counts start at 0 and change only through their setters.
     */
    private int iTotalRecords = 0;
    private int iTotalDisplayRecords = 0;
    /**
     * Null until setAaData is called. The setter keeps the given list without copying it, so later
     * changes to that list show up here.
     */
    private List<String[]> aaData;
    public int getiTotalRecords()
    {
        return iTotalRecords;
    }
    public final void setiTotalRecords(int iTotalRecords)
    {
        this.iTotalRecords = iTotalRecords;
    }
    public int getiTotalDisplayRecords()
    {
        return iTotalDisplayRecords;
    }
    public final void setiTotalDisplayRecords(int iTotalDisplayRecords)
    {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }
    public List<String[]> getAaData()
    {
        return aaData;
    }
    
    public final void setAaData(List<String[]> aaData)
    {
        this.aaData = aaData;
    }
    
 
    
}
