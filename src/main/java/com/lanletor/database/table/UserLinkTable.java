/*
 * Stores per-user links (userId, name, url, newTab) in the UserLinks table, each addressed by
 * recordId. Each operation runs one job on the shared SqliteConnector queue and blocks on get().
 * SQL and queue errors are logged under the name "UserTable" and replaced by a default return
 * value. Reads map columns by position, so they depend on SELECT * returning recordId, userId,
 * name, url, newTab in that order. The class is also a fluent builder whose with... setters fill
 * fields that build() copies into a UserRecord with no links attached.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.user.UserLinkRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

public class UserLinkTable {

	/**
	 * Builder state copied by build(); fields that were never set stay null or 0.
	 */
	private String email;
	private int userId;
	private String userName;
	private int password;
	private String rightsTelnet;
	private String rightsWeb;
	private String rightsRest;
	private String language;

	/**
	 * Inserts the link, then reads back the row with the highest recordId and returns it as the
	 * stored record. An empty UserLinkRecord comes back if the SQL fails, and null if the queue
	 * call throws.
	 */
	public static UserLinkRecord insertUserLink(final UserLinkRecord userLink) {
		UserLinkRecord insertedRecord = null;

		try {

			insertedRecord = SqliteConnector.getQueue().execute(new SQLiteJob<UserLinkRecord>() {

				private UserLinkRecord query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;
					// Created up front, so a failed insert or read still yields a non-null but
					// empty record.
					UserLinkRecord newUserLink = new UserLinkRecord();

					try {

						statement = sqLiteConnection.prepare("INSERT INTO UserLinks (userId, name, url, newTab) VALUES(?, ?, ?, ?)", false);

						statement.bind(1, userLink.getUserId());
						statement.bind(2, userLink.getName());
						statement.bind(3, userLink.getUrl());
						statement.bind(4, userLink.getNewTab());
						
						statement.stepThrough();
						// The insert statement is released here because the variable is reused for
						// the read-back query; the finally block only closes that second
						// statement.
						statement.dispose();
						
						// Picks the newest row by recordId rather than by the last insert id, so
						// the result is whichever row has the largest recordId at this moment.
						statement = sqLiteConnection.prepare("SELECT * FROM UserLinks ORDER BY recordId DESC LIMIT 1", false);

						if (statement.step()) {
							
							newUserLink.setRecordId(statement.columnInt(0));
							newUserLink.setUserId(statement.columnInt(1));
							newUserLink.setName(statement.columnString(2));
							newUserLink.setUrl(statement.columnString(3));
							newUserLink.setNewTab(statement.columnInt(4));
						}
					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return newUserLink;
				}

				protected final UserLinkRecord job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}

			}).get();

		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

		return insertedRecord;
	}

	/**
	 * Returns 0 once the DELETE has run, including when no row matched, and -1 when it or the
	 * queue call failed.
	 */
	public static int deleteUserLink(final int recordId) {
		int toReturn = -1;

		try {
			toReturn = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;

					try {

						statement = sqLiteConnection.prepare("DELETE FROM UserLinks WHERE recordId = ?", false);

						statement.bind(1, recordId);

						statement.stepThrough();

					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
						// Returning from the catch still runs finally, so the statement is closed
						// on this path too.
						return -1;
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return 0;
				}

				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}

			}).get();

		} catch (Exception e) {
			toReturn = -1;
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

		return toReturn;

	}

	/**
	 * Removes every link belonging to the user, with the same 0 / -1 return values as
	 * deleteUserLink.
	 */
	public static int deleteUserLinksByUser(final int userId) {
		int toReturn = -1;

		try {
			toReturn = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;

					try {
						statement = sqLiteConnection.prepare("DELETE FROM UserLinks WHERE userId = ?", false);
						statement.bind(1, userId);
						statement.stepThrough();
					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
						return -1;
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return 0;
				}

				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}

			}).get();

		} catch (Exception e) {
			toReturn = -1;
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

		return toReturn;

	}

	/**
	 * Updates name, url and newTab of the row with the record's recordId. userId is not changed,
	 * and failures are only logged.
	 */
	public static void updateUserLink(final UserLinkRecord userLink) {

		try {

			SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {

				protected final Object job(final SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;

					try {

						statement = sqLiteConnection.prepare("UPDATE UserLinks SET name = ?, url = ?, newTab = ? WHERE recordId = ?", false);

						statement.bind(1, userLink.getName());
						statement.bind(2, userLink.getUrl());
						statement.bind(3, userLink.getNewTab());
						statement.bind(4, userLink.getRecordId());

						statement.stepThrough();
					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
						return null;
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return null;
				}

			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

	}

	/**
	 * Never returns null: when no row matches, or the SQL or the queue call fails, the caller gets
	 * an empty UserLinkRecord.
	 */
	public static UserLinkRecord getUserLink(final int recordId) {
		UserLinkRecord tmpUserLink = new UserLinkRecord();

		try {
			tmpUserLink = SqliteConnector.getQueue().execute(new SQLiteJob<UserLinkRecord>() {

				private UserLinkRecord query(SQLiteConnection sqLiteConnection) {
					UserLinkRecord userLink = new UserLinkRecord();
					SQLiteStatement statement = null;

					try {

						statement = sqLiteConnection.prepare("SELECT * FROM UserLinks WHERE recordId = ?", false);
						
						statement.bind(1, recordId);

						// recordId selects at most one row, so this loop fills the record once at
						// most. With no match the fields keep their defaults.
						while (statement.step()) {
							userLink.setRecordId(statement.columnInt(0));
							userLink.setUserId(statement.columnInt(1));
							userLink.setName(statement.columnString(2));
							userLink.setUrl(statement.columnString(3));
							userLink.setNewTab(statement.columnInt(4));
							
						}
					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return userLink;
				}

				protected final UserLinkRecord job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}

			}).get();

		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

		return tmpUserLink;
	}

	/**
	 * Returns the user's links in whatever order SQLite yields them, since there is no ORDER BY,
	 * or an empty list when there are none or the query fails.
	 */
	public static List<UserLinkRecord> getUserLinksByUser(final int userId) {
		List<UserLinkRecord> list = new ArrayList<UserLinkRecord>();

		try {
			list = SqliteConnector.getQueue().execute(new SQLiteJob<List<UserLinkRecord>>() {

				private List<UserLinkRecord> query(SQLiteConnection sqLiteConnection) {
					List<UserLinkRecord> list = new ArrayList<UserLinkRecord>();
					SQLiteStatement statement = null;

					try {

						statement = sqLiteConnection.prepare("SELECT * FROM UserLinks WHERE userId = ?", false);
						
						statement.bind(1, userId);

						while (statement.step()) {
							// A fresh record for each row, so the list entries do not share state.
							UserLinkRecord userLink = new UserLinkRecord();
							
							userLink.setRecordId(statement.columnInt(0));
							userLink.setUserId(statement.columnInt(1));
							userLink.setName(statement.columnString(2));
							userLink.setUrl(statement.columnString(3));
							userLink.setNewTab(statement.columnInt(4));
							
							list.add(userLink);
						}

					} catch (SQLiteException sqe) {
						Event.EXCEPTION.fireEvent("UserTable", sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}

					return list;
				}

				protected final List<UserLinkRecord> job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}

			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("UserTable", e);
		}

		return list;
	}

	/**
	 * A number of builder methods to construct a new user record.
	 */
	private UserLinkTable() {

	}

	/**
	 * The constructor is private, so this is the entry point for building a UserRecord.
	 */
	public static UserLinkTable builder() {
		return new UserLinkTable();
	}

	public UserLinkTable withEmail(final String email) {
		this.email = email;
		return this;
	}

	public UserLinkTable withUserId(final int userId) {
		this.userId = userId;
		return this;
	}

	public UserLinkTable withUserName(final String userName) {
		this.userName = userName;
		return this;
	}

	public UserLinkTable withPassword(final int password) {
		this.password = password;
		return this;
	}

	public UserLinkTable withRightsTelnet(final String rightsTelnet) {
		this.rightsTelnet = rightsTelnet;
		return this;
	}

	public UserLinkTable withRightsWeb(final String rightsWeb) {
		this.rightsWeb = rightsWeb;
		return this;
	}

	public UserLinkTable withRightsRest(final String rightsRest) {
		this.rightsRest = rightsRest;
		return this;
	}

	public UserLinkTable withLanguage(final String language) {
		this.language = language;
		return this;
	}

	/**
	 * A builder method for creating a new user record.
	 * 
	 * @return a user record
	 */
	public UserRecord build() {

		// Maps the builder fields one to one onto the UserRecord setters. userLinks is set to null
		// explicitly, so links have to be loaded separately, for example with getUserLinksByUser.
		UserRecord record = new UserRecord();
		record.setEmail(email);
		record.setUserId(userId);
		record.setUserName(userName);
		record.setPassword(password);
		record.setRightsTelnet(rightsTelnet);
		record.setRightsWeb(rightsWeb);
		record.setRightsRest(rightsRest);
		record.setLanguage(language);
		record.setUserLinks(null);

		return record;
	}

}
