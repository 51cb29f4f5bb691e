/*
 * Datatable query filter that adds a device identifier and maps the sort column index to a column
 * name.
 */
package com.lanletor.database.filter;

public final class DatatableQuery extends AbstractDatabaseFilter
{
    private String deviceId;

    public final String getDeviceId()
    {
        return this.deviceId;
    }

    public final void setDeviceId(final String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * Datable configured column number to sort database list by
     *
     * @return column
     */
    @Override
    public final String getSortingColumn()
    {
        if (this.sortingColumn == null)
        {
            return "address";
        }
        else
        {
            // Only the listed indexes map to a name; "1", any other text and null all fall back to
            // address, so the result is always one of five fixed names.
            switch (this.sortingColumn)
            {
                case "0":
                    return "address";
                case "2":
                    return "key";
                case "3":
                    return "manufacturer";
                case "4":
                    return "deviceType";
                case "5":
                    return "version";
                default:
                    return "address";
            }
        }
    }
}
