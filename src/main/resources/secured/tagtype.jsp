<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Tag types (MeasurementSeriesServlet get_table_data table_id=tag_type); edit via tag_type_update. --%>
<c:set var="titleKey" value="label.tag.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/measurementSeries?request_type=ajax_get&request_action=get_table_data&table_name=tag_type"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th></tr></thead><tbody></tbody>
</table>

<form method="get" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="request_type" value="http_forward">
<input type="hidden" name="request_action" value="tag_type_update">
<input type="hidden" name="page_url" value="/secured/tagtypeedit.jsp">
<label for="tag_type_id"><fmt:message key="label.identification"/></label>
<input type="number" id="tag_type_id" name="tag_type_id" value="-1">
<input type="submit" value="<fmt:message key="label.edit"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
