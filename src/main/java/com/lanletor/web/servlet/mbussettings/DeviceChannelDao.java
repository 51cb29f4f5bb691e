package com.lanletor.web.servlet.mbussettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.web.java.DeviceChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceChannelDao
{

	public void addDeviceChannel(DeviceChannel deviceChannel) throws IOException
	{
		var ip = "comm".equals(deviceChannel.getType()) ? deviceChannel.getAddress() : extractIPAddress(deviceChannel.getAddress());

		// When no IPv4-looking text is found, or a comm address is empty, nothing is stored and no
		// event is raised.
		if (ip.isEmpty())
		{
			return;
		}

		deviceChannel.setAddress(ip);

		if (isNewDeviceChannel(deviceChannel))
		{
			updateDeviceChannelProperty(deviceChannel);
		}
		else
		{
			Event.DEBUG.fireEvent(CLASS_NAME, "Device channel already defined. NOT updating configuration.");
		}
	}

	public List<DeviceChannel> getDeviceChannels()
	{
		var channels = new ArrayList<DeviceChannel>();

		// The index i becomes the channel id. The servlet's delete uses the same positions, so ids
		// of later entries shift down after a removal.
		var deviceChannels = PathManager.getCommonConfig().getStringArray("device.channel");

		String address = null;
		Integer port = null;
		String type = null;

		// A malformed entry, such as a socket entry without ":port", throws out of the whole loop.
		// That entry and every entry after it are missing from the result; earlier entries remain.
		try
		{
			for (var i = 0; i < deviceChannels.length; i++)
			{
				if (deviceChannels[i].startsWith("socket"))
				{
					var addressWithPort = deviceChannels[i].substring(deviceChannels[i].indexOf("/") + 2);
					var split = addressWithPort.split(":");
					address = split[0];
					port = Integer.parseInt(split[1]);
					type = "socket";
				}
				else if (deviceChannels[i].startsWith("comm"))
				{
					// For "comm:ttyS0;bitsperchar=8;..." the text after the first colon is cut at
					// the first semicolon, giving "ttyS0".
					var addressWithoutType = deviceChannels[i].substring(deviceChannels[i].indexOf(":") + 1);
					address = addressWithoutType.split(";")[0];
					port = null;
					type = "comm";
				}
				else
				{
					// Resetting type keeps an unrecognised entry from being added with the
					// previous entry's address and port.
					type = null;
					Event.DEBUG.fireEvent(CLASS_NAME, String.format("Unexpected device channel %s found common.cfg", deviceChannels[i]));
				}

				if (type != null)
				{
					channels.add(new DeviceChannel(i, type, address, port));
				}
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			Event.EXCEPTION.fireEvent(CLASS_NAME, e);
		}

		return channels;
	}

	private String extractIPAddress(String identifier)
	{
		// Matches four groups of one to three digits between word boundaries; it does not check
		// that each group is at most 255.
		var pattern = Pattern.compile("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b");
		var matcher = pattern.matcher(identifier);

		if (matcher.find())
		{
			return matcher.group();
		}
		else
		{
			return "";
		}
	}

	private boolean isNewDeviceChannel(DeviceChannel deviceChannel)
	{
		var deviceChannels = getDeviceChannels();

		return deviceChannels.stream().noneMatch(channel -> channel.equals(deviceChannel));
	}

	private void updateDeviceChannelProperty(DeviceChannel deviceChannel) throws IOException
	{
		var deviceChannelProperty = PathManager.getCommonConfig().getString("device.channel");

		var stringBuilder = new StringBuilder();

		// The new entry always goes at the end, so its id equals the previous entry count.
		if (!deviceChannelProperty.isEmpty())
		{
			stringBuilder.append(deviceChannelProperty);
			stringBuilder.append(",");
		}

		switch (deviceChannel.getType())
		{
			case "socket" ->
				{
					stringBuilder.append("socket://");
					stringBuilder.append(deviceChannel.getAddress());
					stringBuilder.append(":");
					stringBuilder.append(deviceChannel.getPort());
				}
			case "comm" ->
				{
					stringBuilder.append("comm:");
					stringBuilder.append(deviceChannel.getAddress());
					// Comm entries are always written with these fixed serial options.
					stringBuilder.append(";bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;");
				}
		}

		// The whole list is written back as one string and persisted immediately.
		PathManager.getCommonConfig().setProperty("device.channel", (Object) stringBuilder.toString());
		PathManager.getCommonConfig().save();
	}

	private final static String CLASS_NAME = "DeviceChannelDao";
}
