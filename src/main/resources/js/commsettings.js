/*
 * Script of the serial port settings page (comm1settings): the port's settings are shown only while the port is
 * enabled, and of them only those of the chosen mode (vmbus or tmbus).
 */
function commSettingsChanged()
{
	$("#comm1_enabled").toggle($("#common_common_comm1_enabled").is(":checked"));
	var mode = $("#common_common_comm1_mode").val();
	$("#div_comm1_vmbus").toggle(mode === "vmbus");
	$("#div_comm1_tmbus").toggle(mode === "tmbus");
}

$(document).ready(function () {
	$("#common_common_comm1_enabled, #common_common_comm1_mode").change(commSettingsChanged);
	commSettingsChanged();
});
