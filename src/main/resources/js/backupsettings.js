/*
 * Script of the backup settings page: postBackup makes a backup of the chosen kind (SystemSettingsServlet
 * backup_plugin), toggleUpload shows the upload button once a file is chosen; overlayForm is the element the
 * page covers while a backup uploads.
 */
var overlayForm = "#upload_form";

function postBackup()
{
	var action = document.getElementById("backup_action");
	var body = new URLSearchParams({backup_plugin: action ? action.value : "config"});
	loadingIndicatorShow();
	fetch("/secured/system", {method: "POST", body: body, credentials: "same-origin"})
		.then(function () { loadingIndicatorHide(); window.location.reload(); });
}

function toggleUpload(fileName)
{
	var button = document.getElementById("file_submit_button");
	if (button)
	{
		button.hidden = !fileName;
	}
}
