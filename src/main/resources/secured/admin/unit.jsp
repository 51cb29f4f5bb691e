<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Units (DeviceTableServlet page_name=unit); translation posted as ajax to DeviceTableServlet. --%>
<c:set var="titleKey" value="label.units"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=unit"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.display"/></th></tr></thead><tbody></tbody>
</table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
