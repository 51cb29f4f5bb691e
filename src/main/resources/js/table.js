/* Shared script of the table pages: redirectToDevicePage opens the measurement series page of a meter
   (DeviceTableServlet fills the meter's page from readDeviceValue and deviceId). */
function redirectToDevicePage(identification)
{
	window.location = "/secured/deviceTable?readDeviceValue=true&forward_page=/secured/devicemeasurementseries.jsp&deviceId=" + encodeURIComponent(identification);
}
