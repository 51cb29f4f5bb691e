/*
 * Serializable holder for a named schedule entry. The name, crontab text and type are fixed at
 * construction, comparableValue can be changed, and toString gives a one-line summary.
 */
package com.lanletor.database.record;

import java.io.Serializable;

public class CronRecord implements Serializable
{
    private static final long serialVersionUID = -5056788564622077332L;
    private final String name;
    private final String cronTab;
    private final String type;
    /**
     * Null until setComparableValue is called. It is the only mutable field, and toString leaves
     * it out.
     */
    private Long comparableValue= null;
    
    public CronRecord(String name, String cronTab, String type)
    {
        this.name= name;
        this.cronTab= cronTab;
        this.type= type;
    }
    
    public String getName()
    {
        return name;
    }

    public String getCronTab()
    {
        return cronTab;
    }

    public String getType()
    {
        return type;
    }
    
    public Long getComparableValue()
    {
        return comparableValue;
    }

    public void setComparableValue(Long comparableValue)
    {
        this.comparableValue= comparableValue;
    }

    @Override
    public String toString()
    {
        return "name: " + name  + ", type: " + type + ", cron: " + cronTab;
    }
}
