/*
 * Exposes device management and meter-reading queries as a JAX-RS resource under /device, holding
 * no fields or shared state of its own. Most endpoints only bind path, query or body parameters
 * and pass them to static helpers on DeviceResource2, which build the Response. getStatus,
 * getRawDataByIdentification, removeAllDevices, getLatestReadoutValueRecords and
 * getLatestReadoutAllRawData also read SqliteDeviceTable, ValueTable or DatabaseRecords themselves
 * and answer through ResponseHelper or a built Response. Update endpoints first look the device
 * up, by record id or by identification, and hand that record plus the raw JSON body to the
 * matching DeviceResource2 update helper. Methods carrying @RolesAllowed require READ for queries
 * and WRITE for changes.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.plugin.rest.device.DeviceResource2;
import com.lanletor.plugin.rest.device.ValueSnapshot;
import com.lanletor.plugin.rest.model.Device;
import com.lanletor.plugin.rest.model.DeviceValue;
import com.lanletor.plugin.rest.util.ResponseHelper;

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
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * This is the REST API. This is where all GET, POST, PUT and DELETE parameters of
 * {@link com.lanletor.plugin.rest.resource.DeviceResource} are defined.
 */
@Path("/device")
@Api(value = "/device", authorizations = {@Authorization(value = "basicAuth")})
public class DeviceResource {

