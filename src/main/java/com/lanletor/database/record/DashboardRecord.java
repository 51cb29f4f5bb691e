/*
 * Serializable holder that pairs a dashboard id and a user id with the dashboard's content as a
 * string.
 */
package com.lanletor.database.record;

import java.io.Serializable;

public class DashboardRecord implements Serializable
{
    private static final long serialVersionUID = 6551624657363166837L;
    /**
     * The ids are boxed, so the no-argument constructor leaves both null, which is distinct from
     * an id of 0. The three-argument constructor autoboxes its int arguments.
     */
    private Integer dashboardId;
    private Integer userId;
    /**
     * Defaults to the empty string, though the setter and the constructor store whatever they are
     * given, null included.
     */
    private String dashboardData = "";

    public DashboardRecord()
    {
        // Empty
    }
    
    public DashboardRecord(int dashboardId, int userId, String dashboardData)
    {
        this.dashboardId= dashboardId;
        this.userId= userId;
        this.dashboardData= dashboardData;
    }

    public Integer getDashboardId()
    {
        return dashboardId;
    }

    public void setDashboardId(Integer dashboardId)
    {
        this.dashboardId= dashboardId;
    }

    public String getDashboardData()
    {
        return dashboardData;
    }

    public void setDashboardData(String dashboardData)
    {
        this.dashboardData= dashboardData;
    }

    public Integer getUserId()
    {
        return userId;
    }

    /**
     * Takes a primitive int, unlike setDashboardId, so userId cannot be set back to null through
     * this setter.
     */
    public void setUserId(int userId)
    {
        this.userId = userId;
    }
}
