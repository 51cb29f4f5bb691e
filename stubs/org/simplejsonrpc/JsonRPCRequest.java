/*
 * Stand-in for the org.simplejsonrpc library (not served by any registry): a JSON-RPC request
 * as the Jackson 1 ObjectMapper in JsonRPCServlet reads it. A member other than jsonrpc/version,
 * method, params and id makes the mapping fail (the servlet answers "Invalid Request").
 */
package org.simplejsonrpc;

import org.codehaus.jackson.annotate.JsonIgnore;

public class JsonRPCRequest
{
	private String jsonrpc;
	private String version;
	private String method;
	private Object params;
	private Object id;
	private boolean notification;

	public void setJsonrpc(String jsonrpc)
	{
		this.jsonrpc = jsonrpc;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public Object getParams()
	{
		return params;
	}

	public void setParams(Object params)
	{
		this.params = params;
	}

	public Object getId()
	{
		return id;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	@JsonIgnore
	public void setNotification(boolean notification)
	{
		this.notification = notification;
	}

	@JsonIgnore
	public boolean isNotification()
	{
		return notification;
	}
}
