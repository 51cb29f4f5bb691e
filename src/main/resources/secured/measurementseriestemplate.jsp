<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Measurement series template holders (TemplateServlet table_name=measurementseriestemplateholder); import/export of templates (ImportServlet, ExportServlet).
     A row is id, name, description, isEnabled; choosing one fills the holder id of the forms. Switched on/off, deleted one, ticked or all as TemplateServlet's ajax actions. --%>
<c:set var="titleKey" value="label.templates"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table id="holders" class="data" data-url="<c:url value="/secured/template?table_name=measurementseriestemplateholder"/>" data-columns="0,1,2,3" data-select="0" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th></th><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table>

<form method="get" action="<c:url value="/secured/template"/>">
<label for="measurementserie_template_holder_id"><fmt:message key="label.identification"/></label>
<input type="number" id="measurementserie_template_holder_id" name="measurementserie_template_holder_id" value="-1">
<button type="submit" name="forward_to_page" value="/secured/measurementseriestemplateholderedit.jsp"><fmt:message key="label.edit"/></button>
<button type="submit" name="forward_to_page" value="/secured/measurementseriestemplateedit.jsp"><fmt:message key="label.templates"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
<label for="template_holder_id"><fmt:message key="label.identification"/></label>
<input type="number" id="template_holder_id" name="template_holder_id" value="" required>
<select id="holder_enabled" name="holder_enabled"><option value="1"><fmt:message key="label.enabled"/></option><option value="0"><fmt:message key="label.disabled"/></option></select>
<button type="submit" name="ajax_action" value="toggle_enable_template_holder"><fmt:message key="action.save"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
<label for="delete_holder_id"><fmt:message key="label.identification"/></label>
<input type="number" id="delete_holder_id" name="measurementserie_template_holder_id" value="-1">
<button type="submit" name="ajax_action" value="delete_selected_template_holder"><fmt:message key="action.delete"/></button>
<button type="submit" name="ajax_action" value="delete_selected_templates" data-ids="delete_measurement_serie_templates[]"><fmt:message key="action.delete.selected"/></button>
<button type="submit" name="ajax_action" value="delete_all_templates"><fmt:message key="action.delete.all"/></button>
</form>
<script>
document.getElementById("holders").addEventListener("click", function (event) {
	var row = event.target.closest("tbody tr");
	if (row && row.cells.length > 4)
	{
		["measurementserie_template_holder_id", "template_holder_id", "delete_holder_id"].forEach(function (id) { document.getElementById(id).value = row.cells[1].textContent; });
		document.getElementById("holder_enabled").value = row.cells[4].textContent === "1" ? "1" : "0";
	}
});
</script>
<p><a href="<c:url value="/secured/export?export_table=template"/>"><fmt:message key="action.export.table"/></a></p>
<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/import"/>">
<label for="import_mdm_template"><fmt:message key="label.file"/></label>
<input type="file" id="import_mdm_template" name="import_mdm_template" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
