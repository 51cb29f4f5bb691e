/*
 * Script of the measurement series page of one meter (#deviceMeasurementSerieTable, MeasurementSeriesServlet
 * table_name devicemeasurementerie): store values now, the value of a telegram field, a new series from a
 * telegram field, and the table actions (delete selected / all, export).
 */
var deviceMeasurementSerieTable;

function deviceIdentification()
{
	return $("#device_identification").val();
}

function createDeviceMeasurementSerieTable()
{
	deviceMeasurementSerieTable = $("#deviceMeasurementSerieTable").dataTable({
		bServerSide: true,
		bFilter: false,
		sAjaxSource: "/secured/measurementSeries",
		fnServerParams: function (data) {
			data.push({name: "request_type", value: "ajax_get"});
			data.push({name: "request_action", value: "get_table_data"});
			data.push({name: "table_name", value: "devicemeasurementerie"});
			data.push({name: "device_identification", value: deviceIdentification()});
			data.push({name: "table_filter", value: $("#table_filter").val() || ""});
		},
		// the rows are the series list's (MdmCore.fillSerieJsonRows): measurementseries.js shows them
		aoColumnDefs: seriesColumnDefs()
	});
	// displayReport and exportMeasurementSeriesReportTable of measurementseries.js read this table.
	measurementSeriesTable = deviceMeasurementSerieTable;
}

/* Reads the meter and stores its values now, then redraws the table. */
function storeValue(identification)
{
	loadingIndicatorShow();
	$.post("/secured/deviceTable", {ajax_action: "storevalue", device_identification: identification, redirect_to_value: "true"})
		.always(function () {
			loadingIndicatorHide();
			deviceMeasurementSerieTable.fnDraw();
		});
}

/* Shows the present value of the chosen telegram field. */
function getDeviceTelegramValue()
{
	$.get("/secured/measurementSeries", {
		request_type: "ajax_get",
		request_action: "get_telegram_value",
		device_identification: deviceIdentification(),
		telegram_key: $("#telegram").val(),
		processor_type: "mbus",
		source_data_constant: "1",
		formatter: ""
	}, function (text) { $("#value").val(text); }, "text");
}

/* Opens the form of a new measurement series made from the chosen telegram field of this meter. */
function addNewMeasurementSerieForDevice(identification)
{
	window.location = "/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_new_from_device"
		+ "&page_url=/secured/measurementseriesedit.jsp&device_identification=" + encodeURIComponent(identification)
		+ "&telegram=" + encodeURIComponent($("#telegram").val() || "");
}

/* Runs the action chosen in #action on the table. */
function submitButtonDeviceMeasurementSeries()
{
	var action = $("#action").val();
	if (action === "export")
	{
		window.location = "/secured/data/deviceMeasurementseries.csv?export_table=deviceMeasurementseries&device_identification="
			+ encodeURIComponent(deviceIdentification()) + "&table_filter=" + encodeURIComponent($("#table_filter").val() || "");
		return;
	}
	var data;
	if (action === "delete_selected")
	{
		var ids = [];
		$("#deviceMeasurementSerieTable input.selectable:checked").each(function () { ids.push($(this).val()); });
		data = {ajax_action: "delete_selected_series", "delete_measurement_series[]": ids};
	}
	else if (action === "delete_all")
	{
		// asks the table's source for every series row of the meter (iDisplayLength -1, no filter) and, once confirmed, deletes them by their ids (first cell)
		$.getJSON("/secured/measurementSeries", {request_type: "ajax_get", request_action: "get_table_data",
			table_name: "devicemeasurementerie", device_identification: deviceIdentification(), iDisplayStart: 0, iDisplayLength: -1,
			table_filter: ""}, function (json) {
			var all = $.map(json.aaData, function (row) { return row[0]; });
			confirmSeriesDelete({ajax_action: "delete_selected_series", "delete_measurement_series[]": all}, deviceMeasurementSerieTable);
		});
		return;
	}
	else
	{
		return;
	}
	confirmSeriesDelete(data, deviceMeasurementSerieTable);
}

$(document).ready(function () {
	if ($("#deviceMeasurementSerieTable").length)
	{
		createDeviceMeasurementSerieTable();
	}
});
