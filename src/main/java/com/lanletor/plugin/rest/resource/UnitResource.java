package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.UnitRecord;
import com.lanletor.database.table.UnitTable;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The units of measurement values: list, look up, add, rename, show or hide and delete.
 */
@Path("/unit")
@Api(value = "/unit", authorizations = @Authorization("basicAuth"))
public class UnitResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all units", response = UnitRecord.class, responseContainer = "List")
    public Response getAllUnits() {
        List<UnitRecord> units = UnitTable.getAllUnits();
        if (units.isEmpty()) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(units);
    }

    @GET
    @RolesAllowed("READ")
    @Path("/id/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get unit by id", response = UnitRecord.class)
    public Response getUnit(@PathParam("id") int id) {
        return answer(UnitTable.getUnit(id));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/value/{value}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get unit by value", response = UnitRecord.class)
    public Response getUnitByValue(@PathParam("value") String value) {
        return answer(UnitTable.getUnitByValue(value));
    }

    @POST
    @RolesAllowed("ADMIN")
    @Path("/add/{value}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a unit")
    public Response addUnit(@PathParam("value") String value) {
        if (UnitTable.insertUnit(value) < 0) {
            return ResponseHelper.badRequest("Error");
        }
        return ResponseHelper.created();
    }

    @PUT
    @RolesAllowed("WRITE")
    @Path("/update/id/{id}/{value}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Change the value of a unit")
    public Response updateUnit(@PathParam("id") int id, @PathParam("value") String value) {
        if (UnitTable.getUnit(id) == null) {
            return ResponseHelper.notFound();
        }
        if (UnitTable.updateUnit(new UnitRecord(id, value)) != 0) {
            return ResponseHelper.serverError("Error");
        }
        return ResponseHelper.returnSuccess();
    }

    @PUT
    @RolesAllowed("WRITE")
    @Path("/display/id/{id}/{display}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Show or hide a unit")
    public Response setUnitDisplayed(@PathParam("id") int id, @PathParam("display") boolean display) {
        UnitTable.setUnitDisplayed(id, display);
        return ResponseHelper.returnSuccess();
    }

    @DELETE
    @RolesAllowed("ADMIN")
    @Path("/delete/id/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete a unit")
    public Response deleteUnit(@PathParam("id") int id) {
        if (UnitTable.deleteUnit(id) != 0) {
            return ResponseHelper.serverError("Error");
        }
        return ResponseHelper.returnSuccess();
    }

    private static Response answer(UnitRecord unit) {
        if (unit == null) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(unit);
    }
}
