/*
 * Serves read and update endpoints under /config for several configuration stores: the machine,
 * state and common configs held by PathManager, plus command and user .cfg files and their .tdf
 * rule files, which are opened from the current config directory on each request. Read endpoints
 * turn a Config into JSON, either every key through configToJson or one key through
 * configValueToJson. For rule files, ruleToJson then splits that one value into type, allowed
 * values, nullability and security level. Update endpoints run the request body through
 * equalsToColons, parse it with json-simple, set each key and then save.
 */
package com.lanletor.plugin.rest.resource;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Holds no fields, so nothing is shared between requests except what PathManager returns. Each
 * endpoint states its role (READ, WRITE or ADMIN) through RolesAllowed and builds every reply
 * through ResponseHelper.
 */
@Path("/config")
@Api(value = "/config")
public class ConfigResource {

    /**
     * Returns the value of one machine.config key, except the password key, which is always
     * refused with 403.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/machine/{key}")
    @ApiOperation(value = "Reads property from machine.config",
            authorizations = @Authorization(value = "basicAuth"),
            hidden = true)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 403, message = "Forbidden"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readPropertyFromMachineConfig(@ApiParam(value = "Property key to read",
            allowableValues = "product.snr, product.pnr, product.hw, product.date",
            required = true)
            @PathParam("key") String key){
        // The comparison ignores case, so "PRODUCT.PASSWORD" is refused too. The check runs before
        // any lookup, so that value is never read.
        if ("product.password".equalsIgnoreCase(key)) {
            return ResponseHelper.forbidden("Password not allowed to be exported");
        } else {
            return ResponseHelper.ok(PathManager.getMachineConfig().getValue(key));
        }
    }

    /**
     * Unlike the machine endpoint, no key is filtered here, so any key of the state config can be
     * read by a READ user.
     */
    @GET
    @Path("/state/{key}")
    @RolesAllowed({"READ"})
    @Produces(APPLICATION_JSON)
    @ApiOperation(value = "Read property from state.config",
            authorizations = @Authorization(value = "basicAuth"),
            hidden = true)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 403, message = "Forbidden"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readPropertyFromStateConfig(@PathParam("key") String key){
        return ResponseHelper.ok(PathManager.getStateConfig().getValue(key));
    }

    /**
     * Both key and value come from the URL path, so a value containing '/' cannot be sent. The
     * IOException from save is not caught here and goes to the JAX-RS runtime.
     */
    @POST
    @Path("/state/{key}/{value}")
    @RolesAllowed({"WRITE"})
    @Produces(APPLICATION_JSON)
    @ApiOperation(value = "Updates property in state.config",
            authorizations = @Authorization(value = "basicAuth"),
            hidden = true)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 403, message = "Forbidden"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response updatePropertyInStateConfig(@PathParam("key") String key,
                                                @PathParam("value") String value) throws IOException {
        Config config = PathManager.getStateConfig();
        // The (Object) cast makes the call bind to a setValue overload whose second parameter is
        // Object.
        config.setValue(key, (Object) value);
        // Without save the new value would exist only on the in-memory state config.
        config.save();
        return ResponseHelper.success();
    }

