/*
 * Exposes MDM measurement-series readings through JAX-RS GET endpoints under /mdmdata. Every
 * endpoint hands the database work to static MdmDataQuery or MdmCore calls and wraps the result
 * with ResponseHelper. The counted paged endpoints count the matching rows and return not-found on
 * zero, then fetch a limit/offset page and pass the page, total, limit and offset to the
 * pagination helper. The two series effective-date endpoints instead fetch the page first and
 * count the range only when the page is non-empty. Latest-read and listing endpoints skip the
 * count and answer not-found only when the fetched list is empty. The api-identifier endpoints
 * read the latest record through MdmCore and convert it with toApiData, which scales numeric
 * values by the source's constant.
 */
package com.lanletor.plugin.rest.resource.mdm;

import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.plugin.rest.LanletorRestApiConfiguration;
import com.lanletor.plugin.rest.datatables.MdmDataQuery;
import com.lanletor.plugin.rest.model.MdmMeasurementSerieApiData;
import com.lanletor.plugin.rest.model.MdmMeasurementSerieData;
import com.lanletor.plugin.rest.model.mdm.MdmApiData;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.util.StringFormatter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;

/**
 * This web application is leveraging API documentation swagger system.
 * <br/>
 * api has been improved at version 1.9.5 but with backward compability. See Deprecated endpoints
 * <br/>
 * APIs to operate MDM data records
 *
 */
@Path("/mdmdata")
@Api(value = "/mdmdata", protocols = "http", tags = {"mdmdata"})
public class MdmDataResource implements LanletorRestApiConfiguration{

