<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- HTTP server fields of the HTTP settings form. --%>
<jsp:useBean id="httpServerSettings" class="com.lanletor.web.bean.report.HttpSettings" scope="page"/>
<label for="url"><fmt:message key="label.http.uri"/></label>
<input type="text" id="url" name="url" value="<c:out value="${httpServerSettings.url}"/>">
<label for="authmode"><fmt:message key="label.authentication.mode"/></label>
<input type="text" id="authmode" name="authmode" value="<c:out value="${httpServerSettings.authenticationMode}"/>">
<label for="http_user"><fmt:message key="label.username"/></label>
<input type="text" id="http_user" name="http_user" value="<c:out value="${httpServerSettings.username}"/>">
<label for="http_password"><fmt:message key="label.password"/></label>
<input type="password" id="http_password" name="http_password" value="">
