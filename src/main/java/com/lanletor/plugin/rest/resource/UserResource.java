/*
 * Serves REST endpoints under /user that list, read, create, delete and update user accounts, with
 * reads open to the READ role and all changes limited to ADMIN. Lookups go through UserTable by id
 * or by username. Each of the two delete endpoints and each of the two update endpoints resolves a
 * user and hands it to a shared private helper, so both paths apply the same checks. Update bodies
 * are parsed from JSON text onto the loaded UserRecord before UserTable.updateUserRecord stores
 * it, and outgoing users are built by toJson.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.UserTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.model.User;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.util.StringUtil;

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
 * Holds no fields; every request reads current records from UserTable.
 */
@Path("/user")
@Api(value = "/user", authorizations = @Authorization("basicAuth"))
public class UserResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all users", response = User.class, responseContainer = "List")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response userListing() {
        List<UserRecord> recordList = UserTable.getAllUsers();
        // An empty user table answers 404 instead of an empty array, unlike the userlink listing.
        if (recordList.isEmpty()) {
            return ResponseHelper.notFound();
        }

        JSONArray array = new JSONArray();
        for (UserRecord userRecord : recordList) {
            array.add(toJson(userRecord));
        }

        return ResponseHelper.ok(array.toJSONString());
    }

    @GET
    @RolesAllowed("READ")
    @Path("/id/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get user by id", response = UserRecord.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response getUserById(@ApiParam(value = "User record id", required = true) @PathParam("id") int id) {
        UserRecord user = UserTable.selectUserById(id);
        // A null result means no user has that id, answered with 404.
        if(user == null) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(toJson(user).toJSONString());
    }

    @GET
    @RolesAllowed("READ")
    @Path("/username/{username}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get user by username", response = UserRecord.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response getUserByName(@ApiParam(value = "Username", required = true) @PathParam("username") String username) {
        UserRecord user = UserTable.selectUserByUsername(username);
        if(user == null) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(toJson(user).toJSONString());
    }

    @POST
    @RolesAllowed("ADMIN")
    @Path("/add")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a new user")
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "Created"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 400, message = "Bad request") })
    public Response addUser(@ApiParam(value = "User record as json object without userId", required = true) UserRecord record) {

        // The checks run in this order, so a taken username is reported even when the password or
        // language is also invalid.
        if(!UserTable.availableUsername(record.getUserName())) {
            return ResponseHelper.badRequest("Error. User already defined.");
        }

        // The password field is numeric, and 0 is read as not set.
        if(record.getPassword() == 0) {
            return ResponseHelper.badRequest("Error. Password must be set for user.");
        }

        // The language must be one of the entries returned by
        // DatabaseTranslationTable.availableLanguages, compared through the collection's contains.
        if(!DatabaseTranslationTable.availableLanguages().contains(record.getLanguage())) {
            return ResponseHelper.badRequest("Error. Language '" + record.getLanguage() + "' is not available.");
        }

        // The record is passed together with the text "REST", and 201 is returned once the three
        // checks above have passed.
        UserTable.addUser(record, "REST");
        return ResponseHelper.created();
    }

    @DELETE
    @RolesAllowed("ADMIN")
    @Path("/delete/id/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete user by id")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response removeUserById(@ApiParam(value = "User record id", required = true) @PathParam("id") int id) {

        // selectUserById may give null, which deleteUser turns into 404.
        return UserResource.deleteUser(UserTable.selectUserById(id));
    }

    @DELETE
    @RolesAllowed("ADMIN")
    @Path("/delete/username/{username}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete user by username")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response removeUserByName(@ApiParam(value = "Username", required = true) @PathParam("username") String username) {

        return UserResource.deleteUser(UserTable.selectUserByUsername(username));
    }

    @PUT
    @RolesAllowed("ADMIN")
    @Path("/update/username/{username}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates user with username")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response updateUserByUsername(@ApiParam(value = "Username", required = true) @PathParam("username") String username,
                                   @ApiParam(value = "JSON object representation of desired update values, ex. {\n" +
                                           "\"email\": \"\",\n" +
                                           " \"userName\": \"admin\",}", required = true) String jsonSettings) {
        UserRecord user = UserTable.selectUserByUsername(username);
        // The lookup may give null; updateUser answers 404 for that before reading the body.
        return UserResource.updateUser(user, jsonSettings);
    }

    @PUT
    @RolesAllowed("ADMIN")
    @Path("/update/id/{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates user with id")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found") })
    public Response updateUserById(@ApiParam(value = "Id", required = true) @PathParam("id") int id,
                                @ApiParam(value = "User record as json object without userId", required = true) String jsonSettings) {
        UserRecord user = UserTable.selectUserById(id);
        // Same flow as the username variant, with the user resolved by numeric id.
        return UserResource.updateUser(user, jsonSettings);
    }

    /**
     * A null user answers 404 with a plain text body, unlike the ResponseHelper replies used
     * elsewhere in this class.
     */
    private static Response deleteUser(UserRecord user) {
        if(user == null) {
            return Response.status(Response.Status.NOT_FOUND).entity("User not found").build();
        }

        // Refusing admin users here keeps the admin account in place whichever delete endpoint is
        // called.
        if(user.isAdmin()) {
            return ResponseHelper.badRequest("Error. User 'admin' cannot be removed.");
        }

        // The id, the username and the text "REST" go to UserTable.deleteUser, and a -1 result is
        // treated as failure.
        if(UserTable.deleteUser(user.getUserId(), user.getUserName(), "REST") != -1) {
            return ResponseHelper.success();
        }
        return ResponseHelper.badRequest("Error. Unknown error while removing user '" + user.getUserName() + "'.");
    }

    /**
     * Validates the input, applies each JSON key to the loaded record, then stores it; any refused
     * key returns before updateUserRecord, so nothing is written for that request.
     */
    @SuppressWarnings("unchecked")
    private static Response updateUser(UserRecord user, String jsonSettings) {
        if(user == null) {
            return ResponseHelper.notFound("User not found.");
        }

        // A null or empty body answers 404 rather than 400.
        if(StringUtil.isNullOrEmpty(jsonSettings)) {
            return ResponseHelper.notFound("Settings not found.");
        }

        // The check scans the raw text before parsing, so the letters userId anywhere in the body,
        // including inside a value, cause 400.
        if(jsonSettings.contains("userId")) {
            return ResponseHelper.badRequest("User id cannot be modified.");
        }

        try {
            JSONParser jsonParser = new JSONParser();
            JSONObject settings = (JSONObject) jsonParser.parse(jsonSettings);

            // Keys are taken in the map's iteration order and matched case-insensitively; for an
            // admin, a body with email and rightsWeb is refused even if email was already set on
            // the in-memory record, because the store call is never reached.
            for (String key : (Set<String>) settings.keySet()) {
                if(key.equalsIgnoreCase("userName")) {
                    user.setUserName(settings.get(key).toString());
                } else if(key.equalsIgnoreCase("rightsTelnet")) {
                    if(user.isAdmin()) {
                        return ResponseHelper.badRequest("Rights for Telnet service cannot be changed for admin user.");
                    }
                    user.setRightsTelnet(settings.get(key).toString());
                } else if(key.equalsIgnoreCase("email")) {
                    user.setEmail(settings.get(key).toString());
                } else if(key.equalsIgnoreCase("language")) {
                    user.setLanguage(settings.get(key).toString());
                } else if(key.equalsIgnoreCase("rightsRest")) {
                    if(user.isAdmin()) {
                        return ResponseHelper.badRequest("Rights for REST service cannot be changed for admin user.");
                    }
                    user.setRightsRest(settings.get(key).toString());
                } else if(key.equalsIgnoreCase("password")) {
                    // The password is stored as the String.hashCode of the given text, which fits
                    // the numeric field checked in addUser; e.g. "a" becomes 97.
                    user.setPassword(settings.get(key).toString().hashCode());
                } else if(key.equalsIgnoreCase("rightsWeb")) {
                    if(user.isAdmin()) {
                        return ResponseHelper.badRequest("Rights for Web service cannot be changed for admin user.");
                    }
                    user.setRightsWeb(settings.get(key).toString());
                } else {
                    // Any key outside the seven above stops the update with 400, while
                    // UserLinkResource ignores unknown keys.
                    return ResponseHelper.badRequest("Unknown property '" + key + "' found in update.");
                }
            }

            // Only a return of 200 from updateUserRecord counts as success; any other value gives
            // 400.
            if(UserTable.updateUserRecord(user) == 200) {
                return ResponseHelper.success();
            }

            return ResponseHelper.badRequest("Error");
        } catch (ParseException e) {
            // The event records the user id, while the client sees only the generic Error text.
            Event.EXCEPTION.fireEvent("UserResource", String.format("Error while updating user '%s' in REST interface.", user.getUserId()), e);
            return ResponseHelper.badRequest("Error");
        }
    }

    @SuppressWarnings("unchecked")
    private static JSONObject toJson(UserRecord user) {
        JSONObject json = new JSONObject();
        json.put("userId", user.getUserId());
        json.put("userName", user.getUserName());
        // The password key always carries the literal text secret, so the stored password value is
        // never serialized; the rights fields are not included at all.
        json.put("password", "secret");
        json.put("email", user.getEmail());
        json.put("language", user.getLanguage());
        return json;
    }

}
