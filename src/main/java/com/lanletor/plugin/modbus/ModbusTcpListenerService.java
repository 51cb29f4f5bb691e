/*
 * Runs a Modbus TCP slave that exposes measurement values as holding registers. start stops any
 * previous server and creates the ModbusMap table. It then removes orphaned maps, rereads
 * modbus.cfg and builds a TcpSlave with a HoldingRegisterSlave image and an exception forwarder.
 * Finally it registers a change listener and launches run on a new thread, which starts the
 * server. quitAndWait undoes this. A non-null tcpServer is what counts as running, and most
 * getters reload the config file first.
 */
package com.lanletor.plugin.modbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.modbusmap.CreateModbusMapTable;
import com.lanletor.database.modbusmap.DeleteOrphanedModbusMaps;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.logging.Event;
import com.lanletor.plugin.modbus.database.MdmMeasurementSerieModbusChangedListener;
import com.serotonin.messaging.MessagingExceptionHandler;
import com.serotonin.modbus4j.BasicProcessImage;
import com.serotonin.modbus4j.ModbusSlaveSet;
import com.serotonin.modbus4j.exception.IllegalDataAddressException;
import com.serotonin.modbus4j.exception.ModbusInitException;

import java.io.IOException;
import java.util.List;

public class ModbusTcpListenerService implements PluginService, Runnable {
	
	/**
	 * Shared by all instances; nextId is synchronized on the class, so concurrent constructors
	 * each advance it once.
	 */
	private static int instanceCounter = 0;
	private MdmMeasurementSerieModbusChangedListener changeListener = null;
	
	@Override
	public String toString() {
		return this.name;
	}

	private static synchronized int nextId() {
		return instanceCounter++;
	}

	private String name = null;

	/**
	 * Declared volatile because run and isRunning read it outside the locks held by start and
	 * quitAndWait; null means no server.
	 */
	private volatile ModbusSlaveSet tcpServer 	 = null;
	private int localPort    = 502;
	private int maxSockets   = 2;
	private boolean responseOnInvalidAddress = true;

	private Config config;
	/**
	 * Set before a deliberate stop, so the failure handler in run does not log the stop as an
	 * error.
	 */
	private volatile boolean stopping = true;

	public ModbusTcpListenerService() {
		loadConfig();
		nextId();
		this.name = this.config.getString("service.name", "modbus.tcp");
	}

	@Override
	public synchronized void quitAndWait() {
		// Drops the listener from the previous start, so repeated starts do not leave several
		// registered.
		MdmCore.removeListener(changeListener);
		if (tcpServer != null) {
			stopping = true;
			tcpServer.stop();
		}
		tcpServer = null;
	}

	@Override
	public synchronized void start() {
		// Any earlier slave is stopped before a new one is built on the configured port.
		quitAndWait();
		
		try {
			// Both steps are best-effort: a failure is logged and startup continues.
			SqliteConnector.getQueue().execute(new CreateModbusMapTable());
		}
		catch (Exception e) {
			Event.EXCEPTION.fireEvent("ModbusMapTable", e);
		}
		Event.DEBUG.fireEvent("ModbusMapTable", "Cleaning up Holding registers for deprecated measurement series");
		try {
			SqliteConnector.getQueue().execute(new DeleteOrphanedModbusMaps());
		}
		catch (Exception e) {
			Event.EXCEPTION.fireEvent("ModbusMapTable", "Could not remove unused holding registers.", e);
		}

		// The config is reread so edits made since construction take effect. The defaults are port
		// 502, 2 sockets, answering invalid addresses, and slave id 1.
		loadConfig();
		this.localPort    = this.config.getInt("service.local.port",   502);
		this.maxSockets   = this.config.getInt("service.max.sockets",    2);
		this.responseOnInvalidAddress = this.config.getBoolean("service.responseoninvalidaddress", true);
		this.tcpServer = new com.serotonin.modbus4j.ip.tcp.TcpSlave(localPort, maxSockets, false);
		// responseOnInvalidAddress must already be set here, because the HoldingRegisterSlave
		// constructor reads it.
		this.tcpServer.addProcessImage(new HoldingRegisterSlave(this.config.getInt("service.slave.id", 1)));
		this.tcpServer.setExceptionHandler(new ExceptionForwarder());
		stopping = false;

		changeListener = new MdmMeasurementSerieModbusChangedListener();
		MdmCore.addListener(changeListener);

		// The library's start call keeps listening, so it runs on its own thread and this method
		// returns.
		new Thread(this).start();
	}

