<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Event log (LogServlet); filters start/end date, severity and text. --%>
<c:set var="titleKey" value="label.log"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="get" action="<c:url value="/secured/log.jsp"/>">
<label for="startdate"><fmt:message key="label.from"/></label>
<input type="date" id="startdate" name="startdate" value="<c:out value="${param.startdate}"/>">
<label for="enddate"><fmt:message key="label.to"/></label>
<input type="date" id="enddate" name="enddate" value="<c:out value="${param.enddate}"/>">
<label for="filter_severity"><fmt:message key="label.severity"/></label>
<input type="text" id="filter_severity" name="filter_severity" value="<c:out value="${param.filter_severity}"/>">
<label for="table_filter"><fmt:message key="label.filter"/></label>
<input type="text" id="table_filter" name="table_filter" value="<c:out value="${param.table_filter}"/>">
<input type="submit" value="<fmt:message key="label.filter"/>">
</form>
<c:url var="exportUrl" value="/secured/data/log.csv"><c:param name="export_table" value="log"/><c:param name="severity" value="${empty param.filter_severity ? 0 : param.filter_severity}"/><c:param name="start" value="${param.startdate}"/><c:param name="end" value="${param.enddate}"/><c:param name="filter_sSearch" value="${param.table_filter}"/></c:url>
<p><a href="${exportUrl}"><fmt:message key="action.export.table"/></a></p>
<table class="data" data-url="<c:url value="/secured/log?startdate=${param.startdate}&enddate=${param.enddate}&filter_severity=${param.filter_severity}&table_filter=${param.table_filter}"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.severity"/></th><th><fmt:message key="label.date.time"/></th><th><fmt:message key="label.source"/></th><th><fmt:message key="label.description"/></th></tr></thead><tbody></tbody>
</table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
