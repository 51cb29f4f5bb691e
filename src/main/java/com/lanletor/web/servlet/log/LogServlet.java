/*
 * Answers paged table GET requests with log records as JSON. The raw request parameters go to
 * LogFilterBuilder, and the same filter drives both the page query and the total count. Each
 * record becomes a positional array of severity, formatted creation time, source and message,
 * wrapped by JsonHelper together with the total count.
 */
package com.lanletor.web.servlet.log;

import com.lanletor.database.filter.LogFilter;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.JsonHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;

public class LogServlet extends LanletorServlet
{
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		// The filter is built once so that the page and the count use identical criteria.
		LogFilter filter = buildLogFilter(req);

		List<LogRecord> pRecords = LogTable.getMatchingRecords(filter);
		// This is the total number of matching records, not the size of the returned page.
		int iTotalRecords = LogTable.getNumberOfMatchingRecords(filter);
		sendResponse(resp, pRecords, iTotalRecords);
	}

	private LogFilter buildLogFilter(HttpServletRequest req)
	{
		return new LogFilterBuilder()
				.setValueFilter(req.getParameter("device_identification"))
				.setLabelFilter(req.getParameter("enddate"))
				.setLimit(req.getParameter("iDisplayLength"))
				.setOffset(req.getParameter("iDisplayStart"))
				.setSourceFilter(req.getParameter("filter_severity"))
				.setSortingColumn(req.getParameter("iSortCol_0"))
				.setSortingOrder(req.getParameter("sSortDir_0"))
				.setCategoryFilter(req.getParameter("startdate"))
				.setSearchCriteria(req.getParameter("table_filter"))
				.toFilter();
	}

	private void sendResponse(HttpServletResponse response, List<LogRecord> records, int iAffectedRows)
			throws IOException
	{
		// no-store stops the browser from reusing a stale page of log data.
		setCacheControlNoStore(response);
		response.setContentType("application/json; charset=UTF-8");
		response.getWriter().print(JsonHelper.buildResult(iAffectedRows, decorate(records)));
		response.getWriter().close();
	}

	@SuppressWarnings("unchecked")
	private JSONArray decorate(List<LogRecord> pRecords)
	{
		// The formatter is created per request and uses the JVM's default time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONArray users = new JSONArray();

		pRecords.forEach(pRecord ->
		{
			// The column order of each row is fixed by the order of these add calls.
			JSONArray user = new JSONArray();
			user.add(pRecord.getSeverity());
			user.add(simpleDateFormat.format(new Date(pRecord.getCreated())));
			user.add(pRecord.getSource());
			user.add(pRecord.getMessage());

			users.add(user);
		});

		return users;
	}
}
