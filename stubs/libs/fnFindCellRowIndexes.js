/*
 * Stand-in for the DataTables 1.9 API plug-in fnFindCellRowIndexes, which the pages that load
 * /libs/jquery.dataTables.min.js call (the build appends this file to it). The plug-in that the npm registry serves
 * (datatables.net-plugins) reads a cell through a table column, while the pages search the server's row data
 * beyond the table's columns (the chart widget's edit page: index 8, the series id, of a two-column table).
 * table.fnFindCellRowIndexes(search, index) returns the indexes of the rows (for fnGetData / fnDeleteRow) whose
 * row data holds search (loosely equal) at index, or at any index when index is left out.
 */
jQuery.fn.dataTableExt.oApi.fnFindCellRowIndexes = function (oSettings, sSearch, iColumn)
{
	var aOut = [];
	for (var i = 0; i < oSettings.aoData.length; i++)
	{
		var aData = oSettings.aoData[i]._aData;
		if (iColumn === undefined)
		{
			for (var j = 0; j < aData.length; j++)
			{
				if (aData[j] == sSearch)
				{
					aOut.push(i);
					break;
				}
			}
		}
		else if (aData[iColumn] == sSearch)
		{
			aOut.push(i);
		}
	}
	return aOut;
};
