/*
 * Answers GET /cron/{type}/{lang} by selecting records from CronTable and serialising the list to
 * JSON with Jackson. An empty type is passed as null, and an empty lang falls back to "en".
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.table.CronTable;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Api(value = "/cron", protocols = "http", hidden = true)
@Path("/cron")
public class CronResource {

    @GET
    @Path("/{type}/{lang}")
    @RolesAllowed({"READ"})
    @Produces({MediaType.APPLICATION_JSON})
    public Response getCronRecordsByTypeAndLanguage(@PathParam("type") String type, @PathParam("lang") String lang) {
        try {
            List cronTableList = CronTable.selectRecords(
                    StringUtil.isNullOrEmpty(type) ? null : type,
                    StringUtil.isNullOrEmpty(lang) ? "en" : lang);

            String json = new ObjectMapper().writeValueAsString(cronTableList);
            return Response.ok().entity(json).build();

        } catch (JsonProcessingException e) {
            Event.EXCEPTION.fireEvent("CronResource", e);
        }
        // Reached only after a JsonProcessingException, which has already been reported. The
        // client gets 500 with no body.
        return Response.serverError().build();
    }

}
