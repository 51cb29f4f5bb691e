<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Import list of meters (DeviceTableServlet page_name=device_import_list); install selected with ajax install_meters. --%>
<c:set var="titleKey" value="label.import"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=device_import_list"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th></tr></thead><tbody></tbody>
</table>

<form method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="page_name" value="deviceimport.jsp">
<input type="hidden" name="link_action[]" value="add">
<label for="link_position[]"><fmt:message key="label.position"/></label>
<input type="text" id="link_position[]" name="link_position[]" value="">
<label for="link_secondary_address[]"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="link_secondary_address[]" name="link_secondary_address[]" value="">
<label for="link_baud[]"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="link_baud[]" name="link_baud[]" value="2400">
<label for="link_addressing_mode[]"><fmt:message key="label.addressing.mode"/></label>
<input type="text" id="link_addressing_mode[]" name="link_addressing_mode[]" value="secondary">
<label for="link_primary_address[]"><fmt:message key="label.primary.address"/></label>
<input type="text" id="link_primary_address[]" name="link_primary_address[]" value="0">
<label for="link_enhanced_address[]"><fmt:message key="label.fabrication.number"/></label>
<input type="text" id="link_enhanced_address[]" name="link_enhanced_address[]" value="">
<label for="link_key[]"><fmt:message key="label.key"/></label>
<input type="text" id="link_key[]" name="link_key[]" value="">
<label for="link_tcp_address[]"><fmt:message key="label.tcp.address"/></label>
<input type="text" id="link_tcp_address[]" name="link_tcp_address[]" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="install_meters">
<label for="mbus_devices_to_install[]"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="mbus_devices_to_install[]" name="mbus_devices_to_install[]" value="">
<input type="submit" value="<fmt:message key="action.install"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
