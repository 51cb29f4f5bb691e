/*
 * Web endpoint for listing, adding and deleting device channels, dispatched on "request_type". GET
 * serves table data as JSON or forwards to a permitted page; POST adds or deletes a channel. A
 * missing or unknown type gets a bad-request reply. Listing and adding go through
 * DeviceChannelDao. Deletion re-parses and rewrites "device.channel" here, dropping the entry
 * whose list position equals the given id.
 */
package com.lanletor.web.servlet.mbussettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.web.java.DeviceChannel;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MbusSettingsServlet extends LanletorServlet
{
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);

		// Mapping null to "" lets the switch give a specific message, because switching on a null
		// String throws NullPointerException.
		var requestType = Objects.requireNonNullElse(request.getParameter("request_type"), "");

		switch (requestType)
		{
			case "ajax_get" -> handleAjaxGet(request, response);
			case "http_forward" -> handleHttpForwarding(request, response);
			case "" -> reportBadRequest(response, "Missing request parameter 'request_type'");
			default -> reportBadRequest(response, "Unsupported request type: " + requestType);
		}
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);

		var requestType = Objects.requireNonNullElse(request.getParameter("request_type"), "");

		switch (requestType)
		{
			case "ajax_post" -> handleAjaxPost(request, response);
			case "" -> reportBadRequest(response, "Missing request parameter 'request_type'");
			default -> reportBadRequest(response, "Unsupported request type: " + requestType);
		}
	}

	@Override
	public String toString()
	{
		return CLASS_NAME;
	}

	private void handleAjaxGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// The constant-first equals tolerates a null request_action. Any other value is reported
		// as missing.
		if("get_table_data".equals(request.getParameter("request_action")))
		{
			returnDeviceChannelJqueryTableData(request, response);
		}
		else
		{
			reportBadRequest(response, "Missing request parameter 'request_action'");
		}
	}

	private void handleAjaxPost(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		String ajaxAction = Objects.requireNonNullElse(request.getParameter("ajax_action"), "");

		switch (ajaxAction)
		{
			// Add and delete write nothing to the response body.
			case "add_device_channel" -> addNewDeviceChannel(request);
			case "delete_device_channel" -> deleteDeviceChannel(request);
			case "" -> reportBadRequest(response, "Missing request parameter 'ajax_action'");
			default -> reportBadRequest(response, "Unsupported post action : " + ajaxAction);
		}
	}

	private void handleHttpForwarding(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		var pageUrl = request.getParameter("page_url");

		if(pageUrl != null)
		{
			// A disallowed target gets 404 rather than a bad-request message. The return prevents
			// forwarding after sendError.
			if(!isAllowedForwardTarget(pageUrl))
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			request.getRequestDispatcher(pageUrl).forward(request, response);
		}
		else
		{
			reportBadRequest(response, "Unable to forward request since page URL is missing");
		}
	}

	private void returnDeviceChannelJqueryTableData(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// JSON content type is set after the general setup in doGet.
		response.setContentType("application/json; charset=UTF-8");
		setCacheControlNoStore(response);

		var eventDao = new DeviceChannelDao();
		var events = eventDao.getDeviceChannels();


		var jsonArray = DeviceChannelJsonDecorator.decorate(events);
		var jsonArrayWrappedInAaData = DeviceChannelJsonDecorator.buildJsonForJqueryDatatable(jsonArray, request.getParameter("sEcho"));
		response.getWriter().print(jsonArrayWrappedInAaData);
	}

	private void addNewDeviceChannel(HttpServletRequest request) throws IOException
	{
		var deviceChannel = new DeviceChannel();
		// Missing parameters become "" before trimming; an empty address is then dropped by
		// addDeviceChannel.
		deviceChannel.setAddress(Objects.requireNonNullElse(request.getParameter("device_channel_address"),"").trim());
		deviceChannel.setType(Objects.requireNonNullElse(request.getParameter("device_channel_type"),"").trim());
		// A comm channel has no port
		if(!"comm".equals(deviceChannel.getType()))
			deviceChannel.setPort(Integer.parseInt(Objects.requireNonNullElse(request.getParameter("device_channel_port"),"0").trim()));

		// Every non-comm type, including an empty one, arrives with a parsed port. A missing port
		// becomes 0, and non-numeric text has already thrown NumberFormatException.
		var dao = new DeviceChannelDao();
		dao.addDeviceChannel(deviceChannel);
	}

	private void deleteDeviceChannel(HttpServletRequest request) throws IOException
	{
		// A missing or non-numeric channel_id throws NumberFormatException. An id outside the list
		// removes nothing but still rewrites the property.
		var channelId = Integer.parseInt(request.getParameter("channel_id"));

		var channels = new ArrayList<DeviceChannel>();

		var deviceChannels = PathManager.getCommonConfig().getStringArray("device.channel");

		// Ids are array positions, matching getDeviceChannels. Every entry except the one at
		// channelId is rebuilt.
		for(var i = 0; i < deviceChannels.length; i++)
		{
			// We want to remove this channel
			if(i == channelId)
				continue;

			try
			{
				if(deviceChannels[i].startsWith("socket"))
				{
					var socketParts = deviceChannels[i].split("://");
					var socketAddressParts = socketParts[1].split(":");
					var address = socketAddressParts[0];
					var portAndItemsArray = socketAddressParts[1].split(";");
					var port = Integer.parseInt(portAndItemsArray[0]);
					channels.add(new DeviceChannel(i, "socket", address, Integer.valueOf(port)));
				}
				else if(deviceChannels[i].startsWith("comm"))
				{
					// Splitting on every colon makes the address the text after the first colon,
					// up to the next colon or semicolon.
					var commParts = deviceChannels[i].split(":");
					var addressAndPropertiesSplit = commParts[1].split(";");
					var address = addressAndPropertiesSplit[0];
					channels.add(new DeviceChannel(i, "comm", address, null));
				}
			}
			catch(IndexOutOfBoundsException e)
			{
				// Only the malformed entry is skipped, and later entries are kept. Skipped entries
				// and entries with neither prefix are left out of the rewritten property.
				Event.EXCEPTION.fireEvent(CLASS_NAME, e);
			}
		}

		var stringBuilder = new StringBuilder(channels.size() * 118);

		for(var channel : channels)
		{
			// A comma goes before every entry but the first, matching how getStringArray splits
			// the property.
			if(stringBuilder.length() != 0)
			{
				stringBuilder.append(",");
			}

			if(channel.getType().equals("socket"))
			{
				stringBuilder.append("socket://");
				stringBuilder.append(channel.getAddress());
				stringBuilder.append(":");
				stringBuilder.append(channel.getPort());
			}
			else if(channel.getType().equals("comm"))
			{
				stringBuilder.append("comm:");
				stringBuilder.append(channel.getAddress());
				// Rewritten comm entries get these fixed serial options, whatever options they had
				// before.
				stringBuilder.append(";bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;");
			}
		}

		// Replacing the whole property moves every later channel's id down by one.
		PathManager.getCommonConfig().setProperty("device.channel", (Object) stringBuilder.toString());
		PathManager.getCommonConfig().save();
	}

	private final static String CLASS_NAME = "MbusSettingsServlet";
}
