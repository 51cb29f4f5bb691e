/*
 * Serializable user account bean with name, numeric password, e-mail, language, three rights
 * strings and a list of links. A new instance starts with id 0, language "en" and "admin" in all
 * three rights fields, while the links list stays null until set. Admin status comes only from the
 * id, never from the rights fields.
 */
package com.lanletor.database.record.user;

import java.io.Serializable;
import java.util.List;

public class UserRecord implements Serializable {
		
	/**
	 * The one id that isAdmin treats as the administrator account.
	 */
	private static final int ADMIN_ACCOUNT_USER_ID = 1;
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6551624657363166837L;

	private int userId = 0;
	private String userName = "";
	private int password = 0;
	private String rightsTelnet = "admin";
	private String rightsWeb = "admin";
	private String rightsRest = "admin";
	private String email = "";
	private String language = "en";
	private List<UserLinkRecord> userLinks;

	public UserRecord() {}

	/**
	 * True only for id 1; a fresh record with id 0 is not admin even though its rights fields
	 * default to "admin".
	 */
	public boolean isAdmin() {
		if (userId==ADMIN_ACCOUNT_USER_ID) return true; 
		else return false;
	}
	
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getPassword() {
		return password;
	}

	public void setPassword(int password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	/**
	 * Returns the stored list reference itself, or null if setUserLinks was never called.
	 */
	public List<UserLinkRecord> getUserLinks() {
		return userLinks;
	}

	public void setUserLinks(List<UserLinkRecord> userLinks) {
		this.userLinks = userLinks;
	}

	public String getRightsTelnet() {
		return rightsTelnet;
	}

	public void setRightsTelnet(String rightsTelnet) {
		this.rightsTelnet = rightsTelnet;
	}

	public String getRightsWeb() {
		return rightsWeb;
	}

	public void setRightsWeb(String rightsWeb) {
		this.rightsWeb = rightsWeb;
	}

	public String getRightsRest() {
		return rightsRest;
	}

	public void setRightsRest(String rightsRest) {
		this.rightsRest = rightsRest;
	}

	/**
	 * Prints id, name, email, a masked password and language only; the rights and links are left out.
	 */
	@Override
	public String toString() {
		return "{\n"+
			"id:"+userId+"\n"+
			"username:"+userName+"\n"+
			"email:"+email+"\n"+
			"password:"+"******"+"\n"+
			"language:"+language+"\n"+
		"}\n";
	}


}
