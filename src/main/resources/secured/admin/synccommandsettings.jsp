<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Configuration sync (sync.cfg, COTA server); posted to CommonSettingsServlet (synccommandsettings). --%>
<c:set var="titleKey" value="label.sync.command.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="post" action="<c:url value="/common"/>">
<input type="hidden" name="synccommandsettings" value="true">
<label class="inline"><input type="checkbox" name="sync_command_settings_enabled" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="sync_cron_schedule"><fmt:message key="label.schedule"/></label>
<input type="text" id="sync_cron_schedule" name="sync_cron_schedule" value="custom">
<label for="sync_custom_cron"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="sync_custom_cron" name="sync_custom_cron" value="">
<label for="cota_url"><fmt:message key="label.url"/></label>
<input type="text" id="cota_url" name="cota_url" value="">
<label for="sync_command_settings_authmode"><fmt:message key="label.authentication.mode"/></label>
<input type="text" id="sync_command_settings_authmode" name="sync_command_settings_authmode" value="none">
<label for="cota_user"><fmt:message key="label.username"/></label>
<input type="text" id="cota_user" name="cota_user" value="">
<label for="cota_password"><fmt:message key="label.password"/></label>
<input type="password" id="cota_password" name="cota_password" value="">
<label class="inline"><input type="checkbox" name="synccommandsettingsnow" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.sync.now"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
