/*
 * Main page script of the web views. Fills every <table class="data" data-url="..."> from the JSON its servlet
 * answers: the DataTables forms {"data": [...]} and {"aaData": [...]}, or a plain array; a row is an array of
 * cells or an object whose values are the cells (in the order of the names in data-columns, when given; for an array
 * row data-columns names the indexes of the cells shown). The paging parameters the table servlets read are added.
 * With data-select="<index or name>" each row begins with a tick box holding that cell (the page heads it).
 * data-render names a page function (row, answer) that gives the cells of a row instead. With
 * data-image="<URL ending in an id parameter>" each row ends with the image that URL answers for the row's id (its tick
 * box value, or else its first cell).
 */
function loadTable(table)
{
	var url = table.getAttribute("data-url");
	var paging = "iDisplayStart=0&iDisplayLength=1000&sEcho=1&iSortCol_0=0&sSortDir_0=asc&table_filter=&start=0&length=1000&draw=1";
	url += (url.indexOf("?") < 0 ? "?" : "&") + paging;
	fetch(url, {credentials: "same-origin"})
		.then(function (response) { return response.json(); })
		.then(function (json) {
			var rows = Array.isArray(json) ? json : (json.data || json.aaData || []);
			var body = table.tBodies.length > 0 ? table.tBodies[0] : table.createTBody();
			body.innerHTML = "";
			rows.forEach(function (row) {
				var tr = body.insertRow();
				var select = table.getAttribute("data-select");
				if (select !== null)
				{
					addRowSelect(tr, row[select]);
				}
				var columns = table.getAttribute("data-columns");
				var render = table.getAttribute("data-render");
				var cells = render ? window[render](row, json) : columns ? columns.split(",").map(function (name) { return row[name]; })
					: (Array.isArray(row) ? row : Object.values(row));
				cells.forEach(function (cell) {
					var td = tr.insertCell();
					// An object cell (e.g. a readout's decoded header) shows its plain fields as "name: value" lines
					td.innerText = cell === null || cell === undefined ? "" : (typeof cell === "object" ? Object.keys(cell)
						.filter(function (name) { return typeof cell[name] !== "object"; })
						.map(function (name) { return name + ": " + cell[name]; }).join("\n") : cell);
				});
				var image = table.getAttribute("data-image");
				if (image !== null)
				{
					var icon = tr.insertCell().appendChild(document.createElement("img"));
					icon.className = "icon";
					icon.src = image + encodeURIComponent(select !== null ? row[select] : cells[0]);
				}
			});
			if (rows.length === 0)
			{
				var td = body.insertRow().insertCell();
				td.colSpan = 20;
				td.textContent = table.getAttribute("data-empty") || "-";
			}
		})
		.catch(function (error) { table.setAttribute("title", String(error)); });
}

/* Writes the JSON or text answer of a servlet URL into the element <pre class="json" data-url="...">. */
function loadText(element)
{
	fetch(element.getAttribute("data-url"), {credentials: "same-origin"})
		.then(function (response) { return response.text(); })
		.then(function (text) { element.textContent = text; });
}

/*
 * A <form class="ajax"> posts to servlet actions that answer with data instead of a page: it is sent in the
 * background (url-encoded, or multipart when it holds a file) and the page is loaded again to show the result
 * (a refused one shows its failure and leaves the page as it is).
 * The pressed button's name and value are sent; a button with data-ids="<field>" also sends the values of the
 * page's ticked row boxes (data-select) under that field.
 */
function submitAjax(event)
{
	var form = event.target;
	event.preventDefault();
	var data = new FormData(form, event.submitter);
	var ids = event.submitter ? event.submitter.getAttribute("data-ids") : null;
	if (ids)
	{
		document.querySelectorAll("input.row_select:checked").forEach(function (box) { data.append(ids, box.value); });
	}
	var body = form.enctype === "multipart/form-data" ? data : new URLSearchParams(data);
	var method = (form.getAttribute("data-method") || form.method || "post").toUpperCase();
	var url = form.action;
	if (method === "DELETE")
	{
		url += (url.indexOf("?") < 0 ? "?" : "&") + new URLSearchParams(data).toString();
		body = null;
	}
	var answer;
	fetch(url, {method: method, body: body, credentials: "same-origin"})
		.then(function (response) { answer = response; return response.text(); })
		.then(function (text) {
			var out = form.querySelector(".result");
			if (!answer.ok)
			{
				// a refused request keeps the page (and its unsaved rows) and shows, red as begin.jspf's errorMessage, the
				// status and the answer's text (of an HTML error page only its message)
				var page = new DOMParser().parseFromString(text, "text/html");
				text = answer.status + " " + answer.statusText + ": "
					+ (page.querySelector(".contentbox p") || page.body).textContent.replace(/\s+/g, " ").trim();
				out = out || form.querySelector("p.error") || form.insertBefore(document.createElement("p"), form.firstChild);
			}
			if (out)
			{
				out.classList.toggle("error", !answer.ok);
				// shown as text; a servlet that answers HTML lines (DeviceTableServlet's readDevice) joins them with <br/>
				out.textContent = text.replace(/<br\/>/g, "\n");
			}
			else
			{
				window.location.reload();
			}
		});
}

/*
 * An "All" box <input class="any_box" value="#field"> disables the field it names while ticked and frees it when
 * unticked; a disabled field is not sent, which EncryptionKeyServlet saves as the wildcard.
 */
