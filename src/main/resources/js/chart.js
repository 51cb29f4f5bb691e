/*
 * Charts of the measurement series pages and of the dashboard's chart widget, drawn with Highcharts (loaded by the
 * page). The series data is what MeasurementSeriesServlet answers to get_table_data measurementseries_report with
 * report_type=diagram: an array of Highcharts series {name, data: [[time in ms, value], ...], yAxis (index of the
 * unit), marker, and type when diagram_type is auto}; null when no series has a value.
 */

/*
 * One y axis per unit: units are the units of the selected series in their order (the servlet numbers the axes the
 * same way), positions[i] the place of the first series with units[i], whose colour the axis takes.
 */
function createYaxises(units, positions)
{
	var colors = Highcharts.getOptions().colors;
	return (units || []).map(function (unit, i) {
		var color = colors[(positions && positions[i] !== undefined ? positions[i] : i) % colors.length];
		return {
			title: {text: unit, style: {color: color}},
			labels: {style: {color: color}},
			opposite: i % 2 === 1
		};
	});
}

/*
 * Draws the series data into the element renderTo as a chart of diagramType ("auto": each series keeps the type the
 * servlet gave it; "column", "spline"), with the y axes yAxises and the further Highcharts options in options.
 * zoomable lets the user zoom into the time axis. Returns the chart.
 */
function displayChart(data, diagramType, yAxises, renderTo, options, zoomable)
{
	var series = data || [];
	var axes = (yAxises || []).slice();
	series.forEach(function (serie) {
		while ((serie.yAxis || 0) >= axes.length)
		{
			axes.push({title: {text: null}, opposite: axes.length % 2 === 1});
		}
	});
	if (axes.length === 0)
	{
		axes.push({title: {text: null}});
	}

	var settings = {
		chart: {renderTo: renderTo, zoomType: zoomable ? "x" : undefined},
		title: {text: null},
		credits: {enabled: false},
		time: {useUTC: false},
		xAxis: {type: "datetime"},
		yAxis: axes,
		tooltip: {shared: true, xDateFormat: "%Y-%m-%d %H:%M:%S"},
		series: series
	};
	if (diagramType && diagramType !== "auto")
	{
		settings.chart.type = diagramType;
	}
	return Highcharts.chart(Highcharts.merge(settings, options || {}));
}
