package com.lanletor.plugin.rest.resource;

import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.plugin.stream.service.StreamService;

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
 * The state and the analyzer statistics of the Stream service (only while the Stream plug-in is
 * registered).
 */
@Path("/stream")
@Api(value = "/stream", authorizations = @Authorization("basicAuth"))
public class StreamResource {

    @GET
    @RolesAllowed("READ")
    @Path("/statistics")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the Stream service state and the analyzer statistics")
    @SuppressWarnings("unchecked")
    public Response getStatistics() {
        StreamService service = (StreamService) PluginRegistry.getService("Stream");
        if (service == null) {
            return ResponseHelper.notFound();
        }
        JSONObject json = new JSONObject();
        json.put("enabled", service.isEnabled());
        json.put("running", service.isRunning());
        json.put("statistics", service.getAnalyzer().getStatistics());
        return ResponseHelper.ok(json.toJSONString());
    }
}
