/*
 * Script of the measurement series pages. The list (#measurementSeriesTable) is a server-side DataTables table of
 * MeasurementSeriesServlet (table_name measurementseries): a row holds id, name, value, source type, created,
 * status, source identifier and unit; a tag row of the hierarchical view holds the tag and its type, and its option
 * opens the tag form. A name opens the overview of the series. The report tab shows the values of the ticked series
 * (table_name measurementseries_report) as a chart or as a table, one column each.
 */
var measurementSeriesTable;
var measurementSeriesReportTable;
var reportTableCopy;
var flatView = false;

/* A tag row of the hierarchical view (MdmTagTable.listChildTags) has "Object" where a series row has its status. */
function isTagRow(row)
{
	return row[5] === "Object";
}

/* The options of a row: edit a tag; edit or delete a series. */
function rowOptions(row)
{
	if (isTagRow(row))
	{
		return '<a href="/secured/measurementSeries?request_type=http_forward&request_action=tag_update&page_url=/secured/tagedit.jsp&tag_id='
			+ encodeURIComponent(row[0]) + '" title="' + escapeAttribute(getLocalizedMessage("action_edit")) + '">'
			+ '<i class="ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed"></i></a>';
	}
	return '<a href="/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_update'
		+ '&page_url=/secured/measurementseriesedit.jsp&measurement_serie_id=' + encodeURIComponent(row[0]) + '" title="'
		+ escapeAttribute(getLocalizedMessage("action_edit")) + '"><i class="ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed"></i></a>'
		+ ' <a href="#" onclick="deleteSelectedMeasurementSerie(' + Number(row[0]) + '); return false;" title="'
		+ escapeAttribute(getLocalizedMessage("action_delete")) + '"><i class="ui-icon ui-icon-trash ui-icon-blue ui-icon-zoomed"></i></a>';
}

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
		aoColumnDefs: seriesColumnDefs()
	});
}

/* The cells of a series row (MdmCore.fillSerieJsonRows), as the series list and a meter's series tab show them. */
function seriesColumnDefs()
{
	return [
		{aTargets: [0], bSortable: false, mRender: function (data, type, row) {
			return isTagRow(row) ? "" : '<input type="checkbox" class="selectable" value="' + escapeAttribute(row[0]) + '"/>';
		}},
		{aTargets: [1], mRender: function (data, type, row) {
			return isTagRow(row) ? escapeHtml(row[1])
				: '<a href="' + SERIE_OVERVIEW_URL + encodeURIComponent(row[0]) + '">' + escapeHtml(row[1]) + '</a>';
		}},
		{aTargets: [2], mRender: function (data, type, row) {
			return isTagRow(row) ? escapeHtml(row[3]) : escapeHtml(row[2]) + " " + escapeHtml(row[7]);
		}},
		{aTargets: [3], mRender: function (data, type, row) { return isTagRow(row) ? "" : escapeHtml(row[3]) + " " + escapeHtml(row[6]); }},
		{aTargets: [4], mRender: function (data, type, row) { return isTagRow(row) ? "" : escapeHtml(row[4]); }},
		{aTargets: [5], bSortable: false, mRender: function (data, type, row) { return rowOptions(row); }}
	];
}

/* Shows the list and hides the report. */
function displayList()
{
	$("#list_series_div").show();
	$("#list_series_report_table, #list_series_report_chart, #no_data_div, #serie_report_selection, #refresh_report_table_icon_div").hide();
	$("#list").addClass("active");
	$("#report").removeClass("active");
}

function selectedSeries(tableId)
{
	var ids = [];
	$("#" + tableId + " input.selectable:checked").each(function () { ids.push($(this).val()); });
	return ids;
}

/* The list table whose ticked series the report shows. */
var reportListTableId = "measurementSeriesTable";

/* Shows the values of the ticked series of the list table tableId as the report chosen in the display menu. */
function displayReport(tableId)
{
	reportListTableId = tableId || "measurementSeriesTable";
	var ids = selectedSeries(reportListTableId);
	if (ids.length === 0)
	{
		$("#measurement_serie_not_selected_message").fadeIn("slow");
		return;
	}
	$("#list_series_div").hide();
	$("#serie_report_selection, #refresh_report_table_icon_div").show();
	$("#report").addClass("active");
	$("#list").removeClass("active");
	runReport();
}

