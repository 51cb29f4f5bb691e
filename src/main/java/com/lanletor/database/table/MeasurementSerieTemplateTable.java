/*
 * Stores, finds, lists and deletes measurement serie templates in an SQLite table, and separately
 * acts as a chained builder for LegacyMappingRecord through its instance fields. Every database
 * method wraps its SQL in an SQLiteJob, hands it to the queue from SqliteConnector, and blocks on
 * get() until the queue has run it. SQLite and queue errors are reported through Event.EXCEPTION
 * and not rethrown, so callers receive a fallback such as null, an empty collection, 0 or -1
 * instead of an exception. readRecord maps one SELECT * row onto a record and is shared by the
 * finders. saveAll writes holders, their templates, template links and tags inside one
 * transaction.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.common.DiskCleanup;
import com.lanletor.database.MeasurementSerieTemplate;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.bacnet.LegacyMappingRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTemplateLinkerRecord;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.util.TelegramMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;

public class MeasurementSerieTemplateTable {

	/**
	 * Builder state only, copied into a LegacyMappingRecord by build(); none of the static table
	 * methods read or write these fields, and any field left unset keeps its Java default of 0 or
	 * null.
	 */
	private double highLimit;
	private String location;
	private double lowLimit;
	private String mbusId;
	private int bacnetObjectId;
	private int secondaryAddress;
	private String sensor;
	private String name;

	/**
	 * Private, so instances come only from create(), which starts a builder with every field at
	 * its default.
	 */
	private MeasurementSerieTemplateTable() {
	}

	public static MeasurementSerieTemplateTable create() {
		return new MeasurementSerieTemplateTable();
	}

	/**
	 * Reads by column position, so the indexes must follow the table's declared column order, not
	 * the INSERT column list, where formatString comes after storagenumber and constant comes
	 * before mbusUnitId. If a column read throws, the error is logged and the record is returned
	 * with only the fields set before the failing column.
	 */
	private static MdmMeasurementSerieTemplateRecord readRecord(SQLiteStatement stmt) {
		MdmMeasurementSerieTemplateRecord result = new MdmMeasurementSerieTemplateRecord();

		try {
			result.setMeasurementSerieTemplateId(stmt.columnInt(0));
			result.setName(stmt.columnString(1));
			result.setMeasurementSerieTemplateHolderId(stmt.columnInt(2));
			// Only a stored 1 reads as enabled; 0, NULL or any other number reads as disabled.
			result.setEnabled(stmt.columnInt(3) == 1);
			result.setNameStyle(stmt.columnString(4));
			result.setDescriptionStyle(stmt.columnString(5));
			result.setApiIdentificationStyle(stmt.columnString(6));
			result.setSerieUnitId(stmt.columnInt(7));
			result.setSerieUnitTypeId(stmt.columnInt(8));
			result.setFormatString(stmt.columnString(9));
			result.setConstant(stmt.columnDouble(10));

			result.setMbusUnitId(stmt.columnInt(11));
			result.setMbusUnitTypeId(stmt.columnInt(12));
			result.setFunction(stmt.columnInt(13));
			result.setSubUnit(stmt.columnInt(14));
			result.setTariff(stmt.columnInt(15));
			result.setStoragenumber(stmt.columnInt(16));
			result.setPriority(stmt.columnInt(17));
			result.setFrame(stmt.columnInt(18));

			result.setSerieDeviceTypeId(stmt.columnInt(19));
			result.setMatchOn(stmt.columnString(20));
		} catch (SQLiteException e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Leaves measurementSerieTemplateId out of the column list so SQLite assigns it. The call
	 * blocks until the queue has run the job, and a failed insert is only logged.
	 */
	public static void insert(final MdmMeasurementSerieTemplateRecord serie) {
		SQLiteJob<Object> job = new SQLiteJob<Object>() {
			@Override
			protected Object job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				try {
					// The 20 placeholders are bound by position in the order of the column list,
					// so adding a column means renumbering every later bind.
					statement = connection.prepare("INSERT INTO MdmMeasurementSerieTemplate (name, measurementSerieTemplateHolderId, isEnabled, nameStyle, descriptionStyle, apiIdentificationStyle, serieUnitId, serieUnitTypeId, constant, mbusUnitId, mbusUnitTypeId, function, subUnit, tariff, storagenumber, formatString, priority, frame, serieDeviceTypeId, matchOn) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
					statement.bind(1, serie.getName());
					statement.bind(2, serie.getMeasurementSerieTemplateHolderId());
					// Stored as 1 or 0 so that readRecord's check for 1 reads it back to the same
					// value.
					statement.bind(3, serie.isEnabled() ? 1 : 0);
					statement.bind(4, serie.getNameStyle());
					statement.bind(5, serie.getDescriptionStyle());
					statement.bind(6, serie.getApiIdentificationStyle());
					statement.bind(7, serie.getSerieUnitId());
					statement.bind(8, serie.getSerieUnitTypeId());
					statement.bind(9, serie.getConstant());
					statement.bind(10, serie.getMbusUnitId());
					statement.bind(11, serie.getMbusUnitTypeId());
					statement.bind(12, serie.getFunction());
					statement.bind(13, serie.getSubUnit());
					statement.bind(14, serie.getTariff());
					statement.bind(15, serie.getStoragenumber());

					// A null format string is written as SQL NULL; any other string, including an
					// empty one, is stored as given.
					if (null == serie.getFormatString()) {
						statement.bindNull(16);
					} else {
						statement.bind(16, serie.getFormatString());
					}

					statement.bind(17, serie.getPriority());
					statement.bind(18, serie.getFrame());
					statement.bind(19, serie.getSerieDeviceTypeId());
					statement.bind(20, serie.getMatchOn());
					// stepThrough runs the statement to completion; an INSERT produces no rows to
					// read.
					statement.stepThrough();
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
				} finally {
					// Runs on success and on failure so the prepared statement is released before
					// the job returns.
					ApplicationHelpers.closeStatement(statement);
				}
				return null;
			}
		};

		try {
			// get() waits for the queue thread to finish the job; any interruption or execution
			// failure on the queue is caught here and logged.
			SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	/**
	 * Writes every column except the id, which selects the row, so the record must be fully
	 * populated: any field left at its default overwrites the stored value. An id that matches no
	 * row changes nothing and raises no error.
	 */
	public static void update(final MdmMeasurementSerieTemplateRecord template) {
		SQLiteJob<Object> job = new SQLiteJob<Object>() {
			@Override
			protected Object job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				try {
					statement = connection.prepare("UPDATE MdmMeasurementSerieTemplate SET name = ?, "
							+ "measurementSerieTemplateHolderId = ?, "
							+ "isEnabled = ?, "
							+ "nameStyle = ?, "
							+ "descriptionStyle = ?, "
							+ "apiIdentificationStyle = ?, "
							+ "serieUnitId = ?, "
							+ "serieUnitTypeId = ?, "
							+ "constant = ?, "
							+ "mbusUnitId = ?, "
							+ "mbusUnitTypeId = ?, "
							+ "function = ?, "
							+ "subUnit = ?, "
							+ "tariff = ?, "
							+ "storagenumber = ?, "
							+ "formatString = ?, "
							+ "priority = ?, "
							+ "frame = ?, "
							+ "serieDeviceTypeId = ?, "
							+ "matchOn = ? "
							+ "WHERE measurementSerieTemplateId = ?;", false);
					statement.bind(1, template.getName());
					statement.bind(2, template.getMeasurementSerieTemplateHolderId());
					statement.bind(3, template.isEnabled() ? 1 : 0);
					statement.bind(4, template.getNameStyle());
					statement.bind(5, template.getDescriptionStyle());
					statement.bind(6, template.getApiIdentificationStyle());
					statement.bind(7, template.getSerieUnitId());
					statement.bind(8, template.getSerieUnitTypeId());
					statement.bind(9, template.getConstant());
					statement.bind(10, template.getMbusUnitId());
					statement.bind(11, template.getMbusUnitTypeId());
					statement.bind(12, template.getFunction());
					statement.bind(13, template.getSubUnit());
					statement.bind(14, template.getTariff());
					statement.bind(15, template.getStoragenumber());

					if (null == template.getFormatString()) {
						statement.bindNull(16);
					} else {
						statement.bind(16, template.getFormatString());
					}

					statement.bind(17, template.getPriority());
					statement.bind(18, template.getFrame());
					statement.bind(19, template.getSerieDeviceTypeId());
					statement.bind(20, template.getMatchOn());
					// Parameter 21 is the WHERE id, bound after the 20 SET values in the same
					// order that insert uses.
					statement.bind(21, template.getMeasurementSerieTemplateId());
					statement.stepThrough();
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return null;
			}
		};

		try {
			SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	// A stored value of -1 matches anything; the most specific enabled template wins.
	public static MdmMeasurementSerieTemplateRecord findMatching(MdmMeasurementSerieTemplateRecord serie) {
		MdmMeasurementSerieTemplateRecord result = null;
		SQLiteJob<MdmMeasurementSerieTemplateRecord> job = new SQLiteJob<MdmMeasurementSerieTemplateRecord>() {
			@Override
			protected MdmMeasurementSerieTemplateRecord job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				MdmMeasurementSerieTemplateRecord result = null;
				try {

					// Each match column is either equal to the probe value or -1, and only enabled
					// rows of the same holder with matchOn "mbusvalue" qualify. Sorting each
					// column DESC puts concrete values ahead of -1 when they are above -1, column
					// by column from mbusUnitTypeId down to frame. For example, template A with
					// mbusUnitTypeId 5 and mbusUnitId -1 beats template B with mbusUnitTypeId -1
					// and mbusUnitId 3, because the first sort key decides before mbusUnitId is
					// compared.
					statement = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplate "
							+ "WHERE isEnabled = 1 AND (mbusUnitTypeId = ? OR mbusUnitTypeId = -1) "
							+ "AND (mbusUnitId = ? OR mbusUnitId = -1) "
							+ "AND (function = ? OR function = -1) "
							+ "AND (subUnit = ? OR subUnit = -1) "
							+ "AND (tariff = ? OR tariff = -1) "
							+ "AND (storagenumber = ? OR storagenumber = -1) "
							+ "AND (frame = ? OR frame = -1) "
							+ "AND measurementSerieTemplateHolderId = ? AND matchOn = ? "
							+ "ORDER BY mbusUnitTypeId DESC, mbusUnitId DESC, function DESC, subUnit DESC, tariff DESC, storagenumber DESC, frame DESC LIMIT 1", false);
					statement.bind(1, serie.getMbusUnitTypeId());
					statement.bind(2, serie.getMbusUnitId());
					statement.bind(3, serie.getFunction());
					statement.bind(4, serie.getSubUnit());
					statement.bind(5, serie.getTariff());
					statement.bind(6, serie.getStoragenumber());
					statement.bind(7, serie.getFrame());
					statement.bind(8, serie.getMeasurementSerieTemplateHolderId());
					// Fixed match type: this lookup only ever considers value-matched templates;
					// findEnabledByHolderId returns the others.
					statement.bind(9, "mbusvalue");

					// LIMIT 1 leaves at most one row, so the result is null when no enabled
					// template matches.
					if (statement.step()) {
						result = readRecord(statement);
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			// On a queue failure the outer result stays null, which is the same as no match.
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Complements findMatching: returns the enabled templates of one holder whose matchOn is
	 * anything other than "mbusvalue". Under SQL comparison rules, rows with a NULL matchOn fail
	 * the != test and are left out as well. An SQL error gives an empty or partial list; a queue
	 * failure gives null.
	 */
	public static List<MdmMeasurementSerieTemplateRecord> findEnabledByHolderId(final int id) {
		List<MdmMeasurementSerieTemplateRecord> result = null;

		SQLiteJob<List<MdmMeasurementSerieTemplateRecord>> job = new SQLiteJob<List<MdmMeasurementSerieTemplateRecord>>() {
			@Override
			protected List<MdmMeasurementSerieTemplateRecord> job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				List<MdmMeasurementSerieTemplateRecord> result = new ArrayList<MdmMeasurementSerieTemplateRecord>();
				try {
					statement = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplate WHERE isEnabled = 1 AND measurementSerieTemplateHolderId = ? AND matchOn != ?", false);
					statement.bind(1, id);
					statement.bind(2, "mbusvalue");
					while (statement.step()) {
						result.add(readRecord(statement));
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Starts from an empty record, so an unknown id yields a blank record rather than null; null
	 * comes back only when the queue call itself fails. If several rows were returned, the last
	 * one read would win.
	 */
	public static MdmMeasurementSerieTemplateRecord findById(final int id) {
		MdmMeasurementSerieTemplateRecord result = null;

		SQLiteJob<MdmMeasurementSerieTemplateRecord> job = new SQLiteJob<MdmMeasurementSerieTemplateRecord>() {
			@Override
			protected MdmMeasurementSerieTemplateRecord job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				MdmMeasurementSerieTemplateRecord result = new MdmMeasurementSerieTemplateRecord();
				try {
					statement = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateId = ?", false);
					statement.bind(1, id);
					while (statement.step()) {
						result = readRecord(statement);
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Returns one page of templates for a holder as JSON rows of id, name, nameStyle, isEnabled,
	 * translated unit type, translated unit, a match description, and the id again. Input that
	 * fails the column or direction check returns an empty array without touching the database.
	 */
	public static JSONArray listRows(final int length, final int start, final String orderColumn, final String orderDirection, final String language, final int id) {
		// ORDER BY cannot be bound, so only plain column names and sort directions are let through
		if (orderColumn == null || !orderColumn.matches("[A-Za-z0-9_.]+")
				|| orderDirection == null || !orderDirection.matches("(?i)(ASC|DESC)?")) {
			return new JSONArray();
		}
		// The direction may be empty, so "name" with "" becomes "name " and SQLite sorts ascending
		// by default. A dot is allowed so that a table-qualified name such as
		// MdmMeasurementSerieTemplate.name also passes.
		final String columnOrder = orderColumn + " " + orderDirection;
		JSONArray result = null;

		SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
			@Override
			protected JSONArray job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				JSONArray result = new JSONArray();
				try {
					statement = connection.prepare("SELECT MdmMeasurementSerieTemplate.measurementSerieTemplateId, MdmMeasurementSerieTemplate.name, MdmMeasurementSerieTemplate.nameStyle, MdmMeasurementSerieTemplate.isEnabled," +
							" UnitType.value AS unitType, Unit.value AS unit, MdmMeasurementSerieTemplate.function, MdmMeasurementSerieTemplate.tariff, MdmMeasurementSerieTemplate.subUnit, MdmMeasurementSerieTemplate.storagenumber, MdmMeasurementSerieTemplate.matchOn" +
							" FROM MdmMeasurementSerieTemplate LEFT OUTER JOIN Unit" +
							" ON MdmMeasurementSerieTemplate.mbusunitId = Unit.unitId" +
							" LEFT OUTER JOIN UnitType" +
							" ON MdmMeasurementSerieTemplate.mbusunitTypeId = UnitType.unitTypeId" +
							" WHERE MdmMeasurementSerieTemplate.measurementSerieTemplateHolderId = ?" +
							" ORDER BY " + columnOrder + " LIMIT ? OFFSET ?", false);
					statement.bind(1, id);
					// LIMIT and OFFSET are bound as parameters, unlike the ORDER BY text, which
					// has to be concatenated into the SQL.
					statement.bind(2, length);
					statement.bind(3, start);
					while (statement.step()) {
						JSONArray row = new JSONArray();
						// "*" is the display value for a wildcard; each one is replaced only when
						// the stored value is not -1.
						String functionField = "*";
						String subUnit = "*";
						String tariffField = "*";

						String unitType;
						String unit;
						String storageNumber = "*";

						String matchOn = statement.columnString(10);
						final int templateId = statement.columnInt(0);

						row.add(templateId);
						row.add(statement.columnString(1));
						row.add(statement.columnString(2));
						row.add(statement.columnInt(3));

						// Stored unit texts go through DatabaseTranslationTable for the requested
						// language, and "*" is shown whenever no translation value comes back.
						unitType = DatabaseTranslationTable.getValue(statement.columnString(4), language);
						if (null == unitType) {
							unitType = "*";
						}
						row.add(unitType);

						unit = DatabaseTranslationTable.getValue(statement.columnString(5), language);
						if (null == unit) {
							unit = "*";
						}
						row.add(unit);

						// Value-matched templates get a comma-separated summary in the order unit
						// type, unit, function, tariff, subUnit, storagenumber. For example, unit
						// type "Energy", unit "kWh", function -1, tariff 2, subUnit -1 and
						// storagenumber 0 give "Energy,kWh,*,2,*,0". Note that tariff precedes
						// subUnit in this text, matching the SELECT column positions 7 and 8.
						if ("mbusvalue".equals(matchOn)) {
							StringBuilder sb = new StringBuilder(30);

							sb.append(unitType);
							sb.append(",");
							sb.append(unit);
							sb.append(",");

							int function = statement.columnInt(6);
							if (function != -1) {
								// A concrete function code is turned into display text by
								// DiskCleanup.describeFunctionField; -1 stays "*".
								functionField = DiskCleanup.describeFunctionField(function);
							}
							sb.append(functionField);

							sb.append(",");
							int tariff = statement.columnInt(7);
							if (tariff != -1) {
								tariffField = Integer.toString(tariff);
							}
							sb.append(tariffField);

							sb.append(",");
							int units = statement.columnInt(8);
							if (units != -1) {
								subUnit = Integer.toString(units);
							}
							sb.append(subUnit);

							sb.append(",");
							int storagenumber = statement.columnInt(9);
							if (storagenumber != -1) {
								storageNumber = Integer.toString(storagenumber);
							}
							sb.append(storageNumber);

							String description = sb.toString();

							row.add(description);
							sb.setLength(0);
						} else {
							// Any other match type shows the matchOn text itself in the
							// description column.
							row.add(matchOn);
						}

						// The id is added a second time as the last column of the row, so the row
						// carries it at both ends.
						row.add(templateId);
						result.add(row);
					}
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}

				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Counts every template of the holder, disabled ones included; returns 0 on any error, the
	 * same value as for an empty holder.
	 */
	public static int countByHolderId(final int id) {
		int result = 0;

		SQLiteJob<Integer> job = new SQLiteJob<Integer>() {
			@Override
			protected Integer job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				int result = 0;
				try {
					statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateHolderId = ?", false);
					statement.bind(1, id);
					if (statement.step()) {
						result = statement.columnInt(0);
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Removes at most the one row with that id; an unknown id is a no-op. Holder and link rows are
	 * left untouched.
	 */
	public static void deleteById(final int id) {
		SQLiteJob<Object> job = new SQLiteJob<Object>() {
			@Override
			protected Object job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				try {
					statement = connection.prepare("DELETE FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateId = ?;", false);
					statement.bind(1, id);
					statement.stepThrough();
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return null;
			}
		};

		try {
			SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	/**
	 * Empties only the template table; holders, links and tags stay. exec is used because the
	 * statement has no parameters to bind.
	 */
	public static void deleteAll() {

		final class DeleteAllJob extends SQLiteJob<Object> {
			@Override
			protected Object job(SQLiteConnection connection) {
				try {
					connection.exec("DELETE FROM MdmMeasurementSerieTemplate;");
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
				}
				return null;
			}
		}

		try {
			SqliteConnector.getQueue().execute(new DeleteAllJob()).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	/**
	 * Clears templates and then holders in one transaction: 0 means both deletes committed, and -1
	 * means a failure, after which a rollback is attempted so neither table is left half-cleared.
	 * A queue failure also gives -1.
	 */
	public static int deleteAllWithHolders() {
		int result = -1;

		final class DeleteAllWithHoldersJob extends SQLiteJob<Integer> {
			@Override
			protected Integer job(SQLiteConnection connection) {
				int result = 0;
				try {
					connection.exec("BEGIN");
					connection.exec("DELETE FROM MdmMeasurementSerieTemplate;");
					connection.exec("DELETE FROM MdmMeasurementSerieTemplateHolder;");
					connection.exec("COMMIT");
				} catch (SQLiteException e) {
					result = -1;
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
					try {
						connection.exec("ROLLBACK");
					} catch (SQLiteException e1) {
						Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e1);
					}
				}
				return result;
			}
		}

		try {
			result = SqliteConnector.getQueue().execute(new DeleteAllWithHoldersJob()).get();
		} catch (Exception e) {
			result = -1;
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
		return result;
	}

	/**
	 * The templates page lists holders, so deleting all of its templates clears the holders with them.
	 */
	public static void deleteAllSerieTemplates() {
		// The 0 or -1 status from deleteAllWithHolders is not passed on to the caller.
		deleteAllWithHolders();
	}

	/**
	 * Maps template id to name for every template of the holder, disabled ones included, and hands
	 * the map to TelegramMapper.sortByValue before returning it.
	 */
	public static Map<Integer, String> getNamesByHolderId(final int id) {
		Map<Integer, String> result = null;
		SQLiteJob<Map<Integer, String>> job = new SQLiteJob<Map<Integer, String>>() {
			@Override
			protected Map<Integer, String> job(SQLiteConnection connection) {
				Map<Integer, String> result = new HashMap<Integer, String>();
				SQLiteStatement statement = null;
				try {
					statement = connection.prepare("SELECT measurementSerieTemplateId, name FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateHolderId = ?;", false);
					statement.bind(1, id);

					while (statement.step()) {
						result.put(statement.columnInt(0), statement.columnString(1));
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return TelegramMapper.sortByValue(result);
	}

	/**
	 * Stores the integer exactly as given, while readRecord treats only 1 as enabled, so a value
	 * of 2 would read back as disabled.
	 */
	public static void setEnabled(final int id, final int enabled) {
		SQLiteJob<Object> job = new SQLiteJob<Object>() {
			@Override
			protected Object job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				try {
					statement = connection.prepare("UPDATE MdmMeasurementSerieTemplate SET isEnabled = ? WHERE measurementSerieTemplateId = ?;", false);
					statement.bind(1, enabled);
					statement.bind(2, id);
					statement.stepThrough();
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return null;
			}
		};

		try {
			SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	/**
	 * Unlike findEnabledByHolderId, returns every template of the holder whatever its enabled flag
	 * or matchOn value.
	 */
	public static List<MdmMeasurementSerieTemplateRecord> findByHolderId(final int id) {
		List<MdmMeasurementSerieTemplateRecord> result = null;
		SQLiteJob<List<MdmMeasurementSerieTemplateRecord>> job = new SQLiteJob<List<MdmMeasurementSerieTemplateRecord>>() {
			@Override
			protected List<MdmMeasurementSerieTemplateRecord> job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				ArrayList<MdmMeasurementSerieTemplateRecord> result = new ArrayList<MdmMeasurementSerieTemplateRecord>();

				try {
					statement = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateHolderId = ?", false);
					statement.bind(1, id);
					while (statement.step()) {
						result.add(readRecord(statement));
					}
				} catch (SQLiteException sqe) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", sqe);
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}
				return result;
			}
		};

		try {
			result = SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}

		return result;
	}

	/**
	 * Imports template sets in one transaction: for each entry it writes the holder, then its
	 * templates, then its links, then its tags, and any SQLiteException rolls back the whole
	 * batch. The caller's template and link objects are modified in place with the ids SQLite
	 * assigned. Failures are only logged, so the caller cannot tell a committed import from a
	 * rolled-back one.
	 */
	public static void saveAll(final List<MeasurementSerieTemplate> templates) {
		SQLiteJob<Object> job = new SQLiteJob<Object>() {
			@Override
			protected Object job(SQLiteConnection connection) {
				SQLiteStatement statement = null;
				try {
					connection.exec("BEGIN");
					for (MeasurementSerieTemplate entry : templates) {
						MdmMeasurementSerieTemplateHolderRecord holderModel = entry.getTemplateHolder();
						// INSERT OR REPLACE with the holder's own id overwrites an existing holder
						// row that has the same key instead of failing.
						statement = connection.prepare("INSERT OR REPLACE INTO MdmMeasurementSerieTemplateHolder "
								+ "(measurementSerieTemplateHolderId, isEnabled, updateExistingSerie, name, description, updateIntervalCron, storageIntervalCron, manufacturer, deviceTypeId, version, source, autoCreateTag, expireTimeout, displayErrorValue, errorValue, errorValueOverwrite) "
								+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
						statement.bind(1, holderModel.getMeasurementSerieTemplateHolderId());
						statement.bind(2, holderModel.isEnabled() ? 1 : 0);
						statement.bind(3, holderModel.isUpdateExistingSerie() ? 1 : 0);
						statement.bind(4, holderModel.getName());
						statement.bind(5, holderModel.getDescription());
						statement.bind(6, holderModel.getUpdateIntervalCron());
						statement.bind(7, holderModel.getStorageIntervalCron());
						statement.bind(8, holderModel.getManufacturer());
						statement.bind(9, holderModel.getDeviceTypeId());
						statement.bind(10, holderModel.getVersion());
						statement.bind(11, holderModel.getSource());
						statement.bind(12, holderModel.isAutoCreateTag() ? 1 : 0);
						statement.bind(13, holderModel.getExpireTimeout());
						statement.bind(14, holderModel.isDisplayErrorValue() ? 1 : 0);
						statement.bind(15, holderModel.getErrorValue());
						statement.bind(16, holderModel.isErrorValueOverwrite() ? 1 : 0);
						statement.stepThrough();
						// Each statement is disposed before the next prepare reuses the variable;
						// the finally block only handles the one open when an exception occurs.
						statement.dispose();

						// The rowid SQLite recorded for the holder just written; this value, not
						// the holder record's field, is stamped on each of its templates and
						// links.
						long insertedHolderId = connection.getLastInsertId();

						for (MdmMeasurementSerieTemplateRecord template : entry.getTemplates()) {
							// Overwrites the holder id in the caller's template object before it
							// is bound.
							template.setMeasurementSerieTemplateHolderId((int) insertedHolderId);
							statement = connection.prepare("INSERT OR REPLACE INTO MdmMeasurementSerieTemplate (measurementSerieTemplateId, name, measurementSerieTemplateHolderId, isEnabled, nameStyle, descriptionStyle, apiIdentificationStyle, serieUnitId, serieUnitTypeId, constant, mbusUnitId, mbusUnitTypeId, function, subUnit, tariff, storagenumber, formatString, priority, frame, serieDeviceTypeId, matchOn) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
							statement.bind(1, template.getMeasurementSerieTemplateId());
							statement.bind(2, template.getName());
							statement.bind(3, template.getMeasurementSerieTemplateHolderId());
							statement.bind(4, template.isEnabled() ? 1 : 0);
							statement.bind(5, template.getNameStyle());
							statement.bind(6, template.getDescriptionStyle());
							statement.bind(7, template.getApiIdentificationStyle());
							statement.bind(8, template.getSerieUnitId());
							statement.bind(9, template.getSerieUnitTypeId());
							statement.bind(10, template.getConstant());
							statement.bind(11, template.getMbusUnitId());
							statement.bind(12, template.getMbusUnitTypeId());
							statement.bind(13, template.getFunction());
							statement.bind(14, template.getSubUnit());
							statement.bind(15, template.getTariff());
							statement.bind(16, template.getStoragenumber());
							// Unlike insert and update, a blank format string (as judged by
							// StringUtil.isBlank) is also stored as NULL here, not just a null
							// one.
							if (StringUtil.isBlank(template.getFormatString())) {
								statement.bindNull(17);
							} else {
								statement.bind(17, template.getFormatString());
							}
							statement.bind(18, template.getPriority());
							statement.bind(19, template.getFrame());
							statement.bind(20, template.getSerieDeviceTypeId());
							statement.bind(21, template.getMatchOn());
							statement.stepThrough();
							statement.dispose();

							// For example, a template carrying id 7 that SQLite stores as rowid 42
							// causes every link of this entry that still holds 7 to be rewritten
							// to 42 before the link rows are inserted.
							long updateId = connection.getLastInsertId();

							// point the links at the id the template got on insert
							for (MdmTemplateLinkerRecord groupModel : entry.getTemplateLinks()) {
								if (groupModel.getMeasurementSerieTemplateId() == template.getMeasurementSerieTemplateId()) {
									groupModel.setMeasurementSerieTemplateId((int) updateId);
								}
							}
						}
						// Runs after all templates of the entry, so each link already holds the
						// template's stored id; the holder id comes from the holder insert, not
						// from the link record.
						for (MdmTemplateLinkerRecord linker : entry.getTemplateLinks()) {
							statement = connection.prepare("INSERT OR REPLACE INTO MdmTemplateLinker (tagId, measurementSerieTemplateHolderId, measurementSerieTemplateId) VALUES (?, ?, ?);", false);
							statement.bind(1, linker.getTagId());
							statement.bind(2, (int) insertedHolderId);
							statement.bind(3, linker.getMeasurementSerieTemplateId());
							statement.stepThrough();
							statement.dispose();
						}

						// Tags are written with their own ids and are not renumbered, so they
						// replace any existing tag row with the same key.
						for (MdmTagRecord group : entry.getGroups()) {
							statement = connection.prepare("INSERT OR REPLACE INTO MdmTag (tagId, name, description, parentId, tagTypeId, template) VALUES (?, ?, ?, ?, ?, ?);", false);
							statement.bind(1, group.getTagId());
							statement.bind(2, group.getName());
							statement.bind(3, group.getDescription());
							statement.bind(4, group.getParentId());
							statement.bind(5, group.getTagTypeId());
							statement.bind(6, group.isTemplate() ? 1 : 0);
							statement.stepThrough();
							statement.dispose();
						}
					}
					connection.exec("COMMIT");
				} catch (SQLiteException e) {
					Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
					try {
						connection.exec("ROLLBACK");
					} catch (SQLiteException e1) {
						Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e1);
					}
				} finally {
					ApplicationHelpers.closeStatement(statement);
				}

				return null;
			}
		};

		try {
			SqliteConnector.getQueue().execute(job).get();
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateTable", e);
		}
	}

	/**
	 * Each setter returns this so calls chain, as in create().setName(n).setSensor(s).build().
	 */
	public MeasurementSerieTemplateTable setHighLimit(double highLimit) {
		this.highLimit = highLimit;
		return this;
	}

	public MeasurementSerieTemplateTable setLocation(String location) {
		this.location = location;
		return this;
	}

	public MeasurementSerieTemplateTable setLowLimit(double lowLimit) {
		this.lowLimit = lowLimit;
		return this;
	}

	public MeasurementSerieTemplateTable setMbusId(String mbusId) {
		this.mbusId = mbusId;
		return this;
	}

	public MeasurementSerieTemplateTable setBacnetObjectId(int bacnetObjectId) {
		this.bacnetObjectId = bacnetObjectId;
		return this;
	}

	public MeasurementSerieTemplateTable setSecondaryAddress(int secondaryAddress) {
		this.secondaryAddress = secondaryAddress;
		return this;
	}

	public MeasurementSerieTemplateTable setSensor(String sensor) {
		this.sensor = sensor;
		return this;
	}

	public MeasurementSerieTemplateTable setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Copies the current field values into a new record on each call, so the same builder can be
	 * changed and built again without affecting records already returned.
	 */
	public LegacyMappingRecord build() {
		LegacyMappingRecord result = new LegacyMappingRecord();
		result.setHighLimit(highLimit);
		result.setLocation(location);
		result.setLowLimit(lowLimit);
		result.setMbusId(mbusId);
		result.setBacnetObjectId(bacnetObjectId);
		result.setSecondaryAddress(secondaryAddress);
		result.setSensor(sensor);
		result.setName(name);
		return result;
	}
}
