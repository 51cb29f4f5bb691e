package com.lanletor.plugin.rest.resource;

import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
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

import org.json.simple.JSONObject;

/**
 * The summary of the installed licence, as the console's "status license" prints it.
 */
@Path("/license")
@Api(value = "/license", authorizations = @Authorization("basicAuth"))
public class LicenseResource {

    @GET
    @RolesAllowed("READ")
    @Path("/summary")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the licence summary")
    @SuppressWarnings("unchecked")
    public Response getSummary() {
        try {
            JSONObject json = new JSONObject();
            json.put("summary", new LicenseChecker().getSummary());
            return ResponseHelper.ok(json.toJSONString());
        } catch (LicenseException e) {
            return ResponseHelper.notFound(e.getMessage());
        }
    }
}
