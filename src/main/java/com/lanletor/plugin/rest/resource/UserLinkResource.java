/*
 * Exposes REST endpoints under /userlink that list, create, update, read and delete per-user link
 * records, with reads needing the READ role and changes the WRITE role. Requests resolve a user by
 * username through UserTable or a link by record id through UserLinkTable, then read or change
 * rows in UserLinkTable. Incoming JSON bodies pass through updateFromJson, which copies only name,
 * url and newTab onto a record, and outgoing records are built by toJson. A record id of -1 from
 * UserLinkTable is treated as a missing link.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.user.UserLinkRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserLinkTable;
import com.lanletor.database.table.UserTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.model.UserLink;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.List;
import java.util.Set;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The class holds no fields, so each request works only on what it loads from the tables during
 * that call.
 */
@Path("/userlink")
@Api(value = "/userlink", description = "Operations about userlink", authorizations = @Authorization("basicAuth"))
public class UserLinkResource {

    @GET
    @RolesAllowed("READ")
    @Path("/username/{username}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all userlinks", response = UserLink.class, responseContainer = "List")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response getAllUserlinksByUsername(@ApiParam(value = "Username", required = true) @PathParam("username") String userName) {
        // An unknown username answers 404 before any link lookup is made.
        UserRecord user = UserTable.selectUserByUsername(userName);

        if(user == null) {
            return ResponseHelper.notFound();
        }
        // Records are serialized in the order UserLinkTable returns them; a user with no links
        // gets an empty JSON array with 200, not 404.
        List<UserLinkRecord> userLinkRecords = UserLinkTable.getUserLinksByUser(user.getUserId());

        JSONArray array = new JSONArray();
        for (int i = 0; i < userLinkRecords.size(); i++) {
            array.add(toJson(userLinkRecords.get(i)));
        }
        return ResponseHelper.ok(array.toJSONString());
    }

