/* Script of the web server settings page: rebootNow reboots the gateway (ServiceSettingsServlet reboot_now). */
function rebootNow(confirmFirst)
{
	if (confirmFirst && !window.confirm(getLocalizedMessage("action_reboot_now") + "?"))
	{
		return;
	}
	fetch("/service", {method: "POST", body: new URLSearchParams({ajax_action: "reboot_now"}), credentials: "same-origin"})
		.then(function () { window.location = "/serverreboot.jsp"; });
}
