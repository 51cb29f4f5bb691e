<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Value report 1-5 settings (report<n>.cfg; reportSettingsBean and reportId from Report1Servlet forward_to_page); posted to Report1Servlet. --%>
<c:set var="titleKey" value="label.report"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<%-- The e-mail, FTP and HTTP fields that Report1Servlet passes to the updateSettings of EmailSettingsServlet,
     FtpSettingsServlet and HttpSettingsServlet for a report type whose default settings are not used; they show the
     report's own settings (report<n>.cfg, chosen by the page and the report id). --%>
<jsp:useBean id="emailAddressSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page">
    <jsp:setProperty name="emailAddressSettings" property="serving" value="${pageContext.request.requestURI}&reportId=${reportId}"/>
</jsp:useBean>
<jsp:useBean id="ftpServerSettings" class="com.lanletor.web.bean.report.FtpSettings" scope="page">
    <jsp:setProperty name="ftpServerSettings" property="serving" value="${pageContext.request.requestURI}&reportId=${reportId}"/>
</jsp:useBean>
<jsp:useBean id="httpServerSettings" class="com.lanletor.web.bean.report.HttpSettings" scope="page">
    <jsp:setProperty name="httpServerSettings" property="serving" value="${pageContext.request.requestURI}&reportId=${reportId}"/>
