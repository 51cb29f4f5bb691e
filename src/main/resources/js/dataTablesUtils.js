/*
 * DataTables (2.x, loaded before this script) of the settings pages that load this script: each table a page names
 * is started here with the JSON of its servlet once the page is loaded; the pages' refresh icons call
 * <table>.ajax.reload(). #backupFilesTable lists the backups (SystemSettingsServlet get_table_data), #formatTable
 * the format strings (CommonSettingsServlet page_name=localization; its options edit or delete a row).
 */
var backupFilesTable;
var formatTable;

$(document).ready(function () {
	if ($("#backupFilesTable").length)
	{
		backupFilesTable = new DataTable("#backupFilesTable", {
			ajax: {
				url: "/secured/system",
				data: {request_type: "ajax_get", request_action: "get_table_data", table_name: "backupFilesTable"},
				dataSrc: "data"
			},
			columns: [
				{data: "datetime"},
				{data: "type"},
				{data: "version"},
				{data: "size"},
				{data: "name"},
				{data: null, defaultContent: ""}
			],
			order: [[0, "desc"]]
		});
	}

	if ($("#formatTable").length)
	{
		// The option links are labelled from the message bundle, which this page does not load itself.
		if ($.i18n && $.isEmptyObject($.i18n.map))
		{
			loadBundles($("#lang").val());
		}
		formatTable = new DataTable("#formatTable", {
			ajax: {url: "/common", data: {page_name: "localization"}, dataSrc: "data"},
			columns: [
				{data: "name", render: DataTable.render.text()},
				{data: "formatString", render: DataTable.render.text()},
				{data: "formatId", render: function (formatId) {
					return '<a href="#" class="format_edit">' + escapeHtml(getLocalizedMessage("label_edit")) + '</a> '
						+ '<a href="#" class="format_delete">' + escapeHtml(getLocalizedMessage("action_delete")) + '</a>';
				}}
			]
		});
		$("#formatTable").on("click", "a.format_edit", function (event) {
			event.preventDefault();
			var row = formatTable.row($(this).closest("tr")).data();
			$("#format_name").val(row.name);
			$("#format_string").val(row.formatString);
			$("#formatRecordId").val(row.formatId);
			$("#add_new_format").show("slow");
		});
		$("#formatTable").on("click", "a.format_delete", function (event) {
			event.preventDefault();
			var row = formatTable.row($(this).closest("tr")).data();
			$.post("/common", {ajax_action: "delete_format_string", record_id_to_delete: row.formatId})
				.always(function () { formatTable.ajax.reload(); });
		});
	}
});
