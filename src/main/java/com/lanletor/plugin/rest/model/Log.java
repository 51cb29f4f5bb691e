package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A log entry as the REST API describes it.
 */
@Getter
@Setter
public class Log {
	private int logId;
	private int severity;
	private long created;
	private String source;
	private String message;
	private int deviceId;
}
