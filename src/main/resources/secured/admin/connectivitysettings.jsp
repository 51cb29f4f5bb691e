<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Report connectivity (timeouts, adaptive retries); posted to Report1Servlet jsp_page_name=connectivitysettings. --%>
<c:set var="titleKey" value="label.report.connection.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/report1"/>">
<input type="hidden" name="jsp_page_name" value="connectivitysettings">
<label class="inline"><input type="checkbox" name="common_common_schedule_adaptive_retries_enabled" value="true" ${commonSettingsBean.scheduleAdaptiveRetriesEnabled ? 'checked' : ''}> <fmt:message key="label.adaptive.retries"/></label><br>
<label for="common_common_email_timeout"><fmt:message key="label.email"/></label>
<input type="number" id="common_common_email_timeout" name="common_common_email_timeout" value="">
<label for="common_common_ftp_timeout"><fmt:message key="label.ftp.settings"/></label>
<input type="number" id="common_common_ftp_timeout" name="common_common_ftp_timeout" value="">
<label for="common_common_http_timeout"><fmt:message key="label.http.settings"/></label>
<input type="number" id="common_common_http_timeout" name="common_common_http_timeout" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
