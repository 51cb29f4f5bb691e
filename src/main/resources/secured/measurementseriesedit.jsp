<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited measurement series (measurementSeriesBean from MeasurementSeriesServlet); posted to MeasurementSeriesServlet (measurement_name form).
     The choices of device type, unit type, unit and of the series and tags of a function series come from the servlet's
     measurement_serie_init; a function series keeps its settings as JSON in the source data, a javascript series its script. --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<jsp:include page="/secured/breadcrumb.jsp"/>
<c:set var="serie" value="${measurementSeriesBean.selectedMdmMeasurementSerieRecord}"/>
<c:set var="source" value="${measurementSeriesBean.selectedMdmSourceRecord}"/>
<form method="post" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="measurement_serie_id" value="${empty serie || serie.measurementSerieId == 0 ? -1 : serie.measurementSerieId}">
<input type="hidden" name="measurement_source_id" value="${empty source || source.sourceId == 0 ? -1 : source.sourceId}">
<input type="hidden" name="measurement_serie_tag_member" value="${empty tagMemberId ? -1 : tagMemberId}">
<label for="measurement_name"><fmt:message key="label.name"/></label>
<input type="text" id="measurement_name" name="measurement_name" value="<c:out value="${serie.name}"/>">
<label for="measurement_api_identification"><fmt:message key="label.api.identification"/></label>
<input type="text" id="measurement_api_identification" name="measurement_api_identification" value="<c:out value="${serie.apiIdentifier}"/>">
<label for="measurement_description"><fmt:message key="label.description"/></label>
<input type="text" id="measurement_description" name="measurement_description" value="<c:out value="${serie.description}"/>">
<label for="device_type"><fmt:message key="label.device.type"/></label>
<select id="device_type" name="device_type" data-value="<c:out value="${serie.deviceTypeId}"/>"><option value="<c:out value="${serie.deviceTypeId}"/>"><c:out value="${serie.deviceTypeId}"/></option></select>
<label for="unit_type"><fmt:message key="label.unit.type"/></label>
<select id="unit_type" name="unit_type" data-value="<c:out value="${serie.unitTypeId}"/>"><option value="<c:out value="${serie.unitTypeId}"/>"><c:out value="${serie.unitTypeId}"/></option></select>
<label for="unit"><fmt:message key="label.unit"/></label>
<select id="unit" name="unit" data-value="<c:out value="${serie.unitId}"/>"><option value="<c:out value="${serie.unitId}"/>"><c:out value="${serie.unitId}"/></option></select>
<label for="priority"><fmt:message key="label.priority"/></label>
<input type="text" id="priority" name="priority" value="<c:out value="${empty serie ? 0 : serie.priority}"/>">
<label for="update_interval"><fmt:message key="label.update.interval"/></label>
<input type="text" id="update_interval" name="update_interval" value="<c:out value="${serie.updateIntervalCron}"/>">
<label for="storage_interval"><fmt:message key="label.storage.interval"/></label>
<input type="text" id="storage_interval" name="storage_interval" value="<c:out value="${serie.storageIntervalCron}"/>">
<label for="expiry_time"><fmt:message key="label.expiry.time"/></label>
<input type="text" id="expiry_time" name="expiry_time" value="<c:out value="${empty serie ? 0 : serie.expireTimeout}"/>">
<label class="inline"><input type="checkbox" name="displayErrorValue" value="true" ${serie.displayErrorValue ? 'checked' : ''}> <fmt:message key="label.display.error.value"/></label><br>
<label for="serie_error_value"><fmt:message key="label.error.value"/></label>
<input type="text" id="serie_error_value" name="serie_error_value" value="<c:out value="${serie.errorValue}"/>">
<c:set var="sourceType" value="${empty source.sourceType ? 'mbus' : source.sourceType}"/>
<label for="source"><fmt:message key="label.source"/></label>
<select id="source" name="source">
<c:forTokens var="type" items="mbus,cme3100_temp,cme3100_free_mem,linux_used_mem,linux_free_mem,linux_total_mem,measurementseriefunc,javascript" delims=",">
<option value="${type}" ${type == sourceType ? 'selected' : ''}>${type}</option>
</c:forTokens>
</select>
<label for="device"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="device" name="device" value="<c:out value="${source.sourceIdentifier}"/>">
<label for="telegram"><fmt:message key="label.telegram"/></label>
<input type="text" id="telegram" name="telegram" value="<c:out value="${sourceType == 'mbus' ? source.sourceData : ''}"/>">
<label for="constant"><fmt:message key="label.constant"/></label>
<input type="text" id="constant" name="constant" value="<c:out value="${empty source ? 1 : source.constant}"/>">
<label for="format"><fmt:message key="table.format.string"/></label>
<input type="text" id="format" name="format" value="<c:out value="${source.formatString}"/>">
<label for="measurementserie_javascript"><fmt:message key="label.javascript"/></label>
<textarea id="measurementserie_javascript" name="measurementserie_javascript" rows="4"><c:if test="${sourceType == 'javascript'}"><c:out value="${source.sourceData}"/></c:if></textarea>
<fieldset id="function_fields" data-settings="<c:if test="${sourceType == 'measurementseriefunc'}"><c:out value="${source.sourceData}"/></c:if>">
<legend><fmt:message key="label.function"/></legend>
<select id="measurementserie_function" name="measurementserie_function">
<c:forTokens var="function" items="SUM,AVG,MAX,MIN,SUMSTATUS" delims=","><option value="${function}">${function}</option></c:forTokens>
</select>
<label for="measurementSerieIds"><fmt:message key="label.measurement.series"/></label>
<select id="measurementSerieIds" name="measurementSerieIds" multiple size="5"></select>
<label for="tagIds"><fmt:message key="label.tags"/></label>
<select id="tagIds" name="tagIds" multiple size="3"></select>
<label for="minValidMeasurementSeriesPercentage"><fmt:message key="label.min.valid.series.percentage"/></label>
<input type="number" step="any" required id="minValidMeasurementSeriesPercentage" name="minValidMeasurementSeriesPercentage" value="100">
<label class="inline"><input type="checkbox" id="useLowerLimit" name="useLowerLimit" value="true"> <fmt:message key="label.lower.limit"/></label>
<input type="number" step="any" required id="lowerLimit" name="lowerLimit" value="0">
<label class="inline"><input type="checkbox" id="useUpperLimit" name="useUpperLimit" value="true"> <fmt:message key="label.upper.limit"/></label>
<input type="number" step="any" required id="upperLimit" name="upperLimit" value="0">
<label for="status_ok_value"><fmt:message key="label.status.ok.value"/></label>
<input type="number" required id="status_ok_value" name="status_ok_value" value="1">
<label for="status_error_val"><fmt:message key="label.status.error.value"/></label>
<input type="number" required id="status_error_val" name="status_error_val" value="0">
</fieldset>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
/* Fills a select from the servlet's list (items with the id and text keys) and keeps its value; an unknown value takes the first entry. */
function fillSelect(select, items, idKey, textKey, values)
{
	select.innerHTML = "";
	(items || []).forEach(function (item) {
		var option = new Option(item[textKey], item[idKey]);
		option.selected = values.indexOf(String(item[idKey])) >= 0;
		select.add(option);
	});
	if (!select.multiple && select.selectedIndex < 0 && select.options.length > 0)
	{
		select.selectedIndex = 0;
	}
}

