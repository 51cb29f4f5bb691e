/*
 * Script of the measurement series pages. The list (#measurementSeriesTable) is a server-side DataTables table of
 * MeasurementSeriesServlet (table_name measurementseries): a row holds id, name, value, source type, created,
 * status, source identifier and unit; tag rows lead one level down. A name opens the overview of the series.
 * The report tab shows the values of the ticked series (table_name measurementseries_report).
 */
var measurementSeriesTable;
var measurementSeriesReportTable;
var flatView = false;

var SERIE_OVERVIEW_URL = "/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_show"
	+ "&page_url=/secured/measurementseriesoverview.jsp&measurement_serie_id=";

function createMeasurementSeriesTable(flat)
{
	flatView = flat === true;
	if (measurementSeriesTable)
	{
		measurementSeriesTable.fnDraw();
		return;
	}
	measurementSeriesTable = $("#measurementSeriesTable").dataTable({
		bServerSide: true,
		bFilter: false,
		sAjaxSource: "/secured/measurementSeries",
		fnServerParams: function (data) {
			data.push({name: "request_type", value: "ajax_get"});
			data.push({name: "request_action", value: "get_table_data"});
			data.push({name: "table_name", value: "measurementseries"});
			data.push({name: "flat_view", value: String(flatView)});
			data.push({name: "table_filter", value: $("#table_filter").val() || ""});
		},
		aoColumnDefs: [
			{aTargets: [0], bSortable: false, mRender: function (data, type, row) {
				return '<input type="checkbox" class="selectable" value="' + escapeAttribute(row[0]) + '"/>';
			}},
			{aTargets: [1], mRender: function (data, type, row) {
				return '<a href="' + SERIE_OVERVIEW_URL + encodeURIComponent(row[0]) + '">' + escapeHtml(row[1]) + '</a>';
			}},
			{aTargets: [2], mRender: function (data, type, row) { return escapeHtml(row[2]); }},
			{aTargets: [3], mRender: function (data, type, row) { return escapeHtml(row[3]) + " " + escapeHtml(row[6]); }},
			{aTargets: [4], mRender: function (data, type, row) { return escapeHtml(row[7]); }},
			{aTargets: [5], mRender: function (data, type, row) { return escapeHtml(row[4]); }}
		]
	});
}

/* Shows the list and hides the report. */
function displayList()
{
	$("#list_series_div").show();
	$("#list_series_report_table, #serie_report_selection, #refresh_report_table_icon_div").hide();
	$("#list").addClass("active");
	$("#report").removeClass("active");
}

function selectedSeries(tableId)
{
	var ids = [];
	$("#" + tableId + " input.selectable:checked").each(function () { ids.push($(this).val()); });
	return ids;
}

/* Shows the values of the ticked series of the list table tableId as a table. */
function displayReport(tableId)
{
	var ids = selectedSeries(tableId || "measurementSeriesTable");
	if (ids.length === 0)
	{
		$("#measurement_serie_not_selected_message").fadeIn("slow");
		return;
	}
	$("#list_series_div").hide();
	$("#list_series_report_table, #serie_report_selection, #refresh_report_table_icon_div").show();
	$("#report").addClass("active");
	$("#list").removeClass("active");
	if (measurementSeriesReportTable)
	{
		measurementSeriesReportTable.fnDestroy();
	}
	measurementSeriesReportTable = $("#measurementSeriesReportTable").dataTable({
		bServerSide: true,
		bFilter: false,
		bSort: false,
		sAjaxSource: "/secured/measurementSeries",
		fnServerParams: function (data) {
			data.push({name: "request_type", value: "ajax_get"});
			data.push({name: "request_action", value: "get_table_data"});
			data.push({name: "table_name", value: "measurementseries_report"});
			data.push({name: "report_type", value: "table"});
			data.push({name: "quick_selection", value: $("#quick_selection").val() || "today"});
			data.push({name: "start_date", value: $("#startdate").val() || ""});
			data.push({name: "end_date", value: $("#enddate").val() || ""});
			ids.forEach(function (id) { data.push({name: "selected_series", value: id}); });
		}
	});
}

function refreshReportTable()
{
	if (measurementSeriesReportTable)
	{
		measurementSeriesReportTable.fnDraw();
	}
}

/* Downloads the values of the ticked series as CSV (DataServlet measurementseriesreport). */
function exportMeasurementSeriesReportTable()
{
	var ids = selectedSeries("measurementSeriesTable");
	window.location = "/secured/data/measurementseriesreport.csv?export_table=measurementseriesreport"
		+ "&quick_selection=" + encodeURIComponent($("#quick_selection").val() || "today")
		+ "&start_date=" + encodeURIComponent($("#startdate").val() || "")
		+ "&end_date=" + encodeURIComponent($("#enddate").val() || "")
		+ ids.map(function (id) { return "&selected_series=" + encodeURIComponent(id); }).join("");
}

$(document).ready(function () {
	if ($("#measurementSeriesTable").length)
	{
		createMeasurementSeriesTable(false);
	}
});