</jsp:useBean>
<form method="post" action="<c:url value="/report1"/>">
<input type="hidden" name="report_page_id" value="${reportSettingsBean.reportPageId}">
<input type="hidden" name="config" value="${reportId}">
<label for="command_report_type"><fmt:message key="label.report.type"/></label>
<select id="command_report_type" name="command_report_type">
<option value="email" ${reportSettingsBean.reportType == 'email' ? 'selected' : ''}><fmt:message key="label.email"/></option>
<option value="ftp" ${reportSettingsBean.reportType == 'ftp' ? 'selected' : ''}>FTP</option>
<option value="http" ${reportSettingsBean.reportType == 'http' ? 'selected' : ''}>HTTP</option>
<option value="mqtt" ${reportSettingsBean.reportType == 'mqtt' ? 'selected' : ''}>MQTT</option>
<option value="disabled" ${reportSettingsBean.reportType == 'disabled' ? 'selected' : ''}><fmt:message key="label.disabled"/></option>
</select>
<label class="inline"><input type="checkbox" name="command_report_local" value="true" ${reportSettingsBean.reportLocal ? 'checked' : ''}> <fmt:message key="label.report.local"/></label><br>
<label class="inline"><input type="checkbox" name="command_report_on_disk" value="true" ${reportSettingsBean.generateReportOnDisk ? 'checked' : ''}> <fmt:message key="label.report.on.disk"/></label><br>
<label for="command_report_cron"><fmt:message key="label.schedule"/></label>
<c:set var="customSchedule" value="${reportSettingsBean.customCron}"/>
<select id="command_report_cron" name="command_report_cron">
<c:forEach var="schedule" items="${reportSettingsBean.cronRecordSchedules}"><option value="<c:out value="${schedule.cronTab}"/>" ${not customSchedule and schedule.cronTab == reportSettingsBean.selectedCronMode ? 'selected' : ''}><c:out value="${schedule.name}"/></option></c:forEach>
<option value="custom" ${customSchedule ? 'selected' : ''}><fmt:message key="label.custom.cron"/></option>
</select>
<label for="custom_cron_schedule"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_cron_schedule" name="custom_cron_schedule" value="<c:out value="${customSchedule ? reportSettingsBean.selectedCronMode : ''}"/>">
<label class="inline"><input type="checkbox" name="storevalue_custom_cron" value="true" ${not customSchedule and reportSettingsBean.event == 'none' ? 'checked' : ''}> <fmt:message key="label.storevalue.custom.cron"/></label><br>
<label for="command_report_filter_mode"><fmt:message key="label.filter"/></label>
<input type="text" id="command_report_filter_mode" name="command_report_filter_mode" value="<c:out value="${reportSettingsBean.filterMode}"/>">
<label for="command_report_filter_param"><fmt:message key="label.filter.param"/></label>
<input type="text" id="command_report_filter_param" name="command_report_filter_param" value="<c:out value="${reportSettingsBean.filterParam}"/>">
<label for="command_report_filter_param_startdate"><fmt:message key="label.from"/></label>
<input type="text" id="command_report_filter_param_startdate" name="command_report_filter_param_startdate" value="<c:out value="${reportSettingsBean.startDate}"/>">
<label for="command_report_filter_param_enddate"><fmt:message key="label.to"/></label>
<input type="text" id="command_report_filter_param_enddate" name="command_report_filter_param_enddate" value="<c:out value="${reportSettingsBean.endDate}"/>">
<label for="command_report_filter_value"><fmt:message key="label.filter.value"/></label>
<c:set var="customFilter" value="${not empty reportSettingsBean.selectedCronFilterMode}"/>
<c:forEach var="filter" items="${reportSettingsBean.cronRecordFilters}"><c:if test="${filter.cronTab == reportSettingsBean.selectedCronFilterMode}"><c:set var="customFilter" value="${false}"/></c:if></c:forEach>
<select id="command_report_filter_value" name="command_report_filter_value">
<c:forEach var="filter" items="${reportSettingsBean.cronRecordFilters}"><option value="<c:out value="${filter.cronTab}"/>" ${filter.cronTab == reportSettingsBean.selectedCronFilterMode ? 'selected' : ''}><c:out value="${filter.name}"/></option></c:forEach>
<option value="custom" ${customFilter ? 'selected' : ''}><fmt:message key="label.custom.cron"/></option>
</select>
<label for="custom_cron_filter"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_cron_filter" name="custom_cron_filter" value="<c:out value="${customFilter ? reportSettingsBean.selectedCronFilterMode : ''}"/>">
<label class="inline"><input type="checkbox" name="command_active_meters_override" value="true" ${reportSettingsBean.meterOverride ? 'checked' : ''}> <fmt:message key="label.meters"/></label><br>
<label for="command_report_meter_allowlist"><fmt:message key="label.meter.allowlist"/></label>
<input type="text" id="command_report_meter_allowlist" name="command_report_meter_allowlist" value="<c:out value="${reportSettingsBean.allowlist}"/>">
<label for="command_report_email_template"><fmt:message key="label.email.report.temp"/></label>
<input type="text" id="command_report_email_template" name="command_report_email_template" value="<c:out value="${reportSettingsBean.emailTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_email_override" value="true" ${reportSettingsBean.emailOverride ? 'checked' : ''}> <fmt:message key="label.send.default.email"/></label><br>
<label for="to"><fmt:message key="label.email.to"/></label>
<input type="text" id="to" name="to" value="<c:out value="${emailAddressSettings.to}"/>">
<label for="cc"><fmt:message key="label.email.cc"/></label>
<input type="text" id="cc" name="cc" value="<c:out value="${emailAddressSettings.cc}"/>">
<label for="bcc"><fmt:message key="label.email.bcc"/></label>
<input type="text" id="bcc" name="bcc" value="<c:out value="${emailAddressSettings.bcc}"/>">
<label for="command_report_ftp_template"><fmt:message key="label.ftp.report.temp"/></label>
<input type="text" id="command_report_ftp_template" name="command_report_ftp_template" value="<c:out value="${reportSettingsBean.ftpTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_ftp_override" value="true" ${reportSettingsBean.ftpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.ftp"/></label><br>
<label for="server"><fmt:message key="label.ftp.server"/></label>
<input type="text" id="server" name="server" value="<c:out value="${ftpServerSettings.server}"/>">
<label for="port"><fmt:message key="label.ftp.port"/></label>
<input type="number" id="port" name="port" value="<c:out value="${ftpServerSettings.port}"/>">
<label for="remote_folder"><fmt:message key="label.server.dir"/></label>
<input type="text" id="remote_folder" name="remote_folder" value="<c:out value="${ftpServerSettings.remoteFolder}"/>">
<label class="inline"><input type="checkbox" name="preserve_timestamp" value="true" ${ftpServerSettings.preserveTimestamp ? 'checked' : ''}> <fmt:message key="label.ftp.preserve.timestamp"/></label><br>
<label for="security"><fmt:message key="label.server.type"/></label>
<select id="security" name="security">
<option value="cleartext">FTP</option>
<option value="explicit" ${ftpServerSettings.ftpsExplicit ? 'selected' : ''}><fmt:message key="label.ftp.security.explicit"/></option>
<option value="implicit" ${ftpServerSettings.ftpsImplicit ? 'selected' : ''}><fmt:message key="label.ftp.security.implicit"/></option>
<option value="sftpup" ${ftpServerSettings.sftpWithUsernamePassword ? 'selected' : ''}><fmt:message key="label.ftp.security.sftp.up"/></option>
<option value="sftpk" ${ftpServerSettings.sftpWithKey ? 'selected' : ''}><fmt:message key="label.ftp.security.sftp.k"/></option>
</select>
<label for="user"><fmt:message key="label.username"/></label>
<input type="text" id="user" name="user" value="<c:out value="${ftpServerSettings.username}"/>">
<label for="password"><fmt:message key="label.password"/></label>
<input type="password" id="password" name="password" value="<c:out value="${ftpServerSettings.password}"/>">
<label for="sftp_private_key"><fmt:message key="label.private.key"/></label>
<textarea id="sftp_private_key" name="sftp_private_key" placeholder="<fmt:message key="${ftpServerSettings.privateKeyExists ? 'help.ftp.sftp.key.present' : 'help.ftp.sftp.key.enter.new'}"/>"></textarea>
<label class="inline"><input type="checkbox" name="delete_sftp_key" value="true"> <fmt:message key="label.ftp.sftp.delete"/></label><br>
<label for="command_report_http_template"><fmt:message key="label.http.report.temp"/></label>
<input type="text" id="command_report_http_template" name="command_report_http_template" value="<c:out value="${reportSettingsBean.httpTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_http_override" value="true" ${reportSettingsBean.httpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.http"/></label><br>
<label for="url"><fmt:message key="label.http.uri"/></label>
<input type="text" id="url" name="url" value="<c:out value="${httpServerSettings.url}"/>">
<label for="authmode"><fmt:message key="label.authentication.mode"/></label>
<select id="authmode" name="authmode">
<option value="none">None</option>
<option value="basic" ${fn:toLowerCase(httpServerSettings.authenticationMode) == 'basic' ? 'selected' : ''}>Basic</option>
</select>
<label for="http_user"><fmt:message key="label.username"/></label>
<input type="text" id="http_user" name="http_user" value="<c:out value="${httpServerSettings.username}"/>">
<label for="http_password"><fmt:message key="label.password"/></label>
<input type="password" id="http_password" name="http_password" value="<c:out value="${httpServerSettings.password}"/>">
<label for="command_report_mqtt_template"><fmt:message key="label.mqtt.report.temp"/></label>
<input type="text" id="command_report_mqtt_template" name="command_report_mqtt_template" value="<c:out value="${reportSettingsBean.mqttTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_mqtt_override" value="true" ${reportSettingsBean.mqttOverride ? 'checked' : ''}> <fmt:message key="label.mqtt.settings"/></label><br>
<%-- The report's own MQTT broker, which Report1Servlet passes to MQTTSettingsServlet.updateReportSettings when the default is not used --%>
<jsp:useBean id="mqttReportSettingsBean" class="com.lanletor.web.bean.MQTTReportSettingsBean" scope="page"/>
<% mqttReportSettingsBean.loadConfig(Integer.parseInt((String) request.getAttribute("reportId"))); %>
<label for="mqtt_broker_url"><fmt:message key="label.mqtt.broker"/></label>
<input type="text" id="mqtt_broker_url" name="mqtt_broker_url" value="<c:out value="${mqttReportSettingsBean.brokerUrl}"/>">
<label for="mqtt_port"><fmt:message key="label.port"/></label>
<input type="number" id="mqtt_port" name="mqtt_port" value="<c:out value="${mqttReportSettingsBean.port}"/>">
<label class="inline"><input type="checkbox" name="mqtt_clean_session" value="true" ${mqttReportSettingsBean.cleanSession ? 'checked' : ''}> <fmt:message key="label.mqtt.clean.session"/></label><br>
<label for="mqtt_client"><fmt:message key="label.mqtt.client"/></label>
<input type="text" id="mqtt_client" name="mqtt_client" value="<c:out value="${mqttReportSettingsBean.client}"/>">
<label for="mqtt_qos"><fmt:message key="label.mqtt.qos"/></label>
<input type="number" id="mqtt_qos" name="mqtt_qos" value="<c:out value="${mqttReportSettingsBean.qos}"/>">
<label for="mqtt_topic"><fmt:message key="label.mqtt.topic"/></label>
<input type="text" id="mqtt_topic" name="mqtt_topic" value="<c:out value="${mqttReportSettingsBean.topic}"/>">
<label for="mqtt_username"><fmt:message key="label.username"/></label>
<input type="text" id="mqtt_username" name="mqtt_username" value="<c:out value="${mqttReportSettingsBean.username}"/>">
<label for="mqtt_password"><fmt:message key="label.password"/></label>
<input type="password" id="mqtt_password" name="mqtt_password" value="<c:out value="${mqttReportSettingsBean.password}"/>">
<label for="command_report_plugin_template"><fmt:message key="label.plugin.report.temp"/></label>
<input type="text" id="command_report_plugin_template" name="command_report_plugin_template" value="<c:out value="${reportSettingsBean.pluginTemplate}"/>">
<label for="command_report_plugin_to"><fmt:message key="label.plugin.report.to"/></label>
<input type="text" id="command_report_plugin_to" name="command_report_plugin_to" value="<c:out value="${reportSettingsBean.pluginTo}"/>">
<label class="inline"><input type="checkbox" name="remove_null_values" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.remove.null.values"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
<button type="submit" name="test_report" value="true"><fmt:message key="action.send.testreport"/></button>
</form>
<script>
/* The plug-in report types: the visible engines of the registry that the list does not offer yet (Report1Servlet get_report_engines). */
fetch("<c:url value="/report1?ajax_action=get_report_engines"/>", {credentials: "same-origin"})
	.then(function (response) { return response.json(); })
	.then(function (engines) {
		var select = document.getElementById("command_report_type");
		engines.forEach(function (engine) {
			var type = engine.name.toLowerCase();
			if (engine.visible && !select.querySelector('option[value="' + type + '"]'))
			{
				select.insertBefore(new Option(engine.name, type, false, type === "<c:out value="${reportSettingsBean.reportType}"/>"), select.querySelector('option[value="disabled"]'));
			}
		});
	});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
