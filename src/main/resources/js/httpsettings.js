/*
 * Script of the HTTP settings fields (momentary report page): the user name and password (#div_authmode) are shown
 * only for the authentication mode Basic, the only mode for which HttpSettingsServlet keeps them.
 */
function httpAuthModeChanged()
{
	$("#div_authmode").toggle(String($("#authmode").val()).toLowerCase() === "basic");
}

$(document).ready(function () {
	if ($("#authmode").length)
	{
		$("#authmode").change(httpAuthModeChanged);
		httpAuthModeChanged();
	}
});