	@Override
	public void run() {
		// The local copy lets the code below tell whether this thread's server is still the
		// current one after a restart.
		ModbusSlaveSet server = this.tcpServer;
		try {
			Event.SERVICE_STARTED.fireEventPredefinedText("ModbusTcpListenerService", "Modbus");
			server.start();
		} catch (ModbusInitException e) {
			synchronized (this) {
				// The error is logged only for an unexpected failure of the current server.
				// tcpServer is cleared only if it is still this server, so an old thread cannot
				// null a newer one.
				if (!stopping && tcpServer == server) Event.EXCEPTION.fireEvent("ModbusTcpListenerService", e);
				Event.SERVICE_STOPPED.fireEventPredefinedText("ModbusTcpListenerService", "Modbus");
				if (tcpServer == server) {
					stopping = true;
					server.stop();
					tcpServer = null;
				}
			}
		}
	}

	@Override
	public boolean isRunning() {
		// A server counts as running as soon as it exists, even before its thread has started
		// listening.
		if (this.tcpServer != null) return true;
		return false;
	}

	@Override
	public Config getConfig() {
		this.loadConfig();
		return this.config;
	}
	
	private void loadConfig() {
		if (this.config != null) {
			// The previous Config is closed before being replaced, on every reload.
			this.config.close();
			this.config = null;
		}

		this.config = new Config();
		String filename = PathManager.getInstance().getCurrentPluginConfigDir() + ("modbus.cfg");
		try {
			this.config.load(filename, true, null);
		} catch (IOException ioe) {
			// an unreadable file leaves the configuration empty
		}
	}

	@Override
	public boolean isEnabled() {
		this.loadConfig();
		// Only the exact string "true" enables the service; a missing key counts as "false".
		return this.config.getString("service.enabled", "false").equals("true");
	}
	@Override
	public void setEnabled(boolean enabled) {
		this.loadConfig();
		this.config.setValue("service.enabled", String.valueOf(enabled));
	}

	public int getLocalPort() {
		this.loadConfig();
		// Falls back to the port of the last start, or 502 if the service has never started.
		return this.config.getInt("service.local.port", this.localPort);
	}
	public int getMaxSockets() {
		// This value is not reread from the file; it reflects the last start.
		return this.maxSockets;
	}

	/**
	 * A process image whose register values are rewritten from the map records before every read.
	 */
	final class HoldingRegisterSlave extends BasicProcessImage {
		private ModbusTcpListenerService owner = ModbusTcpListenerService.this;
		private List<ModbusMapRecord> mapRecords;

		private long lastRefreshTime = 0;
		
		public HoldingRegisterSlave(int slaveId) {
			super(slaveId);
			// Uses the outer field's value from the last start, or true before any start.
			super.setAllowInvalidAddress(responseOnInvalidAddress);
		}

		@Override
		public final synchronized short getHoldingRegister(int offset) throws IllegalDataAddressException {
			refreshMapRecords();
			return super.getHoldingRegister(offset);
		}

		@Override
		public final synchronized Object a(int rangeId, int offset) throws IllegalDataAddressException {
			refreshMapRecords();
			return super.a(rangeId, offset);
		}

		/**
		 *  This method is run when a holding register is checked
		 */
		private void refreshMapRecords() {
			// The record list is reloaded at most once per 60000 ms, and the value 0 forces the
			// first load. For example, after a refresh at 100000, a read at 150000 reuses the
			// list, while one at 170001 reloads it. Values are still recomputed on every read.
			if (System.currentTimeMillis() - lastRefreshTime > 60000 || lastRefreshTime == 0) {
				mapRecords = ApplicationHelpers.getModbusMapSummaries();
				lastRefreshTime = System.currentTimeMillis();
			}

			for (ModbusMapRecord mapRecord : mapRecords) {
				try {
					MdmMeasurementSerieDataRecord measurementData = MdmCore.findDataByMeasurementSerieId(mapRecord.getMeasurementSerieId());
					// Register numbers in the 4xxxx style become zero-based offsets, so 40001 maps
					// to 0 and 40010 to 9. The value passed is measurement times constant, for
					// example 2.5 × 100 = 250.
					a(mapRecord.getHoldingRegister() - 40001, mapRecord.getDataType(), measurementData.getValue()*mapRecord.getConstant());
				} catch (Exception e) {
					// A failing series is logged and skipped, and the remaining records are still
					// written.
					Event.EXCEPTION.fireEvent(this.owner.name, "Error adding register to Modbus Map. Measurement serie '"+mapRecord.getMeasurementSerieId()+"'.", e);
				}
			}
		}

	}

	/**
	 * Sends exceptions reported by the Modbus messaging layer to the event log under the service
	 * name.
	 */
	final class ExceptionForwarder implements MessagingExceptionHandler{
		private ModbusTcpListenerService owner = ModbusTcpListenerService.this;

		private ExceptionForwarder() {
		}

		@Override
		public final void receivedException(Exception e){
			Event.EXCEPTION.fireEvent(this.owner.name, e);
		}
	}
}
