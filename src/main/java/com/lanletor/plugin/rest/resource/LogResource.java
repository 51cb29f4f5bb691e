package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.datatables.LogQueries;
import com.lanletor.plugin.rest.model.Log;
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
 * Pages of the system log: all, created after a time, by severity or by source.
 */
@Path("/log")
@Api(value = "/log", authorizations = @Authorization("basicAuth"))
public class LogResource {

    @GET
    @RolesAllowed("READ")
    @Path("/limit/{limit}/offset/{offset}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get logs", response = Log.class, responseContainer = "List")
    public Response getLogs(@PathParam("limit") int limit, @PathParam("offset") int offset) {
        return page(LogQueries.selectLogs(limit, offset), LogQueries.countLogs(), limit, offset);
    }

    @GET
    @RolesAllowed("READ")
    @Path("/created/{created}/limit/{limit}/offset/{offset}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get logs created after a time", response = Log.class, responseContainer = "List")
    public Response getLogsCreatedAfter(@PathParam("created") long created, @PathParam("limit") int limit,
            @PathParam("offset") int offset) {
        return page(LogQueries.selectLogsCreatedAfter(created, limit, offset),
                LogQueries.countLogsCreatedAfter(created, limit, offset), limit, offset);
    }

    @GET
    @RolesAllowed("READ")
    @Path("/severity/{severity}/limit/{limit}/offset/{offset}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get logs by severity", response = Log.class, responseContainer = "List")
    public Response getLogsBySeverity(@PathParam("severity") int severity, @PathParam("limit") int limit,
            @PathParam("offset") int offset) {
        return page(LogQueries.selectLogsBySeverity(severity, limit, offset),
                LogQueries.countLogsBySeverity(severity), limit, offset);
    }

    @GET
    @RolesAllowed("READ")
    @Path("/source/{source}/limit/{limit}/offset/{offset}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get logs by source", response = Log.class, responseContainer = "List")
    public Response getLogsBySource(@PathParam("source") String source, @PathParam("limit") int limit,
            @PathParam("offset") int offset) {
        return page(LogQueries.selectLogsBySource(source, limit, offset),
                LogQueries.countLogsBySource(source), limit, offset);
    }

    private static Response page(JSONArray logs, int total, int limit, int offset) {
        if (logs.isEmpty()) {
            return ResponseHelper.notFound();
        }
        return ResponseHelper.paginated(logs, total, limit, offset);
    }
}
