package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.datatables.RestMdmSerieFunctions;
import com.lanletor.plugin.rest.datatables.RestMdmTagMeasurementserieFunctions;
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
 * The measurement serie tags, alone or with their series.
 */
@Path("/mdmtag")
@Api(value = "/mdmtag", authorizations = @Authorization("basicAuth"))
public class MdmTagResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all tags")
    public Response getAllTags() {
        return answer(RestMdmSerieFunctions.getAllTags());
    }

    @GET
    @RolesAllowed("READ")
    @Path("/measurementSeries")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all tags with their measurement series")
    public Response getTagsWithMeasurementSeries() {
        return answer(RestMdmTagMeasurementserieFunctions.getTagsWithMeasurementSeries());
    }

    private static Response answer(JSONArray tags) {
        if (tags.isEmpty()) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(tags.toJSONString());
    }
}
