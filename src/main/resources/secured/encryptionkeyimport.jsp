<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Encryption key import: the stored keys (EncryptionKeyServlet page_name=encryptionkey_import, a row: "no_change", address,
     key, manufacturer, device type id, version, key id, address) and the lines of an exported file
     (address;key;manufacturer;deviceType;version) as rows; saved with jsp_page_name encryptionkeyimport, which reads each
     row's link_* fields and its key id from keyIds at the row's place. -1 and "*" are the wildcards. --%>
<c:set var="titleKey" value="label.import"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<label for="import_file"><fmt:message key="label.file"/></label>
<input type="file" id="import_file" accept=".csv,.txt">
<form id="importForm" method="post" action="<c:url value="/secured/encryption"/>">
<input type="hidden" name="jsp_page_name" value="encryptionkeyimport">
<input type="hidden" name="keyIds" value="">
<table id="importTable">
<thead><tr><th><fmt:message key="label.action"/></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th></tr></thead><tbody></tbody>
</table>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
var all = "<fmt:message key="label.all"/>", manufacturers = [["*", all]], types = [["-1", all]];
var actions = {no_change: "<fmt:message key="label.no.change"/>", add: "<fmt:message key="action.add"/>",
	update: "<fmt:message key="action.update"/>", "delete": "<fmt:message key="action.delete"/>"};
/* A cell holding a text field, or a choice of [value, text] pairs (a value not among them is added). */
function field(tr, name, value, options)
{
	var input = tr.insertCell().appendChild(options ? document.createElement("select") : Object.assign(document.createElement("input"), {type: "text"}));
	input.name = name;
	(options || []).forEach(function (o) { input.add(new Option(o[1], o[0])); });
	input.value = value;
	if (options && input.value !== value)
	{
		input.add(new Option(value, value));
		input.value = value;
	}
	return input;
}
/* A row: [action, address, key, manufacturer, device type, version, key id (stored keys only)]. */
function addRow(row)
{
	var tr = document.querySelector("#importTable tbody").insertRow(), address = parseInt(row[1], 10);
	tr.keyId = row[6] === undefined ? "" : row[6];
	tr.action = field(tr, "link_action", row[0], (row[6] === undefined ? ["add", "no_change"] : ["no_change", "update", "delete"])
		.map(function (a) { return [a, actions[a]]; }));
	tr.address = field(tr, "link_address", address === -1 ? "-1" : String(address).padStart(8, "0"));
	tr.key = field(tr, "link_key", row[2]);
	tr.manufacturer = field(tr, "link_manufacturer", String(row[3]).toLowerCase(), manufacturers);
	tr.type = field(tr, "link_device_type", String(row[4]), types);
	tr.version = field(tr, "link_version", String(row[5]));
	tr.addEventListener("change", function (event) {
		if (event.target !== tr.action && tr.action.value === "no_change") { tr.action.value = "update"; }
	});
}
/* Address, manufacturer, type and version, which tell a key's place. */
function place(address, manufacturer, type, version)
{
	return [parseInt(address, 10), String(manufacturer).toLowerCase(), parseInt(type, 10), parseInt(version, 10)].join(";");
}
fetch("<c:url value="/secured/encryption?page_name=encryptionkey_import"/>", {credentials: "same-origin"})
	.then(function (response) { return response.json(); })
	.then(function (json) {
		Object.keys(json.manufacturers).sort().forEach(function (k) { manufacturers.push([k, k.toUpperCase() + " - " + json.manufacturers[k]]); });
		Object.keys(json.deviceTypes).forEach(function (k) { types.push([k, json.deviceTypes[k]]); });
		json.aaData.forEach(addRow);
	});
/* Each line of the file joins the list: a key at a stored key's place updates it, any other is added. */
document.getElementById("import_file").addEventListener("change", function () {
	var reader = new FileReader();
	reader.onload = function () {
		var rows = Array.from(document.querySelector("#importTable tbody").rows);
		reader.result.split(/\r?\n/).map(function (line) { return line.split(";").map(function (f) { return f.trim(); }); })
			.filter(function (f) { return f.length >= 5 && f[0] !== "address"; })
			.forEach(function (f) {
				var tr = rows.find(function (r) { return place(r.address.value, r.manufacturer.value, r.type.value, r.version.value) === place(f[0], f[2], f[3], f[4]); });
				if (tr) { tr.key.value = f[1]; tr.key.dispatchEvent(new Event("change", {bubbles: true})); }
				else { addRow(["add", f[0], f[1], f[2], f[3], f[4]]); }
			});
	};
	reader.readAsText(this.files[0]);
});
document.getElementById("importForm").addEventListener("submit", function () {
	this.keyIds.value = Array.from(document.querySelector("#importTable tbody").rows).map(function (tr) { return tr.keyId; }).join(",");
});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
