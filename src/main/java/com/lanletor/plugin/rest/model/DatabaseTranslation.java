package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A database translation as the REST API describes it.
 */
@Getter
@Setter
public class DatabaseTranslation {
	private String key;
	private String language;
	private String value;
	private int rowId;
}
