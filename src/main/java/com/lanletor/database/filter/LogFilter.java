/*
 * Filters log events by device, date range and minimum severity, on top of the shared paging and
 * search settings. Setters store text as given, and each getter parses it on read or substitutes a
 * default when it is blank. Date bounds go through parseDateMillis, which turns either input form
 * into epoch milliseconds at a fixed time of day.
 */
package com.lanletor.database.filter;

import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class LogFilter extends AbstractDatabaseFilter
{
    private String deviceId;
    private String endDate;
    private String severity;
    private String startDate;

    // Device identifier to return log events for (optional)
    public final int getDeviceId()
    {
        // Blank gives -1; non-numeric text makes parseInt throw NumberFormatException.
        if (StringUtil.isBlank(this.deviceId))
        {
            return -1;
        }
        else
        {
            return Integer.parseInt(this.deviceId);
        }
    }

    public final void setDeviceId(final String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * End date when log events occurred
     *
     */
    public final long getEndDate()
    {
        // With no end date the bound stays at Long.MAX_VALUE, so no time exceeds it; a set date is
        // read as that day at 23:59:59.
        long result = Long.MAX_VALUE;
        if (!StringUtil.isBlank(this.endDate))
        {
            result = parseDateMillis(this.endDate, 23, 59, 59);
        }
        return result;
    }

    public final void setEndDate(final String endDate)
    {
        this.endDate = endDate;
    }

    /**
     * Null or blank (the log page's empty field) falls back to 0. Values below -10 are raised to
     * -10, so "-25" gives -10.
     */
    public final int getSeverity()
    {
        if (StringUtil.isBlank(this.severity))
        {
            Event.DEBUG.fireEvent("LogFilter", "Severity not specified. Using level 0.");
            return 0;
        }
        else
        {
            // Non-numeric text makes parseInt throw before the clamp is applied.
            final int severityParameter = Integer.parseInt(this.severity);
            return Math.max(severityParameter, -10);
        }
    }

    public final void setSeverity(final String severity)
    {
        this.severity = severity;
    }

    @Override
    public String getSortingColumn()
    {
        if (this.sortingColumn == null)
        {
            return "logId";
        }

        // "1" and any unlisted index fall back to logId, as null does above, so only four fixed
        // names can come back.
        switch (this.sortingColumn)
        {
            case "0":
                return "severity";
            case "2":
                return "source";
            case "3":
                return "message";
            default:
                return "logId";
        }
    }

    @Override
    public String getSortingOrder()
    {
        // Replaces the inherited asc default, so a blank order sorts descending.
        if (StringUtil.isBlank(this.sortingOrder))
        {
            return "desc";
        }
        else
        {
            return this.sortingOrder;
        }
    }

    public final long getStartDate()
    {
        // With no start date the lower bound is 0; a set date is read as the start of that day.
        long result = 0;
        if (!StringUtil.isBlank(this.startDate))
        {
            result = parseDateMillis(this.startDate, 0, 0, 0);
        }
        return result;
    }

    public final void setStartDate(final String startDate)
    {
        this.startDate = startDate;
    }

    @Override
    public String toString()
    {
        // Built from the getters, so it shows resolved defaults and parsed millis, and throws if a
        // stored number or date cannot be parsed.
        return "LogFilter{" + "sortingColumn='" + getSortingColumn() + '\'' + ", sortingOrder='"
                + getSortingOrder() + '\'' + ", deviceId='" + getDeviceId() + '\'' + ", endDate='"
                + getEndDate() + '\'' + ", startdate='" + getStartDate() + '\'' + ", severity='"
                + getSeverity() + '\'' + ", limit='" + getLimit() + '\'' + ", offset='" + getOffset()
                + '\'' + ", searchCriteria='" + getSearchCriteria() + '\'' + '}';
    }

    // Accepts either yyyy-MM-dd or epoch milliseconds
    private long parseDateMillis(final String date, final int hours, final int minutes,
            final int seconds)
    {
        // Text containing a hyphen is treated as yyyy-MM-dd. Other text is taken as epoch
        // milliseconds and formatted to that pattern first, which drops its time of day so the
        // hours, minutes and seconds passed in replace it.
        final String dateString = date.contains("-") ? date : formatDate(date);
        final StringTokenizer tokenizer = new StringTokenizer(dateString, "-");

        final Calendar.Builder builder = new Calendar.Builder();
        builder.set(Calendar.YEAR, Integer.parseInt(tokenizer.nextToken()));
        // Calendar months are zero-based, so a month token of 3 becomes 2.
        builder.set(Calendar.MONTH, Integer.parseInt(tokenizer.nextToken()) - 1);
        builder.set(Calendar.DAY_OF_MONTH, Integer.parseInt(tokenizer.nextToken()));

        // No time zone is set on the builder or the formatter, so the same input gives different
        // millis on hosts in different zones.
        builder.set(Calendar.HOUR, hours);
        builder.set(Calendar.MINUTE, minutes);
        builder.set(Calendar.SECOND, seconds);
        return builder.build().getTimeInMillis();
    }

    private static String formatDate(final String date)
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(Long.parseLong(date)));
    }
}
