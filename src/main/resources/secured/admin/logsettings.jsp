<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Advanced settings (log level, retries, status byte); posted to AdvancedSettingsServlet (/advanced). --%>
<c:set var="titleKey" value="label.log.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/advanced"/>">
<label for="common_common_syslog_level"><fmt:message key="label.log.level"/></label>
<input type="text" id="common_common_syslog_level" name="common_common_syslog_level" value="<c:out value="${commonSettingsBean.selectedSyslogLevel}"/>">
<label for="common_common_syslog_meter_statusbyte"><fmt:message key="label.log.status.byte"/></label>
<input type="text" id="common_common_syslog_meter_statusbyte" name="common_common_syslog_meter_statusbyte" value="<c:out value="${commonSettingsBean.logStatusByte}"/>">
<label for="common_common_command_retrymax"><fmt:message key="label.command.retry.max"/></label>
<input type="text" id="common_common_command_retrymax" name="common_common_command_retrymax" value="<c:out value="${commonSettingsBean.commandRetryMax}"/>">
<label for="common_common_command_retryoffset"><fmt:message key="label.command.retry.offset"/></label>
<input type="text" id="common_common_command_retryoffset" name="common_common_command_retryoffset" value="<c:out value="${commonSettingsBean.commandRetryOffset}"/>">
<label for="common_common_schedule_retrymax"><fmt:message key="label.schedule.retry.max"/></label>
<input type="text" id="common_common_schedule_retrymax" name="common_common_schedule_retrymax" value="<c:out value="${commonSettingsBean.scheduleRetryMax}"/>">
<label for="common_common_schedule_retryoffset"><fmt:message key="label.schedule.retry.offset"/></label>
<input type="text" id="common_common_schedule_retryoffset" name="common_common_schedule_retryoffset" value="<c:out value="${commonSettingsBean.scheduleRetryOffset}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
