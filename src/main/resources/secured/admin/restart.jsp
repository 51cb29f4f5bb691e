<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Scheduled restart (reboot.cfg); posted to RestartSettingsServlet. Reboot now: ajax reboot_now to ServiceSettingsServlet. --%>
<c:set var="titleKey" value="label.restart"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="restartSettingsBean" class="com.lanletor.web.bean.RestartSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/restart"/>">
<label class="inline"><input type="checkbox" name="restart_settings_enabled" value="true" ${restartSettingsBean.restartEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="restart_cron"><fmt:message key="label.schedule"/></label>
<input type="text" id="restart_cron" name="restart_cron" value="<c:out value="${restartSettingsBean.restartCronSchedule}"/>">
<label for="restart_custom_cron"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="restart_custom_cron" name="restart_custom_cron" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/service"/>">
<input type="hidden" name="ajax_action" value="reboot_now">
<input type="submit" value="<fmt:message key="action.reboot.now"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
