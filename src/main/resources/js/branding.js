/* Script of the branding page: the branding fields are shown only while branding is enabled. */
function brandingEnabledChanged()
{
	$("#div_common_branding_enable").toggle($("#common_common_branding_enabled").is(":checked"));
}

$(document).ready(function () {
	$("#common_common_branding_enabled").change(brandingEnabledChanged);
	brandingEnabledChanged();
});
