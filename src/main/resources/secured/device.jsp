<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Installed meters (DeviceTableServlet page_name=device); install, status, delete and read as its ajax actions. --%>
<c:set var="titleKey" value="label.meters"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><a href="<c:url value="/secured/deviceedit.jsp"/>"><fmt:message key="label.add.meter"/></a>
 | <a href="<c:url value="/secured/devicesearch.jsp"/>"><fmt:message key="label.search"/></a>
 | <a href="<c:url value="/secured/deviceimport.jsp"/>"><fmt:message key="label.import"/></a>
 | <a href="<c:url value="/secured/data/device.csv?export_table=device"/>"><fmt:message key="action.export.table"/></a>
 | <a href="<c:url value="/secured/deviceTable?forward_page=/secured/admin/devicereadoutschedule.jsp"/>"><fmt:message key="label.readout.schedule"/></a></p>
<form method="get" action="<c:url value="/secured/device.jsp"/>">
<label class="inline"><input type="checkbox" name="show_passive_devices" value="true" ${param.show_passive_devices == 'true' ? 'checked' : ''}> <fmt:message key="label.show.passive.devices"/></label>
<input type="submit" value="<fmt:message key="label.refresh"/>">
</form>
<%-- A row of page_name=device is positional (SqliteDeviceTable.selectJsonTableData): 2 identification, 3 position,
     4 type, 5 manufacturer, 7 last read, 9 created (ms, -1 without reading), 13 device status. The meter buttons
     send readDeviceValue with deviceId and that created time, which the servlet reads to fill the meter's page. --%>
<table id="deviceTable" data-url="<c:url value="/secured/deviceTable?page_name=device&show_passive_devices=${param.show_passive_devices == 'true'}&iDisplayStart=0&iDisplayLength=1000&iSortCol_0=2&sSortDir_0=asc"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.position"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.status"/></th><th><fmt:message key="label.last.read"/></th></tr></thead><tbody></tbody>
</table>

<form id="deviceForm" method="get" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="readDeviceValue" value="true">
<input type="hidden" id="created" name="created" value="-1">
<label for="deviceId"><fmt:message key="label.secondary.address"/></label>
<input type="number" id="deviceId" name="deviceId" value="" required>
<button type="submit" name="forward_page" value="/secured/deviceedit.jsp"><fmt:message key="label.edit"/></button>
<button type="submit" name="forward_page" value="/secured/deviceoverview.jsp"><fmt:message key="label.overview"/></button>
<button type="submit" name="forward_page" value="/secured/devicevalues.jsp"><fmt:message key="label.readings"/></button>
<button type="submit" name="forward_page" value="/secured/devicelog.jsp"><fmt:message key="label.log"/></button>
<button type="submit" name="forward_page" value="/secured/devicemeasurementseries.jsp"><fmt:message key="label.measurement.series"/></button>
</form>
<script>
var deviceCreated = {};
document.addEventListener("DOMContentLoaded", function () {
	var table = document.getElementById("deviceTable");
	fetch(table.getAttribute("data-url"), {credentials: "same-origin"})
		.then(function (response) { return response.json(); })
		.then(function (json) {
			var body = table.tBodies[0];
			(json.aaData || []).forEach(function (row) {
				deviceCreated[row[2]] = row[9];
				var tr = body.insertRow();
				addRowSelect(tr, row[0]);
				[row[2], row[3], row[5], row[4], row[13], row[7]].forEach(function (cell) {
					tr.insertCell().textContent = cell === null || cell === undefined ? "" : cell;
				});
				tr.style.cursor = "pointer";
				tr.addEventListener("click", function () { document.getElementById("deviceId").value = row[2]; });
			});
			if (body.rows.length === 0)
			{
				var td = body.insertRow().insertCell();
				td.colSpan = 7;
				td.textContent = table.getAttribute("data-empty");
			}
		});
	document.getElementById("deviceForm").addEventListener("submit", function () {
		var created = deviceCreated[document.getElementById("deviceId").value];
		document.getElementById("created").value = created === undefined ? -1 : created;
	});
});
</script>
<%-- The buttons act on the ticked rows (record ids, row_select) or on all meters. --%>
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<label for="device_status"><fmt:message key="label.status"/></label>
<select id="device_status" name="device_status"><option value="active"><fmt:message key="label.active"/></option><option value="passive"><fmt:message key="label.passive"/></option></select>
<button type="submit" name="ajax_action" value="set_selected_device_status" data-ids="device_record_ids[]"><fmt:message key="action.set.status.selected"/></button>
<button type="submit" name="ajax_action" value="set_all_device_status"><fmt:message key="action.set.status.all"/></button><br>
<label class="inline"><input type="checkbox" name="delete_measurement_series" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.delete.meter.series"/></label><br>
<button type="submit" name="ajax_action" value="delete_selected_devices" data-ids="mbus_devices_to_delete[]"><fmt:message key="action.delete.selected"/></button>
<label class="inline"><input type="checkbox" name="passive_only" value="true"> <fmt:message key="label.passive.only"/></label>
<button type="submit" name="ajax_action" value="delete_all_devices"><fmt:message key="action.delete.all"/></button><br>
<button type="submit" name="ajax_action" value="install_meters" data-ids="mbus_devices_to_install[]"><fmt:message key="action.wireless.install.selected"/></button>
<button type="submit" name="ajax_action" value="remove_selected_meters" data-ids="mbus_devices_to_remove[]"><fmt:message key="action.wireless.remove.selected"/></button>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
