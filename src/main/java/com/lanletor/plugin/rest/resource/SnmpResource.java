package com.lanletor.plugin.rest.resource;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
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
 * The SNMP settings of common.cfg, with the defaults the settings page shows.
 */
@Path("/snmp")
@Api(value = "/snmp", authorizations = @Authorization("basicAuth"))
public class SnmpResource {

    @GET
    @RolesAllowed("READ")
    @Path("/settings")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the SNMP settings")
    @SuppressWarnings("unchecked")
    public Response getSettings() {
        Config config = PathManager.getCommonConfig();
        JSONObject json = new JSONObject();
        json.put("enabled", config.getBoolean("snmp.enabled"));
        json.put("port", config.getInt("snmp.port", 161));
        json.put("community", config.getString("snmp.community", "public"));
        json.put("trapUrl", config.getString("snmp.trap.url", ""));
        json.put("trapRetries", config.getInt("snmp.trap.retries", 3));
        json.put("trapTimeout", config.getInt("snmp.trap.timeout", 10000));
        return ResponseHelper.ok(json.toJSONString());
    }
}
