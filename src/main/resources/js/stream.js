/*
 * Script of the Stream settings page (Lanletor-Stream/streamsettings.jsp): it fills the page's "available" boxes
 * from what the analyzer received (StreamServlet ajax_get=stream_filter: each value a link that calls
 * insertAtCursorPositionAndDelimiter with its filter field), and grows the plug-in frame when the page's height changes.
 */
var STREAM_FILTER_BOXES = {
	availableManufacturers: "#available_manufacturers",
	availableDeviceTypes: "#available_device_types",
	availableWhitelistedDevices: "#available_whitelisted_device",
	availableCFields: "#available_c_fields",
	availableCIFields: "#available_ci_fields"
};

/* Puts value into the field at its cursor, separated from the values before and after it by delimiter. */
function insertAtCursorPositionAndDelimiter(fieldId, value, delimiter)
{
	var field = document.getElementById(fieldId);
	var before = field.value.substring(0, field.selectionStart);
	var after = field.value.substring(field.selectionEnd);
	if (before && before.slice(-1) !== delimiter)
	{
		before += delimiter;
	}
	if (after && after.charAt(0) !== delimiter)
	{
		after = delimiter + after;
	}
	field.value = before + value + after;
	field.selectionStart = field.selectionEnd = before.length + value.length;
}

function resizeStreamFrame()
{
	window.parent.$("iframe").resize();
}

$(document).ready(function ()
{
	$.getJSON("stream", {ajax_get: "stream_filter"}, function (filters)
	{
		$.each(STREAM_FILTER_BOXES, function (name, box)
		{
			$(box).html(filters[name] || "");
		});
		resizeStreamFrame();
	});
	// the page's own onclick toggles the box after the link; the frame grows once it has opened
	$("#stream_settings_form a[onclick]").on("click", function ()
	{
		$(this).next("div").promise().done(resizeStreamFrame);
	});
	resizeStreamFrame();
});
