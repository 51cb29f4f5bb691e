/*
 * Reads and writes translation rows (key, language and value, addressed by rowid) in the
 * DatabaseTranslation table, and reads locale pairs from the Language table. Each method that runs
 * SQL wraps it in an SQLiteJob, hands the job to the shared SqliteConnector queue and blocks on
 * get(), so statements run on the queue's connection while the caller waits. SQL errors inside a
 * job are fired as exception events, and the job returns whatever it had built so far. Failures of
 * the queue call are fired too and yield an empty list, null or -1 depending on the method. Writes
 * for sv, en and de also call addValue or updateValue on that language's message bundle.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.DatabaseTranslationRecord;
import com.lanletor.database.record.LanguageRecord;
import com.lanletor.database.resource.MessageBundle_de;
import com.lanletor.database.resource.MessageBundle_en;
import com.lanletor.database.resource.MessageBundle_sv;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class DatabaseTranslationTable {
	
	/**
	 * Source name passed with every exception event raised in this class.
	 */
	public static final String DATABASE_TRANSLATION_TABLE = "DatabaseTranslationTable";
	
	/**
	 * A SQL error partway through the scan yields the rows read so far; a failure of the queue
	 * call returns an immutable empty list.
	 */
	public static List<DatabaseTranslationRecord> getAllTranslations() {
		try {
			return SqliteConnector.getQueue().execute(new SQLiteJob<List<DatabaseTranslationRecord>>() {
				 protected List<DatabaseTranslationRecord> job(SQLiteConnection connection) {
					 List<DatabaseTranslationRecord> list = new ArrayList<>();
					 SQLiteStatement statement = null;
					 try {
						 // The false argument asks sqlite4java not to cache the prepared
						 // statement.
						 statement = connection.prepare("SELECT rowid, key, language, value FROM DatabaseTranslation", false);
						 while (statement.step()){
							list.add(TagMemberTable.builder()
									.setRecordId(statement.columnInt(0))
									.setKey(statement.columnString(1))
									.setLanguage(statement.columnString(2))
									.setValue(statement.columnString(3))
									.build());
						 }
					 } catch (SQLiteException e) {
						 Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					 } finally {
						 // Runs on every path, so the native statement is released even when a
						 // step throws.
						 ApplicationHelpers.closeStatement(statement);
					 }
					 return list;
				 }
			}).get();
	    } catch (Exception e) {
	    	// Catches failures of execute or get, including interruption while waiting, and falls
	    	// through to the empty list.
	    	Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
	    return Collections.emptyList();
	}
	
	/**
	 * GROUP BY language yields each distinct language once; if the queue call fails, the
	 * pre-filled empty list is returned.
	 */
	public static List<String> availableLanguages() {
		List<String> result = new ArrayList<>();
		try {	
			result = SqliteConnector.getQueue().execute(new SQLiteJob<List<String>>() {
				 protected List<String> job(SQLiteConnection connection) {
					 List<String> list = new ArrayList<>();
					 SQLiteStatement statement = null;
					 try {
						 statement = connection.prepare("SELECT language FROM DatabaseTranslation GROUP BY language", false);
						 while (statement.step()){
							 String language = statement.columnString(0);
							 list.add(language);
						 }
					 } catch (SQLiteException e) {
						 Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					 } finally {
						 ApplicationHelpers.closeStatement(statement);
					 }
					 return list;
				 }
			}).get();
	    } catch (Exception e) {
	    	Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * Reads from the resource bundles, not from the table; any failure, such as a missing key or
	 * bundle, is swallowed and the key itself comes back, so getValue("x", "sv") with no entry
	 * returns "x".
	 */
	public static String getValue(final String key, final String language ) {
    	try {
    		ResourceBundle bundle = ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
    		return bundle.getString(key);
    		
    	} catch (Exception e) { }
    	return key;
	}
	
	public static void addTranslation(final String key, final String value, final String language) {
		
		// matches() requires every character of the key to lie between 0x20 and 0xFF, with at
		// least one character. An empty key, or one with a control character or a character above
		// 0xFF, is skipped without any event.
		if (key.matches("[\\x20-\\xFF]+$")) {
			try {
				SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
		            protected Object job(SQLiteConnection connection) {
		            	SQLiteStatement statement = null;
		            	try {
		        			// INSERT OR REPLACE overwrites, instead of failing, when the new row
		        			// conflicts with a unique constraint.
		        			statement = connection.prepare("INSERT OR REPLACE INTO DatabaseTranslation (language, key, value) VALUES (?, ?, ?)", false);
		        			statement.bind(1, language);
		        			statement.bind(2, key);
		        			statement.bind(3, value);
		        			statement.stepThrough();
		    			} catch (SQLiteException e) {
		    				Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		    			} finally {
		    				ApplicationHelpers.closeStatement(statement);
		    			}
		            	return null;
		            }
				}).get();
		    } catch (Exception e) {
		    	Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		    }
			// Runs after the database step whatever its outcome, since errors there are only
			// logged. The casts assume getBundle returns that language's own bundle class, and any
			// other language changes the table only.
			if (language.equals("sv")){
				MessageBundle_sv bundle = (MessageBundle_sv)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.addValue(key, value);
			} else if (language.equals("en")){
				MessageBundle_en bundle = (MessageBundle_en)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.addValue(key, value);
			} else if (language.equals("de")){
				MessageBundle_de bundle = (MessageBundle_de)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.addValue(key, value);
			}
		}
	}
	
	/**
	 * Only overwrites the value of an existing row matched by language and key; a missing pair is
	 * not created, yet the bundle update below still runs.
	 */
	public static void updateRecord(DatabaseTranslationRecord databaseTranslationRecord) {
		final String key = databaseTranslationRecord.getKey();
        final String language = databaseTranslationRecord.getLanguage();
        final String value = databaseTranslationRecord.getValue();
		
        // This check differs from the one in addTranslation: it accepts any ASCII, including
        // control characters and an empty key, and skips keys with anything outside ASCII.
        if (key.matches("^\\p{ASCII}*$")) {
			try {
				SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
		            protected Object job(SQLiteConnection connection) {
		            	SQLiteStatement statement = null;
		            	try {
		        			statement = connection.prepare("UPDATE DatabaseTranslation SET value = ? WHERE language = ? AND key = ?;", false);
		        			statement.bind(1, value);
		        			statement.bind(2, language);
		        			statement.bind(3, key);
		        			statement.stepThrough();
		    			} catch (SQLiteException e) {
		    				Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		    			} finally {
		    				ApplicationHelpers.closeStatement(statement);
		    			}
		            	return null;
		            }
				}).get();
		    } catch (Exception e) {
		    	Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		    }
			
			if (language.equals("sv")){
				MessageBundle_sv bundle = (MessageBundle_sv)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.updateValue(key, value);
			} else if (language.equals("en")){
				MessageBundle_en bundle = (MessageBundle_en)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.updateValue(key, value);
			} else if (language.equals("de")){
				MessageBundle_de bundle = (MessageBundle_de)ResourceBundle.getBundle("com.lanletor.database.resource.MessageBundle",new Locale(language));
				bundle.updateValue(key, value);
			}
		}
	}
	
	/**
	 * result changes only in the outer catch. It is 0 when the queued call returns and -1 when
	 * execute or get throws; the error code produced by the job is not read back.
	 */
	public static int updateRecord(final String value, final int rowId) {
	
		int result = 0;
		
		try {
			SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
			    @Override
			    protected Integer job(SQLiteConnection connection) {
			        SQLiteStatement statement = null;
			        int rc = 0;
			        try {
			            statement = connection.prepare("UPDATE DatabaseTranslation SET value = ? WHERE rowid = ?;", false);
			            statement.bind(1, value);
			            statement.bind(2, rowId);
			            statement.stepThrough();
			        } catch (SQLiteException e) {
			        	// SQLite's error code becomes the job's result, which the caller does not
			        	// read.
			        	rc = e.getErrorCode();
			        	Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					} finally {
			            ApplicationHelpers.closeStatement(statement);
					}
			        return rc;
			    }
			}).get();
		} catch (Exception e) {
			result = -1;
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		}
		return result;
	}
	
	/**
	 * Builds one JSON object per row with the keys rowId, key, language and value; returns null,
	 * not an empty array, when the queue call fails.
	 */
	public static JSONArray selectAllRecordsAsJSONArray() {
		JSONArray result = null;
		final class Query extends SQLiteJob<JSONArray> {
			protected JSONArray job(SQLiteConnection connection) {
				JSONArray jsonArray = new JSONArray();
				SQLiteStatement statement = null;
				try {
					statement = connection.prepare("SELECT rowid, key, language, value FROM DatabaseTranslation", false);
					while (statement.step()){
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("rowId", statement.columnInt(0));
						jsonObj.put("key", statement.columnString(1));
						jsonObj.put("language", statement.columnString(2));
						jsonObj.put("value", statement.columnString(3));
						jsonArray.add(jsonObj);
					}
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return jsonArray;
			}
		}
		try {
			result = SqliteConnector.getQueue().execute(new Query()).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * Same row shape as selectAllRecordsAsJSONArray, filtered by language; null when the queue
	 * call fails.
	 */
	public static JSONArray selectRecordsByLanguageAsJSONArray(final String language) {
	
		JSONArray result = null;
		try {
			result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray executeQuery(SQLiteConnection connection) {
					SQLiteStatement statement = null;
					JSONArray jsonArray = new JSONArray();
					try {
						statement = connection.prepare("SELECT rowid, key, language, value FROM DatabaseTranslation WHERE language = ?", false);
						statement.bind(1, language);
						while (statement.step()){
							JSONObject jsonObj = new JSONObject();
							jsonObj.put("rowId", statement.columnInt(0));
							jsonObj.put("key", statement.columnString(1));
							jsonObj.put("language", statement.columnString(2));
							jsonObj.put("value", statement.columnString(3));
							jsonArray.add(jsonObj);
						}
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return jsonArray;
				}

				// executeQuery catches SQLite errors itself, so only other throwables escape the
				// job to the outer catch.
				@Override
				protected JSONArray job(SQLiteConnection connection) throws Throwable {
					return executeQuery(connection);
				}
			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * Returns a record, not JSON. With no match it is a fresh DatabaseTranslationRecord carrying
	 * only its default fields, with several matches the loop keeps the last row stepped, and it is
	 * null when the queue call fails.
	 */
	public static DatabaseTranslationRecord selectRecordsByLanguageAndKeyAsJSON(final String language, final String key) {
	
		DatabaseTranslationRecord result = null;
		try {
			result = SqliteConnector.getQueue().execute(new SQLiteJob<DatabaseTranslationRecord>() {
				private DatabaseTranslationRecord executeQuery(SQLiteConnection connection) {
					SQLiteStatement statement = null;
					DatabaseTranslationRecord rec = new DatabaseTranslationRecord();
					try {
						statement = connection.prepare("SELECT rowid, key, language, value FROM DatabaseTranslation WHERE language = ? AND key = ?", false);
						statement.bind(1, language);
						statement.bind(2, key);
						while (statement.step()){
							rec.setRecordId(statement.columnInt(0));
							rec.setKey(statement.columnString(1));
							rec.setLanguage(statement.columnString(2));
							rec.setValue(statement.columnString(3));
						}
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return rec;
				}

				@Override
				protected DatabaseTranslationRecord job(SQLiteConnection connection) throws Throwable {
					return executeQuery(connection);
				}
			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * One object per language that has this key, in the same JSON shape as the other selects.
	 */
	public static JSONArray selectRecordsByKeyAsJSONArray(final String key) {
	
		JSONArray result = null;
		try {
			result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray executeQuery(SQLiteConnection connection) {
					SQLiteStatement statement = null;
					JSONArray jsonArray = new JSONArray();
					try {
						statement = connection.prepare("SELECT rowid, key, language, value FROM DatabaseTranslation WHERE key = ?", false);
						statement.bind(1, key);
						while (statement.step()){
							JSONObject jsonObj = new JSONObject();
							jsonObj.put("rowId", statement.columnInt(0));
							jsonObj.put("key", statement.columnString(1));
							jsonObj.put("language", statement.columnString(2));
							jsonObj.put("value", statement.columnString(3));
							jsonArray.add(jsonObj);
						}
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return jsonArray;
				}

				@Override
				protected JSONArray job(SQLiteConnection connection) throws Throwable {
					return executeQuery(connection);
				}
			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * The header row "Key", "Language", "Value" comes first, then one row per translation. List.of
	 * rejects nulls, so any null column throws NullPointerException here. The inner rows are
	 * immutable, but the outer list is not.
	 */
	public static List<List<String>> getTranslationsForExport() {
		List<List<String>> list = new ArrayList<>();
		list.add(List.of("Key", "Language", "Value"));
		getAllTranslations().forEach(rec -> list.add(List.of(rec.getKey(), rec.getLanguage(), rec.getValue())));
		return list;
	}
	
	/**
	 * Returns one language's pairs as two-element rows, key at index 0 and value at index 1; for
	 * example, three "de" rows give Object[3][2].
	 */
	public static Object[][] getBundleData(final String language) {
    	Object[][] result = null;
		try {
			result = SqliteConnector.getQueue().execute(new SQLiteJob<Object[][]>() {
				private Object[][] executeQuery(SQLiteConnection connection) {
					SQLiteStatement statement = null;
					Object[][] resultSet = null;
					try {
						int count = 0;
						// The count and the row read share one transaction, so the array size
						// matches the rows stepped afterwards.
						connection.exec("BEGIN");
							statement = connection.prepare("SELECT COUNT(*) FROM DatabaseTranslation WHERE language = ?", false);
							statement.bind(1, language);
							// COUNT(*) always returns one row, so a language with no entries gives
							// count 0 and an empty array.
							if (statement.step()){
								count = statement.columnInt(0);
							}
							resultSet = new Object[count][2];
						// Disposed by hand because the variable is reused; finally only closes the
						// second statement.
						statement.dispose();
							statement = connection.prepare("SELECT key, value FROM DatabaseTranslation WHERE language = ?", false);
							statement.bind(1, language);
							int i = 0;
							while (statement.step()){
								resultSet[i][0] = statement.columnString(0);
								// i advances only after both columns of row i are written.
								resultSet[i++][1] = statement.columnString(1);
							}
						connection.exec("COMMIT");
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
						// After the rollback the method returns resultSet as it stands: null if
						// the failure came before the array was allocated, otherwise an array that
						// may be only partly filled.
						try {
							connection.exec("ROLLBACK");
						} catch (SQLiteException ignored) { }
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return resultSet;
				}

				@Override
				protected Object[][] job(SQLiteConnection connection) throws Throwable {
					return executeQuery(connection);
				}
			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
	    }
		return result;
	}
	
	/**
	 * Reads locale and language pairs from the separate Language table; null when the queue call
	 * fails.
	 */
	public static List<LanguageRecord> selectAllLanguages() {
		List<LanguageRecord> list = null;
		try {
			list = SqliteConnector.getQueue().execute(new SQLiteJob<List<LanguageRecord>>() {
				@Override
				protected List<LanguageRecord> job(SQLiteConnection connection) {
					SQLiteStatement statement = null;
					List<LanguageRecord> languageList = new ArrayList<>();
					try {
						statement = connection.prepare("SELECT locale, language FROM Language", false);
						while (statement.step()){
							languageList.add(new LanguageRecord(statement.columnString(0), statement.columnString(1)));
						}
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return languageList;
				}
			}).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(DATABASE_TRANSLATION_TABLE, e);
		}
		return list;
	}
	
}
