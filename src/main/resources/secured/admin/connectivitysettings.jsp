<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Report connectivity (timeouts, adaptive retries); posted to Report1Servlet jsp_page_name=connectivitysettings. --%>
<c:set var="titleKey" value="label.report.connection.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<%-- The saved timeouts of the common config (-1 when none is set, shown empty). --%>
<jsp:useBean id="emailSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page"/>
<jsp:useBean id="ftpSettings" class="com.lanletor.web.bean.report.FtpSettings" scope="page">
    <jsp:setProperty name="ftpSettings" property="serving" value="connectivitysettings.jsp"/>
</jsp:useBean>
<jsp:useBean id="httpSettings" class="com.lanletor.web.bean.report.HttpSettings" scope="page"/>

<form method="post" action="<c:url value="/report1"/>">
<input type="hidden" name="jsp_page_name" value="connectivitysettings">
<label class="inline"><input type="checkbox" name="common_common_schedule_adaptive_retries_enabled" value="true" ${commonSettingsBean.scheduleAdaptiveRetriesEnabled ? 'checked' : ''}> <fmt:message key="label.adaptive.retries"/></label><br>
<label for="common_common_email_timeout"><fmt:message key="label.email"/></label>
<input type="number" id="common_common_email_timeout" name="common_common_email_timeout" value="${emailSettings.timeout < 0 ? '' : emailSettings.timeout}">
<label for="common_common_ftp_timeout"><fmt:message key="label.ftp.settings"/></label>
<input type="number" id="common_common_ftp_timeout" name="common_common_ftp_timeout" value="${ftpSettings.timeout < 0 ? '' : ftpSettings.timeout}">
<label for="common_common_http_timeout"><fmt:message key="label.http.settings"/></label>
<input type="number" id="common_common_http_timeout" name="common_common_http_timeout" value="${httpSettings.timeout < 0 ? '' : httpSettings.timeout}">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
