<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Plugin services (ServiceManager page=servicesettings: pluginServices), each name opening its plugin's page; start/enable posted to ServiceManager. --%>
<c:set var="titleKey" value="label.services"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table>
<tr><th><fmt:message key="label.name"/></th><th><fmt:message key="label.enabled"/></th><th><fmt:message key="label.information"/></th><th></th></tr>
<c:forEach var="service" items="${pluginServices}">
<tr><td><%@ include file="/WEB-INF/jspf/pluginlink.jspf" %><a href="<c:out value="${pluginPage}"/>"><c:out value="${service.serviceName}"/></a></td>
<td>${service.isService ? service.enabled : service.licensed}</td><td><c:out value="${service.infoMsg}"/></td>
<td><c:if test="${service.isService}">
<form class="ajax" method="post" action="<c:url value="/servicemanager"/>"><input type="hidden" name="service" value="<c:out value="${service.serviceName}"/>"><input type="hidden" name="action" value="enabled"><input type="hidden" name="enabled" value="${not service.enabled}"><input type="submit" value="<fmt:message key="${service.enabled ? 'label.disable' : 'label.enable'}"/>"></form>
<form class="ajax" method="post" action="<c:url value="/servicemanager"/>"><input type="hidden" name="service" value="<c:out value="${service.serviceName}"/>"><input type="hidden" name="action" value="start"><input type="submit" value="<fmt:message key="action.start"/>"></form>
</c:if></td></tr>
</c:forEach>
</table>
<h3><fmt:message key="label.plugins"/></h3>
<table class="data" data-url="<c:url value="/servicemanager?display_table=plugintable"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.name"/></th><th><fmt:message key="label.version"/></th><th><fmt:message key="label.created"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.started"/></th><th><fmt:message key="label.path"/></th><th><fmt:message key="label.licensed"/></th><th><fmt:message key="label.running"/></th></tr></thead><tbody></tbody>
</table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
