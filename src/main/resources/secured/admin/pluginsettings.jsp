<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Installed plugins (ServiceManager display_table=plugintable). --%>
<c:set var="titleKey" value="label.plugins"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/servicemanager?display_table=plugintable"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.name"/></th><th><fmt:message key="label.version"/></th><th><fmt:message key="label.created"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.started"/></th><th><fmt:message key="label.path"/></th><th><fmt:message key="label.licensed"/></th><th><fmt:message key="label.running"/></th></tr></thead><tbody></tbody>
</table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
