<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus channels (device.channel): MbusSettingsServlet get_table_data, ajax_post add/delete_device_channel. --%>
<c:set var="titleKey" value="label.mbus.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/mbussettings?request_type=ajax_get&request_action=get_table_data"/>" data-columns="0,1,2" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.port"/></th></tr></thead><tbody></tbody>
</table>

<form class="ajax" method="post" action="<c:url value="/mbussettings"/>">
<input type="hidden" name="request_type" value="ajax_post">
<input type="hidden" name="ajax_action" value="add_device_channel">
<label for="device_channel_type"><fmt:message key="label.type"/></label>
<input type="text" id="device_channel_type" name="device_channel_type" value="socket">
<label for="device_channel_address"><fmt:message key="label.address"/></label>
<input type="text" id="device_channel_address" name="device_channel_address" value="">
<label for="device_channel_port"><fmt:message key="label.port"/></label>
<input type="number" id="device_channel_port" name="device_channel_port" value="">
<input type="submit" value="<fmt:message key="action.add"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/mbussettings"/>">
<input type="hidden" name="request_type" value="ajax_post">
<input type="hidden" name="ajax_action" value="delete_device_channel">
<label for="channel_id"><fmt:message key="label.identification"/></label>
<input type="number" id="channel_id" name="channel_id" value="">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
