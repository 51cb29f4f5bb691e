/*
 * Serializable holder for one dashboard widget: widget id, category id, a data string and a name.
 */
package com.lanletor.database.record;

import java.io.Serializable;

public class DashboardWidgetRecord implements Serializable
{
    private static final long serialVersionUID = 6551624657363166837L;
    /**
     * The ids are boxed and stay null after the no-argument constructor. Both setters accept null,
     * while the four-argument constructor takes primitives that are autoboxed.
     */
    private Integer widgetId;
    private Integer categoryId;
    /**
     * data and name default to the empty string, but the constructor and setters store whatever is
     * passed, null included.
     */
    private String data = "";
    private String name = ""; 

    public DashboardWidgetRecord()
    {
        // Empty    
    }
    
    public DashboardWidgetRecord(int widgetId, int categoryId, String data, String name)
    {
        this.widgetId= widgetId;
        this.categoryId= categoryId;
        this.data= data;
        this.name= name;
    }

    public Integer getWidgetId()
    {
        return widgetId;
    }

    public void setWidgetId(Integer widgetId)
    {
        this.widgetId= widgetId;
    }

    public Integer getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId)
    {
        this.categoryId= categoryId;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data= data;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
