/*
 * Serves device type records over a JAX-RS REST API under /deviceType. It can list all records,
 * read one by id or by value, update a value by id, delete by id or by value, and insert a new
 * record. Each endpoint passes storage work to static DeviceTypeTable calls and wraps the outcome
 * with ResponseHelper. The update and delete endpoints first look the record up, so an unknown id
 * or value answers notFound before any write is attempted. The add endpoint requires instead that
 * the value is absent. Reads need role READ, update needs WRITE, and delete and add need ADMIN.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The class-level path prefixes every method path, so the listing below is served at
 * /deviceType/all.
 */
@Path("/deviceType")
@Api(
        value = "/deviceType",
        description = "Operations about deviceType",
        protocols = "http")
public class DeviceTypeResource {
    /**
     * Returns every device type as a JSON array of objects holding deviceTypeId, value and
     * updated. An empty table answers notFound rather than an empty array.
     */
    @GET
    @Path("/all")
    @RolesAllowed("READ")
    @Produces({"application/json"})
    @ApiOperation(
            value = "Get all deviceTypes",
            response = DeviceTypeRecord.class,
            responseContainer = "List",
            position = 1,
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response deviceTypesListing() {
        List<DeviceTypeRecord> deviceTypes;
        // The assignment inside the condition fetches the list once. For example, two stored types
        // give a two-element array, and none takes the else branch.
        if (!(deviceTypes = DeviceTypeTable.getAll()).isEmpty()) {
            JSONArray jsonDeviceTypeArray = new JSONArray();
            JSONObject jo;
            for (int i = 0; i < deviceTypes.size(); i++) {
                (jo = new JSONObject()).put("deviceTypeId",
                        deviceTypes.get(i).getDevicetypeId());
                jo.put("value", deviceTypes.get(i).getValue());
                // Unlike toJson, the listing also includes the updated field, so list responses
                // and single-record responses differ in shape.
                jo.put("updated", deviceTypes.get(i).getUpdated());
                jsonDeviceTypeArray.add(jo);
            }
            // The array is serialized to a JSON string before it is handed to ResponseHelper.ok.
            return ResponseHelper.ok(jsonDeviceTypeArray.toJSONString());
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Reads a single record by the numeric id bound from the path. A null result from getById
     * becomes notFound.
     */
    @GET
    @Path("/deviceTypeId/{deviceTypeId}")
    @RolesAllowed("READ")
    @Produces({"application/json"})
    @ApiOperation(
            value = "Get deviceType by deviceTypeId",
            response = DeviceTypeRecord.class,
            responseContainer = "List",
            position = 2,
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response getDeviceTypeById(
            @ApiParam(
                    value = "DeviceType record id",
                    required = true)
            @PathParam(value = "deviceTypeId") int deviceTypeId) {
        DeviceTypeRecord deviceType;
        if ((deviceType = DeviceTypeTable.getById(deviceTypeId)) != null) {
            // toJson emits only deviceTypeId and value, without updated.
            return ResponseHelper.ok(toJson(deviceType).toJSONString());
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Works like the id lookup but matches on the value string from the path, returning the one
     * record that getByValue yields.
     */
    @GET
    @Path("/value/{value}")
    @RolesAllowed("READ")
    @Produces({"application/json"})
    @ApiOperation(
            value = "Get deviceType by value",
            response = DeviceTypeRecord.class,
            responseContainer = "List",
            position = 3,
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses(value = {
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response getDeviceTypeByValue(
            @ApiParam(
                    value = "DeviceType record id",
                    required = true)
            @PathParam(value = "value") String value) {
        DeviceTypeRecord deviceType;
        if ((deviceType = DeviceTypeTable.getByValue(value)) != null) {
            return ResponseHelper.ok(toJson(deviceType).toJSONString());
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Replaces the value of the device type with the given id, taking both from the path. An
     * unknown id answers notFound without calling the update.
     */
    @PUT
    @Path("/update/deviceTypeId/{deviceTypeId}/{value}")
    @RolesAllowed("WRITE")
    @Produces({"application/json"})
    @ApiOperation(value = "Updates device with id", authorizations = @Authorization(value = "basicAuth"))
    @Consumes({"application/json"})
    @ApiResponses({
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 400,
                    message = "Bad request"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response updateDeviceTypeById(
            @ApiParam(
                    value = "deviceTypeId",
                    required = true)
            @PathParam(value = "deviceTypeId") int deviceTypeId,
            @ApiParam(
                    value = "value",
                    required = true)
            @PathParam(value = "value") String value) {
        DeviceTypeRecord record;
        if ((record = DeviceTypeTable.getById(deviceTypeId)) != null) {
            record.setValue(value);
            // Unlike the delete and insert paths, this path does not inspect the table result and
            // answers noContent once the call returns.
            DeviceTypeTable.updateValue(value, deviceTypeId);
            return ResponseHelper.noContent();
        } else {
            return ResponseHelper.notFound();
        }
    }


    /**
     * Deletes by id after confirming that the record exists. A return of -1 from delete is
     * reported through ResponseHelper.error, and any other value counts as success.
     */
    @DELETE
    @Path("/delete/deviceTypeid/{deviceTypeId}")
    @RolesAllowed("ADMIN")
    @ApiOperation(
            value = "Delete devicetype record by unitTypeId",
            position = 4)
    @ApiResponses({
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response removeDeviceTypeByDeviceTypeId(
            @ApiParam(
                    value = "DeviceType record id",
                    required = true)
            @PathParam(value = "deviceTypeId") int deviceTypeId) {
        if (DeviceTypeTable.getById(deviceTypeId) != null) {
            if (DeviceTypeTable.delete(deviceTypeId) != -1) {
                return ResponseHelper.noContent();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Overloads the id-based delete with a String value. The value is resolved to its record
     * first, so the actual delete always goes through DeviceTypeTable.delete by id.
     */
    @DELETE
    @Path("/delete/value/{value}")
    @RolesAllowed("ADMIN")
    @ApiOperation(
            value = "Delete devicetype record by value",
            position = 5)
    @ApiResponses({
            @ApiResponse(
                    code = 200,
                    message = "OK"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized"),
            @ApiResponse(
                    code = 404,
                    message = "Not found")})
    public Response removeDeviceTypeByDeviceTypeId(
            @ApiParam(
                    value = "DeviceType record value",
                    required = true)
            @PathParam(value = "value") String value) {
        DeviceTypeRecord record;
        if ((record = DeviceTypeTable.getByValue(value)) != null) {
            // The id comes from the record found by value. A result of -1 again signals failure.
            if (DeviceTypeTable.delete(
                    record.getDevicetypeId()) != -1) {
                return ResponseHelper.noContent();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Creates a device type from the JSON body, using only its value. A value that already exists
     * is answered with error instead of being inserted.
     */
    @POST
    @Path("/add")
    @RolesAllowed("ADMIN")
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @ApiOperation(
            value = "Add a new deviceType",
            position = 7)
    @ApiResponses({
            @ApiResponse(
                    code = 201,
                    message = "Created"),
            @ApiResponse(
                    code = 400,
                    message = "Bad request"),
            @ApiResponse(
                    code = 401,
                    message = "Unauthorized")})
    public Response addUnitType(
            @ApiParam(
                    value = "DeviceType record as json object without unitId",
                    required = true) DeviceTypeRecord record) {
        // Duplicate check: posting value "water" when getByValue("water") already finds a record
        // goes straight to the final error branch.
        if (DeviceTypeTable.getByValue(
                record.getValue()) == null) {
            // insert receives just the value, so any id or updated field in the body plays no
            // part. A result of -1 means the insert failed.
            if (DeviceTypeTable.insert(
                    record.getValue()) != -1) {
                return ResponseHelper.created();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.error("Error");
        }
    }

    /**
     * Builds the two-field object shared by both single-record reads: the chained put on the new
     * object sets deviceTypeId, then value is added.
     */
    private static JSONObject toJson(DeviceTypeRecord deviceTypeRecord) {
        JSONObject deviceTypeJson;
        (deviceTypeJson = new JSONObject()).put("deviceTypeId", deviceTypeRecord.getDevicetypeId());
        deviceTypeJson.put("value", deviceTypeRecord.getValue());
        return deviceTypeJson;
    }
}