/* Runs the report of the display menu's choice (#report_type): report_table the table; auto, column or spline the chart. */
function runReport()
{
	if ($("#report_type").val() === "report_table")
	{
		displayReportTable();
	}
	else
	{
		displayReportChart();
	}
}

/* The values of the ticked series as a table, one column per series. */
function displayReportTable()
{
	var ids = selectedSeries(reportListTableId);
	$("#list_series_report_chart, #no_data_div").hide();
	$("#list_series_report_table").show();
	if (measurementSeriesReportTable)
	{
		// fnDestroy of DataTables 1.9 calls jQuery's andSelf, which jQuery 3 lacks: a copy of the table as the page
		// had it takes the place of the table and its wrapper
		$(measurementSeriesReportTable.fnSettings().nTableWrapper).replaceWith(reportTableCopy.clone());
		measurementSeriesReportTable = null;
	}
	else
	{
		reportTableCopy = $("#measurementSeriesReportTable").clone();
	}
	var headRow = $("#report_table_head tr");
	headRow.find("th:gt(0)").remove();
	$("#" + reportListTableId + " input.selectable:checked").each(function () {
		headRow.append($("<th/>").text($(this).closest("tr").find("td:eq(1)").text()));
	});
	// DataTables joins parameters of the same name into one, so the ticked series go into the URL, where the
	// servlet reads them all (getParameterValues("selected_series")).
	measurementSeriesReportTable = $("#measurementSeriesReportTable").dataTable({
		bServerSide: true,
		bFilter: false,
		bSort: false,
		sAjaxSource: "/secured/measurementSeries?"
			+ ids.map(function (id) { return "selected_series=" + encodeURIComponent(id); }).join("&"),
		fnServerParams: function (data) {
			data.push({name: "request_type", value: "ajax_get"});
			data.push({name: "request_action", value: "get_table_data"});
			data.push({name: "table_name", value: "measurementseries_report"});
			data.push({name: "report_type", value: "table"});
			data.push({name: "quick_selection", value: $("#quick_selection").val() || "today"});
			data.push({name: "start_date", value: $("#startdate").val() || ""});
			data.push({name: "end_date", value: $("#enddate").val() || ""});
			data.push({name: "tick_interval", value: $("#tickInterval").val() || "-1"});
		}
	});
}

var measurementSeriesReportChart;

/*
 * The values of the ticked series as a chart of the display menu's type (report_type diagram), one y axis per unit
 * (row[7] of the list), as the dashboard's chart widget draws it.
 */
function displayReportChart()
{
	var ids = selectedSeries(reportListTableId);
	var diagramType = $("#report_type").val();
	var units = [];
	var positions = [];
	$("#" + reportListTableId + " input.selectable:checked").each(function (i) {
		var row = measurementSeriesTable.fnGetData($(this).closest("tr")[0]);
		if (units.length <= 5 && $.inArray(row[7], units) === -1)
		{
			units.push(row[7]);
			positions.push(i);
		}
	});
	$("#list_series_report_table").hide();
	$.ajax({
		type: "GET",
		url: "/secured/measurementSeries",
		data: {
			request_type: "ajax_get",
			request_action: "get_table_data",
			table_name: "measurementseries_report",
			report_type: "diagram",
			diagram_type: diagramType,
			"selected_series[]": ids,
			tick_interval: $("#tickInterval").val() || "-1",
			quick_selection: $("#quick_selection").val() || "today",
			start_date: $("#startdate").val() || "",
			end_date: $("#enddate").val() || "",
			iDisplayLength: 100
		},
		dataType: "json",
		beforeSend: function () {
			loadingIndicatorShow();
		},
		success: function (data) {
			loadingIndicatorHide();
			if (measurementSeriesReportChart)
			{
				measurementSeriesReportChart.destroy();
				measurementSeriesReportChart = null;
			}
			if (!data || data.length === 0)
			{
				$("#list_series_report_chart").hide();
				$("#no_data_div").show();
				return;
			}
			$("#no_data_div").hide();
			$("#list_series_report_chart").show();
			measurementSeriesReportChart = displayChart(data, diagramType, createYaxises(units, positions), "list_series_report_chart", {}, false);
		},
		error: function () {
			loadingIndicatorHide();
		}
	});
}

function refreshReportTable()
{
	if ($("#report_type").val() !== "report_table")
	{
		displayReportChart();
	}
	else if (measurementSeriesReportTable)
	{
		measurementSeriesReportTable.fnDraw();
	}
}

