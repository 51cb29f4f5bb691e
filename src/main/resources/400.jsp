<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Error page 400 (registered as the deployment error page). --%>
<c:set var="titleKey" value="error.bad.request"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<% response.setStatus(400); %>
<p><fmt:message key="message.bad.request"/></p>
<p><a href="<c:url value="/secured/installationpanel.jsp"/>"><fmt:message key="message.back.to.dashboard"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
