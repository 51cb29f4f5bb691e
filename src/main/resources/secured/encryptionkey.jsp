<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus encryption keys; edit via selected_encryptionkey, delete as ajax. The rows of page_name=encryptionkey carry no key id,
     so the list, its tick boxes and the Edit and Delete choices come from the import list (page_name=encryptionkey_import, a row:
     "no_change", address, key, manufacturer, device type id, version, key id, address; -1 and "*" are the wildcards). --%>
<c:set var="titleKey" value="label.encryption.keys"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/encryption?page_name=encryptionkey_import"/>" data-select="6" data-render="keyCells" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th><th><fmt:message key="label.key"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/secured/encryption?selected_encryptionkey=-1"/>"><fmt:message key="label.add.new.key"/></a> | <a href="<c:url value="/secured/encryptionkeyimport.jsp"/>"><fmt:message key="label.import"/></a>
 | <a href="<c:url value="/secured/data/encryptionkey.csv?export_table=encryptionkey"/>"><fmt:message key="action.export.table"/></a></p>
<form method="get" action="<c:url value="/secured/encryption"/>">
<label for="selected_encryptionkey"><fmt:message key="label.key"/></label>
<select class="encryption-keys" id="selected_encryptionkey" name="selected_encryptionkey"></select>
<input type="submit" value="<fmt:message key="label.edit"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/encryption"/>">
<input type="hidden" name="ajax_action" value="delete_selected_key">
<label for="delete_encryption_key"><fmt:message key="label.key"/></label>
<select class="encryption-keys" id="delete_encryption_key" name="delete_encryption_key"></select>
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/encryption"/>">
<button type="submit" name="ajax_action" value="delete_selected_keys" data-ids="selected_keys[]"><fmt:message key="action.delete.selected"/></button>
<button type="submit" name="ajax_action" value="delete_all_keys"><fmt:message key="action.delete.all"/></button>
</form>
<script>
/* A key's cells as page_name=encryptionkey shows them: the wildcards as "all", the address in eight digits, the type by name */
function keyCells(row, json)
{
	var all = "<fmt:message key="label.all"/>";
	return [row[1] === -1 ? all : String(row[1]).padStart(8, "0"), row[3] === "*" ? all : String(row[3]).toUpperCase(),
		json.deviceTypes[row[4]] || all, row[5] === -1 ? all : row[5], String(row[2]).toUpperCase()];
}
fetch("<c:url value="/secured/encryption?page_name=encryptionkey_import"/>", {credentials: "same-origin"})
	.then(function (response) { return response.json(); })
	.then(function (json) {
		/* a row: "no_change", address, key, manufacturer, device type, version, key id, address */
		document.querySelectorAll("select.encryption-keys").forEach(function (select) {
			(json.aaData || []).forEach(function (row) {
				var address = row[1] === -1 ? "*" : String(row[1]).padStart(8, "0");
				select.add(new Option(address + " " + String(row[3]).toUpperCase() + " " + row[2], row[6]));
			});
		});
	});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
