package com.lanletor.plugin.rest.resource;

import com.lanletor.plugin.rest.device.MeasurementSerieTemplateResponses;
import com.lanletor.plugin.rest.model.SystemTime;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import java.time.LocalDateTime;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The system time of the device.
 */
@Path("/system")
@Api(value = "/system", authorizations = @Authorization("basicAuth"))
public class SystemResource {

    @GET
    @RolesAllowed("READ")
    @Path("/time")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value = "Get the system time", response = SystemTime.class)
    public Response getSystemTime() {
        long now = System.currentTimeMillis();
        LocalDateTime time = LocalDateTime.now();
        return ResponseHelper.ok(new MeasurementSerieTemplateResponses()
                .setYear(time.getYear())
                .setMonth(time.getMonthValue())
                .setDay(time.getDayOfMonth())
                .setHour(time.getHour())
                .setMinute(time.getMinute())
                .setSecond(time.getSecond())
                .setCurrentTimeMillis(now)
                .build());
    }
}
