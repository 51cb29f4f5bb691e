/*
 * Reads and writes rows of the MdmMeasurementSerieTemplateHolder table and its linked template,
 * tag and linker tables, and also assembles BacnetMappingRecord objects through a fluent builder.
 * Each static data method wraps its SQL in an SQLiteJob, submits it to the queue from
 * SqliteConnector.getQueue() and blocks on get(), so the SQL runs on the queue's connection while
 * the caller waits. Failures are reported through Event.EXCEPTION and the method then returns its
 * default (null, -1, 0 or a partly filled result) instead of throwing. Query results either pass
 * through readRecord, which maps columns by position, or become JSON arrays whose element order is
 * fixed in code. The builder side is used as create(), then any chained setters, then build().
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

public class BacnetMappingBuilder {
  /**
   * -1 is kept when setObjectId is never called.
   */
  private int objectId = -1;
  /**
   * These fields hold the builder's values until build copies them; unset booleans stay false,
   * unset doubles 0.0 and unset strings null.
   */
  private boolean changeOfValue;
  private boolean enabled;
  private double highLimit;
  private double lowLimit;
  private String apiIdentifier;
  private String name;

  /**
   * Maps the statement's current row by column index 0 to 15, so the table's column order under
   * SELECT * must match these positions. Integer flags count as true only when exactly 1, so a
   * stored 2 reads as false. If reading a column throws, the exception is reported and the record
   * comes back with only the fields set before the failure.
   */
  private static MdmMeasurementSerieTemplateHolderRecord readRecord(SQLiteStatement stmt) {
    MdmMeasurementSerieTemplateHolderRecord record;
    record = new MdmMeasurementSerieTemplateHolderRecord();

    try {
      record.setMeasurementSerieTemplateHolderId(stmt.columnInt(0));
      record.setEnabled(stmt.columnInt(1) == 1);
      record.setUpdateExistingSerie(stmt.columnInt(2) == 1);
      record.setName(stmt.columnString(3));
      record.setDescription(stmt.columnString(4));
      record.setUpdateIntervalCron(stmt.columnString(5));
      record.setStorageIntervalCron(stmt.columnString(6));
      record.setManufacturer(stmt.columnString(7));
      record.setDeviceTypeId(stmt.columnInt(8));
      record.setVersion(stmt.columnInt(9));
      record.setSource(stmt.columnString(10));
      record.setAutoCreateTag(stmt.columnInt(11) == 1);
      record.setExpireTimeout(stmt.columnInt(12));
      record.setDisplayErrorValue(stmt.columnInt(13) == 1);
      record.setErrorValue(stmt.columnInt(14));
      record.setErrorValueOverwrite(stmt.columnInt(15) == 1);
    } catch (SQLiteException ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return record;
  }

  /**
   * The record starts as an empty instance, so when no row has the id the caller gets a blank
   * record rather than null. Null comes back only when submitting or waiting on the job throws,
   * which the outer catch reports.
   */
  public static MdmMeasurementSerieTemplateHolderRecord findById(final int id) {
    MdmMeasurementSerieTemplateHolderRecord result = null;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieTemplateHolderRecord>() {
        protected MdmMeasurementSerieTemplateHolderRecord job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          MdmMeasurementSerieTemplateHolderRecord record;
          record = new MdmMeasurementSerieTemplateHolderRecord();

          try {
            stmt = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplateHolder WHERE measurementSerieTemplateHolderId = ?", false);
            stmt.bind(1, id);

            // The loop keeps whichever row was stepped last.
            while (stmt.step()) {
              record = BacnetMappingBuilder.readRecord(stmt);
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return record;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * An empty ids array selects every row rather than none. Otherwise parameters are bound at
   * positions 1 to ids.length, so the placeholder text must hold exactly that many; for {4, 9}, 4
   * goes to position 1 and 9 to position 2. An SQL error yields the rows read so far, while a
   * queue failure yields null.
   */
  public static List<MdmMeasurementSerieTemplateHolderRecord> findByIds(final int[] ids) {
    List<MdmMeasurementSerieTemplateHolderRecord> result = null;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmMeasurementSerieTemplateHolderRecord>>() {
        protected List<MdmMeasurementSerieTemplateHolderRecord> job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          List<MdmMeasurementSerieTemplateHolderRecord> result = new ArrayList<MdmMeasurementSerieTemplateHolderRecord>();

          try {

            if (ids.length == 0) {
              stmt = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplateHolder", false);
            } else {
              stmt = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplateHolder WHERE measurementSerieTemplateHolderId IN (" + DatabaseRecords.buildPlaceholders(ids.length) + ")", false);

              for (int i = 0; i < ids.length; i++) {
                stmt.bind(i + 1, ids[i]);
              }
            }

            while (stmt.step()) {
              result.add(BacnetMappingBuilder.readRecord(stmt));
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Picks one enabled holder where each of device type, manufacturer and version either matches
   * exactly or is a wildcard (-1, '*', -1). The descending sort ranks device type first, then
   * manufacturer, then version. For a non-negative deviceTypeId an exact value sorts above -1, and
   * '*' sorts below letters and digits. Example: for device 5, rows (5, '*', -1) and (-1, 'ABC',
   * 3) both qualify, but the first wins because deviceTypeId is compared before the other two.
   * When nothing qualifies, the method returns null.
   */
  public static MdmMeasurementSerieTemplateHolderRecord findBestMatch(final int deviceTypeId, final String manufacturer, final int version) {
    MdmMeasurementSerieTemplateHolderRecord result = null;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<MdmMeasurementSerieTemplateHolderRecord>() {
        protected MdmMeasurementSerieTemplateHolderRecord job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          MdmMeasurementSerieTemplateHolderRecord record = null;

          try {
            stmt = connection.prepare("SELECT * FROM MdmMeasurementSerieTemplateHolder WHERE isEnabled = 1 AND (deviceTypeId = ? OR deviceTypeId = -1) AND (manufacturer = ? OR manufacturer = '*') AND (version = ? OR version = -1) ORDER BY deviceTypeId DESC, manufacturer DESC, version DESC LIMIT 1", false);
            stmt.bind(1, deviceTypeId);
            stmt.bind(2, manufacturer);
            stmt.bind(3, version);

            while (stmt.step()) {
              record = BacnetMappingBuilder.readRecord(stmt);
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return record;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * The id column is not bound, so SQLite assigns it. Booleans are written as 1 or 0, which
   * matches the == 1 test in readRecord.
   */
  public static int insert(final MdmMeasurementSerieTemplateHolderRecord holder) {
    int result = -1;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
        protected Integer job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          int result = -1;

          try {
            stmt = connection.prepare("INSERT INTO MdmMeasurementSerieTemplateHolder (isEnabled, updateExistingSerie, name, description, updateIntervalCron, storageIntervalCron, manufacturer, deviceTypeId, version, source, autoCreateTag, expireTimeout, displayErrorValue, errorValue, errorValueOverwrite) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
            stmt.bind(1, holder.isEnabled() ? 1 : 0);
            stmt.bind(2, holder.isUpdateExistingSerie() ? 1 : 0);
            stmt.bind(3, holder.getName());
            stmt.bind(4, holder.getDescription());
            stmt.bind(5, holder.getUpdateIntervalCron());
            stmt.bind(6, holder.getStorageIntervalCron());
            stmt.bind(7, holder.getManufacturer());
            stmt.bind(8, holder.getDeviceTypeId());
            stmt.bind(9, holder.getVersion());
            stmt.bind(10, holder.getSource());
            stmt.bind(11, holder.isAutoCreateTag() ? 1 : 0);
            stmt.bind(12, holder.getExpireTimeout());
            stmt.bind(13, holder.isDisplayErrorValue() ? 1 : 0);
            stmt.bind(14, holder.getErrorValue());
            stmt.bind(15, holder.isErrorValueOverwrite() ? 1 : 0);
            stmt.stepThrough();

            // The new row's rowid is narrowed to int and returned. It stays -1 when the insert
            // fails.
            result = (int) connection.getLastInsertId();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Returns connection.getChanges(), the number of rows the UPDATE touched. That is 0 when no row
   * has the holder's id and -1 when the statement fails.
   */
  public static int update(final MdmMeasurementSerieTemplateHolderRecord holder) {
    int result = -1;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
        protected Integer job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          int result = -1;

          try {
            stmt = connection.prepare("UPDATE MdmMeasurementSerieTemplateHolder SET isEnabled = ?, updateExistingSerie = ?, name = ?, description = ?, updateIntervalCron = ?, storageIntervalCron = ?, manufacturer = ?, deviceTypeId = ?, version = ?, source = ?, autoCreateTag = ?, expireTimeout = ?, displayErrorValue = ?, errorValue = ?, errorValueOverwrite = ? WHERE measurementSerieTemplateHolderId = ?", false);
            stmt.bind(1, holder.isEnabled() ? 1 : 0);
            stmt.bind(2, holder.isUpdateExistingSerie() ? 1 : 0);
            stmt.bind(3, holder.getName());
            stmt.bind(4, holder.getDescription());
            stmt.bind(5, holder.getUpdateIntervalCron());
            stmt.bind(6, holder.getStorageIntervalCron());
            stmt.bind(7, holder.getManufacturer());
            stmt.bind(8, holder.getDeviceTypeId());
            stmt.bind(9, holder.getVersion());
            stmt.bind(10, holder.getSource());
            stmt.bind(11, holder.isAutoCreateTag() ? 1 : 0);
            stmt.bind(12, holder.getExpireTimeout());
            stmt.bind(13, holder.isDisplayErrorValue() ? 1 : 0);
            stmt.bind(14, holder.getErrorValue());
            stmt.bind(15, holder.isErrorValueOverwrite() ? 1 : 0);
            stmt.bind(16, holder.getMeasurementSerieTemplateHolderId());
            stmt.stepThrough();

            result = connection.getChanges();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Deletes the holder and every template row pointing at it inside one transaction, so on an
   * error neither delete is kept.
   */
  public static void deleteById(final int id) {
    try {
      SQLiteJob<Object> job = new SQLiteJob<Object>() {
        protected Object job(SQLiteConnection connection) throws SQLiteException {
          SQLiteStatement stmt = null;

          try {
            connection.exec("BEGIN");

            stmt = connection.prepare("DELETE FROM MdmMeasurementSerieTemplateHolder WHERE measurementSerieTemplateHolderId = ?;", false);
            stmt.bind(1, id);
            stmt.stepThrough();
            // The first statement is disposed here because the finally block only closes whatever
            // stmt refers to last.
            stmt.dispose();

            stmt = connection.prepare("DELETE FROM MdmMeasurementSerieTemplate WHERE measurementSerieTemplateHolderId = ?;", false);
            stmt.bind(1, id);
            stmt.stepThrough();

            connection.exec("COMMIT");
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);

            // If ROLLBACK itself throws, the exception leaves the job, since job declares
            // SQLiteException, and the outer catch reports it.
            connection.exec("ROLLBACK");
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return null;
        }
      };

      SqliteConnector.getQueue().execute(job).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }
  }

  /**
   * Returns one page of holders as arrays of seven values: id, name, description, isEnabled, id,
   * id, name. The ORDER BY text is built before the job, so an invalid column or order throws
   * IllegalArgumentException into the outer catch and the method returns null.
   */
  public static JSONArray search(final int limit, final int offset, final String sortingColumn, final String sortingOrder, final String searchCriteria) {
    JSONArray result = null;

    try {
      final String orderBy = orderByClause(sortingColumn, sortingOrder);

      result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
        protected JSONArray job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          JSONArray result = new JSONArray();

          try {
            int index = 1;

            // Parameter positions shift with the filter. Without a search term, limit binds at 1
            // and offset at 2; with one, the two LIKE patterns take 1 and 2, and limit and offset
            // move to 3 and 4.
            if (searchCriteria.isEmpty()) {
              stmt = connection.prepare("SELECT measurementSerieTemplateHolderId AS mdmMeasurementSerieTemplateHolderId, name, description, isEnabled FROM MdmMeasurementSerieTemplateHolder ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
            } else {
              stmt = connection.prepare("SELECT measurementSerieTemplateHolderId AS mdmMeasurementSerieTemplateHolderId, name, description, isEnabled FROM MdmMeasurementSerieTemplateHolder WHERE name LIKE ? OR description LIKE ? ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
              // The term is wrapped in % for a substring match, so any % or _ typed by the user
              // also acts as a LIKE wildcard.
              stmt.bind(index++, "%" + searchCriteria + "%");
              stmt.bind(index++, "%" + searchCriteria + "%");
            }

            stmt.bind(index++, limit);
            stmt.bind(index, offset);

            while (stmt.step()) {
              JSONArray values = new JSONArray();

              int objectId = stmt.columnInt(0);

              values.add(objectId);
              values.add(stmt.columnString(1));
              values.add(stmt.columnString(2));
              values.add(stmt.columnInt(3));
              values.add(objectId);
              values.add(objectId);
              values.add(stmt.columnString(1));

              result.add(values);
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Applies the same name-or-description LIKE filter as search, so its count matches the total
   * rows search can page through. Returns 0 on failure.
   */
  public static int countMatching(final String searchCriteria) {
    int result = 0;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
        protected Integer job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          int result = 0;

          try {
            if (searchCriteria.isEmpty()) {
              stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieTemplateHolder", false);
            } else {
              stmt = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieTemplateHolder WHERE name LIKE ? OR description LIKE ?", false);
              stmt.bind(1, "%" + searchCriteria + "%");
              stmt.bind(2, "%" + searchCriteria + "%");
            }

            if (stmt.step()) {
              result = stmt.columnInt(0);
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * The int flag is autoboxed to Integer, and execute binds it at position 1 ahead of the id at
   * position 2.
   */
  public static void setEnabledById(final int id, final int enabled) {
    StringBuilder builder = new StringBuilder();
    String sql = builder.append("UPDATE MdmMeasurementSerieTemplateHolder ").append("SET isEnabled = ?").append("WHERE measurementSerieTemplateHolderId = ?").append(";").toString();

    execute(sql, enabled, id);
  }

  /**
   * No WHERE clause, so every holder row is set to disabled.
   */
  public static void disableAll() {
    StringBuilder builder = new StringBuilder();
    String sql = builder.append("UPDATE MdmMeasurementSerieTemplateHolder ").append("SET isEnabled = 0;").toString();

    execute(sql);
  }

  /**
   * Returns one page of tags linked to the holder, one array per tag: name, description,
   * comma-joined template names, tag type name, parent name, tagId, template, tagId. The holder id
   * is bound twice, once for the linker join and once for the template join.
   */
  public static JSONArray findTagsForHolder(final int limit, final int offset, final String sortingColumn, final String sortingOrder, final int holderId, final String defaultParent) {
    JSONArray result = null;

    try {
      final String orderBy = orderByClause(sortingColumn, sortingOrder);

      result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
        protected JSONArray job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;
          JSONArray result = new JSONArray();

          try {
            // AND binds tighter than OR in the last join, so a linker joins its own template, or
            // joins every template of this holder when its template id is -1. GROUP BY tagId then
            // folds those template names into one string per tag.
            stmt = connection.prepare("SELECT MdmTag.name, MdmTag.description, GROUP_CONCAT(MdmMeasurementSerieTemplate.name) AS members, MdmTagType.name, (SELECT Parent.name FROM MdmTag AS Parent WHERE Parent.tagId = MdmTag.parentId) AS parent, MdmTag.tagId, MdmTag.template FROM MdmTag INNER JOIN MdmTemplateLinker ON MdmTemplateLinker.tagId = MdmTag.tagId AND MdmTemplateLinker.measurementSerieTemplateHolderId = ? INNER JOIN MdmTagType ON MdmTagType.tagTypeId = MdmTag.tagTypeId INNER JOIN MdmMeasurementSerieTemplate ON MdmTemplateLinker.measurementSerieTemplateId = MdmMeasurementSerieTemplate.measurementSerieTemplateId OR MdmTemplateLinker.measurementSerieTemplateId = -1 AND MdmMeasurementSerieTemplate.measurementSerieTemplateHolderId = ? GROUP BY MdmTag.tagId ORDER BY " + orderBy + " LIMIT ? OFFSET ?", false);
            stmt.bind(1, holderId);
            stmt.bind(2, holderId);
            stmt.bind(3, limit);
            stmt.bind(4, offset);

            while (stmt.step()) {
              JSONArray values = new JSONArray();

              String name = stmt.columnString(0);

              // Rows whose tag name is null are skipped, so a page can hold fewer arrays than the
              // limit.
              if (name != null) {
                values.add(name);
                values.add(stmt.columnString(1));
                values.add(stmt.columnString(2));
                values.add(stmt.columnString(3));

                String parent = stmt.columnString(4);

                // The subquery yields null for a tag with no parent, and the caller's
                // defaultParent is shown instead.
                values.add(parent == null ? defaultParent : parent);

                int objectId = stmt.columnInt(5);

                values.add(objectId);
                values.add(stmt.columnInt(6));
                values.add(objectId);

                result.add(values);
              }
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Counts linker rows that reference the holder, returning 0 on failure.
   */
  public static int countLinkers(final int holderId) {
    int result = 0;

    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
        protected Integer job(SQLiteConnection connection) {
          int result = 0;
          SQLiteStatement stmt = null;

          try {
            stmt = connection.prepare("SELECT COUNT(*) FROM MdmTemplateLinker WHERE measurementSerieTemplateHolderId = ?", false);
            stmt.bind(1, holderId);

            while (stmt.step()) {
              result = stmt.columnInt(0);
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return result;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }

    return result;
  }

  /**
   * Sorting text is concatenated into the SQL instead of bound, so the column must consist only of
   * letters, digits, underscores and dots, and the order must be empty, ASC or DESC in any case.
   * For example, ("MdmTag.name", "desc") gives "MdmTag.name desc", while ("name", null) gives
   * "name " and uses SQL's default ascending order.
   */
  private static String orderByClause(String sortingColumn, String sortingOrder) {
    if (sortingColumn == null || !sortingColumn.matches("[A-Za-z0-9_.]+")) {
      throw new IllegalArgumentException("Unsupported sorting column");
    }

    String order = sortingOrder == null ? "" : sortingOrder.trim();

    if (!order.isEmpty() && !order.equalsIgnoreCase("ASC") && !order.equalsIgnoreCase("DESC")) {
      throw new IllegalArgumentException("Unsupported sorting order");
    }

    return sortingColumn + " " + order;
  }

  // Runs a statement, binding the parameters in order to its placeholders.
  private static void execute(final String sql, final Object... params) {
    // Parameters bind at positions starting from 1 in the order given. Only String, byte[],
    // Double, Integer and Long are accepted. Any other type throws IllegalArgumentException, which
    // is not an SQLiteException, so it leaves the job and is reported by the outer catch after
    // get().
    try {
      SQLiteJob<Object> job = new SQLiteJob<Object>() {
        protected Object job(SQLiteConnection connection) {
          SQLiteStatement stmt = null;

          try {
            stmt = connection.prepare(sql, false);

            int i = 1;

            for (Object param : params) {
              if (param instanceof String) {
                stmt.bind(i++, (String) param);
              } else if (param instanceof byte[]) {
                stmt.bind(i++, (byte[]) param);
              } else if (param instanceof Double) {
                stmt.bind(i++, (Double) param);
              } else if (param instanceof Integer) {
                stmt.bind(i++, (Integer) param);
              } else if (param instanceof Long) {
                stmt.bind(i++, (Long) param);
              } else {
                throw new IllegalArgumentException("Unsupported parameter type");
              }
            }

            stmt.stepThrough();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(stmt);
          }

          return null;
        }
      };

      SqliteConnector.getQueue().execute(job).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmMeasurementSerieTemplateHolderTable", ex);
    }
  }

  /**
   * The constructor is private, so instances come only from create().
   */
  private BacnetMappingBuilder() {
  }

  public static BacnetMappingBuilder create() {
    return new BacnetMappingBuilder();
  }

  /**
   * Each setter stores its value and returns the same builder, which lets calls be chained before
   * build.
   */
  public BacnetMappingBuilder setChangeOfValue(boolean changeOfValue) {
    this.changeOfValue = changeOfValue;

    return this;
  }

  public BacnetMappingBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;

    return this;
  }

  public BacnetMappingBuilder setHighLimit(double highLimit) {
    this.highLimit = highLimit;

    return this;
  }

  public BacnetMappingBuilder setLowLimit(double lowLimit) {
    this.lowLimit = lowLimit;

    return this;
  }

  public BacnetMappingBuilder setObjectId(int objectId) {
    this.objectId = objectId;

    return this;
  }

  public BacnetMappingBuilder setApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;

    return this;
  }

  public BacnetMappingBuilder setName(String name) {
    this.name = name;

    return this;
  }

  /**
   * Copies the current values into a new record on every call, so one builder can produce several
   * records. objectId is -1 unless setObjectId was called.
   */
  public BacnetMappingRecord build() {
    BacnetMappingRecord holder = new BacnetMappingRecord();

    holder.setChangeOfValue(this.changeOfValue);
    holder.setEnabled(this.enabled);
    holder.setHighLimit(this.highLimit);
    holder.setLowLimit(this.lowLimit);
    holder.setObjectId(this.objectId);
    holder.setApiIdentifier(this.apiIdentifier);
    holder.setName(this.name);

    return holder;
  }
}
