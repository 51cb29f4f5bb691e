<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Device types (DeviceTableServlet page_name=devicetype); icon and name uploaded to FileUploadServlet (device_type_icon), each
     type's icon shown from ImageServlet. --%>
<c:set var="titleKey" value="label.device.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=devicetype"/>" data-columns="deviceTypeId,type,key"
 data-image="<c:url value="/secured/image?request_type=url_get&request_action=table_icon&icon_from=device_type&device_type_id="/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.value"/></th><th><fmt:message key="label.icon"/></th></tr></thead><tbody></tbody>
</table>

<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/admin/upload"/>">
<label for="device_type_id"><fmt:message key="label.identification"/></label>
<input type="text" id="device_type_id" name="device_type_id" value="">
<label for="device_type_key_hidden"><fmt:message key="label.key"/></label>
<input type="text" id="device_type_key_hidden" name="device_type_key_hidden" value="">
<label for="device_type_value"><fmt:message key="label.name"/></label>
<input type="text" id="device_type_value" name="device_type_value" value="">
<label for="device_type_icon"><fmt:message key="label.icon"/></label>
<input type="file" id="device_type_icon" name="device_type_icon" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
