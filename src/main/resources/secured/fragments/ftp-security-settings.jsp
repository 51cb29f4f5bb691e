<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- FTP security fields of the FTP settings form (security: explicit, implicit, sftpup, sftpk). --%>
<jsp:useBean id="ftpServerSettings" class="com.lanletor.web.bean.report.FtpSettings" scope="page"/>
<label for="security"><fmt:message key="label.security"/></label>
<input type="text" id="security" name="security" value="<c:out value="${ftpServerSettings.ftpsExplicit ? 'explicit' : ftpServerSettings.ftpsImplicit ? 'implicit' : ftpServerSettings.sftpWithKey ? 'sftpk' : ftpServerSettings.sftpWithUsernamePassword ? 'sftpup' : ''}"/>">
<label for="user"><fmt:message key="label.username"/></label>
<input type="text" id="user" name="user" value="<c:out value="${ftpServerSettings.username}"/>">
<label for="password"><fmt:message key="label.password"/></label>
<input type="password" id="password" name="password" value="">
<label for="sftp_private_key"><fmt:message key="label.private.key"/></label>
<textarea id="sftp_private_key" name="sftp_private_key"></textarea>
<label class="inline"><input type="checkbox" name="delete_sftp_key" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.ftp.sftp.delete"/></label><br>