    /**
     * This method is used to get mdm data on a measurementserie.
     * <br/>
     * *************** JSON FORMAT**********************
     * <b>
     * {"data":<br/>
     * [<br/>
     * {"measurementSerieId":"1","effectiveDate":"1516109397814","status":"0","value":-1.0,"deviceChecksum":-1,"valueAsString":"N/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516084057000"},<br/>
     * {"measurementSerieId":"3","effectiveDate":"1516109397814","status":"0","value":-0.125,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516084057000"},<br/>
     * {"measurementSerieId":"2","effectiveDate":"0","status":"0","value":-0.125,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516109361000"},<br/>
     * {"measurementSerieId":"3","effectiveDate":"0","status":"0","value":-0.125,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516109361000"},<br/>
     * {"measurementSerieId":"2","effectiveDate":"1516109397814","status":"0","value":-1.0,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":584,"created":"1516084057000"},<br/>
     * {"measurementSerieId":"2","effectiveDate":"0","status":"0","value":-1.0,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"0"}<br/>
     * ],<br/>
     * "pagination":{"nextOffset":"2","nextLimit":"2"}}<br/>
     * </b>
     */
    @GET
    @Path("/measurementSerieId/{measurementSerieId}/limit/{limit}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get mdm data by measurementserie", notes = "", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMdmDataByMeasurementSerieId(
        @ApiParam(value = "measurementSerie Id", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "Created in milliseconds", required = true) @PathParam("limit") int limit,
        @ApiParam(value = "Offset for records", required = true) @PathParam("offset") int offset
    ){
        // The total is counted before any page is fetched, so a series with no stored rows gets
        // the not-found response and the page query never runs. A series that has rows but an
        // offset past its end still goes on to the paginated response.
        int intTotal = MdmDataQuery.countSerieData(measurementSerieId);
        if(intTotal==0) {
            return ResponseHelper.notFound();
        }
        JSONArray jsArr = MdmDataQuery.getSerieDataRecords(measurementSerieId,limit,offset);
        // The full count, not the page size, is the total: for 25 rows with limit 10 and offset 20
        // the helper receives 25 with limit 10 and offset 20, whatever the page itself holds.
        return ResponseHelper.paginated(jsArr,intTotal, limit, offset);
    }

    /**
     *
     * This method is used to get latest mdm data on a measurementserie.
     * <br/>
     * *************** JSON FORMAT**********************
     * <b>
     * [{"measurementSerieId":"3","effectiveDate":"1516183321558","status":"0","value":-0.1111111111111111,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516183330000"},<br/>
     * {"measurementSerieId":"3","effectiveDate":"0","status":"0","value":-0.125,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516109361000"}]<br/>
     * </b>
     */
    @GET
    @Path("/measurementSerieId/{measurementSerieId}/latest/{numberofread}")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by mdm serie", notes = "For new installations, this method should not be used."
            + "\nFor older installations the new version of this endpoint should be considered."
            + "\n\nUse v2/measurementSerieId/{measurementSerieId}/latest/{numberofread} instead.", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    @Deprecated(since="1.9.5")
    public Response getMeasurementSerieLatestMdmData(
        @ApiParam(value = "measurementSerieId", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "number of latest reads", required = true) @PathParam("numberofread") int numberofread
    ){
        // Offset is fixed at 0, so the endpoint returns the first numberofread records the
        // effective-date query yields. There is no separate count, so emptiness of this list alone
        // decides the not-found case.
        JSONArray jsArr = MdmDataQuery.getSerieDataRecordsByEffectiveDate(measurementSerieId, numberofread, 0);
        if(jsArr.isEmpty()) { // check for empty
            return ResponseHelper.notFound();
        }
        // The array is serialized to a JSON string here, whereas the v2 variant hands a typed list
        // to ResponseHelper.ok.
        return ResponseHelper.ok(jsArr.toJSONString());
    }



    /**
     * Returns the latest reads of a measurementserie as api data objects.
     */
    @GET
    @Path("v2/measurementSerieId/{measurementSerieId}/latest/{numberofread}")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by mdm serie", response = MdmApiData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})


    public Response getMeasurementSerieLatestMdmDataVersion2(
            @ApiParam(value = "measurementSerieId", required = true)  @PathParam("measurementSerieId")int measurementSerieId,
            @ApiParam(value = "number of latest reads", required = true) @PathParam("numberofread") int numberofread
    ){
        // Same fixed offset 0 as the deprecated endpoint, but this query returns MdmApiData
        // objects rather than a JSONArray of records.
        List<MdmApiData> dataList = MdmDataQuery.getSerieDataApi(measurementSerieId, numberofread, 0);

        if(dataList.isEmpty()) { // check for empty
            return ResponseHelper.notFound();
        }
        // The list is handed over unserialized, unlike the deprecated variant, which passes a JSON
        // string.
        return ResponseHelper.ok(dataList);
    }

    /**
     * This method is used to get mdm data for measurementserie offsetted.
     * <br/>
     * *************** JSON FORMAT**********************
     * <b>
     * [{"measurementSerieId":"3","effectiveDate":"1516183321558","status":"0","value":-0.1111111111111111,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516183330000"},<br/>
     * {"measurementSerieId":"3","effectiveDate":"0","status":"0","value":-0.125,"deviceChecksum":-1,"valueAsString":"N\/A","isNumeric":"true","deviceDataVersion":-1,"created":"1516109361000"}]<br/>
     * </b>
     */
    @GET
    @Path("/measurementSerieId/{measurementSerieId}/latest/{numberofread}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data with offset", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMeasurementSerieLatestMdmDataWithOffset(
        @ApiParam(value = "measurementSerieId", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "number of latest reads", required = true) @PathParam("numberofread") int numberofread,
        @ApiParam(value = "offset for records", required = true) @PathParam("offset") int offset
    ){
        // Any count of zero or below yields not-found before the page is fetched.
        int intTotal = MdmDataQuery.countSerieData(measurementSerieId);
        if(intTotal<=0) {
            return ResponseHelper.notFound();
        }
        JSONArray jsArr = MdmDataQuery.getSerieDataRecordsByEffectiveDate(measurementSerieId, numberofread, offset);
        // numberofread stands in for the limit in both the query and the pagination call, so both
        // see the same page size.
        return ResponseHelper.paginated(jsArr, intTotal, numberofread, offset);
    }

    /**
     * This method is used to get latest mdm data on a unitType.
     */
    @GET
    @Path("/unitTypeId/{unitTypeId}/latest/all")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by unitType", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getLatestMdmDataByUnitType(
        @ApiParam(value = "unit type id", required = true) @PathParam("unitTypeId") int unitTypeId
    ){
        // The unit type's whole result comes back in one response with no limit or offset, and an
        // empty array is the only not-found case.
        JSONArray jsArr = MdmDataQuery.getActiveSourcesByUnitType(unitTypeId);

        if(jsArr.isEmpty()) { // check for empty
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(jsArr.toJSONString());
    }

    /**
     * This method is used to get latest mdm data on a unitType and deviceType
     */
    @GET
    @Path("/deviceTypeId/{deviceTypeId}/unitTypeId/{unitTypeId}/latest/all")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by device and unit type", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getLatestMdmDataByUnitTypeAndDeviceType(
        @ApiParam(value = "device type id", required = true) @PathParam("deviceTypeId") int deviceTypeId,
        @ApiParam(value = "unit type id", required = true) @PathParam("unitTypeId") int unitTypeId
    ){
        // Device type goes first and unit type second, in the same order as in the path. The whole
        // result is returned unpaged.
        JSONArray jsArr = MdmDataQuery.getSourceDevicesByUnit(deviceTypeId,unitTypeId);

        if(jsArr.isEmpty()) { // check for empty
            return ResponseHelper.notFound();
        }
        return ResponseHelper.ok(jsArr.toJSONString());
    }

    // Returns a page of MDM data whose effective date falls between from and to, given in
    // milliseconds. The data is not filtered by series, and the count over the range serves as the
    // pagination total.
    @GET
    @Path("/effectiveDate/from/{from}/to/{to}/limit/{limit}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get mdm data by effectiveDate",  response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMdmDataByEffectiveDate(
        @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from,
        @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to,
        @ApiParam(value = "Limit number", required = true) @PathParam("limit") int limit,
        @ApiParam(value = "Offset number", required = true) @PathParam("offset") int offset
    ){
        // The count covers the whole range for all series, and only an exact zero stops the
        // request before the page query runs.
        int intTotal = MdmDataQuery.countDataBetween(from, to);
        if(intTotal == 0) {
            return ResponseHelper.notFound();
        }
        // Limit and offset shape the range query, and the same limit and offset then go to the
        // pagination helper together with the range total.
        JSONArray jsArr = MdmDataQuery.getSerieDataApiByPeriod(from, to, limit, offset);
        return ResponseHelper.paginated(jsArr, intTotal, limit, offset);
    }

    /**
     * This method is used to get viewmdm data on a measurementserie / device.
     */
    @GET
    @Path("/measurementSerieId/{measurementSerieId}/created/{created}/limit/{limit}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get viewmdm data by created", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response geMdmDataOnMeasurementserieByCreated(
        @ApiParam(value = "measurementserie id", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "Created in milliseconds", required = true) @PathParam("created") long created,
        @ApiParam(value = "Limit for records", required = true) @PathParam("limit") int limit,
        @ApiParam(value = "Offset for records", required = true) @PathParam("offset") int offset
    ){
        // Counts the series' rows selected by the created timestamp. A count of zero gives
        // not-found before the page is fetched.
        int intTotal = MdmDataQuery.countSerieDataSince(measurementSerieId, created);
        if(intTotal == 0) {
            return ResponseHelper.notFound();
        }
        JSONArray jsArr = MdmDataQuery.getSerieDataSince(measurementSerieId, created,limit,offset);
        return ResponseHelper.paginated(jsArr,intTotal, limit, offset);
    }

    /**
     * This method is used to get viewmdm data on a measurementserie.
     */
    @GET
    @Path("/measurementSerieId/{measurementSerieId}/effectiveDate/from/{from}/to/{to}/limit/{limit}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get viewmdm data by effectiveDate", response = MdmMeasurementSerieData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    @Deprecated(since="1.9.9")
    public Response getMdmDataOnMeasurementserieByEffectiveDate(
        @ApiParam(value = "measurementserie id", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from,
        @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to,
        @ApiParam(value = "Limit number", required = true) @PathParam("limit") int limit,
        @ApiParam(value = "Offset number", required = true) @PathParam("offset") int offset
    ){

        // The total handed to the pagination block is a separate count of the series' rows in the
        // range, not the number of rows on this page.
        List<MdmApiData> data = MdmDataQuery.getSerieDataApi(measurementSerieId, from, to, limit, offset);

        // Here the emptiness of the fetched page decides the not-found case, so the range count
        // further down runs only once the page has records.
        if(data.isEmpty()){
            return ResponseHelper.notFound();
        }

        // The false flag is the only difference from the v2 endpoint, which passes true to the
        // same conversion.
        JSONArray jsArr = MdmDataQuery.toJsonArray(data,false);
        return ResponseHelper.paginated(jsArr, MdmDataQuery.countSerieDataBetween(measurementSerieId, from, to), limit, offset);
    }

    // Returns one page of a single series' data within the effective-date range, with the series'
    // range count as the pagination total.
    @GET
    @Path("/v2/measurementSerieId/{measurementSerieId}/effectiveDate/from/{from}/to/{to}/limit/{limit}/offset/{offset}")
    @Produces("application/json")
    @ApiOperation(value = "Get viewmdm data by effectiveDate", response = MdmApiData.class, responseContainer = "List", authorizations = @Authorization("basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMdmDataOnMeasurementserieByEffectiveDateVersion2(
        @ApiParam(value = "measurementserie id", required = true) @PathParam("measurementSerieId") int measurementSerieId,
        @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from,
        @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to,
        @ApiParam(value = "Limit number", required = true) @PathParam("limit") int limit,
        @ApiParam(value = "Offset number", required = true) @PathParam("offset") int offset
    ){

        // This is the same query, empty check and total as the deprecated endpoint.
        List<MdmApiData> data = MdmDataQuery.getSerieDataApi(measurementSerieId, from, to, limit, offset);

        if(data.isEmpty()){
            return ResponseHelper.notFound();
        }

        // Passes true where the deprecated endpoint passes false, which changes only how the
        // records are converted into the JSON array.
        JSONArray jsArr = MdmDataQuery.toJsonArray(data,true);
        return ResponseHelper.paginated(jsArr, MdmDataQuery.countSerieDataBetween(measurementSerieId, from, to), limit, offset);
    }


    // Looks up the latest record for one api identifier and returns it as converted by toApiData,
    // or not-found when MdmCore reports status -3 for it.
    @GET
    @Path("/api/single/{apiIdentifier}")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by mdm serie", response = MdmMeasurementSerieApiData.class,
        authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMeasurementSerieLatestMdmDataSingle(
        @ApiParam(value = "apiIdentifier", required = true) @PathParam("apiIdentifier") String apiIdentifier
    ){
        // The identifier is trimmed before the lookup, and the same trimmed form is echoed back as
        // measurementSerieAPI in the result, so spaces around the identifier never reach the
        // output.
        MdmMeasurementSerieDataRecord data = MdmCore.findDataByApiIdentifier(apiIdentifier.trim());

        if(data.getStatus() == -3) { // no measurementserie was found
            return ResponseHelper.notFound();
        }

        return ResponseHelper.ok(toApiData(data, apiIdentifier.trim()));
    }

    // Resolves several api identifiers, given as repeated apiIdentifier query parameters, into one
    // list in request order. An unknown identifier becomes a placeholder entry instead of failing
    // the whole request.
    @GET
    @Path("/api/multi")
    @Produces("application/json")
    @ApiOperation(value = "Get latest mdm data by mdm serie", response = MdmMeasurementSerieApiData.class,
        authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({@ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not found")})
    public Response getMeasurementSerieLatestMdmDataMulti(
        @ApiParam(value = "apiIdentifiers", required = true) @QueryParam("apiIdentifier") List<String> apiIdentifiers
    ){
        List<MdmMeasurementSerieApiData> dataList = new ArrayList<>();

        for (String apiIdentifier : apiIdentifiers) {
            // Each identifier is looked up separately, so n identifiers mean n MdmCore calls. Each
            // numeric record adds one more source-table lookup inside toApiData.
            MdmMeasurementSerieDataRecord data = MdmCore.findDataByApiIdentifier(apiIdentifier.trim());

            if(data.getStatus() == -3) { // no measurementserie was found
                String trimmedApiIdentifier = apiIdentifier.trim();

                // create placeholder object
                MdmMeasurementSerieApiData placeholder = new MdmMeasurementSerieApiData();
                // The placeholder keeps the unknown identifier's slot in the list. Timestamps and
                // value are -1, status carries the same -3 the lookup reported, and the text is
                // N/A, so a client can still match each entry to its request through
                // measurementSerieAPI.
                placeholder.setCreated(-1L);
                placeholder.setEffectiveDate(-1L);
                placeholder.setMeasurementSerieAPI(trimmedApiIdentifier);
                placeholder.setNumeric(false);
                placeholder.setStatus(-3);
                placeholder.setValue(-1.0);
                placeholder.setValueAsString("N/A");

                dataList.add(placeholder);
                continue;
            }

            dataList.add(toApiData(data, apiIdentifier.trim()));
        }

        // Every identifier adds exactly one entry, found or placeholder, so this branch is reached
        // only when the request carries no apiIdentifier parameters.
        if(dataList.isEmpty()) { // no measurementseries found
            return ResponseHelper.notFound();
        }

        return ResponseHelper.ok(dataList);
    }


    // Builds the response object for one record. Numeric values are multiplied by their source's
    // constant and formatted with that source's format string, while non-numeric records keep
    // their stored value and text. For a stored value of 2.5 and a constant of 1000, value becomes
    // 2500.0 and valueAsString is 2500.0 run through the source's format string.
    private static MdmMeasurementSerieApiData toApiData(MdmMeasurementSerieDataRecord data, String apiIdentifier) {
        // set basic data
        MdmMeasurementSerieApiData serieData = new MdmMeasurementSerieApiData();
        double value;
        String valueAsString;
        if (data.isNumeric()) {
            // The source is looked up by the record's series id only for numeric records; the
            // non-numeric path never touches the source table.
            MdmSourceRecord source = MdmSourceTable.findByMeasurementSerieId(data.getMeasurementSerieId());
            value = data.getValue() * source.getConstant();
            // StringFormatter receives the already scaled value, so the text is built from the
            // same number that is stored in value.
            valueAsString = StringFormatter.format(source.getFormatString(), value);
        } else {
            value = data.getValue();
            valueAsString = data.getValueAsString();
        }
        // Timestamps, the numeric flag and the status are copied unchanged; only value and
        // valueAsString depend on the branch above.
        serieData.setCreated(data.getCreated());
        serieData.setEffectiveDate(data.getEffectiveDate());
        // The caller's trimmed identifier is stored here rather than anything read from the
        // record.
        serieData.setMeasurementSerieAPI(apiIdentifier);
        serieData.setNumeric(data.isNumeric());
        serieData.setStatus(data.getStatus());
        serieData.setValue(value);
        serieData.setValueAsString(valueAsString);

        return serieData;
    }
}
