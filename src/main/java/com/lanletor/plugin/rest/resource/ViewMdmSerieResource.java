/*
 * Exposes read-only GET lookups of measurement series under /viewmdmserie, with each handler
 * calling one static ParseResult loader and turning its result into a ResponseHelper response. The
 * list endpoint treats an empty JSONArray as 404. The single-object endpoints treat a null
 * JSONObject as 404 and otherwise return its JSON text with 200. Every handler declares
 * @RolesAllowed with the READ role, and the class keeps no fields, so calls share no state.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.LanletorRestApiConfiguration;
import com.lanletor.plugin.rest.device.ParseResult;
import com.lanletor.plugin.rest.model.ViewMdmMeasurementSerie;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@Path("/viewmdmserie")
@Api(value = "/viewmdmserie", protocols = "http", tags = {"viewmdmserie"})

public class ViewMdmSerieResource implements LanletorRestApiConfiguration {
  @GET
  @Path("/all")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View all measurement series.", 
  response = ViewMdmMeasurementSerie.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  public Response getAllViewMdmSerie() {
    // Returns every serie the loader yields in one unpaged array; there is no limit or offset, so
    // the response grows with the number of series returned.
    JSONArray serie = ParseResult.loadAll();
    // The check is for emptiness, not null, so an empty list becomes 404 instead of a 200 with an
    // empty array.
    if (serie.isEmpty()) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  @GET
  @Path("/measurementSerieId/{measurementSerieId}")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View measurement series with specified series id.", 
  response = ViewMdmMeasurementSerie.class, authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  }) 
  public Response getViewMdmSerieByMeasurementSerieId(
    @ApiParam(value = "measurementSerieId", required = true) @PathParam("measurementSerieId") int measurementSerieId
  ) {
    // Single lookups signal absence with null. Any non-null object is sent as 200, even one with
    // no keys, because only null is tested.
    JSONObject serie = ParseResult.loadById(measurementSerieId);
    if (serie == null) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  // apiIdentifier is bound as a String, so unlike the int lookups it cannot fail conversion. Any
  // segment reaches the loader, and the result is 404 only when the loader returns null.
  @GET
  @Path("/apiIdentifier/{apiIdentifier}")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View measurement series with specified API identifier.", 
  response = ViewMdmMeasurementSerie.class, authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  }) 
  public Response getViewMdmSerieByApiIdentifier(
    @ApiParam(value = "measurementSerieId", required = true) @PathParam("apiIdentifier") String apiIdentifier
  ) {
    JSONObject serie = ParseResult.loadByApiIdentifier(apiIdentifier);
    if (serie == null) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  @GET
  @Path("/tagName/{tagName}")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View measurement series with specified tag.", 
  response = ViewMdmMeasurementSerie.class, authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  }) 
  public Response getViewMdmSerieByTagName(
    @ApiParam(value = "tagName", required = true) @PathParam("tagName") String tagName
  ) {
    // The tag is passed to the loader exactly as received. The handler returns one JSONObject
    // rather than a list, so the loader alone decides which serie answers for the tag.
    JSONObject serie = ParseResult.loadByTagName(tagName);
    if (serie == null) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  @GET
  @Path("/unitTypeId/{unitTypeId}")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View measurement series with specified unit type.", 
  response = ViewMdmMeasurementSerie.class, authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  }) 
  public Response getViewMdmSerieByUnitTypeId(
    @ApiParam(value = "unitTypeId", required = true) @PathParam("unitTypeId") int unitTypeId
  ) {
    // unitTypeId arrives here already converted to int, because a non-integer segment is rejected
    // by JAX-RS before this method runs.
    JSONObject serie = ParseResult.loadByUnitType(unitTypeId);
    if (serie == null) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  @GET
  @Path("/deviceTypeId/{deviceTypeId}/unitTypeId/{unitTypeId}")
  @RolesAllowed({"READ"})
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "View measurement series with specified device and unit type.", 
  response = ViewMdmMeasurementSerie.class, authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  }) 
  public Response getViewMdmSerieByDeviceTypeIdAndUnitTypeId(
    @ApiParam(value = "deviceTypeId", required = true) @PathParam("deviceTypeId") int deviceTypeId, 
    @ApiParam(value = "unitTypeId", required = true) @PathParam("unitTypeId") int unitTypeId
  ) {
    // Arguments reach the loader in path order, device type first and unit type second.
    JSONObject serie = ParseResult.loadByDeviceAndUnitType(deviceTypeId, unitTypeId);
    if (serie == null) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(serie.toJSONString());
    }
  }
  
  
}
