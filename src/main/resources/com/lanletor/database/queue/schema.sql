-- Tables of the main database (cme3100.sqlite). Run at every start: only missing tables are made.
-- Column order matters where the code reads SELECT * by position. ModbusMap and BACnetMap are made
-- by their plug-ins (CreateModbusMapTable, CreateBacnetMapTable).

CREATE TABLE IF NOT EXISTS Device (recordId INTEGER PRIMARY KEY AUTOINCREMENT, recordType INTEGER DEFAULT 0, recordVersion INTEGER DEFAULT 0, created INTEGER DEFAULT 0, updated INTEGER DEFAULT 0, manufacturer TEXT, deviceType TEXT, version INTEGER DEFAULT 0, status TEXT DEFAULT 'active', identification INTEGER, addressingMode TEXT, baudrate INTEGER DEFAULT 2400, primaryAddress INTEGER DEFAULT 0, secondaryAddress INTEGER UNIQUE, fcbMode TEXT, telegramCount INTEGER DEFAULT 1, communicationChannel TEXT, position TEXT DEFAULT '', deviceTypeId INTEGER DEFAULT 0, fabricationNumber INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS Value (recordId INTEGER PRIMARY KEY AUTOINCREMENT, deviceId INTEGER, recordVersion INTEGER DEFAULT 0, recordType INTEGER DEFAULT 0, created INTEGER, status INTEGER DEFAULT 0, valueDataCount INTEGER DEFAULT 0, data BLOB, tag INTEGER DEFAULT 0, decryptionStatus INTEGER DEFAULT 0, encrypted INTEGER DEFAULT 0);
CREATE INDEX IF NOT EXISTS ValueDeviceCreated ON Value (deviceId, created);

CREATE TABLE IF NOT EXISTS DeviceType (devicetypeId INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT UNIQUE, deviceIcon BLOB, updated INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS AltComChannel (recordId INTEGER PRIMARY KEY AUTOINCREMENT, secondaryAddress INTEGER UNIQUE, fabricationNumber INTEGER, communicationChannel TEXT, rssi INTEGER, created INTEGER DEFAULT (CAST(strftime('%s','now') AS INTEGER) * 1000), updated INTEGER, age INTEGER);

CREATE TABLE IF NOT EXISTS EncryptionKey (keyId INTEGER PRIMARY KEY AUTOINCREMENT, manufacturer TEXT, deviceType INTEGER, version INTEGER, address INTEGER, key TEXT, UNIQUE (manufacturer, deviceType, version, address));

CREATE TABLE IF NOT EXISTS Unit (unitId INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT UNIQUE, display INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS UnitType (unitTypeId INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT UNIQUE, display INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS Format (formatId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, formatString TEXT);

CREATE TABLE IF NOT EXISTS MdmMeasurementSerie (measurementSerieId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, unitTypeId INTEGER DEFAULT -1, unitId INTEGER DEFAULT -1, updateIntervalCron TEXT DEFAULT '', storageIntervalCron TEXT DEFAULT '', updateOnNewData INTEGER DEFAULT 0, expireTimeout INTEGER DEFAULT 0, apiIdentifier TEXT, calculationOrder INTEGER DEFAULT 0, priority INTEGER DEFAULT 0, createdFromTemplateId INTEGER DEFAULT -1, deviceTypeId INTEGER DEFAULT -1, errorValue INTEGER DEFAULT 0, displayErrorValue INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS MdmSource (sourceId INTEGER PRIMARY KEY AUTOINCREMENT, measurementSerieId INTEGER, sourceType TEXT, sourceIdentifier INTEGER, sourceData TEXT, created INTEGER, constant REAL DEFAULT 0, formatString TEXT, deactivated INTEGER DEFAULT -1);
CREATE INDEX IF NOT EXISTS MdmSourceSerie ON MdmSource (measurementSerieId);

CREATE TABLE IF NOT EXISTS MdmMeasurementSerieData (measurementSerieDataId INTEGER PRIMARY KEY AUTOINCREMENT, measurementSerieId INTEGER, sourceDate INTEGER, sourceId INTEGER, created INTEGER, effectiveDate INTEGER, value REAL, valueAsString TEXT, numeric INTEGER, status INTEGER, minute INTEGER, hour INTEGER, day INTEGER, month INTEGER, year INTEGER, UNIQUE (measurementSerieId, effectiveDate));

CREATE TABLE IF NOT EXISTS MdmMeasurementSerieTemplateHolder (measurementSerieTemplateHolderId INTEGER PRIMARY KEY AUTOINCREMENT, isEnabled INTEGER DEFAULT 1, updateExistingSerie INTEGER DEFAULT 0, name TEXT UNIQUE, description TEXT, updateIntervalCron TEXT DEFAULT '', storageIntervalCron TEXT DEFAULT '', manufacturer TEXT, deviceTypeId INTEGER DEFAULT -1, version INTEGER DEFAULT -1, source TEXT, autoCreateTag INTEGER DEFAULT 0, expireTimeout INTEGER DEFAULT 0, displayErrorValue INTEGER DEFAULT 0, errorValue INTEGER DEFAULT 0, errorValueOverwrite INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS MdmMeasurementSerieTemplate (measurementSerieTemplateId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, measurementSerieTemplateHolderId INTEGER, isEnabled INTEGER DEFAULT 1, nameStyle TEXT, descriptionStyle TEXT, apiIdentificationStyle TEXT, serieUnitId INTEGER DEFAULT -1, serieUnitTypeId INTEGER DEFAULT -1, formatString TEXT, constant REAL DEFAULT 0, mbusUnitId INTEGER DEFAULT -1, mbusUnitTypeId INTEGER DEFAULT -1, function INTEGER DEFAULT 0, subUnit INTEGER DEFAULT 0, tariff INTEGER DEFAULT 0, storagenumber INTEGER DEFAULT 0, priority INTEGER DEFAULT 0, frame INTEGER DEFAULT 0, serieDeviceTypeId INTEGER DEFAULT -1, matchOn TEXT);

CREATE TABLE IF NOT EXISTS MdmTemplateLinker (tagId INTEGER, measurementSerieTemplateHolderId INTEGER, measurementSerieTemplateId INTEGER, UNIQUE (tagId, measurementSerieTemplateHolderId, measurementSerieTemplateId));

CREATE TABLE IF NOT EXISTS MdmTag (tagId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, template INTEGER DEFAULT 0, parentId INTEGER DEFAULT 0, tagTypeId INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS MdmTagType (tagTypeId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT, image BLOB, tagTypeParentIDs TEXT DEFAULT '[]', isVirtual INTEGER DEFAULT 0, updated INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS MdmTagMeasurementSerie (tagId INTEGER, measurementSerieId INTEGER, UNIQUE (tagId, measurementSerieId));
CREATE TABLE IF NOT EXISTS MdmVirtualTag (virtualTagId INTEGER PRIMARY KEY AUTOINCREMENT, tagId INTEGER, field TEXT, level INTEGER, UNIQUE (tagId, level));
CREATE TABLE IF NOT EXISTS MdmVirtualTagFilter (virtualTagId INTEGER, filterField TEXT, operand TEXT, filter TEXT);

CREATE TABLE IF NOT EXISTS User (userId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, password INTEGER, language TEXT DEFAULT 'en', rightsTelnet TEXT DEFAULT 'none', rightsWeb TEXT DEFAULT 'none', rightsRest TEXT DEFAULT 'none', email TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS UserLinks (recordId INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, name TEXT, url TEXT, newTab INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS DatabaseTranslation (key TEXT, language TEXT, value TEXT, UNIQUE (language, key));
CREATE TABLE IF NOT EXISTS Language (locale TEXT PRIMARY KEY, language TEXT);

CREATE TABLE IF NOT EXISTS Crondefinitions (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Crontab TEXT, Type TEXT, SortOrder INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS Dashboard (dashboardId INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, dashboardData TEXT);
CREATE TABLE IF NOT EXISTS DashboardWidget (widgetId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, categoryId INTEGER, data TEXT);
CREATE TABLE IF NOT EXISTS TabItem (recordId INTEGER PRIMARY KEY AUTOINCREMENT, page_name TEXT, page_id TEXT, page_url TEXT, url_params TEXT, page_target TEXT, UNIQUE (page_id, page_target));
CREATE TABLE IF NOT EXISTS MenuItem (recordId INTEGER PRIMARY KEY AUTOINCREMENT, page_name TEXT, page_id TEXT, page_url TEXT, has_children INTEGER DEFAULT 0, last_child INTEGER DEFAULT 0, columnIndex INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS Report (recordId INTEGER PRIMARY KEY AUTOINCREMENT, reportId TEXT, status INTEGER DEFAULT 0, updated INTEGER DEFAULT 0);

CREATE TABLE IF NOT EXISTS DlmsDeviceMap (dlmsAddress INTEGER PRIMARY KEY, moid TEXT, deviceId INTEGER, recordId INTEGER, manufacturer TEXT, deviceTypeId INTEGER, version INTEGER);
