/* Shared script of the table pages: redirectToDevicePage opens the measurement series page of a meter
   (DeviceTableServlet fills the meter's page from readDeviceValue and deviceId); showSelectedSerie opens the
   overview of a series, as a series name does in the series list and in the dashboard's chart widget settings. */
var SERIE_OVERVIEW_URL = "/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_show"
	+ "&page_url=/secured/measurementseriesoverview.jsp&measurement_serie_id=";

function redirectToDevicePage(identification)
{
	window.location = "/secured/deviceTable?readDeviceValue=true&forward_page=/secured/devicemeasurementseries.jsp&deviceId=" + encodeURIComponent(identification);
}

function showSelectedSerie(measurementSerieId)
{
	window.location = SERIE_OVERVIEW_URL + encodeURIComponent(measurementSerieId);
}
