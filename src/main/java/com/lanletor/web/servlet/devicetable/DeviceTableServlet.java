/*
 * Manages the device list of a metering gateway over HTTP: POST requests create, edit, delete and
 * re-status device records, start background read, store-value and install commands, and edit unit
 * and unit-type translations, while GET requests serve JSON status polls, DataTables-style table
 * data, and JSP pages filled from request attributes and a DeviceTableBean. Each of doPost and
 * doGet picks exactly one branch by testing request parameters in a fixed order, so a request
 * carrying several triggers is handled only by the first match. Device rows live in
 * SqliteDeviceTable, readouts in ValueTable, and commands are started through CommandRunner with
 * every argument wrapped in double quotes. Install progress is shared with other code through
 * PathManager shared values, which generateDeviceSearchCompletedMessage reads and then removes.
 * Every dynamic forward passes isForwardablePage first.
 */
package com.lanletor.web.servlet.devicetable;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.device.DeviceHelper;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.config.Config;
import com.lanletor.core.command.Command;
import com.lanletor.core.command.ScanCommand;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.database.record.MBusDibRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.AltComChannelTable;
import com.lanletor.database.table.CronTable;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.plugin.rest.device.SntpClient;
import com.lanletor.util.StringUtil;
import com.lanletor.util.TelegramMapper;
import com.lanletor.web.bean.CommonSettingsBean;
import com.lanletor.web.bean.DeviceTableBean;
import com.lanletor.web.bean.StoreValueSettingsBean;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.java.DeviceChannel;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.servlet.mbussettings.DeviceChannelDao;
import com.lanletor.web.servlet.report1.Report1Servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Extends LanletorServlet, which supplies the helpers used here: setContentTypeAndEncoding,
 * getLanguage, sanitizeHTML and setCacheControlNoStore.
 */
public class DeviceTableServlet extends LanletorServlet
{
	private static final long serialVersionUID = -9047655140525009467L;

	/**
	 * Used as the source tag for the exception events fired in this class, and returned by
	 * toString so that events tagged with toString() carry the same name.
	 */
	private static final String CLASS_NAME = "DeviceTableServlet";

	//*************************************************************************
	// doPost
	//*************************************************************************

