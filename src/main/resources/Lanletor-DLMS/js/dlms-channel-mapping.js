/*
 * Script of the DLMS channel mappings page: fills #channelMappingsTable (DataTables) from DlmsChannelMappingServlet;
 * the page's refresh icon calls channelMappingsTable.ajax.reload().
 */
var channelMappingsTable;

$(document).ready(function () {
	channelMappingsTable = new DataTable("#channelMappingsTable", {
		ajax: {url: "/Lanletor-DLMS/dlms/channelmapping", data: {ajax_action: "get_channel_mappings"}, dataSrc: "data"},
		columns: [{data: "channel"}, {data: "position"}, {data: "deviceId"}, {data: "manufacturer"}],
		order: [[0, "asc"]]
	});
});
