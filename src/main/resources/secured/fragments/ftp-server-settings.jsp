<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- FTP server fields of the FTP settings form. --%>
<jsp:useBean id="ftpServerSettings" class="com.lanletor.web.bean.report.FtpSettings" scope="page"/>
<label for="server"><fmt:message key="label.ftp.server"/></label>
<input type="text" id="server" name="server" value="<c:out value="${ftpServerSettings.server}"/>">
<label for="port"><fmt:message key="label.ftp.port"/></label>
<input type="number" id="port" name="port" value="<c:out value="${ftpServerSettings.port}"/>">
<label for="remote_folder"><fmt:message key="label.server.dir"/></label>
<input type="text" id="remote_folder" name="remote_folder" value="<c:out value="${ftpServerSettings.remoteFolder}"/>">
<label for="timeout"><fmt:message key="label.timeout"/></label>
<input type="number" id="timeout" name="timeout" value="<c:out value="${ftpServerSettings.timeout}"/>">
<label class="inline"><input type="checkbox" name="preserve_timestamp" value="true" ${ftpServerSettings.preserveTimestamp ? 'checked' : ''}> <fmt:message key="label.ftp.preserve.timestamp"/></label><br>
