<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- IP access list and console passwords; posted to SecurityServlet. --%>
<c:set var="titleKey" value="label.security.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/secured/admin/security"/>">
<label for="common_common_security_ipaccesslist"><fmt:message key="label.ip.access.list"/></label>
<input type="text" id="common_common_security_ipaccesslist" name="common_common_security_ipaccesslist" value="<c:out value="${commonSettingsBean.securityIpAccessList}"/>">
<label for="common_common_security_password1"><fmt:message key="label.password.level.1"/></label>
<input type="password" id="common_common_security_password1" name="common_common_security_password1" value="<c:out value="${commonSettingsBean.securityPassword1}"/>">
<label for="common_common_security_password2"><fmt:message key="label.password.level.2"/></label>
<input type="password" id="common_common_security_password2" name="common_common_security_password2" value="<c:out value="${commonSettingsBean.securityPassword2}"/>">
<label for="common_common_security_password3"><fmt:message key="label.password.level.3"/></label>
<input type="password" id="common_common_security_password3" name="common_common_security_password3" value="<c:out value="${commonSettingsBean.securityPassword3}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
