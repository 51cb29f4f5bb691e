/*
 * Holds paging, sorting and search settings as the raw strings given to the setters, and turns
 * them into typed values with defaults only when a getter reads them. getSortingColumn is required
 * by DatabaseFilter but not implemented here, so each subclass must supply it, and a subclass may
 * also override getSortingOrder. sortingColumn and sortingOrder are protected so those overrides
 * can read them.
 */
package com.lanletor.database.filter;

import com.lanletor.util.StringUtil;

public abstract class AbstractDatabaseFilter implements DatabaseFilter
{
    protected String sortingColumn;
    protected String sortingOrder;
    private String limit;
    private String offset;
    private String searchCriteria;

    @Override
    public int getLimit()
    {
        // Blank gives a default of 50 rows; otherwise the text is parsed, so "20" gives 20 and
        // non-numeric text makes parseInt throw NumberFormatException.
        if (StringUtil.isBlank(this.limit))
        {
            return 50;
        }
        else
        {
            return Integer.parseInt(this.limit);
        }
    }

    @Override
    public void setLimit(final String limit)
    {
        this.limit = limit;
    }

    @Override
    public int getOffset()
    {
        // Blank means start at row 0; non-numeric text throws, as in getLimit.
        if (StringUtil.isBlank(this.offset))
        {
            return 0;
        }
        else
        {
            return Integer.parseInt(this.offset);
        }
    }

    @Override
    public void setOffset(final String offset)
    {
        this.offset = offset;
    }

    @Override
    public void setSortingColumn(final String sortingColumn)
    {
        this.sortingColumn = sortingColumn;
    }

    @Override
    public String getSortingOrder()
    {
        if (StringUtil.isBlank(this.sortingOrder))
        {
            return "asc";
        }
        else
        {
            return this.sortingOrder;
        }
    }

    @Override
    public void setSortingOrder(final String sortingOrder)
    {
        this.sortingOrder = sortingOrder;
    }

    @Override
    public String getSearchCriteria()
    {
        // Blank yields an empty string rather than null, so callers can use the result without a
        // null check.
        if (StringUtil.isBlank(this.searchCriteria))
        {
            return "";
        }
        else
        {
            return this.searchCriteria;
        }
    }

    @Override
    public void setSearchCriteria(final String searchCriteria)
    {
        this.searchCriteria = searchCriteria;
    }

    @Override
    public String toString()
    {
        // Prints the raw stored strings, nulls included, not the defaulted values the getters
        // return.
        return "AbstractDatabaseFilter{" + "sortingColumn='" + this.sortingColumn + '\'' + ", sortingOrder='" + this.sortingOrder + '\''
                + ", limit='" + this.limit + '\'' + ", offset='" + this.offset + '\''
                + ", searchCriteria='" + this.searchCriteria + '\'' + '}';
    }
}
