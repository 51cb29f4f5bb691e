/*
 * Stand-in for the org.simplejsonrpc library (not served by any registry): a JSON-RPC 2.0
 * result response, {"jsonrpc":"2.0","result":...,"id":...}. Written from JsonRPCServlet's calls.
 */
package org.simplejsonrpc;

public class JsonRPCResultResponse extends JsonRPCResponse
{
	private final Object result;

	public JsonRPCResultResponse(Object result, Object id)
	{
		super(id);
		this.result = result;
	}

	public Object getResult()
	{
		return result;
	}
}
