/*
 * Offers hidden REST endpoints that drive DLMS test scenarios and settings. A numbered action
 * selects one setup step, an uploaded file replaces an M-Bus to OBIS mapping file, and a key/value
 * pair can be written into dlms.cfg. setupDlmsTest dispatches through one switch whose branches
 * edit a Config, add, remove or read test meters through MeterTestFixtures or SqliteDeviceTable,
 * or trigger a DlmsPushService push aimed at the server address and port read from dlms.cfg.
 * Whatever Config a branch leaves in its local variable is saved once after the switch, so
 * branches that only touch meters save nothing. buildAuthenticationTestConfig returns an unsaved
 * Config that the caller's save step writes.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.testing.MeterTestFixtures;
import com.lanletor.config.Config;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;
import com.lanletor.plugin.dlms.mbus.MBusDlmsDataReader;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.plugin.dlms.service.DlmsPushService;
import com.lanletor.plugin.rest.util.LanletorMultipartForm;
import com.lanletor.util.FileUtil;

import gurux.dlms.objects.enums.SecurityPolicy;

import io.swagger.annotations.Api;
import io.swagger.annotations.Authorization;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.annotations.providers.multipart.MultipartForm;

/**
 * hidden = true keeps these test endpoints out of the generated Swagger listing.
 */
@Path("/dlms")
@Api(
        value = "/dlms",
        protocols = "http",
        authorizations = @Authorization(value = "basicAuth"),
        hidden = true)
public class DlmsResource {

