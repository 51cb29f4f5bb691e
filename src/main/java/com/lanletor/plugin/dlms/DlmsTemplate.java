/*
 * Serializable bean holding a template's numeric id, name and cron filter string; the accessors
 * only store and return the fields with no checks, so a null name or filter stays null.
 */
package com.lanletor.plugin.dlms;

import java.io.Serializable;

/**
 * A template with an id, a name and a cron filter.
 */
public final class DlmsTemplate implements Serializable {

	private static final long serialVersionUID = 1L;
	private int templateId;

	private String name;

	private String cronFilter;

	public int getTemplateId() {
		return templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCronFilter() {
		return cronFilter;
	}

	public void setCronFilter(String cronFilter) {
		this.cronFilter = cronFilter;
	}
}
