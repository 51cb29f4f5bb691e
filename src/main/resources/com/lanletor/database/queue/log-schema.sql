-- Tables of the log database (log_db_cme3100.sqlite). Its indexes are made by UpdateTablesJob.
CREATE TABLE IF NOT EXISTS Log (logId INTEGER PRIMARY KEY AUTOINCREMENT, created INTEGER, deviceId INTEGER DEFAULT -1, severity INTEGER, message TEXT, source TEXT, eventId INTEGER);
