/*
 * Stand-in for the org.simplejsonrpc library (not served by any registry): the JSON-RPC 2.0
 * response types JsonRPCServlet writes with the Jackson 1 ObjectMapper. Written from the
 * servlet's calls.
 */
package org.simplejsonrpc;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Common part of a JSON-RPC 2.0 response: the protocol version and the id of the request.
 */
@JsonPropertyOrder({ "jsonrpc", "result", "error", "id" })
public abstract class JsonRPCResponse
{
	private Object id;

	protected JsonRPCResponse(Object id)
	{
		this.id = id;
	}

	public String getJsonrpc()
	{
		return "2.0";
	}

	public Object getId()
	{
		return id;
	}

	public void setId(Object id)
	{
		this.id = id;
	}
}
