/* Shared script of the table pages: redirectToDevicePage opens the measurement series page of a meter. */
function redirectToDevicePage(identification)
{
	window.location = "/secured/deviceTable?forward_page=/secured/devicemeasurementseries.jsp&device_identification=" + encodeURIComponent(identification);
}
