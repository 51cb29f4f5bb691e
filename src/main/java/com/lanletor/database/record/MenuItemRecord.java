/*
 * Mutable holder for one menu entry: page name, page id and page URL, a record id, and flags for
 * whether it has children, is the last child and needs translation.
 */
package com.lanletor.database.record;

public class MenuItemRecord {
    /**
     * Stays -1 until setRecordId is called; the class has only the implicit constructor.
     */
    private int recordId = -1;
    /**
     * The three page strings start null, while the boolean flags all start false.
     */
    private String pageName, pageId, pageUrl;
    private boolean hasChildren = false;
    private boolean lastChild = false;
    private boolean needsTranslation = false;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The boolean getters put the is prefix before the field name, giving isHasChildren and
     * isNeedsTranslation. Bean introspection maps these back to the properties hasChildren and
     * needsTranslation.
     */
    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean isLastChild() {
        return lastChild;
    }

    public void setLastChild(boolean lastChild) {
        this.lastChild = lastChild;
    }

    public boolean isNeedsTranslation() {
        return needsTranslation;
    }

    public void setNeedsTranslation(boolean needsTranslation) {
        this.needsTranslation = needsTranslation;
    }
}
