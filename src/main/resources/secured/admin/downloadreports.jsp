<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Download of value reports 1-5 (Report1Servlet test_report with download_report=true). The servlet saves the
     report's settings before it streams the zip, so each form sends report n's saved settings (report<n>.cfg, read
     through ValueReportSettingsBean, the report's FtpSettings and the file's own keys as the page opens). --%>
<c:set var="titleKey" value="label.download.reports"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${not empty downloadError}"><p class="error"><c:out value="${downloadError}"/></p></c:if>
<ul>
<c:forEach var="n" begin="1" end="5">
<%
	String reportPage = "reportsettings.jsp&reportId=" + pageContext.getAttribute("n");
	com.lanletor.config.Config reportConfig = com.lanletor.config.Config.open(
			com.lanletor.appl.elvacocmseriesj2secore.PathManager.getInstance().getCommandDir() + "report" + pageContext.getAttribute("n") + ".cfg");
	com.lanletor.web.bean.ValueReportSettingsBean report = new com.lanletor.web.bean.ValueReportSettingsBean();
	report.setReportConfig(reportConfig);
	com.lanletor.web.bean.report.FtpSettings ftp = new com.lanletor.web.bean.report.FtpSettings();
	ftp.setServing(reportPage);
	pageContext.setAttribute("cfg", reportConfig);
	pageContext.setAttribute("report", report);
	pageContext.setAttribute("ftp", ftp);
%>
<c:if test="${report.reportEnabled}">
<li><form method="post" action="<c:url value="/report1"/>">
<input type="hidden" name="report_page_id" value="${n}"><input type="hidden" name="download_report" value="true"><input type="hidden" name="test_report" value="true">
<input type="hidden" name="command_report_type" value="<c:out value="${report.reportType}"/>">
<input type="hidden" name="command_report_cron" value="<c:out value="${report.customCron ? 'custom' : report.selectedCronMode}"/>">
<input type="hidden" name="custom_cron_schedule" value="<c:out value="${report.selectedCronMode}"/>">
<c:if test="${not report.customCron and cfg.get('event') == 'none'}"><input type="hidden" name="storevalue_custom_cron" value="true"></c:if>
<input type="hidden" name="command_report_filter_param_startdate" value="${report.startDate}"><input type="hidden" name="command_report_filter_param_enddate" value="${report.endDate}">
<c:forEach var="field" items="command_report_filter_value:filter.value,command_report_filter_mode:filter.mode,command_report_filter_param:filter.param,command_report_meter_allowlist:report.devices,command_report_email_template:email.template,command_report_ftp_template:ftp.template,command_report_http_template:http.template,command_report_mqtt_template:mqtt.template,command_report_plugin_template:plugin.template,command_report_plugin_to:plugin.to,to:email.to,cc:email.cc,bcc:email.bcc,server:ftp.server,port:ftp.port,remote_folder:ftp.remotedir,user:ftp.user,password:ftp.password,url:http.url,authmode:http.authmode,http_user:http.user,http_password:http.password,mqtt_broker_url:report.mqtt.broker.address,mqtt_port:report.mqtt.broker.port,mqtt_clean_session:report.mqtt.clean.session,mqtt_client:report.mqtt.client,mqtt_qos:report.mqtt.qos,mqtt_topic:report.mqtt.topic,mqtt_username:report.mqtt.username,mqtt_password:report.mqtt.password"><input type="hidden" name="${fn:substringBefore(field, ':')}" value="<c:out value="${cfg.get(fn:substringAfter(field, ':'))}"/>"></c:forEach>
<c:forEach var="box" items="command_report_local:${report.reportLocal},command_report_on_disk:${report.generateReportOnDisk},command_active_meters_override:${report.meterOverride},command_report_email_override:${report.emailOverride},command_report_ftp_override:${report.ftpOverride},command_report_http_override:${report.httpOverride},command_report_mqtt_override:${report.mqttOverride},preserve_timestamp:${ftp.preserveTimestamp}"><c:if test="${fn:endsWith(box, ':true')}"><input type="hidden" name="${fn:substringBefore(box, ':')}" value="true"></c:if></c:forEach>
<input type="hidden" name="security" value="${ftp.ftpsExplicit ? 'explicit' : ftp.ftpsImplicit ? 'implicit' : ftp.sftpWithUsernamePassword ? 'sftpup' : ftp.sftpWithKey ? 'sftpk' : 'cleartext'}">
<%-- The DLMS engine's push fields: the saved ones are sent, the absent ones stay absent (remove_null_values). --%>
<input type="hidden" name="remove_null_values" value="true">
<c:if test="${report.reportType == 'dlms'}"><c:forEach var="engine" items="${report.reportEngines}"><c:if test="${fn:toLowerCase(engine.name) == 'dlms'}"><c:forEach var="p" items="${engine.getRequestParameterMap('PUSH')}"><c:if test="${cfg.get(p.value) != null}"><input type="hidden" name="${p.key}" value="<c:out value="${cfg.get(p.value)}"/>"></c:if></c:forEach></c:if></c:forEach></c:if>
<input type="submit" value="<fmt:message key="label.report"/> ${n}"></form></li>
</c:if>
</c:forEach>
</ul>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