/* Shows the fields of the chosen source type only. */
function showSourceFields()
{
	var type = document.getElementById("source").value;
	document.getElementById("function_fields").hidden = type !== "measurementseriefunc";
	document.getElementById("measurementserie_javascript").hidden = type !== "javascript";
	document.querySelector("label[for=measurementserie_javascript]").hidden = type !== "javascript";
}

document.addEventListener("DOMContentLoaded", function () {
	var init = "/secured/measurementSeries?request_type=ajax_get&request_action=measurement_serie_init&populate_dropdowns=";
	var fields = document.getElementById("function_fields");
	var settings = fields.getAttribute("data-settings") ? JSON.parse(fields.getAttribute("data-settings")) : {};
	var ids = (settings.measurementSerieIds || []).map(String);
	var tagIds = (settings.tagIds || []).map(String);
	if (settings.seriefunction)
	{
		document.getElementById("measurementserie_function").value = settings.seriefunction;
		[["minValidMeasurementSeriesPercentage", "minValidMeasurementSeriesPercentage"], ["lowerLimit", "lowerLimit"],
			["upperLimit", "upperLimit"], ["status_ok_value", "statusOk"], ["status_error_val", "statusError"]].forEach(function (pair) {
			if (settings[pair[1]] !== undefined && settings[pair[1]] !== null)
			{
				document.getElementById(pair[0]).value = settings[pair[1]];
			}
		});
		document.getElementById("useLowerLimit").checked = settings.useLowerLimit === true;
		document.getElementById("useUpperLimit").checked = settings.useUpperLimit === true;
	}
	document.getElementById("source").addEventListener("change", showSourceFields);
	showSourceFields();
	fetch(init + "deviceType,unitType,unit,device&page_name=measurementseriesedit.jsp", {credentials: "same-origin"})
		.then(function (response) { return response.json(); })
		.then(function (json) {
			[["device_type", json.deviceTypesJSON, "deviceTypeId"], ["unit_type", json.unitTypesJSON, "unitTypeId"], ["unit", json.unitsJSON, "unitId"]]
				.forEach(function (choice) {
					var select = document.getElementById(choice[0]);
					fillSelect(select, choice[1], choice[2], "value", [select.getAttribute("data-value")]);
				});
		});
	fetch(init + "measurementseries,tags", {credentials: "same-origin"})
		.then(function (response) { return response.json(); })
		.then(function (json) {
			fillSelect(document.getElementById("measurementSerieIds"), json.measurementseriesJSON, "measurementSeriesId", "measurementSerieName", ids);
			fillSelect(document.getElementById("tagIds"), json.tagsJSON, "tagId", "tagName", tagIds);
		});
});
/* The series' latest value is kept under its API identification, so the servlet's validation must find it unused. */
document.querySelector("form").addEventListener("submit", function (event) {
	var form = this, api = document.getElementById("measurement_api_identification");
	event.preventDefault();
	fetch("<c:url value="/secured/measurementSeries"/>?request_type=ajax_get&request_action=validation&field_name=measurement_api_identification&measurement_serie_id="
		+ encodeURIComponent(form.measurement_serie_id.value) + "&measurement_api_identification=" + encodeURIComponent(api.value))
		.then(function (response) { return response.text(); })
		.then(function (unused) {
			if (unused.trim() === "true") { form.submit(); return; }
			api.setCustomValidity("<fmt:message key="message.api.identification.must.be.unique"/>");
			api.reportValidity();
		});
});
document.getElementById("measurement_api_identification").addEventListener("input", function () { this.setCustomValidity(""); });
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
