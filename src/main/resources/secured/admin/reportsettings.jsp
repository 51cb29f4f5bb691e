<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Value report 1-5 settings (report<n>.cfg; reportSettingsBean and reportId from Report1Servlet forward_to_page); posted to Report1Servlet. --%>
<c:set var="titleKey" value="label.report"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="post" action="<c:url value="/report1"/>">
<input type="hidden" name="report_page_id" value="${reportSettingsBean.reportPageId}">
<input type="hidden" name="config" value="${reportId}">
<label for="command_report_type"><fmt:message key="label.report.type"/></label>
<input type="text" id="command_report_type" name="command_report_type" value="<c:out value="${reportSettingsBean.reportType}"/>">
<label class="inline"><input type="checkbox" name="command_report_local" value="true" ${reportSettingsBean.reportLocal ? 'checked' : ''}> <fmt:message key="label.report.local"/></label><br>
<label class="inline"><input type="checkbox" name="command_report_on_disk" value="true" ${reportSettingsBean.generateReportOnDisk ? 'checked' : ''}> <fmt:message key="label.report.on.disk"/></label><br>
<label for="command_report_cron"><fmt:message key="label.schedule"/></label>
<input type="text" id="command_report_cron" name="command_report_cron" value="<c:out value="${reportSettingsBean.selectedCronMode}"/>">
<label for="custom_cron_schedule"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_cron_schedule" name="custom_cron_schedule" value="">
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
<label class="inline"><input type="checkbox" name="command_report_email_override" value="true" ${not reportSettingsBean.emailOverride ? 'checked' : ''}> <fmt:message key="label.send.default.email"/></label><br>
<label for="command_report_ftp_template"><fmt:message key="label.ftp.report.temp"/></label>
<input type="text" id="command_report_ftp_template" name="command_report_ftp_template" value="<c:out value="${reportSettingsBean.ftpTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_ftp_override" value="true" ${not reportSettingsBean.ftpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.ftp"/></label><br>
<label for="command_report_http_template"><fmt:message key="label.http.report.temp"/></label>
<input type="text" id="command_report_http_template" name="command_report_http_template" value="<c:out value="${reportSettingsBean.httpTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_http_override" value="true" ${not reportSettingsBean.httpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.http"/></label><br>
<label for="command_report_mqtt_template"><fmt:message key="label.mqtt.report.temp"/></label>
<input type="text" id="command_report_mqtt_template" name="command_report_mqtt_template" value="<c:out value="${reportSettingsBean.mqttTemplate}"/>">
<label class="inline"><input type="checkbox" name="command_report_mqtt_override" value="true" ${not reportSettingsBean.mqttOverride ? 'checked' : ''}> <fmt:message key="label.mqtt.settings"/></label><br>
<label for="command_report_plugin_template"><fmt:message key="label.plugin.report.temp"/></label>
<input type="text" id="command_report_plugin_template" name="command_report_plugin_template" value="<c:out value="${reportSettingsBean.pluginTemplate}"/>">
<label class="inline"><input type="checkbox" name="remove_null_values" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.remove.null.values"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
<button type="submit" name="test_report" value="true"><fmt:message key="action.send.testreport"/></button>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