	@Override
	protected void doPost(
		HttpServletRequest request,
		HttpServletResponse response )
	throws
		ServletException,
		IOException
	{
		// Called before any getParameter call, because under the servlet specification a request
		// character encoding set after parameters are first read no longer affects how they are
		// decoded.
		setContentTypeAndEncoding(request, response );

		String pageName = null, forwardPage = null;

		String readDevice = request.getParameter("readDevice");

		// The branch order sets the priority: page_name is tested first, so a request that also
		// carries readDevice or forward_page is still handled only as a page_name request.
		if((pageName = request.getParameter("page_name")) != null )
		{
			// Only these two page names do anything; any other page_name value falls through to
			// the return with an empty response.
			if("devicesearch.jsp".equals(pageName))
				searchForDevices(request, response );
			else if("deviceimport.jsp".equals(pageName))
				importDeviceList(request);

			// The import path writes no body; searchForDevices redirects only in advanced-search
			// mode.
			return;
		}
		else if (readDevice != null && !readDevice.isEmpty()) {
			// Collects console text that the CommandRunner writes while the device command starts;
			// it is used only when the command's later output cannot be read.
			ByteArrayOutputStream consoleTextOut = new ByteArrayOutputStream();

			// readDevice carries the database record id, and the device command is given that
			// record's identification instead.
			int identification = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(readDevice)).getIdentification();
			// The identification and the "read" subcommand are followed by key=value setting
			// overrides that apply to this single run only.
			String[] parameters =
					new String[] { Integer.toString(identification), "read", "device.mbus.selectretry=1", "schedule.retrymax=0", "device.mbus.requestretry=1" };

			// Every CommandRunner call in this class quotes its arguments the same way, e.g. read
			// becomes "read" with the quotes included.
			for (int i = 0; i < parameters.length; ++i) {
				parameters[i] = "\"" + parameters[i] + "\"";
			}

			try {
				CommandRunner runner = new CommandRunner("web", consoleTextOut, 3);
				// Discards anything written while the runner was constructed, so the buffer holds
				// only the "<br/>" prefix plus output from execute.
				consoleTextOut.reset(); //Make sure the buffer is empty.
				consoleTextOut.write("<br/>".getBytes());
				Command readCommand = runner.execute("device", parameters, "web", "web");
				// A snapshot taken straight after execute. If the read has not finished it may
				// hold little more than the prefix, so it is replaced after waitFor.
				String commandMsg = consoleTextOut.toString();

				// A null command means nothing is printed, and the client gets an empty body.
				if (readCommand != null) {
					try {
						readCommand.waitFor();
						// The short pause after waitFor gives the command time to publish its
						// final output before ScanCommand.getLastOutput is read.
						Thread.sleep(100); //Make sure the command output is filled out.
						// The reply comes from ScanCommand's last output rather than from
						// consoleTextOut. If waitFor or the sleep throws, commandMsg keeps the
						// buffered console text.
						commandMsg = ScanCommand.getLastOutput();
					} catch (Throwable t) {
						Event.EXCEPTION.fireEvent(CLASS_NAME, t);
					}

					// Line breaks become HTML breaks. Windows endings are replaced first so that
					// "a\r\nb" yields "a<br/>b" and not two breaks.
					if (!commandMsg.isEmpty()) {
						commandMsg = commandMsg.replaceAll("\r\n", "<br/>").replaceAll("\n", "<br/>");
					} else if (!(commandMsg = ScanCommand.getLastOutput()).isEmpty()) {
						commandMsg = commandMsg.replaceAll("\r\n", "<br/>").replaceAll("\n", "<br/>");
					}

					// Sends a fixed message instead of an empty body when no output could be read.
					if (commandMsg.isEmpty()) {
						commandMsg = "Couldn't read from device";
					}

					PrintWriter out = response.getWriter();
					out.print(commandMsg);
				}
			} catch (IOException e1) {
				Event.EXCEPTION.fireEvent(CLASS_NAME, e1);
			} finally {
				try {
					// Closing a ByteArrayOutputStream has no effect, but its signature declares
					// IOException, so the catch is required.
					consoleTextOut.close();
				} catch (IOException e) {
					Event.EXCEPTION.fireEvent(CLASS_NAME, e);
				}
			}
			return;
		}
		else if((forwardPage = request.getParameter("forward_page")) != null)
		{
			// The forward_page branch loads the device by identification when
			// device_identification is given, and otherwise by device_record_id.
			DeviceRecord deviceRecord = null;
			String deviceIdentification, deviceRecordId;
			if((deviceIdentification = request.getParameter("device_identification")) != null)
				deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.parseInt(deviceIdentification));
			else
				deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(
					(deviceRecordId = request.getParameter("device_record_id"))));


			long[] readData;
			DeviceTableBean deviceTableBean = new DeviceTableBean();
			if(deviceRecord != null )
			{
				deviceTableBean.setSelectedDeviceRecord(deviceRecord);
				// The returned array is read as read status, creation time in epoch milliseconds,
				// and decryption status. A creation time of -1 means there is no readout, and then
				// none of the four attributes are set.
				if((readData = ValueTable.getLatestDataCreatedWithStatusBySecondaryAddress(
						deviceRecord.getIdentification())) [1 ] != -1 )
				{
					// A new SimpleDateFormat is created per request because the class is not
					// thread-safe and a servlet instance serves requests concurrently.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
					request.setAttribute("lastRead", simpleDateFormat.format(new Date( readData [1 ]) ) );
					request.setAttribute("readStatus", readData [0 ]);
					request.setAttribute("created", readData [1 ]);
					request.setAttribute("decryptionStatus", readData [2 ]);
				}

				String manufacturer = deviceRecord.getManufacturer();
				Config config = new Config();
				// manufacturer.cfg maps a manufacturer code to a display name. getString falls
				// back to the code itself, so an unlisted code ABC is shown as "ABC - ABC".
				config.load(PathManager.getInstance().getCommonDeviceDir() + "manufacturer.cfg");
				request.setAttribute("manufacturer", manufacturer + " - " + config.getString(manufacturer, manufacturer));
				config.clear();
			}

			// The page language is stored on the selected record before the bean is exposed to the
			// JSP.
			deviceTableBean.getSelectedDeviceRecord().setLanguageCode(getLanguage(request));
			request.setAttribute("deviceTableBean", deviceTableBean);
			// Attributes are prepared first; a page rejected by isForwardablePage gets a 404 and
			// is never dispatched.
			if(!isForwardablePage(forwardPage))
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			request.getRequestDispatcher(forwardPage).forward(request, response);
			return;
		}
		String action, ajax_action;
		action = request.getParameter("action");

		// Each recognised ajax_action ends the request itself; an unrecognised one reaches the
		// final return with an empty response.
		if((ajax_action = request.getParameter("ajax_action")) != null )
		{
			if(ajax_action.equals("install_meters"))
			{
				installMetersAndKeys(request);
			}
			else if (ajax_action.equals("remove_selected_meters")) {
				// requireNonNullElse replaces a missing parameter with an empty array, so
				// DeviceHelper always receives a non-null array. The "[]" suffix matches how
				// jQuery serialises array fields.
				DeviceHelper.sendDeviceUpdates(Objects.requireNonNullElse(
						request.getParameterValues("mbus_devices_to_remove[]"),
						new String[0]));
			}
			else if(ajax_action.equals("set_all_device_status"))
			{
				String deviceStatus = request.getParameter("device_status");
				// Every device row, passive or active, gets the same status string, and the value
				// is stored exactly as sent.
				List<DeviceRecord> deviceRecords = SqliteDeviceTable.selectRecords("SELECT * FROM device");

				for (DeviceRecord deviceRecord : deviceRecords) {
					deviceRecord.setStatus(deviceStatus);
					SqliteDeviceTable.updateRecord(deviceRecord);
				}
				return;
			}
			else if(ajax_action.equals("set_selected_device_status"))
			{
				String[] ids;
				// When no ids are posted, nothing is changed and the request still returns
				// normally.
				if((ids = request.getParameterValues("device_record_ids[]")) != null)
				{
					String deviceStatus = request.getParameter("device_status");
					for(int i = 0; i < ids.length; ++ i)
					{
						DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(ids [i ]) );
						deviceRecord.setStatus(deviceStatus);
						SqliteDeviceTable.updateRecord(deviceRecord);
					}
				}
				return;
			}
			else if(ajax_action.equals("storevalue"))
			{
				String deviceIdentification = request.getParameter("device_identification");
				String[] args;
				// The value "-1" means all devices: no device.includelist argument is passed, so
				// storevalue is not restricted to one identification.
				if(!deviceIdentification.equals("-1"))
				{
					// device.includelist limits the store-value run to the given identification;
					// both entries are passed as setting overrides.
					args = new String[] {"device.includelist=" + deviceIdentification, "command.parameter.logtick=0"};
				}
				else
					args = new String[] {"command.parameter.logtick=0"};

				for (int i = 0; i < args.length; ++i) {
					args[i] = "\"" + args[i] + "\"";
				}

				try {
					CommandRunner runner = new CommandRunner("web", 3);
					Command readCommand = runner.execute("storevalue", args, "web", "web");
					// The servlet waits for the command only when redirect_to_value is present;
					// otherwise it returns while the command is still running.
					if(request.getParameter("redirect_to_value") != null)
					{
						if(readCommand != null)
						{
							readCommand.waitFor();
							// Loads one value record for the device after the command finishes.
							// Its created and identification fields match the created and deviceId
							// parameters that doGet's readLastValue branch expects.
							List<ValueRecord> valueRecords = ValueTable.getValueRecords(Integer.parseInt(deviceIdentification), 1 );
							if(!valueRecords.isEmpty()) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("created", valueRecords.get(0).getCreated());
                                jsonObject.put("identification", valueRecords.get(0).getDeviceIdentification());

                                response.getWriter().print(jsonObject);
                            }

							// The writer is closed even when no record exists, leaving the client
							// an empty body.
							response.getWriter().close();
						}

					}
				} catch (IOException e1) {
					Event.EXCEPTION.fireEvent(CLASS_NAME, e1);
				}

				return;
			}
			else if(ajax_action.equalsIgnoreCase("delete_all_devices"))
			{
				String deleteMeasurementSeries;
				String passiveTag = request.getParameter("passive_only");
				// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
				// or different passive_only value means false.
				boolean passivetTag = Boolean.parseBoolean(passiveTag);
				if ((deleteMeasurementSeries = request.getParameter("delete_measurement_series")) != null && deleteMeasurementSeries.equals("true")) {
					// The series lookup is given -1 in place of a device identification, together
					// with the passive flag, and is followed by deleteAll with the same flag.
					List<Integer> mdmSerieIdList = MdmMeasurementSerieTable.selectMdmMeasurementSerieIDsBySourceTypeAndSourceIdentifier("mbus", -1, passivetTag);
					// Series are deleted before the device rows, while the devices they belong to
					// are still in the table.
					MdmCore.deleteSeries(mdmSerieIdList);
				}
				SqliteDeviceTable.deleteAll(passivetTag);
				return;
			}
			else if(ajax_action.equalsIgnoreCase("delete_selected_devices" ) )
			{
				DeviceRecord deviceRecord;
				String[] ids = request.getParameterValues("mbus_devices_to_delete[]");
				List<Integer> mdmSerieIdList;
				String deleteMeasurementSeries = request.getParameter("delete_measurement_series");

				for (String id : ids) {
					// The record is loaded before it is deleted because its identification is
					// needed to find the device's measurement series.
					deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(id));
					if (deleteMeasurementSeries != null && deleteMeasurementSeries.equals("true")) {
						// Unlike the delete-all branch, the per-device lookup always passes false
						// as the passive flag.
						mdmSerieIdList = MdmMeasurementSerieTable.selectMdmMeasurementSerieIDsBySourceTypeAndSourceIdentifier("mbus", deviceRecord.getIdentification(), false);
						MdmCore.deleteSeries(mdmSerieIdList);
					}
					SqliteDeviceTable.deleteRecordById(Integer.parseInt(id));
				}
				return;
			}
			else if(ajax_action.equalsIgnoreCase("delete_selected_device" ) )
			{
				// A single record id arrives in deleteDevice; it selects both the series lookup
				// and the row to delete.
				String deviceRecordId = request.getParameter("deleteDevice");
				DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(deviceRecordId));

				List<Integer> mdmSerieIdList;
				String deleteMeasurementSeries = request.getParameter("delete_measurement_series");
				if(deleteMeasurementSeries != null && deleteMeasurementSeries.equals("true") )
				{
					mdmSerieIdList = MdmMeasurementSerieTable.selectMdmMeasurementSerieIDsBySourceTypeAndSourceIdentifier("mbus", deviceRecord.getIdentification(), false );
					MdmCore.deleteSeries(mdmSerieIdList);
				}

				SqliteDeviceTable.deleteRecordById(Integer.parseInt(deviceRecordId));
				return;
			}
			else if(ajax_action.equals("save_unit_value"))
			{
				// The unit key and the translation text are sanitised before storage; the record
				// id and the new_unit flag are only compared or parsed.
				String unitKey = this.sanitizeHTML(request.getParameter("unit_key"));
				String valueToTranslate = this.sanitizeHTML(request.getParameter("value_to_translate"));
				String translateRecordId = request.getParameter("translate_record_id");
				String newUnit = request.getParameter("new_unit");
				int unitId;
				// We got a new unit, make sure to add it to the unit table
				if(newUnit.equals("true"))
					if((unitId = UnitTable.insertUnit(unitKey)) == -1)
					{
						// sendError commits a 500 response, and the translation step below still
						// runs for this request.
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					}

				// A record id of "-1" means no translation row exists yet, so an English
				// translation is inserted instead of updated.
				if(translateRecordId.equals("-1" ))
				{
					DatabaseTranslationTable.addTranslation(unitKey, valueToTranslate, "en" );
					return;
				}

				// updateRecord returning 0 is treated as success; any other value produces a 500.
				if((unitId = DatabaseTranslationTable.updateRecord(valueToTranslate, Integer.parseInt(translateRecordId) ) ) != 0 )
				{
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
				return;
			}
			else if(ajax_action.equals("save_unit_type_value"))
			{
				// Follows the same pattern as save_unit_value, but for unit types created through
				// ApplicationHelpers.
				String unitTypeKey = sanitizeHTML(request.getParameter("unit_type_key"));
				String valueToTranslate = this.sanitizeHTML(request.getParameter("value_to_translate"));
				String translateRecordId = request.getParameter("translate_record_id");
				String newUnitType = request.getParameter("new_unit_type");
				int unitTypeId;
				// We got a new unit type, make sure it is in the unit type table
				if(newUnitType.equals("true"))
					if((unitTypeId = ApplicationHelpers.createUnitType(unitTypeKey)) == -1)
					{
						// As in the unit branch, sendError commits the response and execution
						// continues to the translation step.
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					}

				if(translateRecordId.equals("-1" ))
				{
					DatabaseTranslationTable.addTranslation(unitTypeKey, valueToTranslate, "en" );
					return;
				}

				// A non-zero result from updateRecord is reported as a server error, as for units.
				if((unitTypeId = DatabaseTranslationTable.updateRecord(valueToTranslate, Integer.parseInt(translateRecordId) ) ) != 0 )
				{
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
				return;
			}
			else if(ajax_action.equals("delete_unit"))
			{
				String unitId = request.getParameter("unit_id");
				int id = Integer.parseInt(unitId);
				// A unit that is still in use is not deleted, and the client gets a 500 with the
				// text "Unit in use".
				if(UnitTable.isUnitInUse(id))
				{
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unit in use");
				}
				else
					UnitTable.deleteUnit(id);

				return;
			}
			else if(ajax_action.equals("delete_unit_type"))
			{
				String unitTypeId = request.getParameter("unit_type_id");
				int id = Integer.parseInt(unitTypeId);
				// A unit type that is still in use is refused in the same way, with the text "Unit
				// type in use".
				if(ApplicationHelpers.hasUnitType(id))
				{
					response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unit type in use");
				}
				else
					ApplicationHelpers.deleteUnitType(id);

				return;
			}
			else if(ajax_action.equals("set_unit_display"))
			{
				String unitId = request.getParameter("unit_id");
				int id = Integer.parseInt(unitId);

				String displayState = request.getParameter("unit_display");
				// Only the exact string "1" turns display on; any other non-null value hides the
				// unit.
				boolean display = displayState.equals("1");

				// Hiding a unit is checked against its use, while showing it is always applied.
				if(!display)
				{
					if(UnitTable.isUnitInUse(id))
					{
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unit in use");
					}
					else
						UnitTable.setUnitDisplayed(id, display);
				}
				else
					UnitTable.setUnitDisplayed(id, display);

				return;
			}
			else if(ajax_action.equals("set_unit_type_display"))
			{
				String unitTypeId = request.getParameter("unit_type_id");
				int id = Integer.parseInt(unitTypeId);

				String displayState = request.getParameter("unit_type_display");
				boolean display = displayState.equals("1");

				// Unit types follow the same rule as units: hiding is refused while the type is in
				// use, and showing is applied directly.
				if(!display)
				{
					if(ApplicationHelpers.hasUnitType(id))
					{
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Unit type in use");
					}
					else
						ApplicationHelpers.updateUnitType(id, display);
				}
				else
					ApplicationHelpers.updateUnitType(id, display);

				return;
			}

			// Reached only for an ajax_action that no branch above recognised.
			return;
		}
		else if(action != null )
		{
			// "add" opens an empty edit form; every other action value redirects to the device
			// list.
			if(action.equalsIgnoreCase("add" ) )
			{
				request.getRequestDispatcher("/secured/deviceedit.jsp").forward(request, response);
				return;
			}

			response.sendRedirect(request.getContextPath() + "/secured/device.jsp" );
			return;
		}

		String tmp, position;

		String deviceRecordId = request.getParameter("device_record_id");
		// The presence of position marks a submitted edit form. Without it the request falls
		// through to the redirect at the end.
		if((position = request.getParameter("position")) != null )
		{
			// An unknown record id yields a fresh DeviceRecord, so the same form both creates and
			// edits devices.
			DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceRecordByIdDeprecated(Integer.parseInt(deviceRecordId));
			if(deviceRecord == null )
			{
				deviceRecord = new DeviceRecord();
			}

			deviceRecord.setPosition(this.sanitizeHTML(position));
			if((tmp = request.getParameter("status")) != null )
			{
				deviceRecord.setStatus(tmp);
			}

			String tempComChannel;
			// comchannel is "TCP/IP", "custom", or a serial port path that is stored directly as
			// the serial port.
			if((tempComChannel = request.getParameter("comchannel")).equals("TCP/IP"))
			{

				Pattern pattern;
				Matcher matcher;

				if((matcher = (pattern = Pattern.compile(
					"socket://((?:\\d{1,3}\\.){3}\\d{1,3}|[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9]" +
						"(?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)*):(\\d+)")).matcher(
						request.getParameter("communication_channel"))).matches())
				{

					deviceRecord.setIpAddress(this.sanitizeHTML(matcher.group(1)));
					deviceRecord.setPort(Integer.parseInt(matcher.group(2)));
					tempComChannel = "TCP/IP";
				}

			}
			else if(tempComChannel.equals("custom"))
			{
				deviceRecord.setSerialPort(request.getParameter("custom_serialport"));
				// "Serial port" is the label doSave recognises when it builds the comm: channel
				// string.
				tempComChannel = "Serial port";
			}
			else
			{
				deviceRecord.setSerialPort(tempComChannel);
				tempComChannel = "Serial port";
			}

			String addressingMode;
			// The fabrication number is only read for the "esecondary" mode, and an empty field is
			// stored as 0.
			if((addressingMode = request.getParameter("addressingmode")) != null )
				if(addressingMode.equals("esecondary" ) )
				{
					String fabricationNumber = request.getParameter("fabrication_number");
					deviceRecord.setFabricationNumber("".equals(fabricationNumber) ? 0 : Integer.parseInt(fabricationNumber));
				}

			// The addressing mode is stored even when the parameter is absent.
			deviceRecord.setAddressingMode(addressingMode);
			// The secondary address also becomes the identification; both come from the same
			// secondaryaddress value.
			deviceRecord.setSecondaryAddress(Integer.parseInt((tmp = request.getParameter("secondaryaddress"))));
			deviceRecord.setIdentification(Integer.parseInt(tmp));
			deviceRecord.setPrimaryAddress(Integer.parseInt(request.getParameter("primaryaddress")));
			deviceRecord.setBaudrate(Integer.parseInt(request.getParameter("baudrate")));
			deviceRecord.setFcbMode(request.getParameter("fcbmode"));

			// A missing or non-numeric telegram count is stored as 0 instead of failing the save.
			String telegramCount = request.getParameter("telegramcount");
			try {
				deviceRecord.setTelegramCount(Integer.parseInt(telegramCount));
			} catch (NumberFormatException e) {
				deviceRecord.setTelegramCount(0);
			}

			boolean success;
			// doSave returns false only for the result code 19. The edit page is then shown again
			// with the submitted values and an error message.
			if(!(success = doSave(deviceRecord, tempComChannel)))
			{
				request.setAttribute("errorMessage", "values are not unique");
				DeviceTableBean deviceTableBean = new DeviceTableBean();
				deviceTableBean.setSelectedDeviceRecord(deviceRecord);
				request.setAttribute("deviceTableBean", deviceTableBean);
				request.getRequestDispatcher("/secured/deviceedit.jsp").forward(request, response);
				return;
			}

		}

		// The default reply for POST requests that no branch above handled.
		response.sendRedirect(request.getContextPath() + "/secured/device.jsp" );
	}


	//*************************************************************************
	// doGet
	//*************************************************************************

	@Override
	protected void doGet(
		HttpServletRequest  request,
		HttpServletResponse response )
	throws
		ServletException,
		IOException
	{
		// As in doPost, the encoding is set before any parameter is read.
		setContentTypeAndEncoding(request, response);

		DeviceRecord deviceRecord;
		String readDeviceValue = request.getParameter("readDeviceValue" );
		String deviceId = request.getParameter("deviceId");
		String readLastValue = request.getParameter("readLastValue");
		String created = request.getParameter("created");
		String forwardPage = request.getParameter("forward_page");
		String ajaxGet = request.getParameter("ajax_get");
		String language = getLanguage(request);

		// Each ajax_get case replaces or fills responseData; an unknown value prints an empty JSON
		// object.
		if (ajaxGet != null) {
			JSONObject responseData = new JSONObject();

			switch (ajaxGet) {
				case "network_status":
					responseData.put("statusOk", PathManager.hasInternetAccess());
					break;
				case "time_status":
					responseData = generateTimeStatusMessage();
					break;
				case "passive_count":
					responseData.put("passive", SqliteDeviceTable.selectPassiveCount());
					break;
				case "install_message":
					responseData = generateDeviceSearchMessage();
					break;
				case "install_status":
					responseData = generateDeviceSearchCompletedMessage();
					break;
				case "meters_status":
					responseData = generateDeviceStatusInfo();
					break;
				case "alt_comchannel":
					responseData = getAlternativeComChannelByRecordId(
							request.getParameter("alt_comchannel_id"));
					break;
				case "parse_hex":
					responseData = mbusHexStringToJson(request.getParameter("raw_data"));
					break;
			}
			// Each ajax_get reply is written and closed here; no page is forwarded.
			response.getWriter().print(responseData);
			response.getWriter().close();
			return;
		}
		else if(readLastValue != null )
		{
			// Requires numeric deviceId and created parameters, which generateReadoutValueData
			// parses.
			generateReadoutValueData(deviceId, created, request);
			request.getRequestDispatcher("/secured/deviceread.jsp" ).forward(request, response);
			return;
		}
		else if(readDeviceValue != null )
		{
			// Here deviceId is the device identification, not the record id that POST readDevice
			// uses.
			deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(
				Integer.parseInt((deviceId = request.getParameter("deviceId"))));

			long[] readData;
			DeviceTableBean deviceTableBean = new DeviceTableBean();
			if(deviceRecord != null )
			{
				deviceRecord.setLanguageCode(language);
				// Device type and version are narrowed to byte for the key lookup, so a value
				// above 127 wraps, e.g. 200 becomes -56.
				EncryptionKeyRecord encryptionKeyRecord = EncryptionKeyTable.findMatchingKey(deviceRecord.getManufacturer(), (byte)deviceRecord.getDeviceTypeId(),
						(byte)deviceRecord.getVersion(), deviceRecord.getIdentification());

				deviceTableBean.setSelectedDeviceRecord(deviceRecord);
				deviceTableBean.setEncryptionKey(encryptionKeyRecord);

				// Unlike the POST forward branch, these attributes are set even when the creation
				// time is -1, which formats as a moment just before the 1970 epoch.
				readData = ValueTable.getLatestDataCreatedWithStatusBySecondaryAddress(
					deviceRecord.getIdentification());

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );

				request.setAttribute("lastRead", simpleDateFormat.format(new Date( readData [1 ]) ) );
				request.setAttribute("readStatus", readData [0 ]);
				request.setAttribute("created", readData [1 ]);
				request.setAttribute("decryptionStatus", readData [2 ]);

				// A read status of -1 marks a failed read. The stored record's data text is then
				// shown as the error message, and any lookup failure is only logged so the page
				// still renders.
				if(readData [0 ] == -1 )
				{
					try
					{
						List<ValueRecord> valueRecords;
						if(!(valueRecords = ValueTable.getValueRecords(deviceRecord.getIdentification(),
								new Date( readData [1 ]) ) ).isEmpty() )
							if(valueRecords.get(0 ).getStatus() == -1 )
								request.setAttribute("errorMessage", valueRecords.get(0 ).getDataAsString());

					}
					catch(Exception e)
					{
						Event.EXCEPTION.fireEvent("DeviceTableServlet", e );
					}
				}

				// set manufacturer name
				if(forwardPage.contains("deviceedit"))
				{
					String manufacturer = deviceRecord.getManufacturer();
					Config config = new Config();
					config.load(PathManager.getInstance().getCommonDeviceDir() + "manufacturer.cfg");
					request.setAttribute("manufacturer", manufacturer + " - " + config.getString(manufacturer, manufacturer));
					config.clear();
					// Alternative channels are looked up by secondary address, not by
					// identification or record id.
					List<AltComChannelRecord> accRecords = AltComChannelTable.selectBySecondaryAddress(deviceRecord.getSecondaryAddress());
					deviceTableBean.setAlternativeComChannels(accRecords);
				}
				else if(forwardPage.contains("devicemeasurementseries"))
				{
					List<ValueRecord> vRecords = ValueTable.getLastSuccessfulValueRecords(deviceRecord.getIdentification());

					// Column names from all last successful records are merged; a key that appears
					// in several records keeps the value from the last one.
					Map<String, String> _tmp = new HashMap<>();
					for(ValueRecord v : vRecords)
					{
						_tmp.putAll(v.getColumnNames() );
					}
					deviceTableBean.setTelegrams(TelegramMapper.fromColumnNames(_tmp));
				}
				request.setAttribute("deviceTableBean", deviceTableBean);
			}

			// Generate value data if we are on the device overview page.
			if(forwardPage.contains("deviceoverview.jsp" ) )
			{
				generateReadoutValueData(deviceId, created, request);
			}

			if(!isForwardablePage(forwardPage))
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			request.getRequestDispatcher(forwardPage).forward(request, response);
			return;
		}

		// When forward_page is given without readDeviceValue, the bean or attributes are prepared
		// according to the page or request_action before forwarding.
		if(forwardPage != null )
		{
			String requestAction;
			if((requestAction = request.getParameter("request_action")) != null )
			{
				if(requestAction.equals("configure_auto_install"))
				{
					DeviceTableBean deviceTableBean = new DeviceTableBean();
					Config config = new Config();
					List<DeviceChannel> deviceChannels = new ArrayList<>();
					try
					{
						// autoinstall.cfg overrides are read first; when mbus.channel is absent,
						// device.channel from the common config supplies the channel list.
						config.load(PathManager.getInstance().getCommandDir() + "autoinstall.cfg");

						String[] mbusChannel = config.getStringArray("mbus.channel", PathManager.getCommonConfig().getStringArray("device.channel"));
						for(int i = 0; i < mbusChannel.length; ++ i)
							if(mbusChannel [i ].startsWith("socket"))
							{
								String[] socketAttributes = mbusChannel [i ].split("://" );
								String[] splitSocket = socketAttributes [1 ].split(":" );
								String socketAddress = splitSocket [0 ];
								splitSocket = splitSocket [1 ].split(";" );
								int socketPort = Integer.parseInt(splitSocket [0 ]);

								deviceChannels.add(new DeviceChannel(i, "socket", socketAddress, socketPort));
							}
							else if(mbusChannel [i ].startsWith("comm"))
							{
								String[] serialAttributes = mbusChannel [i ].split(":" );
								String[] splitSerial = serialAttributes [1 ].split(";" );
								String serialPort = splitSerial [0 ];

								deviceChannels.add(new DeviceChannel(i, "comm", serialPort, null));
							}

						// The whitelist is on by default, and only the exact string "true" enables
						// it.
						deviceTableBean.setWhitelistEnabled(config.getString("mbus.whitelist.enabled", "true").equals("true"));
						// The search mode comes from autoinstall.cfg, then from the common config,
						// then from the literal default.
						deviceTableBean.setSelectedSearchModes(config.getString("mbus.searchmode",
								PathManager.getCommonConfig().getString("device.mbus.searchmode", "elvacowmbus" )));
						deviceTableBean.setCronRecordSchedules(CronTable.selectRecords("Schedule",
								(String)request.getSession().getAttribute("language" )));
						deviceTableBean.setDeviceChannels(deviceChannels);
						// The next identifier for a channel added on the page equals the number of
						// parsed channels.
						deviceTableBean.setNextDeviceChannelIdentifier(deviceChannels.size());
						deviceTableBean.setSearchBaud(config.getString("mbus.searchbaud", PathManager.getCommonConfig().getString("device.mbus.searchbaud", "2400" ) ) );
						request.setAttribute("deviceTableBean", deviceTableBean);
					}
					catch(Exception e)
					{
						// Any failure while loading is logged; the bean attribute is then not set,
						// but the page is still forwarded.
						Event.EXCEPTION.fireEvent(toString(), e);
					}
				}
			}
			else if(forwardPage.contains("devicechange" ) )
			{
				String deviceIdentification;
				// Expects an existing session, because getSession(false) returns null when there
				// is none. Removing valueRecord clears a value left over from an earlier change.
				request.getSession(false ).removeAttribute("valueRecord" );
				DeviceTableBean deviceTableBean = new DeviceTableBean();
				if((deviceIdentification = request.getParameter("device_identification")) != null )
				{
					deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.parseInt(deviceIdentification));
					deviceTableBean.setSelectedDeviceRecord(deviceRecord);
				}
				request.setAttribute("deviceTableBean", deviceTableBean);
			}
			else if(forwardPage.contains("readoutschedule.jsp") || forwardPage.contains("devicesearch.jsp" ) )
			{
				CommonSettingsBean commonSettingsBean = new CommonSettingsBean();
				// For the readout schedule page, the schedules are marked as comparable against
				// the "store value" job, and the shortest next-run delay of the enabled reports is
				// attached to the bean.
				if(forwardPage.contains("readoutschedule.jsp"))
				{
					List cronRecords;
					StoreValueSettingsBean storeValueSettingsBean = new StoreValueSettingsBean();
					cronRecords = CronTable.selectRecords("Schedule", (String)request.getSession().getAttribute("language" ));
					storeValueSettingsBean.setCronRecordSchedules(Report1Servlet.setComparableValueInList(cronRecords, "store value" ));
					request.setAttribute("storeValueSettingsBean", storeValueSettingsBean);
					storeValueSettingsBean.setReportComparableCronValue(getMostFrequentReportComparableCronValue());
				}
				request.setAttribute("commonSettingsBean", commonSettingsBean);
			}

			// The same path check as in the other forward branches.
			if(!isForwardablePage(forwardPage))
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			request.getRequestDispatcher(forwardPage).forward(request, response);
			return;
		}

		// Page name type handlers:
		String pageName = request.getParameter("page_name");
		// These page names are matched case-insensitively and write their own response before the
		// generic table code runs.
		if("devicetype".equalsIgnoreCase(pageName)) {
			getDeviceTypeTable(request, response);
			return;
		}
		else if("unit".equalsIgnoreCase(pageName)) {
			getUnitTable(request, response);
			return;
		}
		else if("unittype".equalsIgnoreCase(pageName)) {
			getUnitTypeTable(request, response);
			return;
		}

		// Generic DataTables endpoint. iDisplayStart, iDisplayLength, iSortCol_0 and sSortDir_0
		// are the legacy DataTables server-side paging and sorting parameters.
		if (pageName != null) {

			JSONObject jResult = new JSONObject();
			String displayStart = request.getParameter("iDisplayStart" );

			PrintWriter out = response.getWriter();

			// Handle jquery Jdatatable(s)
			String display_records = request.getParameter("iDisplayLength" );
			String sort_coloum = request.getParameter("iSortCol_0" );

			String sortcoloumQ = request.getParameter("sSortDir_0" );
			// A missing sort direction defaults to ascending; the table builders still reduce the
			// value to ASC or DESC.
			if(sortcoloumQ == null || sortcoloumQ.isEmpty() )
				sortcoloumQ = "ASC";

			String tableFilter = request.getParameter("table_filter");
			if(tableFilter == null)
				tableFilter = "";

			// A page_name that matches none of these cases leaves jResult empty, so "{}" is
			// printed.
			if(pageName.equals("device")){
				createDeviceTable(sort_coloum, tableFilter, request, display_records, displayStart, sortcoloumQ, language, jResult);
			} else if(pageName.equals("device_import_list")){
				createdDeviceimportTable(sort_coloum, sortcoloumQ, jResult);
			} else if(pageName.equals("deviceoverview") || pageName.equals("deviceread")){
				createValueTable(request.getParameter("deviceId"), request.getParameter("created"), request, jResult);
			}

			// Table JSON is sent with no-store caching so that each poll reflects the current
			// device rows.
			response.setContentType("application/json; charset=UTF-8");
			setCacheControlNoStore(response);
			out.print(jResult);
			out.close();
		}
	}

	/**
	 * Rejects a forward target whose path walks upward or reaches WEB-INF or META-INF. The query
	 * is cut off, the path is URL-decoded (so %2E%2E becomes ..) and backslashes are turned into
	 * slashes before segments are checked. For example, /secured/%2E%2E/WEB-INF/web.xml?x=1
	 * decodes to /secured/../WEB-INF/web.xml and is refused. A malformed escape makes decode
	 * throw, and the page is then refused.
	 */
	private static boolean isForwardablePage(String page)
	{
		String path;
		try
		{
			path = URLDecoder.decode(page.split("\\?", 2)[0], "UTF-8").replace('\\', '/');
		}
		catch(IllegalArgumentException | UnsupportedEncodingException e)
		{
			return false;
		}
		// Empty segments, such as the one before a leading slash, match none of the names and
		// pass.
		for(String segment : path.split("/"))
		{
			// Path parameters and surrounding spaces are dropped before comparing, so "WEB-INF;x"
			// counts as WEB-INF.
			String name = segment.split(";", 2)[0].trim();
			if(name.equals("..") || name.equalsIgnoreCase("WEB-INF") || name.equalsIgnoreCase("META-INF"))
				return false;
		}
		return true;
	}

	/**
	 * A missing or empty selection becomes an empty array. The value "all" in the first slot is
	 * expanded to the record ids of all active devices, and the result is handed to
	 * DeviceHelper.sendWirelessUpdates with true.
	 */
	private void installMetersAndKeys(HttpServletRequest request) {
		String[] mbusMeters = request.getParameterValues("mbus_devices_to_install[]");
		if (mbusMeters == null || mbusMeters.length == 0) {
			mbusMeters = new String[0];
		} else if ("all".equalsIgnoreCase(mbusMeters[0])) {
			// "all" selects every active device.
			mbusMeters = SqliteDeviceTable.selectActiveDeviceRecords(new int[0]).stream()
					.map(d -> String.valueOf(d.getRecordId()))
					.toArray(String[]::new);
		}

		DeviceHelper.sendWirelessUpdates(mbusMeters, true);
	}

	//*************************************************************************
	// getDeviceTypeTable
	//*************************************************************************

	private void getDeviceTypeTable(HttpServletRequest request, HttpServletResponse response ) throws IOException
	{
		// Builds one row per device type from its key, its English translation and its id, and
		// passes the rows to DatatablesJsonDecorator for the JSON envelope.
		JSONObject jResult;

		// try-with-resources closes the writer once the JSON has been printed.
		try(PrintWriter out = response.getWriter())
		{
			jResult = DatatablesJsonDecorator.decorate(
					DeviceTypeTable.getAll().stream()
							.map(deviceTypeRecord -> List.of(
									new ImmutablePair<>("key", deviceTypeRecord.getValue()),
									new ImmutablePair<>("type", DatabaseTranslationTable.getValue(deviceTypeRecord.getValue(), "en")),
									new ImmutablePair<>("deviceTypeId", deviceTypeRecord.getDevicetypeId() + "")
							))
							.collect(Collectors.toList())
			);

			out.print(jResult);
		}
	}
	//*************************************************************************
	// getUnitTable
	//*************************************************************************

	private void getUnitTable(HttpServletRequest request, HttpServletResponse response ) throws IOException
	{
		// Rows hold the unit key, its English translation, the display flag as "true" or "false"
		// text, and the unit id.
		JSONObject jResult;

		try(PrintWriter out = response.getWriter())
		{
			jResult = DatatablesJsonDecorator.decorate(
					UnitTable.getAllUnits().stream()
							.map(unitRecord -> List.of(
									new ImmutablePair<>("key", unitRecord.getValue()),
									new ImmutablePair<>("unit", DatabaseTranslationTable.getValue(unitRecord.getValue(), "en")),
									new ImmutablePair<>("display", unitRecord.isDisplay() + ""),
									new ImmutablePair<>("unitId", unitRecord.getUnitId() + "")
							))
							.collect(Collectors.toList())
			);

			out.print(jResult);
		}
	}

	//*************************************************************************
	// getUnitTypeTable
	//*************************************************************************

	private void getUnitTypeTable(HttpServletRequest request, HttpServletResponse response ) throws IOException
	{
		// Rows hold the unit-type key, its English translation, the display flag as text, and the
		// unit-type id.
		JSONObject jResult;
		try(PrintWriter out = response.getWriter())
		{
			jResult = DatatablesJsonDecorator.decorate(
					ApplicationHelpers.getAllUnitTypes().stream()
							.map(unitTypeRecord -> List.of(
									new ImmutablePair<>("key", unitTypeRecord.getValue()),
									new ImmutablePair<>("unitType", DatabaseTranslationTable.getValue(unitTypeRecord.getValue(), "en")),
									new ImmutablePair<>("display", unitTypeRecord.isDisplay() + ""),
									new ImmutablePair<>("unitTypeId", unitTypeRecord.getUnitTypeId() + "")
							))
							.collect(Collectors.toList())
			);

			out.print(jResult);
		}
	}

	/**
	 * Checks report1.cfg through report5.cfg and returns the smallest next-run delay among enabled
	 * reports, or Long.MAX_VALUE when none is enabled or every file fails. Each file has its own
	 * try, so a missing or broken file is logged and the remaining files are still checked.
	 */
	private Long getMostFrequentReportComparableCronValue(){
		Long mostFrequent = Long.MAX_VALUE, cronVal;
		new Date(0);
		for(int i = 1; i < 6; ++i){
			try{
				Config config = new Config();
				config.load(PathManager.getInstance().getCommandDir() + "report" + i + ".cfg");
				cronVal = ApplicationHelpers.nextRunDelay(config.getProperty("cron"));
				// The delay is computed before the enabled test, so a bad cron entry is logged
				// even in a disabled report. Only the exact value "true" counts as enabled.
				if("true".equals(config.getValue("enabled")) && cronVal < mostFrequent)
					mostFrequent = cronVal;
			} catch(Exception e){
				Event.EXCEPTION.fireEvent("DeviceTableServlet", e);
			}
		}
		return mostFrequent;
	}


	/**
	 * Decodes a hex-encoded telegram and returns its text form one line per integer key, starting
	 * at 0. For example, text "A: 1\nB: 2" becomes {"0":"A: 1","1":"B: 2"}. Semicolons inside the
	 * text also split lines, because newlines are first turned into ";". On a decode error the
	 * object holds only "data" with the exception message.
	 */
	private JSONObject mbusHexStringToJson(String hexString)
	{
		byte[] mbusPayload = StringUtil.hexToBytes(hexString);
		JSONObject jsonObject = new JSONObject();

		try {
			MBusData mbusData = MBusDecoder.decode(mbusPayload, false, MBusKeyProvider.getInstance());
			String[] mbusString = mbusData.toString().
					replaceAll("\r\n", ";").
					replaceAll("\n", ";").
					split(";");

			for(int i = 0; i < mbusString.length; ++i)
				jsonObject.put(i, mbusString [i ]);

		} catch (MBusDecodeException e) {
			jsonObject.put("data", e.getMessage());
			Event.EXCEPTION.fireEvent("DeviceTableServlet", e);
		}

		return jsonObject;
	}

	//*************************************************************************
	// getAlternativeComChannelByRecordId
	//*************************************************************************

	private JSONObject getAlternativeComChannelByRecordId(String id ) throws NumberFormatException
	{
		JSONObject jsonObject = new JSONObject();
		AltComChannelRecord altRecord = AltComChannelTable.selectByRecordId(Integer.parseInt(id ) );
		jsonObject.put("fabricationNumber", altRecord.getFabricationNumber());

		String[] splitChannel;
		if((splitChannel = altRecord.getCommunicationChannel().split(":" )) [0 ].equals("socket" ) )
		{
			jsonObject.put("type", "TCP/IP" );
			jsonObject.put("ipaddress", splitChannel [1 ].substring(2));
			jsonObject.put("port", splitChannel [2 ]);
		}
		else if(splitChannel [1 ].contains("/dev/ttyS1"))
		{
			jsonObject.put("type", "/dev/ttyS1" );
			jsonObject.put("customSerialport", "/dev/ttyS1" );
		}
		else
		{
			splitChannel = splitChannel [1 ].split(";" );
			jsonObject.put("type", "custom" );
			jsonObject.put("customSerialport", splitChannel [0 ]);
		}

		return jsonObject;
	}

	/**
	 * timeStatus is 0 when time sync is disabled or the accepted difference is 0, 1 when the clock
	 * differs from NTP time by more than the accepted difference, and -1 when fetching or
	 * configuration fails. Otherwise it carries the offset-adjusted NTP time in milliseconds.
	 */
	private JSONObject generateTimeStatusMessage() {
		JSONObject jresult = new JSONObject();
		Config timeConfig = new Config();
		try {
			timeConfig.load(PathManager.getInstance().getCommandDir().concat("timesync.cfg"));
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(this.toString(), e);
		}

		if (!timeConfig.getBoolean("enabled")) {
			jresult.put("timeStatus", 0);
			return jresult;
		}

		SntpClient client = new SntpClient(PathManager.getCommonConfig().getString("time.ntp.server", "203.0.113.10"),
				PathManager.getCommonConfig().getInt("time.ntp.port", 123), 60000);
		long status = 0, now, ntpTime;

		try {
			int utcOffset = PathManager.getCommonConfig().getInt("time.utcoffset", 1);
			// With the default of -1 the limit is -1000 ms, which any absolute difference exceeds,
			// so status 1 is reported unless time.acceptdiff is configured.
			int acceptDiff = PathManager.getCommonConfig().getInt("time.acceptdiff", -1);

			ntpTime = client.fetchTime();
			now = System.currentTimeMillis();
			// The offset is in hours: the default 1 adds 1 × 3,600,000 ms to the NTP time before
			// it is compared with the local clock.
			status = ntpTime + (utcOffset * (1000 * 60 * 60)); // utc(h)*HOUR

			// With acceptdiff 5 the limit is 5000 ms; a difference of 7200 ms reports timeDiff 7
			// (whole seconds) and status 1.
			if (acceptDiff == 0)
				status = 0;
			else if (Math.abs(now - status) > acceptDiff * 1000) {
				//Test if the time difference is larger than the accepted difference
				jresult.put("timeDiff", Math.abs(now - status) / 1000);
				status = 1; //Time not ok.
			}
		} catch (Exception e) {
			status = -1;
		}

		jresult.put("timeStatus", status);
		return jresult;
	}

	/**
	 * Each row holds a read status and a key status, and negative values count as problems. Rows
	 * (0,0), (-1,0) and (-1,-1) give status 2, decryptionStatus 1, total 3 and ok 1, since a
	 * device with either problem is not ok.
	 */
	private JSONObject generateDeviceStatusInfo() {
		JSONObject jresult = new JSONObject();
		List<List<Integer>> deviceList = SqliteDeviceTable.selectDevicesForStatusAndEncryptionKey();
		int status = 0, keyStatus = 0;
		int notOkCount = 0;
		for (List<Integer> d : deviceList) {
			if (d.get(0) < 0) {
				++status;
			}
			if (d.get(1) < 0) {
				++keyStatus;
			}
			if (d.get(0) < 0 || d.get(1) < 0) {
				++notOkCount;
			}
		}

		jresult.put("status", status);
		jresult.put("decryptionStatus", keyStatus);
		jresult.put("total", deviceList.size());
		jresult.put("ok", deviceList.size() - notOkCount);
		return jresult;
	}


	/**
	 * Reports the result of an install run. It compares the current active device count with the
	 * count saved before the install, then removes both saved counters, so a second poll reports
	 * devicesStart 0 and expectedDevices 0.
	 */
	private JSONObject generateDeviceSearchCompletedMessage() {
		int activeDeviceCount = SqliteDeviceTable.selectActiveCount();
		JSONObject jresult = new JSONObject();
		int devicesStart = 0, expectedDevices = 0;

		try {
			// Unboxing a missing shared value throws and is ignored. Any counter not yet read
			// stays 0; if only the first read succeeded, devicesStart keeps its value.
			devicesStart = (int) PathManager.getSharedValue("devicesBeforeInstall");
			expectedDevices = (int) PathManager.getSharedValue("expectedDevices");
		} catch (Exception ignore) {
		}

		PathManager.removeSharedValue("devicesBeforeInstall");
		PathManager.removeSharedValue("expectedDevices");

		jresult.put("devicesStart", devicesStart);
		jresult.put("newDevices", activeDeviceCount - devicesStart);
		jresult.put("expectedDevices", expectedDevices);
		jresult.put("totalDevices", activeDeviceCount);
		// installMessage and success are passed on as stored and are not removed here.
		jresult.put("installMessage", PathManager.getSharedValue("installMessage"));
		jresult.put("success", PathManager.getSharedValue("success"));
		return jresult;
	}

	//*************************************************************************
	// generateDeviceSearchMessage
	//*************************************************************************

	private JSONObject generateDeviceSearchMessage()
	{
		// The current count comes from selectMaxCount with an empty filter and passive devices
		// excluded, the same query the device table uses.
		int activeDeviceCount = SqliteDeviceTable.selectMaxCount( "", false);
		JSONObject jresult = new JSONObject();
		int devicesBeforeInstall = 0;

		try
		{
			// With 12 devices now and 10 before the install, newDevices is 2. If the saved count
			// is missing, unboxing throws and newDevices is reported as 0.
			devicesBeforeInstall = (int)PathManager.getSharedValue("devicesBeforeInstall");
			jresult.put("newDevices", activeDeviceCount - devicesBeforeInstall);
		}
		catch( Exception e )
		{
			jresult.put("newDevices", devicesBeforeInstall);
		}

		return jresult;
	}

	//*************************************************************************
	// searchForDevices
	//*************************************************************************

	private void searchForDevices( HttpServletRequest request, HttpServletResponse response ) throws NumberFormatException, IOException
	{
		String command = "install";
		String addressingMode = request.getParameter("addressing_mode" );
		String[] args;

		String advancedSearch = request.getParameter("advanced_search" );
		// In simple mode addressing_mode must be present. The value "updatedevicelist" is replaced
		// by a fixed search mode with the whitelist enabled.
		if( advancedSearch == null )
		{
			if( !addressingMode.equals( "updatedevicelist" ) )
				args = new String[]{ "device.mbus.searchmode=" + addressingMode };
			else
				args = new String[]{ "device.mbus.searchmode=elvacowmbus", "device.mbus.whitelist.enabled=true" };
		}
		else
		{
			// Advanced-mode arguments are added in this order: the raw device numbers, "clean",
			// search mode, search baud, channel list and optional factory reset.
			ArrayList<String> tmpArray = new ArrayList<String>();

			String searchDeviceNumbers = request.getParameter("search_device_numbers" );
			if( searchDeviceNumbers != null &&!searchDeviceNumbers.isEmpty() )
				tmpArray.add(searchDeviceNumbers );

			String searchDeviceClean = request.getParameter("search_device_clean" );
			if(searchDeviceClean != null )
				tmpArray.add("clean" );

			tmpArray.add("device.mbus.searchmode=" + addressingMode );
			tmpArray.add("device.mbus.searchbaud=" + request.getParameter("search_device_baud" ) );

			// Both lookups read device.channel, so the literal serial channel applies only when
			// the key is not configured.
			String mbusChannels = PathManager.getCommonConfig().getString("device.channel",
				PathManager.getCommonConfig().getString("device.channel", "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;"));
			String splitChannels[] = mbusChannels.split(",");

			String recordIds[];
			// Each recordId is an index into the comma-separated channel list. Channels a,b,c with
			// recordId 0 and 2 give "a,c". An index outside the list throws
			// ArrayIndexOutOfBoundsException.
			if( ( recordIds = request.getParameterValues( "recordId" ) ) != null )
			{
				StringBuilder sb = new StringBuilder( 100 );
				for( int i = 0; i < recordIds.length; ++i )
				{
					sb.append( splitChannels[ Integer.parseInt( recordIds[ i ] ) ] );
					if( i != recordIds.length - 1 )
						sb.append( "," );
				}
				mbusChannels = sb.toString();
				sb.setLength( 0 );
			}
			tmpArray.add( "device.channel=" + mbusChannels );

			String wmbusFactoryReset;

			if( ( ( wmbusFactoryReset = request.getParameter( "wmbus_factory_reset" ) ) ) != null )
			{
				tmpArray.add( "device.wmbus.factoryreset=true" );
			}
			args = tmpArray.toArray( new String[ tmpArray.size() ] );
		}
		for (int i = 0; i < args.length; ++i) {
			args[i] = "\"" + args[i] + "\"";
		}
		// The install command is started without waiting. Only advanced mode redirects; simple
		// mode returns an empty response while the search runs.
		CommandRunner runner = new CommandRunner("web", 3);
		runner.execute( command, args, "web", "web" );
		if( advancedSearch != null )
			response.sendRedirect( request.getContextPath() + "/secured/device.jsp" );
	}

	//*************************************************************************
	// importDeviceList
	//*************************************************************************

	private void importDeviceList( HttpServletRequest request ) throws NumberFormatException
	{
		// The link_* arrays are parallel, indexed by the position in link_action. Each array read
		// for an action, and link_key for every entry, must have at least that many elements.
		String[] links_action = request.getParameterValues( "link_action[]" );
		String[] links_position = request.getParameterValues( "link_position[]" );
		String[] links_secondary_address = request.getParameterValues( "link_secondary_address[]" );
		String[] links_baud = request.getParameterValues( "link_baud[]" );
		String[] links_addressing_mode = request.getParameterValues( "link_addressing_mode[]" );
		String[] links_primary_address = request.getParameterValues( "link_primary_address[]" );
		String[] links_enhanced_address = request.getParameterValues( "link_enhanced_address[]" );
		String[] links_key = request.getParameterValues( "link_key[]" );
		String[] links_tcp_address = request.getParameterValues( "link_tcp_address[]" );
		String[] links_tcp_port = request.getParameterValues( "link_tcp_port[]" );
		boolean deviceAlreadyExists, isAdd, isDelete, isUpdate, hasKey;

		DeviceRecord deviceRecord;
		if( links_action != null )
		{
			for( int i = 0; i < links_action.length; ++i )
			{
				// An action other than add, update or delete changes no device and no key.
				isAdd = links_action[ i ].equals( "add" );
				isDelete = links_action[ i ].equals( "delete" );
				isUpdate = links_action[ i ].equals( "update" );

				deviceRecord = new DeviceRecord();

				// add inserts a new row without checking for an existing device and without
				// setting a status; update sets the status to active.
				if( isAdd )
				{
					deviceRecord.setAddressingMode( links_addressing_mode[ i ] );
					deviceRecord.setPosition( links_position[ i ] );
					deviceRecord.setBaudrate( Integer.parseInt( links_baud[ i ] ) );
					deviceRecord.setPrimaryAddress( Integer.parseInt( links_primary_address[ i ] ) );
					deviceRecord.setFabricationNumber( Integer.parseInt( links_enhanced_address[ i ] ) );

					deviceRecord.setSecondaryAddress( Integer.parseInt( links_secondary_address[ i ] ) );
					deviceRecord.setIdentification( Integer.parseInt( links_secondary_address[ i ] ) );

					deviceRecord.setCommunicationChannel(
						defineCommunicationChannel( deviceRecord.getBaudrate(), links_tcp_address[ i ], links_tcp_port[ i ] ) );

					SqliteDeviceTable.addRecord(deviceRecord);
				}
				else if( isUpdate )
				{
					// update works as an upsert: the device is looked up by secondary address,
					// updated when found and inserted when not.
					deviceAlreadyExists = true;
					deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(
						Integer.parseInt( links_secondary_address[ i ] ) );

					if( deviceRecord == null )
					{
						deviceAlreadyExists = false;
						deviceRecord = new DeviceRecord();
						deviceRecord.setSecondaryAddress(Integer.parseInt( links_secondary_address[ i ] ) );
						deviceRecord.setIdentification( Integer.parseInt( links_secondary_address[ i ] ) );
					}

					deviceRecord.setStatus( "active" );
					deviceRecord.setAddressingMode( links_addressing_mode[ i ] );
					deviceRecord.setPosition( links_position[ i ] );
					deviceRecord.setBaudrate( Integer.parseInt( links_baud[ i ] ) );
					deviceRecord.setPrimaryAddress( Integer.parseInt( links_primary_address[ i ] ) );
					deviceRecord.setFabricationNumber( Integer.parseInt( links_enhanced_address[ i ] ) );

					deviceRecord.setCommunicationChannel(
						defineCommunicationChannel( deviceRecord.getBaudrate(), links_tcp_address[ i ], links_tcp_port[ i ] ) );

					if( deviceAlreadyExists )
						SqliteDeviceTable.updateRecord(deviceRecord);
					else
						SqliteDeviceTable.addRecord(deviceRecord);
				}
				else if( isDelete )
					SqliteDeviceTable.deleteRecordByIdentification( Integer.parseInt( links_secondary_address[ i ] ) );

				// A key is handled for every action type, after the device row has been changed.
				hasKey = links_key[ i ] != null &&!links_key[ i ].isEmpty();

				if( hasKey )
				{
					if( isAdd || isUpdate )
					{
						// A manufacturer recorded as "unknown" is stored as "*" on the key record.
						String deviceManufacturer = deviceRecord.getManufacturer().equalsIgnoreCase("unknown") ? "*" : deviceRecord.getManufacturer();
						EncryptionKeyRecord encryptionKeyRecord = new EncryptionKeyRecord();
						encryptionKeyRecord.setAddress(deviceRecord.getIdentification());
						encryptionKeyRecord.setDeviceType(deviceRecord.getDeviceTypeId());
						encryptionKeyRecord.setDeviceTypeName(deviceRecord.getDeviceType());
						encryptionKeyRecord.setManufacturer(deviceManufacturer);
						encryptionKeyRecord.setKey(links_key[i]);
						encryptionKeyRecord.setVersion(deviceRecord.getVersion());
						EncryptionKeyTable.insertOrReplace(encryptionKeyRecord);
					}
					else if( isDelete )
						EncryptionKeyTable.deleteByKey(links_key[ i ] );
				}
			}

			// After the import, install_devices=true starts an install with the whitelist enabled,
			// using the same arguments as the simple update-list search.
			if("true".equals(request.getParameter("install_devices")))
			{
				String[] args = { "device.mbus.searchmode=elvacowmbus", "device.mbus.whitelist.enabled=true" };
				new CommandRunner("web", 3).execute("install", args, "web", "web");
			}
		}
	}

	//*************************************************************************
	// defineCommunicationChannel
	//*************************************************************************

	private String defineCommunicationChannel( int baudrate, String tcpAddress, String tcpPort )
	{
		String communicationChannel = null;
		DeviceChannel deviceChannel;
		if( !StringUtil.isEmpty(tcpAddress) && !StringUtil.isEmpty(tcpPort))
		{
			try
			{
				deviceChannel = new DeviceChannel();
				deviceChannel.setType("socket" );
				deviceChannel.setAddress(tcpAddress);
				deviceChannel.setPort(Integer.parseInt(tcpPort));

				new DeviceChannelDao().addDeviceChannel(deviceChannel);
			}
			catch( IOException e )
			{
				Event.EXCEPTION.fireEvent( "DeviceTableServlet", String.format(
					"Failed to add device channel entry for socket %s:%s.", tcpAddress, tcpPort ), e );
			}

			communicationChannel = "socket://" + tcpAddress + ":" + tcpPort;
		}
		else
			communicationChannel = "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;baudrate=" +
				baudrate + ";";
		return communicationChannel;
	}

	//*********************************************************************
	// toString
	//*********************************************************************

	@Override
	public String toString()
	{
		return CLASS_NAME;
	}

	/**
	 * Does a new "save" or "update" into the database depending on if it's a new or existing record
	 *
	 * @param deviceRecord     deviceRecord object needs setters for all values
	 */
	private boolean doSave(DeviceRecord deviceRecord, String comChannel)
	{
		int result;
		boolean success = true;
		if(deviceRecord == null )
			deviceRecord = new DeviceRecord();

		// The channel string is rebuilt only for the two labels set by doPost; any other label
		// keeps the record's existing channel.
		if(comChannel.equals("Serial port" ) )
		{
			// Serial port /dev/ttyS0 at 2400 baud gives
			// comm:/dev/ttyS0;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;baudrate=2400;
			StringBuilder sb = new StringBuilder( 104 );
			sb.append("comm:" );
			sb.append(deviceRecord.getSerialPort());
			sb.append(";bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;" );
			sb.append( "baudrate=" );
			sb.append(deviceRecord.getBaudrate());
			sb.append(";" );
			deviceRecord.setCommunicationChannel(sb.toString());
			sb.setLength( 0 );
		}
		else if(comChannel.equals("TCP/IP" ) )
		{
			StringBuilder sb = new StringBuilder( 44 );
			sb.append("socket://" );
			sb.append(deviceRecord.getIpAddress());
			sb.append(":" );
			sb.append(deviceRecord.getPort());
			deviceRecord.setCommunicationChannel(sb.toString());
			sb.setLength( 0 );
		}

		// new record; 19 is SQLite's constraint violation code
		if(deviceRecord.getRecordId( ) < 0 )
		{
			deviceRecord.setUpdated( System.currentTimeMillis( ) );
			deviceRecord.setCreated( System.currentTimeMillis( ) );
			// Any result other than 19 counts as success, so the method returns false only for
			// that code.
			if(( result = SqliteDeviceTable.addRecord(deviceRecord)) == 19 )
				success = false;
		}
		else
		{
			deviceRecord.setUpdated( System.currentTimeMillis( ) );
			if( ( result  = SqliteDeviceTable.updateRecord(deviceRecord) ) == 19 )
				success = false;
		}

		return success;
	}

	//*************************************************************************
	// generateReadoutValueData
	//*************************************************************************

	private void generateReadoutValueData(String deviceId, String created, HttpServletRequest request)
	{
		// Both created and deviceId must be numeric. readTime comes from the first value record
		// found for that time, or from the requested time when none exists. telegram is set to the
		// number of records returned, including 0.
		long timeStampValue;

		timeStampValue = Long.parseLong(created);
		request.setAttribute("created", created);
		request.setAttribute("deviceId", deviceId);

		List<ValueRecord> valueRecords;
		SimpleDateFormat simpleDateFormat;
		if(!(valueRecords = ValueTable.getValueRecords(Integer.parseInt(deviceId ),
				new Date( timeStampValue ) ) ).isEmpty())
		{
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			request.setAttribute("readTime", simpleDateFormat.format(
				new Date(valueRecords.get(0 ).getCreated()) ) );

			if(valueRecords.get(0 ).getStatus() == -1 )
				request.setAttribute("errorMessage", valueRecords.get(0).getDataAsString());
		}
		else
		{
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			request.setAttribute("readTime", simpleDateFormat.format(
				new Date(timeStampValue)));

		}
		request.setAttribute("telegram", valueRecords.size());
	}

	//*************************************************************************
	// getValueTableData
	//*************************************************************************

	private JSONArray getValueTableData( List<ValueRecord> valueRecords, String id, String ticks, HttpServletRequest request )
		throws NumberFormatException
	{
		// Builds one row per data record of each readout with status 0, with the columns: telegram
		// count, index, description, value, unit, function, storage number and tariff. When
		// valueRecords is null, all records of the device are loaded.
		JSONArray jsonArray = new JSONArray();

		if( valueRecords == null )
			valueRecords = ValueTable.getValueRecords(Integer.parseInt(id));

		int loop, telegramCount, firstTelegramInstance;
		MBusData mbusData;
		MBusDibRecord dibRecord;
		JSONArray dibRow;
		for(ValueRecord valueRecord : valueRecords)
			if(valueRecord.getStatus() == 0 )
			{
				try
				{
					mbusData = MBusDecoder.decode(valueRecord.getData(), false, MBusKeyProvider.getInstance());
					firstTelegramInstance = valueRecord.getValueDataCount();
					// The number of data records in the decoded telegram sets how many rows this
					// readout contributes.
					telegramCount = (int)mbusData.getValue("mbus.dib.count");

					for(loop = 0; loop < telegramCount; ++ loop )
					{
						dibRecord = new MBusDibRecord();
						dibRecord.create(firstTelegramInstance, loop, mbusData);

						dibRow = new JSONArray();
						dibRow.add(dibRecord.getTelegramCount());
						dibRow.add(dibRecord.getIndex());
						dibRow.add(dibRecord.getDescription());
						dibRow.add(dibRecord.getValue());
						dibRow.add(dibRecord.getUnit());
						dibRow.add(dibRecord.getFunction());
						dibRow.add(dibRecord.getStorageNumber());
						dibRow.add(dibRecord.getTariff());
						jsonArray.add(dibRow);
					}
				}
				catch(Exception e)
				{
					Event.EXCEPTION.fireEvent("DeviceTableServlet", e );
					// A decode failure is logged and shown as the error message. Rows already
					// added stay, and the loop continues with the next record.
					request.setAttribute("errorMessage", "M-Bus decoding error: "+ e.getMessage());
				}

			}
			else if(valueRecord.getData() != null )
			{
				// A non-zero status with stored data puts the data text in errorMessage; when
				// several records fail, the last one wins.
				request.setAttribute("errorMessage", valueRecord.getDataAsString());
			}

		return jsonArray;
	}

	//*************************************************************************
	// createValueTable
	//*************************************************************************

	private void createValueTable(String id, String ticks, HttpServletRequest request, JSONObject jResult )
		throws NumberFormatException
	{
		// All rows are returned at once, so both totals equal the number of rows and no paging is
		// applied.
		List<ValueRecord> valueRecords = ValueTable.getValueRecords(
			Integer.parseInt(id), new Date(Long.parseLong(ticks)));
		JSONArray jsonArray = getValueTableData(valueRecords, id, ticks, request);

		// set data into JSON data
		jResult.put("aaData", jsonArray );
		jResult.put("iTotalRecords", jsonArray.size());
		jResult.put("iTotalDisplayRecords", jsonArray.size());
	}

	//*************************************************************************
	// createdDeviceimportTable
	//*************************************************************************

	private void createdDeviceimportTable(String sort_coloum, String sortcoloumQ, JSONObject jResult )
	{
		// Maps the column index to a column name. Index "1", any unknown index and a missing index
		// keep the secondaryAddress default.
		String sortColumn = "Device.secondaryAddress";
		if(sort_coloum != null )
		{
			if(sort_coloum.equals("0" ) )
				sortColumn = "Device.position";
			else if(!sort_coloum.equals("1" ) )
			{
				if(sort_coloum.equals("2" ) )
					sortColumn = "Device.baudrate";
				else if(sort_coloum.equals("3" ) )
					sortColumn = "Device.addressingMode";
				else if(sort_coloum.equals("4" ) )
					sortColumn = "Device.primaryAddress";
				else if(sort_coloum.equals("5" ) )
					sortColumn = "Device.fabricationNumber";
			}
		}

		// Only a known sort direction may reach the query.
		sortcoloumQ = "DESC".equalsIgnoreCase(sortcoloumQ) ? "DESC" : "ASC";
		JSONArray jsonArray = SqliteDeviceTable.selectDeviceLinkList(sortColumn, sortcoloumQ);

		jResult.put("aaData", jsonArray );
	}

	//*************************************************************************
	// createDeviceTable
	//*************************************************************************

	private void createDeviceTable(String sort_column, String search_string, HttpServletRequest request, String display_records,
								   String displayStart, String order, String language, JSONObject jResult)
		throws NumberFormatException
	{
		// Only a known sort direction may reach the query.
		order = "DESC".equalsIgnoreCase(order) ? "DESC" : "ASC";

		// Index 6 becomes a two-key sort on status in the chosen direction, then decryption
		// status. Index 4 has no mapping, so it passes on as the numeric text "4". A missing index
		// sorts by recordId.
		if(sort_column == null)
			sort_column = "recordId";
		else if(sort_column.equals("0"))
			sort_column = "Device.recordId";
		else if(sort_column.equals("1"))
			sort_column = "Device.deviceType";
		else if(sort_column.equals("2"))
			sort_column = "Device.identification";
		else if(sort_column.equals("3"))
			sort_column = "Device.position";
		else if(sort_column.equals("5"))
			sort_column = "Device.manufacturer";
		else if(sort_column.equals("6"))
			sort_column = "status " + order + ", Value.decryptionStatus";
		else if(sort_column.equals("7"))
			sort_column = "created";
		// Any other value is passed on only as a numeric column index.
		else if(!sort_column.matches("\\d+"))
			sort_column = "recordId";

		// A purely numeric search that starts with zero loses its leading zeros, so "00123"
		// becomes "123". Text such as "0A1" fails to parse and is kept as typed.
		if(search_string.startsWith("0"))
		{
			try
			{
				int tmpVal = Integer.valueOf(search_string);
				search_string = String.valueOf( tmpVal );
			}
			catch( NumberFormatException ignore )
			{

			}
		}

		// show_passive_devices must be present, because equals is called on its value.
		boolean showPassive = request.getParameter("show_passive_devices").equals("true");
		// The page length and start offset are parsed from the DataTables request, so both must be
		// numeric.
		JSONArray jsonArray = SqliteDeviceTable.selectJsonTableData(
				Integer.parseInt(display_records), Integer.parseInt(displayStart), sort_column, order.toUpperCase(), language, search_string, showPassive);
		// The total is counted with the same filter and passive flag, so iTotalRecords and
		// iTotalDisplayRecords both give the filtered count.
		int maxSize = SqliteDeviceTable.selectMaxCount(search_string, showPassive );

		// Put records into JSON data
		jResult.put("iTotalRecords",maxSize);
		jResult.put("iTotalDisplayRecords", maxSize);
		jResult.put("aaData", jsonArray );
	}
}
