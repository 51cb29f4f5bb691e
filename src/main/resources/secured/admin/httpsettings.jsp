<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Default HTTP report server; posted to HttpSettingsServlet (/secured/http), which checks the Referer ends with httpsettings.jsp. --%>
<c:set var="titleKey" value="label.http.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="httpServerSettings" class="com.lanletor.web.bean.report.HttpSettings" scope="page"/>

<form method="post" action="<c:url value="/secured/http"/>">
<label for="url"><fmt:message key="label.http.uri"/></label>
<input type="text" id="url" name="url" value="<c:out value="${httpServerSettings.url}"/>">
<label for="authmode"><fmt:message key="label.authentication.mode"/></label>
<input type="text" id="authmode" name="authmode" value="<c:out value="${empty httpServerSettings.authenticationMode ? 'none' : httpServerSettings.authenticationMode}"/>">
<label for="http_user"><fmt:message key="label.username"/></label>
<input type="text" id="http_user" name="http_user" value="<c:out value="${httpServerSettings.username}"/>">
<label for="http_password"><fmt:message key="label.password"/></label>
<input type="password" id="http_password" name="http_password" value="">
<label for="timeout"><fmt:message key="label.timeout"/></label>
<input type="number" id="timeout" name="timeout" value="<c:out value="${httpServerSettings.timeout}"/>">
<label class="inline"><input type="checkbox" name="response_timeout_enabled" value="true" ${httpServerSettings.responseTimeoutEnabled ? 'checked' : ''}> <fmt:message key="label.response.timeout"/></label><br>
<label class="inline"><input type="checkbox" name="chunked_transfer_enabled" value="true" ${httpServerSettings.chunkedTransferEnabled ? 'checked' : ''}> <fmt:message key="label.chunked.transfer"/></label><br>
<label class="inline"><input type="checkbox" name="default_http_chunked_transfer_length" value="true" ${httpServerSettings.defaultChunkedTransferLength ? 'checked' : ''}> <fmt:message key="label.default.length"/></label><br>
<label for="chunked_transfer_length"><fmt:message key="label.length"/></label>
<input type="number" id="chunked_transfer_length" name="chunked_transfer_length" value="<c:out value="${httpServerSettings.chunkedTransferLength}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
