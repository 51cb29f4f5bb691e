package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.plugin.rest.datatables.RestMdmSerieFunctions;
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
 * The measurement series: all, by unit type, by device and unit type, by API identifier, by tag
 * name or by name.
 */
@Path("/mdmserie")
@Api(value = "/mdmserie", authorizations = @Authorization("basicAuth"))
public class MdmSerieResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all measurement series")
    public Response getAll() {
        return answer(RestMdmSerieFunctions.getAllSeriesJson());
    }

    @GET
    @RolesAllowed("READ")
    @Path("/unitTypeId/{unitTypeId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the measurement series of a unit type")
    public Response getByUnitType(@PathParam("unitTypeId") int unitTypeId) {
        return answer(RestMdmSerieFunctions.getSeriesByUnitTypeId(unitTypeId));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/deviceTypeId/{deviceTypeId}/unitTypeId/{unitTypeId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the measurement series of a device type and unit type")
    public Response getByDeviceAndUnitType(@PathParam("deviceTypeId") int deviceTypeId,
            @PathParam("unitTypeId") int unitTypeId) {
        return answer(RestMdmSerieFunctions.getSeriesByDeviceAndUnitType(deviceTypeId, unitTypeId));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/tagName/{tagName}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the measurement series of a tag")
    public Response getByTagName(@PathParam("tagName") String tagName) {
        return answer(RestMdmSerieFunctions.getSeriesByTagName(tagName));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/apiIdentifier/{apiIdentifier}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the measurement serie of an API identifier")
    public Response getByApiIdentifier(@PathParam("apiIdentifier") String apiIdentifier) {
        return answer(RestMdmSerieFunctions.getSeriesByApiIdentifier(apiIdentifier));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/name/{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the measurement serie of a name")
    public Response getByName(@PathParam("name") String name) {
        return answer(RestMdmSerieFunctions.getSeriesByName(name));
    }

    private static Response answer(JSONArray series) {
        if (series.isEmpty()) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(series.toJSONString());
    }

    private static Response answer(MdmMeasurementSerieRecord serie) {
        if (serie == null) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(serie);
    }
}
