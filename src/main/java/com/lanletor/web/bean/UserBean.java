package com.lanletor.web.bean;

import com.lanletor.database.record.user.UserLinkRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

	private static final long serialVersionUID = -679837531027765636L;

	private UserRecord selectedUser;

	/**
	 * Starts as an empty record, while selectedUser starts as null.
	 */
	private UserLinkRecord selectedUserLink = new UserLinkRecord();

	/**
	 * 
	 * @return UserRecord selected user
	 */
	public UserRecord getSelectedUser( ) {
		return selectedUser;
	}

	public void setSelectedUser( UserRecord user ) {
		selectedUser = user;
	}

	public UserLinkRecord getSelectedUserLink( ) {
		return selectedUserLink;
	}

	public void setSelectedUserLink( UserLinkRecord selectedUserLink ) {
		this.selectedUserLink = selectedUserLink;
	}

	/**
	 * 
	 * @return <tt>true</tt> if the only user is admin and its password has not been set
	 */
	public static boolean isFirstTime( ) {
		// users.get(0) is read even when the list holds several users, and an empty list throws
		// IndexOutOfBoundsException. True only for a single user named exactly "admin" whose
		// password is null.
		boolean userNameAdmin = false;
		boolean passwordNull = false;
		List<UserRecord> users = UserTable.getAllUsers();
		// if only one user, named admin
		userNameAdmin = users.size() == 1 && users.get( 0 ).getUserName().equals( "admin" );
		// and its password is null
		passwordNull = users.get( 0 ).getPassword() == 0;
		if( userNameAdmin && passwordNull ) {
			return true;
		}
		return false;
	}
}
