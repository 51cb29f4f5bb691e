package com.lanletor.web.java;

import java.io.Serializable;
import java.util.Objects;

/**
 * One entry of the "device.channel" list of common.cfg: a socket (address and port) or a serial
 * port ("comm", no port). The id is the position of the entry in the list.
 */
public class DeviceChannel implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String type;
	private String address;
	private Integer port;

	public DeviceChannel()
	{
	}

	public DeviceChannel(int id, String type, String address, Integer port)
	{
		this.id = id;
		this.type = type;
		this.address = address;
		this.port = port;
	}

	public int getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public Integer getPort()
	{
		return port;
	}

	public void setPort(Integer port)
	{
		this.port = port;
	}

	/** Two entries are the same channel when type, address and port match; the id is not compared. */
	@Override
	public boolean equals(Object other)
	{
		if(!(other instanceof DeviceChannel))
		{
			return false;
		}
		DeviceChannel channel = (DeviceChannel) other;
		return Objects.equals(type, channel.type) && Objects.equals(address, channel.address) && Objects.equals(port, channel.port);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(type, address, port);
	}
}
