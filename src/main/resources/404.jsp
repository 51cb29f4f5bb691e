<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Error page 404 (registered as the deployment error page). --%>
<c:set var="titleKey" value="error.not.found"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<% response.setStatus(404); %>
<p><fmt:message key="message.page.not.found"/></p>
<p><a href="<c:url value="/secured/installationpanel.jsp"/>"><fmt:message key="message.back.to.dashboard"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