/* An entry of a report menu was picked: it becomes the active one, its id the value of field, and the report runs again. */
function chooseReportEntry(link, field)
{
	$(link).closest("ul").children("li").children("a").removeClass("active");
	$(link).addClass("active");
	$(field).val(link.id);
	runReport();
}

/* The from / to link of the date range: the picked day (yyyy-mm-dd) goes into field, and the range becomes "advanced". */
function chooseReportDate(link, field)
{
	$(field).datepicker("dialog", $(field).val(), function (date) {
		$(field).val(date);
		$(link).closest("ul").children("li").children("a").not("#calendar_from, #calendar_to").removeClass("active");
		$(link).addClass("active");
		$("#quick_selection").val("advanced");
		runReport();
	}, {dateFormat: "yy-mm-dd"});
}

/* Downloads the values of the ticked series as CSV (DataServlet measurementseriesreport reads the ids comma separated). */
function exportMeasurementSeriesReportTable()
{
	var ids = selectedSeries(reportListTableId);
	window.location = "/secured/data/measurementseriesreport.csv?export_table=measurementseriesreport"
		+ "&export_measurementseries_report=true"
		+ "&quick_selection=" + encodeURIComponent($("#quick_selection").val() || "today")
		+ "&start_date=" + encodeURIComponent($("#startdate").val() || "")
		+ "&end_date=" + encodeURIComponent($("#enddate").val() || "")
		+ "&tick_interval=" + encodeURIComponent($("#tickInterval").val() || "-1")
		+ "&selected_series=" + encodeURIComponent(ids.join(","));
}

/* Once the user confirms the delete, posts data to the servlet and redraws table (also the device tab's Run). */
function confirmSeriesDelete(data, table)
{
	popUpConfirmationBox(getLocalizedMessage("action_delete") + "?");
	$("#yes_button").off("click").on("click", function () {
		$("#confirm_popup_div").hide();
		$.ajax({type: "POST", url: "/secured/measurementSeries", data: data, traditional: true})
			.always(function () { table.fnDraw(); });
		return false;
	});
}

/* Deletes one series after the user confirms. */
function deleteSelectedMeasurementSerie(measurementSerieId)
{
	confirmSeriesDelete({ajax_action: "delete_selected_serie", measurement_serie_id: measurementSerieId}, measurementSeriesTable);
}

/* Runs the action chosen in #action on the series list. */
function submitButton()
{
	var action = $("#action").val();
	if (action === "export")
	{
		var sorting = measurementSeriesTable.fnSettings().aaSorting;
		window.location = "/secured/data/measurementseries.csv?export_table=measurementseries"
			+ "&table_filter=" + encodeURIComponent($("#table_filter").val() || "")
			+ "&parent_id=-1"
			+ "&flat_view=" + String(flatView)
			+ "&iSortCol_0=" + (sorting.length && sorting[0][0] > 0 ? sorting[0][0] : 1);
		return;
	}
	var data;
	if (action === "delete_selected")
	{
		data = {ajax_action: "delete_selected_series", "delete_measurement_series[]": selectedSeries("measurementSeriesTable")};
	}
	else if (action === "delete_all")
	{
		data = {ajax_action: "delete_all_series"};
	}
	else
	{
		return;
	}
	confirmSeriesDelete(data, measurementSeriesTable);
}

$(document).ready(function () {
	// The option titles and the delete confirmation are read from the message bundle, which these pages do not load themselves.
	if ($.i18n && $.isEmptyObject($.i18n.map))
	{
		loadBundles($("#lang").val());
	}
	if ($("#measurementSeriesTable").length)
	{
		createMeasurementSeriesTable(false);
	}
	$("#export_report_list").on("click", function () { exportMeasurementSeriesReportTable(); return false; });
	// The report controls: the date range sets #quick_selection, the resolution menu #tickInterval, the display menu
	// #report_type.
	$("#serie_report_selection .small_tabs > ul > li:not(.has-children) > a").not("#calendar_from, #calendar_to")
		.on("click", function () { chooseReportEntry(this, "#quick_selection"); return false; });
	$("#calendar_from").on("click", function () { chooseReportDate(this, "#startdate"); return false; });
	$("#calendar_to").on("click", function () { chooseReportDate(this, "#enddate"); return false; });
	$("#resolution_menu ul a").on("click", function () { chooseReportEntry(this, "#tickInterval"); return false; });
	$("#display_menu ul a").on("click", function () { chooseReportEntry(this, "#report_type"); return false; });
});
