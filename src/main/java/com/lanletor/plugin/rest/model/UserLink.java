package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A user link as the REST API describes it.
 */
@Getter
@Setter
public class UserLink {
	private int recordId;
	private String name;
	private boolean newTab;
	private String url;
	private int userId;
}
