/*
 * Admin-only endpoints under /command pass a JSON array body on to the command layer.
 * executeCommand and sendTestReport give it as String arguments to a new CommandRunner and always
 * answer 200 with no body. sendReport hands it to a ReportSender and turns its counters into a
 * success or error response.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.core.command.ReportSender;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Authorization;

import java.util.Vector;
import java.util.stream.IntStream;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;

/**
 * hidden=true keeps the class out of the generated Swagger docs; calls still need basic auth and
 * the ADMIN role.
 */
@Path("/command")
@Api(hidden=true, value = "/command", protocols = "http", authorizations = @Authorization("basicAuth"))
public class CommandResource{
	
	/**
	 * Each array element is cast to String, so a number or nested object in the body throws
	 * ClassCastException before the command runs; the runner's result is never examined.
	 */
	@POST
	@Path("/execute/{command}")
	@RolesAllowed({"ADMIN"})
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Executes a command")
	public Response executeCommand(@PathParam("command")String commandName,JSONArray arguments){
		//logging event
		Event.DEBUG.fireEvent("CommandResource", "Executing command '".concat(commandName).concat("'."));
		//setting up commandRunner
		new CommandRunner("web", 10).run(commandName, 
			IntStream.range(0, arguments.size()).mapToObj(i ->  (String)arguments.get(i)).toArray(String[]::new),"web","web");
		//returning response
		return Response.ok().build();
	}
	@PUT
	@Path("/report")
	@RolesAllowed({"ADMIN"})
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response sendReport(JSONArray jsonArray) throws JsonProcessingException{
		boolean isSuccessful=false;	
		ReportSender reportSender=new ReportSender();
		reportSender.setUpAndSend(new Vector<String>(jsonArray),new Config());
		// Both conditions must hold: reportSent 2 with runResult -1 still counts as a failure, and
		// so does reportSent 0.
		if(reportSender.getReportSent()>0&&reportSender.getRunResult()>=0){
		    isSuccessful=true;
		}
		if(isSuccessful){
			return ResponseHelper.response("success");
		}
		
		return ResponseHelper.errorResponse("failed to send report(s): "+reportSender.getRunResultText());
	}
	@PUT
	@Path("/report/{reportName}")
	@RolesAllowed({"ADMIN"})
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response sendTestReport(@PathParam("reportName") String reportName,JSONArray arguments){
		// Same flow as executeCommand, but the path name is the command, 3 is passed instead of
		// 10, and no debug event is fired.
		new CommandRunner("web", 3).run(reportName, 
				IntStream.range(0, arguments.size()).mapToObj(i ->  (String)arguments.get(i)).toArray(String[]::new),"web","web");
		return Response.ok().build();
	}
}
