package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the value table as the REST API describes it.
 */
@Getter
@Setter
public class ValueTableRest {
	private long created;
	private String createdString;
	private int telegramCount;
	private int status;
	private String statusString;
}
