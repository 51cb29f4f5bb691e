<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Error page 402 (registered as the deployment error page). --%>
<c:set var="titleKey" value="error.license"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<% response.setStatus(402); %>
<p><fmt:message key="message.license.required"/></p>
<p><a href="<c:url value="/secured/installationpanel.jsp"/>"><fmt:message key="message.back.to.dashboard"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
