package com.lanletor.appl.elvacocmseriesj2secore.plugin;

import java.io.Serializable;

/**
 * Base of the plug-in page beans: the release date, version, description and enabled flag read
 * from the plug-in's config.
 */
public class PluginBase2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String created;
	private String version;
	private String description;
	private boolean enabled;

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
