/*
 * Script of the FTP settings fields (FTP settings page, momentary report page): the chosen server type sets the
 * hidden field security that FtpSettingsServlet reads (cleartext, explicit, implicit, sftpup, sftpk) and shows the
 * fields of that type: the certificate help for FTPS, the private key for SFTP with key.
 */
var FTP_SECURITY = {"ftp": "cleartext", "ftps-e": "explicit", "ftps-i": "implicit", "sftp-up": "sftpup", "sftp-k": "sftpk"};

function ftpServerTypeChanged()
{
	var serverType = $("#server_type").val();
	$("#security").val(FTP_SECURITY[serverType] || "cleartext");
	$("#certificate_help_text").prop("hidden", serverType !== "ftps-e" && serverType !== "ftps-i");
	$("#private_key_text, #key_password").prop("hidden", serverType !== "sftp-k");
}

$(document).ready(function () {
	if ($("#server_type").length)
	{
		$("#server_type").change(ftpServerTypeChanged);
		ftpServerTypeChanged();
	}
});
