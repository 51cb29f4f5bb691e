/*
 * Saves the boot, installation and momentary report settings posted from the admin pages, and
 * serves the JSON rows and form data those pages read. A POST runs handleReportSettings, which
 * picks a command config file by report type, writes the enable flags and delegates each enabled
 * channel to the email, FTP or HTTP handler. It then saves the file, hands its path to
 * ConfigFileWriter and may start a momentary report run. A GET either returns one page of
 * value-table rows as JSON or forwards to a JSP after filling in that page's template lists.
 */
package com.lanletor.web.servlet.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.table.ValueTable;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.BootReportSettingsBean;
import com.lanletor.web.bean.InstallSettingsBean;
import com.lanletor.web.bean.MomentaryReportSettingsBean;
import com.lanletor.web.report.ReportTemplate;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Servlet implementation class for Servlet: ReportServlet
 */
 public class ReportServlet extends LanletorServlet {
	private static final long serialVersionUID = 2867020613893656669L;
	
	private static final String FALSE=Boolean.toString(false);;
	private static final String TRUE=Boolean.toString(true);;
	
	/**
	 * Returned by toString, so it names this servlet as the source of events logged in doPost.
	 */
	private static final String CLASS_NAME = "ReportServlet";

	/**
	 * The redirect is reached only after handleReportSettings finishes, so any failure skips it.
	 * The error is logged and a 500 is sent only if nothing has been committed yet.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
		      throws ServletException, IOException {
		
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);
		
		try {
			String reportType = request.getParameter("report_type");
			
			handleReportSettings(request, reportType);

			response.sendRedirect(request.getContextPath() + "/secured/admin/pushreport.jsp");
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(toString(), e);
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}
	
	/**
	 * If neither table_name nor forward_page is present, nothing is written to the response. If
	 * both are present, table_name wins.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			      throws ServletException, IOException {
		String tableName = request.getParameter("table_name");
		String forwardPage = request.getParameter("forward_page");

		// A table name other than "valuetable" still gets a response, but it is an empty JSON
		// object.
		if (tableName != null) {
			
			JSONObject result = new JSONObject();
			
			String iDisplayStart = request.getParameter("iDisplayStart");
			String iDisplayLength = request.getParameter("iDisplayLength");
			String deviceId = request.getParameter("deviceId");
			String orderByCol = request.getParameter("iSortCol_0");
			
			if (tableName.equals("valuetable")) {
				getValueTableData(orderByCol, request, iDisplayLength, iDisplayStart, deviceId, result);
			}
			
			response.setContentType("application/json; charset=UTF-8");
			setCacheControlNoStore(response);
			PrintWriter out = response.getWriter();
			out.print(result);
			out.close();
		} else if (forwardPage != null) {
			// Forwarding happens only when the inherited isAllowedForwardTarget check accepts the
			// path; anything else gets a 404.
			if (!isAllowedForwardTarget(forwardPage)) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			// Matching is by substring, so any allowed path that contains the page name gets the
			// bean. Each bean gets the template lists for all three report types.
			if (forwardPage.contains("bootreport.jsp")) {
				BootReportSettingsBean bootReportSettings = new BootReportSettingsBean();
				bootReportSettings.setEmailReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Email));
				bootReportSettings.setFtpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Ftp));
				bootReportSettings.setHttpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Http));
				request.setAttribute("bootReportSettingsBean", bootReportSettings);
			} else if (forwardPage.contains("momentaryreport.jsp")) {
				MomentaryReportSettingsBean momentaryReportSettings = new MomentaryReportSettingsBean();
				momentaryReportSettings.setEmailReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Email));
				momentaryReportSettings.setFtpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Ftp));
				momentaryReportSettings.setHttpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Http));
				request.setAttribute("momentaryReportSettingsBean", momentaryReportSettings);
			} else if (forwardPage.contains("installationreport.jsp")) {
				InstallSettingsBean installationReportSettings = new InstallSettingsBean();
				installationReportSettings.setEmailReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Email));
				installationReportSettings.setFtpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Ftp));
				installationReportSettings.setHttpReportTemplates(ReportTemplate.getTemplates(ReportTemplate.ReportType.Http));
				request.setAttribute("installationReportSettingsBean", installationReportSettings);
			}
			request.getRequestDispatcher(forwardPage).forward(request, response);
		}
	}

	/**
	 * Maps the grid's paging, sort and date-range parameters onto ValueTable queries and fills
	 * result with the row page and total count. Missing or non-numeric iDisplayLength,
	 * iDisplayStart or deviceId makes Integer.parseInt throw NumberFormatException, which leaves
	 * doGet without a JSON body.
	 */
	private void getValueTableData(String orderByCol, HttpServletRequest request,
			String iDisplayLength, String iDisplayStart, String deviceId,
			JSONObject result) throws NumberFormatException {
		String orderByField = "created";
		
		// Only column index "1" sorts by status; a missing index, "0" or any other index sorts by
		// created.
		if (orderByCol == null || orderByCol.equals("0")) {
			orderByField = "created";
		} else if (orderByCol.equals("1")) {
			orderByField = "status";
		} else {
			orderByField = "created";
		}
		
		// The direction is passed to ValueTable exactly as sent. Only a null or empty value is
		// replaced, and it becomes ascending.
		String orderType = request.getParameter("sSortDir_0");
		if (orderType == null || orderType.isEmpty()) {
			orderType = "ASC";
		}

		int numRecords = Integer.parseInt(iDisplayLength);
		int startPos = Integer.parseInt(iDisplayStart);
		JSONArray allAlarms = null;
		// Without dates the range spans from zero to Long.MAX_VALUE, so every row for the device
		// is counted.
		long from = 0L;
		long to = Long.MAX_VALUE;
		
		String toDate = request.getParameter("enddate");
		String fromDate = request.getParameter("startdate");
		
		// Dates are given as year-month-day
		if (fromDate != null && fromDate.length() > 0) {
			StringTokenizer tokenizer = new StringTokenizer(fromDate, "-");
			Calendar calendar = Calendar.getInstance();
			// Calendar months start at zero, so a month token of 3 becomes index 2. The start
			// bound is midnight of the given day in the server's default time zone.
			calendar.set(Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()) - 1, Integer.parseInt(tokenizer.nextToken()), 0, 0, 0);
			from = calendar.getTimeInMillis();
		} 
		
		if (toDate != null && toDate.length() > 0) {
			StringTokenizer tokenizer = new StringTokenizer(toDate, "-");
			Calendar calendar = Calendar.getInstance();
			// The end bound is 23:59:59 of the given day, so rows from the whole end date are
			// included.
			calendar.set(Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()) - 1, Integer.parseInt(tokenizer.nextToken()), 23, 59, 59);
			to = calendar.getTimeInMillis();
		} 
		
		int secondaryAddress = Integer.parseInt(deviceId);
		allAlarms = ValueTable.getJSONValueBySecondaryAddress(secondaryAddress, from, to, startPos, numRecords, orderByField, orderType);
		// The count uses the same device and range as the row query but ignores paging, so the
		// grid can work out how many pages there are.
		int rowCount = ValueTable.getCountBySecondaryAddress(secondaryAddress, from, to);

		result.put("iTotalRecords", rowCount); 
		// Both totals hold the same count because no other filter narrows the rows.
		result.put("iTotalDisplayRecords", rowCount);
		result.put("aaData", allAlarms);
	}
	
	@Override
	public String toString() {
		return CLASS_NAME;
	}
	
	@SuppressWarnings("unchecked")
	private void handleReportSettings(HttpServletRequest request, String reportType) throws Exception {
		Config cfgFile = null;
		String path = null;
		String prefix = null;
		boolean isEmailOn = false;
		boolean isFtpOn = false;
		boolean isHttpOn = false;
		
		// Report types match case-insensitively. Boot and installation read three independent
		// checkboxes, so any mix of channels can be on.
		if ("boot".equalsIgnoreCase(reportType)) {
			path = PathManager.getInstance().getCommandDir() + "rebootevent.cfg";
			cfgFile = Config.open(path);
			prefix = "command_rebootevent_";
			isEmailOn = request.getParameter(prefix + "email_enabled") != null;
			isFtpOn = request.getParameter(prefix + "ftp_enabled") != null;
			isHttpOn = request.getParameter(prefix + "http_enabled") != null;
		} else if ("installation".equalsIgnoreCase(reportType)) {
			path = PathManager.getInstance().getCommandDir() + "install.cfg";
			cfgFile = Config.open(path);
			prefix = "command_install_";
			isEmailOn = request.getParameter(prefix + "email_enabled") != null;
			isFtpOn = request.getParameter(prefix + "ftp_enabled") != null;
			isHttpOn = request.getParameter(prefix + "http_enabled") != null;
			// Only installation reports store timesync.enabled, taken from whether the timesync
			// checkbox parameter is present.
			cfgFile.put("timesync.enabled", (request.getParameter(prefix + "timesync_enabled") != null));
		} else if ("momentary".equalsIgnoreCase(reportType)) {
			path = PathManager.getInstance().getCommandDir() + "momreport.cfg";
			cfgFile = Config.open(path);
			prefix = "command_momreport_";
			// All three flags test the same single parameter, so a momentary report has at most
			// one channel enabled.
			isEmailOn = "email".equalsIgnoreCase(request.getParameter(prefix + "report_type"));
			isFtpOn = "ftp".equalsIgnoreCase(request.getParameter(prefix + "report_type"));
			isHttpOn = "http".equalsIgnoreCase(request.getParameter(prefix + "report_type"));
		} else {
			// Thrown before any file is opened, so nothing is written. doPost turns it into a 500.
			throw new IllegalArgumentException("Unsupported report type '" + reportType + "'");
		}
		
		// The overall enabled flag is true when at least one channel is on. The per-channel flags
		// are written every time, so an unchecked channel is stored as false.
		cfgFile.put("enabled", (isEmailOn || isFtpOn || isHttpOn));
		cfgFile.put("email.enabled", isEmailOn);
		cfgFile.put("ftp.enabled", isFtpOn);
		cfgFile.put("http.enabled", isHttpOn);
		
		// The handler of a disabled channel is not called, so that channel's template and
		// connection keys keep whatever the file already held.
		if (isEmailOn) {
			handleEmailSettings(request, cfgFile, prefix, reportType);
		}
		if (isFtpOn) {
			handleFtpSettings(request, cfgFile, prefix, reportType);
		}
		if (isHttpOn) {
			handleHttpSettings(request, cfgFile, prefix, reportType);
		}
		
		// The file is saved first, and ConfigFileWriter is then called with the same path.
		cfgFile.save();
		ConfigFileWriter.getInstance().write(path);
		
		// The momentary run starts whenever test_momreport is present, whatever the report type.
		// It runs only after the new settings have been saved.
		String runReport = request.getParameter("test_momreport");
		if (runReport != null) {
			new CommandRunner("web", 3).executeWithArgs("momreport", null, "web", "web");
		}
	}

	private void handleEmailSettings(HttpServletRequest request, Config cfgFile, String prefix, 
		String reportType) throws Exception {
		// overrideOnceOn is true when the email_override parameter is absent. The recipients are
		// then taken from the request through EmailSettingsServlet, with the prefix extended by
		// "email_". When the parameter is present, to, cc and bcc are removed from the file.
		boolean overrideOnceOn = request.getParameter(prefix + "email_override") == null;
		String selectedTemplateFileName = request.getParameter(prefix + "email_template");
		// A missing template parameter leaves any stored template unchanged.
		if (selectedTemplateFileName != null) {
			cfgFile.put("email.template", (Object) selectedTemplateFileName);
		}
		cfgFile.put("email.override", overrideOnceOn);
		if (overrideOnceOn) {
			EmailSettingsServlet.updateSettings(request, cfgFile, prefix + "email_", reportType);
		} else {
			cfgFile.remove("email.to");
			cfgFile.remove("email.cc");
			cfgFile.remove("email.bcc");
		}
	}

	private void handleFtpSettings(HttpServletRequest request, Config cfgFile, String prefix, 
		String reportType) throws IOException {
		// Uses the same inverted test as email: a missing ftp_override parameter stores the
		// request's FTP connection settings. A present one removes every listed server,
		// credential, SSL and SFTP key.
		boolean overrideOnceOn = request.getParameter(prefix + "ftp_override") == null;
		String selectedTemplateFileName = request.getParameter(prefix + "ftp_template");
		if (selectedTemplateFileName != null) {
			cfgFile.put("ftp.template", (Object) selectedTemplateFileName);
		}
		
		cfgFile.put("ftp.override", overrideOnceOn);
		if (overrideOnceOn) {
			FtpSettingsServlet.updateSettings(request, cfgFile, prefix + "ftp_", reportType);
		} else {
			cfgFile.remove("ftp.server");
			cfgFile.remove("ftp.port");
			cfgFile.remove("ftp.user");
			cfgFile.remove("ftp.password");
			cfgFile.remove("ftp.remotedir");
			cfgFile.remove("ftp.ssl");
			cfgFile.remove("ftp.ssl.explicit");
			cfgFile.remove("ftp.sftp.up");
			cfgFile.remove("ftp.sftp.k");
			cfgFile.remove("ftp.sftp.key");
			cfgFile.remove("ftp.sftp.key.exists");
		}
	}

	private void handleHttpSettings(HttpServletRequest request, Config cfgFile, String prefix, 
		String reportType) throws IOException {
		// A missing http_override parameter stores the request's HTTP settings through
		// HttpSettingsServlet. A present one removes the auth mode, URL, user and password keys.
		boolean overrideOnceOn = request.getParameter(prefix + "http_override") == null;
		String selectedTemplateFileName = request.getParameter(prefix + "http_template");
		if (selectedTemplateFileName != null) {
			cfgFile.put("http.template", (Object) selectedTemplateFileName);
		}
		
		cfgFile.put("http.override", overrideOnceOn);
		if (overrideOnceOn) {
			HttpSettingsServlet.updateSettings(request, cfgFile, prefix + "http_", reportType);
		} else {
        	cfgFile.remove("http.authmode");
        	cfgFile.remove("http.url");
        	cfgFile.remove("http.user");
        	cfgFile.remove("http.password");
		}
	}
	
}
