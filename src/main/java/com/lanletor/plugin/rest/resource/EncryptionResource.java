package com.lanletor.plugin.rest.resource;

import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;

/**
 * The M-Bus encryption keys of the key table (keyId, manufacturer, deviceType, version, address,
 * key), as the encryption page lists them.
 */
@Path("/encryption")
@Api(value = "/encryption", authorizations = @Authorization("basicAuth"))
public class EncryptionResource {

    @GET
    @RolesAllowed("ADMIN")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all encryption keys")
    public Response getAllKeys() {
        JSONArray keys = EncryptionKeyTable.selectAllAsJson();
        if (keys == null) {
            return ResponseHelper.serverError("Error");
        }
        return ResponseHelper.ok(keys.toJSONString());
    }
}
