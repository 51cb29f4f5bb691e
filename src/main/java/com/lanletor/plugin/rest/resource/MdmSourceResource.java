package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.datatables.LogQueries;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;

/**
 * The MDM sources of one source (device) identifier.
 */
@Path("/mdmsource")
@Api(value = "/mdmsource", authorizations = @Authorization("basicAuth"))
public class MdmSourceResource {

    @GET
    @RolesAllowed("READ")
    @Path("/sourceIdentifier/{sourceIdentifier}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the MDM sources of a source identifier")
    public Response getSourcesByIdentifier(@PathParam("sourceIdentifier") int sourceIdentifier) {
        JSONArray sources = LogQueries.getMdmSourcesByIdentifier(sourceIdentifier);
        if (sources.isEmpty()) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(sources.toJSONString());
    }
}
