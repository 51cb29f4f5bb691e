<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Import of meters (DeviceTableServlet): the stored meters (page_name=device_import_list, marked no_change) and the
     lines of a file in the meter-list export's format (DataServlet export_table=device_list) read here, a new address
     as add and a known one as update; Save posts every row's link_*[] arrays with page_name=deviceimport.jsp as ajax. --%>
<c:set var="titleKey" value="label.import"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><a href="<c:url value="/secured/data/device_list.csv?export_table=device_list&include_passive=true"/>"><fmt:message key="action.export.table"/></a></p>
<label for="import_file"><fmt:message key="label.file"/></label>
<input type="file" id="import_file" accept=".csv,text/csv,text/plain">
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="page_name" value="deviceimport.jsp">
<table id="importTable">
<thead><tr><th><fmt:message key="label.import.action"/></th><th><fmt:message key="label.position"/></th><th><fmt:message key="label.secondary.address"/></th><th><fmt:message key="label.local.baudrate"/></th><th><fmt:message key="label.addressing.mode"/></th><th><fmt:message key="label.primary.address"/></th><th><fmt:message key="label.fabrication.number"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.tcp.address"/></th><th><fmt:message key="label.tcp.port"/></th><th><fmt:message key="action.delete"/></th></tr></thead><tbody></tbody>
</table>
<label class="inline"><input type="checkbox" name="install_devices" value="true"> <fmt:message key="action.install"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
var importFields = ["link_action[]", "link_position[]", "link_secondary_address[]", "link_baud[]", "link_addressing_mode[]",
	"link_primary_address[]", "link_enhanced_address[]", "link_key[]", "link_tcp_address[]", "link_tcp_port[]"];
var importActions = {no_change: "<fmt:message key="label.no.change"/>", add: "<fmt:message key="action.add"/>",
	update: "<fmt:message key="action.update"/>", "delete": "<fmt:message key="action.delete"/>"};
var importRows = {};

/* One row: the action and the nine cells of an export line, each sent as its link_*[] field; a known address replaces its row. */
function addImportRow(cells)
{
	var tr = document.createElement("tr");
	cells.forEach(function (value, i) {
		var td = tr.insertCell();
		td.textContent = i === 0 ? importActions[value] : value;
		var input = td.appendChild(document.createElement("input"));
		input.type = "hidden";
		input.name = importFields[i];
		// the servlet parses the primary address and fabrication number as integers: an empty one is sent as 0
		input.value = (i === 5 || i === 6) && value === "" ? "0" : value;
	});
	var box = tr.insertCell().appendChild(document.createElement("input"));
	box.type = "checkbox";
	box.addEventListener("change", function () {
		var action = box.checked ? "delete" : cells[0];
		tr.cells[0].firstChild.textContent = importActions[action];
		tr.cells[0].lastChild.value = action;
	});
	var body = document.getElementById("importTable").tBodies[0];
	var address = Number(cells[2]);
	if (importRows[address])
	{
		body.replaceChild(tr, importRows[address]);
	}
	else
	{
		body.appendChild(tr);
	}
	importRows[address] = tr;
}

/* The fields of a line of the export (';' between fields, a field holding ';' or '"' quoted with '"' doubled). */
function splitExportLine(line)
{
	return Array.from(line.matchAll(/(?:^|;)("(?:[^"]|"")*"|[^;]*)/g), function (match) {
		return match[1].charAt(0) === '"' ? match[1].slice(1, -1).replace(/""/g, '"') : match[1];
	});
}

fetch("<c:url value="/secured/deviceTable?page_name=device_import_list"/>", {credentials: "same-origin"})
	.then(function (response) { return response.json(); })
	.then(function (json) {
		/* a row: "no_change", the nine export cells, the unpadded secondary address */
		(json.aaData || []).forEach(function (row) { addImportRow(row.slice(0, 10).map(String)); });
	});

document.getElementById("import_file").addEventListener("change", function (event) {
	var reader = new FileReader();
	reader.onload = function () {
		/* the first line heads the columns */
		reader.result.split(/\r?\n/).slice(1).forEach(function (line) {
			var cells = splitExportLine(line).slice(0, 9).map(function (cell) { return cell.trim(); });
			if (cells.length === 9)
			{
				addImportRow([importRows[Number(cells[1])] ? "update" : "add"].concat(cells));
			}
		});
	};
	reader.readAsText(event.target.files[0], "windows-1252");
});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
