<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Tag types (MeasurementSeriesServlet get_table_data table_name=tag_type, a row: id, name, description, ...); edit via
     tag_type_update, delete the ticked or all as ajax; each type's icon from ImageServlet. --%>
<c:set var="titleKey" value="label.tag.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/measurementSeries?request_type=ajax_get&request_action=get_table_data&table_name=tag_type"/>" data-select="0" data-columns="0,1,2"
 data-image="<c:url value="/secured/image?request_type=url_get&request_action=table_icon&icon_from=object_type&tag_type_id="/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.icon"/></th></tr></thead><tbody></tbody>
</table>
<form class="ajax" method="post" action="<c:url value="/secured/measurementSeries"/>">
<button type="submit" name="ajax_action" value="delete_selected_tag_types" data-ids="delete_tag_types[]"><fmt:message key="action.delete.selected"/></button>
<button type="submit" name="ajax_action" value="delete_all_tags_types"><fmt:message key="action.delete.all"/></button>
</form>

<form method="get" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="request_type" value="http_forward">
<input type="hidden" name="request_action" value="tag_type_update">
<input type="hidden" name="page_url" value="/secured/tagtypeedit.jsp">
<label for="tag_type_id"><fmt:message key="label.identification"/></label>
<input type="number" id="tag_type_id" name="tag_type_id" value="-1">
<input type="submit" value="<fmt:message key="label.edit"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
