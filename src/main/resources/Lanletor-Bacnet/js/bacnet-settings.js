/*
 * Script of the BACnet settings page: the advanced settings show while "enable advanced settings" is ticked, the
 * BBMD table (BDT) while BBMD is enabled.
 */
document.addEventListener("DOMContentLoaded", function () {
	function bind(checkboxId, divId)
	{
		var checkbox = document.getElementById(checkboxId);
		var div = document.getElementById(divId);
		if (!checkbox || !div)
		{
			return;
		}
		var update = function () { div.hidden = !checkbox.checked; };
		checkbox.addEventListener("change", update);
		update();
	}
	var advanced = document.getElementById("enable_advanced_settings");
	var bbmd = document.getElementById("enable_bbmd");
	// Advanced settings start open when one of them is in use.
	if (advanced && bbmd && (bbmd.checked || document.getElementById("unicast_iam_response").checked))
	{
		advanced.checked = true;
	}
	bind("enable_advanced_settings", "bacnet_advanced_settings_div");
	bind("enable_bbmd", "bbmd_settings_div");
});
