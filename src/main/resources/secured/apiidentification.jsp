<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- API identifications of the measurement series (get_table_data table_name=api_identification, rows of named cells: the meter's
     identification, the series' name and its apiId); export via export_api_identifications. --%>
<c:set var="titleKey" value="label.api.identification"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/measurementSeries?request_type=ajax_get&request_action=get_table_data&table_name=api_identification"/>" data-columns="identification,name,apiId" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.api.identification"/></th></tr></thead><tbody></tbody>
</table>

<form method="post" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="export_api_identifications" value="true">
<input type="submit" value="<fmt:message key="action.export.table"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
