<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Unit types (DeviceTableServlet page_name=unittype). --%>
<c:set var="titleKey" value="label.unit.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=unittype"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.display"/></th></tr></thead><tbody></tbody>
</table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
