package com.lanletor.plugin.rest.resource;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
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
import org.json.simple.JSONObject;

/**
 * The plug-ins of the plug-in registry (the licensed ones) with their service state.
 */
@Path("/plugin")
@Api(value = "/plugin", authorizations = @Authorization("basicAuth"))
public class PluginResource {

    @GET
    @RolesAllowed("READ")
    @Path("/all")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all registered plug-ins")
    @SuppressWarnings("unchecked")
    public Response getAllPlugins() {
        JSONArray array = new JSONArray();
        for (PluginBase plugin : PluginRegistry.getPlugins()) {
            PluginService service = plugin.getService();
            JSONObject json = new JSONObject();
            json.put("name", plugin.getName());
            json.put("serviceName", plugin.getServiceName());
            json.put("type", String.valueOf(plugin.getType()));
            json.put("version", plugin.getVersion());
            json.put("date", plugin.getDate());
            json.put("enabled", service != null && service.isEnabled());
            json.put("running", service != null && service.isRunning());
            array.add(json);
        }
        return ResponseHelper.ok(array.toJSONString());
    }
}
