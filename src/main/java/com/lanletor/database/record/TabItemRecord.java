/*
 * Mutable holder for one tab entry: page name, id, URL and target, URL parameters held both as a
 * JSON string and as a list of UrlParam pairs, a record id and a translation flag.
 */
package com.lanletor.database.record;

import java.util.ArrayList;
import java.util.List;

public class TabItemRecord {
    private int recordId = -1;
    /**
     * All five strings start null until their setters run.
     */
    private String pageName, pageId, pageUrl, pageTarget, urlParamsJSON;
    /**
     * Starts as an empty ArrayList, so the getter returns null only if null is set. The getter
     * hands out the live list, so adding to it changes this record. This list and urlParamsJSON
     * are stored independently, and setting one never updates the other.
     */
    private List<UrlParam> urlParamList = new ArrayList<>();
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

    public String getUrlParamsJSON() {
        return urlParamsJSON;
    }

    public void setUrlParamsJSON(String urlParamsJSON) {
        this.urlParamsJSON = urlParamsJSON;
    }

    public List<UrlParam> getUrlParamList() {
        return urlParamList;
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setUrlParamList(List<UrlParam> urlParamList) {
        this.urlParamList = urlParamList;
    }

    public boolean isNeedsTranslation() {
        return needsTranslation;
    }

    public void setNeedsTranslation(boolean needsTranslation) {
        this.needsTranslation = needsTranslation;
    }

    public String getPageTarget() {
        return pageTarget;
    }

    public void setPageTarget(String pageTarget) {
        this.pageTarget = pageTarget;
    }

    /**
     * A non-static inner class, so each UrlParam needs an enclosing TabItemRecord and is created
     * as record.new UrlParam(). It pairs an element id with a URL parameter name.
     */
    public class UrlParam
    {
        private String elementID, urlName;

        public String getElementID() {
            return elementID;
        }

        public void setElementID(String elementID) {
            this.elementID = elementID;
        }

        public String getUrlName() {
            return urlName;
        }

        public void setUrlName(String urlName) {
            this.urlName = urlName;
        }
    }

}
