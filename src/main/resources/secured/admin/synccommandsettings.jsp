<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Configuration sync (sync.cfg, COTA server); posted to CommonSettingsServlet (synccommandsettings), which answers
     without a page: sent as ajax, then the page reloads with the saved values (TimesyncSettingsBean). --%>
<c:set var="titleKey" value="label.sync.command.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="timesyncSettingsBean" class="com.lanletor.web.bean.TimesyncSettingsBean" scope="page"/>
<form class="ajax" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="synccommandsettings" value="true">
<label class="inline"><input type="checkbox" name="sync_command_settings_enabled" value="true" ${timesyncSettingsBean.syncEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="sync_cron_schedule"><fmt:message key="label.schedule"/></label>
<input type="text" id="sync_cron_schedule" name="sync_cron_schedule" value="custom">
<label for="sync_custom_cron"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="sync_custom_cron" name="sync_custom_cron" value="<c:out value="${timesyncSettingsBean.syncCronSchedule}"/>">
<label for="cota_url"><fmt:message key="label.url"/></label>
<input type="text" id="cota_url" name="cota_url" value="<c:out value="${timesyncSettingsBean.syncCotaUrl}"/>">
<label for="sync_command_settings_authmode"><fmt:message key="label.authentication.mode"/></label>
<input type="text" id="sync_command_settings_authmode" name="sync_command_settings_authmode" value="<c:out value="${timesyncSettingsBean.syncAuthMode}"/>">
<label for="cota_user"><fmt:message key="label.username"/></label>
<input type="text" id="cota_user" name="cota_user" value="<c:out value="${timesyncSettingsBean.syncCotaUsername}"/>">
<label for="cota_password"><fmt:message key="label.password"/></label>
<input type="password" id="cota_password" name="cota_password" value="<c:out value="${timesyncSettingsBean.syncCotaPassword}"/>">
<label class="inline"><input type="checkbox" name="synccommandsettingsnow" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.sync.now"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
