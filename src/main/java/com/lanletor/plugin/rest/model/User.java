package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A user as the REST API describes it.
 */
@Getter
@Setter
public class User {
	private int userId;
	private String userName;
	private String password;
	private String email;
	private String language;
}
