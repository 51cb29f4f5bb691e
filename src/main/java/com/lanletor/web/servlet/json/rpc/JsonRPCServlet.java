/*
 * Provides a JSON-RPC endpoint for read-only pdb.* methods, with a plugin license check at the
 * start of both GET and POST. doPost parses the body into a tree, maps the single object or each
 * array element to a JsonRPCRequest, and dispatches each request by method name. It collects
 * responses only for requests that carry an id, then writes either an array or a single object to
 * match the shape of the request. GET handles a settings form that stores the HTTP authentication
 * mode in jsonrpc.cfg. The ObjectMapper field is shared by every request to this servlet instance.
 */
package com.lanletor.web.servlet.json.rpc;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.jsonrpc.LanletorJSONRPC;
import com.lanletor.plugin.jsonrpc.database.JSONRPCDbFunc;
import com.lanletor.plugin.jsonrpc.database.JSONRPCResultRecord;
import com.lanletor.web.filter.JSONAuthFilter;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.simplejsonrpc.JsonRPCErrorResponse;
import org.simplejsonrpc.JsonRPCRequest;
import org.simplejsonrpc.JsonRPCResponse;
import org.simplejsonrpc.JsonRPCResultResponse;

public class JsonRPCServlet extends LanletorServlet
{
	private static final String CLASS_NAME = "JsonRPCServlet";
	/**
	 * Method names are compared with equalsIgnoreCase, so "PDB.Version" also matches.
	 */
	private static final String VERSION = "pdb.version";
	private static final String BROWSE = "pdb.browse";
	private static final String GET_VALUE = "pdb.getValue";
	private static final String SET_VALUE = "pdb.setValue";
	private static final String NOTIFY = "pdb.notify";

	private static final long serialVersionUID = 1L;

	private final ObjectMapper mapper = new ObjectMapper();
	
	/**
	 * Throws JsonMappingException when the node does not fit JsonRPCRequest, and doPost turns that
	 * into -32600.
	 */
	private JsonRPCRequest mapRequestNode(JsonNode node) throws IOException {
		JsonRPCRequest req = mapper.readValue(node, JsonRPCRequest.class); 
		req.setNotification(!node.has("id")); // a request without an id is a notification
		return req;
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException	{
		try {
			// When the license is missing, the request is answered with 401 and the exception
			// message, and nothing else runs.
			validateLicense();
		} catch (LicenseException ex) {
			resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, ex.getMessage());
			return;
		}

		String sAuthMode;
		// Without the service_authentication parameter, GET writes no body.
		if ((sAuthMode = req.getParameter("service_authentication")) != null) {
			Config pConf = new Config();
			try {
				String confPath = PathManager.getInstance().getCurrentPluginConfigDir() + "jsonrpc.cfg";
				pConf.load(confPath);
				// The mode is saved back to the same jsonrpc.cfg file it was loaded from.
				pConf.setProperty("service.http.authmode", (Object) sAuthMode);
				pConf.save();
				// The static filter flag is updated together with the file; any mode other than
				// "basic" sets it to false.
				JSONAuthFilter.basicAuthEnabled = ("basic").equals(sAuthMode);
				resp.sendRedirect(req.getContextPath() + "/Lanletor-JSON-RPC/settings.jsp");
			} catch (IOException e) {
				Event.EXCEPTION.fireEvent(this.toString(), e);
				resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
			}
		}
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		try {
			validateLicense();
		} catch (LicenseException ex) {
			resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, ex.getMessage());
			return;
		}

		// The content type is set before any body is written, so it also applies to the parse and
		// invalid-request errors below.
		resp.setContentType("application/json-rpc; encoding=UTF-8");

		JsonNode reqNode;
		try {
			reqNode = mapper.readTree(req.getInputStream());
		} catch (JsonParseException ex) {
			// The id is null because no request could be read; the parser's message follows "Parse
			// error." with no separator.
			mapper.writeValue(resp.getOutputStream(), new JsonRPCErrorResponse(-32700, "Parse error." + ex.getMessage(), null, null));
			return;
		}
		
