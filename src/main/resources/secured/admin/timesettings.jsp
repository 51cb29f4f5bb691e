<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Time settings: time synchronisation (timesync.cfg, NTP keys) and manual clock; posted to CommonSettingsServlet (timesettings_tab).
     Sync now: ajax time_sync to ServiceSettingsServlet. --%>
<c:set var="titleKey" value="label.time.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<jsp:useBean id="timesyncSettingsBean" class="com.lanletor.web.bean.TimesyncSettingsBean" scope="page"/>
<c:set var="timesyncCron" value="${timesyncSettingsBean.timesyncCronSchedule}"/>
<c:set var="customSchedule" value="${true}"/>
<c:forEach var="schedule" items="${timesyncSettingsBean.cronRecordSchedules}"><c:if test="${schedule.cronTab == timesyncCron}"><c:set var="customSchedule" value="${false}"/></c:if></c:forEach>

<p><fmt:message key="label.date.time"/>: <%= new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) %></p>
<form method="post" action="<c:url value="/common"/>">
<input type="hidden" name="localization" value="true">
<input type="hidden" name="jsp_page_name" value="timesettings_tab">
<input type="hidden" name="request_action" value="change_settings">
<label class="inline"><input type="checkbox" name="command_timesync_enabled" value="true" ${timesyncSettingsBean.timesyncEnabled ? 'checked' : ''}> <fmt:message key="label.timesync.enabled"/></label><br>
<label for="common_common_time_utcoffset"><fmt:message key="label.time.zone"/></label>
<input type="text" id="common_common_time_utcoffset" name="common_common_time_utcoffset" value="<c:out value="${commonSettingsBean.timeZone}"/>">
<label for="command_time_cron"><fmt:message key="label.schedule"/></label>
<select id="command_time_cron" name="command_time_cron">
<c:forEach var="schedule" items="${timesyncSettingsBean.cronRecordSchedules}"><option value="<c:out value="${schedule.cronTab}"/>" ${not customSchedule and schedule.cronTab == timesyncCron ? 'selected' : ''}><c:out value="${schedule.name}"/></option></c:forEach>
<option value="custom" ${customSchedule ? 'selected' : ''}><fmt:message key="label.custom.cron"/></option>
</select>
<label for="custom_cron"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_cron" name="custom_cron" value="<c:out value="${customSchedule ? timesyncCron : ''}"/>">
<label for="common_common_time_acceptdiff"><fmt:message key="label.accept.time.diff"/></label>
<input type="text" id="common_common_time_acceptdiff" name="common_common_time_acceptdiff" value="<c:out value="${commonSettingsBean.acceptTimeDiff}"/>">
<label for="common_common_time_ntp_server"><fmt:message key="label.ntp.server"/></label>
<input type="text" id="common_common_time_ntp_server" name="common_common_time_ntp_server" value="<c:out value="${commonSettingsBean.ntpServer}"/>">
<label for="common_common_time_ntp_port"><fmt:message key="label.port"/></label>
<input type="text" id="common_common_time_ntp_port" name="common_common_time_ntp_port" value="<c:out value="${commonSettingsBean.ntpPort}"/>">
<label for="common_common_time_ntp_timeout"><fmt:message key="label.timeout"/></label>
<input type="text" id="common_common_time_ntp_timeout" name="common_common_time_ntp_timeout" value="<c:out value="${commonSettingsBean.ntpTimeout}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/service"/>">
<input type="hidden" name="ajax_action" value="time_sync">
<input type="submit" value="<fmt:message key="label.sync.now"/>">
</form>
<h3><fmt:message key="label.set.time"/></h3>
<form method="post" action="<c:url value="/common"/>">
<input type="hidden" name="localization" value="true">
<input type="hidden" name="jsp_page_name" value="timesettings_tab">
<input type="hidden" name="request_action" value="set_time">
<label for="manual_date"><fmt:message key="label.date"/></label>
<input type="date" id="manual_date" name="manual_date" value="">
<label for="manual_time"><fmt:message key="label.time"/></label>
<input type="time" id="manual_time" name="manual_time" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
