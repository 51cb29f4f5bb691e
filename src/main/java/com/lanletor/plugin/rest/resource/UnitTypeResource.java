package com.lanletor.plugin.rest.resource;

import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.unittype.GetUnitTypeById;
import com.lanletor.database.unittype.GetUnitTypeByValue;
import com.lanletor.database.unittype.ListDisplayedUnitTypes;
import com.lanletor.database.unittype.ListUnitTypes;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The unit types: all, the displayed ones (translated), by id and by value.
 */
@Path("/unitType")
@Api(value = "/unitType", authorizations = @Authorization("basicAuth"))
public class UnitTypeResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all unit types", response = UnitTypeRecord.class, responseContainer = "List")
    public Response getAllUnitTypes() {
        return answer(new ListUnitTypes());
    }

    @GET
    @RolesAllowed("READ")
    @Path("/displayed/{language}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the displayed unit types, translated", response = UnitTypeRecord.class, responseContainer = "List")
    public Response getDisplayedUnitTypes(@PathParam("language") String language) {
        return answer(new ListDisplayedUnitTypes(language));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/id/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get unit type by id", response = UnitTypeRecord.class)
    public Response getUnitTypeById(@PathParam("id") int id) {
        return answer(new GetUnitTypeById(id));
    }

    @GET
    @RolesAllowed("READ")
    @Path("/value/{value}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get unit type by value", response = UnitTypeRecord.class)
    public Response getUnitTypeByValue(@PathParam("value") String value) {
        return answer(new GetUnitTypeByValue(value));
    }

    private static Response answer(SQLiteJob<?> job) {
        try {
            Object result = SqliteConnector.getQueue().execute(job).get();
            if (result == null || (result instanceof List && ((List<?>) result).isEmpty())) {
                return ResponseHelper.notFound();
            }
            return ResponseHelper.ok(result);
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("UnitTypeResource", e);
            return ResponseHelper.serverError("Error");
        }
    }
}
