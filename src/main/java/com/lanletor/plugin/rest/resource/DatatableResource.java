/*
 * Serves read-only data for paged tables in a UI: measurement series, devices, stored meter
 * values, a decoded meter readout, a device's measurement series, and system and device logs. Most
 * endpoints pass their path parameters to RestDataTablesFunctions, ValueTable or LogQueries and
 * wrap the result with ResponseHelper. The paged endpoints also send a separately counted total
 * along with the offset and limit. The readout endpoint loads raw value records and uses
 * toJsonArray to decode each M-Bus telegram into one JSON row per data block. In every endpoint an
 * empty result becomes a 404.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.record.MBusDibRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.plugin.rest.datatables.LogQueries;
import com.lanletor.plugin.rest.datatables.RestDataTablesFunctions;
import com.lanletor.plugin.rest.model.DeviceMeasurementSeriesRest;
import com.lanletor.plugin.rest.model.DeviceTableRest;
import com.lanletor.plugin.rest.model.Log;
import com.lanletor.plugin.rest.model.MeasurementSerieTableRest;
import com.lanletor.plugin.rest.model.ReadoutTableRest;
import com.lanletor.plugin.rest.model.ValueTableRest;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.util.StringFormatter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@Path("/datatable")
@Api(
    protocols = "http",
    tags = {
        "datatable"
    },
    value = "/datatable"
)
public class DatatableResource {

  @GET
  @Path("/measurementSeries/offset/{offset}/limit/{limit}/language/{language}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      authorizations = @Authorization("basicAuth"),
      value = "",
      response = MeasurementSerieTableRest.class,
      responseContainer = "List"
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getMeasurementSeriesTableData(
      @ApiParam(value = "offset for records", required = true) @PathParam("offset") int offset,
      @ApiParam(value = "limit for records", required = true) @PathParam("limit") int limit,
      @ApiParam(value = "display language", required = true, allowableValues = "de,en,sv")
      @PathParam("language") String language) {
    // The total is counted first, and a zero total returns 404 without fetching anything. A
    // non-zero total with an offset past the end still goes to paged, with whatever array the
    // fetch returns.
    int totalAmountOfData = RestDataTablesFunctions.countMeasurementSeries();
    if (totalAmountOfData > 0) {
      JSONArray array =
          RestDataTablesFunctions.getMeasurementSeries(offset, limit, language);
      // The argument order is array, total, limit, offset. Passing the total lets the client size
      // its pager, e.g. total 45 with limit 20 and offset 40 is the third and last page.
      return ResponseHelper.paged(array, totalAmountOfData, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/device/offset/{offset}/limit/{limit}/language/{language}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = DeviceTableRest.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getDeviceTableData(
      @ApiParam(value = "offset for records", required = true) @PathParam("offset") int offset,
      @ApiParam(value = "limit for records", required = true) @PathParam("limit") int limit,
      @ApiParam(value = "display language", required = true, allowableValues = "de,en,sv")
      @PathParam("language") String language
  ) {
    // Uses the same count-then-fetch pattern as the measurement series page.
    int totalAmountOfData = RestDataTablesFunctions.countDevices();
    if (totalAmountOfData > 0) {
      JSONArray array = RestDataTablesFunctions.getDevices(offset, limit, language);
      return ResponseHelper.paged(array, totalAmountOfData, limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/valueTable/secondaryAddress/"
      + "{secondaryAddress}/start/{start}/"
      + "end/{end}/offset/{offset}/limit/{limit}"
      + "/orderByCreated/{orderByCreated}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = ValueTableRest.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getValueTableData(
      @ApiParam(value = "device secondary address", required = true)
      @PathParam("secondaryAddress") String secondaryAddress,
      @ApiParam(value = "start date", required = true)
      @PathParam("start") long start,
      @ApiParam(value = "end date", required = true)
      @PathParam("end") long end,
      @ApiParam(value = "offset for records", required = true)
      @PathParam("offset") int offset,
      @ApiParam(value = "limit for records", required = true)
      @PathParam("limit") int limit,
      @ApiParam(value = "order type", required = true, allowableValues = "asc,desc")
      @PathParam("orderByCreated") String orderByCreated
  ) {
    // Integer.valueOf parses a decimal string such as "12345678"; non-numeric text or a number
    // outside the int range throws NumberFormatException, which this method does not catch.
    int address = Integer.valueOf(secondaryAddress);
    // Unlike the two pages above, this fetches first and tests for emptiness, so an empty page
    // returns 404 even when the range holds rows, for example when the offset is past the end.
    JSONArray array = RestDataTablesFunctions
        .getValues(address, start, end, offset, limit, orderByCreated);
    if (!array.isEmpty()) {
      // The total is a separate count of the timestamps in the range, like the measurement series
      // and device pages.
      return ResponseHelper.paged(array, ValueTable.getCountBySecondaryAddress(address, start, end), limit, offset);
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/readout/secondaryAddress/"
      + "{secondaryAddress}/created/{created}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = ReadoutTableRest.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getReadoutTableData(
      @ApiParam(value = "secondary address", required = true)
      @PathParam("secondaryAddress") String secondaryAddress,
      @ApiParam(value = "created", required = true)
      @PathParam("created") long created
  ) {
    int address = Integer.valueOf(secondaryAddress);
    Date date;

    // A created value of -1 means no timestamp was given and becomes a null Date; any other value
    // is read as epoch milliseconds.
    if (created == -1) {
      date = null;
    } else {
      date = new Date(created);
    }
    List<ValueRecord> values;
    // If this returns null, toJsonArray falls back to loading every value record for the address.
    values = ValueTable.getValueRecords(address, date);

    // Each record expands into one row per data block, and each failed record adds a single error
    // row. The array can therefore be non-empty even when every decode failed, and then it gets
    // 200 rather than 404.
    JSONArray array = toJsonArray(values, address);
    if (!array.isEmpty()) {
      // The JSONArray itself is passed here, while the other endpoints pass its JSON string.
      return ResponseHelper.ok(array);
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/deviceMeasurementSerie/secondaryAddress/"
      + "{secondaryAddress}/language/{language}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = DeviceMeasurementSeriesRest.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getDeviceMeasurementSerieTableData(
      @ApiParam(value = "secondary address", required = true)
      @PathParam("secondaryAddress") String secondaryAddress,
      @ApiParam(value = "language", required = true, allowableValues = "de,en, sv")
      @PathParam("language") String language
  ) {
    int address = Integer.valueOf(secondaryAddress);
    // The array goes out as a plain list with no paging total, even though it comes from the same
    // helper class as the paged endpoints.
    JSONArray array = RestDataTablesFunctions.getMeasurementSeriesBySource(address, language);
    if (array.isEmpty()) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(array.toJSONString());
    }
  }

  @GET
  @Path("/systemLog/startDate/{startDate}/"
      + "endDate/{endDate}/severity/{severity}/offset/{offset}/limit/{limit}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = Log.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getLogTableData(
      @ApiParam(value = "start date", required = true)
      @PathParam("startDate") long startDate,
      @ApiParam(value = "end date", required = true)
      @PathParam("endDate") long endDate,
      @ApiParam(value = "severity level", required = true)
      @PathParam("severity") String severity,
      @ApiParam(value = "offset of records", required = true)
      @PathParam("offset") int offset,
      @ApiParam(value = "limit of records", required = true)
      @PathParam("limit") int limit
  ) {
    // The count acts only as a guard for the select. The response is a plain ok list without the
    // total, so clients get no page count from this endpoint.
    int count = LogQueries.countLogsInRange(startDate, endDate, severity, offset, limit);
    if (count > 0) {

      JSONArray array = LogQueries.selectLogsInRange(startDate, endDate, severity, offset, limit);

      return ResponseHelper.ok(array.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/devLog/secondaryAddress/"
      + "{secondaryAddress}/start/{start}/end/{end}/severity/"
      + "{severity}/offset/{offset}/limit/{limit}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "",
      response = Log.class,
      responseContainer = "List",
      authorizations = @Authorization("basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getDeviceLogTableData(
      @ApiParam(value = "secondary address", required = true)
      @PathParam("secondaryAddress") String secondaryAddress,
      @ApiParam(value = "start date", required = true)
      @PathParam("start") long start,
      @ApiParam(value = "end date", required = true)
      @PathParam("end") long end,
      @ApiParam(value = "severity level", required = true)
      @PathParam("severity") String severity,
      @ApiParam(value = "offset of records", required = true)
      @PathParam("offset") int offset,
      @ApiParam(value = "limit of records", required = true)
      @PathParam("limit") int limit) {

    int count;
    // The address string is parsed once for the count and again for the select, and both receive
    // the same range, severity, offset and limit.
    count = LogQueries.countDeviceLogsInRange(
        Integer.valueOf(secondaryAddress),
        start, end, severity, offset, limit
    );

    if (count > 0) {
      JSONArray array =
          LogQueries.selectDeviceLogsInRange(
              Integer.valueOf(secondaryAddress),
              start, end, severity, offset, limit
          );

      return ResponseHelper.ok(array.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }

  // Builds the readout rows. A null list is replaced by every record for the address, and a second
  // null by an empty list. Records with status 0 are decoded into one row per data block, with
  // keys telegram, index, description, value, unit, function, storageNumber and tariff. Records
  // with any other status add one error row.
  private static JSONArray toJsonArray(List<ValueRecord> values, int secondaryAddress) {
    JSONArray jsonArray = new JSONArray();
    if (values == null) {
      values = ValueTable.getValueRecords(secondaryAddress);
      if (values == null) {
        values = new ArrayList<>();
      }
    }
    for (ValueRecord value : values) {
      if (value.getStatus() == 0) {
        // The record's value data count is copied into every row it produces and also appended at
        // the end of each row's description.
        int telegram = value.getValueDataCount();
        try {
          MBusData mBusData =
              MBusDecoder.decode(
                  value.getData(),
                  false,
                  MBusKeyProvider.getInstance()
              );

          // The decoded map uses flat keys of the form "mbus.dib.<index>.<field>", so index 2
          // reads "mbus.dib.2.unit". The loop runs from 0 to mbus.dib.count minus 1.
          for (int index = 0;
              index < (Integer) mBusData.get("mbus.dib.count");
              ++index) {
            JSONObject json = new JSONObject();
            MBusDibRecord dibRecord = new MBusDibRecord();

            dibRecord.setTelegramCount(telegram);
            dibRecord.setIndex(index);
            Object rawValue = mBusData.get("mbus.dib." + index + ".value");

            dibRecord.setUnit((String) mBusData.get("mbus.dib." + index + ".unit"));

            Object functionValue = mBusData.get("mbus.dib." + index + ".function");
            // The function is parsed from its text form, while tariff and storage number are cast
            // to Long. A different runtime type throws and lands in the catch below as a decoding
            // error.
            dibRecord.setFunction(Integer.parseInt(functionValue.toString()));

            Object subUnit = mBusData.get("mbus.dib." + index + ".subunit");

            Object tariff = mBusData.get("mbus.dib." + index + ".tariff");
            dibRecord.setTariff((Long) tariff);

            Object storageNumber = mBusData.get("mbus.dib." + index + ".storagenumber");
            dibRecord.setStorageNumber((Long) storageNumber);
            Object varFormat = mBusData.get("mbus.dib." + index + ".format");
            // A missing format is passed on as null instead of the text "null".
            String format = varFormat == null ? null : varFormat.toString();
            dibRecord.setValue(StringFormatter.format(format, rawValue));

            // The description is composed as "<description>
            // <function>,<subunit>,<tariff>,<storage>,<telegram>". For example, description D with
            // values 0, 1, 0, 2 and 5 gives "D 0,1,0,2,5". Subunit appears only here, and a null
            // subunit prints as "null".
            String description = mBusData.get("mbus.dib." + index + ".description").toString();
            StringBuilder dibDescription = new StringBuilder(20);
            dibDescription.append(description).append(" ");
            dibDescription.append(functionValue)
                .append(",").append(subUnit)
                .append(",").append(tariff)
                .append(",").append(storageNumber)
                .append(",").append(telegram);
            dibRecord.setDescription(dibDescription.toString());

            json.put("telegram", dibRecord.getTelegramCount());
            json.put("index", dibRecord.getIndex());
            json.put("description", dibRecord.getDescription());
            json.put("value", dibRecord.getValue());
            json.put("unit", dibRecord.getUnit());
            json.put("function", dibRecord.getFunction());
            json.put("storageNumber", dibRecord.getStorageNumber());
            json.put("tariff", dibRecord.getTariff());

            jsonArray.add(json);
          }
        } catch (Exception e) {
          JSONObject errorJson = new JSONObject();
          Event.EXCEPTION.fireEvent("DatatableResource", e);
          errorJson.put("error", "M-Bus decoding error: " + e.getMessage());
          jsonArray.add(errorJson);
        }
      } else {
        // For a record with non-zero status, its stored data rendered as a string becomes the
        // error text.
        JSONObject errorJson = new JSONObject();
        errorJson.put("error", value.getDataAsString());
        jsonArray.add(errorJson);
      }
    }

    return jsonArray;
  }
}
