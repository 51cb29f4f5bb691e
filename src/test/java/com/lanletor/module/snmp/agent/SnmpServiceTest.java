package com.lanletor.module.snmp.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.ValueRecord;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The SNMP agent as the program starts it (snmp.port from the common config) answers an SNMP v2c
 * manager on the system group and the gateway's own status scalar.
 */
public class SnmpServiceTest
{
	private Snmp snmp;

	@After
	public void stop() throws Exception
	{
		SnmpService.getInstance().stop();
		if (snmp != null)
		{
			snmp.close();
		}
	}

	@Test
	public void agentAnswersGetAndGetNextOfTheSystemGroup() throws Exception
	{
		int port = startAgent();
		assertTrue(SnmpService.getInstance().isAgentRunning());
		CommunityTarget<UdpAddress> target = manager(port);

		PDU get = new PDU();
		get.setType(PDU.GET);
		get.add(new VariableBinding(new OID("1.3.6.1.2.1.1.1.0")));
		get.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0")));
		get.add(new VariableBinding(new OID("1.3.6.1.4.1.27416.1.1.0")));
		get.add(new VariableBinding(new OID("1.3.6.1.2.1.1.4.0")));
		get.add(new VariableBinding(new OID("1.3.6.1.2.1.1.2.0")));
		PDU answer = send(get, target);
		assertTrue(answer.get(0).getVariable().toString().startsWith(PathManager.getConfigString("product.pnr", "CMe3100")));
		assertTrue(answer.get(1).getVariable() instanceof TimeTicks);
		assertEquals(SMIConstants.SYNTAX_INTEGER, answer.get(2).getVariable().getSyntax());
		assertEquals("www.vendor.example", answer.get(3).getVariable().toString());
		assertEquals(new OID("1.3.6.1.4.1.27416.1"), answer.get(4).getVariable());

		PDU next = new PDU();
		next.setType(PDU.GETNEXT);
		next.add(new VariableBinding(new OID("1.3.6.1.2.1.1")));
		assertEquals(new OID("1.3.6.1.2.1.1.1.0"), send(next, target).get(0).getOid());
	}

	@Test
	public void aMeterStatusIsServedInTheMeasurementTableColumns() throws Exception
	{
		int port = startAgent();

		// an installed meter whose readout fails turns the gateway status to error, which refreshes the tables
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO Device (identification) VALUES (12345678)");
				return null;
			}
		}).complete();
		ValueRecord failed = new ValueRecord();
		failed.setDeviceIdentification(12345678);
		failed.setStatus(-1);
		GatewayStatus.getInstance().updateFromValueRecord(failed);

		CommunityTarget<UdpAddress> target = manager(port);

		// elvcmeMeasurementTable: its first cell is elvcmeMeasurementIndex (entry column 1) of the meter's row
		OID table = new OID("1.3.6.1.4.1.27416.1.2.1");
		VariableBinding first = null;
		for (int i = 0; i < 50 && (first == null || !first.getOid().startsWith(table)); i++)
		{
			Thread.sleep(100);
			PDU next = new PDU();
			next.setType(PDU.GETNEXT);
			next.add(new VariableBinding(table));
			first = send(next, target).get(0);
		}
		assertEquals(new OID("1.3.6.1.4.1.27416.1.2.1.1.1.12345678"), first.getOid());
		assertEquals(new Gauge32(12345678), first.getVariable());
	}

	/**
	 * With the report table out of reach (the database is closed), the gateway status scalar
	 * still answers.
	 */
	@Test
	public void gatewayStatusAnswersWithoutTheReportTable() throws Exception
	{
		int port = startAgent();
		SqliteConnector.closeConnection();

		PDU get = new PDU();
		get.setType(PDU.GET);
		get.add(new VariableBinding(new OID("1.3.6.1.4.1.27416.1.1.0")));
		assertEquals(SMIConstants.SYNTAX_INTEGER, send(get, manager(port)).get(0).getVariable().getSyntax());
	}

	/**
	 * Starts the agent on a free port over a new root and database; returns the port.
	 */
	private static int startAgent() throws Exception
	{
		int port;
		try (DatagramSocket socket = new DatagramSocket(0))
		{
			port = socket.getLocalPort();
		}
		File root = Files.createTempDirectory("snmp").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		// the gateway status (read by the MIB) follows the five report settings; none is enabled here
		File commandDir = new File(PathManager.getInstance().getCommandDir());
		commandDir.mkdirs();
		for (int i = 1; i <= 5; i++)
		{
			new File(commandDir, "report" + i + ".cfg").createNewFile();
		}
		SqliteConnector.init(root.getPath() + File.separator);
		PathManager.getCommonConfig().setValue("snmp.port", String.valueOf(port));
		SnmpService.getInstance().start();
		return port;
	}

	private CommunityTarget<UdpAddress> manager(int port) throws Exception
	{
		snmp = new Snmp(new DefaultUdpTransportMapping());
		snmp.listen();
		CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
		target.setVersion(SnmpConstants.version2c);
		target.setTimeout(2000);
		return target;
	}

	private PDU send(PDU pdu, CommunityTarget<UdpAddress> target) throws Exception
	{
		ResponseEvent<UdpAddress> event = snmp.send(pdu, target);
		PDU response = event.getResponse();
		assertNotNull("no answer from the agent", response);
		assertEquals(0, response.getErrorStatus());
		return response;
	}
}
