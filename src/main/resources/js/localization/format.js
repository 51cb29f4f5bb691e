/*
 * Script of the format strings page: validateNewFormat saves the new or edited format (CommonSettingsServlet ajax
 * add_format_string), clearNewFormatDiv empties the input fields.
 */
function validateNewFormat()
{
	var name = document.getElementById("format_name").value.trim();
	var format = document.getElementById("format_string").value.trim();
	if (!name || !format)
	{
		window.alert(getLocalizedMessage("label_required_text"));
		return;
	}
	var recordId = document.getElementById("formatRecordId").value;
	var body = new URLSearchParams({ajax_action: "add_format_string", format_name: name, format_string: format, format_record_id: recordId});
	fetch("/common", {method: "POST", body: body, credentials: "same-origin"})
		.then(function () { clearNewFormatDiv(); window.location.reload(); });
}

function clearNewFormatDiv()
{
	document.getElementById("format_name").value = "";
	document.getElementById("format_string").value = "";
	document.getElementById("formatRecordId").value = "";
}