		// LinkedList keeps insertion order, so responses come out in the same order as the batch.
		List<JsonRPCRequest> requestList = new LinkedList<>();
		try {
			// An empty array gives an empty list, so the request ends with no response body.
			if (reqNode.isArray()) {
				Iterator<JsonNode> i = reqNode.getElements();
				while(i.hasNext()) {
					JsonNode node = i.next();
					requestList.add(mapRequestNode(node));
				}
			} else {
				requestList.add(mapRequestNode(reqNode));
			}
		} catch (JsonMappingException ex) {
			// One badly shaped element rejects the whole batch with a single error object, not an
			// array.
			mapper.writeValue(resp.getOutputStream(), new JsonRPCErrorResponse(-32600, "Invalid Request.", null, null));
			return;
		}

		JsonRPCResponse jsonResp;
		List<JsonRPCResponse> jsonRPCResponses = new LinkedList<>();
		
		for (JsonRPCRequest r : requestList) {
			try	{
				String method = r.getMethod();
				if (method.equalsIgnoreCase(VERSION)) {
					jsonResp = new JsonRPCResultResponse("1.1", r.getId());
				} else if (method.equalsIgnoreCase(BROWSE)) {
					JSONRPCDbFunc.BrowseResponse browseResponse = JSONRPCDbFunc.pdbBrowse(r.getParams());
					jsonResp = new JsonRPCResultResponse(browseResponse, r.getId());
				} else if (method.equalsIgnoreCase(GET_VALUE)) {
					JSONRPCResultRecord resultRecord = JSONRPCDbFunc.getValueByApiId(r.getParams());
					jsonResp = new JsonRPCResultResponse(resultRecord, r.getId());
				} else if (method.equalsIgnoreCase(SET_VALUE)) {
					// setValue is never executed; it always gets -32601 because all fields are
					// read only.
					JsonRPCErrorResponse error = new JsonRPCErrorResponse();
					error.setId(r.getId());
					error.getError().setMessage("All fields are read only");
					error.getError().setCode(-32601);
					jsonResp = error;
				} else if (method.equalsIgnoreCase(NOTIFY)) {
					JsonRPCErrorResponse error = new JsonRPCErrorResponse();
					error.setId(r.getId());
					error.getError().setMessage("Notify not supported");
					error.getError().setCode(-32601);
					jsonResp = error;
				} else { // Method not found error...
					JsonRPCErrorResponse error = new JsonRPCErrorResponse();
					error.setId(r.getId());
					error.getError().setMessage("Method not found");
					error.getError().setCode(-32601);
					jsonResp = error;
				}
			} catch (Exception e) {
				// Any exception from the database calls becomes a -32000 error for that request
				// alone, and the rest of the batch still runs.
				JsonRPCErrorResponse error = new JsonRPCErrorResponse();
				error.setId(r.getId());
				error.getError().setMessage(e.getMessage());
				error.getError().setCode(-32000);
				jsonResp = error;
			}
			// Notifications are still executed, but their responses are dropped. For example, a
			// batch of three requests where one has no id returns an array of two.
			if (!r.isNotification()) {
				jsonRPCResponses.add(jsonResp);
			}
		}
		
		// If every request was a notification, nothing is written beyond the content type.
		if (!jsonRPCResponses.isEmpty()) {
			OutputStream out = resp.getOutputStream();
			// An array request gets an array back even when it holds one response.
			if (reqNode.isArray()) {
				mapper.writeValue(out, jsonRPCResponses);
			} else {
				mapper.writeValue(out, jsonRPCResponses.get(0));
			}
			out.close();
		}

		
	}

	/**
	 * Throws LicenseException when the JSON-RPC plugin license is not present.
	 */
	private void validateLicense() throws LicenseException {

		boolean plugin = LanletorJSONRPC.haveLicense(); //check if license option exists!
		if (!plugin) {
			throw new LicenseException("Unauthorized use of JSON-RPC plugin. License for plugin is missing!");
		}

	}

	@Override
	public String toString()
	{
		return CLASS_NAME;
	}
}
