/*
 * Carries the display state of one plugin for the service settings pages, as a serializable bean
 * that ServiceManager fills and stores in the request attribute "pluginServices". Until the
 * setters overwrite them, an item is disabled and unlicensed, and it holds placeholder info and
 * plugin path texts.
 */
package com.lanletor.web.servlet.servicemanager;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    private String pageUrl;
    private String serviceName;
    private boolean enabled = false;
    private boolean licensed = false;
    private String infoMsg = "service is disabled";
    private String pluginPath = "Path";
    /**
     * Set to true only for plugins that expose a service. Its accessor pair is
     * getIsService/setIsService rather than an "is" getter, and that pair defines how the property
     * is read.
     */
    private boolean isService;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLicensed() {
        return licensed;
    }

    public void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    public boolean getIsService() {
        return isService;
    }

    public void setIsService(boolean isService) {
        this.isService = isService;
    }

    public String getInfoMsg() {
        return infoMsg;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }

    public String getPluginPath() {
        return pluginPath;
    }

    public void setPluginPath(String pluginPath) {
        this.pluginPath = pluginPath;
    }
}
