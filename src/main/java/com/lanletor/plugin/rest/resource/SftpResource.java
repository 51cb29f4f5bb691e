package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.web.util.SftpHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

/**
 * Stores (form part "sftpKey") or deletes (form part "deleteKey") the SSH key of a report's SFTP
 * target; portal 0 is the common config.
 */
@Path("/sftp")
@Api(hidden = true, value = "/sftp", protocols = "http", authorizations = @Authorization("basicAuth"))
public class SftpResource {

    @POST
    @RolesAllowed({"ADMIN"})
    @Path("/key/{portalId}")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Store or delete the SFTP key of a report")
    public Response handleKey(@PathParam("portalId") int portalId, MultipartFormDataInput input) {
        if (SftpHelper.handleRequest(portalId, input)) {
            return ResponseHelper.returnSuccess();
        }
        return ResponseHelper.error("Error");
    }
}
