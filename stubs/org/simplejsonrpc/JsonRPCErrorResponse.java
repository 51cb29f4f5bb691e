/*
 * Stand-in for the org.simplejsonrpc library (not served by any registry): a JSON-RPC 2.0
 * error response, {"jsonrpc":"2.0","error":{"code":..,"message":..,"data":..},"id":...}.
 * Written from JsonRPCServlet's calls.
 */
package org.simplejsonrpc;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

public class JsonRPCErrorResponse extends JsonRPCResponse
{
	private final Error error;

	public JsonRPCErrorResponse()
	{
		super(null);
		this.error = new Error();
	}

	public JsonRPCErrorResponse(int code, String message, Object data, Object id)
	{
		this();
		setId(id);
		error.setCode(code);
		error.setMessage(message);
		error.setData(data);
	}

	public Error getError()
	{
		return error;
	}

	/**
	 * The error member: its code, message and optional data.
	 */
	@JsonPropertyOrder({ "code", "message", "data" })
	public static class Error
	{
		private int code;
		private String message;
		private Object data;

		public int getCode()
		{
			return code;
		}

		public void setCode(int code)
		{
			this.code = code;
		}

		public String getMessage()
		{
			return message;
		}

		public void setMessage(String message)
		{
			this.message = message;
		}

		public Object getData()
		{
			return data;
		}

		public void setData(Object data)
		{
			this.data = data;
		}
	}
}
