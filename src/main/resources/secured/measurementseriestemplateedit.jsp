<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Templates of one holder (TemplateServlet table_name=measurementseriestemplate: id, name, name style, isEnabled, unit type, unit,
     description, id); a series template posted as ajax add_new_measurement_series_info, new with id -1. Choosing a listed
     template fills the form from ajax_get=selected_template, so that it is updated or deleted (delete_selected_template),
     and the id of the on/off form (toggle_enable_template). --%>
<c:set var="titleKey" value="label.templates"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${not empty param.measurementserie_template_holder_id}"><table id="templates" class="data" data-columns="0,1,6,5,3" data-url="<c:url value="/secured/template?table_name=measurementseriestemplate&measurement_serie_template_holder_id=${param.measurementserie_template_holder_id}"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.unit"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table></c:if>

<form id="template_form" class="ajax" method="post" action="<c:url value="/secured/template"/>">
<input type="hidden" name="measurement_serie_template_holder_id" value="${param.measurementserie_template_holder_id}">
<input type="hidden" name="measurementserie_template_id" value="-1">
<label for="template_serie_name"><fmt:message key="label.name"/></label>
<input type="text" id="template_serie_name" name="template_serie_name" value="">
<label for="measurement_template_name_style"><fmt:message key="label.name.style"/></label>
<input type="text" id="measurement_template_name_style" name="measurement_template_name_style" value="">
<label for="measurement_template_description_style"><fmt:message key="label.description"/></label>
<input type="text" id="measurement_template_description_style" name="measurement_template_description_style" value="">
<label for="measurement_api_identification"><fmt:message key="label.api.identification"/></label>
<input type="text" id="measurement_api_identification" name="measurement_api_identification" value="">
<label class="inline"><input type="checkbox" name="serie_enabled" value="true" ${true ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="serie_device_type"><fmt:message key="label.device.type"/></label>
<input type="text" id="serie_device_type" name="serie_device_type" value="-1">
<label for="serie_unit_type"><fmt:message key="label.unit.type"/></label>
<input type="text" id="serie_unit_type" name="serie_unit_type" value="-1">
<label for="serie_unit"><fmt:message key="label.unit"/></label>
<input type="text" id="serie_unit" name="serie_unit" value="-1">
<label for="constant"><fmt:message key="label.constant"/></label>
<input type="text" id="constant" name="constant" value="1">
<label for="template_priority"><fmt:message key="label.priority"/></label>
<input type="text" id="template_priority" name="template_priority" value="0">
<label for="template_format"><fmt:message key="table.format.string"/></label>
<input type="text" id="template_format" name="template_format" value="">
<label for="template_match_on"><fmt:message key="label.match.on"/></label>
<input type="text" id="template_match_on" name="template_match_on" value="mbusvalue">
<label for="mbus_unit_type"><fmt:message key="label.unit.type"/></label>
<input type="text" id="mbus_unit_type" name="mbus_unit_type" value="-1">
<label for="mbus_unit"><fmt:message key="label.unit"/></label>
<input type="text" id="mbus_unit" name="mbus_unit" value="-1">
<label for="mbus_function"><fmt:message key="label.function"/></label>
<input type="text" id="mbus_function" name="mbus_function" value="-1">
<label for="subUnit"><fmt:message key="label.sub.unit"/></label>
<input type="text" id="subUnit" name="subUnit" value="-1">
<label for="tariff"><fmt:message key="label.tariff"/></label>
<input type="text" id="tariff" name="tariff" value="-1">
<label for="storagenumber"><fmt:message key="label.storage.number"/></label>
<input type="text" id="storagenumber" name="storagenumber" value="-1">
<label for="frame"><fmt:message key="label.frame"/></label>
<input type="text" id="frame" name="frame" value="-1">
<button type="submit" name="ajax_action" value="add_new_measurement_series_info"><fmt:message key="action.save"/></button>
<button type="submit" name="ajax_action" value="delete_selected_template"><fmt:message key="action.delete"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
<label for="template_id"><fmt:message key="label.identification"/></label>
<input type="number" id="template_id" name="template_id" value="" required>
<select id="template_enabled" name="template_enabled"><option value="1"><fmt:message key="label.enabled"/></option><option value="0"><fmt:message key="label.disabled"/></option></select>
<button type="submit" name="ajax_action" value="toggle_enable_template"><fmt:message key="action.save"/></button>
</form>
<script>
/* fields of the form by the names of the selected_template answer */
var templateFields = {measurementserie_template_id: "templateId", template_serie_name: "name", measurement_template_name_style: "nameStyle",
	measurement_template_description_style: "description", measurement_api_identification: "apiIdentification", serie_device_type: "serieDeviceType",
	serie_unit_type: "serieUnitType", serie_unit: "serieUnit", constant: "constant", template_priority: "priority", template_format: "format",
	template_match_on: "matchOn", mbus_unit_type: "mbusUnitType", mbus_unit: "mbusUnit", mbus_function: "mbus_function", subUnit: "subUnit",
	tariff: "tariff", storagenumber: "storagenumber", frame: "frame"};
var templates = document.getElementById("templates");
if (templates)
{
	templates.addEventListener("click", function (event) {
		var row = event.target.closest("tbody tr");
		if (!row || row.cells.length < 5)
		{
			return;
		}
		document.getElementById("template_id").value = row.cells[0].textContent;
		document.getElementById("template_enabled").value = row.cells[4].textContent === "1" ? "1" : "0";
		fetch("<c:url value="/secured/template?ajax_get=selected_template&measurementserie_template_id="/>" + row.cells[0].textContent, {credentials: "same-origin"})
			.then(function (response) { return response.json(); })
			.then(function (template) {
				var form = document.getElementById("template_form");
				Object.keys(templateFields).forEach(function (name) { form.elements[name].value = template[templateFields[name]]; });
				form.elements.serie_enabled.checked = template.serieEnabled;
			});
	});
}
</script>
<p><a href="<c:url value="/secured/measurementseriestemplatetagedit.jsp?measurementserie_template_holder_id=${param.measurementserie_template_holder_id}"/>"><fmt:message key="label.tag"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