    /**
     * Maps each supported action number to one setup step and replies with the body "done".
     * Unlisted numbers such as 2, 3 or 7 reach default and give 404, and a failed cron edit or
     * save gives 500. Other checked exceptions from loading configs propagate out of the method.
     */
    @POST
    @Path("/testsetup/{action}")
    public Response setupDlmsTest(@PathParam("action") int action) throws ReportException, IOException {
        int httpStatus = 200;
        // Stays null unless the chosen branch loads a file. Only a non-null config is saved after
        // the switch.
        Config config = null;

        switch (action) {
        case 0:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Removing test meter");
            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
            // Case 0 reverses case 1 by setting the on-demand timeout back to "60000" and removing
            // the test meter.
            config.setValue("dlms.ondemand.expired.timeout", "60000");
            MeterTestFixtures.removeTestMeter();
            // Mappings are refreshed after each meter change here and in cases 1, 8, 9, 23, 26 and
            // 29, but not in case 17.
            DeviceRecordRepository.refreshMappings();
        	break;
        case 1:
            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding test meter");
            // "9223372036854775807" is Long.MAX_VALUE written as text.
            config.setValue("dlms.ondemand.expired.timeout", "9223372036854775807");
        	MeterTestFixtures.addTestMeter();
            DeviceRecordRepository.refreshMappings();
        	break;
        // Actions 4 and 5 fall through to the same addressing-mode step.
        case 4:
        case 5:
	        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
	        config.setValue("service.meter.addressing.mode", "logical_dev_addr");
	        Event.DEBUG.fireEvent("DlmsSettingsService", "Meter addressing mode set to: logical_dev_addr");
	    	break;
        case 6:
        	// The Config returned for the authentication scenario is saved by the shared code
        	// after the switch.
        	config = buildAuthenticationTestConfig();
	        break;
        case 8:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding second meter");
        	DeviceRecord secondMeter = new DeviceRecord();
        	secondMeter.setPosition("position value2");
        	// Integer.MAX_VALUE - 1 serves as both secondary address and identification. This
        	// keeps the meter distinct from the MAX_VALUE - 2, - 3 and - 4 meters that cases 23,
        	// 26 and 29 add.
        	secondMeter.setSecondaryAddress(Integer.MAX_VALUE - 1);
        	secondMeter.setManufacturer("DME");
        	secondMeter.setIdentification(Integer.MAX_VALUE - 1);
        	secondMeter.setDeviceType("water");
        	secondMeter.setDeviceTypeId(7);
        	secondMeter.setVersion(112);
        	// Case 8 passes 24 and 300000 here. Case 23 passes 1440 (24 * 60) and 3600000 (60 * 60
        	// * 1000), and case 29 passes 24 and 300000 (5 * 60 * 1000) with the final flag set to
        	// true.
        	MeterTestFixtures.addMeterRecord(secondMeter, 24, 300000, false);
            DeviceRecordRepository.refreshMappings();
        	break;
        case 9:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding test meter");
        	// Performs the same meter step as case 1 without touching the timeout, so config stays
        	// null and nothing is saved.
        	MeterTestFixtures.addTestMeter();
            DeviceRecordRepository.refreshMappings();
        	break;
        case 13: {
            Event.DEBUG.fireEvent("DlmsSettingsService", "Triggering push devices load profile.");

            // Start of the push window, given as epoch milliseconds. The window ends at the
            // current time.
            Date fromDate = new Date(946684800000L);
            Date toDate = new Date();

            // Loaded only to read the push target and PDU size. Because config is non-null, it is
            // still saved after the switch.
            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");

            DlmsPushService dlmsPushService = new DlmsPushService();
            // Falls back to localhost and port 4999 when dlms.server.address1 or dlms.server.port1
            // is missing, and to 0x8000 (32768) for the maximum PDU size.
            dlmsPushService.pushLoadProfiles(config.getString("dlms.server.address1", "localhost"),
            		config.getInt("dlms.server.port1", 4999),
            		ApplicationHelpers.getDeviceStatusLogicalName(), fromDate, toDate, false, config.getInt("pushnotification.maxpdusize", 0x8000));
            break;
        }
        case 14: {
            Event.DEBUG.fireEvent("DlmsSettingsService", "Triggering push gateway load profile.");

            // Writes 100 entries first so the gateway log has records inside the window to push.
            for (int i = 0; i < 100; i++) {
            	LogWriter.log("DlmsSettingsService", "Spamming log to test Gateway load profile.", 0);
            }

            Date fromDate = new Date(946684800000L);
            Date toDate = new Date();

            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");

            DlmsPushService dlmsPushService = new DlmsPushService();
            // Differs from case 13 by pushing log profiles for the gateway log OBIS and by passing
            // the pushnotification.event.message flag, which defaults to true.
            dlmsPushService.pushLogLoadProfiles(config.getString("dlms.server.address1", "localhost"),
            		config.getInt("dlms.server.port1", 4999),
            		ApplicationHelpers.getPushSetupGatewayLogObis(), fromDate, toDate, false, config.getInt("pushnotification.maxpdusize", 0x8000), config.getBoolean("pushnotification.event.message",true));
            break;
        }
        case 15: {
            Date fromDate = new Date(946684800000L);
            Date toDate = new Date(System.currentTimeMillis());
            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");

            // Fetches the meter whose identification is Integer.MAX_VALUE, and the result goes
            // straight into MBusDlmsDataReader.
            DeviceRecord device = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE);
            DlmsPushService dlmsPushService = new DlmsPushService();
            dlmsPushService.pushProfileData(new MBusDlmsDataReader(device),
            		config.getString("dlms.server.address1", "localhost"),
            		config.getInt("dlms.server.port1", 4999),
            		ApplicationHelpers.getPushSetupGatewayLogObis(),
            		fromDate, toDate, false, config.getInt("pushnotification.maxpdusize", 0x8000), config.getBoolean("pushnotification.event.message",true));
            break;
        }
        case 17:
        	Event.DEBUG.fireEvent("DlmsSettingsService", "TEST_ADD_TEST_METER_FOR_PUSH");
            // Adds the test meter with no mapping refresh and no config, so nothing is saved.
            MeterTestFixtures.addTestMeter();
        	break;
        case 18: {
	        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
	        // Stores the integer form of an empty SecurityPolicy set, whereas case 6 stores
	        // SecurityPolicy.AUTHENTICATED.
	        config.setValue("service.security.policy", Integer.toString(SecurityPolicy.toInteger(java.util.EnumSet.noneOf(SecurityPolicy.class))));
        	break;
        }
        case 19: {
	        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
	        // Cases 19 and 20 set dlms.encryption.enabled to "true" and "false" respectively.
	        config.setValue("dlms.encryption.enabled", "true");
    		break;
        }
        case 20: {
	        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
	        config.setValue("dlms.encryption.enabled", "false");
    		break;
        }
        case 21:
			try {
		        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
		        // An error here sets 500 but does not skip the save below. If the file loaded
		        // before the failure, it is still saved.
		        config.setValue("report.cron.filter.9012", "0 * * * *");
			} catch (Exception e) {
				Event.EXCEPTION.fireEvent("DlmsSettingsService", e);
				httpStatus = 500;
			}
        	break;
        case 22: {
	        // Edits dlmssecurity.cfg in the secured directory instead of dlms.cfg, and the shared
	        // save step writes that file.
	        config = Config.loadConfig(PathManager.getInstance().getSecuredDir() + "dlmssecurity.cfg");
	        config.setValue("service.password", "12345678");
        	break;
        }
        case 23:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding third meter");
        	DeviceRecord thirdMeter = new DeviceRecord();
        	thirdMeter.setPosition("position value3");
        	thirdMeter.setSecondaryAddress(Integer.MAX_VALUE - 2);
        	thirdMeter.setManufacturer("DME");
        	thirdMeter.setIdentification(Integer.MAX_VALUE - 2);
        	thirdMeter.setDeviceType("water");
        	thirdMeter.setDeviceTypeId(7);
        	thirdMeter.setVersion(112);
        	MeterTestFixtures.addMeterRecord(thirdMeter, 24 * 60, 60 * 60 * 1000, false);
            DeviceRecordRepository.refreshMappings();
        	break;
        case 24: {
            Event.DEBUG.fireEvent("DlmsSettingsService", "Triggering push devices load profile.");

            Date fromDate = new Date(946684800000L);
            Date toDate = new Date();

            config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");

            DlmsPushService dlmsPushService = new DlmsPushService();
            // Performs the same push as case 13 but for the alarm register logical name.
            dlmsPushService.pushLoadProfiles(config.getString("dlms.server.address1", "localhost"),
            		config.getInt("dlms.server.port1", 4999),
            		ApplicationHelpers.getAlarmRegisterLogicalName(), fromDate, toDate, false, config.getInt("pushnotification.maxpdusize", 0x8000));
            break;
        }
        case 25:
			try {
		        config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
		        // Sets the same cron key as case 21, using "0 0 * * *" instead of "0 * * * *".
		        config.setValue("report.cron.filter.9012", "0 0 * * *");
			} catch (Exception e) {
				Event.EXCEPTION.fireEvent("DlmsSettingsService", e);
				httpStatus = 500;
			}
        	break;
        case 26: 
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding failing meter");
        	// The meter is added only when identification Integer.MAX_VALUE - 3 is absent, so
        	// repeating action 26 creates no duplicate. Mappings are refreshed either way.
        	if (SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.MAX_VALUE - 3) == null) {
	        	DeviceRecord fourthMeter = new DeviceRecord();
	        	fourthMeter.setPosition("position value4");
	        	fourthMeter.setSecondaryAddress(Integer.MAX_VALUE - 3);
	        	fourthMeter.setManufacturer("DME");
	        	fourthMeter.setIdentification(Integer.MAX_VALUE - 3);
	        	fourthMeter.setDeviceType("water");
	        	fourthMeter.setDeviceTypeId(7);
	        	fourthMeter.setVersion(112);
	            SqliteDeviceTable.addRecord(fourthMeter);
        	}
            DeviceRecordRepository.refreshMappings();
        	break;
        case 27:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Read failing meter");
        	GatewayStatus.Status s = GatewayStatus.Status.ERROR;
        	// Reads the meter that case 26 adds, using the same start timestamp as the push cases.
        	MeterTestFixtures.readMeter(Integer.MAX_VALUE - 3, 946684800000L);
            break;
        case 29:
        	Event.CRITICAL.fireEvent("DlmsSettingsService", "Adding encrypted meter");
        	DeviceRecord fifthMeter = new DeviceRecord();
        	fifthMeter.setPosition("position value3");
        	fifthMeter.setSecondaryAddress(Integer.MAX_VALUE - 4);
        	fifthMeter.setManufacturer("ELV");
        	fifthMeter.setIdentification(Integer.MAX_VALUE - 4);
        	fifthMeter.setDeviceType("room sensor");
        	fifthMeter.setDeviceTypeId(27);
        	fifthMeter.setVersion(31);
        	// The final argument here is true, unlike in cases 8 and 23.
        	MeterTestFixtures.addMeterRecord(fifthMeter, 24, 5 * 60 * 1000, true);
            DeviceRecordRepository.refreshMappings();
        	break;
        default:
        	// %s formats the int action, so action 7 logs "Unknown value '7' for meter setup."
        	Event.CRITICAL.fireEvent("DlmsSettingsService", String.format("Unknown value '%s' for meter setup.", action));
        	httpStatus = 404;
        	break;
        }
        // Saves once for whichever file the branch loaded. A save failure sets 500 while the body
        // stays "done".
        if (config != null) {
	        try {
	        	config.save();
	        } catch (Exception ex) {
	        	Event.EXCEPTION.fireEvent("DlmsSettingsService", ex);
	        	httpStatus = 500;
	        }
        }
        return Response.status(httpStatus).entity("done").build();	
    }


    /**
     * Writes the uploaded bytes as fileName inside MBusMappingManager.MAPPINGS_DIR, then has the
     * manager reload its M-Bus to OBIS translation. An IOException gives 500.
     */
    @POST
    @Path("/mbustoobismapping/{fileName}")
    @Consumes({ "multipart/form-data" })
    public Response setMbusToObisMapping(@PathParam("fileName") String fileName, @MultipartForm LanletorMultipartForm body) {
    	System.out.println("new mapping file for " + fileName);
    	int httpStatus = 200;
        try
        {
        File file = new File(MBusMappingManager.MAPPINGS_DIR + fileName);
        // Appending "." and taking the canonical file resolves the mapping directory itself.
        File baseDir = new File(MBusMappingManager.MAPPINGS_DIR + ".").getCanonicalFile();
        // Rejects names whose canonical path leaves the mapping directory; for example, "../x.cfg"
        // answers 400 before anything is written. Requiring the trailing separator also rejects
        // the directory itself and sibling directories whose names merely start with the same
        // prefix.
        if (!file.getCanonicalPath().startsWith(baseDir.getPath() + File.separator)) {
            return Response.status(400).entity("done").build();
        }
        FileUtil.writeBytes(file, body.data);
        // The reload runs only after writeBytes returns without an exception.
        MBusMappingManager.getInstance().updateMBusToOBISTranslation();
        }
        catch (IOException ex)
        {
        	httpStatus = 500;
        }
        return Response.status(httpStatus).entity("done").build();
    }
    
    /**
     * Writes one arbitrary key/value pair into dlms.cfg and saves it at once. Load and save
     * failures propagate as exceptions rather than becoming a status code.
     */
    @POST
    @Path("/config/{key}/{value}")
    public Response changeSetting(@PathParam("key") String key, @PathParam("value") String value) throws ReportException, IOException {
        Config config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
        config.setValue(key, value);
        config.save();
        return Response.status(200).entity("done").build();
    }
    


    /**
     * Adds and removes the test meter, logs METER_ADDED and UNAUTHORIZED_IP entries for
     * identifications Integer.MAX_VALUE and Integer.MAX_VALUE - 1, and fires
     * AUTHENTICATION_FAILED. After polling the log, it returns dlms.cfg with the policy set but
     * not yet saved.
     */
    private static Config buildAuthenticationTestConfig() throws IllegalArgumentException, IOException {
        MeterTestFixtures.addTestMeter();
        MeterTestFixtures.removeTestMeter();

        LogWriter.log("DlmsSettingsService", "TEST LOGG ENTRY", 1, "device", Integer.MAX_VALUE, Event.METER_ADDED.getEventId());
        LogWriter.log("DlmsSettingsService", "TEST LOGG ENTRY", 1, "device", Integer.MAX_VALUE - 1, Event.METER_ADDED.getEventId());

        LogWriter.log("DlmsSettingsService", "TEST LOGG ENTRY", 1, "device", Integer.MAX_VALUE, Event.UNAUTHORIZED_IP.getEventId());
        LogWriter.log("DlmsSettingsService", "TEST LOGG ENTRY", 1, "device", Integer.MAX_VALUE - 1, Event.UNAUTHORIZED_IP.getEventId());

        Event.AUTHENTICATION_FAILED.fireEvent("DlmsSettingsService", "TEST LOGG ENTRY");
        LogRecord log;


        // Wait up to ten seconds for the authentication failure to reach the log
        long startTime = System.nanoTime();
        // 10 * 1000000000L nanoseconds is ten seconds. After that the loop ends even if the event
        // never appears, and the config is still returned.
        while (System.nanoTime() < startTime + 10 * 1000000000L)
        {
            // A null latest entry for Integer.MAX_VALUE - 1 means nothing has been logged yet, so
            // the loop sleeps 250 ms, about 40 polls in ten seconds. An entry with a different
            // event id loops again without sleeping.
            if ((log = LogTable.selectLatestLogEntry(Integer.MAX_VALUE - 1)) == null) {
            	Event.DEBUG.fireEvent("DlmsSettingsService", "Still no log event");
            	try {
					Thread.sleep(250);
				} catch (InterruptedException e) {
					// An interrupt is logged, and polling continues until the deadline.
					Event.EXCEPTION.fireEvent("DlmsSettingsService", e);
				}
            } else if (log.getEventId() == Event.AUTHENTICATION_FAILED.getEventId()) break;
        }


        Config config = Config.loadConfig(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
        // This value is written to disk by the save step in setupDlmsTest.
        config.setValue("service.security.policy", Integer.toString(SecurityPolicy.AUTHENTICATED.getValue()));
        return config;
    }
}
