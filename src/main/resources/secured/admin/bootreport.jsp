<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Boot report settings (rebootevent.cfg; bootReportSettingsBean from ReportServlet forward_page); posted to ReportServlet report_type=boot. --%>
<c:set var="titleKey" value="label.boot.report"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<%-- The e-mail receivers and the FTP server the report sends to instead of the defaults (EmailSettings, FtpSettings of this page). --%>
<jsp:useBean id="emailAddressSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page">
    <jsp:setProperty name="emailAddressSettings" property="serving" value="bootreport.jsp"/>
</jsp:useBean>
<jsp:useBean id="ftpServerSettings" class="com.lanletor.web.bean.report.FtpSettings" scope="page">
    <jsp:setProperty name="ftpServerSettings" property="serving" value="bootreport.jsp"/>
</jsp:useBean>
<form method="post" action="<c:url value="/secured/reports"/>">
<input type="hidden" name="report_type" value="boot">
<fieldset><legend><fmt:message key="label.email"/></legend>
<label class="inline"><input type="checkbox" name="command_rebootevent_email_enabled" value="true" ${bootReportSettingsBean.emailEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="command_rebootevent_email_template"><fmt:message key="label.template"/></label>
<select id="command_rebootevent_email_template" name="command_rebootevent_email_template"><c:forEach var="t" items="${bootReportSettingsBean.emailReportTemplates}"><option value="${t.id}" ${t.id == bootReportSettingsBean.emailTemplate ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select>
<label class="inline"><input type="checkbox" name="command_rebootevent_email_override" value="true" ${bootReportSettingsBean.emailOverride ? 'checked' : ''}> <fmt:message key="label.send.default.email"/></label><br>
<label for="to"><fmt:message key="label.email.to"/></label>
<input type="text" id="to" name="to" value="<c:out value="${emailAddressSettings.to}"/>">
<label for="cc"><fmt:message key="label.email.cc"/></label>
<input type="text" id="cc" name="cc" value="<c:out value="${emailAddressSettings.cc}"/>">
<label for="bcc"><fmt:message key="label.email.bcc"/></label>
<input type="text" id="bcc" name="bcc" value="<c:out value="${emailAddressSettings.bcc}"/>">
</fieldset>
<fieldset><legend><fmt:message key="label.ftp.settings"/></legend>
<label class="inline"><input type="checkbox" name="command_rebootevent_ftp_enabled" value="true" ${bootReportSettingsBean.ftpEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="command_rebootevent_ftp_template"><fmt:message key="label.template"/></label>
<select id="command_rebootevent_ftp_template" name="command_rebootevent_ftp_template"><c:forEach var="t" items="${bootReportSettingsBean.ftpReportTemplates}"><option value="${t.id}" ${t.id == bootReportSettingsBean.ftpTemplate ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select>
<label class="inline"><input type="checkbox" name="command_rebootevent_ftp_override" value="true" ${bootReportSettingsBean.ftpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.ftp"/></label><br>
<label for="server"><fmt:message key="label.ftp.server"/></label>
<input type="text" id="server" name="server" value="<c:out value="${ftpServerSettings.server}"/>">
<label for="port"><fmt:message key="label.ftp.port"/></label>
<input type="number" id="port" name="port" value="${ftpServerSettings.port}">
<label for="user"><fmt:message key="label.username"/></label>
<input type="text" id="user" name="user" value="<c:out value="${ftpServerSettings.username}"/>">
<label for="password"><fmt:message key="label.password"/></label>
<input type="password" id="password" name="password" value="<c:out value="${ftpServerSettings.password}"/>">
<label for="remote_folder"><fmt:message key="label.server.dir"/></label>
<input type="text" id="remote_folder" name="remote_folder" value="<c:out value="${ftpServerSettings.remoteFolder}"/>">
<label class="inline"><input type="checkbox" name="preserve_timestamp" value="true" ${ftpServerSettings.preserveTimestamp ? 'checked' : ''}> <fmt:message key="label.ftp.preserve.timestamp"/></label><br>
<label for="security"><fmt:message key="label.security"/></label>
<input type="text" id="security" name="security" value="${ftpServerSettings.ftpsExplicit ? 'explicit' : ftpServerSettings.ftpsImplicit ? 'implicit' : ftpServerSettings.sftpWithUsernamePassword ? 'sftpup' : ftpServerSettings.sftpWithKey ? 'sftpk' : 'none'}">
</fieldset>
<fieldset><legend><fmt:message key="label.http.settings"/></legend>
<label class="inline"><input type="checkbox" name="command_rebootevent_http_enabled" value="true" ${bootReportSettingsBean.httpEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="command_rebootevent_http_template"><fmt:message key="label.template"/></label>
<select id="command_rebootevent_http_template" name="command_rebootevent_http_template"><c:forEach var="t" items="${bootReportSettingsBean.httpReportTemplates}"><option value="${t.id}" ${t.id == bootReportSettingsBean.httpTemplate ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select>
<label class="inline"><input type="checkbox" name="command_rebootevent_http_override" value="true" ${bootReportSettingsBean.httpOverride ? 'checked' : ''}> <fmt:message key="label.send.default.http"/></label><br>
<label for="url"><fmt:message key="label.http.uri"/></label>
<input type="text" id="url" name="url" value="<c:out value="${bootReportSettingsBean.httpAddress}"/>">
<label for="authmode"><fmt:message key="label.authentication.mode"/></label>
<input type="text" id="authmode" name="authmode" value="<c:out value="${empty bootReportSettingsBean.httpAuthenticationMode ? 'none' : bootReportSettingsBean.httpAuthenticationMode}"/>">
<label for="http_user"><fmt:message key="label.username"/></label>
<input type="text" id="http_user" name="http_user" value="<c:out value="${bootReportSettingsBean.httpUsername}"/>">
<label for="http_password"><fmt:message key="label.password"/></label>
<input type="password" id="http_password" name="http_password" value="<c:out value="${bootReportSettingsBean.httpPassword}"/>">
</fieldset>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
