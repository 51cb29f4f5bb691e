<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Scheduled restart (reboot.cfg); posted to RestartSettingsServlet. Reboot now: ajax reboot_now to ServiceSettingsServlet.
     The program's scheduled tasks: SystemSettingsServlet's list; Stop posts the ticked task's id as stop_task to ServiceSettingsServlet. --%>
<c:set var="titleKey" value="label.restart"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="restartSettingsBean" class="com.lanletor.web.bean.RestartSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/restart"/>">
<label class="inline"><input type="checkbox" name="restart_settings_enabled" value="true" ${restartSettingsBean.restartEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<%-- Sent after the box, so an unticked box still sends "false" (the servlet reads the first value) --%>
<input type="hidden" name="restart_settings_enabled" value="false">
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
<h3><fmt:message key="label.scheduled.tasks"/></h3>
<form class="ajax" method="post" action="<c:url value="/service"/>">
<table class="data" data-url="<c:url value="/secured/system?request_type=ajax_get&request_action=scheduled_tasks"/>" data-select="id" data-columns="name,cron,isactive" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.schedule"/></th><th><fmt:message key="label.running"/></th></tr></thead><tbody></tbody>
</table>
<button type="submit" name="ajax_action" value="stop_task" data-ids="stop_task"><fmt:message key="action.stop"/></button>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
