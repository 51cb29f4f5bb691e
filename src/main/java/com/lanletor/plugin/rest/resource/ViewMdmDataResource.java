/*
 * Serves read-only JSON views of measurement-serie data under /viewmdmdata, with each GET handler
 * passing its path values to a static MdmDataQuery method and wrapping the result with
 * ResponseHelper. The handlers come in two shapes. Paged handlers first ask MdmDataQuery for a
 * record count and answer 404 when it is zero; otherwise they fetch one page and hand the page,
 * the total, the limit and the offset to ResponseHelper.paginated. The other handlers fetch a
 * JSONArray once and answer 404 when it is empty, else 200 with its JSON text. The class holds no
 * fields, so handlers share no state and may be called in any order.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.datatables.MdmDataQuery;
import com.lanletor.plugin.rest.model.ViewMdmMeasurementSerieData;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;

@Path("/viewmdmdata")
@Api(value="/viewmdmdata", description = "Operations for easy viewing mdm data", protocols = "http")

public class ViewMdmDataResource {
  /** Find view measurement data with limit and offset by measurementSerieId */
  @GET
  @Path("/measurementSerieId/{measurementSerieId}/limit/{limit}/offset/{offset}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get viewmdm data by mdm serie", 
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getViewMdmDataByMeasurementSerieId(
    @ApiParam(value = "measurementserie Id", required = true) @PathParam("measurementSerieId") int measurementSerieId, 
    @ApiParam(value = "Createdlimit of records", required = true) @PathParam("limit") int limit,
    @ApiParam(value = "Offset for records", required = true)  @PathParam("offset") int offset
  ) {
    
    // The count is taken before the page, so an empty result short-circuits to 404 without running
    // the page query. The count, not the length of the fetched page, becomes the total handed to
    // paginated.
    int numberOfRecords = MdmDataQuery.countSerieData(measurementSerieId);
    // Only an exact zero count means not found. Limit and offset are not checked here, so a
    // request with offset 1000 against a count of 250 still takes this branch and sends whatever
    // the page query returns.
    if (numberOfRecords != 0) {
      JSONArray viewMdmData = MdmDataQuery.getSerieDataPage(measurementSerieId, limit, offset);
      // The total, limit and offset travel with the page to paginated, which builds the response
      // from all four values.
      return ResponseHelper.paginated(viewMdmData, numberOfRecords, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }

  /**
   * Latest-reads handler without an offset. It makes the same MdmDataQuery call as the next
   * handler but with the offset fixed at 0, so /latest/5 and /latest/5/offset/0 run the same
   * query.
   */
  @GET
  @Path("/measurementSerieId/{measurementSerieId}/latest/{numberofread}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get latest viewmdm data by mdm serie", 
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getMeasurementSerieLatestMdmData(
    @ApiParam(value = "measurementserieId", required = true) @PathParam("measurementSerieId") int measurementSerieId,
    @ApiParam(value = "number of latest reads", required = true) @PathParam("numberofread") int numberOfReads
  ) {
    // No count query here: only whether the returned array is empty decides between 200 and 404.
    // numberOfReads is passed on unchecked.
    JSONArray serieLatest = MdmDataQuery.getLatestSerieData(measurementSerieId, numberOfReads, 0);
    if (!serieLatest.isEmpty()) {
      // The array is serialized to one JSON string and sent whole, with no paging metadata, unlike
      // the paginated handlers.
      return ResponseHelper.ok(serieLatest.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }

  /**
   * Same flow as the handler above, except that the caller's offset is passed to
   * getLatestSerieData in place of the fixed 0.
   */
  @GET
  @Path("/measurementSerieId/{measurementSerieId}/latest/{numberofread}/offset/{offset}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get latest viewmdm data by mdm serie", 
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getMeasurementSerieLatestMdmDataWithOffset(
    @ApiParam(value = "measurementserieId", required = true) @PathParam("measurementSerieId") int measurementSerieId,
    @ApiParam(value = "number of latest reads", required = true) @PathParam("numberofread") int numberOfReads,
    @ApiParam(value = "offset for records", required = true)  @PathParam("offset") int offset
  ) {
    JSONArray serieLatest = MdmDataQuery.getLatestSerieData(measurementSerieId, numberOfReads, offset);
    // Any empty result gives 404 rather than a 200 with an empty list, including an empty array
    // returned for the given offset.
    if (!serieLatest.isEmpty()) {
      return ResponseHelper.ok(serieLatest.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }
  
  /** Latest viewmdmdata by unitType */
  @GET
  @Path("/unitTypeId/{unitTypeId}/latest/all")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get latest viewmdm data by unitType",
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getLatestViewMdmDataByUnitType(
    @ApiParam(value = "unit type id", required = true) @PathParam("unitTypeId") int unitTypeId
  ) {
   
    // Takes only the unit type id and returns the result as one unpaged array, with no limit or
    // offset.
    JSONArray unitTypeLatest = MdmDataQuery.getSourcesByUnitType(unitTypeId);
      
    if (!unitTypeLatest.isEmpty()) {
      return ResponseHelper.ok(unitTypeLatest.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }
    
  /** Latest viewmdmdata by unitType and deviceType */  
  @GET
  @Path("/deviceTypeId/{deviceTypeId}/unitTypeId/{unitTypeId}/latest/all")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get latest viewmdm data by device and unit type",
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getLatestViewMdmDataByUnitTypeAndDeviceType(
    @ApiParam(value = "device type id", required = true) 
    @PathParam("deviceTypeId") int deviceTypeId,@ApiParam(value = "unit type id", required = true) 
    @PathParam("unitTypeId") int unitTypeId
  ) {
    
    // Arguments follow the path order, device type first and unit type second; swapping them would
    // query a different pair.
    JSONArray deviceLatest = MdmDataQuery.getSourcesByDeviceAndUnit(deviceTypeId, unitTypeId);

    if (!deviceLatest.isEmpty()) {
      return ResponseHelper.ok(deviceLatest.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }
  
  /** Find data on effectiveDate limit and offset */
  @GET
  @Path("/effectiveDate/from/{from}/to/{to}/limit/{limit}/offset/{offset}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get viewmdm data by effectiveDate", 
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getMdmDataByEffectiveDate(
    @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from, 
    @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to,
    @ApiParam(value = "Limit number", required = true) @PathParam("limit") int limit,
    @ApiParam(value = "Offset number", required = true)  @PathParam("offset") int offset
  ) {
    
    // No serie id is passed, so the count and the page are keyed by the period alone. from and to
    // are longs in milliseconds; for example, 0 to 86400000 covers the first day after the epoch.
    int numberOfRecords = MdmDataQuery.countDataBetween(from, to);
    if (numberOfRecords != 0) {
      // This is the four-argument overload of getSerieDataByPeriod with no serie id. The
      // serie-scoped handler at the end of the class uses the five-argument overload.
      JSONArray viewMdmData = MdmDataQuery.getSerieDataByPeriod(from, to, limit, offset);
      return ResponseHelper.paginated(viewMdmData, numberOfRecords, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }
  
  /** Find view measurement serie data with created limit and offset by measurementSerieId */
  @GET
  @Path("/measurementSerieId/{measurementSerieId}/created/{created}/limit/{limit}/offset/{offset}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get viewmdm data by created",
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getViewMdmDataOnMeasurementserieByCreated(
    @ApiParam(value = "measurementserie id", required = true) @PathParam("measurementSerieId") int measurementSerieId, 
    @ApiParam(value = "Created in milliseconds", required = true) @PathParam("created") long created, 
    @ApiParam(value = "Limit for records", required = true) @PathParam("limit") int limit,
    @ApiParam(value = "Offset for records", required = true)  @PathParam("offset") int offset
  ) {
    
    // The same measurementSerieId and created values must go to both the count call and the page
    // call. Otherwise the total sent through paginated would describe a different set of records
    // than the page.
    int numberOfRecords = MdmDataQuery.countSerieDataSince(measurementSerieId, created);
    if (numberOfRecords != 0) {
      JSONArray viewMdmData = MdmDataQuery.getSerieDataSince(measurementSerieId, created, limit, offset);
      return ResponseHelper.paginated(viewMdmData, numberOfRecords, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }
  
  /** Find view measurement serie data with effectiveDate limit and offset by measurementSerieId */
  @GET
  @Path("/measurementSerieId/{measurementSerieId}/effectiveDate/from/{from}/to/{to}/limit/{limit}/offset/{offset}")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Get viewmdm data by effectiveDate", 
  response = ViewMdmMeasurementSerieData.class, responseContainer = "List", authorizations = {@Authorization(value = "basicAuth")})
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK"),
    @ApiResponse(code = 401, message = "Unauthorized"),
    @ApiResponse(code = 404, message = "Not found")
  })
  @SuppressWarnings("unchecked")
  public Response getMdmDataOnMeasurementserieByEffectiveDate(
    @ApiParam(value = "measurementserie id", required = true) @PathParam("measurementSerieId") int measurementSerieId, 
    @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from, 
    @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to, 
    @ApiParam(value = "Limit number", required = true) @PathParam("limit") int limit,
    @ApiParam(value = "Offset number", required = true)  @PathParam("offset") int offset
  ) {
    
    // Serie id, from and to are passed unchanged to both the count call and the page call, so the
    // total and the page describe the same filter.
    int numberOfRecords = MdmDataQuery.countSerieDataBetween(measurementSerieId, from, to);
    if (numberOfRecords != 0) {
      // Five-argument overload: the serie id comes first, ahead of the period, which tells it
      // apart from the period-only call used by the effectiveDate handler.
      JSONArray viewMdmData = MdmDataQuery.getSerieDataByPeriod(measurementSerieId, from, to, limit, offset);
      return ResponseHelper.paginated(viewMdmData, numberOfRecords, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }
  
}