    //Device calls
    @GET
    @Path("/all")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all devices", response = Device.class, responseContainer = "List")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized")
    })
    public Response getAllDevices() {
        // Returns the full device list exactly as DeviceResource2.listDevices builds it, with no
        // filtering or paging here; use the limit/offset route when the list may be large.
        return DeviceResource2.listDevices();
    }

    // The {type} path segment is not checked here; it is handed unchanged to getValuesByPosition,
    // so the meaning of the string and the answer for an unknown value both come from that helper.
    @GET
    @Path("/all/values/{type}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get devices by type", response = Device.class, responseContainer = "List")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized")
    })
    public Response getDevicesByType(@PathParam("type") String type) {
        // Note that the helper's name refers to position while the route names the segment type;
        // the string travels through untouched.
        return DeviceResource2.getValuesByPosition(type);
    }


    // Paging variant of the device list; both path segments must parse as int, or JAX-RS rejects
    // the request before this method runs.
    @GET
    @Path("/all/limit/{limit}/offset/{offset}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get all devices", response = Device.class, responseContainer = "List", position = 3)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getDevicesByLimitAndOffset(
            @ApiParam(value = "Limit for records", required = true) @PathParam("limit") int limit,
            @ApiParam(value = "Offset for records", required = true) @PathParam("offset") int offset) {
        // Limit and offset reach listDevicesPage unchanged, including zero or negative values,
        // since no range check happens in this method.
        return DeviceResource2.listDevicesPage(limit, offset);
    }

    @GET
    @Path("/status/{identification}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get status for device", response = String.class)
    public Response getStatus(
            @PathParam("identification") int identification) {
        // A fresh SqliteDeviceTable is created per call, and the device is matched by its
        // identification, not by its record id.
        DeviceRecord deviceRecord = new SqliteDeviceTable().getDeviceByIdentification(identification);
        // A missing device yields null, which becomes 404 rather than an error when getStatus is
        // called below.
        if (deviceRecord == null) {
            return ResponseHelper.notFound();
        }
        // Only the status field is returned, wrapped as a 200 response by ResponseHelper.ok; the
        // rest of the record is not exposed.
        return ResponseHelper.ok(deviceRecord.getStatus());
    }

    @GET
    @Path("/id/{id}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get device by record id", response = Device.class, position = 1)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getDeviceByRecordId(
            @ApiParam(value = "Device record id", required = true)
            @PathParam("id") int id) {
        // Looks up by the database record id; the sibling identification route below uses a
        // different key, so the same number can select different devices on the two routes.
        return DeviceResource2.getDeviceRecord(id);
    }

    @GET
    @Path("/identification/{identification}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get device by identification", response = Device.class, position = 2)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getDeviceByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification) {
        // Looks up by identification, the same key used by getStatus and by the delete and update
        // routes that take identification.
        return DeviceResource2.getDevice(identification);
    }


    // Interval query over stored readings; from and to are epoch milliseconds bound as long, and
    // resolution is a free string.
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/values/raw/{identification}/{from}/{to}/{resolution}")
    @ApiOperation(value = "Get raw M-bus data between start and stop time in specified resolution. " +
            "A maximum of 2500 values can be returned. If you need more values you have to refine your " +
            "selection and make multiple calls.")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getRawMBusDataByIdentificationAndInterval(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification,
            @ApiParam(value = "From date in milliseconds", required = true) @PathParam("from") long from,
            @ApiParam(value = "To date in milliseconds", required = true) @PathParam("to") long to,
            @ApiParam(value = "Resolution (1min, 5min, 10min, 15min, " +
                    "20min, 30min, 1hour, 12hour, 1day, 1week, 1month, all)", required = true)
            @PathParam("resolution") String resolution
    ) {
        // All four values pass through unchanged; this method does not check that from precedes
        // to, nor that resolution is one of the names listed in the parameter docs, nor the
        // 2500-value cap stated in the operation text.
        return DeviceResource2.getIntervalValues(identification, from, to, resolution);
    }

    // Returns the latest raw readings for one device, capped by the readouts query parameter.
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/values/raw/{identification}")
    @ApiOperation(value = "Get raw M-bus data by device identification", position = 3)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getRawDataByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") final int identification,
            @ApiParam(value = "(Maximum) number of readouts", defaultValue = "0")
            @QueryParam("readouts") final int readouts) {

        // The @ApiParam defaultValue is documentation only, so an absent readouts parameter binds
        // to the int default 0 and takes the else branch. Accepted range is 1 to 2500 inclusive:
        // readouts=1 and readouts=2500 pass, while 0, -5 or 2501 all yield 400.
        if (readouts > 0 && readouts <= 2500) {
            // Reads directly from ValueTable rather than through DeviceResource2, asking for at
            // most readouts records of the given identification.
            List<ValueRecord> valueRecords = ValueTable.getValueRecords(identification, readouts);
            // An unknown device and a known device without readings both produce an empty list
            // here and cannot be told apart; both answer 404.
            if (valueRecords.isEmpty()) {
                return ResponseHelper.notFound();
            }
            // Each ValueRecord is wrapped in a ValueSnapshot so the response carries the snapshot
            // shape instead of the database record type.
            List<ValueSnapshot> valueRecordDataArrayList = new ArrayList<>();
            for (ValueRecord valueRecord : valueRecords) {
                // The loop keeps the order returned by ValueTable, so the JSON array lists
                // snapshots in the same order as the query result.
                valueRecordDataArrayList.add(new ValueSnapshot(valueRecord));
            }

            // For readouts=10 and a device with only 3 stored records, the list holds 3 snapshots
            // and the answer is still 200.
            return ResponseHelper.ok(valueRecordDataArrayList);
        } else {
            // The message text is returned as-is to the client, so changing it changes the API
            // response body.
            return ResponseHelper.badRequest("Valuecount must be in intervall 1-2500");
        }
    }


    // Hidden from the generated docs and marked deprecated; kept so that old clients get an
    // explicit answer instead of no route match.
    @GET
    @Path("/values/{identification}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get values by device identification", response = DeviceValue.class, position = 3,
            hidden = true)

    @ApiResponses(value = {
            @ApiResponse(code = 410, message = "Endpoint removed, please use /values/{identification}/limit/{limit} instead")
    })
    @Deprecated(since = "1.9.0")
    public Response getDeviceValuesByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification) {
        // Answers 410 Gone for every identification without touching the database, pointing
        // callers to the limit route below.
        return ResponseHelper.gone("Endpoint removed, please use /values/{identification}/limit/{limit} instead");
    }

    // Returns the latest values for one device, bounded by the limit path segment.
    @GET
    @Path("/values/{identification}/limit/{limit}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get values by device identification and limit number of records returned",
            response = DeviceValue.class, position = 3)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getDeviceValuesByIdentificationAndLimit(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification,
            @ApiParam(value = "Limit for records", required = true)
            @PathParam("limit") int limit) {
        // Identification and limit pass through unchanged; validation of the limit, if any, is
        // left to getLatestValues.
        return DeviceResource2.getLatestValues(identification, limit);
    }

    // This method and the next share the Java name getDeviceValuesByIdentification with the
    // deprecated one above; they are overloads told apart by parameters, while JAX-RS routes each
    // by its own path.
    @GET
    @Path("/values/{identification}/created/{created}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get values by device identification and the timestamp the values were created",
            response = DeviceValue.class, position = 3)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getDeviceValuesByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification,
            @ApiParam(value = "Creation date of the records", required = true)
            @PathParam("created") long created) {
        // created is epoch milliseconds turned into a java.util.Date; created=0 means the epoch
        // instant itself, so every record stored after it qualifies.
        return DeviceResource2.getValuesSince(identification, new Date(created));
    }

    @GET
    @Path("/values/{identification}/created/{created}/limit/{limit}")
    @RolesAllowed({"READ"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(
            value = "Get values by device identification, the timestamp the values were created and limit number of records returned",
            response = DeviceValue.class, position = 3)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })

    public Response getDeviceValuesByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification,
            @ApiParam(value = "Creation date of the records", required = true)
            @PathParam("created") long created,
            @ApiParam(value = "Limit for records", required = true)
            @PathParam("limit") int limit) {
        // Same conversion of created as the overload above, plus a limit; both overloads call
        // getValuesSince, which takes either two or three arguments.
        return DeviceResource2.getValuesSince(identification, new Date(created), limit);
    }

    // Creates a device for the local M-Bus master; the JSON body is bound to a Device object by
    // the JSON provider before this method runs.
    @POST
    @Path("/add/localMbusMaster")
    @RolesAllowed({"WRITE"})
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a new device", position = 4)
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "Created"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 400, message = "Bad request")
    })
    public Response addLocalMbusMasterDevice(@ApiParam(
            value = "Device record as json object without recordId. Field \"identification\" must be set to something > 0.",
            required = true) Device device) {
        // The whole Device goes to createDevice; the doc text asks for identification greater than
        // 0 and no recordId, and enforcing that is left to the helper.
        return DeviceResource2.createDevice(device);
    }


    // Creates a device reached over TCP/IP; address and port come from the path, while the device
    // fields come from the JSON body.
    @POST
    @Path("/add/tcpIp/ipAddress/{ipAddress}/port/{port}")
    @RolesAllowed({"WRITE"})
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a new device", position = 4)
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "Created"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 400, message = "Bad request")
    })
    public Response addTcpIpDevice(@ApiParam(value = "ip address", required = true) @PathParam("ipAddress") String ipAddress,
                                   @ApiParam(value = "port", required = true) @PathParam("port") int port, @ApiParam(
            value = "Device record as json object without recordId. Field \"identification\" must be set to something > 0.",
            required = true) Device device) {
        // ipAddress is a raw path string and port an int path segment, both passed to
        // createSocketDevice without checks here.
        return DeviceResource2.createSocketDevice(device, ipAddress, port);
    }

    // Creates a device bound to a named serial port; the port name arrives as one path segment.
    @POST
    @Path("/add/customSerialPort/{customSerialPort}")
    @RolesAllowed({"WRITE"})
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add a new device", position = 4)
    @ApiResponses(value = {
            @ApiResponse(code = 201, message = "Created"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 400, message = "Bad request")
    })
    public Response addCustomSerialPortDevice(@ApiParam(value = "eg: /dev/ttyS1", required = true) @PathParam("customSerialPort") String serialPort,
                                              @ApiParam(value = "Device record as json object without recordId. Field \"identification\" must be set to something > 0.",
                                                      required = true) Device device) {
        // Because the port name is one path segment, a value with slashes such as the documented
        // /dev/ttyS1 must be URL-encoded by the client to reach this route.
        return DeviceResource2.createDeviceWithChannel(device, serialPort);
    }

    // Hidden from docs; declares no @Consumes, so the request body is read as a plain String
    // whatever its content type.
    @POST
    @Path("/add/data/{deviceId}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Add data to a device", hidden = true)
    public Response addData(@ApiParam(value = "deviceId", required = true) @PathParam("deviceId") int deviceId,
                            @ApiParam(value = "data") String data) {
        // Forwards the device id and the raw body text to receiveTelegram, which alone decides how
        // the text is parsed and what an empty or malformed body yields.
        return DeviceResource2.receiveTelegram(deviceId, data);
    }

    // Update by record id for a local M-Bus master device; the body is kept as a JSON string, not
    // bound to a Device.
    @PUT
    @Path("/update/deviceId/{deviceId}/localMbusMaster")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with record id")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByRecordIdLocalMbusMaster(@ApiParam(value = "deviceId",
            required = true) @PathParam("deviceId") int deviceId, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"position\": \"A position or identification of the device\",\n" +
                    " \"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\", \n" +
                    " \"fcbMode\": \"auto/on/off\", \n \"telegramCount\": \"The number of telegrams to read\"} ", required = true) String json) {
        // The record is fetched by record id and passed straight in, without a null check in this
        // method, so the outcome for an unknown id is decided by updateDevice.
        return DeviceResource2.updateDevice(new SqliteDeviceTable().getDeviceRecordById(deviceId), json);
    }

    // Same update as the previous method, but the device is found by identification instead of
    // record id.
    @PUT
    @Path("/update/identification/{identification}/localMbusMaster")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with identification")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByIdentificationLocalMbusMaster(@ApiParam(value = "identification",
            required = true) @PathParam("identification") int identification, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"position\": \"A position or identification of the device\",\n" +
                    " \"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\", \n" +
                    " \"fcbMode\": \"auto/on/off\", \n \"telegramCount\": \"The number of telegrams to read\"} ", required = true) String json) {

        // Uses getDeviceByIdentification, the lookup getStatus also uses, so both routes agree on
        // which device an identification selects.
        return DeviceResource2.updateDevice(new SqliteDeviceTable().getDeviceByIdentification(identification), json);
    }


    // Update by record id that also sets TCP/IP connection data taken from the path.
    @PUT
    @Path("/update/deviceId/{deviceId}/tcpIp/ipAddress/{ipAddress}/port/{port}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with record id")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByRecordIdTcpIp(@ApiParam(value = "deviceId",
            required = true) @PathParam("deviceId") int deviceId, @ApiParam(value = "ipAddress",
            required = true) @PathParam("ipAddress") String ipAddress, @ApiParam(value = "port",
            required = true) @PathParam("port") int port, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\"} ", required = true) String json) {
        // Record, JSON body, address and port all go to updateDeviceWithSocket; the address and
        // port come only from the path, not from the body.
        return DeviceResource2.updateDeviceWithSocket(new SqliteDeviceTable().getDeviceRecordById(deviceId), json, ipAddress,
                port);
    }

    // TCP/IP update keyed by identification; it differs from the record id route only in which
    // lookup runs first.
    @PUT
    @Path("/update/identification/{identification}/tcpIp/ipAddress/{ipAddress}/port/{port}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with identification")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByIdentificationTcpIp(@ApiParam(value = "identification",
            required = true) @PathParam("identification") int identification, @ApiParam(value = "ipAddress",
            required = true) @PathParam("ipAddress") String ipAddress, @ApiParam(value = "port",
            required = true) @PathParam("port") int port, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\"} ", required = true) String json) {

        // The looked-up record may be null for an unknown identification, and is handed on as-is
        // together with the address and port.
        return DeviceResource2.updateDeviceWithSocket(new SqliteDeviceTable().getDeviceByIdentification(identification), json,
                ipAddress, port);
    }


    // Update by record id that also sets the serial port named in the path.
    @PUT
    @Path("/update/deviceId/{deviceId}/customSerialPort/serialPort/{serialPort}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with record id")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByRecordIdSerialPort(@ApiParam(value = "deviceId",
            required = true) @PathParam("deviceId") int deviceId, @ApiParam(value = "serialPort",
            required = true) @PathParam("serialPort") String serialPort, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\"} ", required = true) String json) {
        // Passes record, JSON body and port name to updateDeviceWithChannel, the same helper
        // family as createDeviceWithChannel used for creation.
        return DeviceResource2.updateDeviceWithChannel(new SqliteDeviceTable().getDeviceRecordById(deviceId), json,
                serialPort);
    }

    // Serial port update keyed by identification; pairs with the record id route above.
    @PUT
    @Path("/update/identification/{identification}/customSerialPort/serialPort/{serialPort}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Updates device with identification")
    @Consumes(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response updateDeviceByIdentificationSerialPort(@ApiParam(value = "identification",
            required = true) @PathParam("identification") int identification, @ApiParam(value = "serialPort",
            required = true) @PathParam("serialPort") String serialPort, @ApiParam(
            value = "JSON object representation of allowed update values, ex. {\"addressingMode\": \"primary or secondary or esecondary\",\n" +
                    "\"baudrate\": \"300 or 2400 or 4800 or 9600\", \n" +
                    "  \"primaryAddress\": \"3-digits, 1-250\", \n" +
                    " \"secondaryAddress\": \"8-digits\", \n \"status\": \"active or passive\", \n" +
                    " \n \"fabricationNumber\": \"8 - digits\"} ", required = true) String json) {

        // As on the create route, a port name containing slashes must be URL-encoded to fit the
        // single {serialPort} segment.
        return DeviceResource2.updateDeviceWithChannel(new SqliteDeviceTable().getDeviceByIdentification(identification), json,
                serialPort);
    }


    // Deletes one device chosen by database record id.
    @DELETE
    @Path("/delete/id/{id}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete device by record id", position = 5)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response removeDeviceByRecordId(@ApiParam(value = "Device record id", required = true)
                                           @PathParam("id") int id) {
        // The record id here is the key used by getDeviceByRecordId, not the identification used
        // by the next delete route.
        return DeviceResource2.deleteDeviceById(id);
    }

    // Deletes one device chosen by identification.
    @DELETE
    @Path("/delete/identification/{identification}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete device by identification", position = 6)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response removeDeviceByIdentification(
            @ApiParam(value = "Device record identification", required = true)
            @PathParam("identification") int identification) {
        // Delegates entirely; the 404 listed in the docs can only come from
        // deleteDeviceByIdentification.
        return DeviceResource2.deleteDeviceByIdentification(identification);
    }

    // Deletes every device through a static table call, without going through DeviceResource2.
    @DELETE
    @Path("/delete/all")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Delete all devices", position = 7)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 400, message = "Bad request")
    })
    public Response removeAllDevices() {

        // deleteAll returns a count, with -1 reserved for failure; the meaning of the false
        // argument is fixed by SqliteDeviceTable.
        int deleted = SqliteDeviceTable.deleteAll(false);
        // An empty table gives deleted=0, which is not -1, so deleting nothing still counts as
        // success; only -1 reaches the error branch.
        if (deleted != -1) {
            return ResponseHelper.success();
        }
        // Failure is reported as 400 with the fixed text Error, not as a server error, so clients
        // see the same code as for bad input.
        return ResponseHelper.badRequest("Error");
    }

    //Mappers
    @GET
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_HTML, MediaType.TEXT_PLAIN})
    @Path("/latestdata/overview/{secondaryAddress}")
    @ApiOperation(value = "Get latest data as overview")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getLatestReadoutOverview(@PathParam("secondaryAddress") int secondaryAddress) {
        // The secondary address is bound as an int and passed unchanged to getDeviceValues.
        return DeviceResource2.getDeviceValues(secondaryAddress);
    }

    @GET
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_HTML, MediaType.TEXT_PLAIN})
    @Path("/latestdata/{secondaryAddress}")
    @ApiOperation(value = "Get latest data mbus keys")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getLatestReadoutValueRecords(@PathParam("secondaryAddress") int secondaryAddress) {
        // Reads from DatabaseRecords' cache by secondary address rather than from a table, so the
        // answer reflects what is cached at call time.
        List<?> dataStructures = DatabaseRecords.getCachedRecords(secondaryAddress);
        // Status starts at 200 and is lowered only for an empty result.
        int status = 200;
        // An empty cache result yields 404, yet the empty list is still set as the entity, so a
        // 404 here carries an empty list body.
        if (dataStructures.isEmpty()) {
            status = 404;
        }
        // Builds the Response directly instead of through ResponseHelper, which lets the status
        // vary while the entity stays the same list.
        return Response.status(status).entity(dataStructures).build();
    }

    // Latest raw data for several devices named in the secondaryAddress query parameter.
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/latestdata/raw/multi")
    @ApiOperation(value = "Get latest raw M-bus data by secondary addresses")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getLatestReadoutRawData(
            @ApiParam(value = "secondaryAddress", required = true)
            @QueryParam("secondaryAddress") int[] secondaryAddresses) {

        // The array bound from the query goes unchanged to getValuesForDevices, the same helper
        // the all-devices route below uses, so both answer in one format.
        return DeviceResource2.getValuesForDevices(secondaryAddresses);
    }

    // Latest raw data for every active device, with no parameters.
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/latestdata/raw/all")
    @ApiOperation(value = "Get latest raw M-bus data from all active devices")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getLatestReadoutAllRawData() {

        // Collects the identifications of all active devices first; inactive devices are left out
        // before any values are read.
        int[] deviceIdentifications = SqliteDeviceTable.getAllActiveDeviceIdentifications();
        // Reuses the multi-device helper, so this route equals the multi route called with every
        // active identification.
        return DeviceResource2.getValuesForDevices(deviceIdentifications);
    }

    // Latest value of one named field for a device identified by secondary address.
    @GET
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_HTML, MediaType.TEXT_PLAIN})
    @Path("/latestdata/{secondaryAddress}/column/{column}")
    @ApiOperation(value = "Get latest data on specific field")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")
    })
    public Response getLatestReadoutData(@PathParam("secondaryAddress") int secondaryAddress,
                                         @PathParam("column") String column) {
        // Both the address and the column name pass through unchanged; the helper decides what an
        // unknown column returns.
        return DeviceResource2.getRecordValue(secondaryAddress, column);
    }

    // Hidden from docs; sets a device's status and is the write side of getStatus above.
    @POST
    @Path("/status/{identification}/{status}")
    @RolesAllowed({"WRITE"})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Set status for device", response = String.class, hidden = true)
    public Response setStatus(@PathParam("identification") int identification, @PathParam("status") String status) {
        // The status string is passed unchanged to setDeviceStatus, which alone decides which
        // values are accepted.
        return DeviceResource2.setDeviceStatus(identification, status);
    }
}
