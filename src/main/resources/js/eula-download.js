/* Script of the EULA pages: opens the text of a third-party licence (CommonSettingsServlet license_name). */
function downloadLicense(name)
{
	window.open("/common?license_name=" + encodeURIComponent(name), "_blank");
}
