package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.device.SntpClient;
import com.lanletor.plugin.rest.model.CommandModel;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Runs a console command as the web console does and answers its output.
 */
@Path("/console")
@Api(hidden = true, value = "/console", protocols = "http", authorizations = @Authorization("basicAuth"))
public class ConsoleResource {

    @POST
    @RolesAllowed({"ADMIN"})
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.TEXT_HTML)
    @ApiOperation(value = "Run a console command, ex. {\"command\":\"version\",\"params\":[]}")
    public Response runCommand(CommandModel command) {
        if (command == null || command.getCommand() == null) {
            return ResponseHelper.badRequest("No command");
        }
        return ResponseHelper.ok(SntpClient.runCommand(command));
    }
}
