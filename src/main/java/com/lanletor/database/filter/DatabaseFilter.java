package com.lanletor.database.filter;

/**
 * Paging, sorting and search settings. Setters take raw strings and getters parse or map them, so
 * malformed input fails on read, not on set.
 */
public interface DatabaseFilter
{
    /**
     * get maximum number of elements to list
     *
     * @return max count
     */
    public int getLimit();

    public void setLimit(String limit);

    /**
     * number of elements to skip
     *
     * @return offset
     */
    public int getOffset();

    public void setOffset(String offset);

    /**
     * Datable configured column number to sort database list by
     *
     * @return column
     */
    public String getSortingColumn();

    public void setSortingColumn(String sortingColumn);

    /**
     * asc or desc
     *
     * @return order
     */
    public String getSortingOrder();

    public void setSortingOrder(String sortingOrder);

    /**
     * Search criteria
     *
     * @return search criteria
     */
    public String getSearchCriteria();

    public void setSearchCriteria(String searchCriteria);
}