    /**
     * Returns every key of the common config as one JSON object. The file name is only checked,
     * never used to build a path.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @Path("/common/{file}")
    @RolesAllowed({"READ"})
    @ApiOperation(value = "Reads common.cfg file",
            notes = "Returns config values of .cfg file for common",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommonConfig(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "common.cfg",
            required = true)
                                             @PathParam("file") String file) {
        // Only "common.cfg" in any letter case is accepted; every other name gets 404.
        if (!"common.cfg".equalsIgnoreCase(file)) {
            return ResponseHelper.notFound();
        }
        JSONObject json = configToJson(PathManager.getCommonConfig());

        return ResponseHelper.ok(json.toJSONString());
    }

    /**
     * Opens common.tdf from the "common/" subdirectory on every call and returns all its rule
     * lines as raw strings keyed by parameter name.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/common/rules/{file}")
    @ApiOperation(value = "Reads common.tdf file",
            notes = "Returns rules for config values for common",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommonConfigRules(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "common.cfg",
            required = true)
                                                  @PathParam("file") String file) {
        if (!"common.cfg".equalsIgnoreCase(file)) {
            return ResponseHelper.notFound();
        }

        try {
            // "common.cfg" becomes "common.tdf" here. The path is concatenated directly because
            // the check above has already fixed the name.
            Config config = com.lanletor.config.Config.open(PathManager.getInstance().getCurrentConfigDir() + "common/" + file.replace(".cfg", ".tdf"));
            JSONObject json = configToJson(config);

            return ResponseHelper.ok(json.toJSONString());
        } catch (IOException e) {
            // The failure is reported under the name from toString, and the client gets 400 with
            // the exception message.
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
    }

    /**
     * Returns a single-entry object for one common config key. A missing key gets 400, not 404.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/common/{file}/{param}")
    @ApiOperation(value = "Reads common.cfg file with parameter(s)",
            notes = "Returns specific param of config file for common",
            authorizations = @Authorization(value = "basicAuth")
    )
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommonConfigWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "common.cfg",
            required = true)
                                                      @PathParam("file") String file,
                                              @ApiParam(value = "Parameter to read", required = true)
                                              @PathParam("param") String param) {
        if (!"common.cfg".equalsIgnoreCase(file)) {
            return ResponseHelper.notFound();
        }
        // Strip surrounding double quotes from the parameter name
        String paramName = param.replaceAll("^\"|\"$", "");

        // Lookup is an exact match on the stripped name. For example, a param of "\"a.b\"" becomes
        // a.b before the check.
        if (PathManager.getCommonConfig().getKeys().contains(paramName)) {
            return ResponseHelper.ok(configValueToJson(PathManager.getCommonConfig(), paramName).toJSONString());
        } else {
            return ResponseHelper.badRequest("Parameter(s) not found");
        }
    }

    /**
     * Like readCommonConfigRules, but for one key, and the rule line is parsed into fields. Here
     * param is not quote-stripped, and an IOException gives 500 rather than 400.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @Path("/common/rules/{file}/{param}")
    @RolesAllowed({"READ"})
    @ApiOperation(value = "Reads common.tdf file with parameter(s)",
            notes = "Returns specific rules for param of config file for common",
            authorizations = @Authorization(value = "basicAuth")
    )
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommonConfigRulesWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "common.cfg",
            required = true)
                                                           @PathParam("file") String file,
                                                   @ApiParam(value = "Parameter to read", required = true)
                                                   @PathParam("param") String param) {
        if (!"common.cfg".equalsIgnoreCase(file)) {
            return ResponseHelper.notFound();
        }

        try {
            Config config = com.lanletor.config.Config.open(PathManager.getInstance().getCurrentConfigDir() + "common/" + file.replace(".cfg", ".tdf"));

            // The raw param must match a .tdf key exactly.
            if(config.getKeys().contains(param)){
                // configValueToJson wraps the raw rule string under param, and ruleToJson reads it
                // back out by the same key to split it.
                JSONObject json = ruleToJson(configValueToJson(config, param), param);

                return ResponseHelper.ok(json.toJSONString());
            }else{
                return ResponseHelper.badRequest("Parameter(s) not found");
            }
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.serverError("Error-" + e.getMessage());
        }
    }

    /**
     * Returns every key of one file in the "command/" subdirectory. Any name containing ".cfg"
     * passes the first check, and configFilePath then confines the path to that subdirectory.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/command/{file}")
    @ApiOperation(value = "Reads command.cfg",
            notes = "Returns config values of .cfg file for command",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommandConfig(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "balanceevent.cfg,command1.cfg,command2.cfg,command3.cfg,command4.cfg,command5.cfg,device.cfg,deviceout1off.cfg,deviceout1on.cfg,flexmaintenance.cfg,fwupdateevent.cfg," +
                    "install.cfg,logreport.cfg,maintenance.cfg,momreport.cfg,monitor.cfg,monitor1.cfg,monitor2.cfg,monitor3.cfg,monitor4.cfg,monitor5.cfg,rebootevent.cfg,report.cfg,report1.cfg,report2.cfg," +
                    "report3.cfg,report4.cfg,report5.cfg,storevalue.cfg,swupdate.cfg,swupdateevent.cfg,swupdatesynchandler.cfg,sync.cfg,sysreport.cfg,timesync.cfg",
            required = true)
                                       @PathParam("file") String file) {
        // contains, not endsWith, so "x.cfg.old" passes this check while "x.txt" gets 400
        // "Record(s) not found".
        if (file.contains(".cfg")) {
            try {
                // configFilePath throws IOException for a name that resolves outside command/.
                // That lands in the catch below as a 400.
                Config config = com.lanletor.config.Config.open(configFilePath("command/", file));
                JSONObject json = configToJson(config);

                return ResponseHelper.ok(json.toJSONString());
            } catch (IOException e) {
                Event.EXCEPTION.fireEvent(toString(), e);
                return ResponseHelper.badRequest("Error-" + e.getMessage());
            }
        } else {
            return ResponseHelper.badRequest("Record(s) not found");
        }
    }

    /**
     * Same flow as readCommandConfig, but reads the matching .tdf file.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/command/rules/{file}")
    @ApiOperation(value = "Reads command.tdf",
            notes = "Returns config rules for values of .cfg file for command",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommandConfigRules(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "command1.cfg,command2.cfg,command3.cfg,command4.cfg,command5.cfg",
            required = true)
                                                   @PathParam("file") String file) {
        if (file.contains(".cfg")) {
            try {
                // replace swaps every ".cfg" occurrence, for example "command1.cfg" to
                // "command1.tdf". It runs before configFilePath, so the .tdf path is the one
                // checked.
                Config config = com.lanletor.config.Config.open(configFilePath("command/", file.replace(".cfg", ".tdf")));
                JSONObject json = configToJson(config);

                return ResponseHelper.ok(json.toJSONString());
            } catch (IOException e) {
                Event.EXCEPTION.fireEvent(toString(), e);
                return ResponseHelper.badRequest("Error-" + e.getMessage());
            }
        } else {
            return ResponseHelper.badRequest("Record(s) not found");
        }
    }

    /**
     * Opens a command file and returns one key. The key may arrive wrapped in double quotes.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/command/{file}/{param}")
    @ApiOperation(value = "Reads command.cfg file with parameter(s)",
            notes = "Returns specific param of config file for command",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommandConfigWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "balanceevent.cfg,command1.cfg,command2.cfg,command3.cfg,command4.cfg,command5.cfg,device.cfg,deviceout1off.cfg,deviceout1on.cfg,flexmaintenance.cfg,fwupdateevent.cfg," +
                    "install.cfg,logreport.cfg,maintenance.cfg,momreport.cfg,monitor.cfg,monitor1.cfg,monitor2.cfg,monitor3.cfg,monitor4.cfg,monitor5.cfg,rebootevent.cfg,report.cfg,report1.cfg,report2.cfg," +
                    "report3.cfg,report4.cfg,report5.cfg,storevalue.cfg,swupdate.cfg,swupdateevent.cfg,swupdatesynchandler.cfg,sync.cfg,sysreport.cfg,timesync.cfg",
            required = true)
                                               @PathParam("file") String file,
                                               @ApiParam("Parameter to read")
                                               @PathParam("param") String param) {
        if (file.contains(".cfg")) {
            // The regex removes at most one leading and one trailing double quote. "\"a.b\""
            // becomes a.b, and an unquoted name is unchanged.
            param = param.replaceAll("^\"|\"$", "");
            try {
                Config config = com.lanletor.config.Config.open(configFilePath("command/", file));

                if (config.getKeys().contains(param)) {
                    return ResponseHelper.ok(configValueToJson(config, param).toJSONString());
                } else {
                    return ResponseHelper.serverError("Parameter(s) not found");
                }


            } catch (IOException e) {
                Event.EXCEPTION.fireEvent(toString(), e);
                return ResponseHelper.badRequest("Error-" + e.getMessage());
            }
        } else {
            return ResponseHelper.badRequest("Record(s) not found");
        }
    }

    /**
     * Parses the rule line for one key of a command .tdf file through ruleToJson. A file name
     * without ".cfg" gets 404 here, while the sibling command endpoints answer 400.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/command/rules/{file}/{param}")
    @ApiOperation(value = "Reads command.tdf file with parameter(s)",
            notes = "Returns specific rules for param of config file for command",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readCommandConfigRulesWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "command1.cfg,command2.cfg,command3.cfg,command4.cfg,command5.cfg",
            required = true)
                                                            @PathParam("file") String file,
                                                    @ApiParam("Parameter to read")
                                                    @PathParam("param") String param) {
        if (file.contains(".cfg")) {
            // Same quote stripping as readCommandConfigWithParam, applied before the key lookup.
            param = param.replaceAll("^\"|\"$", "");
            try {

                Config config = com.lanletor.config.Config.open(configFilePath("command/", file.replace(".cfg", ".tdf")));

                if (config.getKeys().contains(param)) {
                    JSONObject json = ruleToJson(configValueToJson(config, param), param);

                    return ResponseHelper.ok(json.toJSONString());
                } else {
                    // A key missing from the .tdf file gets 400 with the bare message "Error".
                    return ResponseHelper.badRequest("Error");
                }


            } catch (IOException e) {
                Event.EXCEPTION.fireEvent(toString(), e);
                return ResponseHelper.badRequest("Error-" + e.getMessage());
            }
        } else {
            return ResponseHelper.notFound();
        }
    }

    /**
     * Returns all keys of user.cfg from the "user/" subdirectory. Only that name, in any case, is
     * accepted, and a read failure gives 500.
     */
    @GET
    @Produces(APPLICATION_JSON)
    @RolesAllowed({"READ"})
    @Path("/user/{file}")
    @ApiOperation(
            value = "Reads user.cfg file",
            notes = "Returns values of .cfg file for user",
            authorizations = @Authorization(value = "basicAuth"))
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 401, message = "Unauthorized"),
            @ApiResponse(code = 404, message = "Not found")})
    public Response readUserConfig(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "user.cfg",
            required = true)
                                           @PathParam("file") String file) {
        if (!"user.cfg".equalsIgnoreCase(file)) {
            return ResponseHelper.notFound();
        }
        try {
            // The path is concatenated directly because the name check above fixes it to user.cfg.
            Config config = com.lanletor.config.Config.open(PathManager.getInstance().getCurrentConfigDir() + "user/" + file);
            JSONObject json = configToJson(config);
            return ResponseHelper.ok(json.toJSONString());
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.serverError("Error-" + e.getMessage());
        }
    }

    /**
     * Requires ADMIN. Opens the named command file and applies every key from the JSON body. The
     * file is saved only if all steps succeed.
     */
    @PUT
    @Path("/command/{file}")
    @RolesAllowed({"ADMIN"})
    @Produces(APPLICATION_JSON)
    @ApiOperation(
            value = "Updates command.cfg",
            notes = "Updates values of .cfg file for command",
            authorizations = @Authorization(value = "basicAuth"))
    @Consumes(APPLICATION_JSON)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized")})
    public Response updateCommandConfigWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "command1.cfg,command2.cfg,command3.cfg,command4.cfg,command5.cfg,device.cfg,deviceout1off.cfg,deviceout1on.cfg,flexmaintenance.cfg,fwupdateevent.cfg,install.cfg," +
                    "logreport.cfg,maintenance.cfg,momreport.cfg,monitor.cfg,monitor1.cfg,monitor2.cfg,monitor3.cfg,monitor4.cfg,monitor5.cfg,rebootevent.cfg,report.cfg,report1.cfg,report2.cfg,report3.cfg," +
                    "report4.cfg,report5.cfg,storevalue.cfg,swupdate.cfg,swupdateevent.cfg,swupdatesynchandler.cfg,sync.cfg,sysreport.cfg,timesync.cfg",
            required = true)
                                                 @PathParam("file") String file,
                                                 @ApiParam(value = "JSON representation of desired update values, ex. {\"tcp.console.port\": \"9999\",\n" +
                                                         "\"tcp.tmbus1.baud\": \"300\",\n\"comm1.vmbus1.expiredtimeout\": \"3600\",}",
                                                         required = true) String values) {
        try {
            // Unlike the GET endpoints, there is no ".cfg" check. Only configFilePath limits the
            // name to the command/ subdirectory.
            Config config = com.lanletor.config.Config.open(configFilePath("command/", file));
            // Passes common.cfg's properties to this command config through setParent before the
            // request's values are applied.
            config.setParent(PathManager.getCommonConfig());
            // Accept "key=value" as well as "key:value" pairs
            JSONObject json = (JSONObject) new JSONParser().parse(equalsToColons(values));
            // Each value is passed on as json-simple parsed it, such as a String, Long, Double,
            // Boolean, nested object, array or null. It is not converted to a string first.
            Set<String> keys = json.keySet();
            for (String key : keys) {
                config.setValue(key, json.get(key), 10);
            }
            // Nothing is written to disk unless parsing and every setValue succeed. A
            // failure before this line leaves the file untouched.
            config.save();
        } catch (Exception e) {
            // Catches everything: a ParseException for malformed JSON, a ClassCastException when
            // the body is an array such as [1], and IOException from open, path checking or save.
            // Each becomes 400 with the exception message.
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
        return ResponseHelper.success();
    }

    /**
     * Requires ADMIN. Applies the body's keys to the config returned by
     * PathManager.getCommonConfig and then saves it.
     */
    @PUT
    @Path("/common/{file}")
    @RolesAllowed({"ADMIN"})
    @Produces(APPLICATION_JSON)
    @ApiOperation(
            value = "Updates common.cfg",
            notes = "Updates values of .cfg file for common",
            authorizations = @Authorization(value = "basicAuth"))
    @Consumes(APPLICATION_JSON)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized")})
    public Response updateCommonConfigWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "common.cfg",
            required = true)
                                                        @PathParam("file") String file,
                                                @ApiParam(value = "JSON representation of desired update values",
                                                        required = true) String values) {
        try {
            // The name check sits inside the try, and a wrong name gets 400 here, whereas the
            // common GET endpoints answer 404.
            if ("common.cfg".equalsIgnoreCase(file)) {
                JSONObject json = (JSONObject) new JSONParser().parse(equalsToColons(values));
                Set<String> keys = json.keySet();
                for (String key : keys) {
                    PathManager.getCommonConfig().setValue(key, json.get(key), 10);
                }
                PathManager.getCommonConfig().save();
            } else {
                return ResponseHelper.badRequest("Error only common.cfg is allowed as file argument");
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
        return ResponseHelper.success();
    }

    /**
     * Requires ADMIN. Any file name that configFilePath accepts inside "user/" is opened, not only
     * user.cfg. Values go through the two-argument setValue.
     */
    @PUT
    @Path("/user/{file}")
    @RolesAllowed({"ADMIN"})
    @Produces(APPLICATION_JSON)
    @ApiOperation(
            value = "Updates user.cfg",
            notes = "Updates values of .cfg file for user",
            authorizations = @Authorization(value = "basicAuth"))
    @Consumes(APPLICATION_JSON)
    @ApiResponses({
            @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 400, message = "Bad request"),
            @ApiResponse(code = 401, message = "Unauthorized")})
    public Response updateUserConfigWithParam(@ApiParam(value = "File name with .cfg extension",
            allowableValues = "user.cfg",
            required = true)
                                                      @PathParam("file") String file,
                                              @ApiParam(value = "JSON representation of desired update values",
                                                      required = true) String values) {
        try {
            Config config = com.lanletor.config.Config.open(configFilePath("user/", file));
            JSONObject json = (JSONObject) new JSONParser().parse(equalsToColons(values));
            // json-simple returns keys as Object, so each is cast to String. Keys of a JSON object
            // are always strings.
            for (Object key : json.keySet()) {
                config.setValue((String) key, json.get(key));
            }
            config.save();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(toString(), e);
            return ResponseHelper.badRequest("Error-" + e.getMessage());
        }
        return ResponseHelper.success();
    }

    /**
     * Supplies the source name that every catch block passes to Event.EXCEPTION.fireEvent.
     */
    @Override
    public String toString() {
        return "ConfigService";
    }

    /**
     * Turns each '=' outside JSON string literals into ':'. Characters inside strings are kept.
     */
    private static String equalsToColons(String values) {
        // Example: {"a"="x=y"} becomes {"a":"x=y"}, because the '=' inside the quoted value is
        // kept. Only double quotes open a string; single quotes are copied as ordinary characters.
        StringBuilder b = new StringBuilder(values.length());
        boolean inString = false;
        boolean escaped = false;
        for (char ch : values.toCharArray()) {
            if (inString) {
                // The escaped flag makes the character after a backslash count as literal. So in
                // "a\"=b" the escaped quote does not end the string, and its '=' stays.
                if (escaped) {
                    escaped = false;
                } else if (ch == '\\') {
                    escaped = true;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '=') {
                ch = ':';
            }
            b.append(ch);
        }
        return b.toString();
    }

    /**
     * Resolves both the subdirectory and the requested file to canonical form, which collapses
     * ".." and follows links. It accepts the name only if the file lies strictly below the
     * subdirectory.
     */
    private static String configFilePath(String subDir, String file) throws IOException {
        String dir = PathManager.getInstance().getCurrentConfigDir() + subDir;
        File base = new File(dir).getCanonicalFile();
        File target = new File(dir + file).getCanonicalFile();
        // Example: "../user/user.cfg" under command/ resolves outside the base and is rejected. ""
        // or "." resolve to the base itself and are rejected too.
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name");
        }
        // Returns the uncanonicalised dir + file string, not the resolved path. Callers open this
        // string with Config.open.
        return dir + file;
    }

    /**
     * Copies every key and value into a new JSON object. A config with no keys yields {}.
     */
    private static JSONObject configToJson(Config config) {
        JSONObject json = new JSONObject();

        for (Object key : config.getKeys()) {
            json.put((String) key, config.getValue((String) key));
        }
        return json;
    }

    /**
     * Builds a single-entry object of name to its value. Callers check the key exists first.
     */
    private static JSONObject configValueToJson(Config config, String name) {
        JSONObject json = new JSONObject();
        json.put(name, config.getValue(name));
        return json;
    }

    // A rule has the form "<type> <values...>,<nullable>,<security level>"
    private JSONObject ruleToJson(JSONObject configValue, String key) {

        // Example: "enum a b c,nullable,1" gives type "enum", allowed_values "a,b,c", nullable
        // true and security_level "1". "int 0 100,notnull,2" gives allowed_values "0 100" and
        // nullable false.
        JSONObject json = new JSONObject();

        // The value must have at least three comma-separated columns. Fewer makes columns[1] or
        // columns[2] throw ArrayIndexOutOfBoundsException.
        String[] columns = configValue.get(key).toString().split(",");

        String[] c = columns[0].split("\\s+");

        // Enum types rejoin their values with commas. Every other type keeps them space-separated.
        if (c[0].equalsIgnoreCase("enum") || c[0].equalsIgnoreCase("enumlist")) {
            putAllowedValues(json, c, ",");

        } else {
            putAllowedValues(json, c, " ");
        }

        // Columns are not trimmed, so only an exact "nullable" (any case) gives true. " nullable"
        // gives false.
        json.put("nullable", columns[1].equalsIgnoreCase("nullable"));
        json.put("security_level", columns[2]);

        return json;
    }

    /**
     * Stores c[0] as the type and joins c[1..] with the delimiter, placing none after the last
     * one. A column holding only the type yields an empty allowed_values string.
     */
    private static void putAllowedValues(JSONObject json, String[] c, String delimiter) {
        StringBuilder b = new StringBuilder();
        json.put("type", c[0]);

        for (int i = 1; i < c.length; i++) {
            b.append(c[i]);

            if((i != (c.length - 1))){
                b.append(delimiter);
            }
        }
        json.put("allowed_values", b.toString());
    }
}
