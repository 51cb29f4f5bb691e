<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Unit types (DeviceTableServlet page_name=unittype); added, renamed (save_unit_type_value: the English name, translate_record_id -1),
     shown or hidden (set_unit_type_display) and deleted (delete_unit_type) as ajax posts to DeviceTableServlet. --%>
<c:set var="titleKey" value="label.unit.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=unittype"/>" data-columns="unitTypeId,key,unitType,display" data-select="unitTypeId" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.display"/></th></tr></thead><tbody></tbody>
</table>

<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="save_unit_type_value">
<input type="hidden" name="translate_record_id" value="-1">
<label for="unit_type_key"><fmt:message key="label.key"/></label>
<input type="text" id="unit_type_key" name="unit_type_key" value="">
<label for="value_to_translate"><fmt:message key="label.name"/></label>
<input type="text" id="value_to_translate" name="value_to_translate" value="">
<button type="submit" name="new_unit_type" value="true"><fmt:message key="action.add"/></button>
<button type="submit" name="new_unit_type" value="false"><fmt:message key="action.rename"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="set_unit_type_display">
<button type="submit" name="unit_type_display" value="1" data-ids="unit_type_id"><fmt:message key="action.show"/></button>
<button type="submit" name="unit_type_display" value="0" data-ids="unit_type_id"><fmt:message key="action.hide"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="delete_unit_type">
<button type="submit" data-ids="unit_type_id"><fmt:message key="action.delete"/></button>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
