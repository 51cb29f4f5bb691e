/*
 * Mutable record of one link owned by a user: a name, a URL and a new-tab flag held as an int. The
 * full constructor takes the flag as a byte and widens it, while the no-argument one leaves
 * recordId at -1 and newTab at 0.
 */
package com.lanletor.database.record.user;

public class UserLinkRecord {

	private int recordId = -1;
	private int userId;
	private String name;
	private String url;
	private int newTab = 0;

	public UserLinkRecord(int recordId, int userId, String name, String url, byte newTab) {
		this.recordId = recordId;
		this.userId = userId;
		this.name = name;
		this.url = url;
		this.newTab = newTab;
	}

	public UserLinkRecord() {
	}

	public int getRecordId() {
		return recordId;
	}

	/**
	 * The setters are final, so subclasses cannot override them.
	 */
	public final void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public int getUserId() {
		return userId;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public int getNewTab() {
		return newTab;
	}

	public final void setNewTab(int newTab) {
		this.newTab = newTab;
	}

}
