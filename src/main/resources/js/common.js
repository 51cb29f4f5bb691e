/*
 * Script of the web server settings page: shows the port fields of the enabled protocols and the client
 * certificates while client authentication is on; lists the client (#clientCert) and push (#pushCert) certificates
 * (WebServerSettingsServlet get_client_certificates: rows of alias, checksum, alias) with a delete link each, which
 * opens the delete box; the box is posted in the background (ServiceSettingsServlet ssl_client_cert_delete).
 */
var clientCertTable;
var pushCertTable;

function webServerSettingsChanged()
{
	$("#simple_web_server_port").toggle($("#common_common_web_server_http_enabled").is(":checked"));
	$("#ssl_web_server_port").toggle($("#common_common_web_server_https_enabled").is(":checked"));
	$("#divClientCertificate").toggle($("#common_common_web_server_ssl_clientauth").is(":checked"));
}

function createCertificateTable(tableId, certType)
{
	return $("#" + tableId).dataTable({
		bFilter: false,
		bPaginate: false,
		bInfo: false,
		sAjaxSource: "/secured/admin/webserversettings",
		fnServerParams: function (data) {
			data.push({name: "ajax_action", value: "get_client_certificates"});
			data.push({name: "certtype", value: certType});
		},
		aoColumnDefs: [
			{aTargets: [0, 1], mRender: function (data) { return escapeHtml(data); }},
			{aTargets: [2], bSortable: false, mRender: function (alias) {
				return '<a href="#" class="cert_delete" data-certtype="' + escapeAttribute(certType) + '" data-alias="'
					+ escapeAttribute(alias) + '">' + escapeHtml(getLocalizedMessage("action_delete")) + '</a>';
			}}
		]
	});
}

$(document).ready(function () {
	$("#common_common_web_server_http_enabled, #common_common_web_server_https_enabled, #common_common_web_server_ssl_clientauth")
		.change(webServerSettingsChanged);
	webServerSettingsChanged();

	// The delete links are labelled from the message bundle, which this page does not load itself.
	if ($.i18n && $.isEmptyObject($.i18n.map))
	{
		loadBundles($("#lang").val());
	}
	clientCertTable = createCertificateTable("clientCert", "client");
	pushCertTable = createCertificateTable("pushCert", "push");

	$("#clientCert, #pushCert").on("click", "a.cert_delete", function (event) {
		event.preventDefault();
		$("#delete_certtype").val($(this).data("certtype"));
		$("#deletealias").val($(this).data("alias"));
		$("#client_cert_delete_popup_box").fadeIn("slow");
	});

	$("#client_cert_delete_form").submit(function (event) {
		event.preventDefault();
		$.post("/service", $(this).serialize())
			.done(function (answer) {
				if ($.trim(answer) === "RELOAD")
				{
					window.location.reload();
				}
			})
			.always(function () {
				$("#client_cert_delete_popup_box").fadeOut("slow");
				clientCertTable.fnReloadAjax();
				pushCertTable.fnReloadAjax();
			});
	});
});