    @POST
    @RolesAllowed("WRITE")
    @Path("/add/{username}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a new userlink")
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "Created"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized") })
    public Response addUserLink(@ApiParam(value = "Username", required = true) @PathParam("username") String userName,
                                @ApiParam(value = "JSON representation of desired userlink values", required = true) String jsonSettings) {

        // Here an unknown username answers 400, while the GET by username answers 404 for the same
        // case.
        UserRecord user = UserTable.selectUserByUsername(userName);

        if(user == null) {
            return ResponseHelper.badRequest("Error");
        }

        try {
            // The owner id comes from the path user and is set before the body is applied;
            // updateFromJson only touches name, url and newTab, so the body cannot change the
            // owner.
            UserLinkRecord userLinkRecord = new UserLinkRecord();
            userLinkRecord.setUserId(user.getUserId());
            UserLinkResource.updateFromJson(jsonSettings, userLinkRecord);
            // The insert runs only after parsing succeeded, so a ParseException leaves the table
            // unchanged.
            UserLinkTable.insertUserLink(userLinkRecord);
        } catch (ParseException e) {
            Event.EXCEPTION.fireEvent("UserLinkResource", e);
            // The parser's message is appended to the error text sent back to the client.
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
        return ResponseHelper.success();
    }

    @PUT
    @RolesAllowed("WRITE")
    @Path("/update/{userLinkId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates userlink with record id")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized") })
    public Response updateUserlink(@ApiParam(value = "Userlink record id", required = true) @PathParam("userLinkId") int userLinkId,
                                   @ApiParam(value = "JSON object representation of desired update values", required = true) String jsonSettings) {
        UserLinkRecord userLinkRecord = UserLinkTable.getUserLink(userLinkId);

        // Both a null record and a record id of -1 mean the link does not exist; this endpoint
        // answers 400 in either case.
        if(userLinkRecord == null || userLinkRecord.getRecordId() == -1) {
            return ResponseHelper.badRequest("Error");
        }

        try {
            // The loaded record is changed in place, so fields missing from the body keep their
            // stored values; e.g. the body {"name":"Docs"} renames the link and keeps its url and
            // newTab.
            UserLinkResource.updateFromJson(jsonSettings, userLinkRecord);
            UserLinkTable.updateUserLink(userLinkRecord);
        } catch (ParseException e) {
            Event.EXCEPTION.fireEvent("UserLinkResource", e);
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
        return ResponseHelper.success();
    }

    @GET
    @RolesAllowed("READ")
    @Path("/userLinkId/{userLinkId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get userlink by userlink id", response = UserLink.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response getUserlinksById(@ApiParam(value = "Userlink record id", required = true) @PathParam("userLinkId") int userLinkId) {
        UserLinkRecord userLinkRecord = UserLinkTable.getUserLink(userLinkId);
        // A record id of -1 marks a missing link and is answered with 404.
        if(userLinkRecord.getRecordId() == -1) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(toJson(userLinkRecord).toJSONString());
    }

    @DELETE
    @RolesAllowed("WRITE")
    @Path("/delete/all/{username}")
    @ApiOperation(value = "Delete userlink(s) by username")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized") })
    public Response deleteUserLinksByUsername(@ApiParam(value = "Username", required = true) @PathParam("username") String userName) {

        UserRecord user = UserTable.selectUserByUsername(userName);
        // The short-circuit keeps deleteUserLinksByUser from running without a user; a -1 return
        // from the delete counts as failure and answers 400.
        if(user == null || UserLinkTable.deleteUserLinksByUser(user.getUserId()) == -1) {
            return ResponseHelper.badRequest("Error");
        }

        return ResponseHelper.success();
    }

    @DELETE
    @RolesAllowed("WRITE")
    @Path("/delete/userLinkId/{userLinkId}")
    @ApiOperation(value = "Delete userlink(s) by userlink record id")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized") })
    public Response deleteUserLinkById(@ApiParam(value = "Userlink record id", required = true) @PathParam("userLinkId") int userLinkId) {

        UserLinkRecord userLinkRecord = UserLinkTable.getUserLink(userLinkId);
        // The lookup confirms the link exists before the delete runs; either the -1 record id or a
        // -1 delete result gives 400.
        if(userLinkRecord.getRecordId() == -1 || UserLinkTable.deleteUserLink(userLinkId) == -1) {
            return ResponseHelper.badRequest("Error");
        }

        return ResponseHelper.success();
    }

    @Override
    public String toString() {
        // Returns a fixed name whatever the request state.
        return "UserLinkResource";
    }

    @SuppressWarnings("unchecked")
    private static JSONObject toJson(UserLinkRecord userLinkRecord) {
        JSONObject json = new JSONObject();
        json.put("recordId", userLinkRecord.getRecordId());
        json.put("name", userLinkRecord.getName());
        // newTab is stored as an int and sent as a boolean: 1 becomes true, and any other value,
        // e.g. 0 or 2, becomes false.
        json.put("newTab", userLinkRecord.getNewTab() == 1);
        json.put("url", userLinkRecord.getUrl());
        json.put("userId", userLinkRecord.getUserId());
        return json;
    }

    // Applies name, url and newTab from the JSON object; other keys are ignored.
    @SuppressWarnings("unchecked")
    private static void updateFromJson(String jsonSettings, UserLinkRecord userLinkRecord) throws ParseException {
        JSONParser jsonParser = new JSONParser();
        // The parsed value is cast to JSONObject, so the body must be a JSON object at top level;
        // text that is not valid JSON raises ParseException for the callers to turn into 400.
        JSONObject settings = (JSONObject) jsonParser.parse(jsonSettings);

        // Keys match case-insensitively, so "URL" and "url" both set the url, and values are
        // turned into text with toString, so the number 5 becomes "5".
        for (String key : (Set<String>) settings.keySet()) {
            if (key.equalsIgnoreCase("name")) {
                userLinkRecord.setName(settings.get(key).toString());
            } else if (key.equalsIgnoreCase("url")) {
                userLinkRecord.setUrl(settings.get(key).toString());
            } else if (key.equalsIgnoreCase("newTab")) {
                // Only the text true in any letter case gives 1: the boolean true, "TRUE" or
                // "True" set 1, while false, "yes" or the number 1 set 0.
                userLinkRecord.setNewTab(settings.get(key).toString().equalsIgnoreCase("true") ? 1 : 0);
            }
        }
    }

}
