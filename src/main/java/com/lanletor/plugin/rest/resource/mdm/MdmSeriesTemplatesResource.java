/*
 * Exposes REST endpoints under /mdmseriestemplates to list, delete, export and import measurement
 * series templates. Templates are selected either all at once or by holder ids given as repeated
 * holderIds query parameters. Listing and export require the READ role, and deletion and import
 * require the WRITE role. Most work is delegated to MeasurementSerieTemplateResponses, which
 * builds each response; only the delete-all and import endpoints add handling of their own.
 */
package com.lanletor.plugin.rest.resource.mdm;

import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.plugin.rest.device.MeasurementSerieTemplateResponses;
import com.lanletor.plugin.rest.model.MdmMeasurementSerie;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Authorization;

import java.io.InputStream;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.plugins.providers.multipart.InputPart;
import org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataInput;

@Path("/mdmseriestemplates")
@Api(value = "/mdmseriestemplates", protocols = "http",
    authorizations = @Authorization("basicAuth"),
    description = "Operations working with measurement series templates"
)
public class MdmSeriesTemplatesResource {

    @GET
    @Path("/all")
    @RolesAllowed("READ")
    @Produces("application/json")
    @ApiOperation(value = "Get all measurement series templates defined", response = MdmMeasurementSerie.class,
        responseContainer = "List",
        authorizations = @Authorization("basicAuth")
    )
    public Response getAllMeasurementSeriesTemplates() {
        return MeasurementSerieTemplateResponses.listAllTemplates();
    }

    @GET
    @Path("/byid")
    @RolesAllowed("READ")
    @Produces("application/json")
    @ApiOperation("Get measurement series templates by their holder id(s)")
    public Response getMeasurementSeriesTemplatesByHolderIds(
        @ApiParam(value = "holderIds", required = true) @QueryParam("holderIds") List<Integer> holderIds
    ) {
        // The holder id list goes to the helper as received, and the helper builds the whole
        // response, including any empty or not-found case.
        return MeasurementSerieTemplateResponses.listTemplatesByIds(holderIds);
    }

    @DELETE
    @Path("/delete/all")
    @RolesAllowed("WRITE")
    @Produces("application/json")
    @ApiOperation("Delete all measurement series templates")
    public Response removeAllMeasurementSeriesTemplates() {
        // deleteAllWithHolders signals failure with -1. Any other result, including 0 when nothing
        // was stored, is reported as success.
        int result = MeasurementSerieTemplateTable.deleteAllWithHolders();

        if (result != -1) {
            return ResponseHelper.success();
        }

        return ResponseHelper.error("Error");
    }

    @DELETE
    @Path("/delete/byid")
    @RolesAllowed("WRITE")
    @Produces("application/json")
    @ApiOperation("Delete measurement series templates by their holder id(s)")
    public Response removeMeasurementSeriesTemplatesByHolderIds(
        @ApiParam(value = "holderIds", required = true) @QueryParam("holderIds") List<Integer> holderIds
    ) {
        return MeasurementSerieTemplateResponses.deleteTemplates(holderIds);
    }


    /**
     * Both export endpoints declare an octet-stream body built by the response helper, unlike the
     * JSON listings above.
     */
    @GET
    @Path("/export/all")
    @RolesAllowed("READ")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @ApiOperation("Export all measurement series templates")
    public Response exportAll() {
        return MeasurementSerieTemplateResponses.exportAllTemplates();
    }

    @GET
    @Path("/export/byid")
    @RolesAllowed("READ")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @ApiOperation("Export measurement series templates by their holder id(s)")
    public Response exportByHolderIds(
        @ApiParam(value = "holderIds", required = true) @QueryParam("holderIds") List<Integer> holderIds
    ) {
        return MeasurementSerieTemplateResponses.exportTemplates(holderIds);
    }

    @POST
    @Path("/import")
    @RolesAllowed("WRITE")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response importTemplates(
        @ApiParam(value = "file", required = true) MultipartFormDataInput input
    ) {
        try {
            // Takes the first part of the form field named attachment. A request without that
            // field fails inside this chain and ends up in the catch below.
            InputPart part = input.getFormDataMap()
                .get("attachment")
                .get(0);
            // The whole upload is read into memory as one byte array before the template import
            // sees it.
            return MeasurementSerieTemplateResponses.importTemplates(part
                .getBody(InputStream.class, null)
                .readAllBytes());
        } catch (Exception e) {
            // Any failure while reading the upload or importing it yields a bare 500 response with
            // no entity, and the exception is not passed on.
            return Response.status(500).build();
        }
    }
}
