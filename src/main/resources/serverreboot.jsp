<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Shown while the gateway reboots after an update (FileUploadServlet reboot_after_upload); goes back to the login page. --%>
<c:set var="titleKey" value="label.restart"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<meta http-equiv="refresh" content="60;url=<c:url value="/index.jsp"/>">
<p><fmt:message key="message.rebooting"/></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
