/*
 * Navigation tabs of the measurement series page: one tab per hidden pair pageUrl_n / pageName_n that the page
 * writes into #navigation; the tab whose URL ends like the current page is marked active.
 */
function buildMeasurementSeriesNavigationTabs(currentPage)
{
	var navigation = document.getElementById("navigation");
	if (!navigation)
	{
		return;
	}
	var list = document.createElement("ul");
	for (var n = 1; document.getElementById("pageUrl_" + n); n++)
	{
		var url = document.getElementById("pageUrl_" + n).value;
		var name = document.getElementById("pageName_" + n).value;
		var item = document.createElement("li");
		var link = document.createElement("a");
		link.href = url;
		link.textContent = name;
		if (currentPage && url.indexOf(currentPage) >= 0)
		{
			link.className = "active";
		}
		item.appendChild(link);
		list.appendChild(item);
	}
	var nav = document.createElement("nav");
	nav.className = "tabs";
	nav.appendChild(list);
	navigation.appendChild(nav);
}
