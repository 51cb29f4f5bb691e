<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- E-mail server fields of the e-mail settings form. --%>
<jsp:useBean id="emailServerSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page"/>
<label for="server"><fmt:message key="label.smtp.server"/></label>
<input type="text" id="server" name="server" value="<c:out value="${emailServerSettings.server}"/>">
<label for="port"><fmt:message key="label.smtp.port"/></label>
<input type="text" id="port" name="port" value="<c:out value="${emailServerSettings.port}"/>">
<label for="user"><fmt:message key="label.username"/></label>
<input type="text" id="user" name="user" value="<c:out value="${emailServerSettings.user}"/>">
<label for="password"><fmt:message key="label.password"/></label>
<input type="password" id="password" name="password" value="HIDDEN">
<label class="inline"><input type="checkbox" name="use_ssl" value="true" ${emailServerSettings.ssl ? 'checked' : ''}> <fmt:message key="label.smtp.ssl"/></label><br>
