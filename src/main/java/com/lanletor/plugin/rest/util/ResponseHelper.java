/*
 * Builds the JAX-RS responses the REST resources return, mostly wrapping a message in a JSON
 * object under the single key "Status" with a fixed HTTP status. The upper group does the
 * building, and the lower group are one-line aliases that forward to it, so changing a base method
 * changes every alias that calls it. Only some builders set the JSON media type, and the others
 * leave the type to the runtime.
 */
package com.lanletor.plugin.rest.util;

import java.util.LinkedHashMap;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * This class contains helper methods to respond with.
 */
public class ResponseHelper
{
    /**
     * Sends the plain string as the entity with no media type set, for callers that choose the
     * status themselves.
     */
    public static Response respondWithText(String message, Response.Status status) {
        return Response.status(status).entity(message).build();
    }

    /**
     * Despite its general name, this always answers 400 Bad Request; badRequest, error and
     * errorResponse all land here.
     */
    public static Response buildResponse(String message) {
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.BAD_REQUEST).entity(json).type(MediaType.APPLICATION_JSON).build();
    }
    
    public static Response forbidden(String message){
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.FORBIDDEN).entity(json).build();
    }

    public static Response success() {
        String message = "Success";
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.CREATED).entity(json).type(MediaType.APPLICATION_JSON).build();
    }

    public static Response gone(String message) {
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.GONE).entity(json).build();
    }

    public static Response noRecordsFound() {
        String message = "Record(s) not found";
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.NOT_FOUND).entity(json).type(MediaType.APPLICATION_JSON).build();
    }

    public static Response notFound(String message) {
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.NOT_FOUND).entity(json).build();
    }

    /**
     * Unlike success, which answers 201 with a JSONObject entity, this answers 200 with the object
     * already serialised to a string, {"Status":"Success"}.
     */
    public static Response returnSuccess() {
        JSONObject json = new JSONObject();
        json.put("Status", "Success");
        return respond(json.toJSONString());
    }

    public static Response respond(Object object) {
        return Response.status(Status.OK).entity(object).build();
    }

    /**
     * LinkedHashMap keeps insertion order, so the JSON keys come out as written. Example: 42 total
     * rows, limit 10 and offset 20 give
     * {"total_records":42,"limit":10,"offset":20,"values":[...]}, with status 200 and no media
     * type set.
     */
    public static Response respondWithSearchStats(JSONArray jData, int totalRecords, int limit, int offset)
    {
        Response.ResponseBuilder response = Response.status(Status.OK);

        LinkedHashMap<String, Object> respData = new LinkedHashMap<String, Object>(4);
        respData.put("total_records", totalRecords);
        respData.put("limit", limit);
        respData.put("offset", offset);
        respData.put("values", jData);
        response.entity(JSONValue.toJSONString(respData));
        return response.build();
    }

    // The shorter names the resources call for the helpers above.

    public static Response ok(Object object) {
        return respond(object);
    }

    public static Response response(Object object) {
        return respond(object);
    }

    public static Response notFound() {
        return noRecordsFound();
    }

    public static Response badRequest(String message) {
        return buildResponse(message);
    }

    public static Response error(String message) {
        return buildResponse(message);
    }

    public static Response errorResponse(String message) {
        return buildResponse(message);
    }

    public static Response created() {
        return success();
    }

    /**
     * Answers 204 with no entity; this is the only builder here that sends no body.
     */
    public static Response noContent() {
        return Response.noContent().build();
    }

    public static Response serverError(String message) {
        JSONObject json = new JSONObject();
        json.put("Status", message);
        return Response.status(Status.INTERNAL_SERVER_ERROR).entity(json).build();
    }

    public static Response paged(JSONArray jData, int totalRecords, int limit, int offset) {
        return respondWithSearchStats(jData, totalRecords, limit, offset);
    }

    public static Response paginated(JSONArray jData, int totalRecords, int limit, int offset) {
        return respondWithSearchStats(jData, totalRecords, limit, offset);
    }
}
