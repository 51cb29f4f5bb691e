/*
 * Turns device channels into the row-array JSON a jQuery DataTable reads. Each row is [id,
 * address, port, id]. buildJsonForJqueryDatatable hands the rows, their count and sEcho to
 * JsonHelper.buildResult.
 */
package com.lanletor.web.servlet.mbussettings;

import com.lanletor.web.java.DeviceChannel;
import com.lanletor.web.util.JsonHelper;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class DeviceChannelJsonDecorator
{

	public static JSONArray decorate(List<DeviceChannel> deviceChannels)
	{
		var jsonArray = new JSONArray();

		for (var channel : deviceChannels)
		{
			var jsonData = new JSONArray();
			jsonData.add(channel.getId());
			jsonData.add(channel.getAddress());
			// Comm channels have a null port, which appears as a null cell.
			jsonData.add(channel.getPort());
			jsonData.add(channel.getId());
			jsonArray.add(jsonData);
		}

		return jsonArray;
	}

	public static JSONObject buildJsonForJqueryDatatable(JSONArray jsonArray, String sEcho)
	{
		return JsonHelper.buildResult(jsonArray.size(), jsonArray, sEcho);
	}
}