document.addEventListener("change", function (event) {
	if (event.target.classList.contains("any_box"))
	{
		jQuery(event.target.value).prop("disabled", event.target.checked).trigger("chosen:updated");
	}
});

document.addEventListener("DOMContentLoaded", function () {
	document.querySelectorAll("form.ajax").forEach(function (form) { form.addEventListener("submit", submitAjax); });
	document.querySelectorAll("table.data[data-url]").forEach(loadTable);
	document.querySelectorAll("pre.json[data-url]").forEach(loadText);
});

/*
 * Helpers the page classes call (they load jQuery, jQuery UI, jquery.i18n.properties and DataTables before this
 * script). The messages come from the same bundle as the pages: /i18n/text.properties, with '_' in a script key
 * standing for '.'.
 */
function loadBundles(language)
{
	if (window.jQuery && jQuery.i18n)
	{
		jQuery.i18n.properties({name: "text", path: "/i18n/", mode: "map", language: language, async: false, cache: true});
	}
}

function getLocalizedMessage(key)
{
	var args = Array.prototype.slice.call(arguments, 1);
	var map = window.jQuery && jQuery.i18n && jQuery.i18n.map ? jQuery.i18n.map : {};
	var text = map[key] || map[key.replace(/_/g, ".")] || key;
	args.forEach(function (arg, i) { text = text.replace("{" + i + "}", arg); });
	return text;
}

function escapeHtml(text)
{
	return String(text === null || text === undefined ? "" : text)
		.replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/"/g, "&quot;").replace(/'/g, "&#39;");
}

function escapeAttribute(text)
{
	return escapeHtml(text);
}

/* Value of a parameter of this page's URL, or "" when absent. */
function getUrlParameter(name)
{
	var value = new URLSearchParams(window.location.search).get(name);
	return value === null ? "" : value;
}

function loadingIndicatorShow()
{
	document.body.style.cursor = "wait";
}

function loadingIndicatorHide()
{
	document.body.style.cursor = "";
}

function loadingOverlayShow(element)
{
	if (window.jQuery && jQuery.LoadingOverlay)
	{
		jQuery(element || "body").LoadingOverlay("show");
	}
	else
	{
		loadingIndicatorShow();
	}
}

/*
 * Language file of the DataTables texts: none is shipped, so the tables keep their English texts (DataTables 1.9
 * loads no file for an empty name; for any other value it fetches it and starts the table only from its answer).
 */
function getDataTableLanguageResources(language)
{
	return "";
}

/* Sets an iframe's height to that of its page (with the margins of its last element, which the body's height leaves out). */
function resizeIFrame(frame)
{
	var element = frame && frame.jquery ? frame[0] : frame;
	if (element && element.contentWindow && element.contentWindow.document.body)
	{
		element.style.height = element.contentWindow.document.documentElement.offsetHeight + "px";
	}
}

/* Shows a plugin page (tab item) inside the host page parentPage, through ServiceManager. */
function redirectWithParams(pageUrl, urlParamsJSON, parentPage, pageName)
{
	var url = pageUrl;
	try
	{
		var params = typeof urlParamsJSON === "string" ? JSON.parse(urlParamsJSON) : urlParamsJSON || {};
		if (Array.isArray(params))
		{
			// A tab item's [{"elementID": ..., "urlName": ...}] (pages write it as a script value): the page element's value under urlName
			params = params.map(function (param) { return [param.urlName, document.getElementById(param.elementID).value]; });
		}
		var query = new URLSearchParams(params).toString();
		if (query)
		{
			url += (url.indexOf("?") < 0 ? "?" : "&") + query;
		}
	}
	catch (e)
	{
		// Parameters that are not JSON are left out.
	}
	window.location = "/servicemanager?plugin_url=" + encodeURIComponent(url) + "&parent_page=" + encodeURIComponent(parentPage)
		+ "&page_header=" + encodeURIComponent(pageName || "");
}

/*
 * Shows the confirmation box #confirm_popup_div with the question text; the caller binds #yes_button. The box is
 * made here when the page has none.
 */
function popUpConfirmationBox(text)
{
	var box = document.getElementById("confirm_popup_div");
	if (!box)
	{
		box = document.createElement("div");
		box.id = "confirm_popup_div";
		box.className = "popup_box";
		box.innerHTML = '<legend id="confirm_popup_text"></legend><br/><input type="submit" id="yes_button" value="OK"/> '
			+ '<input type="submit" id="no_button" value="' + escapeAttribute(getLocalizedMessage("action_cancel")) + '"/>';
		document.body.appendChild(box);
		document.getElementById("no_button").addEventListener("click", function () { box.style.display = "none"; });
	}
	var legend = document.getElementById("confirm_popup_text") || box.querySelector("legend");
	if (legend)
	{
		legend.textContent = text;
	}
	box.style.display = "block";
}

/* Redraws the DataTables tables of the page. */
function refreshTableWithRefreshIcon()
{
	if (window.jQuery && jQuery.fn.dataTable)
	{
		jQuery("table.dataTable").each(function () { jQuery(this).dataTable().fnDraw(); });
	}
}

/* Starts the row with a tick box holding the value (input.row_select, which a data-ids button sends). */
function addRowSelect(tr, value)
{
	var box = tr.insertCell().appendChild(document.createElement("input"));
	box.type = "checkbox";
	box.className = "row_select";
	box.value = value;
}
